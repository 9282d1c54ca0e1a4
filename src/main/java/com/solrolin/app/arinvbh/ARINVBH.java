/*
 * Sets up an enquiry of invoice headers with their lines as a sub-block, bound to the session's
 * org, location and user. The field initializers create the home and both blocks. The constructor
 * then links the blocks, builds the enquiry and its view, and installs the search and function
 * components, in that order. action() answers a goto request by querying one location and document
 * id. close() releases the view and the criteria component that the constructor stored.
 */
package com.solrolin.app.arinvbh;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Arinvline;
import com.bririren.pst.entity.Arinvmas;
import com.solrolin.app.arinvbhn.ArinvlineDBT;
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
 * Enquiry of the customer invoices ARINVBHN writes: the invoice heads of the home organisation
 * with their lines; its standard functions open ARINVBHN, whose shortcut opens it on the invoice.
 */
public class ARINVBH extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(ARINVBH.class);

    /**
     * Built once from the shared session values under this class's simple name. ArinvmasDBT reads
     * the org and user from it.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            ARINVBH.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * Field initializers run before the constructor body, so both blocks exist when the
     * constructor links them.
     */
    private final Block arinvmasBlock = createArinvmasBlock();
    /**
     * The line loader comes from the arinvbhn package, so these lines load the same way there.
     */
    private final Block arinvlineBlock = new Block(Arinvline.class, ArinvlineDBT.class);

    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public ARINVBH() {
        // As a sub-block, the lines follow the header. ArinvlineDBT looks for a recKey criterion
        // and filters by masRecKey, and it returns no rows when that criterion is absent.
        arinvmasBlock.addSubBlock(arinvlineBlock);

        enquiry = new Enquiry(arinvmasBlock);
        // ArinvmasDBT finds this home through findApplicationHome. Without it, that loader returns
        // before building any SQL.
        enquiry.addValueContext(applicationHome);
        enquiry.setSecurityControl(new DefaultSecurityControl());

        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        // The style is fixed, because the next line hides the control for switching it.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The component is kept in a field so that close() can clean it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        // docId is preloaded with only the LIKE keyword and no value.
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // The standard function panel is attached to the header block.
        EnquiryViewBuilder.installComponent(enquiryView, arinvmasBlock, new DocumentStandardFunctionPanel(enquiryView));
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
        // Returns a new array on each call, with the header block first and then the lines.
        return new Block[]{arinvmasBlock, arinvlineBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 when both cleanups succeed. Any throwable from either cleanup is logged and
        // returns 1, and the component is not cleaned if the view's cleanup throws.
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
     * ARINVBHN's shortcut: searches the invoice it shows, by its location and document id.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // Other kinds of value context are ignored, and the method always returns null.
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            GotoEnquiryActionValueContext gotoEnquiryActionValueContext = (GotoEnquiryActionValueContext) valueContext;
            Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
            CriteriaItem criteriaItem = new CriteriaItem("locId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(gotoEnquiryActionValueContext.getSrcLocId());
            criteriaItems.add(criteriaItem);
            criteriaItem = new CriteriaItem("docId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(gotoEnquiryActionValueContext.getSrcDocId());
            criteriaItems.add(criteriaItem);
            // The query runs at once with both equality criteria. They then become the preloaded
            // criteria, so later searches start from the same location and document.
            EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
            EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
            criteriaItems.clear();
        }
        return null;
    }

    private Block createArinvmasBlock() {
        Block block = new Block(Arinvmas.class, ArinvmasDBT.class);
        block.addTransformSupport(SystemConstantMarks.Arinvmas_StatusFlg());
        return block;
    }
}
