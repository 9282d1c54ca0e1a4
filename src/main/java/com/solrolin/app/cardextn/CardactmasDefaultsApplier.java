/*
 * Sets six fields of a Cardactmas from the ApplicationHome given at construction and keeps no
 * other state, so initialize and cleanup have nothing to do.
 */
package com.solrolin.app.cardextn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Cardactmas;

/**
 * Fills a new card extension from the home organisation, location and user; a new one starts
 * active.
 */
public class CardactmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public CardactmasDefaultsApplier(ApplicationHome applicationHome) {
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
        // The cast throws ClassCastException for any applicant that is not a Cardactmas, so this
        // applier fits only a Cardactmas block.
        Cardactmas cardactmas = (Cardactmas) applicant;
        // Unlike the CARDNEWN and CARDREPN appliers, this one also sets the app code from the
        // home.
        cardactmas.setAppCode(applicationHome.getAppCode());
        cardactmas.setOrgId(applicationHome.getOrgId());
        cardactmas.setLocId(applicationHome.getLocId());
        // The one home user becomes both the current and the creating user of the new head.
        cardactmas.setUserId(applicationHome.getUserId());
        cardactmas.setCreateUserId(applicationHome.getUserId());
        cardactmas.setStatusFlg(Character.valueOf('A'));
    }
}
