/*
 * Stamps each new depreciation header with the application home's organisation, location and user.
 * ASSETDEPN builds one of these and sets it as the header block's defaults applier.
 */
package com.solrolin.app.assetdepn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Assetdepmas;

/**
 * Fills a new asset depreciation from the home organisation, location and user; a new one starts
 * active.
 */
public class AssetdepmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public AssetdepmasDefaultsApplier(ApplicationHome applicationHome) {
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
        // Any applicant that is not an Assetdepmas makes this cast throw.
        Assetdepmas assetdepmas = (Assetdepmas) applicant;
        assetdepmas.setOrgId(applicationHome.getOrgId());
        assetdepmas.setLocId(applicationHome.getLocId());
        assetdepmas.setUserId(applicationHome.getUserId());
        // The one user ID serves as both the current user and the creating user.
        assetdepmas.setCreateUserId(applicationHome.getUserId());
        assetdepmas.setStatusFlg(Character.valueOf('A'));
    }
}
