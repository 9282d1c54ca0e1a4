package com.solrolin.app.perror;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The costing error report opened as the start opens it, headless, searched by a year and a
 * period: only the report rows of that period come back.
 */
public class PERRORTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("perror");
        // Only rows 1 and 2 are in period 3 of 2026. Row 3 is the same year in period 4, and row 4
        // the same period in 2025.
        Object[][] rows = {{1, "2026", "3", "A1"}, {2, "2026", "3", "A2"}, {3, "2026", "4", "A3"}, {4, "2025", "3", "A4"}};
        for (Object[] row : rows) {
            execute("INSERT INTO PERROR (REC_KEY, FYEAR, FPERIOD, STK_ID, ORG_ID) VALUES (?, ?, ?, ?, '01')", row);
        }
    }

    @Test
    public void searchListsTheRowsOfThePeriod() throws Exception {
        final Container view = open("PERROR").getApplicationView();
        // Both year and period are typed, so A3 (period 4) and A4 (year 2025) must both be left
        // out.
        type(view, "fyear", "2026");
        type(view, "fperiod", "3");
        click(view, "Search");
        assertEquals(Arrays.asList("A1", "A2"), column(view, "stkId", 2));
    }
}
