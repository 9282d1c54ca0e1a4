package com.solrolin.app.pon;

import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.pst.entity.Samas;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

/**
 * Transfers stock adjustments (SAN) of the home organisation into the purchase order; the application server
 * copies them ("TRANSFER" document logic).
 */
class TransferFromSaAction extends DefaultTransferAction {

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_SA"));
    }

    public TransferFromSaAction(View compoundView, Properties clientConfig) {
        // TrnPoFromDocDBT loads the adjustment list; it keeps only rows whose ORG_ID is the home
        // organisation's.
        super(compoundView, clientConfig, Samas.class, TrnPoFromDocDBT.class, "SAN", "PON");
        postInit();
    }
    /**
     * Field initializers run right after super(...) returns and before postInit, so bundle is set
     * in time even though it is declared below the constructor.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("pon", BundleControl.getAppBundleControl());
}
