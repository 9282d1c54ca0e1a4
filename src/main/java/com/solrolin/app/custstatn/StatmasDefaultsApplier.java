/*
 * Puts default values into a new Statmas, taking organisation, location and user from the
 * ApplicationHome given at construction; initialize and cleanup have nothing to do.
 */
package com.solrolin.app.custstatn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Statmas;

/**
 * Fills a new customer statement from the home organisation, location and user; a new one starts
 * active.
 */
public class StatmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public StatmasDefaultsApplier(ApplicationHome applicationHome) {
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
        // The cast throws ClassCastException for anything but a Statmas; the block this applier is
        // installed on holds Statmas beans.
        Statmas statmas = (Statmas) applicant;
        statmas.setOrgId(applicationHome.getOrgId());
        statmas.setLocId(applicationHome.getLocId());
        statmas.setUserId(applicationHome.getUserId());
        // The home user becomes both the owning user and the creator of the new row.
        statmas.setCreateUserId(applicationHome.getUserId());
        statmas.setStatusFlg(Character.valueOf('A'));
    }
}
