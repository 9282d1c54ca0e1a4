/*
 * Fills a new Ospbmas head from the ApplicationHome given by the application, read fresh on every
 * applyDefaults call; initialize and cleanup do nothing.
 */
package com.solrolin.app.ospbn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Ospbmas;

/**
 * Fills a new document head from the home organisation, location and user; a new document starts
 * active.
 */
public class OspbmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public OspbmasDefaultsApplier(ApplicationHome applicationHome) {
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
        // The applicant must be an Ospbmas, or the cast throws ClassCastException.
        Ospbmas ospbmas = (Ospbmas) applicant;
        ospbmas.setOrgId(applicationHome.getOrgId());
        ospbmas.setLocId(applicationHome.getLocId());
        ospbmas.setUserId(applicationHome.getUserId());
        // The creator is the same session user that becomes the head's user.
        ospbmas.setCreateUserId(applicationHome.getUserId());
        // Status 'A'; Character.valueOf may return a cached instance.
        ospbmas.setStatusFlg(Character.valueOf('A'));
    }
}
