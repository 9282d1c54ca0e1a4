package com.solrolin.app.spbcatn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SalepbMas;

/**
 * Fills a new SPBCAT document from the home organisation, location and user, under its own code,
 * the one the enquiry lists; it starts active.
 */
public class SalepbMasDefaultsApplier implements DefaultsApplier {

    /**
     * The home is read on every applyDefaults call, not copied at construction, so each new
     * document takes whatever the home holds at that moment.
     */
    private final ApplicationHome applicationHome;

    public SalepbMasDefaultsApplier(ApplicationHome applicationHome) {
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
        // The block must hand only SalepbMas beans here; any other applicant throws
        // ClassCastException.
        SalepbMas salepbMas = (SalepbMas) applicant;
        salepbMas.setOrgId(applicationHome.getOrgId());
        salepbMas.setLocId(applicationHome.getLocId());
        salepbMas.setUserId(applicationHome.getUserId());
        // Creator and current user both come from the home user, so a new document starts with the
        // two equal.
        salepbMas.setCreateUserId(applicationHome.getUserId());
        salepbMas.setAppCode(applicationHome.getAppCode());
        salepbMas.setStatusFlg(Character.valueOf('A'));
    }
}
