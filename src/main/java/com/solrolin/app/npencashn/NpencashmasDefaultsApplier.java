/*
 * Copies organisation, location and user from the ApplicationHome given at construction onto each
 * new Npencashmas head, reading them at every call, and sets its status flag to 'A'.
 */
package com.solrolin.app.npencashn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Npencashmas;

/**
 * Fills a new document head from the home organisation, location and user; a new document starts
 * active.
 */
public class NpencashmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public NpencashmasDefaultsApplier(ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
    }

    /**
     * No state is kept, so initialize and cleanup have nothing to do.
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    /**
     * The applicant must be an Npencashmas or the cast throws ClassCastException; valueContexts is
     * not read.
     */
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Npencashmas npencashmas = (Npencashmas) applicant;
        npencashmas.setOrgId(applicationHome.getOrgId());
        npencashmas.setLocId(applicationHome.getLocId());
        npencashmas.setUserId(applicationHome.getUserId());
        npencashmas.setStatusFlg(Character.valueOf('A'));
    }
}
