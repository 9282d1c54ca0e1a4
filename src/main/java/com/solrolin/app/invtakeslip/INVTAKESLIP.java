/*
 * The constructor links the line block under the slip head block and builds an Enquiry on the head
 * with the home as its value context. It then builds a view with a fixed search style, a search
 * criteria component and the standard function panel on the head. Unlike INVOUTR, nothing is
 * preloaded at start; criteria are set only when action receives a GotoEnquiryActionValueContext.
 * close cleans the view and then the search component, which is why both are kept in fields.
 */
package com.solrolin.app.invtakeslip;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.pst.entity.Invtakeslipline;
import com.bririren.pst.entity.Invtakeslipmas;
import com.solrolin.app.invtakeslipn.InvtakesliplineDBT;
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
 * Enquiry over the stock take slip documents of the home organisation, the one INVTAKESLIPN's
 * shortcut opens: its standard functions open INVTAKESLIPN on the selected document.
 */
public class INVTAKESLIP extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(INVTAKESLIP.class);

    /**
     * The ids are read once from EpbSharedObjects at construction and reach the DBTs as the
     * enquiry's value context.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            INVTAKESLIP.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    private final Block invtakeslipmasBlock = new Block(Invtakeslipmas.class, InvtakeslipmasDBT.class);
    /**
     * This line block uses the InvtakesliplineDBT from the invtakeslipn package, the same class
     * INVTAKESLIPN uses for its lines.
     */
    private final Block invtakesliplineBlock = new Block(Invtakeslipline.class, InvtakesliplineDBT.class);

    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public INVTAKESLIP() {
        invtakeslipmasBlock.addSubBlock(invtakesliplineBlock);

        enquiry = new Enquiry(invtakeslipmasBlock);
        enquiry.addValueContext(applicationHome);
        enquiry.setSecurityControl(new DefaultSecurityControl());

        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        // Style 1 is fixed and the switch is hidden, as in INVOUTR.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // Kept in a field because close must clean it up after the view.
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);
        // Only the standard function panel goes on the head; no transition menu items are
        // installed here.
        EnquiryViewBuilder.installComponent(enquiryView, invtakeslipmasBlock, new DocumentStandardFunctionPanel(enquiryView));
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
        // The head comes first, then its single sub-block.
        return new Block[]{invtakeslipmasBlock, invtakesliplineBlock};
    }

    @Override
    public int close(int closeCondition) {
        // If the view's cleanup throws, the search component is not cleaned; the error is logged
        // and 1 is returned.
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
     * Searches the document that INVTAKESLIPN's shortcut names, by its location and document
     * number.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // Any other context type is ignored, and null is returned either way.
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            GotoEnquiryActionValueContext gotoEnquiryActionValueContext = (GotoEnquiryActionValueContext) valueContext;
            // Example: a shortcut from slip D9 at location L2 yields two "=" items, locId L2 and
            // docId D9. InvtakeslipmasDBT still ANDs whatever criteria reach it with its
            // organisation and location-access rules.
            Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
            CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
            locIdCriteriaItem.setKeyWord("=");
            locIdCriteriaItem.setValue(gotoEnquiryActionValueContext.getSrcLocId());
            criteriaItems.add(locIdCriteriaItem);
            CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
            docIdCriteriaItem.setKeyWord("=");
            docIdCriteriaItem.setValue(gotoEnquiryActionValueContext.getSrcDocId());
            criteriaItems.add(docIdCriteriaItem);
            // The query runs with these items first, and then the same items are set as the
            // preloaded criteria. The set is cleared only after both calls have been given it.
            EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
            EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
            criteriaItems.clear();
        }
        return null;
    }
}
