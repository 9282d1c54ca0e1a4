/*
 * Sets up a report enquiry screen over Dirtmatcost records. Field initializers build the
 * application home, then a block with two display transforms and a lookup for fgStkId, then an
 * unpaginated enquiry over that block. The constructor builds the view from the loaded app config,
 * preloads and limits the search criteria, installs a criteria component and replaces the search
 * action with a report pull. close() releases the view and the criteria component.
 */
package com.solrolin.app.dirtmatcost;

import com.bririren.beans.Dirtmatcost;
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

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DIRTMATCOST extends AbstractApplication {
    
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
        return new Block[] {
            dirtmatcostBlock
        };
    }

    /**
     * Returns 0 when both cleanups finish and 1 after logging any throwable; if the view cleanup
     * throws, the criteria component is not cleaned up.
     */
    @Override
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
     * Rows are Dirtmatcost beans handled through ReportBufferingThread; fgStkId gets the ITEMMAS
     * lookup list.
     */
    private Block createDirtmatcostBlock() {
        Block block = new Block(Dirtmatcost.class, ReportBufferingThread.class);
        block.addTransformSupport(PQMarks.Stkmas_FgStkName());
        block.addTransformSupport(SystemConstantMarks.Wipcost_StkType());
        block.registerLOVBean("fgStkId", LOVBeanMarks.ITEMMAS());
        
        return block;
    }
    

    
    
    
    private static final Log LOG = LogFactory.getLog(DIRTMATCOST.class);
    
    
    /**
     * Filled from the shared session charset, location, organisation and user, and later added to
     * the enquiry as a value context.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(DIRTMATCOST.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());

    
    /**
     * Must stay declared above the enquiry field, whose initializer passes this block in.
     */
    private final Block dirtmatcostBlock = createDirtmatcostBlock();
    private final Enquiry enquiry = new Enquiry(dirtmatcostBlock);    

    
    
    /**
     * Assigned once in the constructor, once the enquiry is fully configured.
     */
    private final View enquiryView;
    
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    
    public DIRTMATCOST() {
        
        
        // Paging is turned off and the value context is added before the view is built from this
        // enquiry.
        enquiry.setPaginationAllowed(false);
        enquiry.addValueContext(applicationHome);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        
        
        // The two values give a one-day default range: today BETWEEN today.
        CriteriaItem criteriaItem = new CriteriaItem("docDate", Date.class);
        criteriaItem.setKeyWord(" BETWEEN ");
        criteriaItem.addValue(BusinessUtility.today());
        criteriaItem.addValue(BusinessUtility.today());        
        preloadedCriteriaItems.add(criteriaItem);
        
        criteriaItem = new CriteriaItem("woDocId", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        criteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(criteriaItem);
        
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear(); //remove above preloaded criteria items
        
        
        // Only BETWEEN may be chosen for docDate.
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "docDate", new String[] {
            " BETWEEN "
        });
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[] {"docDate", "stkType", "woDocId", "fgStkId"});
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // Kept in a field so close() can clean it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        
        
        // Searching runs a PullReportAction over the same enquiry the view was built from.
        EnquiryViewBuilder.customizeSearchAction(enquiryView, new PullReportAction(enquiry));
        
    }
    
    
}
