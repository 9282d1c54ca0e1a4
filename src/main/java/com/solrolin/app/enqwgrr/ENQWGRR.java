/*
 * Backs a read-only enquiry screen over Enqwgrr rows. Field initialization builds one block with
 * display transforms, list-of-values lookups chosen by the DOCORGCONT setting, and two field
 * calculators, then wraps it in an Enquiry; the constructor builds the view and installs default
 * criteria, a compound criteria panel, a shortcut panel and row actions. The class registers
 * itself as a value context so that EnqwgrrDBT, the block's loading thread, can call
 * getMandatoryCriteriaItems on every query to add org, location and user-access filters that the
 * user cannot edit. action() lets another screen open this one already queried for a given
 * location and document, and close() releases the view and criteria panel.
 */
package com.solrolin.app.enqwgrr;

import com.bririren.beans.Enqwgrr;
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

public class ENQWGRR extends AbstractApplication implements ValueContext {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        return new Block[]{enqwgrrBlock};
    }

    /**
     * Returns 0 when both cleanups succeed and 1 if either throws. Because Throwable is caught,
     * errors are caught as well as exceptions. If the view cleanup throws, the criteria panel is
     * not cleaned up.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
        return 0;
    }

    @Override
    public String getConextName() {
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // Only the id "mandatoryCriteriaItems" yields a value, and it is a new list on each call.
        // Any other id, including null, returns null; the literal-first equals cannot throw on
        // null.
        if ("mandatoryCriteriaItems".equals(valueId) || "mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        // Only goto-enquiry requests are handled. The result is null in every case, because
        // gotoEnquiry itself returns null.
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        } else {
            return null;
        }
    }

    /**
     * get the mandatory criteria item list.
     * 
     * @return the list of the criteria item
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        // A new list is built on each call, so EnqwgrrDBT can clear it after use without affecting
        // later queries.
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        // Both settings are read on every call, so a changed setting applies from the next query.
        // This differs from createEnqwgrrBlock, which reads DOCORGCONT only once.
        final String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        final String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        final String orgId = applicationHome.getOrgId();

        // Filter org
        if (!"Y".equals(docorgcont)) {
            // Any DOCORGCONT value other than "Y", including null, limits rows to the home org.
            // With "Y", this method adds no org filter.
            final CriteriaItem ci = new CriteriaItem("ORG_ID = ?");
            ci.addValue(orgId);
            mandatoryCriteriaItems.add(ci);
        }

        // Filter locations
        final String userId = applicationHome.getUserId();
        // Admin users skip both the location filter and the org filter below, but they still
        // receive the user access clause.
        if (!BusinessUtility.isAdmin(userId)) {
            //Filter by assigned locations first
            if ("Y".equals(docloccont)) { // DOCLOCCONT
                // The placeholders are bound in the order they are added: userId first, then
                // "WGRR". This allows only locations where one of the user's roles is linked to
                // that app code.
                final CriteriaItem ci = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
                ci.addValue(userId);
                ci.addValue("WGRR");
                mandatoryCriteriaItems.add(ci);
            } //Then by orgs
            else {
                // When DOCLOCCONT is not "Y", this allows any org that owns a location assigned to
                // the user. Example: a non-admin user with DOCORGCONT "N" and DOCLOCCONT "N" gets
                // ORG_ID = ? followed by this ORG_ID IN clause, plus the access clause if one
                // exists.
                final CriteriaItem ci = new CriteriaItem("ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)");
                ci.addValue(userId);
                mandatoryCriteriaItems.add(ci);
            }

        }

        //Setup the user access control
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // The access clause is looked up for home app code "WGRRN". The location filter above uses
        // "WGRR".
        applicationHomeVariable.setHomeAppCode("WGRRN");
        String userAccessControlSQL = EpbCommonQueryUtility.getUserAccessControlClause(applicationHomeVariable);
        // A null or empty clause adds nothing. When a clause is present it is added without bound
        // values, so any values must already be in its text.
        if (userAccessControlSQL != null && userAccessControlSQL.length() != 0) {
            mandatoryCriteriaItems.add(new CriteriaItem(userAccessControlSQL));
        }
        return mandatoryCriteriaItems;
    }

    /**
     * create enqwgrrBlock object.
     * 
     * @return enqwgrrBlock
     */
    private Block createEnqwgrrBlock() {
        // The block holds Enqwgrr rows and loads them through EnqwgrrDBT, which receives this
        // block in its constructor.
        final Block block = new Block(Enqwgrr.class, EnqwgrrDBT.class);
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
        block.addTransformSupport(SystemConstantMarks._TaxFlg());

        // DOCORGCONT is read once here, so the lookups chosen below stay fixed while this screen
        // is open.
        final String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");

        // Outside "Y" mode, org-bound lookups are used. In "Y" mode, most fields switch to the
        // CROSSORG beans, but optId, userId, taxId and orgId register the same beans in both
        // branches.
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

        // The calculator labels come from the bundle. This works only because the bundle field is
        // declared above enqwgrrBlock, and field initializers run in textual order. A missing key
        // throws MissingResourceException during construction.
        block.addCalculator(CalculatorMarks.FieldCalculator("stkQty", bundle.getString("CALCULATOR_STK_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("sinvQty", bundle.getString("CALCULATOR_SINV_QTY")));

        return block;
    }

    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext gotoEnquiryActionValueContext) {
        // Builds equality criteria on locId and docId from the source document. It runs the query
        // immediately, then stores the same criteria as the preloaded set.
        String locId = gotoEnquiryActionValueContext.getSrcLocId();
        String docId = gotoEnquiryActionValueContext.getSrcDocId();
        Set<CriteriaItem> queryCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem ci = new CriteriaItem("locId", String.class);
        ci.setKeyWord("=");
        ci.setValue(locId);
        queryCriteriaItems.add(ci);
        ci = new CriteriaItem("docId", String.class);
        ci.setKeyWord("=");
        ci.setValue(docId);
        queryCriteriaItems.add(ci);
        // Auto enquire
        EnquiryViewBuilder.queryWithPreloaded(enquiryView, queryCriteriaItems);
        // Reset pre-loaded criteria items
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, queryCriteriaItems);

        queryCriteriaItems.clear();
        return null;
    }

    private static final Log LOG = LogFactory.getLog(ENQWGRR.class);
    /**
     * Loaded with the app bundle control. It must be initialized before enqwgrrBlock, because
     * createEnqwgrrBlock reads it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("enqwgrr", BundleControl.getAppBundleControl());
    /**
     * Built from the shared session values. getMandatoryCriteriaItems and the default org
     * criterion take the org id and user id from here.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ENQWGRR.class.getSimpleName(), EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Built during field initialization, before the constructor body runs, so the block exists
     * when the enquiry and view are created.
     */
    private final Block enqwgrrBlock = createEnqwgrrBlock();
    /**
     * The enquiry wraps the single block that getBlocks exposes.
     */
    private final Enquiry enquiry = new Enquiry(enqwgrrBlock);
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public ENQWGRR() {
        // The home context is added before this object. EnqwgrrDBT searches the contexts for this
        // class.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this); // lets EnqwgrrDBT reach getMandatoryCriteriaItems

        //Setup the security control so that price columns need the PURPRICE privilege
        DefaultSecurityControl defaultSecurityControl = new DefaultSecurityControl();
        // Six price-related columns are registered under the same PURPRICE privilege.
        defaultSecurityControl.registerPrivilege("listPrice", "PURPRICE");
        defaultSecurityControl.registerPrivilege("netPrice", "PURPRICE");
        defaultSecurityControl.registerPrivilege("lineTotal", "PURPRICE");
        defaultSecurityControl.registerPrivilege("lineTotalAftdisc", "PURPRICE");
        defaultSecurityControl.registerPrivilege("lineTotalNet", "PURPRICE");
        defaultSecurityControl.registerPrivilege("lineTotalTax", "PURPRICE");

        enquiry.setSecurityControl(defaultSecurityControl);
        // The security control is attached before the view is built from the loaded app config.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem ci;
        {
            // The default criteria are: document date between today and today, status 'E', the
            // home org when DOCORGCONT is not "Y", and name and model LIKE criteria that carry no
            // value.
            ci = new CriteriaItem("docDate", Date.class);
            ci.setKeyWord(" BETWEEN ");
            ci.addValue(BusinessUtility.today());
            ci.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(ci);
            ci = new CriteriaItem("statusFlg", Character.class);
            ci.setKeyWord("=");
            ci.setValue(new Character('E'));
            preloadedCriteriaItems.add(ci);

            final String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");

            // This mirrors the org check in getMandatoryCriteriaItems. Here, though, the org is an
            // editable default, while there it is an enforced filter.
            if (!"Y".equals(docorgcont)) {
                ci = new CriteriaItem("orgId", String.class);
                ci.setKeyWord("=");
                ci.setValue(applicationHome.getOrgId());
                preloadedCriteriaItems.add(ci);
            }

            ci = new CriteriaItem("name", String.class);
            ci.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(ci);
            ci = new CriteriaItem("model", String.class);
            ci.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(ci);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        /**
         * Hide the search style switch and use the compound criteria component
         */
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The assignment inside the call keeps the component so that close() can clean it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        // The style switch is hidden, and style 1 is fixed for the view.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.installComponent(enquiryView, enqwgrrBlock, new BIShortCutPanel(enquiryView, this));

        // Dynamic Report
        EnquiryViewBuilder.installComponent(enquiryView, enqwgrrBlock, new PrintDynamicReportAction(enquiryView, this, enqwgrrBlock), false);

        // Each of the three actions is installed twice, as a component and as a menu item. Both
        // entries share one Action instance, so they share its state.
        Action viewSourceActionForWgrr = new ViewSourceAction(enquiryView, enqwgrrBlock, 0, "WGRRN");
        Action stockQuantityAction = new StockQuantityAction(enquiryView, enqwgrrBlock);
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, enqwgrrBlock);
        EnquiryViewBuilder.installComponent(enquiryView, enqwgrrBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqwgrrBlock, viewSourceActionForWgrr);
        EnquiryViewBuilder.installComponent(enquiryView, enqwgrrBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, enqwgrrBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqwgrrBlock, new Action[]{viewSourceActionForWgrr});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqwgrrBlock, new Action[]{stockQuantityAction});
    }
}
