/*
 * Sets the starting values on a new Wgrmas head: organisation, location and user, all taken from
 * the ApplicationHome it was built with. The same user id also goes into the create-user field.
 * The initialize and cleanup hooks do nothing.
 */
package com.solrolin.app.wgrn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Wgrmas;

/**
 * Fills a new document head from the home organisation, location and user; a new document starts
 * active.
 */
public class WgrmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public WgrmasDefaultsApplier(ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
    }

    /**
     * There is no state to prepare or release; applyDefaults reads only the home held by this
     * object.
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // Any applicant that is not a Wgrmas makes this cast throw ClassCastException.
        Wgrmas wgrmas = (Wgrmas) applicant;
        wgrmas.setOrgId(applicationHome.getOrgId());
        wgrmas.setLocId(applicationHome.getLocId());
        wgrmas.setUserId(applicationHome.getUserId());
        // The creator is recorded as the current home user, the same value as userId.
        wgrmas.setCreateUserId(applicationHome.getUserId());
        wgrmas.setStatusFlg(Character.valueOf('A'));
    }
}
