package com.solrolin.app.son;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SolineKit;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Sets starting values on a new solineKit: line type S, quantities of 1, zero prices and costs, the
 * system default discount, and the home location's default store.
 */
public class SolineKitDefaultsApplier implements DefaultsApplier {
    
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Character, BigDecimal and String are immutable, so every new line can share these same
     * instances.
     */
    private final Character characterS = new Character('S');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final String uomKG = "Kg";
    
    public SolineKitDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    /**
     * Overwrites these fields whatever the bean held. The cast throws ClassCastException on
     * anything but a SolineKit.
     */
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        SolineKit solineKit = (SolineKit) o;
        
        solineKit.setLineType(characterS);// DEFAULT is S
        solineKit.setUomQty(bigDecimalONE);// DEFAULT is 1
        solineKit.setUomRatio(bigDecimalONE);// DEFAULT is 1
        solineKit.setStkQty(bigDecimalONE); // DEFAULT is 1
        solineKit.setUnitWeight(bigDecimalZERO); // DEFAULT is 0
        solineKit.setUnitWeightUom(uomKG); // DEFAULT is KG
        solineKit.setListPrice(bigDecimalZERO); // DEFAULT is 0
        // Discount character and number come from the same system defaults that seed a new somas
        // header in SomasDefaultsApplier.
        solineKit.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        solineKit.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        solineKit.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId())); // default store of the home location
        solineKit.setNetPrice(bigDecimalZERO); // DEFAULT is 0
        solineKit.setMinPrice(bigDecimalZERO);// DEFAULT is 0
        solineKit.setTrnCostPrice(bigDecimalZERO);// DEFAULT is 0
    }
    
    @Override public void cleanup() {
    }
    
}
