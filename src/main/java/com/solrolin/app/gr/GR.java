/*
 * Builds a goods receipt enquiry on a master block with seven sub-blocks, each block pairing an
 * entity with the DBT that loads it. The home application values are the enquiry's only value
 * context. action turns a goto-enquiry context into location and document-number criteria, runs
 * the search with them and then sets them as the view's preloaded criteria.
 */
package com.solrolin.app.gr;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.pst.entity.Grchg;
import com.bririren.pst.entity.Grline;
import com.bririren.pst.entity.GrlineBatch;
import com.bririren.pst.entity.GrlineDist;
import com.bririren.pst.entity.GrlineKit;
import com.bririren.pst.entity.Grmas;
import com.bririren.pst.entity.Grref;
import com.bririren.pst.entity.Grtax;
import com.solrolin.app.grn.GrchgDBT;
import com.solrolin.app.grn.GrlineBatchDBT;
import com.solrolin.app.grn.GrlineDBT;
import com.solrolin.app.grn.GrlineDistDBT;
import com.solrolin.app.grn.GrlineKitDBT;
import com.solrolin.app.grn.GrrefDBT;
import com.solrolin.app.grn.GrtaxDBT;
import com.solrolin.app.rns.GrmasDBT;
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
 * Enquiry over the goods receipt documents of the home organisation, the one GRN's shortcut opens:
 * its standard functions open GRN on the selected document.
 */
public class GR extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(GR.class);

    /**
     * Built from the class's simple name and the charset, location, organisation and user held in
     * the shared objects.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            GR.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * The master's loader comes from the rns package and the other loaders from grn.
     */
    private final Block grmasBlock = new Block(Grmas.class, GrmasDBT.class);
    private final Block grlineBlock = new Block(Grline.class, GrlineDBT.class);
    private final Block grlineKitBlock = new Block(GrlineKit.class, GrlineKitDBT.class);
    private final Block grrefBlock = new Block(Grref.class, GrrefDBT.class);
    private final Block grlineDistBlock = new Block(GrlineDist.class, GrlineDistDBT.class);
    private final Block grlineBatchBlock = new Block(GrlineBatch.class, GrlineBatchDBT.class);
    private final Block grchgBlock = new Block(Grchg.class, GrchgDBT.class);
    private final Block grtaxBlock = new Block(Grtax.class, GrtaxDBT.class);

    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public GR() {
        // The sub-blocks are attached before the Enquiry is built on the master block below.
        grmasBlock.addSubBlock(grlineBlock);
        grmasBlock.addSubBlock(grlineKitBlock);
        grmasBlock.addSubBlock(grrefBlock);
        grmasBlock.addSubBlock(grlineDistBlock);
        grmasBlock.addSubBlock(grlineBatchBlock);
        grmasBlock.addSubBlock(grchgBlock);
        grmasBlock.addSubBlock(grtaxBlock);

        enquiry = new Enquiry(grmasBlock);
        // Unlike GLDTL, this application does not add itself as a value context, so its loaders
        // see only the application home values.
        enquiry.addValueContext(applicationHome);
        enquiry.setSecurityControl(new DefaultSecurityControl());

        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);
        // The standard function panel is installed on the master block only.
        EnquiryViewBuilder.installComponent(enquiryView, grmasBlock, new DocumentStandardFunctionPanel(enquiryView));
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
        // A new array on each call, master first and then the sub-blocks in the order they were
        // attached.
        return new Block[]{grmasBlock, grlineBlock, grlineKitBlock, grrefBlock, grlineDistBlock, grlineBatchBlock, grchgBlock, grtaxBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 when both cleanups finish and 1 when either throws; a failure in the view's
        // cleanup skips the criteria component's cleanup.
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
     * Searches the document that GRN's shortcut names, by its location and document number.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            GotoEnquiryActionValueContext gotoEnquiryActionValueContext = (GotoEnquiryActionValueContext) valueContext;
            // Both criteria use the equals keyword, with the location and document number taken
            // from the context as given.
            Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
            CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
            locIdCriteriaItem.setKeyWord("=");
            locIdCriteriaItem.setValue(gotoEnquiryActionValueContext.getSrcLocId());
            criteriaItems.add(locIdCriteriaItem);
            CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
            docIdCriteriaItem.setKeyWord("=");
            docIdCriteriaItem.setValue(gotoEnquiryActionValueContext.getSrcDocId());
            criteriaItems.add(docIdCriteriaItem);
            // The criteria drive this query and are then set as the view's preloaded criteria.
            EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
            EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
            criteriaItems.clear();
        }
        // Null for any context; a context of another kind does nothing.
        return null;
    }
}
