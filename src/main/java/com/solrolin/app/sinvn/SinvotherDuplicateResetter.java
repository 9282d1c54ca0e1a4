package com.solrolin.app.sinvn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Sinvother;

/**
 * Clears the source amounts on a copied other-charge line, so the copy takes them anew from its
 * own document.
 */
public class SinvotherDuplicateResetter implements DuplicateResetter {

    public void initialize(ValueContext[] vca) {
    }

    /**
     * Only the two source amounts are cleared. Debit, credit and currency values stay as copied.
     */
    public void resetDuplicate(Object object, ValueContext[] vca) {
        Sinvother sinvother = (Sinvother) object;
        sinvother.setSrcAmt(null);
        sinvother.setCurrSrcAmt(null);
    }

    public void cleanup() {
    }
}
