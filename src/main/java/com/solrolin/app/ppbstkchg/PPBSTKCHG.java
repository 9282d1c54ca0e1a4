/*
 * Opens an enquiry on price book change documents: a PurpbchgMas block with item and document
 * trace sub-blocks, each read by its own DBT, wrapped in an Enquiry and shown in a view built from
 * the application's config. That same config object is handed to CopyFromPpbstkAction. A
 * DocumentStandardFunctionPanel installed on the master block offers the document functions, with
 * the copy function available only when the PPBSTKCHGN COPY setting is "Y".
 */
package com.solrolin.app.ppbstkchg;

import com.bririren.pst.entity.PurpbchgMas;
import com.bririren.pst.entity.PurpbchgItem;
import com.bririren.beans.DocumentTrace;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Enquiry over PurpbchgMas rows, read by PurpbchgMasDBT; under the COPY setting it copies a posted
 * PPBSTK document into a change (CopyFromPpbstkAction).
 */
public class PPBSTKCHG extends AbstractApplication {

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
        // Fresh array on each call, with the master block first.
        return new Block[]{purpbchgMasBlock, purpbchgItemBlock, documentTraceBlock};
    }

    @Override
    public int close(int closeCondition) {
        // The view is cleaned up before the criteria component. A Throwable from either is logged
        // and returns 1, and one from the view skips the component's cleanup.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    public PPBSTKCHG() {
        this.applicationHome = new ApplicationHome(PPBSTKCHG.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        // The item and trace blocks both hang under the master block, so the enquiry covers all
        // three.
        this.purpbchgMasBlock = new Block(PurpbchgMas.class, PurpbchgMasDBT.class);
        this.purpbchgItemBlock = new Block(PurpbchgItem.class, PurpbchgItemDBT.class);
        this.purpbchgMasBlock.addSubBlock(this.purpbchgItemBlock);
        this.documentTraceBlock = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        this.purpbchgMasBlock.addSubBlock(this.documentTraceBlock);
        this.enquiry = new Enquiry(purpbchgMasBlock);
        this.enquiry.addValueContext(this.applicationHome);
        // Loaded once and shared by the view and the copy action.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // Kept in a field so close can clean it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // Functions 0 and 2 are switched off in every case; function 1 depends on the COPY setting
        // below.
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(2, false);
        // The setting is read under PPBSTKCHGN, not this application's own code, at the home
        // location and organisation. Only an exact "Y" adds the copy action; any other value, null
        // included, turns function 1 off.
        if ("Y".equals(BusinessUtility.getAppSetting("PPBSTKCHGN", applicationHome.getLocId(), applicationHome.getOrgId(), "COPY", Integer.valueOf(1)))) {
            documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromPpbstkAction(enquiryView, appConfig));
        } else {
            documentStandardFunctionPanel.setFunctionAvailable(1, false);
        }
        // The panel is installed only after its functions are configured.
        EnquiryViewBuilder.installComponent(enquiryView, purpbchgMasBlock, documentStandardFunctionPanel);
    }
    private static final Log LOG = LogFactory.getLog(PPBSTKCHG.class);
    private final ApplicationHome applicationHome;
    private final Block purpbchgMasBlock;
    private final Block purpbchgItemBlock;
    private final Block documentTraceBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
}
