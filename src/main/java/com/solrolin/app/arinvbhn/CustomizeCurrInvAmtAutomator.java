/*
 * Recomputes a line's tax and totals when its currInvAmt changes. action() calls applyTaxRate,
 * which derives currTaxAmt and then calls applyTotals. CustomizeCurrTaxAmtAutomator reuses
 * applyTotals when the tax is typed directly, and it shares these field-name constants. The
 * exchange rate is read from the Arinvmas value context, not from the line.
 */
package com.solrolin.app.arinvbhn;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Arinvmas;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A line's invoice amount (in the invoice currency) gives its tax amount at the line's tax rate,
 * its total, and the three amounts in home currency at the header's rate.
 */
class CustomizeCurrInvAmtAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeCurrInvAmtAutomator.class);
    private static final BigDecimal HUNDRED = new BigDecimal(100);
    /**
     * Derived amounts have two decimals and are rounded HALF_UP.
     */
    private static final int AMOUNT_SCALE = 2;
    static final String CURR_INV_AMT = "currInvAmt";
    static final String CURR_TAX_AMT = "currTaxAmt";
    static final String CURR_TOT_AMT = "currTotAmt";
    static final String HOME_INV_AMT = "homeInvAmt";
    static final String HOME_TAX_AMT = "homeTaxAmt";
    static final String HOME_TOT_AMT = "homeTotAmt";
    static final String TAX_RATE = "taxRate";
    private static final String CURR_RATE = "currRate";

    @Override
    public String getSourceFieldName() {
        return CURR_INV_AMT;
    }

    @Override
    public String[] getTargetFieldNames() {
        // These are the five fields that applyTaxRate and applyTotals write.
        return new String[]{CURR_TAX_AMT, CURR_TOT_AMT, HOME_INV_AMT, HOME_TAX_AMT, HOME_TOT_AMT};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object line, ValueContext[] valueContexts) {
        applyTaxRate(line, valueContexts);
    }

    @Override
    public void cleanup() {
    }

    /**
     * Sets the tax amount to the invoice amount times the tax rate (a percentage), then the
     * totals.
     */
    static void applyTaxRate(Object line, ValueContext[] valueContexts) {
        try {
            final BigDecimal taxRate = (BigDecimal) PropertyUtils.getProperty(line, TAX_RATE);
            final BigDecimal currInvAmt = (BigDecimal) PropertyUtils.getProperty(line, CURR_INV_AMT);
            // Example: currInvAmt 123.45 at taxRate 7 gives 864.15 / 100 = 8.6415, which rounds to
            // 8.64. If either value is null, the tax is 0.
            PropertyUtils.setProperty(line, CURR_TAX_AMT, currInvAmt == null || taxRate == null
                    ? BigDecimal.ZERO
                    : currInvAmt.multiply(taxRate).divide(HUNDRED, AMOUNT_SCALE, RoundingMode.HALF_UP));
        } catch (Throwable throwable) {
            // A failure here is logged, and the totals below are still computed from whatever tax
            // the line holds.
            LOG.error("error in action", throwable);
        }
        applyTotals(line, valueContexts);
    }

    /**
     * Sets the total in the invoice currency and the invoice, tax and total amounts in home
     * currency at the header's rate (1 when the header has none).
     */
    static void applyTotals(Object line, ValueContext[] valueContexts) {
        try {
            final ValueContext arinvmasValueContext = ValueContextUtility.findValueContext(valueContexts, Arinvmas.class.getName());
            final Object currRateValue = arinvmasValueContext == null ? null : arinvmasValueContext.getContextValue(CURR_RATE);
            // With no header context, or a rate that is null or not a BigDecimal, the rate is 1.
            final BigDecimal currRate = currRateValue instanceof BigDecimal ? (BigDecimal) currRateValue : BigDecimal.ONE;
            final BigDecimal currInvAmt = zeroIfNull((BigDecimal) PropertyUtils.getProperty(line, CURR_INV_AMT));
            final BigDecimal currTaxAmt = zeroIfNull((BigDecimal) PropertyUtils.getProperty(line, CURR_TAX_AMT));
            // Example: 123.45 at rate 7.8 gives 962.91, and the tax of 8.64 gives 67.392, which
            // rounds to 67.39. The home total is the sum of these rounded parts: 1030.30.
            final BigDecimal homeInvAmt = currInvAmt.multiply(currRate).setScale(AMOUNT_SCALE, RoundingMode.HALF_UP);
            final BigDecimal homeTaxAmt = currTaxAmt.multiply(currRate).setScale(AMOUNT_SCALE, RoundingMode.HALF_UP);
            // The invoice-currency total is not rounded, so it keeps the scale of its two parts.
            PropertyUtils.setProperty(line, CURR_TOT_AMT, currInvAmt.add(currTaxAmt));
            PropertyUtils.setProperty(line, HOME_INV_AMT, homeInvAmt);
            PropertyUtils.setProperty(line, HOME_TAX_AMT, homeTaxAmt);
            PropertyUtils.setProperty(line, HOME_TOT_AMT, homeInvAmt.add(homeTaxAmt));
        } catch (Throwable throwable) {
            // Fields set before a failure keep their new values, and the rest keep their old ones.
            LOG.error("error in action", throwable);
        }
    }

    private static BigDecimal zeroIfNull(BigDecimal amount) {
        return amount == null ? BigDecimal.ZERO : amount;
    }
}
