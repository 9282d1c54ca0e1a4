/*
 * Drives the SAMPLET enquiry headless against a database seeded once for the class. One test types
 * a customer and checks which seeded heads Search lists. The other answers the Copy From pick
 * dialog from a second thread, then reads the new transfer back with SQL. The dialog steps must be
 * registered before the menu click that opens the dialog, and a failure on that thread comes back
 * through a shared one-slot array and is rethrown on the test thread.
 */
package com.solrolin.app.samplet;

import static com.bririren.start.ApplicationTestSupport.check;
import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickMenuItem;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.onEventThread;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static com.bririren.start.ApplicationTestSupport.type;
import static com.bririren.start.ApplicationTestSupport.whenDialogShows;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import javax.swing.AbstractButton;
import javax.swing.Action;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The sample transfer enquiry opened as the start opens it, headless: Search lists the documents
 * of the session's org and location that the typed customer matches.
 */
public class SAMPLETTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("samplet");
        // Each row is REC_KEY, ORG_ID, LOC_ID, CUST_ID. Only rows 1 and 2 match org 01, location
        // 01 and customer C1; row 3 differs in org, row 4 in location and row 5 in customer.
        Object[][] rows = {{1, "01", "01", "C1"}, {2, "01", "01", "C1"}, {3, "02", "01", "C1"}, {4, "01", "02", "C1"}, {5, "01", "01", "C2"}};
        for (Object[] row : rows) {
            execute("INSERT INTO SAMPLETMAS_VIEW (REC_KEY, ORG_ID, LOC_ID, CUST_ID, STATUS_FLG) VALUES (?, ?, ?, ?, 'A')", row);
        }
    }

    @Test
    public void searchListsTheDocumentsOfTheOrgAndLocation() throws Exception {
        final Container view = open("SAMPLET").getApplicationView();
        type(view, "custId", "C1");
        click(view, "Search");
        // Both sides become sorted sets, so the order in which Search lists rows does not matter.
        // The expected keys 1 and 2 hold only when the session's org and location are 01 and 01.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }

    /**
     * Copy From, Copy from SAMPLETR (the second COPY setting of SAMPLETN) lists the posted
     * transfer requests of the home location; the one picked with one of its lines becomes a new
     * active transfer (its head in SAMPLETMAS_VIEW) with that line.
     */
    @Test
    public void copyFromSampletrMakesATransferOfThePickedLine() throws Exception {
        startApplicationServer();
        // Request 20 is posted (status E) for customer C9 in org 01, location 01, so it belongs to
        // the home location the pick list searches.
        execute("INSERT INTO SAMPLETRMAS (REC_KEY, DOC_ID, CUST_ID, ORG_ID, LOC_ID, USER_ID, STATUS_FLG) VALUES (20, 'TR-1', 'C9', '01', '01', 'ADMIN', 'E')");
        execute("INSERT INTO SAMPLETRLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STK_QTY) VALUES (21, 20, 1, 3), (22, 20, 2, 5)");
        final Container view = open("SAMPLET").getApplicationView();
        final List<String> listed = new ArrayList<String>();
        // A lambda can't assign a local, so the helper thread stores its failure in this one-slot
        // array for the test thread to rethrow.
        final Throwable[] failure = new Throwable[1];
        // This is set up before the menu click further down, which is what opens the pick dialog.
        // The handler only starts a new thread, so it returns at once.
        whenDialogShows(dialog -> new Thread(() -> {
            // the pick list fills on the event thread: the user's steps go from another one
            try {
                click(dialog.getContentPane(), "Search");
                listed.addAll(column(dialog.getContentPane(), "docId", 1));
                select(dialog.getContentPane(), "docId", "TR-1");
                // The result is not kept. The call stands between picking TR-1 and the Multiple
                // Selection click, at the point where the two lines of TR-1 are expected in the
                // line list.
                column(dialog.getContentPane(), "lineNo", 2);
                onEventThread(() -> {
                    // Only a showing button whose action is named Multiple Selection is clicked,
                    // and the return stops at the first such button.
                    for (AbstractButton button : components(dialog.getContentPane(), AbstractButton.class)) {
                        if (button.isShowing() && button.getAction() != null && "Multiple Selection".equals(button.getAction().getValue(Action.NAME))) {
                            button.doClick();
                            return;
                        }
                    }
                });
                check(dialog.getContentPane(), "lineNo", "2");
                click(dialog.getContentPane(), "Copy");
            } catch (Throwable throwable) {
                failure[0] = throwable;
                // Closing the dialog on a failed step keeps the run from waiting on an open
                // dialog, so the stored failure can be rethrown.
                dialog.dispose();
            }
        }).start());
        clickMenuItem(view, "Copy From", "Copy from SAMPLETR");

        if (failure[0] != null) {
            throw new AssertionError(failure[0]);
        }
        assertEquals(Arrays.asList("TR-1"), listed);
        // The new head takes customer C9 from the request, together with org 01, location 01 and
        // active status A.
        assertEquals(Arrays.asList(Arrays.asList("01", "01", "A")), query("SELECT ORG_ID, LOC_ID, STATUS_FLG FROM SAMPLETMAS_VIEW WHERE CUST_ID = 'C9'"));
        // Only line number 2, with quantity 5, was ticked. So exactly one line comes back,
        // renumbered as 1, with source code SAMPLETR and source key 20, which is the request
        // head's key and not the line key 22.
        assertEquals(Arrays.asList(Arrays.asList("1", "5", "SAMPLETR", "20")),
                query("SELECT L.LINE_NO, L.STK_QTY, L.SRC_CODE, L.SRC_REC_KEY FROM SAMPLETLINE L, SAMPLETMAS_VIEW M WHERE L.MAS_REC_KEY = M.REC_KEY AND M.CUST_ID = 'C9'"));
    }
}
