/*
 * Stamps a new sdrnmas header with the session values held in the ApplicationHomeVariable, along
 * with fixed flags and the system discount defaults. applyDefaults reads nothing from the value
 * contexts, and initialize and cleanup are empty, so one instance can serve every new header.
 */
package com.solrolin.app.sdrnn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Sdrnmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Sets header defaults for a new sdrnmas from the logged-in home org, location, user, employee and
 * department, with status A, today's date and the home currency.
 */
public class SdrnmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');
    private final BigDecimal bigdecimalONE = BigDecimal.ONE;

    public SdrnmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override public void initialize(ValueContext[] vcs) {
    }

    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        Sdrnmas sdrnmas = (Sdrnmas) o;

        // orgId and currId both come from getHomeOrgId, so the currency always matches the
        // header's own org.
        sdrnmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        sdrnmas.setLocId(applicationHomeVariable.getHomeLocId());
        sdrnmas.setStatusFlg(characterA);
        sdrnmas.setUserId(applicationHomeVariable.getHomeUserId());
        // The date is taken when applyDefaults runs, not when the applier is built.
        sdrnmas.setDocDate(BusinessUtility.today());
        // The header starts in the home org's own currency with a rate of one, so foreign and home
        // amounts start out equal.
        sdrnmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        sdrnmas.setCurrRate(bigdecimalONE);
        sdrnmas.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        sdrnmas.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        // The employee and department are the logged-in user's home values and can be changed
        // afterwards like any other field.
        sdrnmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        sdrnmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        sdrnmas.setConsignmentFlg(characterN);
        sdrnmas.setPrintFlg(characterN);
    }

    @Override public void cleanup() {
    }

}
