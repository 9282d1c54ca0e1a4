/*
 * Sets up a Swing enquiry screen over one data block of Enqwofgr rows. The field initializers
 * build the block and wrap it in an Enquiry, and the constructor then adds cost-field security, a
 * view built from the app config, preloaded search criteria and two extra actions. The class also
 * registers itself as a value context, so a lookup of "mandatoryCriteriaItems" returns SQL clauses
 * that limit queries by organisation, location and user access. The DOCORGCONT setting is read
 * separately in the block builder, the constructor and the mandatory criteria, and each time it
 * switches between per-organisation and cross-organisation behaviour. action() turns a
 * GotoEnquiryActionValueContext into a query for one location and document, and close() releases
 * the view and the criteria component.
 */
package com.solrolin.app.enqwofg;

import com.bririren.beans.Enqwofgr;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.UserAccessControl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ENQWOFG extends AbstractApplication implements ValueContext {

    private static final Log LOG = LogFactory.getLog(ENQWOFG.class);
    /**
     * Session identity for this screen, taken from the shared objects, with the class simple name
     * as its code; it supplies the org and user ids used for criteria and access clauses.
     */
    private final  ApplicationHome applicationHome = new ApplicationHome(ENQWOFG.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());

    /**
     * Java runs field initializers in text order, so the block must be declared before the
     * enquiry; swapping these two lines would pass null to the Enquiry constructor.
     */
    private final Block enqwofgrBlock = createEnqwofgrBlock();
    private final Enquiry enquiry = new Enquiry(enqwofgrBlock);
    /**
     * Assigned exactly once in the constructor, once the enquiry is fully configured.
     */
    private final View enquiryView;
    /**
     * Assigned inside the installCriteriaComponent call below and kept so that close() can clean
     * it up.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /**
     * Creates a new instance of ENQWOFG.
     */
    public ENQWOFG() {
        // Both contexts are attached before the view is built, so the view sees the session ids
        // and the mandatory criteria exposed by getContextValue.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        // Twelve cost fields, six per-unit and six totals, are tied to the COSTPRICE privilege;
        // the control is set on the enquiry before the view is built from it.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("stdMatCost", "COSTPRICE");
        securityControl.registerPrivilege("stdLbCost", "COSTPRICE");
        securityControl.registerPrivilege("stdFohCost", "COSTPRICE");
        securityControl.registerPrivilege("stdVohCost", "COSTPRICE");
        securityControl.registerPrivilege("stdOptCost", "COSTPRICE");
        securityControl.registerPrivilege("stdOsCost", "COSTPRICE");
        securityControl.registerPrivilege("totalStdMatCost", "COSTPRICE");
        securityControl.registerPrivilege("totalStdLbCost", "COSTPRICE");
        securityControl.registerPrivilege("totalStdFohCost", "COSTPRICE");
        securityControl.registerPrivilege("totalStdVohCost", "COSTPRICE");
        securityControl.registerPrivilege("totalStdOptCost", "COSTPRICE");
        securityControl.registerPrivilege("totalStdOsCost", "COSTPRICE");
        enquiry.setSecurityControl(securityControl);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this,true));
        // Default search values shown when the screen opens; the set is handed to the builder and
        // then cleared.
        Set<CriteriaItem> preloadedCriteriaItems =  new HashSet();
        // Both bounds of BETWEEN are today, so the initial date range covers a single day.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);

        // A missing setting counts as not "Y", because "Y".equals(null) is false, so the
        // own-organisation criterion is added by default.
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        if (!"Y".equals(docorgcont)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }

        // Name and model get a LIKE keyword but no value, so they appear as empty criteria for the
        // user to fill in.
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        CriteriaItem modelCriteriaItem = new CriteriaItem("model", String.class);
        modelCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(modelCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The final field is assigned inside the argument list, which is legal because it happens
        // once in the constructor.
        EnquiryViewBuilder.installCriteriaComponent(
                enquiryView,
                searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView)
        );
        // The style is fixed at 1 after the switch control was hidden above, so users cannot
        // change it.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.installComponent(
                enquiryView,
                enqwofgrBlock,
                new BIShortCutPanel(enquiryView, this)
        );

        // Opens the source document from the current row; 0 and "WON" are passed through to the
        // action unchanged.
        Action viewSourceActionForWo = new ViewSourceAction(enquiryView, enqwofgrBlock, 0, "WON");
        Action stockQuantityAction = new StockQuantityAction(enquiryView, enqwofgrBlock);
        EnquiryViewBuilder.installComponent(enquiryView, enqwofgrBlock, viewSourceActionForWo);
        EnquiryViewBuilder.installComponent(enquiryView, enqwofgrBlock, stockQuantityAction);
        // Each action is installed both as a component and as its own menu item, which keeps the
        // two entry points in step.
        EnquiryViewBuilder.installMenuItem(enquiryView, enqwofgrBlock, new Action[]{viewSourceActionForWo});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqwofgrBlock, new Action[]{stockQuantityAction});
    }

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        return new Block[]{enqwofgrBlock};
    }

    /**
     * Returns 0 on success and 1 if any Throwable escapes; if the view cleanup throws, the
     * criteria component cleanup is skipped.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Uses the runtime class name, so a subclass reports its own name.
     */
    public String getConextName() {
        return getClass().getName();
    }

    /**
     * Only "mandatoryCriteriaItems" is answered; any other id, including null, gives null.
     */
    public Object getContextValue(String valueId) {
        if("mandatoryCriteriaItems".equals(valueId)){
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * Only goto-enquiry requests are handled, and even those return null, as does every other
     * context.
     */
    public ValueContext action(ValueContext valueContext) {
        if(valueContext instanceof GotoEnquiryActionValueContext){
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        }
        return null;
    }

    /**
     * Builds raw SQL fragments whose ? placeholders are filled by the values added in order. For
     * example, a non-admin user with DOCORGCONT not "Y" and DOCLOCCONT "Y" gets the ORG_ID clause
     * and the LOC_ID clause, plus the category and access clauses when they are non-empty, so up
     * to four items. An admin with DOCORGCONT "Y" gets only the store clause and possibly the
     * access clause.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems =  new ArrayList();
        
        // Both settings are fetched on every call rather than cached, so a change in the setting
        // applies to the next query.
        String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        String orgId = applicationHome.getOrgId();

        if (!"Y".equals(docorgcont)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
            orgIdCriteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        } else {
            // In cross-organisation mode, rows pass when they have no store, a store of the user's
            // organisation, or a store flagged as visible to others.
            CriteriaItem storeIdCriteriaItem = new CriteriaItem("(STORE_ID IS NULL OR STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE ORG_ID = ? OR VIEW_BY_OTHERS = 'Y'))");
            storeIdCriteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(storeIdCriteriaItem);
        }
        String userId = applicationHome.getUserId();
        
        // Admins skip the location, organisation and stock category limits; the organisation or
        // store clause above and the access clause below still apply.
        if(!BusinessUtility.isAdmin(userId)){
            // With location control, only locations assigned to the user are visible.
            if("Y".equals(docloccont)){
                CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN ("
                        + "SELECT EP_USER_LOC.LOC_ID "
                        + "FROM EP_USER_LOC "
                        + "WHERE EP_USER_LOC.USER_ID = ?)" );
                locIdCriteriaItem.addValue(userId);
                mandatoryCriteriaItems.add(locIdCriteriaItem);
            }else{                
                // Without location control, the user sees every organisation that owns any of the
                // user's assigned locations.
                CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID IN ("
                        + "SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC "
                        + "WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)" );
                orgIdCriteriaItem.addValue(userId);
                mandatoryCriteriaItems.add(orgIdCriteriaItem);
            }
            // Category restriction is looked up for the ENQWOFGR table; a null or empty result
            // adds no item.
            String stkRefCatAccessControlClause = UserAccessControl.getStkRefCatClause(applicationHome, "ENQWOFGR");
            if (stkRefCatAccessControlClause != null && stkRefCatAccessControlClause.length() > 0) {
                CriteriaItem stkRefCatAccessControlCriteriaItem = new CriteriaItem(stkRefCatAccessControlClause);
                mandatoryCriteriaItems.add(stkRefCatAccessControlCriteriaItem);
            }
        }

        // A copy of the session under the home app code "WON" is what the access-control clause is
        // built for.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        applicationHomeVariable.setHomeAppCode("WON");
        
        String userAccessControlSQL = EpbCommonQueryUtility.getUserAccessControlClause(applicationHomeVariable);
        
        // A null or empty clause adds nothing, so the list may hold as few as one item.
        if(userAccessControlSQL != null && userAccessControlSQL.length() != 0){
            mandatoryCriteriaItems.add(
                new CriteriaItem(userAccessControlSQL)
            );
        }

        return mandatoryCriteriaItems;
    }

    /**
     * Configures the block's bean and table classes, display-name transforms, pick lists, quantity
     * calculators and row indicator.
     */
    private Block createEnqwofgrBlock() {
        Block block = new Block(Enqwofgr.class, EnqwofgrDBT.class);
        // Each transform supplies a readable name or description for a code column, and the last
        // three map system constants such as status and type.
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Stkmas_PlanStkName());
        block.addTransformSupport(PQMarks.Routemas_Description());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Fgrtype_Description());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Customer_SrcCustName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Womas_WoType());
        block.addTransformSupport(SystemConstantMarks.Enqwofg_Qtycompare());
        
        // Read here again, during field initialisation before the constructor runs, and it picks
        // which pick-list variants back the lookup fields.
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        if (!"Y".equals(docorgcont)) {
            block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
            block.registerLOVBean("empId", LOVBeanMarks.EMP());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOC());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
            block.registerLOVBean("planStkId", LOVBeanMarks.ITEMMAS());
            block.registerLOVBean("routeId", LOVBeanMarks.ROUTE());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
            block.registerLOVBean("srcCustId", LOVBeanMarks.CUSTOMER());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
            block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
            block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
            block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
            block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
            block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
            block.registerLOVBean("fgrtypeId", LOVBeanMarks.FGRTYPE());
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        } else {
            block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
            block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOCCROSSORG());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORGALL());
            block.registerLOVBean("planStkId", LOVBeanMarks.ITEMMASCROSSORG());
            block.registerLOVBean("routeId", LOVBeanMarks.ROUTE());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERCROSSORG());
            block.registerLOVBean("srcCustId", LOVBeanMarks.CUSTOMERCROSSORG());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMASCROSSORG());
            block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
            block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
            block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
            block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
            block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
            block.registerLOVBean("fgrtypeId", LOVBeanMarks.FGRTYPE());
            block.registerLOVBean("uom", LOVBeanMarks.STKUOMCROSSORG());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOMCROSSORG());
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
        }

        // Field calculators are attached to the planned, finished and bad quantity columns.
        block.addCalculator(CalculatorMarks.FieldCalculator("planQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("finishQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("badQty"));
        block.setIndicationSwitch(new StockImageIndicationSwitch());

        return block;
    }

    /**
     * Runs a query for exactly one location and document id taken from the request; the ids are
     * passed on as given, even if null, and the method always returns null.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext context) {
        String srcLocId = context.getSrcLocId();
        String srcDocId = context.getSrcDocId();
        Set<CriteriaItem> criteriaItems = new HashSet();
        CriteriaItem criteriaItem = new CriteriaItem("locId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcLocId);
        criteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("docId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcDocId);
        criteriaItems.add(criteriaItem);
        // Runs the query with these criteria through the preloaded-criteria path, and the set is
        // cleared afterwards.
        EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
        criteriaItems.clear();
        return null;
    }
}
