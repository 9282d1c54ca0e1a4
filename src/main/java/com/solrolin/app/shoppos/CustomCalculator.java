/*
 * Supplies one number per row bean for a summary column whose kind is fixed by the calTotalType
 * string given at construction. calculateLine reads transType and transFlg from the bean through
 * PropertyUtils. It then picks a branch by comparing calTotalType with the property-name
 * constants. Each branch reads one numeric property, adds two of them, or returns a constant, and
 * returns null when the row's transaction code falls outside that branch's accepted set. Beans
 * without a transType, unrecognised calTotalType values and any reflection or cast failure all
 * yield null.
 */
package com.solrolin.app.shoppos;

import com.bririren.framework.SimpleCalculator;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomCalculator extends SimpleCalculator {

    private static final Log LOG = LogFactory.getLog(CustomCalculator.class);
    /**
     * Property names read from each row bean; many double as calTotalType selectors, so a
     * calTotalType equal to one of them usually picks the branch reading that same property.
     */
    private static final String PROPERTY_TOTAL_NET = "totalNet";
    private static final String PROPERTY_TOTAL_TAX = "totalTax";
    private static final String PROPERTY_LINE_COUNT = "lineCount";
    private static final String PROPERTY_RECEIPT = "receipt";
    private static final String PROPERTY_TOTAL_QTY = "totalQty";
    private static final String PROPERTY_TOTAL_PTS = "totalPts";
    private static final String PROPERTY_ROUND_AMT = "roundAmt";
    private static final String PROPERTY_TOTAL_SALES = "totalSales";
    private static final String PROPERTY_TOTAL_SALES_EX_TAX = "totalSalesExTax";
    private static final String PROPERTY_TOTAL_SALES_TAX = "totalSalesTax";
    private static final String PROPERTY_TOTAL_RETURN_TAX = "totalReturnTax";
    private static final String PROPERTY_TOTAL_NET_TAX = "totalNetTax";
    private static final String PROPERTY_TOTAL_RETURN = "totalReturn";
    private static final String PROPERTY_TOTAL_RETURN_EX_TAX = "totalReturnExTax";
    private static final String PROPERTY_NET_SALES = "netSales";
    private static final String PROPERTY_NET_SALES_EX_TAX = "netSalesExTax";
    private static final String PROPERTY_RECEIVABLE = "receivable";
    private static final String PROPERTY_TOTAL_DEPOSIT = "totalDeposit";
    private static final String PROPERTY_TOTAL_REFUND = "totalRefund";
    private static final String PROPERTY_TOTAL_PREPAY_QTY = "totalPrepayQty";
    private static final String PROPERTY_TOTAL_PREPAY_AMOUNT = "totalPrepayAmout";
    private static final String PROPERTY_TRANS_FLG = "transFlg";
    private static final String PROPERTY_TRANS_TYPE = "transType";
    /**
     * Transaction codes compared against transType and transFlg; Character.equals matches by char
     * value, so these need not be the same instances the beans hold.
     */
    private static final Character CHARACTER_A = new Character('A');
    private static final Character CHARACTER_E = new Character('E');
    private static final Character CHARACTER_H = new Character('H');
    private static final Character CHARACTER_G = new Character('G');
    private static final Character CHARACTER_I = new Character('I');
    private static final Character CHARACTER_J = new Character('J');
    private static final Character CHARACTER_K = new Character('K');
    private static final Character CHARACTER_N = new Character('N');
    /**
     * Compared with equals against the constants, so a null or unrecognised value matches no
     * branch and calculateLine returns null for every row.
     */
    private final String calTotalType;

    public CustomCalculator(String boundFieldName, String suggestedDisplayName, String calTotalType) {
        super(boundFieldName, 0, suggestedDisplayName);
        this.calTotalType = calTotalType;
    }

    @Override
    protected Number calculateLine(Object bean) {
        try {
            // transFlg is read for every row but only consulted when transType is G; a G row with
            // no transFlg makes the equals call throw, and the catch below turns that into null.
            Character transType = (Character) PropertyUtils.getProperty(bean, PROPERTY_TRANS_TYPE);
            Character transFlg = (Character) PropertyUtils.getProperty(bean, PROPERTY_TRANS_FLG);
            // Checked before the selector, so even the receipt count of 1 is withheld from rows
            // that have no transType.
            if (transType == null) {
                return null;
            }
            if (PROPERTY_RECEIPT.equals(calTotalType)) {
                // Receipt mode counts rows: each bean with a transType contributes the constant 1
                // whatever its code.
                return 1;
            } else if (PROPERTY_LINE_COUNT.equals(calTotalType)) {
                return (Number) PropertyUtils.getProperty(bean, PROPERTY_LINE_COUNT);
            } else if (PROPERTY_TOTAL_QTY.equals(calTotalType)) {
                // Only E, A and H rows yield a quantity here; E rows are forced non-positive, e.g.
                // totalQty 3 returns the Double -3.0 while -2 is returned as stored.
                if (transType.equals(CHARACTER_E)) {
                    Number totalQty = (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_QTY);
                    // The sign test uses doubleValue, so a fraction such as 0.5 is also negated.
                    if (totalQty.doubleValue() > 0) {
                        return totalQty.doubleValue() * -1d;
                    } else {
                        return totalQty;
                    }
                } else if (transType.equals(CHARACTER_A) || transType.equals(CHARACTER_H)) {
                    return (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_QTY);
                } else {
                    return null;
                }
            } else if (PROPERTY_RECEIVABLE.equals(calTotalType)) {
                return (Number) PropertyUtils.getProperty(bean, PROPERTY_RECEIVABLE);
            } else if (PROPERTY_TOTAL_SALES.equals(calTotalType)) {
                // Sales set: A or H, or G paired with transFlg I. The sum goes through
                // doubleValue, so totalNet 100.00 and totalTax 5.00 give the Double 105.0 rather
                // than a BigDecimal.
                if (transType.equals(CHARACTER_A) || transType.equals(CHARACTER_H) || (transType.equals(CHARACTER_G) && transFlg.equals(CHARACTER_I))) {
                    Number totalNet = (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_NET);
                    Number totalTax = (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_TAX);
                    return totalNet.doubleValue() + totalTax.doubleValue();
                } else {
                    return null;
                }
            } else if (PROPERTY_TOTAL_SALES_EX_TAX.equals(calTotalType)) {
                if (transType.equals(CHARACTER_A) || transType.equals(CHARACTER_H) || (transType.equals(CHARACTER_G) && transFlg.equals(CHARACTER_I))) {
                    return (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_NET);
                } else {
                    return null;
                }
            } else if (PROPERTY_TOTAL_SALES_TAX.equals(calTotalType)) {
                if (transType.equals(CHARACTER_A) || transType.equals(CHARACTER_H) || (transType.equals(CHARACTER_G) && transFlg.equals(CHARACTER_I))) {
                    return (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_TAX);
                } else {
                    return null;
                }
            } else if (PROPERTY_TOTAL_RETURN_TAX.equals(calTotalType)) {
                // Return-tax set is E or J, which shares no code with the sales set.
                if (transType.equals(CHARACTER_E) || transType.equals(CHARACTER_J)) {
                    return (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_TAX);
                } else {
                    return null;
                }
            } else if (PROPERTY_TOTAL_NET_TAX.equals(calTotalType)) {
                // Both branches read the same totalTax, so the result is the stored tax of any row
                // in the sales set or the E/J set, with no sign change.
                if (transType.equals(CHARACTER_A) || transType.equals(CHARACTER_H) || (transType.equals(CHARACTER_G) && transFlg.equals(CHARACTER_I))) {
                    return (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_TAX);
                } else if (transType.equals(CHARACTER_E) || transType.equals(CHARACTER_J)) {
                    return (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_TAX);
                } else {
                    return null;
                }
            } else if (PROPERTY_TOTAL_RETURN.equals(calTotalType)) {
                // Only E rows count here, unlike the return-tax case, which also admits J.
                if (transType.equals(CHARACTER_E)) {
                    Number totalNet = (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_NET);
                    Number totalTax = (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_TAX);
                    return totalNet.doubleValue() + totalTax.doubleValue();
                } else {
                    return null;
                }
            } else if (PROPERTY_TOTAL_RETURN_EX_TAX.equals(calTotalType)) {
                if (transType.equals(CHARACTER_E)) {
                    return (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_NET);
                } else {
                    return null;
                }
            } else if (PROPERTY_NET_SALES.equals(calTotalType)) {
                // Net sales is the sales set plus E; E amounts are added as stored, so any netting
                // depends on the sign totalNet and totalTax already carry.
                if (transType.equals(CHARACTER_A) || transType.equals(CHARACTER_H) || (transType.equals(CHARACTER_G) && transFlg.equals(CHARACTER_I)) || transType.equals(CHARACTER_E)) {
                    Number totalNet = (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_NET);
                    Number totalTax = (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_TAX);
                    return totalNet.doubleValue() + totalTax.doubleValue();
                } else {
                    return null;
                }
            } else if (PROPERTY_NET_SALES_EX_TAX.equals(calTotalType)) {
                if (transType.equals(CHARACTER_A) || transType.equals(CHARACTER_H) || (transType.equals(CHARACTER_G) && transFlg.equals(CHARACTER_I)) || transType.equals(CHARACTER_E)) {
                    Number totalNet = (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_NET);
                    // Unlike the ex-tax sales branch, which returns the stored Number, this one
                    // converts to a Double via doubleValue.
                    return totalNet.doubleValue();
                } else {
                    return null;
                }
            } else if (PROPERTY_TOTAL_DEPOSIT.equals(calTotalType)) {
                // Deposit set: J, or G with transFlg N or K.
                if (transType.equals(CHARACTER_J) || (transType.equals(CHARACTER_G) && transFlg.equals(CHARACTER_N)) || (transType.equals(CHARACTER_G) && transFlg.equals(CHARACTER_K))) {
                    return (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_DEPOSIT);
                } else {
                    return null;
                }
            } else if (PROPERTY_TOTAL_REFUND.equals(calTotalType)) {
                // Refund reads totalDeposit but only for J rows, so its rows are a subset of those
                // the deposit total sees.
                if (transType.equals(CHARACTER_J)) {
                    return (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_DEPOSIT);
                } else {
                    return null;
                }
            } else if (PROPERTY_TOTAL_PREPAY_QTY.equals(calTotalType)) {
                // Prepay quantity and amount accept A, E and H rows alike, with no sign change for
                // E.
                if (transType.equals(CHARACTER_A) || transType.equals(CHARACTER_E) || transType.equals(CHARACTER_H)) {
                    return (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_PREPAY_QTY);
                } else {
                    return null;
                }
            } else if (PROPERTY_TOTAL_PREPAY_AMOUNT.equals(calTotalType)) {
                if (transType.equals(CHARACTER_A) || transType.equals(CHARACTER_E) || transType.equals(CHARACTER_H)) {
                    return (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_PREPAY_AMOUNT);
                } else {
                    return null;
                }
            } else if (PROPERTY_TOTAL_PTS.equals(calTotalType)) {
                // Points and rounding amount, like receivable and line count, are taken from every
                // row that has a transType.
                return (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_PTS);
            } else if (PROPERTY_ROUND_AMT.equals(calTotalType)) {
                return (Number) PropertyUtils.getProperty(bean, PROPERTY_ROUND_AMT);
            }
        } catch (Exception ex) {
            LOG.error("error calculating line", ex);
        }
        // Reached after a caught exception or when calTotalType matched no branch.
        return null;
    }

    @Override
    public void cleanup() {
        // Adds no cleanup of its own; the only instance state is the final calTotalType.
        super.cleanup();
    }
}
