package com.solrolin.app.posstktakelog;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The POS stock take log opened as the start opens it, headless, searched on the preloaded
 * criteria: only today's logs of the org and of the shop at the home location come back.
 */
public class POSSTKTAKELOGTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("posstktakelog");
        // Shop S1 is in org 01 at location 01.
        execute("INSERT INTO POS_SHOP_MAS (REC_KEY, SHOP_ID, LOC_ID, ORG_ID) VALUES (1, 'S1', '01', '01')");
        // Each row is REC_KEY, SHOP_ID and ORG_ID. Row 3 is another shop and row 4 another org.
        // Row 5 below is two days old, so only 1 and 2 match.
        Object[][] rows = {{1, "S1", "01"}, {2, "S1", "01"}, {3, "S2", "01"}, {4, "S1", "02"}};
        for (Object[] row : rows) {
            execute("INSERT INTO POS_STKTAKE_LOG_VIEW (REC_KEY, SHOP_ID, ORG_ID, LOC_ID, POS_NO, CREATE_DATE) VALUES (?, ?, ?, '01', 'P1', CURRENT_DATE)", row);
        }
        execute("INSERT INTO POS_STKTAKE_LOG_VIEW (REC_KEY, SHOP_ID, ORG_ID, LOC_ID, POS_NO, CREATE_DATE) VALUES (5, 'S1', '01', '01', 'P1', CURRENT_DATE - 2)");
    }

    @Test
    public void searchListsTodaysLogsOfTheShopAndOrg() throws Exception {
        final Container view = open("POSSTKTAKELOG").getApplicationView();
        click(view, "Search");
        // Compared as sets, so row order does not matter.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
