/*
 * Sets up a transfer action over Kitmas rows buffered by KitmasDBT, bound to the given view, block
 * and client configuration. A blank stock id criterion is preloaded, and stkId and uomId get
 * list-of-values lookups. The action's display name comes from the san bundle in postInit, which
 * runs once the superclass constructor has returned.
 */
package com.solrolin.app.san;

import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.pst.entity.Kitmas;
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
 * Transfers the kits the user picks into the lines of the SAN document.
 */
class TransferFromKitAction extends DefaultTransferAction {

    /**
     * As a field initializer it runs before the constructor body, so the bundle is ready when
     * postInit reads it; getBundle throws MissingResourceException if san cannot be found.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("san", BundleControl.getAppBundleControl());

    /**
     * The stock id starts as an empty LIKE criterion for the user to fill.
     */
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        final CriteriaItem stkIdCriteriaItem = new CriteriaItem("stkId", String.class);
        // No value is set, leaving the pattern blank.
        stkIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(stkIdCriteriaItem);
        return preloadedCriteriaItems;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        final Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        // Keys are the field names that get a lookup.
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMAS());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        return customizeLOVBeans;
    }

    private void postInit() {
        // Action.NAME is the Swing key for the text shown on the button or menu item.
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_KIT"));
        super.setTransferSecurityControl(new DefaultSecurityControl());
    }

    public TransferFromKitAction(View compoundView, Block block, Properties clientConfig) {
        super(compoundView, block, clientConfig, Kitmas.class, KitmasDBT.class, "KITMAS", "SAN");
        postInit();
    }
}
