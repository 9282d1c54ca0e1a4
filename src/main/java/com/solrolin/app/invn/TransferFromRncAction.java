/*
 * Adapts the generic transfer flow to customer returns. The superclass gets the source bean class,
 * the query thread that lists candidate returns and the source and destination codes, while this
 * class contributes only a docId search criterion and the action name.
 */
package com.solrolin.app.invn;

import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.View;
import com.bririren.pst.entity.Rncrmas;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.util.HashSet;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

/**
 * Transfers customer returns of the invoice's customer (RNCRN) into the invoice; the application server
 * copies them ("TRANSFER" document logic).
 */
public class TransferFromRncAction extends DefaultTransferAction {

    /**
     * Each call returns a new set with a single docId criterion using LIKE instead of equality.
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
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_RNC"));
    }

    /**
     * Defaults the destination to INVN.
     */
    public TransferFromRncAction(View compoundView, Properties clientConfig) {
        this(compoundView, clientConfig, "INVN");
    }

    /**
     * For another destination document of the customer (CRNN takes the same sources).
     */
    public TransferFromRncAction(View compoundView, Properties clientConfig, String destinationAppCode) {
        super(compoundView, clientConfig, Rncrmas.class, TrnInvFromRncDBT.class, "RNCRN", destinationAppCode);
        postInit();
    }
    /**
     * Java runs this initialiser right after the super constructor returns, so postInit finds the
     * bundle ready.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("invn", BundleControl.getAppBundleControl());
}
