package com.solrolin.app.sampletrn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Sampletrmas;

/**
 * Fills a new SAMPLETR document from the home organisation, location and user; it starts active.
 */
public class SampletrmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public SampletrmasDefaultsApplier(ApplicationHome applicationHome) {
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
        Sampletrmas sampletrmas = (Sampletrmas) applicant;
        sampletrmas.setOrgId(applicationHome.getOrgId());
        sampletrmas.setLocId(applicationHome.getLocId());
        sampletrmas.setUserId(applicationHome.getUserId());
        sampletrmas.setStatusFlg(Character.valueOf('A'));
    }
}
