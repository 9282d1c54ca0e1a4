package com.solrolin.app.wfdmas;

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
 * The workflow definition enquiry opened as the start opens it, headless: Search over the preloaded
 * day lists the definitions of the session's org only.
 */
public class WFDMASTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("wfdmas");
        // key, org, days before today
        Object[][] rows = {{1, "01", 0}, {2, "01", 0}, {3, "02", 0}, {4, "01", 1}};
        for (Object[] row : rows) {
            // The CAST gives the bound day count a type for the subtraction from CURRENT_DATE, so
            // 0 is today and 1 is yesterday.
            execute("INSERT INTO WFD_MAS (REC_KEY, ORG_ID, DOC_DATE) VALUES (?, ?, CURRENT_DATE - CAST(? AS INTEGER))", row);
        }
    }

    @Test
    public void searchListsTodaysDefinitionsOfTheOrg() throws Exception {
        final Container view = open("WFDMAS").getApplicationView();
        click(view, "Search");
        // Key 3 is of org 02 and key 4 is a day back, so only 1 and 2 remain. Both sides are sets,
        // so the test does not depend on row order.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
