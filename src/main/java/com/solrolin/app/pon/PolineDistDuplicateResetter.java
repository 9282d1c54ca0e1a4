package com.solrolin.app.pon;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.PolineDist;

/**
 * Clears the original record key and every source link on a copied distribution line, so the
 * copy does not claim the source document of the original.
 */
public class PolineDistDuplicateResetter implements DuplicateResetter {

    public void initialize(ValueContext[] vca) {
    }

    /**
     * Only the original key and the source links are cleared. Quantity, store and every other
     * field are left as they were on the copied line.
     */
    public void resetDuplicate(Object object, ValueContext[] vca) {
        PolineDist polineDist = (PolineDist) object;
        polineDist.setOriRecKey(null);
        polineDist.setSrcCode(null);
        polineDist.setSrcDocId(null);
        polineDist.setSrcRecKey(null);
        polineDist.setSrcLineRecKey(null);
        polineDist.setSrcLocId(null);
        polineDist.setSrcDistRecKey(null);
    }

    public void cleanup() {
    }
}
