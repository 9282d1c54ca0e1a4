/*
 * Seeds card activity rows and starts the application server once for the class, then drives the
 * enquiry's view. One test checks which documents Search lists. The other selects a listed
 * document, posts it and reads its status back from the table. Both tests share the database, and
 * the second one changes row 6, which the first one also lists.
 */
package com.solrolin.app.cardcancel;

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
 * The card cancellation enquiry opened as the start opens it, headless: the login location preloaded, a document number pattern typed, then Search lists the card cancellations (app code CARDCANCELN) of the login org only; Post sets the selected one posted.
 */
public class CARDCANCELTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("cardcancel");
        startApplicationServer();
        // Of the six rows only 1 and 6 pass every filter: row 2 is org 02, row 3 is location 02,
        // row 5 fails the A% pattern and row 4 has app code OTHER.
        Object[][] rows = {{1, "01", "01", "A001", "CARDCANCELN"}, {2, "02", "01", "A002", "CARDCANCELN"}, {3, "01", "02", "A003", "CARDCANCELN"}, {5, "01", "01", "B005", "CARDCANCELN"}, {6, "01", "01", "A006", "CARDCANCELN"}, {4, "01", "01", "A004", "OTHER"}};
        for (Object[] row : rows) {
            execute("INSERT INTO CARDACTMAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID, APP_CODE) VALUES (?, ?, ?, ?, ?)", row);
        }
    }

    @Test
    public void searchListsTheDocumentsOfTheOrgAndLocation() throws Exception {
        final Container view = open("CARDCANCEL").getApplicationView();
        type(view, "docId", "A%");
        click(view, "Search");
        assertEquals(new TreeSet<String>(Arrays.asList("A001", "A006")), new TreeSet<String>(column(view, "docId", 2)));
    }

    @Test
    public void postSetsTheSelectedCancellationPosted() throws Exception {
        // Row 6 is set to status A first, so the final check sees Post move it to E rather than a
        // value left over from the insert.
        execute("UPDATE CARDACTMAS SET STATUS_FLG = 'A' WHERE REC_KEY = 6");
        final Container view = open("CARDCANCEL").getApplicationView();
        type(view, "docId", "A006");
        click(view, "Search");
        assertEquals(Arrays.asList("A006"), column(view, "docId", 1));
        // Select needs the document to be in the list, hence the single-row assertion just before
        // it.
        select(view, "docId", "A006");
        click(view, "Post");
        assertEquals(Arrays.asList(Arrays.asList("E")), query("SELECT STATUS_FLG FROM CARDACTMAS WHERE REC_KEY = 6"));
    }
}
