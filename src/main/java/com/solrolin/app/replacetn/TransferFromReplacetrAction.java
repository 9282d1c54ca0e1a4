/*
 * Sets up the transfer action that offers REPLACETR lines for picking. The constructor passes
 * DefaultTransferAction the TrnReplacetFromReplacetr bean class, TrnReplacetFromReplacetrDBT as
 * the thread that loads candidate lines, and the codes REPLACETRN and REPLACETN, then names the
 * action from the replacetn bundle. The two overrides supply the search criteria that come preset
 * and the transforms used for display.
 */
package com.solrolin.app.replacetn;

import com.bririren.beans.TrnReplacetFromReplacetr;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

/**
 * Transfer action that picks open lines of REPLACETR documents into this document.
 */
class TransferFromReplacetrAction extends DefaultTransferAction {

    /**
     * Fixes the location to the home location and keeps only lines with balQty greater than zero.
     * Six text fields get LIKE criteria without a value, left for the user to fill in.
     */
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        ApplicationHome home = super.getApplicationHome();
        Set<CriteriaItem> itemSet = new HashSet<CriteriaItem>();

        CriteriaItem locItem = new CriteriaItem("locId", String.class);
        locItem.setKeyWord("=");
        locItem.setValue(home.getLocId());
        itemSet.add(locItem);

        CriteriaItem outstandingQtyItem = new CriteriaItem("balQty", BigDecimal.class);
        outstandingQtyItem.setKeyWord(">");
        outstandingQtyItem.setValue(BigDecimal.ZERO);
        itemSet.add(outstandingQtyItem);

        for (String likeFieldName : new String[]{"docId", "name", "custRef", "ourRef", "remark", "stkId"}) {
            CriteriaItem likeItem = new CriteriaItem(likeFieldName, String.class);
            likeItem.setKeyWord(" LIKE ");
            itemSet.add(likeItem);
        }
        return itemSet;
    }

    /**
     * Returns a fresh list on every call: the status-flag transform first, then the location-name
     * and organisation-name transforms.
     */
    @Override
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> transformList = new ArrayList<TransformSupport>();
        transformList.add(SystemConstantMarks.Enqdoc_StatusFlg());
        transformList.add(PQMarks.EpLoc_Name());
        transformList.add(PQMarks.EpOrg_Name());
        return transformList;
    }

    private final ResourceBundle bundle;

    /**
     * Reads bundle, so it is called only after the constructor assigns it. An earlier call would
     * find bundle null and getString would throw NullPointerException.
     */
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_REPLACETR"));
    }

    public TransferFromReplacetrAction(View compoundView, Block masterBlock, Properties clientConfig) {
        super(compoundView, masterBlock, clientConfig, TrnReplacetFromReplacetr.class, TrnReplacetFromReplacetrDBT.class, "REPLACETRN", "REPLACETN");

        bundle = ResourceBundle.getBundle("replacetn", BundleControl.getAppBundleControl());
        postInit();
    }
}
