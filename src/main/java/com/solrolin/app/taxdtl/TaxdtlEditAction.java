/*
 * Lets a user edit one tax-detail record and saves only the edited columns. update takes the
 * record key from the given bean and re-reads that row through a remote query. It fills a
 * column-keyed parameter map, with amounts made absolute, the sign defaulting to '+' and a missing
 * tax type looked up in EP_TAX, and shows it in TaxdtlEditView. If the user confirms, it pushes a
 * new Taxdtl with a skip list built by reflection over the entity's @Column fields. After a
 * successful push it copies the same values onto the bean. The constructor calls postInit, which
 * reads the bundle field, so that field must be set before postInit runs.
 */
package com.solrolin.app.taxdtl;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.Taxdtl;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.persistence.Column;
import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * An update action for a single selected record, with its edit logic in update.
 */
public class TaxdtlEditAction extends SingleSelectUpdateAction {
    
    /**
     * Every early exit returns without a message, and any exception is logged and swallowed, so
     * the caller never learns whether the edit was saved. The steps are: read the key, reload the
     * row, edit, push, then mirror the values onto the bean.
     */
    public void update(Object beanCopyToUpdate) {
        try {
            // A null bean or a missing application home means there is nothing to edit, so the
            // method returns before any remote call.
            if (beanCopyToUpdate == null) {
                return;
            }
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            
            // These are declared outside the inner try so they are still in scope after it. The
            // inner catch always returns, so every one is definitely assigned when the map is
            // built.
            BigDecimal recKey;
            String description;
            String taxRef;
            String taxRef1;
            String taxRef2;
            String taxRef3;
            String taxRef4;
            String remark;
            Character cancelFlg;
            String timeStamp;
            Character taxType;
            String taxId;
            BigDecimal taxRate;
            BigDecimal currAmt;
            BigDecimal amt;
            BigDecimal srcCurrAmt;
            BigDecimal srcAmt;
            String currId;
            BigDecimal currRate;
            Character taxSign;
            String taxInvNo;
            String locId;
            String returnId;
            java.util.Date cancelDate;
            java.util.Date refDate;
            try {
                // Only the key comes from the bean. All other values come from the freshly read
                // row, so the dialog shows the stored data rather than whatever the bean holds.
                recKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
                if (recKey == null) {
                    return;
                }
                // The row is queried by its key and only the first result is used. No row, or a
                // null list, ends the edit silently.
                List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM TAXDTL WHERE REC_KEY = ?", new Object[]{recKey}, Taxdtl.class);
                if (entities == null || entities.isEmpty()) {
                    return;
                }
                Taxdtl taxdtl = (Taxdtl) entities.get(0);
                
                description = (String) PropertyUtils.getProperty(taxdtl, PROPERTY_DESCRIPTION);
                taxRef = (String) PropertyUtils.getProperty(taxdtl, PROPERTY_TAX_REF);
                taxRef1 = (String) PropertyUtils.getProperty(taxdtl, PROPERTY_TAX_REF1);
                taxRef2 = (String) PropertyUtils.getProperty(taxdtl, PROPERTY_TAX_REF2);
                taxRef3 = (String) PropertyUtils.getProperty(taxdtl, PROPERTY_TAX_REF3);
                taxRef4 = (String) PropertyUtils.getProperty(taxdtl, PROPERTY_TAX_REF4);
                remark = (String) PropertyUtils.getProperty(taxdtl, PROPERTY_REMARK);
                cancelFlg = (Character) PropertyUtils.getProperty(taxdtl, PROPERTY_CANCEL_FLG);
                timeStamp = (String) PropertyUtils.getProperty(taxdtl, PROPERTY_TIME_STAMP);
                taxType = (Character) PropertyUtils.getProperty(taxdtl, PROPERTY_TAX_TYPE);
                taxId = (String) PropertyUtils.getProperty(taxdtl, PROPERTY_TAX_ID);
                taxRate = (BigDecimal) PropertyUtils.getProperty(taxdtl, PROPERTY_TAX_RATE);
                currAmt = (BigDecimal) PropertyUtils.getProperty(taxdtl, PROPERTY_CURR_AMT);
                amt = (BigDecimal) PropertyUtils.getProperty(taxdtl, PROPERTY_AMT);
                srcCurrAmt = (BigDecimal) PropertyUtils.getProperty(taxdtl, PROPERTY_SRC_CURR_AMT);
                srcAmt = (BigDecimal) PropertyUtils.getProperty(taxdtl, PROPERTY_SRC_AMT);
                currId = (String) PropertyUtils.getProperty(taxdtl, PROPERTY_CURR_ID);
                currRate = (BigDecimal) PropertyUtils.getProperty(taxdtl, PROPERTY_CURR_RATE);
                taxSign = (Character) PropertyUtils.getProperty(taxdtl, PROPERTY_TAX_SIGN);
                taxInvNo = (String) PropertyUtils.getProperty(taxdtl, PROPERTY_TAX_INV_NO);
                locId = (String) PropertyUtils.getProperty(taxdtl, PROPERTY_LOC_ID);
                returnId = (String) PropertyUtils.getProperty(taxdtl, PROPERTY_RETURN_ID);
                // The cancelSrcDocDate property feeds the CANCEL_DATE map key. It is written back
                // through setCancelSrcDocDate and the CANCEL_SRC_DOC_DATE column.
                cancelDate = (java.util.Date) PropertyUtils.getProperty(taxdtl, PROPERTY_CANCEL_SRC_DOC_DATE);
                refDate = (java.util.Date) PropertyUtils.getProperty(taxdtl, PROPERTY_REF_DATE);
                
            } catch (Exception ex) {
                LOG.error("error getting properties", ex);
                return;
            }
            
            // The lookup runs only when the row has no tax type and a non-empty tax id. It is
            // limited to the current org. If no EP_TAX row matches, the type stays null.
            if (taxType == null && taxId != null && !taxId.equals("")) {
                EpTax epTax = EpbApplicationUtility.getSingleEntityBeanResult(EpTax.class, "SELECT * FROM EP_TAX WHERE TAX_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{taxId, applicationHome.getOrgId()}));
                taxType = epTax == null ? null : epTax.getTaxType();
            }
            
            // The keys are upper-case column names, which is the form the view receives its
            // initial values in.
            Map<String, Object> parameterMap = new HashMap<String, Object>();
            parameterMap.put("REC_KEY", recKey);
            parameterMap.put("DESCRIPTION", description);
            parameterMap.put("TAX_REF", taxRef);
            parameterMap.put("TAX_REF1", taxRef1);
            parameterMap.put("TAX_REF2", taxRef2);
            parameterMap.put("TAX_REF3", taxRef3);
            parameterMap.put("TAX_REF4", taxRef4);
            parameterMap.put("CANCEL_FLG", cancelFlg);
            parameterMap.put("REMARK", remark);
            parameterMap.put("TIME_STAMP", timeStamp);
            parameterMap.put("TAX_TYPE", taxType);
            parameterMap.put("TAX_ID", taxId);
            parameterMap.put("TAX_RATE", taxRate);
            // Amounts go to the view as absolute values, so a stored -12.50 shows as 12.50 and the
            // direction is carried only by TAX_SIGN. Whatever the view's getters return is what
            // gets saved.
            parameterMap.put("CURR_AMT", currAmt == null ? null : currAmt.abs());
            parameterMap.put("AMT", amt == null ? null : amt.abs());
            parameterMap.put("SRC_CURR_AMT", srcCurrAmt == null ? null : srcCurrAmt.abs());
            parameterMap.put("SRC_AMT", srcAmt == null ? null : srcAmt.abs());
            parameterMap.put("CURR_ID", currId);
            parameterMap.put("CURR_RATE", currRate);
            // ORG_ID comes from the application home, not from the row.
            parameterMap.put("ORG_ID", applicationHome.getOrgId());
            // A row with no sign is shown as '+'.
            parameterMap.put("TAX_SIGN", taxSign == null ? new Character('+') : taxSign);
            parameterMap.put("TAX_INV_NO", taxInvNo);
            parameterMap.put("LOC_ID", locId);
            parameterMap.put("RETURN_ID", returnId);
            parameterMap.put("CANCEL_DATE", cancelDate);
            parameterMap.put("REF_DATE", refDate);
            
            // The check on isCancelled comes after showDialog returns. A cancelled dialog ends the
            // method before anything is pushed or changed on the bean.
            TaxdtlEditView  view = new TaxdtlEditView(applicationHome, parameterMap);
            View.showDialog(view, (String) getValue(AbstractAction.NAME));
            if (view.isCancelled()) {
                return;
            }
            
            // every column not edited here is left untouched by the push
            Set<String> skippingFieldNames = getSkippingFieldNames();
            // Each removal must equal an upper-cased @Column name to take effect; a name that is
            // not a column changes nothing. TIME_STAMP and TAX_TYPE are not removed here, so they
            // stay in the skip list even though they appear in the map.
            skippingFieldNames.remove("REC_KEY");
            skippingFieldNames.remove("DESCRIPTION");
            skippingFieldNames.remove("TAX_REF");
            skippingFieldNames.remove("TAX_REF1");
            skippingFieldNames.remove("TAX_REF2");
            skippingFieldNames.remove("TAX_REF3");
            skippingFieldNames.remove("TAX_REF4");
            skippingFieldNames.remove("CANCEL_FLG");
            skippingFieldNames.remove("REMARK");
            skippingFieldNames.remove("TAX_ID");
            skippingFieldNames.remove("TAX_RATE");
            skippingFieldNames.remove("CURR_AMT");
            skippingFieldNames.remove("AMT");
            skippingFieldNames.remove("SRC_CURR_AMT");
            skippingFieldNames.remove("SRC_AMT");
            skippingFieldNames.remove("CURR_ID");
            skippingFieldNames.remove("CURR_RATE");
            skippingFieldNames.remove("TAX_SIGN");
            skippingFieldNames.remove("TAX_INV_NO");
            skippingFieldNames.remove("LOC_ID");
            skippingFieldNames.remove("RETURN_ID");
            skippingFieldNames.remove("CANCEL_SRC_DOC_DATE");
            skippingFieldNames.remove("REF_DATE");
            skippingFieldNames.remove("LASTUPDATE");
            skippingFieldNames.remove("LASTUPDATE_USER_ID");
            // The array grows by one slot per name, and each entry gets the table prefix. For
            // example, a set of {TIME_STAMP, TAX_TYPE} gives two entries, "TAXDTL.TIME_STAMP" and
            // "TAXDTL.TAX_TYPE", in the set's iteration order.
            String[] skippingArrays = new String[0];
            int i = 0;
            for (String fieldName : skippingFieldNames) {
                skippingArrays = Arrays.copyOf(skippingArrays, skippingArrays.length + 1);
                skippingArrays[skippingArrays.length - 1] = "TAXDTL." + fieldName;
                i++;
            }
            
            // The timestamp and user id are taken once so the pushed entity and the bean get
            // identical values.
            java.util.Date lastupdate = new java.util.Date();
            String lastupdateUserId = applicationHome.getUserId();
            
            // A new entity is filled rather than the one loaded earlier. Its unset properties keep
            // default values, and the skip list keeps those columns out of the push.
            Taxdtl taxdtl = new Taxdtl();
            taxdtl.setRecKey(recKey);
            taxdtl.setDescription(view.getDescription());
            taxdtl.setTaxRef(view.getTaxRef());
            taxdtl.setTaxRef1(view.getTaxRef1());
            taxdtl.setTaxRef2(view.getTaxRef2());
            taxdtl.setTaxRef3(view.getTaxRef3());
            taxdtl.setTaxRef4(view.getTaxRef4());
            taxdtl.setRemark(view.getRemark());
            taxdtl.setCancelFlg(view.getCancelFlg());
            taxdtl.setTaxId(view.getTaxId());
            taxdtl.setTaxRate(view.getTaxRate());
            taxdtl.setSrcCurrAmt(view.getSrcCurrAmt());
            taxdtl.setSrcAmt(view.getSrcAmt());
            taxdtl.setCurrAmt(view.getCurrAmt());
            taxdtl.setAmt(view.getAmt());
            taxdtl.setTaxSign(view.getTaxSign());
            taxdtl.setCurrId(view.getCurrId());
            taxdtl.setCurrRate(view.getCurrRate());
            taxdtl.setTaxInvNo(view.getTaxInvNo());
            taxdtl.setLocId(view.getLocId());
            taxdtl.setReturnId(view.getReturnId());
            taxdtl.setCancelSrcDocDate(view.getCancelDate());
            taxdtl.setRefDate(view.getRefDate());
            taxdtl.setLastupdate(lastupdate);
            taxdtl.setLastupdateUserId(lastupdateUserId);
            
            List<Object> taxdtls = new ArrayList<Object>();
            taxdtls.add(taxdtl);
            // The push sends a one-element list together with the session's charset, app code,
            // org, location and user.
            Properties properties = EPBRemoteFunctionCall.customPushEntities(applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), taxdtls, skippingArrays);
            // Success needs both a response and a positive one. On failure the method returns with
            // no message, and the bean keeps its old values.
            boolean isPushSuccess = EPBRemoteFunctionCall.isResponsive(properties) && EPBRemoteFunctionCall.isPositiveResponse(properties);
            if (!isPushSuccess) {
                return;
            }
            
            // The bean is changed only after a successful push, using the same view values that
            // were pushed. It uses the same property constants as the reads above.
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_DESCRIPTION, view.getDescription());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_TAX_REF, view.getTaxRef());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_TAX_REF1, view.getTaxRef1());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_TAX_REF2, view.getTaxRef2());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_TAX_REF3, view.getTaxRef3());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_TAX_REF4, view.getTaxRef4());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_REMARK, view.getRemark());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_CANCEL_FLG, view.getCancelFlg());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_TAX_ID, view.getTaxId());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_TAX_RATE, view.getTaxRate());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_SRC_CURR_AMT, view.getSrcCurrAmt());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_SRC_AMT, view.getSrcAmt());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_CURR_AMT, view.getCurrAmt());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_AMT, view.getAmt());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_TAX_SIGN, view.getTaxSign());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_CURR_ID, view.getCurrId());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_CURR_RATE, view.getCurrRate());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_TAX_INV_NO, view.getTaxInvNo());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_LOC_ID, view.getLocId());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_RETURN_ID, view.getReturnId());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_CANCEL_SRC_DOC_DATE, view.getCancelDate());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_REF_DATE, view.getRefDate());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_LASTUPDATE, lastupdate);
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_LASTUPDATE_USER_ID, lastupdateUserId);
            
            // The success message text comes from the bundle, and the dialog title is the action's
            // name.
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EDIT_SUCCEEDED"), (String) getValue(AbstractAction.NAME), JOptionPane.INFORMATION_MESSAGE);
            
        } catch (Exception ex) {
            // A failure while setting bean properties after the push also lands here. In that case
            // the server row is already updated while the bean may be only partly updated.
            LOG.error("error updating", ex);
        }
    }

    private Set<String> getSkippingFieldNames() {
        Set<String> skippingFieldNames = new HashSet<String>();
        Field[] entityClassFields;
        try {
            entityClassFields = Taxdtl.class.getDeclaredFields();
        } catch (SecurityException ex) {
            return skippingFieldNames;
        }
        for (Field field : entityClassFields) {
            Annotation fieldAnnotation = field.getAnnotation(Column.class);
            if (fieldAnnotation != null) {
                // Names are upper-cased so the upper-case removals in update match however the
                // annotation spells them.
                String columnName = ((Column) fieldAnnotation).name();
                skippingFieldNames.add(columnName.toUpperCase());
            }
        }
        return skippingFieldNames;
    }
    
    /**
     * Sets the inherited byPassRecordControl flag and takes the action's display name from the
     * bundle. It is called from the constructor after the super constructor has run.
     */
    private void postInit() {
        super.byPassRecordControl = true;
        putValue(AbstractAction.NAME, bundle.getString("ACTION_EDIT"));
    }

    private static final Log LOG = LogFactory.getLog(TaxdtlEditAction.class);

    /**
     * These are bean property names used by PropertyUtils on both the loaded Taxdtl and the
     * caller's bean. Each must match a getter and setter on both, or the reads return early after
     * logging and the writes fail into the outer catch.
     */
    private final static String PROPERTY_REC_KEY = "recKey";
    private final static String PROPERTY_DESCRIPTION = "description";
    private final static String PROPERTY_TAX_REF = "taxRef";
    private final static String PROPERTY_TAX_REF1 = "taxRef1";
    private final static String PROPERTY_TAX_REF2 = "taxRef2";
    private final static String PROPERTY_TAX_REF3 = "taxRef3";
    private final static String PROPERTY_TAX_REF4 = "taxRef4";
    private final static String PROPERTY_REMARK = "remark";
    private final static String PROPERTY_CANCEL_FLG = "cancelFlg";
    private final static String PROPERTY_TIME_STAMP = "timeStamp";
    private final static String PROPERTY_TAX_TYPE = "taxType";
    private final static String PROPERTY_TAX_ID = "taxId";
    private final static String PROPERTY_TAX_RATE = "taxRate";
    private final static String PROPERTY_CURR_AMT = "currAmt";
    private final static String PROPERTY_AMT = "amt";
    private final static String PROPERTY_SRC_CURR_AMT = "srcCurrAmt";
    private final static String PROPERTY_SRC_AMT = "srcAmt";
    private final static String PROPERTY_CURR_ID = "currId";
    private final static String PROPERTY_CURR_RATE = "currRate";
    private final static String PROPERTY_TAX_SIGN = "taxSign";
    private final static String PROPERTY_TAX_INV_NO = "taxInvNo";
    private final static String PROPERTY_LOC_ID = "locId";
    private final static String PROPERTY_RETURN_ID = "returnId";
    private final static String PROPERTY_CANCEL_SRC_DOC_DATE = "cancelSrcDocDate";
    private final static String PROPERTY_REF_DATE = "refDate";
    private final static String PROPERTY_LASTUPDATE = "lastupdate";
    private final static String PROPERTY_LASTUPDATE_USER_ID = "lastupdateUserId";
    
    /**
     * Instance field initializers run after the super constructor and before the rest of the
     * constructor body, so the bundle is already loaded when postInit reads ACTION_EDIT.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("taxdtl", BundleControl.getAppBundleControl());

    /**
     * Passes the view and block to the superclass, then sets the action's name and flag through
     * postInit.
     */
    public TaxdtlEditAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
    
}
