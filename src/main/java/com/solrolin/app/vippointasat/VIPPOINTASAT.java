/*
 * Builds an enquiry over one block of Vippointasat rows, read by VippointasatRBT. It differs from
 * the plain enquiry setup in two steps: pagination is turned off on the enquiry before the view is
 * built, and the view's search action is replaced by a PullReportAction on the enquiry. The
 * getters return what the constructor built, and close cleans up the view and then the criteria
 * component.
 */
package com.solrolin.app.vippointasat;

import com.bririren.beans.Vippointasat;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.action.PullReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Enquiry over Vippointasat rows, read by VippointasatRBT.
 */
public class VIPPOINTASAT extends AbstractApplication {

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
        // A fresh single-element array on each call.
        return new Block[]{vippointasatBlock};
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

    public VIPPOINTASAT() {
        this.applicationHome = new ApplicationHome(VIPPOINTASAT.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        this.vippointasatBlock = new Block(Vippointasat.class, VippointasatRBT.class);
        this.enquiry = new Enquiry(vippointasatBlock);
        // This is set on the enquiry before the view is built from it, and before the home is
        // added as a value context.
        this.enquiry.setPaginationAllowed(false);
        this.enquiry.addValueContext(this.applicationHome);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The default search action of the view is swapped for a PullReportAction built on this
        // enquiry, before the criteria component is installed.
        EnquiryViewBuilder.customizeSearchAction(enquiryView, new PullReportAction(enquiry));
        // The field keeps the installed component so that close can clean it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
    }
    private static final Log LOG = LogFactory.getLog(VIPPOINTASAT.class);
    private final ApplicationHome applicationHome;
    private final Block vippointasatBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
}
