package com.solrolin.app.voun;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Vouline;

/**
 * A duplicated voucher line keeps its account and amounts but not its keys or its reference to
 * the source it came from.
 */
public class VoulineDuplicateResetter implements DuplicateResetter {

    public void initialize(ValueContext[] valueContexts) {
    }

    public void resetDuplicate(Object object, ValueContext[] valueContexts) {
        // Any other type fails with ClassCastException.
        Vouline vouline = (Vouline) object;
        // The line's own recKey is not reset here and stays as copied.
        vouline.setMainRecKey(null);
        vouline.setMasRecKey(null);
        vouline.setRefRecKey(null);
        vouline.setRefSrc(null);
    }

    public void cleanup() {
    }
}
