/*
 * Seeds a customer and its address, the org's currency and rate, a stock item with its PLU rows,
 * and a tax code with rate 5. Four tests then open INVN on a new document and the fifth on an
 * existing invoice. The tests share one database, so the queries are written to ignore invoices
 * saved by the others: one looks only at invoices without lines, and another joins lines to their
 * invoice. The Change Customer test starts the application server, seeds its own invoice and
 * deletes it in a finally block, registering its answer to the input prompt before the menu click.
 */
package com.solrolin.app.invn;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
import static com.bririren.start.ApplicationTestSupport.clickMenuItem;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.dialogMessages;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.fill;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.setCell;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static com.bririren.start.ApplicationTestSupport.tab;
import static com.bririren.start.ApplicationTestSupport.whenInputShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
 * The invoice document opened as the start opens it: a new invoice without its tax code is refused
 * and not saved; with it, the invoice is saved with the home org, location and user, and with a
 * line of a stock item typed in. Change Customer moves an invoice to the customer typed in, and
 * the open invoice shows it.
 */
public class INVNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("invn");
        // C1 carries currency HKD, the same currency the org is set to below, with rate 1 in
        // EP_CURR.
        execute("INSERT INTO CUSTOMER (REC_KEY, CUST_ID, NAME, ORG_ID, STATUS_FLG, CURR_ID, DEF_DISC_CHR, DEF_DISC_NUM) VALUES (1, 'C1', 'Customer 1', '01', 'A', 'HKD', '100', 100)");
        execute("INSERT INTO CUSTOMER_ADDR (REC_KEY, CUST_ID, NAME, ADDRESS1) VALUES (3, 'C1', 'Head office', '1 Main Street')");
        execute("UPDATE EP_ORG SET CURR_ID = 'HKD' WHERE ORG_ID = '01'");
        execute("INSERT INTO EP_CURR (REC_KEY, CURR_ID, NAME, ORG_ID, CURR_RATE) VALUES (4, 'HKD', 'Hong Kong dollar', '01', 1)");
        execute("INSERT INTO STKMAS (REC_KEY, STK_ID, NAME, ORG_ID, UOM_ID, STATUS_FLG, LINE_TYPE) VALUES (5, 'ITEM1', 'Item 1', '01', 'PCS', 'A', 'S')");
        // ITEM1 is seeded under the same id in STKMAS, PLUMAS and PLUMASSALECUST. The line test
        // types that id and expects the name Item 1 back.
        execute("INSERT INTO PLUMAS (REC_KEY, PLU_ID, STK_ID) VALUES (6, 'ITEM1', 'ITEM1')");
        execute("INSERT INTO PLUMASSALECUST (REC_KEY, PLU_ID, NAME, STK_ID, UOM_ID, ORG_ID) VALUES (7, 'ITEM1', 'Item 1', 'ITEM1', 'PCS', '01')");
        execute("INSERT INTO EP_TAX (REC_KEY, TAX_ID, NAME, TAX_TYPE, ORG_ID, TAX_RATE) VALUES (2, 'T5', 'Output tax', 'O', '01', 5)");
    }

    @Test
    public void newInvoiceWithoutItsTaxCodeIsRefused() throws Exception {
        final Container documentView = open("INVN").getApplicationView();
        click(documentView, "New");
        fill(documentView, "custId", "C1");
        // Drains earlier messages, so get(0) below is the first message of this Save.
        dialogMessages();
        click(documentView, "Save");
        assertTrue(dialogMessages().get(0).startsWith("Must be filled in: taxId"));
        // No invoice with an empty tax id may exist afterwards, which shows the refused invoice
        // was not saved.
        assertEquals(Collections.emptyList(), query("SELECT CUST_ID FROM INVMAS WHERE TAX_ID IS NULL"));
    }

    @Test
    public void newInvoiceIsSavedWithTheHomeOfTheUser() throws Exception {
        final Container documentView = open("INVN").getApplicationView();
        click(documentView, "New");
        fill(documentView, "custId", "C1");
        fill(documentView, "taxId", "T5");
        click(documentView, "Save");
        assertEquals(Collections.singletonList(Arrays.asList("C1", "T5", "01", "01", "ADMIN", "A")),
                query("SELECT CUST_ID, TAX_ID, ORG_ID, LOC_ID, USER_ID, STATUS_FLG FROM INVMAS M WHERE NOT EXISTS (SELECT 1 FROM INVLINE WHERE MAS_REC_KEY = M.REC_KEY)"));
    }

    @Test
    public void newInvoiceIsSavedWithItsLine() throws Exception {
        final Container documentView = open("INVN").getApplicationView();
        click(documentView, "New");
        fill(documentView, "custId", "C1");
        fill(documentView, "taxId", "T5");
        clickAction(documentView, "Insert");
        // The stock id is filled on the inserted line. The saved line then carries the name Item 1
        // and a quantity of 1, neither of which the test typed.
        fill(documentView, "stkId", "ITEM1");
        clickAction(documentView, "Save");
        assertEquals(Collections.singletonList(Arrays.asList("ITEM1", "Item 1", "1", "C1")),
                query("SELECT L.STK_ID, L.NAME, L.UOM_QTY, M.CUST_ID FROM INVLINE L, INVMAS M WHERE L.MAS_REC_KEY = M.REC_KEY"));
    }

    @Test
    public void taxLineCurrencyChangedConvertsItsSourceAmountAtTheNewRate() throws Exception {
        // USD at rate 7.8 is added only here; C1 and the org use HKD at rate 1.
        execute("INSERT INTO EP_CURR (REC_KEY, CURR_ID, NAME, ORG_ID, CURR_RATE) VALUES (11, 'USD', 'US dollar', '01', 7.8)");
        final Container documentView = open("INVN").getApplicationView();
        click(documentView, "New");
        fill(documentView, "custId", "C1");
        fill(documentView, "taxId", "T5");
        final Container taxLines = tab(documentView, "Invtax");
        click(taxLines, "Insert");
        setCell(taxLines, "srcCurrAmt", 0, new BigDecimal(100));
        setCell(taxLines, "currId", 0, "USD");
        // 100 in USD at rate 7.8 gives 100 × 7.8 = 780, shown as 780.00. The amount is set before
        // the currency, so the change of currency is what converts it.
        assertEquals(Arrays.asList("780.00"), column(taxLines, "srcAmt", 1));
    }

    @Test
    public void changeCustomerMovesTheOpenInvoiceToTheCustomerTypedIn() throws Exception {
        // This is the only test of the class that starts the application server, and it does so
        // before any view is opened.
        startApplicationServer();
        execute("INSERT INTO CUSTOMER (REC_KEY, CUST_ID, NAME, ORG_ID, STATUS_FLG, CURR_ID) VALUES (8, 'C2', 'Customer 2', '01', 'A', 'HKD')");
        execute("INSERT INTO CUSTOMER_ADDR (REC_KEY, CUST_ID, NAME, ADDRESS1) VALUES (9, 'C2', 'Head office', '2 Main Street')");
        // Invoice 10 starts with C1 and Customer 1; the assertions below look for C2 and Customer
        // 2 on the same key.
        execute("INSERT INTO INVMAS (REC_KEY, DOC_ID, CUST_ID, NAME, TAX_ID, ORG_ID, LOC_ID, STATUS_FLG, CURR_ID, CURR_RATE) VALUES (10, 'INV-10', 'C1', 'Customer 1', 'T5', '01', '01', 'A', 'HKD', 1)");
        // The try makes the delete run even when an assertion fails.
        try {
            final Map<String, Object> parameters = new HashMap<String, Object>();
            // The legacy parameters name INVN and the key 10 as a string, which opens the seeded
            // invoice rather than a new one.
            OpenDocumentActionValueContext.setupLegacyParameters(parameters, "INVN", "10", false);
            final Container documentView = open("INVN", parameters).getApplicationView();
            // Registered before the menu click, so C2 is given as the answer when Change Customer
            // asks for the customer.
            whenInputShows("C2");
            clickMenuItem(documentView, "Functions", "Change Customer");
            assertEquals(Arrays.asList(Arrays.asList("C2", "Customer 2")), query("SELECT CUST_ID, NAME FROM INVMAS WHERE REC_KEY = 10"));
            // The open view's custId column must show C2 as well, not only the database row.
            assertEquals(Arrays.asList("C2"), column(documentView, "custId", 1));
        } finally {
            // the other tests count the invoices saved
            execute("DELETE FROM INVMAS WHERE REC_KEY = 10");
        }
    }
}
