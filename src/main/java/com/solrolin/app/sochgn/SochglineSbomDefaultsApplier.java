/*
 * Gives a new SochglineSbom line type S and nothing else. The ApplicationHomeVariable passed in is
 * only kept, and initialize and cleanup do nothing.
 */
package com.solrolin.app.sochgn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SochglineSbom;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * Sets starting values on a new sochglineSbom: line type S.
 */
public class SochglineSbomDefaultsApplier implements DefaultsApplier {
    
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * One immutable Character instance is shared by every bean this applier fills.
     */
    private final Character characterS = new Character('S');
    
    public SochglineSbomDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        // The cast throws ClassCastException for any other bean type.
        SochglineSbom sochglineSbom = (SochglineSbom) o;
        
        sochglineSbom.setLineType(characterS);// DEFAULT is S
    }
    
    @Override public void cleanup() {
    }
    
}
