/*
 * Adds a quotation transfer whose source is HANDHOLD. Rows are read as TrnRfqFromStkmas beans
 * through TrnRfqFromStkmasDBT from the rfqn package. The search opens with one empty docId LIKE
 * criterion.
 */
package com.solrolin.app.quotn;

import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.View;
import com.bririren.beans.TrnRfqFromStkmas;
import com.solrolin.app.rfqn.TrnRfqFromStkmasDBT;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.util.HashSet;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

/**
 * Transfers the stock items read on a handheld terminal (HANDHOLD) into the quotation; the
 * application server copies them ("TRANSFER" document logic).
 */
class TransferFromHandholdAction extends DefaultTransferAction {

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        return preloadedCriteriaItems;
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_HANDHOLD"));
    }

    public TransferFromHandholdAction(View compoundView, Properties clientConfig) {
        // The arguments are the source bean and loader classes, then the source and target
        // document codes, with QUOTN as the target.
        super(compoundView, clientConfig, TrnRfqFromStkmas.class, TrnRfqFromStkmasDBT.class, "HANDHOLD", "QUOTN");
        postInit();
    }
    /**
     * Declared last, yet still initialised before the constructor body runs, so postInit can read
     * it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("quotn", BundleControl.getAppBundleControl());
}
