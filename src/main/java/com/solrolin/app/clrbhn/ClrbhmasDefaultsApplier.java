/*
 * Sets the starting values of a new Clrbhmas head from the ApplicationHome given at construction,
 * looking up the organisation's home currency on each call. initialize and cleanup are empty.
 */
package com.solrolin.app.clrbhn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Clrbhmas;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Fills a new clearing batch from the home organisation, location and user, dated today in the
 * home currency; a new batch starts active.
 */
public class ClrbhmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHome applicationHome;

    public ClrbhmasDefaultsApplier(ApplicationHome applicationHome) {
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
        // Only Clrbhmas beans may be passed here; anything else fails this cast.
        Clrbhmas clrbhmas = (Clrbhmas) applicant;
        clrbhmas.setOrgId(applicationHome.getOrgId());
        clrbhmas.setLocId(applicationHome.getLocId());
        clrbhmas.setUserId(applicationHome.getUserId());
        clrbhmas.setStatusFlg(Character.valueOf('A'));
        clrbhmas.setDocDate(BusinessUtility.today());
        // The rate is 1 because the default currency is the organisation's own home currency; for
        // example, 500 in that currency is 500 at home.
        clrbhmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()));
        clrbhmas.setCurrRate(BigDecimal.ONE);
    }
}
