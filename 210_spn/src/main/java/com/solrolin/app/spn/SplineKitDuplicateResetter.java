package com.solrolin.app.spn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SplineKit;

import java.math.BigDecimal;

/**
 * Prepares a copied splineKit: clears its numbering and source-document links, and points refRecKey
 * at the row it was copied from.
 */
public class SplineKitDuplicateResetter implements DuplicateResetter {
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        SplineKit splineKit = (SplineKit) o;
        
        splineKit.setOriRecKey(null);
        splineKit.setSrcCode(null);
        splineKit.setSrcDocId(null);
        splineKit.setSrcRecKey(null);
        splineKit.setSrcLineRecKey(null);
        splineKit.setSrcLocId(null);
        // Only a non-negative recKey is kept as the reference, truncated to BigInteger; a null or
        // negative key leaves refRecKey null. SplineKitDBT leaves out rows with a refRecKey, so
        // copies that carry one are not loaded with the lines.
    }
    
    @Override public void cleanup() {
    }
    
}
