package com.solrolin.app.pon;

import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.pst.entity.Invtrnrmas;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

/**
 * Transfers stock transfer requests (INVTRNRN) of the home organisation into the purchase order; the application server
 * copies them ("TRANSFER" document logic).
 */
class TransferFromInvtrnrAction extends DefaultTransferAction {

    /**
     * Runs only from the constructor; ResourceBundle.getString throws MissingResourceException if
     * the key is absent from the "pon" bundle.
     */
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_INVTRNR"));
    }

    public TransferFromInvtrnrAction(View compoundView, Properties clientConfig) {
        super(compoundView, clientConfig, Invtrnrmas.class, TrnPoFromDocDBT.class, "INVTRNRN", "PON");
        postInit();
    }
    /**
     * Field initializers run right after super(...) returns and before postInit, so bundle is set
     * in time even though it is declared below the constructor.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("pon", BundleControl.getAppBundleControl());
}
