package com.solrolin.app.gafv100n;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Iafmas;

/**
 * Fills a new document head from the home organisation, location and user, and its application
 * code from the document that makes it; a new document starts active.
 */
public class IafmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public IafmasDefaultsApplier(ApplicationHome applicationHome) {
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
        // The applicant must be an Iafmas, or the cast throws ClassCastException.
        Iafmas iafmas = (Iafmas) applicant;
        iafmas.setOrgId(applicationHome.getOrgId());
        iafmas.setLocId(applicationHome.getLocId());
        iafmas.setUserId(applicationHome.getUserId());
        iafmas.setCreateUserId(applicationHome.getUserId());
        // IafmasDBT lists only APP_CODE GAFV100N, so a head made under another app code is not
        // found there.
        iafmas.setAppCode(applicationHome.getAppCode());
        // Status 'A' marks a new document.
        iafmas.setStatusFlg(Character.valueOf('A'));
    }
}
