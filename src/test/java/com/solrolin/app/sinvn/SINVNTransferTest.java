/*
 * Builds a small data set by hand, then runs a transfer chain from end to end. The data is a
 * store, a stock item, a posted goods received note with one line of 5, an earlier posted invoice
 * that took 2 of it, an open invoice and an open credit note. The open invoice is opened by record
 * key, and its Transfer from GR picker is searched, the note's line checked and the transfer
 * confirmed. The invoice is then posted by a direct update, and the credit note's Transfer from
 * SINV picks it in turn. Each step is checked against the rows the transfer writes.
 */
package com.solrolin.app.sinvn;

import static com.bririren.start.ApplicationTestSupport.check;
import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickMenuItem;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.pick;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static org.junit.Assert.assertEquals;

import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A posted goods received note, as GRN saves it, is offered by the supplier invoice's Transfer from
 * GR with what earlier invoices have not taken of its line; the line checked becomes a line of the
 * invoice, and the invoice, posted, is offered by the supplier credit note's Transfer from SINV.
 */
public class SINVNTransferTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("sinvntransfer");
        startApplicationServer();
        // The store is tied to location 01 through STOREMAS_LOC, and the goods received line and
        // the invoice lines all name store S01.
        execute("INSERT INTO STOREMAS (REC_KEY, STORE_ID, NAME, ORG_ID, STATUS_FLG, STORE_TYPE) VALUES (9, 'S01', 'Store 1', '01', 'A', 'N')");
        execute("INSERT INTO STOREMAS_LOC (STORE_ID, LOC_ID) VALUES ('S01', '01')");
        execute("INSERT INTO STKMAS (REC_KEY, STK_ID, NAME, ORG_ID, LINE_TYPE, UOM_ID, STATUS_FLG) VALUES (1, 'STK1', 'Screw', '01', 'S', 'PCS', 'A')");
        // the goods received note as GRN saves it, posted; an earlier invoice took 2 of its 5
        execute("INSERT INTO GRMAS (REC_KEY, DOC_ID, ORG_ID, LOC_ID, USER_ID, SUPP_ID, CURR_ID, CURR_RATE, TAX_ID, TAX_RATE, STATUS_FLG) VALUES (10, 'GR-1', '01', '01', 'ADMIN', 'S1', 'HKD', 1, 'T0', 0, 'E')");
        // A single line of 5 of STK1 under header 10; its key 11 is what the later source columns
        // point back to.
        execute("INSERT INTO GRLINE (REC_KEY, MAS_REC_KEY, MAIN_REC_KEY, LINE_NO, STK_ID, NAME, LINE_TYPE, UOM_ID, UOM_QTY, STK_QTY, STORE_ID) VALUES (11, 10, 10, 1, 'STK1', 'Screw', 'S', 'PCS', 5, 5, 'S01')");
        // SINV-0 is posted (E), and its line points back to the note through SRC_REC_KEY 10 and
        // SRC_LINE_REC_KEY 11 with STK_QTY 2, which leaves 5 - 2 = 3 for the picker to offer.
        execute("INSERT INTO SINVMAS (REC_KEY, DOC_ID, ORG_ID, LOC_ID, STATUS_FLG, SUPP_ID, CURR_ID, TAX_ID, TAX_RATE) VALUES (20, 'SINV-0', '01', '01', 'E', 'S1', 'HKD', 'T0', 0)");
        execute("INSERT INTO SINVLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STK_ID, STORE_ID, STK_QTY, SRC_CODE, SRC_REC_KEY, SRC_LINE_REC_KEY, SRC_DOC_ID) VALUES (21, 20, 1, 'STK1', 'S01', 2, 'GRN', 10, 11, 'GR-1')");
        // SINV-1 (key 30, status A) is the invoice the test opens and transfers into, and SCRN-1
        // (key 40, status A) is the credit note opened later.
        execute("INSERT INTO SINVMAS (REC_KEY, DOC_ID, ORG_ID, LOC_ID, STATUS_FLG, SUPP_ID, CURR_ID, TAX_ID, TAX_RATE) VALUES (30, 'SINV-1', '01', '01', 'A', 'S1', 'HKD', 'T0', 0)");
        execute("INSERT INTO SCRNMAS (REC_KEY, DOC_ID, ORG_ID, LOC_ID, STATUS_FLG, SUPP_ID, CURR_ID, TAX_ID, TAX_RATE) VALUES (40, 'SCRN-1', '01', '01', 'A', 'S1', 'HKD', 'T0', 0)");
    }

    @Test
    public void goodsReceivedLineGoesIntoTheInvoiceAndThePostedInvoiceIntoTheCreditNote() throws Exception {
        final Container invoiceView = open("SINVN", parameters("SINVN", "30")).getApplicationView();
        final List<String> balances = new ArrayList<String>();
        // pick is given the action that opens the picker and a callback that works on the picker;
        // the balance is copied out into a list and asserted once pick has returned.
        pick(() -> clickMenuItem(invoiceView, "Functions", "Transfer from GR"), picker -> {
            click(picker, "Search");
            assertEquals(Arrays.asList("GR-1"), column(picker, "docId", 1));
            balances.addAll(column(picker, "balQty", 1));
            check(picker, "docId", "GR-1");
            click(picker, "Confirm Transfer");
        });
        // 3 is the 5 received on GR-1's line less the 2 that SINV-0 already took.
        assertEquals(Arrays.asList("3"), balances);
        assertEquals(Arrays.asList(Arrays.asList("STK1", "S01", "GRN", "10", "11", "GR-1")),
                query("SELECT STK_ID, STORE_ID, SRC_CODE, SRC_REC_KEY, SRC_LINE_REC_KEY, SRC_DOC_ID FROM SINVLINE WHERE MAS_REC_KEY = 30"));

        // the invoice posted, the credit note lists its line
        execute("UPDATE SINVMAS SET STATUS_FLG = 'E' WHERE REC_KEY = 30");
        // SINV-1 is posted by setting STATUS_FLG to E directly in the database, the same flag the
        // seeded posted documents carry, before the credit note looks for invoices.
        final Container creditNoteView = open("SCRNN", parameters("SCRNN", "40")).getApplicationView();
        final List<String> invoices = new ArrayList<String>();
        pick(() -> clickMenuItem(creditNoteView, "Functions", "Transfer from SINV"), picker -> {
            click(picker, "Search");
            // Two invoices are read because both posted invoices, SINV-0 and SINV-1, are listed
            // even though only SINV-1 is checked.
            invoices.addAll(column(picker, "docId", 2));
            check(picker, "docId", "SINV-1");
            click(picker, "Confirm Transfer");
        });
        assertEquals(Arrays.asList("SINV-0", "SINV-1"), invoices);
        // The credit note's line names the invoice as its source: code SINVN, header 30 and
        // document SINV-1.
        assertEquals(Arrays.asList(Arrays.asList("STK1", "SINVN", "30", "SINV-1")),
                query("SELECT STK_ID, SRC_CODE, SRC_REC_KEY, SRC_DOC_ID FROM SCRNLINE WHERE MAS_REC_KEY = 40"));
        // the credit note's pick list counts the transfers taken from each invoice line (its rows marked)
        assertEquals(Arrays.asList(Arrays.asList("SINV-0", "0"), Arrays.asList("SINV-1", "1")),
                query("SELECT DOC_ID, TRANS_COUNT FROM TRN_SCRN_FROM_SINV ORDER BY DOC_ID"));
    }

    /**
     * Fills the open parameters through setupLegacyParameters from an app code and a record key,
     * so the invoice and the credit note each open on their seeded record.
     */
    private static Map<String, Object> parameters(String appCode, String recKey) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, appCode, recKey, false);
        return parameters;
    }
}
