package com.solrolin.app.consignn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Consignref;

/**
 * Prepares a copied consignref: its keys to the document are cleared, to be set by the document it
 * is saved with.
 */
public class ConsignrefDuplicateResetter implements DuplicateResetter {

    @Override public void initialize(ValueContext[] vcs) {
    }

    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        Consignref consignref = (Consignref) o;

        // Both keys are cleared so the copy links to the document it is saved with, not to the
        // source's.
        consignref.setMainRecKey(null);
        consignref.setMasRecKey(null);
    }

    @Override public void cleanup() {
    }
}
