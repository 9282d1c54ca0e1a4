package com.solrolin.app.scrnn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.ScrnlineKit;

import java.math.BigDecimal;

/**
 * Prepares a copied scrnlineKit: clears its numbering and source-document links. A kit row has no
 * refRecKey, so none is set.
 */
public class ScrnlineKitDuplicateResetter implements DuplicateResetter {
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    /**
     * Clears the same six fields as ScrnlineDuplicateResetter. Every other field, recKey included,
     * stays as copied.
     */
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        ScrnlineKit scrnlineKit = (ScrnlineKit) o;
        
        scrnlineKit.setOriRecKey(null);
        scrnlineKit.setSrcCode(null);
        scrnlineKit.setSrcDocId(null);
        scrnlineKit.setSrcRecKey(null);
        scrnlineKit.setSrcLineRecKey(null);
        scrnlineKit.setSrcLocId(null);
    }
    
    @Override public void cleanup() {
    }
    
}
