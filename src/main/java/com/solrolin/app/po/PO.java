/*
 * Builds an enquiry whose top block lists Pomas headers through PomasDBT, with lines, references
 * and charges below each header and kit and distribution rows below each line, all loaded by the
 * pon package's DBTs. The constructor links the block tree and builds the enquiry view from the
 * application config with search style 1 and no style switch. It then installs the search criteria
 * component and the standard function panel on the header block. action turns a goto request into
 * a query by location and document number, and close cleans up the view and the criteria
 * component.
 */
package com.solrolin.app.po;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.pst.entity.Pochg;
import com.bririren.pst.entity.Poline;
import com.bririren.pst.entity.PolineDist;
import com.bririren.pst.entity.PolineKit;
import com.bririren.pst.entity.Pomas;
import com.bririren.pst.entity.Poref;
import com.solrolin.app.pon.PochgDBT;
import com.solrolin.app.pon.PolineDBT;
import com.solrolin.app.pon.PolineDistDBT;
import com.solrolin.app.pon.PolineKitDBT;
import com.solrolin.app.pon.PorefDBT;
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
 * Enquiry over the purchase orders of the home organisation, the one PON's shortcut opens: its standard
 * functions open PON on the selected document.
 */
public class PO extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(PO.class);

    private final ApplicationHome applicationHome = new ApplicationHome(
            PO.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * Each block pairs an entity with the DBT that loads it; only PomasDBT lives in this package.
     */
    private final Block pomasBlock = new Block(Pomas.class, PomasDBT.class);
    private final Block polineBlock = new Block(Poline.class, PolineDBT.class);
    private final Block porefBlock = new Block(Poref.class, PorefDBT.class);
    private final Block pochgBlock = new Block(Pochg.class, PochgDBT.class);
    private final Block polineKitBlock = new Block(PolineKit.class, PolineKitDBT.class);
    private final Block polineDistBlock = new Block(PolineDist.class, PolineDistDBT.class);

    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public PO() {
        // Resulting tree: Pomas over Poline, Poref and Pochg, and Poline over PolineKit and
        // PolineDist. PolineDBT and PochgDBT turn a recKey criteria item into a masRecKey match.
        pomasBlock.addSubBlock(polineBlock);
        pomasBlock.addSubBlock(porefBlock);
        pomasBlock.addSubBlock(pochgBlock);
        polineBlock.addSubBlock(polineKitBlock);
        polineBlock.addSubBlock(polineDistBlock);

        enquiry = new Enquiry(pomasBlock);
        enquiry.addValueContext(applicationHome);
        enquiry.setSecurityControl(new DefaultSecurityControl());

        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // Kept in a field so close can clean it up after the view.
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);
        EnquiryViewBuilder.installComponent(enquiryView, pomasBlock, new DocumentStandardFunctionPanel(enquiryView));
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
        return new Block[]{pomasBlock, polineBlock, porefBlock, pochgBlock, polineKitBlock, polineDistBlock};
    }

    @Override
    public int close(int closeCondition) {
        // The view is cleaned first; if that throws, the criteria component is not cleaned, and 1
        // is returned after logging.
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
     * Searches the document that PON's shortcut names, by its location and document number.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // Other value contexts are ignored, and null is returned in every case.
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            GotoEnquiryActionValueContext gotoEnquiryActionValueContext = (GotoEnquiryActionValueContext) valueContext;
            Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
            // Both items use the = keyword, so the query matches the source location and document
            // id carried by the context exactly.
            CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
            locIdCriteriaItem.setKeyWord("=");
            locIdCriteriaItem.setValue(gotoEnquiryActionValueContext.getSrcLocId());
            criteriaItems.add(locIdCriteriaItem);
            CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
            docIdCriteriaItem.setKeyWord("=");
            docIdCriteriaItem.setValue(gotoEnquiryActionValueContext.getSrcDocId());
            criteriaItems.add(docIdCriteriaItem);
            // The same set is used first to query and then as the preloaded criteria, and is
            // emptied afterwards.
            EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
            EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
            criteriaItems.clear();
        }
        return null;
    }
}
