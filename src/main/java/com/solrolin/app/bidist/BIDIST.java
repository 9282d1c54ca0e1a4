/*
 * Builds a read-only enquiry screen over BidistView rows and the row filters every search must
 * carry. Field initializers set up applicationHome and then read the CROSSORG setting. The
 * constructor builds one block whose lookups depend on that setting, wraps it in an Enquiry that
 * has applicationHome and this object as value contexts, and builds the view from the app config.
 * It then preloads default criteria and installs the criteria, shortcut and print components.
 * getContextValue hands out the mandatory criteria, rebuilt on each request from org, location
 * assignment, customer-category control and salesperson access. close releases the view and the
 * criteria component.
 */
package com.solrolin.app.bidist;

import com.bririren.beans.BidistView;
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
import com.bririren.pst.entity.EpEmp;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Acts as both the application and a ValueContext, so the Enquiry built in the constructor can
 * pull values from it by id.
 */
public class BIDIST extends AbstractApplication implements ValueContext {

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    @Override
    public Block[] getBlocks() {
        // A new one-element array is returned on each call, but it always wraps the same block
        // instance created in the constructor.
        return new Block[]{bidistViewBlock};
    }

    /**
     * Returns 0 when both cleanups finish and 1 when either throws. If the view cleanup throws,
     * the criteria component is not cleaned up because control jumps straight to the catch.
     */
    @Override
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

    @Override
    public String getConextName() {
        // Uses the fully qualified class name as the context name, so renaming or moving the class
        // changes it.
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // Only the id "mandatoryCriteriaItems" produces a value. Every other id yields null, so a
        // new context value needs its own branch here.
        if ("mandatoryCriteriaItems".equals(valueId) || "mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        // No action is handled through this context; callers always get null back.
        return null;
    }

    /**
     * Builds a fresh list on every call and layers up to four filters in order. First comes an
     * orgId equality unless CROSSORG is "Y". Next, for non-admins, comes either a location or an
     * org restriction taken from EP_USER_LOC. Then comes the customer-category control clause, if
     * one is returned. Last comes either a fixed EMP_ID match or the broader user access clause.
     * The raw SQL items take their bind values through addValue, one per "?".
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList();
        // DOCLOCCONT is a global setting, while CROSSORG comes from the app settings. It decides
        // whether non-admins are limited to their assigned locations or only to the orgs those
        // locations belong to.
        String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        // The EMPCONT privilege is checked for the current user, location and app code. Without
        // it, a user with a home employee id sees only that employee's rows.
        boolean empcontPri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "EMPCONT");
        String orgId = applicationHome.getOrgId();

        // The crossorg field was read once at construction, so changing the setting while the
        // screen is open has no effect here.
        if (!"Y".equals(crossorg)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(orgId);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        }

        String userId = applicationHome.getUserId();

        if (!BusinessUtility.isAdmin(userId)) {
            // With DOCLOCCONT "Y", a non-admin user assigned to locations L1 and L2 sees only rows
            // whose LOC_ID is L1 or L2.
            if ("Y".equals(docloccont)) {
                CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT EP_USER_LOC.LOC_ID FROM EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?)");
                locIdCriteriaItem.addValue(userId);
                mandatoryCriteriaItems.add(locIdCriteriaItem);
            } else {
                // Otherwise the limit is looser: any location in an org that owns one of the
                // user's assigned locations is allowed.
                CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?" + " AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)");
                orgIdCriteriaItem.addValue(userId);
                mandatoryCriteriaItems.add(orgIdCriteriaItem);
            }
        }

        // A separate ApplicationHomeVariable is filled from applicationHome so that the home
        // employee id and the app settings can be read through EpbCommonQueryUtility.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable,
                applicationHome.getOrgId(),
                applicationHome.getLocId(),
                applicationHome.getCharset(),
                applicationHome.getUserId(),
                applicationHome.getAppCode());
        String userControlSQL = EpbCommonQueryUtility.getUserControlCustomerCatRefCustomerClause(applicationHomeVariable, "BIDIST_VIEW");
        if (userControlSQL != null && userControlSQL.length() != 0) {
            // replaceFirst treats "AND " as a regex, which has no metacharacters. It drops the
            // first occurrence wherever it appears, so a clause such as "AND X IN (...)" becomes
            // "X IN (...)" and can stand as its own criteria item.
            mandatoryCriteriaItems.add(new CriteriaItem(userControlSQL.replaceFirst("AND ", "")));
        }
        // 增加指定業務員
        if (empcontPri == false && applicationHomeVariable.getHomeEmpId() != null && applicationHomeVariable.getHomeEmpId().length() != 0) {
            // 當前用戶有業務員編號的資料
            CriteriaItem empIdCriteriaItem = new CriteriaItem("EMP_ID = ?");
            // The home employee id is bound as a parameter here, unlike the access clause below,
            // which embeds its values as literals.
            empIdCriteriaItem.addValue(applicationHomeVariable.getHomeEmpId());
            mandatoryCriteriaItems.add(empIdCriteriaItem);
        } else {
            // This path is taken when the user holds EMPCONT or has no home employee id. An empty
            // result, for an admin, when USERCONT is off, or on error, adds nothing.
            String userAccessControlSQL = getUserAccessControlClause(applicationHomeVariable);
            if (userAccessControlSQL != null && userAccessControlSQL.length() != 0) {
                mandatoryCriteriaItems.add(new CriteriaItem(userAccessControlSQL));
            }
        }
        return mandatoryCriteriaItems;
    }
    private static final Log LOG = LogFactory.getLog(BIDIST.class);
    /**
     * The app code is the simple class name, and the org, location, user and charset come from the
     * shared session objects at construction time.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(BIDIST.class.getSimpleName(), EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    private final Block bidistViewBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * This must stay declared after applicationHome, because instance initializers run in textual
     * order and this one reads applicationHome. The constructor body, including
     * createBidistViewBlock, runs only after both are set.
     */
    private final String crossorg = BusinessUtility.getAppSetting(applicationHome, "CROSSORG");
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /**
     * The order matters here: the block must exist before the Enquiry, and the security control
     * and value contexts are attached to the Enquiry before the view is built from it.
     */
    public BIDIST() {
        bidistViewBlock = createBidistViewBlock();

        enquiry = new Enquiry(bidistViewBlock);
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Each field name is tied to the privilege code that governs it. Cost fields use
        // COSTPRICE, the trn cost fields use TRNCOSTPRICE, and the list and net price fields use
        // SALEPRICE. A new price or cost column needs its own line here.
        securityControl.registerPrivilege("stdValue", "COSTPRICE");
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("rtnCostAmt", "COSTPRICE");
        securityControl.registerPrivilege("saleCostAmt", "COSTPRICE");
        securityControl.registerPrivilege("stdCost", "COSTPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        securityControl.registerPrivilege("trnRtnCostAmt", "TRNCOSTPRICE");
        securityControl.registerPrivilege("trnSaleCostAmt", "TRNCOSTPRICE");
        securityControl.registerPrivilege("listPrice", "SALEPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        securityControl.registerPrivilege("stkListPrice", "SALEPRICE");
        securityControl.registerPrivilege("stkNetPrice", "SALEPRICE");
        enquiry.setSecurityControl(securityControl);
        // The second argument passed to loadAppConfig is true.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet();
        // The document date defaults to a BETWEEN range of today to today, so the first search
        // covers a single day.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        // The kit flag carries the two allowed values N and Y, with N set as the selected value.
        CriteriaItem kitFlgCriteriaItem = new CriteriaItem("kitFlg", Character.class);
        kitFlgCriteriaItem.setKeyWord(" IN ");
        kitFlgCriteriaItem.addValue(new Character('N'));
        kitFlgCriteriaItem.addValue(new Character('Y'));
        kitFlgCriteriaItem.setValue(new Character('N'));
        preloadedCriteriaItems.add(kitFlgCriteriaItem);

        // This mirrors the orgId mandatory item so that the search form shows the same org
        // restriction, under the same CROSSORG test.
        if (!"Y".equals(crossorg)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }

        // The ApplicationHomeVariable is rebuilt here because getMandatoryCriteriaItems builds its
        // own instance on each call rather than sharing one.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable,
                applicationHome.getOrgId(),
                applicationHome.getLocId(),
                applicationHome.getCharset(),
                applicationHome.getUserId(),
                applicationHome.getAppCode());

        boolean empcontPri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "EMPCONT");
        // This is the same EMPCONT and home-employee test as in getMandatoryCriteriaItems, but
        // here it presets an empId criterion. It has no else branch, so the access-control clause
        // is not preloaded.
        if (empcontPri == false && applicationHomeVariable.getHomeEmpId() != null && applicationHomeVariable.getHomeEmpId().length() != 0) {
            // 當前用戶有業務員編號的資料
            CriteriaItem empIdCriteriaItem = new CriteriaItem("empId", String.class);
            empIdCriteriaItem.setKeyWord("=");
            empIdCriteriaItem.setValue(applicationHomeVariable.getHomeEmpId());
            preloadedCriteriaItems.add(empIdCriteriaItem);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // The search style was fixed to 1 above, and hiding the switch keeps users on that style.
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        // The assignment inside the call stores the component in the field so that close can clean
        // it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        // Both components are installed on the same block and receive this application as their
        // context.
        EnquiryViewBuilder.installComponent(enquiryView, bidistViewBlock, new BIShortCutPanel(enquiryView, this));
        EnquiryViewBuilder.installComponent(enquiryView, bidistViewBlock, new PrintDynamicReportAction(enquiryView, this, bidistViewBlock), false);
    }

    /**
     * Creates the single block for BidistView rows, backed by BidistViewDBT. The transform
     * supports are registered identically in every case. Only the LOV choices for the org-scoped
     * fields vary with crossorg.
     */
    private Block createBidistViewBlock() {
        Block block = new Block(BidistView.class, BidistViewDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Customercat_CustcatName());
        block.addTransformSupport(PQMarks.Customergroup_CustgroupName());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.Salescat1_Salecat1Name());
        block.addTransformSupport(PQMarks.Salescat2_Salecat2Name());
        block.addTransformSupport(PQMarks.Salescat3_Salecat3Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Accmas_AccName());
        block.addTransformSupport(PQMarks.Segprice_PsegName());
        block.addTransformSupport(PQMarks.Segdisc_DsegName());
        block.addTransformSupport(PQMarks.EpApp_AppName());
        block.addTransformSupport(PQMarks.EpEmp_Name2());
        block.addTransformSupport(SystemConstantMarks.Posline_LineType());
        block.addTransformSupport(SystemConstantMarks.BidistView_KitFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks.Mrpmas_StkType());

        // When CROSSORG is not "Y", each org-scoped field uses its standard LOV. Under "Y", the
        // same fields use the CROSSORG variants, and orgId uses ORGVIEW in both branches. A field
        // added to one branch must also be added to the other.
        if (!"Y".equals(crossorg)) {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
            block.registerLOVBean("custcatId", LOVBeanMarks.CUSTOMERCAT());
            block.registerLOVBean("currId", LOVBeanMarks.CURR());
            block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
            block.registerLOVBean("salecat1Id", LOVBeanMarks.SALESCAT1());
            block.registerLOVBean("salecat2Id", LOVBeanMarks.SALESCAT2());
            block.registerLOVBean("salecat3Id", LOVBeanMarks.SALESCAT3());
            block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
            block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
            block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
            block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
            block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
            block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
            block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
            block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
            block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
            block.registerLOVBean("empId", LOVBeanMarks.EPEMPALL());
            block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
            block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
            // Both uom and uomId share the same unit-of-measure LOV.
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
            block.registerLOVBean("marking", LOVBeanMarks.MARKING());

            block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
            block.registerLOVBean("empId2", LOVBeanMarks.EPEMPALL());
        } else {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMERCROSSORG());
            block.registerLOVBean("custcatId", LOVBeanMarks.CUSTOMERCATCROSSORG());
            block.registerLOVBean("currId", LOVBeanMarks.CURRCROSSORG());
            block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPECROSSORG());
            block.registerLOVBean("salecat1Id", LOVBeanMarks.SALESCAT1CROSSORG());
            block.registerLOVBean("salecat2Id", LOVBeanMarks.SALESCAT2CROSSORG());
            block.registerLOVBean("salecat3Id", LOVBeanMarks.SALESCAT3CROSSORG());
            block.registerLOVBean("brandId", LOVBeanMarks.STKBRANDCROSSORG());
            block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1CROSSORG());
            block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2CROSSORG());
            block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3CROSSORG());
            block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4CROSSORG());
            block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5CROSSORG());
            block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6CROSSORG());
            block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7CROSSORG());
            block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8CROSSORG());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORG());
            block.registerLOVBean("empId", LOVBeanMarks.EPEMPALLCROSSORG());
            block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1CROSSORG());
            block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2CROSSORG());
            block.registerLOVBean("uom", LOVBeanMarks.STKUOMCROSSORG());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOMCROSSORG());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMASCROSSORG());
            block.registerLOVBean("marking", LOVBeanMarks.MARKINGCROSSORG());

            block.registerLOVBean("storeId", LOVBeanMarks.STOREMASCROSSORG());
            block.registerLOVBean("empId2", LOVBeanMarks.EPEMPALLCROSSORG());

        }
        // The LOVs from here to the end are registered the same way whatever CROSSORG is set to.
        block.registerLOVBean("custgroupId", LOVBeanMarks.CUSTOMERGROUP());
        block.registerLOVBean("taxId", LOVBeanMarks.TAX());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());

        // The ten analysis fields anaId1 to anaId10 map one-to-one onto GLANAID01 to GLANAID10.
        block.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        block.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        block.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        block.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        block.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        block.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        block.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        block.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        block.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        block.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("psegId", LOVBeanMarks.SEGPRICE());
        block.registerLOVBean("dsegId", LOVBeanMarks.SEGDISC());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());
        block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("appCode", LOVBeanMarks.EPAPPBIDIST());
        return block;
    }

    /**
     * Returns a parenthesised SQL condition limiting rows to one employee and the employees
     * reachable from them. It returns "" for admins, when USERCONT is not "Y", when no employee id
     * can be found, or when anything throws.
     */
    private String getUserAccessControlClause(ApplicationHomeVariable applicationHomeVariable) {
        try {
            String userId = applicationHomeVariable.getHomeUserId();

            boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
            if (isAdmin) {
                return "";
            }

            String usercontSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "USERCONT");
            String usercontempdeptSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "USERCONTEMPDEPT");
            // A blank or missing USERCONTEMPDEPT is treated as "A". Any value other than "B" then
            // falls through to the department-tree branch.
            usercontempdeptSetting = usercontempdeptSetting != null && usercontempdeptSetting.length() != 0 ? usercontempdeptSetting : "A";

            if (!"Y".equals(usercontSetting)) {
                return "";
            }

            // Values are spliced into the SQL as literals, so single quotes and backslashes are
            // doubled first. For example, O'B becomes O''B.
            String orgId = applicationHomeVariable.getHomeOrgId() == null ? "" : applicationHomeVariable.getHomeOrgId().replace("'", "''").replace("\\", "\\\\");

            String empId = applicationHomeVariable.getHomeEmpId() == null ? "" : applicationHomeVariable.getHomeEmpId().replace("'", "''").replace("\\", "\\\\");

            if (empId == null || empId.length() == 0) {
                // When the session has no home employee id, the employee is looked up in EP_EMP by
                // user id and org id. A missing row or a null EMP_ID leaves empId empty.
                EpEmp epEmp = EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class,
                        "SELECT * FROM EP_EMP WHERE USER_ID = ? AND ORG_ID = ?",
                        Arrays.asList(userId, orgId));
                empId = epEmp == null || epEmp.getEmpId() == null ? "" : epEmp.getEmpId().replace("'", "''").replace("\\", "\\\\");
            }
            if (empId == null || empId.length() == 0) {
                return "";
            }

            // restrict to the employee plus the employee group tree ("B") or the department tree
            String userAccessControlClause;
            // In the "B" branch, the tree walk starts at the employee's own groups and follows
            // REF_EMP_GROUP_ID down through the child groups. Every member listed in
            // EP_EMP_GROUP_DTL for those groups in the org is then allowed.
            if ("B".equals(usercontempdeptSetting)) {
                userAccessControlClause
                        = " (EMP_ID = '" + empId + "'"
                        + " OR EMP_ID IN ("
                        + "SELECT EMP_ID FROM EP_EMP_GROUP_DTL WHERE ORG_ID = '" + orgId + "' AND EMP_GROUP_ID IN ("
                        + "SELECT EMP_GROUP_ID FROM EP_EMP_GROUP "
                        + "WHERE ORG_ID = '" + orgId + "' "
                        + "START WITH EMP_GROUP_ID IN (SELECT EMP_GROUP_ID FROM EP_EMP WHERE EMP_ID = '" + empId + "' AND ORG_ID = '" + orgId + "') "
                        + "CONNECT BY REF_EMP_GROUP_ID = PRIOR EMP_GROUP_ID"
                        + "))) ";
            } else {
                // In the other branch, the walk starts at the departments whose EMP_ID is this
                // employee and follows REF_DEPT_ID down. For example, if E1 is set on D1 and D2
                // refers to D1, the employees of both D1 and D2 are allowed.
                userAccessControlClause
                        = " (EMP_ID = '" + empId + "'"
                        + " OR EMP_ID IN ("
                        + "SELECT EMP_ID FROM EP_EMP WHERE ORG_ID = '" + orgId + "' AND DEPT_ID IN ("
                        + "SELECT DEPT_ID FROM EP_DEPT WHERE ORG_ID = '" + orgId + "' START WITH EMP_ID = '" + empId + "' CONNECT BY REF_DEPT_ID = PRIOR DEPT_ID"
                        + ")"
                        + ")) ";
            }
            return userAccessControlClause;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return "";
    }
}
