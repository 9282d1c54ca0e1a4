/*
 * Fills a newly created Quotmas with starting values. initialize and cleanup do nothing, so each
 * applyDefaults call works on its own.
 */
package com.solrolin.app.quotn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Quotmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Sets header defaults for a new quotmas from the logged-in home org, location, user, employee and
 * department, with status A, today's date and the home currency.
 */
public class QuotmasDefaultsApplier implements DefaultsApplier {
    
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Character and BigDecimal are immutable, so one instance of each is shared by every quotation
     * this applier fills.
     */
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');
    private final BigDecimal bigdecimalONE = BigDecimal.ONE;
    
    public QuotmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    /**
     * The cast is not checked, so any bean other than a Quotmas throws ClassCastException. Values
     * already on the bean are overwritten.
     */
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        Quotmas quotmas = (Quotmas) o;
        
        quotmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        quotmas.setLocId(applicationHomeVariable.getHomeLocId());
        quotmas.setStatusFlg(characterA);
        quotmas.setUserId(applicationHomeVariable.getHomeUserId());
        quotmas.setDocDate(BusinessUtility.today());
        // The currency is the home organisation's own currency, so the rate set next is fixed at
        // 1. For example, an amount of 100 stays 100 in home currency.
        quotmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        quotmas.setCurrRate(bigdecimalONE);
        // The discount character and number both come from system-level defaults.
        quotmas.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        quotmas.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        quotmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        quotmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // The consignment, print and tax-only flags all start at N.
        quotmas.setConsignmentFlg(characterN);
        quotmas.setPrintFlg(characterN);
    }
    
    @Override public void cleanup() {
    }
    
}
