package com.solrolin.app.arinvbhn;

import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.onEventThread;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JTable;
import javax.swing.table.TableModel;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The AR invoice document opened as the start opens it: New, the header's currency and voucher
 * type and a line's customer, description, item date, amount and tax typed in, saved. The header is
 * saved with the session's org and location, and the line under it with the customer's term, the
 * due date that term gives, and the tax and home-currency amounts its automators work out. An
 * invoice left without its voucher type (a mandatory field) is refused and nothing is saved.
 */
public class ARINVBHNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("arinvbhn");
        execute("INSERT INTO EP_CURR (REC_KEY, CURR_ID, ORG_ID) VALUES (1, 'HKD', '01')");
        execute("INSERT INTO VOUTYPE (REC_KEY, VOU_TYPE, ORG_ID) VALUES (1, 'ARI', '01')");
        // Term T30 gives 30 due days, so item date 2026-03-01 plus 30 is the due date 2026-03-31.
        execute("INSERT INTO EP_TERM (REC_KEY, TERM_ID, ORG_ID, DUE_DAYS) VALUES (1, 'T30', '01', 30)");
        execute("INSERT INTO CUSTOMER (REC_KEY, CUST_ID, ORG_ID, TERM_ID) VALUES (1, 'C1', '01', 'T30')");
        // Tax T5 at rate 5 on amount 100 gives tax 5 and total 105.
        execute("INSERT INTO EP_TAX (REC_KEY, TAX_ID, ORG_ID, TAX_RATE) VALUES (1, 'T5', '01', 5)");
    }

    @Test
    public void newInvoiceIsSavedWithItsLine() throws Exception {
        final Container view = open("ARINVBHN").getApplicationView();
        clickAction(view, "New", 0);
        // In component order the header form is the third table and the line table the fourth. A
        // change to the view's layout shifts these indexes.
        final JTable[] tables = components(view, JTable.class).toArray(new JTable[0]);
        onEventThread(new Runnable() {
            @Override
            public void run() {
                // Currency HKD at rate 2 makes every home amount twice the invoice amount.
                setFormValue(tables[2].getModel(), "currId", Arrays.asList("HKD", "2"));
                setFormValue(tables[2].getModel(), "vouType", "ARI");
            }
        });
        // Insert adds the line row that the cells below are typed into.
        clickAction(view, "Insert", 0);
        onEventThread(new Runnable() {
            @Override
            public void run() {
                setCell(tables[3], "custId", "C1");
                setCell(tables[3], "description", "Service");
                setCell(tables[3], "itemDate", Timestamp.valueOf("2026-03-01 00:00:00"));
                setCell(tables[3], "currInvAmt", new BigDecimal("100"));
                setCell(tables[3], "taxId", "T5");
            }
        });
        // TRUE means the commit through the header's form went through.
        assertEquals(Boolean.TRUE, save(tables[2].getModel()));

        final List<List<String>> headers = query("SELECT REC_KEY, ORG_ID, LOC_ID, USER_ID, CURR_ID, CURR_RATE, VOU_TYPE, STATUS_FLG FROM ARINVMAS");
        assertEquals(1, headers.size());
        // Column 0, the generated key, is left out here and matched against the line's MAS_REC_KEY
        // below.
        assertEquals(Arrays.asList("01", "01", "ADMIN", "HKD", "2", "ARI", "A"), headers.get(0).subList(1, 8));
        // At rate 2, the amounts 100, 5 and 105 give home amounts 200, 10 and 210.
        assertEquals(Arrays.asList(Arrays.asList(headers.get(0).get(0), "C1", "Service", "T30", "2026-03-31 00:00:00.0", "5", "5", "105", "200", "10", "210")),
                query("SELECT MAS_REC_KEY, CUST_ID, DESCRIPTION, TERM_ID, DUE_DATE, TAX_RATE, CURR_TAX_AMT, CURR_TOT_AMT, HOME_INV_AMT, HOME_TAX_AMT, HOME_TOT_AMT FROM ARINVLINE"));
    }

    @Test
    public void invoiceWithoutVoucherTypeIsNotSaved() throws Exception {
        final Container view = open("ARINVBHN").getApplicationView();
        clickAction(view, "New", 0);
        final JTable[] tables = components(view, JTable.class).toArray(new JTable[0]);
        onEventThread(new Runnable() {
            @Override
            public void run() {
                // Only the currency is set, so the voucher type stays empty.
                setFormValue(tables[2].getModel(), "currId", Arrays.asList("HKD", "1"));
            }
        });
        assertEquals(Boolean.FALSE, save(tables[2].getModel()));
        // No header without a voucher type may reach the table once the save is refused.
        assertEquals(Arrays.asList(Arrays.asList("0")), query("SELECT COUNT(*) FROM ARINVMAS WHERE VOU_TYPE IS NULL"));
    }

    /**
     * Clicks the button of the action of the name, the index-th of them that is enabled (waits up
     * to five seconds for it to be enabled).
     */
    private static void clickAction(Container view, String name, int index) throws Exception {
        // 50 tries 100 ms apart make up the five seconds.
        for (int i = 0; i < 50; i++) {
            // The list is rebuilt on each try, since which buttons are enabled can change between
            // tries.
            final List<AbstractButton> enabled = new ArrayList<AbstractButton>();
            onEventThread(new Runnable() {
                @Override
                public void run() {
                    for (AbstractButton button : components(view, AbstractButton.class)) {
                        if (button.getAction() != null && name.equals(button.getAction().getValue(Action.NAME)) && button.isEnabled()) {
                            enabled.add(button);
                        }
                    }
                }
            });
            // index counts only the enabled buttons of the name, in component order.
            if (enabled.size() > index) {
                onEventThread(new Runnable() {
                    @Override
                    public void run() {
                        enabled.get(index).doClick();
                    }
                });
                return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no enabled action " + name);
    }

    /**
     * Saves the document as its Save does, answering the confirmation a headless run cannot show:
     * the form of the header commits its changes without the prompt.
     */
    private static Object save(final TableModel form) throws Exception {
        // this$0 is the field by which an inner class instance holds its outer instance, whose
        // class declares commitChanges.
        final Field formPM = form.getClass().getDeclaredField("this$0");
        formPM.setAccessible(true);
        final Method commitChanges = formPM.getType().getMethod("commitChanges", boolean.class);
        commitChanges.setAccessible(true);
        // The result is passed out through an array, since the Runnable cannot return it.
        final Object[] committed = new Object[1];
        onEventThread(new Runnable() {
            @Override
            public void run() {
                try {
                    committed[0] = commitChanges.invoke(formPM.get(form), false);
                } catch (Exception ex) {
                    // Any failure of the reflective call is rethrown as an AssertionError, so the
                    // test fails.
                    throw new AssertionError(ex);
                }
            }
        });
        return committed[0];
    }

    /**
     * Types the value into the value cell of the field in a block's form.
     */
    private static void setFormValue(TableModel form, String fieldName, Object value) {
        try {
            for (int row = 0; row < form.getRowCount(); row++) {
                // Only odd columns are searched, since the value cells are there.
                for (int column = 1; column < form.getColumnCount(); column += 2) {
                    final Object item = form.getValueAt(row, column);
                    // Empty cells are skipped.
                    if (item != null) {
                        // The field name is read from the item's property descriptor, found by
                        // reflection.
                        final Method method = item.getClass().getMethod("getPropertyDescriptor");
                        method.setAccessible(true);
                        if (fieldName.equals(((java.beans.PropertyDescriptor) method.invoke(item)).getName())) {
                            form.setValueAt(value, row, column);
                            return;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            throw new AssertionError(ex);
        }
        throw new AssertionError("no form field " + fieldName);
    }

    /**
     * Types the value into the first row of the column of the field in a block's table.
     */
    private static void setCell(JTable table, String fieldName, Object value) {
        for (int column = 0; column < table.getColumnCount(); column++) {
            // The header text of a column is the field name.
            if (fieldName.equals(table.getColumnModel().getColumn(column).getHeaderValue())) {
                // Row 0 is the line that Insert added.
                table.setValueAt(value, 0, column);
                return;
            }
        }
        throw new AssertionError("no column " + fieldName);
    }
}
