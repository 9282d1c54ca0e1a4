package com.solrolin.app.son;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SolineSupp;

/**
 * Clears every source link on a copied line, so the copy does not claim the source document of
 * the original.
 */
public class SolineSuppDuplicateResetter implements DuplicateResetter{
    
    public void initialize(ValueContext[] vca) {
    }

    public void resetDuplicate(Object object, ValueContext[] vca) {
        // Only the five source fields are cleared. A non-SolineSupp object makes the cast throw
        // ClassCastException.
        SolineSupp solineSupp = (SolineSupp) object;
        solineSupp.setSrcCode(null);
        solineSupp.setSrcDocId(null);
        solineSupp.setSrcRecKey(null);
        solineSupp.setSrcLineRecKey(null);
        solineSupp.setSrcLocId(null);
    }

    public void cleanup() {
    }
}
