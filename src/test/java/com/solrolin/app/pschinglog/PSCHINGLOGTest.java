/*
 * Seeds five GENDOCMAS rows at location 01 once, then checks one headless search run on the view's
 * preloaded criteria with nothing typed.
 */
package com.solrolin.app.pschinglog;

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
 * The generation log opened as the start opens it, headless, searched on today as preloaded: only
 * today's generations of this application and org come back.
 */
public class PSCHINGLOGTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("pschinglog");
        Object[][] rows = {{1, "PSCHINGLOG", "01"}, {2, "PSCHINGLOG", "01"}, {3, "PSCHINGLOG", "02"}, {4, "OTHERLOG", "01"}};
        for (Object[] row : rows) {
            // CURRENT_DATE makes these four rows dated on whatever day the test runs.
            execute("INSERT INTO GENDOCMAS (REC_KEY, APP_CODE, ORG_ID, LOC_ID, GEN_DATE) VALUES (?, ?, ?, '01', CURRENT_DATE)", row);
        }
        // Row 5 lies two days back, so it checks the date bound.
        execute("INSERT INTO GENDOCMAS (REC_KEY, APP_CODE, ORG_ID, LOC_ID, GEN_DATE) VALUES (5, 'PSCHINGLOG', '01', '01', CURRENT_DATE - 2)");
    }

    @Test
    public void searchListsTodaysGenerationsOfTheApplicationAndOrg() throws Exception {
        final Container view = open("PSCHINGLOG").getApplicationView();
        click(view, "Search");
        // Row 3 is in org 02, row 4 has another app code and row 5 is not from today, leaving 1
        // and 2 in any order.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
