/*
 * Fills defaults on a new Samplewmas from the ApplicationHome given at construction.
 */
package com.solrolin.app.samplewn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Samplewmas;

/**
 * Fills a new SAMPLEW document from the home organisation, location and user; a new one starts
 * active.
 */
public class SamplewmasDefaultsApplier implements DefaultsApplier {

    /**
     * Read on every applyDefaults call rather than copied at construction.
     */
    private final ApplicationHome applicationHome;

    public SamplewmasDefaultsApplier(ApplicationHome applicationHome) {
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
        // The applicant must be a Samplewmas or the cast throws ClassCastException; the value
        // contexts are not used.
        Samplewmas samplewmas = (Samplewmas) applicant;
        samplewmas.setOrgId(applicationHome.getOrgId());
        samplewmas.setLocId(applicationHome.getLocId());
        samplewmas.setUserId(applicationHome.getUserId());
        // The same home user id fills both userId and createUserId.
        samplewmas.setCreateUserId(applicationHome.getUserId());
        samplewmas.setStatusFlg(Character.valueOf('A'));
    }
}
