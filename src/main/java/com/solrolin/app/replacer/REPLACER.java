/*
 * Runs an enquiry over Replacermas documents, showing their Replacerline and Replacerref rows as
 * sub-blocks. The constructor links the blocks and builds an Enquiry carrying the application home
 * and a DefaultSecurityControl. From these it builds the view and installs the search-criteria
 * component and the DocumentStandardFunctionPanel. ReplacermasDBT loads the master rows. action()
 * responds only to a GotoEnquiryActionValueContext, by querying one document. close() cleans up
 * the view and the criteria component.
 */
package com.solrolin.app.replacer;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.pst.entity.Replacerline;
import com.bririren.pst.entity.Replacermas;
import com.bririren.pst.entity.Replacerref;
import com.solrolin.app.replacern.ReplacerlineDBT;
import com.solrolin.app.replacern.ReplacerrefDBT;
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
 * Enquiry over the replacement documents of the home organisation, the one REPLACERN's shortcut
 * opens: its standard functions open REPLACERN on the selected document.
 */
public class REPLACER extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(REPLACER.class);

    /**
     * Built once per instance from EpbSharedObjects, with the class's simple name "REPLACER" as
     * the first argument. The enquiry receives it as a value context, so the DBT classes can find
     * it through findApplicationHome.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            REPLACER.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    private final Block replacermasBlock = new Block(Replacermas.class, ReplacermasDBT.class);
    private final Block replacerlineBlock = new Block(Replacerline.class, ReplacerlineDBT.class);
    private final Block replacerrefBlock = new Block(Replacerref.class, ReplacerrefDBT.class);

    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public REPLACER() {
        // The sub-blocks are linked before the Enquiry is built on the master block, so the
        // enquiry is created over the complete block tree.
        replacermasBlock.addSubBlock(replacerlineBlock);
        replacermasBlock.addSubBlock(replacerrefBlock);

        enquiry = new Enquiry(replacermasBlock);
        enquiry.addValueContext(applicationHome);
        enquiry.setSecurityControl(new DefaultSecurityControl());

        // The app config is loaded for this instance. The search style is then fixed at 1, and
        // switching it is hidden, so the user cannot change it.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);
        EnquiryViewBuilder.installComponent(enquiryView, replacermasBlock, new DocumentStandardFunctionPanel(enquiryView));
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
        // Returns a new array on each call, master block first, followed by the line block and the
        // ref block.
        return new Block[]{replacermasBlock, replacerlineBlock, replacerrefBlock};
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
     * Searches the document that REPLACERN's shortcut names, by its location and document number.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // Any other kind of context is ignored. The method returns null in either case.
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            GotoEnquiryActionValueContext gotoEnquiryActionValueContext = (GotoEnquiryActionValueContext) valueContext;
            Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
            CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
            locIdCriteriaItem.setKeyWord("=");
            locIdCriteriaItem.setValue(gotoEnquiryActionValueContext.getSrcLocId());
            criteriaItems.add(locIdCriteriaItem);
            CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
            docIdCriteriaItem.setKeyWord("=");
            docIdCriteriaItem.setValue(gotoEnquiryActionValueContext.getSrcDocId());
            criteriaItems.add(docIdCriteriaItem);
            // The location and document number from the context run a query at once. The same two
            // criteria are then set as the view's preloaded criteria.
            EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
            EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
            criteriaItems.clear();
        }
        return null;
    }
}
