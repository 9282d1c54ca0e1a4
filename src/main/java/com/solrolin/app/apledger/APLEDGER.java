/*
 * Builds a read-only enquiry screen over Apledger records and hands it to the framework through
 * the AbstractApplication overrides. The constructor wires everything in a fixed order: it creates
 * the application home from the shared session values, builds the single block, wraps it in an
 * Enquiry, and builds the view from the app config. Only after that does it apply the criteria
 * defaults, limits, search action and view-source action, because each of those calls takes the
 * built view. The default search is replaced by a PullReportAction, and close releases the view
 * and the criteria component.
 */
package com.solrolin.app.apledger;

import com.bririren.beans.Apledger;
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

public class APLEDGER extends AbstractApplication {
    
    private static final Log LOG = LogFactory.getLog(APLEDGER.class);
    
    private final ApplicationHome applicationHome;
    private final Block apledgerBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Assigned inline at the installCriteriaComponent call and kept as a field only so close can
     * clean it up.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    public APLEDGER() {
        this.applicationHome  = new ApplicationHome(APLEDGER.class.getSimpleName(),
                EpbSharedObjects.getCharset(), 
                EpbSharedObjects.getLocId(), 
                EpbSharedObjects.getOrgId(),
                EpbSharedObjects.getUserId());
        this.apledgerBlock    = createApledgerBlock();
        this.enquiry          = new Enquiry(apledgerBlock);
        
        enquiry.setPaginationAllowed(false);
        enquiry.addValueContext(applicationHome);
        this.enquiryView  = EnquiryViewBuilder.buildEnquiryView(enquiry,
                ConfigUtility.loadAppConfig(this, true));
        
        
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet();
        {
            //first day of current month
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(BusinessUtility.today());
            // The time of day from today() is kept and only the day is moved, so the range ends
            // carry the same time.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            Date firstDayOfCurrMonth = calendar.getTime();
            //last day of current month
            calendar.add(Calendar.MONTH, 1);
            // Example: for 15 March, day 1 gives 1 March, adding a month gives 1 April, and
            // stepping back a day gives 31 March. For February the same steps land on the 28th or
            // 29th.
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            Date lastDayOfCurrMonth = calendar.getTime();
            //default docDate
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            docDateCriteriaItem.addValue(firstDayOfCurrMonth);
            docDateCriteriaItem.addValue(lastDayOfCurrMonth);
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        
        
        // Limits docDate to the same BETWEEN keyword that the preloaded default above uses.
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "docDate", new String[] {
            " BETWEEN "
        });
        
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, 
                new String[] {
                    "docDate",
                    "suppId"
                });
        // The style is fixed here, and the next line hides the switch so the user cannot change
        // it.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        
        
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, 
                searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        EnquiryViewBuilder.customizeSearchAction(enquiryView, new PullReportAction(enquiry));
        
        
        Action viewSourceAction = new ViewSourceAction(enquiryView, apledgerBlock, 
                3, "srcCode", "srcRecKey", "srcLocId");
        // One action instance backs both the component and the menu item, so both share the same
        // state.
        EnquiryViewBuilder.installComponent(enquiryView, apledgerBlock, viewSourceAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, apledgerBlock, new Action[] {viewSourceAction});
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
        // A new array is returned on every call, so a caller changing it does not touch the block
        // list.
        return new Block[] {apledgerBlock};
    }
    
    @Override
    public int close(int closeCondition) {
        // The view is cleaned before the criteria component. If the view's cleanup throws, the
        // component is not cleaned, the error is logged and 1 is returned; 0 means both finished.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }
    
    private Block createApledgerBlock() {
        Block result = new Block(Apledger.class, ReportBufferingThread.class);
        result.addTransformSupport(PQMarks.Supplier_Name());
        result.addTransformSupport(PQMarks.EpOrg_Name());
        result.addTransformSupport(PQMarks.EpUser_Name());
        result.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        result.addTransformSupport(PQMarks.EpUser_CreateUserName());
        // suppId is one of the two criteria fields made accessible in the constructor.
        result.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        result.registerLOVBean("userId", LOVBeanMarks.USER());
        return result;
    }
}
