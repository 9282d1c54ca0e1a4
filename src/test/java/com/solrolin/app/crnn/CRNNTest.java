/*
 * Drives the CRNN document through its view against a database built once for the class. The
 * database holds customer C1, currencies HKD and USD, stock item ITEM1, tax T5, two existing
 * CRNMAS records and two ARAPDTL open items. Each test acts on the view with the support helpers,
 * then checks CRNMAS, CRNLINE, CRNCLR or CRNTAX with direct SQL queries. The database is set up
 * once for the class, not once per test. Queries that read a whole table, such as CRNLINE joined
 * with CRNMAS, or CRNTAX, therefore count on no other test saving rows there.
 */
package com.solrolin.app.crnn;

import static com.bririren.start.ApplicationTestSupport.check;
import static com.bririren.start.ApplicationTestSupport.clickAction;
import static com.bririren.start.ApplicationTestSupport.click;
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
import static com.bririren.start.ApplicationTestSupport.tab;
import static com.bririren.start.ApplicationTestSupport.whenInputShows;
import static org.junit.Assert.assertEquals;

import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import java.awt.Container;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The credit note document opened as the start opens it: a new credit note of a customer with a
 * line of a stock item typed in is saved with the home org, location and user.
 */
public class CRNNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("crnn");
        execute("INSERT INTO CUSTOMER (REC_KEY, CUST_ID, NAME, ORG_ID, STATUS_FLG, CURR_ID, DEF_DISC_CHR, DEF_DISC_NUM) VALUES (1, 'C1', 'Customer 1', '01', 'A', 'HKD', '100', 100)");
        execute("INSERT INTO CUSTOMER_ADDR (REC_KEY, CUST_ID, NAME, ADDRESS1) VALUES (3, 'C1', 'Head office', '1 Main Street')");
        // Org 01 gets HKD as its currency. The rows below give HKD a rate of 1 and USD a rate of
        // 7.8, the rate at which the tax test expects a USD amount to be converted.
        execute("UPDATE EP_ORG SET CURR_ID = 'HKD' WHERE ORG_ID = '01'");
        execute("INSERT INTO EP_CURR (REC_KEY, CURR_ID, NAME, ORG_ID, CURR_RATE) VALUES (4, 'HKD', 'Hong Kong dollar', '01', 1)");
        execute("INSERT INTO EP_CURR (REC_KEY, CURR_ID, NAME, ORG_ID, CURR_RATE) VALUES (8, 'USD', 'US dollar', '01', 7.8)");
        execute("INSERT INTO STKMAS (REC_KEY, STK_ID, NAME, ORG_ID, UOM_ID, STATUS_FLG, LINE_TYPE) VALUES (5, 'ITEM1', 'Item 1', '01', 'PCS', 'A', 'S')");
        execute("INSERT INTO PLUMAS (REC_KEY, PLU_ID, STK_ID) VALUES (6, 'ITEM1', 'ITEM1')");
        execute("INSERT INTO PLUMASSALECUST (REC_KEY, PLU_ID, NAME, STK_ID, UOM_ID, ORG_ID) VALUES (7, 'ITEM1', 'Item 1', 'ITEM1', 'PCS', '01')");
        // T5 with rate 5 is the tax code typed into taxId by both the new-document test and the
        // tax-line test.
        execute("INSERT INTO EP_TAX (REC_KEY, TAX_ID, NAME, TAX_TYPE, ORG_ID, TAX_RATE) VALUES (2, 'T5', 'Output tax', 'O', '01', 5)");
        // The rows after this call are inserted only once the application server is running. They
        // are the existing CRNMAS records 10 and 31 and the ARAPDTL open items that the other
        // tests open or list.
        startApplicationServer();
        execute("INSERT INTO CRNMAS (REC_KEY, DOC_ID, CUST_ID, ORG_ID, LOC_ID, STATUS_FLG, CURR_ID, CURR_RATE, TOTAL_NET, TOTAL_TAX) VALUES (10, 'CRN-1', 'C1', '01', '01', 'A', 'HKD', 1, 100, 0)");
        // AR-1 belongs to C1, the customer of CRNMAS 10, and AR-2 belongs to C2. A list of C1's
        // open items therefore holds AR-1 alone, as the transfer test asserts.
        execute("INSERT INTO ARAPDTL (REC_KEY, DOC_ID, ITEM_REF, ACC_TYPE, ACC_ID, ORG_ID, LOC_ID, CURR_ID, BLOCK_FLG, CURR_OPEN_AMT, OPEN_AMT) VALUES (20, 'AR-1', 'AR-1', 'C', 'C1', '01', '01', 'HKD', 'N', 40, 40)");
        execute("INSERT INTO ARAPDTL (REC_KEY, DOC_ID, ITEM_REF, ACC_TYPE, ACC_ID, ORG_ID, LOC_ID, CURR_ID, BLOCK_FLG, CURR_OPEN_AMT, OPEN_AMT) VALUES (21, 'AR-2', 'AR-2', 'C', 'C2', '01', '01', 'HKD', 'N', 50, 50)");
        // C2 is the customer code the change-customer test types in. Its NAME, Customer 2, is what
        // CRNMAS 31 must carry afterwards.
        execute("INSERT INTO CUSTOMER (REC_KEY, CUST_ID, NAME, ORG_ID, STATUS_FLG, CURR_ID) VALUES (30, 'C2', 'Customer 2', '01', 'A', 'HKD')");
        execute("INSERT INTO CRNMAS (REC_KEY, DOC_ID, CUST_ID, NAME, ORG_ID, LOC_ID, STATUS_FLG, CURR_ID, CURR_RATE) VALUES (31, 'CRN-3', 'C1', 'Customer 1', '01', '01', 'A', 'HKD', 1)");
    }

    /**
     * Functions, Change Customer asks for the new customer; the code typed in moves the credit
     * note to that customer, with the customer's name, and the open credit note shows it.
     */
    @Test
    public void changeCustomerMovesTheCreditNoteToTheCustomerTypedIn() throws Exception {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        // The map is filled for CRNN with record key 31, so the document opens on CRNMAS row 31,
        // which is CRN-3 of customer C1.
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, "CRNN", "31", false);
        final Container documentView = open("CRNN", parameters).getApplicationView();
        // The answer C2 is queued before the menu click, since the input prompt it answers comes
        // up during that click.
        whenInputShows("C2");
        // Called once with its result dropped, so the assertion below is compared against the
        // later call alone, which must hold only the New customer prompt.
        dialogMessages();
        clickMenuItem(documentView, "Functions", "Change Customer");

        assertEquals(Arrays.asList("New customer"), dialogMessages());
        // Both CUST_ID and NAME change in the database: C1 and Customer 1 before, C2 and Customer
        // 2 after.
        assertEquals(Arrays.asList(Arrays.asList("C2", "Customer 2")), query("SELECT CUST_ID, NAME FROM CRNMAS WHERE REC_KEY = 31"));
        assertEquals(Arrays.asList("C2"), column(documentView, "custId", 1));
    }

    @Test
    public void newCreditNoteIsSavedWithItsLine() throws Exception {
        // A new document gets C1 and T5 in its header and one inserted line with ITEM1 typed in;
        // Save then writes the header and the line together.
        final Container documentView = open("CRNN").getApplicationView();
        click(documentView, "New");
        fill(documentView, "custId", "C1");
        fill(documentView, "taxId", "T5");
        clickAction(documentView, "Insert");
        fill(documentView, "stkId", "ITEM1");
        clickAction(documentView, "Save");
        // The fixture inserts no CRNLINE rows, so the join must yield exactly this one line.
        // UOM_QTY 1, org 01, location 01, user ADMIN and status A are expected even though none of
        // them was typed.
        assertEquals(Collections.singletonList(Arrays.asList("ITEM1", "Item 1", "1", "C1", "T5", "01", "01", "ADMIN", "A")),
                query("SELECT L.STK_ID, L.NAME, L.UOM_QTY, M.CUST_ID, M.TAX_ID, M.ORG_ID, M.LOC_ID, M.USER_ID, M.STATUS_FLG FROM CRNLINE L, CRNMAS M WHERE L.MAS_REC_KEY = M.REC_KEY"));
    }

    /**
     * Functions, Transfer from Receivables lists the open items of the credit note's customer, and
     * the item checked becomes a clearing line of the credit note.
     */
    @Test
    public void checkedOpenItemBecomesAClearingLine() throws Exception {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, "CRNN", "10", false);
        final Container documentView = open("CRNN", parameters).getApplicationView();
        // The picker lambda fills this list while the picker is open, so the listing can be
        // asserted after pick returns.
        final List<String> listed = new ArrayList<String>();
        pick(() -> clickMenuItem(documentView, "Functions", "Transfer from Receivables"), picker -> {
            listed.addAll(column(picker, "docId", 1));
            // Only AR-1 is checked, so Confirm Transfer acts on that single item.
            check(picker, "docId", "AR-1");
            click(picker, "Confirm Transfer");
        });
        assertEquals(Arrays.asList("AR-1"), listed);
        assertEquals(Arrays.asList(Arrays.asList("1", "ARAPDTL", "20", "C1", "40")), query("SELECT LINE_NO, SRC_CODE, SRC_REC_KEY, ACC_ID, OPEN_AMT FROM CRNCLR WHERE MAS_REC_KEY = 10"));
        // The transfer writes only a clearing line; CRNMAS 10 gets no CRNLINE row.
        assertEquals(Collections.emptyList(), query("SELECT REC_KEY FROM CRNLINE WHERE MAS_REC_KEY = 10"));
    }

    /**
     * A tax line's currency changed after its source amount is typed gives the source home amount
     * at the new currency's rate.
     */
    @Test
    public void taxLineCurrencyChangeConvertsItsSourceAmount() throws Exception {
        final Container documentView = open("CRNN").getApplicationView();
        click(documentView, "New");
        fill(documentView, "custId", "C1");
        fill(documentView, "taxId", "T5");
        // Tax lines are edited in the Crntax tab, which has its own Insert action; the Save below
        // belongs to the document view.
        final Container taxes = tab(documentView, "Crntax");
        clickAction(taxes, "Insert");
        setCell(taxes, "taxId", 0, "T5");
        // The amount is set before the currency, so the conversion under test happens on the
        // currency change.
        setCell(taxes, "srcCurrAmt", 0, new BigDecimal("100"));
        setCell(taxes, "currId", 0, "USD");
        clickAction(documentView, "Save");
        // 100 USD at the USD rate of 7.8 gives SRC_AMT 780. The fixture inserts no CRNTAX rows, so
        // this is the only row read.
        assertEquals(Arrays.asList(Arrays.asList("USD", "100", "780")), query("SELECT CURR_ID, SRC_CURR_AMT, SRC_AMT FROM CRNTAX"));
    }
}
