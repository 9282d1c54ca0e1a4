/*
 * Sets the header fields of a new Replacetmas from the application's home variables, the system
 * discount defaults and the home organization's currency. The class keeps no per-call state, so
 * initialize and cleanup do nothing and one instance can serve many new rows.
 */
package com.solrolin.app.replacetn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Replacetmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Sets header defaults for a new replacetmas from the logged-in home org, location, user, employee
 * and department, with status A and today's date.
 */
public class ReplacetmasDefaultsApplier implements DefaultsApplier {
    
    /**
     * Supplies the home org, location, user, employee and department ids that are read on each
     * applyDefaults call.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');
    private final BigDecimal bigdecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigdecimalONE = BigDecimal.ONE;
    
    public ReplacetmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    /**
     * The object is cast unchecked and is expected to be a new Replacetmas.
     */
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        Replacetmas replacetmas = (Replacetmas) o;
        
        replacetmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        replacetmas.setLocId(applicationHomeVariable.getHomeLocId());
        replacetmas.setStatusFlg(characterA);
        replacetmas.setUserId(applicationHomeVariable.getHomeUserId());
        // The date is read on each call, so each header gets the date on which it was created.
        replacetmas.setDocDate(BusinessUtility.today());
        // The currency is looked up by the home org id, the same org that was set on the header
        // above.
        replacetmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        // The exchange rate is fixed at 1, paired with the home currency chosen just above.
        replacetmas.setCurrRate(bigdecimalONE);
        replacetmas.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        replacetmas.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        replacetmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        replacetmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // The print flag starts at N.
        replacetmas.setPrintFlg(characterN);
        
    }
    
    @Override public void cleanup() {
    }
    
}
