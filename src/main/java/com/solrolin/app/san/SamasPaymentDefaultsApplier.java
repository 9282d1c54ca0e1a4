package com.solrolin.app.san;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Samas;
import com.bririren.pst.entity.SamasPayment;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Fills a new payment line with what is still to pay: the header's grand total less the currency
 * amounts of the payment lines so far (the block's currAmt calculator), in the header's currency
 * and rate (else the home currency at rate one).
 */
public class SamasPaymentDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator currAmtCalculator;
    private ValueContext samasValueContext;

    public SamasPaymentDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator currAmtCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.currAmtCalculator = currAmtCalculator;
    }

    public void applyDefaults(Object object, ValueContext[] vca) {
        // The object must be a SamasPayment, or this cast throws.
        SamasPayment samasPayment = (SamasPayment) object;
        // The home currency is queried on every call, even when the header then overrides it.
        String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
        BigDecimal currRate = BigDecimal.ONE;
        BigDecimal grantTotal = null;
        if (samasValueContext != null) {
            // Currency and rate each fall back separately, so a header with a currency but no rate
            // pairs that currency with rate one.
            if (samasValueContext.getContextValue("currId") != null) {
                currId = (String) samasValueContext.getContextValue("currId");
            }
            if (samasValueContext.getContextValue("currRate") != null) {
                currRate = (BigDecimal) samasValueContext.getContextValue("currRate");
            }
            grantTotal = (BigDecimal) samasValueContext.getContextValue("grantTotal");
        }
        // what the lines so far leave to pay, never below zero
        BigDecimal paid = currAmtCalculator == null || currAmtCalculator.getCurrentValue() == null ? BigDecimal.ZERO : new BigDecimal(currAmtCalculator.getCurrentValue().toString());
        // The amount still due is never below zero. For example, a total of 100.00 with 30.00 paid
        // gives 70.00, and 120.00 paid gives 0. A null grantTotal always gives zero. The
        // calculator value goes through toString, so non-numeric text throws
        // NumberFormatException.
        BigDecimal currAmt = grantTotal == null ? BigDecimal.ZERO : grantTotal.subtract(paid).max(BigDecimal.ZERO);
        samasPayment.setCurrId(currId);
        samasPayment.setCurrRate(currRate);
        samasPayment.setCurrAmt(currAmt);
        // The home amount is not rounded, so 70.00 × 7.8 gives 546.000.
        samasPayment.setHomeAmt(currAmt.multiply(currRate));
    }

    /**
     * Must run before applyDefaults, which takes no header values while samasValueContext is null.
     */
    public void initialize(ValueContext[] vca) {
        samasValueContext = ValueContextUtility.findValueContext(vca, Samas.class.getName());
    }

    public void cleanup() {
        // After cleanup, applyDefaults ignores the header until initialize runs again.
        samasValueContext = null;
    }
}
