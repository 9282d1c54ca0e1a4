package com.solrolin.app.pon;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Poline;

import java.math.BigDecimal;

/**
 * Prepares a copied poline: clears its numbering and source-document links, and points refRecKey
 * at the row it was copied from.
 */
public class PolineDuplicateResetter implements DuplicateResetter {
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    /**
     * The key is truncated, not rounded: a recKey of 1234.5 gives a refRecKey of 1234, and a
     * recKey of -3 gives null.
     */
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        Poline poline = (Poline) o;
        
        // recKey is not among the fields cleared, so it is still present when refRecKey is derived
        // from it below.
        poline.setOriRecKey(null);
        poline.setSrcCode(null);
        poline.setSrcDocId(null);
        poline.setSrcRecKey(null);
        poline.setSrcLineRecKey(null);
        poline.setSrcLocId(null);
        // Only a non-negative recKey is kept as the reference, truncated to BigInteger; a null or
        // negative key leaves refRecKey null. PolineDBT leaves out rows with a refRecKey, so
        // copies that carry one are not loaded with the lines.
        poline.setRefRecKey(poline.getRecKey() != null && poline.getRecKey().compareTo(BigDecimal.ZERO) >= 0 ? poline.getRecKey().toBigInteger() : null);
    }
    
    @Override public void cleanup() {
    }
    
}
