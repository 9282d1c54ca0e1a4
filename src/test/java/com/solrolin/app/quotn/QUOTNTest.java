/*
 * Creates quotations in the quotation view against a seeded test database and checks the saved
 * rows: one typed line, one line transferred from the stock master, and the currency a supplier
 * gives in the B2B input. Setup starts the application server and seeds a customer, the org's
 * currency, one stock item with its PLU rows and a 5 % tax code; the tests share these rows, and
 * the quotations they save stay in the database. The second and third tests save the header before
 * opening a function from the menu, and they work in its dialog through pick, which is given the
 * action that opens it and the steps taken inside.
 */
package com.solrolin.app.quotn;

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
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.setCell;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The quotation document opened as the start opens it: a new quotation with a customer, its tax code
 * and a line of a stock item typed in is saved with the home org, location and user, the line under
 * its header.
 */
public class QUOTNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("quotn");
        startApplicationServer();
        // C1 is active in org 01 and priced in HKD, the currency the org is given below at rate 1.
        execute("INSERT INTO CUSTOMER (REC_KEY, CUST_ID, NAME, ORG_ID, STATUS_FLG, CURR_ID, DEF_DISC_CHR, DEF_DISC_NUM) VALUES (1, 'C1', 'Customer 1', '01', 'A', 'HKD', '100', 100)");
        execute("INSERT INTO CUSTOMER_ADDR (REC_KEY, CUST_ID, NAME, ADDRESS1) VALUES (3, 'C1', 'Head office', '1 Main Street')");
        execute("UPDATE EP_ORG SET CURR_ID = 'HKD' WHERE ORG_ID = '01'");
        execute("INSERT INTO EP_CURR (REC_KEY, CURR_ID, NAME, ORG_ID, CURR_RATE) VALUES (4, 'HKD', 'Hong Kong dollar', '01', 1)");
        // ITEM1 can be reached both as stock id and as PLU, and a customer-sale PLU row names it
        // Item 1.
        execute("INSERT INTO STKMAS (REC_KEY, STK_ID, NAME, ORG_ID, UOM_ID, STATUS_FLG, LINE_TYPE) VALUES (5, 'ITEM1', 'Item 1', '01', 'PCS', 'A', 'S')");
        execute("INSERT INTO PLUMAS (REC_KEY, PLU_ID, STK_ID) VALUES (6, 'ITEM1', 'ITEM1')");
        execute("INSERT INTO PLUMASSALECUST (REC_KEY, PLU_ID, NAME, STK_ID, UOM_ID, ORG_ID) VALUES (7, 'ITEM1', 'Item 1', 'ITEM1', 'PCS', '01')");
        // T5 is an output tax of rate 5 for org 01, filled in as each quotation's tax code.
        execute("INSERT INTO EP_TAX (REC_KEY, TAX_ID, NAME, TAX_TYPE, ORG_ID, TAX_RATE) VALUES (2, 'T5', 'Output tax', 'O', '01', 5)");
    }

    @Test
    public void newQuotationIsSavedWithItsLine() throws Exception {
        final Container documentView = open("QUOTN").getApplicationView();
        click(documentView, "New");
        fill(documentView, "custId", "C1");
        fill(documentView, "taxId", "T5");
        clickAction(documentView, "Insert");
        fill(documentView, "stkId", "ITEM1");
        clickAction(documentView, "Save");
        // The line takes its name from the stock master and a default quantity of 1, while the
        // header gets org 01, location 01, user ADMIN and status A; the join on MAS_REC_KEY pairs
        // the line with its header.
        assertEquals(Collections.singletonList(Arrays.asList("ITEM1", "Item 1", "1", "C1", "01", "01", "ADMIN", "A")),
                query("SELECT L.STK_ID, L.NAME, L.UOM_QTY, M.CUST_ID, M.ORG_ID, M.LOC_ID, M.USER_ID, M.STATUS_FLG FROM QUOTLINE L, QUOTMAS M WHERE L.MAS_REC_KEY = M.REC_KEY"));
    }

    /**
     * The stock item checked in the Transfer from stock master of a new quotation becomes a line
     * that is saved once its quantity and price are typed, as a line typed with the item.
     */
    @Test
    public void stockItemTransferredIsSavedWithItsQuantityAndPriceTyped() throws Exception {
        final Container documentView = open("QUOTN").getApplicationView();
        click(documentView, "New");
        fill(documentView, "custId", "C1");
        fill(documentView, "taxId", "T5");
        clickAction(documentView, "Save");
        // The header is saved first so the quotation has a key; the largest REC_KEY is taken as
        // the quotation just saved.
        final String recKey = query("SELECT MAX(REC_KEY) FROM QUOTMAS").get(0).get(0);
        pick(() -> clickMenuItem(documentView, "Functions", "Transfer from stock master"), picker -> {
            click(picker, "Search");
            column(picker, "stkId", 1);
            check(picker, "stkId", "ITEM1");
            click(picker, "Confirm Transfer");
        });
        // Edit comes after the transfer and before the cells are typed.
        clickAction(documentView, "Edit");
        assertEquals(Collections.singletonList("ITEM1"), column(documentView, "stkId", 1));
        setCell(documentView, "uomQty", 0, new BigDecimal("4"));
        setCell(documentView, "listPrice", 0, new BigDecimal("10"));
        // Called once to drain the messages shown so far, so the next call lists only what Save
        // shows.
        dialogMessages();
        clickAction(documentView, "Save");
        assertEquals(Collections.singletonList("Save the changes?"), dialogMessages());
        // STK_QTY follows the typed UOM_QTY of 4, the price is the 10 typed, and SRC_CODE STKMAS
        // marks the line as coming from the stock master.
        assertEquals(Collections.singletonList(Arrays.asList("ITEM1", "Item 1", "4", "4", "10", "STKMAS")),
                query("SELECT STK_ID, NAME, UOM_QTY, STK_QTY, LIST_PRICE, SRC_CODE FROM QUOTLINE WHERE MAS_REC_KEY = ?", recKey));
    }

    /**
     * A supplier typed on a line of the B2B input (automatic pricing not set) gives the line the
     * supplier's currency.
     */
    @Test
    public void supplierTypedInB2bInputGivesItsCurrency() throws Exception {
        // The supplier is priced in USD, unlike the HKD of the customer and org, so a USD currency
        // on the line can only come from the supplier.
        execute("INSERT INTO SUPPLIER (REC_KEY, SUPP_ID, NAME, ORG_ID, STATUS_FLG, CURR_ID) VALUES (8, 'SUP1', 'Supplier 1', '01', 'A', 'USD')");
        final Container documentView = open("QUOTN").getApplicationView();
        click(documentView, "New");
        fill(documentView, "custId", "C1");
        fill(documentView, "taxId", "T5");
        clickAction(documentView, "Save");
        // A one-element array carries the value out of the lambda, which can capture only
        // effectively final locals; it is read before Exit Input closes the input.
        final String[] currId = new String[1];
        pick(() -> clickMenuItem(documentView, "Functions", "Ginputb"), input -> {
            click(input, "Search");
            column(input, "stkId", 1);
            select(input, "stkId", "ITEM1");
            click(input, "Pick");
            setCell(input, "purAccId", 0, "SUP1");
            currId[0] = column(input, "purCurrId", 1).get(0);
            click(input, "Exit Input");
        });
        assertEquals("USD", currId[0]);
    }
}
