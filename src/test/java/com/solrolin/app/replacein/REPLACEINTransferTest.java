/*
 * Seeds replacement-in head 10 for customer C1 and two replacement requests with status E, one for
 * C1 and one for C2, each with one line. The test opens head 10 by key, starts the transfer from
 * the Functions menu and drives the picker it opens inside pick, recording what the search lists.
 * It then checks the new line in REPLACEILINE and the request line's balance in the view.
 */
package com.solrolin.app.replacein;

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
 * The replacement-in document's Transfer from REPLACER lists the lines of the posted replacement
 * requests of its customer (TRN_REPLACEI_FROM_REPLACER, a view over REPLACERMAS and REPLACERLINE)
 * with their balance; the line picked becomes a line of the document, and its balance is then
 * taken.
 */
public class REPLACEINTransferTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("replaceintransfer");
        startApplicationServer();
        execute("INSERT INTO REPLACEIMAS (REC_KEY, DOC_ID, CUST_ID, ORG_ID, LOC_ID, STATUS_FLG) VALUES (10, 'RI-1', 'C1', '01', '01', 'A')");
        execute("INSERT INTO REPLACERMAS (REC_KEY, DOC_ID, CUST_ID, ORG_ID, LOC_ID, STATUS_FLG) VALUES (20, 'RR-1', 'C1', '01', '01', 'E')");
        execute("INSERT INTO REPLACERLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STK_ID, NAME, STK_QTY, UOM_QTY) VALUES (21, 20, 1, 'ITEM1', 'Item 1', 5, 5)");
        execute("INSERT INTO REPLACERMAS (REC_KEY, DOC_ID, CUST_ID, ORG_ID, LOC_ID, STATUS_FLG) VALUES (30, 'RR-2', 'C2', '01', '01', 'E')");
        execute("INSERT INTO REPLACERLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STK_ID, NAME, STK_QTY, UOM_QTY) VALUES (31, 30, 1, 'ITEM2', 'Item 2', 3, 3)");
    }

    @Test
    public void requestLineOfTheCustomerIsTransferredAndItsBalanceTaken() throws Exception {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        // Names key 10, so the existing head is opened rather than a new document.
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, "REPLACEIN", "10", false);
        final Container documentView = open("REPLACEIN", parameters).getApplicationView();
        final List<String> listed = new ArrayList<String>();
        // The first lambda opens the picker and the second acts on it. They only fill listed, so
        // the assertions below run once pick has returned.
        pick(() -> clickMenuItem(documentView, "Functions", "Transfer from REPLACER"), picker -> {
            click(picker, "Search");
            // Both columns are read with a row count of 1, the single C1 line expected, and
            // appended in turn, giving document id then balance.
            listed.addAll(column(picker, "docId", 1));
            listed.addAll(column(picker, "balQty", 1));
            // Ticks the row of RR-1 by its document id before the transfer is confirmed.
            check(picker, "docId", "RR-1");
            click(picker, "Confirm Transfer");
        });
        assertEquals(Arrays.asList("RR-1", "5"), listed);
        assertEquals(Arrays.asList(Arrays.asList("1", "ITEM1", "5", "REPLACERN", "21")),
                query("SELECT LINE_NO, STK_ID, STK_QTY, SRC_CODE, SRC_LINE_REC_KEY FROM REPLACEILINE WHERE MAS_REC_KEY = 10"));
        assertEquals(Arrays.asList(Arrays.asList("0")), query("SELECT BAL_QTY FROM TRN_REPLACEI_FROM_REPLACER WHERE REC_KEY = 21"));
    }
}
