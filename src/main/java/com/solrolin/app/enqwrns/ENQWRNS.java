/*
 * Sets up a read-only enquiry screen over one block of Enqwrns records and answers the enquiry's
 * requests for fixed filters and jump-to-document actions. The field initialisers run in the order
 * they are written: the application home comes first, then the block, whose lookup lists depend on
 * the DOCORGCONT setting, then the Enquiry that wraps the block. The constructor then registers
 * value contexts and price privileges, builds the view, preloads default criteria and installs the
 * actions. Once registered as a value context, the object supplies mandatory criteria through
 * getContextValue and handles goto requests through action. close releases the view and the
 * criteria component.
 */
package com.solrolin.app.enqwrns;

import com.bririren.beans.Enqwrns;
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

public class ENQWRNS extends AbstractApplication implements ValueContext {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        return new Block[] {
                    enqwrnsBlock
                };
    }

    /**
     * Cleans up the view first and the criteria component second. If the view cleanup throws, the
     * component cleanup is skipped. Any Throwable is logged and reported as 1; a clean shutdown
     * returns 0.
     */
    public int close(int param) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
        return 0;
    }

    /**
     * Uses the fully qualified class name as the context name.
     */
    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Both tests compare against the same literal, so only the id "mandatoryCriteriaItems" gives a
     * value. Every other id gives null, and a null id also gives null because equals is called on
     * the literal.
     */
    public Object getContextValue(String id) {
        if ("mandatoryCriteriaItems".equals(id) ||
                "mandatoryCriteriaItems".equals(id)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * Only goto requests are handled and anything else yields null. gotoEnquiry also returns null,
     * so every caller gets null back.
     */
    public ValueContext action(ValueContext input) {
        if (input instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) input);
        } else {
            return null;
        }
    }

    /**
     * Builds the filters that are always applied, as SQL fragments whose ? placeholders are filled
     * in the order of the addValue calls. Example: a non-admin user, DOCORGCONT unset and
     * DOCLOCCONT "Y" gives the org item and the location item, plus the access clause when it is
     * non-empty.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> result = new ArrayList<CriteriaItem>();
        // Both settings are read again on every call, so a changed setting affects the next query.
        final String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        final String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");

        String orgId = applicationHome.getOrgId();
        // Any value other than "Y", including null, limits rows to the home organisation.
        if (!"Y".equals(docorgcont)) {
            CriteriaItem ci = new CriteriaItem("ORG_ID = ?");
            ci.addValue(orgId);
            result.add(ci);
        }

        String userId = applicationHome.getUserId();
        // Admin users skip the location and organisation restriction altogether.
        if (!BusinessUtility.isAdmin(userId)) {
            if ("Y".equals(docloccont)) {
                // Limits rows to the locations where the user holds a role granted app code
                // "WRNS"; the user id must be added before the app code to match the placeholder
                // order.
                CriteriaItem ci = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID "
                        + "and G.APP_CODE = ?)");
                ci.addValue(userId);
                ci.addValue("WRNS");
                result.add(ci);
            } else {
                // Without location control, rows are limited to the organisations of the locations
                // assigned to the user.
                CriteriaItem ci = new CriteriaItem("ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)");
                ci.addValue(userId);
                result.add(ci);
            }
        }

        // The access clause is built for home app code "WRNSN", which differs from the "WRNS" code
        // used in the location filter above. A null or empty clause adds no item.
        ApplicationHomeVariable ahv = new ApplicationHomeVariable(applicationHome);
        ahv.setHomeAppCode("WRNSN");
        String af = EpbCommonQueryUtility.getUserAccessControlClause(ahv);
        if (af != null && af.length() != 0) {
            result.add(new CriteriaItem(af));
        }

        return result;
    }

    /**
     * Runs from a field initialiser, so it runs before the constructor body and before enquiry
     * exists. The block pairs the Enqwrns bean class with EnqwrnsDBT.
     */
    private Block createEnqwrnsBlock() {
        Block b = new Block(Enqwrns.class, EnqwrnsDBT.class);

        b.addTransformSupport(PQMarks.Storemas_Name());
        b.addTransformSupport(PQMarks.EpUser_Name());
        b.addTransformSupport(PQMarks.EpEmp_Name());
        b.addTransformSupport(PQMarks.EpDept_Name());
        b.addTransformSupport(PQMarks.Projmas_Name());
        b.addTransformSupport(PQMarks.EpTerm_Name());
        b.addTransformSupport(PQMarks.Trade_Name());
        b.addTransformSupport(PQMarks.Transport_Name());
        b.addTransformSupport(PQMarks.Purtype_Name());
        b.addTransformSupport(PQMarks.Purcat1_Name());
        b.addTransformSupport(PQMarks.Purcat2_Name());
        b.addTransformSupport(PQMarks.Purcat3_Name());
        b.addTransformSupport(PQMarks.Dlytype_Name());
        b.addTransformSupport(PQMarks.Dlycode_Name());
        b.addTransformSupport(PQMarks.EpZone_DlyzoneName());
        b.addTransformSupport(PQMarks.Stkuom_UomIdName());
        b.addTransformSupport(PQMarks.Stkuom_UomName());
        b.addTransformSupport(PQMarks.EpLoc_Name());
        b.addTransformSupport(PQMarks.EpOrg_Name());
        b.addTransformSupport(PQMarks.Suppliercat_Name());
        b.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        b.addTransformSupport(SystemConstantMarks.Wrnsline_UnitWeightUom());
        b.addTransformSupport(SystemConstantMarks._TaxFlg());

        // The setting is read here as well as in getMandatoryCriteriaItems and the constructor.
        // When it is "Y", most lookups switch to their CROSSORG variants; userId, optId and orgId
        // use the same bean in both branches.
        final String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");

        if (!"Y".equals(docorgcont)) {
            b.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
            b.registerLOVBean("optId", LOVBeanMarks.OPTMAS());
            b.registerLOVBean("refStkId", LOVBeanMarks.ITEMMAS());
            b.registerLOVBean("uom", LOVBeanMarks.STKUOM());
            b.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
            b.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOC());
            b.registerLOVBean("userId", LOVBeanMarks.EPUSER());
            b.registerLOVBean("empId", LOVBeanMarks.EMP());
            b.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
            b.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            b.registerLOVBean("taxId", LOVBeanMarks.INPUTTAX());
            b.registerLOVBean("currId", LOVBeanMarks.CURR());
            b.registerLOVBean("termId", LOVBeanMarks.TERM());
            b.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
            b.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
            b.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPE());
            b.registerLOVBean("purcat1Id", LOVBeanMarks.PURCAT1());
            b.registerLOVBean("purcat2Id", LOVBeanMarks.PURCAT2());
            b.registerLOVBean("purcat3Id", LOVBeanMarks.PURCAT3());
            b.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
            b.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
            b.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());
            b.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            b.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            b.registerLOVBean("suppliercatId", LOVBeanMarks.SUPPLIERCAT());
        } else {
            b.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERCROSSORG());
            b.registerLOVBean("optId", LOVBeanMarks.OPTMAS());
            b.registerLOVBean("refStkId", LOVBeanMarks.ITEMMASCROSSORG());
            b.registerLOVBean("uom", LOVBeanMarks.STKUOMCROSSORG());
            b.registerLOVBean("uomId", LOVBeanMarks.STKUOMCROSSORG());
            b.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOCCROSSORG());
            b.registerLOVBean("userId", LOVBeanMarks.EPUSER());
            b.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            b.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORGALL());
            b.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            b.registerLOVBean("taxId", LOVBeanMarks.INPUTTAXCROSSORG());
            b.registerLOVBean("currId", LOVBeanMarks.CURRCROSSORG());
            b.registerLOVBean("termId", LOVBeanMarks.TERMCROSSORG());
            b.registerLOVBean("tradeId", LOVBeanMarks.TRADECROSSORG());
            b.registerLOVBean("transportId", LOVBeanMarks.TRANSPORTCROSSORG());
            b.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPECROSSORG());
            b.registerLOVBean("purcat1Id", LOVBeanMarks.PURCAT1CROSSORG());
            b.registerLOVBean("purcat2Id", LOVBeanMarks.PURCAT2CROSSORG());
            b.registerLOVBean("purcat3Id", LOVBeanMarks.PURCAT3CROSSORG());
            b.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPECROSSORG());
            b.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODECROSSORG());
            b.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONECROSSORG());
            b.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            b.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            b.registerLOVBean("suppliercatId", LOVBeanMarks.SUPPLIERCATCROSSORG());
        }

        // Registers field calculators for the stkQty and sinvQty fields.
        b.addCalculator(CalculatorMarks.FieldCalculator("stkQty"));
        b.addCalculator(CalculatorMarks.FieldCalculator("sinvQty"));
        return b;
    }

    /**
     * Jumps to one source document by querying on its location and document id. The same criteria
     * are then set as preloaded, after the query has run. The set is cleared only after both
     * builder calls.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext tran) {
        final String srcLocId = tran.getSrcLocId();
        final String srcDocId = tran.getSrcDocId();

        Set<CriteriaItem> ciSet = new HashSet<CriteriaItem>();

        // These criteria name bean properties with an operator, unlike the raw SQL fragments in
        // getMandatoryCriteriaItems.
        CriteriaItem ci = new CriteriaItem("locId", String.class);
        ci.setKeyWord("=");
        ci.setValue(srcLocId);
        ciSet.add(ci);

        ci = new CriteriaItem("docId", String.class);
        ci.setKeyWord("=");
        ci.setValue(srcDocId);
        ciSet.add(ci);

        EnquiryViewBuilder.queryWithPreloaded(enquiryView, ciSet);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, ciSet);
        ciSet.clear();

        return null;
    }
    private static final Log LOG = LogFactory.getLog(ENQWRNS.class);
    /**
     * Built once per instance from the shared session objects, using the simple class name as the
     * application name.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ENQWRNS.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Must be declared before enquiry, because initialisers run in the order written and the
     * Enquiry constructor needs the block.
     */
    private final Block enqwrnsBlock = createEnqwrnsBlock();
    private final Enquiry enquiry = new Enquiry(enqwrnsBlock);
    /**
     * Both final fields are assigned in the constructor; close relies on them being set.
     */
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /**
     * Create a new application.
     */
    public ENQWRNS() {
        // The home and this object are added as value contexts before the view is built.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);

        // The six price and total fields are tied to the privilege PURPRICE.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("listPrice", "PURPRICE");
        securityControl.registerPrivilege("netPrice", "PURPRICE");
        securityControl.registerPrivilege("lineTotal", "PURPRICE");
        securityControl.registerPrivilege("lineTotalAftdisc", "PURPRICE");
        securityControl.registerPrivilege("lineTotalNet", "PURPRICE");
        securityControl.registerPrivilege("lineTotalTax", "PURPRICE");
        enquiry.setSecurityControl(securityControl);

        // The view is built only after the contexts and security control are in place on the
        // enquiry.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);

        HashSet<CriteriaItem> criteriaSet = new HashSet<CriteriaItem>();

        CriteriaItem cti;

        // The default date range is today to today, and the two values feed the two ends of
        // BETWEEN.
        cti = new CriteriaItem("docDate", Date.class);
        cti.setKeyWord(" BETWEEN ");
        cti.addValue(BusinessUtility.today());
        cti.addValue(BusinessUtility.today());
        criteriaSet.add(cti);

        // The status criterion defaults to 'E'.
        cti = new CriteriaItem("statusFlg", Character.class);
        cti.setKeyWord("=");
        cti.setValue(new Character('E'));
        criteriaSet.add(cti);

        final String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        // The organisation criterion is preloaded only under the same condition that adds the org
        // filter in getMandatoryCriteriaItems.
        if (!"Y".equals(docorgcont)) {
            cti = new CriteriaItem("orgId", String.class);
            cti.setKeyWord("=");
            cti.setValue(applicationHome.getOrgId());
            criteriaSet.add(cti);
        }

        // The name and model criteria get LIKE with no value, so they are offered as empty fields.
        cti = new CriteriaItem("name", String.class);
        cti.setKeyWord(" LIKE ");
        criteriaSet.add(cti);

        cti = new CriteriaItem("model", String.class);
        cti.setKeyWord(" LIKE ");
        criteriaSet.add(cti);

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaSet);
        criteriaSet.clear();
        // The switching control is hidden, so the search style set above stays fixed.
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        // The assignment inside the call keeps the component so that close can clean it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        EnquiryViewBuilder.installComponent(enquiryView, enqwrnsBlock, new BIShortCutPanel(enquiryView, this));
        EnquiryViewBuilder.installComponent(enquiryView, enqwrnsBlock, new PrintDynamicReportAction(enquiryView, this, enqwrnsBlock), false);

        // The source action uses app code "WRNSN", the same code the access clause is built with.
        Action viewSourceActionForWrns = new ViewSourceAction(enquiryView, enqwrnsBlock, 0, "WRNSN");
        Action stockQuantityAction = new StockQuantityAction(enquiryView, enqwrnsBlock);
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, enqwrnsBlock);

        // Each action is installed both as a component and as its own menu item, in the same
        // order: attachment, source, stock quantity.
        EnquiryViewBuilder.installComponent(enquiryView, enqwrnsBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqwrnsBlock, viewSourceActionForWrns);
        EnquiryViewBuilder.installComponent(enquiryView, enqwrnsBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, enqwrnsBlock, new Action[] { showAttachmentAction });
        EnquiryViewBuilder.installMenuItem(enquiryView, enqwrnsBlock, new Action[] { viewSourceActionForWrns });
        EnquiryViewBuilder.installMenuItem(enquiryView, enqwrnsBlock, new Action[] { stockQuantityAction });
    }
}
