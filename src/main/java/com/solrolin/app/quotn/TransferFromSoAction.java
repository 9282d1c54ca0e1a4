/*
 * Adds a transfer from SON sales orders into a QUOTN quotation. Somas headers come through
 * TrnInvFromSoDBT from the invn package.
 */
package com.solrolin.app.quotn;

import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.View;
import com.bririren.pst.entity.Somas;
import com.solrolin.app.invn.TrnInvFromSoDBT;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.util.HashSet;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

/**
 * Transfers sales orders of the quotation's customer (SON) into the quotation; the application server
 * copies them ("TRANSFER" document logic).
 */
class TransferFromSoAction extends DefaultTransferAction {

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // docId is offered as a LIKE criterion with no preset value.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        return preloadedCriteriaItems;
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_SO"));
    }

    public TransferFromSoAction(View compoundView, Properties clientConfig) {
        // The source code is SON and the target code is QUOTN.
        super(compoundView, clientConfig, Somas.class, TrnInvFromSoDBT.class, "SON", "QUOTN");
        postInit();
    }
    /**
     * Initialised before the constructor body, so postInit can take ACTION_TRANSFER_FROM_SO from
     * it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("quotn", BundleControl.getAppBundleControl());
}
