/*
 * Swing action that first asks for a yes/no confirmation. It then calls the web service's document
 * logic with "ACTION" and "PURGE" for the current user, application, site and organisation. The
 * reply is shown only when the call returns nothing or the reply's message id is not "OK".
 */
package com.solrolin.app.myprocurement;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Purges the replenishment quantities the user has confirmed in the organisation (the "PURGE"
 * action of the application server); the next search shows the rows without them.
 */
public class MyprocurementrawPurgeAction extends AbstractAction {
    private static final Log LOG = LogFactory.getLog(MyprocurementrawPurgeAction.class);
    /**
     * Field initialisers run before the constructor body, so the bundle is ready when the
     * constructor sets the action name.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("myprocurement", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;

    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            // Any answer other than Yes ends the action without calling the service, and closing
            // the dialog counts as such an answer. The dialog title is the action's own name.
            if (JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_CONFIRM_PURGE"), (String) getValue(Action.NAME), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
                return;
            }
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(applicationHome.getCharset(), EpbSharedObjects.getSiteNum(), null, null,
                    applicationHome.getUserId(), applicationHome.getAppCode(), "ACTION", "PURGE", applicationHome.getOrgId(), null, null);
            // A null reply gets a fixed text, while a reply with "OK" shows nothing at all.
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
            } else if (!"OK".equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            }
        } catch (Throwable throwable) {
            // Exceptions from the dialog, the service call or the messenger are only logged, so
            // the user sees no message for them.
            LOG.error("error purging", throwable);
        }
    }

    public MyprocurementrawPurgeAction(View enquiryView, ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
        putValue(Action.NAME, bundle.getString("ACTION_PURGE"));
    }
}
