/*
 * Copies organisation, location and user from the ApplicationHome given at construction onto each
 * new Nrencashmas head, reading them at every call, and sets its status flag to 'A'.
 */
package com.solrolin.app.nrencashn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Nrencashmas;

/**
 * Fills a new document head from the home organisation, location and user; a new document starts
 * active.
 */
public class NrencashmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public NrencashmasDefaultsApplier(ApplicationHome applicationHome) {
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
     * The applicant must be an Nrencashmas or the cast throws ClassCastException; valueContexts is
     * not read.
     */
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Nrencashmas nrencashmas = (Nrencashmas) applicant;
        nrencashmas.setOrgId(applicationHome.getOrgId());
        nrencashmas.setLocId(applicationHome.getLocId());
        nrencashmas.setUserId(applicationHome.getUserId());
        nrencashmas.setStatusFlg(Character.valueOf('A'));
    }
}
