package com.solrolin.app.grn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.GrlineKit;

/**
 * Clears numbering and source-document links on a copied kit row. Unlike a grline, no refRecKey
 * is set here.
 */
public class GrlineKitDuplicateResetter implements DuplicateResetter {
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        GrlineKit grlineKit = (GrlineKit) o;
        
        // Fields not named here stay as copied, including masRecKey, so the copy remains under the
        // same parent.
        grlineKit.setLineNo(null);
        grlineKit.setOriRecKey(null);
        grlineKit.setSrcCode(null);
        grlineKit.setSrcDocId(null);
        grlineKit.setSrcRecKey(null);
        grlineKit.setSrcLineRecKey(null);
        grlineKit.setSrcLocId(null);
    }
    
    @Override public void cleanup() {
    }
    
}
