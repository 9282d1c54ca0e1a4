/*
 * Gives a new Crntax row its starting values when the framework calls applyDefaults. initialize
 * and cleanup are empty and the value contexts are not read. Only the home org id is taken from
 * the ApplicationHomeVariable kept at construction, and it is used to look up the home currency.
 */
package com.solrolin.app.crnn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Crntax;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Sets starting values on a new crntax: today as the reference date, the home currency at a rate
 * of 1 and zero amounts.
 */
public class CrntaxDefaultsApplier implements DefaultsApplier {
    
    private final ApplicationHomeVariable applicationHomeVariable;
    
    public CrntaxDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        // A non-Crntax object fails here with ClassCastException.
        Crntax crntax = (Crntax) o;
        
        crntax.setRefDate(BusinessUtility.today());
        crntax.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        // The currency amount and the amount both start at zero, so neither is null on a new row.
        crntax.setCurrAmt(BigDecimal.ZERO);
        crntax.setAmt(BigDecimal.ZERO);
    }
    
    @Override public void cleanup() {
    }
    
}
