/*
 * Sets up a copy action whose source is existing PurpbMas documents with their PurpbItem lines.
 * The constructor hands the view, config and the app codes PPBSTK and PPBSTKCHG to
 * DefaultCopyAction, then sets the action's label from the ppbstkchg resource bundle.
 * setupPreloadedCriteriaItems builds the starting search filters from the user's home location and
 * from app settings read under PPBSTKN. setupHeadBlock and setupLineBlock describe the head and
 * line blocks: PurpbMasDBT and PurpbItemDBT build their queries, and the blocks register
 * display-name transforms and LOV pickers.
 */
package com.solrolin.app.ppbstkchg;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.PurpbItem;
import com.bririren.pst.entity.PurpbMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.framework.action.DefaultCopyAction;

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

public class CopyFromPpbstkAction extends DefaultCopyAction {

    /**
     * Instance initializers run after the super constructor returns, so this bundle is ready when
     * postInit runs but not during super(...). getString throws MissingResourceException if the
     * label key is missing.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("ppbstkchg", BundleControl.getAppBundleControl());

    /**Creates a new instance of CopyFromPpbstkAction
     * @param view 
     * @param config 
     * 
     */
    public CopyFromPpbstkAction(View view, Properties config) {
        // postInit must run after super(...) because it reads the bundle field, which is only
        // initialised once super returns.
        super(view, config, "PPBSTK", "PPBSTKCHG");
        postInit();
    }

    /**
     * Returns the filters the source search starts with. A HashSet keeps no order, so the fields
     * should not depend on insertion order. Optional filters appear only for matching setting
     * values; any other value, including null, leaves them out.
     */
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        ApplicationHome applicationHome = super.getApplicationHome();
        // Settings are read under app code PPBSTKN by setting that home app code on an
        // ApplicationHomeVariable built from the home. The user and location values below still
        // come from applicationHome itself.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("PPBSTKN");
        
        String usercont = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "USERCONT");
        // Only the exact value "Y" adds the current-user filter. Otherwise documents of any user
        // are offered.
        if ("Y".equals(usercont)) {
            CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
            userIdCriteriaItem.setKeyWord("=");
            userIdCriteriaItem.setValue(applicationHome.getUserId());
            preloadedCriteriaItems.add(userIdCriteriaItem);
        }
        
        // The home location filter is added whatever the settings are.
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        
        // docId, description and remark get the LIKE keyword but no value, so they start empty.
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        
        CriteriaItem descriptionCriteriaItem = new CriteriaItem("description", String.class);
        descriptionCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(descriptionCriteriaItem);
        
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);

        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");

        // DEFDATE picks the date filter. A gives docDate >= today, B gives docDate <= today, and C
        // gives BETWEEN with both bounds set to today. Any other value adds no date filter.
        if ("A".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(">=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("B".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord("<=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("C".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        
        // Preloads status E. PurpbMasDBT also adds its own statusFlg rule in its mandatory clause.
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        
        return preloadedCriteriaItems;
    }

    /**
     * The head block binds PurpbMas rows to PurpbMasDBT, which builds the head query. The
     * transforms add name lookups for location, org, user, employee and supplier, plus
     * system-constant descriptions. The LOVs attach pickers to id fields, and USER serves userId,
     * createUserId and lastupdateUserId.
     */
    @Override
    public Block setupHeadBlock() {
        Block block = new Block(PurpbMas.class, PurpbMasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(SystemConstantMarks.PurpbMas_PbPriority());
        block.addTransformSupport(SystemConstantMarks.PurpbMas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._LocLimit());
        
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        return block;
    }

    /**
     * The line block binds PurpbItem rows to PurpbItemDBT. PurpbItemDBT loads the lines whose
     * masRecKey equals the recKey found in its criteria. The transforms add stock, attribute,
     * unit-of-measure and source-app names and the StkFlg constant.
     */
    @Override
    public Block setupLineBlock() {
        Block block = new Block(PurpbItem.class, PurpbItemDBT.class);
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Model());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(SystemConstantMarks.PurpbItem_StkFlg());
        return block;
    }

    /**
     * Overrides the inherited choice so head selection is on by default.
     */
    @Override
    protected boolean isHeadSelectionByDefault() {
        return true;
    }

    private void postInit() {
        // Action.NAME is the Swing label shown on buttons and menu items bound to this action.
        putValue(Action.NAME, bundle.getString("ACTION_COPY_FROM_PPBSTK"));
    }
}
