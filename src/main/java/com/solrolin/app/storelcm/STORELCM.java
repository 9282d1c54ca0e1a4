/*
 * Sets up an enquiry whose master block reads AgeprepareMas rows. The master carries four
 * sub-blocks for InvLcmStore, InvLcmType, AgeprepareSeg and DocumentTrace rows, each with its own
 * reader. The constructor wires the blocks and registers the application home as the only value
 * context. It then builds the view from the app configuration and installs a search-criteria
 * component, and close later releases the view and that component.
 */
package com.solrolin.app.storelcm;

import com.bririren.pst.entity.AgeprepareMas;
import com.bririren.pst.entity.InvLcmStore;
import com.bririren.pst.entity.InvLcmType;
import com.bririren.pst.entity.AgeprepareSeg;
import com.bririren.beans.DocumentTrace;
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
 * Enquiry over AgeprepareMas rows, read by AgeprepareMasDBT.
 */
public class STORELCM extends AbstractApplication {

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
        // A new array is built on each call, with the master block first and then the sub-blocks
        // in the order they were added.
        return new Block[]{ageprepareMasBlock, invLcmStoreBlock, invLcmTypeBlock, ageprepareSegBlock, documentTraceBlock};
    }

    @Override
    public int close(int closeCondition) {
        // The view is cleaned up before the criteria component. If the first cleanup throws, the
        // second is skipped and 1 is returned instead of 0.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    public STORELCM() {
        this.applicationHome = new ApplicationHome(STORELCM.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        this.ageprepareMasBlock = new Block(AgeprepareMas.class, AgeprepareMasDBT.class);
        this.invLcmStoreBlock = new Block(InvLcmStore.class, InvLcmStoreDBT.class);
        this.ageprepareMasBlock.addSubBlock(this.invLcmStoreBlock);
        this.invLcmTypeBlock = new Block(InvLcmType.class, InvLcmTypeDBT.class);
        this.ageprepareMasBlock.addSubBlock(this.invLcmTypeBlock);
        this.ageprepareSegBlock = new Block(AgeprepareSeg.class, AgeprepareSegDBT.class);
        this.ageprepareMasBlock.addSubBlock(this.ageprepareSegBlock);
        this.documentTraceBlock = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        this.ageprepareMasBlock.addSubBlock(this.documentTraceBlock);
        // All four sub-blocks are attached before the enquiry is built over the master block.
        this.enquiry = new Enquiry(ageprepareMasBlock);
        // Only the home is registered, since this class does not implement ValueContext and offers
        // no mandatory criteria of its own.
        this.enquiry.addValueContext(this.applicationHome);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        // This fixes search style 1 and hides the switch, so users cannot change the style.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The criteria component is built from the finished view, so it must come after
        // buildEnquiryView; it is kept in a field so close can release it.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
    }
    private static final Log LOG = LogFactory.getLog(STORELCM.class);
    private final ApplicationHome applicationHome;
    private final Block ageprepareMasBlock;
    private final Block invLcmStoreBlock;
    private final Block invLcmTypeBlock;
    private final Block ageprepareSegBlock;
    private final Block documentTraceBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
}
