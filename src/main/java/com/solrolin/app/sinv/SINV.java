/*
 * Sets up the SINV enquiry: a master block over Sinvmas rows read by SinvmasDBT, with seven detail
 * blocks attached as sub blocks, each with its own reader from the sinvn package. Field
 * initialisers build the application home and every block first; the constructor then links the
 * sub blocks, creates the enquiry with a security control, builds the view, and installs the
 * criteria component and a document function panel on the master block. action handles a jump
 * request by querying for one document by location and document id.
 */
package com.solrolin.app.sinv;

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
import com.bririren.pst.entity.Sinvclr;
import com.bririren.pst.entity.Sinvgr;
import com.bririren.pst.entity.Sinvline;
import com.bririren.pst.entity.SinvlineKit;
import com.bririren.pst.entity.Sinvmas;
import com.bririren.pst.entity.Sinvother;
import com.bririren.pst.entity.Sinvref;
import com.bririren.pst.entity.Sinvtax;
import com.solrolin.app.sinvn.SinvclrDBT;
import com.solrolin.app.sinvn.SinvgrDBT;
import com.solrolin.app.sinvn.SinvlineDBT;
import com.solrolin.app.sinvn.SinvlineKitDBT;
import com.solrolin.app.sinvn.SinvotherDBT;
import com.solrolin.app.sinvn.SinvrefDBT;
import com.solrolin.app.sinvn.SinvtaxDBT;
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
 * Enquiry of SINVN's documents, the one SINVN's shortcut opens: the heads of the organisation with
 * their lines; its standard functions open SINVN.
 */
public class SINV extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(SINV.class);

    /**
     * Built in a field initialiser, which runs before the constructor body, so it exists when the
     * enquiry registers it.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            SINV.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * Initialisers run in declaration order; createSinvmasBlock reads no other field, so calling
     * it here is valid.
     */
    private final Block sinvmasBlock = createSinvmasBlock();
    private final Block sinvlineBlock = new Block(Sinvline.class, SinvlineDBT.class);
    private final Block sinvlineKitBlock = new Block(SinvlineKit.class, SinvlineKitDBT.class);
    private final Block sinvrefBlock = new Block(Sinvref.class, SinvrefDBT.class);
    private final Block sinvotherBlock = new Block(Sinvother.class, SinvotherDBT.class);
    private final Block sinvgrBlock = new Block(Sinvgr.class, SinvgrDBT.class);
    private final Block sinvtaxBlock = new Block(Sinvtax.class, SinvtaxDBT.class);
    private final Block sinvclrBlock = new Block(Sinvclr.class, SinvclrDBT.class);
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public SINV() {
        // Sub blocks are added before the enquiry is created from the master block.
        sinvmasBlock.addSubBlock(sinvlineBlock);
        sinvmasBlock.addSubBlock(sinvlineKitBlock);
        sinvmasBlock.addSubBlock(sinvrefBlock);
        sinvmasBlock.addSubBlock(sinvotherBlock);
        sinvmasBlock.addSubBlock(sinvgrBlock);
        sinvmasBlock.addSubBlock(sinvtaxBlock);
        sinvmasBlock.addSubBlock(sinvclrBlock);

        enquiry = new Enquiry(sinvmasBlock);
        enquiry.addValueContext(applicationHome);
        // A DefaultSecurityControl is set on the enquiry before the view is built from it.
        enquiry.setSecurityControl(new DefaultSecurityControl());

        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // The copy function is switched off before the panel is placed on the master block.
        documentStandardFunctionPanel.setFunctionAvailable(DocumentStandardFunctionPanel.FUNCTION_COPY, false);
        EnquiryViewBuilder.installComponent(enquiryView, sinvmasBlock, documentStandardFunctionPanel);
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
        // Master first, then the detail blocks in the same order they were attached.
        return new Block[]{sinvmasBlock, sinvlineBlock, sinvlineKitBlock, sinvrefBlock, sinvotherBlock, sinvgrBlock, sinvtaxBlock, sinvclrBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Cleanup errors are logged and turn the result into 1.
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
     * Answers SINVN's shortcut by searching the document it was on.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // Other value context types are ignored; null is returned in every case.
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            GotoEnquiryActionValueContext gotoEnquiryActionValueContext = (GotoEnquiryActionValueContext) valueContext;
            Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
            // Two equality criteria are built from the source: locId from its location and docId
            // from its document id.
            CriteriaItem criteriaItem = new CriteriaItem("locId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(gotoEnquiryActionValueContext.getSrcLocId());
            criteriaItems.add(criteriaItem);
            criteriaItem = new CriteriaItem("docId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(gotoEnquiryActionValueContext.getSrcDocId());
            criteriaItems.add(criteriaItem);
            // The view is queried with the criteria, then the same criteria are set as its
            // preloaded criteria.
            EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
            EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
            // The set is emptied only after both calls have used it.
            criteriaItems.clear();
        }
        return null;
    }

    private Block createSinvmasBlock() {
        Block block = new Block(Sinvmas.class, SinvmasDBT.class);
        // Registers four transform supports on the master block: location, organisation and user
        // names, and the Sinvmas status flag.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.Sinvmas_StatusFlg());
        return block;
    }
}
