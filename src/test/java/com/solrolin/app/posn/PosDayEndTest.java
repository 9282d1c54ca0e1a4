package com.solrolin.app.posn;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.onEventThread;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static com.bririren.start.ApplicationTestSupport.whenDialogShows;
import static org.junit.Assert.assertEquals;

import com.bririren.start.ApplicationTestSupport;
import com.solrolin.app.shopposa.EditView;
import com.solrolin.app.posn.ui.PosDayEndVerifyFloatDialog;
import com.solrolin.app.posn.ui.PosPayDialog;
import com.solrolin.app.posn.ui.PosPpDialog;
import com.solrolin.app.posn.util.EpbPosCommFunction;

import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import javax.swing.JDialog;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

/**
 * A sale paid at the point of sale and the station's day end, through Legacy as a cashier does
 * them, then found with their default dates (today) by the shop enquiries: the sale by POS and
 * SHOPPOS (with its tax), its payments by SHOPPOSA (a payment's sale lines, and Edit),
 * the day end with its totals and documents by POSDAYEND, its sale's lines and payments by method
 * with their amounts by DAYCLOSE.
 */
public class PosDayEndTest {

    /** Each test on a database of its own: a sale of one shows in the other's enquiries of today. */
    @Before
    public void setUpDatabase() throws Exception {
        openDatabase("posdayendrun");
        startApplicationServer();
        // The station number the point of sale takes as its own; POS_REG_MAS below ties P01 to
        // shop S01, whose rows every enquiry is expected to find.
        System.setProperty(EpbPosCommFunction.SETTING_POS_NO, "P01");
        // HKD at rate 1 is the org's currency, so amounts in other currencies are turned into it:
        // 5 US dollars at 7.8 give 39.00.
        execute("UPDATE EP_ORG SET CURR_ID = 'HKD' WHERE ORG_ID = '01'");
        execute("INSERT INTO EP_CURR (REC_KEY, ORG_ID, CURR_ID, NAME, CURR_RATE, ROUND_POINT) VALUES (1, '01', 'HKD', 'HK Dollar', 1, 2)");
        execute("INSERT INTO EP_CURR (REC_KEY, ORG_ID, CURR_ID, NAME, CURR_RATE, ROUND_POINT) VALUES (2, '01', 'USD', 'US Dollar', 7.8, 2)");
        execute("INSERT INTO POS_SHOP_MAS (REC_KEY, SHOP_ID, SHOP_NAME, ORG_ID, LOC_ID, STORE_ID, TAX_FLG, TAX_ID, PM_ID) VALUES (1, 'S01', 'Shop 01', '01', '01', 'ST1', 'N', 'T0', 'CASH')");
        execute("INSERT INTO POS_REG_MAS (REC_KEY, POS_NO, SHOP_ID) VALUES (1, 'P01', 'S01')");
        // Only CASH has CHANGE_FLG 'Y', so the 4.00 over is handed back from the cash, not from
        // the dollars.
        execute("INSERT INTO POS_PAY_METHOD (REC_KEY, ORG_ID, PM_ID, NAME, CURR_ID, CHANGE_FLG, REF_FLG, ROUNDING_FLG) VALUES (1, '01', 'CASH', 'Cash', 'HKD', 'Y', 'N', 'N')");
        execute("INSERT INTO POS_PAY_METHOD (REC_KEY, ORG_ID, PM_ID, NAME, CURR_ID, CHANGE_FLG, REF_FLG, ROUNDING_FLG) VALUES (2, '01', 'USD', 'US Dollar cash', 'USD', 'N', 'N', 'N')");
        execute("INSERT INTO POS_SHOP_PAY_METHOD (REC_KEY, ORG_ID, SHOP_ID, PM_ID, SORT_NUM) VALUES (1, '01', 'S01', 'CASH', 1)");
        execute("INSERT INTO POS_SHOP_PAY_METHOD (REC_KEY, ORG_ID, SHOP_ID, PM_ID, SORT_NUM) VALUES (2, '01', 'S01', 'USD', 2)");
        execute("INSERT INTO EP_APP_SETTING_LOC (APP_CODE, LOC_ID, SET_ID, SET_STRING) VALUES ('POSN', '01', 'OVERPAY', '100')");
        // The sale charges the net prices: 2 pens at 12.5 (25.00) and a book at 30 make the 55.00
        // due.
        execute("INSERT INTO STKMAS (REC_KEY, ORG_ID, STK_ID, NAME, LIST_PRICE, NET_PRICE) VALUES (1, '01', 'A001', 'Pen', 15, 12.5)");
        execute("INSERT INTO STKMAS (REC_KEY, ORG_ID, STK_ID, NAME, LIST_PRICE, NET_PRICE) VALUES (2, '01', 'B002', 'Book', 30, 30)");
    }

    private static void ringUp(final POSN view, final String stkId, final String qty) throws Exception {
        // The fields are filled on the event thread; the Add click that follows puts the line on
        // the sale.
        onEventThread(new Runnable() {
            @Override
            public void run() {
                view.stkIdTextField.setText(stkId);
                view.qtyTextField.setText(qty);
            }
        });
        click(view, "Add");
    }

    /**
     * Pays in the pay dialog, from a thread of its own so the messages it brings are answered:
     * each method and amount in turn, then Pay once more with no amount, which writes the sale.
     */
    private static void payWith(final String... methodsAndAmounts) {
        // Registered before the Pay click that shows the dialog, so the dialog is met by this
        // handler.
        whenDialogShows(new ApplicationTestSupport.DialogHandler() {
            @Override
            public void handle(final JDialog dialog) {
                final PosPayDialog payDialog = (PosPayDialog) dialog;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Runs once more than there are pairs: with four arguments i is 0, 2
                            // and 4, and at 4 no method is chosen, the amount is left empty and
                            // Pay is clicked.
                            for (int i = 0; i <= methodsAndAmounts.length; i += 2) {
                                final int at = i;
                                // Each step waits for the event thread, so one method is paid
                                // before the next is chosen.
                                SwingUtilities.invokeAndWait(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (at < methodsAndAmounts.length) {
                                            payDialog.posPmIdComboBox.setSelectedItem(methodsAndAmounts[at]);
                                        }
                                        payDialog.amountTextField.setText(at < methodsAndAmounts.length ? methodsAndAmounts[at + 1] : "");
                                        payDialog.payButton.doClick();
                                    }
                                });
                            }
                        } catch (Exception ex) {
                            // On any failure the dialog goes, so the Pay click that opened it
                            // returns and the test fails on its assertions instead of hanging.
                            dialog.dispose();
                        }
                    }
                }).start();
            }
        });
    }

    /**
     * Shows the tab of the title (a sub block of the selected row), as a user clicks it; answers
     * its content.
     */
    private static Container showTab(final Container view, final String title) throws Exception {
        // An array so the event-thread code can hand the tab back. It stays null if no pane has
        // the title, and the last pane that has it wins.
        final Container[] tab = new Container[1];
        onEventThread(new Runnable() {
            @Override
            public void run() {
                for (JTabbedPane tabs : components(view, JTabbedPane.class)) {
                    if (tabs.indexOfTab(title) >= 0) {
                        tabs.setSelectedIndex(tabs.indexOfTab(title));
                        tab[0] = (Container) tabs.getSelectedComponent();
                    }
                }
            }
        });
        return tab[0];
    }

    /**
     * The first column of every row, to be compared as a set with a grid's column.
     */
    private static List<String> recKeys(String sql) throws Exception {
        final List<String> recKeys = new ArrayList<String>();
        for (List<String> row : query(sql)) {
            recKeys.add(row.get(0));
        }
        return recKeys;
    }

    @Test(timeout = 120000)
    public void saleAndDayEndAreListedByTheShopEnquiriesOfToday() throws Exception {
        final POSN posn = (POSN) open("POSN").getApplicationView();
        ringUp(posn, "A001", "2");
        ringUp(posn, "B002", "1");
        // 55.00 due: 5 US dollars (39.00) and 20.00 cash, 4.00 change
        payWith("USD", "5", "CASH", "20");
        click(posn, "Pay");
        final String docId = query("SELECT DOC_ID FROM POSMAS WHERE POS_NO = 'P01'").get(0).get(0);

        // the day end by the station's user, the float counted
        whenDialogShows(new ApplicationTestSupport.DialogHandler() {
            @Override
            public void handle(JDialog dialog) throws Exception {
                click(dialog, "OK");
            }
        });
        whenDialogShows(new ApplicationTestSupport.DialogHandler() {
            @Override
            public void handle(JDialog dialog) throws Exception {
                ((PosDayEndVerifyFloatDialog) dialog).floatAmtTextField.setText("0");
                click(dialog, "OK");
            }
        });
        // Both handlers above must be in place before this click; they answer its dialogs in turn,
        // OK to the first, then a float of 0.
        click(posn, "Day End");
        final String dayCloseRecKey = query("SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = 'P01'").get(0).get(0);

        final Container pos = open("POS").getApplicationView();
        click(pos, "Search");
        assertEquals(Arrays.asList(docId), column(pos, "docId", 1));

        final Container shoppos = open("SHOPPOS").getApplicationView();
        click(shoppos, "Search");
        assertEquals(Arrays.asList(docId), column(shoppos, "docId", 1));
        // its tax (none), which the footer's totals add to its net
        assertEquals(Arrays.asList("0"), column(shoppos, "totalTax", 1));

        final Container shopposa = open("SHOPPOSA").getApplicationView();
        click(shopposa, "Search");
        // Compared as sets, so the grid's row order is not checked, only that every payment in the
        // database is listed and no other.
        assertEquals(new TreeSet<String>(recKeys("SELECT REC_KEY FROM POSPAY")), new TreeSet<String>(column(shopposa, "recKey", 2)));
        // the cash payment shows its sale's lines, and Edit gives it a reference
        final String cashRecKey = query("SELECT REC_KEY FROM POSPAY WHERE PM_ID = 'CASH'").get(0).get(0);
        select(shopposa, "recKey", cashRecKey);
        // The payment's sale lines are both lines of the sale, in any order.
        assertEquals(new TreeSet<String>(Arrays.asList("A001", "B002")), new TreeSet<String>(column(shopposa, "stkId", 2)));
        editPayRef(shopposa, "R1");
        assertEquals(Arrays.asList(Arrays.asList("CASH", "R1")), query("SELECT PM_ID, PAY_REF FROM POSPAY WHERE REC_KEY = ?", cashRecKey));

        final Container posdayend = open("POSDAYEND").getApplicationView();
        click(posdayend, "Search");
        assertEquals(Arrays.asList(dayCloseRecKey), column(posdayend, "recKey", 1));
        // 55 = 25 + 30, the sale's total, not the 59.00 tendered.
        assertEquals(Arrays.asList("55"), column(posdayend, "totalSales", 1));
        // Selecting the row fills its sub blocks, which the tabs below show.
        select(posdayend, "recKey", 0);
        assertEquals(Arrays.asList(docId), column(showTab(posdayend, "PosDayCloseDoc"), "posDocId", 1));

        final Container dayclose = open("DAYCLOSE").getApplicationView();
        click(dayclose, "Search");
        assertEquals(Arrays.asList(dayCloseRecKey), column(dayclose, "recKey", 1));
        select(dayclose, "recKey", 0);
        // Every sale line in the database, as a set.
        assertEquals(new TreeSet<String>(recKeys("SELECT REC_KEY FROM POSLINE")), new TreeSet<String>(column(showTab(dayclose, "Poslinev"), "recKey", 2)));
        final Container payments = showTab(dayclose, "ViewDayclosePaymentSum");
        assertEquals(new TreeSet<String>(Arrays.asList("CASH", "USD")), new TreeSet<String>(column(payments, "pmId", 2)));
        // each method's amount in the shop's currency, by method: the cash less its change, the dollars at their rate
        assertEquals(Arrays.asList("16", "39"), column(payments, "payMoney", 2));
    }

    @Test(timeout = 120000)
    public void editingAPaymentFromOnePrepaidCardToAnotherReleasesTheFirstAndChargesTheSecond() throws Exception {
        // PPCARD_FLG 'Y' makes paying by PP open the prepaid card's own dialog, where the card and
        // amount are entered.
        execute("INSERT INTO POS_PAY_METHOD (REC_KEY, ORG_ID, PM_ID, NAME, CURR_ID, CHANGE_FLG, REF_FLG, ROUNDING_FLG, PPCARD_FLG) VALUES (3, '01', 'PP', 'Prepaid card', 'HKD', 'N', 'N', 'N', 'Y')");
        execute("INSERT INTO POS_SHOP_PAY_METHOD (REC_KEY, ORG_ID, SHOP_ID, PM_ID, SORT_NUM) VALUES (3, '01', 'S01', 'PP', 3)");
        // Both cards of status 'A' start at 100.
        execute("INSERT INTO PPCARD (REC_KEY, ORG_ID, PM_ID, PP_ID, STATUS_FLG, BAL_AMT) VALUES (1, '01', 'PP', 'CARDA', 'A', 100)");
        execute("INSERT INTO PPCARD (REC_KEY, ORG_ID, PM_ID, PP_ID, STATUS_FLG, BAL_AMT) VALUES (2, '01', 'PP', 'CARDB', 'A', 100)");
        final POSN posn = (POSN) open("POSN").getApplicationView();
        ringUp(posn, "B002", "1");
        // 30.00 due: 10.00 by card A in the prepaid card's own dialog (the pay dialog's 0 adds nothing), 20.00 cash
        whenDialogShows(new ApplicationTestSupport.DialogHandler() {
            @Override
            public void handle(JDialog dialog) throws Exception {
                // A dialog other than the prepaid card's one leaves this handler waiting for the
                // next dialog.
                if (!(dialog instanceof PosPpDialog)) {
                    whenDialogShows(this); // the pay dialog beneath it
                    return;
                }
                ((PosPpDialog) dialog).ppCardIdTextField.setText("CARDA");
                ((PosPpDialog) dialog).payAmtTextField.setText("10");
                click(dialog, "OK");
            }
        });
        // PP with 0, then 20.00 cash: with the card's 10.00 that meets the 30.00 due, so no change
        // is given.
        payWith("PP", "0", "CASH", "20");
        click(posn, "Pay");
        // The prepaid payment carries the card id as its reference.
        final String ppRecKey = query("SELECT REC_KEY FROM POSPAY WHERE PM_ID = 'PP' AND PAY_REF = 'CARDA'").get(0).get(0);

        final Container shopposa = open("SHOPPOSA").getApplicationView();
        click(shopposa, "Search");
        column(shopposa, "recKey", 2); // the sale's two payments listed
        select(shopposa, "recKey", ppRecKey);
        editPayRef(shopposa, "CARDB");
        assertEquals(Arrays.asList(Arrays.asList("PP", "CARDB")), query("SELECT PM_ID, PAY_REF FROM POSPAY WHERE REC_KEY = ?", ppRecKey));
        // card A gets its 10.00 back, card B is charged it
        assertEquals(Arrays.asList(Arrays.asList("CARDA", "110"), Arrays.asList("CARDB", "90")), query("SELECT PP_ID, BAL_AMT FROM PPCARD ORDER BY PP_ID"));
    }

    /** Runs SHOPPOSA's Edit on the selected payment and gives it the reference. */
    private static void editPayRef(final Container shopposa, final String payRef) throws Exception {
        // Registered before ACTION_EDIT opens the edit dialog.
        whenDialogShows(new ApplicationTestSupport.DialogHandler() {
            @Override
            public void handle(JDialog dialog) throws Exception {
                components(dialog, EditView.class).get(0).payRefTextField.setText(payRef);
                click(dialog, "ACTION_OK");
            }
        });
        clickAction(shopposa, "ACTION_EDIT");
    }
}
