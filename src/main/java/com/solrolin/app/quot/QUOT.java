/*
 * Builds an enquiry whose root block is Quotmas. Quotline and Quotref sit under the root, and
 * QuotlineKit, QuotlineSupp and QuotlineSbom sit under Quotline, each block loaded by its own DBT.
 * The constructor wires this tree, then creates the enquiry with the application home and a
 * security control. It builds the view from the app config and installs a search criteria
 * component and a function panel. action lets another screen open this enquiry on one document,
 * and close releases the view and the criteria component.
 */
package com.solrolin.app.quot;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.pst.entity.Quotline;
import com.bririren.pst.entity.QuotlineKit;
import com.bririren.pst.entity.QuotlineSbom;
import com.bririren.pst.entity.QuotlineSupp;
import com.bririren.pst.entity.Quotmas;
import com.bririren.pst.entity.Quotref;
import com.solrolin.app.quotn.QuotlineDBT;
import com.solrolin.app.quotn.QuotlineKitDBT;
import com.solrolin.app.quotn.QuotlineSbomDBT;
import com.solrolin.app.quotn.QuotlineSuppDBT;
import com.solrolin.app.quotn.QuotrefDBT;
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
 * Enquiry over the quotations of the home organisation, the one QUOTN's shortcut opens: its standard
 * functions open QUOTN on the selected document.
 */
public class QUOT extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(QUOT.class);

    /**
     * Built once per instance from the shared session values, with the class's simple name as the
     * application name.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            QUOT.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * Each block pairs an entity class with the DBT that loads its rows, and the constructor links
     * them into a tree.
     */
    private final Block quotmasBlock = new Block(Quotmas.class, QuotmasDBT.class);
    private final Block quotlineBlock = new Block(Quotline.class, QuotlineDBT.class);
    private final Block quotrefBlock = new Block(Quotref.class, QuotrefDBT.class);
    private final Block quotlineKitBlock = new Block(QuotlineKit.class, QuotlineKitDBT.class);
    private final Block quotlineSuppBlock = new Block(QuotlineSupp.class, QuotlineSuppDBT.class);
    private final Block quotlineSbomBlock = new Block(QuotlineSbom.class, QuotlineSbomDBT.class);

    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public QUOT() {
        // The tree has two levels: the header blocks hang from Quotmas and the three detail blocks
        // from Quotline. It is complete before the Enquiry is created on the root block.
        quotmasBlock.addSubBlock(quotlineBlock);
        quotmasBlock.addSubBlock(quotrefBlock);
        quotlineBlock.addSubBlock(quotlineKitBlock);
        quotlineBlock.addSubBlock(quotlineSuppBlock);
        quotlineBlock.addSubBlock(quotlineSbomBlock);

        enquiry = new Enquiry(quotmasBlock);
        // The application home is added as a value context, so the DBTs can find the session's
        // location, organisation and user.
        enquiry.addValueContext(applicationHome);
        // No privileges are registered on this control, whereas the transfer actions register
        // their price fields on theirs.
        enquiry.setSecurityControl(new DefaultSecurityControl());

        // The view is built from the app config loaded for this application. The next calls fix
        // the search style to 1 and hide the control for switching it.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The search component is kept in a field so that close can clean it up.
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);
        // The function panel is installed on the header block, not on a detail block.
        EnquiryViewBuilder.installComponent(enquiryView, quotmasBlock, new DocumentStandardFunctionPanel(enquiryView));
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
        // Returns a new array on each call, with each parent block listed before its sub-blocks.
        return new Block[]{quotmasBlock, quotlineBlock, quotrefBlock, quotlineKitBlock, quotlineSuppBlock, quotlineSbomBlock};
    }

    @Override
    public int close(int closeCondition) {
        // The view is cleaned up before the criteria component, so if the view throws, the
        // component is not cleaned. Any Throwable is logged and gives 1, success gives 0, and
        // closeCondition is not read.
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
     * Searches the document that QUOTN's shortcut names, by its location and document number.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // Only a go-to-enquiry context triggers a search; any other context is ignored, and null
        // is returned in every case.
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            GotoEnquiryActionValueContext gotoEnquiryActionValueContext = (GotoEnquiryActionValueContext) valueContext;
            Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
            CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
            locIdCriteriaItem.setKeyWord("=");
            // Both criteria use equality, so a source location L and document number D match only
            // rows with locId L and docId D.
            locIdCriteriaItem.setValue(gotoEnquiryActionValueContext.getSrcLocId());
            criteriaItems.add(locIdCriteriaItem);
            CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
            docIdCriteriaItem.setKeyWord("=");
            docIdCriteriaItem.setValue(gotoEnquiryActionValueContext.getSrcDocId());
            criteriaItems.add(docIdCriteriaItem);
            // The query runs on the two criteria first, and then the same criteria are set as the
            // view's preloaded ones.
            EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
            EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
            criteriaItems.clear();
        }
        return null;
    }
}
