package com.solrolin.app.sochgn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Sochgline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Sets starting values on a new sochgline: line type S, sales and purchase quantities of 1, zero
 * prices and costs, the system default discount, and the home location's default store.
 */
public class SochglineDefaultsApplier implements DefaultsApplier {
    
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Character, BigDecimal and String are immutable, so every new line can share these instances.
     */
    private final Character characterS = new Character('S');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    /**
     * The stored unit is the string "Kg" exactly as written.
     */
    private final String uomKG = "Kg";
    
    public SochglineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    /**
     * o must be a Sochgline, or the cast throws ClassCastException.
     */
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        Sochgline sochgline = (Sochgline) o;
        
        sochgline.setLineType(characterS);// DEFAULT is S
        sochgline.setUomQty(bigDecimalONE);// DEFAULT is 1
        sochgline.setUomRatio(bigDecimalONE);// DEFAULT is 1
        sochgline.setStkQty(bigDecimalONE); // DEFAULT is 1
        sochgline.setPurUomQty(bigDecimalONE); // DEFAULT is 1
        sochgline.setPurStkQty(bigDecimalONE); // DEFAULT is 1
        sochgline.setUnitWeight(bigDecimalZERO); // DEFAULT is 0
        sochgline.setUnitWeightUom(uomKG); // DEFAULT is KG
        sochgline.setListPrice(bigDecimalZERO); // DEFAULT is 0
        // The discount type and amount are fetched from the system defaults for every new line.
        sochgline.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        sochgline.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        // The store is looked up each time from the home location of the variable given at
        // construction.
        sochgline.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId())); // default store of the home location
        sochgline.setNetPrice(bigDecimalZERO); // DEFAULT is 0
        sochgline.setMinPrice(bigDecimalZERO);// DEFAULT is 0
        sochgline.setTrnCostPrice(bigDecimalZERO);// DEFAULT is 0
    }
    
    @Override public void cleanup() {
    }
    
}
