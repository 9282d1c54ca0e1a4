/*
 * Configures the work-order source for transfers into the prnn document. It supplies the preset
 * search criteria, three value transforms, lists of values for three fields and a security control
 * for two price fields. The superclass constructor gets the source bean and DBT classes and two
 * codes. Then the field initialisers run, and postInit names the action and installs the control.
 */
package com.solrolin.app.prnn;

import com.bririren.beans.TrnPrFromWo;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;

/**
 * Transfer action that picks open lines of work orders into this document; the rows offered
 * are those TrnPrFromWoDBT lists for the document's organisation.
 */
class TransferFromWoAction extends DefaultTransferAction {

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // Six criteria are built and only locId gets a value: the user's location from the
        // application home, compared with an equals keyword.
        final ApplicationHome applicationHome = super.getApplicationHome();
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem criteriaItem = new CriteriaItem("locId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(criteriaItem);
        // Each of these five text fields gets the LIKE keyword with its padding spaces, but no
        // value is set here, so each one starts empty.
        for (String likeFieldName : new String[]{"docId", "suppRef", "name", "remark", "stkId"}) {
            criteriaItem = new CriteriaItem(likeFieldName, String.class);
            criteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(criteriaItem);
        }
        return preloadedCriteriaItems;
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        final List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        // The list keeps the order in which the three transforms are added.
        customizeTransformSupports.add(SystemConstantMarks.Enqdoc_StatusFlg());
        customizeTransformSupports.add(PQMarks.EpLoc_Name());
        customizeTransformSupports.add(PQMarks.Storemas_Name());
        return customizeTransformSupports;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        final Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        // The keys are field names, and each maps to the list-of-values bean offered for that
        // field.
        customizeLOVBeans.put("locId", LOVBeanMarks.LOCASSIGN());
        customizeLOVBeans.put("storeId", LOVBeanMarks.STOREMASLOC());
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMAS());
        return customizeLOVBeans;
    }

    /**
     * Needs bundle, which is assigned only after the superclass constructor returns.
     */
    private void postInit() {
        // NAME is the Swing action property used as button and menu text. getString throws
        // MissingResourceException if the key is missing from the prnn bundle.
        this.putValue(AbstractAction.NAME, bundle.getString("ACTION_TRANSFER_FROM_WO"));

        // The listPrice field is registered under LISTPRICE and netPrice under PURPRICE. The
        // control is handed to the superclass only after both are registered.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "PURPRICE");
        super.setTransferSecurityControl(securityControl);
    }
    /**
     * Loaded through the application's bundle control. As an instance field it is set after
     * super(...) returns and before the constructor body runs.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("prnn", BundleControl.getAppBundleControl());

    public TransferFromWoAction(View compoundView, Properties clientConfig) {
        // The codes WON and PRNN are passed through as they stand, and postInit must follow this
        // call.
        super(compoundView, clientConfig, TrnPrFromWo.class, TrnPrFromWoDBT.class, "WON", "PRNN");
        postInit();
    }
}
