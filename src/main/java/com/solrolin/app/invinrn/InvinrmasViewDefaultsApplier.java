/*
 * Writes org, location and user from the ApplicationHome given at construction onto a new
 * InvinrmasView, plus status 'A'. initialize and cleanup do nothing, so the held home is the
 * applier's only state.
 */
package com.solrolin.app.invinrn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.beans.InvinrmasView;

/**
 * Fills a new INVINR document from the home organisation, location and user; it starts active.
 */
public class InvinrmasViewDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public InvinrmasViewDefaultsApplier(ApplicationHome applicationHome) {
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
        // The cast throws ClassCastException for anything other than an InvinrmasView.
        // valueContexts is ignored, so the defaults depend only on the home.
        InvinrmasView invinrmasView = (InvinrmasView) applicant;
        invinrmasView.setOrgId(applicationHome.getOrgId());
        invinrmasView.setLocId(applicationHome.getLocId());
        invinrmasView.setUserId(applicationHome.getUserId());
        invinrmasView.setStatusFlg(Character.valueOf('A'));
    }
}
