/*
 * Stamps each new disposal header with the application home's organisation, location and user.
 * ASSETDELN creates one of these and registers it as the header block's defaults applier.
 */
package com.solrolin.app.assetdeln;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Assetdelmas;

/**
 * Fills a new asset disposal from the home organisation, location and user; a new one starts
 * active.
 */
public class AssetdelmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public AssetdelmasDefaultsApplier(ApplicationHome applicationHome) {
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
        // The applicant must be an Assetdelmas, or the cast throws.
        Assetdelmas assetdelmas = (Assetdelmas) applicant;
        assetdelmas.setOrgId(applicationHome.getOrgId());
        assetdelmas.setLocId(applicationHome.getLocId());
        assetdelmas.setUserId(applicationHome.getUserId());
        // The same user ID fills both the current user and the creating user.
        assetdelmas.setCreateUserId(applicationHome.getUserId());
        assetdelmas.setStatusFlg(Character.valueOf('A'));
    }
}
