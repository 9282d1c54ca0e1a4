/*
 * Wires an enquiry application. Its ApplicationHome is filled from the shared session values.
 * Sarec rows form the master block, with SamasPayment rows as a sub-block read by SamasPaymentDBT.
 * The view is built from the application's config, with search style 1, the style switch hidden
 * and a SearchCriteriaCompoundComponent installed. close releases the view and that component.
 */
package com.solrolin.app.sarec;

import com.bririren.beans.Sarec;
import com.bririren.pst.entity.SamasPayment;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Enquiry over Sarec rows, read by SarecDBT.
 */
public class SAREC extends AbstractApplication {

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
        // A new array on each call, master block first.
        return new Block[]{sarecBlock, samasPaymentBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 after both cleanups. Any Throwable is logged and reported as 1, and a failure
        // in the view cleanup skips the criteria component's cleanup.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    public SAREC() {
        // The session values are copied in once, when the application is constructed.
        this.applicationHome = new ApplicationHome(SAREC.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        this.sarecBlock = new Block(Sarec.class, SarecDBT.class);
        this.samasPaymentBlock = new Block(SamasPayment.class, SamasPaymentDBT.class);
        // SamasPaymentDBT matches rows on masRecKey using a recKey criterion, which is how
        // payments are tied to a master row.
        this.sarecBlock.addSubBlock(this.samasPaymentBlock);
        this.enquiry = new Enquiry(sarecBlock);
        // Registers the home as a value context of the enquiry, alongside whatever the blocks look
        // up.
        this.enquiry.addValueContext(this.applicationHome);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The component is kept in a field so close can clean it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
    }
    private static final Log LOG = LogFactory.getLog(SAREC.class);
    private final ApplicationHome applicationHome;
    private final Block sarecBlock;
    private final Block samasPaymentBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
}
