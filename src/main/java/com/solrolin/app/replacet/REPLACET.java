/*
 * Enquiry application over replacement documents. It uses a Replacetmas master block with line,
 * reference, batch and distribution sub-blocks, and each block is loaded by its own buffering
 * thread. The constructor links the blocks, wraps them in an Enquiry that carries the application
 * home and a security control, and builds the view with a search-criteria component and a standard
 * function panel. action lets a caller open the enquiry on one document by location and document
 * number, and close releases the view and the criteria component.
 */
package com.solrolin.app.replacet;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.pst.entity.Replacetline;
import com.bririren.pst.entity.ReplacetlineBatch;
import com.bririren.pst.entity.ReplacetlineDist;
import com.bririren.pst.entity.Replacetmas;
import com.bririren.pst.entity.Replacetref;
import com.solrolin.app.replacetn.ReplacetlineBatchDBT;
import com.solrolin.app.replacetn.ReplacetlineDBT;
import com.solrolin.app.replacetn.ReplacetlineDistDBT;
import com.solrolin.app.replacetn.ReplacetrefDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import java.util.HashSet;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Enquiry over the replacement documents of the home organisation, the one REPLACETN's shortcut
 * opens: its standard functions open REPLACETN on the selected document.
 */
public class REPLACET extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(REPLACET.class);

    /**
     * Built once for each instance from the shared session values, so the charset, location,
     * organisation and user are the ones current when the application is created.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            REPLACET.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    private final Block replacetmasBlock = new Block(Replacetmas.class, ReplacetmasDBT.class);
    private final Block replacetlineBlock = new Block(Replacetline.class, ReplacetlineDBT.class);
    private final Block replacetrefBlock = new Block(Replacetref.class, ReplacetrefDBT.class);
    private final Block replacetlineBatchBlock = new Block(ReplacetlineBatch.class, ReplacetlineBatchDBT.class);
    private final Block replacetlineDistBlock = new Block(ReplacetlineDist.class, ReplacetlineDistDBT.class);

    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public REPLACET() {
        // All four detail blocks hang under the master, which is the only block handed to the
        // Enquiry.
        replacetmasBlock.addSubBlock(replacetlineBlock);
        replacetmasBlock.addSubBlock(replacetrefBlock);
        replacetmasBlock.addSubBlock(replacetlineBatchBlock);
        replacetmasBlock.addSubBlock(replacetlineDistBlock);

        enquiry = new Enquiry(replacetmasBlock);
        // The application home is added as a value context for the enquiry; ReplacetmasDBT leaves
        // setup without SQL when findApplicationHome returns null.
        enquiry.addValueContext(applicationHome);
        enquiry.setSecurityControl(new DefaultSecurityControl());

        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        // Search style 1 is fixed and the control for switching styles is hidden, so users keep
        // this one search style.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);
        EnquiryViewBuilder.installComponent(enquiryView, replacetmasBlock, new DocumentStandardFunctionPanel(enquiryView));
    }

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
        // A new array on each call, with the master first and the sub-blocks in the order they
        // were attached.
        return new Block[]{replacetmasBlock, replacetlineBlock, replacetrefBlock, replacetlineBatchBlock, replacetlineDistBlock};
    }

    @Override
    public int close(int closeCondition) {
        // The view is cleaned up before the criteria component; a failure in either is logged and
        // reported as 1, while 0 means both finished.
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
     * Searches the document that REPLACETN's shortcut names, by its location and document number.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // Any other context type is ignored, and the method always returns null.
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            GotoEnquiryActionValueContext gotoEnquiryActionValueContext = (GotoEnquiryActionValueContext) valueContext;
            Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
            // Two equality items, locId from the source location and docId from the source
            // document number, narrow the search to that one document.
            CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
            locIdCriteriaItem.setKeyWord("=");
            locIdCriteriaItem.setValue(gotoEnquiryActionValueContext.getSrcLocId());
            criteriaItems.add(locIdCriteriaItem);
            CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
            docIdCriteriaItem.setKeyWord("=");
            docIdCriteriaItem.setValue(gotoEnquiryActionValueContext.getSrcDocId());
            criteriaItems.add(docIdCriteriaItem);
            // The same items first run the query and are then kept as the view's preloaded
            // criteria; the local set is cleared afterwards.
            EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
            EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
            criteriaItems.clear();
        }
        return null;
    }
}
