package com.solrolin.app.crnn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Crnclr;

/**
 * Clears the line number, the key of the cleared item (dtlRecKey) and every source link on a copied
 * clearing line, so the copy gets a fresh number and does not claim the item or the source
 * document of the original.
 */
public class CrnclrDuplicateResetter implements DuplicateResetter{
    
    public void initialize(ValueContext[] vca) {
    }

    public void resetDuplicate(Object object, ValueContext[] vca) {
        Crnclr crnclr = (Crnclr) object;
        crnclr.setLineNo(null);
        crnclr.setDtlRecKey(null);
        crnclr.setSrcCode(null);
        crnclr.setSrcDocId(null);
        crnclr.setSrcRecKey(null);
        crnclr.setSrcLocId(null);
    }

    public void cleanup() {
    }
}
