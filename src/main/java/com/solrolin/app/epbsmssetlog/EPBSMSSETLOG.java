/*
 * Builds a single-block enquiry over EpSmsSettingLog rows. The constructor takes the charset,
 * location, org and user from the shared session objects into a home named after this class. It
 * creates one block tied to the bean and its DBT class, and an enquiry over that block that
 * carries the home as a value context. It then builds the view from the app config, with a fixed
 * search style and a criteria component. close tears down the view and then that component.
 */
package com.solrolin.app.epbsmssetlog;

import com.bririren.beans.EpSmsSettingLog;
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
 * Enquiry over EpSmsSettingLog rows, read by EpSmsSettingLogDBT.
 */
public class EPBSMSSETLOG extends AbstractApplication {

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
        // Each call returns a fresh array holding the one block.
        return new Block[]{epSmsSettingLogBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Any throwable is logged and turned into the return value 1; 0 means both cleanups ran.
        // If the view cleanup throws, the component cleanup does not run.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    public EPBSMSSETLOG() {
        this.applicationHome = new ApplicationHome(EPBSMSSETLOG.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        this.epSmsSettingLogBlock = new Block(EpSmsSettingLog.class, EpSmsSettingLogDBT.class);
        this.enquiry = new Enquiry(epSmsSettingLogBlock);
        this.enquiry.addValueContext(this.applicationHome);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        // The style is fixed at 1, and the next line hides the switch, so the user cannot change
        // it.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The assignment inside the call stores the component so close can reach it.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
    }
    private static final Log LOG = LogFactory.getLog(EPBSMSSETLOG.class);
    private final ApplicationHome applicationHome;
    private final Block epSmsSettingLogBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
}
