package com.solrolin.app.grn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.GrlineKit;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Sets starting values on a new kit row: line type S, quantities of 1, zero prices, the system
 * default discount, and the home location's default store.
 */
public class GrlineKitDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * These constants are shared by every row this applier fills, and their types are immutable.
     */
    private final Character characterS = new Character('S');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final String uomKG = "Kg";

    public GrlineKitDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override public void initialize(ValueContext[] vcs) {
    }

    /**
     * Every field below is overwritten on each call, and the vcs argument is not read. Unlike
     * GrlineDefaultsApplier, no org is set on a kit row.
     */
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        GrlineKit grlineKit = (GrlineKit) o;
        grlineKit.setLineType(characterS); // DEFAULT is S
        grlineKit.setUomQty(bigDecimalONE); // DEFAULT is 1
        grlineKit.setUomRatio(bigDecimalONE); // DEFAULT is 1
        grlineKit.setStkQty(bigDecimalONE); // DEFAULT is 1
        grlineKit.setUnitWeight(bigDecimalZERO); // DEFAULT is 0
        grlineKit.setUnitWeightUom(uomKG); // DEFAULT is Kg
        grlineKit.setListPrice(bigDecimalZERO); // DEFAULT is 0
        grlineKit.setNetPrice(bigDecimalZERO); // DEFAULT is 0
        // The discount defaults are read on every call, so a change to the system setting applies
        // to the next new line.
        grlineKit.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        grlineKit.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        // The default store is looked up on every call from the home location.
        grlineKit.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
    }

    @Override public void cleanup() {
    }
}
