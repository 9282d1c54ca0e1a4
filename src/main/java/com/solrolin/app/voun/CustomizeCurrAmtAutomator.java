/*
 * Copies currAmt into amt each time currAmt changes, with no rate applied, so amt mirrors the
 * voucher-currency amount, a null included.
 */
package com.solrolin.app.voun;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The analysis amount follows the amount in the voucher currency, the analysis line carrying no
 * rate of its own.
 */
public class CustomizeCurrAmtAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeCurrAmtAutomator.class);

    public String getSourceFieldName() {
        return "currAmt";
    }

    public String[] getTargetFieldNames() {
        return new String[]{"amt"};
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void action(Object bean, ValueContext[] valueContexts) {
        try {
            // The value is passed on as read, so both fields may share one BigDecimal; it is
            // immutable, so neither field can change the other through it.
            PropertyUtils.setProperty(bean, "amt", PropertyUtils.getProperty(bean, "currAmt"));
        } catch (Throwable throwable) {
            // A failure of either property access is logged here and not rethrown.
            LOG.error("error in action", throwable);
        }
    }

    public void cleanup() {
    }
}
