package com.solrolin.app.son;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * Gives a new somasPayment no starting values: its payment fields come from the user.
 */
public class SomasPaymentDefaultsApplier implements DefaultsApplier {
    
    private final ApplicationHomeVariable applicationHomeVariable;
    
    public SomasPaymentDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
    }
    
    @Override public void cleanup() {
    }
    
}
