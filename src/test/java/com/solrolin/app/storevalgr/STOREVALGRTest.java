package com.solrolin.app.storevalgr;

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
 * The goods received value enquiry opened as the start opens it, headless: the period of today is
 * preloaded, a stock id typed, then Search lists the rows of the session's org.
 */
public class STOREVALGRTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("storevalgr");
        // the period of today preloads the year and period criteria
        execute("INSERT INTO FPERIOD (REC_KEY, ORG_ID, FYEAR, FPERIOD, START_DATE, END_DATE) VALUES (1, '01', 2026, 3, CURRENT_DATE - 1, CURRENT_DATE + 1)");
        // key, org, stock, year, period
        Object[][] rows = {{1, "01", "S1", 2026, 3}, {2, "01", "S1", 2026, 3}, {3, "02", "S1", 2026, 3}, {4, "01", "S2", 2026, 3}, {5, "01", "S1", 2026, 4}};
        // The period row runs from yesterday to tomorrow, so today falls inside it on any run day.
        // Of these rows only 1 and 2 match org 01, S1, year 2026 and period 3; key 3 differs in
        // org, key 4 in stock and key 5 in period.
        for (Object[] row : rows) {
            execute("INSERT INTO PRCOST (REC_KEY, ORG_ID, STK_ID, FYEAR, FPERIOD) VALUES (?, ?, ?, ?, ?)", row);
        }
    }

    @Test
    public void searchListsTheRowsOfTheCriteriaAndOrg() throws Exception {
        final Container view = open("STOREVALGR").getApplicationView();
        // The stock id is the only criterion typed; year and period come from the preloaded
        // period.
        type(view, "stkId", "S1");
        click(view, "Search");
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
