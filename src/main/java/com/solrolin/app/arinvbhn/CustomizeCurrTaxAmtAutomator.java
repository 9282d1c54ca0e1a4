package com.solrolin.app.arinvbhn;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

/**
 * A line's tax amount, as typed, gives its total and the tax and total amounts in home currency.
 */
class CustomizeCurrTaxAmtAutomator implements Automator {

    @Override
    public String getSourceFieldName() {
        return CustomizeCurrInvAmtAutomator.CURR_TAX_AMT;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{CustomizeCurrInvAmtAutomator.CURR_TOT_AMT, CustomizeCurrInvAmtAutomator.HOME_TAX_AMT, CustomizeCurrInvAmtAutomator.HOME_TOT_AMT};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object line, ValueContext[] valueContexts) {
        // Only the totals are recomputed, so a typed tax amount is not overwritten from the tax
        // rate.
        CustomizeCurrInvAmtAutomator.applyTotals(line, valueContexts);
    }

    @Override
    public void cleanup() {
    }
}
