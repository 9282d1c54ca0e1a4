/*
 * Builds an enquiry screen over Wgrmas heads fetched by WgrmasDBT, with two sub-blocks: Wgrline
 * lines through WgrlineDBT and document trace records through DocumentTraceDBT. The constructor
 * wraps the head block in an Enquiry with the application home as value context and builds the
 * view from the app config. It then installs a criteria component, a function panel with a copy
 * action, and menu items for document transitions. getBlocks returns all three blocks, head first,
 * and close releases the view and the criteria component.
 */
package com.solrolin.app.wrns;

import com.bririren.beans.DocumentTrace;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Wgrline;
import com.bririren.pst.entity.Wgrmas;
import com.solrolin.app.wgr.WgrlineDBT;
import com.solrolin.app.wgr.WgrmasDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Warehouse return enquiry: lists the goods receipts of the organisation with their lines and
 * document trace, and copies a chosen receipt into a return document (CopyFromWgrAction).
 */
public class WRNS extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(WRNS.class);
    /**
     * Built from this class's simple name and the shared charset, location, organisation and user,
     * and handed to the enquiry as its value context.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(WRNS.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * The three blocks are created in field initialisers, before the constructor links lines and
     * trace as sub-blocks of the head.
     */
    private final Block wgrmasBlock = createWgrmasBlock();
    private final Block wgrlineBlock = createWgrlineBlock();
    private final Block documentTraceBlock = createDocumentTraceBlock();
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public WRNS() {
        // Lines and trace are sub-blocks, so they load for the selected receipt.
        wgrmasBlock.addSubBlock(wgrlineBlock);
        wgrmasBlock.addSubBlock(documentTraceBlock);
        enquiry = new Enquiry(wgrmasBlock);
        enquiry.addValueContext(applicationHome);
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        // The search style is fixed and the control for switching it is hidden.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The criteria component is kept in a field so close can release it.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // Function 0 (new) is hidden; function 1 copies a goods receipt into a return.
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        // The copy action gets the same app config the view was built from.
        documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromWgrAction(enquiryView, appConfig));
        EnquiryViewBuilder.installComponent(enquiryView, wgrmasBlock, documentStandardFunctionPanel);
        // Only the transition functions at the listed indexes are built, and they go into the head
        // block's menu rather than the function panel.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{0, 1, 2, 3, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(enquiryView, wgrmasBlock, documentTransitionFunctionGroup.getActions());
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
        return new Block[]{wgrmasBlock, wgrlineBlock, documentTraceBlock};
    }

    /**
     * Returns 0 on success and 1 if either cleanup throws; the error is logged and not rethrown.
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

    private Block createWgrmasBlock() {
        // The head block reuses WgrmasDBT from the goods receipt package and adds location,
        // organisation, user and supplier name transforms plus the status flag.
        Block block = new Block(Wgrmas.class, WgrmasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(SystemConstantMarks.Wgrmas_StatusFlg());
        return block;
    }

    private Block createWgrlineBlock() {
        // Lines reuse WgrlineDBT and show store names.
        Block block = new Block(Wgrline.class, WgrlineDBT.class);
        block.addTransformSupport(PQMarks.Storemas_Name());
        return block;
    }

    private Block createDocumentTraceBlock() {
        // The trace block resolves source app names and user names and the action type and status
        // constants.
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }
}
