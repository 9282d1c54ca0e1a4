/*
 * Sets the starting values of each new Jobmas record from the ApplicationHome given at
 * construction; initialize and cleanup do nothing.
 */
package com.solrolin.app.jobn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Jobmas;

/**
 * Fills a new job from the home organisation, location and user, dated today; a new job starts
 * active.
 */
public class JobmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public JobmasDefaultsApplier(ApplicationHome applicationHome) {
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
        // Any applicant that is not a Jobmas fails here with a ClassCastException.
        Jobmas jobmas = (Jobmas) applicant;
        jobmas.setOrgId(applicationHome.getOrgId());
        jobmas.setLocId(applicationHome.getLocId());
        jobmas.setUserId(applicationHome.getUserId());
        // The same home user id fills both the user and the creating user.
        jobmas.setCreateUserId(applicationHome.getUserId());
        jobmas.setDocDate(BusinessUtility.today());
        jobmas.setStatusFlg(Character.valueOf('A'));
    }
}
