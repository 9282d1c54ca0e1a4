package com.solrolin.app.spn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Spchg;

/**
 * Clears the original record key and every source link on a copied charge line, so the copy does
 * not claim the source document of the original.
 */
public class SpchgDuplicateResetter implements DuplicateResetter {

    public void initialize(ValueContext[] vca) {
    }

    public void resetDuplicate(Object object, ValueContext[] vca) {
        // Only the original key and the five source fields are cleared; every other copied value
        // stays.
        Spchg spchg = (Spchg) object;
        spchg.setOriRecKey(null);
        spchg.setSrcCode(null);
        spchg.setSrcDocId(null);
        spchg.setSrcRecKey(null);
        spchg.setSrcLineRecKey(null);
        spchg.setSrcLocId(null);
    }

    public void cleanup() {
    }
}
