package com.solrolin.app.quotn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.QuotlineKit;

/**
 * Clears every source link on a copied line, so the copy does not claim the source document of
 * the original.
 */
public class QuotlineKitDuplicateResetter implements DuplicateResetter{
    
    public void initialize(ValueContext[] vca) {
    }

    /**
     * Line number and record keys are left as copied; only the five source fields are cleared.
     */
    public void resetDuplicate(Object object, ValueContext[] vca) {
        QuotlineKit quotlineKit = (QuotlineKit) object;
        quotlineKit.setSrcCode(null);
        quotlineKit.setSrcDocId(null);
        quotlineKit.setSrcRecKey(null);
        quotlineKit.setSrcLineRecKey(null);
        quotlineKit.setSrcLocId(null);
    }

    public void cleanup() {
    }
}
