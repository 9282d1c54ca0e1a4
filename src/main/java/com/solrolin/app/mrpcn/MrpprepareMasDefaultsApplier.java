/*
 * Holds one ApplicationHome and writes three fields of the row handed to applyDefaults; initialize
 * and cleanup do nothing, so one instance can serve any number of rows.
 */
package com.solrolin.app.mrpcn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.MrpprepareMas;

/**
 * Fills a new MRP preparation from the home organisation and location; a new one starts active.
 */
public class MrpprepareMasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public MrpprepareMasDefaultsApplier(ApplicationHome applicationHome) {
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
        // The cast throws ClassCastException if any other bean type is passed in; the value
        // contexts are not read.
        MrpprepareMas mrpprepareMas = (MrpprepareMas) applicant;
        mrpprepareMas.setOrgId(applicationHome.getOrgId());
        mrpprepareMas.setLocId(applicationHome.getLocId());
        mrpprepareMas.setStatusFlg(Character.valueOf('A'));
    }
}
