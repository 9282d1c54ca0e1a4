/*
 * Sets the organisation, status and document date on a new Crmopp bean, using the ApplicationHome
 * given at construction. initialize and cleanup are empty. Unlike the opportunity-change applier,
 * it leaves location and user untouched.
 */
package com.solrolin.app.crmoppn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Crmopp;

/**
 * Fills a new opportunity from the home organisation; a new one starts active, dated today.
 */
public class CrmoppDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public CrmoppDefaultsApplier(ApplicationHome applicationHome) {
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
        Crmopp crmopp = (Crmopp) applicant;
        crmopp.setOrgId(applicationHome.getOrgId());
        crmopp.setStatusFlg(Character.valueOf('A'));
        // The date is taken each time defaults are applied, not when the applier is built.
        crmopp.setDocDate(BusinessUtility.today());
    }
}
