/*
 * Seeds ASSETDETAIL once for the class, then opens ASSETENQ, presses Search and checks which
 * record keys the list shows. Each unwanted seed row differs from the wanted ones in a single
 * field.
 */
package com.solrolin.app.assetenq;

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
 * The asset enquiry opened as the start opens it and searched: only the session org's asset rows
 * dated today (the preloaded date range) come.
 */
public class ASSETENQTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("assetenq");
        // Midnight of the current day in the JVM default zone; only row 4 carries the fixed 2001
        // date instead.
        final Timestamp today = Timestamp.valueOf(LocalDate.now().atStartOfDay());
        final Timestamp longAgo = Timestamp.valueOf("2001-01-15 00:00:00");
        Object[][] rows = {
            {1, "01", "A1", today},
            {2, "01", "A2", today},
            {3, "02", "A3", today},
            {4, "01", "A4", longAgo}};
        for (Object[] row : rows) {
            // Row values fill REC_KEY, ORG_ID, ASSET_ID and DOC_DATE in that order, while LOC_ID
            // and SRC_CODE are fixed for every row.
            execute("INSERT INTO ASSETDETAIL (REC_KEY, ORG_ID, LOC_ID, ASSET_ID, SRC_CODE, DOC_DATE) VALUES (?, ?, '01', ?, 'ASSETREGN', ?)", row);
        }
    }

    @Test
    public void searchListsTheAssetMovementsOfTheOrgToday() throws Exception {
        final Container view = open("ASSETENQ").getApplicationView();
        click(view, "Search");
        // Row 3 drops out for org 02 and row 4 for its 2001 date, leaving keys 1 and 2; comparing
        // TreeSets makes the list order irrelevant.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
