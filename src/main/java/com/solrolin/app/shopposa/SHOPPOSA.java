/*
 * Sets up a search screen whose master block reads PospayView rows, with a Posline block attached
 * beneath it as a sub block. The constructor wires the blocks, the enquiry, the value contexts,
 * the criteria component and one edit action in that order, each step using the view or block
 * built before it. The class registers itself as a value context of the enquiry, next to the
 * application home. close releases the view and the criteria component.
 */
package com.solrolin.app.shopposa;

import com.bririren.beans.PospayView;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.pst.entity.Posline;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Enquiry over PospayView rows, read by PospayViewDBT.
 */
public class SHOPPOSA extends AbstractApplication implements ValueContext {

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
        // Master block first, then its sub block.
        return new Block[]{pospayViewBlock, poslineBlock};
    }

    @Override
    public int close(int closeCondition) {
        try {
            // The view is cleaned up before the criteria component; if either throws, the error is
            // logged and 1 is returned instead of 0.
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    public SHOPPOSA() {
        this.applicationHome = new ApplicationHome(SHOPPOSA.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        this.pospayViewBlock = new Block(PospayView.class, PospayViewDBT.class);
        this.poslineBlock = new Block(Posline.class, PoslineDBT.class);
        // The line block is linked under the payment block before the enquiry is built, since the
        // enquiry is given only the master block.
        this.pospayViewBlock.addSubBlock(this.poslineBlock);
        this.enquiry = new Enquiry(pospayViewBlock);
        this.enquiry.addValueContext(this.applicationHome);
        // Both the application home and this object are registered, so lookups through the
        // enquiry's value contexts can reach either.
        this.enquiry.addValueContext(this);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The component is kept in a field so close can clean it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        // One action instance serves both the block component and the menu item.
        final Action editAction = new EditAction(enquiryView, pospayViewBlock);
        EnquiryViewBuilder.installComponent(enquiryView, pospayViewBlock, editAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, pospayViewBlock, new Action[]{editAction});
    }

    @Override
    public String getConextName() {
        // The context name is the fully qualified class name.
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // No value id resolves here; every lookup gets null.
        return null;
    }

    /**
     * Returns a new, empty list on every call: the rows carry no organisation to filter on.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        return new ArrayList<CriteriaItem>();
    }
    private static final Log LOG = LogFactory.getLog(SHOPPOSA.class);
    private final ApplicationHome applicationHome;
    private final Block pospayViewBlock;
    private final Block poslineBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
}
