/*
 * Fills a newly created Ospbchgline with starting values: a quantity band from 1 to 999999999, a
 * ratio of 1, zero list, net and minimum prices, and discount settings taken from the system
 * defaults. initialize and cleanup do nothing, so applyDefaults needs no set-up call first.
 */
package com.solrolin.app.ospbchgn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Ospbchgline;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class OspbchglineDefaultsApplier implements DefaultsApplier {
        
    public void initialize(ValueContext[] valueContexts) {
    }
        
    public void cleanup() {
    }
    
    final private BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    final private BigDecimal bigDecimalONE = BigDecimal.ONE;
    /**
     * Upper end of the default quantity band. The local qty2 in applyDefaults reads this field.
     */
    final private BigDecimal qty2 = new BigDecimal("999999999");
    
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Ospbchgline ospbchgline = (Ospbchgline) applicant;
        
        final BigDecimal qty1 = bigDecimalONE;
        final BigDecimal qty2 = this.qty2;
        final BigDecimal ratio = bigDecimalONE;
        final BigDecimal listPrice = bigDecimalZERO;
        final BigDecimal netPrice = bigDecimalZERO;
        final BigDecimal minPrice = bigDecimalZERO;
        // The discount character and number are fetched once per call into locals, so the current
        // and Ori discount fields receive identical values.
        final String discChr = EpbCommonSysUtility.getDefDiscChr();
        final BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();

        ospbchgline.setQty1(qty1);
        ospbchgline.setQty2(qty2);
        ospbchgline.setRatio(ratio);
        ospbchgline.setListPrice(listPrice);
        ospbchgline.setNetPrice(netPrice);
        ospbchgline.setMinPrice(minPrice);
        ospbchgline.setDiscChr(discChr);
        ospbchgline.setDiscNum(discNum);
        // Each Ori field receives the same value as its current counterpart. For example, OriRatio
        // is 1 and OriNetPrice is 0, matching Ratio 1 and NetPrice 0.
        ospbchgline.setOriRatio(ratio);
        ospbchgline.setOriListPrice(listPrice);
        ospbchgline.setOriNetPrice(netPrice);
        ospbchgline.setOriMinPrice(minPrice);
        ospbchgline.setOriDiscChr(discChr);
        ospbchgline.setOriDiscNum(discNum);
    }

}
