/*
 * Writes org, location and user from the ApplicationHome given at construction onto a new
 * InvinmasView, plus status 'A'. initialize and cleanup do nothing, so the held home is the
 * applier's only state.
 */
package com.solrolin.app.invinn;

import com.bririren.beans.InvinmasView;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;

/**
 * Fills a new stock-in document from the home organisation, location and user; a new stock-in document starts active.
 */
public class InvinmasViewDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public InvinmasViewDefaultsApplier(ApplicationHome applicationHome) {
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
        // The cast throws ClassCastException for anything other than an InvinmasView.
        // valueContexts is ignored, so the defaults depend only on the home.
        InvinmasView invinmasView = (InvinmasView) applicant;
        invinmasView.setOrgId(applicationHome.getOrgId());
        invinmasView.setLocId(applicationHome.getLocId());
        invinmasView.setUserId(applicationHome.getUserId());
        invinmasView.setStatusFlg(Character.valueOf('A'));
    }
}
