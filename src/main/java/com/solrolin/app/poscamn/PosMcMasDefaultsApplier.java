package com.solrolin.app.poscamn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.PosMcMas;

/**
 * Fills a new document head from the home organisation, location and user, and its application
 * code from the document that makes it; a new document starts active.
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
        // Throws ClassCastException for any applicant that is not a PosMcMas; this applier serves
        // that entity only.
        PosMcMas posMcMas = (PosMcMas) applicant;
        posMcMas.setOrgId(applicationHome.getOrgId());
        posMcMas.setLocId(applicationHome.getLocId());
        posMcMas.setUserId(applicationHome.getUserId());
        // The creating user is the home user as well, so a new head's user and creator always
        // start the same.
        posMcMas.setCreateUserId(applicationHome.getUserId());
        posMcMas.setAppCode(applicationHome.getAppCode());
        // Status 'A' is the active flag every new head starts with, whatever the caller had set.
        posMcMas.setStatusFlg(Character.valueOf('A'));
    }
}
