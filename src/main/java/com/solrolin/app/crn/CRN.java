/*
 * Lays out a six-block credit note tree: Crnmas on top with lines, references, clearings and taxes
 * beneath it, and kit rows beneath each line. The line-level loaders come from the crnn package.
 * The constructor links the tree and builds an Enquiry with default security and the
 * ApplicationHome as context. It then builds the view, fixes search style 1 with the style switch
 * hidden, and installs the compound criteria component and a standard function panel on the head
 * block. action answers a goto-enquiry request with two exact-match criteria, and close cleans up
 * the view and the criteria component.
 */
package com.solrolin.app.crn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.pst.entity.Crnclr;
import com.bririren.pst.entity.Crnline;
import com.bririren.pst.entity.CrnlineKit;
import com.bririren.pst.entity.Crnmas;
import com.bririren.pst.entity.Crnref;
import com.bririren.pst.entity.Crntax;
import com.solrolin.app.crnn.CrnclrDBT;
import com.solrolin.app.crnn.CrnlineDBT;
import com.solrolin.app.crnn.CrnlineKitDBT;
import com.solrolin.app.crnn.CrnrefDBT;
import com.solrolin.app.crnn.CrntaxDBT;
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
 * Enquiry over the credit notes of the home organisation, the one CRNN's shortcut opens: its standard
 * functions open CRNN on the selected document.
 */
public class CRN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(CRN.class);

    private final ApplicationHome applicationHome = new ApplicationHome(
            CRN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * Only the head loader lives in this package. CrnmasDBT adds organisation and location-access
     * limits to every head query.
     */
    private final Block crnmasBlock = new Block(Crnmas.class, CrnmasDBT.class);
    private final Block crnlineBlock = new Block(Crnline.class, CrnlineDBT.class);
    private final Block crnrefBlock = new Block(Crnref.class, CrnrefDBT.class);
    private final Block crnclrBlock = new Block(Crnclr.class, CrnclrDBT.class);
    private final Block crntaxBlock = new Block(Crntax.class, CrntaxDBT.class);
    private final Block crnlineKitBlock = new Block(CrnlineKit.class, CrnlineKitDBT.class);

    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public CRN() {
        crnmasBlock.addSubBlock(crnlineBlock);
        crnmasBlock.addSubBlock(crnrefBlock);
        crnmasBlock.addSubBlock(crnclrBlock);
        crnmasBlock.addSubBlock(crntaxBlock);
        // Kit rows are nested one level deeper, under lines rather than under the head.
        crnlineBlock.addSubBlock(crnlineKitBlock);

        enquiry = new Enquiry(crnmasBlock);
        enquiry.addValueContext(applicationHome);
        enquiry.setSecurityControl(new DefaultSecurityControl());

        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The component is kept in a field so that close can clean it up after the view.
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);
        // The function panel is installed against the head block, not against any of the line
        // blocks.
        EnquiryViewBuilder.installComponent(enquiryView, crnmasBlock, new DocumentStandardFunctionPanel(enquiryView));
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
        return new Block[]{crnmasBlock, crnlineBlock, crnrefBlock, crnclrBlock, crntaxBlock, crnlineKitBlock};
    }

    @Override
    public int close(int closeCondition) {
        // If the view's cleanup throws, the criteria component is skipped, the error is logged and
        // 1 is returned.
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
     * Searches the document that CRNN's shortcut names, by its location and document number.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // Any other context type is ignored, and null is returned either way.
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            GotoEnquiryActionValueContext gotoEnquiryActionValueContext = (GotoEnquiryActionValueContext) valueContext;
            // The set holds two exact matches. For example, source location "HQ" and document
            // "CN001" give locId = "HQ" and docId = "CN001".
            Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
            CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
            locIdCriteriaItem.setKeyWord("=");
            locIdCriteriaItem.setValue(gotoEnquiryActionValueContext.getSrcLocId());
            criteriaItems.add(locIdCriteriaItem);
            CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
            docIdCriteriaItem.setKeyWord("=");
            docIdCriteriaItem.setValue(gotoEnquiryActionValueContext.getSrcDocId());
            criteriaItems.add(docIdCriteriaItem);
            // The query runs with the items first, and then the same items are stored as the
            // view's preloaded criteria.
            EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
            EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
            criteriaItems.clear();
        }
        return null;
    }
}
