package com.solrolin.app.purana;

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
 * The purchase analysis opened as the start opens it, headless, searched with its criteria as preloaded:
 * the prepared report rows of this site come back, not those of another site.
 */
public class PURANATest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("purana");
        // Rows 1 and 2 are of site 1, the site searched. Row 3 of site 2 must stay out.
        Object[][] rows = {{1, 1}, {2, 1}, {3, 2}};
        for (Object[] row : rows) {
            execute("INSERT INTO PURANA (REC_KEY, SITE_NUM, ORG_ID) VALUES (?, ?, '01')", row);
        }
    }

    @Test
    public void searchListsTheReportRowsOfTheSite() throws Exception {
        final Container view = open("PURANA").getApplicationView();
        click(view, "Search");
        // Compared as sets, as the order the rows come back in is not part of the check.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
