package com.solrolin.app.sinvn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Sinvclr;

/**
 * Clears the cleared item's links on a copied sinvclr, so the copy does not clear the original's
 * source item again.
 */
public class SinvclrDuplicateResetter implements DuplicateResetter {

    @Override public void initialize(ValueContext[] vcs) {
    }

    /**
     * Only these four link fields are cleared; every other value on the copy is kept as copied.
     */
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        Sinvclr sinvclr = (Sinvclr) o;

        sinvclr.setDtlRecKey(null);
        sinvclr.setSrcRecKey(null);
        sinvclr.setSrcDocId(null);
        sinvclr.setSrcLocId(null);
    }

    @Override public void cleanup() {
    }

}
