/*
 * Runs a distribute-by-department operation on the selected voucher line through a document-logic
 * web service. The update method applies the same application-home, edit-mode and
 * uncommitted-change gates as the plain distribute action, then fetches the master row's time
 * stamp. It shows a department list dialog, preselected with the departments already recorded for
 * the line. The chosen ids are packed into one filter string and sent with the line key as the
 * "DISTRIBUTEBYDEPT" action. Enabling follows the master row's status flag, which must be "A".
 */
package com.solrolin.app.voun;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.pst.entity.Voulineana;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.sql.RowSet;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class VoulineDistributeDepartmentAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(VoulineDistributeDepartmentAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_MAS_REC_KEY = "masRecKey";
    private static final String PROPERTY_MAIN_REC_KEY = "mainRecKey";
    private static final String PROPERTY_TIME_STAMP = "timeStamp";
    private static final String STATUS_ACTIVE = "A";
    /**
     * The action name and messages come from the "voun" bundle; a missing key makes getString
     * throw.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("voun", BundleControl.getAppBundleControl());

    public VoulineDistributeDepartmentAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }

    @Override
    public final void update(Object beanCopyToUpdate) {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            // Without an application home there is no charset, user or app code for the call, so
            // it returns silently.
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
            BigInteger masRecKey = (BigInteger) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_MAS_REC_KEY);
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
            String timeStamp = null;
            String sql = "SELECT * FROM VOUMAS WHERE REC_KEY = " + masRecKey;
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
            // The time stamp is read from the master row only when exactly one row set with a row
            // returns and the bean has a timeStamp property; otherwise null is sent.
            if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {
                Map describe = PropertyUtils.describe(beanCopyToUpdate);
                for (Object key : describe.keySet()) {
                    String fieldName = ((String) key);
                    if (PROPERTY_TIME_STAMP.equals(fieldName)) {
                        String columnName = StyleConvertor.toDatabaseStyle(fieldName);
                        timeStamp = rowSets.get(0).getString(columnName);
                    }
                }
                rowSets.clear();
            }
            // Multi-selection is requested. A cancelled dialog gives null and an empty selection
            // gives an empty list, and both end the action without a message.
            List<String> deptIds = getDeptIds(applicationHome, recKey, true);
            if (deptIds == null || deptIds.isEmpty()) {
                return;
            }
            // filter parameter: "DEPT_ID^ IN ^" followed by the department ids separated by "`"
            String deptIdParam = "DEPT_ID^ IN ^";
            // i marks the first id so that the separator goes only between ids. For example,
            // ["D1", "D2"] gives "DEPT_ID^ IN ^D1`D2".
            int i = 0;
            for (String deptId : deptIds) {
                deptIdParam = deptIdParam  + ((i == 0) ? deptId : ("`" + deptId));
                i++;
            }
            // Unlike the plain distribute action, this call sends the line key rather than the
            // master key. It also passes the application code, the "ACTION"/"DISTRIBUTEBYDEPT"
            // pair and the department filter, leaving the last two slots null.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(applicationHome.getCharset(), EpbSharedObjects.getSiteNum(), recKey.toString(), timeStamp, applicationHome.getUserId(), applicationHome.getAppCode(), "ACTION", "DISTRIBUTEBYDEPT", deptIdParam, null, null);
            if (null == returnValueManager) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // Any message id other than "OK" shows the formatted return details instead of the
            // done message.
            if (!"OK".equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            // Reloads the selection so the view reflects the departments the service applied.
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
        this.putValue(Action.NAME, bundle.getString("ACTION_DISTRIBUTE_BY_DEPT"));
    }
    
    /**
     * Shows the department list dialog and returns the chosen ids as strings, or null when the
     * dialog returns null.
     */
    private List<String> getDeptIds(ApplicationHome applicationHome, BigDecimal recKey, boolean allowMultiSelection) {
        List<String> deptIds = new ArrayList<String>();
        // The query matches VOULINEANA rows whose MAS_REC_KEY equals the line key, so departments
        // already recorded for this line become the preselected keys. Repeated department ids are
        // kept as they are.
        List<Object> pullEntities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM VOULINEANA WHERE MAS_REC_KEY = ?", new Object[] {recKey}, Voulineana.class);
        if (pullEntities != null && !pullEntities.isEmpty()) {
            for (Object obj : pullEntities) {
                Voulineana voulineana = (Voulineana) obj;
                deptIds.add(voulineana.getDeptId());
            }
        }
        Object[] recoveringSelectionKeys = deptIds.toArray();
        // The application home is the only value context handed to the dialog.
        ValueContext[] valueContexts = new ValueContext[]{applicationHome};
        Object[] selections = LOVViewBuilder.showLOVDialog("Department",LOVBeanMarks.DEPTANDREFDEPT(),valueContexts,allowMultiSelection,"",recoveringSelectionKeys );
        Arrays.fill(valueContexts, null);
        if (selections == null) {
            return null;
        }
        List<String> selectedDeptIds = new ArrayList<String>();
        // Each selection is cast to String; a selection of another type throws, and update logs
        // that exception.
        for (Object selection : selections) {
            selectedDeptIds.add((String) selection);
        }
        return selectedDeptIds;
    }
}
