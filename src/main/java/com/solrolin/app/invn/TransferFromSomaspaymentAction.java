package com.solrolin.app.invn;

import com.bririren.beans.Somaspayment;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.View;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.util.HashSet;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

/**
 * Transfers sales order payments of the invoice's customer (SOMASPAYMENT) into the invoice; the application server
 * copies each ticked payment into a line of one at its amount ("TRANSFER" document logic).
 */
class TransferFromSomaspaymentAction extends DefaultTransferAction {

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        return preloadedCriteriaItems;
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_SOMASPAYMENT"));
    }

    public TransferFromSomaspaymentAction(View compoundView, Properties clientConfig) {
        super(compoundView, clientConfig, Somaspayment.class, TrnInvFromSomaspaymentDBT.class, "SOMASPAYMENT", "INVN");
        postInit();
    }
    private final ResourceBundle bundle = ResourceBundle.getBundle("invn", BundleControl.getAppBundleControl());
}
