/*
 * Computes one row's contribution to a chosen total over transaction beans, reading bean
 * properties by name through Commons BeanUtils. The total is fixed per instance by calTotalType,
 * and calculateLine branches on it. Some totals copy a property for every row. Others take it only
 * for certain transType values, and for 'G' only with certain transFlg values. Rows left out of a
 * total give null. The constructor hands the bound field and display name to SimpleCalculator and
 * keeps calTotalType for calculateLine.
 */
package com.solrolin.app.pos;

import com.bririren.framework.SimpleCalculator;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomCalculator extends SimpleCalculator {

    /**
     * Returns null when transType is absent, when calTotalType matches no branch, or when the
     * row's type is left out of the selected total. Branches are tried in order and the first
     * matching calTotalType decides. Sums are returned as double whatever Number types the
     * properties hold, so totalNet 100 and totalTax 5 give 105.0.
     */
    @Override
    protected Number calculateLine(Object bean) {
        try {
            Character transType = (Character) PropertyUtils.getProperty(bean, PROPERTY_TRANS_TYPE);
            // transFlg is read for every row but is only consulted for 'G' rows, where it picks
            // which 'G' rows count.
            Character transFlg = (Character) PropertyUtils.getProperty(bean, PROPERTY_TRANS_FLG);
            // Every later branch calls transType.equals, so this check must come before any of
            // them; a row without a type contributes to no total, not even receipt.
            if (transType == null) {
                return null;
            }
            if (PROPERTY_RECEIPT.equals(calTotalType)) {
                // Each row with a transType contributes exactly 1, whatever its other properties
                // hold.
                return 1;
            } else if (PROPERTY_LINE_COUNT.equals(calTotalType)) {
                return (Number) PropertyUtils.getProperty(bean, PROPERTY_LINE_COUNT);
            } else if (PROPERTY_TOTAL_STK_QTY.equals(calTotalType)) {
                // For type E the quantity is forced to be non-positive, so a stored 3 becomes -3.0
                // while -3 stays as is; a fraction such as 0.5 is negated too.
                if (transType.equals(CHARACTER_E)) {
                    Number totalQty = (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_STK_QTY);
                    // Comparing doubleValue works for any Number subclass; zero and negative
                    // values fall to the else branch and are returned unchanged.
                    if (totalQty.doubleValue() > 0) {
                        return totalQty.doubleValue() * -1;
                    } else {
                        return totalQty;
                    }
                } else if (transType.equals(CHARACTER_A) || transType.equals(CHARACTER_H)) {
                    return (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_STK_QTY);
                }
                return null;
            } else if (PROPERTY_RECEIVABLE.equals(calTotalType)) {
                return (Number) PropertyUtils.getProperty(bean, PROPERTY_RECEIVABLE);
            } else if (PROPERTY_TOTAL_SALES.equals(calTotalType)) {
                // Sales take 'A' and 'H' rows, and 'G' rows only when transFlg is 'I'; a 'G' row
                // with flag 'N' contributes nothing here.
                if (transType.equals(CHARACTER_A) || transType.equals(CHARACTER_H) || (transType.equals(CHARACTER_G) && transFlg.equals(CHARACTER_I))) {
                    Number totalNet = (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_NET);
                    Number totalTax = (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_TAX);
                    return totalNet.doubleValue() + totalTax.doubleValue();
                }
                return null;
            } else if (PROPERTY_TOTAL_SALES_EX_TAX.equals(calTotalType)) {
                if (transType.equals(CHARACTER_A) || transType.equals(CHARACTER_H) || (transType.equals(CHARACTER_G) && transFlg.equals(CHARACTER_I))) {
                    return (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_NET);
                }
                return null;
            } else if (PROPERTY_TOTAL_SALES_TAX.equals(calTotalType)) {
                if (transType.equals(CHARACTER_A) || transType.equals(CHARACTER_H) || (transType.equals(CHARACTER_G) && transFlg.equals(CHARACTER_I))) {
                    return (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_TAX);
                }
                return null;
            } else if (PROPERTY_TOTAL_RETURN_TAX.equals(calTotalType)) {
                // Return tax takes totalTax from 'E' and 'J' rows, while the return totals below
                // take only 'E'.
                if (transType.equals(CHARACTER_E) || transType.equals(CHARACTER_J)) {
                    return (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_TAX);
                }
                return null;
            } else if (PROPERTY_TOTAL_NET_TAX.equals(calTotalType)) {
                // Net tax is the union of the sales set and the return-tax set, all reading the
                // same totalTax property.
                if (transType.equals(CHARACTER_A) || transType.equals(CHARACTER_H) || (transType.equals(CHARACTER_G) && transFlg.equals(CHARACTER_I)) || transType.equals(CHARACTER_E) || transType.equals(CHARACTER_J)) {
                    return (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_TAX);
                }
                return null;
            } else if (PROPERTY_TOTAL_RETURN.equals(calTotalType)) {
                if (transType.equals(CHARACTER_E)) {
                    Number totalNet = (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_NET);
                    Number totalTax = (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_TAX);
                    return totalNet.doubleValue() + totalTax.doubleValue();
                }
                return null;
            } else if (PROPERTY_TOTAL_RETURN_EX_TAX.equals(calTotalType)) {
                if (transType.equals(CHARACTER_E)) {
                    return (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_NET);
                }
                return null;
            } else if (PROPERTY_NET_SALES.equals(calTotalType)) {
                // Net sales adds 'E' rows to the sales set using their stored net and tax as is.
                // Unlike totalStkQty, there is no sign forcing here.
                if (transType.equals(CHARACTER_A) || transType.equals(CHARACTER_H) || (transType.equals(CHARACTER_G) && transFlg.equals(CHARACTER_I)) || transType.equals(CHARACTER_E)) {
                    Number totalNet = (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_NET);
                    Number totalTax = (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_TAX);
                    return totalNet.doubleValue() + totalTax.doubleValue();
                }
                return null;
            } else if (PROPERTY_NET_SALES_EX_TAX.equals(calTotalType)) {
                if (transType.equals(CHARACTER_A) || transType.equals(CHARACTER_H) || (transType.equals(CHARACTER_G) && transFlg.equals(CHARACTER_I)) || transType.equals(CHARACTER_E)) {
                    Number totalNet = (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_NET);
                    // Returns the net as a double rather than the Number object itself.
                    return totalNet.doubleValue();
                }
                return null;
            } else if (PROPERTY_TOTAL_DEPOSIT.equals(calTotalType)) {
                // Deposit counts 'J' rows and 'G' rows flagged 'N' or 'K'; 'G' rows flagged 'I'
                // belong to sales instead.
                if (transType.equals(CHARACTER_J) || (transType.equals(CHARACTER_G) && transFlg.equals(CHARACTER_N)) || (transType.equals(CHARACTER_G) && transFlg.equals(CHARACTER_K))) {
                    return (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_DEPOSIT);
                }
                return null;
            } else if (PROPERTY_TOTAL_REFUND.equals(calTotalType)) {
                if (transType.equals(CHARACTER_J)) {
                    // The refund total has no property of its own; it reads totalDeposit, but only
                    // from 'J' rows.
                    return (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_DEPOSIT);
                }
                return null;
            } else if (PROPERTY_TOTAL_PREPAY_QTY.equals(calTotalType)) {
                // Prepay totals take 'A', 'E' and 'H' rows; 'G' rows are left out whatever their
                // flag.
                if (transType.equals(CHARACTER_A) || transType.equals(CHARACTER_E) || transType.equals(CHARACTER_H)) {
                    return (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_PREPAY_QTY);
                }
                return null;
            } else if (PROPERTY_TOTAL_PREPAY_AMOUNT.equals(calTotalType)) {
                if (transType.equals(CHARACTER_A) || transType.equals(CHARACTER_E) || transType.equals(CHARACTER_H)) {
                    return (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_PREPAY_AMOUNT);
                }
                return null;
            } else if(PROPERTY_TOTAL_PTS.equals(calTotalType)){
                // Points and rounding amount are read for every typed row, with no type filter.
                return (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_PTS);
            } else if(PROPERTY_ROUND_AMT.equals(calTotalType)){
                return (Number) PropertyUtils.getProperty(bean, PROPERTY_ROUND_AMT);
            } else {
                return null;
            }
        } catch (Exception ex) {
            // Any exception, including a failed property lookup or a ClassCastException from the
            // casts, is logged and makes this row yield null instead of propagating.
            LOG.error("error calculating line", ex);
            return null;
        }
    }

    /**
     * calTotalType must equal one of the PROPERTY_* selector strings, or every row falls to the
     * final else and returns null.
     */
    public CustomCalculator(String boundFieldName, String suggestedDisplayName, String calTotalType) {
        super(boundFieldName, 0, suggestedDisplayName);
        this.calTotalType = calTotalType;
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }
    private static final Log LOG = LogFactory.getLog(CustomCalculator.class);
    /**
     * These strings serve two roles: bean property names to read and calTotalType selectors.
     * Several, such as lineCount, totalPts and roundAmt, are both, so the selected total reads the
     * property of the same name.
     */
    private static final String PROPERTY_TOTAL_NET = "totalNet";
    private static final String PROPERTY_TOTAL_TAX = "totalTax";
    private static final String PROPERTY_LINE_COUNT = "lineCount";
    private static final String PROPERTY_RECEIPT = "receipt";
    private static final String PROPERTY_TOTAL_STK_QTY = "totalStkQty";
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
     * Compared with equals, so matching relies on value equality with the boxed transType read
     * from the bean.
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
     * Set once in the constructor; one instance therefore always computes the same kind of total.
     */
    private final String calTotalType;
}
