/*
 * Drives the stock price change enquiry headless against rows preloaded once per class into one
 * shared database. Search must list only keys 1 and 2, the rows with application STKPRICECHGN, org
 * 01 and location 01; rows 3, 4 and 5 each differ from them in just one of those. Post, run
 * through the application server on a row chosen from the search, must turn that row's status from
 * A to E.
 */
package com.solrolin.app.stkpricechg;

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
 * The stock price change enquiry opened as the start opens it, headless: Search over the preloaded
 * user and location lists the price changes of this application and the session's org.
 */
public class STKPRICECHGTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("stkpricechg");
        // key, application, org, location, document
        Object[][] rows = {{1, "STKPRICECHGN", "01", "01", "D1"}, {2, "STKPRICECHGN", "01", "01", "D2"}, {3, "STKPRICECHGN", "02", "01", "D3"}, {4, "OTHER", "01", "01", "D4"}, {5, "STKPRICECHGN", "01", "02", "D5"}};
        for (Object[] row : rows) {
            execute("INSERT INTO PRICECHGMAS (REC_KEY, APP_CODE, ORG_ID, LOC_ID, USER_ID, DOC_ID) VALUES (?, ?, ?, ?, 'ADMIN', ?)", row);
        }
    }

    @Test
    public void searchListsTheRowsOfTheCriteriaAndOrg() throws Exception {
        final Container view = open("STKPRICECHG").getApplicationView();
        click(view, "Search");
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }

    @Test
    public void postSetsThePostedStatusOfTheChosenDocument() throws Exception {
        // The server is started inside this test; the search test runs its Search without this
        // call. Status A is set on key 2 before the enquiry opens.
        startApplicationServer();
        execute("UPDATE PRICECHGMAS SET STATUS_FLG = 'A' WHERE REC_KEY = 2");
        final Container view = open("STKPRICECHG").getApplicationView();
        click(view, "Search");
        // Its result is dropped. The call sits between Search and select, and in the search test
        // the same call yields keys 1 and 2.
        column(view, "recKey", 2);
        select(view, "recKey", "2");
        click(view, "Post");
        assertEquals(Collections.singletonList(Collections.singletonList("E")), query("SELECT STATUS_FLG FROM PRICECHGMAS WHERE REC_KEY = 2"));
    }
}
