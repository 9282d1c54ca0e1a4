/*
 * Seeds four marking rows dated today, opens MARKINGRPT headless, types a customer and clicks
 * Search, then compares the listed record keys with the expected set.
 */
package com.solrolin.app.markingrpt;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.sql.Date;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The marking report opened as the start opens it, headless: the prepared rows of this month and
 * the typed customer come back only for the session's site.
 */
public class MARKINGRPTTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("markingrpt");
        // Today's date puts every row in the current month, the period the search is expected to
        // cover without any date being typed.
        final Date today = Date.valueOf(LocalDate.now());
        // Each row is key, customer, site; row 3 is customer C2 and row 4 has site 2, so only keys
        // 1 and 2 match when the session's site is 1.
        Object[][] rows = {{1, "C1", 1}, {2, "C1", 1}, {3, "C2", 1}, {4, "C1", 2}};
        for (Object[] row : rows) {
            // The row's three values are passed one by one so that the date can follow them as the
            // fourth parameter.
            execute("INSERT INTO MARKINGRPT (REC_KEY, CUST_ID, SITE_NUM, DOC_DATE, ORG_ID, MARKING) VALUES (?, ?, ?, ?, '01', 'M1')", row[0], row[1], row[2], today);
        }
    }

    @Test
    public void searchListsTheCustomerRowsOfTheMonthAndSite() throws Exception {
        final Container view = open("MARKINGRPT").getApplicationView();
        type(view, "custId", "C1");
        click(view, "Search");
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
