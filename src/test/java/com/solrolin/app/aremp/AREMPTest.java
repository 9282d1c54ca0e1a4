/*
 * Seeds four AREMP rows once for the class, then opens AREMP, types customer C1, runs Search and
 * checks which record keys the grid lists. The setup computes today's date when it runs, so the
 * test relies on running on that same day.
 */
package com.solrolin.app.aremp;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The AR ageing by employee opened as the start opens it, searched for a customer: only that
 * customer's rows as at today (the preloaded date) come.
 */
public class AREMPTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("aremp");
        // This is midnight of the current day, so the date has no time part. Rows 1 to 3 carry it
        // and row 4 carries a fixed past date.
        final Timestamp today = Timestamp.valueOf(LocalDate.now().atStartOfDay());
        final Timestamp longAgo = Timestamp.valueOf("2001-01-15 00:00:00");
        Object[][] rows = {
            {1, "C1", today},
            {2, "C1", today},
            {3, "C2", today},
            {4, "C1", longAgo}};
        for (Object[] row : rows) {
            // Each row fills the three placeholders in order: REC_KEY, CUST_ID and ASAT_DATE.
            // User, org, employee and currency are the same constants for every row.
            execute("INSERT INTO AREMP (REC_KEY, USER_ID, ORG_ID, CUST_ID, EMP_ID, CURR_ID, ASAT_DATE) VALUES (?, 'ADMIN', '01', ?, 'E1', 'HKD', ?)", row);
        }
    }

    @Test
    public void searchListsTheCustomerRowsAsAtToday() throws Exception {
        final Container view = open("AREMP").getApplicationView();
        type(view, "custId", "C1");
        click(view, "Search");
        // Of the seeded rows only 1 and 2 are C1 and dated today: row 3 is C2, and row 4 is C1 but
        // from 2001. Comparing TreeSets ignores the order the grid lists the keys in.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
