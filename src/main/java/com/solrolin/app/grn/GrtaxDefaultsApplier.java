/*
 * Fills a new Grtax with the home org, today as refDate, and the home currency at rate 1, and sets
 * all four amounts to zero, so that each amount field starts non-null.
 */
package com.solrolin.app.grn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Grtax;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Sets starting values on a new tax row: the home org, today as its date, and zero amounts in
 * the home currency at rate 1.
 */
public class GrtaxDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    public GrtaxDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override public void initialize(ValueContext[] vcs) {
    }

    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        Grtax grtax = (Grtax) o;
        grtax.setOrgId(applicationHomeVariable.getHomeOrgId());
        grtax.setRefDate(BusinessUtility.today());
        // The currency is looked up from the same home org set on the row above, so the row's org
        // and currency agree.
        grtax.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        grtax.setCurrRate(BigDecimal.ONE);
        // Both the amount and the currency amount start at zero, and at rate 1 they stay equal
        // until edited.
        grtax.setAmt(BigDecimal.ZERO);
        grtax.setCurrAmt(BigDecimal.ZERO);
        grtax.setSrcAmt(BigDecimal.ZERO);
        grtax.setSrcCurrAmt(BigDecimal.ZERO);
    }

    @Override public void cleanup() {
    }
}
