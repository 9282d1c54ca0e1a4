/*
 * Builds an enquiry over Rnsrmas headers with their Rnsrline lines, loaded through RnsrmasDBT and
 * RnsrlineDBT. The constructor nests the blocks, wraps them in an Enquiry with this home and a
 * default security control, and builds the view. It then installs the search panel, the standard
 * function panel and the transition menu, and each of these needs the view built before it. action
 * answers a go-to-enquiry request by querying the source document, and close releases the view and
 * the search panel.
 */
package com.solrolin.app.rnsr;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.pst.entity.Rnsrline;
import com.bririren.pst.entity.Rnsrmas;
import com.solrolin.app.rns.RnsrlineDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import java.util.HashSet;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Enquiry over the supplier return request documents of the home organisation, the one RNSRN's
 * shortcut opens: its standard functions open RNSRN on the selected document.
 */
public class RNSR extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(RNSR.class);

    /**
     * Built once per instance from the shared session values and added to the enquiry as a value
     * context below.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            RNSR.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    private final Block rnsrmasBlock = new Block(Rnsrmas.class, RnsrmasDBT.class);
    private final Block rnsrlineBlock = new Block(Rnsrline.class, RnsrlineDBT.class);

    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public RNSR() {
        // The line block is nested before the Enquiry is built on the head block, so the enquiry
        // holds both levels.
        rnsrmasBlock.addSubBlock(rnsrlineBlock);

        enquiry = new Enquiry(rnsrmasBlock);
        enquiry.addValueContext(applicationHome);
        enquiry.setSecurityControl(new DefaultSecurityControl());

        // Search style 1 is fixed, and hiding the switch keeps the user from changing it.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);
        EnquiryViewBuilder.installComponent(enquiryView, rnsrmasBlock, new DocumentStandardFunctionPanel(enquiryView));
        // The index array chooses which transition functions the head block's menu offers.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{0, 1, 2, 3, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(enquiryView, rnsrmasBlock, documentTransitionFunctionGroup.getActions());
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
        // Head first, then lines, matching the nesting set in the constructor.
        return new Block[]{rnsrmasBlock, rnsrlineBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 on success and 1 if either cleanup throws. The throwable is logged and not
        // rethrown, and if the view's cleanup throws, the search panel is never cleaned.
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
     * Searches the document that RNSRN's shortcut names, by its location and document number.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // Any other value context is ignored, and null is returned in every case.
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
            // For a source at location L1 with document R001, the query runs with locId = L1 and
            // docId = R001, and the same criteria then stay preloaded in the view.
            EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
            EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
            criteriaItems.clear();
        }
        return null;
    }
}
