package com.solrolin.app.pb3pl;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Pb3plItem;

import java.math.BigDecimal;

/**
 * Sets the starting values of a new price book item: the prices it must carry start at zero, so
 * the user only fills in the charge and the prices that differ.
 */
public class Pb3plItemDefaultsApplier implements DefaultsApplier {

    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Pb3plItem pb3plItem = (Pb3plItem) applicant;
        pb3plItem.setListPrice(bigDecimalZERO);
        pb3plItem.setNetPrice(bigDecimalZERO);
        pb3plItem.setDiscNum(bigDecimalZERO);
        pb3plItem.setMinPrice(bigDecimalZERO);
    }

    @Override
    public void cleanup() {
    }
}
