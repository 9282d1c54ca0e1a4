package com.solrolin.app.son;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Soline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Sets starting values on a new soline: line type S, sales and purchase quantities of 1, zero
 * prices and costs, the system default discount, and the home location's default store.
 */
public class SolineDefaultsApplier implements DefaultsApplier {
    
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterS = new Character('S');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final String uomKG = "Kg";
    
    public SolineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    /**
     * Fields not set here keep the value the bean was created with.
     */
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        // Throws ClassCastException for any object that is not a Soline.
        Soline soline = (Soline) o;
        
        soline.setLineType(characterS);// DEFAULT is S
        soline.setUomQty(bigDecimalONE);// DEFAULT is 1
        soline.setUomRatio(bigDecimalONE);// DEFAULT is 1
        soline.setStkQty(bigDecimalONE); // DEFAULT is 1
        soline.setPurUomQty(bigDecimalONE); // DEFAULT is 1
        soline.setPurStkQty(bigDecimalONE); // DEFAULT is 1
        soline.setUnitWeight(bigDecimalZERO); // DEFAULT is 0
        soline.setUnitWeightUom(uomKG); // DEFAULT is KG
        soline.setListPrice(bigDecimalZERO); // DEFAULT is 0
        // The discount values are read from the system defaults each time a line is created.
        soline.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        soline.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        // The store follows the home location held by applicationHomeVariable, so a different home
        // location gives a different store.
        soline.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId())); // default store of the home location
        soline.setNetPrice(bigDecimalZERO); // DEFAULT is 0
        soline.setMinPrice(bigDecimalZERO);// DEFAULT is 0
        soline.setTrnCostPrice(bigDecimalZERO);// DEFAULT is 0
    }
    
    @Override public void cleanup() {
    }
    
}
