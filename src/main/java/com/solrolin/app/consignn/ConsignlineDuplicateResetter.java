/*
 * Clears, on each copied consignline passed to resetDuplicate, the line number, the original and
 * source-document keys, and the invoiced quantity. initialize and cleanup do nothing.
 */
package com.solrolin.app.consignn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Consignline;

/**
 * Prepares a copied consignline: clears its numbering, its source-document links and the quantity
 * already invoiced.
 */
public class ConsignlineDuplicateResetter implements DuplicateResetter {

    @Override public void initialize(ValueContext[] vcs) {
    }

    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        // The cast throws ClassCastException for any object that is not a Consignline.
        Consignline consignline = (Consignline) o;

        consignline.setLineNo(null);
        consignline.setOriRecKey(null);
        consignline.setSrcCode(null);
        consignline.setSrcDocId(null);
        consignline.setSrcRecKey(null);
        consignline.setSrcLineRecKey(null);
        consignline.setSrcLocId(null);
        consignline.setSinvQty(null);
    }

    @Override public void cleanup() {
    }
}
