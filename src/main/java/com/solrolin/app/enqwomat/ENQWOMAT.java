/*
 * Builds a read-only enquiry screen over Enqwomat rows and the queries that feed it. Field
 * initializers run in declaration order: they create the resource bundle, the application home,
 * the block (whose labels come from the bundle) and the Enquiry wrapping that block. The
 * constructor then wires security, builds the view and installs default criteria and actions. The
 * DOCORGCONT setting is read in three places (mandatory criteria, LOV choice, default org
 * criterion), so the three stay consistent for a given setting. The instance registers itself as a
 * value context, exposing getMandatoryCriteriaItems under the id "mandatoryCriteriaItems", and its
 * action method turns a goto-enquiry context into an immediate query.
 */
package com.solrolin.app.enqwomat;

import com.bririren.beans.Enqwomat;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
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
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Implements ValueContext so the constructor can add this instance to the enquiry, next to the
 * application home, as a source of values looked up by id.
 */
public class ENQWOMAT extends AbstractApplication implements ValueContext {
    
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    
    public View getApplicationView() {
        return enquiryView;
    }
    
    public Block[] getBlocks() {
        return new Block[]{enqwomatBlock};
    }
    
    /**
     * Cleans up the view first, then the criteria component. Any Throwable from either is logged
     * and turns into a return of 1; otherwise 0.
     */
    public int close(int closeCondition) {
        try{
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        }catch(Throwable throwable){
            LOG.error(this, throwable);
            return 1;
        }
    }
    
    /**
     * Returns the fully qualified class name, com.solrolin.app.enqwomat.ENQWOMAT, not the simple
     * name used as the application code.
     */
    public String getConextName() {
        return getClass().getName();
    }

    /**
     * Only the id "mandatoryCriteriaItems" is answered; any other id, including null, yields null.
     * Each call builds a new list, so settings and the access clause are re-read every time.
     */
    public Object getContextValue(String valueId) {
        if("mandatoryCriteriaItems".equals(valueId)){
            return getMandatoryCriteriaItems();
        }else{
            return null;
        }
    }

    /**
     * Only GotoEnquiryActionValueContext is handled, and both paths return null.
     */
    public ValueContext action(ValueContext valueContext) {
        if(valueContext instanceof GotoEnquiryActionValueContext){
            return gotoEnquiry((GotoEnquiryActionValueContext)valueContext);
        }else{
            return null;
        }
    }
    
    /**
     * Builds SQL fragments with ? placeholders, each bound by its own addValue. Example:
     * DOCORGCONT unset, a non-admin user and DOCLOCCONT "Y" give ORG_ID = ? plus LOC_ID IN (...),
     * and a third item only if the access clause is non-empty.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems(){
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        String orgId = applicationHome.getOrgId();
        // Any value other than "Y", including null when the setting is absent, restricts rows to
        // the current org. With "Y", rows pass if they have no store, a store of the current org,
        // or a store marked VIEW_BY_OTHERS.
        if (!"Y".equals(docorgcont)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
            orgIdCriteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        }else{
            CriteriaItem storeIdCriteriaItem = new CriteriaItem("(STORE_ID IS NULL OR STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE ORG_ID = ? OR VIEW_BY_OTHERS = 'Y'))");
            storeIdCriteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(storeIdCriteriaItem);
        }
        String userId = applicationHome.getUserId();
        // Admin users skip both location-based restrictions below; the org/store item and the
        // access clause still apply.
        if (!BusinessUtility.isAdmin(userId)) {
            // With DOCLOCCONT "Y", rows are limited to the user's assigned locations; otherwise to
            // every org that owns one of those locations, which is a wider match.
            if ("Y".equals(docloccont)) {
                CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT EP_USER_LOC.LOC_ID FROM EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?)");
                locIdCriteriaItem.addValue(userId);
                mandatoryCriteriaItems.add(locIdCriteriaItem);
            } else {
                CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)");
                orgIdCriteriaItem.addValue(userId);
                mandatoryCriteriaItems.add(orgIdCriteriaItem);
            }
        }
        
        // Append the user access control clause
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // The access clause is looked up under the home app code WON instead of the code held by
        // applicationHome.
        applicationHomeVariable.setHomeAppCode("WON");
        String userAccessControlSQL = EpbCommonQueryUtility.getUserAccessControlClause(applicationHomeVariable);
        // A null or empty clause adds nothing, so it cannot leave an empty condition in the
        // criteria.
        if (userAccessControlSQL != null && userAccessControlSQL.length() != 0) {
            mandatoryCriteriaItems.add(new CriteriaItem(userAccessControlSQL));
        }
        return mandatoryCriteriaItems;
    }
    
    /**
     * Runs from a field initializer before the constructor body, so it may use only fields
     * declared above enqwomatBlock; here that is the bundle.
     */
    private Block createSiteMonitorBlock() {
        Block block = new Block(Enqwomat.class, EnqwomatDBT.class);
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Routemas_Description());
        block.addTransformSupport(PQMarks.EpApp_SrcAppName());
        block.addTransformSupport(PQMarks.Customer_SrcCustName());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Optmas_Description());
        block.addTransformSupport(PQMarks.Stkmas_StkMatName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Womas_WoType());
        block.addTransformSupport(SystemConstantMarks.Womat_LineType());
        block.addTransformSupport(SystemConstantMarks._ChkFlg());
        block.addTransformSupport(SystemConstantMarks._BulkFlg());
        block.addTransformSupport(SystemConstantMarks.Enqwomat_Qtycompare());
        
        // Same switch as the mandatory criteria: in "Y" mode ten fields use the CROSSORG lookup
        // variants so pick lists span orgs like the store filter does. The other ten (userId,
        // routeId, srcAppCode, stkattr1 to stkattr5, orgId, optId) get the same LOV in both
        // branches.
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        if (!"Y".equals(docorgcont)) {
            block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
            block.registerLOVBean("empId", LOVBeanMarks.EMP());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOC());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
            block.registerLOVBean("routeId", LOVBeanMarks.ROUTE());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
            block.registerLOVBean("srcAppCode", LOVBeanMarks.EPAPP());
            block.registerLOVBean("srcLocId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("srcCustId", LOVBeanMarks.CUSTOMER());
            block.registerLOVBean("stkIdMat", LOVBeanMarks.ITEMMAS());
            block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
            block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
            block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
            block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
            block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            // the LOV bean for option
            block.registerLOVBean("optId", LOVBeanMarks.OPTMAS());
        }else{
            block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
            block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOCCROSSORG());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORGALL());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMASCROSSORG());
            block.registerLOVBean("routeId", LOVBeanMarks.ROUTE());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERCROSSORG());
            block.registerLOVBean("srcAppCode", LOVBeanMarks.EPAPP());
            block.registerLOVBean("srcLocId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("srcCustId", LOVBeanMarks.CUSTOMERCROSSORG());
            block.registerLOVBean("stkIdMat", LOVBeanMarks.ITEMMASCROSSORG());
            block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
            block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
            block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
            block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
            block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            // the LOV bean for option
            block.registerLOVBean("optId", LOVBeanMarks.OPTMAS());
        }
        
        // field calculators for the quantities
        block.addCalculator(CalculatorMarks.FieldCalculator("planQty", bundle.getString("CALCULATOR_PLAN_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("finishQty", bundle.getString("CALCULATOR_FINISH_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("badQty", bundle.getString("CALCULATOR_BAD_QTY")));
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }
    
    
    /**
     * Turns a jump from a source document into two equality criteria and runs the query right
     * away. For example, source location L1 and document 500 query locId = L1 and docId = 500. No
     * other default criteria are added here.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext context){
        String srcLocId = context.getSrcLocId();
        String srcDocId = context.getSrcDocId();
        Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem criteriaItem;
        criteriaItem = new CriteriaItem("locId", String.class); criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcLocId); criteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("docId", String.class); criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcDocId); criteriaItems.add(criteriaItem);
        EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
        criteriaItems.clear();
        return null;
    }
    
    
    /**
     * Declaration order below matters: initializers run top to bottom before the constructor body.
     */
    private static final Log LOG = LogFactory.getLog(ENQWOMAT.class);
    /**
     * Must stay above enqwomatBlock; createSiteMonitorBlock reads it, and moving it lower would
     * leave it null at that point and throw NullPointerException.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("enqwomat", BundleControl.getAppBundleControl());
    /**
     * The application code is the simple class name ENQWOMAT. Location, org and user come from the
     * shared session objects at construction time.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ENQWOMAT.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block enqwomatBlock = createSiteMonitorBlock();
    /**
     * Depends on enqwomatBlock having been initialized by the line above.
     */
    private final Enquiry enquiry = new Enquiry(enqwomatBlock);
    /**
     * Both final fields are assigned only in the constructor; close relies on both being set.
     */
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    /**
     * Value contexts and the security control are registered on the enquiry before the view is
     * built from it.
     */
    public ENQWOMAT() {
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Thirteen cost fields, unit and total, all require the COSTPRICE privilege.
        securityControl.registerPrivilege("stdMatCost" , "COSTPRICE");
        securityControl.registerPrivilege("stdLbCost" , "COSTPRICE");
        securityControl.registerPrivilege("stdFohCost" , "COSTPRICE");
        securityControl.registerPrivilege("stdVohCost" , "COSTPRICE");
        securityControl.registerPrivilege("stdOptCost" , "COSTPRICE");
        securityControl.registerPrivilege("stdOsCost" , "COSTPRICE");
        securityControl.registerPrivilege("totalStdMatCost" , "COSTPRICE");
        securityControl.registerPrivilege("totalStdLbCost" , "COSTPRICE");
        securityControl.registerPrivilege("totalStdFohCost" , "COSTPRICE");
        securityControl.registerPrivilege("totalStdVohCost" , "COSTPRICE");
        securityControl.registerPrivilege("totalStdOptCost" , "COSTPRICE");
        securityControl.registerPrivilege("totalStdOsCost" , "COSTPRICE");
        securityControl.registerPrivilege("stdCost", "COSTPRICE");
        enquiry.setSecurityControl(securityControl);
        // The view is built from the enquiry plus the app config loaded for this instance.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem criteriaItem;
        // Default criteria: document date between today and today, meaning today only, a fixed
        // status flag and a fixed work-order type. The org is added below only outside cross-org
        // mode.
        criteriaItem = new CriteriaItem("docDate", Date.class);
        criteriaItem.setKeyWord(" BETWEEN ");
        criteriaItem.addValue(BusinessUtility.today());
        criteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("statusFlg", Character.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("woType", Character.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(new Character('M'));
        preloadedCriteriaItems.add(criteriaItem);
        // Filter to the documents owned by the current org
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        if (!"Y".equals(docorgcont)) {
            criteriaItem = new CriteriaItem("orgId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(criteriaItem);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Hides the search-style switch, then installs the compound criteria component. The
        // assignment inside the call stores it for close.
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // The shortcut panel gets this instance along with the view.
        EnquiryViewBuilder.installComponent(enquiryView, enqwomatBlock, new BIShortCutPanel(enquiryView, this));
        
        // Both actions are bound to the same view and block. Each instance is installed once as a
        // component and once as a menu item, so the button and the menu entry share the same
        // Action.
        Action viewSourceActionForWo = new ViewSourceAction(enquiryView, enqwomatBlock, 0, "WON");
        Action customStockQuantityAction = new CustomStockQuantityAction(enquiryView, enqwomatBlock);
        
        EnquiryViewBuilder.installComponent(enquiryView, enqwomatBlock, viewSourceActionForWo);
        EnquiryViewBuilder.installComponent(enquiryView, enqwomatBlock, customStockQuantityAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, enqwomatBlock, new Action[]{viewSourceActionForWo});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqwomatBlock, new Action[]{customStockQuantityAction});
    }
}
