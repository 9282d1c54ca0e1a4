package com.solrolin.app.sinvn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Sinvline;

import java.math.BigDecimal;

/**
 * Prepares a copied sinvline: clears its numbering and source-document links, and points refRecKey
 * at the row it was copied from.
 */
public class SinvlineDuplicateResetter implements DuplicateResetter {
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    /**
     * refRecKey is set from the recKey the row holds when this runs, after the source links are
     * cleared. toBigInteger drops any fraction, so 12.7 gives 12; a key of zero is kept.
     */
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        Sinvline sinvline = (Sinvline) o;
        
        sinvline.setOriRecKey(null);
        sinvline.setSrcCode(null);
        sinvline.setSrcDocId(null);
        sinvline.setSrcRecKey(null);
        sinvline.setSrcLineRecKey(null);
        sinvline.setSrcLocId(null);
        // Only a non-negative recKey is kept as the reference, truncated to BigInteger; a null or
        // negative key leaves refRecKey null. SinvlineDBT leaves out rows with a refRecKey, so
        // copies that carry one are not loaded with the lines.
        sinvline.setRefRecKey(sinvline.getRecKey() != null && sinvline.getRecKey().compareTo(BigDecimal.ZERO) >= 0 ? sinvline.getRecKey().toBigInteger() : null);
    }
    
    @Override public void cleanup() {
    }
    
}
