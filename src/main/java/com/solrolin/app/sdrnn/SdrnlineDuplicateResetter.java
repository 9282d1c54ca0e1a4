package com.solrolin.app.sdrnn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Sdrnline;

import java.math.BigDecimal;

/**
 * Prepares a copied sdrnline: clears its numbering and source-document links, and points refRecKey
 * at the row it was copied from.
 */
public class SdrnlineDuplicateResetter implements DuplicateResetter {
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    /**
     * Only the origin and source links are cleared. Every other copied field keeps the source
     * value.
     */
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        Sdrnline sdrnline = (Sdrnline) o;
        
        // refRecKey is computed last, from the recKey the copy still carries.
        sdrnline.setOriRecKey(null);
        sdrnline.setSrcCode(null);
        sdrnline.setSrcDocId(null);
        sdrnline.setSrcRecKey(null);
        sdrnline.setSrcLineRecKey(null);
        sdrnline.setSrcLocId(null);
        // Only a non-negative recKey is kept as the reference, truncated to BigInteger; a null or
        // negative key leaves refRecKey null. SdrnlineDBT leaves out rows with a refRecKey, so
        // copies that carry one are not loaded with the lines.
        sdrnline.setRefRecKey(sdrnline.getRecKey() != null && sdrnline.getRecKey().compareTo(BigDecimal.ZERO) >= 0 ? sdrnline.getRecKey().toBigInteger() : null);
    }
    
    @Override public void cleanup() {
    }
    
}
