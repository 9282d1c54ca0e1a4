/*
 * Builds a stock-document enquiry screen over the Enqss bean and the EnqssDBT class. The
 * constructor first builds one block with name lookups, picker lists, calculators and an image
 * indicator. It wraps the block in an Enquiry whose value contexts are the application home and
 * this object, and registers price privileges. It then builds the view, preloads default search
 * criteria and installs the report, attachment, source-view and stock-quantity actions. When asked
 * for "mandatoryCriteriaItems", it returns SQL fragments that limit rows by organisation,
 * location, category, supplier and user access. The DOCORGCONT setting chooses between
 * single-organisation and cross-organisation behaviour in the constructor, the block and the
 * mandatory criteria.
 */
package com.solrolin.app.enqss;

import com.bririren.beans.Enqss;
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
 * Serves as the application and also as one of the enquiry's value contexts, so the enquiry can
 * look up values by id through getContextValue and pass actions in through action.
 */
public class ENQSS extends AbstractApplication implements ValueContext {
    private static final Log LOG = LogFactory.getLog(ENQSS.class);
    /**
     * Loaded from the "enqss" bundle with the application bundle control; the only key read here
     * is the caption of the source-document view action.
     */
    private final ResourceBundle bundle;
    /**
     * Holds the charset, location, organisation and user ids taken from the shared objects at
     * construction; orgId and userId feed the criteria built in this class.
     */
    private final ApplicationHome applicationHome;
    private final Block enqssBlock;
    private final Enquiry enquiry;
    /**
     * The view built from the enquiry; every installed component and action targets it,
     * gotoEnquiry queries through it, and close cleans it up.
     */
    private final View enquiryView;
    /**
     * Kept as a field only so close can clean it up after the view.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    public ENQSS() {
        bundle = ResourceBundle.getBundle("enqss", BundleControl.getAppBundleControl());
        applicationHome = new ApplicationHome(ENQSS.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(),EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());

        // The block has to exist before the Enquiry, because the Enquiry is created around it.
        enqssBlock = createEnqssBlock();
        enquiry = new Enquiry(enqssBlock);
        // Two value contexts are registered: the application home first, then this object, which
        // answers only the "mandatoryCriteriaItems" id.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);

        // Each field is tied to a privilege code: the two store net price fields need SALEPRICE,
        // and the eight line discount, price, total and tax fields need PURPRICE. The control is
        // set on the enquiry before the view is built from it.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("stkNetPrice", "SALEPRICE");
        securityControl.registerPrivilege("stkRetailNetPrice", "SALEPRICE");
        securityControl.registerPrivilege("lineDiscChr", "PURPRICE");
        securityControl.registerPrivilege("lineDiscNum", "PURPRICE");
        securityControl.registerPrivilege("listPrice", "PURPRICE");
        securityControl.registerPrivilege("netPrice", "PURPRICE");
        securityControl.registerPrivilege("lineTotal", "PURPRICE");
        securityControl.registerPrivilege("lineTotalAftdisc", "PURPRICE");
        securityControl.registerPrivilege("lineTax", "PURPRICE");
        securityControl.registerPrivilege("lineTotalNet", "PURPRICE");
        enquiry.setSecurityControl(securityControl);
        
        // The view is built from the enquiry and from the configuration loaded for this
        // application, and search style 1 is then selected.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // Default criteria: docDate uses BETWEEN with today as both bounds, so the first search
        // covers only documents dated today.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem criteriaItem = new CriteriaItem("docDate", Date.class);
        criteriaItem.setKeyWord(" BETWEEN ");
        criteriaItem.addValue(BusinessUtility.today());
        criteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(criteriaItem);
        // statusFlg uses IN, with the values E and F added and E set as its value.
        criteriaItem = new CriteriaItem("statusFlg", Character.class);
        criteriaItem.setKeyWord(" IN ");
        criteriaItem.addValue(new Character('E'));
        criteriaItem.addValue(new Character('F'));
        criteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(criteriaItem);
        // An orgId = current organisation criterion is preloaded when DOCORGCONT is anything but
        // "Y", including null, because "Y".equals(null) is false; under "Y" no organisation
        // criterion is preloaded.
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        if (!"Y".equals(docorgcont)) {
            criteriaItem = new CriteriaItem("orgId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(criteriaItem);
        }
        // name and model are preloaded with LIKE and no value, so they appear as empty criteria.
        criteriaItem = new CriteriaItem("name", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("model", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        
        // Hiding the style switch keeps the user on the search style chosen above.
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        
        // The criteria component is assigned to its field inside the call, so close can reach it
        // later.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        EnquiryViewBuilder.installComponent(enquiryView, enqssBlock, new BIShortCutPanel(enquiryView, this));
        
        EnquiryViewBuilder.installComponent(enquiryView, enqssBlock, new PrintDynamicReportAction(enquiryView, this, enqssBlock), false);
        // Two source-view actions are created. One is built with 0 and "SSN". The other is built
        // with 3, the source field names srcCode, srcRecKey and srcLocId, and the caption from the
        // bundle.
        Action viewSourceActionForSs = new ViewSourceAction(enquiryView, enqssBlock, 0, "SSN");
        Action viewSourceActionForSource = new ViewSourceAction(enquiryView, enqssBlock, 3, "srcCode", "srcRecKey", "srcLocId", bundle.getString("ACTION_VIEW_SOURCE"));
        Action stockQuantityAction = new StockQuantityAction(enquiryView, enqssBlock);
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, enqssBlock);
        // Each of the four actions is installed as a component and then again as its own one-item
        // menu entry, in the same order: attachment, first source view, second source view, stock
        // quantity.
        EnquiryViewBuilder.installComponent(enquiryView, enqssBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqssBlock, viewSourceActionForSs);
        EnquiryViewBuilder.installComponent(enquiryView, enqssBlock, viewSourceActionForSource);
        EnquiryViewBuilder.installComponent(enquiryView, enqssBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, enqssBlock, new Action[] {showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqssBlock, new Action[] {viewSourceActionForSs});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqssBlock, new Action[] {viewSourceActionForSource});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqssBlock, new Action[] {stockQuantityAction});
    }
    
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }
    
    public View getApplicationView() {
        return this.enquiryView;
    }
    
    public Block[] getBlocks() {
        return new Block[] {enqssBlock};
    }
    
    /**
     * Cleans up the view and then the criteria component, returning 0 on success. On any Throwable
     * it logs and returns 1; if the view cleanup throws, the criteria component is not cleaned.
     * closeCondition is not read.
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
     * Returns the fully qualified class name as this context's name.
     */
    public String getConextName() {
        return this.getClass().getName();
    }
    
    /**
     * Only the id "mandatoryCriteriaItems" gives a value, a list rebuilt on every call. Any other
     * id, including null, gives null.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId) ||
                "mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }
    
    /**
     * Only GotoEnquiryActionValueContext is handled, and gotoEnquiry returns null, so this method
     * returns null in every case.
     */
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        } else {
            return null;
        }
    }
    
    /**
     * Builds raw SQL fragments whose ? placeholders are bound in the order the values are added.
     * Example: a non-admin user with DOCORGCONT unset, DOCLOCCONT "Y" and empty extra clauses gets
     * two items. The first is "ORG_ID = ?" bound to orgId; the second is the LOC_ID subquery bound
     * to userId and then "SS".
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        CriteriaItem criteriaItem;
        String orgId = applicationHome.getOrgId();
        // Organisation part, added for every user. Unless DOCORGCONT is "Y", rows must belong to
        // the current organisation. Under "Y", rows pass if they have no store, or their store
        // belongs to the organisation or is flagged VIEW_BY_OTHERS = 'Y'.
        if (!"Y".equals(docorgcont)) {
            criteriaItem = new CriteriaItem("ORG_ID = ?");
            criteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(criteriaItem);
        } else {
            criteriaItem = new CriteriaItem("(STORE_ID IS NULL OR STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE ORG_ID = ? OR VIEW_BY_OTHERS = 'Y'))");
            criteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(criteriaItem);
        }
        String userId = applicationHome.getUserId();
        // Admin users skip the location/organisation limit below and the stock reference category
        // clause.
        if (!BusinessUtility.isAdmin(userId)) {
            // With DOCLOCCONT "Y", rows are limited to locations where the user holds a role
            // linked to app code SS. Otherwise rows are limited to organisations of the locations
            // assigned to the user.
            if ("Y".equals(docloccont)) {
                criteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
                criteriaItem.addValue(userId);
                criteriaItem.addValue("SS");
                mandatoryCriteriaItems.add(criteriaItem);
            } else {
                criteriaItem = new CriteriaItem("ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)");
                criteriaItem.addValue(userId);
                mandatoryCriteriaItems.add(criteriaItem);
            }
            String stkRefCatAccessControlClause = UserAccessControl.getStkRefCatClause(applicationHome, "ENQSS");
            // The category clause is added only when it is non-null and non-empty; it carries no
            // bound values.
            if (stkRefCatAccessControlClause != null && stkRefCatAccessControlClause.length() > 0) {
                CriteriaItem stkRefCatAccessControlCriteriaItem =  new CriteriaItem(stkRefCatAccessControlClause);
                mandatoryCriteriaItems.add(stkRefCatAccessControlCriteriaItem);
            }
        }
        // The supplier clause is applied to admins as well. Its first "AND " is removed so the
        // text stands alone as a criterion.
        String userControlSQL = EpbCommonQueryUtility.getUserControlSupplierCatRefSupplierClause(new ApplicationHomeVariable(applicationHome), "ENQSS");
        if (userControlSQL != null && userControlSQL.length() != 0) {
            mandatoryCriteriaItems.add(new CriteriaItem(userControlSQL.replaceFirst("AND ", "")));
        }
        
        // A separate home variable with its home app code set to SSN is used to compute the user
        // access control clause, which is added only when non-empty.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        applicationHomeVariable.setHomeAppCode("SSN");
        String userAccessControlSQL = EpbCommonQueryUtility.getUserAccessControlClause(applicationHomeVariable);
        if (userAccessControlSQL != null && userAccessControlSQL.length() != 0) {
            mandatoryCriteriaItems.add(new CriteriaItem(userAccessControlSQL));
        }
        
        return mandatoryCriteriaItems;
    }

    
    //helper method(s)
    private Block createEnqssBlock() {
        Block block = new Block(Enqss.class, EnqssDBT.class);
        
        // Name lookups for the location, store, user, department and trade codes.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        
        // Name lookups for units of measure and for the stock attribute, brand, category,
        // assortment, employee, project, source code and language name fields.
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        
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
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());

        // Decodes fields such as the outstanding flag, status flag, line type, weight unit,
        // complete flag and container size through system constants.
        block.addTransformSupport(SystemConstantMarks.Enqss_Outstanding());
        block.addTransformSupport(SystemConstantMarks.Ssmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Ssline_LineType());
        block.addTransformSupport(SystemConstantMarks.Ssline_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        block.addTransformSupport(SystemConstantMarks.Ssmas_ContainerSize());
        
        // assgining LOV Bean
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        if (!"Y".equals(docorgcont)) {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOC());
            block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
            block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
            block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
            block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
            block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
            block.registerLOVBean("haulier", LOVBeanMarks.HAULIER());
            block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPE());
            block.registerLOVBean("purcat1Id", LOVBeanMarks.PURCAT1());
            block.registerLOVBean("purcat2Id", LOVBeanMarks.PURCAT2());
            block.registerLOVBean("purcat3Id", LOVBeanMarks.PURCAT3());
            block.registerLOVBean("itemDeptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("itemProjId", LOVBeanMarks.PROJMASALL());
            block.registerLOVBean("pluId", LOVBeanMarks.PLUMASPURSUPP());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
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
            block.registerLOVBean("assortmentId", LOVBeanMarks.ASSORTMENT());
            block.registerLOVBean("empId", LOVBeanMarks.EMP());
            block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        } else {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOCCROSSORG());
            block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean("tradeId", LOVBeanMarks.TRADECROSSORG());
            block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORTCROSSORG());
            block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPECROSSORG());
            block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODECROSSORG());
            block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONECROSSORG());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERCROSSORG());
            block.registerLOVBean("haulier", LOVBeanMarks.HAULIER());
            block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPECROSSORG());
            block.registerLOVBean("purcat1Id", LOVBeanMarks.PURCAT1CROSSORG());
            block.registerLOVBean("purcat2Id", LOVBeanMarks.PURCAT2CROSSORG());
            block.registerLOVBean("purcat3Id", LOVBeanMarks.PURCAT3CROSSORG());
            block.registerLOVBean("itemDeptId", LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean("itemProjId", LOVBeanMarks.PROJMASCROSSORGALL());
            block.registerLOVBean("pluId", LOVBeanMarks.PLUMASPURSUPPCROSSORG());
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
            block.registerLOVBean("assortmentId", LOVBeanMarks.ASSORTMENT());
            block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        }
        
        // These three picker lists are registered whatever the setting is.
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPPCHARSET());
        
        // assigning calculator
        block.addCalculator(CalculatorMarks.StkQty());
        block.addCalculator(CalculatorMarks.CompleteQty("grQty"));
        block.addCalculator(CalculatorMarks.StkQty_UnitWeight_UnitWeightUom());
        block.addCalculator(CalculatorMarks.StkQty_Volumn());
        
        // assigning Indication Switch
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        
        return block;
    }
    
    /**
     * Opens the enquiry on one source document: it builds locId = source location and docId =
     * source document. It runs the query with them at once, then sets the same two as the view's
     * preloaded criteria. It returns null.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext context) {
        String srcLocId = context.getSrcLocId();
        String srcDocId = context.getSrcDocId();
        
        Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem criteriaItem;
        criteriaItem = new CriteriaItem("locId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcLocId);
        criteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("docId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcDocId);
        criteriaItems.add(criteriaItem);
        EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
        criteriaItems.clear();
        
        return null;
    }
}
