/*
 * Fills each new consignmas passed to applyDefaults from the ApplicationHomeVariable given at
 * construction, together with the date, system-setting and currency lookups. initialize and
 * cleanup do nothing.
 */
package com.solrolin.app.consignn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Consignmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Sets header defaults for a new consignmas from the logged-in home org, location, user, employee
 * and department, with status A, today's date and the home currency.
 */
public class ConsignmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * The same Character objects are set on every header this applier fills.
     */
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');

    public ConsignmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override public void initialize(ValueContext[] vcs) {
    }

    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        // The cast throws ClassCastException for any object that is not a Consignmas.
        Consignmas consignmas = (Consignmas) o;

        consignmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        consignmas.setLocId(applicationHomeVariable.getHomeLocId());
        consignmas.setStatusFlg(characterA);
        consignmas.setUserId(applicationHomeVariable.getHomeUserId());
        consignmas.setDocDate(BusinessUtility.today());
        // The currency is looked up for the home organisation and paired with a rate of 1.
        consignmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        consignmas.setCurrRate(BigDecimal.ONE);
        // The discount comes from the same system default calls that ConsignlineDefaultsApplier
        // uses for new lines, and the lump-sum discount starts at 0.
        consignmas.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        consignmas.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        consignmas.setLumpsumDisc(BigDecimal.ZERO);
        // Employee and department are taken from the home as well.
        consignmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        consignmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // The consignment, tax and print flags all start at N.
        consignmas.setConsignmentFlg(characterN);
        consignmas.setTaxFlg(characterN);
        consignmas.setPrintFlg(characterN);
    }

    @Override public void cleanup() {
    }
}
