package com.solrolin.app.replacetrn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Replacetrline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Sets starting values on a new replacetrline: line type S, quantities of 1, zero prices and costs, the
 * system default discount, and the home location's default store.
 */
public class ReplacetrlineDefaultsApplier implements DefaultsApplier {
    
    /**
     * Read only for the home location, to look up the default store.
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
    
    /**
     * The home variable is kept for the life of this applier, and its home location is read again
     * for each new line.
     */
    public ReplacetrlineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        // vcs is not used; every value comes from constants, system settings or the home location.
        Replacetrline replacetrline = (Replacetrline) o;
        
        Character lineType = characterS;
        BigDecimal uomQty = bigDecimalONE;
        BigDecimal uomRatio = bigDecimalONE;
        BigDecimal stkQty = bigDecimalONE;
        BigDecimal unitWeight = bigDecimalZERO;
        // The unit stored is the exact string "Kg".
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
        
        replacetrline.setLineType(lineType);// DEFAULT is S
        replacetrline.setUomQty(uomQty);// DEFAULT is 1
        replacetrline.setUomRatio(uomRatio);// DEFAULT is 1
        replacetrline.setStkQty(stkQty); // DEFAULT is 1
        replacetrline.setUnitWeight(unitWeight); // DEFAULT is 0
        replacetrline.setUnitWeightUom(unitWeightUom); // DEFAULT is KG
        replacetrline.setListPrice(listPrice); // DEFAULT is 0
        replacetrline.setDiscChr(discChr);
        replacetrline.setDiscNum(discNum);
        replacetrline.setStoreId(storeId); // default store of the home location
        replacetrline.setNetPrice(netPrice); // DEFAULT is 0
        // BigDecimal is immutable, so the minimum price, transaction cost and cost can share one
        // zero instance.
        replacetrline.setMinPrice(bigDecimalZERO);// DEFAULT is 0
        replacetrline.setTrnCostPrice(bigDecimalZERO);// DEFAULT is 0
        replacetrline.setCostPrice(bigDecimalZERO);// DEFAULT is 0
        
    }
    
    @Override public void cleanup() {
    }
    
}
