/*
 * Fills a new Replacetrmas header from the injected ApplicationHomeVariable and from system
 * lookups. Org, location, user, employee and department come from the home variables, the currency
 * from the home org, and the discount from the system defaults. initialize and cleanup do nothing,
 * and applyDefaults keeps no state between calls.
 */
package com.solrolin.app.replacetrn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Replacetrmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Sets header defaults for a new replacetrmas from the logged-in home org, location, user, employee
 * and department, with status A and today's date.
 */
public class ReplacetrmasDefaultsApplier implements DefaultsApplier {
    
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');
    private final BigDecimal bigdecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigdecimalONE = BigDecimal.ONE;
    
    /**
     * The home variables are read on each applyDefaults call rather than copied here, so each new
     * header gets the values current at that moment.
     */
    public ReplacetrmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        Replacetrmas replacetrmas = (Replacetrmas) o;
        
        replacetrmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        replacetrmas.setLocId(applicationHomeVariable.getHomeLocId());
        replacetrmas.setStatusFlg(characterA);
        replacetrmas.setUserId(applicationHomeVariable.getHomeUserId());
        replacetrmas.setDocDate(BusinessUtility.today());
        // The currency is the home currency of the home org, so the rate is fixed at 1 rather than
        // looked up.
        replacetrmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        replacetrmas.setCurrRate(bigdecimalONE);
        // The discount character and number both come from the system defaults, the same source
        // the line defaults use.
        replacetrmas.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        replacetrmas.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        replacetrmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        replacetrmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // The print flag starts at N.
        replacetrmas.setPrintFlg(characterN);
        
    }
    
    @Override public void cleanup() {
    }
    
}
