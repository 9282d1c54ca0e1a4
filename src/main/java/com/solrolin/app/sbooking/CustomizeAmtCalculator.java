/*
 * Computes a row amount as stock quantity times net price, reading both from the row bean by
 * property name. A row with a missing quantity or price, or one whose properties cannot be read or
 * cast, yields null instead of an amount.
 */
package com.solrolin.app.sbooking;

import com.bririren.framework.SimpleCalculator;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeAmtCalculator extends SimpleCalculator {

    private static final Log LOG = LogFactory.getLog(CustomizeAmtCalculator.class);
    private static final String PROPERTY_STK_QTY = "stkQty";
    private static final String PROPERTY_NET_PRICE = "netPrice";

    public CustomizeAmtCalculator(String suggestedDisplayName) {
        super(PROPERTY_STK_QTY, 0, suggestedDisplayName);
    }

    /**
     * For example, stkQty 3 and netPrice 2.5 give a Double of 7.5. Both values become doubles
     * before the multiply, so a BigDecimal price loses exactness beyond double precision.
     */
    protected Number calculateLine(Object row) {
        try {
            Number quantity = (Number) PropertyUtils.getProperty(row, PROPERTY_STK_QTY);

            if (quantity == null) {
                return null;
            }
            Number price = (Number) PropertyUtils.getProperty(row, PROPERTY_NET_PRICE);
            return (quantity == null || price == null) ? null : (Double) (quantity.doubleValue() * price.doubleValue());
        } catch (Exception ex) {
            LOG.error("error calculating", ex);
            return null;
        }
    }

    protected String[] getInvolvedFiledNames() {
        return new String[]{PROPERTY_STK_QTY, PROPERTY_NET_PRICE};
    }

    protected String[] getInvolvedNumberFiledNames() {
        return new String[]{PROPERTY_STK_QTY, PROPERTY_NET_PRICE};
    }
}
