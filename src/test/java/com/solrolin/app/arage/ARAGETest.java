package com.solrolin.app.arage;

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
import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The AR ageing opened as the start opens it, searched for a customer: only that customer's
 * prepared rows of the session's site and org, of the preloaded report type B and employee type A,
 * come, and the row selected lists the months of its customer, currency and account in order.
 */
public class ARAGETest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("arage");
        // Rows 1 and 2 match everything. Row 3 is org 02, row 4 site 2, row 5 customer C2 and row
        // 6 report type A, so each filter drops one row.
        Object[][] rows = {
            {1, 1, "01", "C1", "B"},
            {2, 1, "01", "C1", "B"},
            {3, 1, "02", "C1", "B"},
            {4, 2, "01", "C1", "B"},
            {5, 1, "01", "C2", "B"},
            {6, 1, "01", "C1", "A"}};
        for (Object[] row : rows) {
            execute("INSERT INTO CAGE_ITEM (REC_KEY, SITE_NUM, ORG_ID, CUST_ID, RPT_TYPE, EMP_TYPE, CURR_ID, CONT_ACC) VALUES (?, ?, ?, ?, ?, 'A', 'HKD', 'AR')", row);
        }
        // For org 01 and C1 there are only records 11 and 12, periods 1 and 2. Records 13 and 14
        // differ in org or customer.
        Object[][] months = {{11, "01", "C1", 1}, {12, "01", "C1", 2}, {13, "02", "C1", 3}, {14, "01", "C2", 4}};
        for (Object[] month : months) {
            execute("INSERT INTO CAGE_DTL (REC_KEY, SITE_NUM, ORG_ID, CUST_ID, FYEAR, FPERIOD, CURR_ID, CONT_ACC) VALUES (?, 1, ?, ?, 2026, ?, 'HKD', 'AR')", month);
        }
    }

    @Test
    public void searchListsTheCustomerRowsOfTheSiteAndOrgAndTheMonthsOfTheSelectedOne() throws Exception {
        final Container view = open("ARAGE").getApplicationView();
        type(view, "custId", "C1");
        click(view, "Search");
        // A list, not a set, so the order 1 then 2 is asserted too.
        assertEquals(Arrays.asList("1", "2"), column(view, "recKey", 2));
        onEventThread(new Runnable() {
            @Override
            public void run() {
                for (JTable table : components(view, JTable.class)) {
                    // The ageing table is picked by its two rows and its first column age0. The
                    // selection runs on the event thread, as Swing requires.
                    if (table.getRowCount() == 2 && "age0".equals(table.getColumnName(0))) {
                        table.setRowSelectionInterval(0, 0);
                    }
                }
            }
        });
        // Row 0 is record 1, customer C1 of org 01, so its periods 1 and 2 come in that order.
        assertEquals(Arrays.asList("1", "2"), column(view, "fperiod", 2));
    }
}
