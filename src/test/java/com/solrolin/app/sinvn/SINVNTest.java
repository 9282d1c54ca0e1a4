package com.solrolin.app.sinvn;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.dialogMessages;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.layOut;
import static com.bririren.start.ApplicationTestSupport.onEventThread;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static com.bririren.start.ApplicationTestSupport.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.View;

import java.awt.Container;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The supplier invoice document opened as the start opens it, headless: New takes the header
 * defaults of the session, a supplier and a line are filled in, and Save writes the header with
 * its line. An other-charges line whose account the organisation's other-charges accounts lack is
 * refused by Save, and saved once the organisation has the account.
 */
public class SINVNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("sinvn");
        startApplicationServer();
        execute("UPDATE EP_ORG SET CURR_ID = 'HKD' WHERE ORG_ID = '01'");
        execute("INSERT INTO EP_CURR (REC_KEY, CURR_ID, ORG_ID, ROUND_POINT, CURR_RATE) VALUES (1, 'HKD', '01', 2, 1)");
        execute("INSERT INTO EP_TAX (REC_KEY, TAX_ID, TAX_TYPE, ORG_ID, TAX_RATE) VALUES (1, 'T0', 'I', '01', 0)");
        execute("INSERT INTO ACCMAS (REC_KEY, ACC_ID, ACC_NAME, ORG_ID, STATUS_FLG, CTL_ACC_FLG) VALUES (1, '2100', 'Creditors', '01', 'A', 'Y')");
        execute("INSERT INTO SUPPLIER (REC_KEY, SUPP_ID, NAME, ORG_ID, CONT_ACC_ID) VALUES (1, 'S1', 'Supplier One', '01', '2100')");
        execute("INSERT INTO EP_CURR (REC_KEY, CURR_ID, ORG_ID, ROUND_POINT, CURR_RATE) VALUES (2, 'USD', '01', 2, 7.8)");
    }

    @Test
    public void taxLineInAnotherCurrencyShowsItsSourceAmountAtThatRate() throws Exception {
        final Container view = open("SINVN").getApplicationView();
        clickAction(view, "New", 0);
        setValue(view, "suppId", "S1", 0);
        setValue(view, "taxId", "T0", 0);
        final Container taxes = tab(view, "Sinvtax");
        click(taxes, "Insert");
        setValue(taxes, "srcCurrAmt", new BigDecimal(100), 0);
        setValue(taxes, "currId", "USD", 0);
        assertEquals(Arrays.asList("780.00"), column(taxes, "srcAmt", 1));
    }

    @Test
    public void saveWritesTheHeaderAndItsLine() throws Exception {
        final Container view = open("SINVN").getApplicationView();
        clickAction(view, "New", 0);
        setValue(view, "suppId", "S1", 0);
        setValue(view, "taxId", "T0", 0);
        setValue(view, "taxRate", BigDecimal.ZERO, 0);
        setValue(view, "discNum", new BigDecimal("100"), 0);
        clickAction(view, "Insert", 1);
        setValue(view, "name", "Bought goods", 1);
        setValue(view, "discNum", new BigDecimal("100"), 1);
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
        assertEquals(Arrays.asList(Arrays.asList("01", "01", "S1", "Supplier One", "2100", "A", "HKD")),
                query("SELECT ORG_ID, LOC_ID, SUPP_ID, NAME, CONT_ACC_ID, STATUS_FLG, CURR_ID FROM SINVMAS"));
        assertEquals(Arrays.asList(Arrays.asList("Bought goods", "12.5", "1", "S", "true")),
                query("SELECT L.NAME, L.NET_PRICE, L.STK_QTY, L.LINE_TYPE, L.MAS_REC_KEY = M.REC_KEY FROM SINVLINE L, SINVMAS M"));
    }

    @Test
    public void unknownOtherChargesAccountIsRefusedAndSavedOnceTheAccountExists() throws Exception {
        final Container view = open("SINVN").getApplicationView();
        clickAction(view, "New", 0);
        setValue(view, "suppId", "S1", 0);
        setValue(view, "taxId", "T0", 0);
        final Container otherCharges = tab(view, "Sinvother");
        // the lines' Insert is enabled once the new header is in: the click waits for it
        click(otherCharges, "Insert");
        setValue(otherCharges, "accType", "G", 0);
        setValue(otherCharges, "accId", "NOSUCH", 0);
        setValue(otherCharges, "description", "Freight", 0);
        dialogMessages();
        click(view, "Save");
        assertEquals(Arrays.asList("accId: NOSUCH, orgId: 01\naccId"), dialogMessages());
        assertEquals(Collections.emptyList(), query("SELECT ACC_ID FROM SINVOTHER"));
        execute("INSERT INTO CSACCMAS (REC_KEY, CS_ID, NAME, ORG_ID) VALUES (1, 'NOSUCH', 'Freight', '01')");
        click(view, "Save");
        assertEquals(Arrays.asList(Arrays.asList("NOSUCH", "Freight")), query("SELECT ACC_ID, DESCRIPTION FROM SINVOTHER"));
    }

    /**
     * Clicks the button of the view whose action has the name, the nth of that name (one per
     * block that shows it, the header's first).
     */
    private static void clickAction(final Container view, final String name, final int nth) throws Exception {
        onEventThread(new Runnable() {
            @Override
            public void run() {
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
        for (int i = 0; i < 50 && !done[0]; i++) {
            onEventThread(new Runnable() {
                @Override
                public void run() {
                    layOut(view);
                    int seen = 0;
                    for (JTable table : components(view, JTable.class)) {
                        for (int column = 0; column < table.getColumnCount(); column++) {
                            if (columnName.equals(table.getColumnModel().getColumn(column).getHeaderValue()) && seen++ == nth) {
                                if (table.getRowCount() > 0) {
                                    table.setValueAt(value, Math.max(table.getSelectedRow(), 0), column);
                                    done[0] = true;
                                }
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
