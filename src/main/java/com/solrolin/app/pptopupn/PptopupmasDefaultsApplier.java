/*
 * Fills in each new Pptopupmas head created by PPTOPUPN's block. It takes the organisation,
 * location and user from the ApplicationHome given in the constructor. initialize and cleanup do
 * nothing, and the value contexts passed in are not read.
 */
package com.solrolin.app.pptopupn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Pptopupmas;

/**
 * Fills a new prepaid card top-up from the home organisation, location and user; a new one starts
 * active.
 */
public class PptopupmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public PptopupmasDefaultsApplier(ApplicationHome applicationHome) {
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
        // The cast requires a Pptopupmas; any other type throws ClassCastException.
        Pptopupmas pptopupmas = (Pptopupmas) applicant;
        pptopupmas.setOrgId(applicationHome.getOrgId());
        pptopupmas.setLocId(applicationHome.getLocId());
        // The home user id is written to both the user and the creating-user fields.
        pptopupmas.setUserId(applicationHome.getUserId());
        pptopupmas.setCreateUserId(applicationHome.getUserId());
        pptopupmas.setStatusFlg(Character.valueOf('A'));
    }
}
