package com.solrolin.app.sinvn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * On an other-charge line: a new amount in the currency gives the home amount at the line's rate,
 * rounded as the home currency is; an amount taken away takes the home amount with it.
 */
class CustomizeCurrAmtAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeCurrAmtAutomator.class);
    private final String currAmtFieldName;
    private final String currRateFieldName;
    private final String amtFieldName;

    private ApplicationHome applicationHome;

    public CustomizeCurrAmtAutomator(String currAmtFieldName, String currRateFieldName, String amtFieldName) {
        this.currAmtFieldName = currAmtFieldName;
        this.currRateFieldName = currRateFieldName;
        this.amtFieldName = amtFieldName;
    }

    public String getSourceFieldName() {
        return currAmtFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{amtFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    /**
     * Any error is only logged, so the caller never sees a failure.
     */
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            // With no application home (before initialize, or after cleanup) the line is left
            // untouched.
            if (applicationHome == null) {
                return;
            }
            final BigDecimal currAmt = (BigDecimal) PropertyUtils.getProperty(target, currAmtFieldName);
            final BigDecimal currRate = (BigDecimal) PropertyUtils.getProperty(target, currRateFieldName);
            // An amount taken away clears the home amount too; the rate is not looked at.
            if (currAmt == null) {
                PropertyUtils.setProperty(target, amtFieldName, null);
                return;
            }
            // A missing rate counts as 1. Example: 100.00 at rate 7.8 gives 780.000 before the
            // organisation's home rounding.
            PropertyUtils.setProperty(target, amtFieldName, Calculator.getHomeRoundedValue(applicationHome.getOrgId(), currAmt.multiply(currRate == null ? BigDecimal.ONE : currRate)));
        } catch (Throwable t) {
            LOG.error("error in action", t);
        }
    }

    /**
     * After cleanup, action does nothing until initialize is called again.
     */
    public void cleanup() {
        applicationHome = null;
    }
}
