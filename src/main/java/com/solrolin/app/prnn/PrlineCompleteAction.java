/*
 * Marks the selected line complete on the server, then reloads the selection. update runs its
 * checks in a fixed order: an application home must exist, the document must be in edit mode,
 * nothing may be uncommitted, and the user must answer Yes. Only then does it send the line's
 * recKey to the "prlineComplete" web service. furtherCheckEnabled decides from completeFlg whether
 * a row gets the action. The prnn bundle supplies the action label and every dialog text.
 */
package com.solrolin.app.prnn;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Action on a purchase request line that marks it complete, so nothing more is requested on it:
 * the server does it ("prlineComplete") once the user confirms, with the document in edit mode
 * and everything committed. A line already complete is not offered.
 */
public class PrlineCompleteAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(PrlineCompleteAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_COMPLETE_FLG = "completeFlg";
    private static final String COMPLETE = "Y";
    /**
     * Field initialisers run after super(...) returns and before the constructor body, so bundle
     * is already set when postInit reads it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("prnn", BundleControl.getAppBundleControl());

    public PrlineCompleteAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }

    /**
     * Every failure inside, from reading the bean to the service call, is only logged, and the
     * user sees no dialog for it.
     */
    @Override
    public final void update(Object beanCopyToUpdate) {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            if (null == applicationHome) {
                // With no application home the action stops silently, with no message.
                return;
            }
            if (!DocumentViewBuilder.isEditing(compoundView)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EDITING_MODE_REQUIRED"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            if (DocumentViewBuilder.hasUncommittedChanges(compoundView)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_COMMIT_CHANGES_FIRST"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            int decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_ASK_COMPLETE"), (String) getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            // Only YES_OPTION goes on; No or closing the dialog returns without contacting the
            // server.
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }
            String recKey = BeanUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
            // The charset, site number and user id go with the recKey, which BeanUtils returns as
            // a String; all remaining arguments are null.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCommonWsInterface(applicationHome.getCharset(), "prlineComplete", EpbSharedObjects.getSiteNum(), recKey, applicationHome.getUserId(), null, null, null, null, null, null, null, null, null, null, null, null, null);
            // A null result shows the bundle's web service error text, and any msgID other than
            // "OK" shows the server's own message; in both cases the view is not reselected.
            if (null == returnValueManager || !"OK".equals(returnValueManager.getMsgID())) {
                JOptionPane.showMessageDialog(null, returnValueManager == null ? bundle.getString("MESSAGE_ERR_TALK_WS") : returnValueManager.getMsg(), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            super.reselect();
        } catch (Exception ex) {
            LOG.error("error acting", ex);
        }
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            // Example: completeFlg "Y" disables the action, while null, "N" or a lowercase "y"
            // leave it enabled, since equals is case-sensitive. If the property cannot be read,
            // the error is logged and the method returns false.
            return !COMPLETE.equals(BeanUtils.getProperty(bean, PROPERTY_COMPLETE_FLG));
        } catch (Exception ex) {
            LOG.error("error further checking enabled", ex);
        }
        return false;
    }

    private void postInit() {
        this.putValue(Action.NAME, bundle.getString("ACTION_COMPLETE"));
    }
}
