/*
 * Exercises the RFQN window's Transfer from My Procurement and Transfer from Stock Master against
 * a seeded database. Setup makes document 11 to receive lines and a stock item ITEM1. It also adds
 * a procurement suggestion with 7 confirmed, 3 of which a line of document 12 already names as its
 * source. The first test ticks the suggestion in the picker and checks the line written to
 * document 11. The second test saves a new document and transfers ITEM1 into it. It then saves the
 * line with its price alone and again with its quantity, checking the messages and the written
 * row.
 */
package com.solrolin.app.rfqn;

import static com.bririren.start.ApplicationTestSupport.check;
import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
import static com.bririren.start.ApplicationTestSupport.clickMenuItem;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.dialogMessages;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.fill;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.pick;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.setCell;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static org.junit.Assert.assertEquals;

import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import java.awt.Container;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The request for quotation's Transfer from My Procurement: the suggestion checked becomes a line of
 * its balance quantity and its item's name; its Transfer from Stock Master brings the item checked.
 */
public class RFQNTransferTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("rfqntransfer");
        startApplicationServer();
        execute("INSERT INTO RFQMAS (REC_KEY, DOC_ID, ORG_ID, LOC_ID, STATUS_FLG) VALUES (11, 'RFQ-1', '01', '01', 'A')");
        execute("INSERT INTO STKMAS (REC_KEY, STK_ID, NAME, UOM_ID, ORG_ID, STATUS_FLG, LINE_TYPE) VALUES (21, 'ITEM1', 'Item 1', 'PCS', '01', 'A', 'S')");
        // REP_QTY is 5 and CONFIRM_REP_QTY is 7; the expected balance of 4 is 7 minus the 3 taken,
        // so the 5 plays no part in it.
        execute("INSERT INTO PROCUREMENT (REC_KEY, ORG_ID, SUPP_ID, STK_ID, STK_NAME, UOM_ID, REP_QTY, CONFIRM_REP_QTY) VALUES (31, '01', 'S1', 'ITEM1', 'Item 1', 'PCS', 5, 7)");
        // another document's line already took 3 of the 7 confirmed
        execute("INSERT INTO RFQMAS (REC_KEY, DOC_ID, ORG_ID, LOC_ID, STATUS_FLG) VALUES (12, 'RFQ-2', '01', '01', 'A')");
        // This line names suggestion 31 as its source by SRC_CODE and SRC_REC_KEY, which is what
        // ties its 3 to that suggestion.
        execute("INSERT INTO RFQLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STK_ID, STK_QTY, SRC_CODE, SRC_REC_KEY) VALUES (13, 12, 1, 'ITEM1', 3, 'MYPROCUREMENT', 31)");
    }

    @Test
    public void procurementSuggestionBecomesALineOfItsBalance() throws Exception {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        // Opens document 11 as its enquiry would, so the transferred line lands on this existing
        // document rather than on a new one.
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, "RFQN", "11", false);
        final Container documentView = open("RFQN", parameters).getApplicationView();
        // The first lambda opens the picker from the Functions menu, and the second works inside
        // it: search, tick ITEM1, confirm.
        pick(() -> clickMenuItem(documentView, "Functions", "Transfer from My Procurement"), picker -> {
            click(picker, "Search");
            column(picker, "stkId", 1);
            check(picker, "stkId", "ITEM1");
            click(picker, "Confirm Transfer");
        });
        assertEquals(Arrays.asList(Arrays.asList("1", "ITEM1", "Item 1", "4", "MYPROCUREMENT", "31")),
                query("SELECT LINE_NO, STK_ID, NAME, STK_QTY, SRC_CODE, SRC_REC_KEY FROM RFQLINE WHERE MAS_REC_KEY = 11"));
    }

    /**
     * The stock item checked in the Transfer from Stock Master of a new request becomes a line that
     * is saved once its quantity and price are typed, as a line typed with the item; saved with its
     * price alone, it is refused for its quantity.
     */
    @Test
    public void stockItemTransferredIsSavedWithItsQuantityAndPriceTyped() throws Exception {
        // The currency, an input tax (type I) and PLU rows for ITEM1 are seeded inside this test,
        // before the new document needs them.
        execute("INSERT INTO EP_CURR (REC_KEY, ORG_ID, CURR_ID) VALUES (41, '01', 'HKD')");
        execute("INSERT INTO EP_TAX (REC_KEY, ORG_ID, TAX_ID, TAX_RATE, TAX_TYPE) VALUES (42, '01', 'T0', 0, 'I')");
        execute("INSERT INTO PLUMAS (REC_KEY, PLU_ID, STK_ID, ORG_ID) VALUES (43, 'ITEM1', 'ITEM1', '01')");
        execute("INSERT INTO PLUMASPURSUPP (REC_KEY, PLU_ID, STK_ID, ORG_ID) VALUES (44, 'ITEM1', 'ITEM1', '01')");
        final Container documentView = open("RFQN").getApplicationView();
        click(documentView, "New");
        fill(documentView, "currId", "HKD");
        fill(documentView, "taxId", "T0");
        fill(documentView, "rfqnGroup1", "From stock master");
        // The head is saved before the transfer so it has a key, which is read back by its group
        // text to query the lines later.
        click(documentView, "Save");
        final String recKey = query("SELECT REC_KEY FROM RFQMAS WHERE RFQN_GROUP1 = 'From stock master'").get(0).get(0);
        pick(() -> clickMenuItem(documentView, "Functions", "Transfer from Stock Master"), picker -> {
            click(picker, "Search");
            column(picker, "stkId", 1);
            check(picker, "stkId", "ITEM1");
            click(picker, "Confirm Transfer");
        });
        clickAction(documentView, "Edit");
        assertEquals(Collections.singletonList("ITEM1"), column(documentView, "stkId", 1));
        setCell(documentView, "listPrice", 0, new BigDecimal("10"));
        // Called once so that messages left from earlier are out of the way and the next call
        // returns only those this Save raises.
        dialogMessages();
        clickAction(documentView, "Save");
        assertEquals(Collections.singletonList("Must be filled in: uomQty\nuomQty"), dialogMessages());
        // Typing uomQty 4 is what lets the second Save through, which then asks to confirm the
        // changes.
        setCell(documentView, "uomQty", 0, new BigDecimal("4"));
        clickAction(documentView, "Save");
        assertEquals(Collections.singletonList("Save the changes?"), dialogMessages());
        // One uomQty of 4 gives both UOM_QTY and STK_QTY 4, the name is copied from the stock
        // master, and the source code is STKMAS.
        assertEquals(Collections.singletonList(Arrays.asList("ITEM1", "Item 1", "4", "4", "10", "STKMAS")),
                query("SELECT STK_ID, NAME, UOM_QTY, STK_QTY, LIST_PRICE, SRC_CODE FROM RFQLINE WHERE MAS_REC_KEY = ?", recKey));
    }
}
