/*
 * applyDefaults copies org, location, user, employee and department from the
 * ApplicationHomeVariable given at construction, then adds the lookup results for currency and
 * discount. The only state is that variable, read on each call, and initialize and cleanup do
 * nothing.
 */
package com.solrolin.app.sinvn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Sinvmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Sets header defaults for a new sinvmas from the logged-in home org, location, user, employee and
 * department, with status A, today's date and the home currency.
 */
public class SinvmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');
    private final BigDecimal bigdecimalONE = BigDecimal.ONE;

    public SinvmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    /**
     * No setup is needed; all inputs come from the constructor and lookups.
     */
    @Override public void initialize(ValueContext[] vcs) {
    }

    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        Sinvmas sinvmas = (Sinvmas) o;

        // Org and location are read from the home variable at the moment of the call.
        sinvmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        sinvmas.setLocId(applicationHomeVariable.getHomeLocId());
        sinvmas.setStatusFlg(characterA);
        sinvmas.setUserId(applicationHomeVariable.getHomeUserId());
        sinvmas.setDocDate(BusinessUtility.today());
        // The home org's own currency is paired with currRate 1 below, so amounts convert to
        // themselves: 100 in the currency is 100 at home.
        sinvmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        sinvmas.setCurrRate(bigdecimalONE);
        // Both discount values come from system settings on every call.
        sinvmas.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        sinvmas.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        sinvmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        sinvmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // Consignment and print flags start at N.
        sinvmas.setConsignmentFlg(characterN);
        sinvmas.setPrintFlg(characterN);
    }

    @Override public void cleanup() {
    }

}
