/*
 * Fills in each new Pprepmas head that PPREPN's block creates. It sets the organisation, location
 * and user from the ApplicationHome given in the constructor. initialize and cleanup are empty,
 * and the value contexts are ignored.
 */
package com.solrolin.app.pprepn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Pprepmas;

/**
 * Fills a new prepaid card replacement from the home organisation, location and user; a new one
 * starts active.
 */
public class PprepmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public PprepmasDefaultsApplier(ApplicationHome applicationHome) {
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
        // Casting expects a Pprepmas; any other applicant type throws ClassCastException.
        Pprepmas pprepmas = (Pprepmas) applicant;
        pprepmas.setOrgId(applicationHome.getOrgId());
        pprepmas.setLocId(applicationHome.getLocId());
        // Both the user and the creating user take the one home user id.
        pprepmas.setUserId(applicationHome.getUserId());
        pprepmas.setCreateUserId(applicationHome.getUserId());
        pprepmas.setStatusFlg(Character.valueOf('A'));
    }
}
