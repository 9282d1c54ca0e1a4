/*
 * Keeps a line one-sided: when cr holds a non-zero amount, both debit fields dr and currDr are set
 * to null. A null or zero cr leaves the debits as they are, so blanking a credit never wipes a
 * debit. Errors, such as a cr that is not a BigDecimal, are logged and not rethrown.
 */
package com.solrolin.app.voun;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

import java.math.BigDecimal;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A line is either a debit or a credit: a credit amount other than zero clears the debit amounts.
 */
public class CustomizeCrAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeCrAutomator.class);

    public String getSourceFieldName() {
        return "cr";
    }

    public String[] getTargetFieldNames() {
        return new String[]{"dr", "currDr"};
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void action(Object bean, ValueContext[] valueContexts) {
        try {
            final BigDecimal cr = (BigDecimal) PropertyUtils.getProperty(bean, "cr");
            // signum is tested rather than equals, so 0, 0.00 and 0.000 all count as zero whatever
            // their scale.
            if (cr != null && cr.signum() != 0) {
                PropertyUtils.setProperty(bean, "dr", null);
                PropertyUtils.setProperty(bean, "currDr", null);
            }
        } catch (Throwable throwable) {
            LOG.error("error in action", throwable);
        }
    }

    public void cleanup() {
    }
}
