/*
 * Configures a batch transfer that fills a destination line's stock quantity from inventory
 * quantity records, letting the user pick source rows by stock id. The selection control built
 * here forwards its select and deselect hooks to private methods that share the running total
 * totalTrnQty. Selecting a row writes a transfer quantity capped by what the destination still
 * needs, deselecting returns it, and cleanup resets the total. Calculators show the destination
 * quantity, the sum of assigned trnQty and the balance between them. The constructor passes the
 * bean and table classes to the parent first, then postInit sets the display name and security
 * control.
 */
package com.solrolin.app.sampletn;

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

import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Batch transfer action from inventory quantity records.
 */
class TransferFromInvqtyBatchAction extends DefaultTransferAction {
    private static final Log LOG = LogFactory.getLog(TransferFromInvqtyBatchAction.class);
    /**
     * Supplies the action name, the calculator labels and the over-quantity message text.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("sampletn", BundleControl.getAppBundleControl());
    /**
     * Bean property names read and written through BeanUtils and PropertyUtils; the source beans
     * must expose stkId, openQty and trnQty, and the destination line must expose stkQty.
     */
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_STK_QTY = "stkQty";
    private static final String PROPERTY_OPEN_QTY = "openQty";
    private static final String PROPERTY_TRN_QTY = "trnQty";
    // running total of quantity assigned to selected beans
    private BigDecimal totalTrnQty = BigDecimal.ZERO;

    /**
     * Offers stkId as the only preloaded query criterion, compared with the LIKE keyword.
     */
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        CriteriaItem stkIdCriteriaItem = new CriteriaItem(PROPERTY_STK_ID, String.class);
        stkIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(stkIdCriteriaItem);
        return preloadedCriteriaItems;
    }

    /**
     * Returns an empty list, so no custom transforms are added.
     */
    @Override
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        return customizeTransformSupports;
    }

    /**
     * Maps field names to the lookup list beans used when the user picks values for those fields.
     */
    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> customizeLOVBeans = new HashMap<>();
        customizeLOVBeans.put(PROPERTY_STK_ID, LOVBeanMarks.STKMAS());
        customizeLOVBeans.put("storeId", LOVBeanMarks.STOREMAS());
        customizeLOVBeans.put("projId", LOVBeanMarks.PROJMAS());
        customizeLOVBeans.put("suppId", LOVBeanMarks.SUPPLIER());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        return customizeLOVBeans;
    }

    /**
     * A row is enabled only if the parent check passes and its stkId is non-blank; any exception
     * while reading the property logs and disables the row.
     */
    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            if (!super.furtherCheckEnabled(bean)) {
                return false;
            }
            String stkId = BeanUtils.getProperty(bean, PROPERTY_STK_ID);
            if (stkId == null || stkId.trim().length() == 0) {
                return false;
            }
        } catch (Throwable throwable) {
            LOG.error("error checking", throwable);
            return false;
        }
        return true;
    }

    @Override
    public SelectionControl setupSelectionControl() {
        // Each hook delegates to a private method of the enclosing action so that all of them read
        // and update the same totalTrnQty; cleanup sets it back to zero so a later selection
        // session does not inherit the old total.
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
                totalTrnQty = BigDecimal.ZERO;
            }
        };
    }

    /**
     * Reads the destination line's stkQty once and builds three calculators: the fixed total, the
     * running sum of trnQty, and the balance of stkQty minus that sum. On any failure it logs and
     * returns null instead of a list.
     */
    @Override
    public List<Calculator> setupCalculators() {
        try {
            Object destinationBean = getContextValue("destinationLineBean");
            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_STK_QTY);
            List<Calculator> calculators = new ArrayList<>();
            calculators.add(CalculatorMarks.FixedValueCalculator(stkQty, "totalStkQty", PROPERTY_STK_QTY, bundle.getString("CALCULATOR_TOTAL_STK_QTY")));
            calculators.add(CalculatorMarks.FieldCalculator(PROPERTY_TRN_QTY));
            calculators.add(CalculatorMarks.BalanceCalculator(stkQty, "diffQty", PROPERTY_TRN_QTY, bundle.getString("CALCULATOR_BAL_QTY"), CalculatorMarks.FieldCalculator(PROPERTY_TRN_QTY)));
            return calculators;
        } catch (Throwable throwable) {
            LOG.error("error calculting", throwable);
            return null;
        }
    }

    /**
     * Called from the constructor after the parent constructor has run.
     */
    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_TRANSFER_FROM_BATCH"));
        // set security control
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        super.setTransferSecurityControl(securityControl);
    }

    /**
     * Assigns a transfer quantity to the newly selected bean. For example, with a destination
     * stkQty of 100 and 70 already assigned, 30 is available; a bean with trnQty 0 and openQty 50
     * gets 30, and the total becomes 100. Returns false when the destination line or its stkQty is
     * missing or any step throws.
     */
    private boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            Object destinationLineBean = ValueContextUtility.findValueIn(valueContexts, "destinationLineBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
            BigDecimal parentStkQty = (BigDecimal) PropertyUtils.getProperty(destinationLineBean, PROPERTY_STK_QTY);
            if (destinationLineBean == null || parentStkQty == null) {
                return false;
            }
            //available quantity
            BigDecimal availableQuantity = parentStkQty.subtract(totalTrnQty);
            BigDecimal assigningQuanitty;
            //decide quantity to assign
            BigDecimal trnQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY);
            // A missing or zero trnQty falls back to the bean's openQty, and a null openQty
            // assigns zero; a non-zero preset trnQty is kept but capped at the available quantity.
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
            //assign quantity
            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY, assigningQuanitty);
            // Adds exactly what was written to the bean, so postUpdateDeselectedBean can subtract
            // the same value and keep the total in step.
            totalTrnQty = totalTrnQty.add(assigningQuanitty);
        } catch (Throwable throwable) {
            LOG.error("error post updating selected bean", throwable);
            return false;
        }
        return true;
    }

    /**
     * Returns the bean's trnQty to the pool and resets it to zero; a null trnQty returns false and
     * leaves the total unchanged.
     */
    private boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            BigDecimal trnQty = (BigDecimal) PropertyUtils.getProperty(deselectedBeanToPostUpdate, PROPERTY_TRN_QTY);
            if (trnQty == null) {
                return false;
            }
            totalTrnQty = totalTrnQty.subtract(trnQty);
            PropertyUtils.setProperty(deselectedBeanToPostUpdate, PROPERTY_TRN_QTY, BigDecimal.ZERO);
        } catch (Throwable throwable) {
            LOG.error("error post updating deselected bean", throwable);
            return false;
        }
        return true;
    }

    /**
     * Selection is allowed only while stkQty is strictly greater than the assigned total. With
     * stkQty 100 and total 100, it shows an information dialog titled with the action name and
     * refuses.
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
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_QTY_OVER"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                return false;
            }
        } catch (Throwable throwable) {
            // After logging, control falls through to the final return, so an exception refuses
            // the selection.
            LOG.error("error checking select allowed", throwable);
        }
        return false;
    }

    /**
     * Deselection is never blocked, since it only gives quantity back.
     */
    private boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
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

    /**
     * The parent receives the source bean class, the table class and the two identifier strings
     * before postInit runs.
     */
    public TransferFromInvqtyBatchAction(View compoundView, Block block, Properties clientConfig) {
        super(compoundView, block, clientConfig, TrnFromInvqty.class, TrnFromInvqtyBatchDBT.class, "BATCH", "SAMPLETN");
        postInit();
    }
}
