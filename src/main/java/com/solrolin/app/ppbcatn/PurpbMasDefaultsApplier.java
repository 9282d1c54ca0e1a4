package com.solrolin.app.ppbcatn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.PurpbMas;

/**
 * Fills a new purchase price book by category from the home organisation, location and user under
 * its own application code; a new one starts active.
 */
public class PurpbMasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public PurpbMasDefaultsApplier(ApplicationHome applicationHome) {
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
        PurpbMas purpbMas = (PurpbMas) applicant;
        purpbMas.setAppCode(applicationHome.getAppCode());
        purpbMas.setOrgId(applicationHome.getOrgId());
        purpbMas.setLocId(applicationHome.getLocId());
        purpbMas.setUserId(applicationHome.getUserId());
        purpbMas.setCreateUserId(applicationHome.getUserId());
        purpbMas.setStatusFlg(Character.valueOf('A'));
    }
}
