/*
 * Fills in the organisation, location, users and status of each new Csrmas from the
 * ApplicationHome passed at construction. It holds no other state, so initialize and cleanup do
 * nothing.
 */
package com.solrolin.app.csrmasn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Csrmas;

/**
 * Fills a new service request from the home organisation, location and user; a new one starts
 * active.
 */
public class CsrmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public CsrmasDefaultsApplier(ApplicationHome applicationHome) {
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
        // The cast fails with ClassCastException if the applicant is not a Csrmas.
        Csrmas csrmas = (Csrmas) applicant;
        csrmas.setOrgId(applicationHome.getOrgId());
        csrmas.setLocId(applicationHome.getLocId());
        csrmas.setUserId(applicationHome.getUserId());
        // The signed-in user becomes both the current user and the creator.
        csrmas.setCreateUserId(applicationHome.getUserId());
        csrmas.setStatusFlg(Character.valueOf('A'));
    }
}
