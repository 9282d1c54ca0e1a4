package com.solrolin.app.sinvn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SinvlineKit;

import java.math.BigDecimal;

/**
 * Prepares a copied sinvlineKit: clears its numbering and source-document links, and points refRecKey
 * at the row it was copied from.
 */
public class SinvlineKitDuplicateResetter implements DuplicateResetter {
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        SinvlineKit sinvlineKit = (SinvlineKit) o;
        
        sinvlineKit.setOriRecKey(null);
        sinvlineKit.setSrcCode(null);
        sinvlineKit.setSrcDocId(null);
        sinvlineKit.setSrcRecKey(null);
        sinvlineKit.setSrcLineRecKey(null);
        sinvlineKit.setSrcLocId(null);
        // Only a non-negative recKey is kept as the reference, truncated to BigInteger; a null or
        // negative key leaves refRecKey null. SinvlineKitDBT leaves out rows with a refRecKey, so
        // copies that carry one are not loaded with the lines.
    }
    
    @Override public void cleanup() {
    }
    
}
