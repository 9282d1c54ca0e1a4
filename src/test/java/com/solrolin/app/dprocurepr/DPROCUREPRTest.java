/*
 * The class setup opens the database and starts the application server, then seeds preparations
 * and two brand rows. One test searches and selects a row to check the brand table; the other
 * posts a selected row and checks its status in the database.
 */
package com.solrolin.app.dprocurepr;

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
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The purchase requisition preparations enquiry opened as the start opens it, headless: the login location and user preloaded, a document number pattern typed, then Search lists the preparations (app code DPROCUREPRN) of the login org only, the selected one with its own brands; Post sets the selected one posted.
 */
public class DPROCUREPRTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("dprocurepr");
        // Both tests share this server and database, since both are set up once before any test
        // runs.
        startApplicationServer();
        // For org 01, location 01, app code DPROCUREPRN and pattern A%, the search keeps rows 1
        // and 6 only.
        Object[][] rows = {{1, "01", "01", "DPROCUREPRN", "A001"}, {2, "02", "01", "DPROCUREPRN", "A002"}, {3, "01", "02", "DPROCUREPRN", "A003"}, {4, "01", "01", "OTHERN", "A004"}, {5, "01", "01", "DPROCUREPRN", "B005"}, {6, "01", "01", "DPROCUREPRN", "A006"}};
        for (Object[] row : rows) {
            execute("INSERT INTO DATAPREPARE_MAS (REC_KEY, ORG_ID, LOC_ID, APP_CODE, DOC_ID, USER_ID) VALUES (?, ?, ?, ?, ?, 'ADMIN')", row);
        }
        execute("INSERT INTO DATAPREPARE_BRAND (REC_KEY, MAS_REC_KEY, BRAND_ID) VALUES (11, 1, 'B1')");
        // Each brand row points at one master, so selecting A006 should list only B6's row, whose
        // MAS_REC_KEY is 6.
        execute("INSERT INTO DATAPREPARE_BRAND (REC_KEY, MAS_REC_KEY, BRAND_ID) VALUES (16, 6, 'B6')");
    }

    @Test
    public void searchListsThePreparationsOfTheOrgAndLocation() throws Exception {
        final Container view = open("DPROCUREPR").getApplicationView();
        type(view, "docId", "A%");
        click(view, "Search");
        assertEquals(new TreeSet<String>(Arrays.asList("A001", "A006")), new TreeSet<String>(column(view, "docId", 2)));
        select(view, "docId", "A006");
        assertEquals(Arrays.asList("6"), column(view, "masRecKey", 1));
    }

    @Test
    public void postSetsTheSelectedPreparationPosted() throws Exception {
        // This update is made in the test, not in the setup, so it stays in the shared database
        // for any test that runs later.
        execute("UPDATE DATAPREPARE_MAS SET STATUS_FLG = 'A' WHERE REC_KEY = 6");
        final Container view = open("DPROCUREPR").getApplicationView();
        // Typing the full number instead of A% narrows the list to A006 alone, as the next
        // assertion checks.
        type(view, "docId", "A006");
        click(view, "Search");
        assertEquals(Arrays.asList("A006"), column(view, "docId", 1));
        select(view, "docId", "A006");
        click(view, "Post");
        // Post must move row 6 from status A to E.
        assertEquals(Arrays.asList(Arrays.asList("E")), query("SELECT STATUS_FLG FROM DATAPREPARE_MAS WHERE REC_KEY = 6"));
    }
}
