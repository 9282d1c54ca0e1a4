/*
 * Supplies the starting values for a new Csroutmas record from the application home handed in by
 * the document screen. initialize and cleanup do nothing, so the applier keeps no state beyond
 * that home.
 */
package com.solrolin.app.csroutn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Csroutmas;

/**
 * Fills a new service outsourcing from the home organisation, location and user; a new one starts
 * active.
 */
public class CsroutmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public CsroutmasDefaultsApplier(ApplicationHome applicationHome) {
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
        // The applicant is cast without a check, so it must be a Csroutmas; the value contexts are
        // not consulted.
        Csroutmas csroutmas = (Csroutmas) applicant;
        csroutmas.setOrgId(applicationHome.getOrgId());
        csroutmas.setLocId(applicationHome.getLocId());
        csroutmas.setUserId(applicationHome.getUserId());
        csroutmas.setCreateUserId(applicationHome.getUserId());
        csroutmas.setStatusFlg(Character.valueOf('A'));
    }
}
