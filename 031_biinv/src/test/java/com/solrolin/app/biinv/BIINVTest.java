package com.solrolin.app.biinv;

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
 * The stock analysis opened as the start opens it and searched: only the prepared rows of the
 * session's site and org for today, report type A without totals (the preloaded criteria), come.
 */
public class BIINVTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("biinv");
        Object[][] rows = {{1, 1, "01", "A", java.sql.Timestamp.valueOf(java.time.LocalDate.now().atStartOfDay())}, {2, 1, "01", "A", java.sql.Timestamp.valueOf(java.time.LocalDate.now().atStartOfDay())}, {3, 1, "02", "A", java.sql.Timestamp.valueOf(java.time.LocalDate.now().atStartOfDay())}, {4, 2, "01", "A", java.sql.Timestamp.valueOf(java.time.LocalDate.now().atStartOfDay())}, {5, 1, "01", "B", java.sql.Timestamp.valueOf(java.time.LocalDate.now().atStartOfDay())}, {6, 1, "01", "A", java.sql.Timestamp.valueOf("2001-01-15 00:00:00")}};
        for (Object[] row : rows) {
            execute("INSERT INTO BIINV (REC_KEY, SITE_NUM, ORG_ID, STK_ID, RPT_TYPE, COMPUTE_TOTAL_FLG, DOC_DATE) VALUES (?, ?, ?, 'K1', ?, 'N', ?)", row);
        }
    }

    @Test
    public void searchListsThePreparedRowsOfTheSiteAndOrgToday() throws Exception {
        final Container view = open("BIINV").getApplicationView();
        click(view, "Search");
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
