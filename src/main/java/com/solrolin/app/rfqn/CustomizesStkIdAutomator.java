/*
 * Automator that resets lastPrice to zero when a non-empty stkId is set on a bean; it keeps no
 * state, so initialize and cleanup do nothing.
 */
package com.solrolin.app.rfqn;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Sets lastPrice to zero whenever a non-empty stkId is entered on the bean, so the last price of
 * the item before is not carried over to the new one.
 */
class CustomizesStkIdAutomator implements Automator {

    public String getSourceFieldName() {
        return stkIdFieldName;
    }

    public String[] getTargetFieldNames() {
        // Declares lastPrice as the only field this automator writes.
        return new String[]{
                    lastPriceFieldName
                };
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void action(Object target, ValueContext[] valueContexts) {
        try {
            String stkId = (String) PropertyUtils.getProperty(target, stkIdFieldName);
            // A null or empty stkId leaves lastPrice untouched, so clearing the item keeps the old
            // price.
            if (stkId == null || stkId.length() == 0) {
                return;
            }
            Map description = PropertyUtils.describe(target);
            // describe lists the bean's properties, so a bean without lastPrice is skipped rather
            // than reaching setProperty.
            if (description.containsKey(lastPriceFieldName)) {
                PropertyUtils.setProperty(target, lastPriceFieldName, BigDecimal.ZERO);
            }
        } catch (Throwable throwable) {
            LOG.error("error in action", throwable);
        }
    }

    public void cleanup() {
    }
    private final static Log LOG = LogFactory.getLog(CustomizesStkIdAutomator.class);
    private final String stkIdFieldName = "stkId";
    private final String lastPriceFieldName = "lastPrice";
}
