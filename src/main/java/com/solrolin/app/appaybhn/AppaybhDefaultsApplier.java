/*
 * Sets the ownership fields and starting status of a new Appaybh from the ApplicationHome it
 * holds. The initialize and cleanup hooks are empty, and applyDefaults ignores its value contexts.
 */
package com.solrolin.app.appaybhn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Appaybh;

/**
 * Fills a new supplier payment from the home organisation, location and user; a new one starts
 * active.
 */
public class AppaybhDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public AppaybhDefaultsApplier(ApplicationHome applicationHome) {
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
        // The applicant must be an Appaybh, or the cast throws ClassCastException. The home's user
        // id is written to both userId and createUserId.
        Appaybh appaybh = (Appaybh) applicant;
        appaybh.setOrgId(applicationHome.getOrgId());
        appaybh.setLocId(applicationHome.getLocId());
        appaybh.setUserId(applicationHome.getUserId());
        appaybh.setCreateUserId(applicationHome.getUserId());
        appaybh.setStatusFlg(Character.valueOf('A'));
    }
}
