/*
 * Configures a DefaultTransferAction over TrnFromInvStoreAttr rows through its overridden setup
 * methods: preloaded search criteria (the store fixed to the location's default store), transform
 * supports, a lookup list per property and a field calculator on trnQty. Selection is handled by
 * an anonymous DefaultSelectionControl that allows every select and deselect and forwards its
 * post-update callbacks to two private methods. On select, those methods fill an empty or zero
 * trnQty from stkQty, and on deselect they reset trnQty to zero. The constructor hands the bean
 * class, a DBT class and two codes to the superclass, then postInit sets the action name and
 * installs a DefaultSecurityControl.
 */
package com.solrolin.app.rncrn;

import com.bririren.beans.TrnFromInvStoreAttr;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.SelectionControl;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DefaultSelectionControl;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class TransferFromInvStoreAttrAction extends DefaultTransferAction{
    
    /**
     * name and stkId carry only the " LIKE " keyword with no value, while storeId is fixed with
     * "=" to the default store looked up from the application's location ID; the items sit in a
     * HashSet, so they have no defined order.
     */
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        ApplicationHome ah = super.getApplicationHome();
        Set<CriteriaItem> preloadedDataCriteriaItems = new HashSet();
                
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedDataCriteriaItems.add(nameCriteriaItem);
        
        CriteriaItem stkIdCriteriaItem = new CriteriaItem("stkId", String.class);
        stkIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedDataCriteriaItems.add(stkIdCriteriaItem);
        
        CriteriaItem storeIdCriteriaItem = new CriteriaItem("storeId", String.class);
        storeIdCriteriaItem.setKeyWord("=");
        storeIdCriteriaItem.setValue(EpbCommonQueryUtility.getDefaultStoreId(ah.getLocId()));
        preloadedDataCriteriaItems.add(storeIdCriteriaItem);
        
        return preloadedDataCriteriaItems;
    }

    /**
     * Returns, in list order, brand, the eight category names, organisation, two stock attributes,
     * store and unit of measure.
     */
    @Override
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> customizeTransformSupports = new ArrayList();
        customizeTransformSupports.add(PQMarks.Stkbrand_Name());
        customizeTransformSupports.add(PQMarks.Stkcat1_Name());
        customizeTransformSupports.add(PQMarks.Stkcat2_Name());
        customizeTransformSupports.add(PQMarks.Stkcat3_Name());
        customizeTransformSupports.add(PQMarks.Stkcat4_Name());
        customizeTransformSupports.add(PQMarks.Stkcat5_Name());
        customizeTransformSupports.add(PQMarks.Stkcat6_Name());
        customizeTransformSupports.add(PQMarks.Stkcat7_Name());
        customizeTransformSupports.add(PQMarks.Stkcat8_Name());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr1_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr2_Name());
        customizeTransformSupports.add(PQMarks.Storemas_Name());
        customizeTransformSupports.add(PQMarks.Stkuom_UomIdName());
        return customizeTransformSupports;
    }

    /**
     * stkattr1 and stkattr2 map to the ...DTLALL lists while stkattr1Id and stkattr2Id map to
     * STKATTR1 and STKATTR2; stkattr3 to stkattr5 have only ...DTLALL entries.
     */
    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> customizeLOVBeans = new HashMap();
        customizeLOVBeans.put("storeId", LOVBeanMarks.STOREMAS());
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMAS());
        customizeLOVBeans.put("brandId", LOVBeanMarks.STKBRAND());
        customizeLOVBeans.put("cat1Id", LOVBeanMarks.STKCAT1());
        customizeLOVBeans.put("cat2Id", LOVBeanMarks.STKCAT2());
        customizeLOVBeans.put("cat3Id", LOVBeanMarks.STKCAT3());
        customizeLOVBeans.put("cat4Id", LOVBeanMarks.STKCAT4());
        customizeLOVBeans.put("cat5Id", LOVBeanMarks.STKCAT5());
        customizeLOVBeans.put("cat6Id", LOVBeanMarks.STKCAT6());
        customizeLOVBeans.put("cat7Id", LOVBeanMarks.STKCAT7());
        customizeLOVBeans.put("cat8Id", LOVBeanMarks.STKCAT8());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        customizeLOVBeans.put("stkattr1Id", LOVBeanMarks.STKATTR1());
        customizeLOVBeans.put("stkattr2Id", LOVBeanMarks.STKATTR2());
        customizeLOVBeans.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        customizeLOVBeans.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        customizeLOVBeans.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        customizeLOVBeans.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        return customizeLOVBeans;
    }

    /**
     * The anonymous control reaches this action's private hooks through
     * TransferFromInvStoreAttrAction.this, so the quantity rules below run after each select and
     * deselect.
     */
    @Override
    public SelectionControl setupSelectionControl() {
        return new DefaultSelectionControl() {
            @Override
            public boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
                return TransferFromInvStoreAttrAction.this.postUpdateSelectedBean(selectedBeanToPostUpdate, valueContexts);
            }
            
             @Override
            public boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
                 return TransferFromInvStoreAttrAction.this.postUpdateDeselectedBean(deselectedBeanToPostUpdate, valueContexts);
             }
            
            // No bean value is checked: every row may be selected and deselected.
            @Override
            public boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
                return true;
            }
            
            @Override
            public boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
                return true;
            }
            
            
            // The control holds no state of its own, so there is nothing to release.
            @Override
            public void cleanup() {
            }
            
        };
    }
    
    /**
     * If building the calculator throws, the error is logged and null is returned instead of a
     * list, so no calculator is registered.
     */
    @Override
    public List<Calculator> setupCalculators() {
        try {
            List<Calculator> calculators = new ArrayList();
            calculators.add(CalculatorMarks.FieldCalculator("trnQty"));
            return calculators;
        } catch (Throwable ex) {
            LOG.error("error calculting", ex);
            return null;
        }
    }
    
    /**
     * Called from the constructor after super(...) returns; by then the instance field bundle has
     * been initialised, so the name lookup can use it here.
     */
    private void postInit() {
        putValue("Name", bundle.getString("ACTION_TRANSFER_FROM_INVSTOREATTR"));
        DefaultSecurityControl sc = new DefaultSecurityControl();
        super.setTransferSecurityControl(sc);
    }
    
    /**
     * Leaves a user-entered non-zero trnQty untouched. If a property is missing or is not a
     * BigDecimal, the error is logged and false is returned.
     */
    private boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts){
        try {
            BigDecimal trnQty = (BigDecimal)PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY);
            // equals compares scale as well as value, so a trnQty of 0 is replaced by stkQty (for
            // example 12.5), whereas a trnQty of 0.00 is kept as it is.
            if(trnQty == null || trnQty.equals(BigDecimal.ZERO)){
                BigDecimal stkQty = (BigDecimal)PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_STK_QTY);
                // stkQty is copied even when it is null, so trnQty can remain null after
                // selection.
                PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY, stkQty);
            }
            return true;
        } catch (Throwable ex) {
            LOG.error("error post updating selected bean", ex);
            return false;
        }
    }
    
    /**
     * A null trnQty counts as nothing to clear: false is returned and nothing is written.
     * Otherwise the quantity becomes zero and true is returned. Errors are logged and also give
     * false.
     */
    private boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts){
        try {
            BigDecimal trnQty = (BigDecimal)PropertyUtils.getProperty(deselectedBeanToPostUpdate, PROPERTY_TRN_QTY);
            if(trnQty == null){
                return false;
            }
            PropertyUtils.setProperty(deselectedBeanToPostUpdate, PROPERTY_TRN_QTY, BigDecimal.ZERO);
            return true;
        } catch (Throwable ex) {
            LOG.error("error post updating deselected bean", ex);
            return false;
        }
    }
    
    private static final Log LOG = LogFactory.getLog(TransferFromInvStoreAttrAction.class);
    /**
     * Looked up per instance from the rncrn base name with the application's bundle control; only
     * postInit reads it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("rncrn", BundleControl.getAppBundleControl());
    /**
     * These names are passed to PropertyUtils, so they must match the bean's getter and setter
     * names.
     */
    private static final String PROPERTY_TRN_QTY = "trnQty";
    private static final String PROPERTY_STK_QTY = "stkQty";
    
    /**
     * postInit must come after super(...), because it names the action and sets the security
     * control on the state the superclass builds.
     */
    public TransferFromInvStoreAttrAction(View parentView, Properties launchProperties) {
        super(parentView, launchProperties,TrnFromInvStoreAttr.class, TrnFromInvStoreAttrDBT.class, "INVSTOREATTR","RNCRN");
        postInit();
    }
}
