package com.solrolin.app.quotn.ginputb2b;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.util.Map;

/**
 * The B2B transfer dialog of the sales order (com.solrolin.app.son.ginputb2b), for the quotation's
 * B2B input.
 */
public class GINPUTBTransferDialog extends com.solrolin.app.son.ginputb2b.GINPUTBTransferDialog {

    /**
     * Passes both arguments straight through; this class adds no behaviour of its own.
     */
    public GINPUTBTransferDialog(ApplicationHomeVariable applicationHomeVariable, Map<String, Object> parameters) {
        super(applicationHomeVariable, parameters);
    }
}
