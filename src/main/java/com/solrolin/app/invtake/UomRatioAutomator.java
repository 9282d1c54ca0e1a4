/*
 * Derives a bean's actStkQty from its actUomQty and uomRatio. It declares actUomQty as its source
 * field and actStkQty as its only target, and action reads the inputs reflectively, delegates the
 * arithmetic to Calculator and writes the result back.
 */
package com.solrolin.app.invtake;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class UomRatioAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(UomRatioAutomator.class);
    private final String stkIdFieldName = "stkId";
    protected final String uomRatioFieldName = "uomRatio";
    protected final String actStkQtyFieldName = "actStkQty";
    protected final String actUomQtyFieldName = "actUomQty";

    @Override
    public String getSourceFieldName() {
        return actUomQtyFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        String[] s = {actStkQtyFieldName};
        return s;
    }

    /**
     * The field names are constants, so there is no per-run state to set up here or to release in
     * cleanup.
     */
    @Override
    public void initialize(ValueContext[] vca) {
    }

    @Override
    public void action(Object baseBean, ValueContext[] vca) {
        try {
            BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(baseBean, uomRatioFieldName);
            BigDecimal actUomQty = (BigDecimal) PropertyUtils.getProperty(baseBean, actUomQtyFieldName); //BigDecimal
            String stkId = (String) PropertyUtils.getProperty(baseBean, stkIdFieldName);
            // If either input is null, actStkQty is left as it was rather than cleared.
            if (actUomQty != null && uomRatio != null) {
                // stkId is passed on even when null.
                BigDecimal actStkQty = Calculator.getStkQty(actUomQty, uomRatio, stkId);
                PropertyUtils.setProperty(baseBean, actStkQtyFieldName, actStkQty);
            }
        } catch (Exception e) {
            // A missing property or a value of the wrong type is only logged, leaving actStkQty
            // unchanged.
            LOG.error("error in action", e);
        }
    }

    @Override
    public void cleanup() {
    }
}
