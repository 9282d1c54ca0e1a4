/*
 * Builds the voucher enquiry: Voumas heads as the master block, with Vouline and Voutax sub-blocks
 * read by DBTs from the voun package. The field initialisers create the home and the blocks; the
 * constructor then links the sub-blocks, roots the enquiry on the master with a
 * DefaultSecurityControl, builds the view, and installs the criteria component and a document
 * function panel with copy turned off. action answers a GotoEnquiryActionValueContext by querying
 * on the source location and document id, and close cleans up the view and then the criteria
 * component.
 */
package com.solrolin.app.vou;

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
import com.bririren.pst.entity.Vouline;
import com.bririren.pst.entity.Voumas;
import com.bririren.pst.entity.Voutax;
import com.solrolin.app.voun.VoulineDBT;
import com.solrolin.app.voun.VoutaxDBT;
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
 * Enquiry of vouchers, the one VOUN's shortcut opens: the heads of the organisation with their
 * lines and taxes; its standard functions open VOUN.
 */
public class VOU extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(VOU.class);

    /**
     * The home name is "VOU", while VoumasDBT checks user access under "VOUN".
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            VOU.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * createVoumasBlock runs during field initialisation, before the constructor body; it reads no
     * instance fields, so this order does not affect it.
     */
    private final Block voumasBlock = createVoumasBlock();
    /**
     * The line and tax blocks reuse VoulineDBT and VoutaxDBT from com.solrolin.app.voun.
     */
    private final Block voulineBlock = new Block(Vouline.class, VoulineDBT.class);
    private final Block voutaxBlock = new Block(Voutax.class, VoutaxDBT.class);
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public VOU() {
        // The sub-blocks are linked before the enquiry is built on the master block.
        voumasBlock.addSubBlock(voulineBlock);
        voumasBlock.addSubBlock(voutaxBlock);

        enquiry = new Enquiry(voumasBlock);
        enquiry.addValueContext(applicationHome);
        // Unlike the plain enquiries, this one carries a DefaultSecurityControl.
        enquiry.setSecurityControl(new DefaultSecurityControl());

        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // Only copy is turned off here; the panel's other functions keep their defaults.
        documentStandardFunctionPanel.setFunctionAvailable(DocumentStandardFunctionPanel.FUNCTION_COPY, false);
        // The panel is bound to the master block.
        EnquiryViewBuilder.installComponent(enquiryView, voumasBlock, documentStandardFunctionPanel);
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
        // A new array on each call, with the master first and then the line and tax blocks.
        return new Block[]{voumasBlock, voulineBlock, voutaxBlock};
    }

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

    /**
     * Answers VOUN's shortcut by searching the document it was on.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // Any other kind of value context is ignored, and every path returns null.
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            GotoEnquiryActionValueContext gotoEnquiryActionValueContext = (GotoEnquiryActionValueContext) valueContext;
            // Both criteria compare with "=": a source location L1 and document D9 give locId = L1
            // and docId = D9.
            Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
            CriteriaItem criteriaItem = new CriteriaItem("locId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(gotoEnquiryActionValueContext.getSrcLocId());
            criteriaItems.add(criteriaItem);
            criteriaItem = new CriteriaItem("docId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(gotoEnquiryActionValueContext.getSrcDocId());
            criteriaItems.add(criteriaItem);
            // The query runs with the two criteria, and the same set is then registered as the
            // view's preloaded criteria.
            EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
            EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
            criteriaItems.clear();
        }
        return null;
    }

    /**
     * Builds the master block with transforms for the location, organisation and user name marks
     * and the Voumas status flag mark.
     */
    private Block createVoumasBlock() {
        Block block = new Block(Voumas.class, VoumasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.Voumas_StatusFlg());
        return block;
    }
}
