/*
 * Sets up the SO enquiry as a tree of eight blocks, each pairing an entity with the DBT class that
 * loads it. Somas is the root. Lines, references and payments hang under it, and kit, supplier,
 * sbom and batch blocks hang under the line block. The constructor wires this tree, then builds
 * the enquiry with the application home and default security control, then builds the view from
 * the app config and installs the search criteria component and the standard function panel.
 * action runs a location-and-document query for goto requests, and close releases the view and the
 * criteria component.
 */
package com.solrolin.app.so;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.pst.entity.Soline;
import com.bririren.pst.entity.SolineBatch;
import com.bririren.pst.entity.SolineKit;
import com.bririren.pst.entity.SolineSbom;
import com.bririren.pst.entity.SolineSupp;
import com.bririren.pst.entity.Somas;
import com.bririren.pst.entity.SomasPayment;
import com.bririren.pst.entity.Soref;
import com.solrolin.app.son.SolineBatchDBT;
import com.solrolin.app.son.SolineDBT;
import com.solrolin.app.son.SolineKitDBT;
import com.solrolin.app.son.SolineSbomDBT;
import com.solrolin.app.son.SolineSuppDBT;
import com.solrolin.app.son.SomasPaymentDBT;
import com.solrolin.app.son.SorefDBT;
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
 * Enquiry over the sales orders of the home organisation, the one SON's shortcut opens: its standard
 * functions open SON on the selected document.
 */
public class SO extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(SO.class);

    /**
     * The app code is the simple class name "SO"; charset, location, organisation and user come
     * from the shared objects when the instance is created. The constructor adds this home to the
     * enquiry as a value context.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            SO.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * Only the root block's loader, SomasDBT, is in this package; the other blocks use the SON
     * loaders.
     */
    private final Block somasBlock = new Block(Somas.class, SomasDBT.class);
    private final Block solineBlock = new Block(Soline.class, SolineDBT.class);
    private final Block sorefBlock = new Block(Soref.class, SorefDBT.class);
    private final Block somasPaymentBlock = new Block(SomasPayment.class, SomasPaymentDBT.class);
    private final Block solineKitBlock = new Block(SolineKit.class, SolineKitDBT.class);
    private final Block solineSuppBlock = new Block(SolineSupp.class, SolineSuppDBT.class);
    private final Block solineSbomBlock = new Block(SolineSbom.class, SolineSbomDBT.class);
    private final Block solineBatchBlock = new Block(SolineBatch.class, SolineBatchDBT.class);

    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public SO() {
        // The whole tree is wired first, because the enquiry and then the view are built from the
        // root block.
        somasBlock.addSubBlock(solineBlock);
        somasBlock.addSubBlock(sorefBlock);
        somasBlock.addSubBlock(somasPaymentBlock);
        solineBlock.addSubBlock(solineKitBlock);
        solineBlock.addSubBlock(solineSuppBlock);
        solineBlock.addSubBlock(solineSbomBlock);
        solineBlock.addSubBlock(solineBatchBlock);

        enquiry = new Enquiry(somasBlock);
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
        EnquiryViewBuilder.installComponent(enquiryView, somasBlock, new DocumentStandardFunctionPanel(enquiryView));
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
        // Builds a new array on each call: the root first, then its three sub-blocks, then the
        // four sub-blocks of the line block.
        return new Block[]{somasBlock, solineBlock, sorefBlock, somasPaymentBlock, solineKitBlock, solineSuppBlock, solineSbomBlock, solineBatchBlock};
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
     * Searches the document that SON's shortcut names, by its location and document number.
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
