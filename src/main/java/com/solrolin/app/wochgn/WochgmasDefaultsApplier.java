/*
 * Sets the starting fields of a head bean when the framework asks for defaults, reading
 * organisation, location and user from the ApplicationHome given to the constructor; initialize
 * and cleanup do nothing and the value contexts are not read.
 */
package com.solrolin.app.wochgn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Wochgmas;

/**
 * Fills a new document head from the home organisation, location and user; a new document starts
 * active.
 */
public class WochgmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public WochgmasDefaultsApplier(ApplicationHome applicationHome) {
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
        // The applicant must be a Wochgmas; anything else fails here with a ClassCastException.
        Wochgmas wochgmas = (Wochgmas) applicant;
        wochgmas.setOrgId(applicationHome.getOrgId());
        wochgmas.setLocId(applicationHome.getLocId());
        wochgmas.setUserId(applicationHome.getUserId());
        wochgmas.setCreateUserId(applicationHome.getUserId());
        wochgmas.setStatusFlg(Character.valueOf('A'));
    }
}
