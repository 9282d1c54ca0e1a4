/*
 * Inserts four cost rows once for the class, then checks that searching the report with today's
 * date preloaded and FG1 typed lists exactly the matching record keys.
 */
package com.solrolin.app.dirtmatcost;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.sql.Timestamp;
import com.bririren.persistence.utl.BusinessUtility;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The direct material cost report opened as the start opens it, headless: today preloaded, a finished good typed, then Search.
 */
public class DIRTMATCOSTTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("dirtmatcost");
        final Timestamp today = new Timestamp(BusinessUtility.today().getTime());
        // One day is 86,400,000 ms, so row 3 is dated the day before the preloaded date.
        final Timestamp yesterday = new Timestamp(today.getTime() - 24L * 60 * 60 * 1000);
        // Only rows 1 and 4 are both FG1 and today: row 2 is FG2 and row 3 is yesterday.
        Object[][] rows = {{1, "FG1", today}, {2, "FG2", today}, {3, "FG1", yesterday}, {4, "FG1", today}};
        for (Object[] row : rows) {
            execute("INSERT INTO DIRTMATCOST (REC_KEY, FG_STK_ID, DOC_DATE, WO_DOC_ID) VALUES (?, ?, ?, 'WO1')", row);
        }
    }

    @Test
    public void searchListsTheRowsOfTheDayAndFinishedGood() throws Exception {
        final Container view = open("DIRTMATCOST").getApplicationView();
        type(view, "fgStkId", "FG1");
        click(view, "Search");
        // Both sides become TreeSets, so the order the rows come back in does not matter, only
        // which keys they are.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "4")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
