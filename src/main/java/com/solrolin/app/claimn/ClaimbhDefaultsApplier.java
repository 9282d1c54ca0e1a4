/*
 * Stamps each new Claimbh with the organisation and user from the ApplicationHome given at
 * construction, reading them when defaults are applied. initialize and cleanup do nothing, so the
 * applier keeps no state between calls.
 */
package com.solrolin.app.claimn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Claimbh;

/**
 * Fills a new claim from the home organisation and user; a new one starts active.
 */
public class ClaimbhDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public ClaimbhDefaultsApplier(ApplicationHome applicationHome) {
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
        // The block must pass only Claimbh beans here; any other applicant fails this cast with a
        // ClassCastException.
        Claimbh claimbh = (Claimbh) applicant;
        claimbh.setOrgId(applicationHome.getOrgId());
        claimbh.setUserId(applicationHome.getUserId());
        claimbh.setStatusFlg(Character.valueOf('A'));
    }
}
