/*
 * Stamps each new Csrinrmas with the organisation, location and user of the ApplicationHome it was
 * given, and sets its status flag. It keeps no other state, which is why initialize and cleanup
 * are empty.
 */
package com.solrolin.app.csrinrn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Csrinrmas;

/**
 * Fills a new service enquiry reply from the home organisation, location and user; a new one starts
 * active.
 */
public class CsrinrmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public CsrinrmasDefaultsApplier(ApplicationHome applicationHome) {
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
        // Any bean that is not a Csrinrmas makes this cast throw ClassCastException.
        Csrinrmas csrinrmas = (Csrinrmas) applicant;
        csrinrmas.setOrgId(applicationHome.getOrgId());
        csrinrmas.setLocId(applicationHome.getLocId());
        csrinrmas.setUserId(applicationHome.getUserId());
        // The current user is recorded as both user and creator.
        csrinrmas.setCreateUserId(applicationHome.getUserId());
        csrinrmas.setStatusFlg(Character.valueOf('A'));
    }
}
