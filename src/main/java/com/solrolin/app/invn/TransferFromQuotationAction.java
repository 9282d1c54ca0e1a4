/*
 * Wires the generic transfer flow to quotations, passing the source bean class, the query thread
 * that lists candidates and the source and destination codes, and adds a docId search field and
 * the label.
 */
package com.solrolin.app.invn;

import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.View;
import com.bririren.pst.entity.Quotmas;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.util.HashSet;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

/**
 * Transfers quotations of the invoice's customer (QUOTN) into the invoice; the application server
 * copies them ("TRANSFER" document logic).
 */
class TransferFromQuotationAction extends DefaultTransferAction {

    /**
     * Returns a fresh set with one docId criterion compared with LIKE.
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
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_QUOTATION"));
    }

    public TransferFromQuotationAction(View compoundView, Properties clientConfig) {
        // No other destination can be given here; it is always INVN.
        super(compoundView, clientConfig, Quotmas.class, TrnInvFromQuotationDBT.class, "QUOTN", "INVN");
        postInit();
    }
    /**
     * Set before postInit runs, because field initialisers execute right after the super call.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("invn", BundleControl.getAppBundleControl());
}
