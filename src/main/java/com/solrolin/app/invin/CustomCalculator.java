/*
 * Computes one sheet row's line total by reading numeric properties from the row bean through
 * reflection and multiplying a quantity by a price, with calTotalType choosing which pair; any
 * failure is logged and gives null.
 */
package com.solrolin.app.invin;

import com.bririren.framework.SimpleCalculator;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomCalculator extends SimpleCalculator {

    private static final Log LOG = LogFactory.getLog(CustomCalculator.class);
    /**
     * Property names are resolved by PropertyUtils at run time, so renaming a getter on the row
     * class silently breaks the lookup.
     */
    private static final String PROPERTY_UOM_QTY = "uomQty";
    private static final String PROPERTY_STK_QTY = "stkQty";
    private static final String PROPERTY_NET_PRICE = "netPrice";
    private static final String PROPERTY_TRN_COST_PRICE = "trnCostPrice";

    private final String calTotalType;

    /**
     * The calTotalType value selects the formula: "netPrice" or "trnCostPrice". Any other value
     * makes every line contribute null.
     */
    public CustomCalculator(final String boundFieldName, final String suggestedDisplayName, final String calTotalType) {
        super(boundFieldName, 0, suggestedDisplayName);
        this.calTotalType = calTotalType;
    }

    @Override
    protected Number calculateLine(Object sheetRow) {

        try {
            // A netPrice total is uomQty times netPrice. For example, 3 × 2.5 = 7.5.
            if ("netPrice".equals(calTotalType)) {
                Number uomQty = (Number) PropertyUtils.getProperty(sheetRow, PROPERTY_UOM_QTY);
                Number netPrice = (Number) PropertyUtils.getProperty(sheetRow, PROPERTY_NET_PRICE);
                // A null quantity or price throws here and ends in the catch; the product is
                // computed in double, so decimal inputs may lose precision.
                return uomQty.doubleValue() *  netPrice.doubleValue();
            } else if (!"trnCostPrice".equals(calTotalType)) {
                return null;
            }
           
            // A trnCostPrice total uses stock quantity, not UOM quantity: stkQty times
            // trnCostPrice.
            Number stkQty = (Number) PropertyUtils.getProperty(sheetRow, PROPERTY_STK_QTY);
            Number trnCostPrice = (Number) PropertyUtils.getProperty(sheetRow, PROPERTY_TRN_COST_PRICE);
            return stkQty.doubleValue() *  trnCostPrice.doubleValue();

        } catch (Exception ex) {
            // Missing properties, non-Number values and null operands all end here as a logged
            // null instead of an exception.
            LOG.error("error calculating line", ex);
            return null;
        }
    }

    @Override
    public void cleanup() {
        // Only delegates; this class holds no state needing release.
        super.cleanup();
    }

   

}
