/*
 * Setup registers station P01 to shop S01 and opens POSN once, before any dialog is built. Each
 * test inserts its own rows and registers whenDialogShows handlers in the order its dialogs will
 * appear. It then builds and shows a dialog with setVisible(true) inside onEventThread, and
 * afterwards reads the dialog's public fields. A one-element array carries the dialog out of the
 * anonymous Runnable, because a local captured by an inner class must be final. clickButton
 * presses buttons by their visible text.
 */
package com.solrolin.app.posn;

import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.dialogMessages;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.onEventThread;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.whenDialogShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bririren.start.ApplicationTestSupport.DialogHandler;
import com.solrolin.app.posn.ui.PosPickTableDialog;
import com.solrolin.app.posn.ui.PosReturnDialog;
import com.solrolin.app.posn.util.EpbPosCommFunction;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The sale screen's table picker and return dialog as Legacy opens them: the picker lists only the
 * home shop's tables and hands the chosen one back; a return finds only a sale of the home org and
 * hands back its header, lines and payments.
 */
public class PosDialogsTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("posdialogs");
        System.setProperty(EpbPosCommFunction.SETTING_POS_NO, "P01");
        execute("INSERT INTO POS_SHOP_MAS (REC_KEY, SHOP_ID, SHOP_NAME, ORG_ID, LOC_ID, STORE_ID, TAX_FLG, TAX_ID, PM_ID) VALUES (1, 'S01', 'Shop 01', '01', '01', 'ST1', 'N', 'T0', 'CASH')");
        execute("INSERT INTO POS_REG_MAS (REC_KEY, POS_NO, SHOP_ID) VALUES (1, 'P01', 'S01')");
        open("POSN");
    }

    @Test(timeout = 60000)
    public void pickerListsTheHomeShopsTables() throws Exception {
        // T02 and T01 belong to S01 in zones Z1 and Z0; T09 belongs to S02.
        execute("INSERT INTO POS_SHOP_TABLE (REC_KEY, SHOP_ID, ZONE_ID, TABLE_ID, NAME) VALUES (1, 'S01', 'Z1', 'T02', 'Window')");
        execute("INSERT INTO POS_SHOP_TABLE (REC_KEY, SHOP_ID, ZONE_ID, TABLE_ID, NAME) VALUES (2, 'S02', 'Z1', 'T09', 'Other shop')");
        execute("INSERT INTO POS_SHOP_TABLE (REC_KEY, SHOP_ID, ZONE_ID, TABLE_ID, NAME) VALUES (3, 'S01', 'Z0', 'T01', 'Door')");
        final List<String> listed = new ArrayList<String>();
        whenDialogShows(new DialogHandler() {
            @Override
            public void handle(JDialog dialog) throws Exception {
                final JTable table = components(dialog, JTable.class).get(0);
                for (int i = 0; i < table.getRowCount(); i++) {
                    // Column 1 of the picker holds the table id.
                    listed.add((String) table.getValueAt(i, 1));
                }
                // Row 1 is T02, since the list reads T01 then T02.
                table.setRowSelectionInterval(1, 1);
                clickButton(dialog, "OK");
            }
        });
        final PosPickTableDialog[] dialog = new PosPickTableDialog[1];
        onEventThread(new Runnable() {
            @Override
            public void run() {
                // The first picker is built with a null argument, the second with T01.
                dialog[0] = new PosPickTableDialog(null);
                dialog[0].setVisible(true);
            }
        });
        assertEquals(Arrays.asList("T01", "T02"), listed);
        assertFalse(dialog[0].isCancelled());
        assertEquals("T02", dialog[0].selectedTableId);

        // Enter in the list takes the chosen table as OK does (Exit closes it if Enter did not)
        whenDialogShows(new DialogHandler() {
            @Override
            public void handle(JDialog dialog) throws Exception {
                final JTable table = components(dialog, JTable.class).get(0);
                // dispatchEvent sends the key through the table's own event processing rather than
                // calling its listeners one by one.
                table.dispatchEvent(new KeyEvent(table, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, KeyEvent.CHAR_UNDEFINED));
                clickButton(dialog, "Exit");
            }
        });
        onEventThread(new Runnable() {
            @Override
            public void run() {
                dialog[0] = new PosPickTableDialog("T01");
                dialog[0].setVisible(true);
            }
        });
        // Not cancelled, with T01 chosen, shows that the Enter took effect before Exit was
        // pressed.
        assertFalse(dialog[0].isCancelled());
        assertEquals("T01", dialog[0].selectedTableId);
    }

    @Test(timeout = 60000)
    public void returnFindsOnlyASaleOfTheHomeOrg() throws Exception {
        // R1 is organisation 01, shop S01, total 30. R2 is organisation 02, shop S09, total 40.
        execute("INSERT INTO POSMAS (REC_KEY, DOC_ID, ORG_ID, SHOP_ID, TRANS_TYPE, GRANT_TOTAL) VALUES (10, 'R1', '01', 'S01', 'A', 30)");
        execute("INSERT INTO POSMAS (REC_KEY, DOC_ID, ORG_ID, SHOP_ID, TRANS_TYPE, GRANT_TOTAL) VALUES (11, 'R2', '02', 'S09', 'A', 40)");
        execute("INSERT INTO POSLINE (REC_KEY, MAS_REC_KEY, LINE_NO) VALUES (101, 10, 2)");
        execute("INSERT INTO POSLINE (REC_KEY, MAS_REC_KEY, LINE_NO) VALUES (100, 10, 1)");
        execute("INSERT INTO POSLINE (REC_KEY, MAS_REC_KEY, LINE_NO) VALUES (110, 11, 1)");
        // Only R1 has a payment, the single CASH line of 30.
        execute("INSERT INTO POSPAY (REC_KEY, MAS_REC_KEY, LINE_NO, PM_ID, PAY_MONEY) VALUES (200, 10, 1, 'CASH', 30)");
        final PosReturnDialog[] dialog = new PosReturnDialog[1];
        // Earlier messages are drained, so only this test's message is compared.
        dialogMessages();
        // a receipt of another org is not found: the dialog says so (the message is answered once
        // the handler is done) and stays open for the next doc id
        whenDialogShows(new DialogHandler() {
            @Override
            public void handle(final JDialog shown) throws Exception {
                dialog[0].docIdTextField.setText("R2");
                // invokeLater queues the click behind the current event, so OK is pressed only
                // after this handler has returned.
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        clickButton(shown, "OK");
                    }
                });
            }
        });
        whenDialogShows(new DialogHandler() {
            @Override
            public void handle(JDialog shown) throws Exception {
                dialog[0].docIdTextField.setText("R1");
                // Ticking this box is what the checks on needPayDetial and pospayList below rely
                // on.
                dialog[0].needPayDetialCheckBox.setSelected(true);
                clickButton(shown, "OK");
            }
        });
        onEventThread(new Runnable() {
            @Override
            public void run() {
                dialog[0] = new PosReturnDialog();
                dialog[0].setVisible(true);
            }
        });
        // The R2 attempt brings exactly one message.
        assertEquals(Arrays.asList("Invalid doc id!"), dialogMessages());
        assertTrue(dialog[0].success);
        assertTrue(dialog[0].needPayDetial);
        // The header is handed back as a map from column name to value.
        assertEquals("R1", dialog[0].columnToValueMappingOfPosmas.get("DOC_ID"));
        assertEquals(2, dialog[0].posLineList.size());
        assertEquals(100, dialog[0].posLineList.get(0).getRecKey().intValue());
        assertEquals(101, dialog[0].posLineList.get(1).getRecKey().intValue());
        assertEquals(1, dialog[0].pospayList.size());
        assertEquals("CASH", dialog[0].pospayList.get(0).getPmId());
    }

    /**
     * Every JButton in the dialog whose text equals the given text is clicked. If none matches,
     * nothing happens.
     */
    private static void clickButton(JDialog dialog, String text) {
        for (JButton button : components(dialog, JButton.class)) {
            if (text.equals(button.getText())) {
                button.doClick();
            }
        }
    }
}
