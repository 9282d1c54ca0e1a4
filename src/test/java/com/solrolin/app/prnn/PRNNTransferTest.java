/*
 * Seeds one database once with the target request PR-1, the item ITEM1, procurement suggestion 31
 * for that item, and a second request PR-2 whose line already draws on suggestion 31. The single
 * test opens PRNN on PR-1 through legacy parameters and runs Transfer from the Functions menu. It
 * drives the picker that opens, then checks by SQL the line written under PR-1.
 */
package com.solrolin.app.prnn;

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
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The purchase request's Transfer from My Procurement: the suggestion checked becomes a line of
 * its balance quantity and its item's name.
 */
public class PRNNTransferTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("prnntransfer");
        startApplicationServer();
        execute("INSERT INTO PRMAS (REC_KEY, DOC_ID, ORG_ID, LOC_ID, STATUS_FLG) VALUES (11, 'PR-1', '01', '01', 'A')");
        execute("INSERT INTO STKMAS (REC_KEY, STK_ID, NAME, UOM_ID, ORG_ID, STATUS_FLG, LINE_TYPE) VALUES (21, 'ITEM1', 'Item 1', 'PCS', '01', 'A', 'S')");
        // CONFIRM_REP_QTY 7 is the figure the expected balance is taken from; REP_QTY 5 plays no
        // part in the result.
        execute("INSERT INTO PROCUREMENT (REC_KEY, ORG_ID, SUPP_ID, STK_ID, STK_NAME, UOM_ID, REP_QTY, CONFIRM_REP_QTY) VALUES (31, '01', 'S1', 'ITEM1', 'Item 1', 'PCS', 5, 7)");
        // another document's line already took 3 of the 7 confirmed
        execute("INSERT INTO PRMAS (REC_KEY, DOC_ID, ORG_ID, LOC_ID, STATUS_FLG) VALUES (12, 'PR-2', '01', '01', 'A')");
        // SRC_CODE MYPROCUREMENT and SRC_REC_KEY 31 tie this line to the suggestion, which is how
        // its 3 counts against it.
        execute("INSERT INTO PRLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STK_ID, STK_QTY, SRC_CODE, SRC_REC_KEY) VALUES (13, 12, 1, 'ITEM1', 3, 'MYPROCUREMENT', 31)");
    }

    @Test
    public void procurementSuggestionBecomesALineOfItsBalance() throws Exception {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        // The string 11 is PR-1's REC_KEY, the request whose lines the assertion reads.
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, "PRNN", "11", false);
        final Container documentView = open("PRNN", parameters).getApplicationView();
        // pick runs the menu click and passes the picker that opens to the block. The block
        // searches, checks ITEM1's row and confirms.
        pick(() -> clickMenuItem(documentView, "Functions", "Transfer from MYPROCUREMENT"), picker -> {
            click(picker, "Search");
            column(picker, "stkId", 1);
            check(picker, "stkId", "ITEM1");
            click(picker, "Confirm Transfer");
        });
        assertEquals(Arrays.asList(Arrays.asList("1", "ITEM1", "Item 1", "4", "MYPROCUREMENT", "31")),
                query("SELECT LINE_NO, STK_ID, NAME, STK_QTY, SRC_CODE, SRC_REC_KEY FROM PRLINE WHERE MAS_REC_KEY = 11"));
    }
}
