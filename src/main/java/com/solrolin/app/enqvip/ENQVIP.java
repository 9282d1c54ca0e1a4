/*
 * Sets up a VIP enquiry whose master block lists VIP records, with five sub-blocks for the service
 * requests, notes, optometry, sales lines and points of the selected VIP. The constructor builds
 * the blocks and attaches them under the master. It wraps the master in an Enquiry carrying two
 * value contexts and builds the view from the loaded app configuration. Search starts from
 * preloaded vipId and name criteria, and one action is exposed as both a component and a menu
 * item. The application is also a value context whose mandatory criteria limit rows to the home
 * organisation.
 */
package com.solrolin.app.enqvip;

import com.bririren.beans.PosVipMasView;
import com.bririren.beans.Posline;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.pst.entity.Csrmas;
import com.bririren.pst.entity.PosVipNote;
import com.bririren.pst.entity.PosVipOptometry;
import com.bririren.pst.entity.Vippoint;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Enquiry over the VIPs of the home organisation, with the service requests, notes, optometry,
 * sales lines and points of the selected one, and POSVIP a click away.
 */
public class ENQVIP extends AbstractApplication implements ValueContext {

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
        // Master block first, then the sub-blocks in the order the constructor adds them.
        return new Block[]{posVipMasViewBlock, csrmasBlock, posVipNoteBlock, posVipOptometryBlock, poslineBlock, vippointBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 when both cleanups finish and 1 after logging any Throwable; if the view
        // cleanup throws, the criteria component cleanup does not run.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    public ENQVIP() {
        // Charset, location, organisation and user are read from the shared objects once, here;
        // the organisation id is the one getMandatoryCriteriaItems filters on.
        this.applicationHome = new ApplicationHome(ENQVIP.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        this.posVipMasViewBlock = new Block(PosVipMasView.class, PosVipMasViewDBT.class);
        this.csrmasBlock = new Block(Csrmas.class, CsrmasDBT.class);
        this.posVipNoteBlock = new Block(PosVipNote.class, PosVipNoteDBT.class);
        this.posVipOptometryBlock = new Block(PosVipOptometry.class, PosVipOptometryDBT.class);
        this.poslineBlock = new Block(Posline.class, PoslineDBT.class);
        // the number of sales lines of the VIP
        this.poslineBlock.addCalculator(new CustomCalculator("recKey", bundle.getString("CALCULATOR_LINE_COUNT"), "lineCount"));
        this.vippointBlock = new Block(Vippoint.class, VippointDBT.class);
        this.posVipMasViewBlock.addSubBlock(this.csrmasBlock);
        this.posVipMasViewBlock.addSubBlock(this.posVipNoteBlock);
        this.posVipMasViewBlock.addSubBlock(this.posVipOptometryBlock);
        this.posVipMasViewBlock.addSubBlock(this.poslineBlock);
        this.posVipMasViewBlock.addSubBlock(this.vippointBlock);
        // The enquiry is rooted at the master block only; the sub-blocks come along through the
        // addSubBlock calls above.
        this.enquiry = new Enquiry(posVipMasViewBlock);
        this.enquiry.addValueContext(this.applicationHome);
        // Adding the application itself lets code that scans the enquiry's value contexts for this
        // type reach getMandatoryCriteriaItems.
        this.enquiry.addValueContext(this);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // vipId uses "=" for exact matching, while name below uses " LIKE " with surrounding
        // spaces so it can sit between column and placeholder.
        final CriteriaItem vipIdCriteriaItem = new CriteriaItem("vipId", String.class);
        vipIdCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(vipIdCriteriaItem);
        final CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Fixes the search style, and the next call hides the control for switching it, so users
        // keep this style.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The assignment inside the argument keeps the component in a field so close can clean it
        // up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        // A single action instance is installed both as a block component and as a menu item.
        final Action goToPosvipAction = new GoToPosvipAction(enquiryView, posVipMasViewBlock);
        EnquiryViewBuilder.installComponent(enquiryView, posVipMasViewBlock, goToPosvipAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, posVipMasViewBlock, new Action[]{goToPosvipAction});
    }

    @Override
    public String getConextName() {
        // The fully qualified class name serves as this context's name.
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // No value is supplied for any id; every lookup gets null.
        return null;
    }

    /**
     * The VIPs of the home organisation only; a new list each call, as the DBT clears it.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        // Holds exactly one item: orgId equal to the home organisation id taken from
        // applicationHome.
        final List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        final CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
        return mandatoryCriteriaItems;
    }
    private static final Log LOG = LogFactory.getLog(ENQVIP.class);
    /**
     * Instance field initializers run before the constructor body, so this bundle is loaded before
     * the constructor reads the calculator label from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("enqvip", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final Block posVipMasViewBlock;
    private final Block csrmasBlock;
    private final Block posVipNoteBlock;
    private final Block posVipOptometryBlock;
    private final Block poslineBlock;
    private final Block vippointBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
}
