/*
 * Copies the organisation, location and user ids from the ApplicationHome passed to the
 * constructor onto a new Assetrelocmas bean and sets its status flag. ASSETRELOCN installs it on
 * the head block. Its initialize and cleanup hooks are empty.
 */
package com.solrolin.app.assetrelocn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Assetrelocmas;

/**
 * Fills a new asset relocation from the home organisation, location and user; a new one starts
 * active.
 */
public class AssetrelocmasDefaultsApplier implements DefaultsApplier {

    /**
     * The reference is the same ApplicationHome that ASSETRELOCN hands to its document, and it is
     * read on every call rather than copied.
     */
    private final ApplicationHome applicationHome;

    public AssetrelocmasDefaultsApplier(ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    /**
     * The unchecked cast throws ClassCastException for any other bean type. userId and
     * createUserId both take the home's one user id.
     */
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Assetrelocmas assetrelocmas = (Assetrelocmas) applicant;
        assetrelocmas.setOrgId(applicationHome.getOrgId());
        assetrelocmas.setLocId(applicationHome.getLocId());
        assetrelocmas.setUserId(applicationHome.getUserId());
        assetrelocmas.setCreateUserId(applicationHome.getUserId());
        assetrelocmas.setStatusFlg(Character.valueOf('A'));
    }
}
