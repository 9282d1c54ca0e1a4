/*
 * Builds the pallet enquiry screen: a head block queried by PalletmasDBT with name and status
 * transforms, and a line sub-block fed by PalletlineDBT. The constructor links the blocks before
 * the Enquiry is created, then builds the view and fixes its search style. It also installs a
 * search-criteria component that close must release, and adds the standard function panel with
 * copy turned off. action answers a jump from another screen by running a location and
 * document-number search.
 */
package com.solrolin.app.pallet;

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
import com.bririren.pst.entity.Palletline;
import com.bririren.pst.entity.Palletmas;
import com.solrolin.app.palletn.PalletlineDBT;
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
 * Enquiry of pallet documents, the one PALLETN's shortcut opens: the heads of the organisation with
 * their lines; its standard functions open PALLETN.
 */
public class PALLET extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(PALLET.class);

    private final ApplicationHome applicationHome = new ApplicationHome(
            PALLET.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    private final Block palletmasBlock = createPalletmasBlock();
    private final Block palletlineBlock = new Block(Palletline.class, PalletlineDBT.class);
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public PALLET() {
        palletmasBlock.addSubBlock(palletlineBlock);

        enquiry = new Enquiry(palletmasBlock);
        enquiry.addValueContext(applicationHome);
        enquiry.setSecurityControl(new DefaultSecurityControl());

        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        // Style 1 is fixed and the switch is hidden, so users cannot change the search style on
        // this screen.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // Kept in a field because close has to clean it up along with the view.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // Only copy is switched off; the panel's other functions stay as it provides them.
        documentStandardFunctionPanel.setFunctionAvailable(DocumentStandardFunctionPanel.FUNCTION_COPY, false);
        EnquiryViewBuilder.installComponent(enquiryView, palletmasBlock, documentStandardFunctionPanel);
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
        return new Block[]{palletmasBlock, palletlineBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 on success and 1 if either cleanup throws; the view is cleaned first, so a
        // failure there skips the criteria component's cleanup.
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
     * Answers PALLETN's shortcut by searching the document it was on.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            GotoEnquiryActionValueContext gotoEnquiryActionValueContext = (GotoEnquiryActionValueContext) valueContext;
            // Builds two equality criteria from the source, for example locId = L1 and docId =
            // D100, so the enquiry shows the heads that match both.
            Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
            CriteriaItem criteriaItem = new CriteriaItem("locId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(gotoEnquiryActionValueContext.getSrcLocId());
            criteriaItems.add(criteriaItem);
            criteriaItem = new CriteriaItem("docId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(gotoEnquiryActionValueContext.getSrcDocId());
            criteriaItems.add(criteriaItem);
            // Runs the query first and then records the same criteria as preloaded; the set is
            // cleared only after both calls have used it.
            EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
            EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
            criteriaItems.clear();
        }
        // Other context types are ignored, and the result is always null.
        return null;
    }

    private Block createPalletmasBlock() {
        // Unlike the line block, the head block has its own query class, PalletmasDBT, which adds
        // the organisation and location limits.
        Block block = new Block(Palletmas.class, PalletmasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.Sbookingmas_StatusFlg());
        return block;
    }
}
