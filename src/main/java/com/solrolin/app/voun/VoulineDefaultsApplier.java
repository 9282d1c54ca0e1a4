package com.solrolin.app.voun;

import com.bririren.framework.Calculator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Vouline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Defaults of a new voucher line: the home currency at rate one, and the amount that balances the
 * voucher so far (the debit total less the credit total of the Dr_Cr calculator) on the other
 * side: a debit surplus is offered as a credit, a credit surplus as a debit.
 */
public class VoulineDefaultsApplier extends DatabaseDefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // Database defaults are applied first, so the values set below override them.
        super.applyDefaults(applicant, valueContexts);
        Vouline vouline = (Vouline) applicant;
        // The home currency is looked up again for every new line.
        vouline.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        vouline.setCurrRate(BigDecimal.ONE);
        // Read when the line is created, so it reflects the lines entered up to then.
        final Object difference = crDrCalculator.getCurrentValue();
        // Parsed from text so any numeric type works; a null value counts as zero.
        final BigDecimal balance = difference == null ? BigDecimal.ZERO : new BigDecimal(difference.toString());
        // Debit total 500 and credit total 300 give 200, offered as a credit. A zero balance sets
        // neither side.
        if (balance.signum() > 0) {
            vouline.setCr(balance);
            vouline.setCurrCr(balance);
        } else if (balance.signum() < 0) {
            // Negated so the stored amount is positive: -75 gives a debit of 75. Both amounts
            // match because the rate is one.
            vouline.setDr(balance.negate());
            vouline.setCurrDr(balance.negate());
        }
    }

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator crDrCalculator;

    public VoulineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator crDrCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.crDrCalculator = crDrCalculator;
    }
}
