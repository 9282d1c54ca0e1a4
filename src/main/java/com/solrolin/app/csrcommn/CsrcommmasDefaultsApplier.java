/*
 * Implements DefaultsApplier for new Csrcommmas beans, copying values from the ApplicationHome
 * given at construction. Only applyDefaults does any work.
 */
package com.solrolin.app.csrcommn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Csrcommmas;

/**
 * Fills a new service complaint from the home organisation, location and user; a new one starts
 * active.
 */
public class CsrcommmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public CsrcommmasDefaultsApplier(ApplicationHome applicationHome) {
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
        Csrcommmas csrcommmas = (Csrcommmas) applicant;
        csrcommmas.setOrgId(applicationHome.getOrgId());
        csrcommmas.setLocId(applicationHome.getLocId());
        csrcommmas.setUserId(applicationHome.getUserId());
        // The creator and the current user are both set from the same home user id.
        csrcommmas.setCreateUserId(applicationHome.getUserId());
        csrcommmas.setStatusFlg(Character.valueOf('A'));
    }
}
