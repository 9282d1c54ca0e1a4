package com.solrolin.app.sochgn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SochglineKit;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Sets starting values on a new sochglineKit: line type S, quantities of 1, zero prices and costs, the
 * system default discount, and the home location's default store.
 */
public class SochglineKitDefaultsApplier implements DefaultsApplier {
    
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * These immutable values are shared by every new kit row.
     */
    private final Character characterS = new Character('S');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final String uomKG = "Kg";
    
    public SochglineKitDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    /**
     * o must be a SochglineKit, or the cast throws ClassCastException.
     */
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        SochglineKit sochglineKit = (SochglineKit) o;
        
        sochglineKit.setLineType(characterS);// DEFAULT is S
        // Unlike Sochgline, a kit row gets no purchase quantities here.
        sochglineKit.setUomQty(bigDecimalONE);// DEFAULT is 1
        sochglineKit.setUomRatio(bigDecimalONE);// DEFAULT is 1
        sochglineKit.setStkQty(bigDecimalONE); // DEFAULT is 1
        sochglineKit.setUnitWeight(bigDecimalZERO); // DEFAULT is 0
        sochglineKit.setUnitWeightUom(uomKG); // DEFAULT is KG
        sochglineKit.setListPrice(bigDecimalZERO); // DEFAULT is 0
        // The discount defaults are read from the system for each new row.
        sochglineKit.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        sochglineKit.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        // The store comes from the home location of the variable passed to the constructor.
        sochglineKit.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId())); // default store of the home location
        sochglineKit.setNetPrice(bigDecimalZERO); // DEFAULT is 0
        sochglineKit.setMinPrice(bigDecimalZERO);// DEFAULT is 0
        sochglineKit.setTrnCostPrice(bigDecimalZERO);// DEFAULT is 0
    }
    
    @Override public void cleanup() {
    }
    
}
