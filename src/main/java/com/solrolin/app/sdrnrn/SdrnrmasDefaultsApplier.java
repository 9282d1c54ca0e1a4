/*
 * Sets the org, location, user, creator and an initial status of A on a new Sdrnrmas head, using
 * the ApplicationHome passed to the constructor. initialize and cleanup do nothing, so
 * applyDefaults does all the work.
 */
package com.solrolin.app.sdrnrn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Sdrnrmas;

/**
 * Fills a new SDRNR document from the home organisation, location and user; it starts active.
 */
public class SdrnrmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public SdrnrmasDefaultsApplier(ApplicationHome applicationHome) {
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
        // The applicant must be a Sdrnrmas, or the cast throws ClassCastException. The same home
        // user id fills both userId and createUserId.
        Sdrnrmas sdrnrmas = (Sdrnrmas) applicant;
        sdrnrmas.setOrgId(applicationHome.getOrgId());
        sdrnrmas.setLocId(applicationHome.getLocId());
        sdrnrmas.setUserId(applicationHome.getUserId());
        sdrnrmas.setCreateUserId(applicationHome.getUserId());
        sdrnrmas.setStatusFlg(Character.valueOf('A'));
    }
}
