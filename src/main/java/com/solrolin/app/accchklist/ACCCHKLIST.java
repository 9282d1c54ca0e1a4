/*
 * Builds an enquiry and report screen over TempAcccloseCheck records, whose rows are loaded
 * through TempAcccloseCheckDBT. The field initialisers create the block and then the enquiry
 * around it. The constructor then builds the view, preloads the current fiscal year and period as
 * criteria and limits both criteria to the = keyword. The instance registers itself as a value
 * context on the enquiry, which is how TempAcccloseCheckDBT later finds it and pulls the
 * organisation and site filters from getMandatoryCriteriaItems. close releases the view and both
 * installed components.
 */
package com.solrolin.app.accchklist;

import com.bririren.beans.TempAcccloseCheck;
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
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Fperiod;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.action.PrepareReportCompoundComponent;
import com.solrolin.epbtls.framework.action.QueryReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ACCCHKLIST extends AbstractApplication implements ValueContext {
    
    private static final Log LOG = LogFactory.getLog(ACCCHKLIST.class);
    
    private final ApplicationHome applicationHome = new ApplicationHome(ACCCHKLIST.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    
    /**
     * Declared before enquiry so that it is already built when the enquiry initialiser runs;
     * moving it below that field would pass null to the Enquiry constructor.
     */
    private final Block tempAcccloseCheckBlock = createTempAcccloseCheckBlock();
    
    private final Enquiry enquiry = new Enquiry(tempAcccloseCheckBlock);
    
    private final View enquiryView;
    
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;
    
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    public ACCCHKLIST() {
        enquiry.addValueContext(applicationHome);
        // Registering this instance lets TempAcccloseCheckDBT reach getMandatoryCriteriaItems by
        // scanning the value contexts for an ACCCHKLIST.
        enquiry.addValueContext(this);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        prepareReportCompoundComponent = new PrepareReportCompoundComponent(enquiryView, TempAcccloseCheck.class);
        
        //Setup preloaded criteria items:
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // The null check below allows for there being no current period; the two criteria are then
        // still preloaded, only without values.
        Fperiod fperiod = BusinessUtility.getCurrFperiod(applicationHome.getOrgId());
        {
            CriteriaItem fromYearCriteriaItem = new CriteriaItem("fyear", BigInteger.class);
            fromYearCriteriaItem.setKeyWord("=");
            CriteriaItem fromPeriodCriteriaItem = new CriteriaItem("fperiod", BigInteger.class);
            fromPeriodCriteriaItem.setKeyWord("=");
            if(fperiod!=null){
                // Values are converted through their decimal text, so a period of 12 becomes "12"
                // and then BigInteger 12; text that is not an integer would throw
                // NumberFormatException out of the constructor.
                fromYearCriteriaItem.setValue(new BigInteger(fperiod.getFyear().toString()));
                fromPeriodCriteriaItem.setValue(new BigInteger(fperiod.getFperiod().toString()));
            }
            preloadedCriteriaItems.add(fromYearCriteriaItem);
            preloadedCriteriaItems.add(fromPeriodCriteriaItem);
            EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
            preloadedCriteriaItems.clear();
        }
        //Setup mandatory-limits:
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "fyear", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "fperiod", new String[]{"="});
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[]{"fyear", "fperiod"});
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        //Install built-in components:
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        // Searches run through a QueryReportAction on the enquiry instead of the view's default
        // search action.
        EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry));
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, prepareReportCompoundComponent);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        
    }
    
    @Override public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    
    /**Returns the view of this application
     * @return a view instance
     */
    @Override public View getApplicationView() {
        return enquiryView;
    }
    
    /**Requests the blocks of this application
     * @return an array of block reference
     */
    @Override public Block[] getBlocks() {
        return new Block[]{tempAcccloseCheckBlock};
    }
    
    /**Requests the application to close and allows it to veto
     * @param closeCondition see close condition types
     * @return 0 to continue closing, 1 if cleanup failed
     */
    @Override public int close(int closeCondition) {
        // Cleanups run in the order view, report component, search component; if one throws, the
        // later ones are skipped, the Throwable is logged and 1 is returned, otherwise 0.
        try{
            enquiryView.cleanup();
            prepareReportCompoundComponent.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        }catch(Throwable throwable){
            LOG.error(this, throwable);
            return 1;
        }
    }
    
    /**
     * Returns the fully qualified class name, here "com.solrolin.app.accchklist.ACCCHKLIST".
     */
    @Override public String getConextName() {
        return this.getClass().getName();
    }
    
    @Override public Object getContextValue(String valueId) {
        // Only this key is answered; any other id, including null, yields null.
        if("mandatoryCriteriaItems".equals(valueId)){
            return getMandatoryCriteriaItems();
        }
        return null;
    }
    
    @Override public ValueContext action(ValueContext valueContext) {
        // Any other context type, including null, gets null back.
        if(valueContext instanceof GotoEnquiryActionValueContext){
            return gotoEnquiry((GotoEnquiryActionValueContext)valueContext);
        }
        return null;
    }
    
    /**
     * A new list is built on each call, which matters because TempAcccloseCheckDBT clears the list
     * it receives after turning it into SQL. Both items use the = keyword, so the query is
     * narrowed to the current organisation id and site number.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        }
        {
            CriteriaItem siteNumCriteriaItem = new CriteriaItem("siteNum", Integer.class);
            siteNumCriteriaItem.setKeyWord("=");
            siteNumCriteriaItem.setValue(new Integer(EpbSharedObjects.getSiteNum()));
            mandatoryCriteriaItems.add(siteNumCriteriaItem);
        }
        return mandatoryCriteriaItems;
    }
    
    private Block createTempAcccloseCheckBlock() {
        // Pairs the bean class with TempAcccloseCheckDBT, whose setup builds the query that fills
        // this block.
        Block block = new Block(TempAcccloseCheck.class, TempAcccloseCheckDBT.class);
        //Setup transformers:
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.TempAcccloseCheck_Cat());
        block.addTransformSupport(SystemConstantMarks.TempAcccloseCheck_Type());
        //Setup LOV beans:
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        return block;
    }
    
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext valueContext) {
        return null;
    }
    
}
