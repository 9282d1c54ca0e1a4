/*
 * Fills a newly created SamplermasView from the application home it was given, and sets its status
 * to 'A'. The valueContexts arguments are never read, and initialize and cleanup do nothing.
 */
package com.solrolin.app.samplern;

import com.bririren.beans.SamplermasView;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;

/**
 * Fills a new sample request from the home organisation, location and user; a new one starts
 * active.
 */
public class SamplermasViewDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public SamplermasViewDefaultsApplier(ApplicationHome applicationHome) {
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
        // The applicant is cast without a check, so any object other than a SamplermasView throws
        // ClassCastException. The home user id fills both userId and createUserId.
        SamplermasView samplermasView = (SamplermasView) applicant;
        samplermasView.setOrgId(applicationHome.getOrgId());
        samplermasView.setLocId(applicationHome.getLocId());
        samplermasView.setUserId(applicationHome.getUserId());
        samplermasView.setCreateUserId(applicationHome.getUserId());
        samplermasView.setStatusFlg(Character.valueOf('A'));
    }
}
