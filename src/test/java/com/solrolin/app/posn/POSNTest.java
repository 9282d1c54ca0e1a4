/*
 * Setup fixes the station number P01 through a system property. It seeds HKD at rate 1 and USD at
 * 7.8, shop S01 registered to P01, the pay methods CASH and USD, an overpay setting, the items
 * A001 and B002, and the member V01. Tests ring items up with ringUp, which sets the item and
 * quantity fields on the event thread and then clicks Add. They answer the pay dialog with
 * inPayDialog, whose PayStep list runs in order, and then query POSMAS, POSLINE, POSPAY and the
 * deposit tables. The database is shared by all tests, so queries pick their rows by doc id or by
 * amounts that only one test writes.
 */
package com.solrolin.app.posn;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.dialogMessages;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.onEventThread;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.whenDialogShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bririren.start.ApplicationTestSupport;
import com.solrolin.app.posn.ui.PosDepositDialog;
import com.solrolin.app.posn.ui.PosInputDeposit;
import com.solrolin.app.posn.ui.PosPayDialog;
import com.solrolin.app.posn.util.EpbPosCommFunction;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The point of sale opened as the start opens it, on a station registered to a shop: items rung
 * up and paid in the pay dialog, in two methods and currencies with change, and a deposit taken
 * for a customer.
 */
public class POSNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("posn");
        // The property is set before any view opens; POS_REG_MAS below ties P01 to shop S01.
        System.setProperty(EpbPosCommFunction.SETTING_POS_NO, "P01");
        execute("UPDATE EP_ORG SET CURR_ID = 'HKD' WHERE ORG_ID = '01'");
        execute("INSERT INTO EP_CURR (REC_KEY, ORG_ID, CURR_ID, NAME, CURR_RATE, ROUND_POINT) VALUES (1, '01', 'HKD', 'HK Dollar', 1, 2)");
        // At 7.8, 5 US dollars are 39.00 in HKD, the organisation's currency.
        execute("INSERT INTO EP_CURR (REC_KEY, ORG_ID, CURR_ID, NAME, CURR_RATE, ROUND_POINT) VALUES (2, '01', 'USD', 'US Dollar', 7.8, 2)");
        execute("INSERT INTO POS_SHOP_MAS (REC_KEY, SHOP_ID, SHOP_NAME, ORG_ID, LOC_ID, STORE_ID, TAX_FLG, TAX_ID, PM_ID) VALUES (1, 'S01', 'Shop 01', '01', '01', 'ST1', 'N', 'T0', 'CASH')");
        execute("INSERT INTO POS_REG_MAS (REC_KEY, POS_NO, SHOP_ID) VALUES (1, 'P01', 'S01')");
        // Only CASH has CHANGE_FLG Y, which agrees with the expected change: 4 on the cash payment
        // and 0 on the USD one.
        execute("INSERT INTO POS_PAY_METHOD (REC_KEY, ORG_ID, PM_ID, NAME, CURR_ID, CHANGE_FLG, REF_FLG, ROUNDING_FLG) VALUES (1, '01', 'CASH', 'Cash', 'HKD', 'Y', 'N', 'N')");
        execute("INSERT INTO POS_PAY_METHOD (REC_KEY, ORG_ID, PM_ID, NAME, CURR_ID, CHANGE_FLG, REF_FLG, ROUNDING_FLG) VALUES (2, '01', 'USD', 'US Dollar cash', 'USD', 'N', 'N', 'N')");
        execute("INSERT INTO POS_SHOP_PAY_METHOD (REC_KEY, ORG_ID, SHOP_ID, PM_ID, SORT_NUM) VALUES (1, '01', 'S01', 'CASH', 1)");
        execute("INSERT INTO POS_SHOP_PAY_METHOD (REC_KEY, ORG_ID, SHOP_ID, PM_ID, SORT_NUM) VALUES (2, '01', 'S01', 'USD', 2)");
        // what a payment may exceed the amount due by (the change a cash payment may give)
        execute("INSERT INTO EP_APP_SETTING_LOC (APP_CODE, LOC_ID, SET_ID, SET_STRING) VALUES ('POSN', '01', 'OVERPAY', '100')");
        // Two pens at the net price 12.5 make 25.00; with the 30.00 book the sale is 55.00.
        execute("INSERT INTO STKMAS (REC_KEY, ORG_ID, STK_ID, NAME, LIST_PRICE, NET_PRICE) VALUES (1, '01', 'A001', 'Pen', 15, 12.5)");
        execute("INSERT INTO STKMAS (REC_KEY, ORG_ID, STK_ID, NAME, LIST_PRICE, NET_PRICE) VALUES (2, '01', 'B002', 'Book', 30, 30)");
        execute("INSERT INTO POS_VIP_MAS (REC_KEY, ORG_ID, VIP_ID, NAME) VALUES (1, '01', 'V01', 'Customer 01')");
    }

    /**
     * Does the steps in the pay dialog one after the other on the event thread, from a thread of
     * its own, so the messages they bring are answered meanwhile.
     */
    private static void inPayDialog(final PayStep... steps) {
        // The handler only starts a thread and returns at once. Steps run after that, while the
        // dialog is showing.
        whenDialogShows(new ApplicationTestSupport.DialogHandler() {
            @Override
            public void handle(final JDialog dialog) {
                // SwingUtilities.invokeAndWait may not be called on the event thread, so the steps
                // are driven from this new thread. Each waits for the previous one to finish.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            for (final PayStep step : steps) {
                                SwingUtilities.invokeAndWait(new Runnable() {
                                    @Override
                                    public void run() {
                                        step.run((PosPayDialog) dialog);
                                    }
                                });
                            }
                        } catch (Exception ex) {
                            // A failing step ends the loop, so later steps are skipped and the
                            // dialog is disposed rather than left open.
                            dialog.dispose();
                        }
                    }
                }).start();
            }
        });
    }

    /**
     * A PayStep is one action taken in the pay dialog, run on the event thread.
     */
    private interface PayStep {

        void run(PosPayDialog dialog);
    }

    /**
     * A null method keeps the current selection. An empty amount with Pay is how the tests ask for
     * the sale to be written once it is paid.
     */
    private static PayStep pay(final String pmId, final String amount) {
        return new PayStep() {
            @Override
            public void run(PosPayDialog dialog) {
                if (pmId != null) {
                    dialog.posPmIdComboBox.setSelectedItem(pmId);
                }
                dialog.amountTextField.setText(amount);
                dialog.payButton.doClick();
            }
        };
    }

    /**
     * The fields are set on the event thread before Add is clicked, so Add reads the new values.
     */
    private static void ringUp(final POSN view, final String stkId, final String qty) throws Exception {
        onEventThread(new Runnable() {
            @Override
            public void run() {
                view.stkIdTextField.setText(stkId);
                view.qtyTextField.setText(qty);
            }
        });
        click(view, "Add");
    }

    @Test(timeout = 60000)
    public void saleIsPaidInTwoMethodsWithChange() throws Exception {
        final POSN view = (POSN) open("POSN").getApplicationView();
        ringUp(view, "A001", "2");
        ringUp(view, "B002", "1");
        dialogMessages();
        // 55.00 due: 5 US dollars (39.00) leave 16.00; paying nothing more is refused; 20.00 cash
        // gives 4.00 change; Pay once more writes the sale
        inPayDialog(pay("USD", "5"), pay(null, ""), pay("CASH", "20"), pay(null, ""));
        click(view, "Pay");

        // The message comes from the second step, Pay with an empty amount.
        assertTrue(dialogMessages().contains("Please input amount!"));
        // The amount received is 39 + 20 = 59, and the change is 59 − 55 = 4, over two lines.
        assertEquals(Arrays.asList(Arrays.asList("A", "55", "55", "59", "4", "2")),
            query("SELECT TRANS_TYPE, GRANT_TOTAL, RECEIVABLE, RECEIVE, CHANGE, LINE_COUNT FROM POSMAS WHERE POS_NO = 'P01' AND SHOP_ID = 'S01'"));
        assertEquals(Arrays.asList(Arrays.asList("A001", "2", "12.5", "25"), Arrays.asList("B002", "1", "30", "30")),
            query("SELECT STK_ID, STK_QTY, NET_PRICE, LINE_TOTAL_AFTDISC FROM POSLINE WHERE DOC_ID = (SELECT DOC_ID FROM POSMAS WHERE POS_NO = 'P01' AND TRANS_TYPE = 'A') ORDER BY LINE_NO"));
        // The USD payment is 5 at rate 7.8, received as 39 with no change. The cash payment is 20
        // at rate 1, received as 20 with 4 change.
        assertEquals(Arrays.asList(Arrays.asList("USD", "USD", "5", "7.8", "39", "0"), Arrays.asList("CASH", "HKD", "20", "1", "20", "4")),
            query("SELECT PM_ID, PAY_CURR_ID, PAY_CURR_MONEY, PAY_CURR_RATE, PAY_RECEIVE, PAY_CHANGE FROM POSPAY WHERE DOC_ID = (SELECT DOC_ID FROM POSMAS WHERE POS_NO = 'P01' AND TRANS_TYPE = 'A') ORDER BY LINE_NO"));
    }

    @Test(timeout = 60000)
    public void aSaleWhoseLineTheDatabaseRefusesLeavesNothingStored() throws Exception {
        final POSN view = (POSN) open("POSN").getApplicationView();
        // 100 books at 30.00 make 3000.00 due.
        ringUp(view, "B002", "100");
        // the database takes no line of 100 or more: the sale is not written and the pay dialog
        // stays open until it is closed
        execute("ALTER TABLE POSLINE ADD CONSTRAINT POSLINE_QTY_BELOW_100 CHECK (STK_QTY < 100)");
        try {
            // The steps pay exactly 3000 in cash, ask Pay again to write the sale (which fails on
            // the line), then close the dialog.
            inPayDialog(pay("CASH", "3000"), pay(null, ""), new PayStep() {
                @Override
                public void run(PosPayDialog dialog) {
                    dialog.dispose();
                }
            });
            click(view, "Pay");
        } finally {
            // The constraint is dropped even if paying fails, so later tests can store lines of
            // any quantity.
            execute("ALTER TABLE POSLINE DROP CONSTRAINT POSLINE_QTY_BELOW_100");
        }
        // A grand total of 3000 can only come from this sale, so an empty result shows no header
        // was stored.
        assertEquals(Collections.emptyList(), query("SELECT DOC_ID FROM POSMAS WHERE GRANT_TOTAL = 3000"));
        assertEquals(Collections.emptyList(), query("SELECT DOC_ID FROM POSPAY WHERE PAY_RECEIVE = 3000"));
    }

    @Test(timeout = 60000)
    public void depositIsKeptOpenForTheCustomer() throws Exception {
        // the whole 60.00 is the deposit the customer pays
        final POSN view = payDepositOnTwoB002("60");

        final List<List<String>> deposits = query("SELECT DOC_ID, TRANS_TYPE, VIP_ID, TOTAL_DEPOSIT, SHOP_ID FROM POSDEPOSITMAS");
        assertEquals(1, deposits.size());
        final String docId = deposits.get(0).get(0);
        // subList(1, 5) skips the doc id and checks the type G, member V01, the total deposit 60
        // and shop S01.
        assertEquals(Arrays.asList("G", "V01", "60", "S01"), deposits.get(0).subList(1, 5));
        // Two books with 60 deposited: none are collected yet, and TRANS_FLG is N.
        assertEquals(Arrays.asList(Arrays.asList("B002", "2", "60", "0", "N")),
            query("SELECT STK_ID, STK_QTY, DEPOSIT, COLLECTION_QTY, TRANS_FLG FROM POSDEPOSITLINE WHERE DOC_ID = ?", docId));
        assertEquals(Arrays.asList(Arrays.asList("CASH", "60", "0")),
            query("SELECT PM_ID, PAY_RECEIVE, PAY_CHANGE FROM POSPAY WHERE DOC_ID = ?", docId));
        // The sale header carries the deposit's doc id, with type G and the member.
        assertEquals(Arrays.asList(Arrays.asList("G", "V01")), query("SELECT TRANS_TYPE, VIP_ID FROM POSMAS WHERE DOC_ID = ?", docId));

        // the deposit is there to be picked for collection
        whenDialogShows(new ApplicationTestSupport.DialogHandler() {
            @Override
            public void handle(final JDialog dialog) {
                // As in inPayDialog, the deposit is queried, its first row selected and OK
                // clicked, each step on the event thread in turn from a thread of its own.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final PosDepositDialog depositDialog = (PosDepositDialog) dialog;
                        try {
                            SwingUtilities.invokeAndWait(new Runnable() {
                                @Override
                                public void run() {
                                    depositDialog.queryButton.doClick();
                                }
                            });
                            SwingUtilities.invokeAndWait(new Runnable() {
                                @Override
                                public void run() {
                                    depositDialog.posdepositmasTable.setRowSelectionInterval(0, 0);
                                }
                            });
                            SwingUtilities.invokeAndWait(new Runnable() {
                                @Override
                                public void run() {
                                    depositDialog.okButton.doClick();
                                }
                            });
                        } catch (Exception ex) {
                            dialog.dispose();
                        }
                    }
                }).start();
            }
        });
        click(view, "Deposit Select");
        // The label shows the doc id of the deposit that was picked.
        assertEquals(docId, view.docIdLabel.getText());
    }

    @Test(timeout = 60000)
    public void theUnpaidPartOfADepositIsNoRounding() throws Exception {
        // 20.00 of the 60.00 is the deposit the customer pays now
        payDepositOnTwoB002("20");

        // Receivable 20 of the 60.00 total is still recorded with a rounding amount of 0.
        // Filtering on RECEIVABLE = 20 picks this test's header.
        assertEquals(Arrays.asList(Arrays.asList("60", "20", "0")),
            query("SELECT GRANT_TOTAL, RECEIVABLE, ROUND_AMT FROM POSMAS WHERE TRANS_TYPE = 'G' AND RECEIVABLE = 20"));
    }

    /** Opens POSN for the member V01, rings up 2 x B002 (60.00) and pays the deposit amount in cash. */
    private static POSN payDepositOnTwoB002(final String amount) throws Exception {
        final POSN view = (POSN) open("POSN").getApplicationView();
        onEventThread(new Runnable() {
            @Override
            public void run() {
                // The member is set on the event thread before the items are rung up.
                view.vipIdTextField.setText("V01");
            }
        });
        ringUp(view, "B002", "2");
        // This handler answers the deposit amount dialog shown by the Deposit click.
        whenDialogShows(new ApplicationTestSupport.DialogHandler() {
            @Override
            public void handle(final JDialog dialog) throws Exception {
                ((PosInputDeposit) dialog).amountTextField.setText(amount);
                // The pay dialog handler is registered before OK is clicked, so it is in place for
                // the next dialog shown. It pays the same amount in cash, then asks Pay again to
                // write the deposit.
                inPayDialog(pay("CASH", amount), pay(null, ""));
                click(dialog, "OK");
            }
        });
        click(view, "Deposit");
        return view;
    }
}
