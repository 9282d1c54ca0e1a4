/*
 * Recomputes srcAmt when currRate changes: action reads currRate and currSrcAmt from the target by
 * property name, multiplies them and writes the product rounded for the home org. The application
 * home found by initialize supplies that org id; cleanup clears it, so action does nothing outside
 * that pair. For example, currSrcAmt 100 at rate 7.8 gives 780, rounded as the home currency
 * requires.
 */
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
 * On an other-charge line: a new rate gives the source amount at home from the one in the
 * currency.
 */
class CustomizeCurrRateAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeCurrRateAutomator.class);
    private static final String CURR_RATE = "currRate";
    private static final String CURR_SRC_AMT = "currSrcAmt";
    private static final String SRC_AMT = "srcAmt";

    private ApplicationHome applicationHome;

    public String getSourceFieldName() {
        return CURR_RATE;
    }

    public String[] getTargetFieldNames() {
        return new String[]{SRC_AMT};
    }

    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    /**
     * Any error is only logged, so the caller never sees a failure.
     */
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            if (applicationHome == null) {
                return;
            }
            final BigDecimal currRate = (BigDecimal) PropertyUtils.getProperty(target, CURR_RATE);
            final BigDecimal currSrcAmt = (BigDecimal) PropertyUtils.getProperty(target, CURR_SRC_AMT);
            // A missing rate is not taken as 1 here; with either value null, srcAmt keeps its old
            // value.
            if (currRate == null || currSrcAmt == null) {
                return;
            }
            // Nothing is written to currSrcAmt, so changing the rate only moves the home-side
            // amount.
            PropertyUtils.setProperty(target, SRC_AMT, Calculator.getHomeRoundedValue(applicationHome.getOrgId(), currSrcAmt.multiply(currRate)));
        } catch (Throwable t) {
            LOG.error("error in action", t);
        }
    }

    public void cleanup() {
        applicationHome = null;
    }
}
