package com.solrolin.app.replacetn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.ReplacetlineDist;

/**
 * Clears the source-tracking keys on a copied distribution row, so the copy does not claim the
 * source row's origin.
 */
public class ReplacetlineDistDuplicateResetter implements DuplicateResetter {

    @Override public void initialize(ValueContext[] vcs) {
    }

    /**
     * Only the origin key and the source links are cleared, srcDistRecKey included. Quantities,
     * store and every other field stay as copied from the source row.
     */
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        ReplacetlineDist replacetlineDist = (ReplacetlineDist) o;
        replacetlineDist.setOriRecKey(null);
        replacetlineDist.setSrcCode(null);
        replacetlineDist.setSrcDocId(null);
        replacetlineDist.setSrcRecKey(null);
        replacetlineDist.setSrcLineRecKey(null);
        replacetlineDist.setSrcLocId(null);
        replacetlineDist.setSrcDistRecKey(null);
    }

    @Override public void cleanup() {
    }

}
