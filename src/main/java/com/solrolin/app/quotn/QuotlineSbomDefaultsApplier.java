/*
 * Implements the DefaultsApplier callbacks for QuotlineSbom beans. initialize and cleanup do
 * nothing, so each applyDefaults call stands alone and touches one field.
 */
package com.solrolin.app.quotn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.QuotlineSbom;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * Sets starting values on a new quotlineSbom: line type S.
 */
public class QuotlineSbomDefaultsApplier implements DefaultsApplier {
    
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterS = new Character('S');
    
    public QuotlineSbomDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        // The framework must pass a QuotlineSbom here; any other bean type fails with a
        // ClassCastException.
        QuotlineSbom quotlineSbom = (QuotlineSbom) o;
        
        quotlineSbom.setLineType(characterS);// DEFAULT is S
    }
    
    @Override public void cleanup() {
    }
    
}
