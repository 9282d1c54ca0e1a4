package com.solrolin.app.sinvn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SinvlineKit;

import java.math.BigDecimal;

/**
 * Prepares a copied sinvlineKit: clears its numbering and source-document links. A kit row has no
 * refRecKey, so none is set.
 */
public class SinvlineKitDuplicateResetter implements DuplicateResetter {
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    /**
     * Clears the same six source fields as on a copied sinvline. The recKey, quantities and prices
     * are left as copied.
     */
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        SinvlineKit sinvlineKit = (SinvlineKit) o;
        
        sinvlineKit.setOriRecKey(null);
        sinvlineKit.setSrcCode(null);
        sinvlineKit.setSrcDocId(null);
        sinvlineKit.setSrcRecKey(null);
        sinvlineKit.setSrcLineRecKey(null);
        sinvlineKit.setSrcLocId(null);
    }
    
    @Override public void cleanup() {
    }
    
}
