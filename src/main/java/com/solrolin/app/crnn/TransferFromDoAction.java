package com.solrolin.app.crnn;

import com.bririren.framework.View;

import java.util.Properties;

/**
 * The invoice's transfer from delivery orders (DON), with the credit note as destination.
 */
class TransferFromDoAction extends com.solrolin.app.invn.TransferFromDoAction {

    public TransferFromDoAction(View compoundView, Properties clientConfig) {
        super(compoundView, clientConfig, "CRNN");
    }
}
