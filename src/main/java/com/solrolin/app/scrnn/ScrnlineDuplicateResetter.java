package com.solrolin.app.scrnn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Scrnline;

import java.math.BigDecimal;

/**
 * Prepares a copied scrnline: clears its numbering and source-document links, and points refRecKey
 * at the row it was copied from.
 */
public class ScrnlineDuplicateResetter implements DuplicateResetter {
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    /**
     * Clears oriRecKey and the five src fields. recKey is not cleared here, so refRecKey below can
     * still be read from it.
     */
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        Scrnline scrnline = (Scrnline) o;
        
        // All six links go together, so the copy keeps no partial tie to a source document.
        scrnline.setOriRecKey(null);
        scrnline.setSrcCode(null);
        scrnline.setSrcDocId(null);
        scrnline.setSrcRecKey(null);
        scrnline.setSrcLineRecKey(null);
        scrnline.setSrcLocId(null);
        // Only a non-negative recKey is kept as the reference, truncated to BigInteger; a null or
        // negative key leaves refRecKey null. ScrnlineDBT leaves out rows with a refRecKey, so
        // copies that carry one are not loaded with the lines.
        scrnline.setRefRecKey(scrnline.getRecKey() != null && scrnline.getRecKey().compareTo(BigDecimal.ZERO) >= 0 ? scrnline.getRecKey().toBigInteger() : null);
    }
    
    /**
     * No state is held between calls, so there is nothing to release.
     */
    @Override public void cleanup() {
    }
    
}
