package com.solrolin.app.invn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Invline;

/**
 * Clears the line number, original record key and every source link on a copied line, so the copy
 * gets a fresh number and does not claim the source document of the original.
 */
public class InvlineDuplicateResetter implements DuplicateResetter{
    
    public void initialize(ValueContext[] vca) {
    }

    /**
     * Clears lineNo, oriRecKey and the five src fields. Quantities, prices and item fields stay as
     * the duplicate already holds them.
     */
    public void resetDuplicate(Object object, ValueContext[] vca) {
        Invline invline = (Invline) object;
        invline.setLineNo(null);
        invline.setOriRecKey(null);
        invline.setSrcCode(null);
        invline.setSrcDocId(null);
        invline.setSrcRecKey(null);
        invline.setSrcLineRecKey(null);
        invline.setSrcLocId(null);
    }

    public void cleanup() {
    }
}
