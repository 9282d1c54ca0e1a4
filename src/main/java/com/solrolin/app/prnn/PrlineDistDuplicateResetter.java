package com.solrolin.app.prnn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.PrlineDist;

/**
 * Clears the source-tracking keys on a copied distribution row, so the copy does not claim the
 * source row's origin.
 */
public class PrlineDistDuplicateResetter implements DuplicateResetter {

    @Override public void initialize(ValueContext[] vcs) {
    }

    /**
     * Fields not cleared here stay as they were copied from the source row. Unlike the prline
     * resetter, lineNo is kept and srcDistRecKey is cleared.
     */
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        PrlineDist prlineDist = (PrlineDist) o;
        prlineDist.setOriRecKey(null);
        prlineDist.setSrcCode(null);
        prlineDist.setSrcDocId(null);
        prlineDist.setSrcRecKey(null);
        prlineDist.setSrcLineRecKey(null);
        prlineDist.setSrcLocId(null);
        prlineDist.setSrcDistRecKey(null);
    }

    @Override public void cleanup() {
    }

}
