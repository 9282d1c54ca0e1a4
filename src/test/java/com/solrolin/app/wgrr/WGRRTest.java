package com.solrolin.app.wgrr;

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
 * The goods receipt return enquiry opened as the start opens it, headless: Search over the
 * preloaded location lists the returns of the session's org.
 */
public class WGRRTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("wgrr");
        // key, org, location, document
        Object[][] rows = {{1, "01", "01", "D1"}, {2, "01", "01", "D2"}, {3, "02", "01", "D3"}, {4, "01", "02", "D4"}};
        // Key 3 is of org 02 and key 4 of location 02, so Search should list only keys 1 and 2.
        for (Object[] row : rows) {
            execute("INSERT INTO WGRRMAS (REC_KEY, ORG_ID, LOC_ID, USER_ID, DOC_ID) VALUES (?, ?, ?, 'ADMIN', ?)", row);
        }
    }

    @Test
    public void searchListsTheRowsOfTheCriteriaAndOrg() throws Exception {
        final Container view = open("WGRR").getApplicationView();
        click(view, "Search");
        // Both sides are sets, so the test does not depend on the order in which the list shows
        // the rows.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
