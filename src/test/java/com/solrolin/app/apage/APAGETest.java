/*
 * Tests that an APAGE search keeps only the intended seeded SAGE_ITEM rows, and that selecting a
 * result lists the matching SAGE_DTL documents. Both tables are filled once for the class. The
 * test types a supplier and clicks Search. It then selects the first row of the results table on
 * the event thread and reads the source codes of the detail rows.
 */
package com.solrolin.app.apage;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.onEventThread;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;
import java.util.TreeSet;
import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The AP ageing opened as the start opens it, searched for a supplier: only that supplier's
 * prepared rows of the session's site and org, of the preloaded report type B, come, and the row
 * selected lists the documents of its supplier, currency and account.
 */
public class APAGETest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("apage");
        // Columns are REC_KEY, SITE_NUM, ORG_ID, SUPP_ID, RPT_TYPE. Rows 3 to 6 each change
        // exactly one of site, org, supplier or report type from rows 1 and 2, so each filter is
        // checked by one row that must not appear.
        Object[][] rows = {
            {1, 1, "01", "S1", "B"},
            {2, 1, "01", "S1", "B"},
            {3, 1, "02", "S1", "B"},
            {4, 2, "01", "S1", "B"},
            {5, 1, "01", "S2", "B"},
            {6, 1, "01", "S1", "A"}};
        for (Object[] row : rows) {
            // Currency and account are the same on every row, so only org and supplier can
            // separate the details inserted below.
            execute("INSERT INTO SAGE_ITEM (REC_KEY, SITE_NUM, ORG_ID, SUPP_ID, RPT_TYPE, CURR_ID, CONT_ACC) VALUES (?, ?, ?, ?, ?, 'HKD', 'AP')", row);
        }
        // Columns are REC_KEY, ORG_ID, SUPP_ID, SRC_CODE. Detail 13 is for org 02 and detail 14
        // for supplier S2, which leaves 11 and 12 for a selected S1 row of org 01.
        Object[][] details = {{11, "01", "S1", "SINVN"}, {12, "01", "S1", "SDRNN"}, {13, "02", "S1", "SINVN"}, {14, "01", "S2", "SINVN"}};
        for (Object[] detail : details) {
            // Every detail is on site 1, the same site as rows 1 and 2.
            execute("INSERT INTO SAGE_DTL (REC_KEY, SITE_NUM, ORG_ID, SUPP_ID, SRC_CODE, CURR_ID, CONT_ACC) VALUES (?, 1, ?, ?, ?, 'HKD', 'AP')", detail);
        }
    }

    @Test
    public void searchListsTheSupplierRowsOfTheSiteAndOrgAndTheDocumentsOfTheSelectedOne() throws Exception {
        final Container view = open("APAGE").getApplicationView();
        type(view, "suppId", "S1");
        click(view, "Search");
        // This check compares a plain list, so the order 1 then 2 is part of the assertion.
        assertEquals(Arrays.asList("1", "2"), column(view, "recKey", 2));
        onEventThread(new Runnable() {
            @Override
            public void run() {
                for (JTable table : components(view, JTable.class)) {
                    // The results table is recognised as the table with two rows whose first
                    // column is named age0. Its first row is selected on the event thread.
                    if (table.getRowCount() == 2 && "age0".equals(table.getColumnName(0))) {
                        table.setRowSelectionInterval(0, 0);
                    }
                }
            }
        });
        // The source codes are compared as a set, so SINVN and SDRNN may come back in either
        // order.
        assertEquals(new TreeSet<String>(Arrays.asList("SINVN", "SDRNN")), new TreeSet<String>(column(view, "srcCode", 2)));
    }
}
