package com.solrolin.app.pon;

import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.pst.entity.Rfqmas;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

/**
 * Transfers requests for quotation (RFQN) of the home organisation into the purchase order; the application server
 * copies them ("TRANSFER" document logic).
 */
class TransferFromRfqAction extends DefaultTransferAction {

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_RFQ"));
    }

    public TransferFromRfqAction(View compoundView, Properties clientConfig) {
        // TrnPoFromDocDBT loads the quotation list; it keeps only rows whose ORG_ID is the home
        // organisation's.
        super(compoundView, clientConfig, Rfqmas.class, TrnPoFromDocDBT.class, "RFQN", "PON");
        postInit();
    }
    /**
     * Field initializers run right after super(...) returns and before postInit, so bundle is set
     * in time even though it is declared below the constructor.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("pon", BundleControl.getAppBundleControl());
}
