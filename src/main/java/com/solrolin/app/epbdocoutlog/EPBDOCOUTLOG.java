/*
 * Sets up a one-block enquiry over EpbdocOutlog rows. The constructor builds the home from the
 * shared session values and a block that pairs the bean class with its DBT class. It then makes an
 * enquiry over that block, registers the home as one of its value contexts, and builds the view
 * from the loaded app config. The getters hand the framework these same objects, and close
 * releases the view and then the criteria component.
 */
package com.solrolin.app.epbdocoutlog;

import com.bririren.beans.EpbdocOutlog;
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
 * Enquiry over EpbdocOutlog rows, read by EpbdocOutlogDBT.
 */
public class EPBDOCOUTLOG extends AbstractApplication {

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
        // A new one-element array is made on each call.
        return new Block[]{epbdocOutlogBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 when both cleanups finish and 1 when either throws. The throwable is logged,
        // not rethrown, and a failure in the view cleanup skips the criteria component cleanup.
        // closeCondition is not read.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    public EPBDOCOUTLOG() {
        this.applicationHome = new ApplicationHome(EPBDOCOUTLOG.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        this.epbdocOutlogBlock = new Block(EpbdocOutlog.class, EpbdocOutlogDBT.class);
        this.enquiry = new Enquiry(epbdocOutlogBlock);
        this.enquiry.addValueContext(this.applicationHome);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The component is kept in a field so that close can clean it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
    }
    private static final Log LOG = LogFactory.getLog(EPBDOCOUTLOG.class);
    private final ApplicationHome applicationHome;
    private final Block epbdocOutlogBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
}
