/*
 * Hooks new solineSupp rows into the framework's defaults step. Its initialize, applyDefaults and
 * cleanup bodies are empty, so a new row keeps the values its bean was created with.
 */
package com.solrolin.app.son;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * Gives a new solineSupp no starting values: its supplier fields come from the user.
 */
public class SolineSuppDefaultsApplier implements DefaultsApplier {
    
    private final ApplicationHomeVariable applicationHomeVariable;
    
    public SolineSuppDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    /**
     * The new bean is not touched; none of its values are set here.
     */
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
    }
    
    @Override public void cleanup() {
    }
    
}
