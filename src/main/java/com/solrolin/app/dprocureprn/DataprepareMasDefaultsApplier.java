/*
 * Sets the starting values of a new DataprepareMas from one fixed ApplicationHome: the app code,
 * organisation, location, user and creator come from the home, and the status is set to 'A'.
 */
package com.solrolin.app.dprocureprn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.DataprepareMas;

/**
 * Fills a new procurement data preparation from the home organisation, location and user under its
 * own application code; a new one starts active.
 */
public class DataprepareMasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public DataprepareMasDefaultsApplier(ApplicationHome applicationHome) {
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
        // The applicant must be a DataprepareMas, or the cast throws ClassCastException. The value
        // contexts are not read, and initialize and cleanup do nothing.
        DataprepareMas dataprepareMas = (DataprepareMas) applicant;
        dataprepareMas.setAppCode(applicationHome.getAppCode());
        dataprepareMas.setOrgId(applicationHome.getOrgId());
        dataprepareMas.setLocId(applicationHome.getLocId());
        dataprepareMas.setUserId(applicationHome.getUserId());
        dataprepareMas.setCreateUserId(applicationHome.getUserId());
        dataprepareMas.setStatusFlg(Character.valueOf('A'));
    }
}
