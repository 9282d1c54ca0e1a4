/*
 * Seeds six BIINV rows and checks that a bare Search on BIINV returns keys 1 and 2, the only rows
 * that meet the preloaded site, org, report type and date. Each of the other four rows fails
 * exactly one of those criteria.
 */
package com.solrolin.app.biinv;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The stock analysis opened as the start opens it and searched: only the prepared rows of the
 * session's site and org for today, report type A without totals (the preloaded criteria), come.
 */
public class BIINVTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("biinv");
        // Start of today, which the preloaded range covers. The longAgo rows fall outside it.
        final Timestamp today = Timestamp.valueOf(LocalDate.now().atStartOfDay());
        final Timestamp longAgo = Timestamp.valueOf("2001-01-15 00:00:00");
        // Each row is {REC_KEY, SITE_NUM, ORG_ID, RPT_TYPE, DOC_DATE}. Key 3 has org 02, key 4
        // site 2, key 5 type B and key 6 an old date. The insert gives every row stock K1 and
        // COMPUTE_TOTAL_FLG N, so the no-totals criterion passes them all.
        Object[][] rows = {
            {1, 1, "01", "A", today},
            {2, 1, "01", "A", today},
            {3, 1, "02", "A", today},
            {4, 2, "01", "A", today},
            {5, 1, "01", "B", today},
            {6, 1, "01", "A", longAgo}};
        for (Object[] row : rows) {
            execute("INSERT INTO BIINV (REC_KEY, SITE_NUM, ORG_ID, STK_ID, RPT_TYPE, COMPUTE_TOTAL_FLG, DOC_DATE) VALUES (?, ?, ?, 'K1', ?, 'N', ?)", row);
        }
    }

    @Test
    public void searchListsThePreparedRowsOfTheSiteAndOrgToday() throws Exception {
        final Container view = open("BIINV").getApplicationView();
        click(view, "Search");
        // Compared as sets, so the order in which the screen lists rows does not matter.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
