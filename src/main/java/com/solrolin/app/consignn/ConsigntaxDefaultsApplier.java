/*
 * Fills each new consigntax passed to applyDefaults. Only the currency lookup uses the
 * ApplicationHomeVariable given at construction. initialize and cleanup do nothing.
 */
package com.solrolin.app.consignn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Consigntax;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Sets starting values on a new consigntax: a plus sign, today as the reference date, the home
 * currency at a rate of 1 and zero amounts.
 */
public class ConsigntaxDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * The same Character object is set on every row this applier fills.
     */
    private final Character characterPlus = new Character('+');

    public ConsigntaxDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override public void initialize(ValueContext[] vcs) {
    }

    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        // The cast throws ClassCastException for any object that is not a Consigntax.
        Consigntax consigntax = (Consigntax) o;

        consigntax.setTaxSign(characterPlus);
        consigntax.setRefDate(BusinessUtility.today());
        // The currency is looked up for the home organisation and paired with a rate of 1, as on a
        // new consignmas header.
        consigntax.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        consigntax.setCurrRate(BigDecimal.ONE);
        // The tax rate and all four amount fields start at 0.
        consigntax.setTaxRate(BigDecimal.ZERO);
        consigntax.setAmt(BigDecimal.ZERO);
        consigntax.setCurrAmt(BigDecimal.ZERO);
        consigntax.setSrcAmt(BigDecimal.ZERO);
        consigntax.setSrcCurrAmt(BigDecimal.ZERO);
    }

    @Override public void cleanup() {
    }
}
