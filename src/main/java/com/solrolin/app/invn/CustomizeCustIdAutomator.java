package com.solrolin.app.invn;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Rewrites the header customer code (custId) of a row in place, trimmed and in upper case as the
 * customer codes are kept; the same field is both source and target.
 */
public class CustomizeCustIdAutomator implements Automator {

    public String getSourceFieldName() {
        return PROPERTY_CUST_ID;
    }

    public String[] getTargetFieldNames() {
        return new String[] {
                PROPERTY_CUST_ID
            };
    }

    public void initialize(ValueContext[] valueContexts) {

    }

    /**
     * Null or empty input, or a code already in that form, leaves the property untouched; any
     * failure is only logged, so editing never stops here.
     */
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            // A non-String custId throws ClassCastException, which is caught and logged below.
            String code = (String) PropertyUtils.getProperty(target, PROPERTY_CUST_ID);
            if (code == null || code.length() == 0) {
                return;
            }
            // Example: " ab12 " becomes "AB12", while a blank "   " becomes "" and is written.
            // toUpperCase uses the JVM default locale.
            String customerCode = code.trim().toUpperCase();
            if (customerCode.equals(code)) {
                return;
            }
            PropertyUtils.setProperty(target, PROPERTY_CUST_ID, customerCode);
        } catch (Throwable throwable) {
            LOG.error("error in action", throwable);
        }
    }

    public void cleanup() {

    }
    private static final Log LOG = LogFactory.getLog(CustomizeCustIdAutomator.class);
    private static final String PROPERTY_CUST_ID = "custId";
}
