/*
 * Drives the sales order document's transfer actions end to end against a database seeded once by
 * setUpDatabase, each test working on its own order (keys 10, 50, 80, 100 and 210) so the tests do
 * not see each other's lines. A test opens the order by its key, registers a dialog handler before
 * clicking the action, and lets that handler act in the dialog from a new thread. A failure on
 * that thread is kept in a one-element array and the dialog is disposed. The test reads the array
 * only after the click has returned, rethrows what it holds, and then checks the rows the transfer
 * wrote.
 */
package com.solrolin.app.son;

import static com.bririren.start.ApplicationTestSupport.button;
import static com.bririren.start.ApplicationTestSupport.check;
import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
import static com.bririren.start.ApplicationTestSupport.clickMenuItem;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.dialogMessages;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.setCell;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static com.bririren.start.ApplicationTestSupport.whenDialogShows;
import static org.junit.Assert.assertEquals;

import com.bririren.start.ApplicationTestSupport.DialogHandler;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import java.awt.Container;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A transfer into the selected line of a document (the kind of the Transfer from kit and Transfer
 * from batch actions of the line blocks): with a line of the sales order clicked, the lines'
 * Transfer from kit lists the kits, and the kit checked becomes a line of the order; and the
 * lines' Transfer SBOM, on a line of an order in edit, brings the bill of materials of its item
 * into the line's sbom rows; the lines' Transfer from batch splits the line over the stock batches
 * checked, each its own line with its batch and the quantity it gives; the head's Transfer from
 * Stock Master lists the stock items of the organisation and brings the one checked;
 * the B2B input (Ginputb) brings the non-stock line of an earlier order of the customer checked
 * in its Custom Insert list, a line of the order once the input is confirmed.
 */
public class SONTransferTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        // Every row this class relies on is inserted here, so the tests assume this database holds
        // nothing else they would list.
        openDatabase("sontransfer");
        startApplicationServer();
        execute("INSERT INTO SOMAS (REC_KEY, DOC_ID, CUST_ID, ORG_ID, LOC_ID, STATUS_FLG) VALUES (10, 'SO-1', 'C1', '01', '01', 'A')");
        execute("INSERT INTO SOLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STK_ID, NAME, UOM_ID, UOM_QTY) VALUES (11, 10, 1, 'ITEM1', 'Item 1', 'PCS', 3)");
        // Two kits are seeded, and the kit pick list is expected to show both of them in the order
        // KIT1, KIT2.
        execute("INSERT INTO KITMAS (REC_KEY, STK_ID, NAME, UOM_ID, LINE_TYPE) VALUES (21, 'KIT1', 'Kit 1', 'SET', 'S')");
        execute("INSERT INTO KITMAS (REC_KEY, STK_ID, NAME, UOM_ID, LINE_TYPE) VALUES (22, 'KIT2', 'Kit 2', 'SET', 'S')");
        // Order 50's only line (key 51) is FG1; FG1 has two materials and FG2 has one, so the SBOM
        // transfer must bring M1 and M2 and leave out M3.
        execute("INSERT INTO SOMAS (REC_KEY, DOC_ID, CUST_ID, ORG_ID, LOC_ID, STATUS_FLG) VALUES (50, 'SO-2', 'C1', '01', '01', 'A')");
        execute("INSERT INTO SOLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STK_ID, NAME, UOM_ID, UOM_QTY) VALUES (51, 50, 1, 'FG1', 'Finished 1', 'PCS', 1)");
        execute("INSERT INTO BOMMAT (REC_KEY, MAT_NO, STK_ID, STK_ID_MAT, LINE_TYPE) VALUES (61, '1', 'FG1', 'M1', 'S')");
        execute("INSERT INTO BOMMAT (REC_KEY, MAT_NO, STK_ID, STK_ID_MAT, LINE_TYPE) VALUES (62, '2', 'FG1', 'M2', 'S')");
        execute("INSERT INTO BOMMAT (REC_KEY, MAT_NO, STK_ID, STK_ID_MAT, LINE_TYPE) VALUES (63, '1', 'FG2', 'M3', 'S')");
        execute("INSERT INTO SOMAS (REC_KEY, DOC_ID, CUST_ID, ORG_ID, LOC_ID, STATUS_FLG) VALUES (80, 'SO-3', 'C1', '01', '01', 'A')");
        execute("INSERT INTO SOLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STK_ID, NAME, STORE_ID, UOM_ID, UOM_RATIO, UOM_QTY, STK_QTY) VALUES (81, 80, 1, 'LOTTED', 'Lotted', 'S1', 'PCS', 1, 10, 10)");
        // S1 and S2 belong to org 01, while S9 belongs to org 02.
        execute("INSERT INTO STOREMAS (REC_KEY, STORE_ID, ORG_ID) VALUES (901, 'S1', '01')");
        execute("INSERT INTO STOREMAS (REC_KEY, STORE_ID, ORG_ID) VALUES (902, 'S2', '01')");
        execute("INSERT INTO STOREMAS (REC_KEY, STORE_ID, ORG_ID) VALUES (903, 'S9', '02')");
        // Only LOT-A (6) and LOT-B (8) are expected in the batch list, so LOT-C in the other store
        // S2, LOT-D in org 02's store S9 and LOT-E with zero stock are the rows the list must
        // leave out.
        execute("INSERT INTO INV_STORE_ATTR (REC_KEY, STK_ID, STORE_ID, STKATTR1, STK_QTY) VALUES (91, 'LOTTED', 'S1', 'LOT-A', 6)");
        execute("INSERT INTO INV_STORE_ATTR (REC_KEY, STK_ID, STORE_ID, STKATTR1, STK_QTY) VALUES (92, 'LOTTED', 'S1', 'LOT-B', 8)");
        execute("INSERT INTO INV_STORE_ATTR (REC_KEY, STK_ID, STORE_ID, STKATTR1, STK_QTY) VALUES (93, 'LOTTED', 'S2', 'LOT-C', 8)");
        execute("INSERT INTO INV_STORE_ATTR (REC_KEY, STK_ID, STORE_ID, STKATTR1, STK_QTY) VALUES (94, 'LOTTED', 'S9', 'LOT-D', 8)");
        execute("INSERT INTO INV_STORE_ATTR (REC_KEY, STK_ID, STORE_ID, STKATTR1, STK_QTY) VALUES (95, 'LOTTED', 'S1', 'LOT-E', 0)");
        // Order 100 starts with no lines; STK1 and STK2 are org 01 items and are expected in the
        // list, while STK3 is org 02's and is expected to be absent.
        execute("INSERT INTO SOMAS (REC_KEY, DOC_ID, CUST_ID, ORG_ID, LOC_ID, STATUS_FLG) VALUES (100, 'SO-4', 'C1', '01', '01', 'A')");
        execute("INSERT INTO STKMAS (REC_KEY, STK_ID, NAME, ORG_ID, UOM_ID, STATUS_FLG, LINE_TYPE) VALUES (101, 'STK1', 'Stock 1', '01', 'PCS', 'A', 'S')");
        execute("INSERT INTO STKMAS (REC_KEY, STK_ID, NAME, ORG_ID, UOM_ID, STATUS_FLG, LINE_TYPE) VALUES (102, 'STK2', 'Stock 2', '01', 'PCS', 'A', 'S')");
        // Only STK2 has PLU rows, and STK2 is the item checked and saved later.
        execute("INSERT INTO PLUMAS (REC_KEY, PLU_ID, STK_ID) VALUES (104, 'STK2', 'STK2')");
        execute("INSERT INTO PLUMASSALECUST (REC_KEY, PLU_ID, NAME, STK_ID, UOM_ID, ORG_ID) VALUES (105, 'STK2', 'Stock 2', 'STK2', 'PCS', '01')");
        execute("INSERT INTO STKMAS (REC_KEY, STK_ID, NAME, ORG_ID, UOM_ID, STATUS_FLG, LINE_TYPE) VALUES (103, 'STK3', 'Stock 3', '02', 'PCS', 'A', 'S')");
    }

    @Test
    public void checkedKitBecomesALineOfTheOrder() throws Exception {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        // Opens the saved order with key 10; the last argument is false here and true in the B2B
        // test.
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, "SON", "10", false);
        final Container documentView = open("SON", parameters).getApplicationView();
        // Both holders are final so the handler's thread can write into them; the array gives that
        // thread a slot to store its failure in.
        final List<String> listed = new ArrayList<String>();
        final Throwable[] failure = new Throwable[1];
        // Registered before the click that shows the pick list, so the handler is in place when
        // the dialog appears.
        whenDialogShows(new DialogHandler() {
            @Override
            public void handle(final JDialog dialog) {
                // the pick list fills on the event thread: the user's steps go from another one
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            click(dialog.getContentPane(), "Search");
                            // Asks for two rows, the number of kits seeded.
                            listed.addAll(column(dialog.getContentPane(), "stkId", 2));
                            check(dialog.getContentPane(), "stkId", "KIT2");
                            click(dialog.getContentPane(), "Confirm Transfer");
                        } catch (Throwable throwable) {
                            // Disposing the dialog lets the document's click return, so the test
                            // can rethrow the stored failure instead of waiting on a dialog that
                            // is still open.
                            failure[0] = throwable;
                            dialog.dispose();
                        }
                    }
                }).start();
            }
        });
        // the document shows its head: the user clicks one of its lines, then the lines' transfer
        column(documentView, "stkId", 1);
        // Selecting the ITEM1 row makes it the line the lines' transfer works on.
        select(documentView, "stkId", "ITEM1");
        click(documentView, "Transfer from kit");

        // Rethrows the failure from the handler's thread on the test thread, because an exception
        // on another thread would not fail the test.
        if (failure[0] != null) {
            throw new AssertionError(failure[0]);
        }
        assertEquals(Arrays.asList("KIT1", "KIT2"), listed);
        assertEquals(Arrays.asList(Arrays.asList("1", "ITEM1", "Item 1", null), Arrays.asList("2", "KIT2", "Kit 2", "KITMAS")),
                query("SELECT LINE_NO, STK_ID, NAME, SRC_CODE FROM SOLINE WHERE MAS_REC_KEY = 10 ORDER BY LINE_NO"));
    }

    @Test
    public void lineIsSplitOverTheBatchesChecked() throws Exception {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, "SON", "80", false);
        final Container documentView = open("SON", parameters).getApplicationView();
        final List<String> listed = new ArrayList<String>();
        final Throwable[] failure = new Throwable[1];
        whenDialogShows(new DialogHandler() {
            @Override
            public void handle(final JDialog dialog) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            click(dialog.getContentPane(), "Search");
                            listed.addAll(column(dialog.getContentPane(), "stkattr1", 2));
                            // the first batch gives its open 6, the second the 4 the line still lacks
                            check(dialog.getContentPane(), "stkattr1", "LOT-A");
                            check(dialog.getContentPane(), "stkattr1", "LOT-B");
                            click(dialog.getContentPane(), "Confirm Transfer");
                        } catch (Throwable throwable) {
                            failure[0] = throwable;
                            dialog.dispose();
                        }
                    }
                }).start();
            }
        });
        // The order is chosen in the head table first, then the lines table is loaded and its
        // LOTTED row selected.
        column(documentView, "docId", 1);
        select(documentView, "docId", "SO-3");
        column(documentView, "stkId", 1);
        select(documentView, "stkId", "LOTTED");
        click(documentView, "Transfer from batch");

        if (failure[0] != null) {
            throw new AssertionError(failure[0]);
        }
        assertEquals(Arrays.asList("LOT-A", "LOT-B"), listed);
        assertEquals(Arrays.asList(Arrays.asList("81", "1", "LOTTED", "LOT-A", "6", "6"), Arrays.asList("82", "2", "LOTTED", "LOT-B", "4", "4")),
                query("SELECT CASE WHEN REC_KEY = 81 THEN 81 ELSE 82 END, LINE_NO, STK_ID, STKATTR1, STK_QTY, UOM_QTY FROM SOLINE WHERE MAS_REC_KEY = 80 ORDER BY LINE_NO"));
    }

    @Test
    public void stockItemCheckedBecomesALineOfTheOrder() throws Exception {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, "SON", "100", false);
        final Container documentView = open("SON", parameters).getApplicationView();
        final List<String> listed = new ArrayList<String>();
        final Throwable[] failure = new Throwable[1];
        whenDialogShows(new DialogHandler() {
            @Override
            public void handle(final JDialog dialog) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            click(dialog.getContentPane(), "Search");
                            listed.addAll(column(dialog.getContentPane(), "stkId", 2));
                            check(dialog.getContentPane(), "stkId", "STK2");
                            click(dialog.getContentPane(), "Confirm Transfer");
                        } catch (Throwable throwable) {
                            failure[0] = throwable;
                            dialog.dispose();
                        }
                    }
                }).start();
            }
        });
        column(documentView, "docId", 1);
        select(documentView, "docId", "SO-4");
        // This transfer sits on the head's Functions menu, so no line needs to be selected, which
        // suits an order with no lines.
        clickMenuItem(documentView, "Functions", "Transfer from stock master");

        if (failure[0] != null) {
            throw new AssertionError(failure[0]);
        }
        assertEquals(Arrays.asList("STK1", "STK2"), listed);
        // The line takes its name and unit from STK2's STKMAS row and is marked with SRC_CODE
        // STKMAS.
        assertEquals(Arrays.asList(Arrays.asList("1", "STK2", "Stock 2", "PCS", "STKMAS")),
                query("SELECT LINE_NO, STK_ID, NAME, UOM_ID, SRC_CODE FROM SOLINE WHERE MAS_REC_KEY = 100 ORDER BY LINE_NO"));
        // the line is saved once its quantity and price are typed
        clickAction(documentView, "Edit");
        // Reloads the lines table in edit mode so the setCell calls on row 0 reach the transferred
        // line.
        column(documentView, "stkId", 1);
        setCell(documentView, "uomQty", 0, new BigDecimal("4"));
        setCell(documentView, "listPrice", 0, new BigDecimal("10"));
        // Clears any earlier messages so the next read holds only those raised by Save.
        dialogMessages();
        clickAction(documentView, "Save");
        assertEquals(Arrays.asList("Save the changes?"), dialogMessages());
        // The saved stock quantity equals the 4 typed, and the list price is the 10 typed.
        assertEquals(Arrays.asList(Arrays.asList("STK2", "4", "4", "10")), query("SELECT STK_ID, UOM_QTY, STK_QTY, LIST_PRICE FROM SOLINE WHERE MAS_REC_KEY = 100"));
    }

    @Test
    public void b2bInputBringsTheCheckedNonStockLineOfAnEarlierOrder() throws Exception {
        // The earlier order SO-5 of C2 has status E and a single non-stock line (type N) with a
        // price of 120 and a purchase price of 60 from S1; it is inserted here so only this test
        // sees it.
        execute("INSERT INTO SOMAS (REC_KEY, DOC_ID, CUST_ID, CURR_ID, ORG_ID, LOC_ID, STATUS_FLG, DOC_DATE) VALUES (200, 'SO-5', 'C2', 'HKD', '01', '01', 'E', DATE '2026-01-05')");
        execute("INSERT INTO SOLINE (REC_KEY, MAS_REC_KEY, LINE_NO, LINE_TYPE, NAME, MODEL, UOM, LIST_PRICE, NET_PRICE, DISC_CHR, DISC_NUM, PUR_ACC_ID, PUR_PRICE, PUR_NET_PRICE)"
                + " VALUES (201, 200, 1, 'N', 'Service A', 'M-A', 'HR', 120, 120, '100', 100, 'S1', 60, 60)");
        // SO-6 is C2's order that receives the line; it starts with no lines.
        execute("INSERT INTO SOMAS (REC_KEY, DOC_ID, CUST_ID, CURR_ID, ORG_ID, LOC_ID, STATUS_FLG, DOC_DATE) VALUES (210, 'SO-6', 'C2', 'HKD', '01', '01', 'A', DATE '2026-02-05')");
        final Map<String, Object> parameters = new HashMap<String, Object>();
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, "SON", "210", true);
        final Container documentView = open("SON", parameters).getApplicationView();
        select(documentView, "docId", "SO-6");
        final Throwable[] failure = new Throwable[1];
        // Handles the dialog opened by Custom Insert. Any dialog whose title is not GINPUTB is
        // passed over by registering this handler again for the next dialog. In the GINPUTB dialog
        // it ticks the first column of the first row and presses OK.
        final DialogHandler earlierLines = new DialogHandler() {
            @Override
            public void handle(final JDialog dialog) {
                if (!"GINPUTB".equals(dialog.getTitle())) {
                    whenDialogShows(this);
                    return;
                }
                components(dialog, javax.swing.JTable.class).get(0).getModel().setValueAt(Boolean.TRUE, 0, 0);
                button(dialog, "OK").doClick();
            }
        };
        // Handles the B2B input dialog itself. It registers earlierLines before Custom Insert, so
        // that handler is in place before the list dialog shows, then confirms the input.
        whenDialogShows(new DialogHandler() {
            @Override
            public void handle(final JDialog dialog) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            whenDialogShows(earlierLines);
                            click(dialog, "Custom Insert");
                            click(dialog, "Confirm Input");
                        } catch (Throwable throwable) {
                            failure[0] = throwable;
                            dialog.dispose();
                        }
                    }
                }).start();
            }
        });
        clickMenuItem(documentView, "Functions", "Ginputb");

        if (failure[0] != null) {
            throw new AssertionError(failure[0]);
        }
        // The lines may be written after the menu click returns, so the query is polled up to 100
        // times, 100 ms apart (about ten seconds), stopping at the first result that is not empty.
        List<List<String>> lines = null;
        for (int i = 0; i < 100 && (lines == null || lines.isEmpty()); i++) {
            Thread.sleep(100);
            lines = query("SELECT LINE_NO, LINE_TYPE, NAME, MODEL, UOM, NET_PRICE, PUR_ACC_ID, PUR_NET_PRICE FROM SOLINE WHERE MAS_REC_KEY = 210");
        }
        assertEquals(Arrays.asList(Arrays.asList("1", "M", "Service A", "M-A", "HR", "120", "S1", "60")), lines);
        // The temporary GINPUTB rows are expected to be gone once the input has been confirmed.
        assertEquals(Arrays.asList(), query("SELECT REC_KEY FROM TMP_GINPUTB"));
    }

    @Test
    public void transferSBomBringsTheBillOfTheLineItem() throws Exception {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, "SON", "50", false);
        final Container documentView = open("SON", parameters).getApplicationView();
        // The SBOM transfer is run on an order in edit, so Edit comes before the line is selected.
        clickAction(documentView, "Edit");
        column(documentView, "stkId", 1);
        select(documentView, "stkId", "FG1");
        // Clears earlier messages so only the confirmation question is read afterwards.
        dialogMessages();
        clickAction(documentView, "Transfer SBOM");

        assertEquals(Arrays.asList("Transfer SBOM?"), dialogMessages());
        assertEquals(Arrays.asList(Arrays.asList("M1", "51", "50"), Arrays.asList("M2", "51", "50")),
                query("SELECT STK_ID_MAT, MAS_REC_KEY, MAIN_REC_KEY FROM SOLINE_SBOM ORDER BY STK_ID_MAT"));
    }
}
