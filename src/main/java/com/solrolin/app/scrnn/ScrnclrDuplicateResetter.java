package com.solrolin.app.scrnn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Scrnclr;

/**
 * Clears the cleared item's links on a copied scrnclr, so the copy does not clear the original's
 * source item again.
 */
public class ScrnclrDuplicateResetter implements DuplicateResetter {

    @Override public void initialize(ValueContext[] vcs) {
    }

    /**
     * All four fields are cleared together on the copy, so no partial link to the cleared item
     * survives.
     */
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        Scrnclr scrnclr = (Scrnclr) o;

        scrnclr.setDtlRecKey(null);
        scrnclr.setSrcRecKey(null);
        scrnclr.setSrcDocId(null);
        scrnclr.setSrcLocId(null);
    }

    @Override public void cleanup() {
    }

}
