/*
 * Builds a cash forecast enquiry screen over Cashforecast records. Field initializers create the
 * session home, the data block with its name transforms and lookups, and an enquiry on that block.
 * The constructor then builds the view from the app config and fixes currency as an equality-only
 * criterion. It also installs a compound criteria panel, swaps the search for a report pull, and
 * adds a view-source action. close tears down the view and the criteria panel.
 */
package com.solrolin.app.cashforecast;

import com.bririren.beans.Cashforecast;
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
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.ReportBufferingThread;
import com.solrolin.epbtls.framework.action.PullReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.HashSet;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CASHFORECAST extends AbstractApplication {
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    
    public View getApplicationView() {
        return enquiryView;
    }
    
    public Block[] getBlocks() {
        return new Block[]{cashforecastBlock};
    }
    
    /**
     * Returns 0 once both cleanups finish and 1 after logging any throwable; if the view cleanup
     * throws, the criteria component is not cleaned up.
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
     * Runs from the cashforecastBlock field initializer, so the block is fully set up before the
     * enquiry field wraps it; the lookups are keyed by the record's id field names.
     */
    private Block createCashforecastBlock() {
        Block block = new Block(Cashforecast.class, ReportBufferingThread.class);
        block.addTransformSupport(PQMarks.EpCurr_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        block.registerLOVBean("taxId", LOVBeanMarks.TAX());
        block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        return block;
    }
    
    /**
     * Instance field initializers have already run here, so applicationHome, cashforecastBlock and
     * enquiry exist; the two remaining final fields must be assigned in this body.
     */
    public CASHFORECAST() {
        {
            this.enquiry.setPaginationAllowed(false);
            this.enquiry.addValueContext(applicationHome);
        }
        // The view must exist before the criteria, search and menu calls below, which all take it.
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(this.enquiry, ConfigUtility.loadAppConfig(this, true));
        {
            // currId is preloaded as an equality criterion, and the next calls allow only "=" for
            // it.
            final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
            final CriteriaItem currIdCriteriaItem = new CriteriaItem("currId", String.class);
            currIdCriteriaItem.setKeyWord("=");
            preloadedCriteriaItems.add(currIdCriteriaItem);
            EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, preloadedCriteriaItems);
            preloadedCriteriaItems.clear();
            
            EnquiryViewBuilder.addKeyWordLimit(this.enquiryView, "currId", new String[]{
                "="
            });
            EnquiryViewBuilder.setCriteriaItemsAccessibility(this.enquiryView, true, new String[]{"currId"});
            // Search style is pinned and the style switch hidden, so users stay in this one style.
            EnquiryViewBuilder.setSearchStyle(this.enquiryView, 1);
            EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);
        }
        {
            // The component wraps the view and is then installed into it; it is kept in a field so
            // close can clean it up.
            searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(this.enquiryView);
            EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, searchCriteriaCompoundComponent);
        }
        // Searching runs a report pull on the enquiry instead of the default search.
        EnquiryViewBuilder.customizeSearchAction(this.enquiryView, new PullReportAction(this.enquiry));
        {
            // Rows are traced to their source through their srcCode, srcRecKey and srcLocId
            // values; the same action backs both a component and a menu item.
            Action viewSourceAction = new ViewSourceAction(this.enquiryView, this.cashforecastBlock, 3, "srcCode", "srcRecKey", "srcLocId");
            EnquiryViewBuilder.installComponent(this.enquiryView, this.cashforecastBlock, viewSourceAction, false);
            EnquiryViewBuilder.installMenuItem(this.enquiryView, this.cashforecastBlock, new Action[]{viewSourceAction});
        }
    }
    
    private static final Log LOG = LogFactory.getLog(CASHFORECAST.class);
    /**
     * Session values come from the shared objects; the constructor adds this home to the enquiry
     * as a value context.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            CASHFORECAST.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    private final Block cashforecastBlock = createCashforecastBlock();
    
    /**
     * Must stay declared after cashforecastBlock, since initializers run in order and the enquiry
     * is built on that block.
     */
    private final Enquiry enquiry = new Enquiry(cashforecastBlock);
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
}
