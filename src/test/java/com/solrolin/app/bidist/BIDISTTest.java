/*
 * Seeds BIDIST_VIEW with five rows and checks that a plain Search on BIDIST, with nothing typed,
 * lists keys 1, 2 and 4. The filtering comes entirely from the screen's preloaded criteria, so
 * each seeded row differs from the kept ones in one column.
 */
package com.solrolin.app.bidist;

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
 * The distribution analysis opened as the start opens it and searched: only the session org's rows
 * dated today, kit or not (the preloaded criteria), come.
 */
public class BIDISTTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("bidist");
        // Midnight of the current day, the date the screen preloads. A run that crosses midnight
        // between seeding and searching would see the date move.
        final Timestamp today = Timestamp.valueOf(LocalDate.now().atStartOfDay());
        final Timestamp longAgo = Timestamp.valueOf("2001-01-15 00:00:00");
        // Each row is {REC_KEY, ORG_ID, KIT_FLG, DOC_DATE}. Key 3 differs only in org and key 5
        // only in date. Key 4 differs in KIT_FLG yet is expected, which shows that kit rows stay
        // in.
        Object[][] rows = {
            {1, "01", "N", today},
            {2, "01", "N", today},
            {3, "02", "N", today},
            {4, "01", "Y", today},
            {5, "01", "N", longAgo}};
        for (Object[] row : rows) {
            execute("INSERT INTO BIDIST_VIEW (REC_KEY, ORG_ID, LOC_ID, KIT_FLG, DOC_DATE) VALUES (?, ?, '01', ?, ?)", row);
        }
    }

    @Test
    public void searchListsTheDistributionRowsOfTheOrgToday() throws Exception {
        final Container view = open("BIDIST").getApplicationView();
        click(view, "Search");
        // Both sides are turned into TreeSets, so row order is ignored.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2", "4")), new TreeSet<String>(column(view, "recKey", 3)));
    }
}
