/*
 * Runs a report enquiry over the Cfrpt bean: the constructor builds one block read by CfrptDBT,
 * wraps it in an Enquiry, and builds the view from the application's saved config. The search form
 * opens with an as-at date fixed to today and an "=" match, and the search-style switch is hidden.
 * The AUTO_PREPARE_REPORT app setting decides whether a prepare-report panel is shown or the query
 * action runs in its auto mode. The instance also acts as a value context, so CfrptDBT can find it
 * and pull the mandatory site-number criterion when it builds its SQL.
 */
package com.solrolin.app.cfrpt;

import com.bririren.beans.Cfrpt;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.action.PrepareReportCompoundComponent;
import com.solrolin.epbtls.framework.action.QueryReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CFRPT extends AbstractApplication implements ValueContext{
    
    private static final Log LOG = LogFactory.getLog(CFRPT.class);
    /**
     * Built from the shared charset, location, organisation and user ids, and registered as the
     * enquiry's first value context.
     */
    private final ApplicationHome applicationHome;
    private final Block cfrptBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    
    public CFRPT() {
        super();
        applicationHome = new ApplicationHome(CFRPT.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        
        cfrptBlock = createCfrptBlock();
        enquiry = new Enquiry(cfrptBlock);
        enquiry.addValueContext(applicationHome);
        // Registering this object is what lets CfrptDBT find it among its value contexts and read
        // the mandatory criteria.
        enquiry.addValueContext(this);
        
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet();
        CriteriaItem accIdCriteriaItem = new CriteriaItem("asatDate", Date.class);        
        accIdCriteriaItem.setKeyWord("=");
        accIdCriteriaItem.setValue(BusinessUtility.today());
        preloadedCriteriaItems.add(accIdCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Limits the as-at date to the "=" keyword only, so the preloaded today value is always an
        // exact-date match.
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "asatDate", new String[]{"="});
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[]{"asatDate"});
        
        //install search criteria compound component
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);
        // The style is set after the compound component is installed and the switch is hidden, so
        // users stay on this style.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        
        //prepare report component
        String AUTO_PREPARE_REPORT = EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(applicationHome), "AUTO_PREPARE_REPORT");
        // Comparing against the literal is null-safe: a missing setting, or any value other than
        // "Y", takes the prepare-report branch.
        if ("Y".equals(AUTO_PREPARE_REPORT)){
            prepareReportCompoundComponent = null;
            EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, true));
        } else {
            prepareReportCompoundComponent = new PrepareReportCompoundComponent(enquiryView, Cfrpt.class);
            EnquiryViewBuilder.installCriteriaComponent(enquiryView, prepareReportCompoundComponent);
            EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, false));
        }
        
    }
    
    
    /**
     * Null only when AUTO_PREPARE_REPORT is "Y"; close checks for that before cleaning it up.
     */
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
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
        return new Block[]{cfrptBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Cleanup runs view first, then components; if one throws, the ones after it are skipped
        // and 1 is returned instead of 0.
        try {
            enquiryView.cleanup();
            if (prepareReportCompoundComponent != null){
                prepareReportCompoundComponent.cleanup();
            }
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    @Override
    public String getConextName() {
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // Only this id is answered; any other id gets null.
        if ("mandatoryCriteriaItems".equals(valueId)){
            return getMandatoryCriteriaItems();
        }
        return null;
    }
    
    /**
     * Builds a new list on every call, holding one criterion: siteNum equal to the current shared
     * site number. Because each caller gets its own list, CfrptDBT can clear it after use without
     * affecting later calls.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems(){
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<>();
        
        CriteriaItem siteNumCriteriaItem = new CriteriaItem("siteNum", Integer.class);
        siteNumCriteriaItem.setKeyWord("=");
        siteNumCriteriaItem.setValue(EpbSharedObjects.getSiteNum());
        mandatoryCriteriaItems.add(siteNumCriteriaItem);
        
        return mandatoryCriteriaItems;
    }
    
    private Block createCfrptBlock() {
        Block block = new Block(Cfrpt.class, CfrptDBT.class);
        block.addTransformSupport(SystemConstantMarks.Cfsetup_CfType());
        return block;
    }
        
}
