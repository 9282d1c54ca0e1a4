/*
 * Supplies default values for a new ScrnrmasView head. It copies the organisation, location and
 * user from the application home passed in at construction and sets the status flag. initialize
 * and cleanup do nothing.
 */
package com.solrolin.app.scrnrn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.beans.ScrnrmasView;

/**
 * Fills a new SCRNR document from the home organisation, location and user; it starts active.
 */
public class ScrnrmasViewDefaultsApplier implements DefaultsApplier {

    /**
     * This home is shared with the owning application, so the defaults follow whatever values it
     * holds.
     */
    private final ApplicationHome applicationHome;

    public ScrnrmasViewDefaultsApplier(ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    /**
     * The applicant must be a ScrnrmasView, or the cast throws ClassCastException. The same user
     * ID fills both userId and createUserId.
     */
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        ScrnrmasView scrnrmasView = (ScrnrmasView) applicant;
        scrnrmasView.setOrgId(applicationHome.getOrgId());
        scrnrmasView.setLocId(applicationHome.getLocId());
        scrnrmasView.setUserId(applicationHome.getUserId());
        scrnrmasView.setCreateUserId(applicationHome.getUserId());
        scrnrmasView.setStatusFlg(Character.valueOf('A'));
    }
}
