package com.solrolin.app.rfqn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.RfqlineKit;

/**
 * Clears numbering and source-document links on a copied kit row. Unlike an rfqline, no refRecKey
 * is set here.
 */
public class RfqlineKitDuplicateResetter implements DuplicateResetter {
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    /**
     * recKey and masRecKey are left as copied. Unlike a distribution row, there is no
     * srcDistRecKey to clear.
     */
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        RfqlineKit rfqlineKit = (RfqlineKit) o;
        
        rfqlineKit.setLineNo(null);
        rfqlineKit.setOriRecKey(null);
        rfqlineKit.setSrcCode(null);
        rfqlineKit.setSrcDocId(null);
        rfqlineKit.setSrcRecKey(null);
        rfqlineKit.setSrcLineRecKey(null);
        rfqlineKit.setSrcLocId(null);
    }
    
    @Override public void cleanup() {
    }
    
}
