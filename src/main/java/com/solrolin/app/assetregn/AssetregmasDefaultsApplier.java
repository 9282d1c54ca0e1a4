/*
 * Copies the organisation, location and user ids from an ApplicationHome given at construction
 * onto a new Assetregmas bean, and sets its status flag. The framework calls applyDefaults, while
 * initialize and cleanup do nothing.
 */
package com.solrolin.app.assetregn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Assetregmas;

/**
 * Fills a new asset registration from the home organisation, location and user; a new one starts
 * active.
 */
public class AssetregmasDefaultsApplier implements DefaultsApplier {

    /**
     * Only the reference is kept, and the home's getters are called again on every applyDefaults
     * call.
     */
    private final ApplicationHome applicationHome;

    public AssetregmasDefaultsApplier(ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    /**
     * The applicant is cast without a check, so any bean other than Assetregmas throws
     * ClassCastException. The one home user id fills both userId and createUserId.
     */
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Assetregmas assetregmas = (Assetregmas) applicant;
        assetregmas.setOrgId(applicationHome.getOrgId());
        assetregmas.setLocId(applicationHome.getLocId());
        assetregmas.setUserId(applicationHome.getUserId());
        assetregmas.setCreateUserId(applicationHome.getUserId());
        assetregmas.setStatusFlg(Character.valueOf('A'));
    }
}
