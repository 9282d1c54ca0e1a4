/*
 * Implements the DefaultsApplier hooks for sochglineSupp beans with empty bodies. The constructor
 * only keeps the ApplicationHomeVariable it is given.
 */
package com.solrolin.app.sochgn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * Gives a new sochglineSupp no starting values: its supplier fields come from the user.
 */
public class SochglineSuppDefaultsApplier implements DefaultsApplier {
    
    private final ApplicationHomeVariable applicationHomeVariable;
    
    public SochglineSuppDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    /**
     * The object is never cast or touched, so whatever values it was created with stay as they
     * are.
     */
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
    }
    
    @Override public void cleanup() {
    }
    
}
