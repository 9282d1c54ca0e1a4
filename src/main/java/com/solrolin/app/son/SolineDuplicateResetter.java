package com.solrolin.app.son;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Soline;

/**
 * Clears the line number, original record key and every source link on a copied line, so the copy
 * gets a fresh number and does not claim the source document of the original.
 */
public class SolineDuplicateResetter implements DuplicateResetter{
    
    public void initialize(ValueContext[] vca) {
    }

    /**
     * The object must be a Soline or the cast throws ClassCastException; each of the seven fields
     * below ends up null whatever it held before.
     */
    public void resetDuplicate(Object object, ValueContext[] vca) {
        Soline soline = (Soline) object;
        soline.setLineNo(null);
        soline.setOriRecKey(null);
        soline.setSrcCode(null);
        soline.setSrcDocId(null);
        soline.setSrcRecKey(null);
        soline.setSrcLineRecKey(null);
        soline.setSrcLocId(null);
    }

    public void cleanup() {
    }
}
