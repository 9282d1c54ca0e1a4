/*
 * Opens POSN once against a database with shop S01 at till P01, three held sales and two employees
 * in different orgs, then drives two Legacy dialogs directly. The hold dialog is built and shown
 * on the event thread, while a handler registered beforehand reads its table, picks H3 and clicks
 * OK. The control dialog is shown with invokeLater so this thread can go on entering employee and
 * password pairs, clicking OK and reading the messages each try brings up.
 */
package com.solrolin.app.posn;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.dialogMessages;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.onEventThread;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.whenDialogShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bririren.start.ApplicationTestSupport.DialogHandler;
import com.solrolin.app.posn.ui.PosBusinessControlChgPriceOrDiscDialog;
import com.solrolin.app.posn.ui.PosHoldDialog;
import com.solrolin.app.posn.util.EpbPosCommFunction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Dialogs the sale screen's logic (Legacy) opens: the held sales it offers to take up again are
 * only those of the station's shop, and a price change under control is allowed only by an
 * employee of the station's organisation who gives the shop's control password.
 */
public class PosLegacyDialogsTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("posdlg");
        // This is set before POSN is opened below, so the station starts as till P01, the till the
        // next inserts register to shop S01.
        System.setProperty(EpbPosCommFunction.SETTING_POS_NO, "P01");
        // LUMPSUM_DISC_PWD_FLG Y with LUMPSUM_DISC_PWD 1234 is the shop's control password, which
        // the price change test gives on its accepted try.
        execute("INSERT INTO POS_SHOP_MAS (REC_KEY, SHOP_ID, SHOP_NAME, ORG_ID, LOC_ID, STORE_ID, TAX_FLG, TAX_ID, PM_ID, LUMPSUM_DISC_PWD_FLG, LUMPSUM_DISC_PWD) VALUES (1, 'S01', 'Shop 01', '01', '01', 'ST1', 'N', 'T0', 'CASH', 'Y', '1234')");
        execute("INSERT INTO POS_REG_MAS (REC_KEY, POS_NO, SHOP_ID) VALUES (1, 'P01', 'S01')");
        execute("INSERT INTO POSMAS_HOLD (REC_KEY, DOC_ID, DOC_DATE, POS_NO, SHOP_ID, ORG_ID, GRANT_TOTAL) VALUES (1, 'H1', CURRENT_DATE, 'P01', 'S01', '01', 10)");
        // H2 belongs to another shop, S02, while H3 is of shop S01 but till P03. Since H1 and H3
        // are expected, the list goes by shop, not by till.
        execute("INSERT INTO POSMAS_HOLD (REC_KEY, DOC_ID, DOC_DATE, POS_NO, SHOP_ID, ORG_ID, GRANT_TOTAL) VALUES (2, 'H2', CURRENT_DATE, 'P02', 'S02', '01', 20)");
        execute("INSERT INTO POSMAS_HOLD (REC_KEY, DOC_ID, DOC_DATE, POS_NO, SHOP_ID, ORG_ID, GRANT_TOTAL) VALUES (3, 'H3', CURRENT_DATE, 'P03', 'S01', '01', 30)");
        // E1 is in org 01 like the shop, and E2 is in org 02; E2 is expected to be refused as an
        // invalid employee even with the right password.
        execute("INSERT INTO EP_EMP (REC_KEY, EMP_ID, NAME, ORG_ID) VALUES (1, 'E1', 'Manager', '01')");
        execute("INSERT INTO EP_EMP (REC_KEY, EMP_ID, NAME, ORG_ID) VALUES (2, 'E2', 'Other Org', '02')");
        // POSN is opened once here, before both tests; the dialogs below are built with no view
        // argument.
        open("POSN");
    }

    @Test(timeout = 60000)
    public void heldDocumentsOfTheShopArePickedFrom() throws Exception {
        // The handler fills this list, and it is read after the dialog has closed.
        final List<Object> listed = new ArrayList<Object>();
        // The handler is registered before the dialog is made, so it is in place when setVisible
        // shows the dialog.
        whenDialogShows(new DialogHandler() {
            @Override
            public void handle(JDialog dialog) throws Exception {
                final PosHoldDialog posHoldDialog = (PosHoldDialog) dialog;
                // Column 0 of every row is read in row order; it holds the document ids that the
                // assertion compares.
                for (int row = 0; row < posHoldDialog.holdTableModel.getRowCount(); row++) {
                    listed.add(posHoldDialog.holdTableModel.getValueAt(row, 0));
                }
                // The row is picked by its Doc ID column before OK, so success and docId
                // afterwards reflect H3.
                select(dialog, "Doc ID", "H3");
                click(dialog, "OK");
            }
        });
        final PosHoldDialog[] posHoldDialog = new PosHoldDialog[1];
        // The assertions below rely on this call returning only after the handler has chosen H3
        // and clicked OK.
        onEventThread(new Runnable() {
            @Override
            public void run() {
                posHoldDialog[0] = new PosHoldDialog();
                posHoldDialog[0].setVisible(true);
            }
        });
        // H1 and H3 are compared as a list, so the order of the table's rows matters here too.
        assertEquals(Arrays.asList("H1", "H3"), listed);
        assertTrue(posHoldDialog[0].success);
        assertEquals("H3", posHoldDialog[0].docId);
    }

    @Test(timeout = 60000)
    public void priceChangeIsAllowedByAnEmployeeOfTheOrgWithTheShopPassword() throws Exception {
        final PosBusinessControlChgPriceOrDiscDialog[] controlDialog = new PosBusinessControlChgPriceOrDiscDialog[1];
        onEventThread(new Runnable() {
            @Override
            public void run() {
                controlDialog[0] = new PosBusinessControlChgPriceOrDiscDialog();
            }
        });
        // The dialog is shown with invokeLater so this thread goes on; the loop below then waits
        // until it is on screen before any try.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                controlDialog[0].setVisible(true);
            }
        });
        while (!controlDialog[0].isShowing()) {
            Thread.sleep(50);
        }
        // The result is discarded, so each later call answers only the messages of the try just
        // before it.
        dialogMessages();
        tryOK(controlDialog[0], "E2", "1234");
        assertEquals(Arrays.asList("Invalid employee!"), dialogMessages());
        tryOK(controlDialog[0], "E1", "999");
        assertEquals(Arrays.asList("Invalid password!"), dialogMessages());
        // After two refusals the dialog is still showing with success false; only the right pair
        // closes it.
        assertTrue(controlDialog[0].isShowing());
        assertFalse(controlDialog[0].success);
        tryOK(controlDialog[0], "E1", "1234");
        assertFalse(controlDialog[0].isShowing());
        assertTrue(controlDialog[0].success);
        assertEquals("E1", controlDialog[0].getEmpId());
    }

    /**
     * Sets both fields on the event thread, then clicks OK; any message that click brings up is
     * what the next dialogMessages call returns.
     */
    private static void tryOK(final PosBusinessControlChgPriceOrDiscDialog controlDialog, final String empId, final String password) throws Exception {
        onEventThread(new Runnable() {
            @Override
            public void run() {
                controlDialog.empIdTextField.setText(empId);
                controlDialog.passwordField.setText(password);
            }
        });
        click(controlDialog, "OK");
    }
}
