/*
 * Exercises "Transfer from SO" on an existing pallet document. Setup seeds one pallet header and
 * two sales orders in the same org and location. The test opens pallet 10 through legacy
 * parameters and drives the picker that the menu item opens. It checks which sales order lines are
 * offered and what balance each shows. Checking one line and confirming must then write a pallet
 * line carrying the source order's keys.
 */
package com.solrolin.app.palletn;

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
 * The pallet document's Transfer from SO lists the lines of the org's posted sales orders (SOMAS,
 * SOLINE) with what is left of each; the line checked becomes a pallet line.
 */
public class PALLETNTransferTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("palletntransfer");
        startApplicationServer();
        // Pallet 10 starts with no lines, so the transferred line is the first one and gets
        // LINE_NO 1.
        execute("INSERT INTO PALLETMAS (REC_KEY, DOC_ID, ORG_ID, LOC_ID, STATUS_FLG) VALUES (10, 'PL-1', '01', '01', 'A')");
        // SO-1 has status E; SO-2 differs in status and document number, so the status decides
        // which order's lines are offered.
        execute("INSERT INTO SOMAS (REC_KEY, DOC_ID, CUST_ID, ORG_ID, LOC_ID, STATUS_FLG, DOC_DATE) VALUES (20, 'SO-1', 'C1', '01', '01', 'E', CURRENT_DATE)");
        // Nothing has been transferred from these lines yet, so each expected balance equals its
        // STK_QTY: 5 for ITEM1 and 3 for ITEM2.
        execute("INSERT INTO SOLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STK_ID, NAME, STK_QTY) VALUES (21, 20, 1, 'ITEM1', 'Item 1', 5), (22, 20, 2, 'ITEM2', 'Item 2', 3)");
        // SO-2 has status A, and its ITEM3 line must not appear in the picker.
        execute("INSERT INTO SOMAS (REC_KEY, DOC_ID, CUST_ID, ORG_ID, LOC_ID, STATUS_FLG, DOC_DATE) VALUES (23, 'SO-2', 'C1', '01', '01', 'A', CURRENT_DATE)");
        execute("INSERT INTO SOLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STK_ID, STK_QTY) VALUES (24, 23, 1, 'ITEM3', 1)");
    }

    @Test
    public void checkedSalesOrderLineBecomesAPalletLine() throws Exception {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        // Fills the map as a legacy caller would, naming app PALLETN and rec key "10", the pallet
        // header seeded above.
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, "PALLETN", "10", false);
        final Container documentView = open("PALLETN", parameters).getApplicationView();
        // The picker view exists only inside the second lambda, so its columns are copied here and
        // asserted after pick returns.
        final List<String> listed = new ArrayList<String>();
        // The first lambda opens the picker from the menu; the second drives it. The picker
        // searches, reads stkId and balQty, checks ITEM2 and confirms.
        pick(() -> clickMenuItem(documentView, "Functions", "Transfer from SO"), picker -> {
            click(picker, "Search");
            listed.addAll(column(picker, "stkId", 2));
            listed.addAll(column(picker, "balQty", 2));
            check(picker, "stkId", "ITEM2");
            click(picker, "Confirm Transfer");
        });
        // stkIds come first, then balances, so the list reads ITEM1, ITEM2, 5, 3.
        assertEquals(Arrays.asList("ITEM1", "ITEM2", "5", "3"), listed);
        assertEquals(Arrays.asList(Arrays.asList("1", "ITEM2", "3", "SON", "20", "22")),
                query("SELECT LINE_NO, STK_ID, STK_QTY, SRC_CODE, SRC_REC_KEY, SRC_LINE_REC_KEY FROM PALLETLINE WHERE MAS_REC_KEY = 10"));
    }
}
