/*
 * Seeds four GENDOCMAS rows dated today, opens MATLOG headless and clicks Search with nothing
 * typed, then compares the listed record keys as a set.
 */
package com.solrolin.app.matlog;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.sql.Date;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The material generation log opened as the start opens it, headless: Search lists today's logs of
 * MATLOG in the session's org, not those of another application or org.
 */
public class MATLOGTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("matlog");
        // Today's date keeps every row inside the date range the search is expected to apply by
        // default.
        final Date today = Date.valueOf(LocalDate.now());
        // Each row is key, application code, org; row 3 belongs to PDLYLOG and row 4 to org 02, so
        // keys 1 and 2 remain when the session's org is 01.
        Object[][] rows = {{1, "MATLOG", "01"}, {2, "MATLOG", "01"}, {3, "PDLYLOG", "01"}, {4, "MATLOG", "02"}};
        for (Object[] row : rows) {
            execute("INSERT INTO GENDOCMAS (REC_KEY, APP_CODE, ORG_ID, LOC_ID, USER_ID, GEN_DATE) VALUES (?, ?, ?, '01', 'ADMIN', ?)", row[0], row[1], row[2], today);
        }
    }

    @Test
    public void searchListsTheLogsOfMatlogInTheOrg() throws Exception {
        final Container view = open("MATLOG").getApplicationView();
        click(view, "Search");
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
