/*
 * Configures a batch transfer in which the user picks TrnFromInvqty rows until their transfer
 * quantities add up to the stkQty of a destination line. Setup methods supply the search criteria,
 * the code-to-name transforms, the value lists and the running-total calculators. The anonymous
 * selection control passes select and deselect events to this class's private methods, which share
 * the running total totalTrnQty. Selecting a row adds its capped trnQty to the total, deselecting
 * subtracts it and zeroes the row, and cleanup resets the total to zero. isSelectAllowed refuses
 * further picks once the total reaches the destination quantity.
 */
package com.solrolin.app.samplein;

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

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class TransferFromInvqtyBatchAction extends DefaultTransferAction {

    /**
     * Builds three String criteria, woDocId, remark and stkId, each set to use the LIKE keyword
     * rather than an exact match. A new set is returned on every call.
     */
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem woDocIdCriteriaItem = new CriteriaItem("woDocId", String.class);
        woDocIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(woDocIdCriteriaItem);
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        CriteriaItem stkIdCriteriaItem = new CriteriaItem("stkId", String.class);
        stkIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(stkIdCriteriaItem);        
        return preloadedCriteriaItems;
    }

    /**
     * Returns a new list on each call, built from the shared SystemConstantMarks and PQMarks
     * factories.
     */
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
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
        customizeTransformSupports.add(PQMarks.Storemas_Name());
        customizeTransformSupports.add(PQMarks.Storemas_ToStoreName());
        customizeTransformSupports.add(PQMarks.Stkuom_UomName());
        customizeTransformSupports.add(PQMarks.Stkuom_UomIdName());
        customizeTransformSupports.add(PQMarks.Supplier_Name());
        return customizeTransformSupports;
    }

    /**
     * Keys are bean property names. storeId and tostoreId share the STOREMAS list, and uom and
     * uomId share STKUOM, so two fields can draw from one list.
     */
    public Map<String,LOVBean> setupLOVBeans() {
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        customizeLOVBeans.put("storeId", LOVBeanMarks.STOREMAS());
        customizeLOVBeans.put("tostoreId", LOVBeanMarks.STOREMAS());
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMAS());
        customizeLOVBeans.put("assortmentId", LOVBeanMarks.ASSORTMENT());
        customizeLOVBeans.put("brandId", LOVBeanMarks.STKBRAND());
        customizeLOVBeans.put("cat1Id", LOVBeanMarks.STKCAT1());
        customizeLOVBeans.put("cat2Id", LOVBeanMarks.STKCAT2());
        customizeLOVBeans.put("cat3Id", LOVBeanMarks.STKCAT3());
        customizeLOVBeans.put("cat4Id", LOVBeanMarks.STKCAT4());
        customizeLOVBeans.put("cat5Id", LOVBeanMarks.STKCAT5());
        customizeLOVBeans.put("cat6Id", LOVBeanMarks.STKCAT6());
        customizeLOVBeans.put("cat7Id", LOVBeanMarks.STKCAT7());
        customizeLOVBeans.put("cat8Id", LOVBeanMarks.STKCAT8());
        customizeLOVBeans.put("projId", LOVBeanMarks.PROJMAS());
        customizeLOVBeans.put("qtyareaId", LOVBeanMarks.QTYAREA());
        customizeLOVBeans.put("uom", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        customizeLOVBeans.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        customizeLOVBeans.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        customizeLOVBeans.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        customizeLOVBeans.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        customizeLOVBeans.put("suppId", LOVBeanMarks.SUPPLIER());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());        
        return customizeLOVBeans;
    }    
    
    @Override
    public boolean furtherCheckEnabled(Object bean) {
        // A row is enabled only if the base check passes and stkId is non-null and not all
        // whitespace. Any exception, such as a bean with no stkId property, is logged and the row
        // is treated as disabled.
        try {
            if (!super.furtherCheckEnabled(bean)) {
                return false;
            }
            String stkId = BeanUtils.getProperty(bean, PROPERTY_STK_ID);
            if (stkId == null || stkId.trim().length() == 0) {
                return false;
            }
            return true;
        } catch (Throwable t) {
            LOG.error("error checking", t);
            return false;
        }
    }
    
    public SelectionControl setupSelectionControl() {
        // The callbacks forward to this class's private methods so that they can read and update
        // totalTrnQty, which lives on the action and not on the control.
        return new DefaultSelectionControl() {
            public boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
                return TransferFromInvqtyBatchAction.this.postUpdateSelectedBean(selectedBeanToPostUpdate, valueContexts);
            }
            
            public boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
                return TransferFromInvqtyBatchAction.this.postUpdateDeselectedBean(deselectedBeanToPostUpdate, valueContexts);
            }
            
            public boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
                return TransferFromInvqtyBatchAction.this.isSelectAllowed(bean, valueContexts);
            }
            
            public boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
                return TransferFromInvqtyBatchAction.this.isDeselectAllowed(bean, valueContexts);
            }
            
            public void cleanup() {
                // Resets the running total so the next selection session starts from zero and not
                // from the quantities picked before.
                totalTrnQty = BigDecimal.ZERO;
            }
        };
    }
    
    public List<Calculator> setupCalculators() {
        try {
            // The destination stkQty is read once, when setup runs, and passed as a fixed value to
            // the total and balance calculators. If reading it fails, the error is logged and null
            // is returned instead of a list.
            Object destinationBean = getContextValue("destinationLineBean");
            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_STK_QTY);
            List<Calculator> calculators = new ArrayList<Calculator>();
            calculators.add(CalculatorMarks.FixedValueCalculator(stkQty, "totalStkQty", PROPERTY_STK_QTY, bundle.getString("CALCULATOR_TOTAL_STK_QTY")));
            calculators.add(CalculatorMarks.FieldCalculator(PROPERTY_TRN_QTY));
            // The balance calculator gets its own FieldCalculator on trnQty as its last argument,
            // separate from the one added on the line above.
            calculators.add(CalculatorMarks.BalanceCalculator(stkQty, "diffQty", PROPERTY_TRN_QTY, bundle.getString("CALCULATOR_BAL_QTY"), CalculatorMarks.FieldCalculator(PROPERTY_TRN_QTY)));
            return calculators;
        } catch (Throwable t) {
            LOG.error("error calculting", t);
            return null;
        }
    }
    
    private void postInit() {
        // Runs from the constructor after super returns. By then field initializers such as bundle
        // have run, so the bundle lookup here has a value to read from.
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_BATCH"));
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        super.setTransferSecurityControl(securityControl);
    }
    
    /**
     * Gives a newly selected row its trnQty and adds that amount to totalTrnQty, which is what
     * keeps each later selection within the remaining quantity.
     */
    private boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            Object destinationLineBean = ValueContextUtility.findValueIn(valueContexts, "destinationLineBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
            BigDecimal parentStkQty = (BigDecimal) PropertyUtils.getProperty(destinationLineBean, PROPERTY_STK_QTY);
            if (destinationLineBean == null || parentStkQty == null) {
                return false;
            }
            
            // assign the given or open quantity, capped by what is still left on the destination line
            BigDecimal availableQuantity = parentStkQty.subtract(totalTrnQty);            
            BigDecimal trnQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY);
            BigDecimal assigningQuanitty;
            // A null or zero trnQty falls back to the row's open quantity. A trnQty the user
            // already entered is kept, but capped in the same way.
            if (trnQty == null || trnQty.compareTo(BigDecimal.ZERO) == 0) {
                BigDecimal openQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_OPEN_QTY);
                if (openQty == null) {
                    assigningQuanitty = BigDecimal.ZERO;
                } else {
                    assigningQuanitty = openQty.compareTo(availableQuantity) <= 0 ? openQty : availableQuantity;
                }
            } else {
                assigningQuanitty = trnQty.compareTo(availableQuantity) <= 0 ? trnQty : availableQuantity;
            }
            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY, assigningQuanitty);
            // Updating the total right after writing the row lowers availableQuantity for the next
            // selected row and feeds the check in isSelectAllowed.
            totalTrnQty = totalTrnQty.add(assigningQuanitty);

            return true;
        } catch (Throwable t) {
            LOG.error("error post updating selected bean", t);
            return false;
        }
    }
    
    /**
     * Undoes a selection by taking the row's trnQty off the total and then zeroing the row. The
     * value has to be read before it is cleared. A null trnQty returns false and leaves the total
     * unchanged.
     */
    private boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            BigDecimal trnQty = (BigDecimal) PropertyUtils.getProperty(deselectedBeanToPostUpdate, PROPERTY_TRN_QTY);
            if (trnQty == null) {
                return false;
            }
            totalTrnQty = totalTrnQty.subtract(trnQty);
            PropertyUtils.setProperty(deselectedBeanToPostUpdate, PROPERTY_TRN_QTY, BigDecimal.ZERO);
            return true;
        } catch (Throwable t) {
            LOG.error("error post updating deselected bean", t);
            return false;
        }
    }
    
    /**
     * Selection is allowed only while the destination stkQty is strictly greater than the running
     * total. Example: stkQty 10 with total 10 shows the MESSAGE_QTY_OVER dialog and refuses. Any
     * exception, including a null stkQty, is logged and refuses too.
     */
    private boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
        try {
            Object destinationLineBean = ValueContextUtility.findValueIn(valueContexts, "destinationLineBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
            if (destinationLineBean == null) {
                return false;
            }
            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(destinationLineBean, PROPERTY_STK_QTY);    
            if (stkQty.compareTo(totalTrnQty) > 0) {
                return true;
            } else {
                // A null parent component lets Swing place the dialog on a default frame. The
                // dialog title reuses the action's NAME set in postInit.
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_QTY_OVER"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return false;
            }
        } catch (Throwable t) {
            LOG.error("error checking select allowed", t);
            return false;
        }
    }
    
    private boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
        // Deselection is never blocked, so the user can always release quantity back to the
        // running total.
        return true;
    }
    
    @Override
    protected boolean allowAutoQuery() {
        return true;
    }    
    
    @Override
    protected boolean replaceTopBlock() {
        return false;
    }
    
    private static final Log LOG = LogFactory.getLog(TransferFromInvqtyBatchAction.class);
    /**
     * The bundle is loaded for each instance from the samplein base name through the application's
     * bundle control. The code reads the action label, the calculator captions and the
     * over-quantity message from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("samplein", BundleControl.getAppBundleControl());
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_STK_QTY = "stkQty";
    private static final String PROPERTY_OPEN_QTY = "openQty";
    private static final String PROPERTY_TRN_QTY = "trnQty";
    /**
     * Holds the sum of trnQty over the rows currently selected, as kept by the select and deselect
     * callbacks and set back to zero by cleanup.
     */
    private BigDecimal totalTrnQty = BigDecimal.ZERO;
    
    public TransferFromInvqtyBatchAction(View compoundView, Block block, Properties clientConfig) {
        // Gives the base class the row bean type TrnFromInvqty, the TrnFromInvqtyBatchDBT class
        // and two fixed codes, then finishes setup in postInit.
        super(compoundView, block, clientConfig, TrnFromInvqty.class, TrnFromInvqtyBatchDBT.class, "BATCH", "SAMPLEIN");
        postInit();
    }
}
