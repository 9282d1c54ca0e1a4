/*
 * Fills header defaults on a new Samas from the ApplicationHomeVariable given at construction and
 * from the system discount and home currency lookups.
 */
package com.solrolin.app.san;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Samas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Sets header defaults for a new samas from the logged-in home org, location, user, employee and
 * department, with status A, today's date and the home currency.
 */
public class SamasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');
    private final BigDecimal bigdecimalONE = BigDecimal.ONE;

    public SamasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override public void initialize(ValueContext[] vcs) {
    }

    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        // The object must be a Samas or the cast throws; vcs is ignored.
        Samas samas = (Samas) o;

        // Org, location, user, employee and department all come from the home variable, read at
        // each call.
        samas.setOrgId(applicationHomeVariable.getHomeOrgId());
        samas.setLocId(applicationHomeVariable.getHomeLocId());
        samas.setStatusFlg(characterA);
        samas.setUserId(applicationHomeVariable.getHomeUserId());
        // docDate comes from BusinessUtility.today at the moment the defaults are applied.
        samas.setDocDate(BusinessUtility.today());
        // The currency is the home org's home currency, and currRate is set to 1 without any rate
        // lookup, unlike the customer automator, which fetches a rate.
        samas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        samas.setCurrRate(bigdecimalONE);
        samas.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        samas.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        samas.setEmpId(applicationHomeVariable.getHomeEmpId());
        samas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // A new header starts with status A and printFlg N.
        samas.setPrintFlg(characterN);
    }

    @Override public void cleanup() {
    }

}
