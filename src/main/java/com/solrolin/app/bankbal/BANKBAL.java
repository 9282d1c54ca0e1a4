/*
 * Builds a one-block enquiry window over Bankbal rows read by BankbalRBT. The constructor wraps
 * the block in an Enquiry with pagination off that carries the ApplicationHome, builds the view
 * from the app config, fixes it to search style 1 with the style switch hidden, replaces its
 * search action with a PullReportAction, and installs a SearchCriteriaCompoundComponent for
 * criteria entry. close releases the view and then that component.
 */
package com.solrolin.app.bankbal;

import com.solrolin.app.bankbal.bean.Bankbal;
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
 * Enquiry over Bankbal rows, read by BankbalRBT.
 */
public class BANKBAL extends AbstractApplication {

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
        return new Block[]{bankbalBlock};
    }

    /**
     * Any Throwable is logged and gives 1. If the view's cleanup throws, the criteria component's
     * cleanup is skipped.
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
     * The final fields are set in dependency order: the enquiry needs the block, the view needs
     * the enquiry with its value context already added, and the criteria component needs the view.
     */
    public BANKBAL() {
        this.applicationHome = new ApplicationHome(BANKBAL.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        this.bankbalBlock = new Block(Bankbal.class, BankbalRBT.class);
        this.enquiry = new Enquiry(bankbalBlock);
        this.enquiry.setPaginationAllowed(false);
        this.enquiry.addValueContext(this.applicationHome);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.customizeSearchAction(enquiryView, new PullReportAction(enquiry));
        // The component is stored in its field inside the call so close can clean it up later.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
    }
    private static final Log LOG = LogFactory.getLog(BANKBAL.class);
    private final ApplicationHome applicationHome;
    private final Block bankbalBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
}
