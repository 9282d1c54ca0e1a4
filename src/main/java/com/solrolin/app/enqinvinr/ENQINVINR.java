/*
 * Builds and runs a search screen over one block of Enqinvinr records, with preset search
 * criteria, mandatory row filters, value lists, calculators and row actions. The constructor does
 * all the setup in a fixed order: block, then enquiry, then security, then view, then criteria and
 * actions. The enquiry gets this object as a value context, so getContextValue hands the mandatory
 * filters to it. action is the inbound path through which another screen jumps straight to one
 * document. The DOCORGCONT setting is read separately in three places, and each time it chooses
 * between single-organisation and cross-organisation behaviour.
 */
package com.solrolin.app.enqinvinr;

import com.bririren.beans.Enqinvinr;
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
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ENQINVINR extends AbstractApplication implements ValueContext {
    
    /**
     * Used only by close, to record the failure that made cleanup fail.
     */
    private static final Log LOG = LogFactory.getLog(ENQINVINR.class);
    /**
     * Built once from the shared charset, location, organisation and user ids;
     * getMandatoryCriteriaItems later reads the user and organisation ids from it.
     */
    private final ApplicationHome applicationHome;
    private final Block enqinvinrBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Assigned inside the installCriteriaComponent call in the constructor rather than at its
     * declaration; close needs it to be non-null.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    
    public View getApplicationView() {
        return enquiryView;
    }
    
    /**
     * Returns a new one-element array on each call, so callers cannot replace the block held by
     * this screen.
     */
    public Block[] getBlocks() {
        return new Block[]{enqinvinrBlock};
    }
    
    /**
     * Returns 0 when both cleanups succeed and 1 when anything is thrown, logging it. If the view
     * cleanup throws, the criteria component cleanup is skipped.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }
    
    public ENQINVINR() {
        // This has to come first, because the enquiry and getMandatoryCriteriaItems both read ids
        // from it.
        applicationHome = new ApplicationHome(ENQINVINR.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        enqinvinrBlock = createEnqinvinrBlock();
        // The block must exist before the enquiry is built on it; createEnqinvinrBlock has already
        // chosen its LOVs from DOCORGCONT at this point.
        enquiry = new Enquiry(enqinvinrBlock);
        enquiry.addValueContext(applicationHome);
        // Registering this object is what lets the enquiry reach getContextValue and action.
        enquiry.addValueContext(this);
        // Links each price or discount field to a privilege code. Five fields share NETPRICE and
        // only listPrice uses LISTPRICE. This is set before the view is built from the enquiry.
        DefaultSecurityControl s = new DefaultSecurityControl();
        s.registerPrivilege("stkNetPrice", "NETPRICE");
        s.registerPrivilege("stkRetailNetPrice", "NETPRICE");
        s.registerPrivilege("discChr", "NETPRICE");
        s.registerPrivilege("discNum", "NETPRICE");
        s.registerPrivilege("listPrice", "LISTPRICE");
        s.registerPrivilege("netPrice", "NETPRICE");
        enquiry.setSecurityControl(s);
        // Every step after this takes enquiryView as an argument, so the view must be built before
        // any criteria, components or menu items are installed.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Both bounds of the BETWEEN are today's date, so the starting range covers a single day.
        // For example, a screen opened on a given day searches from that day to that same day.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        // Lists E and F as the IN values and then sets E as the current value.
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord(" IN ");
        statusFlgCriteriaItem.addValue(new Character('E'));
        statusFlgCriteriaItem.addValue(new Character('F'));
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        // When this setting is anything other than "Y", including null, the search starts limited
        // to the user's own organisation. When it is "Y", no organisation criterion is preloaded.
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        if (!"Y".equals(docorgcont)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }
        // The name and model LIKE criteria are preloaded with no value, so they appear as empty
        // search fields.
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        CriteriaItem modelCriteriaItem = new CriteriaItem("model", String.class);
        modelCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(modelCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The assignment inside this call is what sets the final field that close cleans up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        EnquiryViewBuilder.installComponent(enquiryView, enqinvinrBlock, new BIShortCutPanel(enquiryView, this));
        EnquiryViewBuilder.installComponent(enquiryView, enqinvinrBlock, new PrintDynamicReportAction(enquiryView, this, enqinvinrBlock), false);
        // Source lookups use the code from getSourceAppCode, which is "INVINRN".
        Action viewSourceAction = new ViewSourceAction(enquiryView, enqinvinrBlock, 0, getSourceAppCode());
        Action stockQuantityAction = new StockQuantityAction(enquiryView, enqinvinrBlock);
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, enqinvinrBlock);
        // Each of the three row actions is installed both as a component and as its own
        // single-entry menu item, in the same attachment, source, quantity order.
        EnquiryViewBuilder.installComponent(enquiryView, enqinvinrBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqinvinrBlock, viewSourceAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqinvinrBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, enqinvinrBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqinvinrBlock, new Action[]{viewSourceAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqinvinrBlock, new Action[]{stockQuantityAction});
    }
    
    public String getConextName() {
        return this.getClass().getName();
    }
    
    /**
     * Only the "mandatoryCriteriaItems" key returns a value; any other key gives null. The list is
     * rebuilt, and the settings are read again, on every call.
     */
    public Object getContextValue(String type) {
        if ("mandatoryCriteriaItems".equals(type) || "mandatoryCriteriaItems".equals(type)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }
    
    /**
     * Only goto requests are handled. Since gotoEnquiry returns null, this method returns null for
     * every input.
     */
    public ValueContext action(ValueContext actionCommand) {
        if (actionCommand instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) actionCommand);
        } else {
            return null;
        }
        
    }
    
    /**
     * Builds raw SQL fragments whose ? placeholders are filled in the order the values are added.
     * For example, a non-admin user with DOCORGCONT and DOCLOCCONT both "Y" gets the store clause
     * bound to orgId, then the location clause bound to userId and "INVINR". After those come the
     * optional category and user-access clauses. An admin with DOCORGCONT not "Y" gets only ORG_ID
     * = ? plus the optional user-access clause.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        String userId = applicationHome.getUserId();
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        String orgId = applicationHome.getOrgId();
        // Under cross-organisation mode, rows are kept when they have no store, when their store
        // belongs to this organisation, or when their store is flagged as visible to others.
        if (!"Y".equals(docorgcont)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
            orgIdCriteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        } else {
            CriteriaItem storeIdCriteriaItem = new CriteriaItem("(STORE_ID IS NULL OR STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE ORG_ID = ? OR VIEW_BY_OTHERS = 'Y'))");
            storeIdCriteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(storeIdCriteriaItem);
        }
        // Admin users skip both the location or organisation restriction and the stock category
        // clause. The user-access clause further down still applies to them.
        if (!BusinessUtility.isAdmin(userId)) {
            if ("Y".equals(docloccont)) {
                // Limits rows to locations where one of the user's roles grants the app code
                // "INVINR". Note that this code is not the one returned by getSourceAppCode.
                CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
                locIdCriteriaItem.addValue(userId);
                locIdCriteriaItem.addValue("INVINR");
                mandatoryCriteriaItems.add(locIdCriteriaItem);
            } else {
                // Without location control, rows are limited to organisations that contain at
                // least one location assigned to the user.
                CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)");
                orgIdCriteriaItem.addValue(userId);
                mandatoryCriteriaItems.add(orgIdCriteriaItem);
            }
            String stkRefCatAccessControlClause = UserAccessControl.getStkRefCatClause(applicationHome, "ENQINVINR");
            // A null or empty clause adds nothing, so the user sees no category restriction.
            if (stkRefCatAccessControlClause != null && stkRefCatAccessControlClause.length() > 0) {
                CriteriaItem stkRefCatAccessControlCriteriaItem = new CriteriaItem(stkRefCatAccessControlClause);
                mandatoryCriteriaItems.add(stkRefCatAccessControlCriteriaItem);
            }
        }
        // The access clause is looked up under the "INVINRN" app code rather than this screen's
        // own name.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        applicationHomeVariable.setHomeAppCode(getSourceAppCode());
        String userAccessControlSQL = EpbCommonQueryUtility.getUserAccessControlClause(applicationHomeVariable);
        // As with the category clause, a null or empty result adds no filter.
        if (userAccessControlSQL != null && userAccessControlSQL.length() != 0) {
            mandatoryCriteriaItems.add(new CriteriaItem(userAccessControlSQL));
        }
        return mandatoryCriteriaItems;
    }
    
    private Block createEnqinvinrBlock() {
        // The block pairs the Enqinvinr bean class with EnqinvinrDBT.
        Block b = new Block(Enqinvinr.class, EnqinvinrDBT.class);
        // Registers display transforms, including names for ids, language names for items, and
        // system-constant labels for the status, line type, weight unit, outstanding and complete
        // fields.
        b.addTransformSupport(PQMarks.EpLoc_Name());
        b.addTransformSupport(PQMarks.Storemas_Name());
        b.addTransformSupport(PQMarks.EpUser_Name());
        b.addTransformSupport(PQMarks.EpDept_Name());
        b.addTransformSupport(PQMarks.Stkuom_Name());
        b.addTransformSupport(PQMarks.StkmasAttr1_Name());
        b.addTransformSupport(PQMarks.StkmasAttr2_Name());
        b.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        b.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        b.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        b.addTransformSupport(PQMarks.Stkbrand_Name());
        b.addTransformSupport(PQMarks.Stkcat1_Name());
        b.addTransformSupport(PQMarks.Stkcat2_Name());
        b.addTransformSupport(PQMarks.Stkcat3_Name());
        b.addTransformSupport(PQMarks.Stkcat4_Name());
        b.addTransformSupport(PQMarks.Stkcat5_Name());
        b.addTransformSupport(PQMarks.Stkcat6_Name());
        b.addTransformSupport(PQMarks.Stkcat7_Name());
        b.addTransformSupport(PQMarks.Stkcat8_Name());
        b.addTransformSupport(PQMarks.Assortment_Name());
        b.addTransformSupport(PQMarks.EpEmp_Name());
        b.addTransformSupport(PQMarks.Invmove_Name());
        b.addTransformSupport(PQMarks.Supplier_Name());
        b.addTransformSupport(PQMarks.Customer_Name());
        b.addTransformSupport(PQMarks.Projmas_Name());
        b.addTransformSupport(PQMarks.Stkmas_NameLang());
        b.addTransformSupport(PQMarks.Marking_Name());
        b.addTransformSupport(SystemConstantMarks.Enqinvinr_Outstanding());
        b.addTransformSupport(SystemConstantMarks.Invinrmas_StatusFlg());
        b.addTransformSupport(SystemConstantMarks.Invinrline_LineType());
        b.addTransformSupport(SystemConstantMarks.Invinrline_UnitWeightUom());
        b.addTransformSupport(SystemConstantMarks._CompleteFlg());
        // Read again here, separately from the constructor. When it is "Y", most fields get the
        // cross-organisation variant of their value list.
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        if (!"Y".equals(docorgcont)) {
            // In this branch orgId, userId, vslId and hsId use the same lists as the
            // cross-organisation branch; the other fields use single-organisation lists.
            b.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            b.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            b.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOC());
            b.registerLOVBean("userId", LOVBeanMarks.EPUSER());
            b.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            b.registerLOVBean("invmoveId", LOVBeanMarks.INVMOVEIN());
            b.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
            b.registerLOVBean("marking", LOVBeanMarks.MARKINGFORENQ());
            b.registerLOVBean("pluId", LOVBeanMarks.PLUMASINV());
            b.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
            b.registerLOVBean("uom", LOVBeanMarks.STKUOM());
            b.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
            b.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
            b.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
            b.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
            b.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
            b.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
            b.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
            b.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
            b.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
            b.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
            b.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
            b.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
            b.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
            b.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
            b.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
            b.registerLOVBean("hsId", LOVBeanMarks.STKHS());
            b.registerLOVBean("empId", LOVBeanMarks.EMP());
            b.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
            b.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
            b.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
        } else {
            b.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            b.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            b.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOCCROSSORG());
            b.registerLOVBean("userId", LOVBeanMarks.EPUSER());
            b.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            b.registerLOVBean("invmoveId", LOVBeanMarks.INVMOVECROSSORGIN());
            b.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
            b.registerLOVBean("marking", LOVBeanMarks.MARKINGCROSSORGFORENQ());
            b.registerLOVBean("pluId", LOVBeanMarks.PLUMASINVCROSSORG());
            b.registerLOVBean("stkId", LOVBeanMarks.ITEMMASCROSSORG());
            b.registerLOVBean("uom", LOVBeanMarks.STKUOMCROSSORG());
            b.registerLOVBean("uomId", LOVBeanMarks.STKUOMCROSSORG());
            b.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1CROSSORG());
            b.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2CROSSORG());
            b.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3CROSSORG());
            b.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4CROSSORG());
            b.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5CROSSORG());
            b.registerLOVBean("brandId", LOVBeanMarks.STKBRANDCROSSORG());
            b.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1CROSSORG());
            b.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2CROSSORG());
            b.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3CROSSORG());
            b.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4CROSSORG());
            b.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5CROSSORG());
            b.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6CROSSORG());
            b.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7CROSSORG());
            b.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8CROSSORG());
            b.registerLOVBean("hsId", LOVBeanMarks.STKHS());
            b.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            b.registerLOVBean("custId", LOVBeanMarks.CUSTOMERCROSSORG());
            b.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERCROSSORG());
            b.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORGALL());
        }
        // These two lists are registered in both modes, after the branch.
        b.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        b.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        // The completed-quantity calculator works from the invinQty field. The others derive stock
        // quantity, unit weight and volume.
        b.addCalculator(CalculatorMarks.StkQty());
        b.addCalculator(CalculatorMarks.CompleteQty("invinQty"));
        b.addCalculator(CalculatorMarks.StkQty_UnitWeight_UnitWeightUom());
        b.addCalculator(CalculatorMarks.StkQty_Volumn());
        
        b.setIndicationSwitch(new StockImageIndicationSwitch());
        return b;
    }
    
    /**
     * Runs a search at once for one document, identified by its source location and document id.
     * The same two criteria are then kept as the preloaded ones, replacing the date, status and
     * organisation presets from the constructor.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext input) {
        final String srcLocId = input.getSrcLocId();
        final String srcDocId = input.getSrcDocId();
        Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
        // This one variable is reused for both criteria. Each block creates a new item before
        // adding it, so the set holds two distinct entries.
        CriteriaItem i = null;
        
{                i = new CriteriaItem("locId", String.class);
        i.setKeyWord("=");
        i.setValue(srcLocId);
        criteriaItems.add(i);
        }
        
{                i = new CriteriaItem("docId", String.class);
        i.setKeyWord("=");
        i.setValue(srcDocId);
        criteriaItems.add(i);
        }
        // The query runs with these criteria first, and only afterwards are they stored as
        // preloaded.
        EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
        criteriaItems.clear();
        
        return null;
    }
    
    /**
     * "INVINRN" feeds both ViewSourceAction and the home app code used for the user-access clause.
     */
    private String getSourceAppCode() {
        return "INVINRN";
    }
}
