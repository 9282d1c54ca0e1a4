/*
 * Fills the ownership and status fields of a new Bankrevmas from the ApplicationHome given to the
 * constructor; BANKREVN installs it on its head block.
 */
package com.solrolin.app.bankrevn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Bankrevmas;

/**
 * Fills a new bank revaluation from the home organisation, location and user; a new one starts
 * active.
 */
public class BankrevmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public BankrevmasDefaultsApplier(ApplicationHome applicationHome) {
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
        // The cast throws ClassCastException for any applicant that is not a Bankrevmas;
        // valueContexts is not read.
        Bankrevmas bankrevmas = (Bankrevmas) applicant;
        bankrevmas.setOrgId(applicationHome.getOrgId());
        bankrevmas.setLocId(applicationHome.getLocId());
        bankrevmas.setUserId(applicationHome.getUserId());
        // The same home user id fills both userId and createUserId.
        bankrevmas.setCreateUserId(applicationHome.getUserId());
        bankrevmas.setStatusFlg(Character.valueOf('A'));
    }
}
