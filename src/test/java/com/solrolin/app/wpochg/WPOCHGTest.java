/*
 * Seeds two work-order purchases of org 01 and one of org 02, opens WPOCHG, runs Search and checks
 * that only the keys of org 01 are listed.
 */
package com.solrolin.app.wpochg;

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
 * The work-order purchase change enquiry opened as the start opens it, headless: Search lists the
 * work-order purchases of the session's org.
 */
public class WPOCHGTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("wpochg");
        // key, org, document
        Object[][] rows = {{1, "01", "D1"}, {2, "01", "D2"}, {3, "02", "D3"}};
        // Each row fills the three placeholders in order: key, org, document; location and user
        // are fixed.
        for (Object[] row : rows) {
            execute("INSERT INTO WPOMAS (REC_KEY, ORG_ID, LOC_ID, USER_ID, DOC_ID) VALUES (?, ?, '01', 'ADMIN', ?)", row);
        }
    }

    @Test
    public void searchListsTheRowsOfTheCriteriaAndOrg() throws Exception {
        final Container view = open("WPOCHG").getApplicationView();
        click(view, "Search");
        // Compared as sets, so the order of the listed rows does not matter; key 3 of org 02 must
        // be absent.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
