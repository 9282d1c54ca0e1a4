/*
 * Fills the ownership and status fields of a new Bill3plmas from the ApplicationHome handed to the
 * constructor; BILL3PLN installs it on its head block.
 */
package com.solrolin.app.bill3pln;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Bill3plmas;

/**
 * Fills a new third-party logistics bill from the home organisation, location and user; a new one
 * starts active.
 */
public class Bill3plmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public Bill3plmasDefaultsApplier(ApplicationHome applicationHome) {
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
        // The cast throws ClassCastException when the applicant is not a Bill3plmas; valueContexts
        // is never read.
        Bill3plmas bill3plmas = (Bill3plmas) applicant;
        bill3plmas.setOrgId(applicationHome.getOrgId());
        bill3plmas.setLocId(applicationHome.getLocId());
        bill3plmas.setUserId(applicationHome.getUserId());
        // userId and createUserId both receive the same home user id.
        bill3plmas.setCreateUserId(applicationHome.getUserId());
        bill3plmas.setStatusFlg(Character.valueOf('A'));
    }
}
