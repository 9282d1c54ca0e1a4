/*
 * Implements the framework's defaults hook for Sampleimas headers using the ApplicationHome passed
 * at construction. initialize and cleanup do nothing, and applyDefaults ignores its value
 * contexts, so each new header gets only home values, today's date and status 'A'.
 */
package com.solrolin.app.samplein;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Sampleimas;

/**
 * Fills a new sample issue from the home organisation, location and user, dated today; a new
 * sample issue starts active.
 */
public class SampleimasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public SampleimasDefaultsApplier(ApplicationHome applicationHome) {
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
        // Any applicant that is not a Sampleimas fails this cast with a ClassCastException. The
        // same home user id fills both the user and the creating user below.
        Sampleimas sampleimas = (Sampleimas) applicant;
        sampleimas.setOrgId(applicationHome.getOrgId());
        sampleimas.setLocId(applicationHome.getLocId());
        sampleimas.setUserId(applicationHome.getUserId());
        sampleimas.setCreateUserId(applicationHome.getUserId());
        sampleimas.setDocDate(BusinessUtility.today());
        sampleimas.setStatusFlg(Character.valueOf('A'));
    }
}
