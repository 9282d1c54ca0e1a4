/*
 * Fills a new Replaceimas header from the ApplicationHomeVariable given at construction, plus
 * today's date, the home org's currency and the system default discount. It keeps no per-call
 * state, so initialize and cleanup do nothing.
 */
package com.solrolin.app.replacein;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Replaceimas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Sets header defaults for a new replaceimas from the logged-in home org, location, user, employee
 * and department, with status A and today's date.
 */
public class ReplaceimasDefaultsApplier implements DefaultsApplier {
    
    /**
     * Supplies the home org, location, user, employee and department for every header this applier
     * fills.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');
    private final BigDecimal bigdecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigdecimalONE = BigDecimal.ONE;
    
    public ReplaceimasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        Replaceimas replaceimas = (Replaceimas) o;
        
        replaceimas.setOrgId(applicationHomeVariable.getHomeOrgId());
        replaceimas.setLocId(applicationHomeVariable.getHomeLocId());
        // Status A marks a new header; the scan action's furtherCheckEnabled tests the parent for
        // this same A value.
        replaceimas.setStatusFlg(characterA);
        replaceimas.setUserId(applicationHomeVariable.getHomeUserId());
        replaceimas.setDocDate(BusinessUtility.today());
        // Currency is looked up from the home org, and the rate beside it is fixed at 1.
        replaceimas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        replaceimas.setCurrRate(bigdecimalONE);
        // Discount character and number come from the system defaults.
        replaceimas.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        replaceimas.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        replaceimas.setEmpId(applicationHomeVariable.getHomeEmpId());
        replaceimas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // The print flag starts at N.
        replaceimas.setPrintFlg(characterN);
        
    }
    
    @Override public void cleanup() {
    }
    
}
