/*
 * Handles a direct edit of a line's tax rate by running only the shared amount step that
 * CustomizeTaxIdAutomator ends with. Unlike that class, it needs no lookup and no application
 * home, so the rate already on the line is used as it stands.
 */
package com.solrolin.app.arinvbhn;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

/**
 * A line's tax rate gives its tax amount from the invoice amount, and the totals.
 */
class CustomizeTaxRateAutomator implements Automator {

    @Override
    public String getSourceFieldName() {
        return CustomizeCurrInvAmtAutomator.TAX_RATE;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{CustomizeCurrInvAmtAutomator.CURR_TAX_AMT, CustomizeCurrInvAmtAutomator.CURR_TOT_AMT, CustomizeCurrInvAmtAutomator.HOME_TAX_AMT, CustomizeCurrInvAmtAutomator.HOME_TOT_AMT};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object line, ValueContext[] valueContexts) {
        CustomizeCurrInvAmtAutomator.applyTaxRate(line, valueContexts);
    }

    @Override
    public void cleanup() {
    }
}
