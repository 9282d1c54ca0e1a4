package com.solrolin.app.plupricechgn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Pricechgmas;

/**
 * Fills a new document head from the home organisation, location and user, and its application
 * code from the document that makes it; a new document starts active.
 */
public class PricechgmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public PricechgmasDefaultsApplier(ApplicationHome applicationHome) {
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
        // The cast throws ClassCastException for any applicant other than a Pricechgmas.
        Pricechgmas pricechgmas = (Pricechgmas) applicant;
        pricechgmas.setOrgId(applicationHome.getOrgId());
        pricechgmas.setLocId(applicationHome.getLocId());
        pricechgmas.setUserId(applicationHome.getUserId());
        // The one home user fills both userId and createUserId on a new head.
        pricechgmas.setCreateUserId(applicationHome.getUserId());
        // The app code is that of the running application's home, so the document carries the code
        // of whichever application makes it.
        pricechgmas.setAppCode(applicationHome.getAppCode());
        pricechgmas.setStatusFlg(Character.valueOf('A'));
    }
}
