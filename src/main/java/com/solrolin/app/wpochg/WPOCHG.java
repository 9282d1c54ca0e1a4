/*
 * Builds an enquiry screen over two blocks: Wpomas heads fetched by WpomasDBT and, nested beneath
 * them, their Wpoline lines fetched by WpolineDBT. The constructor links the blocks and wraps the
 * head block in an Enquiry that carries the application home as a value context. It then builds
 * the view from the app config and installs a criteria component and a function panel, whose copy
 * action gets the same config. getBlocks returns both blocks, head first, and close releases the
 * view and the criteria component.
 */
package com.solrolin.app.wpochg;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Wpoline;
import com.bririren.pst.entity.Wpomas;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Work-order purchase change enquiry: lists the work-order purchases of the organisation with their
 * lines, and copies a chosen one into a change document (CopyFromWpoAction).
 */
public class WPOCHG extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(WPOCHG.class);
    /**
     * Built from this class's simple name and the shared charset, location, organisation and user;
     * it is added to the enquiry as a value context, where WpomasDBT looks it up to restrict the
     * list.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(WPOCHG.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Both blocks are created in field initialisers, before the constructor body makes the line
     * block a sub-block of the head block.
     */
    private final Block wpomasBlock = createWpomasBlock();
    private final Block wpolineBlock = createWpolineBlock();
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public WPOCHG() {
        // The lines are a sub-block, so they load for the selected purchase.
        wpomasBlock.addSubBlock(wpolineBlock);
        enquiry = new Enquiry(wpomasBlock);
        enquiry.addValueContext(applicationHome);
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        // The search style is fixed and the control for switching it is hidden.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The criteria component is kept in a field so close can release it.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // Function 0 (new) is hidden; function 1 copies a work-order purchase into a change.
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        // The copy action receives the same app config the view was built from.
        documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromWpoAction(enquiryView, appConfig));
        EnquiryViewBuilder.installComponent(enquiryView, wpomasBlock, documentStandardFunctionPanel);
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
        return new Block[]{wpomasBlock, wpolineBlock};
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

    private Block createWpomasBlock() {
        // Transform supports on the head block cover location, organisation, user and supplier
        // names and the status flag; rows come from WpomasDBT.
        Block block = new Block(Wpomas.class, WpomasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(SystemConstantMarks.Wpomas_StatusFlg());
        return block;
    }

    private Block createWpolineBlock() {
        Block block = new Block(Wpoline.class, WpolineDBT.class);
        block.addTransformSupport(PQMarks.Storemas_Name());
        return block;
    }
}
