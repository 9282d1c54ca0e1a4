/*
 * Seeds three summary rows on two sites and checks that Search lists only the keys of one site.
 */
package com.solrolin.app.storevalsum;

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
 * The store value summary opened as the start opens it, headless: Search lists the prepared rows of
 * the session's site only.
 */
public class STOREVALSUMTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("storevalsum");
        // Keys 1 and 2 are on site 1 and key 3 on site 2. All three share org 01 and S1 appears on
        // both sites, so only a site filter yields {1, 2}.
        Object[][] rows = {{1, 1, "S1"}, {2, 1, "S2"}, {3, 2, "S1"}};
        for (Object[] row : rows) {
            execute("INSERT INTO TEMP_INV_SUMP3 (REC_KEY, SITE_NUM, STK_ID, ORG_ID) VALUES (?, ?, ?, '01')", row);
        }
    }

    @Test
    public void searchListsThePreparedRowsOfTheSite() throws Exception {
        final Container view = open("STOREVALSUM").getApplicationView();
        click(view, "Search");
        // The sets make the check ignore the order of the rows.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
