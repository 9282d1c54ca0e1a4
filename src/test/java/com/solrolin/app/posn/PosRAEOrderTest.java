/*
 * Points the POSN create and cancel URL settings at a local HTTP service that
 * RepairOrderServiceStandIn starts on a free port, then drives the repair order dialogs on the
 * event thread. The create dialog is clicked first without a serial number and must report the
 * service's refusal. It is then clicked with a serial number and must take the agreement number
 * the service returns. Two cancel dialogs follow for the same device and purchase order: the first
 * shows the agreement's details and disables its button, and the second reports that no agreement
 * is left to cancel.
 */
package com.solrolin.app.posn;

import static com.bririren.start.ApplicationTestSupport.dialogMessages;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.onEventThread;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solrolin.app.posn.ui.PosRAECreateOrderDialog;
import com.solrolin.app.posn.ui.PosRAEJsonCancelOrderDialog;
import com.solrolin.app.posn.util.EpbPosCommFunction;
import com.solrolin.app.posn.util.EpbPosRAE;

import java.net.ServerSocket;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.rae.RepairOrderServiceStandIn;

/**
 * The repair order of a device sold at the point of sale: created with the outside order service
 * (its stand-in on a free port, the POSN settings pointing at it), refused while a required field
 * is empty, and cancelled through the application server's epbAppleCareJsonEx.
 */
public class PosRAEOrderTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("posnrae");
        startApplicationServer();
        // Port 0 asks the system for any free port; the socket is closed right away so the service
        // can bind that number.
        final ServerSocket serverSocket = new ServerSocket(0);
        final int port = serverSocket.getLocalPort();
        serverSocket.close();
        // The service is started on base path /RAE, which the create and cancel settings below
        // extend with /create and /cancel.
        RepairOrderServiceStandIn.start("http://127.0.0.1:" + port + "/RAE");
        // UPDATE changes only existing rows, so these POSN settings must already be in the opened
        // database for the dialogs to reach the local service.
        execute("UPDATE EP_APP_SETTING SET SET_STRING = ? WHERE APP_CODE = 'POSN' AND SET_ID = 'RAE_JSON_CREATEURL'", "http://127.0.0.1:" + port + "/RAE/create");
        execute("UPDATE EP_APP_SETTING SET SET_STRING = ? WHERE APP_CODE = 'POSN' AND SET_ID = 'RAE_JSON_CANCELURL'", "http://127.0.0.1:" + port + "/RAE/cancel");
        System.setProperty(EpbPosCommFunction.SETTING_POS_NO, "P01");
        execute("INSERT INTO POS_SHOP_MAS (REC_KEY, SHOP_ID, SHOP_NAME, ORG_ID, LOC_ID, STORE_ID, TAX_FLG, TAX_ID, PM_ID) VALUES (1, 'S01', 'Shop 01', '01', '01', 'ST1', 'N', 'T0', 'CASH')");
        execute("INSERT INTO POS_REG_MAS (REC_KEY, POS_NO, SHOP_ID) VALUES (1, 'P01', 'S01')");
        // epbGsx is a static field, so it is cleared here before any dialog below uses it.
        EpbPosRAE.epbGsx = null;
    }

    @Test(timeout = 60000)
    public void orderIsCreatedThenCancelled() throws Exception {
        final POSN view = (POSN) open("POSN").getApplicationView();
        final PosRAECreateOrderDialog[] createOrderDialog = new PosRAECreateOrderDialog[1];
        onEventThread(new Runnable() {
            @Override
            public void run() {
                // Each dialog takes the POSN view's home variable, which is why POSN is opened
                // first.
                createOrderDialog[0] = new PosRAECreateOrderDialog(view.getApplicationHomeVariable());
                createOrderDialog[0].purchaseOrderTextField.setText("PO-1");
                createOrderDialog[0].firstNameTextField.setText("Ann");
                createOrderDialog[0].lastNameTextField.setText("Lee");
                createOrderDialog[0].emailAddressTextField.setText("ann@example.com");
            }
        });
        // The result is discarded, so the check after the first click sees only that click's
        // messages.
        dialogMessages();
        // no serial number: the service refuses, the dialog keeps its message and stays open
        onEventThread(new Runnable() {
            @Override
            public void run() {
                // The serial number is the one field left empty for this click; the other fields
                // were filled above.
                createOrderDialog[0].createOrderButton.doClick();
            }
        });
        assertFalse(createOrderDialog[0].isSuccess());
        // The refusal text is kept as the dialog's error message as well as being shown.
        assertEquals("serialNumber is required", createOrderDialog[0].getErrorMsg());
        assertTrue(dialogMessages().toString().contains("serialNumber is required"));
        onEventThread(new Runnable() {
            @Override
            public void run() {
                // Only the serial number is added before the same dialog is clicked again; the
                // other fields keep their values.
                createOrderDialog[0].serialNoTextField.setText("SN123");
                createOrderDialog[0].createOrderButton.doClick();
            }
        });
        assertTrue(createOrderDialog[0].isSuccess());
        assertFalse(createOrderDialog[0].isCancelled());
        // The agreement number field is filled from the service's answer.
        assertEquals("AE00000001", createOrderDialog[0].agreementNumberTextField.getText());
        // MSG_ID_8 is the dialog's own message constant, and it is looked for among the messages
        // shown.
        assertTrue(dialogMessages().toString().contains(PosRAECreateOrderDialog.MSG_ID_8));

        final PosRAEJsonCancelOrderDialog[] cancelOrderDialog = new PosRAEJsonCancelOrderDialog[1];
        onEventThread(new Runnable() {
            @Override
            public void run() {
                cancelOrderDialog[0] = new PosRAEJsonCancelOrderDialog(view.getApplicationHomeVariable());
                // The device id and purchase order match the serial number and purchase order of
                // the order just created.
                cancelOrderDialog[0].deviceIdTextField.setText("SN123");
                cancelOrderDialog[0].purchaseOrderTextField.setText("PO-1");
                // A return date of today and the first cancel reason complete the fields the
                // cancel sends.
                cancelOrderDialog[0].returnDateDatePicker.setDate(new Date());
                cancelOrderDialog[0].cancelReasonCodeComboBox.setSelectedIndex(0);
                cancelOrderDialog[0].cancelOrderButton.doClick();
            }
        });
        assertTrue(cancelOrderDialog[0].isSuccess());
        // The r-prefixed fields are checked against the agreement number, serial number and
        // customer email given when the order was created.
        assertEquals("AE00000001", cancelOrderDialog[0].rAgreementNumberTextField.getText());
        assertEquals("SN123", cancelOrderDialog[0].rSerialNumberTextField.getText());
        assertEquals("ann@example.com", cancelOrderDialog[0].rCustomerEmailIdTextField.getText());
        // The button is disabled after a successful cancel, which is why the second try below
        // builds a new dialog.
        assertFalse(cancelOrderDialog[0].cancelOrderButton.isEnabled());

        // the agreement is cancelled once: a second cancel finds none
        dialogMessages();
        onEventThread(new Runnable() {
            @Override
            public void run() {
                // A fresh dialog with the same inputs, so the only difference from the first
                // cancel is that the agreement is already cancelled.
                cancelOrderDialog[0] = new PosRAEJsonCancelOrderDialog(view.getApplicationHomeVariable());
                cancelOrderDialog[0].deviceIdTextField.setText("SN123");
                cancelOrderDialog[0].purchaseOrderTextField.setText("PO-1");
                cancelOrderDialog[0].returnDateDatePicker.setDate(new Date());
                cancelOrderDialog[0].cancelReasonCodeComboBox.setSelectedIndex(0);
                cancelOrderDialog[0].cancelOrderButton.doClick();
            }
        });
        assertFalse(cancelOrderDialog[0].isSuccess());
        final List<String> messages = dialogMessages();
        // The messages are passed as the assertion's text, so a failure shows what the dialog
        // actually reported.
        assertTrue(messages.toString(), messages.toString().contains("RAE_NOT_FOUND:No agreement to cancel for device SN123"));
    }
}
