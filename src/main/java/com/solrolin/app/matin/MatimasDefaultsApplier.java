/*
 * Sets the starting field values of a new Matimas head from the ApplicationHome given at
 * construction; the valueContexts argument is not used.
 */
package com.solrolin.app.matin;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Matimas;

/**
 * Fills a new document head from the home organisation, location and user; a new document starts
 * active.
 */
public class MatimasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public MatimasDefaultsApplier(ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
    }

    /**
     * Holds no state of its own, so initialisation and cleanup have nothing to do.
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The unchecked cast throws ClassCastException if the block hands in anything other than a
        // Matimas.
        Matimas matimas = (Matimas) applicant;
        matimas.setOrgId(applicationHome.getOrgId());
        matimas.setLocId(applicationHome.getLocId());
        matimas.setUserId(applicationHome.getUserId());
        // Both the creating user and the current user come from the same home user id.
        matimas.setCreateUserId(applicationHome.getUserId());
        matimas.setStatusFlg(Character.valueOf('A'));
    }
}
