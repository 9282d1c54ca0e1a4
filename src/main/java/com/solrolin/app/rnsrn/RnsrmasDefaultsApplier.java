/*
 * Sets the opening values of a new Rnsrmas header from the ApplicationHome given to its
 * constructor. applyDefaults does all the work, and initialize and cleanup are empty.
 */
package com.solrolin.app.rnsrn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Rnsrmas;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Fills a new supplier return request from the home organisation, location and user, dated today,
 * in the home currency; a new supplier return request starts active.
 */
public class RnsrmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public RnsrmasDefaultsApplier(ApplicationHome applicationHome) {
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
        // The applicant must be an Rnsrmas; anything else throws ClassCastException at this cast.
        Rnsrmas rnsrmas = (Rnsrmas) applicant;
        rnsrmas.setOrgId(applicationHome.getOrgId());
        rnsrmas.setLocId(applicationHome.getLocId());
        rnsrmas.setUserId(applicationHome.getUserId());
        // The date comes from BusinessUtility.today() at the moment defaults are applied, not when
        // the applier was built.
        rnsrmas.setDocDate(BusinessUtility.today());
        rnsrmas.setStatusFlg(Character.valueOf('A'));
        // The home currency is looked up per call for the organisation, with the rate set to one
        // to match it.
        rnsrmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()));
        rnsrmas.setCurrRate(BigDecimal.ONE);
    }
}
