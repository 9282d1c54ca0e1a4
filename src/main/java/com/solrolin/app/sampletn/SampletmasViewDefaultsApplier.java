/*
 * Fills a new sample transfer head with the org, location and user of the application home given
 * at construction and sets its status flag; initialize and cleanup do nothing.
 */
package com.solrolin.app.sampletn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.beans.SampletmasView;

/**
 * Fills a new sample transfer from the home organisation, location and user; a new transfer starts
 * active.
 */
public class SampletmasViewDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public SampletmasViewDefaultsApplier(ApplicationHome applicationHome) {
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
        // The applicant must be a SampletmasView, or this cast throws ClassCastException.
        SampletmasView sampletmasView = (SampletmasView) applicant;
        sampletmasView.setOrgId(applicationHome.getOrgId());
        sampletmasView.setLocId(applicationHome.getLocId());
        sampletmasView.setUserId(applicationHome.getUserId());
        // The home's user is set as both the user and the creating user.
        sampletmasView.setCreateUserId(applicationHome.getUserId());
        sampletmasView.setStatusFlg(Character.valueOf('A'));
    }
}
