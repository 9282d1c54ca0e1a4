/*
 * Runs a server-side stock ID change from a menu or toolbar action. The user first confirms, then
 * enters two stock IDs in a SpenqBatchChangeStkView dialog. The action joins both IDs and the
 * current organisation ID into one parameter string. It sends that string as the "BATCHCHANGESTK"
 * document-logic action through EpbWebServiceConsumer. A success message appears only when the
 * reply is both responsive and positive, and any throwable is logged and shown to the user.
 */
package com.solrolin.app.spenq;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;

public class SpenqBatchChangeStkAction extends AbstractAction {

    private final ResourceBundle bundle = ResourceBundle.getBundle("spenq", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final View compoundView;

    public SpenqBatchChangeStkAction(View compoundView, Block block, ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
        this.compoundView = compoundView;
        // Sets the action name, which later serves as the title of every dialog this action opens.
        postInit();
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        try {
            // Any answer other than Yes, including closing the box, ends the action before the
            // input dialog appears.
            int decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_ASK_BATCH_CHANGE"), (String) this.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }

            SpenqBatchChangeStkView view = new SpenqBatchChangeStkView(applicationHome);
            View.showDialog(view, (String) this.getValue(Action.NAME));
            // The view's flag starts true and only a Submit with both fields filled clears it, so
            // any other way of closing stops here.
            if (view.isCancelled()) {
                return;
            }
            String stkId = view.getStkId();
            String stkId2 = view.getStkId2();

            // For example, IDs "A1" and "B2" with org "01" give
            // "STK_ID^=^A1^STK_ID2^=^B2^ORG_ID^=^01".
            String param = "STK_ID^=^" + stkId + "^STK_ID2^=^" + stkId2 + "^ORG_ID^=^" + applicationHome.getOrgId();
            EpbWebServiceConsumer consumer = new EpbWebServiceConsumer();
            ReturnValueManager returnValueManager = consumer.consumeDocumentLogic(applicationHome.getCharset(), EpbSharedObjects.getSiteNum(), "-1", null, applicationHome.getUserId(), applicationHome.getAppCode(),
                    "ACTION", "BATCHCHANGESTK", param, null, null);
            // Either failed check returns quietly, skipping the completion message.
            if (!EpbWebServiceConsumer.isResponsive(returnValueManager)) {
                return;
            }
            if (!EpbWebServiceConsumer.isPositiveResponse(returnValueManager)) {
                return;
            }

            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void postInit() {
        this.putValue(Action.NAME, bundle.getString("ACTION_BATCH_CHANGE"));
    }
}
