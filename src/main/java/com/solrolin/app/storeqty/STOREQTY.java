/*
 * Sets up an enquiry whose master block reads Storeqty rows, with a sub-block of Invpostline rows
 * read by InvpostlineDBT. The application registers itself as a value context after the home. Code
 * that looks through the enquiry's contexts can therefore reach getMandatoryCriteriaItems, which
 * keeps rows to the home organisation. close releases the view and then the search-criteria
 * component built in the constructor.
 */
package com.solrolin.app.storeqty;

import com.bririren.beans.Storeqty;
import com.bririren.beans.Invpostline;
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
 * Enquiry over Storeqty rows, read by StoreqtyDBT.
 */
public class STOREQTY extends AbstractApplication implements ValueContext {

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
        // A fresh array is built on each call, with the master block first.
        return new Block[]{storeqtyBlock, invpostlineBlock};
    }

    @Override
    public int close(int closeCondition) {
        // If the view cleanup throws, the criteria component is not cleaned up and 1 is returned.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    public STOREQTY() {
        this.applicationHome = new ApplicationHome(STOREQTY.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        this.storeqtyBlock = new Block(Storeqty.class, StoreqtyDBT.class);
        this.invpostlineBlock = new Block(Invpostline.class, InvpostlineDBT.class);
        // The sub-block is attached before the enquiry is built over the master block.
        this.storeqtyBlock.addSubBlock(this.invpostlineBlock);
        this.enquiry = new Enquiry(storeqtyBlock);
        this.enquiry.addValueContext(this.applicationHome);
        this.enquiry.addValueContext(this);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The criteria component is made from the finished view and kept in a field so close can
        // release it.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
    }

    @Override
    public String getConextName() {
        // This is the full class name of the application.
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // No value is supplied under any id; the context exists for its mandatory criteria.
        return null;
    }

    /**
     * The rows of the home organisation only.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        // The list is built anew on each call, so a caller may clear it after turning it into SQL.
        // It always holds exactly one item: orgId equal to the home organisation id.
        final List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        final CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
        return mandatoryCriteriaItems;
    }
    private static final Log LOG = LogFactory.getLog(STOREQTY.class);
    private final ApplicationHome applicationHome;
    private final Block storeqtyBlock;
    private final Block invpostlineBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
}
