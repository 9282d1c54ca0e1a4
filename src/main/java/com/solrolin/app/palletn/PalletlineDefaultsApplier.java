/*
 * Fills a new Palletline with starting values: stock line type, quantities and ratio of one, zero
 * weight in kilograms, and volume of one.
 */
package com.solrolin.app.palletn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Palletline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class PalletlineDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    public PalletlineDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    /**
     * Both lifecycle hooks are empty because the applier keeps no per-context state.
     */
    public void initialize(ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }
    /**
     * BigDecimal values are immutable, so every line can share these instances.
     */
    private final Character characterS = 'S';
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final String uomKG = "Kg";

    /**
     * Casting throws ClassCastException for anything that is not a Palletline. The value contexts
     * are ignored, and any values already on the line are overwritten.
     */
    public void applyDefaults(Object applicant,
        ValueContext[] valueContexts) {
        Palletline palletline = (Palletline) applicant;
        //Stock is the default line type
        Character lineType = characterS;
        BigDecimal uomQty = bigDecimalONE;
        BigDecimal uomRatio = bigDecimalONE;
        BigDecimal stkQty = bigDecimalONE;
        BigDecimal unitWeight = bigDecimalZERO;
        String unitWeightUom = uomKG;
        BigDecimal volumn = bigDecimalONE;

        palletline.setLineType(lineType);
        palletline.setUomQty(uomQty);
        palletline.setUomRatio(uomRatio);
        palletline.setStkQty(stkQty);
        palletline.setUnitWeight(unitWeight);
        palletline.setUnitWeightUom(unitWeightUom);
        palletline.setVolumn(volumn);

    }
}
