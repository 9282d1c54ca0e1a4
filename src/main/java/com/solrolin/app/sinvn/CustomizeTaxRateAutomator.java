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
 * On an other-charge line: a new tax rate gives the tax on the line's source amount, as its
 * debit in the currency and at home.
 */
class CustomizeTaxRateAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeTaxRateAutomator.class);
    private static final String TAX_RATE = "taxRate";
    private static final String CURR_SRC_AMT = "currSrcAmt";
    private static final String SRC_AMT = "srcAmt";
    private static final String CURR_DR = "currDr";
    private static final String DR = "dr";
    private static final BigDecimal HUNDRED = new BigDecimal(100);

    private ApplicationHome applicationHome;

    public String getSourceFieldName() {
        return TAX_RATE;
    }

    public String[] getTargetFieldNames() {
        return new String[]{CURR_DR, DR};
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
                // With no application home neither debit changes.
                return;
            }
            final BigDecimal taxRate = (BigDecimal) PropertyUtils.getProperty(target, TAX_RATE);
            final BigDecimal currSrcAmt = (BigDecimal) PropertyUtils.getProperty(target, CURR_SRC_AMT);
            final BigDecimal srcAmt = (BigDecimal) PropertyUtils.getProperty(target, SRC_AMT);
            // with no rate or no source amount the debit is left as it is
            if (taxRate == null || currSrcAmt == null) {
                return;
            }
            final String orgId = applicationHome.getOrgId();
            // The currency debit is not rounded. Dividing by 100 always terminates, so divide
            // needs no scale. Example: 200.00 at rate 5 gives 1000.00, then 10.00.
            PropertyUtils.setProperty(target, CURR_DR, currSrcAmt.multiply(taxRate).divide(HUNDRED));
            // Without a home source amount only the currency debit is set, and dr keeps its old
            // value.
            if (srcAmt != null) {
                // The home debit is rounded for the organisation's home currency.
                PropertyUtils.setProperty(target, DR, Calculator.getHomeRoundedValue(orgId, srcAmt.multiply(taxRate).divide(HUNDRED)));
            }
        } catch (Throwable t) {
            LOG.error("error in action", t);
        }
    }

    public void cleanup() {
        applicationHome = null;
    }
}
