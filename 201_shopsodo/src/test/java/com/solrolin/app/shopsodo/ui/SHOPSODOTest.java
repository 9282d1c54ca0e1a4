package com.solrolin.app.shopsodo.ui;

import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.onEventThread;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.opened;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static com.bririren.start.ApplicationTestSupport.whenDialogShows;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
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
        assertEquals(Arrays.asList("SO1"), listed);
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
