/*
 * Sets the opening values of a new Rnsmas header from the ApplicationHome given to its
 * constructor. The framework passes the new bean to applyDefaults, and initialize and cleanup do
 * nothing.
 */
package com.solrolin.app.rnsn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Rnsmas;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Fills a new supplier return from the home organisation, location and user, dated today,
 * in the home currency; a new supplier return starts active.
 */
public class RnsmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public RnsmasDefaultsApplier(ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The cast expects the block to hand in an Rnsmas; any other applicant throws
        // ClassCastException.
        Rnsmas rnsmas = (Rnsmas) applicant;
        rnsmas.setOrgId(applicationHome.getOrgId());
        rnsmas.setLocId(applicationHome.getLocId());
        rnsmas.setUserId(applicationHome.getUserId());
        rnsmas.setDocDate(BusinessUtility.today());
        rnsmas.setStatusFlg(Character.valueOf('A'));
        // The currency is looked up for the home organisation, and the rate below is fixed at one
        // to match that home currency.
        rnsmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()));
        rnsmas.setCurrRate(BigDecimal.ONE);
    }
}
