package com.solrolin.app.posdayend;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The shop day-end enquiry opened as the start opens it, headless, searched on today and the till
 * of the location as preloaded: only the day closes of today of that till with status I, of the
 * org and of the shops at the home location, come back.
 */
public class POSDAYENDTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("posdayend");
        // The server is started once for the class, before the rows are written.
        startApplicationServer();
        execute("INSERT INTO POS_SHOP_MAS (REC_KEY, SHOP_ID, LOC_ID, ORG_ID) VALUES (1, 'S1', '01', '01')");
        execute("INSERT INTO POS_SHOP_MAS (REC_KEY, SHOP_ID, LOC_ID, ORG_ID) VALUES (2, 'S2', '02', '01')");
        execute("INSERT INTO POS_REG_MAS (REC_KEY, POS_NO, SHOP_ID) VALUES (1, 'P1', 'S1')");
        // Rows 1 and 2 alone match. Row 3 has status A, row 4's shop S2 is at location 02, row 5
        // is of org 02, and row 7 is on till P2.
        Object[][] rows = {{1, "S1", "01", "I", "P1"}, {2, "S1", "01", "I", "P1"}, {3, "S1", "01", "A", "P1"}, {4, "S2", "01", "I", "P1"}, {5, "S1", "02", "I", "P1"}, {7, "S1", "01", "I", "P2"}};
        for (Object[] row : rows) {
            execute("INSERT INTO POS_DAY_CLOSE_MAS (REC_KEY, SHOP_ID, ORG_ID, STATUS_FLG, POS_NO, LOC_ID, DOC_DATE) VALUES (?, ?, ?, ?, ?, '01', CURRENT_DATE)", row);
        }
        // Row 6 matches on everything but its date, three days back, so it tests the today filter
        // alone.
        execute("INSERT INTO POS_DAY_CLOSE_MAS (REC_KEY, SHOP_ID, ORG_ID, STATUS_FLG, POS_NO, LOC_ID, DOC_DATE) VALUES (6, 'S1', '01', 'I', 'P1', '01', CURRENT_DATE - 3)");
    }

    @Test
    public void searchListsTodaysClosesOfTheShopsAtTheLocation() throws Exception {
        final Container view = open("POSDAYEND").getApplicationView();
        click(view, "Search");
        // Compared as sets: the order the closes are listed in is not part of the check.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
