package com.solrolin.app.sopay;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.onEventThread;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static com.bririren.start.ApplicationTestSupport.type;
import static com.bririren.start.ApplicationTestSupport.whenDialogShows;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The sales order payment enquiry opened as the start opens it, headless: Search lists the payment\n * rows of the session's org for the typed customer, latest document date first.
 */
public class SOPAYTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("sopay");
        Object[][] rows = {{1, "01", "C1", 0}, {2, "01", "C1", 1}, {3, "02", "C1", 1}, {4, "01", "C2", 1}};
        for (Object[] row : rows) {
            execute("INSERT INTO SOMASPAYMENT (REC_KEY, ORG_ID, CUST_ID, DOC_DATE) VALUES (?, ?, ?, CURRENT_DATE + CAST(? AS INT))", row);
        }
    }

    @Test
    public void searchListsThePaymentsOfTheOrgAndCustomer() throws Exception {
        final Container view = open("SOPAY").getApplicationView();
        type(view, "custId", "C1");
        click(view, "Search");
        assertEquals(Arrays.asList("2", "1"), column(view, "recKey", 2));
    }

    /**
     * Edit on a payment line: the edit dialog shows the line, the remark and tax invoice typed
     * there are pushed to the order's payment line (SOMAS_PAYMENT).
     */
    @Test
    public void editWritesThePaymentLine() throws Exception {
        final Container view = openPaymentLine(5, 15);
        whenDialogShows(dialog -> {
            final SomasPaymentEditView editView = components(dialog, SomasPaymentEditView.class).get(0);
            editView.remarkTextArea.setText("Edited");
            editView.taxInvNoTextField.setText("T-9");
            click(dialog, "Ok");
        });
        clickAction(view, SomasPaymentEditAction.class);
        assertEquals(Arrays.asList(Arrays.asList("Edited", "T-9", "100")), query("SELECT REMARK, TAX_INV_NO, CURR_AMT FROM SOMAS_PAYMENT WHERE REC_KEY = 15"));
    }

    /**
     * Split on a payment line: the amounts given for the two parts become the line's and a new
     * line's, which takes the rest of the line's values.
     */
    @Test
    public void splitDividesThePaymentLineInTwo() throws Exception {
        final Container view = openPaymentLine(6, 16);
        whenDialogShows(dialog -> {
            final SomasPaymentSplitView splitView = components(dialog, SomasPaymentSplitView.class).get(0);
            splitView.currAmt1TextField.setText("40");
            splitView.homeAmt1TextField.setText("40");
            splitView.currAmt2TextField.setText("60");
            splitView.homeAmt2TextField.setText("60");
            click(dialog, "Ok");
        });
        clickAction(view, SomasPaymentSplitAction.class);
        assertEquals(Arrays.asList(Arrays.asList("40", "40"), Arrays.asList("60", "60")),
                query("SELECT CURR_AMT, HOME_AMT FROM SOMAS_PAYMENT WHERE MAIN_REC_KEY = 116 ORDER BY CURR_AMT"));
        assertEquals(Arrays.asList(Arrays.asList("40")), query("SELECT CURR_AMT FROM SOMAS_PAYMENT WHERE REC_KEY = 16"));
    }

    /**
     * The enquiry searched for the payment row of its own customer and the row selected; the
     * order's payment line of the row is in SOMAS_PAYMENT.
     */
    private static Container openPaymentLine(int recKey, int lineRecKey) throws Exception {
        startApplicationServer();
        execute("MERGE INTO EP_CURR (REC_KEY, CURR_ID, NAME, ORG_ID, CURR_RATE) KEY (REC_KEY) VALUES (90, 'HKD', 'HK dollar', '01', 1)");
        execute("INSERT INTO SOMASPAYMENT (REC_KEY, LINE_REC_KEY, ORG_ID, CUST_ID, DOC_DATE, LINE_NO, CURR_ID, CURR_RATE, CURR_AMT, HOME_AMT, LINE_STATUS_FLG, PAY_DATE) VALUES (?, ?, '01', ?, CURRENT_DATE, 1, 'HKD', 1, 100, 100, 'A', CURRENT_DATE)",
                recKey, lineRecKey, "P" + recKey);
        execute("INSERT INTO SOMAS_PAYMENT (REC_KEY, MAIN_REC_KEY, MAS_REC_KEY, LINE_NO, CURR_ID, CURR_RATE, CURR_AMT, HOME_AMT, STATUS_FLG) VALUES (?, ?, ?, 1, 'HKD', 1, 100, 100, 'A')", lineRecKey, lineRecKey + 100, lineRecKey + 100);
        final Container view = open("SOPAY").getApplicationView();
        type(view, "custId", "P" + recKey);
        click(view, "Search");
        column(view, "recKey", 1);
        select(view, "recKey", String.valueOf(recKey));
        return view;
    }

    private static void clickAction(Container view, Class<?> actionClass) throws Exception {
        for (final javax.swing.AbstractButton button : components(view, javax.swing.AbstractButton.class)) {
            if (actionClass.isInstance(button.getAction())) {
                onEventThread(() -> button.doClick());
                return;
            }
        }
    }
}
