/*
 * Opens CRMLEAD with the application server running, searches, selects a lead by document id and
 * clicks a transition or Delete, then reads CRMLEAD and CRMLEAD_CONTACT back with SQL. Each test
 * works on its own lead, so the tests do not depend on the order they run in.
 */
package com.solrolin.epbtls.framework;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.dialogMessages;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The transitions and the delete of an enquiry's documents (CRMLEAD's leads), as a user picks
 * them on the selected row: each changes the lead's row in the database as its name says, through
 * the application server, and a transition the status does not allow is refused.
 */
public class DocumentTransitionTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("transitions");
        startApplicationServer();
        execute("INSERT INTO CRMLEAD (REC_KEY, DOC_ID, ORG_ID, LOC_ID, USER_ID, STATUS_FLG) VALUES (1, 'T-1', '01', '01', 'ADMIN', 'A')");
        execute("INSERT INTO CRMLEAD (REC_KEY, DOC_ID, ORG_ID, LOC_ID, USER_ID, STATUS_FLG) VALUES (2, 'T-2', '01', '01', 'ADMIN', 'A')");
        // T-3 starts posted (E), which Lock does not accept.
        execute("INSERT INTO CRMLEAD (REC_KEY, DOC_ID, ORG_ID, LOC_ID, USER_ID, STATUS_FLG) VALUES (3, 'T-3', '01', '01', 'ADMIN', 'E')");
        // A contact line of lead 2 (T-2), so the delete test can check that lines go with their
        // document.
        execute("INSERT INTO CRMLEAD_CONTACT (REC_KEY, MAS_REC_KEY) VALUES (21, 2)");
    }

    @Test
    public void eachTransitionSetsTheStatusItsNameSays() throws Exception {
        final Container view = searched();
        select(view, "docId", "T-1");
        // Each step starts from the status the previous one left: A to L, L to E, E to A, A to H,
        // H to A, A to X; reordering them would start a step from a status it may refuse.
        final String[][] steps = {{"Lock", "L"}, {"Post", "E"}, {"Unpost", "A"}, {"Hold", "H"}, {"Release", "A"}, {"Cancel", "X"}};
        for (String[] step : steps) {
            click(view, step[0]);
            assertEquals(step[0], step[1], status("T-1"));
        }
    }

    @Test
    public void aTransitionTheStatusDoesNotAllowIsRefused() throws Exception {
        final Container view = searched();
        select(view, "docId", "T-3");
        // Messages read here are dropped, so the later call's list is what gets checked.
        dialogMessages();
        click(view, "Lock");
        assertEquals("E", status("T-3"));
        final List<String> messages = dialogMessages();
        // The refusal text contains the action in upper case, LOCK, as the status check reports
        // it.
        assertTrue(messages.toString(), messages.toString().contains("does not allow LOCK"));
    }

    @Test
    public void deleteTakesTheDocumentAwayWithItsLines() throws Exception {
        final Container view = searched();
        select(view, "docId", "T-2");
        click(view, "Delete");
        assertEquals(Collections.emptyList(), query("SELECT REC_KEY FROM CRMLEAD WHERE DOC_ID = 'T-2'"));
        assertEquals(Collections.emptyList(), query("SELECT REC_KEY FROM CRMLEAD_CONTACT WHERE MAS_REC_KEY = 2"));
    }

    private static Container searched() throws Exception {
        final Container view = open("CRMLEAD").getApplicationView();
        click(view, "Search");
        column(view, "docId", 3);
        return view;
    }

    private static String status(String docId) throws Exception {
        // Reads the first column of the first row; a document id with no row throws instead of
        // returning null.
        return query("SELECT STATUS_FLG FROM CRMLEAD WHERE DOC_ID = ?", docId).get(0).get(0);
    }
}
