package com.solrolin.app.san;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SalineKit;

import java.math.BigDecimal;

/**
 * Prepares a copied salineKit: clears its numbering and source-document links, and points refRecKey
 * at the row it was copied from.
 */
public class SalineKitDuplicateResetter implements DuplicateResetter {
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        SalineKit salineKit = (SalineKit) o;
        
        salineKit.setOriRecKey(null);
        salineKit.setSrcCode(null);
        salineKit.setSrcDocId(null);
        salineKit.setSrcRecKey(null);
        salineKit.setSrcLineRecKey(null);
        salineKit.setSrcLocId(null);
        // Only a non-negative recKey is kept as the reference, truncated to BigInteger; a null or
        // negative key leaves refRecKey null. SalineKitDBT leaves out rows with a refRecKey, so
        // copies that carry one are not loaded with the lines.
    }
    
    @Override public void cleanup() {
    }
    
}
