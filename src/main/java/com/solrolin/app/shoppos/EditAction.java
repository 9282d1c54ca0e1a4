/*
 * Edits the selected row. update reads key, document and editable fields from the row bean, shows
 * them in an EditView dialog and, on confirmation, pushes a new Posmas entity through
 * EPBRemoteFunctionCall.customPushEntities. The push carries a skip list that
 * getSkippingFieldNames builds from the entity's @Column annotations, minus the columns this edit
 * sets. The bean receives the dialog values and the shared timestamp only after a positive answer,
 * followed by a success message; no earlier exit writes to the bean.
 */
package com.solrolin.app.shoppos;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.Posmas;
import com.bririren.rfc.EPBRemoteFunctionCall;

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

public class EditAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(EditAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_DOC_DATE = "docDate";
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_REF_DOC_DATE = "refDocDate";
    private static final String PROPERTY_REF_DOC_ID = "refDocId";
    private static final String PROPERTY_MAS_NO = "masNo";
    private static final String PROPERTY_POS_NO = "posNo";
    private static final String PROPERTY_REF_NO = "refNo";
    private static final String PROPERTY_REMARK = "remark";
    private static final String PROPERTY_EINV_TYPE = "einvType";
    private static final String PROPERTY_EINV_CODE1 = "einvCode1";
    private static final String PROPERTY_EINV_CODE2 = "einvCode2";
    private static final String PROPERTY_EINV_CODE3 = "einvCode3";
    private static final String PROPERTY_LASTUPDATE = "lastupdate";
    private static final String PROPERTY_LASTUPDATE_USER_ID = "lastupdateUserId";
    /**
     * Supplies the action name and the success message; a missing key makes getString throw
     * MissingResourceException.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("shoppos", BundleControl.getAppBundleControl());

    public EditAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }

    @Override
    public void update(Object beanCopyToUpdate) {
        try {
            // A null selection or a missing application home ends the action silently, before any
            // dialog appears.
            if (beanCopyToUpdate == null) {
                return;
            }
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            BigInteger recKey;
            Date docDate;
            String docId;
            Date refDocDate;
            String refDocId;
            String posNo;
            BigDecimal masNo;
            String refNo;
            String remark;
            String einvType;
            String einvCode1;
            String einvCode2;
            String einvCode3;
            // All properties are read up front; a bean lacking one of them or holding another type
            // is logged here and aborts before the dialog.
            try {
                recKey = (BigInteger) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
                docDate = (Date) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_DOC_DATE);
                docId = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_DOC_ID);
                refDocDate = (Date) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REF_DOC_DATE);
                refDocId = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REF_DOC_ID);
                posNo = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_POS_NO);
                masNo = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_MAS_NO);
                refNo = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REF_NO);
                remark = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REMARK);
                einvType = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_EINV_TYPE);
                einvCode1 = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_EINV_CODE1);
                einvCode2 = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_EINV_CODE2);
                einvCode3 = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_EINV_CODE3);
            } catch (Exception ex) {
                LOG.error("error getting properties", ex);
                return;
            }

            // Seeds the dialog with current values under column-style keys; posNo, masNo, refDocId
            // and refDocDate reach the dialog but are never copied into the pushed entity or back
            // into the bean.
            Map<String, Object> parameterMap = new HashMap<>();
            parameterMap.put("DOC_DATE", docDate);
            parameterMap.put("DOC_ID", docId);
            parameterMap.put("REF_DOC_ID", refDocId);
            parameterMap.put("REF_DOC_DATE", refDocDate);
            parameterMap.put("MAS_NO", masNo);
            parameterMap.put("POS_NO", posNo);
            parameterMap.put("REF_NO", refNo);
            parameterMap.put("REMARK", remark);
            parameterMap.put("EINV_TYPE", einvType);
            parameterMap.put("EINV_CODE1", einvCode1);
            parameterMap.put("EINV_CODE2", einvCode2);
            parameterMap.put("EINV_CODE3", einvCode3);
            EditView view = new EditView(applicationHome, parameterMap);
            View.showDialog(view, (String) getValue(Action.NAME));
            // Cancelling ends the action with no push and no change to the bean.
            if (view.isCancelled()) {
                return;
            }

            // every column except the edited ones is skipped when pushing
            Set<String> skippingFieldNames = getSkippingFieldNames();
            // The removed names are exactly the columns whose setters are called on the entity
            // below; a column added to that list must also be removed here, or it stays skipped.
            skippingFieldNames.remove("REC_KEY");
            skippingFieldNames.remove("DOC_ID");
            skippingFieldNames.remove("DOC_DATE");
            skippingFieldNames.remove("REMARK");
            skippingFieldNames.remove("REF_NO");
            skippingFieldNames.remove("EINV_TYPE");
            skippingFieldNames.remove("EINV_CODE1");
            skippingFieldNames.remove("EINV_CODE2");
            skippingFieldNames.remove("EINV_CODE3");
            skippingFieldNames.remove("LASTUPDATE");
            skippingFieldNames.remove("LASTUPDATE_USER_ID");
            // Grows the array by one per remaining name and prefixes each with POSMAS.; a column
            // annotated pos_no, upper-cased to POS_NO and not removed above, would be sent as
            // POSMAS.POS_NO. HashSet iteration leaves the array order unspecified.
            String[] skippingArrays = new String[0];
            int i = 0;
            for (String fieldName : skippingFieldNames) {
                skippingArrays = Arrays.copyOf(skippingArrays, skippingArrays.length + 1);
                skippingArrays[skippingArrays.length - 1] = "POSMAS." + fieldName;
                i++;
            }

            // A fresh entity is built rather than copied from the bean, so only the fields set
            // here carry values; recKey is converted from the bean's BigInteger, and a null recKey
            // throws into the outer catch.
            Posmas posmas = new Posmas();
            posmas.setRecKey(new BigDecimal(recKey));
            posmas.setDocId(docId);
            posmas.setDocDate(docDate);
            posmas.setRefNo(view.getRefNo());
            posmas.setRemark(view.getRemark());
            posmas.setEinvType(view.getEinvType());
            posmas.setEinvCode1(view.getEinvCode1());
            posmas.setEinvCode2(view.getEinvCode2());
            posmas.setEinvCode3(view.getEinvCode3());
            // The same Date instance goes to the entity and later to the bean, so both record one
            // timestamp.
            Date lastupdate = new Date();
            posmas.setLastupdate(lastupdate);
            posmas.setLastupdateUserId(applicationHome.getUserId());
            List<Object> posmases = new ArrayList<>();
            posmases.add(posmas);
            Properties properties = EPBRemoteFunctionCall.customPushEntities(
                    applicationHome.getCharset(),
                    applicationHome.getAppCode(),
                    applicationHome.getOrgId(),
                    applicationHome.getLocId(),
                    applicationHome.getUserId(),
                    posmases,
                    skippingArrays);
            // Both a reply and a positive answer are required; otherwise the bean stays unchanged
            // and isResponsive or isPositiveResponse has already shown the reason.
            boolean isPushSuccess = EPBRemoteFunctionCall.isResponsive(properties) && EPBRemoteFunctionCall.isPositiveResponse(properties);
            if (!isPushSuccess) {
                return;
            }

            // Written back only after a successful push. A failing setProperty is logged by the
            // outer catch, and the properties set before it keep their new values.
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_REF_NO, view.getRefNo());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_REMARK, view.getRemark());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_EINV_TYPE, view.getEinvType());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_EINV_CODE1, view.getEinvCode1());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_EINV_CODE2, view.getEinvCode2());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_EINV_CODE3, view.getEinvCode3());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_LASTUPDATE, lastupdate);
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_LASTUPDATE_USER_ID, applicationHome.getUserId());
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EDIT_SUCCEEDED"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
        } catch (Exception ex) {
            LOG.error("error updating", ex);
        }
    }

    private Set<String> getSkippingFieldNames() {
        Set<String> skippingFieldNames = new HashSet<>();
        Field[] entityClassFields;
        try {
            entityClassFields = Posmas.class.getDeclaredFields();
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

    private void postInit() {
        // Sets the inherited byPassRecordControl flag and the localized action name; update reuses
        // that name as the title of the dialog and the success message.
        super.byPassRecordControl = true;
        putValue(Action.NAME, bundle.getString("ACTION_EDIT"));
    }
}
