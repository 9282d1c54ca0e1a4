package com.solrolin.app.quotn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.QuotlineKit;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Sets starting values on a new quotlineKit: line type S, quantities of 1, zero prices and costs, the
 * system default discount, and the home location's default store.
 */
public class QuotlineKitDefaultsApplier implements DefaultsApplier {
    
    /**
     * Home settings are read on every call to applyDefaults, so the default store follows the
     * current home location.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterS = new Character('S');
    /**
     * BigDecimal is immutable, so the same instance can be set on every new kit line.
     */
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final String uomKG = "Kg";
    
    public QuotlineKitDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    /**
     * Same defaults as a quotation line, minus the purchase quantities, which this bean does not
     * get here. The cast fails for anything but a QuotlineKit.
     */
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        QuotlineKit quotlineKit = (QuotlineKit) o;
        
        quotlineKit.setLineType(characterS);// DEFAULT is S
        // Quantity, ratio and stock quantity are all 1, so 1 × 1 = 1 holds; change them together.
        quotlineKit.setUomQty(bigDecimalONE);// DEFAULT is 1
        quotlineKit.setUomRatio(bigDecimalONE);// DEFAULT is 1
        quotlineKit.setStkQty(bigDecimalONE); // DEFAULT is 1
        quotlineKit.setUnitWeight(bigDecimalZERO); // DEFAULT is 0
        quotlineKit.setUnitWeightUom(uomKG); // DEFAULT is KG
        quotlineKit.setListPrice(bigDecimalZERO); // DEFAULT is 0
        quotlineKit.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        quotlineKit.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        quotlineKit.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId())); // default store of the home location
        quotlineKit.setNetPrice(bigDecimalZERO); // DEFAULT is 0
        quotlineKit.setMinPrice(bigDecimalZERO);// DEFAULT is 0
        quotlineKit.setTrnCostPrice(bigDecimalZERO);// DEFAULT is 0
    }
    
    @Override public void cleanup() {
    }
    
}
