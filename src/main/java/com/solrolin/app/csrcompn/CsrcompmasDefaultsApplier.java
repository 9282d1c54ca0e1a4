/*
 * Sets the ownership fields and initial status of each new Csrcompmas whenever the framework asks
 * for defaults. Its only state is the ApplicationHome given at construction, so initialize and
 * cleanup have nothing to do.
 */
package com.solrolin.app.csrcompn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Csrcompmas;

/**
 * Fills a new service compensation from the home organisation, location and user; a new one starts
 * active.
 */
public class CsrcompmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public CsrcompmasDefaultsApplier(ApplicationHome applicationHome) {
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
        // The cast throws ClassCastException for any other bean type, so this applier suits only a
        // Csrcompmas block.
        Csrcompmas csrcompmas = (Csrcompmas) applicant;
        csrcompmas.setOrgId(applicationHome.getOrgId());
        csrcompmas.setLocId(applicationHome.getLocId());
        csrcompmas.setUserId(applicationHome.getUserId());
        // Creator and current user are both set to the signed-in user.
        csrcompmas.setCreateUserId(applicationHome.getUserId());
        csrcompmas.setStatusFlg(Character.valueOf('A'));
    }
}
