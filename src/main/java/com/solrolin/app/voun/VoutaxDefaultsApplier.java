package com.solrolin.app.voun;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Voutax;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Defaults of a new voucher tax line: the database defaults, then the home location, the home
 * currency at rate one and a positive tax sign.
 */
public class VoutaxDefaultsApplier extends DatabaseDefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // Database defaults run first, so the location, currency, rate and sign set below override
        // any database value for those fields.
        super.applyDefaults(applicant, valueContexts);
        Voutax voutax = (Voutax) applicant;
        voutax.setLocId(applicationHomeVariable.getHomeLocId());
        voutax.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        // A rate of one fits the home currency set on the line above; changing one without the
        // other splits them.
        voutax.setCurrRate(BigDecimal.ONE);
        voutax.setTaxSign(defaultTaxSign);
    }

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character defaultTaxSign;

    public VoutaxDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
        // The sign is a Character, so a null would mean no sign rather than a negative one.
        this.defaultTaxSign = Character.valueOf('+');
    }
}
