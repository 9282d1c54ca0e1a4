/*
 * Gives every new solineBatch a unit quantity, unit ratio and stock quantity of 1 before the user
 * edits it.
 */
package com.solrolin.app.son;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SolineBatch;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Sets starting values on a new solineBatch: quantities and a unit ratio of 1.
 */
public class SolineBatchDefaultsApplier implements DefaultsApplier {
    
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * BigDecimal is immutable, so one instance can go to all three setters.
     */
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    
    public SolineBatchDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    /**
     * The object is cast without a check, so anything but a SolineBatch throws ClassCastException;
     * vcs and the stored home variable are not read here.
     */
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        SolineBatch solineBatch = (SolineBatch) o;
        
        solineBatch.setUomQty(bigDecimalONE);// DEFAULT is 1
        solineBatch.setUomRatio(bigDecimalONE);// DEFAULT is 1
        solineBatch.setStkQty(bigDecimalONE); // DEFAULT is 1
    }
    
    @Override public void cleanup() {
    }
    
}
