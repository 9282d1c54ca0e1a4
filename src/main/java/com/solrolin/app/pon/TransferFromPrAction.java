package com.solrolin.app.pon;

import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.pst.entity.Prmas;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

/**
 * Transfers purchase requests (PRN) of the home organisation into the purchase order; the application server
 * copies them ("TRANSFER" document logic).
 */
class TransferFromPrAction extends DefaultTransferAction {

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_PR"));
    }

    public TransferFromPrAction(View compoundView, Properties clientConfig) {
        // TrnPoFromDocDBT loads the request list; it keeps only rows whose ORG_ID is the home
        // organisation's.
        super(compoundView, clientConfig, Prmas.class, TrnPoFromDocDBT.class, "PRN", "PON");
        postInit();
    }
    /**
     * Field initializers run right after super(...) returns and before postInit, so bundle is set
     * in time even though it is declared below the constructor.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("pon", BundleControl.getAppBundleControl());
}
