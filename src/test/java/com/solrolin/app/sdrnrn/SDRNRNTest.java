/*
 * Drives the SDRNRN document the way SDRNR's functions open it. An add context and an open context
 * point at the SDRNR enquiry, and a third test opens a return from a hand-built list and runs
 * Transfer from SINV through the dialog it shows. Results are read back from SDRNRMAS and
 * SDRNRLINE by SQL. The class shares one database, so each test checks rows the others leave
 * alone.
 */
package com.solrolin.app.sdrnrn;

import static com.bririren.start.ApplicationTestSupport.check;
import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickMenuItem;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.fill;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static com.bririren.start.ApplicationTestSupport.whenDialogShows;
import static org.junit.Assert.assertEquals;

import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Sdrnrmas;
import com.bririren.start.ApplicationTestSupport.DialogHandler;
import com.bririren.framework.View;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import java.awt.Container;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import javax.swing.JDialog;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The SDRNR document as SDRNR's standard functions open it: a new one is saved with the home of the
 * user, and one opened for edit from SDRNR's list is saved with the change.
 */
public class SDRNRNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("sdrnrn");
        execute("INSERT INTO SDRNRMAS (REC_KEY, DOC_ID, ORG_ID, LOC_ID, USER_ID, STATUS_FLG, REMARK) VALUES (1, 'D-1', '01', '01', 'ADMIN', 'A', 'First')");
        // D-2 is in org 02 and location 02, which keeps it out of the enquiry's listing in the
        // first test.
        execute("INSERT INTO SDRNRMAS (REC_KEY, DOC_ID, ORG_ID, LOC_ID, USER_ID, STATUS_FLG, REMARK) VALUES (2, 'D-2', '02', '02', 'ADMIN', 'A', 'Other org')");
    }

    @Test
    public void newDocumentIsSavedWithTheHomeOfTheUserAndListedByTheEnquiry() throws Exception {
        final View enquiryView = (View) open("SDRNR").getApplicationView();
        // The new document is opened with an add context built on the open SDRNR enquiry view.
        final Container documentView = open("SDRNRN", parameters(new AddDocumentActionValueContext(enquiryView))).getApplicationView();
        fill(documentView, "docId", "D-3");
        fill(documentView, "remark", "New document");
        click(documentView, "Save");

        // Org, location, user and status are never typed, so 01, 01, ADMIN and A must come from
        // the session on Save.
        assertEquals(Collections.singletonList(Arrays.asList("New document", "01", "01", "ADMIN", "A")),
                query("SELECT REMARK, ORG_ID, LOC_ID, USER_ID, STATUS_FLG FROM SDRNRMAS WHERE DOC_ID = 'D-3'"));
        click(enquiryView, "Search");
        assertEquals(new TreeSet<String>(Arrays.asList("D-1", "D-3")), new TreeSet<String>(column(enquiryView, "docId", 2)));
    }

    @Test
    public void documentOpenedForEditFromTheEnquiryIsSavedWithTheChange() throws Exception {
        final View enquiryView = (View) open("SDRNR").getApplicationView();
        click(enquiryView, "Search");
        final List<String> docIds = column(enquiryView, "docId", 1);
        // D-1's index is looked up, not fixed, because a D-3 saved by the other test may sit in
        // the list too.
        final Container documentView = open("SDRNRN", parameters(new OpenDocumentActionValueContext(enquiryView, docIds.indexOf("D-1"), true))).getApplicationView();
        fill(documentView, "remark", "Changed");
        click(documentView, "Save");

        assertEquals(Collections.singletonList(Collections.singletonList("Changed")), query("SELECT REMARK FROM SDRNRMAS WHERE DOC_ID = 'D-1'"));
    }

    /**
     * Transfer from SINV on a return opened for edit lists the posted invoice lines of its
     * supplier, currency and tax still to return, and the line checked becomes a line of the
     * return (one of another location, which the enquiry of the other tests leaves out).
     */
    @Test
    public void transferFromSinvAddsTheCheckedInvoiceLine() throws Exception {
        startApplicationServer();
        // Return D-5 is at location 02, so the enquiry used by the other tests, which lists
        // location 01, never shows it. It carries supplier S1, HKD and tax T0 at rate 0, the
        // values that SINV-1 below shares.
        execute("INSERT INTO SDRNRMAS (REC_KEY, DOC_ID, ORG_ID, LOC_ID, USER_ID, STATUS_FLG, SUPP_ID, CURR_ID, TAX_ID, TAX_RATE) VALUES (5, 'D-5', '01', '02', 'ADMIN', 'A', 'S1', 'HKD', 'T0', 0)");
        execute("INSERT INTO STOREMAS (REC_KEY, STORE_ID, NAME, ORG_ID, STATUS_FLG, STORE_TYPE) VALUES (9, 'S01', 'Store 1', '01', 'A', 'N')");
        // Store S01 is linked to location 01, the same location as SINV-1's header.
        execute("INSERT INTO STOREMAS_LOC (STORE_ID, LOC_ID) VALUES ('S01', '01')");
        execute("INSERT INTO SINVMAS (REC_KEY, DOC_ID, ORG_ID, LOC_ID, STATUS_FLG, SUPP_ID, CURR_ID, TAX_ID, TAX_RATE) VALUES (31, 'SINV-1', '01', '01', 'E', 'S1', 'HKD', 'T0', 0)");
        // One invoice line, STK1 with quantity 2 in store S01, under header 31. It is the only
        // candidate the transfer can list.
        execute("INSERT INTO SINVLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STK_ID, STORE_ID, STK_QTY) VALUES (71, 31, 1, 'STK1', 'S01', 2)");
        final Sdrnrmas sdrnrmas = new Sdrnrmas();
        sdrnrmas.setRecKey(new BigDecimal(5));
        // Because the enquiry leaves D-5 out, the open context is given a one-element list holding
        // a Sdrnrmas with only its record key set, and index 0.
        final Container documentView = open("SDRNRN", parameters(new OpenDocumentActionValueContext(Collections.<Object>singletonList(sdrnrmas), 0, true))).getApplicationView();
        final List<String> listed = new ArrayList<String>();
        whenDialogShows(new DialogHandler() {
            @Override
            public void handle(final JDialog dialog) {
                // The clicks run on a new thread, so handle returns at once instead of waiting for
                // the dialog's Search and Confirm Transfer.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            click(dialog.getContentPane(), "Search");
                            listed.addAll(column(dialog.getContentPane(), "docId", 1));
                            check(dialog.getContentPane(), "docId", "SINV-1");
                            click(dialog.getContentPane(), "Confirm Transfer");
                        } catch (Throwable throwable) {
                            // On any failure the dialog is disposed so it does not stay open. No
                            // line is then written, the wait below runs out and the assertions
                            // fail.
                            dialog.dispose();
                        }
                    }
                }).start();
            }
        });
        // Transfer from SINV is chosen from the Functions menu; when its dialog appears, the
        // handler registered above takes over.
        clickMenuItem(documentView, "Functions", "Transfer from SINV");
        // Polls SDRNRLINE every 100 ms, for at most 100 tries (about ten seconds), until the
        // transfer has written a line.
        for (int i = 0; i < 100 && query("SELECT 1 FROM SDRNRLINE").isEmpty(); i++) {
            Thread.sleep(100);
        }
        // The line is written only after Confirm Transfer, which follows the addAll. Once a line
        // exists, listed already holds what the dialog showed, and it must be SINV-1 alone.
        assertEquals(Collections.singletonList("SINV-1"), listed);
        // The new line belongs to return 5, carries STK1 from the invoice line and records SINVN
        // as its source code.
        assertEquals(Collections.singletonList(Arrays.asList("5", "STK1", "SINVN")), query("SELECT MAS_REC_KEY, STK_ID, SRC_CODE FROM SDRNRLINE"));
    }

    /**
     * Wraps the context in a map under ValueContext's class name, the key every open call in this
     * class passes it by.
     */
    private static Map<String, Object> parameters(ValueContext valueContext) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put(ValueContext.class.getName(), valueContext);
        return parameters;
    }
}
