/*
 * Builds an enquiry screen over a single block of Arledger records, loaded through a
 * ReportBufferingThread, with pagination turned off. The screen opens with a document-date range
 * that covers the current month. Users may edit only the customer and date criteria, and the date
 * must use BETWEEN. The search button is replaced by a PullReportAction on the same enquiry, and a
 * view-source action is added as a component and a menu item. close releases the view and then the
 * criteria component.
 */
package com.solrolin.app.arledger;

import com.bririren.beans.Arledger;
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
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.ReportBufferingThread;
import com.solrolin.epbtls.framework.action.PullReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ARLEDGER extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(ARLEDGER.class);
    private final ApplicationHome applicationHome = new ApplicationHome(ARLEDGER.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Fields start in declaration order, so the block exists before the Enquiry on the next line
     * wraps it.
     */
    private final Block arledgerBlock = createArledgerBlock();
    private final Enquiry enquiry = new Enquiry(arledgerBlock);
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public ARLEDGER() {
        this.enquiry.setPaginationAllowed(false);
        this.enquiry.addValueContext(applicationHome);
        // The view is built only after the enquiry's pagination setting and value context are
        // applied, so it sees both.
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));

        // add preloadedCriteriaItems: document date within the current month
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(BusinessUtility.today());
        // The month range is worked out on the calendar. For a day in a 30-day month, going to the
        // 1st, adding one month and then subtracting one day gives the 30th. Calendar rolls over
        // month and year ends.
        calendar.set(Calendar.DATE, 1);
        final Date firstDayOfCurrMonth = calendar.getTime();
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.DATE, -1);
        final Date lastDayOfCurrMonth = calendar.getTime();
        final CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        // Values are added in order, lower bound first, which is the order a BETWEEN criterion
        // needs.
        docDateCriteriaItem.addValue(firstDayOfCurrMonth);
        docDateCriteriaItem.addValue(lastDayOfCurrMonth);
        preloadedCriteriaItems.add(docDateCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // ajust search-criteria setting
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "docDate", new String[]{" BETWEEN "});
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[]{"custId", "docDate"});
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The component is kept in a field so that close can clean it up.
        this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);
        // ajust search button action
        EnquiryViewBuilder.customizeSearchAction(enquiryView, new PullReportAction(enquiry));

        // view source
        final Action viewSourceAction = new ViewSourceAction(enquiryView, arledgerBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        // The same Action instance goes on the block's component and its menu, so both trigger one
        // shared action.
        EnquiryViewBuilder.installComponent(enquiryView, arledgerBlock, viewSourceAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, arledgerBlock, new Action[]{viewSourceAction});

    }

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
        // A new one-element array is returned on each call.
        return new Block[]{arledgerBlock};
    }

    @Override
    public int close(int closeCondition) {
        try {
            // If the view cleanup throws, the component cleanup is skipped and the error path
            // runs.
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            // Any Throwable is logged and reported as 1; a normal close returns 0.
            return 1;
        }
    }

    private Block createArledgerBlock() {
        final Block block = new Block(Arledger.class, ReportBufferingThread.class);
        // Each transform support added here comes from PQMarks and is attached to this one block.
        block.addTransformSupport(PQMarks.Customer_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        // Each LOV bean is bound to one bean property by name: currency, user and customer.
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        return block;
    }
}
