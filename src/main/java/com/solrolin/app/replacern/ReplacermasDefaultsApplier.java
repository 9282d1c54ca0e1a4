/*
 * Fills a new Replacermas header with starting values before the user edits it. applyDefaults
 * copies the organisation, location, user, employee and department from the
 * ApplicationHomeVariable given to the constructor, looks up the home currency and the system
 * default discount, and stamps the status, date and print flag. initialize and cleanup do nothing,
 * so the applier keeps no state between calls beyond its fields.
 */
package com.solrolin.app.replacern;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Replacermas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Sets header defaults for a new replacermas from the logged-in home org, location, user, employee
 * and department, with status A and today's date.
 */
public class ReplacermasDefaultsApplier implements DefaultsApplier {
    
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Flag values shared by every call: A is the status written and N the print flag written by
     * applyDefaults.
     */
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');
    private final BigDecimal bigdecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigdecimalONE = BigDecimal.ONE;
    
    public ReplacermasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        Replacermas replacermas = (Replacermas) o;
        
        replacermas.setOrgId(applicationHomeVariable.getHomeOrgId());
        replacermas.setLocId(applicationHomeVariable.getHomeLocId());
        replacermas.setStatusFlg(characterA);
        replacermas.setUserId(applicationHomeVariable.getHomeUserId());
        replacermas.setDocDate(BusinessUtility.today());
        // The currency is the home currency of the home organisation, looked up again on each
        // call, and the rate set beside it is fixed at one.
        replacermas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        replacermas.setCurrRate(bigdecimalONE);
        replacermas.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        replacermas.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        replacermas.setEmpId(applicationHomeVariable.getHomeEmpId());
        replacermas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // The print flag starts at N.
        replacermas.setPrintFlg(characterN);
        
    }
    
    @Override public void cleanup() {
    }
    
}
