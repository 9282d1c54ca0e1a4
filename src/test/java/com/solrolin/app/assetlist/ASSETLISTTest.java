/*
 * Seeds TMP_ASSET once for the class, then opens ASSETLIST, presses Search and checks which record
 * keys are listed. Each rejected row breaks exactly one of site, org or date.
 */
package com.solrolin.app.assetlist;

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
 * The asset list opened as the start opens it and searched: only the prepared asset rows of the
 * session's site and org as at today (the preloaded date) come.
 */
public class ASSETLISTTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("assetlist");
        // Midnight of the current day in the JVM default zone, set against row 5's fixed 2001
        // date.
        final Timestamp today = Timestamp.valueOf(LocalDate.now().atStartOfDay());
        final Timestamp longAgo = Timestamp.valueOf("2001-01-15 00:00:00");
        Object[][] rows = {
            {1, 1, "01", "A1", today},
            {2, 1, "01", "A2", today},
            {3, 1, "02", "A3", today},
            {4, 2, "01", "A4", today},
            {5, 1, "01", "A5", longAgo}};
        for (Object[] row : rows) {
            // Row values fill REC_KEY, SITE_NUM, ORG_ID, ASSET_ID and ASAT in that order.
            execute("INSERT INTO TMP_ASSET (REC_KEY, SITE_NUM, ORG_ID, ASSET_ID, ASAT) VALUES (?, ?, ?, ?, ?)", row);
        }
    }

    @Test
    public void searchListsTheAssetsOfTheSiteAndOrgAsAtToday() throws Exception {
        final Container view = open("ASSETLIST").getApplicationView();
        click(view, "Search");
        // Row 3 drops out for org 02, row 4 for site 2 and row 5 for its date, so keys 1 and 2
        // remain; the TreeSets ignore list order.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
