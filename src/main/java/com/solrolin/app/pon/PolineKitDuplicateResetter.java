package com.solrolin.app.pon;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.PolineKit;

import java.math.BigDecimal;

/**
 * Prepares a copied polineKit: clears its numbering and source-document links. A kit row has no
 * refRecKey, so none is set.
 */
public class PolineKitDuplicateResetter implements DuplicateResetter {
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    /**
     * Only the five source-link fields are cleared. oriRecKey, recKey, quantities and prices are
     * not touched here.
     */
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        PolineKit polineKit = (PolineKit) o;
        
        polineKit.setSrcCode(null);
        polineKit.setSrcDocId(null);
        polineKit.setSrcRecKey(null);
        polineKit.setSrcLineRecKey(null);
        polineKit.setSrcLocId(null);
    }
    
    @Override public void cleanup() {
    }
    
}
