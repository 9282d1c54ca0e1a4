/*
 * Sets only orgId on each new PricechgPlumasOrg, taking it from the ApplicationHome given at
 * construction; initialize and cleanup do nothing, so no state is kept between calls.
 */
package com.solrolin.app.plupricechgn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.PricechgPlumasOrg;

/**
 * Fills a new line from the home organisation, as the head takes it.
 */
public class PricechgPlumasOrgDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public PricechgPlumasOrgDefaultsApplier(ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    /**
     * The applicant must be a PricechgPlumasOrg or the cast throws; the value contexts are not
     * read.
     */
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        ((PricechgPlumasOrg) applicant).setOrgId(applicationHome.getOrgId());
    }
}
