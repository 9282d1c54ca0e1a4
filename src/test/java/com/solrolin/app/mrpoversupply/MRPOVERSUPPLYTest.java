/*
 * Seeds five oversupply rows once for the class, opens the MRPOVERSUPPLY view and searches without
 * input, then checks both which rows are listed and their order by reading the recKey column.
 */
package com.solrolin.app.mrpoversupply;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The prepared MRP oversupply: Search lists only the rows of the home organisation and site, by
 * stock item and due date.
 */
public class MRPOVERSUPPLYTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("mrpoversupply");
        // Columns are REC_KEY, STK_ID, ORG_ID, SITE_NUM and due date. Row 4 is in org 02 and row 5
        // is on site 2, so only rows 1, 2 and 3 remain. Sorting by item and then by due date puts
        // ITEM1's earlier row 2 before row 1, then ITEM2's row 3, giving 2, 1, 3.
        Object[][] rows = {{1, "ITEM1", "01", 1, "2026-03-01"}, {2, "ITEM1", "01", 1, "2026-01-01"}, {3, "ITEM2", "01", 1, "2026-01-01"}, {4, "ITEM1", "02", 1, "2026-01-01"}, {5, "ITEM1", "01", 2, "2026-01-01"}};
        for (Object[] row : rows) {
            execute("INSERT INTO MRPMAS_OVERSUPPLY (REC_KEY, STK_ID, ORG_ID, SITE_NUM, DUE_DATE, NET_QTY) VALUES (?, ?, ?, ?, TO_DATE(?, 'YYYY-MM-DD'), 5)", row);
        }
    }

    @Test
    public void searchListsTheOversupplyOfTheOrgAndSite() throws Exception {
        final Container view = open("MRPOVERSUPPLY").getApplicationView();
        click(view, "Search");
        assertEquals(Arrays.asList("2", "1", "3"), column(view, "recKey", 3));
    }
}
