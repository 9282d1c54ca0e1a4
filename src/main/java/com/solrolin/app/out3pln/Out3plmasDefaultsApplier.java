/*
 * Stamps a new 3PL outbound head with the home organisation, location and user, and records that
 * user as both the current user and the creator.
 */
package com.solrolin.app.out3pln;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Out3plmas;

/**
 * Fills a new document head from the home organisation, location and user; a new document starts
 * active.
 */
public class Out3plmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public Out3plmasDefaultsApplier(ApplicationHome applicationHome) {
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
        // The applicant must be an Out3plmas, and any other bean makes this cast throw
        // ClassCastException.
        Out3plmas out3plmas = (Out3plmas) applicant;
        out3plmas.setOrgId(applicationHome.getOrgId());
        out3plmas.setLocId(applicationHome.getLocId());
        out3plmas.setUserId(applicationHome.getUserId());
        out3plmas.setCreateUserId(applicationHome.getUserId());
        out3plmas.setStatusFlg(Character.valueOf('A'));
    }
}
