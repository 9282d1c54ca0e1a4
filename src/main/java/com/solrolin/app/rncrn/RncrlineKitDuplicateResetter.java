/*
 * Clears lineNo, oriRecKey and every source-document field on a copied RncrlineKit, so the copy
 * holds neither the original's position nor its source. Unlike RncrlineDuplicateResetter, it sets
 * no refRecKey, and initialize and cleanup do nothing.
 */
package com.solrolin.app.rncrn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.RncrlineKit;

public class RncrlineKitDuplicateResetter implements DuplicateResetter {
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        RncrlineKit rncrlineKit = (RncrlineKit) o;
        
        rncrlineKit.setLineNo(null);
        rncrlineKit.setOriRecKey(null);
        rncrlineKit.setSrcCode(null);
        rncrlineKit.setSrcDocId(null);
        rncrlineKit.setSrcRecKey(null);
        rncrlineKit.setSrcLineRecKey(null);
        rncrlineKit.setSrcLocId(null);
        rncrlineKit.setSrcDocDate(null);
    }
    
    @Override public void cleanup() {
    }
    
}
