/*
 * Sets up a read-only enquiry screen over Aremp rows. The constructor builds a view around a
 * single block, preloads four search criteria and pins each to one operator. It also sends the
 * search button through a report-pulling action. The home, block and enquiry are created by field
 * initializers before the constructor body runs, and close releases the view and criteria
 * component that the constructor creates.
 */
package com.solrolin.app.aremp;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.app.aremp.bean.Aremp;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.ReportBufferingThread;
import com.solrolin.epbtls.framework.action.PullReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AREMP extends AbstractApplication {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        return new Block[]{arempBlock};
    }

    /**
     * Returns 0 when both cleanups finish and 1 if either throws. The error is logged rather than
     * rethrown, and a failure in the view cleanup skips the criteria component cleanup.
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
     * Called from the arempBlock field initializer, so it runs before the constructor body and
     * must not touch enquiry or enquiryView, which are still null at that point.
     */
    private Block createArempBlock() {
        Block block = new Block(Aremp.class, ReportBufferingThread.class);
        block.addTransformSupport(PQMarks.Customer_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpCurr_Name());
        // Lookups are keyed by the Aremp property names, the same three names the constructor uses
        // as criteria.
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        return block;
    }

    /**
     * Field initializers have already created applicationHome, arempBlock and enquiry when this
     * body starts. enquiryView must be built first because every EnquiryViewBuilder call below
     * takes it.
     */
    public AREMP() {
        enquiry.setPaginationAllowed(false);
        enquiry.addValueContext(applicationHome);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));

        // Preload Criteria Items
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem asatDateCriteriaItem;
        CriteriaItem custIdCriteriaItem;
        CriteriaItem empIdCriteriaItem;
        CriteriaItem currIdCriteriaItem;
        // The as-at date is the only criterion given a value, today's date, so the first search
        // already has a date while the three ID criteria have no value set.
        asatDateCriteriaItem = new CriteriaItem("asatDate", Date.class);
        asatDateCriteriaItem.setKeyWord("=");
        asatDateCriteriaItem.setValue(BusinessUtility.today());
        preloadedCriteriaItems.add(asatDateCriteriaItem);
        custIdCriteriaItem = new CriteriaItem("custId", String.class);
        custIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(custIdCriteriaItem);
        empIdCriteriaItem = new CriteriaItem("empId", String.class);
        empIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(empIdCriteriaItem);
        currIdCriteriaItem = new CriteriaItem("currId", String.class);
        currIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(currIdCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Each criterion is limited to the same keyword it was preloaded with, and the strings
        // match exactly, including the spaces around LIKE.
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "asatDate", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "custId", new String[]{" LIKE "});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "empId", new String[]{" LIKE "});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "currId", new String[]{" LIKE "});
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[]{"asatDate", "custId", "empId", "currId"});

        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);


        // The component is assigned inside the call, so the final field gets its only value here;
        // close depends on it being set.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        EnquiryViewBuilder.customizeSearchAction(enquiryView, new PullReportAction(enquiry));
    }

    private static final Log LOG = LogFactory.getLog(AREMP.class);
    private final ApplicationHome applicationHome = new ApplicationHome(AREMP.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Must stay declared before enquiry, because Java runs field initializers in textual order and
     * enquiry's initializer reads this field.
     */
    private final Block arempBlock = createArempBlock();
    private final Enquiry enquiry = new Enquiry(arempBlock);
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
}
