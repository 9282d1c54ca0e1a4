/*
 * Builds the SP enquiry window: a head block over Spmas rows with six line blocks beneath it. It
 * is searched through a compound criteria component and given a document function panel with copy
 * turned off. Field initializers create the home and all seven blocks before the constructor body
 * runs. The constructor attaches the sub-blocks, wraps them in an Enquiry with the home and a
 * default security control, and builds the view. action lets another window open this one on a
 * given location and document, and close releases the view and the criteria component.
 */
package com.solrolin.app.sp;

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
import com.bririren.pst.entity.Spchg;
import com.bririren.pst.entity.Spline;
import com.bririren.pst.entity.SplineDist;
import com.bririren.pst.entity.SplineKit;
import com.bririren.pst.entity.Spmas;
import com.bririren.pst.entity.Spref;
import com.bririren.pst.entity.Sptax;
import com.solrolin.app.spn.SpchgDBT;
import com.solrolin.app.spn.SplineDBT;
import com.solrolin.app.spn.SplineDistDBT;
import com.solrolin.app.spn.SplineKitDBT;
import com.solrolin.app.spn.SprefDBT;
import com.solrolin.app.spn.SptaxDBT;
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
 * Enquiry of SPN's documents, the one SPN's shortcut opens: the heads of the organisation with
 * their lines; its standard functions open SPN.
 */
public class SP extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(SP.class);

    private final ApplicationHome applicationHome = new ApplicationHome(
            SP.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * Built by createSpmasBlock during field initialization, before the constructor body runs.
     * That method reads no other field, so its place among the field declarations does not matter.
     */
    private final Block spmasBlock = createSpmasBlock();
    private final Block splineBlock = new Block(Spline.class, SplineDBT.class);
    private final Block splineKitBlock = new Block(SplineKit.class, SplineKitDBT.class);
    private final Block sprefBlock = new Block(Spref.class, SprefDBT.class);
    private final Block splineDistBlock = new Block(SplineDist.class, SplineDistDBT.class);
    private final Block spchgBlock = new Block(Spchg.class, SpchgDBT.class);
    private final Block sptaxBlock = new Block(Sptax.class, SptaxDBT.class);
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public SP() {
        // All six line blocks are attached here, before the Enquiry is created over spmasBlock and
        // the view is built from that Enquiry.
        spmasBlock.addSubBlock(splineBlock);
        spmasBlock.addSubBlock(splineKitBlock);
        spmasBlock.addSubBlock(sprefBlock);
        spmasBlock.addSubBlock(splineDistBlock);
        spmasBlock.addSubBlock(spchgBlock);
        spmasBlock.addSubBlock(sptaxBlock);

        enquiry = new Enquiry(spmasBlock);
        enquiry.addValueContext(applicationHome);
        enquiry.setSecurityControl(new DefaultSecurityControl());

        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // Copy is switched off on the panel before the panel is installed on the head block. The
        // other standard functions keep the panel's own settings.
        documentStandardFunctionPanel.setFunctionAvailable(DocumentStandardFunctionPanel.FUNCTION_COPY, false);
        EnquiryViewBuilder.installComponent(enquiryView, spmasBlock, documentStandardFunctionPanel);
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
        // Lists the head first, then the line blocks in the order the constructor attached them.
        return new Block[]{spmasBlock, splineBlock, splineKitBlock, sprefBlock, splineDistBlock, spchgBlock, sptaxBlock};
    }

    @Override
    public int close(int closeCondition) {
        // The view is cleaned up before the criteria component. A throw is logged and returns 1,
        // which skips the remaining cleanup; success returns 0.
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
     * Answers SPN's shortcut by searching the document it was on.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // Builds two equality criteria from the goto source. For example, location HQ and document
        // 1001 give locId = HQ and docId = 1001. It runs the query with them and then records the
        // same set as the view's preloaded criteria. Any other kind of context is ignored, and
        // null is returned in every case.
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
            EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
            EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
            criteriaItems.clear();
        }
        return null;
    }

    private Block createSpmasBlock() {
        Block block = new Block(Spmas.class, SpmasDBT.class);
        // Four transform supports go on the head block only; the six line blocks are created with
        // none.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.Spmas_StatusFlg());
        return block;
    }
}
