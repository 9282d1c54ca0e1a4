/*
 * Tests the voucher master screen against a seeded database: a filtered Search, the edit view
 * built directly, and Issue, Edit Voucher, Import and Generate run through the started application
 * server. Dialogs are answered by DialogHandlers registered before the clicks that open them, and
 * dialogMessages is read to check the messages shown. typeBeside fills the Generate dialog by
 * finding the text field level with each label.
 */
package com.solrolin.app.svmas;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.importRows;
import static com.bririren.start.ApplicationTestSupport.onEventThread;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.button;
import static com.bririren.start.ApplicationTestSupport.dialogMessages;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static com.bririren.start.ApplicationTestSupport.type;
import static com.bririren.start.ApplicationTestSupport.whenDialogShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bririren.framework.ApplicationHome;
import com.bririren.start.ApplicationTestSupport.DialogHandler;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.Container;
import java.awt.Point;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The stored value voucher master opened as the start opens it, headless: Search lists the
 * vouchers of the session's org; its Edit view opens on a voucher without a customer flag;
 * Generate makes the vouchers the dialog numbers.
 */
public class SVMASTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("svmas");
        // key, org, voucher type
        Object[][] rows = {{1, "01", "T1"}, {2, "01", "T1"}, {3, "02", "T1"}, {4, "01", "T2"}};
        // Keys 1 and 2 are type T1 in org 01. Key 3 is T1 in org 02 and key 4 is T2, so a T1
        // search lists {1, 2}.
        for (Object[] row : rows) {
            execute("INSERT INTO SVMAS (REC_KEY, ORG_ID, SVTYPE_ID, SV_ID) VALUES (?, ?, ?, 'SV')", row);
        }
        // Voucher 5 is the only T3 row, so the issue test's search yields it alone; status A is
        // the state Issue starts from.
        execute("INSERT INTO SVMAS (REC_KEY, ORG_ID, SVTYPE_ID, SV_ID, STATUS_FLG, SV_AMT) VALUES (5, '01', 'T3', 'SV5', 'A', 100)");
    }

    @Test
    public void searchListsTheVouchersOfTheTypeAndOrg() throws Exception {
        final Container view = open("SVMAS").getApplicationView();
        type(view, "svtypeId", "T1");
        click(view, "Search");
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }

    @Test
    public void editViewOpensOnAnEmptyCustomerFlag() throws Exception {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("SV_ID", "SV");
        parameters.put("SV_AMT", new BigDecimal("12.50"));
        // A one-element array lets the Runnable hand the view back, because an anonymous class can
        // only use final locals.
        final EditView[] editView = new EditView[1];
        onEventThread(new Runnable() {
            @Override
            public void run() {
                // The view is built on the event thread, since it creates Swing components. Its
                // home is made from the shared charset, location, org and user.
                editView[0] = new EditView(new ApplicationHome("SVMAS", EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId()), parameters);
            }
        });
        assertNull(editView[0].getCsFlg());
        // The BigDecimal 12.50 comes back as "12.50", keeping its two decimal places.
        assertEquals("12.50", editView[0].getSvAmt());
    }

    @Test
    public void issueAndEditFinishWithTheirMessages() throws Exception {
        startApplicationServer();
        final Container view = open("SVMAS").getApplicationView();
        type(view, "svtypeId", "T3");
        click(view, "Search");
        column(view, "svId", 1);
        select(view, "svId", "SV5");
        // The messages are read once here and dropped, before any dialog of this test shows.
        dialogMessages();
        final DialogHandler clickOk = new DialogHandler() {
            @Override
            public void handle(JDialog dialog) {
                button(dialog, "OK").doClick();
            }
        };
        // The same handler is registered again before each click that opens a dialog.
        whenDialogShows(clickOk);
        click(view, "Issue");
        assertEquals(Arrays.asList("The voucher is issued."), dialogMessages());
        // Issue moved voucher 5 from status A to B and set its customer flag to C.
        assertEquals(Arrays.asList(Arrays.asList("B", "C")), query("SELECT STATUS_FLG, CS_FLG FROM SVMAS WHERE REC_KEY = 5"));
        whenDialogShows(clickOk);
        click(view, "Edit Voucher");
        assertEquals(Arrays.asList("The voucher is saved."), dialogMessages());
    }

    @Test
    public void importTakesTheVouchersOfATabSeparatedFile() throws Exception {
        startApplicationServer();
        // Type T9 is seeded in org 01 for the imported voucher to refer to.
        execute("INSERT INTO SVTYPE (REC_KEY, SVTYPE_ID, ORG_ID) VALUES (1, 'T9', '01')");
        final Container view = open("SVMAS").getApplicationView();
        final Map<String, String> values = new HashMap<String, String>();
        values.put("svId", "SV9");
        values.put("svtypeId", "T9");
        values.put("orgId", "01");
        values.put("statusFlg", "A");
        values.put("svAmt", "50");
        // The map keys are the screen's field names, and the single map makes one imported row.
        importRows(view, "Import", Arrays.asList(values));
        assertEquals(Arrays.asList(Arrays.asList("01", "T9", "A", "50")), query("SELECT ORG_ID, SVTYPE_ID, STATUS_FLG, SV_AMT FROM SVMAS WHERE SV_ID = 'SV9'"));
    }

    @Test
    public void generateMakesTheVouchersNumberedInItsDialog() throws Exception {
        startApplicationServer();
        final Container view = open("SVMAS").getApplicationView();
        whenDialogShows(new DialogHandler() {
            @Override
            public void handle(JDialog dialog) {
                typeBeside(dialog, "Prefix", "G");
                typeBeside(dialog, "Start No.", "001");
                typeBeside(dialog, "Number of Vouchers", "3");
                typeBeside(dialog, "Voucher Type", "T8");
                typeBeside(dialog, "Amount", "20");
                button(dialog, "OK").doClick();
            }
        });
        click(view, "Generate");
        // Prefix G with start 001 and count 3 yields G001, G002 and G003, each with type T8,
        // amount 20 and status A; status A was not typed. ORDER BY fixes the row order for the
        // list comparison.
        assertEquals(Arrays.asList(Arrays.asList("G001", "T8", "20", "A"), Arrays.asList("G002", "T8", "20", "A"), Arrays.asList("G003", "T8", "20", "A")),
                query("SELECT SV_ID, SVTYPE_ID, SV_AMT, STATUS_FLG FROM SVMAS WHERE ORG_ID = '01' AND SV_ID LIKE 'G%' ORDER BY SV_ID"));
    }

    /**
     * Types the value into the text field on the right of the label of the text, as a user fills a
     * field of a dialog.
     */
    private static void typeBeside(JDialog dialog, String labelText, String value) {
        // Positions are converted into the dialog's coordinates so that a label and a field in
        // different nested panels can be compared.
        for (JLabel label : components(dialog.getContentPane(), JLabel.class)) {
            if (labelText.equals(label.getText())) {
                final Point labelPoint = SwingUtilities.convertPoint(label, 0, 0, dialog);
                JTextField nearest = null;
                int nearestX = Integer.MAX_VALUE;
                for (JTextField field : components(dialog.getContentPane(), JTextField.class)) {
                    final Point fieldPoint = SwingUtilities.convertPoint(field, 0, 0, dialog);
                    // A field counts when its top edge is level with the label's and it lies to
                    // the right. Of these, the one with the smallest x, nearest the label, is
                    // kept.
                    if (fieldPoint.y == labelPoint.y && fieldPoint.x > labelPoint.x && fieldPoint.x < nearestX) {
                        nearest = field;
                        nearestX = fieldPoint.x;
                    }
                }
                nearest.setText(value);
                // Only the first label with the exact text is used.
                return;
            }
        }
        // Reached only when no label in the content pane has the text.
        throw new AssertionError("no field " + labelText);
    }
}
