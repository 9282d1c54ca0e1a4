/*
 * Derives one numeric contribution per bean line for a running total whose kind is fixed at
 * construction by calTotalType: stock, sales, return or deposit quantities; amounts with tax,
 * without tax or tax only; before-discount and discount amounts; or receipt counts. calculateLine
 * reads the bean's transType, transFlg and lineType through PropertyUtils. It then picks the
 * branch for calTotalType and returns a property, or a sum or difference of two, or null when the
 * line does not belong in the total. Receipt counts share the docIds set across calls, so each
 * docId counts at most once until cleanup empties the set, which therefore has to run between
 * separate passes over the data. Any exception while reading properties is logged, and that line
 * yields null.
 */
package com.solrolin.app.posb;

import com.bririren.framework.SimpleCalculator;

import java.util.HashSet;
import java.util.Set;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomCalculator extends SimpleCalculator {

    private static final Log LOG = LogFactory.getLog(CustomCalculator.class);
    /**
     * These strings serve as bean property names for PropertyUtils and as the calTotalType values
     * that calculateLine recognises; stkQty is used both ways.
     */
    private static final String PROPERTY_BEFORE_DISC = "beforeDisc";
    private static final String PROPERTY_TOTAL_DISC = "totalDisc";
    private static final String PROPERTY_DEPOSIT_QTY = "depositQty";
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_LINE_TAX = "lineTax";
    private static final String PROPERTY_LINE_TOTAL_NET = "lineTotalNet";
    private static final String PROPERTY_LINE_TYPE = "lineType";
    private static final String PROPERTY_NET_RECEIPT = "netReceipt";
    private static final String PROPERTY_RECEIPT = "receipt";
    private static final String PROPERTY_RETURN_QTY = "returnQty";
    private static final String PROPERTY_RETURN_RECEIPT = "returnReceipt";
    private static final String PROPERTY_SALES_QTY = "salesQty";
    private static final String PROPERTY_SALES_RECEIPT = "salesReceipt";
    private static final String PROPERTY_STK_QTY = "stkQty";
    private static final String PROPERTY_TOTAL_AMT = "totalAmt";
    private static final String PROPERTY_TOTAL_DEPOSIT = "totalDeposit";
    private static final String PROPERTY_TOTAL_DEPOSIT_EX_TAX = "totalDepositExTax";
    private static final String PROPERTY_TOTAL_DEPOSIT_TAX = "totalDepositTax";
    private static final String PROPERTY_TOTAL_NET = "totalNet";
    private static final String PROPERTY_TOTAL_RETURN = "totalReturn";
    private static final String PROPERTY_TOTAL_RETURN_EX_TAX = "totalReturnExTax";
    private static final String PROPERTY_TOTAL_RETURN_TAX = "totalReturnTax";
    private static final String PROPERTY_TOTAL_SALES = "totalSales";
    private static final String PROPERTY_TOTAL_SALES_EX_TAX = "totalSalesExTax";
    private static final String PROPERTY_TOTAL_SALES_TAX = "totalSalesTax";
    private static final String PROPERTY_TOTAL_TAX = "totalTax";
    private static final String PROPERTY_TRANS_FLG = "transFlg";
    private static final String PROPERTY_TRANS_TYPE = "transType";
    /**
     * These codes are compared with equals against transType, transFlg and lineType;
     * Character.equals compares the char value, so these separately created instances still match
     * boxed values read from the bean.
     */
    private static final Character CHARACTER_A = new Character('A');
    private static final Character CHARACTER_E = new Character('E');
    private static final Character CHARACTER_H = new Character('H');
    private static final Character CHARACTER_G = new Character('G');
    private static final Character CHARACTER_I = new Character('I');
    private static final Character CHARACTER_J = new Character('J');
    private static final Character CHARACTER_K = new Character('K');
    private static final Character CHARACTER_N = new Character('N');
    private static final Character CHARACTER_S = new Character('S');
    private static final Character CHARACTER_X = new Character('X');
    private static final Character CHARACTER_Y = new Character('Y');
    private static final Character CHARACTER_Z = new Character('Z');
    private static final String PROPERTY_LINE_TOTAL = "lineTotal";
    private static final String PROPERTY_LINE_TOTAL_AFTDISC = "lineTotalAftdisc";
    /**
     * When true, the quantity branches count only lineType S; when false, every line type except
     * X, Y and Z counts.
     */
    private final boolean nonstk;
    /**
     * This selects the branch in calculateLine by equals comparison, so a null or unrecognised
     * value matches no branch and every line yields null.
     */
    private final String calTotalType;
    /**
     * This set persists across calculateLine calls for the life of the instance and is emptied
     * only by cleanup.
     */
    private final Set<String> docIds = new HashSet<String>();

    /**
     * The three-argument form sets nonstk to false, so quantity totals count every line type
     * except X, Y and Z.
     */
    public CustomCalculator(String boundFieldName, String suggestedDisplayName, String calTotalType) {
        this(boundFieldName, suggestedDisplayName, calTotalType, false);
    }

    public CustomCalculator(String boundFieldName, String suggestedDisplayName, String calTotalType, boolean nonstk) {
        super(boundFieldName, 0, suggestedDisplayName);
        this.nonstk = nonstk;
        this.calTotalType = calTotalType;
    }

    /**
     * Returns null when transType or lineType is null, when calTotalType matches no branch, when
     * the codes fall outside the chosen branch, or when a read fails. Amounts come back as Double,
     * receipt counts as Integer, and quantities as whatever Number the bean's stkQty holds.
     */
    protected Number calculateLine(Object bean) {
        try {
            Character transType = (Character) PropertyUtils.getProperty(bean, PROPERTY_TRANS_TYPE);
            Character transFlg = (Character) PropertyUtils.getProperty(bean, PROPERTY_TRANS_FLG);
            Character lineType = (Character) PropertyUtils.getProperty(bean, PROPERTY_LINE_TYPE);
            // This check runs before any branch, so a line with no lineType is skipped even for
            // money totals that never use it. transFlg is not checked here; it is only
            // dereferenced when transType is G, and a null flag then throws into the catch.
            if (transType == null || lineType == null) {
                return null;
            }
            // stkQty accepts codes A, E and H, which is wider than salesQty at the branch below,
            // which accepts only A and H; both return the same stkQty property.
            if (PROPERTY_STK_QTY.equals(calTotalType)) {
                if (transType.equals(CHARACTER_A) || transType.equals(CHARACTER_E) || transType.equals(CHARACTER_H)) {
                    // X, Y and Z lines are always dropped; with nonstk set, only S lines survive.
                    // For example, lineType T passes when nonstk is false but yields null when it
                    // is true.
                    if ((nonstk && !lineType.equals(CHARACTER_S)) || lineType.equals(CHARACTER_X) || lineType.equals(CHARACTER_Y) || lineType.equals(CHARACTER_Z)) {
                        return null;
                    } else {
                        return (Number) PropertyUtils.getProperty(bean, PROPERTY_STK_QTY);
                    }
                }
            } else if (PROPERTY_TOTAL_AMT.equals(calTotalType) || PROPERTY_TOTAL_NET.equals(calTotalType) || PROPERTY_TOTAL_TAX.equals(calTotalType)) {
                // All three code groups in this branch return the same expression, so totalAmt,
                // totalNet and totalTax cover A, H, E, J, and G with flag I, N or K; G with any
                // other flag falls through to null. For example, lineTotalNet 10.0 and lineTax 0.7
                // give 10.7 for totalAmt, 10.0 for totalNet and 0.7 for totalTax.
                if (transType.equals(CHARACTER_A) || transType.equals(CHARACTER_H) || (transType.equals(CHARACTER_G) && transFlg.equals(CHARACTER_I))) {
                    Number lineTotalNet = (Number) PropertyUtils.getProperty(bean, PROPERTY_LINE_TOTAL_NET);
                    Number lineTax = (Number) PropertyUtils.getProperty(bean, PROPERTY_LINE_TAX);
                    // A null lineTotalNet or lineTax throws on doubleValue, and the catch then
                    // logs the error and yields null for this line.
                    return (PROPERTY_TOTAL_AMT.equals(calTotalType)) ? lineTotalNet.doubleValue() + lineTax.doubleValue() : ((PROPERTY_TOTAL_NET.equals(calTotalType)) ? lineTotalNet.doubleValue() : lineTax.doubleValue());
                } else if (transType.equals(CHARACTER_E)) {
                    Number lineTotalNet = (Number) PropertyUtils.getProperty(bean, PROPERTY_LINE_TOTAL_NET);
                    Number lineTax = (Number) PropertyUtils.getProperty(bean, PROPERTY_LINE_TAX);
                    return (PROPERTY_TOTAL_AMT.equals(calTotalType)) ? lineTotalNet.doubleValue() + lineTax.doubleValue() : ((PROPERTY_TOTAL_NET.equals(calTotalType)) ? lineTotalNet.doubleValue() : lineTax.doubleValue());
                } else if ((transType.equals(CHARACTER_G) && transFlg.equals(CHARACTER_N)) || transType.equals(CHARACTER_J) || (transType.equals(CHARACTER_G) && transFlg.equals(CHARACTER_K))) {
                    Number lineTotalNet = (Number) PropertyUtils.getProperty(bean, PROPERTY_LINE_TOTAL_NET);
                    Number lineTax = (Number) PropertyUtils.getProperty(bean, PROPERTY_LINE_TAX);
                    return (PROPERTY_TOTAL_AMT.equals(calTotalType)) ? lineTotalNet.doubleValue() + lineTax.doubleValue() : ((PROPERTY_TOTAL_NET.equals(calTotalType)) ? lineTotalNet.doubleValue() : lineTax.doubleValue());
                }
            } else if (PROPERTY_SALES_QTY.equals(calTotalType)) {
                if (transType.equals(CHARACTER_A) || transType.equals(CHARACTER_H)) {
                    if ((nonstk && !lineType.equals(CHARACTER_S)) || lineType.equals(CHARACTER_X) || lineType.equals(CHARACTER_Y) || lineType.equals(CHARACTER_Z)) {
                        return null;
                    } else {
                        return (Number) PropertyUtils.getProperty(bean, PROPERTY_STK_QTY);
                    }
                }
            } else if (PROPERTY_TOTAL_SALES.equals(calTotalType) || PROPERTY_TOTAL_SALES_EX_TAX.equals(calTotalType) || PROPERTY_TOTAL_SALES_TAX.equals(calTotalType)) {
                // This branch uses the same code set as the first group of the amount branch, but
                // it picks each of the three totals explicitly; the final else serves
                // totalSalesTax.
                if (transType.equals(CHARACTER_A) || transType.equals(CHARACTER_H) || (transType.equals(CHARACTER_G) && transFlg.equals(CHARACTER_I))) {
                    Number lineTotalNet = (Number) PropertyUtils.getProperty(bean, PROPERTY_LINE_TOTAL_NET);
                    Number lineTax = (Number) PropertyUtils.getProperty(bean, PROPERTY_LINE_TAX);
                    if (PROPERTY_TOTAL_SALES.equals(calTotalType)) {
                        return lineTotalNet.doubleValue() + lineTax.doubleValue();
                    } else if (PROPERTY_TOTAL_SALES_EX_TAX.equals(calTotalType)) {
                        return lineTotalNet.doubleValue();
                    } else {
                        return lineTax.doubleValue();
                    }
                }
            } else if (PROPERTY_TOTAL_RETURN.equals(calTotalType) || PROPERTY_TOTAL_RETURN_EX_TAX.equals(calTotalType) || PROPERTY_TOTAL_RETURN_TAX.equals(calTotalType) || PROPERTY_RETURN_QTY.equals(calTotalType)) {
                // Only E lines count here. returnQty shares this branch, and its lineTotalNet and
                // lineTax reads still run first, so a bean without those properties makes
                // returnQty fail into the catch even though only stkQty is returned.
                if (transType.equals(CHARACTER_E)) {
                    Number lineTotalNet = (Number) PropertyUtils.getProperty(bean, PROPERTY_LINE_TOTAL_NET);
                    Number lineTax = (Number) PropertyUtils.getProperty(bean, PROPERTY_LINE_TAX);
                    if (PROPERTY_TOTAL_RETURN.equals(calTotalType)) {
                        return lineTotalNet.doubleValue() + lineTax.doubleValue();
                    } else if (PROPERTY_TOTAL_RETURN_EX_TAX.equals(calTotalType)) {
                        return lineTotalNet.doubleValue();
                    } else if (PROPERTY_TOTAL_RETURN_TAX.equals(calTotalType)) {
                        return lineTax.doubleValue();
                    } else {
                        if ((nonstk && !lineType.equals(CHARACTER_S)) || lineType.equals(CHARACTER_X) || lineType.equals(CHARACTER_Y) || lineType.equals(CHARACTER_Z)) {
                            return null;
                        } else {
                            return (Number) PropertyUtils.getProperty(bean, PROPERTY_STK_QTY);
                        }
                    }
                }
            } else if (PROPERTY_TOTAL_DEPOSIT.equals(calTotalType) || PROPERTY_TOTAL_DEPOSIT_EX_TAX.equals(calTotalType) || PROPERTY_TOTAL_DEPOSIT_TAX.equals(calTotalType) || PROPERTY_DEPOSIT_QTY.equals(calTotalType)) {
                // Deposit totals take G with flag N or K, or J; depositQty follows the same
                // pattern as returnQty, including the line-type filter and the earlier amount
                // reads.
                if ((transType.equals(CHARACTER_G) && transFlg.equals(CHARACTER_N)) || transType.equals(CHARACTER_J) || (transType.equals(CHARACTER_G) && transFlg.equals(CHARACTER_K))) {
                    Number lineTotalNet = (Number) PropertyUtils.getProperty(bean, PROPERTY_LINE_TOTAL_NET);
                    Number lineTax = (Number) PropertyUtils.getProperty(bean, PROPERTY_LINE_TAX);
                    if (PROPERTY_TOTAL_DEPOSIT.equals(calTotalType)) {
                        return lineTotalNet.doubleValue() + lineTax.doubleValue();
                    } else if (PROPERTY_TOTAL_DEPOSIT_EX_TAX.equals(calTotalType)) {
                        return lineTotalNet.doubleValue();
                    } else if (PROPERTY_TOTAL_DEPOSIT_TAX.equals(calTotalType)) {
                        return lineTax.doubleValue();
                    } else {
                        if ((nonstk && !lineType.equals(CHARACTER_S)) || lineType.equals(CHARACTER_X) || lineType.equals(CHARACTER_Y) || lineType.equals(CHARACTER_Z)) {
                            return null;
                        } else {
                            return (Number) PropertyUtils.getProperty(bean, PROPERTY_STK_QTY);
                        }
                    }
                }
            } else if (PROPERTY_RECEIPT.equals(calTotalType) || PROPERTY_SALES_RECEIPT.equals(calTotalType) || PROPERTY_RETURN_RECEIPT.equals(calTotalType) || PROPERTY_NET_RECEIPT.equals(calTotalType)) {
                // each document is counted only once until cleanup
                String docId = (String) PropertyUtils.getProperty(bean, PROPERTY_DOC_ID);
                // The docId is recorded before the type test, so in salesReceipt mode a type E
                // document is marked without being counted, and its later lines also return null.
                // Example: netReceipt over lines D1(A), D1(A), D2(E) yields 1, null, -1, which sum
                // to 0. A null docId is never counted.
                if (docId != null && !docIds.contains(docId)) {
                    docIds.add(docId);
                    if (PROPERTY_RECEIPT.equals(calTotalType)) {
                        return 1;
                    } else if (PROPERTY_SALES_RECEIPT.equals(calTotalType) && transType.equals(CHARACTER_A)) {
                        return 1;
                    } else if (PROPERTY_RETURN_RECEIPT.equals(calTotalType) && transType.equals(CHARACTER_E)) {
                        return 1;
                    } else if (PROPERTY_NET_RECEIPT.equals(calTotalType)) {
                        // Types other than A and E still consume their docId and contribute 0.
                        return (transType.equals(CHARACTER_A)) ? 1 : ((transType.equals(CHARACTER_E)) ? -1 : 0);
                    }
                }
            } else if (PROPERTY_BEFORE_DISC.equals(calTotalType) || PROPERTY_TOTAL_DISC.equals(calTotalType)) {
                if (transType.equals(CHARACTER_A) || transType.equals(CHARACTER_H) || (transType.equals(CHARACTER_G) && transFlg.equals(CHARACTER_I))) {
                    Number lineTotal = (Number) PropertyUtils.getProperty(bean, PROPERTY_LINE_TOTAL);
                    Number lineTotalAftdisc = (Number) PropertyUtils.getProperty(bean, PROPERTY_LINE_TOTAL_AFTDISC);
                    // beforeDisc returns lineTotal, and totalDisc returns lineTotal minus
                    // lineTotalAftdisc; for example, 12.0 and 10.0 give 2.0. The code groups match
                    // those of the amount branch.
                    return (PROPERTY_BEFORE_DISC.equals(calTotalType)) ? lineTotal.doubleValue() : lineTotal.doubleValue() - lineTotalAftdisc.doubleValue();
                } else if (transType.equals(CHARACTER_E)) {
                    Number lineTotal = (Number) PropertyUtils.getProperty(bean, PROPERTY_LINE_TOTAL);
                    Number lineTotalAftdisc = (Number) PropertyUtils.getProperty(bean, PROPERTY_LINE_TOTAL_AFTDISC);
                    return (PROPERTY_BEFORE_DISC.equals(calTotalType)) ? lineTotal.doubleValue() : lineTotal.doubleValue() - lineTotalAftdisc.doubleValue();
                } else if ((transType.equals(CHARACTER_G) && transFlg.equals(CHARACTER_N)) || transType.equals(CHARACTER_J) || (transType.equals(CHARACTER_G) && transFlg.equals(CHARACTER_K))) {
                    Number lineTotal = (Number) PropertyUtils.getProperty(bean, PROPERTY_LINE_TOTAL);
                    Number lineTotalAftdisc = (Number) PropertyUtils.getProperty(bean, PROPERTY_LINE_TOTAL_AFTDISC);
                    return (PROPERTY_BEFORE_DISC.equals(calTotalType)) ? lineTotal.doubleValue() : lineTotal.doubleValue() - lineTotalAftdisc.doubleValue();
                }
            }
            // This is reached when calTotalType is unknown or null, or when the chosen branch's
            // code test fails.
            return null;
        } catch (Exception e) {
            // The exception is logged and swallowed, so a bad bean drops only its own line's
            // contribution and the loop over other lines can continue.
            LOG.error("error calculating line", e);
        }
        return null;
    }

    @Override
    public void cleanup() {
        // Clearing docIds here lets the next pass count documents again; without it, any docId
        // seen in an earlier pass would keep returning null.
        super.cleanup();
        docIds.clear();
    }
}
