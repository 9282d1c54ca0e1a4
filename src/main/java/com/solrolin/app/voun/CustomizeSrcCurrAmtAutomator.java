/*
 * Derives three amounts from currSrcAmt, using the currRate and taxRate read from the same bean,
 * and rounds every result half up to two decimals. A null currSrcAmt stops the action and leaves
 * every target untouched. A null currRate counts as one. A null taxRate clears currAmt and amt,
 * while srcAmt is still set.
 */
package com.solrolin.app.voun;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * From the taxable amount in the voucher currency: the taxable amount at the rate, the tax in the
 * voucher currency at the tax rate (percent), and the tax at the rate.
 */
public class CustomizeSrcCurrAmtAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeSrcCurrAmtAutomator.class);
    private static final BigDecimal HUNDRED = new BigDecimal("100");


    public String getSourceFieldName() {
        return "currSrcAmt";
    }

    public String[] getTargetFieldNames() {
        return new String[]{"srcAmt", "currAmt", "amt"};
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void action(Object bean, ValueContext[] valueContexts) {
        try {
            final BigDecimal currSrcAmt = (BigDecimal) PropertyUtils.getProperty(bean, "currSrcAmt");
            final BigDecimal currRate = (BigDecimal) PropertyUtils.getProperty(bean, "currRate");
            final BigDecimal taxRate = (BigDecimal) PropertyUtils.getProperty(bean, "taxRate");
            if (currSrcAmt == null) {
                return;
            }
            // With no rate, srcAmt is just currSrcAmt rounded, and amt equals currAmt.
            final BigDecimal rate = currRate == null ? BigDecimal.ONE : currRate;
            // Example: currSrcAmt 200.00 at taxRate 7.5 gives 1500.000, which divided by 100 is
            // 15.00.
            final BigDecimal currAmt = taxRate == null ? null : currSrcAmt.multiply(taxRate).divide(HUNDRED, 2, RoundingMode.HALF_UP);
            // Example: 200.00 at rate 7.8123 gives 1562.46000, rounded to 1562.46.
            PropertyUtils.setProperty(bean, "srcAmt", currSrcAmt.multiply(rate).setScale(2, RoundingMode.HALF_UP));
            PropertyUtils.setProperty(bean, "currAmt", currAmt);
            // Converts the already rounded tax: currAmt 15.00 at rate 7.8123 gives 117.1845, which
            // rounds to 117.18.
            PropertyUtils.setProperty(bean, "amt", currAmt == null ? null : currAmt.multiply(rate).setScale(2, RoundingMode.HALF_UP));
        } catch (Throwable throwable) {
            LOG.error("error in action", throwable);
        }
    }

    public void cleanup() {
    }
}
