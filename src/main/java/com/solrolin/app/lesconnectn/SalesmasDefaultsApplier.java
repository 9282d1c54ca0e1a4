/*
 * Fills a new Salesmas header from the ApplicationHomeVariable given at construction, then adds
 * fixed flags, today's date and the org's home currency; initialize and cleanup do nothing.
 */
package com.solrolin.app.lesconnectn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Salesmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

/**
 * Sets header defaults for a new salesmas from the home org and location, with status A, the home
 * currency and today's date.
 */
public class SalesmasDefaultsApplier implements DefaultsApplier {

    /**
     * Read on every applyDefaults call, so each new header takes the home values this variable
     * holds at that moment.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');

    public SalesmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override public void initialize(ValueContext[] vcs) {
    }

    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        Salesmas salesmas = (Salesmas) o;

        salesmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        salesmas.setLocId(applicationHomeVariable.getHomeLocId());
        // Whatever home app code the caller's variable carries is stored, including one changed
        // through setHomeAppCode.
        salesmas.setAppCode(applicationHomeVariable.getHomeAppCode());
        salesmas.setStatusFlg(characterA);
        salesmas.setPrintFlg(characterN);
        salesmas.setDocDate(BusinessUtility.today());
        // The currency is looked up from the same home org that was just set as orgId, so the two
        // agree.
        salesmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
    }

    @Override public void cleanup() {
    }

}
