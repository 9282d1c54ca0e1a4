package com.solrolin.app.pickdoc;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static org.junit.Assert.assertEquals;

import com.bririren.persistence.utl.BusinessUtility;

import java.awt.Container;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The documents to pick opened as the start opens it, headless, searched with its preset criteria
 * (today's documents of the session's user): only those of the session's org come back, not
 * another org's, another user's or another day's.
 */
public class PICKDOCTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("pickdoc");
        final Timestamp today = new Timestamp(BusinessUtility.today().getTime());
        final Timestamp yesterday = new Timestamp(today.getTime() - 24L * 60 * 60 * 1000);
        // Rows 1 and 2 match though their app codes differ, so the search does not filter on the
        // app code. Row 3 is another org, row 4 another user and row 5 yesterday's.
        Object[][] rows = {{1, "DNN", "01", "ADMIN", today}, {2, "INVN", "01", "ADMIN", today}, {3, "DNN", "02", "ADMIN", today},
            {4, "DNN", "01", "OTHER", today}, {5, "DNN", "01", "ADMIN", yesterday}};
        for (Object[] row : rows) {
            execute("INSERT INTO PICKDOC (REC_KEY, APP_CODE, ORG_ID, USER_ID, DOC_DATE, LOC_ID, STATUS_FLG) VALUES (?, ?, ?, ?, ?, '01', 'A')", row);
        }
    }

    @Test
    public void searchListsTodaysDocumentsOfTheUserAndOrg() throws Exception {
        final Container view = open("PICKDOC").getApplicationView();
        click(view, "Search");
        // The comparison uses sets because this test does not fix the order of the rows.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
