/*
 * Supplies starting header values for a new Scrnmas from the home values held in an
 * ApplicationHomeVariable, together with a few system lookups.
 */
package com.solrolin.app.scrnn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Scrnmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Sets header defaults for a new scrnmas from the logged-in home org, location, user, employee and
 * department, with status A, today's date and the home currency.
 */
public class ScrnmasDefaultsApplier implements DefaultsApplier {

    /**
     * Given at construction; each applyDefaults call reads its home org, location, user, employee
     * and department.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');
    private final BigDecimal bigdecimalONE = BigDecimal.ONE;

    public ScrnmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override public void initialize(ValueContext[] vcs) {
    }

    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        Scrnmas scrnmas = (Scrnmas) o;

        scrnmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        scrnmas.setLocId(applicationHomeVariable.getHomeLocId());
        scrnmas.setStatusFlg(characterA);
        scrnmas.setUserId(applicationHomeVariable.getHomeUserId());
        scrnmas.setDocDate(BusinessUtility.today());
        // The currency is looked up for the home organisation, and the rate is fixed at one
        // alongside it.
        scrnmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        scrnmas.setCurrRate(bigdecimalONE);
        // The header takes the same system discount defaults that both line appliers use.
        scrnmas.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        scrnmas.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        scrnmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        scrnmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // Consignment and print flags both start at N.
        scrnmas.setConsignmentFlg(characterN);
        scrnmas.setPrintFlg(characterN);
    }

    @Override public void cleanup() {
    }

}
