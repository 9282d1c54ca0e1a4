/*
 * Sets up a summary enquiry screen over Arstatsum rows. A field initializer builds the block,
 * pairing the Arstatsum bean with the ArstatsumRBT loader, and the Enquiry wraps that block. The
 * constructor builds the view from the app config and then tunes its criteria. Year and period are
 * preloaded and limited to "=", and four fields are opened for searching. The plain search is
 * replaced by a PullReportAction on the same enquiry. Java runs field initializers in declaration
 * order before the constructor body, so the block must be declared above the enquiry. close
 * releases the view and then the criteria component.
 */
package com.solrolin.app.arstatsum;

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
import com.solrolin.app.arstatsum.bean.Arstatsum;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.action.PullReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ARSTATSUM extends AbstractApplication{
    private static final Log LOG = LogFactory.getLog(ARSTATSUM.class);
    
    private final ApplicationHome applicationHome = new ApplicationHome(ARSTATSUM.class.getSimpleName(),
                                                                        EpbSharedObjects.getCharset(),
                                                                        EpbSharedObjects.getLocId(),
                                                                        EpbSharedObjects.getOrgId(),
                                                                        EpbSharedObjects.getUserId());
    /**
     * Runs during field initialization, before the constructor body; createArstatsumBlock reads no
     * instance fields, so the only ordering need is that the enquiry below receives a non-null
     * block.
     */
    private final Block arstatsumBlock = createArstatsumBlock();
    @SuppressWarnings("LeakingThisInConstructor")
    private final Enquiry enquiry = new Enquiry(arstatsumBlock);
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    public ARSTATSUM() {
        enquiry.setPaginationAllowed(false);
        enquiry.addValueContext(applicationHome);

        // Every later EnquiryViewBuilder call takes enquiryView, so they can only run after this
        // assignment; the enquiry's pagination flag and value context are set first, before the
        // view is built from it.
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        
        // Both preloaded items are typed BigInteger to match the fyear and fperiod bean fields,
        // and both use the "=" keyword, the same one the limits below allow.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        CriteriaItem fyearCriteriaItem = new CriteriaItem("fyear", BigInteger.class);
        fyearCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(fyearCriteriaItem);
        CriteriaItem fperiodCriteriaItem = new CriteriaItem("fperiod", BigInteger.class);
        fperiodCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(fperiodCriteriaItem);
        
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        
        // Restricting fyear and fperiod to "=" means the user can pick a single year and period
        // but no ranges.
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "fyear", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "fperiod", new String[]{"="});
        // Only these four criteria are made accessible; custId and contAcc are the two with LOV
        // beans registered in createArstatsumBlock.
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[]{"fyear","fperiod","custId","contAcc"});
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.customizeSearchAction(enquiryView, new PullReportAction(enquiry));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // This is the only assignment of the final field, made inside the call argument; close
        // relies on it being set.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
    }
    
    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Builds a new one-element array on each call, holding the single block.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{arstatsumBlock};
    }

    /**
     * closeCondition is not read. It returns 0 when both cleanups finish and 1 when any Throwable
     * is caught. If the view's cleanup throws, the component's cleanup is skipped.
     */
    @Override
    public int close(int closeCondition) {
        try{
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        }catch(Throwable throwable){
            LOG.error(this, throwable);
            return 1;
        }
    }
    
    /**
     * The block joins the bean with ArstatsumRBT.class. It adds name transforms for customer and
     * contact account, and registers LOV lookups keyed by the bean property names "contAcc" and
     * "custId".
     */
    private Block createArstatsumBlock(){
        Block arstatsumBlock = new Block(Arstatsum.class, ArstatsumRBT.class);
        arstatsumBlock.addTransformSupport(PQMarks.Customer_Name());
        arstatsumBlock.addTransformSupport(PQMarks.Accmas_ContAccName());
        arstatsumBlock.registerLOVBean("contAcc", LOVBeanMarks.ACCMASCONT());
        arstatsumBlock.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        return arstatsumBlock;
    }

}
