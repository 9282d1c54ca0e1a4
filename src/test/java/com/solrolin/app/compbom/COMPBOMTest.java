/*
 * Checks the BOM comparison report search against four BOMCOMP rows. After FG1 and FG2 are typed
 * as the two root stocks and Search is clicked, only rows of report type A for that pair should be
 * listed. The report type is never typed, so the test depends on A already being set when the view
 * opens.
 */
package com.solrolin.app.compbom;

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
 * The BOM comparison report opened as the start opens it, headless: report type A preloaded, the two root stocks typed, then Search.
 */
public class COMPBOMTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("compbom");
        // Each row is REC_KEY, ROOT_STK_ID1, ROOT_STK_ID2, RPT_TYPE. Row 2 differs by its second
        // stock (FG3) and row 3 by type B, leaving rows 1 and 4.
        Object[][] rows = {{1, "FG1", "FG2", "A"}, {2, "FG1", "FG3", "A"}, {3, "FG1", "FG2", "B"}, {4, "FG1", "FG2", "A"}};
        for (Object[] row : rows) {
            execute("INSERT INTO BOMCOMP (REC_KEY, ROOT_STK_ID1, ROOT_STK_ID2, RPT_TYPE) VALUES (?, ?, ?, ?)", row);
        }
    }

    @Test
    public void searchListsTheRowsOfTheTypeAndRootStocks() throws Exception {
        final Container view = open("COMPBOM").getApplicationView();
        type(view, "rootStkId1", "FG1");
        type(view, "rootStkId2", "FG2");
        click(view, "Search");
        // recKeys are compared as sets, so the listed order does not count.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "4")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
