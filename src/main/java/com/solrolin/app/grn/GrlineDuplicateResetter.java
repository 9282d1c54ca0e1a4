package com.solrolin.app.grn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Grline;

import java.math.BigDecimal;

/**
 * Prepares a copied grline: clears its numbering and source-document links, and points refRecKey
 * at the row it was copied from.
 */
public class GrlineDuplicateResetter implements DuplicateResetter {
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        Grline grline = (Grline) o;
        
        // Clears numbering and source links so the copy is numbered anew. recKey is not cleared
        // here, and the refRecKey step below reads it while it still holds the source row's key.
        // Clearing recKey first would leave refRecKey null.
        grline.setLineNo(null);
        grline.setOriRecKey(null);
        grline.setSrcCode(null);
        grline.setSrcDocId(null);
        grline.setSrcRecKey(null);
        grline.setSrcLineRecKey(null);
        grline.setSrcLocId(null);
        // Only a non-negative recKey is kept as the reference, truncated to BigInteger; a null or
        // negative key leaves refRecKey null. GrlineDBT leaves out rows with a refRecKey, so
        // copies that carry one are not loaded with the lines.
        grline.setRefRecKey(grline.getRecKey() != null && grline.getRecKey().compareTo(BigDecimal.ZERO) >= 0 ? grline.getRecKey().toBigInteger() : null);
    }
    
    @Override public void cleanup() {
    }
    
}
