package com.solrolin.app.son;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SolineKit;

/**
 * Clears every source link on a copied line, so the copy does not claim the source document of
 * the original.
 */
public class SolineKitDuplicateResetter implements DuplicateResetter{
    
    public void initialize(ValueContext[] vca) {
    }

    /**
     * Only the five source fields are cleared. Unlike the Soline copy, no line number or original
     * record key is reset here.
     */
    public void resetDuplicate(Object object, ValueContext[] vca) {
        SolineKit solineKit = (SolineKit) object;
        solineKit.setSrcCode(null);
        solineKit.setSrcDocId(null);
        solineKit.setSrcRecKey(null);
        solineKit.setSrcLineRecKey(null);
        solineKit.setSrcLocId(null);
    }

    public void cleanup() {
    }
}
