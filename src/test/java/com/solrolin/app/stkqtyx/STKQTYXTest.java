/*
 * Checks the stock quantity enquiry against stock held per store and attribute, with the
 * application server started once for the class. Search for item S1 must list store ST1 alone with
 * 7, the sum of its attributes A (3) and B (4). Store ST2 belongs to org 02, and row 4 holds item
 * S2. Adjust Stock Quantity on the selected store opens a dialog, and the test collects the
 * document ids listed there, waiting up to ten seconds.
 */
package com.solrolin.app.stkqtyx;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.whenDialogShows;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import com.bririren.start.ApplicationTestSupport.DialogHandler;

import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The stock quantity enquiry opened as the start opens it, headless: a stock id typed, then Search
 * lists the stock of that item in each store of the session's org, summed over its attributes.
 */
public class STKQTYXTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("stkqtyx");
        // the totals are pulled from the application server
        startApplicationServer();
        execute("INSERT INTO STKMAS (REC_KEY, STK_ID, ORG_ID) VALUES (1, 'S1', '01')");
        execute("INSERT INTO STOREMAS (REC_KEY, STORE_ID, ORG_ID) VALUES (1, 'ST1', '01')");
        execute("INSERT INTO STOREMAS (REC_KEY, STORE_ID, ORG_ID) VALUES (2, 'ST2', '02')");
        // key, store, stock, attribute, quantity
        Object[][] rows = {{1, "ST1", "S1", "A", 3}, {2, "ST1", "S1", "B", 4}, {3, "ST2", "S1", "A", 5}, {4, "ST1", "S2", "A", 6}};
        for (Object[] row : rows) {
            execute("INSERT INTO INV_STORE_ATTR (REC_KEY, STORE_ID, STK_ID, STKATTR1, STK_QTY) VALUES (?, ?, ?, ?, ?)", row);
        }
    }

    @Test
    public void searchListsTheStockOfTheItemInTheStoresOfTheOrg() throws Exception {
        final Container view = open("STKQTYX").getApplicationView();
        type(view, "stkId", "S1");
        click(view, "Search");
        assertEquals(Arrays.asList("ST1"), column(view, "storeId", 1));
        assertEquals(Arrays.asList("7"), column(view, "stkQty", 1));
    }

    @Test
    public void adjustStockQuantityListsTheQuantityRowsOfTheStoreAndItem() throws Exception {
        // Both rows are for store ST1 and item S1, so both belong to the row selected below. Their
        // source ids are the values the dialog is expected to show.
        execute("INSERT INTO STKQTY (REC_KEY, ORG_ID, STORE_ID, STK_ID, STKATTR1, TYPE, STK_QTY, USER_ID, SRC_DOC_ID) VALUES (21, '01', 'ST1', 'S1', 'A', 'R', 3, 'ADMIN', 'GR-1')");
        execute("INSERT INTO STKQTY (REC_KEY, ORG_ID, STORE_ID, STK_ID, STKATTR1, TYPE, STK_QTY, USER_ID, SRC_DOC_ID) VALUES (22, '01', 'ST1', 'S1', 'A', 'B', 2, 'ADMIN', 'SO-1')");
        final Container view = open("STKQTYX").getApplicationView();
        type(view, "stkId", "S1");
        click(view, "Search");
        // Result dropped. The call sits between Search and select, as in the test above, where it
        // yields ST1.
        column(view, "storeId", 1);
        select(view, "storeId", "ST1");
        final List<String> listed = new ArrayList<String>();
        whenDialogShows(new DialogHandler() {
            @Override
            public void handle(JDialog dialog) {
                // the dialog's tables fill once it shows
                for (JTable table : components(dialog, JTable.class)) {
                    for (int row = 0; row < table.getRowCount(); row++) {
                        for (int column = 0; column < table.getColumnCount(); column++) {
                            // Any cell ending in -1 counts, so GR-1 and SO-1 are gathered in
                            // table, row and column order, and that order is what the assertion
                            // expects.
                            if (String.valueOf(table.getValueAt(row, column)).endsWith("-1")) {
                                listed.add(String.valueOf(table.getValueAt(row, column)));
                            }
                        }
                    }
                }
                // An empty list means the tables were not yet filled. The handler then
                // re-registers itself with whenDialogShows and leaves the dialog open; once a pass
                // finds ids, the dialog is disposed.
                if (listed.isEmpty()) {
                    whenDialogShows(this);
                } else {
                    dialog.dispose();
                }
            }
        });
        click(view, "Adjust Stock Quantity");
        // Polls 100 times at 100 ms. If the handler never fills the list, the assertion below
        // fails on an empty list.
        for (int i = 0; i < 100 && listed.isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertEquals(Arrays.asList("GR-1", "SO-1"), listed);
    }
}
