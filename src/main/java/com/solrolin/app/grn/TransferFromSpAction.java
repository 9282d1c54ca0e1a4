/*
 * Sets up the dialog that moves SP lines into a goods received note. It defines the starting
 * search criteria, the display transforms and the lookup lists, and passes DefaultTransferAction
 * the bean classes, the "balQty" field and the "SPN"/"GRN" codes. TrnGrFromSpDBT runs the query.
 * The constructor calls postInit only after super returns, because the bundle field is set just
 * before that call.
 */
package com.solrolin.app.grn;

import com.bririren.beans.TrnGrFromSp;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

/**
 * Transfers outstanding SP lines (their balance quantities) into the goods received note.
 */
class TransferFromSpAction extends DefaultTransferAction {

    /**
     * Starts at the current location, entered or final documents with an outstanding balance;
     * docId, name and remark start empty.
     */
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // The location is read once, when the criteria are built, so later changes to the
        // application home do not affect this set.
        final ApplicationHome applicationHome = super.getApplicationHome();
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        final CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        final CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        // The keyword is padded with spaces and takes two values, E and F, added one by one
        // instead of through setValue.
        statusFlgCriteriaItem.setKeyWord(" IN ");
        statusFlgCriteriaItem.addValue(new Character('E'));
        statusFlgCriteriaItem.addValue(new Character('F'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        final CriteriaItem balQtyCriteriaItem = new CriteriaItem("balQty", BigDecimal.class);
        // Strictly greater than zero, so lines whose balance is exactly 0 are left out.
        balQtyCriteriaItem.setKeyWord(">");
        balQtyCriteriaItem.setValue(BigDecimal.ZERO);
        preloadedCriteriaItems.add(balQtyCriteriaItem);
        final CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        // These three LIKE items get a comparison keyword but no value, so the user supplies the
        // pattern.
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        final CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        final CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        return preloadedCriteriaItems;
    }

    /**
     * A new list is built on each call, holding the three PQMarks transforms in this order.
     */
    @Override
    public List<TransformSupport> setupTransformSupports() {
        final List<TransformSupport> transformSupports = new ArrayList<TransformSupport>();
        transformSupports.add(PQMarks.EpLoc_Name());
        transformSupports.add(PQMarks.EpOrg_Name());
        transformSupports.add(PQMarks.Stkuom_Name());
        return transformSupports;
    }

    /**
     * Keys are bean property names, and each maps to the lookup bean offered for that field.
     */
    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        final Map<String, LOVBean> lovBeans = new HashMap<String, LOVBean>();
        lovBeans.put("locId", LOVBeanMarks.LOCASSIGN());
        lovBeans.put("stkId", LOVBeanMarks.STKMASPURINPUT());
        lovBeans.put("suppId", LOVBeanMarks.SUPPLIER());
        lovBeans.put("currId", LOVBeanMarks.CURR());
        return lovBeans;
    }

    /**
     * Depends on bundle already being set, which is true only after the superclass constructor has
     * returned.
     */
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_SP"));
    }
    /**
     * Field initializers run after super(...) returns, so bundle is null during the superclass
     * constructor and set before postInit.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("grn", BundleControl.getAppBundleControl());

    /**
     * Source "SPN" and target "GRN"; the balance quantities of the chosen lines go with them.
     */
    public TransferFromSpAction(View compoundView, Properties clientConfig) {
        // "balQty" names the source field whose value is carried into the note for each chosen
        // line.
        super(compoundView, clientConfig, TrnGrFromSp.class, TrnGrFromSpDBT.class, "balQty", "SPN", "GRN");
        postInit();
    }
}
