/*
 * Sets up a transfer action over TrnSaFromOinvmas rows buffered by TrnSaFromOinvmasDBT. It
 * preloads three criteria: the session's location, a fixed status flag, and an empty document id
 * pattern. The customer and currency fields get list-of-values lookups, and the name is read from
 * the san bundle in postInit after the superclass constructor has run.
 */
package com.solrolin.app.san;

import com.bririren.beans.TrnSaFromOinvmas;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

/**
 * Transfers the invoices the user picks, of the document's customer, into the SAN document.
 */
class TransferFromOinvmasAction extends DefaultTransferAction {

    /**
     * Initialized before the constructor body runs, so postInit can read from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("san", BundleControl.getAppBundleControl());

    /**
     * Only active invoices of the session's location are offered at first; the document id starts
     * as an empty LIKE criterion.
     */
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        final CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        // The location is read from the application home each time the criteria are built.
        locIdCriteriaItem.setValue(super.getApplicationHome().getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        // Declared with Character as its type to match the single-character value set below.
        final CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        // Left without a value, unlike the two criteria above.
        final CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        return preloadedCriteriaItems;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        final Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        // Keys are the field names that get a lookup; both ids are among the values the DBT later
        // matches on.
        customizeLOVBeans.put("custId", LOVBeanMarks.CUSTOMER());
        customizeLOVBeans.put("currId", LOVBeanMarks.CURR());
        return customizeLOVBeans;
    }

    private void postInit() {
        // Sets the Swing Action.NAME text from the bundle key; a missing key makes getString throw
        // MissingResourceException.
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_OINVMAS"));
        super.setTransferSecurityControl(new DefaultSecurityControl());
    }

    public TransferFromOinvmasAction(View compoundView, Properties clientConfig) {
        // No Block is passed here. The rows come through TrnSaFromOinvmasDBT, which itself adds
        // the organisation, customer and currency restriction.
        super(compoundView, clientConfig, TrnSaFromOinvmas.class, TrnSaFromOinvmasDBT.class, "OINVMAS", "SAN");
        postInit();
    }
}
