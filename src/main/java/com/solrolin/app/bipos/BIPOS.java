/*
 * Sets up an enquiry window with a single block over TmpPosline rows, whose query comes from
 * TmpPoslineDBT. The block gets a defaults applier built on the application home, automators for
 * shop, stock and VIP ids, lists of values for shopId and stkId, and read-only name fields. The
 * constructor builds the view from the app config and preloads docId and shopId criteria that
 * carry no value. It then fixes the search style and installs the search criteria component and an
 * ImportAction that receives the same config.
 */
package com.solrolin.app.bipos;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.pst.entity.TmpPosline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The sales lines waiting in TMP_POSLINE for the home organisation and site: kept here by hand or
 * imported from a file.
 */
public class BIPOS extends AbstractApplication {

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
        return new Block[]{tmpPoslineBlock};
    }

    @Override
    public int close(int closeCondition) {
        try {
            // If the view's cleanup throws, the search component's cleanup is skipped. Either way
            // the error is logged and 1 is returned.
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    public BIPOS() {
        enquiry = new Enquiry(tmpPoslineBlock);
        enquiry.addValueContext(applicationHome);
        enquiry.setSecurityControl(new DefaultSecurityControl());
        // Loaded once and shared by the view builder and the import action.
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Both preloaded criteria carry an operator but no value: docId is matched with LIKE and
        // shopId by equality.
        final CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        final CriteriaItem shopIdCriteriaItem = new CriteriaItem("shopId", String.class);
        shopIdCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(shopIdCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // The search style is fixed at 1, and the control for switching it is hidden.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        EnquiryViewBuilder.installComponent(enquiryView, tmpPoslineBlock, new ImportAction(enquiryView, tmpPoslineBlock, appConfig));
    }

    private Block createTmpPoslineBlock() {
        final Block block = new Block(TmpPosline.class, TmpPoslineDBT.class);
        // The applier receives an ApplicationHomeVariable wrapped around the home, not the home
        // itself.
        block.setDefaultsApplier(new TmpPoslineDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.addAutomator(new ShopIdAutomator());
        block.addAutomator(new StkIdAutomator());
        block.addAutomator(new VipIdAutomator());
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        // Only the three name fields are registered read-only, while shopId and stkId are edited
        // through their lists of values.
        block.registerReadOnlyFieldName("shopName");
        block.registerReadOnlyFieldName("stkName");
        block.registerReadOnlyFieldName("vipName");
        return block;
    }
    private static final Log LOG = LogFactory.getLog(BIPOS.class);
    /**
     * Declared before tmpPoslineBlock on purpose. Field initializers run in textual order, and
     * createTmpPoslineBlock reads applicationHome, which would still be null if this line moved
     * below it.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(BIPOS.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block tmpPoslineBlock = createTmpPoslineBlock();
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
}
