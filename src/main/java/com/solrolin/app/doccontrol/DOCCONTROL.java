/*
 * Builds an enquiry on one DocCheckout block and also acts as a value context of that enquiry,
 * offering getMandatoryCriteriaItems to limit results to the home location. The constructor
 * creates the home, block, enquiry and view in turn, preloads docId and appCode criteria and fixes
 * the search style. It then installs the criteria component and adds three scanning actions to the
 * block, each as a component and all three as menu items. close cleans up the view and then the
 * criteria component.
 */
package com.solrolin.app.doccontrol;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.pst.entity.DocCheckout;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Enquiry over the document check-outs of the home location, read by DocCheckoutDBT, with the
 * scanning, check-out and check-in dialogs a click away.
 */
public class DOCCONTROL extends AbstractApplication implements ValueContext {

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
        return new Block[]{docCheckoutBlock};
    }

    @Override
    public int close(int closeCondition) {
        // If the view's cleanup throws, the criteria component is not cleaned up; the failure is
        // logged and 1 returned.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    public DOCCONTROL() {
        // The final fields are assigned here in dependency order: home, then block, enquiry and
        // view.
        this.applicationHome = new ApplicationHome(DOCCONTROL.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        this.docCheckoutBlock = new Block(DocCheckout.class, DocCheckoutDBT.class);
        this.enquiry = new Enquiry(docCheckoutBlock);
        this.enquiry.addValueContext(this.applicationHome);
        // This object is added as a value context next to the home, which is how
        // getMandatoryCriteriaItems is offered to the enquiry's loading code.
        this.enquiry.addValueContext(this);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // docId is matched with LIKE and appCode with =; neither item is given a value here.
        final CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        final CriteriaItem appCodeCriteriaItem = new CriteriaItem("appCode", String.class);
        appCodeCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(appCodeCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The component is assigned to its field inside the call, so close can reach it.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        final Action docScanningAction = new DocScanningAction(enquiryView, 0, applicationHome);
        // Only the check-out and check-in actions are handed the block; the scanning action gets
        // the number 0 in that place.
        final Action docScanningChkoutAction = new DocScanningChkoutAction(enquiryView, docCheckoutBlock, applicationHome);
        final Action docScanningChkinAction = new DocScanningChkinAction(enquiryView, docCheckoutBlock, applicationHome);
        EnquiryViewBuilder.installComponent(enquiryView, docCheckoutBlock, docScanningAction);
        EnquiryViewBuilder.installComponent(enquiryView, docCheckoutBlock, docScanningChkoutAction);
        EnquiryViewBuilder.installComponent(enquiryView, docCheckoutBlock, docScanningChkinAction);
        // The same three Action objects serve both as installed components and as one group of
        // menu items.
        EnquiryViewBuilder.installMenuItem(enquiryView, docCheckoutBlock, new Action[]{docScanningAction, docScanningChkoutAction, docScanningChkinAction});
    }

    @Override
    public String getConextName() {
        // The context name is the fully qualified class name.
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // No value is offered by id: every id, known or unknown, yields null.
        return null;
    }

    /**
     * The check-outs of the home location only; a new list each call, as the DBT clears it.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        final List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        final CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        // The location is read from the home on each call rather than kept in a field.
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        mandatoryCriteriaItems.add(locIdCriteriaItem);
        return mandatoryCriteriaItems;
    }
    private static final Log LOG = LogFactory.getLog(DOCCONTROL.class);
    private final ApplicationHome applicationHome;
    private final Block docCheckoutBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
}
