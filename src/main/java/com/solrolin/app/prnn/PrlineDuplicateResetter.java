package com.solrolin.app.prnn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Prline;

import java.math.BigDecimal;

/**
 * Prepares a copied prline: clears its numbering and source-document links, and points refRecKey
 * at the row it was copied from.
 */
public class PrlineDuplicateResetter implements DuplicateResetter {
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    /**
     * refRecKey is taken from the recKey the copy holds when this runs. For example, a recKey of
     * 1234.5 gives a refRecKey of 1234 through toBigInteger, and a recKey of -3 gives null.
     */
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        Prline prline = (Prline) o;
        
        // lineNo is cleared here but not on copied distribution rows.
        prline.setLineNo(null);
        prline.setOriRecKey(null);
        prline.setSrcCode(null);
        prline.setSrcDocId(null);
        prline.setSrcRecKey(null);
        prline.setSrcLineRecKey(null);
        prline.setSrcLocId(null);
        // Only a non-negative recKey is kept as the reference, truncated to BigInteger; a null or
        // negative key leaves refRecKey null. PrlineDBT leaves out rows with a refRecKey, so
        // copies that carry one are not loaded with the lines.
        prline.setRefRecKey(prline.getRecKey() != null && prline.getRecKey().compareTo(BigDecimal.ZERO) >= 0 ? prline.getRecKey().toBigInteger() : null);
    }
    
    @Override public void cleanup() {
    }
    
}
