/*
 * Copies organisation, location and user from the application home into each new Bintakemas and
 * sets the status flag to 'A'. The value contexts are ignored, and initialize and cleanup do
 * nothing, so the only state is the home passed in at construction.
 */
package com.solrolin.app.bintaken;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Bintakemas;

/**
 * Fills a new bin stock take from the home organisation, location and user; a new one starts
 * active.
 */
public class BintakemasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public BintakemasDefaultsApplier(ApplicationHome applicationHome) {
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
        // Any other applicant type fails here with a ClassCastException.
        Bintakemas bintakemas = (Bintakemas) applicant;
        bintakemas.setOrgId(applicationHome.getOrgId());
        bintakemas.setLocId(applicationHome.getLocId());
        bintakemas.setUserId(applicationHome.getUserId());
        bintakemas.setStatusFlg(Character.valueOf('A'));
    }
}
