package com.solrolin.app.invn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Invclr;

/**
 * Clears the line number, the key of the cleared item (dtlRecKey) and every source link on a copied
 * clearing line, so the copy gets a fresh number and does not claim the item or the source
 * document of the original.
 */
public class InvclrDuplicateResetter implements DuplicateResetter{
    
    public void initialize(ValueContext[] vca) {
    }

    public void resetDuplicate(Object object, ValueContext[] vca) {
        Invclr invclr = (Invclr) object;
        invclr.setLineNo(null);
        invclr.setDtlRecKey(null);
        invclr.setSrcCode(null);
        invclr.setSrcDocId(null);
        invclr.setSrcRecKey(null);
        invclr.setSrcLocId(null);
    }

    public void cleanup() {
    }
}
