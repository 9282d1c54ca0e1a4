/*
 * Sets up a report enquiry over one block of oversupply rows. The constructor builds the enquiry
 * and its view, replaces the search action with a report query action, and installs the search
 * criteria, preparation and goto components. close releases the view and both compound components
 * in that order.
 */
package com.solrolin.app.mrpoversupply;

import com.bririren.beans.MrpmasOversupply;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.action.PrepareReportCompoundComponent;
import com.solrolin.epbtls.framework.action.QueryReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Report enquiry over the prepared MRP oversupply of the home organisation and site, read by
 * MrpmasOversupplyDBT, with the MRP detail enquiry of the selected stock item a click away.
 */
public class MRPOVERSUPPLY extends AbstractApplication implements ValueContext {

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
        return new Block[]{mrpmasOversupplyBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 when all three cleanups finish. The first cleanup that throws skips the rest,
        // is logged, and makes the result 1.
        try {
            enquiryView.cleanup();
            prepareReportCompoundComponent.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    public MRPOVERSUPPLY() {
        // The organisation, location, user and charset are read from the shared session objects
        // once, at construction.
        this.applicationHome = new ApplicationHome(MRPOVERSUPPLY.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        this.mrpmasOversupplyBlock = new Block(MrpmasOversupply.class, MrpmasOversupplyDBT.class);
        this.enquiry = new Enquiry(mrpmasOversupplyBlock);
        this.enquiry.addValueContext(this.applicationHome);
        // Registering this object as a value context makes getMandatoryCriteriaItems reachable
        // from the enquiry's contexts.
        this.enquiry.addValueContext(this);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // Hiding the style switch keeps the search in the style just set.
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        // Search reads the rows the preparation left for the organisation and site.
        EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry));
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, this.prepareReportCompoundComponent = new PrepareReportCompoundComponent(enquiryView, MrpmasOversupply.class));
        // One Action instance serves both the installed component and the menu item, so both share
        // its enabled state.
        final Action gotoEnquiryAction = new GotoEnquiryAction(enquiryView, mrpmasOversupplyBlock);
        EnquiryViewBuilder.installComponent(enquiryView, mrpmasOversupplyBlock, gotoEnquiryAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, mrpmasOversupplyBlock, new Action[]{gotoEnquiryAction});
    }

    @Override
    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Offers no values by id: every lookup returns null.
     */
    @Override
    public Object getContextValue(String valueId) {
        return null;
    }

    /**
     * The rows of the home organisation and the session's site only; a new list each call, as the
     * DBT clears it.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        // The organisation comes from the ApplicationHome fixed at construction, while the site
        // number is read from the shared objects on each call. With organisation X and site 2 the
        // list holds orgId = X then siteNum = 2, in that order.
        final List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        final CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
        final CriteriaItem siteNumCriteriaItem = new CriteriaItem("siteNum", Integer.class);
        siteNumCriteriaItem.setKeyWord("=");
        siteNumCriteriaItem.setValue(Integer.valueOf(EpbSharedObjects.getSiteNum()));
        mandatoryCriteriaItems.add(siteNumCriteriaItem);
        return mandatoryCriteriaItems;
    }
    private static final Log LOG = LogFactory.getLog(MRPOVERSUPPLY.class);
    /**
     * Captured in the constructor and also read by getMandatoryCriteriaItems for the organisation.
     */
    private final ApplicationHome applicationHome;
    private final Block mrpmasOversupplyBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
}
