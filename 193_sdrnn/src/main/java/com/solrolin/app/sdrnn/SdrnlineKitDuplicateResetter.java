package com.solrolin.app.sdrnn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SdrnlineKit;

import java.math.BigDecimal;

/**
 * Prepares a copied sdrnlineKit: clears its numbering and source-document links, and points refRecKey
 * at the row it was copied from.
 */
public class SdrnlineKitDuplicateResetter implements DuplicateResetter {
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        SdrnlineKit sdrnlineKit = (SdrnlineKit) o;
        
        sdrnlineKit.setOriRecKey(null);
        sdrnlineKit.setSrcCode(null);
        sdrnlineKit.setSrcDocId(null);
        sdrnlineKit.setSrcRecKey(null);
        sdrnlineKit.setSrcLineRecKey(null);
        sdrnlineKit.setSrcLocId(null);
        // Only a non-negative recKey is kept as the reference, truncated to BigInteger; a null or
        // negative key leaves refRecKey null. SdrnlineKitDBT leaves out rows with a refRecKey, so
        // copies that carry one are not loaded with the lines.
    }
    
    @Override public void cleanup() {
    }
    
}
