package com.solrolin.app.spn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SplineDist;

/**
 * Clears the original record key and every source link on a copied distribution line, so the
 * copy does not claim the source document of the original.
 */
public class SplineDistDuplicateResetter implements DuplicateResetter {

    public void initialize(ValueContext[] vca) {
    }

    /**
     * Only the original key and the source fields are cleared. Quantity, store and all other
     * values stay as they were on the copied row.
     */
    public void resetDuplicate(Object object, ValueContext[] vca) {
        SplineDist splineDist = (SplineDist) object;
        splineDist.setOriRecKey(null);
        splineDist.setSrcCode(null);
        splineDist.setSrcDocId(null);
        splineDist.setSrcRecKey(null);
        splineDist.setSrcLineRecKey(null);
        splineDist.setSrcLocId(null);
        splineDist.setSrcDistRecKey(null);
    }

    public void cleanup() {
    }
}
