/*
 * Adapts the generic transfer flow to sales rebates, handing the superclass the rebate bean class,
 * the query thread for candidates and the SALESREBATE and INVN codes, and supplying a docId search
 * field and the label.
 */
package com.solrolin.app.invn;

import com.bririren.beans.TrnInvFromSalesRebate;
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
 * Transfers sales rebates of the invoice's customer (SALESREBATE) into the invoice; the application server
 * copies them ("TRANSFER" document logic).
 */
class TransferFromSalesRebateAction extends DefaultTransferAction {

    /**
     * Returns a new set each call containing one docId criterion compared with LIKE.
     */
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        return preloadedCriteriaItems;
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_SALES_REBATE"));
    }

    public TransferFromSalesRebateAction(View compoundView, Properties clientConfig) {
        // INVN is the only destination this action offers.
        super(compoundView, clientConfig, TrnInvFromSalesRebate.class, TrnInvFromSalesRebateDBT.class, "SALESREBATE", "INVN");
        postInit();
    }
    /**
     * Already initialised when postInit runs, since field initialisers execute right after super
     * returns.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("invn", BundleControl.getAppBundleControl());
}
