/*
 * Starts each new solineSbom with line type S and both its unit quantity and stock quantity at 1.
 */
package com.solrolin.app.son;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SolineSbom;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Sets starting values on a new solineSbom: line type S and quantities of 1.
 */
public class SolineSbomDefaultsApplier implements DefaultsApplier {
    
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Shared by every call; Character is immutable, so one instance serves all new rows.
     */
    private final Character characterS = new Character('S');
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    
    public SolineSbomDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    /**
     * Casts without a check, so a wrong object type throws ClassCastException; vcs and
     * applicationHomeVariable are not read, and no unit ratio is set here.
     */
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        SolineSbom solineSbom = (SolineSbom) o;
        
        solineSbom.setLineType(characterS);// DEFAULT is S
        solineSbom.setUomQty(bigDecimalONE);// DEFAULT is 1
        solineSbom.setStkQty(bigDecimalONE); // DEFAULT is 1
    }
    
    @Override public void cleanup() {
    }
    
}
