/*
 * Pre-fills each new Wgrrmas head with the organisation, location and user held by the
 * ApplicationHome it was given, and sets the status flag to 'A'. initialize and cleanup do
 * nothing.
 */
package com.solrolin.app.wgrrn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Wgrrmas;

/**
 * Fills a new document head from the home organisation, location and user; a new document starts
 * active.
 */
public class WgrrmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public WgrrmasDefaultsApplier(ApplicationHome applicationHome) {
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
        // The cast throws ClassCastException if the block passes any applicant other than a
        // Wgrrmas.
        Wgrrmas wgrrmas = (Wgrrmas) applicant;
        wgrrmas.setOrgId(applicationHome.getOrgId());
        wgrrmas.setLocId(applicationHome.getLocId());
        // The same home user id fills both the user and the creating-user fields.
        wgrrmas.setUserId(applicationHome.getUserId());
        wgrrmas.setCreateUserId(applicationHome.getUserId());
        wgrrmas.setStatusFlg(Character.valueOf('A'));
    }
}
