package com.solrolin.app.quotn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Quotline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Sets starting values on a new quotline: line type S, sales and purchase quantities of 1, zero
 * prices and costs, the system default discount, and the home location's default store.
 */
public class QuotlineDefaultsApplier implements DefaultsApplier {
    
    /**
     * Home settings are read on every call to applyDefaults, not copied here, so the default store
     * follows the current home location.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * BigDecimal is immutable, so one shared instance can be set on every new line without one
     * line's change reaching another.
     */
    private final Character characterS = new Character('S');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    /**
     * Stored with this exact casing, whatever the neighbouring comment says.
     */
    private final String uomKG = "Kg";
    
    public QuotlineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    /**
     * The cast throws ClassCastException for anything but a Quotline. The discount defaults come
     * from system settings, the same source the header and kit appliers use.
     */
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        Quotline quotline = (Quotline) o;
        
        quotline.setLineType(characterS);// DEFAULT is S
        // Quantity, ratio and stock quantity are all 1, so 1 × 1 = 1 holds; change them together.
        quotline.setUomQty(bigDecimalONE);// DEFAULT is 1
        quotline.setUomRatio(bigDecimalONE);// DEFAULT is 1
        quotline.setStkQty(bigDecimalONE); // DEFAULT is 1
        quotline.setPurUomQty(bigDecimalONE); // DEFAULT is 1
        quotline.setPurStkQty(bigDecimalONE); // DEFAULT is 1
        quotline.setUnitWeight(bigDecimalZERO); // DEFAULT is 0
        quotline.setUnitWeightUom(uomKG); // DEFAULT is KG
        quotline.setListPrice(bigDecimalZERO); // DEFAULT is 0
        quotline.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        quotline.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        quotline.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId())); // default store of the home location
        quotline.setNetPrice(bigDecimalZERO); // DEFAULT is 0
        quotline.setMinPrice(bigDecimalZERO);// DEFAULT is 0
        quotline.setTrnCostPrice(bigDecimalZERO);// DEFAULT is 0
    }
    
    @Override public void cleanup() {
    }
    
}
