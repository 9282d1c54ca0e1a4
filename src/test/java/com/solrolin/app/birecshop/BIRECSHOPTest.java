/*
 * Seeds five BIPOSMAS rows and checks that a Search on BIRECSHOP, with nothing typed, returns keys
 * 1 and 2. The preloaded org, status E and today's date exclude the rest, and each excluded row
 * fails exactly one of them.
 */
package com.solrolin.app.birecshop;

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
 * The shop receipt analysis opened as the start opens it and searched: only the session org's rows
 * of status E dated today (the preloaded criteria) come.
 */
public class BIRECSHOPTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("birecshop");
        // Midnight of the current day, matching the preloaded date; the longAgo value lies outside
        // it.
        final Timestamp today = Timestamp.valueOf(LocalDate.now().atStartOfDay());
        final Timestamp longAgo = Timestamp.valueOf("2001-01-15 00:00:00");
        // Each row is {REC_KEY, ORG_ID, DOC_ID, STATUS_FLG, DOC_DATE}. Key 3 is org 02, key 4 is
        // dated long ago and key 5 has status A.
        Object[][] rows = {
            {1, "01", "P1", "E", today},
            {2, "01", "P2", "E", today},
            {3, "02", "P3", "E", today},
            {4, "01", "P4", "E", longAgo},
            {5, "01", "P5", "A", today}};
        for (Object[] row : rows) {
            execute("INSERT INTO BIPOSMAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID, STATUS_FLG, DOC_DATE) VALUES (?, ?, '01', ?, ?, ?)", row);
        }
    }

    @Test
    public void searchListsTheRowsOfTheOrgToday() throws Exception {
        final Container view = open("BIRECSHOP").getApplicationView();
        click(view, "Search");
        // Both sides become TreeSets, so only membership is compared.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
