package com.solrolin.app.storedtl;

import com.bririren.framework.SimpleCalculator;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Totals the standard value of the rows: each row counts its standard unit cost times its stock
 * quantity (a null of either counts as 0).
 */
class CustomCalculator extends SimpleCalculator {

    private static final Log LOG = LogFactory.getLog(CustomCalculator.class);
    private static final String PROPERTY_STK_QTY = "stkQty";
    private static final String PROPERTY_STD_COST = "stdCost";

    public CustomCalculator(String boundFieldName, String suggestedDisplayName) {
        super(boundFieldName, 0, suggestedDisplayName);
    }

    @Override
    protected Number calculateLine(Object bean) {
        try {
            Number stkQty = (Number) PropertyUtils.getProperty(bean, PROPERTY_STK_QTY);
            Number stdCost = (Number) PropertyUtils.getProperty(bean, PROPERTY_STD_COST);
            return (stkQty == null || stdCost == null) ? 0 : stkQty.doubleValue() * stdCost.doubleValue();
        } catch (Throwable throwable) {
            LOG.error("error calculating", throwable);
            return null;
        }
    }
}
