package com.solrolin.app.crnn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Crnline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Sets starting values on a new crnline: line type S, quantities of 1, zero prices and costs, the
 * system default discount, and the home location's default store.
 */
public class CrnlineDefaultsApplier implements DefaultsApplier {
    
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Character and BigDecimal are immutable, so these single instances can be set on every new
     * line.
     */
    private final Character characterS = new Character('S');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    /**
     * Stored exactly as "Kg", in this case.
     */
    private final String uomKG = "Kg";
    
    public CrnlineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        Crnline crnline = (Crnline) o;
        
        crnline.setLineType(characterS);// DEFAULT is S
        crnline.setUomQty(bigDecimalONE);// DEFAULT is 1
        crnline.setUomRatio(bigDecimalONE);// DEFAULT is 1
        // Stock quantity is set directly to 1, alongside uom quantity 1 and ratio 1; nothing here
        // derives one from the others.
        crnline.setStkQty(bigDecimalONE); // DEFAULT is 1
        crnline.setUnitWeight(bigDecimalZERO); // DEFAULT is 0
        crnline.setUnitWeightUom(uomKG); // DEFAULT is KG
        crnline.setListPrice(bigDecimalZERO); // DEFAULT is 0
        // The default discount number and the store are looked up on every new line, not cached.
        crnline.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        crnline.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId())); // default store of the home location
        crnline.setNetPrice(bigDecimalZERO); // DEFAULT is 0
        crnline.setMinPrice(bigDecimalZERO);// DEFAULT is 0
    }
    
    @Override public void cleanup() {
    }
    
}
