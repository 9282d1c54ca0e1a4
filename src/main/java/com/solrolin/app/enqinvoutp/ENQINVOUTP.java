/*
 * Builds a single-block enquiry screen over Enqinvoutp rows loaded through EnqinvoutpDBT, with LOV
 * lookups, calculators, preset search criteria and row actions. Field initializers run in
 * declaration order before the constructor body, so the home and the block exist before the
 * constructor builds the view and installs components. The class registers itself on its own
 * enquiry as a ValueContext. Through that link the framework can ask it for the SQL restrictions
 * that every query must carry. It can also send it a go-to request that queries a single source
 * document. Whether lookups and filters are scoped to one organisation or cross-organisation
 * depends on the DOCORGCONT setting, which is read separately in three places.
 */
package com.solrolin.app.enqinvoutp;

import com.bririren.beans.Enqinvoutp;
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

/**
 * Acts both as the application and as a value context that the constructor adds to its own
 * enquiry, right after the application home.
 */
public class ENQINVOUTP extends AbstractApplication implements ValueContext {

    /**
     * Gets the Application Home.
     *
     * @return ApplicationHome
     */
    @Override
    public ApplicationHome getApplicationHome() {
        // The home is built once from the shared session values, and it supplies the org and user
        // ids used by the criteria below.
        return applicationHome;
    }

    /**
     * Gets the Application View.
     *
     * @return View
     */
    @Override
    public View getApplicationView() {
        // Assigned once in the constructor and not replaced afterwards.
        return enquiryView;
    }

    /**
     * Gets the Block Array.
     *
     * @return Block array.
     */
    @Override
    public Block[] getBlocks() {
        // A new one-element array is built on every call, and it holds the only block this enquiry
        // uses.
        return new Block[]{
            enqinvoutpBlock};
    }

    /**
     * Closes the application.
     *
     * @param closeCondition Condition to close, or force to close.
     * @return int for the close operation succeeds or not.
     */
    @Override
    public int close(int closeCondition) {
        // View cleanup runs first; if it throws, the search component is not cleaned. Any
        // Throwable is logged and reported as 1, while a clean run returns 0.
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
     * Returns the context name.
     *
     * @return context name.
     */
    @Override
    public String getConextName() {
        // Yields the fully qualified class name, so every instance of this class reports the same
        // context name.
        return this.getClass().getName();
    }

    /**
     * Returns the context value.
     *
     * @param valueId value id.
     * @return the context value. Returns null if not found
     */
    @Override
    public Object getContextValue(String valueId) {
        // The literal key is on the left, so a null valueId falls through to null instead of
        // throwing; no other key is recognised.
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }

        return null;
    }

    /**
     * Act value context action.
     *
     * @param valueContext valueContext.
     * @return Action value context.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // Only go-to requests are handled. gotoEnquiry also returns null, so this method returns
        // null for every input.
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        }
        return null;
    }

    /**
     * Returns the mandatory criteria items.
     *
     * @return the mandatory criteria items
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        // Each item is a raw SQL fragment whose ? placeholders are bound, in order, by the
        // addValue calls that follow it. A fresh list is built on every call.
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();

        // Both settings are looked up on every call rather than cached, so a changed setting takes
        // effect on the next query.
        String DOCLOCCONT = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        String DOCORGCONT = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        String orgId = applicationHome.getOrgId();

        // Any value other than "Y", including null, means single-org mode and restricts rows to
        // the current org. For example, cross-org mode with orgId "A" still shows a row whose
        // store belongs to org "B" when that store has VIEW_BY_OTHERS = 'Y', and it shows rows
        // with no store at all.
        if (!"Y".equals(DOCORGCONT)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
            orgIdCriteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        } else {
            CriteriaItem storeIdCriteriaItem = new CriteriaItem("(STORE_ID IS NULL OR STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE ORG_ID = ? OR VIEW_BY_OTHERS = 'Y'))");
            storeIdCriteriaItem.addValue(orgId);

            mandatoryCriteriaItems.add(storeIdCriteriaItem);
        }

        String userId = applicationHome.getUserId();
        // Admin users skip both the location/org restriction and the stock category clause. The
        // user access control clause further down still applies to them.
        if (!BusinessUtility.isAdmin(userId)) {
            // With DOCLOCCONT "Y", a row's location must be one the user holds a role for, on a
            // role granted app code "INVOUTP". Otherwise, the row's org must be the org of one of
            // the user's assigned locations.
            if ("Y".equals(DOCLOCCONT)) {
                CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
                locIdCriteriaItem.addValue(userId);
                locIdCriteriaItem.addValue("INVOUTP");

                mandatoryCriteriaItems.add(locIdCriteriaItem);
            } else {
                CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)");
                orgIdCriteriaItem.addValue(userId);
                mandatoryCriteriaItems.add(orgIdCriteriaItem);
            }
            // The category clause is added as is, with no bound values, and a null or empty result
            // adds nothing.
            String stkRefCatAccessControlClause = UserAccessControl.getStkRefCatClause(applicationHome, "ENQINVOUTP");
            if (stkRefCatAccessControlClause != null && stkRefCatAccessControlClause.length() > 0) {
                CriteriaItem stkRefCatAccessControlCriteriaItem = new CriteriaItem(stkRefCatAccessControlClause);
                mandatoryCriteriaItems.add(stkRefCatAccessControlCriteriaItem);
            }
        }

        // The home app code is set to "INVOUTPN" before the clause is requested, so the access
        // control clause is worked out for that source app rather than for this enquiry's own
        // name.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        applicationHomeVariable.setHomeAppCode(this.getSourceAppCode());
        String userAccessControlSQL = EpbCommonQueryUtility.getUserAccessControlClause(applicationHomeVariable);
        if (userAccessControlSQL != null && userAccessControlSQL.length() != 0) {
            mandatoryCriteriaItems.add(new CriteriaItem(userAccessControlSQL));
        }
        return mandatoryCriteriaItems;
    }

    /** Creates with block enqinvoutp.
     *
     * @return Block.
     */
    private Block createEnqinvoutpBlock() {
        // The block pairs the bean class with its DBT class. Everything registered below applies
        // to this single block.
        Block block = new Block(Enqinvoutp.class, EnqinvoutpDBT.class);
        // Transform supports are registered in both org modes; only the LOV beans further down
        // vary with DOCORGCONT.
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

        // System-constant transforms cover the outstanding, status, line type, weight unit and
        // complete flag fields, independent of the org mode.
        block.addTransformSupport(SystemConstantMarks.Enqinvoutr_Outstanding());
        block.addTransformSupport(SystemConstantMarks.Invoutrmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Invoutrline_LineType());
        block.addTransformSupport(SystemConstantMarks.Invoutrline_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());

        // The same setting drives the criteria in getMandatoryCriteriaItems and the constructor.
        // Here it selects plain or CROSSORG LOV variants, and both branches register the same set
        // of field keys.
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        if (!"Y".equals(docorgcont)) {
            // not in cross org mode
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
        } else {
            // cross org mode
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

        // Lookups for the stkattr1 and stkattr2 detail fields are the same in both modes, so they
        // are registered after the branch.
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());

        // The CompleteQty calculator is given the name of the field it works from, "invoutQty";
        // the other calculators take no arguments.
        block.addCalculator(CalculatorMarks.StkQty());
        block.addCalculator(CalculatorMarks.CompleteQty("invoutQty"));
        block.addCalculator(CalculatorMarks.StkQty_UnitWeight_UnitWeightUom());
        block.addCalculator(CalculatorMarks.StkQty_Volumn());
        block.setIndicationSwitch(new StockImageIndicationSwitch());


        return block;
    }

    /** Gotos enquiry.
     *
     * @param context source location and document to query.
     * @return ValueContext.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext context) {
        // For example, a source location "L01" and document "D100" give the criteria locId = L01
        // and docId = D100.
        String srcLocId = context.getSrcLocId();
        String srcDocId = context.getSrcDocId();

        Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem criteriaItem = new CriteriaItem("locId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcLocId);
        criteriaItems.add(criteriaItem);

        criteriaItem = new CriteriaItem("docId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcDocId);
        criteriaItems.add(criteriaItem);

        // The query runs with these two criteria, and they are then stored as the view's preloaded
        // criteria. After both calls the local set is cleared.
        EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
        criteriaItems.clear();

        return null;
    }

    /**
     * The same code is used for the access control home app code and by the view-source action.
     */
    private String getSourceAppCode() {
        return "INVOUTPN";
    }
    private static final Log LOG = LogFactory.getLog(ENQINVOUTP.class);
    /**
     * Declared before the block so that it is initialised first, because field initialisers run in
     * textual order.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ENQINVOUTP.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Runs during field initialisation, before the constructor body, so createEnqinvoutpBlock must
     * not touch enquiryView or searchCriteriaCompoundComponent, which are still null then.
     */
    private final Block enqinvoutpBlock = createEnqinvoutpBlock();
    private final Enquiry enquiry = new Enquiry(enqinvoutpBlock);
    /**
     * Set in the constructor from the enquiry and the loaded app config; close relies on it being
     * non-null.
     */
    private final View enquiryView;
    /**
     * Assigned inline inside the installCriteriaComponent call so that close can later clean up
     * the same instance.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;


    /** Creates a new instance of ENQINVOUTP. */
    public ENQINVOUTP() {
        // The home is added before this object, and this object provides mandatoryCriteriaItems
        // and go-to handling.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        // Maps field names to privilege codes: five price and discount fields need NETPRICE and
        // listPrice needs LISTPRICE. The control is set on the enquiry before the view is built.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("stkNetPrice", "NETPRICE");
        securityControl.registerPrivilege("stkRetailNetPrice", "NETPRICE");
        securityControl.registerPrivilege("discChr", "NETPRICE");
        securityControl.registerPrivilege("discNum", "NETPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "NETPRICE");
        enquiry.setSecurityControl(securityControl);
        // buildEnquiryView is given both the enquiry and the config loaded for this application.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        // The search style is fixed at 1, and switching styles is hidden further down.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();

        // The date range starts and ends today, so the default search covers only documents dated
        // today.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);

        // The IN criterion holds the values 'E' and 'F', and setValue then sets 'E'.
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord(" IN ");
        statusFlgCriteriaItem.addValue(new Character('E'));
        statusFlgCriteriaItem.addValue(new Character('F'));
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);

        // In single-org mode the search also defaults to the current org, in line with the ORG_ID
        // mandatory filter; in cross-org mode no org default is set.
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        if (!"Y".equals(docorgcont)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }

        // The name and model LIKE criteria are preloaded with no value.
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);

        CriteriaItem modelCriteriaItem = new CriteriaItem("model", String.class);
        modelCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(modelCriteriaItem);

        // The local set is cleared right after it is handed to the builder.
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        // The compound search component is installed as the criteria component; the shortcut panel
        // and the report action are installed on the single block.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        EnquiryViewBuilder.installComponent(enquiryView, enqinvoutpBlock, new BIShortCutPanel(enquiryView, this));
        EnquiryViewBuilder.installComponent(enquiryView, enqinvoutpBlock, new PrintDynamicReportAction(enquiryView, this, enqinvoutpBlock), false);

        // All three actions work on the same view and block, and view-source is also given the
        // "INVOUTPN" source app code.
        Action viewSourceAction = new ViewSourceAction(enquiryView, enqinvoutpBlock, 0, getSourceAppCode());
        Action stockQuantityAction = new StockQuantityAction(enquiryView, enqinvoutpBlock);
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, enqinvoutpBlock);
        // Each action is installed as a block component and then added as its own menu item, in
        // the same order each time: attachments, view source, stock quantity.
        EnquiryViewBuilder.installComponent(enquiryView, enqinvoutpBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqinvoutpBlock, viewSourceAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqinvoutpBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, enqinvoutpBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqinvoutpBlock, new Action[]{viewSourceAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqinvoutpBlock, new Action[]{stockQuantityAction});
    }
}
