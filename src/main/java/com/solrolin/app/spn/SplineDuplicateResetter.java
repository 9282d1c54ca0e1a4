package com.solrolin.app.spn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Spline;

import java.math.BigDecimal;

/**
 * Prepares a copied spline: clears its numbering and source-document links, and points refRecKey
 * at the row it was copied from.
 */
public class SplineDuplicateResetter implements DuplicateResetter {
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    /**
     * Runs on the copy, which at this point still holds the source row's recKey. For example, a
     * recKey of 1001.7 gives a refRecKey of 1001.
     */
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        Spline spline = (Spline) o;
        
        spline.setOriRecKey(null);
        spline.setSrcCode(null);
        spline.setSrcDocId(null);
        spline.setSrcRecKey(null);
        spline.setSrcLineRecKey(null);
        spline.setSrcLocId(null);
        // Only a non-negative recKey is kept as the reference, truncated to BigInteger; a null or
        // negative key leaves refRecKey null. SplineDBT leaves out rows with a refRecKey, so
        // copies that carry one are not loaded with the lines.
        spline.setRefRecKey(spline.getRecKey() != null && spline.getRecKey().compareTo(BigDecimal.ZERO) >= 0 ? spline.getRecKey().toBigInteger() : null);
    }
    
    @Override public void cleanup() {
    }
    
}
