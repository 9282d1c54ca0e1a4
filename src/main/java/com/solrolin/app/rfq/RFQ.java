/*
 * Sets up an enquiry screen over request for quotation headers (Rfqmas), with lines, kit lines,
 * references and distribution rows loaded as sub-blocks of the header block. The constructor wires
 * the blocks, then the enquiry, then its view and components, since the view is built from the
 * enquiry and the components are installed into the view. action lets another screen jump here
 * with a location and document number. close releases the view and the criteria component.
 */
package com.solrolin.app.rfq;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.pst.entity.Rfqline;
import com.bririren.pst.entity.RfqlineDist;
import com.bririren.pst.entity.RfqlineKit;
import com.bririren.pst.entity.Rfqmas;
import com.bririren.pst.entity.Rfqref;
import com.solrolin.app.rfqn.RfqlineDBT;
import com.solrolin.app.rfqn.RfqlineDistDBT;
import com.solrolin.app.rfqn.RfqlineKitDBT;
import com.solrolin.app.rfqn.RfqrefDBT;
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
 * Enquiry over the request for quotation documents of the home organisation, the one RFQN's
 * shortcut opens: its standard functions open RFQN on the selected document.
 */
public class RFQ extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(RFQ.class);

    /**
     * Built once per instance from the shared session values; its app code is the class simple
     * name, RFQ, and the constructor adds it to the enquiry as a value context.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            RFQ.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * The header block loads through RfqmasDBT; the four blocks below use the rfqn loaders and are
     * made its sub-blocks in the constructor.
     */
    private final Block rfqmasBlock = new Block(Rfqmas.class, RfqmasDBT.class);
    private final Block rfqlineBlock = new Block(Rfqline.class, RfqlineDBT.class);
    private final Block rfqlineKitBlock = new Block(RfqlineKit.class, RfqlineKitDBT.class);
    private final Block rfqrefBlock = new Block(Rfqref.class, RfqrefDBT.class);
    private final Block rfqlineDistBlock = new Block(RfqlineDist.class, RfqlineDistDBT.class);

    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public RFQ() {
        rfqmasBlock.addSubBlock(rfqlineBlock);
        rfqmasBlock.addSubBlock(rfqlineKitBlock);
        rfqmasBlock.addSubBlock(rfqrefBlock);
        rfqmasBlock.addSubBlock(rfqlineDistBlock);

        enquiry = new Enquiry(rfqmasBlock);
        enquiry.addValueContext(applicationHome);
        enquiry.setSecurityControl(new DefaultSecurityControl());

        // The view is built from the enquiry and the app's loaded configuration; search style 1 is
        // fixed and the control for switching styles is hidden.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // Kept in a field so close can clean it up together with the view.
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);
        EnquiryViewBuilder.installComponent(enquiryView, rfqmasBlock, new DocumentStandardFunctionPanel(enquiryView));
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
        // The master block comes first, followed by its sub-blocks in the order they were
        // attached.
        return new Block[]{rfqmasBlock, rfqlineBlock, rfqlineKitBlock, rfqrefBlock, rfqlineDistBlock};
    }

    @Override
    public int close(int closeCondition) {
        // The view is cleaned before the criteria component; if the first cleanup throws, the
        // second is skipped and 1 is returned instead of 0.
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
     * Searches the document that RFQN's shortcut names, by its location and document number.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // Any other kind of value context is ignored; the method returns null whichever branch
        // runs.
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            GotoEnquiryActionValueContext gotoEnquiryActionValueContext = (GotoEnquiryActionValueContext) valueContext;
            // Example: srcLocId "HQ" and srcDocId "R001" give the criteria locId = HQ and docId =
            // R001, which are queried at once and also left as the view's preloaded criteria;
            // RfqmasDBT still ANDs its organisation and location rules onto them.
            Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
            CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
            locIdCriteriaItem.setKeyWord("=");
            locIdCriteriaItem.setValue(gotoEnquiryActionValueContext.getSrcLocId());
            criteriaItems.add(locIdCriteriaItem);
            CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
            docIdCriteriaItem.setKeyWord("=");
            docIdCriteriaItem.setValue(gotoEnquiryActionValueContext.getSrcDocId());
            criteriaItems.add(docIdCriteriaItem);
            EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
            EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
            criteriaItems.clear();
        }
        return null;
    }
}
