/*
 * Seeds an org's stock quantities, two stock names, a fiscal period and a transfer type once for
 * the class, then drives the PINVBSCHING view headlessly through the test-support helpers. The
 * store fields are set on the Swing event thread, buttons are clicked, and table columns are read
 * back and compared as strings. Every test shares the rows seeded in setUpDatabase, and the third
 * test adds stock P1 to P4 in store S4 of its own. A dialog that Plan opens is answered by a
 * handler registered with whenDialogShows before the click.
 */
package com.solrolin.app.pinvbsching.ui;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.fill;
import static com.bririren.start.ApplicationTestSupport.onEventThread;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.setCell;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static com.bririren.start.ApplicationTestSupport.whenDialogShows;
import static org.junit.Assert.assertEquals;

import com.bririren.start.ApplicationTestSupport.DialogHandler;

import java.awt.Container;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.swing.JDialog;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The stock balancing between two stores opened as the start opens it, headless, queried for a
 * source and a target store: each stock of the org held in either store comes back once, with its
 * quantity in each, and stock of another store or org does not.
 */
public class PINVBSCHINGTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("pinvbsching");
        // Columns are REC_KEY, ORG_ID, STORE_ID, STK_ID and STK_QTY. Stock A has two S1 rows, 5
        // and 2, which sum to the 7 expected as its source quantity. Row 5 is in S3 and row 6 is
        // in org 02, so neither may show.
        Object[][] rows = {{1, "01", "S1", "A", 5}, {2, "01", "S1", "A", 2}, {3, "01", "S2", "A", 4}, {4, "01", "S2", "B", 3},
            {5, "01", "S3", "C", 9}, {6, "02", "S1", "D", 1}};
        for (Object[] row : rows) {
            execute("INSERT INTO STKQTY (REC_KEY, ORG_ID, STORE_ID, STK_ID, STK_QTY) VALUES (?, ?, ?, ?, ?)", row);
        }
        // Only A and B get names, which the NAME column of the first test shows.
        execute("INSERT INTO STKMAS (REC_KEY, STK_ID, NAME) VALUES (1, 'A', 'Stock A')");
        execute("INSERT INTO STKMAS (REC_KEY, STK_ID, NAME) VALUES (2, 'B', 'Stock B')");
        startApplicationServer();
        // The one period of org 01 spans 2000-01-01 to 2099-12-31, so any run date in that span
        // falls inside it.
        execute("INSERT INTO FPERIOD (REC_KEY, FYEAR, FPERIOD, START_DATE, END_DATE, ORG_ID) VALUES (1, 2026, 1, TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2099-12-31 00:00:00', '01')");
        // T1 is the only transfer type of org 01, and the second test expects it in the pushed
        // plan.
        execute("INSERT INTO INVTRNTYPE (REC_KEY, INVTRNTYPE_ID, NAME, ORG_ID) VALUES (1, 'T1', 'Type 1', '01')");
    }

    @Test
    public void queryListsTheStocksOfBothStoresWithTheirQuantities() throws Exception {
        final Container view = open("PINVBSCHING").getApplicationView();
        // The fields are found by component name rather than position, and they are set on the
        // event thread where Swing components are touched.
        onEventThread(new Runnable() {
            @Override
            public void run() {
                for (JTextField textField : components(view, JTextField.class)) {
                    if ("sourceStoreId".equals(textField.getName())) {
                        textField.setText("S1");
                    } else if ("targetStoreId".equals(textField.getName())) {
                        textField.setText("S2");
                    }
                }
            }
        });
        click(view, "Query");
        // Only A and B come back: C is held only in S3 and D belongs to org 02.
        assertEquals(Arrays.asList("A", "B"), column(view, "STK_ID", 2));
        assertEquals(Arrays.asList("Stock A", "Stock B"), column(view, "NAME", 2));
        // For A the source quantity is 5 + 2 = 7; B has no S1 row, so it shows 0.
        assertEquals(Arrays.asList("7", "0"), column(view, "SOURCE_QTY", 2));
        // These are the single S2 rows seeded for A (4) and B (3).
        assertEquals(Arrays.asList("4", "3"), column(view, "TARGET_QTY", 2));
    }

    /**
     * Plan with the target store's stock A to be 6 (it holds 4), Confirm, Yes, the transfer type
     * T1 and OK: the plan pushed to the server moves 2 of A from S1 to S2 with that type.
     */
    @Test
    public void confirmedPlanIsPushedWithItsTransfers() throws Exception {
        final Container view = open("PINVBSCHING").getApplicationView();
        onEventThread(new Runnable() {
            @Override
            public void run() {
                for (JTextField textField : components(view, JTextField.class)) {
                    // The nested conditional writes each other field's own text back, so only the
                    // two store fields change.
                    textField.setText("sourceStoreId".equals(textField.getName()) ? "S1" : "targetStoreId".equals(textField.getName()) ? "S2" : textField.getText());
                }
            }
        });
        click(view, "Query");
        column(view, "STK_ID", 2);
        // Row 0 is stock A, so a target of 6 against the 4 already held gives 6 − 4 = 2 to move.
        setCell(view, "ADJUSTMENT_QTY", 0, "6");
        whenDialogShows(new DialogHandler() {
            // The handler re-registers itself for each dialog other than the transfer type one,
            // and this flag makes sure only the first of them gets Confirm.
            private boolean confirming;

            @Override
            public void handle(final JDialog dialog) throws Exception {
                // OK accepts the transfer type dialog as it stands; T1 is the only type seeded for
                // org 01.
                if (dialog instanceof TrntypeDialog) {
                    click(dialog.getContentPane(), "OK");
                    return;
                }
                // the plan stays open under the transfer type dialog its Confirm opens
                whenDialogShows(this);
                if (!confirming) {
                    confirming = true;
                    // Confirm is clicked from a separate thread so that handle can return first;
                    // if the click throws, the plan dialog is disposed rather than left open.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                click(dialog.getContentPane(), "Confirm");
                            } catch (Exception ex) {
                                dialog.dispose();
                            }
                        }
                    }).start();
                }
            }
        });
        click(view, "Plan");
        // Only stock A was given an adjustment, so exactly one transfer row is expected.
        assertEquals(Arrays.asList(Arrays.asList("S1", "S2", "A", "2", "T1", "01")),
                query("SELECT STORE_ID1, STORE_ID2, STK_ID, TRN_QTY, INVTRNTYPE_ID, ORG_ID FROM TMP_PINVASCHING_PLAN"));
    }

    /**
     * Items priced 10, 20, 30 and 12.5 in a sales price book entered in SPBSTKN, a stock of 10 of
     * each in store S4: Query shows the quantities and Plan the prices as the database holds
     * them (10, not 1E+1).
     */
    @Test
    public void quantitiesAndPricesShowAsTheDatabaseHoldsThem() throws Exception {
        // This gives org 01 the same currency, HKD, that the price book below is entered in.
        execute("UPDATE EP_ORG SET CURR_ID = 'HKD' WHERE ORG_ID = '01'");
        final String[] stkIds = {"P1", "P2", "P3", "P4"};
        final String[] prices = {"10", "20", "30", "12.5"};
        final Container book = open("SPBSTKN").getApplicationView();
        click(book, "New");
        fill(book, "docId", "PB-1");
        fill(book, "currId", "HKD");
        for (int i = 0; i < stkIds.length; i++) {
            // Keys 11 to 14 keep clear of the STKMAS keys 1 and 2 and the STKQTY keys 1 to 6
            // already seeded.
            execute("INSERT INTO STKMAS (REC_KEY, STK_ID, NAME, ORG_ID, STATUS_FLG) VALUES (?, ?, ?, '01', 'A')", 11 + i, stkIds[i], "Priced " + stkIds[i]);
            execute("INSERT INTO STKQTY (REC_KEY, ORG_ID, STORE_ID, STK_ID, STK_QTY) VALUES (?, '01', 'S4', ?, 10)", 11 + i, stkIds[i]);
            // Each Insert adds a new book line, which the next two fills populate.
            clickAction(book, "Insert");
            fill(book, "stkId", stkIds[i]);
            fill(book, "listPrice", new BigDecimal(prices[i]));
        }
        click(book, "Save");
        // The saved list prices are read back as 10, 20, 30 and 12.5 before PINVBSCHING is
        // involved.
        assertEquals(Arrays.asList(Arrays.asList("P1", "10"), Arrays.asList("P2", "20"), Arrays.asList("P3", "30"), Arrays.asList("P4", "12.5")),
                query("SELECT STK_ID, LIST_PRICE FROM SALEPB_ITEM ORDER BY STK_ID"));

        final Container view = open("PINVBSCHING").getApplicationView();
        onEventThread(new Runnable() {
            @Override
            public void run() {
                for (JTextField textField : components(view, JTextField.class)) {
                    // Target store S5 holds no stock, so the rows come only from S4.
                    textField.setText("sourceStoreId".equals(textField.getName()) ? "S4" : "targetStoreId".equals(textField.getName()) ? "S5" : textField.getText());
                }
            }
        });
        click(view, "Query");
        // Each of the four items shows the 10 inserted for it in S4.
        assertEquals(Arrays.asList("10", "10", "10", "10"), column(view, "SOURCE_QTY", 4));
        for (int row = 0; row < stkIds.length; row++) {
            setCell(view, "ADJUSTMENT_QTY", row, "1");
        }
        final List<String> netPrices = new ArrayList<String>();
        // The handler is not re-registered, so it answers only the plan dialog. It selects the
        // first row, reads four net prices and disposes the dialog.
        whenDialogShows(new DialogHandler() {
            @Override
            public void handle(JDialog dialog) throws Exception {
                select(dialog.getContentPane(), "STORE_ID1", 0);
                netPrices.addAll(column(dialog.getContentPane(), "NET_PRICE", 4));
                dialog.dispose();
            }
        });
        click(view, "Plan");
        // The prices are compared with the strings entered, in order P1 to P4, so 10 must read
        // "10".
        assertEquals(Arrays.asList(prices), netPrices);
    }
}
