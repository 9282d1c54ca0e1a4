/*
 * Tests the RNCRN Transfer from INVSTOREATTR across two windows and a modal dialog. A note with
 * one typed line is first saved through a plain window. Its key is then wrapped in an Rncrmas and
 * passed as an open-document context to a second window. A dialog handler, registered before the
 * menu click, starts a background thread that presses Search, ticks the first row and presses
 * Confirm Transfer through the Swing event queue. The test then polls RNCRLINE until a line with a
 * source code appears and checks its columns.
 */
package com.solrolin.app.rncrn;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
import static com.bririren.start.ApplicationTestSupport.clickMenuItem;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.fill;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.setCell;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static com.bririren.start.ApplicationTestSupport.whenDialogShows;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Rncrmas;
import com.bririren.start.ApplicationTestSupport.DialogHandler;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The RNCRN return note's Transfer from INVSTOREATTR, on a saved note opened as its enquiry opens
 * it: the store quantity ticked in the dialog becomes a line of the note with its stock, store,
 * quantity and source.
 */
public class RNCRNTransferTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("rncrntransfer");
        startApplicationServer();
        execute("INSERT INTO EP_CURR (REC_KEY, ORG_ID, CURR_ID) VALUES (1, '01', 'HKD')");
        execute("INSERT INTO EP_TAX (REC_KEY, ORG_ID, TAX_ID, TAX_TYPE, TAX_RATE) VALUES (1, '01', 'T0', 'O', 0)");
        execute("INSERT INTO CUSTOMER (REC_KEY, ORG_ID, CUST_ID, NAME, STATUS_FLG) VALUES (1, '01', 'C1', 'Customer 1', 'A')");
        // Stock S1 has 4 in store ST1, which belongs to org 01; the expected line copies that 4
        // and uses the attribute row's key 702 as its source key.
        execute("INSERT INTO STKMAS (REC_KEY, STK_ID, NAME, UOM_ID, LINE_TYPE) VALUES (1, 'S1', 'Stock 1', 'PCS', 'S')");
        execute("INSERT INTO INV_STORE_ATTR (REC_KEY, STORE_ID, STK_ID, STK_QTY) VALUES (702, 'ST1', 'S1', 4)");
        execute("INSERT INTO STOREMAS (REC_KEY, STORE_ID, ORG_ID) VALUES (703, 'ST1', '01')");
    }

    @Test
    public void theTickedStoreQuantityBecomesALine() throws Exception {
        // The note is created through a first window so that it exists with a key before it is
        // opened for edit.
        final Container newView = open("RNCRN").getApplicationView();
        click(newView, "New");
        fill(newView, "custId", "C1");
        fill(newView, "discChr", "0");
        fill(newView, "currId", "HKD");
        fill(newView, "taxId", "T0");
        clickAction(newView, "Insert");
        setCell(newView, "name", 0, "Returned line");
        click(newView, "Save");
        final List<List<String>> headers = query("SELECT REC_KEY FROM RNCRMAS");
        final Rncrmas rncrmas = new Rncrmas();
        // Only the key is set on the entity passed to the second window.
        rncrmas.setRecKey(new BigDecimal(headers.get(0).get(0)));
        final Map<String, Object> parameters = new HashMap<String, Object>();
        // Index 0 selects the single entity in the list, which is copied into an ArrayList rather
        // than left as the fixed singleton list.
        parameters.put(ValueContext.class.getName(), new OpenDocumentActionValueContext(new ArrayList<Object>(Collections.singletonList(rncrmas)), 0, true));
        final Container view = open("RNCRN", parameters).getApplicationView();
        // The handler is registered before the menu click because the click brings up the modal
        // dialog that it must work in.
        whenDialogShows(new DialogHandler() {
            @Override
            public void handle(final JDialog dialog) throws Exception {
                // the dialog is modal: searched, ticked and confirmed from another thread
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The sleeps give the dialog time to show, the search time to fill its
                            // table and the tick time to apply. If a wait is too short, press
                            // finds no button or tickFirstRow finds no row, and nothing happens.
                            Thread.sleep(1500);
                            press(dialog, "Search");
                            Thread.sleep(2500);
                            // invokeAndWait makes the tick finish on the Swing thread before this
                            // thread sleeps and confirms.
                            SwingUtilities.invokeAndWait(new Runnable() {
                                @Override
                                public void run() {
                                    tickFirstRow(dialog);
                                }
                            });
                            Thread.sleep(500);
                            press(dialog, "Confirm Transfer");
                        } catch (Exception ex) {
                            // The exception surfaces on this background thread, not the test's, so
                            // the test sees the failure only as no line appearing before polling
                            // ends.
                            throw new IllegalStateException(ex);
                        }
                    }
                }).start();
            }
        });
        clickMenuItem(view, "Functions", "Transfer from INVSTOREATTR");
        // Polls up to 150 times at 100 ms, about 15 seconds, for a line with a source code. The
        // hand-typed line does not stop the wait, since the final query expects it to have no
        // source code.
        for (int i = 0; i < 150 && query("SELECT REC_KEY FROM RNCRLINE WHERE SRC_CODE IS NOT NULL").isEmpty(); i++) {
            Thread.sleep(100);
        }
        // The line must carry the note's key, S1, its store quantity 4, ST1, the code INVSTOREATTR
        // and source key 702.
        assertEquals(Arrays.asList(Arrays.asList(headers.get(0).get(0), "S1", "4", "ST1", "INVSTOREATTR", "702")),
                query("SELECT MAS_REC_KEY, STK_ID, STK_QTY, STORE_ID, SRC_CODE, SRC_REC_KEY FROM RNCRLINE WHERE SRC_CODE IS NOT NULL"));
    }

    /**
     * Clicks the first enabled button whose text or action name equals name, queued for later on
     * the Swing thread. If none matches, nothing is clicked and the caller is not told.
     */
    private static void press(final JDialog dialog, final String name) {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                for (AbstractButton button : components(dialog, AbstractButton.class)) {
                    // Also comparing the action's NAME finds buttons whose visible text differs
                    // from their action's name.
                    if (button.isEnabled() && (name.equals(button.getText())
                            || button.getAction() != null && name.equals(button.getAction().getValue(javax.swing.Action.NAME)))) {
                        button.doClick();
                        return;
                    }
                }
            }
        });
    }

    /**
     * In every table of the dialog that has rows, selects row 0 and sets each of its editable
     * Boolean cells to true; tables with no rows are skipped by the loop condition.
     */
    private static void tickFirstRow(JDialog dialog) {
        for (JTable table : components(dialog, JTable.class)) {
            for (int column = 0; table.getRowCount() > 0 && column < table.getColumnCount(); column++) {
                // Only editable Boolean cells are set, so read-only flags and other columns keep
                // their values.
                if (table.getValueAt(0, column) instanceof Boolean && table.isCellEditable(0, column)) {
                    table.setRowSelectionInterval(0, 0);
                    table.setValueAt(Boolean.TRUE, 0, column);
                }
            }
        }
    }
}
