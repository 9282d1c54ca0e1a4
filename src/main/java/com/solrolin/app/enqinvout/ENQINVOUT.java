/*
 * Builds an enquiry screen for outgoing inventory documents. It is a single block over the
 * Enqinvout bean, with name transforms, lookup lists and calculators, placed in an enquiry view
 * that has preloaded search criteria and extra actions. The constructor does all the wiring in a
 * fixed order: application home, block, enquiry, security, view, criteria, then actions. The class
 * adds itself as a value context on its own enquiry, so getContextValue supplies the SQL
 * restrictions built by getMandatoryCriteriaItems and action routes goto-enquiry commands to
 * gotoEnquiry. The DOCORGCONT setting is read separately in three places and switches between
 * per-organisation and cross-organisation filters and lookups.
 */
package com.solrolin.app.enqinvout;

import com.bririren.beans.Enqinvout;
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
import com.bririren.persistence.utl.UserAccessControl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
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
 * Acts both as the application and as one of its enquiry's value contexts, so the framework can
 * ask it for values and pass it actions.
 */
public class ENQINVOUT extends AbstractApplication implements ValueContext{
    
    private static final Log LOG = LogFactory.getLog(ENQINVOUT.class);
    /**
     * Field initializers run before the constructor body, so the bundle is ready when the
     * constructor calls createEnqinvoutBlock, which reads the calculator label from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("enqinvout", BundleControl.getAppBundleControl());
    
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        // A new one-element array is built on every call, so a caller that changes it does not
        // touch the block field.
        Block[] blocks = {enqinvoutBlock};
        return blocks;
    }

    /**
     * Returns 0 after both cleanups succeed; any Throwable is logged and gives 1. If the view
     * cleanup throws, the search component cleanup is skipped.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable e) {
            LOG.error(this, e);
            return 1;
        }
    }
    
    /**
     * All five fields are final and are set once in the constructor; later methods read them but
     * never replace them.
     */
    private final ApplicationHome applicationHome;
    private final Block enqinvoutBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public ENQINVOUT(){
        // Charset, location, organisation and user come from the shared session objects; the
        // organisation and user IDs held here later feed the preloaded and mandatory criteria.
        applicationHome = new ApplicationHome(ENQINVOUT.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        enqinvoutBlock = createEnqinvoutBlock();
        // The enquiry runs over the single block that createEnqinvoutBlock just configured.
        this.enquiry = new Enquiry(this.enqinvoutBlock);
        enquiry.addValueContext(this.applicationHome);
        // Adding this object makes getContextValue and action reachable through the enquiry, next
        // to the values the application home provides.
        enquiry.addValueContext(this);
        // Maps field names to privilege codes: the net price and discount fields share NETPRICE,
        // the standard cost, cost price and line total cost fields share COSTPRICE, and
        // trnCostPrice has its own TRNCOSTPRICE code.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("stkNetPrice", "NETPRICE");
        securityControl.registerPrivilege("stkRetailNetPrice", "NETPRICE");
        securityControl.registerPrivilege("discChr", "NETPRICE");
        securityControl.registerPrivilege("discNum", "NETPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "NETPRICE");
        securityControl.registerPrivilege("stdCost", "COSTPRICE");
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        securityControl.registerPrivilege("lineTotalCost", "COSTPRICE");
        // The security control is set on the enquiry before the view is built from it on the next
        // line.
        enquiry.setSecurityControl(securityControl);
        // The view is built from the enquiry and from the configuration loaded for this
        // application, then given search style 1.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);

        // Collects the criteria shown when the screen opens: a document date range, a status
        // choice, an organisation filter unless DOCORGCONT is "Y", and empty LIKE fields for name
        // and model.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        
        // Both BETWEEN bounds are today, so the opening search covers only documents dated today.
        CriteriaItem docDateCriteriaItem = new CriteriaItem ("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        
        // E and F are added as the two listed values for the IN keyword, and E is set as the
        // value.
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord(" IN ");
        statusFlgCriteriaItem.addValue(new Character('E'));
        statusFlgCriteriaItem.addValue(new Character('F'));
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        // The check uses "Y".equals, so a null setting counts the same as any value other than "Y"
        // and the orgId = home organisation criterion is added.
        if (!"Y".equals(docorgcont)){
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }
        
        // Name and model get a LIKE keyword but no value, so they start empty.
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);

        CriteriaItem modelCriteriaItem = new CriteriaItem("model", String.class);
        modelCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(modelCriteriaItem);
        
        // The set is handed to the view and then cleared, and the search style switch is hidden,
        // leaving style 1 fixed.
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        
        // Kept in a field so that close can call its cleanup.
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);       
        
        EnquiryViewBuilder.installComponent(enquiryView, enqinvoutBlock, new BIShortCutPanel(enquiryView, this));
        // The print action is installed with a false flag, unlike the other components.
        EnquiryViewBuilder.installComponent(enquiryView, enqinvoutBlock, new PrintDynamicReportAction(enquiryView, this,enqinvoutBlock),false);
        // The view-source action gets the source application code INVOUTN and the argument 0.
        Action viewSourceAction = new ViewSourceAction(enquiryView, enqinvoutBlock, 0, getSourceAppCode());
        Action stockQuantityAction = new StockQuantityAction(enquiryView, enqinvoutBlock);
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, enqinvoutBlock);
        // Each of the three actions is installed as a component and again as its own single-item
        // menu entry.
        EnquiryViewBuilder.installComponent(enquiryView, enqinvoutBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqinvoutBlock, viewSourceAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqinvoutBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, enqinvoutBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqinvoutBlock, new Action[]{viewSourceAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqinvoutBlock, new Action[]{stockQuantityAction});
    }

    /**
     * Returns the full class name, "com.solrolin.app.enqinvout.ENQINVOUT".
     */
    public String getConextName() {
        return this.getClass().getName();
    }

    public Object getContextValue(String valueId) {
        // Only the "mandatoryCriteriaItems" id yields a value, which is a new list built on each
        // request; any other id returns null.
        if ("mandatoryCriteriaItems".equals(valueId) || "mandatoryCriteriaItems".equals(valueId))
            return getMandatoryCriteriaItems();
        return null;
    }
    
    public ValueContext action(ValueContext actionCommand) {
        // Only GotoEnquiryActionValueContext is handled. Every path, including gotoEnquiry,
        // returns null.
        if (actionCommand instanceof GotoEnquiryActionValueContext)
            return gotoEnquiry((GotoEnquiryActionValueContext)actionCommand);
        return null;
    }

    /**
     * Builds raw SQL criteria whose "?" markers are bound in the order addValue is called. The
     * list always holds at least one item, because one of the two organisation branches always
     * adds one. Example: a non-admin user with DOCORGCONT "N" and DOCLOCCONT "Y" gets ORG_ID = ?,
     * then the LOC_ID role clause, then the stock category and user access clauses when those are
     * non-empty.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems =
                new ArrayList<CriteriaItem>();
        
        // Both settings are read again on every call rather than cached.
        String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        String orgId = applicationHome.getOrgId();
        if (!"Y".equals(docorgcont)){
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
            orgIdCriteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        }else{
            // In cross-organisation mode, rows with no store pass, as do rows whose store belongs
            // to the home organisation or is marked VIEW_BY_OTHERS = 'Y'.
            CriteriaItem storeIdCriteriaItem = new CriteriaItem("(STORE_ID IS NULL OR STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE ORG_ID = ? OR VIEW_BY_OTHERS = 'Y'))");
            storeIdCriteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(storeIdCriteriaItem);
        }
        
        String userId = applicationHome.getUserId();
        // Admin users skip both the location or organisation membership clause and the stock
        // category clause.
        if (!BusinessUtility.isAdmin(userId)){
            if ("Y".equals(docloccont)){
                // Limits rows to locations where the user holds a role linked to app code INVOUT;
                // the two markers are bound to userId first, then "INVOUT".
                CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
                locIdCriteriaItem.addValue(userId);
                locIdCriteriaItem.addValue("INVOUT");
                mandatoryCriteriaItems.add(locIdCriteriaItem);
            }else {
                // Without location control, rows are limited to the organisations of any location
                // assigned to the user.
                CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)");
                orgIdCriteriaItem.addValue(userId);
                mandatoryCriteriaItems.add(orgIdCriteriaItem);                
            }
            // This clause is asked for with the code "ENQINVOUT" and carries no bound values; it
            // is added only when it is non-null and non-empty.
            String stkRefCatAccessControlClause = UserAccessControl.getStkRefCatClause(applicationHome, "ENQINVOUT");
            if (stkRefCatAccessControlClause != null && stkRefCatAccessControlClause.length() > 0){
                CriteriaItem stkRefCatAccessControlCriteriaItem = new CriteriaItem(stkRefCatAccessControlClause);
                mandatoryCriteriaItems.add(stkRefCatAccessControlCriteriaItem);
            }
        }
        // User Access Control 
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // The access clause is computed for the source code INVOUTN, not for this screen's class
        // name.
        applicationHomeVariable.setHomeAppCode(getSourceAppCode());
        String userAccessControlSQL = EpbCommonQueryUtility.getUserAccessControlClause(applicationHomeVariable);
        // A null or empty clause adds nothing.
        if (userAccessControlSQL != null && userAccessControlSQL.length() != 0) {
            mandatoryCriteriaItems.add(new CriteriaItem(userAccessControlSQL));
        }
        return mandatoryCriteriaItems;
    }
    
    private Block createEnqinvoutBlock(){
        // Binds the Enqinvout bean to EnqinvoutDBT. The transforms that follow show names for ID
        // columns, and the system constant marks decode the status flag, line type and unit weight
        // UOM.
        Block block = new Block(Enqinvout.class, EnqinvoutDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        
        block.addTransformSupport(PQMarks.Assortment_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Invmove_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.Customer_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        
        block.addTransformSupport(PQMarks.Marking_Name());
        
        block.addTransformSupport(SystemConstantMarks.Invoutmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Invoutline_LineType());
        block.addTransformSupport(SystemConstantMarks.Invoutline_UnitWeightUom());
        
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        // When DOCORGCONT is not "Y", the lookups are the per-organisation lists. Otherwise most
        // fields use cross-organisation variants, while orgId, userId, vslId and hsId use the same
        // lists in both branches.
        if (!"Y".equals(docorgcont)){
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOC());
            
            block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("invmoveId", LOVBeanMarks.INVMOVEOUT());
            block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
            block.registerLOVBean("marking", LOVBeanMarks.MARKINGFORENQ());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
            
            block.registerLOVBean("pluId", LOVBeanMarks.PLUMASINV());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
            // The "uom" and "uomId" fields share the same lookup list.
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
            block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
            block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
            block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
            block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
            block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
            
            block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
            block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
            block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
            block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
            block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
            block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
            block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
            block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
            block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
            block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
            
            block.registerLOVBean("empId", LOVBeanMarks.EMP());
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
        }else{
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOCCROSSORG());
            
            block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean("invmoveId", LOVBeanMarks.INVMOVECROSSORGOUT());
            block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
            block.registerLOVBean("marking", LOVBeanMarks.MARKINGCROSSORGFORENQ());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERCROSSORG());
            
            block.registerLOVBean("pluId", LOVBeanMarks.PLUMASINVCROSSORG());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMASCROSSORG());
            block.registerLOVBean("uom", LOVBeanMarks.STKUOMCROSSORG());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOMCROSSORG());
            block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1CROSSORG());
            block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2CROSSORG());
            block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3CROSSORG());
            block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4CROSSORG());
            block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5CROSSORG());
            
            block.registerLOVBean("brandId", LOVBeanMarks.STKBRANDCROSSORG());
            block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1CROSSORG());
            block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2CROSSORG());
            block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3CROSSORG());
            block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4CROSSORG());
            block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5CROSSORG());
            block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6CROSSORG());
            block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7CROSSORG());
            block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8CROSSORG());
            block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
            
            block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMERCROSSORG());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERCROSSORG());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORGALL());
        }

        // The stkattr1 and stkattr2 detail lookups are registered whatever the setting is.
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        
        // The line total cost calculator takes its label from the bundle. The other three build
        // quantity totals, one with unit weight and its UOM and one with volume.
        block.addCalculator(CalculatorMarks.FieldCalculator("lineTotalCost", bundle.getString("CALCULATOR_TOTAL_LINE_TOTAL_COST")));
        block.addCalculator(CalculatorMarks.StkQty());
        block.addCalculator(CalculatorMarks.StkQty_UnitWeight_UnitWeightUom());
        block.addCalculator(CalculatorMarks.StkQty_Volumn());
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }

    /**
     * Builds two equality criteria from the source document and runs the query at once. For
     * example, srcLocId "01" and srcDocId "D100" give locId = "01" and docId = "D100". The same
     * set is then stored as the preloaded criteria and cleared.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext actionValueContext) {
        String srcLocId = actionValueContext.getSrcLocId();
        String srcDocId = actionValueContext.getSrcDocId();
        Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem criteriaItem = new CriteriaItem("locId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcLocId);
        criteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("docId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcDocId);
        criteriaItems.add(criteriaItem);
        
        // The query runs with the new criteria before they are stored as the view's preloaded
        // items.
        EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
        criteriaItems.clear();
        return null;
    }
    
    /**
     * The code INVOUTN is used both by the view-source action and by the user access control
     * clause.
     */
    private String getSourceAppCode() {
        return "INVOUTN";
    }
}
