/*
 * Drives the JOBN document three ways against data seeded once per class. It is added from a JOB
 * enquiry view, opened by legacy parameters on job 10 for Transfer from KITMAS, and opened on job
 * 80 for Transfer from BATCH. Both transfers open a pick list that pickOnTransfer answers from its
 * own thread, and it must be set up before the menu item or button is clicked. It returns a list
 * that fills while the dialog is worked and is read after the click returns. Job 10 starts with no
 * lines and job 80 with one in-line, so each transfer test reads only its own job's rows.
 */
package com.solrolin.app.jobn;

import static com.bririren.start.ApplicationTestSupport.check;
import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickMenuItem;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.fill;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static com.bririren.start.ApplicationTestSupport.type;
import static com.bririren.start.ApplicationTestSupport.whenDialogShows;
import static org.junit.Assert.assertEquals;

import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.start.ApplicationTestSupport.DialogHandler;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The job document as JOB's standard functions open it: a new job saved from it is found by JOB's
 * search; the head's Transfer from KITMAS brings the kit checked in as a line of what the job
 * takes in; the in-lines' Transfer from BATCH splits the line over the stock batches checked, and the open
 * job shows the lines of the split.
 */
public class JOBNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("jobn");
        startApplicationServer();
        // Job 10, K-1, has no lines to begin with. The kit test checks both of its line tables
        // under this key.
        execute("INSERT INTO JOBMAS (REC_KEY, DOC_ID, ORG_ID, LOC_ID, STATUS_FLG) VALUES (10, 'K-1', '01', '01', 'A')");
        // These are three kits; the STKMAS rows below decide which of them the pick list shows.
        execute("INSERT INTO KITMAS (REC_KEY, STK_ID, NAME, UOM_ID, LINE_TYPE) VALUES (21, 'KIT1', 'Kit 1', 'SET', 'S')");
        execute("INSERT INTO KITMAS (REC_KEY, STK_ID, NAME, UOM_ID, LINE_TYPE) VALUES (22, 'KIT2', 'Kit 2', 'SET', 'S')");
        execute("INSERT INTO KITMAS (REC_KEY, STK_ID, NAME, UOM_ID, LINE_TYPE) VALUES (23, 'KIT3', 'Kit 3', 'SET', 'S')");
        // the kits' items, whose organisation the pick list offers them in
        execute("INSERT INTO STKMAS (REC_KEY, STK_ID, NAME, UOM_ID, ORG_ID) VALUES (21, 'KIT1', 'Kit 1', 'SET', '01')");
        execute("INSERT INTO STKMAS (REC_KEY, STK_ID, NAME, UOM_ID, ORG_ID) VALUES (22, 'KIT2', 'Kit 2', 'SET', '01')");
        // KIT3's item is in org 02, so only KIT1 and KIT2 are expected in the pick list.
        execute("INSERT INTO STKMAS (REC_KEY, STK_ID, NAME, UOM_ID, ORG_ID) VALUES (23, 'KIT3', 'Kit 3', 'SET', '02')");
        // Job 80, B-1, has one in-line of 10 LOTTED in store S1, and this is the line the batch
        // transfer splits.
        execute("INSERT INTO JOBMAS (REC_KEY, DOC_ID, ORG_ID, LOC_ID, STATUS_FLG) VALUES (80, 'B-1', '01', '01', 'A')");
        execute("INSERT INTO JOBINLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STK_ID, STORE_ID, UOM_ID, STK_QTY) VALUES (81, 80, 1, 'LOTTED', 'S1', 'PCS', 10)");
        // Both stores are in org 01.
        execute("INSERT INTO STOREMAS (REC_KEY, STORE_ID, ORG_ID) VALUES (901, 'S1', '01')");
        execute("INSERT INTO STOREMAS (REC_KEY, STORE_ID, ORG_ID) VALUES (902, 'S2', '01')");
        // These are the batches of LOTTED: LOT-A holds 6 and LOT-B holds 8 in S1, while LOT-C
        // holds 8 in S2. LOT-C is in a store other than the line's and is not expected in the
        // list.
        execute("INSERT INTO INV_STORE_ATTR (REC_KEY, STK_ID, STORE_ID, STKATTR1, STK_QTY) VALUES (91, 'LOTTED', 'S1', 'LOT-A', 6)");
        execute("INSERT INTO INV_STORE_ATTR (REC_KEY, STK_ID, STORE_ID, STKATTR1, STK_QTY) VALUES (92, 'LOTTED', 'S1', 'LOT-B', 8)");
        execute("INSERT INTO INV_STORE_ATTR (REC_KEY, STK_ID, STORE_ID, STKATTR1, STK_QTY) VALUES (93, 'LOTTED', 'S2', 'LOT-C', 8)");
    }

    @Test
    public void newJobIsSavedWithTheHomeOfTheUserAndListedByTheEnquiry() throws Exception {
        final View enquiryView = (View) open("JOB").getApplicationView();
        final Container documentView = open("JOBN", parameters(new AddDocumentActionValueContext(enquiryView))).getApplicationView();
        fill(documentView, "docId", "J-1");
        fill(documentView, "remark", "Repack");
        click(documentView, "Save");

        // Only id and remark were filled, yet the row carries org 01, location 01, user ADMIN and
        // status A.
        assertEquals(Collections.singletonList(Arrays.asList("Repack", "01", "01", "ADMIN", "A")),
                query("SELECT REMARK, ORG_ID, LOC_ID, USER_ID, STATUS_FLG FROM JOBMAS WHERE DOC_ID = 'J-1'"));
        // J-% narrows the search to the new job, since K-1 and B-1 are also in org 01 and location
        // 01.
        type(enquiryView, "docId", "J-%");
        click(enquiryView, "Search");
        assertEquals(Arrays.asList("J-1"), column(enquiryView, "docId", 1));
    }

    @Test
    public void checkedKitBecomesALineOfWhatTheJobTakesIn() throws Exception {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        // Job 10 is opened through legacy parameters by its key, not through a value context.
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, "JOBN", "10", false);
        final Container documentView = open("JOBN", parameters).getApplicationView();
        // Set up before the menu click, so the handler is ready when the pick list shows. KIT2 is
        // the only row checked.
        final List<String> listed = pickOnTransfer("stkId", "KIT2");
        column(documentView, "docId", 1);
        clickMenuItem(documentView, "Functions", "Transfer from KITMAS");

        // KIT3 is absent because its item is in org 02.
        assertEquals(Arrays.asList("KIT1", "KIT2"), listed);
        assertEquals(Collections.singletonList(Arrays.asList("1", "KIT2", "SET", "KITMAS", "22")),
                query("SELECT LINE_NO, STK_ID, UOM_ID, SRC_CODE, SRC_REC_KEY FROM JOBINLINE WHERE MAS_REC_KEY = 10"));
        // The transfer writes nothing to JOBOUTLINE for this job.
        assertEquals(Collections.emptyList(), query("SELECT STK_ID FROM JOBOUTLINE WHERE MAS_REC_KEY = 10"));
    }

    @Test
    public void inLineIsSplitOverTheBatchesChecked() throws Exception {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, "JOBN", "80", false);
        final Container documentView = open("JOBN", parameters).getApplicationView();
        // the first batch gives its open 6, the second the 4 the line still lacks
        final List<String> listed = pickOnTransfer("stkattr1", "LOT-A", "LOT-B");
        column(documentView, "docId", 1);
        // Selects LOTTED, the only in-line seeded under job 80, before the transfer button is
        // clicked.
        select(documentView, "stkId", "LOTTED");
        click(documentView, "Transfer from BATCH");

        assertEquals(Arrays.asList("LOT-A", "LOT-B"), listed);
        // the open job shows both lines without being opened again
        assertEquals(Arrays.asList("LOT-A", "LOT-B"), column(documentView, "stkattr1", 2));
        assertEquals(Arrays.asList(Arrays.asList("1", "LOTTED", "S1", "LOT-A", "6"), Arrays.asList("2", "LOTTED", "S1", "LOT-B", "4")),
                query("SELECT LINE_NO, STK_ID, STORE_ID, STKATTR1, STK_QTY FROM JOBINLINE WHERE MAS_REC_KEY = 80 ORDER BY LINE_NO"));
    }

    /**
     * Answers the next pick list as a user: Search, the rows of the value checked, Confirm
     * Transfer, closing it if it stays open; gives the values listed under the column.
     */
    private static List<String> pickOnTransfer(final String header, final String... values) {
        // The list is synchronized because the dialog's thread adds to it while the test thread
        // reads it once the transfer returns.
        final List<String> listed = Collections.synchronizedList(new ArrayList<String>());
        // The handler is registered before this method returns, so callers must call it before the
        // click that opens the pick list.
        whenDialogShows(new DialogHandler() {
            @Override
            public void handle(final JDialog dialog) {
                // the pick list fills on the event thread: the user's steps go from another one
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            click(dialog.getContentPane(), "Search");
                            // Takes every value listed under header, which can be more than the
                            // values checked. In the kit test, one value is checked out of two
                            // listed.
                            listed.addAll(column(dialog.getContentPane(), header, values.length));
                            for (String value : values) {
                                // Each value is checked by its text under the same column it was
                                // listed in.
                                check(dialog.getContentPane(), header, value);
                            }
                            click(dialog.getContentPane(), "Confirm Transfer");
                            // a refused transfer leaves the pick list open: the user closes it
                            for (int i = 0; i < 100 && dialog.isShowing(); i++) {
                                Thread.sleep(100);
                            }
                            // The list is disposed whether or not it closed, so a refused transfer
                            // does not leave it open.
                            dialog.dispose();
                        } catch (Throwable throwable) {
                            // Any failure in these steps also closes the list, so the test then
                            // fails on its assertions rather than on a dialog left open.
                            dialog.dispose();
                        }
                    }
                }).start();
            }
        });
        // The list is returned at once and still empty; it fills only after the pick list shows
        // and the handler thread runs.
        return listed;
    }

    /**
     * The map has the same shape as in the other document tests: the one context under the class
     * name of ValueContext.
     */
    private static Map<String, Object> parameters(ValueContext valueContext) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put(ValueContext.class.getName(), valueContext);
        return parameters;
    }
}
