/*
 * Seeds procurement items and procurement log rows once for the class and starts the application
 * server. It then checks the MYPROCUREMENTRAW view's pattern search and its Purge against the
 * PROCURE_LOG table.
 */
package com.solrolin.app.myprocurementraw;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;
import java.util.Collections;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The raw procurement enquiry opened as the start opens it: Search lists the items of the typed
 * pattern in the session's org only; Purge removes the quantities the user confirmed in the org.
 */
public class MYPROCUREMENTRAWTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("myprocurementraw");
        startApplicationServer();
        // Columns are REC_KEY, STK_ID, ORG_ID: A% matches A1, A2 and A3, and A3 is in org 02, so
        // A1 and A2 remain.
        Object[][] rows = {{1, "A1", "01"}, {2, "A2", "01"}, {3, "B1", "01"}, {4, "A3", "02"}};
        for (Object[] row : rows) {
            execute("INSERT INTO PROCUREMENT (REC_KEY, STK_ID, ORG_ID, SUPP_ID) VALUES (?, ?, ?, 'S1')", row);
        }
        // Columns are REC_KEY, USER_ID, ORG_ID: only log 11 both belongs to ADMIN and is in org
        // 01; 12 belongs to another user and 13 is in org 02.
        Object[][] logs = {{11, "ADMIN", "01"}, {12, "OTHER", "01"}, {13, "ADMIN", "02"}};
        for (Object[] log : logs) {
            execute("INSERT INTO PROCURE_LOG (REC_KEY, USER_ID, ORG_ID, STK_ID, CONFIRM_REP_QTY) VALUES (?, ?, ?, 'A1', 5)", log);
        }
    }

    @Test
    public void searchListsTheItemsOfThePatternInTheOrg() throws Exception {
        final Container view = open("MYPROCUREMENTRAW").getApplicationView();
        type(view, "stkId", "A%");
        click(view, "Search");
        assertEquals(new TreeSet<String>(Arrays.asList("A1", "A2")), new TreeSet<String>(column(view, "stkId", 2)));
    }

    @Test
    public void purgeRemovesTheQuantitiesTheUserConfirmedInTheOrg() throws Exception {
        final Container view = open("MYPROCUREMENTRAW").getApplicationView();
        click(view, "Purge");
        // Rather than checking once right after the click, the test polls the table every 100 ms,
        // for about five seconds at most, until log 11 is gone.
        for (int i = 0; i < 50 && query("SELECT 1 FROM PROCURE_LOG WHERE REC_KEY = 11").size() != 0; i++) {
            Thread.sleep(100);
        }
        // Logs 12 and 13, of another user and another org, must survive the purge.
        assertEquals(Arrays.asList(Collections.singletonList("12"), Collections.singletonList("13")), query("SELECT REC_KEY FROM PROCURE_LOG ORDER BY REC_KEY"));
    }
}
