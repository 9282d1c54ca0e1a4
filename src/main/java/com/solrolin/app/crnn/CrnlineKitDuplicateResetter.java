package com.solrolin.app.crnn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.CrnlineKit;

/**
 * Clears the line number, original record key and every source link on a copied kit line, so the
 * copy gets a fresh number and does not claim the source document of the original.
 */
public class CrnlineKitDuplicateResetter implements DuplicateResetter{
    
    /**
     * No state is held, so initialize and cleanup do nothing.
     */
    public void initialize(ValueContext[] vca) {
    }

    /**
     * The object must be a CrnlineKit, or the cast throws ClassCastException. Every field not
     * cleared below keeps the original's value.
     */
    public void resetDuplicate(Object object, ValueContext[] vca) {
        CrnlineKit crnlineKit = (CrnlineKit) object;
        crnlineKit.setLineNo(null);
        crnlineKit.setOriRecKey(null);
        crnlineKit.setSrcCode(null);
        crnlineKit.setSrcDocId(null);
        crnlineKit.setSrcRecKey(null);
        crnlineKit.setSrcLineRecKey(null);
        crnlineKit.setSrcLocId(null);
    }

    public void cleanup() {
    }
}
