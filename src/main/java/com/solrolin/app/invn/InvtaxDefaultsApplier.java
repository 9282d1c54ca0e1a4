/*
 * Fills a new invtax with its opening values through the DefaultsApplier callbacks. The home
 * organisation captured at construction is used to look up the default currency, and initialize
 * and cleanup hold no state, so only applyDefaults does any work.
 */
package com.solrolin.app.invn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Invtax;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Sets starting values on a new invtax: today as the reference date, the home currency at a rate
 * of 1 and zero amounts.
 */
public class InvtaxDefaultsApplier implements DefaultsApplier {
    
    /**
     * Supplies the home organisation id each time defaults are applied.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    
    public InvtaxDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        // Any object other than an Invtax fails here with a ClassCastException.
        Invtax invtax = (Invtax) o;
        
        invtax.setRefDate(BusinessUtility.today());
        invtax.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        invtax.setCurrRate(BigDecimal.ONE);
        invtax.setCurrAmt(BigDecimal.ZERO);
        invtax.setAmt(BigDecimal.ZERO);
    }
    
    @Override public void cleanup() {
    }
    
}
