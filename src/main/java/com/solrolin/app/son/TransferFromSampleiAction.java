/*
 * Offers sample issue headers (Sampleimas), listed by TrnSoFromSampleiDBT, for transfer. The
 * search starts with an empty docId LIKE criterion, and the action name comes from the "son"
 * bundle.
 */
package com.solrolin.app.son;

import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.View;
import com.bririren.pst.entity.Sampleimas;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.util.HashSet;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

/**
 * Transfers sample issues of the sales order's customer (SAMPLEI) into the sales
 * order; the application server copies them ("TRANSFER" document logic).
 */
class TransferFromSampleiAction extends DefaultTransferAction {

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // docId starts as an empty LIKE criterion that the user fills in; no other criteria are
        // preset.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        return preloadedCriteriaItems;
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_SAMPLEI"));
    }

    public TransferFromSampleiAction(View compoundView, Properties clientConfig) {
        // "SAMPLEI" and "SON" go to the base action with the entity and loader classes. No
        // security control is installed, unlike the kit and stock actions.
        super(compoundView, clientConfig, Sampleimas.class, TrnSoFromSampleiDBT.class, "SAMPLEI", "SON");
        postInit();
    }
    /**
     * Its initialiser runs before the constructor body, so postInit finds it assigned.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("son", BundleControl.getAppBundleControl());
}
