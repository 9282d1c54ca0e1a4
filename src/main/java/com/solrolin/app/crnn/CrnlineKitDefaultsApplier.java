package com.solrolin.app.crnn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.CrnlineKit;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Sets starting values on a new crnline kit: line type S, quantities of 1, zero prices and costs, the
 * system default discount, and the home location's default store.
 */
public class CrnlineKitDefaultsApplier implements DefaultsApplier {
    
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * These immutable instances are shared by every new kit line.
     */
    private final Character characterS = new Character('S');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    /**
     * The unit is the literal "Kg" with that case.
     */
    private final String uomKG = "Kg";
    
    public CrnlineKitDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        CrnlineKit crnlineKit = (CrnlineKit) o;
        
        crnlineKit.setLineType(characterS);// DEFAULT is S
        crnlineKit.setUomQty(bigDecimalONE);// DEFAULT is 1
        crnlineKit.setUomRatio(bigDecimalONE);// DEFAULT is 1
        // Stock quantity is set to 1 on its own, next to uom quantity 1 and ratio 1; none is
        // computed from the others.
        crnlineKit.setStkQty(bigDecimalONE); // DEFAULT is 1
        crnlineKit.setUnitWeight(bigDecimalZERO); // DEFAULT is 0
        crnlineKit.setUnitWeightUom(uomKG); // DEFAULT is KG
        crnlineKit.setListPrice(bigDecimalZERO); // DEFAULT is 0
        // Default discount and store are fetched again for each new kit line.
        crnlineKit.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        crnlineKit.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId())); // default store of the home location
        crnlineKit.setNetPrice(bigDecimalZERO); // DEFAULT is 0
        crnlineKit.setMinPrice(bigDecimalZERO);// DEFAULT is 0
    }
    
    @Override public void cleanup() {
    }
    
}
