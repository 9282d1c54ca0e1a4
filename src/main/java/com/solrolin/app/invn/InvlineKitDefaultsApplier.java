package com.solrolin.app.invn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.InvlineKit;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Sets starting values on a new invline kit: line type S, quantities of 1, zero prices and costs, the
 * system default discount, and the home location's default store.
 */
public class InvlineKitDefaultsApplier implements DefaultsApplier {
    
    /**
     * Read on every applyDefaults call to find the default store of the current home location.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * BigDecimal and Character are immutable, so one instance of each constant can be shared by
     * every new kit line.
     */
    private final Character characterS = new Character('S');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final String uomKG = "Kg";
    
    public InvlineKitDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    /**
     * Overwrites these fields on every call, whatever the object already holds. The object must be
     * an InvlineKit, or the cast throws ClassCastException.
     */
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        InvlineKit invlineKit = (InvlineKit) o;
        
        invlineKit.setLineType(characterS);// DEFAULT is S
        invlineKit.setUomQty(bigDecimalONE);// DEFAULT is 1
        invlineKit.setUomRatio(bigDecimalONE);// DEFAULT is 1
        invlineKit.setStkQty(bigDecimalONE); // DEFAULT is 1
        invlineKit.setUnitWeight(bigDecimalZERO); // DEFAULT is 0
        invlineKit.setUnitWeightUom(uomKG); // DEFAULT is KG
        invlineKit.setListPrice(bigDecimalZERO); // DEFAULT is 0
        // Uses the same system default discount that InvmasDefaultsApplier puts on the header.
        invlineKit.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        invlineKit.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        invlineKit.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId())); // default store of the home location
        invlineKit.setNetPrice(bigDecimalZERO); // DEFAULT is 0
        invlineKit.setMinPrice(bigDecimalZERO);// DEFAULT is 0
        invlineKit.setTrnCostPrice(bigDecimalZERO);// DEFAULT is 0
    }
    
    @Override public void cleanup() {
    }
    
}
