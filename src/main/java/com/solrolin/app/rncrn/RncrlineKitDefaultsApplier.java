/*
 * Sets starting values on a new RncrlineKit, the same set that RncrlineDefaultsApplier gives an
 * Rncrline. These are line type S, quantities and ratio of one, unit weight of zero in "Kg", and
 * zero prices, volume and costs. The system default discount and the home location's default store
 * are looked up through EpbCommonSysUtility and EpbCommonQueryUtility. The value contexts are not
 * read, and the home location comes from the ApplicationHomeVariable passed to the constructor.
 */
package com.solrolin.app.rncrn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.RncrlineKit;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class RncrlineKitDefaultsApplier implements DefaultsApplier {
    
    /**
     * Source of the home location id for the store lookup, read on every applyDefaults call.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterS = new Character('S');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final String uomKG = "Kg";
    
    public RncrlineKitDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        RncrlineKit rncrlineKit = (RncrlineKit) o;
        
        Character lineType = characterS;
        BigDecimal uomQty = bigDecimalONE;
        BigDecimal uomRatio = bigDecimalONE;
        BigDecimal stkQty = bigDecimalONE;
        BigDecimal unitWeight = bigDecimalZERO;
        String unitWeightUom = uomKG;
        BigDecimal listPrice = bigDecimalZERO;
        BigDecimal netPrice = bigDecimalZERO;
        // The discount character and number are fetched through EpbCommonSysUtility on each call
        // instead of being cached in fields.
        String discChr = EpbCommonSysUtility.getDefDiscChr();
        BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();
        // One lookup per kit line, keyed by the home location id; the returned id is stored as
        // given.
        String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());
        
        rncrlineKit.setLineType(lineType);// DEFAULT is S
        rncrlineKit.setUomQty(uomQty);// DEFAULT is 1
        rncrlineKit.setUomRatio(uomRatio);// DEFAULT is 1
        rncrlineKit.setStkQty(stkQty); // DEFAULT is 1
        rncrlineKit.setUnitWeight(unitWeight); // DEFAULT is 0
        rncrlineKit.setUnitWeightUom(unitWeightUom); // DEFAULT is Kg
        rncrlineKit.setListPrice(listPrice); // DEFAULT is 0
        rncrlineKit.setNetPrice(netPrice); // DEFAULT is 0
        rncrlineKit.setDiscChr(discChr);
        rncrlineKit.setDiscNum(discNum);
        rncrlineKit.setStoreId(storeId); // default store of the home location
        rncrlineKit.setNetPrice(netPrice); // DEFAULT is 0
        // These fields share the single zero constant; BigDecimal is immutable, so one instance
        // can be set on every field.
        rncrlineKit.setMinPrice(bigDecimalZERO);// DEFAULT is 0
        rncrlineKit.setVolumn(bigDecimalZERO); // DEFAULT is 0
        rncrlineKit.setTrnCostPrice(bigDecimalZERO);// DEFAULT is 0
        rncrlineKit.setCostPrice(bigDecimalZERO);// DEFAULT is 0
        
    }
    
    @Override public void cleanup() {
    }
    
}
