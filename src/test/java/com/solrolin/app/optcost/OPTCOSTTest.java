/*
 * Seeds five OPTCOST rows for org 01 and user ADMIN, each storing one year and one period as both
 * ends of its range. The test searches year 2026, period 3 and area pattern VA%, and expects only
 * keys 1 and 2 to come back.
 */
package com.solrolin.app.optcost;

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
 * The option cost report opened as the start opens it, headless, searched by a period range and a
 * valuation area: only the report rows of that range and area come back.
 */
public class OPTCOSTTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("optcost");
        Object[][] rows = {{1, "2026", "3", "VA1"}, {2, "2026", "3", "VA1"}, {3, "2026", "4", "VA1"}, {4, "2025", "3", "VA1"}, {5, "2026", "3", "XB2"}};
        for (Object[] row : rows) {
            // The year and period are repeated so that from and to agree. Row 3 differs by period,
            // row 4 by year, and row 5 by area, so each misses exactly one filter.
            execute("INSERT INTO OPTCOST (REC_KEY, FROM_YEAR, TO_YEAR, FROM_PERIOD, TO_PERIOD, VALAREA_ID, ORG_ID, USER_ID) VALUES (?, ?, ?, ?, ?, ?, '01', 'ADMIN')",
                    row[0], row[1], row[1], row[2], row[2], row[3]);
        }
    }

    @Test
    public void searchListsTheRowsOfThePeriodsAndArea() throws Exception {
        final Container view = open("OPTCOST").getApplicationView();
        type(view, "fromYear", "2026");
        type(view, "toYear", "2026");
        type(view, "fromPeriod", "3");
        type(view, "toPeriod", "3");
        type(view, "valareaId", "VA%");
        click(view, "Search");
        // Keys 1 and 2 are the only rows matching all three filters.
        assertEquals(Arrays.asList("1", "2"), column(view, "recKey", 2));
    }
}
