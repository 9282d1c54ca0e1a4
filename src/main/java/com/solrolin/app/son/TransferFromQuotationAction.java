/*
 * Offers quotation headers (Quotmas), listed by TrnInvFromQuotationDBT, for transfer. The search
 * starts with an empty docId LIKE criterion, and the action name comes from the "son" bundle.
 */
package com.solrolin.app.son;

import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.View;
import com.bririren.pst.entity.Quotmas;
import com.solrolin.app.invn.TrnInvFromQuotationDBT;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.util.HashSet;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

/**
 * Transfers quotations of the sales order's customer (QUOTN) into the sales order; the application server
 * copies them ("TRANSFER" document logic).
 */
class TransferFromQuotationAction extends DefaultTransferAction {

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // The docId criterion carries no value, so the user types the pattern; no other criteria
        // are preset.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        return preloadedCriteriaItems;
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_QUOTATION"));
    }

    /**
     * Uses the base constructor without a Block, and postInit sets no security control, unlike the
     * kit and batch actions.
     */
    public TransferFromQuotationAction(View compoundView, Properties clientConfig) {
        super(compoundView, clientConfig, Quotmas.class, TrnInvFromQuotationDBT.class, "QUOTN", "SON");
        postInit();
    }
    /**
     * Declared after the constructor, but as an instance initialiser it is still assigned before
     * postInit runs.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("son", BundleControl.getAppBundleControl());
}
