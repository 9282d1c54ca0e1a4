/*
 * Sets up an enquiry whose head block lists PosDayCloseMas rows through PosDayCloseMasDBT, with
 * sub-blocks for Posmas, Poslinev and ViewDayclosePaymentSum, each read by its own DBT. The
 * constructor nests the three sub-blocks under the head and builds the view from the app config.
 * It installs a compound search-criteria component and preloads a docDate range that runs from
 * today to today. close cleans up both the view and that component.
 */
package com.solrolin.app.dayclose;

import com.bririren.beans.PosDayCloseMas;
import com.bririren.beans.Poslinev;
import com.bririren.beans.ViewDayclosePaymentSum;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Posmas;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Enquiry over the day closes of the org: each day close lists the POS documents it closed, their
 * lines and the sum of their payments.
 */
public class DAYCLOSE extends AbstractApplication {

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
        // The head comes first, then the three sub-blocks in the order the constructor attaches
        // them.
        return new Block[]{posDayCloseMasBlock, posmasBlock, poslinevBlock, viewDayclosePaymentSumBlock};
    }

    @Override
    public int close(int closeCondition) {
        // If the view's cleanup throws, the criteria component's cleanup is skipped; either
        // failure is logged and gives 1.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    private static final Log LOG = LogFactory.getLog(DAYCLOSE.class);
    /**
     * The simple name makes the home's code DAYCLOSE, the same code PosDayCloseMasDBT sets for its
     * access rules.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(DAYCLOSE.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Field initialisers run before the constructor body, so all four blocks already exist when it
     * nests them.
     */
    private final Block posDayCloseMasBlock = new Block(PosDayCloseMas.class, PosDayCloseMasDBT.class);
    private final Block posmasBlock = new Block(Posmas.class, PosmasDBT.class);
    private final Block poslinevBlock = new Block(Poslinev.class, PoslinevDBT.class);
    private final Block viewDayclosePaymentSumBlock = new Block(ViewDayclosePaymentSum.class, ViewDayclosePaymentSumDBT.class);
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public DAYCLOSE() {
        posDayCloseMasBlock.addSubBlock(posmasBlock);
        posDayCloseMasBlock.addSubBlock(poslinevBlock);
        posDayCloseMasBlock.addSubBlock(viewDayclosePaymentSumBlock);
        enquiry = new Enquiry(posDayCloseMasBlock);
        enquiry.addValueContext(applicationHome);
        enquiry.setSecurityControl(new DefaultSecurityControl());
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        // The search style is fixed at 1, and the control for switching to another style is
        // hidden.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The component is stored in its field inside the call, so close can clean it up later.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        // The search opens on today's day closes.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // BETWEEN with today added twice gives a one-day range: the first value is the lower
        // bound, the second the upper.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
    }
}
