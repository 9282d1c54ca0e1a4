/*
 * Seeds four AROVERDUE items once, then opens AROVERDUE and runs Search with nothing typed,
 * checking the record keys in the grid. Each seeded row gives REC_KEY, ORG_ID, DOC_ID, DUE_DATE
 * and DOC_DATE in that order, with location 01 and status E fixed.
 */
package com.solrolin.app.aroverdue;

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
 * The AR overdue enquiry opened as the start opens it and searched: only the session org's items
 * due on or before today (the preloaded due date) come.
 */
public class AROVERDUETest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("aroverdue");
        final Timestamp today = Timestamp.valueOf(LocalDate.now().atStartOfDay());
        final Timestamp longAgo = Timestamp.valueOf("2001-01-15 00:00:00");
        // This due date lies far in the future, so row 4 is in org 01 yet not yet due.
        final Timestamp farAhead = Timestamp.valueOf("2099-01-15 00:00:00");
        Object[][] rows = {
            {1, "01", "I1", longAgo, longAgo},
            {2, "01", "I2", today, longAgo},
            {3, "02", "I3", longAgo, longAgo},
            {4, "01", "I4", farAhead, longAgo}};
        for (Object[] row : rows) {
            execute("INSERT INTO AROVERDUE (REC_KEY, ORG_ID, LOC_ID, DOC_ID, STATUS_FLG, DUE_DATE, DOC_DATE) VALUES (?, ?, '01', ?, 'E', ?, ?)", row);
        }
    }

    @Test
    public void searchListsTheOverdueItemsOfTheOrg() throws Exception {
        final Container view = open("AROVERDUE").getApplicationView();
        click(view, "Search");
        // Row 1 is due long ago and row 2 is due today, both in org 01. Row 3 is org 02 and row 4
        // is due in 2099, so only keys 1 and 2 come back.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
