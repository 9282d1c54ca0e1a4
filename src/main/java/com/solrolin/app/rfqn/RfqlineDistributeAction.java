/*
 * Swing action on a selected request for quotation line that asks a web service to distribute the
 * request. furtherCheckEnabled reads the header's status from the database and allows the action
 * only for status A. update checks edit mode, uncommitted changes and a yes/no confirmation, in
 * that order. It then calls the rfqDistribute operation with the header and line keys, reports the
 * outcome in a dialog, and reselects after success.
 */
package com.solrolin.app.rfqn;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.math.BigDecimal;
import java.util.List;
import java.util.ResourceBundle;

import javax.sql.RowSet;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Action on a request for quotation line that asks the server to distribute the request for quotation, once the document
 * is in edit mode with everything committed and its header is still active.
 */
public class RfqlineDistributeAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(RfqlineDistributeAction.class);
    private static final String PROPERTY_MAS_REC_KEY = "masRecKey";
    private static final String STATUS_ACTIVE = "A";
    /**
     * Messages and the action name come from the rfqn bundle, loaded once per instance.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("rfqn", BundleControl.getAppBundleControl());

    public RfqlineDistributeAction(View compoundView, Block block) {
        super(compoundView, block);
        // postInit sets the action's display name, which the dialogs below reuse as their title.
        postInit();
    }

    @Override
    public final void update(Object beanCopyToUpdate) {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            // Without an application home nothing is shown; the action just returns.
            if (null == applicationHome) {
                return;
            }
            if (!DocumentViewBuilder.isEditing(compoundView)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EDITING_MODE_REQUIRED_FOR_DISTRIBUTE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // The server call passes only keys, not the edited bean, so pending edits are refused
            // here first.
            if (DocumentViewBuilder.hasUncommittedChanges(compoundView)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_COMMIT_CHANGES_BEFORE_DISTRIBUTE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            int decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_ASK_DISTRIBUTE"), (String) getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }
            // Both keys are read as strings from the bean copy and sent as text.
            String masRecKey = BeanUtils.getProperty(beanCopyToUpdate, PROPERTY_MAS_REC_KEY);
            String lineRecKey = BeanUtils.getProperty(beanCopyToUpdate, "recKey");
            // Positional arguments: charset, operation name, site number, header key, line key,
            // then the user id; the remaining slots are passed as null.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCommonWsInterface(applicationHome.getCharset(), "rfqDistribute", EpbSharedObjects.getSiteNum(), masRecKey, lineRecKey, null, applicationHome.getUserId(), null, null, null, null, null, null, null, null, null, null, null);
            // A null reply shows the MESSAGE_ERR_TALK_WS text; any message id other than OK shows
            // the server's own message instead.
            if (null == returnValueManager || !"OK".equals(returnValueManager.getMsgID())) {
                JOptionPane.showMessageDialog(null, returnValueManager == null ? bundle.getString("MESSAGE_ERR_TALK_WS") : returnValueManager.getMsg(), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            // reselect runs only after the server has answered OK.
            super.reselect();
        } catch (Exception ex) {
            LOG.error("error acting", ex);
        }
    }

    /**
     * Enabled only while the header of the request is active.
     */
    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            String masRecKey = BeanUtils.getProperty(bean, PROPERTY_MAS_REC_KEY);
            // A null header key disables the action without a database call.
            if (null == masRecKey) {
                return false;
            }
            // The key string is parsed as a BigDecimal; a non-numeric value throws into the catch,
            // which leads to false.
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet("SELECT STATUS_FLG FROM RFQMAS WHERE REC_KEY = ?", new Object[]{new BigDecimal(masRecKey)});
            // Exactly one row set with at least one row is required; a key with no matching header
            // gives no row and disables the action.
            if (rowSets == null || rowSets.size() != 1 || !rowSets.get(0).next()) {
                return false;
            }
            String statusFlgString = rowSets.get(0).getString("STATUS_FLG");
            rowSets.clear();
            // Status A enables; any other value, including null, disables.
            return STATUS_ACTIVE.equals(statusFlgString);
        } catch (Exception ex) {
            LOG.error("error further checking enabled", ex);
        }
        return false;
    }

    private void postInit() {
        this.putValue(Action.NAME, bundle.getString("ACTION_DISTRIBUTE"));
    }
}
