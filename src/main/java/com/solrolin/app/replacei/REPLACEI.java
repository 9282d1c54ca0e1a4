/*
 * Builds an enquiry screen over Replaceimas headers, with their lines, references and line batches
 * as sub-blocks. The constructor wires, in order, the blocks, the enquiry, its view, the search
 * criteria panel and the document function panel. close releases the view and the criteria panel.
 * action runs a preset search when another screen asks to show one document.
 */
package com.solrolin.app.replacei;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.pst.entity.Replaceiline;
import com.bririren.pst.entity.ReplaceilineBatch;
import com.bririren.pst.entity.Replaceimas;
import com.bririren.pst.entity.Replaceiref;
import com.solrolin.app.replacein.ReplaceilineBatchDBT;
import com.solrolin.app.replacein.ReplaceilineDBT;
import com.solrolin.app.replacein.ReplaceirefDBT;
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
 * Enquiry over the replacement documents of the home organisation, the one REPLACEIN's shortcut
 * opens: its standard functions open REPLACEIN on the selected document.
 */
public class REPLACEI extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(REPLACEI.class);

    /**
     * Holds the shared charset, location, organisation and user id read when the screen is
     * created, and is added to the enquiry as a value context.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            REPLACEI.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * Each block pairs an entity with the loader that fills it. The line, reference and batch
     * loaders come from the replacein package.
     */
    private final Block replaceimasBlock = new Block(Replaceimas.class, ReplaceimasDBT.class);
    private final Block replaceilineBlock = new Block(Replaceiline.class, ReplaceilineDBT.class);
    private final Block replaceirefBlock = new Block(Replaceiref.class, ReplaceirefDBT.class);
    private final Block replaceilineBatchBlock = new Block(ReplaceilineBatch.class, ReplaceilineBatchDBT.class);

    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public REPLACEI() {
        // The three detail blocks hang under the header block in this order.
        replaceimasBlock.addSubBlock(replaceilineBlock);
        replaceimasBlock.addSubBlock(replaceirefBlock);
        replaceimasBlock.addSubBlock(replaceilineBatchBlock);

        enquiry = new Enquiry(replaceimasBlock);
        enquiry.addValueContext(applicationHome);
        // A plain DefaultSecurityControl with nothing registered.
        enquiry.setSecurityControl(new DefaultSecurityControl());

        // The enquiry is fully configured before the view is built from it and the loaded app
        // configuration.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        // The search style is fixed at 1 and its switch is hidden, so users stay on that style.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The criteria panel takes the built view, so it is created only after the view exists and
        // is then installed into it.
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);
        // Attached to the header block, so its standard functions work from the selected header.
        EnquiryViewBuilder.installComponent(enquiryView, replaceimasBlock, new DocumentStandardFunctionPanel(enquiryView));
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
        // Returns a new array on each call: the header first, then lines, references and batches.
        return new Block[]{replaceimasBlock, replaceilineBlock, replaceirefBlock, replaceilineBatchBlock};
    }

    /**
     * Returns 0 after both cleanups. Any Throwable is logged and 1 is returned; if the view
     * cleanup throws, the criteria panel cleanup is skipped.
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
     * Searches the document that REPLACEIN's shortcut names, by its location and document number.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // Any other kind of value context is ignored, and the method returns null in every case.
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            GotoEnquiryActionValueContext gotoEnquiryActionValueContext = (GotoEnquiryActionValueContext) valueContext;
            Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
            CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
            locIdCriteriaItem.setKeyWord("=");
            locIdCriteriaItem.setValue(gotoEnquiryActionValueContext.getSrcLocId());
            // Both criteria use equality. For example, source location L1 and document Q00123
            // restrict the query to docId Q00123 in location L1.
            criteriaItems.add(locIdCriteriaItem);
            CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
            docIdCriteriaItem.setKeyWord("=");
            docIdCriteriaItem.setValue(gotoEnquiryActionValueContext.getSrcDocId());
            criteriaItems.add(docIdCriteriaItem);
            // The query runs before the same criteria are set as the view's preloaded criteria.
            EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
            EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
            criteriaItems.clear();
        }
        return null;
    }
}
