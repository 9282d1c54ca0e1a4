package com.solrolin.app.sdrnn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SdrnlineKit;

import java.math.BigDecimal;

/**
 * Prepares a copied sdrnlineKit: clears its numbering and source-document links. A kit row has no
 * refRecKey, so none is set.
 */
public class SdrnlineKitDuplicateResetter implements DuplicateResetter {
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    /**
     * Only these six origin and source fields are cleared. recKey, masRecKey and the rest keep the
     * copied values.
     */
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        SdrnlineKit sdrnlineKit = (SdrnlineKit) o;
        
        sdrnlineKit.setOriRecKey(null);
        sdrnlineKit.setSrcCode(null);
        sdrnlineKit.setSrcDocId(null);
        sdrnlineKit.setSrcRecKey(null);
        sdrnlineKit.setSrcLineRecKey(null);
        sdrnlineKit.setSrcLocId(null);
    }
    
    @Override public void cleanup() {
    }
    
}
