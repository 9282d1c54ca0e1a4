package com.solrolin.app.wochg;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.pst.entity.Wofgr;
import com.bririren.pst.entity.Womas;
import com.solrolin.epbtls.framework.action.DefaultCopyAction;

import java.util.HashSet;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import javax.swing.Action;

/**
 * Copies a WO document into a WOCHG document
 */
public class CopyFromWoAction extends DefaultCopyAction {

    /**
     * Builds the criteria shown when the source-document search opens; each item becomes a filter
     * on a Womas field.
     */
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // HashSet keeps no insertion order, so the criteria do not come back from the set in the
        // order they are added here.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        ApplicationHome applicationHome = super.getApplicationHome();
        // Location is fixed to the user's current location with an exact match, so work orders
        // from other locations are not listed by default.
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        // docId and description carry only the LIKE keyword, with no preset value.
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        CriteriaItem descriptionCriteriaItem = new CriteriaItem("description", String.class);
        descriptionCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(descriptionCriteriaItem);
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        // Only work orders with status 'E' are offered as copy sources.
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        return preloadedCriteriaItems;
    }

    /**
     * The source work orders, with name lookups for their code fields.
     */
    @Override
    public Block setupHeadBlock() {
        // Name lookups cover the location, organisation, user, department, employee and project
        // codes; locId, userId and stkId also get value lists.
        Block block = new Block(Womas.class, WomasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        return block;
    }

    /**
     * The finished goods of a source work order.
     */
    @Override
    public Block setupLineBlock() {
        Block block = new Block(Wofgr.class, WofgrDBT.class);
        block.addTransformSupport(PQMarks.Stkmas_Name());
        return block;
    }

    /**
     * Sets the label the user sees for this action from the wochg bundle.
     */
    private void postInit() {
        // ResourceBundle.getString throws MissingResourceException if the wochg bundle lacks this
        // key, which makes construction fail.
        this.putValue(Action.NAME, bundle.getString("ACTION_COPY_FROM_WO"));
    }
    /**
     * Field initialisers run after the super constructor returns and before postInit is called, so
     * bundle is set when postInit reads it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("wochg", BundleControl.getAppBundleControl());

    public CopyFromWoAction(View clientEnquiryView, Properties clientConfig) {
        // Source app code "WO" and target "WOCHG" tell the inherited copy logic which document
        // type to read and which to create.
        super(clientEnquiryView, clientConfig, "WO", "WOCHG");
        postInit();
    }
}
