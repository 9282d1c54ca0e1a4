package com.solrolin.app.ojobn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Ojobline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Sets the starting values for a new job line: a stock line ('S') of one unit, with
 * zero prices and weight in "Kg", in the default store of the home location, before any automator
 * runs.
 */
public class OjoblineDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * These instances are shared by every new line; Character and BigDecimal are immutable, so one
     * line cannot change another's value.
     */
    private final Character characterS = new Character('S');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final String uomKG = "Kg";

    public OjoblineDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Ojobline ojobline = (Ojobline) applicant;
        ojobline.setLineType(characterS);
        // Both the unit quantity and the stock quantity start at one.
        ojobline.setUomQty(bigDecimalONE);
        ojobline.setStkQty(bigDecimalONE);
        ojobline.setListPrice(bigDecimalZERO);
        ojobline.setDiscNum(bigDecimalZERO);
        ojobline.setNetPrice(bigDecimalZERO);
        ojobline.setUnitWeight(bigDecimalZERO);
        ojobline.setUnitWeightUom(uomKG);
        // The default store of the home location.
        ojobline.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
    }

    @Override
    public void cleanup() {
    }
}
