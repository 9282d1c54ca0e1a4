/*
 * Stamps a new Crmoppchg bean with the organisation, location and user held by the ApplicationHome
 * given at construction. initialize and cleanup do nothing, so the applier keeps no state between
 * calls and only applyDefaults has any effect.
 */
package com.solrolin.app.crmoppchgn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Crmoppchg;

/**
 * Fills a new opportunity change from the home organisation, location and user; a new one starts
 * active.
 */
public class CrmoppchgDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public CrmoppchgDefaultsApplier(ApplicationHome applicationHome) {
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
        // The cast throws ClassCastException if the applicant is not a Crmoppchg.
        Crmoppchg crmoppchg = (Crmoppchg) applicant;
        crmoppchg.setOrgId(applicationHome.getOrgId());
        crmoppchg.setLocId(applicationHome.getLocId());
        crmoppchg.setUserId(applicationHome.getUserId());
        // The same home user is recorded both as the current user and as the creator.
        crmoppchg.setCreateUserId(applicationHome.getUserId());
        crmoppchg.setStatusFlg(Character.valueOf('A'));
    }
}
