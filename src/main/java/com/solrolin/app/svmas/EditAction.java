/*
 * Edits a single SVMAS row picked in a table. update first checks the EDIT privilege, re-reads the
 * row from the server by its record key and passes the current values to EditView in a map keyed
 * by column name. Once the dialog closes without a cancel, the view's text is turned into typed
 * values and set on the fetched entity. getSkippingFieldNames gives every @Column name, and update
 * removes the listed ones from it so that only those columns are pushed. Only a positive server
 * response lets the new values reach the table bean and the success message appear.
 */
package com.solrolin.app.svmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Svmas;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.math.BigDecimal;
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

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Edits one SVMAS record. It re-reads the record by REC_KEY and shows EditView with the current
 * values. It pushes only the editable columns, then copies the new values back to the table bean.
 */
public class EditAction extends SingleSelectUpdateAction {
    
    /**
     * Runs the whole edit flow for the selected row. The early checks end it with a plain return,
     * and any Exception thrown in the later steps is caught at the bottom and logged, so the
     * caller gets no exception from it.
     */
    public void update(Object beanCopyToUpdate) {
        try {
            
            if(beanCopyToUpdate == null) {
                return;
            }
            
            // The application home supplies the user, location, app code, org and charset used by
            // the privilege check and the push, so without it the action cannot go on.
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            
            // Without the EDIT privilege the action stops before any server read.
            if (!BusinessUtility.checkPrivilege(
                    applicationHome.getUserId(),
                    applicationHome.getLocId(),
                    applicationHome.getAppCode(),
                    "EDIT")) {
                JOptionPane.showMessageDialog(
                        null,
                        bundle.getString("MESSAGE_NO_PRI_TO_EDIT"),
                        (String) getValue(Action.NAME),
                        JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            
            // select record
            Svmas svmas = null;
            // Read old values
            BigDecimal recKey;
            // These locals carry each column through the flow: they first hold the server value,
            // then the dialog value, and finally feed both the entity and the table bean.
            String svId;
            Character statusFlg;
            BigDecimal svAmt;
            String svtypeId;
            Date expiryDate;
            Character csFlg;
            String csId;
            String csName;
            Date issueDate;
            Date usedDate;
            String remark;
            String remark1;
            String remark2;
            String remark3;

            // Read master RecKey
            try {
                // A bean without a record key ends the action with nothing read or pushed.
                recKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
                if (recKey == null) {
                    return;
                }

                // The record is read fresh from the server instead of being taken from the table
                // bean, so the dialog starts from the stored values, and the bean supplies only
                // the key.
                List<Object> entities = EPBRemoteFunctionCall.pullEntities(
                        "SELECT * FROM SVMAS WHERE REC_KEY = ?",
                        new Object[] {recKey},
                        Svmas.class);

                // svmas is assigned only when exactly one row comes back.
                if (entities != null && entities.size() == 1) {
                    svmas = (Svmas) entities.get(0);
                }
                entities.clear();

                svId = svmas.getSvId();
                statusFlg = svmas.getStatusFlg();
                svAmt = svmas.getSvAmt();
                svtypeId = svmas.getSvtypeId();
                expiryDate = svmas.getExpiryDate();
                csFlg = svmas.getCsFlg();
                csId = svmas.getCsId();
                csName = svmas.getCsName();
                issueDate = svmas.getIssueDate();
                usedDate = svmas.getUsedDate();
                remark = svmas.getRemark();
                remark1 = svmas.getRemark1();
                remark2 = svmas.getRemark2();
                remark3 = svmas.getRemark3();

            } catch (Exception ex) {
                // Any exception while reading the key, pulling the row or reading its values is
                // logged here and ends the action before the dialog opens.
                LOG.error("error getting properties", ex);
                return;
            }
            
            // before editing, open edit view
            Map<String, Object> parameterMap = new HashMap<String, Object>();
            // put current values to map
            parameterMap.put("SV_ID", svId);
            parameterMap.put("STATUS_FLG", statusFlg);
            parameterMap.put("SV_AMT", svAmt);
            parameterMap.put("SVTYPE_ID", svtypeId);
            parameterMap.put("EXPIRY_DATE", expiryDate);
            parameterMap.put("CS_FLG", csFlg);
            parameterMap.put("CS_ID", csId);
            parameterMap.put("CS_NAME", csName);
            parameterMap.put("ISSUE_DATE", issueDate);
            parameterMap.put("USED_DATE", usedDate);
            parameterMap.put("REMARK", remark);
            parameterMap.put("REMARK1", remark1);
            parameterMap.put("REMARK2", remark2);
            parameterMap.put("REMARK3", remark3);
            
            // The cancel check and the getters below run after showDialog returns, so they read
            // what the user left in the dialog.
            EditView view = new EditView(applicationHome, parameterMap);
            View.showDialog(
                    view,
                    (String) getValue(Action.NAME));
            
            // A cancel leaves both the server row and the table bean exactly as they were.
            if (view.isCancelled()) {
                return;
            }
            
            // get new values
            remark = view.getRemark();
            // Values are read back for every column except SV_ID. SV_ID therefore keeps the value
            // read from the server when it is pushed.
            remark1 = view.getRemark1();
            remark2 = view.getRemark2();
            remark3 = view.getRemark3();
            // Only the first character of the entered text is kept, and empty text becomes null.
            // The same rule applies to CS_FLG below.
            statusFlg = (view.getStatusFlg() == null || view.getStatusFlg().length() == 0) ? null : view.getStatusFlg().charAt(0);
            // Commas are stripped before parsing, so "1,250.50" becomes 1250.50. The view has
            // already refused other non-numeric text, so the parse does not fail here.
            svAmt = (view.getSvAmt() == null || view.getSvAmt().length() == 0) ? null : new BigDecimal(view.getSvAmt().toString().replaceAll(",", ""));
            // Text and date values are taken as the view returns them, with no trimming or
            // empty-to-null step here, unlike the flag and amount fields.
            svtypeId = view.getSvtypeId();
            expiryDate = view.getExpiryDate();
            issueDate = view.getIssueDate();
            usedDate = view.getUsedDate();
            // For example, "A" and "AB" both give 'A', and "" or null gives null.
            csFlg = (view.getCsFlg() == null || view.getCsFlg().length() == 0) ? null : view.getCsFlg().charAt(0);
            csId = view.getCsId();
            csName = view.getCsName();
            
            // set to entity
            svmas.setExpiryDate(expiryDate);
            // Only the entity fetched above is changed. Any property not set here keeps its stored
            // value on the object that is pushed.
            svmas.setRemark(remark);
            svmas.setRemark1(remark1);
            svmas.setRemark2(remark2);
            svmas.setRemark3(remark3);

            svmas.setStatusFlg(statusFlg);
            svmas.setSvAmt(svAmt);
            svmas.setSvtypeId(svtypeId);
            svmas.setIssueDate(issueDate);
            svmas.setUsedDate(usedDate);
            svmas.setCsFlg(csFlg);
            svmas.setCsId(csId);
            svmas.setCsName(csName);
            
            // skip every column on push
            Set<String> skippingFieldNames = getSkippingFieldNames();
            // except following fields
            skippingFieldNames.remove("REC_KEY");
            // REC_KEY and SV_ID are taken out of the skip set along with the edited columns, so
            // they are pushed too even though the dialog does not change them.
            skippingFieldNames.remove("SV_ID");
            skippingFieldNames.remove("STATUS_FLG");
            skippingFieldNames.remove("SV_AMT");
            skippingFieldNames.remove("SVTYPE_ID");
            skippingFieldNames.remove("EXPIRY_DATE");
            skippingFieldNames.remove("CS_FLG");
            skippingFieldNames.remove("CS_ID");
            skippingFieldNames.remove("CS_NAME");
            skippingFieldNames.remove("ISSUE_DATE");
            skippingFieldNames.remove("USED_DATE");
            skippingFieldNames.remove("REMARK");
            skippingFieldNames.remove("REMARK1");
            skippingFieldNames.remove("REMARK2");
            skippingFieldNames.remove("REMARK3");
            
            // Each skipped column becomes "SVMAS.<column>", the upper-cased entity name and the
            // column name. The order follows HashSet iteration.
            String[] skippingArrays = new String[0];
            int skippingCount = 0;
            for (String fieldName : skippingFieldNames) {
                // The array grows by one slot for each name, so its final length equals the number
                // of column names left in the skip set.
                skippingArrays = Arrays.copyOf(skippingArrays, skippingArrays.length + 1);
                skippingArrays[skippingArrays.length - 1] = Svmas.class.getSimpleName().toUpperCase() + "." + fieldName;
                skippingCount++;
            }
            
            List<Object> entitiesToMerge = new ArrayList<Object>();
            // The push takes a list, which here holds only the single edited entity.
            entitiesToMerge.add(svmas);
            // push value
            Properties properties = EPBRemoteFunctionCall.customPushEntities(
                    applicationHome.getCharset(),
                    applicationHome.getAppCode(),
                    applicationHome.getOrgId(),
                    applicationHome.getLocId(),
                    applicationHome.getUserId(),
                    entitiesToMerge,
                    skippingArrays);
            
            // Success needs the server to answer at all and to answer positively. A negative
            // answer counts as a failure, the same as no answer.
            boolean isPushSuccess = EPBRemoteFunctionCall.isResponsive(properties) && EPBRemoteFunctionCall.isPositiveResponse(properties);
            
            // On a failed push the table bean keeps its old values and no message is shown.
            if (!isPushSuccess) {
                return;
            }
            
            // update succeeded;
            BeanUtils.setProperty(beanCopyToUpdate, PROPERTY_EXPIRY_DATE, expiryDate);
            // The table bean is updated only after a positive push, so the table shows the new
            // values without a reload. BeanUtils.setProperty converts each value to the bean
            // property's type where it can.
            BeanUtils.setProperty(beanCopyToUpdate, PROPERTY_REMARK, remark);
            BeanUtils.setProperty(beanCopyToUpdate, PROPERTY_REMARK1, remark1);
            BeanUtils.setProperty(beanCopyToUpdate, PROPERTY_REMARK2, remark2);
            BeanUtils.setProperty(beanCopyToUpdate, PROPERTY_REMARK3, remark3);
            BeanUtils.setProperty(beanCopyToUpdate, PROPERTY_STATUS_FLG, statusFlg);
            BeanUtils.setProperty(beanCopyToUpdate, PROPERTY_SV_AMT, svAmt);
            BeanUtils.setProperty(beanCopyToUpdate, PROPERTY_SVTYPE_ID, svtypeId);
            BeanUtils.setProperty(beanCopyToUpdate, PROPERTY_ISSUE_DATE, issueDate);
            BeanUtils.setProperty(beanCopyToUpdate, PROPERTY_USED_DATE, usedDate);
            BeanUtils.setProperty(beanCopyToUpdate, PROPERTY_CS_FLG, csFlg);
            BeanUtils.setProperty(beanCopyToUpdate, PROPERTY_CS_ID, csId);
            BeanUtils.setProperty(beanCopyToUpdate, PROPERTY_CS_NAME, csName);
            
            JOptionPane.showMessageDialog(
                    null,
                    bundle.getString("MESSAGE_EDIT_SUCCEEDED"),
                    (String) getValue(Action.NAME),
                    JOptionPane.INFORMATION_MESSAGE);
        } catch (Exception ex) {
            // Any Exception from the dialog, parsing, push or bean update ends up here and is only
            // logged. The user sees no message on this path.
            LOG.error("error acting", ex);
        }
    }
    
    private Set<String> getSkippingFieldNames() {
        Set<String> skippingFieldNames = new HashSet<String>();
        Field[] entityClassFields;
        
        try {
            entityClassFields = Svmas.class.getDeclaredFields();
        } catch (SecurityException ex) {
            return skippingFieldNames;
        }

        for (Field field : entityClassFields) {
            Annotation fieldAnnotation = field.getAnnotation(Column.class);

            if (fieldAnnotation == null) {
                continue;
            }

            // Upper-casing makes the names match the upper-case keys that update removes; for
            // example "rec_key" becomes "REC_KEY".
            String columnName = ((Column) fieldAnnotation).name();

            skippingFieldNames.add(columnName.toUpperCase());
        }

        return skippingFieldNames;
    }
    
    /**
     * Sets byPassRecordControl to true. The label from the ACTION_EDIT key becomes the action's
     * name, which update also uses as the title of its dialogs and messages.
     */
    private void postInit() {
        super.byPassRecordControl = true;
        putValue(Action.NAME, bundle.getString("ACTION_EDIT"));
    }
    
    public EditAction(
            View compoundView,
            Block block) {
        super(compoundView, block);
        // Field initializers run after super returns and before this line, so bundle is already
        // loaded when postInit reads the label.
        postInit();
    }
    
    private static final Log LOG = LogFactory.getLog(EditAction.class);
    /**
     * These are property names on the table's row bean, not column names. The key is read through
     * PropertyUtils and the new values are written through BeanUtils.
     */
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_SV_ID = "svId";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_SVTYPE_ID = "svtypeId";
    private static final String PROPERTY_SV_AMT = "svAmt";
    private static final String PROPERTY_EXPIRY_DATE = "expiryDate";
    private static final String PROPERTY_CS_FLG = "csFlg";
    private static final String PROPERTY_CS_ID = "csId";
    private static final String PROPERTY_CS_NAME = "csName";
    private static final String PROPERTY_ISSUE_DATE = "issueDate";
    private static final String PROPERTY_USED_DATE = "usedDate";
    private static final String PROPERTY_REMARK = "remark";
    private static final String PROPERTY_REMARK1 = "remark1";
    private static final String PROPERTY_REMARK2 = "remark2";
    private static final String PROPERTY_REMARK3 = "remark3";
    /**
     * Messages and the action label come from the svmas bundle, loaded for each instance through
     * the application's bundle control.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle(
            "svmas",
            BundleControl.getAppBundleControl());

}
