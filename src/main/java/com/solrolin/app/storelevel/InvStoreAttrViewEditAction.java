/*
 * Edits one selected store-attribute row. It reads the row's fields by bean property name and
 * refuses rows whose orgId differs from the current organisation. It then shows an
 * InvStoreAttrView dialog prefilled with those fields. Unless the dialog is cancelled, it pushes
 * an InvStoreAttr entity carrying only the key and the edited values through a remote call. That
 * call is given a list of column names to leave unwritten. A message is shown only when the push
 * gets a positive response.
 */
package com.solrolin.app.storelevel;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.InvStoreAttr;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.BigInteger;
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
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class InvStoreAttrViewEditAction extends SingleSelectAction {

    @Override
    public void act(final Object bean) {
        // nothing to edit without a selected record
        if (bean == null) {
            return;
        }
        
        // Without an application home there is no organisation, user or charset to check against
        // or push with, so the action does nothing.
        ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        
        // to get the properties from the record being edited
        BigInteger recKey;
        String orgId;
        String storeId;
        String stkId;
        String stkattr1;
        String stkattr2;
        String stkattr3;
        String stkattr4;
        String stkattr5;
        Character updateFlg;
        String position;
        BigDecimal minStkLevel;
        BigDecimal maxStkLevel;
        BigDecimal reorderLevel;
        BigDecimal minOrderQty;
        BigDecimal minTrigerQty;
        // The casts sit inside the try, so a missing property and a value of an unexpected type
        // both end the same way: logged and the edit abandoned.
        try {
            recKey = (BigInteger) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            orgId = (String) PropertyUtils.getProperty(bean, PROPERTY_ORG_ID);
            storeId = (String) PropertyUtils.getProperty(bean, PROPERTY_STORE_ID);
            stkId = (String) PropertyUtils.getProperty(bean, PROPERTY_STK_ID);
            stkattr1 = (String) PropertyUtils.getProperty(bean, PROPERTY_STKATTR1);
            stkattr2 = (String) PropertyUtils.getProperty(bean, PROPERTY_STKATTR2);
            stkattr3 = (String) PropertyUtils.getProperty(bean, PROPERTY_STKATTR3);
            stkattr4 = (String) PropertyUtils.getProperty(bean, PROPERTY_STKATTR4);
            stkattr5 = (String) PropertyUtils.getProperty(bean, PROPERTY_STKATTR5);
            updateFlg = (Character) PropertyUtils.getProperty(bean, PROPERTY_UPDATE_FLG);
            position = (String) PropertyUtils.getProperty(bean, PROPERTY_POSITION);
            minStkLevel = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_MIN_STK_LEVEL);
            maxStkLevel = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_MAX_STK_LEVEL);
            reorderLevel = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REORDER_LEVEL);
            minOrderQty = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_MIN_ORDER_QTY);
            minTrigerQty = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_MIN_TRIGER_QTY);
        } catch (final Exception ex) {
            LOG.error("error getting properties", ex);
            return;
        }
        
        // equals is called on the record's orgId, so a row that reaches this check must have a
        // non-null orgId.
        if (!orgId.equals(applicationHome.getOrgId())) {
            JOptionPane.showMessageDialog(
                    null,
                    bundle.getString("MESSAGE_NO_PRIVILEGE_EDIT"),
                    (String) getValue(NAME),
                    JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        // Keys are upper-case column names. ORG_ID is taken from the application home, which
        // equals the record's orgId after the check above.
        Map<String, Object> properties = new HashMap<>();
        properties.put("REC_KEY", recKey);
        properties.put("STORE_ID", storeId);
        properties.put("STK_ID", stkId);
        properties.put("STKATTR1", stkattr1);
        properties.put("STKATTR2", stkattr2);
        properties.put("STKATTR3", stkattr3);
        properties.put("STKATTR4", stkattr4);
        properties.put("STKATTR5", stkattr5);
        properties.put("UPDATE_FLG", updateFlg);
        properties.put("POSITION", position);
        properties.put("MIN_STK_LEVEL", minStkLevel);
        properties.put("MAX_STK_LEVEL", maxStkLevel);
        properties.put("REORDER_LEVEL", reorderLevel);
        properties.put("MIN_ORDER_QTY", minOrderQty);
        properties.put("MIN_TRIGER_QTY", minTrigerQty);
        properties.put("ORG_ID", applicationHome.getOrgId());
        
        InvStoreAttrView vw = new InvStoreAttrView(properties);
        View.showDialog(vw, (String) getValue(NAME));
        // The cancelled flag and the edited getters are read once showDialog returns. A cancel
        // ends the action before anything is pushed.
        if (vw.isCancelled()) {
            return;
        }
        
        // every mapped column is skipped on push except the editable ones
        Set<String> skippingFields = getSkippingFieldNames();
        // getSkippingFieldNames yields upper-cased @Column names, so these removals must use
        // upper-case column names. Removing a name that is not present has no effect. For example,
        // with columns REC_KEY, STORE_ID and MIN_STK_LEVEL, only STORE_ID is left to skip.
        skippingFields.remove("REC_KEY");
        skippingFields.remove("UPDATE_FLG");
        skippingFields.remove("POSITION");
        
        skippingFields.remove("MIN_STK_LEVEL");
        skippingFields.remove("MAX_STK_LEVEL");
        skippingFields.remove("REORDER_LEVEL");
        skippingFields.remove("MIN_ORDER_QTY");
        skippingFields.remove("MIN_TRIGER_QTY");

        int counter = 0;
        String[] skippingPrefixedFields = new String[0];
        // The array grows by one slot per name, so STORE_ID becomes INV_STORE_ATTR.STORE_ID. The
        // order follows HashSet iteration and is not fixed.
        for (String skippingField : skippingFields) {
            skippingPrefixedFields = Arrays.copyOf(skippingPrefixedFields, skippingPrefixedFields.length + 1);
            skippingPrefixedFields[skippingPrefixedFields.length - 1] = "INV_STORE_ATTR." + skippingField;
            counter++;
        }
        
        InvStoreAttr invStoreAttr = new InvStoreAttr();
        // The record key arrives from the bean as a BigInteger and is converted because the entity
        // setter takes a BigDecimal.
        invStoreAttr.setRecKey(new BigDecimal(recKey));
        // Only the key and the dialog's values are set. The entity's other fields keep their
        // defaults, and their columns are the ones named in skippingPrefixedFields.
        invStoreAttr.setUpdateFlg(vw.getUpdateFlg());
        invStoreAttr.setMinStkLevel(vw.getMinStkLevel());
        invStoreAttr.setMaxStkLevel(vw.getMaxStkLevel());
        invStoreAttr.setReorderLevel(vw.getReorderLevel());
        invStoreAttr.setMinOrderQty(vw.getMinOrderQty());
        invStoreAttr.setMinTrigerQty(vw.getMinTrigerQty());
        invStoreAttr.setPosition(vw.getPosition());
        
        List<Object> entityList = new ArrayList<>();
        entityList.add(invStoreAttr);
        
        // A single-entity list is pushed along with the session's charset, app code, organisation,
        // location and user.
        Properties rfcResult = EPBRemoteFunctionCall.customPushEntities(
                applicationHome.getCharset(),
                applicationHome.getAppCode(),
                applicationHome.getOrgId(),
                applicationHome.getLocId(),
                applicationHome.getUserId(),
                entityList,
                skippingPrefixedFields);
        
        // The push counts as successful only if the call both got a response and that response was
        // positive. Otherwise the action returns without any message.
        boolean isPushSuccess = EPBRemoteFunctionCall.isResponsive(rfcResult) && EPBRemoteFunctionCall.isPositiveResponse(rfcResult);
        if (!isPushSuccess) {
            return;
        }
        JOptionPane.showMessageDialog(
            null,
            bundle.getString("MESSAGE_EDIT_SUCCEEDED"),
            (String) getValue(NAME),
            JOptionPane.INFORMATION_MESSAGE);
    }
    
    private Set<String> getSkippingFieldNames() {
        Set<String> skippingFieldNames = new HashSet<>();
        
        Field[] entityClassFields;
        try {
            entityClassFields = InvStoreAttr.class.getDeclaredFields();
        } catch (final SecurityException ex) {
            return skippingFieldNames;
        }
        
        for (Field entityClassField : entityClassFields) {
            Annotation columnAnnotation = entityClassField.getAnnotation(Column.class);
            if (columnAnnotation == null) {
                continue;
            }
            
            String columnName = ((Column) columnAnnotation).name();
            skippingFieldNames.add(columnName.toUpperCase());
        }
        
        return skippingFieldNames;
    }
    
    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_EDIT"));
    }
    
    private static final Log LOG = LogFactory.getLog(InvStoreAttrViewEditAction.class);
    /**
     * These are bean property names read through PropertyUtils. They must match the getters on the
     * selected row's class.
     */
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_STORE_ID = "storeId";
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_STKATTR1 = "stkattr1";
    private static final String PROPERTY_STKATTR2 = "stkattr2";
    private static final String PROPERTY_STKATTR3 = "stkattr3";
    private static final String PROPERTY_STKATTR4 = "stkattr4";
    private static final String PROPERTY_STKATTR5 = "stkattr5";
    private static final String PROPERTY_UPDATE_FLG = "updateFlg";
    private static final String PROPERTY_POSITION = "position";
    private static final String PROPERTY_MIN_STK_LEVEL = "minStkLevel";
    private static final String PROPERTY_MAX_STK_LEVEL = "maxStkLevel";
    private static final String PROPERTY_REORDER_LEVEL = "reorderLevel";
    private static final String PROPERTY_MIN_ORDER_QTY = "minOrderQty";
    private static final String PROPERTY_MIN_TRIGER_QTY = "minTrigerQty";
    
    private final ResourceBundle bundle = ResourceBundle.getBundle("storelevel", BundleControl.getAppBundleControl());

    public InvStoreAttrViewEditAction(final View compoundView, final Block block) {
        super(compoundView, block);
        // postInit can use bundle because instance field initialisers have already run once super
        // returns.
        postInit();
    }
}
