/*
 * Supplies defaults for a new month-close head by copying the home organisation, location and user
 * onto it. The value contexts passed in are not consulted.
 */
package com.solrolin.app.mthclosen;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Mthclosemas;

/**
 * Fills a new document head from the home organisation, location and user; a new document starts
 * active.
 */
public class MthclosemasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public MthclosemasDefaultsApplier(ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
    }

    /**
     * Nothing to set up or release, since all values come from the ApplicationHome given at
     * construction.
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The applicant must be a Mthclosemas; anything else fails this cast with a
        // ClassCastException.
        Mthclosemas mthclosemas = (Mthclosemas) applicant;
        mthclosemas.setOrgId(applicationHome.getOrgId());
        mthclosemas.setLocId(applicationHome.getLocId());
        mthclosemas.setUserId(applicationHome.getUserId());
        // The same user is recorded as both owner and creator.
        mthclosemas.setCreateUserId(applicationHome.getUserId());
        mthclosemas.setStatusFlg(Character.valueOf('A'));
    }
}
