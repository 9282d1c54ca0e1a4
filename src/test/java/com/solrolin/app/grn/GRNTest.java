/*
 * Drives a new goods received note end to end through the Swing view. The test seeds the reference
 * rows, clicks New by its action name, fills header fields through the form table, waits until the
 * line table has a row, sets that row's cells, and commits through
 * DocumentViewBuilder.commitChanges on the event thread. It then reads GRLINE and GRMAS back with
 * SQL. The helpers find components by searching the view's component tree, and each helper that
 * changes components runs its work through onEventThread.
 */
package com.solrolin.app.grn;

import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.onEventThread;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.FormItem;
import com.bririren.framework.View;

import java.awt.Container;
import java.util.Arrays;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JTable;
import javax.swing.table.TableModel;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The goods received note opened as the start opens it, headless: New, the header filled through
 * its form and a line through its table, Save writes the header of the home org and location and
 * the line of the stock item.
 */
public class GRNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        // The database name "grn" gives this class its own database, apart from the other test
        // classes.
        openDatabase("grn");
        startApplicationServer();
        execute("INSERT INTO EP_CURR (REC_KEY, ORG_ID, CURR_ID) VALUES (1, '01', 'HKD')");
        execute("INSERT INTO EP_TAX (REC_KEY, ORG_ID, TAX_ID, TAX_TYPE, TAX_RATE) VALUES (1, '01', 'T0', 'I', 0)");
        // Item S1 is the stock item that row 0 takes. Its NAME 'Screw' is expected in GRLINE
        // although the test never types a name.
        execute("INSERT INTO STKMAS (REC_KEY, STK_ID, NAME, ORG_ID, LINE_TYPE, UOM_ID, STATUS_FLG) VALUES (1, 'S1', 'Screw', '01', 'S', 'PCS', 'A')");
        execute("INSERT INTO PLUMAS (REC_KEY, PLU_ID, STK_ID, ORG_ID) VALUES (1, 'S1', 'S1', '01')");
        execute("INSERT INTO PLUMASPURSUPP (REC_KEY, PLU_ID, STK_ID, ORG_ID) VALUES (1, 'S1', 'S1', '01')");
        // Account A1 is the value set in the line's accId cell below.
        execute("INSERT INTO ACCMAS (REC_KEY, ORG_ID, ACC_ID, ACC_NAME, ACCINDEX) VALUES (1, '01', 'A1', 'Purchases', 'D')");
    }

    @Test
    public void newDocumentIsSaved() throws Exception {
        final Container view = open("GRN").getApplicationView();
        // act matches the Action's NAME, so a button whose text is hidden behind an icon can still
        // be clicked.
        act(view, "New");
        fill(view, "currId", "HKD");
        fill(view, "taxId", "T0");
        // a line of the stock item, then Save, as the document saves without asking (a headless
        // run can't answer a dialog)
        final boolean[] committed = new boolean[1];
        // Asking for both stkId and uomQty picks the line table rather than the header form table,
        // which is also a JTable.
        final JTable lineTable = table(view, "stkId", "uomQty");
        // At most 50 tries, 100 ms apart (about 5 s). Each try clicks Insert only while the table
        // has no rows, so a row that is already there is not inserted twice.
        for (int i = 0; i < 50 && lineTable.getRowCount() == 0; i++) {
            Thread.sleep(100);
            onEventThread(new Runnable() {
                @Override
                public void run() {
                    // The Insert click runs on the event thread because it changes Swing
                    // components.
                    insert(lineTable);
                }
            });
        }
        onEventThread(new Runnable() {
            @Override
            public void run() {
                // All four cells go to row 0, the row that the Insert loop waited for. Values are
                // passed as strings, as a user would type them.
                lineTable.getModel().setValueAt("S1", 0, lineTable.getColumnModel().getColumnIndex("stkId"));
                lineTable.getModel().setValueAt("3", 0, lineTable.getColumnModel().getColumnIndex("uomQty"));
                lineTable.getModel().setValueAt("A1", 0, lineTable.getColumnModel().getColumnIndex("accId"));
                lineTable.getModel().setValueAt("T0", 0, lineTable.getColumnModel().getColumnIndex("taxId"));
                // Anonymous classes can only capture final locals, so the one-element array
                // carries commitChanges' result out of run.
                committed[0] = DocumentViewBuilder.commitChanges((View) view);
            }
        });
        assertTrue(committed[0]);
        // The join ties the line to its header through MAS_REC_KEY. Both quantities are expected
        // to be 3, and NAME comes from the stock item.
        assertEquals(Arrays.asList(Arrays.asList("S1", "Screw", "3", "3")), query("SELECT L.STK_ID, L.NAME, L.UOM_QTY, L.STK_QTY FROM GRLINE L, GRMAS M WHERE L.MAS_REC_KEY = M.REC_KEY"));
        // None of these header values are typed by the test. Org, location, user, rate, tax rate
        // and status all come from the saved document.
        assertEquals(Arrays.asList(Arrays.asList("01", "01", "ADMIN", "HKD", "1", "T0", "0", "A")), query("SELECT ORG_ID, LOC_ID, USER_ID, CURR_ID, CURR_RATE, TAX_ID, TAX_RATE, STATUS_FLG FROM GRMAS"));
    }

    /**
     * Sets the field's value in the form of the view, as a user types it.
     */
    private static void fill(final Container view, final String fieldName, final Object value) throws Exception {
        // The form is searched inside onEventThread, and every matching item found is set.
        onEventThread(new Runnable() {
            @Override
            public void run() {
                for (JTable table : components(view, JTable.class)) {
                    final TableModel model = table.getModel();
                    for (int row = 0; row < model.getRowCount(); row++) {
                        // Only columns 1, 3, 5 and so on are checked for FormItem cells. If no
                        // item has the name, nothing is set and no error is raised.
                        for (int column = 1; column < model.getColumnCount(); column += 2) {
                            final Object item = model.getValueAt(row, column);
                            if (item instanceof FormItem && fieldName.equals(((FormItem) item).getPropertyDescriptor().getName())) {
                                model.setValueAt(value, row, column);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Clicks the tool bar button of the action named (its text is hidden behind its icon).
     */
    private static void act(final Container view, final String name) throws Exception {
        // The first button whose Action NAME matches is clicked, and the search stops there.
        onEventThread(new Runnable() {
            @Override
            public void run() {
                for (AbstractButton button : components(view, AbstractButton.class)) {
                    if (button.getAction() != null && name.equals(button.getAction().getValue(Action.NAME))) {
                        button.doClick();
                        return;
                    }
                }
                // This is reached only when no button's Action carries the name.
                throw new AssertionError("no action " + name);
            }
        });
    }

    /**
     * The table of the view with both columns.
     */
    private static JTable table(Container view, String column1, String column2) {
        // Swing's getColumnIndex throws IllegalArgumentException when no column has that
        // identifier. The catch therefore skips each table that lacks either column, and the first
        // table with both is returned.
        for (JTable table : components(view, JTable.class)) {
            try {
                table.getColumnModel().getColumnIndex(column1);
                table.getColumnModel().getColumnIndex(column2);
                return table;
            } catch (IllegalArgumentException ex) {
                // not this table
            }
        }
        throw new AssertionError("no table of " + column1 + " and " + column2);
    }

    /**
     * Clicks the Insert button nearest the table (its block's own).
     */
    private static void insert(JTable table) {
        // The search widens one ancestor at a time, each time searching all the buttons inside
        // that ancestor. The first Insert found is clicked, so a nearer block's Insert wins over
        // one further out, and if there is none nothing happens.
        for (Container container = table.getParent(); container != null; container = container.getParent()) {
            for (AbstractButton button : components(container, AbstractButton.class)) {
                if (button.getAction() != null && "Insert".equals(button.getAction().getValue(Action.NAME))) {
                    button.doClick();
                    return;
                }
            }
        }
    }
}
