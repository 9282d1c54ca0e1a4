/*
 * Copies the parent order's currency onto each new somasPayment. initialize finds the Somas value
 * context once, applyDefaults reads currId and currRate from it for each new row, and cleanup
 * drops the reference. So initialize has to come before applyDefaults for any default to apply.
 */
package com.solrolin.app.son;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Somas;
import com.bririren.pst.entity.SomasPayment;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Gives a new somasPayment the order's currency and rate, which the payment block keeps read-only;
 * its other payment fields come from the user.
 */
public class SomasPaymentDefaultsApplier implements DefaultsApplier {
    
    private final ApplicationHomeVariable applicationHomeVariable;
    private ValueContext somasValueContext;
    
    public SomasPaymentDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    @Override public void initialize(ValueContext[] vcs) {
        // The context is found by the Somas class name among the contexts the framework passes in,
        // and it may be null if none matches.
        somasValueContext = ValueContextUtility.findValueContext(vcs, Somas.class.getName());
    }
    
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        // When no Somas context was found, the new payment is left unchanged instead of failing.
        if (somasValueContext != null) {
            ((SomasPayment) o).setCurrId((String) somasValueContext.getContextValue("currId"));
            ((SomasPayment) o).setCurrRate((BigDecimal) somasValueContext.getContextValue("currRate"));
        }
    }
    
    @Override public void cleanup() {
        // Clearing the reference means an applyDefaults call after cleanup, without a new
        // initialize, sets nothing.
        somasValueContext = null;
    }
    
}
