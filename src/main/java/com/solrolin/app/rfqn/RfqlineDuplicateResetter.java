package com.solrolin.app.rfqn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Rfqline;

import java.math.BigDecimal;

/**
 * Prepares a copied rfqline: clears its numbering and source-document links, and points refRecKey
 * at the row it was copied from.
 */
public class RfqlineDuplicateResetter implements DuplicateResetter {
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    /**
     * recKey still holds the source row's key at this point, which is what lets it become the
     * reference below. For example, recKey 1205 gives refRecKey 1205, and 0 is kept.
     */
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        Rfqline rfqline = (Rfqline) o;
        
        // The line number is cleared together with the source-document links.
        rfqline.setLineNo(null);
        rfqline.setOriRecKey(null);
        rfqline.setSrcCode(null);
        rfqline.setSrcDocId(null);
        rfqline.setSrcRecKey(null);
        rfqline.setSrcLineRecKey(null);
        rfqline.setSrcLocId(null);
        // Only a non-negative recKey is kept as the reference, truncated to BigInteger; a null or
        // negative key leaves refRecKey null. RfqlineDBT leaves out rows with a refRecKey, so
        // copies that carry one are not loaded with the lines.
        rfqline.setRefRecKey(rfqline.getRecKey() != null && rfqline.getRecKey().compareTo(BigDecimal.ZERO) >= 0 ? rfqline.getRecKey().toBigInteger() : null);
    }
    
    @Override public void cleanup() {
    }
    
}
