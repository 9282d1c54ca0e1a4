package com.solrolin.app.invn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Invpay;

/**
 * Clears the line number on a copied payment line, so the copy gets a fresh number.
 */
public class InvpayDuplicateResetter implements DuplicateResetter{
    
    public void initialize(ValueContext[] vca) {
    }

    /**
     * Only lineNo is cleared. Every other field on the duplicate stays as it already is.
     */
    public void resetDuplicate(Object object, ValueContext[] vca) {
        Invpay invpay = (Invpay) object;
        invpay.setLineNo(null);
    }

    public void cleanup() {
    }
}
