/*
 * Builds an enquiry over one block of UserJobs rows. The constructor creates the application home,
 * the block, the enquiry carrying the home as a value context, and the view from the app config,
 * then fixes the search style and installs a criteria component. The getters return what was
 * built, and close cleans up the view and then the criteria component.
 */
package com.solrolin.app.userjob;

import com.bririren.beans.UserJobs;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Enquiry over UserJobs rows, read by UserJobsDBT.
 */
public class USERJOB extends AbstractApplication {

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
        // A new one-element array is returned each time; there are no sub-blocks.
        return new Block[]{userJobsBlock};
    }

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

    public USERJOB() {
        // The home carries the name "USERJOB" and the session values held by EpbSharedObjects.
        this.applicationHome = new ApplicationHome(USERJOB.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        this.userJobsBlock = new Block(UserJobs.class, UserJobsDBT.class);
        this.enquiry = new Enquiry(userJobsBlock);
        this.enquiry.addValueContext(this.applicationHome);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        // Search style 1 with its switch hidden, so users keep this style.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The component is stored as it is installed so that close can reach it.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
    }
    private static final Log LOG = LogFactory.getLog(USERJOB.class);
    private final ApplicationHome applicationHome;
    private final Block userJobsBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
}
