/*
 * Each call overwrites the listed header fields, whatever they already hold. Most values are read
 * from the ApplicationHomeVariable given at construction. The home currency and the default
 * discount are looked up again on every call, so they follow the current system settings.
 */
package com.solrolin.app.invn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Invmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Sets header defaults for a new invmas from the logged-in home org, location, user, employee and
 * department, with status A, today's date and the home currency.
 */
public class InvmasDefaultsApplier implements DefaultsApplier {
    
    /**
     * Held for the life of the applier; the home org, location, user, employee and department are
     * read from it on each call.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Shared constant values reused for every new header.
     */
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');
    private final BigDecimal bigdecimalONE = BigDecimal.ONE;
    
    public InvmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        Invmas invmas = (Invmas) o;
        
        invmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        invmas.setLocId(applicationHomeVariable.getHomeLocId());
        invmas.setStatusFlg(characterA);
        invmas.setUserId(applicationHomeVariable.getHomeUserId());
        invmas.setDocDate(BusinessUtility.today());
        // The currency is the home currency of the home org, so its rate is fixed at 1.
        invmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        invmas.setCurrRate(bigdecimalONE);
        // Taken from the same system defaults that the line appliers use, so a new header and its
        // new lines start with equal discounts.
        invmas.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        invmas.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        invmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        invmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // The consignment, print and tax-only flags all start at N.
        invmas.setConsignmentFlg(characterN);
        invmas.setPrintFlg(characterN);
        invmas.setTaxOnlyFlg(characterN);
    }
    
    @Override public void cleanup() {
    }
    
}
