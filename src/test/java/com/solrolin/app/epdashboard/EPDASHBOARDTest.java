/*
 * Checks that the EPDASHBOARD list filters by subject, with two EP_DASHBOARD rows seeded once for
 * the class and 'Stock' typed into subject before Search.
 */
package com.solrolin.app.epdashboard;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The dashboard list searched by subject: only its rows come back.
 */
public class EPDASHBOARDTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("epdashboard");
        execute("INSERT INTO EP_DASHBOARD (REC_KEY, SUBJECT) VALUES (1, 'Sales')");
        execute("INSERT INTO EP_DASHBOARD (REC_KEY, SUBJECT) VALUES (2, 'Stock')");
    }

    @Test
    public void searchListsTheMatchingRows() throws Exception {
        final Container view = open("EPDASHBOARD").getApplicationView();
        type(view, "subject", "Stock");
        click(view, "Search");
        // Row 2 is the only 'Stock' row, so the column holds just '2'; row 1, 'Sales', must be
        // left out.
        assertEquals(Arrays.asList("2"), column(view, "recKey", 1));
    }
}
