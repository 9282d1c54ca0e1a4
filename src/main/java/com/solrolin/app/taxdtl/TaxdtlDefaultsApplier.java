package com.solrolin.app.taxdtl;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Taxdtl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * Defaults of a new tax detail: the database defaults, then the home organisation and a positive
 * tax sign.
 */
public class TaxdtlDefaultsApplier extends DatabaseDefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // Database defaults are applied first, so the values set below override them.
        super.applyDefaults(applicant, valueContexts);
        Taxdtl taxdtl = (Taxdtl) applicant;
        // The organisation and tax sign are set on every new row, whatever the database defaults
        // hold.
        taxdtl.setOrgId(applicationHomeVariable.getHomeOrgId());
        taxdtl.setTaxSign(defaultTaxSign);
    }

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character defaultTaxSign;

    public TaxdtlDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
        // Every new detail starts with tax sign '+'.
        this.defaultTaxSign = Character.valueOf('+');
    }
}
