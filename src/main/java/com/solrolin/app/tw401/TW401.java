/*
 * Builds an enquiry over Iafmas rows with two sub-blocks, Iafline rows and document traces, each
 * loaded by its own DBT. The constructor wires everything in one order: the application home, the
 * three blocks and their parent links, the enquiry with the home as a value context, the view
 * built from the app config, and then the criteria component and three generate actions on the
 * master block. The getters hand these objects to the framework, and close releases the view and
 * the criteria component.
 */
package com.solrolin.app.tw401;

import com.bririren.pst.entity.Iafmas;
import com.bririren.pst.entity.Iafline;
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
 * Enquiry over Iafmas rows, read by IafmasDBT.
 */
public class TW401 extends AbstractApplication {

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
        // A new array is built on each call, with the master block first and then its two
        // sub-blocks.
        return new Block[]{iafmasBlock, iaflineBlock, documentTraceBlock};
    }

    @Override
    public int close(int closeCondition) {
        // The view is cleaned before the criteria component; a throwable from the first skips the
        // second cleanup. Any throwable is logged and gives 1, and 0 means both cleanups finished;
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

    public TW401() {
        // The home is keyed by the simple class name, "TW401", plus the charset, location,
        // organisation and user held by EpbSharedObjects.
        this.applicationHome = new ApplicationHome(TW401.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        this.iafmasBlock = new Block(Iafmas.class, IafmasDBT.class);
        this.iaflineBlock = new Block(Iafline.class, IaflineDBT.class);
        // Both sub-blocks hang directly under the master block, not under each other, and the
        // links are made before the enquiry is built on the master.
        this.iafmasBlock.addSubBlock(this.iaflineBlock);
        this.documentTraceBlock = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        this.iafmasBlock.addSubBlock(this.documentTraceBlock);
        this.enquiry = new Enquiry(iafmasBlock);
        this.enquiry.addValueContext(this.applicationHome);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        // Search style 1 is fixed here, and hiding the switch keeps users from changing it.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The component is kept in a field so that close can clean it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        // All three actions are bound to the master block and share the one view.
        EnquiryViewBuilder.installComponent(enquiryView, iafmasBlock, new Tw401GenerateAction(enquiryView, iafmasBlock));
        EnquiryViewBuilder.installComponent(enquiryView, iafmasBlock, new Tw401GenerateZerotaxAction(enquiryView, iafmasBlock));
        EnquiryViewBuilder.installComponent(enquiryView, iafmasBlock, new Tw401SummrayGenerateAction(enquiryView, iafmasBlock));
    }
    private static final Log LOG = LogFactory.getLog(TW401.class);
    private final ApplicationHome applicationHome;
    private final Block iafmasBlock;
    private final Block iaflineBlock;
    private final Block documentTraceBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
}
