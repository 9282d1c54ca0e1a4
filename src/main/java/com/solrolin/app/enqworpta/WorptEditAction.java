/*
 * Lets a user edit one selected Worpt record and push the change back. act checks the UPDATE
 * privilege, copies the selected bean's properties into a parameter map, and shows a WorptEditView
 * dialog seeded from that map. If the dialog is not cancelled, act builds a new Worpt from the
 * view's values and sends it through a remote push, together with a list of the other mapped Worpt
 * columns to skip. getSkippingFieldNames supplies that column list by reflection, and the
 * constructor sets the action's name from the resource bundle.
 */
package com.solrolin.app.enqworpta;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Worpt;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.persistence.Column;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WorptEditAction extends SingleSelectAction {

    public void act(Object bean) {
        // A null selection or a missing application home ends the action silently, with no dialog.
        if (bean == null) {
            return;
        }

        ApplicationHome applicationHome = super.getApplicationHome();
        
        if (applicationHome == null) {
            return;
        }

        // Editing requires the UPDATE privilege for the current user, location and application;
        // without it the user gets a message and nothing is shown or pushed.
        if (!BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "UPDATE")) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_PRI_TO_EDIT"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        
        BigDecimal recKey;
        String remark;
        String docId;
        String empId;
        String optId;
        String optNo;
        String userId;
        String startDate;
        String stopDate;
        String qty;
        
        try {
            // The record key is read as a BigInteger and widened to BigDecimal; a key of another
            // type, or any failing property read, lands in the catch below, is logged, and ends
            // the edit.
            recKey = new BigDecimal((BigInteger) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY));
            remark = (String) PropertyUtils.getProperty(bean, PROPERTY_REMARK);
            docId = (String) PropertyUtils.getProperty(bean, PROPERTY_WO_DOC_ID);
            empId = (String) PropertyUtils.getProperty(bean, PROPERTY_EMP_ID);
            optId = (String) PropertyUtils.getProperty(bean, PROPERTY_OPT_ID);
            optNo = (String) PropertyUtils.getProperty(bean, PROPERTY_OPT_NO);
            userId = (String) PropertyUtils.getProperty(bean, PROPERTY_USER_ID);
            startDate = (String) PropertyUtils.getProperty(bean, PROPERTY_START_DATE);
            stopDate = (String) PropertyUtils.getProperty(bean, PROPERTY_STOP_DATE);
            // Quantity is formatted for display with the shared quantity format, and a null
            // quantity becomes an empty string, so the dialog receives text in both cases.
            qty = PropertyUtils.getProperty(bean, PROPERTY_QTY) == null ? "" 
                    : EpbSharedObjects.getQuantityFormat().format(new BigDecimal(PropertyUtils.getProperty(bean, PROPERTY_QTY).toString()));
        } catch (Exception ex) {
            LOG.error("error getting properties", ex);
            return;
        }

        // These keys match the column names taken out of the skip set below, so the same ten
        // values that seed the dialog are the ones written back.
        Map<String, Object> parameterMap = new HashMap();
        parameterMap.put("REC_KEY", recKey);
        parameterMap.put("USER_ID", userId);
        parameterMap.put("REMARK", remark);
        parameterMap.put("OPT_NO", optNo);
        parameterMap.put("OPT_ID", optId);
        parameterMap.put("DOC_ID", docId);
        parameterMap.put("EMP_ID", empId);
        parameterMap.put("START_DATE", startDate);
        parameterMap.put("STOP_DATE", stopDate);
        parameterMap.put("QTY", qty);
        
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        
        WorptEditView view = new WorptEditView(applicationHomeVariable,  parameterMap);
        View.showDialog(view, (String) getValue(Action.NAME));
        
        // A cancelled dialog returns before anything is built or pushed.
        if (view.isCancelled()) {
            return;
        }
        
        // columns left in this set are excluded from the push
        Set<String> skippingFieldNames = getSkippingFieldNames();

        // Removing a name from the set lets that column be written; LASTUPDATE and
        // LASTUPDATE_USER_ID are removed as well because they are stamped on the entity below.
        skippingFieldNames.remove("REC_KEY");
        skippingFieldNames.remove("USER_ID");
        skippingFieldNames.remove("REMARK");
        skippingFieldNames.remove("OPT_NO");
        skippingFieldNames.remove("OPT_ID");
        skippingFieldNames.remove("DOC_ID");
        skippingFieldNames.remove("EMP_ID");
        skippingFieldNames.remove("START_DATE");
        skippingFieldNames.remove("STOP_DATE");
        skippingFieldNames.remove("QTY");
        
        skippingFieldNames.remove("LASTUPDATE");
        skippingFieldNames.remove("LASTUPDATE_USER_ID");

        String[] skippingArrays = new String[0];
        int i = 0;

        // Each remaining column name gets the WORPT. prefix, so an annotated Worpt column N
        // outside the removed names becomes the entry WORPT.N; the array grows by one per name.
        for (String fieldName : skippingFieldNames) {
            skippingArrays = Arrays.copyOf(skippingArrays, skippingArrays.length + 1);
            skippingArrays[skippingArrays.length - 1] = "WORPT." + fieldName;

            i++;
        }

        // The new Worpt is filled only with the key, the dialog's values and the update stamp;
        // every other field stays unset and its column is named in skippingArrays.
        Worpt worpt = new Worpt();
        worpt.setRecKey(recKey);
        worpt.setRemark(view.getRemark());
        worpt.setWoDocId(view.getDocId());
        worpt.setUserId(view.getUserId());
        worpt.setEmpId(view.getEmpId());
        worpt.setOptNo(view.getOptNo());
        worpt.setOptId(view.getOptId());
        worpt.setStartDate(view.getStartDate());
        worpt.setStopDate(view.getStopDate()); 
        // Quantity text loses its grouping commas before parsing, so "1,250.5" becomes 1250.5;
        // null or empty text stores a null quantity.
        worpt.setQty(view.getQty() != null && view.getQty().length() != 0 ? new BigDecimal(view.getQty().replaceAll(",", "")) : null);
        worpt.setLastupdate(new Date());
        worpt.setLastupdateUserId(applicationHome.getUserId());
        
        List<Object> worpts = new ArrayList();
        worpts.add(worpt);

        Properties properties = EPBRemoteFunctionCall.customPushEntities(applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(),
                applicationHome.getUserId(), worpts, skippingArrays);

        // The push counts as done only when a response came back and it is positive; otherwise the
        // action returns without any message.
        boolean isPushSuccess = EPBRemoteFunctionCall.isResponsive(properties) && EPBRemoteFunctionCall.isPositiveResponse(properties);

        if (!isPushSuccess) {
            return;
        }
        
        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EDIT_SUCCEEDED"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Collects the name of every Worpt field annotated with Column, ignoring fields without it. If
     * reflection is refused with a SecurityException, the empty set is returned and no column ends
     * up in the skip list.
     */
    private Set<String> getSkippingFieldNames() {
        Set<String> skippingFieldNames = new HashSet();

        Field[] entityClassFields;
        try {
            entityClassFields = Worpt.class.getDeclaredFields();
        } catch (SecurityException ex) {
            return skippingFieldNames;
        }

        for (Field field : entityClassFields) {
            Annotation fieldAnnotation = field.getAnnotation(Column.class);

            if (fieldAnnotation != null) {
                String columnName = ((Column) fieldAnnotation).name();
                skippingFieldNames.add(columnName);
            }
        }

        return skippingFieldNames;
    }

    /**
     * Called from the constructor after field initializers have run, so bundle is already loaded
     * when the action name is set.
     */
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_EDIT"));
    }
    
    private static final Log LOG = LogFactory.getLog(WorptEditAction.class);

    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_REMARK = "worptRemark";
    private static final String PROPERTY_WO_DOC_ID = "woDocId";
    private static final String PROPERTY_OPT_NO = "optNo";
    private static final String PROPERTY_OPT_ID = "optId";
    private static final String PROPERTY_EMP_ID = "empId";
    private static final String PROPERTY_USER_ID = "userId";
    private static final String PROPERTY_START_DATE = "startDate";
    private static final String PROPERTY_STOP_DATE = "stopDate";
    private static final String PROPERTY_QTY = "qty";

    /**
     * Holds the enqworpta messages used for the action name and for the dialogs in act.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("enqworpta", BundleControl.getAppBundleControl());

    public WorptEditAction(View compoundView, Block block) {
        super(compoundView, block);

        postInit();
    }
    
}
