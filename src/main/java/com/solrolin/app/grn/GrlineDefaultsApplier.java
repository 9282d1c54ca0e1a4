package com.solrolin.app.grn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Grline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Sets starting values on a new grline: the home org, line type S, quantities of 1, zero prices, the system
 * default discount, and the home location's default store.
 */
public class GrlineDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * These constants are shared by every row this applier fills. Character, BigDecimal and String
     * are immutable, so no row can change another's value.
     */
    private final Character characterS = new Character('S');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final String uomKG = "Kg";

    public GrlineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override public void initialize(ValueContext[] vcs) {
    }

    /**
     * Every field below is overwritten on each call, whatever the row held. The vcs argument is
     * not read.
     */
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        Grline grline = (Grline) o;
        grline.setOrgId(applicationHomeVariable.getHomeOrgId());
        grline.setLineType(characterS); // DEFAULT is S
        grline.setUomQty(bigDecimalONE); // DEFAULT is 1
        grline.setUomRatio(bigDecimalONE); // DEFAULT is 1
        grline.setStkQty(bigDecimalONE); // DEFAULT is 1
        grline.setUnitWeight(bigDecimalZERO); // DEFAULT is 0
        grline.setUnitWeightUom(uomKG); // DEFAULT is Kg
        grline.setListPrice(bigDecimalZERO); // DEFAULT is 0
        grline.setNetPrice(bigDecimalZERO); // DEFAULT is 0
        // The discount defaults are read on every call, so a change to the system setting applies
        // to the next new line.
        grline.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        grline.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        // The default store is looked up on every call from the home location, the same home that
        // supplied the org above.
        grline.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
    }

    @Override public void cleanup() {
    }
}
