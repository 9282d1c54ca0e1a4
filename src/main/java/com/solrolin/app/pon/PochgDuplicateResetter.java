package com.solrolin.app.pon;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Pochg;

/**
 * Clears the original record key and every source link on a copied charge line, so the copy does
 * not claim the source document of the original.
 */
public class PochgDuplicateResetter implements DuplicateResetter {

    public void initialize(ValueContext[] vca) {
    }

    public void resetDuplicate(Object object, ValueContext[] vca) {
        Pochg pochg = (Pochg) object;
        // Only the key and source links are cleared; amounts, supplier, tax and currency stay as
        // copied.
        pochg.setOriRecKey(null);
        pochg.setSrcCode(null);
        pochg.setSrcDocId(null);
        pochg.setSrcRecKey(null);
        pochg.setSrcLineRecKey(null);
        pochg.setSrcLocId(null);
    }

    public void cleanup() {
    }
}
