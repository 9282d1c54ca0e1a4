/*
 * Copies the app code, organisation, location and user from the ApplicationHome given at
 * construction into a new PosMcMas, also recording that user as the creator. The value contexts
 * passed in are ignored, and initialize and cleanup do nothing.
 */
package com.solrolin.app.poscam5n;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.PosMcMas;

/**
 * Fills a new POS campaign from the home organisation, location and user under its own application
 * code; a new one starts active.
 */
public class PosMcMasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public PosMcMasDefaultsApplier(ApplicationHome applicationHome) {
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
        // An applicant that is not a PosMcMas fails here with a ClassCastException.
        PosMcMas posMcMas = (PosMcMas) applicant;
        posMcMas.setAppCode(applicationHome.getAppCode());
        posMcMas.setOrgId(applicationHome.getOrgId());
        posMcMas.setLocId(applicationHome.getLocId());
        posMcMas.setUserId(applicationHome.getUserId());
        posMcMas.setCreateUserId(applicationHome.getUserId());
        posMcMas.setStatusFlg(Character.valueOf('A'));
    }
}
