package com.solrolin.app.sinvn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Sinvgr;

/**
 * Clears the links to the goods receipt on a copied receipt line, so the copy does not invoice the
 * original receipt line again.
 */
public class SinvgrDuplicateResetter implements DuplicateResetter {

    public void initialize(ValueContext[] vca) {
    }

    /**
     * oriRecKey is cleared along with the three receipt links; every other field of the copy is
     * left as copied.
     */
    public void resetDuplicate(Object object, ValueContext[] vca) {
        Sinvgr sinvgr = (Sinvgr) object;
        sinvgr.setOriRecKey(null);
        sinvgr.setGrmasRecKey(null);
        sinvgr.setGrlineRecKey(null);
        sinvgr.setGrInvPostKey(null);
    }

    public void cleanup() {
    }
}
