/*
 * Builds an enquiry over tax invoice heads with their lines as a sub-block, each block reading
 * through its own DBT. The view is built from the application configuration, with the search style
 * set and its switching hidden, a search-criteria component, and a SynTaxinvAction installed on
 * the head block. The fields are declared after the constructor but are blank finals assigned in
 * it, so each one is set before any getter or close can run.
 */
package com.solrolin.app.oinvenq;

import com.bririren.beans.PosTaxinvMas;
import com.bririren.beans.PosTaxinvLine;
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
 * Enquiry over PosTaxinvMas rows, read by PosTaxinvMasDBT.
 */
public class OINVENQ extends AbstractApplication {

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
        // Head block first, then the line block, in a new array on each call.
        return new Block[]{posTaxinvMasBlock, posTaxinvLineBlock};
    }

    /**
     * When enquiryView.cleanup throws, the criteria component's cleanup is skipped and 1 is
     * returned after logging; 0 means both cleanups finished.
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

    public OINVENQ() {
        // Created first because the Enquiry takes it as a value context a few steps later.
        this.applicationHome = new ApplicationHome(OINVENQ.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        this.posTaxinvMasBlock = new Block(PosTaxinvMas.class, PosTaxinvMasDBT.class);
        this.posTaxinvLineBlock = new Block(PosTaxinvLine.class, PosTaxinvLineDBT.class);
        // The line block is attached under the head before the Enquiry is built on the head block.
        this.posTaxinvMasBlock.addSubBlock(this.posTaxinvLineBlock);
        this.enquiry = new Enquiry(posTaxinvMasBlock);
        this.enquiry.addValueContext(this.applicationHome);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        // SynTaxinvAction receives the finished view and the head block it acts on.
        EnquiryViewBuilder.installComponent(enquiryView, posTaxinvMasBlock, new SynTaxinvAction(enquiryView, posTaxinvMasBlock));
    }
    private static final Log LOG = LogFactory.getLog(OINVENQ.class);
    private final ApplicationHome applicationHome;
    private final Block posTaxinvMasBlock;
    private final Block posTaxinvLineBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
}
