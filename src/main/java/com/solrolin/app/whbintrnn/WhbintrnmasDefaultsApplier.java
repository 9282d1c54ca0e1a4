/*
 * Fills each new Whbintrnmas head with the organisation, location and user of the stored
 * ApplicationHome and sets its status flag to 'A'; the initialize and cleanup hooks are left
 * empty.
 */
package com.solrolin.app.whbintrnn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Whbintrnmas;

/**
 * Fills a new document head from the home organisation, location and user; a new document starts
 * active.
 */
public class WhbintrnmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public WhbintrnmasDefaultsApplier(ApplicationHome applicationHome) {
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
        // Throws ClassCastException when the applicant is not a Whbintrnmas.
        Whbintrnmas whbintrnmas = (Whbintrnmas) applicant;
        whbintrnmas.setOrgId(applicationHome.getOrgId());
        whbintrnmas.setLocId(applicationHome.getLocId());
        whbintrnmas.setUserId(applicationHome.getUserId());
        // The creating user is the same home user written to the user field.
        whbintrnmas.setCreateUserId(applicationHome.getUserId());
        whbintrnmas.setStatusFlg(Character.valueOf('A'));
    }
}
