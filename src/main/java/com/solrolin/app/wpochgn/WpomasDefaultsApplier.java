/*
 * Sets the starting fields of a head bean when the framework asks for defaults, reading
 * organisation, location and user from the ApplicationHome given to the constructor; initialize
 * and cleanup do nothing and the value contexts are not read.
 */
package com.solrolin.app.wpochgn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Wpomas;

/**
 * Fills a new document head from the home organisation, location and user; a new document starts
 * active.
 */
public class WpomasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public WpomasDefaultsApplier(ApplicationHome applicationHome) {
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
        // The applicant must be a Wpomas; anything else fails here with a ClassCastException.
        Wpomas wpomas = (Wpomas) applicant;
        wpomas.setOrgId(applicationHome.getOrgId());
        wpomas.setLocId(applicationHome.getLocId());
        wpomas.setUserId(applicationHome.getUserId());
        wpomas.setCreateUserId(applicationHome.getUserId());
        wpomas.setStatusFlg(Character.valueOf('A'));
    }
}
