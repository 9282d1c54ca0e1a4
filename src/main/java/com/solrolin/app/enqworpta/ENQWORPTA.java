/*
 * Sets up a one-block enquiry window over Worptview rows and exposes its home, view and block to
 * the framework. The constructor takes the session values into a new application home, adds that
 * home and this object to the enquiry's value contexts, builds the view from the loaded
 * configuration, and installs a search criteria component and one row action. close releases the
 * view and the criteria component kept in its field. getMandatoryCriteriaItems restricts results
 * to the home organisation's orgId, and is public so a reader looking through its value contexts
 * can reach it.
 */
package com.solrolin.app.enqworpta;

import com.bririren.beans.Worptview;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Enquiry over Worptview rows, read by WorptviewDBT.
 */
public class ENQWORPTA extends AbstractApplication implements ValueContext {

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
        // Each call builds a new array holding the single block.
        return new Block[]{worptviewBlock};
    }

    @Override
    public int close(int closeCondition) {
        // 0 means both cleanups completed and 1 means one threw; a throw from the view's cleanup
        // skips the criteria component's.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    public ENQWORPTA() {
        this.applicationHome = new ApplicationHome(ENQWORPTA.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        this.worptviewBlock = new Block(Worptview.class, WorptviewDBT.class);
        this.enquiry = new Enquiry(worptviewBlock);
        this.enquiry.addValueContext(this.applicationHome);
        // Added after the application home so both are available for value lookups; a reader finds
        // the mandatory criteria through this context.
        this.enquiry.addValueContext(this);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The inline assignment keeps the component that close later cleans up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        EnquiryViewBuilder.installComponent(enquiryView, worptviewBlock, new WorptEditAction(enquiryView, worptviewBlock));
    }

    @Override
    public String getConextName() {
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // No id yields a value; the result is always null.
        return null;
    }

    /**
     * The rows of the home organisation only.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        // Built fresh each call, so a caller clearing the returned list does not change what the
        // next call returns.
        final List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        final CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
        return mandatoryCriteriaItems;
    }
    private static final Log LOG = LogFactory.getLog(ENQWORPTA.class);
    private final ApplicationHome applicationHome;
    private final Block worptviewBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
}
