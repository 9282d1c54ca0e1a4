/*
 * Configures a transfer action that picks TrnFromInvqty rows for one destination line and caps the
 * total quantity taken at that line's stkQty. The search starts with criteria fixed to the
 * destination line's stkId and storeId. Selection events pass through an anonymous
 * DefaultSelectionControl to private methods that share one running total, totalTrnQty. A select
 * is checked against that total, then it fills the bean's trnQty and adds it to the total. A
 * deselect subtracts the bean's trnQty again, and cleanup resets the total to zero for the next
 * selection session.
 */
package com.solrolin.app.jobn;

import com.bririren.beans.TrnFromInvqty;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.SelectionControl;
import com.bririren.framework.TransferAction;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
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

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class TransferFromInvqtyBatchAction extends DefaultTransferAction {

    /**
     * Builds the initial search criteria: woDocId and remark as LIKE fields with no value, plus
     * stkId and storeId as equality filters preset from the destination line. Any failure while
     * reading the destination line returns null, not a partial set.
     */
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();

        { //// woDocId
            CriteriaItem criteriaItem = new CriteriaItem("woDocId", String.class);
            criteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(criteriaItem);
        }
        { //// remark
            CriteriaItem criteriaItem = new CriteriaItem("remark", String.class);
            criteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(criteriaItem);
        }        
        try {
            // The destination line comes from the action's context value "destinationLineBean",
            // the same key the calculators and selection checks use.
            final Object destinationLineBean = getContextValue("destinationLineBean");
            {
                String stkId = BeanUtils.getProperty(destinationLineBean, PROPERTY_STK_ID);
                CriteriaItem stkIdCriteriaItem = new CriteriaItem(PROPERTY_STK_ID, String.class);
                stkIdCriteriaItem.setKeyWord("=");
                stkIdCriteriaItem.setValue(stkId);
                preloadedCriteriaItems.add(stkIdCriteriaItem);
            }
            {
                String storeId = BeanUtils.getProperty(destinationLineBean, PROPERTY_STORE_ID);
                CriteriaItem storeIdCriteriaItem = new CriteriaItem(PROPERTY_STORE_ID, String.class);
                storeIdCriteriaItem.setKeyWord("=");
                storeIdCriteriaItem.setValue(storeId);
                preloadedCriteriaItems.add(storeIdCriteriaItem);
            }
            return preloadedCriteriaItems;
        } catch (Throwable throwable) {
            LOG.error("error setting up", throwable);
            return null;
        }
    }

    /**
     * Registers the lookups used to show readable names for the status flag and the listed code
     * fields of the result rows.
     */
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> customizeTransformSupports = new ArrayList<>();
        customizeTransformSupports.add(SystemConstantMarks._StatusFlg());
        customizeTransformSupports.add(PQMarks.Assortment_Name());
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
        customizeTransformSupports.add(PQMarks.Qtyarea_Name());
        customizeTransformSupports.add(PQMarks.Projmas_Name());
        customizeTransformSupports.add(PQMarks.Epappcharset_SrcCodeName());
        customizeTransformSupports.add(PQMarks.Storemas_Name());
        customizeTransformSupports.add(PQMarks.Storemas_ToStoreName());
        customizeTransformSupports.add(PQMarks.Stkuom_UomName());
        customizeTransformSupports.add(PQMarks.Stkuom_UomIdName());
        customizeTransformSupports.add(PQMarks.Supplier_Name());
        return customizeTransformSupports;
    }

    /**
     * Maps each bean property name to the list of values offered for it. storeId and tostoreId
     * share STOREMAS, and uom and uomId share STKUOM.
     */
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> customizeLOVBeans = new HashMap<>();

        {
            customizeLOVBeans.put("storeId", LOVBeanMarks.STOREMAS());
        }
        {
            customizeLOVBeans.put("tostoreId", LOVBeanMarks.STOREMAS());
        }
        {
            customizeLOVBeans.put("stkId", LOVBeanMarks.STKMAS());
        }
        {
            customizeLOVBeans.put("assortmentId", LOVBeanMarks.ASSORTMENT());
        }
        {
            customizeLOVBeans.put("brandId", LOVBeanMarks.STKBRAND());
        }
        {
            customizeLOVBeans.put("cat1Id", LOVBeanMarks.STKCAT1());
        }
        {
            customizeLOVBeans.put("cat2Id", LOVBeanMarks.STKCAT2());
        }
        {
            customizeLOVBeans.put("cat3Id", LOVBeanMarks.STKCAT3());
        }
        {
            customizeLOVBeans.put("cat4Id", LOVBeanMarks.STKCAT4());
        }
        {
            customizeLOVBeans.put("cat5Id", LOVBeanMarks.STKCAT5());
        }
        {
            customizeLOVBeans.put("cat6Id", LOVBeanMarks.STKCAT6());
        }
        {
            customizeLOVBeans.put("cat7Id", LOVBeanMarks.STKCAT7());
        }
        {
            customizeLOVBeans.put("cat8Id", LOVBeanMarks.STKCAT8());
        }
        {
            customizeLOVBeans.put("qtyareaId", LOVBeanMarks.QTYAREA());
        }
        {
            customizeLOVBeans.put("uom", LOVBeanMarks.STKUOM());
        }
        {
            customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        }
        {
            customizeLOVBeans.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        }
        {
            customizeLOVBeans.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        }
        {
            customizeLOVBeans.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        }
        {
            customizeLOVBeans.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        }
        {
            customizeLOVBeans.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        }
        {
            customizeLOVBeans.put("suppId", LOVBeanMarks.SUPPLIER());
        }
        {
            customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        }
        {
            customizeLOVBeans.put("projId", LOVBeanMarks.PROJMAS());
        }
        return customizeLOVBeans;
    }

    protected boolean allowAutoQuery() {
        return true;
    }

    /**
     * A row counts as enabled only if its stkId is non-null and not blank after trimming. A
     * reflection failure is logged and also gives false.
     */
    public boolean furtherCheckEnabled(Object bean) {
        final String PROPERTY_STK_ID = "stkId";
        try {
            String stkId = BeanUtils.getProperty(bean, PROPERTY_STK_ID);
            if (stkId == null || stkId.trim().length() == 0) {
                return false;
            } else {
                return true;
            }
        } catch (Throwable throwable) {
            LOG.error("error checking", throwable);
            return false;
        }
    }

    /**
     * The anonymous control forwards every check and post-update to this action's private methods,
     * so they all read and write the same totalTrnQty.
     */
    public SelectionControl setupSelectionControl() {
        return new DefaultSelectionControl() {

            @Override
            public boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
                return TransferFromInvqtyBatchAction.this.postUpdateSelectedBean(selectedBeanToPostUpdate, valueContexts);
            }

            @Override
            public boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
                return TransferFromInvqtyBatchAction.this.postUpdateDeselectedBean(deselectedBeanToPostUpdate, valueContexts);
            }

            @Override
            public boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
                return TransferFromInvqtyBatchAction.this.isSelectAllowed(bean, valueContexts);
            }

            @Override
            public boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
                return TransferFromInvqtyBatchAction.this.isDeselectAllowed(bean, valueContexts);
            }

            @Override
            public void cleanup() {
                // Resetting the total here keeps quantities from an earlier selection session from
                // blocking the next one.
                totalTrnQty = BigDecimal.ZERO;
            }
        };
    }

    /**
     * Captures the destination line's stkQty once, at setup, and builds three calculators from it.
     * Any failure is logged and returns null instead of a list.
     */
    public List<Calculator> setupCalculators() {
        final String CALCULATOR_TOTAL_STK_QTY = "CALCULATOR_TOTAL_STK_QTY";
        final String CALCULATOR_BAL_QTY = "CALCULATOR_BAL_QTY";
        
        try {
            final Object destinationBean = getContextValue("destinationLineBean");
            final BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(destinationBean, "stkQty");

            List<Calculator> calculators = new ArrayList<>();

            // Shows stkQty as a fixed total under the property name totalStkQty, labelled by the
            // CALCULATOR_TOTAL_STK_QTY bundle text.
            calculators.add(CalculatorMarks.FixedValueCalculator(stkQty, "totalStkQty", "stkQty", bundle.getString(CALCULATOR_TOTAL_STK_QTY)));
            calculators.add(CalculatorMarks.FieldCalculator(PROPERTY_TRN_QTY));
            // Balance calculator under diffQty, built from stkQty and a trnQty field calculator.
            // For example, stkQty 10 with trnQty values 4 and 3 gives a balance of 3.
            calculators.add(CalculatorMarks.BalanceCalculator(stkQty, "diffQty", PROPERTY_TRN_QTY,
                    bundle.getString(CALCULATOR_BAL_QTY),
                    CalculatorMarks.FieldCalculator(PROPERTY_TRN_QTY)));

            return calculators;
        } catch (Throwable throwable) {
            LOG.error("error calculting", throwable);
            return null;
        }

    }

    protected boolean replaceTopBlock() {
        return false;
        
    }    
    
    private static final Log LOG = LogFactory.getLog(TransferFromInvqtyBatchAction.class);
    
    /**
     * An instance field, so it is initialised after the super constructor returns and before
     * postInit runs in this class's constructor.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("jobn", BundleControl.getAppBundleControl());
    
    /**
     * Sets the displayed action name from the bundle and installs a DefaultSecurityControl for
     * transfers. It has to run after the superclass constructor.
     */
    private void postInit() {
        putValue(AbstractAction.NAME, bundle.getString("ACTION_TRANSFER_FROM_BATCH"));
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        super.setTransferSecurityControl(securityControl);
        
    }
    
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_STORE_ID = "storeId";
    private static final String PROPERTY_STK_QTY = "stkQty";
    private static final String PROPERTY_OPEN_QTY = "openQty";
    private static final String PROPERTY_TRN_QTY = "trnQty";
    
    /**
     * Sum of trnQty assigned to the currently selected beans. It grows on each successful select
     * and shrinks on each deselect.
     */
    private BigDecimal totalTrnQty = BigDecimal.ZERO;
    
    /**
     * Fills the selected bean's trnQty so that the sum across selections never passes the
     * destination line's stkQty, then adds the assigned amount to the running total. It returns
     * false when there is no destination line or it has no stkQty.
     */
    private boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            final Object destinationLineBean = ValueContextUtility.findValueIn(valueContexts,"destinationLineBean",TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
            final BigDecimal parentStkQty = (BigDecimal) PropertyUtils.getProperty(destinationLineBean, PROPERTY_STK_QTY);
            if (destinationLineBean != null && parentStkQty != null) {
                // Quantity still free for this line. For example, stkQty 10 with 6 already
                // assigned leaves 4.
                BigDecimal availableQuantity = parentStkQty.subtract(totalTrnQty);
                BigDecimal trnQty = (BigDecimal)PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY);
                BigDecimal assigningQuanitty;
                // compareTo on BigDecimal ignores scale, so a trnQty of 0.00 is also caught here
                // and defaults to the open quantity.
                if (trnQty == null || trnQty.compareTo(BigDecimal.ZERO) == 0) {
                    // no quantity entered yet: take the open quantity, capped by what is still available
                    final BigDecimal openQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_OPEN_QTY);
                    if (openQty == null) {
                        assigningQuanitty = BigDecimal.ZERO;
                    } else {
                        // Takes the smaller of openQty and the free amount. With openQty 7 and 4
                        // free, 4 is assigned and the total reaches 10.
                        assigningQuanitty = openQty.compareTo(availableQuantity) <= 0 ? openQty: availableQuantity;
                    }
                } else {
                    // An entered quantity is capped the same way. An entry of 5 with 4 free is cut
                    // to 4.
                    assigningQuanitty = trnQty.compareTo(availableQuantity) <= 0 ? trnQty: availableQuantity;
                }
                // The capped value is written back to the bean, so the amount later subtracted on
                // deselect matches what was added to the total here.
                PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY, assigningQuanitty);
                totalTrnQty = totalTrnQty.add(assigningQuanitty);
                return true;
            } else {
                return false;
            }
        } catch (Throwable throwable) {
            LOG.error("error post updating selected bean", throwable);
            return false;
        }
    }

    /**
     * Gives the bean's trnQty back to the running total and resets the bean's trnQty to zero. A
     * null trnQty returns false and leaves the total unchanged.
     */
    private boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            BigDecimal trnQty = (BigDecimal) PropertyUtils.getProperty(deselectedBeanToPostUpdate, PROPERTY_TRN_QTY);
            if (trnQty == null) {
                return false;
            } else {
                totalTrnQty = totalTrnQty.subtract(trnQty);
                PropertyUtils.setProperty(deselectedBeanToPostUpdate, PROPERTY_TRN_QTY, BigDecimal.ZERO);
                return true;
            }
        } catch (Throwable throwable) {
            LOG.error("error post updating deselected bean", throwable);
            return false;
        }
    }

    /**
     * Selection is allowed only while stkQty is strictly greater than the amount already assigned.
     * Once the total equals stkQty (10 of 10), the MESSAGE_QTY_OVER dialog is shown and the select
     * is refused. A missing destination line, or any exception, also refuses it.
     */
    private boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
        try {
            final Object destinationLineBean = ValueContextUtility.findValueIn(valueContexts,"destinationLineBean",TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
            if (destinationLineBean == null) {
                return false;
            } else {
                final BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(destinationLineBean, PROPERTY_STK_QTY);
                if (stkQty.compareTo(totalTrnQty)>0) {
                    return true;
                } else {
                    JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_QTY_OVER"), (String)getValue(AbstractAction.NAME), JOptionPane.INFORMATION_MESSAGE);
                    return false;
                }
            }
        } catch (Throwable throwable) {
            LOG.error("error checking select allowed", throwable);
            return false;
        }
    }

    /**
     * Deselection is never blocked. postUpdateDeselectedBean does the bookkeeping.
     */
    private boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
        return true;
    }

    /**
     * Binds the action to TrnFromInvqty rows and TrnFromInvqtyBatchDBT, with "BATCH" and "JOBN"
     * passed to the superclass, then runs postInit.
     */
    public TransferFromInvqtyBatchAction(View compoundView, Block block, Properties clientConfig) {
        super(compoundView, block, clientConfig, TrnFromInvqty.class, TrnFromInvqtyBatchDBT.class, "BATCH", "JOBN");
        postInit();
    }
    
}
