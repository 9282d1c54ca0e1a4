package com.solrolin.app.son;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SomasPayment;

/**
 * Clears the line number and every source link on a copied line, so the copy gets a fresh number
 * and does not claim the source document of the original.
 */
public class SomasPaymentDuplicateResetter implements DuplicateResetter{
    
    public void initialize(ValueContext[] vca) {
    }

    /**
     * object must be a SomasPayment. Only lineNo and the four source fields are cleared; currency,
     * rate and every other field stay as copied.
     */
    public void resetDuplicate(Object object, ValueContext[] vca) {
        SomasPayment somasPayment = (SomasPayment) object;
        somasPayment.setLineNo(null);
        somasPayment.setSrcCode(null);
        somasPayment.setSrcDocId(null);
        somasPayment.setSrcRecKey(null);
        somasPayment.setSrcLocId(null);
    }

    public void cleanup() {
    }
}
