/*
 * Fills in each new Ppnewmas head that PPNEWN's head block creates. It copies the organisation,
 * location and user from the ApplicationHome passed in at construction. initialize and cleanup do
 * nothing, and the value contexts are never read.
 */
package com.solrolin.app.ppnewn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Ppnewmas;

/**
 * Fills a new prepaid card issue from the home organisation, location and user; a new one starts
 * active.
 */
public class PpnewmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public PpnewmasDefaultsApplier(ApplicationHome applicationHome) {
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
        // The cast expects the framework to pass a Ppnewmas; any other applicant throws
        // ClassCastException.
        Ppnewmas ppnewmas = (Ppnewmas) applicant;
        ppnewmas.setOrgId(applicationHome.getOrgId());
        ppnewmas.setLocId(applicationHome.getLocId());
        // The same home user fills both the current user and the creating user.
        ppnewmas.setUserId(applicationHome.getUserId());
        ppnewmas.setCreateUserId(applicationHome.getUserId());
        ppnewmas.setStatusFlg(Character.valueOf('A'));
    }
}
