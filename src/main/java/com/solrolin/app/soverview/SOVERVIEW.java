/*
 * Builds a single-block enquiry window over SalelogView rows and releases it on close. The
 * constructor makes the home from the shared session values and wires the block into an Enquiry
 * with the home as a value context. It then builds the view from the loaded app config, fixes the
 * search style and installs the compound criteria component. The getters expose that same home,
 * that view and the one block.
 */
package com.solrolin.app.soverview;

import com.bririren.beans.SalelogView;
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
 * Enquiry over SalelogView rows, read by SalelogViewDBT.
 */
public class SOVERVIEW extends AbstractApplication {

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
        return new Block[]{salelogViewBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Cleanup runs on the view first, then on the criteria component. A throw from either is
        // logged and reported as 1, otherwise 0; if the view throws, the component is not cleaned
        // up.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    public SOVERVIEW() {
        this.applicationHome = new ApplicationHome(SOVERVIEW.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        this.salelogViewBlock = new Block(SalelogView.class, SalelogViewDBT.class);
        this.enquiry = new Enquiry(salelogViewBlock);
        this.enquiry.addValueContext(this.applicationHome);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        // Search style 1 is fixed and the control to switch styles is hidden, so the user stays on
        // this style.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
    }
    private static final Log LOG = LogFactory.getLog(SOVERVIEW.class);
    private final ApplicationHome applicationHome;
    private final Block salelogViewBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
}
