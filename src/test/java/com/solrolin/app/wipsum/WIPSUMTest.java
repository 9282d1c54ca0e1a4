package com.solrolin.app.wipsum;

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
 * The work-in-progress summary opened as the start opens it, headless: the year and period of today
 * are preloaded into the criteria, then Search lists the rows of the session's org in that period.
 */
public class WIPSUMTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("wipsum");
        // the period of today preloads the year and period criteria
        execute("INSERT INTO FPERIOD (REC_KEY, ORG_ID, FYEAR, FPERIOD, START_DATE, END_DATE) VALUES (1, '01', 2026, 3, CURRENT_DATE - 1, CURRENT_DATE + 1)");
        // key, org, year, period
        Object[][] rows = {{1, "01", 2026, 3}, {2, "01", 2026, 3}, {3, "02", 2026, 3}, {4, "01", 2026, 4}};
        // Row 3 is org 02 and row 4 period 4, so only keys 1 and 2 fall in the preloaded period of
        // the session's org.
        for (Object[] row : rows) {
            // Every row carries O_WIP_MAT_VALUE 10, so the second assertion expects 10 twice
            // whichever rows are listed.
            execute("INSERT INTO WIPSUM (REC_KEY, ORG_ID, FYEAR, FPERIOD, O_WIP_MAT_VALUE, IN_WIP_MAT_VALUE) VALUES (?, ?, ?, ?, 10, 5)", row);
        }
    }

    @Test
    public void searchListsTheRowsOfTheOrgAndPeriod() throws Exception {
        final Container view = open("WIPSUM").getApplicationView();
        click(view, "Search");
        // Compared as sets, so the order of the listed rows is not asserted.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
        assertEquals(Arrays.asList("10", "10"), column(view, "OWipMatValue", 2));
    }
}
