/*
 * Seeds five BIINVS rows, types store S1 into the BIINVS screen and searches. Only keys 1 and 2
 * should appear: the typed store, the session's site and today's preloaded date together filter
 * out the rest.
 */
package com.solrolin.app.biinvs;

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
 * The stock movement summary opened as the start opens it, searched for a store: only the prepared
 * rows of the session's site dated today (the preloaded range) in that store come.
 */
public class BIINVSTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("biinvs");
        // Start of the current day, which matches the preloaded range. The longAgo value is well
        // outside it.
        final Timestamp today = Timestamp.valueOf(LocalDate.now().atStartOfDay());
        final Timestamp longAgo = Timestamp.valueOf("2001-01-15 00:00:00");
        // Each row is {REC_KEY, SITE_NUM, STORE_ID, DOC_DATE}. Key 3 is site 2, key 4 is store S2
        // and key 5 is dated long ago, so each fails one filter while meeting the others.
        Object[][] rows = {
            {1, 1, "S1", today},
            {2, 1, "S1", today},
            {3, 2, "S1", today},
            {4, 1, "S2", today},
            {5, 1, "S1", longAgo}};
        for (Object[] row : rows) {
            execute("INSERT INTO BIINVS (REC_KEY, SITE_NUM, STORE_ID, STK_ID, DOC_DATE) VALUES (?, ?, ?, 'K1', ?)", row);
        }
    }

    @Test
    public void searchListsThePreparedRowsOfTheSiteToday() throws Exception {
        final Container view = open("BIINVS").getApplicationView();
        // The only criterion typed in. Row 4 differs from rows 1 and 2 in store alone.
        type(view, "storeId", "S1");
        click(view, "Search");
        // Set comparison, so listing order is not checked.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
