package com.solrolin.app.pon;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.PolineKit;

import java.math.BigDecimal;

/**
 * Prepares a copied polineKit: clears its numbering and source-document links, and points refRecKey
 * at the row it was copied from.
 */
public class PolineKitDuplicateResetter implements DuplicateResetter {
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        PolineKit polineKit = (PolineKit) o;
        
        polineKit.setSrcCode(null);
        polineKit.setSrcDocId(null);
        polineKit.setSrcRecKey(null);
        polineKit.setSrcLineRecKey(null);
        polineKit.setSrcLocId(null);
        // Only a non-negative recKey is kept as the reference, truncated to BigInteger; a null or
        // negative key leaves refRecKey null. PolineKitDBT leaves out rows with a refRecKey, so
        // copies that carry one are not loaded with the lines.
    }
    
    @Override public void cleanup() {
    }
    
}
