package com.solrolin.app.pon;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Sets lastPrice to zero whenever a non-empty stkId is entered on a purchase order line or kit
 * line, so the last price of the item before it is not carried over.
 */
class CustomizesStkIdAutomator implements Automator {

    /**
     * Fires on stkId, and lastPrice is its only target.
     */
    public String getSourceFieldName() {
        return stkIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{
                    lastPriceFieldName
                };
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    /**
     * target is the edited bean; valueContexts is not read.
     */
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            // A stkId that is not a String throws ClassCastException, which is caught and logged
            // below.
            String _stkId = (String) org.apache.commons.beanutils.PropertyUtils.getProperty(target, stkIdFieldName);
            // A null or empty stock id leaves the bean untouched.
            if (_stkId == null || _stkId.length() == 0) {
                return;
            }
            Map _m = org.apache.commons.beanutils.PropertyUtils.describe(target);
            // describe() lists the bean's readable properties, so beans without lastPrice are
            // skipped instead of making setProperty throw.
            if (_m.containsKey(lastPriceFieldName)) {
                // lastPrice must accept a BigDecimal, or setProperty throws and the error is only
                // logged.
                org.apache.commons.beanutils.PropertyUtils.setProperty(target, lastPriceFieldName, BigDecimal.ZERO);
            }
        } catch (Throwable _th) {
            // Failures are only logged, so one bad bean does not stop the edit.
            LOG.error("error in action", _th);
        }
    }

    public void cleanup() {
    }
    private final static Log LOG = LogFactory.getLog(CustomizesStkIdAutomator.class);
    private final String stkIdFieldName = "stkId";
    private final String lastPriceFieldName = "lastPrice";
}
