/*
 * Sets five fields of a Cardrepmas from the ApplicationHome given at construction and keeps no
 * other state, so initialize and cleanup have nothing to do.
 */
package com.solrolin.app.cardrepn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Cardrepmas;

/**
 * Fills a new card replacement from the home organisation, location and user; a new one starts
 * active.
 */
public class CardrepmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public CardrepmasDefaultsApplier(ApplicationHome applicationHome) {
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
        // The cast throws ClassCastException for any applicant that is not a Cardrepmas, so this
        // applier fits only a Cardrepmas block.
        Cardrepmas cardrepmas = (Cardrepmas) applicant;
        // Unlike the two Cardactmas appliers, no app code is set here.
        cardrepmas.setOrgId(applicationHome.getOrgId());
        cardrepmas.setLocId(applicationHome.getLocId());
        // The one home user becomes both the current and the creating user of the new head.
        cardrepmas.setUserId(applicationHome.getUserId());
        cardrepmas.setCreateUserId(applicationHome.getUserId());
        cardrepmas.setStatusFlg(Character.valueOf('A'));
    }
}
