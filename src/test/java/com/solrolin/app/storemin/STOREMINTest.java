/*
 * Seeds preparation rows and checks that Search keeps only the rows of this application, org and
 * location. It then checks that Post changes the status of a chosen document through the
 * application server, which that test starts itself before waiting for the search column and
 * selecting a row.
 */
package com.solrolin.app.storemin;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;
import java.util.Collections;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The stock minimum preparation list opened as the start opens it, headless: Search over the
 * preloaded user and location lists the preparations of this application and the session's org.
 */
public class STOREMINTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("storemin");
        // key, application, org, location, document
        Object[][] rows = {{1, "STOREMINN", "01", "01", "D1"}, {2, "STOREMINN", "01", "01", "D2"}, {3, "STOREMINN", "02", "01", "D3"}, {4, "WHINSCHINGN", "01", "01", "D4"}, {5, "STOREMINN", "01", "02", "D5"}};
        for (Object[] row : rows) {
            execute("INSERT INTO DATAPREPARE_MAS (REC_KEY, APP_CODE, ORG_ID, LOC_ID, USER_ID, DOC_ID) VALUES (?, ?, ?, ?, 'ADMIN', ?)", row);
        }
    }

    @Test
    public void searchListsTheRowsOfTheCriteriaAndOrg() throws Exception {
        final Container view = open("STOREMIN").getApplicationView();
        click(view, "Search");
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }

    @Test
    public void postSetsThePostedStatusOfTheChosenDocument() throws Exception {
        startApplicationServer();
        // Row 2 is set to status A before the screen opens, and Post is expected to turn it to E.
        execute("UPDATE DATAPREPARE_MAS SET STATUS_FLG = 'A' WHERE REC_KEY = 2");
        final Container view = open("STOREMIN").getApplicationView();
        click(view, "Search");
        // Its result is dropped. The call comes before select, so the row is chosen only after the
        // column has been read.
        column(view, "recKey", 2);
        select(view, "recKey", "2");
        click(view, "Post");
        assertEquals(Collections.singletonList(Collections.singletonList("E")), query("SELECT STATUS_FLG FROM DATAPREPARE_MAS WHERE REC_KEY = 2"));
    }
}
