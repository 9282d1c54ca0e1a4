/*
 * Supplies starting values for a new Fgrmas head from the ApplicationHome given at construction;
 * initialize and cleanup do nothing.
 */
package com.solrolin.app.fgrn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Fgrmas;

/**
 * Fills a new document head from the home organisation, location and user; a new document starts
 * active.
 */
public class FgrmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public FgrmasDefaultsApplier(ApplicationHome applicationHome) {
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
        // The applicant must be an Fgrmas, or the cast throws ClassCastException.
        Fgrmas fgrmas = (Fgrmas) applicant;
        fgrmas.setOrgId(applicationHome.getOrgId());
        fgrmas.setLocId(applicationHome.getLocId());
        fgrmas.setUserId(applicationHome.getUserId());
        // The home user is recorded both as the current user and as the creator.
        fgrmas.setCreateUserId(applicationHome.getUserId());
        fgrmas.setStatusFlg(Character.valueOf('A'));
    }
}
