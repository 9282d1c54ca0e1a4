package com.solrolin.app.ppbstkchgn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.PurpbchgMas;

/**
 * Fills a new purchase price book change from the home organisation and location under its own
 * application code, the one PPBSTKCHG lists; a new one starts active.
 */
public class PurpbchgMasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public PurpbchgMasDefaultsApplier(ApplicationHome applicationHome) {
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
        PurpbchgMas purpbchgMas = (PurpbchgMas) applicant;
        purpbchgMas.setAppCode(applicationHome.getAppCode());
        purpbchgMas.setOrgId(applicationHome.getOrgId());
        purpbchgMas.setLocId(applicationHome.getLocId());
        purpbchgMas.setStatusFlg(Character.valueOf('A'));
    }
}
