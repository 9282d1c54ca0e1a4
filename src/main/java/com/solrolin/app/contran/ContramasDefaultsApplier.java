/*
 * Defaults applier for the contra head block: applyDefaults casts the bean to Contramas and copies
 * organisation, location and user from the home given at construction, writing the user into both
 * the user and creating-user fields. initialize and cleanup are empty, so the home is its only
 * state.
 */
package com.solrolin.app.contran;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Contramas;

/**
 * Fills a new contra from the home organisation, location and user; a new one starts active.
 */
public class ContramasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public ContramasDefaultsApplier(ApplicationHome applicationHome) {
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
        // Any applicant that is not a Contramas fails here with ClassCastException.
        Contramas contramas = (Contramas) applicant;
        contramas.setOrgId(applicationHome.getOrgId());
        contramas.setLocId(applicationHome.getLocId());
        contramas.setUserId(applicationHome.getUserId());
        contramas.setCreateUserId(applicationHome.getUserId());
        contramas.setStatusFlg(Character.valueOf('A'));
    }
}
