/*
 * Sets up a sales-report enquiry screen. One Block binds the SalesReport bean to SalesReportDBT.
 * The constructor builds a View around an Enquiry on that block, preloads a docDate range of
 * today, and installs criteria, report, shortcut and stock-quantity components. Two application
 * settings change the wiring: CROSSORG picks the lookup lists for the block's id fields, and
 * AUTO_PREPARE_REPORT decides whether a report-preparation component is installed. The instance
 * also serves as a ValueContext, so SalesReportDBT can find it and ask for the siteNum criterion
 * that scopes each query to the current site.
 */
package com.solrolin.app.salesrpt;

import com.bririren.beans.SalesReport;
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
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.PrepareReportCompoundComponent;
import com.solrolin.epbtls.framework.action.QueryReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SALESRPT extends AbstractApplication implements ValueContext {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        return new Block[]{salesrptBlock};
    }

    /**
     * Cleans up the view, the optional report-preparation component and the search-criteria
     * component, in that order. Returns 0 when all succeed and 1 if any step throws; in that case
     * the error is logged and the later cleanups are skipped.
     */
    public int close(int closeCondition) {
        try {
            this.enquiryView.cleanup();
            // This component is null when AUTO_PREPARE_REPORT is "Y", so it is only cleaned up
            // when the constructor created it.
            if (this.prepareReportCompoundComponent != null) {
                this.prepareReportCompoundComponent.cleanup();
            }
            this.searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }

    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Only the id "mandatoryCriteriaItems" is answered, with a freshly built list; any other id,
     * including null, yields null.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) { //NOI18N
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * Only GotoEnquiryActionValueContext requests are dispatched; any other parameter type, or
     * null, gets null back.
     */
    public ValueContext action(ValueContext param) {
        if (param instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) param);
        } else {
            return null;
        }
    }

    /**
     * Builds a new list on every call, so a caller that clears it, as SalesReportDBT does, never
     * affects later calls.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList();
        CriteriaItem siteNumCriteriaItem = new CriteriaItem("siteNum", Integer.class);
        siteNumCriteriaItem.setKeyWord("=");
        // The site number is read from the shared session objects at call time, so each query uses
        // the site current when it is set up; with site 5 the item is siteNum = 5.
        siteNumCriteriaItem.setValue(new Integer(EpbSharedObjects.getSiteNum()));
        mandatoryCriteriaItems.add(siteNumCriteriaItem);
        return mandatoryCriteriaItems;
    }

    /**
     * Pairs the SalesReport bean with SalesReportDBT as its data source. Adds name transforms for
     * the organisation, location, user, employee, unit, brand, eight category and project codes,
     * and attaches lookup lists to the id fields.
     */
    private Block createSalesReportBlock() {
        Block block = new Block(SalesReport.class, SalesReportDBT.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        // Any value other than "Y", including an absent setting, selects the single-organisation
        // lookup lists; "Y" selects the cross-organisation variants. userId uses USER in both
        // branches.
        String crossorgSetting = BusinessUtility.getAppSetting(this.applicationHome, "CROSSORG");
        if (!"Y".equals(crossorgSetting)) {
            block.registerLOVBean("orgId", LOVBeanMarks.ORG());
            block.registerLOVBean("locId", LOVBeanMarks.LOC());
            block.registerLOVBean("userId", LOVBeanMarks.USER());
            block.registerLOVBean("empId", LOVBeanMarks.EPEMPALL());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
            block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
            block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
            block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
            block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
            block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
            block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
            block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
            block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
            block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        } else {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCFORORG());
            block.registerLOVBean("userId", LOVBeanMarks.USER());
            block.registerLOVBean("empId", LOVBeanMarks.EPEMPALLCROSSORG());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMASCROSSORG());
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMERORG());
            block.registerLOVBean("brandId", LOVBeanMarks.STKBRANDCROSSORG());
            block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1CROSSORG());
            block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2CROSSORG());
            block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3CROSSORG());
            block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4CROSSORG());
            block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5CROSSORG());
            block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6CROSSORG());
            block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7CROSSORG());
            block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8CROSSORG());
        }
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }

    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext param) {
        return null;
    }

    private static final Log LOG = LogFactory.getLog(SALESRPT.class);
    /**
     * Declared before salesrptBlock because field initialisers run in declaration order, and
     * createSalesReportBlock reads applicationHome for the CROSSORG setting.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(SALESRPT.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    /**
     * Built during field initialisation, before the constructor body runs, so the Enquiry on the
     * next line already has its block.
     */
    private final Block salesrptBlock = createSalesReportBlock();
    private final Enquiry enquiry = new Enquiry(salesrptBlock);
    private final View enquiryView;
    /**
     * Stays null when AUTO_PREPARE_REPORT is "Y", which is why close checks it before cleanup.
     */
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public SALESRPT() {
        // Registers the application home and this instance as value contexts of the enquiry;
        // SalesReportDBT looks for a SALESRPT among its value contexts to obtain the siteNum
        // criterion.
        this.enquiry.addValueContext(applicationHome);
        this.enquiry.addValueContext(this);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        this.enquiry.setSecurityControl(securityControl);
        // The view must exist before the EnquiryViewBuilder calls below, since every one of them
        // configures it.
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(this.enquiry, ConfigUtility.loadAppConfig(this, true));
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Default date filter: docDate BETWEEN today and today, so the screen opens limited to the
        // current day's documents.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Limits docDate to the BETWEEN keyword, matching the preloaded two-value range.
        EnquiryViewBuilder.addKeyWordLimit(this.enquiryView, "docDate", new String[]{" BETWEEN "});
        EnquiryViewBuilder.setCriteriaItemsAccessibility(this.enquiryView, true, new String[]{"docDate", "empId"});
        // The search style is fixed at 1, and the next call hides the control for switching it.
        EnquiryViewBuilder.setSearchStyle(this.enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);
        // The assignment inside the call stores the component in the final field so close can
        // clean it up.
        EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(this.enquiryView));
        String autoPrepareReport = EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(this.applicationHome), "AUTO_PREPARE_REPORT");
        // "Y" installs no preparation component and passes true to QueryReportAction. Any other
        // value, including an absent setting, installs a PrepareReportCompoundComponent for
        // SalesReport and passes false.
        if ("Y".equals(autoPrepareReport)) {
            this.prepareReportCompoundComponent = null;
            EnquiryViewBuilder.customizeSearchAction(this.enquiryView, new QueryReportAction(this.enquiry, true));
        } else {
            this.prepareReportCompoundComponent = new PrepareReportCompoundComponent(this.enquiryView, SalesReport.class);
            EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, this.prepareReportCompoundComponent);
            EnquiryViewBuilder.customizeSearchAction(this.enquiryView, new QueryReportAction(this.enquiry, false));
        }

        EnquiryViewBuilder.installComponent(this.enquiryView, this.salesrptBlock, new BIShortCutPanel(this.enquiryView, this));

        // One StockQuantityAction instance is installed both as a component of the block and as
        // its menu item, so both share the same action.
        Action stockQuantityAction = new StockQuantityAction(this.enquiryView, this.salesrptBlock);
        EnquiryViewBuilder.installComponent(this.enquiryView, this.salesrptBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.salesrptBlock, new Action[]{
                    stockQuantityAction
                });

    }
}
