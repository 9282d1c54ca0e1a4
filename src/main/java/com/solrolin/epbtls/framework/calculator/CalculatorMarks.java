/*
 * Builds column calculators through static factory methods. Plain totals are built as
 * SimpleCalculator directly. SumCalculator totals a field, optionally times a factor field, under
 * its own name. DifferenceCalculator totals, line by line, one field minus another.
 * FixedCalculator returns a constant, or a constant less another calculator's current value.
 * SumCalculator and DifferenceCalculator are built with TYPE_SUM and supply only the per-line
 * value through calculateLine. Every line read goes through read, which turns a missing property,
 * a null value or a read failure into null. FixedCalculator passes each lifecycle call on to its
 * subtracted calculator, so that calculator totals the same rows.
 */
package com.solrolin.epbtls.framework.calculator;

import com.bririren.framework.Calculator;
import com.bririren.framework.SimpleCalculator;
import com.bririren.framework.ValueContext;

import java.math.BigDecimal;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Factory of the column calculators of a block: totals of a field, totals of a field in home
 * currency (times currRate), totals of a product of two fields, a fixed value and a balance
 * against another calculator.
 */
public final class CalculatorMarks {

    /**
     * Records failures in read.
     */
    private static final Log LOG = LogFactory.getLog(CalculatorMarks.class);
    /**
     * Factor used by the home-currency calculators and by InvDocGrandTotal.
     */
    private static final String PROPERTY_CURR_RATE = "currRate"; // NOI18N
    private static final String PROPERTY_STK_QTY = "stkQty"; // NOI18N

    /**
     * Total of the field.
     */
    public static Calculator FieldCalculator(String fieldName) {
        // The cast picks the String overload over the int overload, giving a sum with no display
        // name.
        return FieldCalculator(fieldName, (String) null);
    }

    public static Calculator FieldCalculator(String fieldName, String displayName) {
        return new SimpleCalculator(fieldName, SimpleCalculator.TYPE_SUM, displayName);
    }

    /**
     * Total of the field, of the given calculation type (SimpleCalculator.TYPE_SUM).
     */
    public static Calculator FieldCalculator(String fieldName, int calculationType) {
        // The calculation type is passed straight through, with no display name.
        return new SimpleCalculator(fieldName, calculationType, null);
    }

    /**
     * Total of the completed quantity (or amount) field.
     */
    public static Calculator CompleteQty(String fieldName) {
        // The given field is both the bound field and the summed field, with no factor.
        return new SumCalculator("CompleteQty", fieldName, null, fieldName, null); // NOI18N
    }

    public static Calculator StkQty() {
        return new SumCalculator("StkQty", PROPERTY_STK_QTY, null, PROPERTY_STK_QTY, null); // NOI18N
    }

    /**
     * Total weight: stkQty x unitWeight.
     */
    public static Calculator StkQty_UnitWeight_UnitWeightUom() {
        // Bound to unitWeight but sums stkQty × unitWeight per line, for example stkQty 3 and
        // unitWeight 2.5 give 7.5; a row without unitWeight contributes its stkQty alone.
        return new SumCalculator("StkQty_UnitWeight_UnitWeightUom", "unitWeight", null, PROPERTY_STK_QTY, "unitWeight"); // NOI18N
    }

    /**
     * Total volume: stkQty x volumn.
     */
    public static Calculator StkQty_Volumn() {
        // Bound to volumn, and sums stkQty × volumn per line on the same pattern.
        return new SumCalculator("StkQty_Volumn", "volumn", null, PROPERTY_STK_QTY, "volumn"); // NOI18N
    }

    public static Calculator CurrRate_DocGrantTotal() {
        // Per line grantTotal × currRate, for example 100 × 7.8 gives 780.0; a row without
        // currRate adds its grantTotal unscaled.
        return new SumCalculator("CurrRate_DocGrantTotal", "grantTotal", null, "grantTotal", PROPERTY_CURR_RATE); // NOI18N
    }

    public static Calculator CurrRate_DocTotalNet() {
        return new SumCalculator("CurrRate_DocTotalNet", "totalNet", null, "totalNet", PROPERTY_CURR_RATE); // NOI18N
    }

    public static Calculator CurrRate_DocTotalTax() {
        return new SumCalculator("CurrRate_DocTotalTax", "totalTax", null, "totalTax", PROPERTY_CURR_RATE); // NOI18N
    }

    public static Calculator CurrRate_DocTotalAftdisc() {
        return new SumCalculator("CurrRate_DocTotalAftdisc", "totalAftdisc", null, "totalAftdisc", PROPERTY_CURR_RATE); // NOI18N
    }

    public static Calculator CurrRate_DocTotalDisc() {
        return new SumCalculator("CurrRate_DocTotalDisc", "totalDisc", null, "totalDisc", PROPERTY_CURR_RATE); // NOI18N
    }

    public static Calculator DocTotalRetail() {
        return new SumCalculator("DocTotalRetail", "totalRetail", null, "totalRetail", null); // NOI18N
    }

    public static Calculator InvDocGrandTotal() {
        // Uses the same field and factor as CurrRate_DocGrantTotal and differs only in calculator
        // name.
        return new SumCalculator("InvDocGrandTotal", "grantTotal", null, "grantTotal", PROPERTY_CURR_RATE); // NOI18N
    }

    public static Calculator InvDocTotalQty() {
        // Summed without any factor, so no currency conversion is applied.
        return new SumCalculator("InvDocTotalQty", "totalQty", null, "totalQty", null); // NOI18N
    }

    public static Calculator InvDocTotalVolumn() {
        return new SumCalculator("InvDocTotalVolumn", "totalVolumn", null, "totalVolumn", null); // NOI18N
    }

    public static Calculator InvDocTotalWeight() {
        return new SumCalculator("InvDocTotalWeight", "totalWeight", null, "totalWeight", null); // NOI18N
    }

    public static Calculator InvDocTotalRetail() {
        return new SumCalculator("InvDocTotalRetail", "totalRetail", null, "totalRetail", null); // NOI18N
    }

    /**
     * Net of the dr and cr columns: total dr minus total cr.
     */
    public static Calculator Dr_Cr() {
        // Bound to dr, each line contributes dr − cr, for example dr 50 and cr 20 give 30, while a
        // line with only cr 20 gives −20.
        return new DifferenceCalculator("Dr_Cr", "dr", "dr", "cr"); // NOI18N
    }

    public static Calculator CurrDr_CurrCr() {
        return new DifferenceCalculator("CurrDr_CurrCr", "currDr", "currDr", "currCr"); // NOI18N
    }

    /**
     * Total of the cleared amounts.
     */
    public static Calculator Dr_Cr_ClrOpenAmt() {
        // Sums clrOpenAmt alone; no dr/cr subtraction takes place.
        return new SumCalculator("Dr_Cr_ClrOpenAmt", "clrOpenAmt", null, "clrOpenAmt", null); // NOI18N
    }

    public static Calculator Dr_Cr_ClrCurrOpenAmt() {
        return new SumCalculator("Dr_Cr_ClrCurrOpenAmt", "clrCurrOpenAmt", null, "clrCurrOpenAmt", null); // NOI18N
    }

    /**
     * Always shows the given value.
     */
    public static Calculator FixedValueCalculator(BigDecimal value, String calculatorName, String boundFieldName, String displayName) {
        // Without a subtracted calculator, getCurrentValue returns the value exactly as given,
        // null included.
        return new FixedCalculator(value, calculatorName, boundFieldName, displayName, null);
    }

    /**
     * Shows the given value minus the current value of the other calculator, which is fed with
     * the same rows.
     */
    public static Calculator BalanceCalculator(BigDecimal value, String calculatorName, String boundFieldName, String displayName, Calculator subtractedCalculator) {
        // For example a value of 1000 and a subtracted total of 350 show 650.
        return new FixedCalculator(value, calculatorName, boundFieldName, displayName, subtractedCalculator);
    }

    /**
     * Any failure is logged and becomes null, so a bad field yields a null line instead of an
     * exception out of calculateLine; a non-numeric string is handled the same way through its
     * NumberFormatException.
     */
    private static BigDecimal read(Object bean, String propertyName) {
        try {
            if (bean == null || propertyName == null || !PropertyUtils.isReadable(bean, propertyName)) {
                return null;
            }
            Object value = PropertyUtils.getProperty(bean, propertyName);
            return value == null ? null : new BigDecimal(value.toString());
        } catch (Throwable throwable) {
            LOG.error("error reading value", throwable); // NOI18N
            return null;
        }
    }

    /**
     * Total of a field, or of a field times a factor field (a missing factor counts as 1), under
     * its own calculator name.
     */
    private static class SumCalculator extends SimpleCalculator {

        /**
         * Returned by getCalculatorName instead of the superclass's name.
         */
        private final String calculatorName;
        private final String fieldName;
        /**
         * May be null, meaning a plain sum of fieldName.
         */
        private final String factorFieldName;

        SumCalculator(String calculatorName, String boundFieldName, String displayName, String fieldName, String factorFieldName) {
            // Only the bound field and display name go to the superclass; fieldName and
            // factorFieldName decide what is summed.
            super(boundFieldName, SimpleCalculator.TYPE_SUM, displayName);
            this.calculatorName = calculatorName;
            this.fieldName = fieldName;
            this.factorFieldName = factorFieldName;
        }

        @Override
        public String getCalculatorName() {
            return calculatorName;
        }

        @Override
        protected Number calculateLine(Object bean) {
            BigDecimal value = read(bean, fieldName);
            // A missing or null field gives no line value, even when the factor is present.
            if (value == null) {
                return null;
            }
            if (factorFieldName == null) {
                return value;
            }
            BigDecimal factor = read(bean, factorFieldName);
            // A missing factor counts as 1, so the value passes through unscaled.
            return factor == null ? value : value.multiply(factor);
        }

        @Override
        protected String[] getInvolvedFiledNames() {
            // Lists the factor only when one is set; both involved-field methods return this list.
            return factorFieldName == null ? new String[]{fieldName} : new String[]{fieldName, factorFieldName};
        }

        @Override
        protected String[] getInvolvedNumberFiledNames() {
            // All involved fields are numeric, so the same list serves both methods.
            return getInvolvedFiledNames();
        }
    }

    /**
     * Total of one field minus another.
     */
    private static final class DifferenceCalculator extends SimpleCalculator {

        private final String calculatorName;
        private final String minuendFieldName;
        private final String subtrahendFieldName;

        DifferenceCalculator(String calculatorName, String boundFieldName, String minuendFieldName, String subtrahendFieldName) {
            // No display name is passed.
            super(boundFieldName, SimpleCalculator.TYPE_SUM, null);
            this.calculatorName = calculatorName;
            this.minuendFieldName = minuendFieldName;
            this.subtrahendFieldName = subtrahendFieldName;
        }

        @Override
        public String getCalculatorName() {
            return calculatorName;
        }

        @Override
        protected Number calculateLine(Object bean) {
            BigDecimal minuend = read(bean, minuendFieldName);
            BigDecimal subtrahend = read(bean, subtrahendFieldName);
            // Only when both fields are missing is the line null; if one is missing, it counts as
            // zero.
            if (minuend == null && subtrahend == null) {
                return null;
            }
            // For example minuend null and subtrahend 15 give −15.
            return (minuend == null ? BigDecimal.ZERO : minuend).subtract(subtrahend == null ? BigDecimal.ZERO : subtrahend);
        }

        @Override
        protected String[] getInvolvedFiledNames() {
            return new String[]{minuendFieldName, subtrahendFieldName};
        }

        @Override
        protected String[] getInvolvedNumberFiledNames() {
            return getInvolvedFiledNames();
        }
    }

    /**
     * A fixed value, less the current value of another calculator when one is given.
     */
    private static final class FixedCalculator implements Calculator {

        /**
         * May be null; see getCurrentValue for how null is treated.
         */
        private final BigDecimal value;
        private final String calculatorName;
        private final String boundFieldName;
        private final String displayName;
        /**
         * Null makes this a plain fixed value.
         */
        private final Calculator subtractedCalculator;

        FixedCalculator(BigDecimal value, String calculatorName, String boundFieldName, String displayName, Calculator subtractedCalculator) {
            this.value = value;
            this.calculatorName = calculatorName;
            this.boundFieldName = boundFieldName;
            this.displayName = displayName;
            this.subtractedCalculator = subtractedCalculator;
        }

        @Override
        public String getCalculatorName() {
            return calculatorName;
        }

        @Override
        public String getBoundFieldName() {
            return boundFieldName;
        }

        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Override
        public void initialize(ValueContext[] valueContexts) {
            // FixedCalculator keeps no state of its own, so each lifecycle call only matters to
            // the subtracted calculator.
            if (subtractedCalculator != null) {
                subtractedCalculator.initialize(valueContexts);
            }
        }

        @Override
        public void calculateDelta(Object[] deltaBeans, ValueContext[] valueContexts) {
            if (subtractedCalculator != null) {
                // Rows are fed only to the subtracted calculator; the fixed value never changes.
                subtractedCalculator.calculateDelta(deltaBeans, valueContexts);
            }
        }

        @Override
        public void calculateDifference(Object oldBean, Object newBean, ValueContext[] valueContexts) {
            if (subtractedCalculator != null) {
                // Edits are passed on so that the subtracted total stays current.
                subtractedCalculator.calculateDifference(oldBean, newBean, valueContexts);
            }
        }

        @Override
        public void cleanup() {
            if (subtractedCalculator != null) {
                subtractedCalculator.cleanup();
            }
        }

        @Override
        public Object getCurrentValue() {
            if (subtractedCalculator == null) {
                // The value is returned as is, null included.
                return value;
            }
            Object subtracted = subtractedCalculator.getCurrentValue();
            // A null value counts as zero here, so a null value less a subtracted 40 gives −40.
            BigDecimal base = value == null ? BigDecimal.ZERO : value;
            // The subtracted value is converted through toString so that any Number works; if it
            // is null, the base is returned, which is ZERO rather than null when the value is
            // null.
            return subtracted == null ? base : base.subtract(new BigDecimal(subtracted.toString()));
        }
    }

    /**
     * Only static factories are offered; no instances are made.
     */
    private CalculatorMarks() {
    }
}
