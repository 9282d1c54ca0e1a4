/*
 * Builds a search screen over Prmas heads loaded by PrmasDBT. It has three sub-blocks, for lines,
 * line distributions and references, and these reuse the DBTs from the PRNN package. The
 * constructor attaches all three sub-blocks under the head and wraps the head in an Enquiry with
 * the home context and a DefaultSecurityControl. It then builds the view with a fixed search style
 * and installs a criteria component and a DocumentStandardFunctionPanel. action answers go-to
 * requests by searching for one location and document id, and close tears down both the view and
 * the criteria component.
 */
package com.solrolin.app.pr;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.pst.entity.Prline;
import com.bririren.pst.entity.PrlineDist;
import com.bririren.pst.entity.Prmas;
import com.bririren.pst.entity.Prref;
import com.solrolin.app.prnn.PrlineDBT;
import com.solrolin.app.prnn.PrlineDistDBT;
import com.solrolin.app.prnn.PrrefDBT;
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
 * Enquiry over the purchase requisition documents of the home organisation, the one PRNN's shortcut
 * opens: its standard functions open PRNN on the selected document.
 */
public class PR extends AbstractApplication {

    /**
     * Used only in close, to record a cleanup that throws.
     */
    private static final Log LOG = LogFactory.getLog(PR.class);

    /**
     * Read from EpbSharedObjects at construction and added to the enquiry as a value context.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            PR.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * The only block with a DBT from this package; the three sub-blocks below borrow theirs from
     * PRNN's package.
     */
    private final Block prmasBlock = new Block(Prmas.class, PrmasDBT.class);
    private final Block prlineBlock = new Block(Prline.class, PrlineDBT.class);
    private final Block prlineDistBlock = new Block(PrlineDist.class, PrlineDistDBT.class);
    private final Block prrefBlock = new Block(Prref.class, PrrefDBT.class);

    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public PR() {
        // The Enquiry below is given only the head block, so the line, distribution and reference
        // blocks reach it solely through these links.
        prmasBlock.addSubBlock(prlineBlock);
        prmasBlock.addSubBlock(prlineDistBlock);
        prmasBlock.addSubBlock(prrefBlock);

        enquiry = new Enquiry(prmasBlock);
        enquiry.addValueContext(applicationHome);
        enquiry.setSecurityControl(new DefaultSecurityControl());

        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        // Search style 1 is set, and the switch is hidden so the user cannot change it.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // Kept in a field because close has to clean it up separately from the view.
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);
        // The standard function panel is placed on the head block, so its functions act on the
        // selected Prmas document.
        EnquiryViewBuilder.installComponent(enquiryView, prmasBlock, new DocumentStandardFunctionPanel(enquiryView));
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
        return new Block[]{prmasBlock, prlineBlock, prlineDistBlock, prrefBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Cleans the view first and then the criteria component. If the view cleanup throws, the
        // component is skipped, the error is logged and 1 is returned; otherwise the result is 0.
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
     * Searches the document that PRNN's shortcut names, by its location and document number.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // Other kinds of value context are ignored, and null is returned in every case.
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            GotoEnquiryActionValueContext gotoEnquiryActionValueContext = (GotoEnquiryActionValueContext) valueContext;
            Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
            CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
            locIdCriteriaItem.setKeyWord("=");
            // Both criteria use "=", so the search matches only exact values. For example,
            // srcLocId "L1" with srcDocId "D100" restricts the query to rows with locId L1 and
            // docId D100.
            locIdCriteriaItem.setValue(gotoEnquiryActionValueContext.getSrcLocId());
            criteriaItems.add(locIdCriteriaItem);
            CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
            docIdCriteriaItem.setKeyWord("=");
            docIdCriteriaItem.setValue(gotoEnquiryActionValueContext.getSrcDocId());
            criteriaItems.add(docIdCriteriaItem);
            // Runs the search first and then stores the same items as the view's preloaded
            // criteria; the set is cleared only after both calls return.
            EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
            EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
            criteriaItems.clear();
        }
        return null;
    }
}
