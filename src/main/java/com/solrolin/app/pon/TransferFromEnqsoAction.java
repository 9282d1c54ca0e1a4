package com.solrolin.app.pon;

import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.beans.Enqso;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

/**
 * Transfers sales orders (ENQSO) of the home organisation into the purchase order; the application server
 * copies them ("TRANSFER" document logic).
 */
class TransferFromEnqsoAction extends DefaultTransferAction {

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_ENQSO"));
    }

    public TransferFromEnqsoAction(View compoundView, Properties clientConfig) {
        // Enqso.class, TrnPoFromDocDBT.class and the codes "ENQSO" and "PON" go straight to
        // DefaultTransferAction. This class itself only sets the action name.
        super(compoundView, clientConfig, Enqso.class, TrnPoFromDocDBT.class, "ENQSO", "PON");
        postInit();
    }
    /**
     * Declared after the constructor, but as a field initialiser it runs before the constructor
     * body, so postInit can read it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("pon", BundleControl.getAppBundleControl());
}
