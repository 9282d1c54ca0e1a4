/*
 * A DefaultsApplier that does all its work in applyDefaults. That method casts the applicant to
 * InvoutmasView and copies the organisation, location and user ids from the ApplicationHome given
 * at construction. It ignores the value contexts, and initialize and cleanup do nothing, so the
 * applier keeps no state besides that home.
 */
package com.solrolin.app.invoutn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.beans.InvoutmasView;

/**
 * Fills a new INVOUT document from the home organisation, location and user; it starts active.
 */
public class InvoutmasViewDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public InvoutmasViewDefaultsApplier(ApplicationHome applicationHome) {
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
        // Any applicant that is not an InvoutmasView makes this cast throw ClassCastException
        // before any field is set.
        InvoutmasView invoutmasView = (InvoutmasView) applicant;
        invoutmasView.setOrgId(applicationHome.getOrgId());
        invoutmasView.setLocId(applicationHome.getLocId());
        invoutmasView.setUserId(applicationHome.getUserId());
        invoutmasView.setStatusFlg(Character.valueOf('A'));
    }
}
