/*
 * Lets the user confirm a replenishment quantity for the selected row and stores it as a
 * PROCURE_LOG record. update reads the key, organisation, stock and five attribute values from the
 * row bean. It then opens a quantity dialog and looks up a matching log record, creating one if
 * none is found. The record list is pushed remotely, and the bean gets the new quantity only when
 * the push succeeds. The constructor calls postInit, which sets the inherited record-control flag
 * and the action's name from the "myprocurement" bundle.
 */
package com.solrolin.app.myprocurement;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.ProcureLog;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.persistence.Column;
import javax.swing.Action;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MyprocurementrawQtyAction extends SingleSelectUpdateAction {
    private static final Log LOG = LogFactory.getLog(MyprocurementrawQtyAction.class);
    /**
     * Bean property names read and written through PropertyUtils; each must match a readable
     * property of the row bean or update logs an error and returns without showing a dialog.
     */
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_USER_ID = "userId";
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_STKATTR1 = "stkattr1";
    private static final String PROPERTY_STKATTR2 = "stkattr2";
    private static final String PROPERTY_STKATTR3 = "stkattr3";
    private static final String PROPERTY_STKATTR4 = "stkattr4";
    private static final String PROPERTY_STKATTR5 = "stkattr5";
    private static final String PROPERTY_CONFIRM_REP_QTY = "confirmRepQty";
    private static final String PROPERTY_REP_QTY = "repQty";
    /**
     * Supplies the label read under ACTION_CONFIRM_QTY in postInit.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("myprocurement", BundleControl.getAppBundleControl());

    @Override
    public void update(Object beanCopyToUpdate) {
        try {
            if (beanCopyToUpdate == null) {
                return;
            }

            ApplicationHome applicationHome = super.getApplicationHome();

            if (applicationHome == null) {
                return;
            }

            BigDecimal recKey;
            String orgId;
            String stkId;
            String stkattr1;
            String stkattr2;
            String stkattr3;
            String stkattr4;
            String stkattr5;
            BigDecimal confirmRepQty;
            BigDecimal repQty;

            // A missing property or a value of another type (a ClassCastException on the casts)
            // ends the update here, before any dialog or remote call.
            try {
                recKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
                orgId = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_ORG_ID);
                stkId = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_STK_ID);
                stkattr1 = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_STKATTR1);
                stkattr2 = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_STKATTR2);
                stkattr3 = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_STKATTR3);
                stkattr4 = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_STKATTR4);
                stkattr5 = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_STKATTR5);
                confirmRepQty = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_CONFIRM_REP_QTY);
                repQty = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REP_QTY);
            } catch (Exception ex) {
                LOG.error("error getting properties", ex);
                return;
            }

            Map<String, Object> parameterMap = new HashMap<>();
            parameterMap.put("REC_KEY", recKey);
            parameterMap.put("ORG_ID", orgId);
            parameterMap.put("STK_ID", stkId);
            parameterMap.put("STKATTR1", stkattr1);
            parameterMap.put("STKATTR2", stkattr2);
            parameterMap.put("STKATTR3", stkattr3);
            parameterMap.put("STKATTR4", stkattr4);
            parameterMap.put("STKATTR5", stkattr5);
            parameterMap.put("CONFIRM_REP_QTY", confirmRepQty);

            // Seeds the dialog with the confirmed quantity, or with repQty when nothing is
            // confirmed yet; intValue drops the fraction, so 12.7 shows as 12.
            MyprocurementrawQtyView view = new MyprocurementrawQtyView(confirmRepQty == null ? repQty.intValue() : confirmRepQty.intValue());
            // The action name set in postInit is passed along with the view.
            View.showDialog(view, (String) getValue(Action.NAME));

            if (view.isCancelled()) {
                return;
            }

            // The dialog's plan quantity becomes the new confirmed quantity for both the stored
            // record and the bean.
            BigDecimal qty = new BigDecimal(view.getPlanQty());

            // NVL turns NULL columns into '*', and the arguments turn null or empty attributes
            // into "*", so unset attributes on both sides still match; e.g. stkattr1 "" binds "*"
            // and matches a record whose STKATTR1 is NULL.
            List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM PROCURE_LOG WHERE STK_ID = ? AND NVL(STKATTR1, '*') = ? AND NVL(STKATTR2, '*') = ? AND NVL(STKATTR3, '*') = ? AND NVL(STKATTR4, '*') = ? AND NVL(STKATTR5, '*') = ? AND ORG_ID = ?", new Object[]{stkId,
                stkattr1 == null || stkattr1.length() == 0 ? "*" : stkattr1,
                stkattr2 == null || stkattr2.length() == 0 ? "*" : stkattr2,
                stkattr3 == null || stkattr3.length() == 0 ? "*" : stkattr3,
                stkattr4 == null || stkattr4.length() == 0 ? "*" : stkattr4,
                stkattr5 == null || stkattr5.length() == 0 ? "*" : stkattr5,
                orgId}, ProcureLog.class);

            // When several records match, only the first returned one gets the new quantity.
            if (entities != null && !entities.isEmpty()) {
                ((ProcureLog) entities.get(0)).setConfirmRepQty(qty);
            } else {
                // A new record stores the row's attribute values as read, null or empty rather
                // than "*", and the user id from the application home.
                ProcureLog procureLog = new ProcureLog();
                procureLog.setRecKey(recKey);
                procureLog.setUserId(applicationHome.getUserId());
                procureLog.setOrgId(orgId);
                procureLog.setStkId(stkId);
                procureLog.setStkattr1(stkattr1);
                procureLog.setStkattr2(stkattr2);
                procureLog.setStkattr3(stkattr3);
                procureLog.setStkattr4(stkattr4);
                procureLog.setStkattr5(stkattr5);
                procureLog.setConfirmRepQty(qty);
                entities.add(procureLog);
            }

            String[] skippingArrays = new String[]{"PROCURE_LOG.xxxx"};

            // The full entity list is pushed with the session's charset, application code,
            // organisation, location and user.
            Properties properties = EPBRemoteFunctionCall.customPushEntities(
                applicationHome.getCharset(),
                applicationHome.getAppCode(),
                applicationHome.getOrgId(),
                applicationHome.getLocId(),
                applicationHome.getUserId(), entities,
                skippingArrays);
            // The push counts as done only if the remote side answered and the answer is positive.
            boolean isPushSuccess = EPBRemoteFunctionCall.isResponsive(properties) && EPBRemoteFunctionCall.isPositiveResponse(properties);

            if (!isPushSuccess) {
                return;
            }

            // Setting the bean last keeps the displayed row in step with what was stored.
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_CONFIRM_REP_QTY, qty);
        } catch (Exception ex) {
            LOG.error("error updating", ex);
        }
    }

    private Set<String> getSkippingFieldNames() {
        Set<String> skippingFieldNames = new HashSet<>();

        Field[] entityClassFields;

        try {
            entityClassFields = ProcureLog.class.getDeclaredFields();
        } catch (SecurityException ex) {
            return skippingFieldNames;
        }

        for (Field field : entityClassFields) {
            Annotation fieldAnnotation = field.getAnnotation(Column.class);

            if (fieldAnnotation != null) {
                String columnName = ((Column) fieldAnnotation).name();
                skippingFieldNames.add(columnName.toUpperCase());
            }
        }

        return skippingFieldNames;
    }

    /**
     * Runs once, at the end of the constructor, so the flag and the name are set before the action
     * can be triggered.
     */
    private void postInit() {
        super.byPassRecordControl = true;
        putValue(Action.NAME, bundle.getString("ACTION_CONFIRM_QTY"));
    }

    public MyprocurementrawQtyAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
}
