package com.solrolin.app.worptchk;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The work order report check opened as the start opens it, headless: a year and a period typed
 * into the criteria, then Search lists the prepared rows of that period.
 */
public class WORPTCHKTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("worptchk");
        // key, year, period
        Object[][] rows = {{1, "2026", "3"}, {2, "2026", "3"}, {3, "2026", "4"}, {4, "2025", "3"}};
        for (Object[] row : rows) {
            execute("INSERT INTO WORPTCHK (REC_KEY, SITE_NUM, ORG_ID, FYEAR, FPERIOD) VALUES (?, 1, '01', ?, ?)", row);
        }
    }

    @Test
    public void searchListsTheRowsOfThePeriod() throws Exception {
        final Container view = open("WORPTCHK").getApplicationView();
        type(view, "fyear", "2026");
        type(view, "fperiod", "3");
        click(view, "Search");
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
