/*
 * Sets the starting field values of a new Matirbmas head from the ApplicationHome passed in at
 * construction; the valueContexts argument is ignored.
 */
package com.solrolin.app.matirbn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Matirbmas;

/**
 * Fills a new document head from the home organisation, location and user; a new document starts
 * active.
 */
public class MatirbmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public MatirbmasDefaultsApplier(ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
    }

    /**
     * Keeps no state beyond the home, so the initialise and cleanup hooks are left empty.
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The cast is unchecked, so any applicant other than a Matirbmas causes a
        // ClassCastException.
        Matirbmas matirbmas = (Matirbmas) applicant;
        matirbmas.setOrgId(applicationHome.getOrgId());
        matirbmas.setLocId(applicationHome.getLocId());
        matirbmas.setUserId(applicationHome.getUserId());
        // Creating user and current user both take the home user id.
        matirbmas.setCreateUserId(applicationHome.getUserId());
        matirbmas.setStatusFlg(Character.valueOf('A'));
    }
}
