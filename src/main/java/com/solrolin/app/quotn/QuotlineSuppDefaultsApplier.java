/*
 * Implements the DefaultsApplier callbacks with empty bodies, so a new QuotlineSupp keeps the
 * values it already holds when created.
 */
package com.solrolin.app.quotn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * Gives a new quotlineSupp no starting values: its supplier fields come from the user.
 */
public class QuotlineSuppDefaultsApplier implements DefaultsApplier {
    
    private final ApplicationHomeVariable applicationHomeVariable;
    
    public QuotlineSuppDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    /**
     * The bean is neither cast nor read, so any object passed here is left unchanged.
     */
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
    }
    
    @Override public void cleanup() {
    }
    
}
