package com.solrolin.app.son;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickMenuItem;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.onEventThread;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static com.bririren.start.ApplicationTestSupport.whenDialogShows;
import static org.junit.Assert.assertEquals;

import com.bririren.start.ApplicationTestSupport;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import java.awt.Container;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The sales order opened for edit as its enquiry opens it, its Generate (B2B) clicked as a user
 * does (in the header's functions): in the dialog the suppliers are searched and shown, the second
 * line is picked with the supplier, Insert, OK; the application server writes the line's supplier
 * with the supplier's currency and the line's quantity.
 */
public class SONGenerateTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("songenerate");
        startApplicationServer();
        // The supplier's currency USD is what the written row must carry as PUR_CURR_ID.
        execute("INSERT INTO SUPPLIER (REC_KEY, SUPP_ID, NAME, ORG_ID, STATUS_FLG, CURR_ID) VALUES (1, 'SUP1', 'Supplier 1', '01', 'A', 'USD')");
        execute("INSERT INTO SOMAS (REC_KEY, DOC_ID, ORG_ID, LOC_ID, STATUS_FLG) VALUES (1, 'SO-1', '01', '01', 'A')");
        execute("INSERT INTO SOLINE (REC_KEY, MAS_REC_KEY, MAIN_REC_KEY, LINE_NO, STK_ID, UOM, UOM_RATIO, UOM_QTY, STK_QTY) VALUES (11, 1, 1, 1, 'ITEM1', 'PCS', 1, 3, 3), (12, 1, 1, 2, 'ITEM2', 'PCS', 1, 5, 5)");
    }

    @Test
    public void generateWritesThePickedLinesSupplier() throws Exception {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        // The record key "1" is that of order SO-1.
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, "SON", "1", true);
        final Container view = open("SON", parameters).getApplicationView();
        select(view, "docId", "SO-1");
        // 2 is the number of lines seeded on SO-1.
        column(view, "stkId", 2);
        // The handler is registered before Generate is clicked, so it is in place when the dialog
        // opens.
        whenDialogShows(new ApplicationTestSupport.DialogHandler() {
            @Override
            public void handle(final JDialog dialog) throws Exception {
                // the suppliers load after the dialog shows: picked from another thread
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            pick(dialog);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            dialog.dispose();
                        }
                    }
                }).start();
            }
        });
        clickMenuItem(view, "Functions", "Generate");
        // Polls up to 100 times at 100 ms, about 10 seconds, and stops as soon as SOLINE_SUPP has
        // any row, since the write comes only after OK on the picking thread.
        for (int i = 0; i < 100 && query("SELECT REC_KEY FROM SOLINE_SUPP").isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertEquals(Arrays.asList(Arrays.asList("12", "1", "SUP1", "USD", "5", "PCS", "5", "SON", "SO-1")),
                query("SELECT MAS_REC_KEY, MAIN_REC_KEY, PUR_ACC_ID, PUR_CURR_ID, PUR_UOM_QTY, PUR_UOM, PUR_STK_QTY, SRC_CODE, SRC_DOC_ID FROM SOLINE_SUPP"));
    }

    /**
     * Searches the suppliers, selects the second picked line and the supplier (once listed), then
     * Insert and OK.
     */
    private static void pick(final JDialog dialog) throws Exception {
        click(dialog, "Search");
        // A one-element array lets the anonymous Runnable hand the found table back, since a
        // captured local cannot be reassigned.
        final JTable[] sampleTable = new JTable[1];
        // Retries up to 100 times at 100 ms; if no table is found, the array stays null and the
        // selection below throws, which the caller's catch handles.
        for (int i = 0; i < 100 && sampleTable[0] == null; i++) {
            Thread.sleep(100);
            // The dialog's tables are read on the event thread.
            onEventThread(new Runnable() {
                @Override
                public void run() {
                    for (JTable table : components(dialog, JTable.class)) {
                        // Columns are checked only while the table has rows and a non-null first
                        // cell, so a table not yet loaded is skipped.
                        for (int column = 0; column < table.getColumnCount() && table.getRowCount() != 0 && table.getValueAt(0, 0) != null; column++) {
                            if ("suppId".equals(table.getColumnModel().getColumn(column).getHeaderValue()) || "Supplier".equals(table.getColumnModel().getColumn(column).getHeaderValue())) {
                                sampleTable[0] = table;
                            }
                        }
                    }
                }
            });
        }
        onEventThread(new Runnable() {
            @Override
            public void run() {
                // Row index 1 is the second row of the dialog's first table, and row 0 is the
                // first listed supplier.
                components(dialog, JTable.class).get(0).setRowSelectionInterval(1, 1);
                sampleTable[0].setRowSelectionInterval(0, 0);
            }
        });
        // Insert comes before OK so that the picked pair is added before the dialog is confirmed.
        click(dialog, "Insert");
        click(dialog, "OK");
    }
}
