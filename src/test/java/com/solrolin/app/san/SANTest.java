package com.solrolin.app.san;

import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.layOut;
import static com.bririren.start.ApplicationTestSupport.onEventThread;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.View;

import java.awt.Container;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The SAN sales document opened as the start opens it, headless: New takes the header defaults of
 * the session, a customer and a line are filled in, and Save writes the header with its line.
 */
public class SANTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("san");
        startApplicationServer();
        // Save is expected to write HKD as the header's CURR_ID, so org 01 is set to HKD and HKD
        // gets an EP_CURR row of its own.
        execute("UPDATE EP_ORG SET CURR_ID = 'HKD' WHERE ORG_ID = '01'");
        execute("INSERT INTO EP_CURR (REC_KEY, CURR_ID, ORG_ID, ROUND_POINT, CURR_RATE) VALUES (1, 'HKD', '01', 2, 1)");
        execute("INSERT INTO EP_TAX (REC_KEY, TAX_ID, TAX_TYPE, ORG_ID, TAX_RATE) VALUES (1, 'T0', 'O', '01', 0)");
        // The header's NAME is never entered; the expected 'Customer One' comes from this row of
        // C1.
        execute("INSERT INTO CUSTOMER (REC_KEY, CUST_ID, NAME, ORG_ID, STATUS_FLG, DEF_DISC_CHR, DEF_DISC_NUM) VALUES (1, 'C1', 'Customer One', '01', 'A', '100', 100)");
    }

    @Test
    public void saveWritesTheHeaderAndItsLine() throws Exception {
        final Container view = open("SAN").getApplicationView();
        clickAction(view, "New", 0);
        setValue(view, "custId", "C1", 0);
        setValue(view, "taxId", "T0", 0);
        setValue(view, "taxRate", BigDecimal.ZERO, 0);
        setValue(view, "discNum", new BigDecimal("100"), 0);
        // nth 1 is the Insert of the second block that shows one. It adds the line that the later
        // nth 1 values go into.
        clickAction(view, "Insert", 1);
        setValue(view, "name", "Sold goods", 1);
        setValue(view, "discNum", new BigDecimal("100"), 1);
        // nth counts only tables that have this column. The line's expected NET_PRICE of 12.5
        // needs the line's table to be the first that shows netPrice.
        setValue(view, "netPrice", new BigDecimal("12.5"), 0);
        // Save without its confirmation dialog, which a headless run can't show
        final boolean[] committed = new boolean[1];
        onEventThread(new Runnable() {
            @Override
            public void run() {
                committed[0] = DocumentViewBuilder.commitChanges((View) view);
            }
        });
        assertTrue(committed[0]);
        assertEquals(Arrays.asList(Arrays.asList("01", "01", "C1", "Customer One", "A", "HKD")),
                query("SELECT ORG_ID, LOC_ID, CUST_ID, NAME, STATUS_FLG, CURR_ID FROM SAMAS"));
        // STK_QTY 1 and LINE_TYPE S are never entered. The join has no condition, so it gives one
        // row only while there is one header and one line.
        assertEquals(Arrays.asList(Arrays.asList("Sold goods", "12.5", "1", "S", "true")),
                query("SELECT L.NAME, L.NET_PRICE, L.STK_QTY, L.LINE_TYPE, L.MAS_REC_KEY = M.REC_KEY FROM SALINE L, SAMAS M"));
    }

    /**
     * Clicks the button of the view whose action has the name, the nth of that name (one per
     * block that shows it, the header's first).
     */
    private static void clickAction(final Container view, final String name, final int nth) throws Exception {
        onEventThread(new Runnable() {
            @Override
            public void run() {
                // Buttons are kept in the order components returns them; an nth past the last one
                // throws IndexOutOfBoundsException.
                final List<AbstractButton> found = new ArrayList<AbstractButton>();
                for (AbstractButton button : components(view, AbstractButton.class)) {
                    if (button.getAction() != null && name.equals(button.getAction().getValue(Action.NAME))) {
                        found.add(button);
                    }
                }
                found.get(nth).doClick();
            }
        });
        // the block acts on the click once the event thread has run what the click queued
        onEventThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Sets the value into the selected (else first) row of the nth table that has the column,
     * once that table shows a row (waits up to five seconds).
     */
    private static void setValue(final Container view, final String columnName, final Object value, final int nth) throws Exception {
        final boolean[] done = new boolean[1];
        // Fifty tries with 100 ms between them, about five seconds in all.
        for (int i = 0; i < 50 && !done[0]; i++) {
            onEventThread(new Runnable() {
                @Override
                public void run() {
                    layOut(view);
                    int seen = 0;
                    for (JTable table : components(view, JTable.class)) {
                        for (int column = 0; column < table.getColumnCount(); column++) {
                            // seen grows only on a matching header, so nth picks among the tables
                            // that show the column.
                            if (columnName.equals(table.getColumnModel().getColumn(column).getHeaderValue()) && seen++ == nth) {
                                if (table.getRowCount() > 0) {
                                    // getSelectedRow returns -1 when nothing is selected, so max
                                    // falls back to row 0.
                                    table.setValueAt(value, Math.max(table.getSelectedRow(), 0), column);
                                    done[0] = true;
                                }
                                // Stops at the nth match even when it has no row yet. This try
                                // then ends, and the loop tries again after the sleep.
                                return;
                            }
                        }
                    }
                }
            });
            if (!done[0]) {
                Thread.sleep(100);
            }
        }
        if (!done[0]) {
            throw new AssertionError("no row with column " + columnName);
        }
    }
}
