/*
 * Fills a new Prmas header from the ApplicationHomeVariable given at construction. Each
 * applyDefaults call reads the home values afresh. initialize and cleanup do nothing, so no state
 * is kept between calls.
 */
package com.solrolin.app.prnn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Prmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Sets header defaults for a new prmas from the logged-in home org, location, user, employee and
 * department, with status A and today's date.
 */
public class PrmasDefaultsApplier implements DefaultsApplier {
    
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');
    private final BigDecimal bigdecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigdecimalONE = BigDecimal.ONE;
    
    public PrmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        // Any bean that is not a Prmas throws ClassCastException here.
        Prmas prmas = (Prmas) o;
        
        // These setters overwrite whatever the bean held, so values already present are replaced
        // by the home values.
        prmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        prmas.setLocId(applicationHomeVariable.getHomeLocId());
        // The same immutable Character instance is set on every header, which is harmless because
        // Character cannot change.
        prmas.setStatusFlg(characterA);
        prmas.setUserId(applicationHomeVariable.getHomeUserId());
        // The date is taken when defaults are applied, so a header created just before midnight
        // carries that day's date.
        prmas.setDocDate(BusinessUtility.today());
        prmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        prmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // The print flag starts at N.
        prmas.setPrintFlg(characterN);
        
    }
    
    @Override public void cleanup() {
    }
    
}
