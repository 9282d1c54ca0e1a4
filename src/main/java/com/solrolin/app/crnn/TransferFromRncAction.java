package com.solrolin.app.crnn;

import com.bririren.framework.View;

import java.util.Properties;

/**
 * The invoice's transfer from customer returns (RNCRN), with the credit note as destination.
 */
class TransferFromRncAction extends com.solrolin.app.invn.TransferFromRncAction {

    public TransferFromRncAction(View compoundView, Properties clientConfig) {
        // Only the destination app code CRNN is supplied. The invn superclass does the rest.
        super(compoundView, clientConfig, "CRNN");
    }
}
