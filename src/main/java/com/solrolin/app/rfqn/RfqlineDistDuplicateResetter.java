package com.solrolin.app.rfqn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.RfqlineDist;

/**
 * Clears the source-tracking keys on a copied distribution row, so the copy does not claim the
 * source row's origin.
 */
public class RfqlineDistDuplicateResetter implements DuplicateResetter {

    @Override public void initialize(ValueContext[] vcs) {
    }

    /**
     * recKey and masRecKey are not touched, so the copy keeps whatever values it was copied with.
     */
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        RfqlineDist rfqlineDist = (RfqlineDist) o;
        rfqlineDist.setOriRecKey(null);
        rfqlineDist.setSrcCode(null);
        rfqlineDist.setSrcDocId(null);
        rfqlineDist.setSrcRecKey(null);
        rfqlineDist.setSrcLineRecKey(null);
        rfqlineDist.setSrcLocId(null);
        rfqlineDist.setSrcDistRecKey(null);
    }

    @Override public void cleanup() {
    }

}
