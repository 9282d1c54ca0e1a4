package com.solrolin.app.prnn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Prline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Sets starting values on a new prline: line type S, quantities of 1, zero prices and costs, the
 * system default discount, and the home location's default store.
 */
public class PrlineDefaultsApplier implements DefaultsApplier {
    
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * characterN, like bigDecimalHUNDRED, is not read in applyDefaults.
     */
    private final Character characterS = new Character('S');
    private final Character characterN = new Character('N');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    /**
     * Not used in applyDefaults, nor are characterN and bigDecimalHUNDRED.
     */
    private final BigDecimal bigDecimalHUNDRED = new BigDecimal("100");
    /**
     * Stored in exactly this case, "Kg".
     */
    private final String uomKG = "Kg";
    
    /**
     * The home location of this variable selects the default store for every new line.
     */
    public PrlineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    /**
     * Nothing to prepare. Each call to applyDefaults reads what it needs.
     */
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        // The object must be a Prline. Any other type throws ClassCastException.
        Prline prline = (Prline) o;
        
        // All values are gathered first and then set together. Quantities start at 1, and list and
        // net price at 0.
        Character lineType = characterS;
        BigDecimal uomQty = bigDecimalONE;
        BigDecimal uomRatio = bigDecimalONE;
        BigDecimal stkQty = bigDecimalONE;
        BigDecimal unitWeight = bigDecimalZERO;
        String unitWeightUom = uomKG;
        BigDecimal listPrice = bigDecimalZERO;
        BigDecimal netPrice = bigDecimalZERO;
        // The discount defaults are read on every call, so a change to the system setting applies
        // to the next new line.
        BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();
        // Each new line looks up the store; a home location with no default store passes its
        // result to setStoreId unchanged.
        String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());
        
        prline.setLineType(lineType);// DEFAULT is S
        prline.setUomQty(uomQty);// DEFAULT is 1
        prline.setUomRatio(uomRatio);// DEFAULT is 1
        prline.setStkQty(stkQty); // DEFAULT is 1
        prline.setUnitWeight(unitWeight); // DEFAULT is 0
        prline.setUnitWeightUom(unitWeightUom); // DEFAULT is KG
        prline.setListPrice(listPrice); // DEFAULT is 0
        // Taken from the system default, not from the line's other values.
        prline.setDiscNum(discNum);
        prline.setStoreId(storeId); // default store of the home location
        // With a list price of 0 the net price is 0, whatever the discount.
        prline.setNetPrice(netPrice); // DEFAULT is 0
        
    }
    
    /**
     * Nothing to release.
     */
    @Override public void cleanup() {
    }
    
}
