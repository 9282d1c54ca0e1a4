package com.solrolin.app.pinvbschinglog;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.select;
import static org.junit.Assert.assertEquals;

import com.bririren.persistence.utl.BusinessUtility;

import java.awt.Container;
import java.sql.Timestamp;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The log of the documents that PINVBSCHINGLOG generated, opened as the start opens it, headless, searched
 * with its preset criteria (generated today in the session's org): only the logs of this
 * application come back, not another application's, org's or day's, and the selected log shows its
 * own lines.
 */
public class PINVBSCHINGLOGTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("pinvbschinglog");
        // Yesterday is exactly 24 hours before today's time, so it is a different business day.
        final Timestamp today = new Timestamp(BusinessUtility.today().getTime());
        final Timestamp yesterday = new Timestamp(today.getTime() - 24L * 60 * 60 * 1000);
        // Only rows 1 and 2 match the preset criteria. Row 3 is org 02, row 4 another
        // application's log and row 5 yesterday's.
        Object[][] rows = {{1, "PINVBSCHINGLOG", "01", today}, {2, "PINVBSCHINGLOG", "01", today}, {3, "PINVBSCHINGLOG", "02", today},
            {4, "OTHERLOG", "01", today}, {5, "PINVBSCHINGLOG", "01", yesterday}};
        for (Object[] row : rows) {
            execute("INSERT INTO GENDOCMAS (REC_KEY, APP_CODE, ORG_ID, GEN_DATE, LOC_ID, USER_ID) VALUES (?, ?, ?, ?, '01', 'ADMIN')", row);
        }
        // Log 2 holds lines S1 and S2 and log 1 holds S3, so the lines shown tell which log is
        // selected.
        Object[][] lines = {{11, 2, "S1"}, {12, 2, "S2"}, {13, 1, "S3"}};
        for (Object[] line : lines) {
            execute("INSERT INTO GENDOCLINE (REC_KEY, MAS_REC_KEY, STORE_ID1) VALUES (?, ?, ?)", line);
        }
    }

    @Test
    public void searchListsTodaysLogsOfTheApplicationAndOrg() throws Exception {
        final Container view = open("PINVBSCHINGLOG").getApplicationView();
        click(view, "Search");
        // The expected order is 2 before 1, so selecting row 0 below picks log 2 and its lines S1
        // and S2.
        assertEquals(Arrays.asList("2", "1"), column(view, "recKey", 2));
        select(view, "appCode", 0);
        assertEquals(Arrays.asList("S1", "S2"), column(view, "storeId1", 2));
    }
}
