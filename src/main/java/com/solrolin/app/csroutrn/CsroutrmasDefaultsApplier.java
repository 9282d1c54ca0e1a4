/*
 * Supplies the starting values for a new Csroutrmas record from the application home handed in by
 * the document screen. initialize and cleanup do nothing, so the applier keeps no state beyond
 * that home.
 */
package com.solrolin.app.csroutrn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Csroutrmas;

/**
 * Fills a new service outsourcing reply from the home organisation, location and user; a new one
 * starts active.
 */
public class CsroutrmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public CsroutrmasDefaultsApplier(ApplicationHome applicationHome) {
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
        // The applicant is cast without a check, so it must be a Csroutrmas; the value contexts
        // are not consulted.
        Csroutrmas csroutrmas = (Csroutrmas) applicant;
        csroutrmas.setOrgId(applicationHome.getOrgId());
        csroutrmas.setLocId(applicationHome.getLocId());
        csroutrmas.setUserId(applicationHome.getUserId());
        csroutrmas.setCreateUserId(applicationHome.getUserId());
        csroutrmas.setStatusFlg(Character.valueOf('A'));
    }
}
