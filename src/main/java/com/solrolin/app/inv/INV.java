/*
 * Sets up an enquiry whose master block holds Invmas headers, loaded by InvmasDBT, with Invline,
 * Invref, Invtax, Invclr, Invpay and InvlineKit rows as its sub-blocks. The constructor links the
 * sub-blocks, adds the application home and a DefaultSecurityControl to the enquiry, then builds
 * the view. It adds the compound search component and a document function panel with copy switched
 * off. action answers a goto enquiry context by querying on the source's location and document id,
 * and close releases the view and the search component.
 */
package com.solrolin.app.inv;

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
import com.bririren.pst.entity.Invclr;
import com.bririren.pst.entity.Invline;
import com.bririren.pst.entity.InvlineKit;
import com.bririren.pst.entity.Invmas;
import com.bririren.pst.entity.Invpay;
import com.bririren.pst.entity.Invref;
import com.bririren.pst.entity.Invtax;
import com.solrolin.app.invn.InvclrDBT;
import com.solrolin.app.invn.InvlineDBT;
import com.solrolin.app.invn.InvlineKitDBT;
import com.solrolin.app.invn.InvpayDBT;
import com.solrolin.app.invn.InvrefDBT;
import com.solrolin.app.invn.InvtaxDBT;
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
 * Enquiry of INVN's documents, the one INVN's shortcut opens: the heads of the organisation with
 * their lines; its standard functions open INVN.
 */
public class INV extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(INV.class);

    private final ApplicationHome applicationHome = new ApplicationHome(
            INV.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * createInvmasBlock runs during field initialization, before the constructor body links the
     * sub-blocks to the block it returns.
     */
    private final Block invmasBlock = createInvmasBlock();
    private final Block invlineBlock = new Block(Invline.class, InvlineDBT.class);
    private final Block invrefBlock = new Block(Invref.class, InvrefDBT.class);
    private final Block invtaxBlock = new Block(Invtax.class, InvtaxDBT.class);
    private final Block invclrBlock = new Block(Invclr.class, InvclrDBT.class);
    private final Block invpayBlock = new Block(Invpay.class, InvpayDBT.class);
    private final Block invlineKitBlock = new Block(InvlineKit.class, InvlineKitDBT.class);
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public INV() {
        // All six sub-blocks are attached before the Enquiry is created on the master block.
        invmasBlock.addSubBlock(invlineBlock);
        invmasBlock.addSubBlock(invrefBlock);
        invmasBlock.addSubBlock(invtaxBlock);
        invmasBlock.addSubBlock(invclrBlock);
        invmasBlock.addSubBlock(invpayBlock);
        invmasBlock.addSubBlock(invlineKitBlock);

        enquiry = new Enquiry(invmasBlock);
        // InvmasDBT looks up the application home when it sets up its query, and returns without a
        // statement when it finds none.
        enquiry.addValueContext(applicationHome);
        enquiry.setSecurityControl(new DefaultSecurityControl());

        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // Copy is switched off for this enquiry; the other standard functions keep the panel's own
        // settings.
        documentStandardFunctionPanel.setFunctionAvailable(DocumentStandardFunctionPanel.FUNCTION_COPY, false);
        EnquiryViewBuilder.installComponent(enquiryView, invmasBlock, documentStandardFunctionPanel);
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
        // The master block comes first, followed by the sub-blocks in the order the constructor
        // attached them.
        return new Block[]{invmasBlock, invlineBlock, invrefBlock, invtaxBlock, invclrBlock, invpayBlock, invlineKitBlock};
    }

    @Override
    public int close(int closeCondition) {
        // The view is cleaned up before the criteria component. A throw from either is logged and
        // turns the result from 0 into 1, and skips any cleanup not yet run.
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
     * Answers INVN's shortcut by searching the document it was on.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            GotoEnquiryActionValueContext gotoEnquiryActionValueContext = (GotoEnquiryActionValueContext) valueContext;
            // Both items match exactly, so the search narrows to the one document at the source
            // location. For example, a source at location L1 with doc id 500 becomes locId = L1
            // and docId = 500.
            Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
            CriteriaItem criteriaItem = new CriteriaItem("locId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(gotoEnquiryActionValueContext.getSrcLocId());
            criteriaItems.add(criteriaItem);
            criteriaItem = new CriteriaItem("docId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(gotoEnquiryActionValueContext.getSrcDocId());
            criteriaItems.add(criteriaItem);
            // The query runs with these items first; the same items are then set as the view's
            // preloaded criteria before the local set is cleared.
            EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
            EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
            criteriaItems.clear();
        }
        // Returns null whatever the context, and does nothing for any other kind of context.
        return null;
    }

    private Block createInvmasBlock() {
        Block block = new Block(Invmas.class, InvmasDBT.class);
        // The transform supports are added to the master block only; the sub-blocks are created
        // plain in their field initializers.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.Invmas_StatusFlg());
        return block;
    }
}
