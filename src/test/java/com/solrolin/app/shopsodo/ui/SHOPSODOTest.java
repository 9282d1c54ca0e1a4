package com.solrolin.app.shopsodo.ui;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
import static com.bririren.start.ApplicationTestSupport.clickMenuItem;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.fill;
import static com.bririren.start.ApplicationTestSupport.onEventThread;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.opened;
import static com.bririren.start.ApplicationTestSupport.pick;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static com.bririren.start.ApplicationTestSupport.whenDialogShows;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import com.bririren.start.ApplicationTestSupport;
import com.bririren.start.ApplicationTestSupport.DialogHandler;
import com.solrolin.epbfrw.EpbSharedObjects;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The shop delivery of sales orders opened as the start opens it, headless: the sales order its
 * source-document dialog selects is loaded, and its lines list only what is still to deliver.
 */
public class SHOPSODOTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("shopsodo");
        startApplicationServer();
        execute("INSERT INTO SOMAS (REC_KEY, DOC_ID, CUST_ID, NAME, ORG_ID, LOC_ID, DOC_DATE) VALUES (1, 'SO1', 'C1', 'Customer One', '01', '01', CURRENT_DATE)");
        execute("INSERT INTO SOMAS (REC_KEY, DOC_ID, CUST_ID, NAME, ORG_ID, LOC_ID, DOC_DATE) VALUES (2, 'SO2', 'C1', 'Customer One', '01', '01', CURRENT_DATE)");
        Object[][] lines = {{11, 1, 2, "STK2", 5, 0, "N"}, {12, 1, 1, "STK1", 3, 1, "N"}, {13, 1, 3, "STK3", 3, 3, "N"}, {14, 1, 4, "STK4", 3, 0, "Y"}, {15, 2, 1, "STK5", 3, 0, "N"}};
        for (Object[] line : lines) {
            execute("INSERT INTO SOLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STK_ID, STK_QTY, DO_QTY, COMPLETE_FLG, UOM_RATIO) VALUES (?, ?, ?, ?, ?, ?, ?, 1)", line);
        }
        // the masters of the orders entered in SON
        execute("INSERT INTO CUSTOMER (REC_KEY, CUST_ID, NAME, ORG_ID, STATUS_FLG, CURR_ID, DEF_DISC_CHR, DEF_DISC_NUM, TERM_ID) VALUES (501, 'CUST5', 'Customer 5', '01', 'A', 'HKD', '100', 100, 'C30')");
        execute("INSERT INTO EP_TERM (REC_KEY, TERM_ID, NAME, ORG_ID, DUE_DAYS) VALUES (502, 'C30', '30 days', '01', 30)");
        execute("UPDATE EP_ORG SET CURR_ID = 'HKD' WHERE ORG_ID = '01'");
        execute("INSERT INTO EP_CURR (REC_KEY, CURR_ID, NAME, ORG_ID, CURR_RATE) VALUES (503, 'HKD', 'Hong Kong dollar', '01', 1)");
        execute("INSERT INTO EP_TAX (REC_KEY, TAX_ID, NAME, TAX_TYPE, ORG_ID, TAX_RATE) VALUES (504, 'T5', 'Output tax', 'O', '01', 5)");
        for (int i = 1; i <= 3; i++) {
            execute("INSERT INTO STKMAS (REC_KEY, STK_ID, NAME, ORG_ID, UOM_ID, STATUS_FLG, LINE_TYPE) VALUES (?, ?, ?, '01', 'PCS', 'A', 'S')", 510 + i, "ITEM" + i, "Item " + i);
            execute("INSERT INTO PLUMAS (REC_KEY, PLU_ID, STK_ID) VALUES (?, ?, ?)", 520 + i, "ITEM" + i, "ITEM" + i);
            execute("INSERT INTO PLUMASSALECUST (REC_KEY, PLU_ID, NAME, STK_ID, UOM_ID, ORG_ID) VALUES (?, ?, ?, ?, 'PCS', '01')", 530 + i, "ITEM" + i, "Item " + i, "ITEM" + i);
        }
    }

    @Test
    public void loadingAnOrderListsItsLinesStillToDeliver() throws Exception {
        final SHOPSODO shopsodo = (SHOPSODO) open("SHOPSODO");
        load(shopsodo, BigDecimal.ONE);
        final List<List<String>> rows = new ArrayList<List<String>>();
        for (int i = 0; i < 100 && rows.size() < 2; i++) {
            Thread.sleep(100);
            rows.clear();
            onEventThread(new Runnable() {
                @Override
                public void run() {
                    final TableModel model = shopsodo.extendedSolineTable.getModel();
                    final int stkId = column(model, "STK_ID");
                    final int stkQty = column(model, "STK_QTY");
                    // the columns come with the rows of the query
                    if (stkId < 0 || stkQty < 0) {
                        return;
                    }
                    for (int row = 0; row < model.getRowCount(); row++) {
                        rows.add(Arrays.asList(String.valueOf(model.getValueAt(row, stkId)), new BigDecimal(String.valueOf(model.getValueAt(row, stkQty))).stripTrailingZeros().toPlainString()));
                    }
                }
            });
        }
        assertEquals(Arrays.asList(Arrays.asList("STK1", "2"), Arrays.asList("STK2", "5")), rows);
    }

    /**
     * The source-document dialog lists the posted orders of the session's org and location to
     * pick from.
     */
    @Test
    public void sourceDocumentDialogListsThePostedOrders() throws Exception {
        execute("UPDATE SOMAS SET STATUS_FLG = 'E' WHERE REC_KEY = 1");
        final SHOPSODO shopsodo = (SHOPSODO) open("SHOPSODO");
        final List<String> listed = new ArrayList<String>();
        final boolean[] shown = new boolean[1];
        whenDialogShows(new DialogHandler() {
            @Override
            public void handle(final JDialog dialog) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            for (int i = 0; i < 100 && listed.isEmpty(); i++) {
                                Thread.sleep(100);
                                onEventThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (JTable table : ApplicationTestSupport.components(dialog, JTable.class)) {
                                            final int docId = column(table.getModel(), "DOC_ID");
                                            for (int row = 0; docId >= 0 && row < table.getModel().getRowCount(); row++) {
                                                listed.add(String.valueOf(table.getModel().getValueAt(row, docId)));
                                            }
                                        }
                                    }
                                });
                            }
                        } catch (Exception ex) {
                            // the listing stays as read
                        } finally {
                            shown[0] = true;
                            dialog.dispose();
                        }
                    }
                }).start();
            }
        });
        final Method doSelectSourceDoc = SHOPSODO.class.getDeclaredMethod("doSelectSourceDocButtonActionPerformed");
        doSelectSourceDoc.setAccessible(true);
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                try {
                    doSelectSourceDoc.invoke(shopsodo);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex);
                }
            }
        });
        for (int i = 0; i < 150 && !shown[0]; i++) {
            Thread.sleep(100);
        }
        // the posted SO1, not SO2 (an order posted by another test of the class may be listed too)
        assertEquals(Arrays.asList(true, false), Arrays.asList(listed.contains("SO1"), listed.contains("SO2")));
    }

    /**
     * View Transaction on the second line of an order of three lines in two stores opens the stock
     * movements (STOREDTL) of that line's item in that line's store only. Nothing in the program
     * writes STOREDTL (the application server posts stock), so the movements are rows of it.
     */
    @Test
    public void viewTransactionListsTheMovementsOfTheLinesItemInItsStore() throws Exception {
        execute("INSERT INTO SOMAS (REC_KEY, DOC_ID, CUST_ID, NAME, ORG_ID, LOC_ID, DOC_DATE) VALUES (3, 'SO3', 'C1', 'Customer One', '01', '01', CURRENT_DATE)");
        for (Object[] line : new Object[][]{{31, 1, "STK1", "S1"}, {32, 2, "STK2", "S2"}, {33, 3, "STK2", "S1"}}) {
            execute("INSERT INTO SOLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STK_ID, STORE_ID, STK_QTY, DO_QTY, COMPLETE_FLG, UOM_RATIO) VALUES (?, 3, ?, ?, ?, 2, 0, 'N', 1)", line);
        }
        for (Object[] movement : new Object[][]{{101, "STK2", "S2"}, {102, "STK2", "S1"}, {103, "STK1", "S2"}, {104, "STK2", "S2"}, {105, "STK1", "S1"}}) {
            execute("INSERT INTO STOREDTL (REC_KEY, ORG_ID, STATUS_FLG, DOC_DATE, STK_ID, STORE_ID) VALUES (?, '01', 'E', CURRENT_DATE, ?, ?)", movement);
        }
        final SHOPSODO shopsodo = (SHOPSODO) open("SHOPSODO");
        load(shopsodo, new BigDecimal(3));
        final int[] lines = new int[1];
        for (int i = 0; i < 100 && lines[0] < 3; i++) {
            Thread.sleep(100);
            onEventThread(new Runnable() {
                @Override
                public void run() {
                    lines[0] = shopsodo.extendedSolineTable.getRowCount();
                }
            });
        }
        // the line's menu item View Transaction, first with no line selected (it opens nothing), then on the second line
        final ActionEvent viewTransaction = new ActionEvent(shopsodo, ActionEvent.ACTION_PERFORMED, SHOPSODO.COMMAND_VIEW_TRANSACTION);
        final int[] frames = new int[2];
        final Container view = opened(() -> onEventThread(new Runnable() {
            @Override
            public void run() {
                frames[0] = EpbSharedObjects.getApplicationDesktop().getAllFrames().length;
                shopsodo.actionPerformed(viewTransaction);
                frames[1] = EpbSharedObjects.getApplicationDesktop().getAllFrames().length;
                shopsodo.extendedSolineTable.setRowSelectionInterval(1, 1);
                shopsodo.actionPerformed(viewTransaction);
            }
        }));
        assertEquals(frames[0], frames[1]);
        assertEquals(Arrays.asList("101", "104"), ApplicationTestSupport.column(view, "recKey", 2));
    }

    /**
     * A sales order of three lines entered, saved and posted in SON, picked by Select Source Doc:
     * the head and the amounts show the order; its second line's PLU scanned twice gives Rcv Qty 2
     * and a Total of 2 x 20; two lines imported (their stock id and quantity pasted) take the
     * imported quantities, Total 2 x 10 + 2 x 20 + 4 x 18; Purge empties the fields again.
     */
    @Test
    public void aPickedOrderShowsInTheFieldsAndIsCountedImportedAndPurged() throws Exception {
        final List<String> posted = postOrder();
        final String docId = posted.get(0);

        final SHOPSODO shopsodo = (SHOPSODO) open("SHOPSODO");
        // Select Source Doc: the order's row picked once the posted orders are listed, then Ok
        pick(() -> onEventThread(() -> shopsodo.selectSourceDocButton.doClick()), picker -> {
            final boolean[] selected = new boolean[1];
            for (int i = 0; i < 100 && !selected[0]; i++) {
                Thread.sleep(100);
                onEventThread(() -> {
                    for (JTable table : ApplicationTestSupport.components(picker, JTable.class)) {
                        final int column = column(table.getModel(), "DOC_ID");
                        for (int row = 0; column >= 0 && row < table.getRowCount(); row++) {
                            if (docId.equals(String.valueOf(table.getModel().getValueAt(table.convertRowIndexToModel(row), column)))) {
                                table.setRowSelectionInterval(row, row);
                                selected[0] = true;
                            }
                        }
                    }
                });
            }
            click(picker, "Ok");
        });
        rowsShown(shopsodo, 3);
        assertEquals(loaded(shopsodo, posted), texts(headAndAmountFields(shopsodo)));

        // the second line's PLU scanned twice
        for (int i = 0; i < 2; i++) {
            scan(shopsodo, "ITEM2");
        }
        assertEquals(Arrays.asList("2", "40.00"), texts(shopsodo.receiveQtyTextField, shopsodo.accumulativeTotalAmtTextField));

        // two lines imported: copied rows pasted into the import dialog (Paste), OK
        pick(() -> click(shopsodo, "Import"), picker -> {
            // PLU id, stock id, name, quantity: the stock id and quantity given
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("\tITEM1\t\t2\n\tITEM3\t\t4\n"), null);
            click(picker, "Paste");
            click(picker, "OK");
        });
        assertEquals(Arrays.asList("2", "2", "4"), quantities(shopsodo, "RECEIVE_QUANTITY"));
        assertEquals(Arrays.asList("8", "132.00"), texts(shopsodo.receiveQtyTextField, shopsodo.accumulativeTotalAmtTextField));

        // Purge, answered Yes
        click(shopsodo, "Purge");
        assertEquals(Arrays.asList("", "", "", "", "", "", "", "", "", "", "", ""),
                texts(headAndAmountFields(shopsodo)));
    }

    /**
     * An order of two lines of 6 with 2 delivered, the first in a unit of 2, loaded with COPYQTY:
     * each takes the 4 still to deliver (in stock units, as STK_QTY) as received; with OVERCONTSO
     * N, 3 imported for the second line are taken (not more than the 4 still to deliver).
     */
    @Test
    public void partlyDeliveredLinesAreCopiedAndImportedUpToWhatIsStillToDeliver() throws Exception {
        execute("INSERT INTO SOMAS (REC_KEY, DOC_ID, CUST_ID, NAME, ORG_ID, LOC_ID, DOC_DATE) VALUES (4, 'SO4', 'C1', 'Customer One', '01', '01', CURRENT_DATE)");
        execute("INSERT INTO SOLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STK_ID, STK_QTY, DO_QTY, COMPLETE_FLG, UOM_RATIO) VALUES (41, 4, 1, 'ITEM1', 6, 2, 'N', 2), (42, 4, 2, 'ITEM3', 6, 2, 'N', 1)");
        execute("INSERT INTO EP_APP_SETTING_LOC (APP_CODE, LOC_ID, SET_ID, SET_STRING) VALUES ('SHOPSODO', '01', 'COPYQTY', 'Y'), ('SHOPSODO', '01', 'OVERCONTSO', 'N')");
        try {
            final SHOPSODO shopsodo = (SHOPSODO) open("SHOPSODO");
            load(shopsodo, new BigDecimal(4));
            rowsShown(shopsodo, 2);
            assertEquals(Arrays.asList("4", "4"), quantities(shopsodo, "RECEIVE_QUANTITY"));
            pick(() -> click(shopsodo, "Import"), picker -> {
                Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("\tITEM3\t\t3\n"), null);
                click(picker, "Paste");
                click(picker, "OK");
                // an import refused stays open until cancelled
                if (SwingUtilities.getWindowAncestor(picker).isShowing()) {
                    click(picker, "Cancel");
                }
            });
            assertEquals(Arrays.asList("4", "3"), quantities(shopsodo, "RECEIVE_QUANTITY"));
        } finally {
            execute("DELETE FROM EP_APP_SETTING_LOC WHERE APP_CODE = 'SHOPSODO'");
        }
    }

    /**
     * The Doc Id of an order posted in SON scanned with no order loaded loads the order as Select
     * Source Doc does (head, amounts, lines); a Doc Id that no order has loads nothing.
     */
    @Test
    public void aScannedDocIdLoadsItsOrder() throws Exception {
        final List<String> posted = postOrder();
        final SHOPSODO shopsodo = (SHOPSODO) open("SHOPSODO");
        scan(shopsodo, "NO-SUCH-ORDER");
        assertEquals(Arrays.asList("", ""), texts(shopsodo.docIdTextField, shopsodo.custIdTextField));
        assertEquals(0, quantities(shopsodo, "STK_QTY").size());
        scan(shopsodo, posted.get(0));
        rowsShown(shopsodo, 3);
        assertEquals(loaded(shopsodo, posted), texts(headAndAmountFields(shopsodo)));
        assertEquals(Arrays.asList("2", "3", "5"), quantities(shopsodo, "STK_QTY"));
    }

    /**
     * A sales order of CUST5 entered, saved and posted in SON: three lines, 2 x 10 + 3 x 20 + 5 x 18
     * = 170, tax 5 %; answers its Doc Id and date (YYYY-MM-DD).
     */
    private static List<String> postOrder() throws Exception {
        final Container order = open("SON").getApplicationView();
        click(order, "New");
        fill(order, "custId", "CUST5");
        fill(order, "taxId", "T5");
        fill(order, "custRef", "PO-77");
        fill(order, "ourRef", "OR-9");
        for (String[] line : new String[][]{{"ITEM1", "2", "10"}, {"ITEM2", "3", "20"}, {"ITEM3", "5", "18"}}) {
            clickAction(order, "Insert");
            fill(order, "stkId", line[0]);
            fill(order, "uomQty", new BigDecimal(line[1]));
            fill(order, "listPrice", new BigDecimal(line[2]));
        }
        click(order, "Save");
        clickMenuItem(order, "Transitions", "Post");
        return query("SELECT DOC_ID, TO_CHAR(DOC_DATE, 'YYYY-MM-DD') FROM SOMAS WHERE CUST_ID = 'CUST5' AND STATUS_FLG = 'E' ORDER BY REC_KEY DESC").get(0);
    }

    /** The head and amount fields of the order posted (postOrder) once loaded, nothing received. */
    private static List<String> loaded(SHOPSODO shopsodo, List<String> posted) {
        final String docDate = shopsodo.docDateDatePicker.getFormats()[0].format(java.sql.Date.valueOf(posted.get(1)));
        return Arrays.asList(posted.get(0), docDate, "CUST5", "Customer 5", "C30", "PO-77", "OR-9", "170.00", "8.50", "178.50", "10", "0");
    }

    /** Scans the text into the scan field, as the scanner does. */
    private static void scan(final SHOPSODO shopsodo, final String text) throws Exception {
        onEventThread(new Runnable() {
            @Override
            public void run() {
                shopsodo.scanningTextField.setText(text);
                shopsodo.scanningTextField.postActionEvent();
            }
        });
    }

    /**
     * A loaded order's lines show Stk Id and Name at their width, not squeezed into the window:
     * the lines are wider than their view and scroll sideways to the other columns.
     */
    @Test
    public void aLoadedOrdersLinesShowTheirColumnsReadableAndScrollSideways() throws Exception {
        final SHOPSODO shopsodo = (SHOPSODO) open("SHOPSODO");
        load(shopsodo, BigDecimal.ONE);
        rowsShown(shopsodo, 2);
        final List<Object> shown = new ArrayList<Object>();
        final List<Object> readable = new ArrayList<Object>();
        onEventThread(() -> {
            ApplicationTestSupport.layOut(shopsodo.getApplicationView());
            final JTable table = shopsodo.extendedSolineTable;
            for (String name : new String[]{"STK_ID", "NAME"}) {
                final TableColumn tableColumn = table.getColumnModel().getColumn(table.convertColumnIndexToView(column(table.getModel(), name)));
                shown.add(tableColumn.getWidth());
                readable.add(tableColumn.getPreferredWidth());
            }
            shown.add(shopsodo.extendedSolineScrollPane.getHorizontalScrollBar().isVisible());
            readable.add(true);
        });
        assertEquals(readable, shown);
    }

    private static void rowsShown(final SHOPSODO shopsodo, int rows) throws Exception {
        final int[] shown = new int[1];
        for (int i = 0; i < 100 && shown[0] < rows; i++) {
            Thread.sleep(100);
            onEventThread(new Runnable() {
                @Override
                public void run() {
                    shown[0] = shopsodo.extendedSolineTable.getRowCount();
                }
            });
        }
    }

    /** Doc Id, Doc Date, Customer and its name, Term, Cust Ref, Our Ref, Src/Tax/Total Amt, Order Qty, Rcv Qty. */
    private static JTextField[] headAndAmountFields(SHOPSODO shopsodo) {
        return new JTextField[]{shopsodo.docIdTextField, shopsodo.docDateDatePicker.getEditor(), shopsodo.custIdTextField, shopsodo.custNameTextField, shopsodo.termIdTextField,
            shopsodo.custRefTextField, shopsodo.ourRefTextField, shopsodo.srcAmtTextField, shopsodo.taxAmtTextField, shopsodo.totalAmtTextField, shopsodo.orderQtyTextField, shopsodo.receiveQtyTextField};
    }

    private static List<String> texts(final JTextField... fields) throws Exception {
        final List<String> texts = new ArrayList<String>();
        onEventThread(new Runnable() {
            @Override
            public void run() {
                for (JTextField field : fields) {
                    texts.add(field.getText());
                }
            }
        });
        return texts;
    }

    private static List<String> quantities(final SHOPSODO shopsodo, final String name) throws Exception {
        final List<String> quantities = new ArrayList<String>();
        onEventThread(new Runnable() {
            @Override
            public void run() {
                final TableModel model = shopsodo.extendedSolineTable.getModel();
                final int column = column(model, name);
                for (int row = 0; row < model.getRowCount(); row++) {
                    quantities.add(new BigDecimal(String.valueOf(model.getValueAt(row, column))).stripTrailingZeros().toPlainString());
                }
            }
        });
        return quantities;
    }

    /**
     * Loads the order of the key, as the source-document dialog hands it over once a user picks it.
     */
    private static void load(final SHOPSODO shopsodo, final BigDecimal recKey) throws Exception {
        final Method loadData = SHOPSODO.class.getDeclaredMethod("loadData", BigDecimal.class);
        loadData.setAccessible(true);
        onEventThread(new Runnable() {
            @Override
            public void run() {
                try {
                    loadData.invoke(shopsodo, recKey);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex);
                }
            }
        });
    }

    private static int column(TableModel model, String name) {
        for (int column = 0; column < model.getColumnCount(); column++) {
            if (name.equalsIgnoreCase(model.getColumnName(column))) {
                return column;
            }
        }
        return -1;
    }
}
