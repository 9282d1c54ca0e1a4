/*
 * Fills a new Rfqmas header before the user edits it. applyDefaults sets each value in one pass,
 * taking them from the session's home values, a server lookup for the currency and the system
 * discount defaults. initialize and cleanup keep no state, so each call stands alone.
 */
package com.solrolin.app.rfqn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Rfqmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Sets header defaults for a new rfqmas from the logged-in home org, location, user, employee and
 * department, with status A and today's date.
 */
public class RfqmasDefaultsApplier implements DefaultsApplier {
    
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');
    private final BigDecimal bigdecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigdecimalONE = BigDecimal.ONE;
    
    public RfqmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    /**
     * The cast is unchecked, so the framework must pass an Rfqmas, and any other object throws
     * ClassCastException.
     */
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        Rfqmas rfqmas = (Rfqmas) o;
        
        rfqmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        rfqmas.setLocId(applicationHomeVariable.getHomeLocId());
        rfqmas.setStatusFlg(characterA);
        rfqmas.setUserId(applicationHomeVariable.getHomeUserId());
        rfqmas.setDocDate(BusinessUtility.today());
        // The currency is the home org's own, which is why the rate below is fixed at 1 rather
        // than looked up.
        rfqmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        rfqmas.setCurrRate(bigdecimalONE);
        // Discount character and number come from the same system defaults that new kit rows use,
        // so header and lines start alike.
        rfqmas.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        rfqmas.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        rfqmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        rfqmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // The print flag starts at N.
        rfqmas.setPrintFlg(characterN);
        
    }
    
    @Override public void cleanup() {
    }
    
}
