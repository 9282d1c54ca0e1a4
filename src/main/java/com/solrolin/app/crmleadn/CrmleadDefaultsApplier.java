/*
 * Defaults applier for the lead head block: applyDefaults casts the bean to Crmlead and copies
 * organisation, location and user from the stored home, the user going into both the user and
 * creating-user fields. initialize and cleanup do nothing.
 */
package com.solrolin.app.crmleadn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Crmlead;

/**
 * Fills a new lead from the home organisation, location and user; a new lead starts active,
 * dated today.
 */
public class CrmleadDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public CrmleadDefaultsApplier(ApplicationHome applicationHome) {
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
        Crmlead crmlead = (Crmlead) applicant;
        crmlead.setOrgId(applicationHome.getOrgId());
        crmlead.setLocId(applicationHome.getLocId());
        crmlead.setUserId(applicationHome.getUserId());
        crmlead.setCreateUserId(applicationHome.getUserId());
        crmlead.setStatusFlg(Character.valueOf('A'));
        // today() is called each time a bean is defaulted, so the date is that of the defaulting,
        // not of when the application opened.
        crmlead.setDocDate(BusinessUtility.today());
    }
}
