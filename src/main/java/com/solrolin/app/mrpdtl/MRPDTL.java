/*
 * Builds a single-block enquiry over MrpmasShortage rows and adds both the ApplicationHome and the
 * application itself as value contexts, so whatever reads the enquiry's contexts can reach
 * getMandatoryCriteriaItems. The constructor sits below the methods but assigns every final field
 * that the getters, close and action use. action turns a goto request into an exact stock-id
 * search: it runs the query first, then leaves the criterion preloaded for later searches.
 */
package com.solrolin.app.mrpdtl;

import com.bririren.beans.MrpmasShortage;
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
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * MRP detail of a stock item: the prepared MRP rows of the home organisation and site, read by
 * MrpmasShortageDBT; the goto of MRPSHORTAGE and MRPOVERSUPPLY opens it on the stock item of their
 * selected row (handed over as the source document id).
 */
public class MRPDTL extends AbstractApplication implements ValueContext {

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
        return new Block[]{mrpmasShortageBlock};
    }

    @Override
    public int close(int closeCondition) {
        // The view is cleaned up before the criteria component; a Throwable from either is logged
        // and gives 1, and one from the view skips the component.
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
     * Searches the rows of the stock item the goto hands over as its source document id.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // Other context types are ignored, and every call returns null.
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
            CriteriaItem stkIdCriteriaItem = new CriteriaItem("stkId", String.class);
            stkIdCriteriaItem.setKeyWord("=");
            // The handed-over source document id becomes the stock id value unchanged; for
            // example, a goto from a row of item A100 gives stkId = A100.
            stkIdCriteriaItem.setValue(((GotoEnquiryActionValueContext) valueContext).getSrcDocId());
            criteriaItems.add(stkIdCriteriaItem);
            // The query runs on the criterion before the same set is stored as preloaded, and the
            // local set is cleared only after both calls.
            EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
            EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
            criteriaItems.clear();
        }
        return null;
    }

    public MRPDTL() {
        this.applicationHome = new ApplicationHome(MRPDTL.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        this.mrpmasShortageBlock = new Block(MrpmasShortage.class, MrpmasShortageDBT.class);
        this.enquiry = new Enquiry(mrpmasShortageBlock);
        this.enquiry.addValueContext(this.applicationHome);
        // Added after the home; as a context, it gives its class name from getConextName and null
        // for every id passed to getContextValue.
        this.enquiry.addValueContext(this);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The assignment inside the call keeps the criteria component in a final field for close.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
    }

    @Override
    public String getConextName() {
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        return null;
    }

    /**
     * The rows of the home organisation and the session's site only; a new list each call, as the
     * DBT clears it.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        final List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        // orgId comes from the home fixed at construction, but siteNum is read from the shared
        // session on each call, so a later site change reaches the next call.
        final CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
        // siteNum is typed Integer and boxed with Integer.valueOf to match.
        final CriteriaItem siteNumCriteriaItem = new CriteriaItem("siteNum", Integer.class);
        siteNumCriteriaItem.setKeyWord("=");
        siteNumCriteriaItem.setValue(Integer.valueOf(EpbSharedObjects.getSiteNum()));
        mandatoryCriteriaItems.add(siteNumCriteriaItem);
        return mandatoryCriteriaItems;
    }
    private static final Log LOG = LogFactory.getLog(MRPDTL.class);
    private final ApplicationHome applicationHome;
    private final Block mrpmasShortageBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
}
