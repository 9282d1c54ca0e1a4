package com.solrolin.app.rfqn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.RfqlineKit;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Sets the same starting values on a new kit row as on an rfqline: type S, quantities of 1, zero
 * prices and costs, the default discount and the home store.
 */
public class RfqlineKitDefaultsApplier implements DefaultsApplier {
    
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterS = new Character('S');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final String uomKG = "Kg";
    
    public RfqlineKitDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    /**
     * The fields and values match RfqlineDefaultsApplier one for one, so a kit row and a line
     * start alike. Every field is overwritten unconditionally.
     */
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        RfqlineKit rfqlineKit = (RfqlineKit) o;
        
        Character lineType = characterS;
        BigDecimal uomQty = bigDecimalONE;
        BigDecimal uomRatio = bigDecimalONE;
        BigDecimal stkQty = bigDecimalONE;
        BigDecimal unitWeight = bigDecimalZERO;
        String unitWeightUom = uomKG;
        BigDecimal listPrice = bigDecimalZERO;
        BigDecimal netPrice = bigDecimalZERO;
        // The discount settings are read on every call, so a change to them applies to the next
        // new kit row.
        String discChr = EpbCommonSysUtility.getDefDiscChr();
        BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();
        // The store is looked up from the home location on every call.
        String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());
        
        rfqlineKit.setLineType(lineType);// DEFAULT is S
        rfqlineKit.setUomQty(uomQty);// DEFAULT is 1
        rfqlineKit.setUomRatio(uomRatio);// DEFAULT is 1
        rfqlineKit.setStkQty(stkQty); // DEFAULT is 1
        rfqlineKit.setUnitWeight(unitWeight); // DEFAULT is 0
        rfqlineKit.setUnitWeightUom(unitWeightUom); // DEFAULT is Kg
        rfqlineKit.setListPrice(listPrice); // DEFAULT is 0
        rfqlineKit.setNetPrice(netPrice); // DEFAULT is 0
        rfqlineKit.setDiscChr(discChr);
        rfqlineKit.setDiscNum(discNum);
        rfqlineKit.setStoreId(storeId); // default store of the home location
        // netPrice is set a second time, to the same zero, so removing either call changes
        // nothing.
        rfqlineKit.setNetPrice(netPrice); // DEFAULT is 0
        
    }
    
    @Override public void cleanup() {
    }
    
}
