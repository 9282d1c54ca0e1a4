/*
 * Sets up an enquiry window over Replacetrmas documents, with their line, reference and line-batch
 * rows as sub-blocks, each loaded by its own buffering thread. The constructor links the blocks
 * and wraps the master block in an Enquiry that carries the user's ApplicationHome and a
 * DefaultSecurityControl. It then builds the view from the app config and installs the search
 * criteria component and the standard document function panel. action lets a caller jump to one
 * document by location and document number, and close releases the view and the criteria
 * component.
 */
package com.solrolin.app.replacetr;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.pst.entity.Replacetrline;
import com.bririren.pst.entity.ReplacetrlineBatch;
import com.bririren.pst.entity.Replacetrmas;
import com.bririren.pst.entity.Replacetrref;
import com.solrolin.app.replacetrn.ReplacetrlineBatchDBT;
import com.solrolin.app.replacetrn.ReplacetrlineDBT;
import com.solrolin.app.replacetrn.ReplacetrrefDBT;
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
 * Enquiry over the replacement documents of the home organisation, the one REPLACETRN's shortcut
 * opens: its standard functions open REPLACETRN on the selected document.
 */
public class REPLACETR extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(REPLACETR.class);

    /**
     * Charset, location, organisation and user are read from EpbSharedObjects once, when the
     * instance is created.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            REPLACETR.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * Each block pairs an entity class with the thread class that loads its rows. The line,
     * reference and batch threads come from the replacetrn package.
     */
    private final Block replacetrmasBlock = new Block(Replacetrmas.class, ReplacetrmasDBT.class);
    private final Block replacetrlineBlock = new Block(Replacetrline.class, ReplacetrlineDBT.class);
    private final Block replacetrrefBlock = new Block(Replacetrref.class, ReplacetrrefDBT.class);
    private final Block replacetrlineBatchBlock = new Block(ReplacetrlineBatch.class, ReplacetrlineBatchDBT.class);

    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public REPLACETR() {
        // The sub-blocks are linked before the Enquiry is created, and the master block is the
        // only block handed to it.
        replacetrmasBlock.addSubBlock(replacetrlineBlock);
        replacetrmasBlock.addSubBlock(replacetrrefBlock);
        replacetrmasBlock.addSubBlock(replacetrlineBatchBlock);

        enquiry = new Enquiry(replacetrmasBlock);
        enquiry.addValueContext(applicationHome);
        enquiry.setSecurityControl(new DefaultSecurityControl());

        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        // Fixes the search style and hides the control that switches it, so users stay on the one
        // style set here.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);
        EnquiryViewBuilder.installComponent(enquiryView, replacetrmasBlock, new DocumentStandardFunctionPanel(enquiryView));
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
        // Returns a new array on every call, with the master block first, then the line, reference
        // and batch blocks.
        return new Block[]{replacetrmasBlock, replacetrlineBlock, replacetrrefBlock, replacetrlineBatchBlock};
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

    /**
     * Searches the document that REPLACETRN's shortcut names, by its location and document number.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // Any other kind of context is ignored, and null is returned in every case.
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            GotoEnquiryActionValueContext gotoEnquiryActionValueContext = (GotoEnquiryActionValueContext) valueContext;
            Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
            // Example: a context with source location L1 and document D100 queries the enquiry
            // with locId = L1 and docId = D100, and those two items stay set as the preloaded
            // criteria.
            CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
            locIdCriteriaItem.setKeyWord("=");
            locIdCriteriaItem.setValue(gotoEnquiryActionValueContext.getSrcLocId());
            criteriaItems.add(locIdCriteriaItem);
            CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
            docIdCriteriaItem.setKeyWord("=");
            docIdCriteriaItem.setValue(gotoEnquiryActionValueContext.getSrcDocId());
            criteriaItems.add(docIdCriteriaItem);
            EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
            EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
            criteriaItems.clear();
        }
        return null;
    }
}
