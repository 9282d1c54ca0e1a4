/*
 * Sets the ownership fields and starting status of a new Apinvmas from the ApplicationHome it
 * holds. initialize and cleanup do nothing, and applyDefaults does not read the value contexts it
 * is given.
 */
package com.solrolin.app.apinvbhn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Apinvmas;

/**
 * Fills a new supplier invoice from the home organisation, location and user; a new one starts
 * active.
 */
public class ApinvmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public ApinvmasDefaultsApplier(ApplicationHome applicationHome) {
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
        // The applicant must be an Apinvmas, or the cast throws ClassCastException. The home's
        // user id fills both userId and createUserId.
        Apinvmas apinvmas = (Apinvmas) applicant;
        apinvmas.setOrgId(applicationHome.getOrgId());
        apinvmas.setLocId(applicationHome.getLocId());
        apinvmas.setUserId(applicationHome.getUserId());
        apinvmas.setCreateUserId(applicationHome.getUserId());
        apinvmas.setStatusFlg(Character.valueOf('A'));
    }
}
