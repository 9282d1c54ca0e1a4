package com.solrolin.app.enqwofg;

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
 * The enquiry of work order finished goods opened as the start opens it, headless: today's
 * entered work order finished goods of the home org for the stock typed.
 */
public class ENQWOFGTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("enqwofg");
        // Rows 1 and 2 are the only ones meant to match. Rows 3, 4 and 5 each differ from them in
        // one column (org 02, status F, stock K2), so dropping any one filter lets an extra key
        // through.
        Object[][] rows = {{1, "01", 'E', "K1"}, {2, "01", 'E', "K1"}, {3, "02", 'E', "K1"}, {4, "01", 'F', "K1"}, {5, "01", 'E', "K2"}};
        // a work order and its finished goods line of the item
        for (Object[] row : rows) {
            execute("INSERT INTO WOMAS (REC_KEY, ORG_ID, STATUS_FLG, DOC_ID, DOC_DATE) VALUES (?, ?, ?, ?, CURRENT_DATE)", row[0], row[1], row[2], "WO" + row[0]);
            // Line keys are the order key plus 10 (11 to 15), so they never equal an order key.
            // The expected 1 and 2 are therefore the work orders' keys, not the lines'.
            execute("INSERT INTO WOFGR (REC_KEY, MAS_REC_KEY, LINE_NO, STK_ID) VALUES (?, ?, 1, ?)", 10 + (Integer) row[0], row[0], row[3]);
        }
    }

    @Test
    public void searchListsTodaysLinesOfTheOrgForTheStock() throws Exception {
        final Container view = open("ENQWOFG").getApplicationView();
        type(view, "stkId", "K1");
        click(view, "Search");
        // Compared as sets, so the order the rows come back in is not checked.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
