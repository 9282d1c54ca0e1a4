/*
 * Wires an enquiry application with Sbookingmas as the master block and two sub-blocks:
 * Sbookingline and DocumentTrace, each read by its own DBT. The line block is given the two
 * calculators, the indication switch and the dynamic title builder before it is attached. The view
 * is then built from the application config with search style 1, the style switch hidden and a
 * search criteria component. close releases the view and that component.
 */
package com.solrolin.app.sbooking;

import com.bririren.pst.entity.Sbookingmas;
import com.bririren.pst.entity.Sbookingline;
import com.bririren.beans.DocumentTrace;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Enquiry over Sbookingmas rows, read by SbookingmasDBT, with the lines of the selected booking
 * (amount totals, indication and month titles) and its document trace.
 */
public class SBOOKING extends AbstractApplication {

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
        // Each call returns a fresh array: master block, then the line block, then the trace
        // block.
        return new Block[]{sbookingmasBlock, sbookinglineBlock, documentTraceBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Reports 0 after both cleanups; any Throwable is logged and yields 1, and a failing view
        // cleanup means the criteria component is not cleaned up.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    public SBOOKING() {
        this.applicationHome = new ApplicationHome(SBOOKING.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        this.sbookingmasBlock = new Block(Sbookingmas.class, SbookingmasDBT.class);
        this.sbookinglineBlock = new Block(Sbookingline.class, SbookinglineDBT.class);
        // Calculator labels come from the bundle; a missing key throws MissingResourceException
        // and aborts construction.
        this.sbookinglineBlock.addCalculator(new CustomizeAmtCalculator(bundle.getString("CALCULATOR_AMT")));
        this.sbookinglineBlock.addCalculator(new CustomizeComAmtCalculator(bundle.getString("CALCULATOR_COM_AMT")));
        this.sbookinglineBlock.setIndicationSwitch(new SbookinglingIndicationSwitch());
        this.sbookinglineBlock.setDynamicTitleBuilder(new SbookinglineDynamicTitleBuilder());
        // The line block is attached only after all its calculators, switch and title builder are
        // set.
        this.sbookingmasBlock.addSubBlock(this.sbookinglineBlock);
        this.documentTraceBlock = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        // Both sub-blocks hang directly off the master block.
        this.sbookingmasBlock.addSubBlock(this.documentTraceBlock);
        this.enquiry = new Enquiry(sbookingmasBlock);
        this.enquiry.addValueContext(this.applicationHome);
        // By this point the master block already carries both sub-blocks and the line block's
        // add-ons.
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The component is kept in a field so close can clean it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
    }
    private static final Log LOG = LogFactory.getLog(SBOOKING.class);
    /**
     * As a field initializer this runs before the constructor body, so the bundle is ready when
     * the calculators are created; getBundle throws MissingResourceException if sbooking cannot be
     * found.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("sbooking", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final Block sbookingmasBlock;
    private final Block sbookinglineBlock;
    private final Block documentTraceBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
}
