/*
 * Builds a search screen over clearing batch heads and their lines, with ClrbhmasDBT and
 * ClrbhlineDBT shaping the queries. The constructor links the line block under the head block and
 * wraps the head block in an Enquiry that carries the application home. It then builds the view
 * from the app config and installs the search criteria component and the document function panel
 * on it. action lets another application jump straight to one batch by its location and document
 * number, and close releases the view and then the criteria component.
 */
package com.solrolin.app.clrbh;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.pst.entity.Clrbhline;
import com.bririren.pst.entity.Clrbhmas;
import com.solrolin.app.clrbhn.ClrbhlineDBT;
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
 * Enquiry over the clearing batches of the home organisation, the one CLRBHN's shortcut opens: its standard
 * functions open CLRBHN on the selected document.
 */
public class CLRBH extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(CLRBH.class);

    /**
     * The home is built once from the shared session values. The enquiry adds it as a value
     * context so ClrbhmasDBT can find the organisation and user when it prepares its query.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            CLRBH.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    private final Block clrbhmasBlock = new Block(Clrbhmas.class, ClrbhmasDBT.class);
    private final Block clrbhlineBlock = new Block(Clrbhline.class, ClrbhlineDBT.class);

    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public CLRBH() {
        clrbhmasBlock.addSubBlock(clrbhlineBlock);

        enquiry = new Enquiry(clrbhmasBlock);
        enquiry.addValueContext(applicationHome);
        enquiry.setSecurityControl(new DefaultSecurityControl());

        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        // The search style is pinned to 1 and the control for switching it is hidden, so the user
        // cannot leave this style.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);
        EnquiryViewBuilder.installComponent(enquiryView, clrbhmasBlock, new DocumentStandardFunctionPanel(enquiryView));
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
        return new Block[]{clrbhmasBlock, clrbhlineBlock};
    }

    @Override
    public int close(int closeCondition) {
        try {
            // The view is cleaned before the criteria component. A failure in either is logged and
            // answered with 1 instead of 0, and if the view fails, the criteria component is not
            // cleaned.
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Searches the document that CLRBHN's shortcut names, by its location and document number.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            GotoEnquiryActionValueContext gotoEnquiryActionValueContext = (GotoEnquiryActionValueContext) valueContext;
            // Both criteria are exact matches. For a source at location L1 with document 0042, the
            // query asks for locId = L1 and docId = 0042, still inside the organisation and access
            // limits that ClrbhmasDBT adds.
            Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
            CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
            locIdCriteriaItem.setKeyWord("=");
            locIdCriteriaItem.setValue(gotoEnquiryActionValueContext.getSrcLocId());
            criteriaItems.add(locIdCriteriaItem);
            CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
            docIdCriteriaItem.setKeyWord("=");
            docIdCriteriaItem.setValue(gotoEnquiryActionValueContext.getSrcDocId());
            criteriaItems.add(docIdCriteriaItem);
            // The query runs with the two items before the same set is stored as the view's
            // preloaded criteria.
            EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
            EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
            criteriaItems.clear();
        }
        return null;
    }
}
