/*
 * Sets up the SOCHG enquiry as a tree of six blocks, each pairing an entity with the DBT class
 * that loads it. Sochgmas is the root, with lines and references under it, and kit, supplier and
 * sbom blocks under the line block. The constructor wires this tree, then builds the enquiry with
 * the application home and default security control, then builds the view from the app config and
 * installs the search criteria component and the standard function panel. action runs a
 * location-and-document query for goto requests, and close releases the view and the criteria
 * component.
 */
package com.solrolin.app.sochg;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.pst.entity.Sochgline;
import com.bririren.pst.entity.SochglineKit;
import com.bririren.pst.entity.SochglineSbom;
import com.bririren.pst.entity.SochglineSupp;
import com.bririren.pst.entity.Sochgmas;
import com.bririren.pst.entity.Sochgref;
import com.solrolin.app.sochgn.SochglineDBT;
import com.solrolin.app.sochgn.SochglineKitDBT;
import com.solrolin.app.sochgn.SochglineSbomDBT;
import com.solrolin.app.sochgn.SochglineSuppDBT;
import com.solrolin.app.sochgn.SochgrefDBT;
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
 * Enquiry over the sales order changes of the home organisation, the one SOCHGN's shortcut opens: its standard
 * functions open SOCHGN on the selected document.
 */
public class SOCHG extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(SOCHG.class);

    /**
     * The app code is the simple class name "SOCHG"; charset, location, organisation and user come
     * from the shared objects when the instance is created. The constructor adds this home to the
     * enquiry as a value context.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            SOCHG.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * Only the root block's loader, SochgmasDBT, is in this package; the other blocks use the
     * SOCHGN loaders.
     */
    private final Block sochgmasBlock = new Block(Sochgmas.class, SochgmasDBT.class);
    private final Block sochglineBlock = new Block(Sochgline.class, SochglineDBT.class);
    private final Block sochgrefBlock = new Block(Sochgref.class, SochgrefDBT.class);
    private final Block sochglineKitBlock = new Block(SochglineKit.class, SochglineKitDBT.class);
    private final Block sochglineSuppBlock = new Block(SochglineSupp.class, SochglineSuppDBT.class);
    private final Block sochglineSbomBlock = new Block(SochglineSbom.class, SochglineSbomDBT.class);

    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public SOCHG() {
        // The whole tree is wired first, because the enquiry and then the view are built from the
        // root block.
        sochgmasBlock.addSubBlock(sochglineBlock);
        sochgmasBlock.addSubBlock(sochgrefBlock);
        sochglineBlock.addSubBlock(sochglineKitBlock);
        sochglineBlock.addSubBlock(sochglineSuppBlock);
        sochglineBlock.addSubBlock(sochglineSbomBlock);

        enquiry = new Enquiry(sochgmasBlock);
        enquiry.addValueContext(applicationHome);
        enquiry.setSecurityControl(new DefaultSecurityControl());

        // The view's search style is fixed to 1 and the control to switch it is hidden, so users
        // keep that style.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // Kept in a field so that close can clean it up after the view.
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);
        // The standard function panel is attached to the root block.
        EnquiryViewBuilder.installComponent(enquiryView, sochgmasBlock, new DocumentStandardFunctionPanel(enquiryView));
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
        // Builds a new array on each call: the root first, then its two sub-blocks, then the three
        // sub-blocks of the line block.
        return new Block[]{sochgmasBlock, sochglineBlock, sochgrefBlock, sochglineKitBlock, sochglineSuppBlock, sochglineSbomBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Cleans up the view, then the criteria component. Any throwable is logged and reported by
        // returning 1; success returns 0.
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
     * Searches the document that SOCHGN's shortcut names, by its location and document number.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // Value contexts of any other type are ignored. The method returns null in both cases.
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            GotoEnquiryActionValueContext gotoEnquiryActionValueContext = (GotoEnquiryActionValueContext) valueContext;
            // Both criteria use the "=" keyword, so only the named document at the named location
            // matches.
            Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
            CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
            locIdCriteriaItem.setKeyWord("=");
            locIdCriteriaItem.setValue(gotoEnquiryActionValueContext.getSrcLocId());
            criteriaItems.add(locIdCriteriaItem);
            CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
            docIdCriteriaItem.setKeyWord("=");
            docIdCriteriaItem.setValue(gotoEnquiryActionValueContext.getSrcDocId());
            criteriaItems.add(docIdCriteriaItem);
            // The same set is used to run the query and then to record the preloaded criteria on
            // the view, before it is cleared.
            EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
            EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
            criteriaItems.clear();
        }
        return null;
    }
}
