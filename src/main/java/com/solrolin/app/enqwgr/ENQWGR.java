/*
 * Sets up a single-block enquiry screen over Enqwgr rows and restricts which rows it can reach.
 * Field initializers run first: they build the application home from the shared session objects,
 * then the block and the enquiry over it. The instance initializer then registers value contexts
 * and price security, builds the view, preloads default criteria, and installs the search
 * component and actions. Once the class is registered as a value context, it supplies the
 * mandatory SQL restrictions through getContextValue. It also answers goto-enquiry requests by
 * querying a single document by location and document id.
 */
package com.solrolin.app.enqwgr;

import com.bririren.beans.Enqwgr;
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
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ENQWGR extends AbstractApplication implements ValueContext {

    private static final Log LOG = LogFactory.getLog(ENQWGR.class);
    /**
     * Built once per instance from the shared session values; its org and user ids drive the org,
     * location and access filters below.
     */
    private final ApplicationHome applicationHome =
            new ApplicationHome(ENQWGR.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    /**
     * Runs during field initialization, before the instance initializer; createEnqwgrBlock reads
     * no instance fields, so the order is safe.
     */
    private final Block enqwgrBlock = createEnqwgrBlock();
    private final Enquiry enquiry = new Enquiry(enqwgrBlock);
    /**
     * Blank final, assigned only in the instance initializer once the enquiry is fully configured.
     */
    private final View enquiryView;
    /**
     * Blank final, assigned inline in the installCriteriaComponent call so the same instance can
     * be cleaned up in close.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Returns a new one-element array on each call, so callers cannot replace the stored block.
     */
    public Block[] getBlocks() {
        return new Block[]{enqwgrBlock};
    }

    /**
     * Cleans up the view first and then the criteria component, and ignores closeCondition. It
     * returns 0 on success or 1 after logging any Throwable; if the view cleanup throws, the
     * component is never cleaned up.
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

    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Answers only the mandatoryCriteriaItems id, building a new list on each call; every other id
     * gets null.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId) || "mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * Only goto-enquiry requests are handled, and the result is null in every case, because
     * gotoEnquiry also returns null.
     */
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        }
        return null;
    }

    /**
     * Builds SQL fragments whose placeholders are bound in the order their values are added.
     * Example: with DOCORGCONT "N", DOCLOCCONT "Y" and a non-admin user, the list gets ORG_ID =
     * orgId, then the LOC_ID subquery bound to the user and "WGR", then the access clause if it is
     * non-empty. With DOCORGCONT "Y" and an admin user, only the access clause can appear, so the
     * list may be empty.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        String orgId = applicationHome.getOrgId();
        // The settings are compared with "Y" exactly, so a null or any other value is treated as
        // off and pins rows to the current org.
        if (!"Y".equals(docorgcont)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
            orgIdCriteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        }
        String userId = applicationHome.getUserId();
        // Admin users skip both the location and the org-membership restriction.
        if (!BusinessUtility.isAdmin(userId)) {
            if ("Y".equals(docloccont)) {
                // Restricts rows to locations where one of the user's roles is linked to app code
                // WGR.
                CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
                locIdCriteriaItem.addValue(userId);
                locIdCriteriaItem.addValue("WGR");
                mandatoryCriteriaItems.add(locIdCriteriaItem);
            } else {
                // Without location control, rows are limited to orgs that own a location assigned
                // to the user.
                CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)");
                orgIdCriteriaItem.addValue(userId);
                mandatoryCriteriaItems.add(orgIdCriteriaItem);
            }
        }
        // The access-control clause is requested under home app code WGRN, not the WGR code used
        // in the location subquery.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        applicationHomeVariable.setHomeAppCode("WGRN");
        String userAccessControlSQL = EpbCommonQueryUtility.getUserAccessControlClause(applicationHomeVariable);
        // A null or empty clause adds nothing, so an unconfigured access control never appends a
        // blank condition.
        if (userAccessControlSQL != null && userAccessControlSQL.length() != 0) {
            mandatoryCriteriaItems.add(new CriteriaItem(userAccessControlSQL));
        }
        return mandatoryCriteriaItems;
    }

    /**
     * Registers display transforms, list-of-values lookups and two field calculators on a block
     * that pairs the Enqwgr bean with EnqwgrDBT.
     */
    private Block createEnqwgrBlock() {
        Block block = new Block(Enqwgr.class, EnqwgrDBT.class);
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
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
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Suppliercat_Name());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Wgrline_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks.Enqwgr_Outstanding());
        // Read separately from the same setting used in getMandatoryCriteriaItems, so both places
        // follow one rule: "Y" selects the cross-org lookups.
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
            block.registerLOVBean("taxId", LOVBeanMarks.TAX());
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
        } else {
            // In this branch most fields switch to cross-org lookups; userId, optId, taxId and
            // orgId keep the same lookup in both branches.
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
            block.registerLOVBean("taxId", LOVBeanMarks.TAX());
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
        // Adds calculators for the stkQty and sinvQty fields.
        block.addCalculator(CalculatorMarks.FieldCalculator("stkQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("sinvQty"));
        return block;
    }

    {
        // Registering this object lets the enquiry look up mandatoryCriteriaItems through
        // getContextValue alongside the application home values.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        // Ties six price and line-total fields to the PURPRICE privilege, so users without it are
        // controlled on those columns.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("listPrice", "PURPRICE");
        securityControl.registerPrivilege("netPrice", "PURPRICE");
        securityControl.registerPrivilege("lineTotal", "PURPRICE");
        securityControl.registerPrivilege("lineTotalAftdisc", "PURPRICE");
        securityControl.registerPrivilege("lineTotalNet", "PURPRICE");
        securityControl.registerPrivilege("lineTotalTax", "PURPRICE");
        enquiry.setSecurityControl(securityControl);
        // The view is built only after the contexts and security control are attached to the
        // enquiry; its configuration is loaded for this application.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        {
            // The defaults are a docDate range from today to today, statusFlg equal to 'E', the
            // current org unless DOCORGCONT is "Y", and empty LIKE slots for name and model.
            Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
            CriteriaItem criteriaItem = new CriteriaItem("docDate", Date.class);
            criteriaItem.setKeyWord(" BETWEEN ");
            // The same date value is added twice because BETWEEN takes a lower and an upper bound.
            criteriaItem.addValue(BusinessUtility.today());
            criteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(criteriaItem);
            criteriaItem = new CriteriaItem("statusFlg", Character.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(new Character('E'));
            preloadedCriteriaItems.add(criteriaItem);
            String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
            if (!"Y".equals(docorgcont)) {
                criteriaItem = new CriteriaItem("orgId", String.class);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(applicationHome.getOrgId());
                preloadedCriteriaItems.add(criteriaItem);
            }
            // The name and model items carry no value, so they set up LIKE operators without
            // filtering anything.
            criteriaItem = new CriteriaItem("name", String.class);
            criteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(criteriaItem);
            criteriaItem = new CriteriaItem("model", String.class);
            criteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(criteriaItem);
            EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
            preloadedCriteriaItems.clear();
        }

        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The assignment inside the call fills the final field that close later cleans up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent =
                new SearchCriteriaCompoundComponent(enquiryView));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // The shortcut panel receives this object as well as the view, so it can reach the
        // application.
        EnquiryViewBuilder.installComponent(enquiryView, enqwgrBlock, new BIShortCutPanel(enquiryView, this));
        EnquiryViewBuilder.installComponent(enquiryView, enqwgrBlock, new PrintDynamicReportAction(enquiryView, this, enqwgrBlock), false);


        Action viewSourceActionForWgr = new ViewSourceAction(enquiryView, enqwgrBlock, 0, "WGRN");
        Action stockQuantityAction = new StockQuantityAction(enquiryView, enqwgrBlock);
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, enqwgrBlock);
        // Each action is installed twice: once as a component here, and once below as a menu item
        // in its own single-action group.
        EnquiryViewBuilder.installComponent(enquiryView, enqwgrBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqwgrBlock, viewSourceActionForWgr);
        EnquiryViewBuilder.installComponent(enquiryView, enqwgrBlock, stockQuantityAction);

        EnquiryViewBuilder.installMenuItem(enquiryView, enqwgrBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqwgrBlock, new Action[]{viewSourceActionForWgr});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqwgrBlock, new Action[]{stockQuantityAction});
    }

    /**
     * Builds equality criteria on locId and docId from the source context and runs the query with
     * them. It then stores the same set as the preloaded criteria, and any null source value is
     * passed through unchanged.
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
        EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
        criteriaItems.clear();
        return null;
    }
}
