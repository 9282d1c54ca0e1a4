/*
 * Builds a query-and-report screen over TempGlTba rows. Field initializers create the home, then
 * one block with its transforms and lookup beans, then an Enquiry on that block. The constructor
 * then builds the view from the app config, preloads and limits the search criteria, and installs
 * the search, report, print and BI components. The class is also a ValueContext on its own
 * enquiry, which adds a fixed site-number criterion to each search.
 */
package com.solrolin.app.tba;

import com.bririren.beans.TempGlTb;
import com.bririren.beans.TempGlTba;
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
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.action.PrepareReportCompoundComponent;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.action.QueryReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TBA extends AbstractApplication implements ValueContext {

    /**
     * Returns the home built at field initialization; the constructor also registers it as a value
     * context on the enquiry.
     */
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    public View getApplicationView() {
        return this.enquiryView;
    }

    /**
     * Returns a new one-element array on each call, so callers cannot replace the stored block.
     */
    public Block[] getBlocks() {
        return new Block[]{tbaBlock};
    }

    /**
     * Cleans the view first, then the search component, and returns 0. Any Throwable is logged and
     * gives 1; if the view cleanup throws, the search component is not cleaned.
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
     * Gives the fully qualified class name, here com.solrolin.app.tba.TBA.
     */
    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Only the id "mandatoryCriteriaItems" yields a value, a freshly built list. Any other id,
     * including null, returns null, because the literal's equals is false for null.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId) || "mandatoryCriteriaItems".equals(valueId)) {
            return this.getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * Builds a new list on each call, holding one "siteNum = n" item. Here n is the site number
     * read from EpbSharedObjects at that moment, so a later change of site is picked up.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        final List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        CriteriaItem siteNumCriteriaItem = new CriteriaItem("siteNum", Integer.class);
        siteNumCriteriaItem.setKeyWord("=");
        siteNumCriteriaItem.setValue(new Integer(EpbSharedObjects.getSiteNum()));
        mandatoryCriteriaItems.add(siteNumCriteriaItem);
        return mandatoryCriteriaItems;
    }

    /**
     * Runs during field initialization, before the constructor body. It binds the TempGlTba bean
     * to TempGlTbaDBT and registers the transforms and lookup beans on that single block.
     */
    private Block createTbaBlock() {
        Block block = new Block(TempGlTba.class, TempGlTbaDBT.class);
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Glaccgroup_Name());
        block.addTransformSupport(PQMarks.Acccat1_Name());
        block.addTransformSupport(PQMarks.Acccat2_Name());
        block.addTransformSupport(PQMarks.Acccat3_Name());

        block.addTransformSupport(SystemConstantMarks.Accmas_AccType());
        block.addTransformSupport(SystemConstantMarks.Tba_RptType());

        block.addTransformSupport(SystemConstantMarks._InclMthclose());
        block.addTransformSupport(SystemConstantMarks.Accmas_DrcrFlg());
        // Add LOVBeans here
        block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        // Each call maps a bean field name to the lookup bean offered for it.
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("divId", LOVBeanMarks.DIVISION());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("glaccgroupId", LOVBeanMarks.GLACCGROUP());
        block.registerLOVBean("cat1Id", LOVBeanMarks.ACCCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.ACCCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.ACCCAT3());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        return block;
    }
    private static final Log LOG = LogFactory.getLog(TBA.class);
    private final ApplicationHome applicationHome = new ApplicationHome(TBA.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Java runs instance initializers in textual order, so this line must stay above the enquiry
     * field. Moved below it, Enquiry would receive a null block.
     */
    private final Block tbaBlock = createTbaBlock();
    private final Enquiry enquiry = new Enquiry(tbaBlock);
    /**
     * These final fields have no initializer and are assigned only in the constructor.
     */
    private final View enquiryView;
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public TBA() {
        // With pagination off, a query is not split into pages.
        enquiry.setPaginationAllowed(false);
        enquiry.addValueContext(this.getApplicationHome());
        // Adding this object lets the enquiry request "mandatoryCriteriaItems" through
        // getContextValue.
        enquiry.addValueContext(this);
        // Build the application view
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();

        // rptType is the only preloaded item given a value, 'A'. The other five carry only a
        // keyword and are left for the user to fill in.
        CriteriaItem rptTypeCriteriaItem = new CriteriaItem("rptType", Character.class);
        rptTypeCriteriaItem.setKeyWord("=");
        rptTypeCriteriaItem.setValue(new Character('A'));
        preloadedCriteriaItems.add(rptTypeCriteriaItem);

        CriteriaItem fyearCriteriaItem = new CriteriaItem("fyear", String.class);
        fyearCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(fyearCriteriaItem);

        CriteriaItem fperiodCriteriaItem = new CriteriaItem("fperiod", String.class);
        fperiodCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(fperiodCriteriaItem);

        CriteriaItem accIdCriteriaItem = new CriteriaItem("accId", String.class);
        accIdCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(accIdCriteriaItem);

        CriteriaItem deptIdCriteriaItem = new CriteriaItem("deptId", String.class);
        // deptId and divId use " LIKE " with its surrounding spaces, matching the keyword limits
        // set for them below.
        deptIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(deptIdCriteriaItem);

        CriteriaItem divIdCriteriaItem = new CriteriaItem("divId", String.class);
        divIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(divIdCriteriaItem);


        // All six preloaded items are handed to the view before the keyword limits are applied.
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
                preloadedCriteriaItems.clear();



    // Set Criteria Item Limit
    EnquiryViewBuilder.addKeyWordLimit(enquiryView, "fyear", new String[]{"="});
    // fyear, fperiod and rptType are restricted to "=", and deptId and divId to " LIKE ". accId
    // gets no restriction here.
    EnquiryViewBuilder.addKeyWordLimit(enquiryView, "fperiod", new String[]{"="});
    EnquiryViewBuilder.addKeyWordLimit(enquiryView, "rptType", new String[]{"="});

    EnquiryViewBuilder.addKeyWordLimit(enquiryView, "deptId", new String[]{" LIKE "});
    EnquiryViewBuilder.addKeyWordLimit(enquiryView, "divId", new String[]{" LIKE "});

    // Marks the six preloaded items as accessible in the view.
    EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[]{
      "fyear",
      "fperiod",
      "accId",
      "rptType",
      "deptId",
      "divId"});
    // Hides the control for switching search style, so the style set next, 1, stays fixed.
    EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

    EnquiryViewBuilder.setSearchStyle(enquiryView, 1);

    // Add Search Criteria Component
    searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
    // The search component was built from the same view, and close later cleans it up.
    EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);

    // The report component is tied to TempGlTb, not the TempGlTba bean of the block.
    prepareReportCompoundComponent = new PrepareReportCompoundComponent(enquiryView, TempGlTb.class);
    EnquiryViewBuilder.installCriteriaComponent(enquiryView, prepareReportCompoundComponent);

    // Customize action
    EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, false));

    // Print Buttons
    Action printDynamicReportAction = new PrintDynamicReportAction(enquiryView, this, tbaBlock);
    // The same Action instance backs both the component and the menu item, so in Swing they share
    // its enabled state and name.
    EnquiryViewBuilder.installComponent(enquiryView, tbaBlock, printDynamicReportAction);
    EnquiryViewBuilder.installMenuItem(enquiryView, tbaBlock, new Action[]{printDynamicReportAction});

    // Shortcut to BI
    EnquiryViewBuilder.installComponent(enquiryView, tbaBlock, new BIShortCutPanel(enquiryView, this));
  }
}
