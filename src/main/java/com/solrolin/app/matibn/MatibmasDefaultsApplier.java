/*
 * Sets the starting field values of a new Matibmas head from the ApplicationHome given at
 * construction; the valueContexts passed in are never read.
 */
package com.solrolin.app.matibn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Matibmas;

/**
 * Fills a new document head from the home organisation, location and user; a new document starts
 * active.
 */
public class MatibmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public MatibmasDefaultsApplier(ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
    }

    /**
     * Has no state to prepare or release, so both lifecycle hooks are empty.
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The cast is unchecked, so an applicant that is not a Matibmas throws ClassCastException.
        Matibmas matibmas = (Matibmas) applicant;
        matibmas.setOrgId(applicationHome.getOrgId());
        matibmas.setLocId(applicationHome.getLocId());
        matibmas.setUserId(applicationHome.getUserId());
        // The creating user and the current user are both set to the home user.
        matibmas.setCreateUserId(applicationHome.getUserId());
        matibmas.setStatusFlg(Character.valueOf('A'));
    }
}
