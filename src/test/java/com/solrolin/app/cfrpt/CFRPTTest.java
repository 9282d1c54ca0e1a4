/*
 * Seeds three cash flow report rows over two sites, opens the report's view, clicks Search without
 * typing anything and checks which record keys come back.
 */
package com.solrolin.app.cfrpt;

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
 * The cash flow report opened as the start opens it, headless: Search lists the prepared rows of the login site only.
 */
public class CFRPTTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("cfrpt");
        // Rows 1 and 3 are site 1 and row 2 is site 2, so the expected keys 1 and 3 hold only if
        // the login site is 1. Every row has the same CF_TYPE of A.
        Object[][] rows = {{1, 1}, {2, 2}, {3, 1}};
        for (Object[] row : rows) {
            execute("INSERT INTO CFRPT (REC_KEY, SITE_NUM, CF_TYPE) VALUES (?, ?, 'A')", row);
        }
    }

    @Test
    public void searchListsThePreparedRowsOfTheSite() throws Exception {
        final Container view = open("CFRPT").getApplicationView();
        click(view, "Search");
        // Comparing TreeSets makes the check ignore row order.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "3")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
