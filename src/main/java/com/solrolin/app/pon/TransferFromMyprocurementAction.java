package com.solrolin.app.pon;

import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.beans.Procurement;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

/**
 * Transfers procurement suggestions (MYPROCUREMENT) of the home organisation into the purchase order, each with its
 * confirmed replenishment quantity; the application server copies them ("TRANSFER" document logic).
 */
class TransferFromMyprocurementAction extends DefaultTransferAction {

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_MYPROCUREMENT"));
    }

    public TransferFromMyprocurementAction(View compoundView, Properties clientConfig) {
        // Unlike the sibling transfer actions, this passes the property confirmRepQty to the
        // superclass, ahead of the source and target codes.
        super(compoundView, clientConfig, Procurement.class, TrnPoFromDocDBT.class, "confirmRepQty", "MYPROCUREMENT", "PON");
        postInit();
    }
    /**
     * Field initializers run right after super(...) returns and before postInit, so bundle is set
     * in time even though it is declared below the constructor.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("pon", BundleControl.getAppBundleControl());
}
