/*
 * Sets five fields of a Cardnewmas from the ApplicationHome given at construction and keeps no
 * other state, so initialize and cleanup have nothing to do.
 */
package com.solrolin.app.cardnewn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Cardnewmas;

/**
 * Fills a new new card issue from the home organisation, location and user; a new one starts
 * active.
 */
public class CardnewmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public CardnewmasDefaultsApplier(ApplicationHome applicationHome) {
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
        // The cast throws ClassCastException for any applicant that is not a Cardnewmas, so this
        // applier fits only a Cardnewmas block.
        Cardnewmas cardnewmas = (Cardnewmas) applicant;
        // Unlike the two Cardactmas appliers, no app code is set here.
        cardnewmas.setOrgId(applicationHome.getOrgId());
        cardnewmas.setLocId(applicationHome.getLocId());
        // The one home user becomes both the current and the creating user of the new head.
        cardnewmas.setUserId(applicationHome.getUserId());
        cardnewmas.setCreateUserId(applicationHome.getUserId());
        cardnewmas.setStatusFlg(Character.valueOf('A'));
    }
}
