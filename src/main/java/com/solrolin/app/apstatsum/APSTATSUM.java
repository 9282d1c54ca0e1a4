/*
 * Sets up a report-style enquiry screen over Apstatsum rows. The constructor pairs the Apstatsum
 * bean with ApstatsumRBT in one Block, wraps it in an Enquiry with pagination off, and builds the
 * view from the app config. It then preloads year and period criteria, sets which criteria the
 * user can reach, and swaps the search for a report pull. close() later releases the view and the
 * criteria component that the constructor installed.
 */
package com.solrolin.app.apstatsum;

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
import com.solrolin.app.apstatsum.bean.Apstatsum;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.action.PullReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class APSTATSUM extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(APSTATSUM.class);
    private final ApplicationHome applicationHome = new ApplicationHome(APSTATSUM.class.getSimpleName(), 
            EpbSharedObjects.getCharset(), 
            EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), 
            EpbSharedObjects.getUserId());
    private final Block apstatsumBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public APSTATSUM() {
        super();
        apstatsumBlock = createApstatsumBlock();
        this.enquiry = new Enquiry(apstatsumBlock);
        enquiry.setPaginationAllowed(false);
        enquiry.addValueContext(applicationHome);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        
        // Both items are typed BigInteger to match the fyear and fperiod fields of Apstatsum, and
        // both use the "=" keyword.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem fyearCriteriaItem= new CriteriaItem("fyear", BigInteger.class);
        fyearCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(fyearCriteriaItem);
        CriteriaItem fperiodCriteriaItem= new CriteriaItem("fperiod", BigInteger.class);
        fperiodCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(fperiodCriteriaItem);

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Limits fyear and fperiod to the "=" keyword, so a search cannot ask for a range of years
        // or periods.
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "fyear", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "fperiod", new String[]{"="});
        // These four names match Apstatsum fields; suppId and contAcc also have LOV beans
        // registered in createApstatsumBlock.
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[]{"fyear", "fperiod", "suppId", "contAcc"});

        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // Search runs PullReportAction on this enquiry instead of the builder's default search.
        EnquiryViewBuilder.customizeSearchAction(enquiryView, new PullReportAction(enquiry));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);

        // The final field is assigned inline here, its only assignment, so that close() can clean
        // it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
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
        return new Block[]{apstatsumBlock};
    }

    /**
     * Returns 0 when both cleanups finish and 1 when either throws; any Throwable is caught and
     * logged, and if the view cleanup throws, the component cleanup is skipped.
     */
    @Override
    public int close(int closeCondition) {
        try{
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        }catch(Throwable th){
            LOG.error(this, th);
            return 1;
        }
    }

    /**
     * Transform support adds supplier-name and account-name lookups, and the LOV beans give the
     * suppId and contAcc criteria their pick lists.
     */
    private Block createApstatsumBlock() {
        Block block = new Block(Apstatsum.class, ApstatsumRBT.class);
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        block.registerLOVBean("contAcc", LOVBeanMarks.ACCMASCONT());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        
        return block;
    }
}
