/*
 * Keeps a line one-sided: when dr holds a non-zero amount, both credit fields cr and currCr are
 * set to null. A null or zero dr leaves the credits as they are, so blanking a debit never wipes a
 * credit. Errors, such as a dr that is not a BigDecimal, are logged and not rethrown.
 */
package com.solrolin.app.voun;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

import java.math.BigDecimal;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A line is either a debit or a credit: a debit amount other than zero clears the credit amounts.
 */
public class CustomizeDrAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeDrAutomator.class);

    public String getSourceFieldName() {
        return "dr";
    }

    public String[] getTargetFieldNames() {
        return new String[]{"cr", "currCr"};
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void action(Object bean, ValueContext[] valueContexts) {
        try {
            final BigDecimal dr = (BigDecimal) PropertyUtils.getProperty(bean, "dr");
            // signum is tested rather than equals, so 0 and 0.00 both count as zero whatever their
            // scale.
            if (dr != null && dr.signum() != 0) {
                PropertyUtils.setProperty(bean, "cr", null);
                PropertyUtils.setProperty(bean, "currCr", null);
            }
        } catch (Throwable throwable) {
            LOG.error("error in action", throwable);
        }
    }

    public void cleanup() {
    }
}
