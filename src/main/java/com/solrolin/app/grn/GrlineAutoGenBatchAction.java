/*
 * Asks the server to generate batch rows for the one selected goods received line. It first checks
 * that a home exists, that the compound view holds no unsaved edits and that the user confirms.
 * Then it sends the line's recKey to the document logic web service with action type ACTION and
 * code AUTOGENBATCH. An OK reply gets a done message and a reselect. Any other reply is shown
 * formatted, and a missing home or reply ends the call without a word. The action name, read once
 * from the grn bundle, is also the title of each dialog.
 */
package com.solrolin.app.grn;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Action on a goods received line that asks the server to generate the line's batch rows
 * (GRLINE_BATCH) for its whole quantity.
 */
public class GrlineAutoGenBatchAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(GrlineAutoGenBatchAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String ACTION_TYPE = "ACTION";
    private static final String ACTION_AUTOGENBATCH = "AUTOGENBATCH";
    /**
     * The field initializer runs right after super returns and before the constructor body, so
     * postInit can already read the action name from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("grn", BundleControl.getAppBundleControl());

    public GrlineAutoGenBatchAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }

    @Override
    public final void update(Object beanCopyToUpdate) {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                // Without a home there is no charset, user or app code to send, so nothing happens
                // and nothing is shown.
                return;
            }
            // The server works on what is saved, so pending edits must be saved first.
            if (DocumentViewBuilder.hasUncommittedChanges(compoundView)) {
                EpbSimpleMessenger.showSimpleMessage(bundle.getString("MESSAGE_COMMIT_CHANGES_FIRST"), (String) getValue(Action.NAME));
                return;
            }
            if (JOptionPane.YES_OPTION != EpbSimpleMessenger.showSimpleConfirmation(null, bundle.getString("MESSAGE_ASK_AUTO_GEN_BATCH"), (String) getValue(Action.NAME), JOptionPane.YES_NO_OPTION)) {
                return;
            }
            // Read by bean property name, so the selected row only needs a recKey getter; a null
            // key reaches the server as the text "null" through String.valueOf.
            Object recKey = PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(applicationHome.getCharset(), EpbSharedObjects.getSiteNum(), String.valueOf(recKey), null,
                    applicationHome.getUserId(), applicationHome.getAppCode(), ACTION_TYPE, ACTION_AUTOGENBATCH, null, null, null);
            if (returnValueManager == null) {
                // A null reply ends the action with no message and no reselect.
                return;
            }
            // Any message id other than OK is shown to the user, and the view is not reselected.
            if (!"OK".equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            EpbSimpleMessenger.showSimpleMessage(bundle.getString("MESSAGE_DONE"), (String) getValue(Action.NAME));
            // The view is reselected, so it shows the rows the server wrote.
            super.reselect();
        } catch (Exception ex) {
            // Any failure, from the property read to the web call, is only logged, and the user
            // sees no message.
            LOG.error("error acting", ex);
        }
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_AUTO_GEN_BATCH"));
    }
}
