package com.solrolin.app.sopay;

import static com.bririren.start.ApplicationTestSupport.check;
import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickMenuItem;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.dialogMessages;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.fill;
import static com.bririren.start.ApplicationTestSupport.onEventThread;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.pick;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.setCell;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static com.bririren.start.ApplicationTestSupport.tab;
import static com.bririren.start.ApplicationTestSupport.type;
import static com.bririren.start.ApplicationTestSupport.whenDialogShows;
import static org.junit.Assert.assertEquals;

import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import java.awt.Container;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The sales order payment enquiry opened as the start opens it, headless: Search lists the payment
 * lines of the orders entered in SON for the typed customer, and an invoice's Transfer from Sales
 * Order Payment offers each until an invoice takes it.
 */
public class SOPAYTest {

    /**
     * All four tests share this database and server, so each test works on its own customer and
     * its queries filter by CUST_ID.
     */
    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("sopay");
        startApplicationServer();
        // The org currency is HKD, with a rate of 1, so the customers below trade in the home
        // currency.
        execute("UPDATE EP_ORG SET CURR_ID = 'HKD' WHERE ORG_ID = '01'");
        execute("INSERT INTO EP_CURR (REC_KEY, CURR_ID, NAME, ORG_ID, CURR_RATE) VALUES (90, 'HKD', 'HK dollar', '01', 1)");
        // T5 is the tax filled into every order and invoice the tests enter.
        execute("INSERT INTO EP_TAX (REC_KEY, TAX_ID, NAME, TAX_TYPE, ORG_ID, TAX_RATE) VALUES (91, 'T5', 'Output tax', 'O', '01', 5)");
        // This creates customers C1 to C4, one for each test, so one test's orders never show in
        // another test's search.
        for (int i = 1; i <= 4; i++) {
            execute("INSERT INTO CUSTOMER (REC_KEY, CUST_ID, NAME, ORG_ID, STATUS_FLG, CURR_ID, DEF_DISC_CHR, DEF_DISC_NUM) VALUES (?, ?, 'Customer', '01', 'A', 'HKD', '100', 100)", i, "C" + i);
        }
    }

    @Test
    public void searchListsThePaymentsOfTheOrgAndCustomer() throws Exception {
        final String docId = enterOrderWithPayment("C1");
        final Container view = open("SOPAY").getApplicationView();
        type(view, "custId", "C1");
        click(view, "Search");
        assertEquals(Arrays.asList(docId), column(view, "docId", 1));
        assertEquals(Arrays.asList("100"), column(view, "currAmt", 1));

        // an invoice of the customer: its Transfer from Sales Order Payment offers the line
        execute("INSERT INTO INVMAS (REC_KEY, DOC_ID, CUST_ID, ORG_ID, LOC_ID, STATUS_FLG) VALUES (10, 'INV-1', 'C1', '01', '01', 'A')");
        // This opens INVN on record key "10", the REC_KEY of the INV-1 row inserted just above.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, "INVN", "10", false);
        final Container documentView = open("INVN", parameters).getApplicationView();
        final List<String> offered = new ArrayList<String>();
        // The picker is searched and cancelled, so nothing is transferred and only the offered
        // document ids are read.
        pick(() -> clickMenuItem(documentView, "Functions", "Transfer from Sales Order Payment"), picker -> {
            click(picker, "Search");
            offered.addAll(column(picker, "docId", 1));
            click(picker, "Cancel");
        });
        assertEquals(Arrays.asList(docId), offered);
    }

    /**
     * An order of the customer entered in SON with the payments 1500 and 3645: a new invoice's
     * Transfer from Sales Order Payment with the 1500 ticked takes it alone, as one line of one at
     * its amount (net 1500), and the invoice saved with the line named totals a net 1500; the pick
     * list then offers the 3645 alone, and SOPAY still lists both. Confirm Transfer with none
     * ticked is told there is nothing to transfer.
     */
    @Test
    public void tickedPaymentAloneBecomesTheInvoiceLineOfItsAmount() throws Exception {
        enterOrderWithPayment("C4", "1500", "3645");
        final Container documentView = open("INVN").getApplicationView();
        click(documentView, "New");
        fill(documentView, "custId", "C4");
        fill(documentView, "taxId", "T5");
        // The invoice is saved first, so INVMAS holds the header that the transferred line joins
        // on MAS_REC_KEY.
        click(documentView, "Save");
        final List<String> messages = new ArrayList<String>();
        pick(() -> clickMenuItem(documentView, "Functions", "Transfer from Sales Order Payment"), picker -> {
            click(picker, "Search");
            // The result is not used; the call stands here so both payment rows are listed before
            // anything is confirmed.
            column(picker, "currAmt", 2);
            // Messages raised so far are drained, so the list read after Confirm Transfer holds
            // only that click's messages.
            dialogMessages();
            click(picker, "Confirm Transfer");
            messages.addAll(dialogMessages());
            // Only the 1500 row is ticked, so the 3645 row stays free for a later invoice.
            check(picker, "currAmt", "1500");
            click(picker, "Confirm Transfer");
        });
        assertEquals(Arrays.asList("Nothing to transfer"), messages);
        // One line of quantity 1 at price 1500 gives a line net of 1 × 1500 = 1500. It is the only
        // line, so the invoice's net total is also 1500.
        assertEquals(Arrays.asList(Arrays.asList("1", "1500", "1500", "1500")),
                query("SELECT L.UOM_QTY, L.NET_PRICE, L.LINE_TOTAL_NET, M.TOTAL_NET FROM INVLINE L, INVMAS M WHERE L.MAS_REC_KEY = M.REC_KEY AND M.CUST_ID = 'C4'"));
        // the invoice edited, its line named and saved
        click(documentView, "Edit");
        select(documentView, "lineNo", "1");
        setCell(documentView, "name", 0, "Deposit");
        // The class's own clickAction takes an action class, not a label, so the support method is
        // named in full.
        com.bririren.start.ApplicationTestSupport.clickAction(documentView, "Save");
        assertEquals(Arrays.asList(Arrays.asList("Deposit", "1500", "1500")),
                query("SELECT L.NAME, L.LINE_TOTAL_NET, M.TOTAL_NET FROM INVLINE L, INVMAS M WHERE L.MAS_REC_KEY = M.REC_KEY AND M.CUST_ID = 'C4'"));
        final List<String> offered = new ArrayList<String>();
        pick(() -> clickMenuItem(documentView, "Functions", "Transfer from Sales Order Payment"), picker -> {
            click(picker, "Search");
            offered.addAll(column(picker, "currAmt", 1));
            click(picker, "Cancel");
        });
        // The 1500 is now taken by the invoice, so only the 3645 is offered.
        assertEquals(Arrays.asList("3645"), offered);
        final Container view = open("SOPAY").getApplicationView();
        type(view, "custId", "C4");
        click(view, "Search");
        // SOPAY still lists the payment that was transferred.
        assertEquals(Arrays.asList("1500", "3645"), column(view, "currAmt", 2));
    }

    /**
     * Edit on a payment line: the edit dialog shows the line, the remark and tax invoice typed
     * there are pushed to the order's payment line (SOMAS_PAYMENT).
     */
    @Test
    public void editWritesThePaymentLine() throws Exception {
        final Container view = openPaymentLine("C2");
        // The handler is registered before the click that opens the dialog.
        whenDialogShows(dialog -> {
            final SomasPaymentEditView editView = components(dialog, SomasPaymentEditView.class).get(0);
            editView.remarkTextArea.setText("Edited");
            editView.taxInvNoTextField.setText("T-9");
            click(dialog, "Ok");
        });
        clickAction(view, SomasPaymentEditAction.class);
        // CURR_AMT stays at 100, because only the remark and tax invoice number were edited.
        assertEquals(Arrays.asList(Arrays.asList("Edited", "T-9", "100")), query("SELECT P.REMARK, P.TAX_INV_NO, P.CURR_AMT FROM SOMAS_PAYMENT P, SOMAS M WHERE M.REC_KEY = P.MAS_REC_KEY AND M.CUST_ID = 'C2'"));
    }

    /**
     * Split on a payment line: the amounts given for the two parts become the line's and a new
     * line's, which takes the rest of the line's values.
     */
    @Test
    public void splitDividesThePaymentLineInTwo() throws Exception {
        final Container view = openPaymentLine("C3");
        whenDialogShows(dialog -> {
            final SomasPaymentSplitView splitView = components(dialog, SomasPaymentSplitView.class).get(0);
            // The parts add up to the line's whole amount: 40 + 60 = 100.
            splitView.currAmt1TextField.setText("40");
            splitView.homeAmt1TextField.setText("40");
            splitView.currAmt2TextField.setText("60");
            splitView.homeAmt2TextField.setText("60");
            click(dialog, "Ok");
        });
        clickAction(view, SomasPaymentSplitAction.class);
        // ORDER BY CURR_AMT fixes the row order, putting the 40 part first.
        assertEquals(Arrays.asList(Arrays.asList("40", "40"), Arrays.asList("60", "60")),
                query("SELECT P.CURR_AMT, P.HOME_AMT FROM SOMAS_PAYMENT P, SOMAS M WHERE M.REC_KEY = P.MAS_REC_KEY AND M.CUST_ID = 'C3' ORDER BY P.CURR_AMT"));
    }

    /**
     * The enquiry searched for the payment row of an order of its own customer, entered in SON
     * with a payment line of 100, and the row selected.
     */
    private static Container openPaymentLine(String custId) throws Exception {
        final String docId = enterOrderWithPayment(custId);
        final Container view = open("SOPAY").getApplicationView();
        type(view, "custId", custId);
        click(view, "Search");
        // The result is not used; the call stands before select so the search's row is listed
        // first.
        column(view, "docId", 1);
        select(view, "docId", docId);
        return view;
    }

    /**
     * A sales order entered in SON for the customer, with a payment line of each amount (one of 100
     * when none is given) on its payment tab, Active; its document number.
     */
    private static String enterOrderWithPayment(String custId, String... amounts) throws Exception {
        final Container documentView = open("SON").getApplicationView();
        click(documentView, "New");
        fill(documentView, "custId", custId);
        fill(documentView, "taxId", "T5");
        final Container paymentTab = tab(documentView, "SomasPayment");
        // With no amounts given, the order gets a single payment line of 100.
        for (String amount : amounts.length == 0 ? new String[]{"100"} : amounts) {
            // The class's own clickAction takes an action class, so the support method is named in
            // full.
            com.bririren.start.ApplicationTestSupport.clickAction(paymentTab, "Insert");
            // The amount goes in as a BigDecimal built from the text, so it stays exact.
            fill(paymentTab, "currAmt", new BigDecimal(amount));
            fill(paymentTab, "statusFlg", Character.valueOf('A'));
        }
        click(documentView, "Save");
        // Each customer gets only one order, so the first row is that order.
        return query("SELECT DOC_ID FROM SOMAS WHERE CUST_ID = ?", custId).get(0).get(0);
    }

    /**
     * This clicks the first button whose action is of the given class, on the event thread. If no
     * button has such an action, nothing is clicked.
     */
    private static void clickAction(Container view, Class<?> actionClass) throws Exception {
        for (final javax.swing.AbstractButton button : components(view, javax.swing.AbstractButton.class)) {
            if (actionClass.isInstance(button.getAction())) {
                onEventThread(() -> button.doClick());
                return;
            }
        }
    }
}
