/*
 * Builds an enquiry screen over Enqwpo records and supplies the SQL restrictions that every search
 * must carry. Field initialisers run first: they create the home context, then the block with its
 * transforms, pick lists and quantity calculators, then the enquiry that wraps that block. The
 * constructor then registers value contexts and price privileges, builds the view, seeds default
 * criteria, and installs the search, print, attachment, source and stock actions. The object is
 * also a value context: it answers the mandatory-criteria lookup and the go-to-enquiry action.
 * close tears down the view and the search component that the constructor built.
 */
package com.solrolin.app.enqwpo;

import com.bririren.beans.Enqwpo;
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
 * Acts both as the application and as a ValueContext, and the constructor registers it with its
 * own enquiry.
 */
public class ENQWPO extends AbstractApplication implements ValueContext {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Returns a new one-element array on each call, so a caller that changes the array does not
     * change the block field.
     */
    public Block[] getBlocks() {
        return new Block[] {enqwpoBlock};
    }

    /**
     * Cleans up the view first and then the search component. A throwable from either is logged
     * and makes the result 1, and if the view cleanup throws, the search component cleanup is
     * skipped. Returns 0 when both succeed; closeCondition is never read.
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
    //------------------------------------------------------------------------------------------------------------------
    // ValueContext USAGE 
    /**
     * Gets the context name.
     */
    public String getConextName() {
        // Uses the runtime class's fully qualified name, so a subclass would report its own name
        // rather than ENQWPO's.
        return this.getClass().getName();
    }

    /**
     * Gets the context value.
     * <p>According to the clause, 'mandatoryCriteriaItems', return mandatory criteria items required by Enquiry Component.
     * @param valueId 
     * @return the context value.<br> 
     */
    public Object getContextValue(String valueId) {
        // Only the exact id "mandatoryCriteriaItems" is answered, with a list rebuilt on each
        // call; any other id, including null, yields null.
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    public ValueContext action(ValueContext valueContext) {
        // Only a GotoEnquiryActionValueContext is handled, and gotoEnquiry returns null, so this
        // method returns null in every case.
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        }
        return null;
    }

    /**
     * Builds a new list of SQL fragments on each call, and each value is added in the order of the
     * ? marks in its fragment. Settings are read on every call, whereas the block's pick lists and
     * the preloaded org criterion read DOCORGCONT only once, at construction. Example: a non-admin
     * with DOCORGCONT "N" and DOCLOCCONT "Y" gets ORG_ID = home org, then the LOC_ID role subquery
     * bound to the user and "WPO", plus the access clause if there is one. An admin with
     * DOCORGCONT "Y" may get an empty list.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        // restrict to the home org unless cross-org documents are enabled
        String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        String orgId = applicationHome.getOrgId();
        if (!"Y".equals(docorgcont)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
            orgIdCriteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        }
        String userId = applicationHome.getUserId();
        // Admins skip both membership restrictions. For other users, DOCLOCCONT selects exactly
        // one of the two branches.
        if (!BusinessUtility.isAdmin(userId)) {
            if ("Y".equals(docloccont)) {
                // Limits rows to locations where the user holds a role linked to app code WPO; the
                // two values fill the user and app ? marks in that order.
                CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
                locIdCriteriaItem.addValue(userId);
                locIdCriteriaItem.addValue("WPO");
                mandatoryCriteriaItems.add(locIdCriteriaItem);
            } else {
                // Without location control, limits rows to orgs that own any location assigned to
                // the user. This can span several orgs when DOCORGCONT is "Y" and the home-org
                // filter above is absent.
                CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)");
                orgIdCriteriaItem.addValue(userId);
                mandatoryCriteriaItems.add(orgIdCriteriaItem);
            }
        }
        // The access clause is requested under home app code WPON, set on a wrapper built from the
        // home context, not the WPO code used in the location subquery.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        applicationHomeVariable.setHomeAppCode("WPON");
        String userAccessControlSQL = EpbCommonQueryUtility.getUserAccessControlClause(applicationHomeVariable);
        // A null or empty clause adds nothing, so no blank SQL fragment is added to the list.
        if (userAccessControlSQL != null && userAccessControlSQL.length() != 0) {
            mandatoryCriteriaItems.add(new CriteriaItem(userAccessControlSQL));    
        }
        
        return mandatoryCriteriaItems;
    }

    /**
     * Called from a field initialiser, so it runs before the constructor body; enquiry,
     * enquiryView and the search component are still null here and must not be touched.
     */
    private Block createEnqwpoBlock() {
        Block block = new Block(Enqwpo.class, EnqwpoDBT.class);
        
        // All transform supports are registered before the pick lists and calculators. The PQMarks
        // group comes first and the SystemConstantMarks group follows.
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());        
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Purtype_Name());
        block.addTransformSupport(PQMarks.Purcat1_Name());
        block.addTransformSupport(PQMarks.Purcat2_Name());
        block.addTransformSupport(PQMarks.Purcat3_Name());
        block.addTransformSupport(PQMarks.Dlytype_Name());
        block.addTransformSupport(PQMarks.Dlycode_Name());
        block.addTransformSupport(PQMarks.EpZone_DlyzoneName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Optmas_Description());
        block.addTransformSupport(PQMarks.Suppliercat_Name());
        
        block.addTransformSupport(SystemConstantMarks.Wpomas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Wpoline_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks.Womas_SubStatus());
        // DOCORGCONT is read once here, so the pick lists fixed at construction do not follow
        // later setting changes. "Y" swaps most fields to cross-org lists, while userId, optId and
        // orgId keep the same list in both branches.
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        if (!"Y".equals(docorgcont)) {
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
            block.registerLOVBean("optId", LOVBeanMarks.OPTMAS());
            block.registerLOVBean("refStkId", LOVBeanMarks.ITEMMAS());
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOC());
            block.registerLOVBean("userId", LOVBeanMarks.EPUSER()); 
            block.registerLOVBean("empId", LOVBeanMarks.EMP()); 
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL()); 
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT()); 
            block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAX());
            block.registerLOVBean("currId", LOVBeanMarks.CURR());
            block.registerLOVBean("termId", LOVBeanMarks.TERM());
            block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
            block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
            block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPE());
            block.registerLOVBean("purcat1Id", LOVBeanMarks.PURCAT1());
            block.registerLOVBean("purcat2Id", LOVBeanMarks.PURCAT2());
            block.registerLOVBean("purcat3Id", LOVBeanMarks.PURCAT3()); 
            block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
            block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
            block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE()); 
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());  
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());       
            block.registerLOVBean("suppliercatId", LOVBeanMarks.SUPPLIERCAT());
        }else{
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERCROSSORG());
            block.registerLOVBean("optId", LOVBeanMarks.OPTMAS());
            block.registerLOVBean("refStkId", LOVBeanMarks.ITEMMASCROSSORG());
            block.registerLOVBean("uom", LOVBeanMarks.STKUOMCROSSORG());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOMCROSSORG());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOCCROSSORG());
            block.registerLOVBean("userId", LOVBeanMarks.EPUSER()); 
            block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG()); 
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORGALL()); 
            block.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG()); 
            block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAXCROSSORG());
            block.registerLOVBean("currId", LOVBeanMarks.CURRCROSSORG());
            block.registerLOVBean("termId", LOVBeanMarks.TERMCROSSORG());
            block.registerLOVBean("tradeId", LOVBeanMarks.TRADECROSSORG());
            block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORTCROSSORG());
            block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPECROSSORG());
            block.registerLOVBean("purcat1Id", LOVBeanMarks.PURCAT1CROSSORG());
            block.registerLOVBean("purcat2Id", LOVBeanMarks.PURCAT2CROSSORG());
            block.registerLOVBean("purcat3Id", LOVBeanMarks.PURCAT3CROSSORG());
            block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPECROSSORG());
            block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODECROSSORG());
            block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONECROSSORG()); 
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());  
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());     
            block.registerLOVBean("suppliercatId", LOVBeanMarks.SUPPLIERCATCROSSORG());
        }   
        block.addCalculator(CalculatorMarks.FieldCalculator("stkQty"));        
        block.addCalculator(CalculatorMarks.FieldCalculator("wgrQty"));        
        block.addCalculator(CalculatorMarks.FieldCalculator("wrnsQty"));        
        block.addCalculator(CalculatorMarks.FieldCalculator("sinvQty"));        
        return block;
    }

    /**
     * Runs a query for the single document whose locId and docId equal the source values, then
     * stores the same two criteria as the preloaded set. Null source ids are passed through as
     * values unchanged. Always returns null.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext valueContext) {
        String srcLocId = valueContext.getSrcLocId();
        String srcDocId = valueContext.getSrcDocId();
        Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem criteriaItem = new CriteriaItem("locId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcLocId);
        criteriaItems.add(criteriaItem);

        criteriaItem = new CriteriaItem("docId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcDocId);
        criteriaItems.add(criteriaItem);

        // The query runs before the criteria are stored as preloaded, and the local set is cleared
        // afterwards and not used again.
        EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
        criteriaItems.clear();
        return null;
    }
    private final static Log LOG = LogFactory.getLog(ENQWPO.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("enqwpo", BundleControl.getAppBundleControl());
    /**
     * Captures charset, location, org and user from EpbSharedObjects once, during construction;
     * later org and user reads in this class use these captured values.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ENQWPO.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Initialised after applicationHome and before enquiry because of their textual order; enquiry
     * is built around this block.
     */
    private final Block enqwpoBlock = createEnqwpoBlock();
    private final Enquiry enquiry = new Enquiry(enqwpoBlock);
    /**
     * Set once in the constructor by the builder; every later preload and install step in the
     * constructor needs it to exist.
     */
    private final View enquiryView;
    /**
     * Assigned inline inside the installCriteriaComponent call. close dereferences it, so
     * construction must reach that call.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public ENQWPO() {
        // Both the home context and this object are registered as value contexts before the view
        // is built from this enquiry.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        // Six price and line-total fields are tied to the PURPRICE privilege, and the security
        // control is set on the enquiry before the view is built.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("listPrice", "PURPRICE");
        securityControl.registerPrivilege("netPrice", "PURPRICE");
        securityControl.registerPrivilege("lineTotal", "PURPRICE");
        securityControl.registerPrivilege("lineTotalAftdisc", "PURPRICE");
        securityControl.registerPrivilege("lineTotalNet", "PURPRICE");
        securityControl.registerPrivilege("lineTotalTax", "PURPRICE");
        enquiry.setSecurityControl(securityControl);
        // The view must exist before any preloaded criteria, search component or actions are
        // attached to it.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Defaults the search to one day: both BETWEEN bounds are today's date, so only documents
        // dated today match at first.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        // Mirrors the mandatory org filter: the home-org default is added only when DOCORGCONT is
        // not "Y".
        if (!"Y".equals(docorgcont)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }           
        
        // The name and model criteria carry only their LIKE keyword and no value.
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);

        CriteriaItem modelCriteriaItem = new CriteriaItem("model", String.class);
        modelCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(modelCriteriaItem);


        // The date, status, optional org, name and model defaults are handed over together, and
        // the local set is cleared afterwards.
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // The style switcher is hidden. Style 1 is set only after the compound criteria component
        // is installed.
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        //PluginButton Registration
        EnquiryViewBuilder.installComponent(enquiryView, enqwpoBlock, new BIShortCutPanel(enquiryView, this));
        //Print Button
        EnquiryViewBuilder.installComponent(enquiryView, enqwpoBlock, new PrintDynamicReportAction(enquiryView, this, enqwpoBlock), false);
        // Two view-source actions use the same class: one is given app code WPON, and the other is
        // given the source fields srcCode, srcRecKey and srcLocId plus a label from the bundle.
        // The 0 and 3 arguments are passed as they are.
        Action viewSourceActionForWpo = new ViewSourceAction(enquiryView, enqwpoBlock, 0, "WPON");
        Action viewSourceActionForSource = new ViewSourceAction(enquiryView, enqwpoBlock, 3, "srcCode", "srcRecKey", "srcLocId", bundle.getString("ACTION_VIEW_SOURCE"));
        Action stockQuantityAction = new StockQuantityAction(enquiryView, enqwpoBlock);
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, enqwpoBlock);

        //Install action components
        EnquiryViewBuilder.installComponent(enquiryView, enqwpoBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqwpoBlock, viewSourceActionForWpo);
        EnquiryViewBuilder.installComponent(enquiryView, enqwpoBlock, viewSourceActionForSource);
        EnquiryViewBuilder.installComponent(enquiryView, enqwpoBlock, stockQuantityAction);
        //Install menu items
        EnquiryViewBuilder.installMenuItem(enquiryView, enqwpoBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqwpoBlock, new Action[]{viewSourceActionForWpo});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqwpoBlock, new Action[]{viewSourceActionForSource});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqwpoBlock, new Action[]{stockQuantityAction});
    }
}
