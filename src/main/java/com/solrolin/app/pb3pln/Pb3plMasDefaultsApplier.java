/*
 * Supplies the starting values of a new Pb3plMas head, taking organisation, location and user from
 * the ApplicationHome given at construction.
 */
package com.solrolin.app.pb3pln;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Pb3plMas;

/**
 * Fills a new document head from the home organisation, location and user; a new document starts
 * active.
 */
public class Pb3plMasDefaultsApplier implements DefaultsApplier {

    /**
     * The home passed in by the application, read again each time defaults are applied.
     */
    private final ApplicationHome applicationHome;

    public Pb3plMasDefaultsApplier(ApplicationHome applicationHome) {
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
        Pb3plMas pb3plMas = (Pb3plMas) applicant;
        pb3plMas.setOrgId(applicationHome.getOrgId());
        pb3plMas.setLocId(applicationHome.getLocId());
        pb3plMas.setUserId(applicationHome.getUserId());
        pb3plMas.setCreateUserId(applicationHome.getUserId());
        pb3plMas.setStatusFlg(Character.valueOf('A'));
    }
}
