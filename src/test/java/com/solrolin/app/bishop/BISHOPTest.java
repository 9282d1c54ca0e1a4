/*
 * Seeds five POSMAS headers, each with one POSLINE, and checks that a Search on BISHOP, with
 * nothing typed, returns keys 1 and 2. The preloaded org, status E and today's date exclude keys
 * 3, 4 and 5, one criterion each.
 */
package com.solrolin.app.bishop;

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
 * The shop sales analysis opened as the start opens it and searched: only the session org's rows of
 * status E dated today (the preloaded criteria) come.
 */
public class BISHOPTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("bishop");
        final Timestamp today = Timestamp.valueOf(LocalDate.now().atStartOfDay());
        final Timestamp longAgo = Timestamp.valueOf("2001-01-15 00:00:00");
        // Each row is {REC_KEY, ORG_ID, STATUS_FLG, DOC_DATE}. Key 3 is org 02, key 4 is dated
        // long ago and key 5 has status A.
        Object[][] rows = {
            {1, "01", "E", today},
            {2, "01", "E", today},
            {3, "02", "E", today},
            {4, "01", "E", longAgo},
            {5, "01", "A", today}};
        for (Object[] row : rows) {
            execute("INSERT INTO POSMAS (REC_KEY, ORG_ID, LOC_ID, STATUS_FLG, DOC_DATE) VALUES (?, ?, '01', ?, ?)", row);
            // The line takes its header's key both as its own REC_KEY and as MAS_REC_KEY, so every
            // header has exactly one line pointing at it.
            execute("INSERT INTO POSLINE (REC_KEY, MAS_REC_KEY) VALUES (?, ?)", row[0], row[0]);
        }
    }

    @Test
    public void searchListsTheRowsOfTheOrgToday() throws Exception {
        final Container view = open("BISHOP").getApplicationView();
        click(view, "Search");
        // Compared as sets, ignoring listing order.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
