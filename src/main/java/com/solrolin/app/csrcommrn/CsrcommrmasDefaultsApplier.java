/*
 * Implements DefaultsApplier for new Csrcommrmas beans, copying values from the ApplicationHome
 * given at construction. Only applyDefaults does any work.
 */
package com.solrolin.app.csrcommrn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Csrcommrmas;

/**
 * Fills a new service complaint reply from the home organisation, location and user; a new one
 * starts active.
 */
public class CsrcommrmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public CsrcommrmasDefaultsApplier(ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
    }

    /**
     * There is no state to set up here, and nothing for cleanup to release.
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The cast throws ClassCastException for any other bean type. The valueContexts argument
        // is not read.
        Csrcommrmas csrcommrmas = (Csrcommrmas) applicant;
        csrcommrmas.setOrgId(applicationHome.getOrgId());
        csrcommrmas.setLocId(applicationHome.getLocId());
        csrcommrmas.setUserId(applicationHome.getUserId());
        // The creator and the current user are both set from the same home user id.
        csrcommrmas.setCreateUserId(applicationHome.getUserId());
        csrcommrmas.setStatusFlg(Character.valueOf('A'));
    }
}
