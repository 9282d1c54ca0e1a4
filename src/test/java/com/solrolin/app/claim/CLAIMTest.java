/*
 * Checks the claim enquiry against a seeded database. Setup opens the "claim" database and starts
 * the application server once for the whole class. It then loads four claim headers and two lines.
 * Each test opens CLAIM, types a pattern, searches and selects a row. The print test registers a
 * dialog handler before it clicks Print. The handler's background thread then passes the dialog's
 * table row count back through a shared list, which the test thread polls until it holds a value
 * or the wait runs out.
 */
package com.solrolin.app.claim;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static com.bririren.start.ApplicationTestSupport.type;
import static com.bririren.start.ApplicationTestSupport.whenDialogShows;
import static org.junit.Assert.assertEquals;

import com.bririren.start.ApplicationTestSupport.DialogHandler;

import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The claim enquiry: a document number pattern typed, Search lists the claims of the login org
 * only, and the selected claim shows its own lines; Print lists the reports of the application.
 */
public class CLAIMTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("claim");
        startApplicationServer();
        // Each row is REC_KEY, ORG_ID, DOC_ID. With pattern C% only keys 1 and 4 should list: key
        // 2 is org 02, and key 3's DOC_ID starts with D.
        Object[][] rows = {{1, "01", "C001"}, {2, "02", "C002"}, {3, "01", "D003"}, {4, "01", "C004"}};
        for (Object[] row : rows) {
            execute("INSERT INTO CLAIMBH (REC_KEY, ORG_ID, DOC_ID) VALUES (?, ?, ?)", row);
        }
        execute("INSERT INTO CLAIMLINE (REC_KEY, MAS_REC_KEY, LINE_NO) VALUES (11, 1, 1)");
        execute("INSERT INTO CLAIMLINE (REC_KEY, MAS_REC_KEY, LINE_NO) VALUES (12, 4, 1)");
    }

    @Test
    public void searchListsTheClaimsOfTheOrgWithTheirLines() throws Exception {
        final Container view = open("CLAIM").getApplicationView();
        type(view, "docId", "C%");
        click(view, "Search");
        assertEquals(Arrays.asList("C001", "C004"), column(view, "docId", 2));
        select(view, "docId", "C004");
        assertEquals(Arrays.asList("4"), column(view, "masRecKey", 1));
    }

    @Test
    public void printListsTheReportsOfTheApplication() throws Exception {
        // This report row is inserted inside the test, with APP_CODE CLAIM, so exactly one report
        // is expected in the Print dialog.
        execute("INSERT INTO EP_RPT (REC_KEY, APP_CODE, RPT_CODE, NAME, STATUS_FLG, USER_FLG, LOC_FLG) VALUES (1, 'CLAIM', 'CLAIM1', 'Claim form', 'A', 'N', 'N')");
        final Container view = open("CLAIM").getApplicationView();
        type(view, "docId", "C%");
        click(view, "Search");
        assertEquals(Arrays.asList("C001", "C004"), column(view, "docId", 2));
        select(view, "docId", "C004");
        final List<Integer> listed = new ArrayList<Integer>();
        // The handler is in place before Print is clicked, so it runs when the dialog appears. It
        // starts a thread and returns without waiting for the rows.
        whenDialogShows(new DialogHandler() {
            @Override
            public void handle(final JDialog dialog) {
                // the reports load on a thread of their own
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            int rows = 0;
                            // The loop polls every 200 ms, up to 50 times (about 10 s). It stops
                            // as soon as any row is seen, summing the row counts of all JTables in
                            // the dialog.
                            for (int i = 0; i < 50 && rows == 0; i++) {
                                Thread.sleep(200);
                                for (JTable table : components(dialog, JTable.class)) {
                                    rows += table.getRowCount();
                                }
                            }
                            // The count is recorded even when it is still 0 after the last poll.
                            // The assertion then reports [0] instead of timing out on an empty
                            // list.
                            listed.add(rows);
                        } catch (InterruptedException ex) {
                            // The interrupt flag is restored. Nothing is added to listed, so the
                            // outer wait runs to its limit.
                            Thread.currentThread().interrupt();
                        } finally {
                            // The dialog is disposed in finally, so it closes whether rows
                            // arrived, the wait timed out or the thread was interrupted.
                            dialog.dispose();
                        }
                    }
                }).start();
            }
        });
        click(view, "Print");
        // The test thread waits up to 75 × 200 ms = 15 s. That outlasts the handler's 10 s poll,
        // so the handler has time to report.
        for (int i = 0; i < 75 && listed.isEmpty(); i++) {
            Thread.sleep(200);
        }
        // One row is expected: the EP_RPT entry inserted at the start of this test.
        assertEquals(Arrays.asList(1), listed);
    }
}
