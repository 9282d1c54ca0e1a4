/*
 * Sets up a master-detail enquiry over Scrnmas rows with five detail blocks (Scrnline,
 * ScrnlineKit, Scrnref, Scrntax, Scrnclr), each paired with its own DatabaseBufferingThread
 * subclass. The constructor links the detail blocks under the master and wraps the master in an
 * Enquiry with the session's home values and a default security control. It then builds the view
 * from the app config and installs a criteria component and a document function panel on it.
 * action answers a go-to-enquiry request by querying on the source location and document, and
 * close releases the view and the criteria component.
 */
package com.solrolin.app.scrn;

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
import com.bririren.pst.entity.Scrnclr;
import com.bririren.pst.entity.Scrnline;
import com.bririren.pst.entity.ScrnlineKit;
import com.bririren.pst.entity.Scrnmas;
import com.bririren.pst.entity.Scrnref;
import com.bririren.pst.entity.Scrntax;
import com.solrolin.app.scrnn.ScrnclrDBT;
import com.solrolin.app.scrnn.ScrnlineDBT;
import com.solrolin.app.scrnn.ScrnlineKitDBT;
import com.solrolin.app.scrnn.ScrnrefDBT;
import com.solrolin.app.scrnn.ScrntaxDBT;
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
 * Enquiry of SCRNN's documents, the one SCRNN's shortcut opens: the heads of the organisation with
 * their lines; its standard functions open SCRNN.
 */
public class SCRN extends AbstractApplication {

    /**
     * Used only by close, to log a failed cleanup.
     */
    private static final Log LOG = LogFactory.getLog(SCRN.class);

    /**
     * Built once per instance from the session values in EpbSharedObjects and named after this
     * class; the same object is returned by getApplicationHome and added to the enquiry as a value
     * context.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            SCRN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * Created through createScrnmasBlock so that the master block carries its transform supports;
     * field initialisers run in declaration order before the constructor body, so all six blocks
     * exist when the constructor links them.
     */
    private final Block scrnmasBlock = createScrnmasBlock();
    private final Block scrnlineBlock = new Block(Scrnline.class, ScrnlineDBT.class);
    private final Block scrnlineKitBlock = new Block(ScrnlineKit.class, ScrnlineKitDBT.class);
    private final Block scrnrefBlock = new Block(Scrnref.class, ScrnrefDBT.class);
    private final Block scrntaxBlock = new Block(Scrntax.class, ScrntaxDBT.class);
    private final Block scrnclrBlock = new Block(Scrnclr.class, ScrnclrDBT.class);
    /**
     * The three fields below are assigned once in the constructor; searchCriteriaCompoundComponent
     * is kept so that close can clean it up.
     */
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public SCRN() {
        // Sub-blocks are added before the Enquiry is created, so the tree is complete when the
        // master block is handed over; getBlocks lists them in this same order.
        scrnmasBlock.addSubBlock(scrnlineBlock);
        scrnmasBlock.addSubBlock(scrnlineKitBlock);
        scrnmasBlock.addSubBlock(scrnrefBlock);
        scrnmasBlock.addSubBlock(scrntaxBlock);
        scrnmasBlock.addSubBlock(scrnclrBlock);

        enquiry = new Enquiry(scrnmasBlock);
        enquiry.addValueContext(applicationHome);
        enquiry.setSecurityControl(new DefaultSecurityControl());

        // The view is built from the app config loaded for this instance; the search style,
        // criteria component and panel calls below all act on that built view, so they must come
        // after it.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The assignment inside the call stores the component in the final field while it is being
        // installed.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // Copy is turned off before the panel is installed on the master block; the panel's other
        // standard functions keep their defaults.
        documentStandardFunctionPanel.setFunctionAvailable(DocumentStandardFunctionPanel.FUNCTION_COPY, false);
        EnquiryViewBuilder.installComponent(enquiryView, scrnmasBlock, documentStandardFunctionPanel);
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
        // Returns a new array on each call, with the master first and then the detail blocks in
        // the order they were added.
        return new Block[]{scrnmasBlock, scrnlineBlock, scrnlineKitBlock, scrnrefBlock, scrntaxBlock, scrnclrBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Cleans the view first, then the criteria component, and returns 0 only when both
        // succeed. Any Throwable is logged and gives 1; if the view's cleanup throws, the criteria
        // component is not cleaned.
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
     * Answers SCRNN's shortcut by searching the document it was on.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // Any other kind of context is ignored, and both paths return null.
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            GotoEnquiryActionValueContext gotoEnquiryActionValueContext = (GotoEnquiryActionValueContext) valueContext;
            Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
            // Two equality criteria, locId equal to the source location and docId equal to the
            // source document, pick out the document the request came from.
            CriteriaItem criteriaItem = new CriteriaItem("locId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(gotoEnquiryActionValueContext.getSrcLocId());
            criteriaItems.add(criteriaItem);
            criteriaItem = new CriteriaItem("docId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(gotoEnquiryActionValueContext.getSrcDocId());
            criteriaItems.add(criteriaItem);
            // The query runs with these criteria, and they are then kept as the view's preloaded
            // criteria; the local set is emptied only after both calls have used it.
            EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
            EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
            criteriaItems.clear();
        }
        return null;
    }

    private Block createScrnmasBlock() {
        // Transform supports for location, organisation and user names and for the status flag are
        // registered on the master block only; the detail blocks get none.
        Block block = new Block(Scrnmas.class, ScrnmasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.Scrnmas_StatusFlg());
        return block;
    }
}
