/*
 * Seeds three INVSHRINKAGE rows once and checks that Search, with no criteria typed, lists only
 * rows 1 and 2.
 */
package com.solrolin.app.invshrinkage;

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
 * The stock-take shrinkage report opened as the start opens it, headless: Search lists the
 * prepared rows of the session's site only.
 */
public class INVSHRINKAGETest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("invshrinkage");
        // Each pair is REC_KEY and SITE_NUM. Rows 1 and 2 are on site 1 and row 3 on site 2, which
        // the search must leave out.
        Object[][] rows = {{1, 1}, {2, 1}, {3, 2}};
        for (Object[] row : rows) {
            // Take and item are the same for every row, so only the site separates them.
            execute("INSERT INTO INVSHRINKAGE (REC_KEY, SITE_NUM, TAKE_ID, STK_ID) VALUES (?, ?, 'T1', 'ITEM1')", row);
        }
    }

    @Test
    public void searchListsThePreparedRowsOfTheSite() throws Exception {
        final Container view = open("INVSHRINKAGE").getApplicationView();
        click(view, "Search");
        // Keys are compared as text in sets, so the order rows are listed in does not matter.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
