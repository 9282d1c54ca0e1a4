/*
 * Fills a newly created PrecostMas from the application home it is given. initialize and cleanup
 * do nothing, so applyDefaults is the only working step.
 */
package com.solrolin.app.precostn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.PrecostMas;

/**
 * Fills a new pre-costing from the home organisation, location and user; a new one starts active.
 */
public class PrecostMasDefaultsApplier implements DefaultsApplier {

    /**
     * This is the same home object that PRECOSTN registers on its document.
     */
    private final ApplicationHome applicationHome;

    public PrecostMasDefaultsApplier(ApplicationHome applicationHome) {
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
        // The applicant must be a PrecostMas; any other type throws ClassCastException here.
        PrecostMas precostMas = (PrecostMas) applicant;
        precostMas.setOrgId(applicationHome.getOrgId());
        precostMas.setLocId(applicationHome.getLocId());
        precostMas.setUserId(applicationHome.getUserId());
        // Both the owner and the creator are the home's user.
        precostMas.setCreateUserId(applicationHome.getUserId());
        precostMas.setStatusFlg(Character.valueOf('A'));
    }
}
