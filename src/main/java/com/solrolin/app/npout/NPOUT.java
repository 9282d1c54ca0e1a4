/*
 * Builds the payment-out enquiry: an Enquiry over the Npoutmas block, shown in a view built from
 * the application configuration with a search-criteria component. The search style is set and its
 * switching hidden, so users keep the one style. Two criteria are preloaded before the user
 * searches, and a docId criteria reformer is installed on the view. close releases the view and
 * then the criteria component.
 */
package com.solrolin.app.npout;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Npoutmas;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;

import java.util.HashSet;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Enquiry of payments out (Npoutmas), loaded by NpoutmasDBT: the org and location limits are
 * joined with the user's criteria, which start on the session's location and a document number.
 */
public class NPOUT extends AbstractApplication {
    private final static Log LOG = LogFactory.getLog(NPOUT.class);

    private final ApplicationHome applicationHome = new ApplicationHome(
            NPOUT.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * The block reads through NpoutmasDBT and gets a status-flag transform support.
     */
    private final Block npoutmasBlock = createNpoutmasBlock();
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Held as a field so that close can clean it up after the view.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /** Creates a new instance of NPOUT */
    public NPOUT() {
        enquiry = new Enquiry(npoutmasBlock);
        enquiry.addValueContext(applicationHome);
        enquiry.setSecurityControl(new DefaultSecurityControl());

        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The component is built on the finished view and stored in the field in the same step.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        // A HashSet keeps no order among the preloaded items.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        // The location captured in applicationHome when the application was created.
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);

        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        // No value is set, so the user fills it in.
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);

        // Both items are handed to the view here, after it and its criteria component exist.
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        return new Block[]{npoutmasBlock};
    }

    /**
     * When enquiryView.cleanup throws, the criteria component's cleanup is skipped and 1 is
     * returned after logging; 0 means both cleanups finished. closeCondition is not read.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            NPOUT.LOG.error(this, throwable);
            return 1;
        }
    }

    private Block createNpoutmasBlock() {
        Block block = new Block(Npoutmas.class, NpoutmasDBT.class);
        block.addTransformSupport(SystemConstantMarks.Npoutmas_StatusFlg());
        return block;
    }
}
