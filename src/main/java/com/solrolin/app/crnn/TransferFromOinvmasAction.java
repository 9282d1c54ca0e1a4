package com.solrolin.app.crnn;

import com.bririren.framework.View;

import java.util.Properties;

/**
 * The invoice's transfer from other invoices (OINVN), with the credit note as destination.
 */
class TransferFromOinvmasAction extends com.solrolin.app.invn.TransferFromOinvmasAction {

    public TransferFromOinvmasAction(View compoundView, Properties clientConfig) {
        // Only the destination app code differs. The invn superclass provides the rest.
        super(compoundView, clientConfig, "CRNN");
    }
}
