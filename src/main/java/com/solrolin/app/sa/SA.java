/*
 * Builds an enquiry over Samas headers with five child blocks for lines, references, tax, payments
 * and kit lines, loaded by SamasDBT and the san package loaders. The constructor nests the
 * children, wraps them in an Enquiry with this home and default security, and builds the view with
 * a fixed search style. It then installs the search component and a standard function panel with
 * copy turned off. action answers a go-to-enquiry request by querying the source's location and
 * document number, and close releases the view and the search panel.
 */
package com.solrolin.app.sa;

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
import com.bririren.pst.entity.Saline;
import com.bririren.pst.entity.SalineKit;
import com.bririren.pst.entity.Samas;
import com.bririren.pst.entity.SamasPayment;
import com.bririren.pst.entity.Saref;
import com.bririren.pst.entity.Satax;
import com.solrolin.app.san.SalineDBT;
import com.solrolin.app.san.SalineKitDBT;
import com.solrolin.app.san.SamasPaymentDBT;
import com.solrolin.app.san.SarefDBT;
import com.solrolin.app.san.SataxDBT;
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
 * Enquiry of SAN's documents, the one SAN's shortcut opens: the heads of the organisation with
 * their lines; its standard functions open SAN.
 */
public class SA extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(SA.class);

    /**
     * Built once per instance from the shared session values and added to the enquiry as a value
     * context in the constructor.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            SA.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * createSamasBlock uses no other field, so its place among the initializers does not matter.
     */
    private final Block samasBlock = createSamasBlock();
    private final Block salineBlock = new Block(Saline.class, SalineDBT.class);
    private final Block sarefBlock = new Block(Saref.class, SarefDBT.class);
    private final Block sataxBlock = new Block(Satax.class, SataxDBT.class);
    private final Block samasPaymentBlock = new Block(SamasPayment.class, SamasPaymentDBT.class);
    private final Block salineKitBlock = new Block(SalineKit.class, SalineKitDBT.class);
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public SA() {
        // All five children hang directly under the head block, so kit lines are siblings of the
        // lines, not nested under them.
        samasBlock.addSubBlock(salineBlock);
        samasBlock.addSubBlock(sarefBlock);
        samasBlock.addSubBlock(sataxBlock);
        samasBlock.addSubBlock(samasPaymentBlock);
        samasBlock.addSubBlock(salineKitBlock);

        enquiry = new Enquiry(samasBlock);
        enquiry.addValueContext(applicationHome);
        enquiry.setSecurityControl(new DefaultSecurityControl());

        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        // Search style 1 is fixed, and the switch to change it is hidden.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The component is assigned and installed in one step; close needs this field to clean it
        // up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // Copy is switched off before the panel is installed, so the other standard functions stay
        // available.
        documentStandardFunctionPanel.setFunctionAvailable(DocumentStandardFunctionPanel.FUNCTION_COPY, false);
        EnquiryViewBuilder.installComponent(enquiryView, samasBlock, documentStandardFunctionPanel);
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
        // The head block comes first, then the children in the order they were added.
        return new Block[]{samasBlock, salineBlock, sarefBlock, sataxBlock, samasPaymentBlock, salineKitBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 on success and 1 if either cleanup throws. The throwable is logged, and a
        // failing view cleanup skips the search panel's cleanup.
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
     * Answers SAN's shortcut by searching the document it was on.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // Only go-to-enquiry requests are handled; every path returns null.
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            GotoEnquiryActionValueContext gotoEnquiryActionValueContext = (GotoEnquiryActionValueContext) valueContext;
            Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
            CriteriaItem criteriaItem = new CriteriaItem("locId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(gotoEnquiryActionValueContext.getSrcLocId());
            criteriaItems.add(criteriaItem);
            criteriaItem = new CriteriaItem("docId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(gotoEnquiryActionValueContext.getSrcDocId());
            criteriaItems.add(criteriaItem);
            // The query runs with location and document number equal to the source's, and the same
            // items then remain preloaded in the view.
            EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
            EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
            criteriaItems.clear();
        }
        return null;
    }

    private Block createSamasBlock() {
        // Adds display transforms for location, organisation and user names, and a status
        // transform using the Domas_StatusFlg constants.
        Block block = new Block(Samas.class, SamasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.Domas_StatusFlg());
        return block;
    }
}
