/*
 * Runs an enquiry over Sdrnmas heads with their line, kit, reference and tax sub-blocks. The
 * constructor nests the sub-blocks, builds the enquiry view from the app config, installs a search
 * criteria component and a standard function panel with copy turned off. action answers a goto
 * request by querying the source document's location and document IDs. close cleans up the view
 * and the criteria component.
 */
package com.solrolin.app.sdrn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Sdrnline;
import com.bririren.pst.entity.SdrnlineKit;
import com.bririren.pst.entity.Sdrnmas;
import com.bririren.pst.entity.Sdrnref;
import com.bririren.pst.entity.Sdrntax;
import com.solrolin.app.sdrnn.SdrnlineDBT;
import com.solrolin.app.sdrnn.SdrnlineKitDBT;
import com.solrolin.app.sdrnn.SdrnrefDBT;
import com.solrolin.app.sdrnn.SdrntaxDBT;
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
 * Enquiry of SDRNN's documents, the one SDRNN's shortcut opens: the heads of the organisation with
 * their lines; its standard functions open SDRNN.
 */
public class SDRN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(SDRN.class);

    /**
     * The app code is taken from the class's simple name. Location, organisation and user come
     * from the shared session values.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            SDRN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * The head block uses SdrnmasDBT from this package, and the sub-blocks reuse the DBTs of the
     * sdrnn package.
     */
    private final Block sdrnmasBlock = createSdrnmasBlock();
    private final Block sdrnlineBlock = new Block(Sdrnline.class, SdrnlineDBT.class);
    private final Block sdrnlineKitBlock = new Block(SdrnlineKit.class, SdrnlineKitDBT.class);
    private final Block sdrnrefBlock = new Block(Sdrnref.class, SdrnrefDBT.class);
    private final Block sdrntaxBlock = new Block(Sdrntax.class, SdrntaxDBT.class);
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /**
     * The four sub-blocks are attached before the Enquiry is built on the head block.
     */
    public SDRN() {
        sdrnmasBlock.addSubBlock(sdrnlineBlock);
        sdrnmasBlock.addSubBlock(sdrnlineKitBlock);
        sdrnmasBlock.addSubBlock(sdrnrefBlock);
        sdrnmasBlock.addSubBlock(sdrntaxBlock);

        enquiry = new Enquiry(sdrnmasBlock);
        enquiry.addValueContext(applicationHome);
        enquiry.setSecurityControl(new DefaultSecurityControl());

        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        // The search style is fixed at 1, and the control for switching it is hidden.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The component is kept in a field so that close can clean it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // The copy function is turned off before the panel is installed on the head block.
        documentStandardFunctionPanel.setFunctionAvailable(DocumentStandardFunctionPanel.FUNCTION_COPY, false);
        EnquiryViewBuilder.installComponent(enquiryView, sdrnmasBlock, documentStandardFunctionPanel);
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
        // The head block is listed first, then the sub-blocks in the order they were attached.
        return new Block[]{sdrnmasBlock, sdrnlineBlock, sdrnlineKitBlock, sdrnrefBlock, sdrntaxBlock};
    }

    /**
     * Cleans up the view first and the criteria component second. Any Throwable is logged and
     * reported as 1, and success returns 0.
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
     * Answers SDRNN's shortcut by searching the document it was on.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // Only goto-enquiry contexts are handled. Every other context falls through to the null
        // return.
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            GotoEnquiryActionValueContext gotoEnquiryActionValueContext = (GotoEnquiryActionValueContext) valueContext;
            // Two equality criteria are built, locId and docId, from the source of the request. A
            // null source value is passed through as it is.
            Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
            CriteriaItem criteriaItem = new CriteriaItem("locId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(gotoEnquiryActionValueContext.getSrcLocId());
            criteriaItems.add(criteriaItem);
            criteriaItem = new CriteriaItem("docId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(gotoEnquiryActionValueContext.getSrcDocId());
            criteriaItems.add(criteriaItem);
            // The query runs with the criteria first, and the same criteria are then stored as the
            // view's preloaded criteria.
            EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
            EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
            // Clearing the set after both calls empties the object handed to them.
            criteriaItems.clear();
        }
        return null;
    }

    /**
     * Adds name transforms for location, organisation and user, and the status flag transform, to
     * the Sdrnmas head block.
     */
    private Block createSdrnmasBlock() {
        Block block = new Block(Sdrnmas.class, SdrnmasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.Sdrnmas_StatusFlg());
        return block;
    }
}
