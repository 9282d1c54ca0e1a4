/*
 * Transfer action over TrnFromInvStoreAttr beans loaded by TrnFromInvStoreAttrDBT. The search
 * starts with empty LIKE filters on name and stkId and a storeId filter preset to the home
 * location's default store. Lookups and name transforms are attached per field, and trnQty is kept
 * by a field calculator. Selecting a bean that has no transfer quantity copies its stkQty into
 * trnQty, and deselecting resets trnQty to zero. The constructor calls postInit, which sets the
 * action label and installs a security control.
 */
package com.solrolin.app.invtakeslipn;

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
import javax.swing.Action;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class TransferFromInvStoreAttrAction extends DefaultTransferAction {
    private static final Log LOG = LogFactory.getLog(TransferFromInvStoreAttrAction.class);
    /**
     * Field initializers run before the constructor body, so the bundle is already loaded when
     * postInit reads the label from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("invtakeslipn", BundleControl.getAppBundleControl());
    private static final String PROPERTY_TRN_QTY = "trnQty";
    private static final String PROPERTY_STK_QTY = "stkQty";
    
    public TransferFromInvStoreAttrAction(View compoundView, Properties clientConfig) {
        super(compoundView, clientConfig, TrnFromInvStoreAttr.class, TrnFromInvStoreAttrDBT.class, "INVSTOREATTR", "INVTAKESLIPN");
        postInit();
    }

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        ApplicationHome applicationHome = super.getApplicationHome();
        Set<CriteriaItem> criteriaItems = new HashSet();
        
        CriteriaItem criteriaItemName = new CriteriaItem("name", String.class);
        // No value is set here, so this LIKE filter starts empty for the user to fill.
        criteriaItemName.setKeyWord(" LIKE ");
        criteriaItems.add(criteriaItemName);
        
        CriteriaItem criteriaItemStkId = new CriteriaItem("stkId", String.class);
        criteriaItemStkId.setKeyWord(" LIKE ");
        criteriaItems.add(criteriaItemStkId);
        
        CriteriaItem criteriaItemStoreId = new CriteriaItem("storeId", String.class);
        criteriaItemStoreId.setKeyWord("=");
        // The default store is looked up for the ApplicationHome location each time the criteria
        // are set up.
        String defStoreId = EpbCommonQueryUtility.getDefaultStoreId(applicationHome.getLocId());
        criteriaItemStoreId.setValue(defStoreId);
        criteriaItems.add(criteriaItemStoreId);
        
        return criteriaItems;
    }
    
    @Override
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> tss = new ArrayList<TransformSupport>();
        tss.add(PQMarks.Storemas_Name());
        tss.add(PQMarks.Stkuom_UomIdName());
        tss.add(PQMarks.Stkbrand_Name());
        tss.add(PQMarks.Stkcat1_Name());
        tss.add(PQMarks.Stkcat2_Name());
        tss.add(PQMarks.Stkcat3_Name());
        tss.add(PQMarks.Stkcat4_Name());
        tss.add(PQMarks.Stkcat5_Name());
        tss.add(PQMarks.Stkcat6_Name());
        tss.add(PQMarks.Stkcat7_Name());
        tss.add(PQMarks.Stkcat8_Name());
        tss.add(PQMarks.StkmasAttr1_Name());
        tss.add(PQMarks.StkmasAttr2_Name());
        tss.add(PQMarks.Stkattr3Dtl_Name());
        tss.add(PQMarks.Stkattr4Dtl_Name());
        tss.add(PQMarks.Stkattr5Dtl_Name());
        tss.add(PQMarks.EpOrg_Name());
        return tss;
    }
    
    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> lovBeanMap = new HashMap<String, LOVBean>();
        lovBeanMap.put("storeId", LOVBeanMarks.STOREMAS());
        lovBeanMap.put("stkId", LOVBeanMarks.STKMAS());
        lovBeanMap.put("brandId", LOVBeanMarks.STKBRAND());
        lovBeanMap.put("cat1Id", LOVBeanMarks.STKCAT1());
        lovBeanMap.put("cat2Id", LOVBeanMarks.STKCAT2());
        lovBeanMap.put("cat3Id", LOVBeanMarks.STKCAT3());
        lovBeanMap.put("cat4Id", LOVBeanMarks.STKCAT4());
        lovBeanMap.put("cat5Id", LOVBeanMarks.STKCAT5());
        lovBeanMap.put("cat6Id", LOVBeanMarks.STKCAT6());
        lovBeanMap.put("cat7Id", LOVBeanMarks.STKCAT7());
        lovBeanMap.put("cat8Id", LOVBeanMarks.STKCAT8());
        lovBeanMap.put("uomId", LOVBeanMarks.STKUOM());
        lovBeanMap.put("stkattr1Id", LOVBeanMarks.STKATTR1());
        lovBeanMap.put("stkattr2Id", LOVBeanMarks.STKATTR2());
        // The stkattr1Id and stkattr2Id keys use the attribute master lookups. The plain stkattr1
        // to stkattr5 keys use the full detail lists.
        lovBeanMap.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        lovBeanMap.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        lovBeanMap.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        lovBeanMap.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        lovBeanMap.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        return lovBeanMap;
    }

    @Override
    public SelectionControl setupSelectionControl() {
        // The anonymous control sends both post-update hooks to this action's private methods. It
        // permits every select and deselect.
        return new DefaultSelectionControl() {
            @Override
            public boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] inputValues) {
                return TransferFromInvStoreAttrAction.this.postUpdateSelectedBean(selectedBeanToPostUpdate, inputValues);
            }

            @Override
            public boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] inputValues) {
                return TransferFromInvStoreAttrAction.this.postUpdateDeselectedBean(deselectedBeanToPostUpdate, inputValues);
            }

            @Override
            public boolean isSelectAllowed(Object bean, ValueContext[] inputValues) {
                return true;
            }

            @Override
            public boolean isDeselectAllowed(Object bean, ValueContext[] inputValues) {
                return true;
            }

            @Override
            public void cleanup() {
            }
        };
    }
    
   @Override
    public List<Calculator> setupCalculators() {
        try {
            List<Calculator> calculators = new ArrayList();
            calculators.add(CalculatorMarks.FieldCalculator(PROPERTY_TRN_QTY));
            return calculators;
        } catch (Throwable throwable) {
            LOG.error("error calculting", throwable);
        }
        return null;
    }
    
    private void postInit() {
        this.putValue(Action.NAME, this.bundle.getString("ACTION_TRANSFER_FROM_INVSTOREATTR"));
        final DefaultSecurityControl defaultSecurityControl = new DefaultSecurityControl();
        // Unlike the stock master transfer, this security control is installed with no registered
        // privileges.
        super.setTransferSecurityControl(defaultSecurityControl);
    }

    private boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] inputValues) {
        try {
            BigDecimal trnQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY);
            // BigDecimal.equals compares scale as well as value. A trnQty of 0.00 is therefore not
            // equal to ZERO and is kept, and stkQty is not copied into it.
            if (trnQty == null || trnQty.equals(BigDecimal.ZERO)) {
                // If stkQty is null, trnQty is set to null.
                BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_STK_QTY);
                PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY, stkQty);
            }
            return true;
        } catch (Throwable throwable) {
            LOG.error("error post updating selected bean", throwable);
        }
        // Reached when reading, casting or writing a property throws, such as a bean that lacks
        // trnQty or stkQty.
        return false;
    }
    
    private boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] inputValues) {
        try {
            BigDecimal trnQty = (BigDecimal) PropertyUtils.getProperty(deselectedBeanToPostUpdate, PROPERTY_TRN_QTY);
            // A null trnQty returns false with the bean unchanged. Any non-null value, including
            // zero, is overwritten with ZERO.
            if (trnQty == null) {
                return false;
            }
            PropertyUtils.setProperty(deselectedBeanToPostUpdate, PROPERTY_TRN_QTY, BigDecimal.ZERO);
            return true;
        } catch (Throwable throwable) {
            LOG.error("error post updating deselected bean", throwable);
        }
        return false;
    }
}
