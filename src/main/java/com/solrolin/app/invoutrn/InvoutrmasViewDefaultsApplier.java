/*
 * A DefaultsApplier that does all its work in applyDefaults, which casts the applicant to
 * InvoutrmasView and copies three ids from the ApplicationHome given at construction. It ignores
 * the value contexts passed in, and initialize and cleanup are empty, so the applier keeps no
 * state besides that home.
 */
package com.solrolin.app.invoutrn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.beans.InvoutrmasView;

/**
 * Fills a new INVOUTR document from the home organisation, location and user; it starts active.
 */
public class InvoutrmasViewDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public InvoutrmasViewDefaultsApplier(ApplicationHome applicationHome) {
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
        // Any applicant of another type makes this cast throw ClassCastException, and no field is
        // set.
        InvoutrmasView invoutrmasView = (InvoutrmasView) applicant;
        invoutrmasView.setOrgId(applicationHome.getOrgId());
        invoutrmasView.setLocId(applicationHome.getLocId());
        invoutrmasView.setUserId(applicationHome.getUserId());
        invoutrmasView.setStatusFlg(Character.valueOf('A'));
    }
}
