/*
 * Supplies the starting values of a new Pickmas head, taking organisation, location and user from
 * the ApplicationHome given at construction.
 */
package com.solrolin.app.picklistn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Pickmas;

/**
 * Fills a new document head from the home organisation, location and user; a new document starts
 * active.
 */
public class PickmasDefaultsApplier implements DefaultsApplier {

    /**
     * The home passed in by the application, read again each time defaults are applied.
     */
    private final ApplicationHome applicationHome;

    public PickmasDefaultsApplier(ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
    }

    /**
     * Nothing to prepare here, and nothing to release in cleanup.
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    /**
     * The home user becomes both userId and createUserId; valueContexts are not consulted.
     */
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Pickmas pickmas = (Pickmas) applicant;
        pickmas.setOrgId(applicationHome.getOrgId());
        pickmas.setLocId(applicationHome.getLocId());
        pickmas.setUserId(applicationHome.getUserId());
        pickmas.setCreateUserId(applicationHome.getUserId());
        pickmas.setStatusFlg(Character.valueOf('A'));
    }
}
