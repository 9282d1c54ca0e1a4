package com.solrolin.app.san;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SamasPayment;

/**
 * Clears the line number and what the payment was settled with on a copied payment line, so the
 * copy starts as a new, unpaid line.
 */
public class SamasPaymentDuplicateResetter implements DuplicateResetter {

    public void initialize(ValueContext[] vca) {
    }

    public void resetDuplicate(Object object, ValueContext[] vca) {
        // The object must be a SamasPayment, or this cast throws.
        SamasPayment samasPayment = (SamasPayment) object;
        // Currency, rate and amounts stay as copied; only numbering and settlement fields are
        // cleared.
        samasPayment.setLineNo(null);
        samasPayment.setReceiptRecKey(null);
        samasPayment.setAccRecKey(null);
        samasPayment.setPayStatus(null);
        samasPayment.setPayUserId(null);
        samasPayment.setPayDate(null);
    }

    public void cleanup() {
    }
}
