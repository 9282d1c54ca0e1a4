/*
 * Fills a new Pomas header from the logged-in user's home org, location, user, employee and
 * department. It also sets status A, today's date, the home org's currency at a rate of one, the
 * system discount defaults, and N for the consignment and print flags.
 */
package com.solrolin.app.pon;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Pomas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Sets header defaults for a new pomas from the logged-in home org, location, user, employee and
 * department, with status A, today's date and the home currency.
 */
public class PomasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Used as the starting status flag.
     */
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');
    private final BigDecimal bigdecimalONE = BigDecimal.ONE;

    public PomasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override public void initialize(ValueContext[] vcs) {
    }

    /**
     * Casts to Pomas, so another type throws ClassCastException; the value contexts are not read.
     */
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        Pomas pomas = (Pomas) o;

        pomas.setOrgId(applicationHomeVariable.getHomeOrgId());
        pomas.setLocId(applicationHomeVariable.getHomeLocId());
        pomas.setStatusFlg(characterA);
        pomas.setUserId(applicationHomeVariable.getHomeUserId());
        pomas.setDocDate(BusinessUtility.today());
        // The currency is looked up from the home org on each call, and the rate below is always
        // set to one next to it.
        pomas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        pomas.setCurrRate(bigdecimalONE);
        // Both discount values come unchanged from the system defaults.
        pomas.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        pomas.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        pomas.setEmpId(applicationHomeVariable.getHomeEmpId());
        pomas.setDeptId(applicationHomeVariable.getHomeDeptId());
        pomas.setConsignmentFlg(characterN);
        pomas.setPrintFlg(characterN);
    }

    @Override public void cleanup() {
    }

}
