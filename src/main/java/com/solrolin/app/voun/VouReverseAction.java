/*
 * Reverses the selected voucher through the document-logic web service, sending action ACTION,
 * logic REVERSE, and the voucher's record key, time stamp, user and application code. update
 * returns without asking anything when there is no application home, no bean or no recKey.
 * Otherwise the user must pass confirmRelease and then a yes/no question. Only an OK message id
 * counts as success: a null reply shows a message that the service could not be reached, and any
 * other id shows the formatted reply. On success a done message is shown and releaseAndReselect
 * shows the voucher again.
 */
package com.solrolin.app.voun;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * After the user confirms (changes in hand asked about first, as Undo Changes asks), asks the
 * application server to reverse the voucher shown (its document logic "REVERSE"), then drops the
 * changes in hand and shows the voucher again, as a transition does.
 */
public class VouReverseAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(VouReverseAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_TIME_STAMP = "timeStamp";
    private final ResourceBundle bundle = ResourceBundle.getBundle("voun", BundleControl.getAppBundleControl());

    public VouReverseAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }

    @Override
    public void update(Object beanCopyToUpdate) {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null || beanCopyToUpdate == null) {
                return;
            }
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
            // timeStamp is not checked for null; it is sent as read, together with the key.
            String timeStamp = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_TIME_STAMP);
            if (recKey == null) {
                return;
            }
            // The yes/no question appears only after confirmRelease returns true, and either
            // refusal ends the action with nothing sent.
            if (!confirmRelease() || JOptionPane.YES_OPTION != JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_CONFIRM_REVERSE"), (String) getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE)) {
                return;
            }
            // The key is sent as its decimal string, for example 12345 as "12345"; the site number
            // comes from the shared objects, not from the application home.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(applicationHome.getCharset(), EpbSharedObjects.getSiteNum(), recKey.toString(), timeStamp, applicationHome.getUserId(), applicationHome.getAppCode(), "ACTION", "REVERSE", null, null, null);
            if (returnValueManager == null) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // A null message id makes the equals call false, so it counts as failure instead of
            // throwing.
            if (!"OK".equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            // Reached only after an OK reply; every failure path returns before this line.
            super.releaseAndReselect();
        } catch (Exception ex) {
            // Exceptions, including a ClassCastException from the recKey or timeStamp cast, are
            // only logged, and the user sees no message.
            LOG.error("error acting", ex);
        }
    }

    private void postInit() {
        super.byPassRecordControl = true;
        // The name also serves as the title of every dialog this action shows.
        putValue(Action.NAME, bundle.getString("ACTION_REVERSE"));
    }
}
