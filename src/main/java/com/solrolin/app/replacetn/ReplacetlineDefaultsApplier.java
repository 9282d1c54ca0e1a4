package com.solrolin.app.replacetn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Replacetline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Sets starting values on a new replacetline: line type S, quantities of 1, zero prices and costs, the
 * system default discount, and the home location's default store.
 */
public class ReplacetlineDefaultsApplier implements DefaultsApplier {
    
    /**
     * The home location is read from this variable on every applyDefaults call.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterS = new Character('S');
    private final Character characterN = new Character('N');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    /**
     * Not used in applyDefaults, nor are characterN and bigDecimalHUNDRED.
     */
    private final BigDecimal bigDecimalHUNDRED = new BigDecimal("100");
    private final String uomKG = "Kg";
    
    public ReplacetlineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        // Any object that is not a Replacetline throws ClassCastException here.
        Replacetline replacetline = (Replacetline) o;
        
        Character lineType = characterS;
        BigDecimal uomQty = bigDecimalONE;
        BigDecimal uomRatio = bigDecimalONE;
        BigDecimal stkQty = bigDecimalONE;
        BigDecimal unitWeight = bigDecimalZERO;
        // The unit weight UOM is the literal "Kg".
        String unitWeightUom = uomKG;
        BigDecimal listPrice = bigDecimalZERO;
        BigDecimal netPrice = bigDecimalZERO;
        // The discount defaults are read on every call, so a change to the system setting applies
        // to the next new line.
        String discChr = EpbCommonSysUtility.getDefDiscChr();
        BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();
        // Each new line looks up the store; a home location with no default store passes its
        // result to setStoreId unchanged.
        String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());
        
        replacetline.setLineType(lineType);// DEFAULT is S
        replacetline.setUomQty(uomQty);// DEFAULT is 1
        replacetline.setUomRatio(uomRatio);// DEFAULT is 1
        replacetline.setStkQty(stkQty); // DEFAULT is 1
        replacetline.setUnitWeight(unitWeight); // DEFAULT is 0
        replacetline.setUnitWeightUom(unitWeightUom); // DEFAULT is KG
        replacetline.setListPrice(listPrice); // DEFAULT is 0
        // The discount code and number come from the system defaults, not from constants.
        replacetline.setDiscChr(discChr);
        replacetline.setDiscNum(discNum);
        replacetline.setStoreId(storeId); // default store of the home location
        replacetline.setNetPrice(netPrice); // DEFAULT is 0
        // minPrice, trnCostPrice and costPrice all start at zero, like listPrice and netPrice.
        replacetline.setMinPrice(bigDecimalZERO);// DEFAULT is 0
        replacetline.setTrnCostPrice(bigDecimalZERO);// DEFAULT is 0
        replacetline.setCostPrice(bigDecimalZERO);// DEFAULT is 0
        
    }
    
    @Override public void cleanup() {
    }
    
}
