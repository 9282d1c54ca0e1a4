/*
 * Adds to the credit note screen an action that lists Crnrmas documents and transfers the chosen
 * ones from the CRNR application code into CRNN. The superclass receives the source entity, the
 * TrnCrnFromInvDBT loader class and the two codes. This class only supplies the picker's docId
 * criterion and the action's label.
 */
package com.solrolin.app.crnn;

import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.View;
import com.bririren.pst.entity.Crnrmas;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.util.HashSet;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

/**
 * Transfers credit note requests of the credit note's customer (CRNR) into the credit note; the application server
 * copies them ("TRANSFER" document logic).
 */
class TransferFromCrnrAction extends DefaultTransferAction {

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        return preloadedCriteriaItems;
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_CRNR"));
    }

    public TransferFromCrnrAction(View compoundView, Properties clientConfig) {
        super(compoundView, clientConfig, Crnrmas.class, TrnCrnFromInvDBT.class, "CRNR", "CRNN");
        // Called last, because bundle is assigned only after the superclass constructor returns,
        // so the label cannot be set any earlier.
        postInit();
    }
    /**
     * Field initializers run after super(...) and before the rest of the constructor body, which
     * is what lets postInit read this field.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("crnn", BundleControl.getAppBundleControl());
}
