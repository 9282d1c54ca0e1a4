/*
 * The constructor does all the setup. It links the four blocks into a tree, builds an Enquiry on
 * the root with the home as its value context, and builds the view from the app config. It then
 * adds a fixed search style, a criteria component, preloaded criteria, the standard function
 * panel, transition menu items and a view-source action on the trace block. getBlocks hands the
 * framework the root first and then the sub-blocks in the order they were attached, and close
 * releases the view and then the search component.
 */
package com.solrolin.app.invoutr;

import com.bririren.beans.DocumentTrace;
import com.bririren.beans.InvoutrmasView;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.pst.entity.Invoutrline;
import com.bririren.pst.entity.Invoutrref;
import com.solrolin.app.invin.DocumentTraceDBT;
import com.solrolin.app.invout.InvoutrlineDBT;
import com.solrolin.app.invout.InvoutrmasViewDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.HashSet;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Enquiry window for stock-out requests, with a header block, its lines, its references and a
 * document trace block, opened with criteria preset to the current location.
 */
public class INVOUTR extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(INVOUTR.class);

    /**
     * Charset, location, organisation and user are read from EpbSharedObjects once, when the
     * instance is created. The enquiry gets this object as a value context, and the locId
     * criterion below is preset from it.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(INVOUTR.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());

    /**
     * Each block pairs a bean class with the DBT class that loads its rows. InvoutrrefDBT needs no
     * import because it sits in this package.
     */
    private final Block invoutrmasViewBlock = new Block(InvoutrmasView.class, InvoutrmasViewDBT.class);
    private final Block invoutrlineBlock = new Block(Invoutrline.class, InvoutrlineDBT.class);
    private final Block invoutrrefBlock = new Block(Invoutrref.class, InvoutrrefDBT.class);
    private final Block documentTraceBlock = new Block(DocumentTrace.class, DocumentTraceDBT.class);

    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public INVOUTR() {
        // The line, reference and trace blocks hang under the header block, so their rows follow
        // the selected header row.
        invoutrmasViewBlock.addSubBlock(invoutrlineBlock);
        invoutrmasViewBlock.addSubBlock(invoutrrefBlock);
        invoutrmasViewBlock.addSubBlock(documentTraceBlock);
        // Only the header block gets these two transforms; the three sub-blocks get none.
        invoutrmasViewBlock.addTransformSupport(PQMarks.EpLoc_Name());
        invoutrmasViewBlock.addTransformSupport(PQMarks.EpUser_Name());

        // The enquiry is given only the root block; it reaches the other three through the
        // sub-block links made above.
        enquiry = new Enquiry(invoutrmasViewBlock);
        enquiry.addValueContext(applicationHome);
        enquiry.setSecurityControl(new DefaultSecurityControl());

        // Every builder call after this one decorates the view built here, so they must come after
        // it.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        // Style 1 is fixed and the switch is hidden, so users cannot change the search style.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The component is kept in a field as well as installed, because close has to clean it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        // Example: with home location L1, locId starts as "= L1", while docId gets the " LIKE "
        // keyword but no value for the user to fill in.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, invoutrmasViewBlock, true);
        // New, Open, Edit and Copy open the document INVOUTRN.
        EnquiryViewBuilder.installComponent(enquiryView, invoutrmasViewBlock, new DocumentStandardFunctionPanel(enquiryView));
        // The transition codes are passed through unchanged; INVTAKESLIPN uses the same seven
        // codes.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{0, 1, 2, 3, 11, 12, 13});
        // Here the transitions become menu items on the header block; INVTAKESLIPN installs them
        // as a menu on the view instead.
        EnquiryViewBuilder.installMenuItem(enquiryView, invoutrmasViewBlock, documentTransitionFunctionGroup.getActions());

        // View-source reads the srcAppCode, srcRecKey and srcLocId fields of the selected trace
        // row. One action instance serves both the component and the menu item below.
        final Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[] {viewSourceActionForDocTrace});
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
        // Each call returns a new array, root first, in the same order the sub-blocks were added.
        return new Block[] {invoutrmasViewBlock, invoutrlineBlock, invoutrrefBlock, documentTraceBlock};
    }

    @Override
    public int close(int closeCondition) {
        // The view is cleaned before the search component, so if the view's cleanup throws, the
        // component is not cleaned. Any Throwable is logged and turned into 1; success returns 0.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }
}
