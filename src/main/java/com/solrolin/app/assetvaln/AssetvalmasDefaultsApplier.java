/*
 * Copies the organisation, location and user ids from the ApplicationHome given at construction
 * onto a new Assetvalmas bean and sets its status flag. ASSETVALN attaches it to the head block.
 * initialize and cleanup have nothing to do.
 */
package com.solrolin.app.assetvaln;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Assetvalmas;

/**
 * Fills a new asset revaluation from the home organisation, location and user; a new one starts
 * active.
 */
public class AssetvalmasDefaultsApplier implements DefaultsApplier {

    /**
     * Holds ASSETVALN's own ApplicationHome, whose getters are called again on each applyDefaults.
     */
    private final ApplicationHome applicationHome;

    public AssetvalmasDefaultsApplier(ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    /**
     * The cast is unchecked, so another bean type throws ClassCastException. The home's single
     * user id goes into both userId and createUserId.
     */
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Assetvalmas assetvalmas = (Assetvalmas) applicant;
        assetvalmas.setOrgId(applicationHome.getOrgId());
        assetvalmas.setLocId(applicationHome.getLocId());
        assetvalmas.setUserId(applicationHome.getUserId());
        assetvalmas.setCreateUserId(applicationHome.getUserId());
        assetvalmas.setStatusFlg(Character.valueOf('A'));
    }
}
