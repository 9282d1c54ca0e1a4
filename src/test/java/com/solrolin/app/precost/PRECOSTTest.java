/*
 * Seeds five PRECOST_MAS rows of status A once. Two tests then drive the PRECOST enquiry, each
 * narrowed to PC%: one searches and one posts. The post test starts the application server itself
 * and writes to row 2, a row the search test also expects to list, so the two tests share that
 * row.
 */
package com.solrolin.app.precost;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.select;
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
 * The pre-costing enquiry opened as the start opens it, headless, searched by document number:
 * only the documents of the org at the home location come back.
 */
public class PRECOSTTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("precost");
        Object[][] rows = {{1, "01", "01", "PC001"}, {2, "01", "01", "PC002"}, {3, "02", "01", "PC003"}, {4, "01", "02", "PC004"}, {5, "01", "01", "XX005"}};
        for (Object[] row : rows) {
            // Each row binds REC_KEY, ORG_ID, LOC_ID and DOC_ID in that order.
            execute("INSERT INTO PRECOST_MAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID, STATUS_FLG) VALUES (?, ?, ?, ?, 'A')", row);
        }
    }

    @Test
    public void searchListsTheDocumentsOfTheOrgAndLocation() throws Exception {
        final Container view = open("PRECOST").getApplicationView();
        type(view, "docId", "PC%");
        click(view, "Search");
        // Row 3 is in org 02, row 4 at location 02 and row 5 misses PC%, leaving 1 and 2 in any
        // order.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }

    @Test
    public void postOfTheSelectedDocumentSetsItsStatus() throws Exception {
        // Only this test starts the application server, and it does so before its view opens.
        startApplicationServer();
        final Container view = open("PRECOST").getApplicationView();
        type(view, "docId", "PC%");
        click(view, "Search");
        // The read's result is discarded; it comes before select picks the row whose recKey is 2.
        column(view, "recKey", 2);
        select(view, "recKey", "2");
        click(view, "Post");
        // Post changes row 2's seeded status A to E.
        assertEquals(Collections.singletonList(Collections.singletonList("E")), query("SELECT STATUS_FLG FROM PRECOST_MAS WHERE REC_KEY = 2"));
    }
}
