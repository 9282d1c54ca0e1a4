/*
 * Builds an enquiry screen over one block of Optcost rows, loaded through ReportBufferingThread,
 * and uses that screen to pull a report. Field initialisers create the application home, then the
 * block, then an Enquiry wrapping the block. The constructor then turns pagination off, builds the
 * view from the loaded app config, and preloads the search criteria to the current fiscal period
 * and a valuation-area LIKE filter. It locks those criteria to fixed operators and routes the
 * search button to a PullReportAction on the same enquiry. close releases the view and the
 * criteria component that the constructor created.
 */
package com.solrolin.app.optcost;

import com.bririren.beans.Optcost;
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
import com.bririren.pst.entity.Fperiod;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.ReportBufferingThread;
import com.solrolin.epbtls.framework.action.PullReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import java.util.HashSet;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class OPTCOST extends AbstractApplication {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
       
    public View getApplicationView() {
        return enquiryView;
    }
    
    @Override
    public Block[] getBlocks() {
        return new Block[] {optcostBlock};
    }
    
    /**
     * Returns 0 when both cleanups finish and 1 after logging any Throwable. If the view cleanup
     * throws, the criteria component is not cleaned up.
     */
    @Override
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }

    /**
     * The transform supports resolve display names for the org, user and valuation-area ids and
     * the stock-type constant. The registered LOV beans attach pick lists to the three id fields.
     */
    private Block createOptcostBlock() {
        Block block = new Block(Optcost.class, ReportBufferingThread.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Valarea_Name());
        block.addTransformSupport(SystemConstantMarks.Mrpmas_StkType());        
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("valareaId", LOVBeanMarks.VALAREA());
        return block;
    }
        
    private static final Log LOG = LogFactory.getLog(OPTCOST.class);
    /**
     * Field initialisers run in declaration order before the constructor body. This means
     * applicationHome exists before the block and the enquiry are built, and all three exist when
     * the constructor adds the home as a value context.
     */
    private final ApplicationHome applicationHome
            = new ApplicationHome(OPTCOST.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block optcostBlock = createOptcostBlock();
    private final Enquiry enquiry = new Enquiry(optcostBlock);
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
       
    public OPTCOST() {
        enquiry.setPaginationAllowed(false);
        enquiry.addValueContext(applicationHome);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();             
                
        // When no current period is found, none of the four year and period items are preloaded,
        // and only the valuation-area item is.
        Fperiod fperiod = BusinessUtility.getCurrFperiod(applicationHome.getOrgId());
        CriteriaItem fromYearCriteriaItem = new CriteriaItem("fromYear", String.class);
        fromYearCriteriaItem.setKeyWord("=");
        CriteriaItem toYearCriteriaItem = new CriteriaItem("toYear", String.class);
        toYearCriteriaItem.setKeyWord("=");
        CriteriaItem fromPeriodCriteriaItem = new CriteriaItem("fromPeriod", String.class);
        fromPeriodCriteriaItem.setKeyWord("=");
        CriteriaItem toPeriodCriteriaItem = new CriteriaItem("toPeriod", String.class);
        toPeriodCriteriaItem.setKeyWord("=");
        // If the period has fyear 5 and fperiod 11, fromYear and toYear both get "5", and
        // fromPeriod and toPeriod both get "11". The default range is therefore a single period.
        if (fperiod != null) {
            fromYearCriteriaItem.setValue(fperiod.getFyear().toString());
            preloadedCriteriaItems.add(fromYearCriteriaItem);
            toYearCriteriaItem.setValue(fperiod.getFyear().toString());
            preloadedCriteriaItems.add(toYearCriteriaItem);
            fromPeriodCriteriaItem.setValue(fperiod.getFperiod().toString());
            preloadedCriteriaItems.add(fromPeriodCriteriaItem);
            toPeriodCriteriaItem.setValue(fperiod.getFperiod().toString());
            preloadedCriteriaItems.add(toPeriodCriteriaItem);
        }
        
        // This item gets no value, only its LIKE keyword, so the field starts empty with that
        // operator chosen.
        CriteriaItem valareaIdCriteriaItem = new CriteriaItem("valareaId", String.class);
        valareaIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(valareaIdCriteriaItem);        
        
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);        
        preloadedCriteriaItems.clear();
            
        // Each field is limited to the same operator its preloaded item uses, so users cannot
        // switch to a range or inequality operator.
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "fromYear", new String[] {"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "fromPeriod", new String[] {"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "toYear", new String[] {"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "toPeriod", new String[] {"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "valareaId", new String[] {" LIKE "});
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[] {
            "fromYear", "fromPeriod", "toYear", "toPeriod", "valareaId"
        });
        // The search style is fixed at 1, and the control to change it is hidden.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The field is assigned inside this call. close relies on this, so it needs a constructor
        // that completed.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        // The default search action is replaced, so searching pulls a report over the same
        // enquiry.
        EnquiryViewBuilder.customizeSearchAction(enquiryView, new PullReportAction(enquiry)); 
    }

}
