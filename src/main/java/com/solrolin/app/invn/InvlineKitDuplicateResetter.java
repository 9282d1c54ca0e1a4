package com.solrolin.app.invn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.InvlineKit;

/**
 * Clears the line number, original record key and every source link on a copied kit line, so the
 * copy gets a fresh number and does not claim the source document of the original.
 */
public class InvlineKitDuplicateResetter implements DuplicateResetter{
    
    public void initialize(ValueContext[] vca) {
    }

    /**
     * Clears lineNo, oriRecKey and the five src fields. Quantities, prices and item fields stay as
     * the duplicate already holds them.
     */
    public void resetDuplicate(Object object, ValueContext[] vca) {
        InvlineKit invlineKit = (InvlineKit) object;
        invlineKit.setLineNo(null);
        invlineKit.setOriRecKey(null);
        invlineKit.setSrcCode(null);
        invlineKit.setSrcDocId(null);
        invlineKit.setSrcRecKey(null);
        invlineKit.setSrcLineRecKey(null);
        invlineKit.setSrcLocId(null);
    }

    public void cleanup() {
    }
}
