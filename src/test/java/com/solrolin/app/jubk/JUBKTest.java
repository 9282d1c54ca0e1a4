/*
 * Seeds four JUBK rows for one period, then drives the JUBK screen headless. It types the period
 * and account into the screen's fields, clicks Search and reads the recKey column back. Rows 3 and
 * 4 differ from rows 1 and 2 only in account and site, so the expected keys test both filters at
 * once.
 */
package com.solrolin.app.jubk;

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
 * The journal book opened as the start opens it, headless: the prepared rows of the typed period
 * and account come back only for the session's site.
 */
public class JUBKTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("jubk");
        // Each row is key, account, site; row 3 fails the account filter and row 4 the site
        // filter, so the expected keys 1 and 2 hold only when the session's site is 1.
        Object[][] rows = {{1, "1001", 1}, {2, "1001", 1}, {3, "2001", 1}, {4, "1001", 2}};
        for (Object[] row : rows) {
            execute("INSERT INTO JUBK (REC_KEY, ACC_ID, SITE_NUM, YEAR_FROM, YEAR_TO, PERIOD_FROM, PERIOD_TO, ORG_ID, SRC_CODE) VALUES (?, ?, ?, '2026', '2026', '3', '3', '01', 'GLN')", row);
        }
    }

    @Test
    public void searchListsTheAccountRowsOfThePeriodAndSite() throws Exception {
        final Container view = open("JUBK").getApplicationView();
        type(view, "yearFrom", "2026");
        type(view, "yearTo", "2026");
        type(view, "periodFrom", "3");
        type(view, "periodTo", "3");
        type(view, "accId", "1001");
        click(view, "Search");
        // The keys are compared as sets so the order in which Search lists the rows does not
        // matter; the count passed to column equals the size of that set.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
