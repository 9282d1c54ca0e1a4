/*
 * Copies the organisation, location and user ids from the ApplicationHome passed in at
 * construction onto a new Bankrecmas bean and sets its status flag. BANKRECN attaches it to the
 * head block. The initialize and cleanup hooks are left empty.
 */
package com.solrolin.app.bankrecn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Bankrecmas;

/**
 * Fills a new bank reconciliation from the home organisation, location and user; a new one starts
 * active.
 */
public class BankrecmasDefaultsApplier implements DefaultsApplier {

    /**
     * A reference to BANKRECN's ApplicationHome, read again on every applyDefaults call rather
     * than copied at construction.
     */
    private final ApplicationHome applicationHome;

    public BankrecmasDefaultsApplier(ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    /**
     * Any other bean type fails the unchecked cast with ClassCastException. The home's one user id
     * is written to both userId and createUserId.
     */
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Bankrecmas bankrecmas = (Bankrecmas) applicant;
        bankrecmas.setOrgId(applicationHome.getOrgId());
        bankrecmas.setLocId(applicationHome.getLocId());
        bankrecmas.setUserId(applicationHome.getUserId());
        bankrecmas.setCreateUserId(applicationHome.getUserId());
        bankrecmas.setStatusFlg(Character.valueOf('A'));
    }
}
