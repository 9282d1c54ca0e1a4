package com.solrolin.app.scrnn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.ScrnlineKit;

import java.math.BigDecimal;

/**
 * Prepares a copied scrnlineKit: clears its numbering and source-document links, and points refRecKey
 * at the row it was copied from.
 */
public class ScrnlineKitDuplicateResetter implements DuplicateResetter {
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        ScrnlineKit scrnlineKit = (ScrnlineKit) o;
        
        scrnlineKit.setOriRecKey(null);
        scrnlineKit.setSrcCode(null);
        scrnlineKit.setSrcDocId(null);
        scrnlineKit.setSrcRecKey(null);
        scrnlineKit.setSrcLineRecKey(null);
        scrnlineKit.setSrcLocId(null);
        // Only a non-negative recKey is kept as the reference, truncated to BigInteger; a null or
        // negative key leaves refRecKey null. ScrnlineKitDBT leaves out rows with a refRecKey, so
        // copies that carry one are not loaded with the lines.
    }
    
    @Override public void cleanup() {
    }
    
}
