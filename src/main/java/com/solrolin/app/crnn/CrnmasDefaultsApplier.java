/*
 * Fills a newly created Crnmas header with starting values when the framework calls applyDefaults.
 * initialize and cleanup do nothing, and the ValueContext arrays are not read. Identity fields
 * come from the ApplicationHomeVariable given at construction. Currency, discount character and
 * discount number are looked up through the shared query and system utilities on every call.
 */
package com.solrolin.app.crnn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Crnmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Sets header defaults for a new crnmas from the logged-in home org, location, user, employee and
 * department, with status A, today's date and the home currency.
 */
public class CrnmasDefaultsApplier implements DefaultsApplier {
    
    /**
     * Supplies the home org, location, user, employee and department, and stays fixed for this
     * applier's lifetime.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');
    private final BigDecimal bigdecimalONE = BigDecimal.ONE;
    
    public CrnmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        // The cast throws ClassCastException if the framework passes anything other than a Crnmas.
        Crnmas crnmas = (Crnmas) o;
        
        crnmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        crnmas.setLocId(applicationHomeVariable.getHomeLocId());
        crnmas.setStatusFlg(characterA);
        crnmas.setUserId(applicationHomeVariable.getHomeUserId());
        crnmas.setDocDate(BusinessUtility.today());
        // The currency is looked up for the home org, so together with the rate of 1 set next, the
        // header starts in home currency.
        crnmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        crnmas.setCurrRate(bigdecimalONE);
        crnmas.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        crnmas.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        crnmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        crnmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // The consignment and print flags start at N.
        crnmas.setConsignmentFlg(characterN);
        crnmas.setPrintFlg(characterN);
    }
    
    @Override public void cleanup() {
    }
    
}
