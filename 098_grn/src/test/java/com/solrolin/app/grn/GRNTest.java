package com.solrolin.app.grn;

import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.onEventThread;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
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
 * its form, saving writes the header of the home org and location.
 */
public class GRNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("grn");
        execute("INSERT INTO EP_CURR (REC_KEY, ORG_ID, CURR_ID) VALUES (1, '01', 'HKD')");
        execute("INSERT INTO EP_TAX (REC_KEY, ORG_ID, TAX_ID, TAX_TYPE, TAX_RATE) VALUES (1, '01', 'T0', 'I', 0)");
        // currency, supplier and tax are edited on the header, not only taken from a transfer
        execute("INSERT INTO EP_APP_SETTING_LOC (APP_CODE, LOC_ID, SET_ID, SET_STRING) VALUES ('GRN', '01', 'EDITCURRRATE', 'Y')");
    }

    @Test
    public void newHeaderIsSaved() throws Exception {
        final Container view = open("GRN").getApplicationView();
        act(view, "New");
        fill(view, "currId", "HKD");
        fill(view, "taxId", "T0");
        // Save, as the document saves without asking (a headless run can't answer a dialog)
        final boolean[] committed = new boolean[1];
        onEventThread(new Runnable() {
            @Override
            public void run() {
                committed[0] = DocumentViewBuilder.commitChanges((View) view);
            }
        });
        assertTrue(committed[0]);
        assertEquals(Arrays.asList(Arrays.asList("01", "01", "ADMIN", "HKD", "1", "T0", "0", "A")), query("SELECT ORG_ID, LOC_ID, USER_ID, CURR_ID, CURR_RATE, TAX_ID, TAX_RATE, STATUS_FLG FROM GRMAS"));
    }

    /**
     * Sets the field's value in the form of the view, as a user types it.
     */
    private static void fill(final Container view, final String fieldName, final Object value) throws Exception {
        onEventThread(new Runnable() {
            @Override
            public void run() {
                for (JTable table : components(view, JTable.class)) {
                    final TableModel model = table.getModel();
                    for (int row = 0; row < model.getRowCount(); row++) {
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
        onEventThread(new Runnable() {
            @Override
            public void run() {
                for (AbstractButton button : components(view, AbstractButton.class)) {
                    if (button.getAction() != null && name.equals(button.getAction().getValue(Action.NAME))) {
                        button.doClick();
                        return;
                    }
                }
                throw new AssertionError("no action " + name);
            }
        });
    }
}
