package com.solrolin.app.invn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Invline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Sets starting values on a new invline: line type S, quantities of 1, zero prices and costs, the
 * system default discount, and the home location's default store.
 */
public class InvlineDefaultsApplier implements DefaultsApplier {
    
    /**
     * Read on every applyDefaults call to find the default store of the current home location.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * BigDecimal and Character are immutable, so one instance of each constant can be shared by
     * every new line.
     */
    private final Character characterS = new Character('S');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final String uomKG = "Kg";
    
    public InvlineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    /**
     * Overwrites these fields on every call, whatever the object already holds. The object must be
     * an Invline, or the cast throws ClassCastException.
     */
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        Invline invline = (Invline) o;
        
        invline.setLineType(characterS);// DEFAULT is S
        invline.setUomQty(bigDecimalONE);// DEFAULT is 1
        invline.setUomRatio(bigDecimalONE);// DEFAULT is 1
        invline.setStkQty(bigDecimalONE); // DEFAULT is 1
        invline.setUnitWeight(bigDecimalZERO); // DEFAULT is 0
        invline.setUnitWeightUom(uomKG); // DEFAULT is KG
        invline.setListPrice(bigDecimalZERO); // DEFAULT is 0
        // Uses the same system default discount that InvmasDefaultsApplier puts on the header.
        invline.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        invline.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        invline.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId())); // default store of the home location
        invline.setNetPrice(bigDecimalZERO); // DEFAULT is 0
        invline.setMinPrice(bigDecimalZERO);// DEFAULT is 0
        invline.setTrnCostPrice(bigDecimalZERO);// DEFAULT is 0
    }
    
    @Override public void cleanup() {
    }
    
}
