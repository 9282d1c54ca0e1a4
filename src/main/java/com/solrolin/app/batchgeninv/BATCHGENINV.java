/*
 * Builds an enquiry screen over invoice generation headers (GenInv) with their lines (GenInvLine)
 * beneath, loaded through GenInvDBT and GenInvLineDBT. Field initialisers create the application
 * home and both blocks; they are declared at the bottom but run before the constructor body. The
 * constructor links the blocks, wraps them in an Enquiry and builds the view. It then installs the
 * search criteria component and the GenerateAction. close cleans up the view and then the criteria
 * component.
 */
package com.solrolin.app.batchgeninv;

import com.bririren.beans.GenInv;
import com.bririren.beans.GenInvLine;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Batch invoice generation: the invoice headers of the home organisation with their lines, kept
 * here, and the invoices of the selected headers generated for a date.
 */
public class BATCHGENINV extends AbstractApplication {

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
        return new Block[]{genInvBlock, genInvLineBlock};
    }

    @Override
    public int close(int closeCondition) {
        // The view is cleaned up before the criteria component, and the first Throwable from
        // either one is logged, ends the sequence and returns 1.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    public BATCHGENINV() {
        genInvBlock.addSubBlock(genInvLineBlock);
        enquiry = new Enquiry(genInvBlock);
        enquiry.addValueContext(applicationHome);
        enquiry.setSecurityControl(new DefaultSecurityControl());
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The final field is assigned inside this call's argument, so the component installed in
        // the view is the same one close later cleans up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        // Generate takes every selected header.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, genInvBlock, true);
        // One GenerateAction instance serves both the block's installed component and its menu
        // item.
        final Action generateAction = new GenerateAction(enquiryView, genInvBlock);
        EnquiryViewBuilder.installComponent(enquiryView, genInvBlock, generateAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, genInvBlock, new Action[]{generateAction});
    }

    private Block createGenInvBlock() {
        final Block block = new Block(GenInv.class, GenInvDBT.class);
        block.setDefaultsApplier(new GenInvDefaultsApplier());
        // LOV lookups are attached only to the header's custId and currId fields; the line block
        // registers none.
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        return block;
    }

    private Block createGenInvLineBlock() {
        final Block block = new Block(GenInvLine.class, GenInvLineDBT.class);
        block.setDefaultsApplier(new GenInvLineDefaultsApplier());
        return block;
    }
    private static final Log LOG = LogFactory.getLog(BATCHGENINV.class);
    /**
     * These initialisers run top to bottom before any constructor statement, so both blocks exist
     * when the constructor links them.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(BATCHGENINV.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block genInvBlock = createGenInvBlock();
    private final Block genInvLineBlock = createGenInvLineBlock();
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
}
