/*
 * Runs a "distribute" operation on the selected voucher line by calling a web service, then
 * refreshes the view. The update method gates the call on an application home, edit mode, no
 * uncommitted changes and a Yes confirmation. It then reads the master and line keys from the bean
 * and fetches the master row's time stamp. Finally it calls the common "voucherDistribute"
 * interface and reports the result. Separately, furtherCheckEnabled queries the master row on each
 * check so that the action is enabled only for masters whose status flag is "A".
 */
package com.solrolin.app.voun;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.sql.RowSet;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class VoulineDistributeAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(VoulineDistributeAction.class);
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_MAS_REC_KEY = "masRecKey";
    private static final String PROPERTY_TIME_STAMP = "timeStamp";
    private static final String STATUS_ACTIVE = "A";
    /**
     * The action name and every message come from the "voun" bundle; a missing key makes getString
     * throw.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("voun", BundleControl.getAppBundleControl());

    public VoulineDistributeAction(View compoundView, Block block) {
        super(compoundView, block);
        // Runs after the super constructor so that the action name is set on the fully built base
        // action.
        postInit();
    }

    @Override
    public final void update(Object beanCopyToUpdate) {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            // Without an application home there is no user or charset for the call, so the action
            // returns without a message.
            if (null == applicationHome) {
                return;
            }
            if (!DocumentViewBuilder.isEditing(compoundView)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EDITING_MODE_REQUIRED_FOR_DISTRIBUTE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            if (DocumentViewBuilder.hasUncommittedChanges(compoundView)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_COMMIT_CHANGES_BEFORE_DISTRIBUTE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            int decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_ASK_DISTRIBUTE"), (String) getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            // Only an explicit Yes carries on; No or closing the dialog cancels the action.
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }
            // The master key is read as BigInteger but the line key as BigDecimal, matching the
            // bean's property types.
            BigInteger masRecKey = (BigInteger) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_MAS_REC_KEY);
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
            String timeStamp = null;
            String userId = applicationHome.getUserId();
            String sql = "SELECT * FROM VOUMAS WHERE REC_KEY = " + masRecKey;
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
            // A time stamp is taken only when exactly one row set comes back holding a row;
            // otherwise null is sent to the service.
            if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {
                Map describe = PropertyUtils.describe(beanCopyToUpdate);
                // The column is read only if the bean has a timeStamp property. The value comes
                // from the master row, not from the bean copy, so the service receives the
                // master's current stamp.
                for (Object key : describe.keySet()) {
                    String fieldName = ((String) key);
                    if (PROPERTY_TIME_STAMP.equals(fieldName)) {
                        String columnName = StyleConvertor.toDatabaseStyle(fieldName);
                        timeStamp = rowSets.get(0).getString(columnName);
                    }
                }
                rowSets.clear();
            }
            // Arguments are positional: charset, operation name, site, master key, line key, time
            // stamp and user, with every remaining slot null.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCommonWsInterface(applicationHome.getCharset(), "voucherDistribute", EpbSharedObjects.getSiteNum(), masRecKey.toString(), recKey.toString(), timeStamp, userId, null, null, null, null, null, null, null, null, null, null, null);
            if (null == returnValueManager) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // Any message id other than "OK" counts as failure, and the formatted return details
            // are shown instead of the done message.
            if (!"OK".equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            // Reloads the selection so the view shows the row as the service left it.
            super.reselect();
        } catch (Exception ex) {
            LOG.error("error acting", ex);
        }
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            BigInteger masRecKey = (BigInteger) PropertyUtils.getProperty(bean, PROPERTY_MAS_REC_KEY);
            if (null == masRecKey) {
                return false;
            }
            String sql = "SELECT * FROM VOUMAS WHERE REC_KEY = " + masRecKey;
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
            if (rowSets == null || rowSets.size() != 1 || !rowSets.get(0).next()) {
                return true;
            }
            String statusFlgString = rowSets.get(0).getString("STATUS_FLG");
            rowSets.clear();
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
