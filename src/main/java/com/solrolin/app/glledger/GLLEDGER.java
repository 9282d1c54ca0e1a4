/*
 * Builds a general-ledger enquiry screen over Glledger records. The block is wrapped in an
 * Enquiry, and its view is built from the app config with a docDate criterion preset to the
 * current month. The constructor then attaches the search style, the criteria component, a
 * report-pulling search action and a view-source action to that view. Field initializers run
 * before the constructor body, so the block and enquiry already exist when it starts. close
 * releases the view and criteria component and returns 1 if either throws, otherwise 0.
 */
package com.solrolin.app.glledger;

import com.bririren.beans.Glledger;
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
import com.bririren.persistence.sc.SystemConstantMarks;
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

public class GLLEDGER extends AbstractApplication {
    
    private static final Log LOG = LogFactory.getLog(GLLEDGER.class);
    
    /**
     * Built from the shared session values and later added to the enquiry as a value context.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(GLLEDGER.class.getSimpleName(),EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Must stay above the enquiry field, whose initializer uses this block; swapping them would
     * hand the Enquiry a null block.
     */
    private final Block glledgerBlock = createGlledgerBlock();
    private final Enquiry enquiry = new Enquiry(glledgerBlock);
    private final View enquiryView; 
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    public GLLEDGER() {
        enquiry.setPaginationAllowed(false);
        enquiry.addValueContext(applicationHome);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Derives the current month's bounds: for a today of 15 March, setting day 1 gives 1
        // March, adding a month gives 1 April, and subtracting a day gives 31 March; in February
        // the same steps end on the 28th or 29th.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(BusinessUtility.today());
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        final Date firstDayOfCurrMonth = calendar.getTime();
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        final Date lastDayOfCurrMonth = calendar.getTime();  
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        // With BETWEEN, the two values added next act as the lower and upper bounds, in that
        // order.
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
       docDateCriteriaItem.addValue(firstDayOfCurrMonth);
        docDateCriteriaItem.addValue(lastDayOfCurrMonth);
        preloadedCriteriaItems.add(docDateCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Restricts docDate to the BETWEEN keyword, matching the two-value preset above.
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "docDate", new String[]{" BETWEEN "});   
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[]{"docDate", "accId", "accType"});
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The final criteria field is assigned inside this call, so it is set only once the view
        // is fully configured.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        // Replaces the default search with one that pulls a report for the enquiry.
        EnquiryViewBuilder.customizeSearchAction(enquiryView, new PullReportAction(enquiry));
        // The same action instance is installed both as a component and as a menu item below.
        final Action viewSourceAction = new ViewSourceAction(enquiryView, glledgerBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, glledgerBlock, viewSourceAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, glledgerBlock, new Action[]{viewSourceAction});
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
        // Returns a fresh one-element array on each call.
        return new Block[]{glledgerBlock};
    }
    
    @Override
    public int close(int closeCondition) {
        // If the view cleanup throws, the criteria component cleanup is skipped.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
        } catch (final Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
        return 0;
    }
    
    
    
    /**
     * Rows are fetched through ReportBufferingThread; the transforms add name and type lookups,
     * and the LOV beans give pick lists for currId, userId and accId.
     */
    private Block createGlledgerBlock() {
        final Block block = new Block(Glledger.class, ReportBufferingThread.class);
        block.addTransformSupport(PQMarks.Accmas_AccName());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        block.addTransformSupport(SystemConstantMarks.Accmas_AccType());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        return block;    
    }

}
