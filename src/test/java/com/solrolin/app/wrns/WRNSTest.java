/*
 * Seeds WGRMAS with two rows of org 01 and one of org 02, opens WRNS, runs Search and checks that
 * only keys 1 and 2 are listed, which shows WRNS lists WGRMAS rows filtered by the session's org.
 */
package com.solrolin.app.wrns;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The warehouse return enquiry opened as the start opens it, headless: Search lists the goods
 * receipts of the session's org.
 */
public class WRNSTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("wrns");
        // key, org, document
        Object[][] rows = {{1, "01", "D1"}, {2, "01", "D2"}, {3, "02", "D3"}};
        // Each row fills key, org and document id; location 01 and user ADMIN are fixed.
        for (Object[] row : rows) {
            execute("INSERT INTO WGRMAS (REC_KEY, ORG_ID, LOC_ID, USER_ID, DOC_ID) VALUES (?, ?, '01', 'ADMIN', ?)", row);
        }
    }

    @Test
    public void searchListsTheRowsOfTheCriteriaAndOrg() throws Exception {
        final Container view = open("WRNS").getApplicationView();
        click(view, "Search");
        // Sets ignore listing order; the 2 matches the number of org 01 rows.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
