package com.solrolin.app.staffenq;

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
 * The staff attendance enquiry opened as the start opens it, headless: Search over the preloaded
 * day and location lists the attendance of the session's org only.
 */
public class STAFFENQTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("staffenq");
        // key, org, location, days before today
        Object[][] rows = {{1, "01", "01", 0}, {2, "01", "01", 0}, {3, "02", "01", 0}, {4, "01", "02", 0}, {5, "01", "01", 1}};
        for (Object[] row : rows) {
            // The cast lets the bound day count be subtracted from the date.
            execute("INSERT INTO POS_STAFF_ATTEND (REC_KEY, ORG_ID, LOC_ID, ATTEND_DATE) VALUES (?, ?, ?, CURRENT_DATE - CAST(? AS INTEGER))", row);
        }
    }

    @Test
    public void searchListsTodaysAttendanceOfTheLocationAndOrg() throws Exception {
        final Container view = open("STAFFENQ").getApplicationView();
        click(view, "Search");
        // Compared as sets, so order is not checked.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
