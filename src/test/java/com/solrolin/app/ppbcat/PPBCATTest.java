/*
 * Seeds six price book heads, one that matches and one for each way a head can be left out, plus
 * one with no org. Three tests each open a fresh view and search on the same pattern, then list
 * the result, post a head, or assign a location scope to one. Post and Assign start the
 * application server first. The assign test answers its dialog from a background thread and polls
 * the scope table until a row appears.
 */
package com.solrolin.app.ppbcat;

import static com.bririren.start.ApplicationTestSupport.check;
import static com.bririren.start.ApplicationTestSupport.click;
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

import com.bririren.start.ApplicationTestSupport.DialogHandler;

import java.awt.Container;
import java.util.Arrays;
import java.util.Collections;
import java.util.TreeSet;
import javax.swing.JDialog;
import javax.swing.JTabbedPane;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The purchase price book by category enquiry opened as the start opens it, headless, searched by
 * document number: only the PPBCATN books of the org (or of no org) at the home location come back.
 */
public class PPBCATTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("ppbcat");
        // Row by row: 1 matches; 2 has no org and is still expected; 3 is org 02; 4 is app code
        // PPBSTKN; 5 is location 02; 6 has a number, XX006, outside the PB% pattern.
        Object[][] rows = {{1, "PPBCATN", "01", "01", "PB001"}, {2, "PPBCATN", null, "01", "PB002"}, {3, "PPBCATN", "02", "01", "PB003"},
            {4, "PPBSTKN", "01", "01", "PB004"}, {5, "PPBCATN", "01", "02", "PB005"}, {6, "PPBCATN", "01", "01", "XX006"}};
        for (Object[] row : rows) {
            execute("INSERT INTO PURPB_MAS (REC_KEY, APP_CODE, ORG_ID, LOC_ID, DOC_ID, STATUS_FLG) VALUES (?, ?, ?, ?, ?, 'A')", row);
        }
    }

    @Test
    public void searchListsTheBooksOfTheOrgAndLocation() throws Exception {
        final Container view = open("PPBCAT").getApplicationView();
        // With the trailing %, PB001 to PB005 can match while XX006 cannot.
        type(view, "docId", "PB%");
        click(view, "Search");
        // Both sides are TreeSets, so the assertion holds whatever order the list shows the two
        // rows in.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }

    @Test
    public void postOfTheSelectedBookSetsItsStatus() throws Exception {
        startApplicationServer();
        final Container view = open("PPBCAT").getApplicationView();
        type(view, "docId", "PB%");
        click(view, "Search");
        // Its result is not kept; the call only comes before select, so the list holds its two
        // rows first.
        column(view, "recKey", 2);
        select(view, "recKey", "2");
        click(view, "Post");
        // Head 2 was seeded with STATUS_FLG 'A', and after Post it reads 'E'.
        assertEquals(Collections.singletonList(Collections.singletonList("E")), query("SELECT STATUS_FLG FROM PURPB_MAS WHERE REC_KEY = 2"));
    }

    @Test
    public void assignOfALocationAddsItsScopeToTheSelectedBook() throws Exception {
        startApplicationServer();
        final Container view = open("PPBCAT").getApplicationView();
        type(view, "docId", "PB%");
        click(view, "Search");
        column(view, "recKey", 2);
        select(view, "recKey", "1");
        // The handler is registered before Assign is clicked, so it is in place when that click
        // shows the dialog.
        whenDialogShows(new DialogHandler() {
            @Override
            public void handle(final JDialog dialog) {
                // the list loads once the dialog shows: a user ticks and confirms after that
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The first try comes after 3000 ms and later ones every 100 ms, up to 100
                        // tries, about 12.9 seconds in all (3000 + 99 × 100 ms).
                        for (int i = 0; i < 100; i++) {
                            try {
                                Thread.sleep(i == 0 ? 3000 : 100);
                                // Any Throwable from check or click, for example 01 not being
                                // listed yet, sends the loop round again.
                                check(dialog.getContentPane(), "locId", "01");
                                click(dialog.getContentPane(), "OK");
                                return;
                            } catch (Throwable notYet) {
                                // not listed yet
                            }
                        }
                        // When every try has failed, the dialog is closed so the test does not
                        // wait on it forever, and the final assertion then fails on an empty
                        // table.
                        dialog.dispose();
                    }
                }).start();
            }
        });
        // each scope has its Assign on its own tab, and the sub blocks' tabs come in no fixed
        // order: a user picks the location scope's tab and clicks the Assign on it
        final JTabbedPane tabs = components(view, JTabbedPane.class).get(0);
        // The selected tab is changed on the event thread, because it is Swing component state.
        onEventThread(new Runnable() {
            @Override
            public void run() {
                tabs.setSelectedIndex(tabs.indexOfTab("SalepbLocScope"));
            }
        });
        // Only the Assign on the SalepbLocScope tab is clicked; the other scopes' tabs have their
        // own.
        click((Container) tabs.getSelectedComponent(), "Assign");
        // This waits up to 50 × 100 ms = 5 s for the first scope row, then moves on either way.
        for (int i = 0; i < 50 && query("SELECT 1 FROM SALEPB_LOC_SCOPE").isEmpty(); i++) {
            Thread.sleep(100);
        }
        // Exactly one scope row is expected: location 01, tied to book 1, the row selected before
        // Assign.
        assertEquals(Collections.singletonList(Arrays.asList("01", "1")), query("SELECT LOC_ID, MAS_REC_KEY FROM SALEPB_LOC_SCOPE"));
    }
}
