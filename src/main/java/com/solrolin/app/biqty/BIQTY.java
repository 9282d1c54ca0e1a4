/*
 * Builds a stock-quantity enquiry over one block of inventory-by-store rows. The constructor
 * attaches field-level price and cost privileges, default search criteria and UI components to an
 * enquiry view. This object registers itself as a value context and supplies, on request, the
 * mandatory organisation and store-access criteria that InvStoreAttrViewDBT adds to its SQL. The
 * CROSSORG application setting, read separately in the constructor, the block factory and
 * getMandatoryCriteriaItems, switches each of them between single-organisation and
 * cross-organisation behaviour.
 */
package com.solrolin.app.biqty;

import com.bririren.beans.InvStoreAttrView;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BIQTY extends AbstractApplication implements ValueContext {

    /** Creates a new instance of BIQTY */
    public BIQTY() {
        // The application home and this object become value contexts of the enquiry;
        // InvStoreAttrViewDBT looks for a BIQTY among its value contexts to obtain the mandatory
        // criteria.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        // Each field name is tied to a privilege code: the four cost fields to COSTPRICE, list,
        // net and minimum price to LISTPRICE, and the two retail fields to RETAILPRICE.
        final DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("stkValue", "COSTPRICE");
        securityControl.registerPrivilege("trnStkValue", "COSTPRICE");
        securityControl.registerPrivilege("unitCost", "COSTPRICE");
        securityControl.registerPrivilege("unitTrnCost", "COSTPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "LISTPRICE");
        securityControl.registerPrivilege("minPrice", "LISTPRICE");
        securityControl.registerPrivilege("retailListPrice", "RETAILPRICE");
        securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
        enquiry.setSecurityControl(securityControl);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // set default store id
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // The default store for the current location becomes a preloaded storeId equality
        // criterion.
        final String locId = applicationHome.getLocId();
        final String storeId = EpbCommonQueryUtility.getDefaultStoreId(locId);
        final CriteriaItem storeIdCriteriaItem = new CriteriaItem("storeId", String.class);
        storeIdCriteriaItem.setKeyWord("=");
        storeIdCriteriaItem.setValue(storeId);
        preloadedCriteriaItems.add(storeIdCriteriaItem);
        //avoid qty = 0
        final CriteriaItem stkQtyCriteriaItem = new CriteriaItem("stkQty", BigDecimal.class);
        // "<>" against BigDecimal.ZERO preloads a filter that drops rows whose stock quantity is
        // exactly zero.
        stkQtyCriteriaItem.setKeyWord("<>");
        stkQtyCriteriaItem.setValue(BigDecimal.ZERO);
        preloadedCriteriaItems.add(stkQtyCriteriaItem);

        final String crossOrgSetting = BusinessUtility.getAppSetting(applicationHome, "CROSSORG");
        // Any setting other than "Y", including null, preloads an orgId equal to the current
        // organisation; with "Y" no organisation criterion is preloaded.
        if (!"Y".equals(crossOrgSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // Kept in a field because close must clean it up.
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);
        EnquiryViewBuilder.installComponent(enquiryView, invStoreAttrViewBlock, new BIShortCutPanel(enquiryView, this));
        // The same action instance is installed both as a block component and as the block's only
        // menu item.
        final Action stockQuantityAction = new StockQuantityAction(enquiryView, invStoreAttrViewBlock);
        EnquiryViewBuilder.installComponent(enquiryView, invStoreAttrViewBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, invStoreAttrViewBlock, new Action[]{stockQuantityAction});
    }

    /**
     * Retrieve application home.
     * @return application home.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * Retrieve framework view.
     * @return framework view wrapped by this class.
     */
    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Retrieve blocks.
     * @return blocks wrapped by this class.
     */
    public Block[] getBlocks() {
        return new Block[]{invStoreAttrViewBlock};
    }

    /**
     * Close enquiry application.
     * @param closeCondition condition of close.
     * @return 0 if close succeeded, 1 otherwise.
     */
    public int close(final int closeCondition) {
        // The view is cleaned up before the criteria component; any Throwable from either step is
        // logged and turned into the return value 1.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    @Override
    public String getConextName() {
        // The context name is the fully qualified class name, com.solrolin.app.biqty.BIQTY.
        return getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // Only the id "mandatoryCriteriaItems" is answered, with a freshly built list on each
        // call; every other id yields null.
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        return null;
    }

    /**
     * Returns a new list with one organisation item and, for non-admin users, one store-access
     * item. For a non-admin user with CROSSORG not "Y", the list holds orgId = current org, then
     * the location/user store clause bound to locId and userId.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        final List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        //因CROSSORG的存在,orgId CriteriaItem手动添加
        final String crossOrgSetting = BusinessUtility.getAppSetting(applicationHome, "CROSSORG");
        final String orgId = applicationHome.getOrgId();
        final String locId = applicationHome.getLocId();
        final String userId = applicationHome.getUserId();
        if (!"Y".equals(crossOrgSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(orgId);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        } else {
            // Raw SQL criterion with one placeholder bound to orgId. It admits stores owned by the
            // organisation or flagged VIEW_BY_OTHERS = 'Y'.
            CriteriaItem orgAcessStoreCriteriaItem = new CriteriaItem("STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE ORG_ID = ? OR VIEW_BY_OTHERS = 'Y')");
            orgAcessStoreCriteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(orgAcessStoreCriteriaItem);
        }

        if (!BusinessUtility.isAdmin(userId)) {    // organizing data security.
            // The two placeholders are bound in the order values are added, so locId must precede
            // userId. The clause admits stores linked to the current location or assigned to the
            // user.
            final CriteriaItem storeIdCriteriaItem
                    = new CriteriaItem("((STORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID = ?)) OR (STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?))) ");
            storeIdCriteriaItem.addValue(locId);
            storeIdCriteriaItem.addValue(userId);
            mandatoryCriteriaItems.add(storeIdCriteriaItem);
        }

        return mandatoryCriteriaItems;
    }

    private Block createInvStoreAttrViewBlock() {
        // Pairs the InvStoreAttrView bean with InvStoreAttrViewDBT as the class that runs its
        // query.
        final Block block = new Block(InvStoreAttrView.class, InvStoreAttrViewDBT.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.Storecat1_Name());
        block.addTransformSupport(PQMarks.Storecat2_Name());
        block.addTransformSupport(PQMarks.Storecat3_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stktakeplan_Name());
        block.addTransformSupport(SystemConstantMarks.InvStoreAttr_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._UpdateFlg());

        // Runs during field initialisation, so it depends on applicationHome having been assigned
        // first.
        final String crossOrgSetting = BusinessUtility.getAppSetting(applicationHome, "CROSSORG");

        // Both branches register lookups for the same sixteen fields. Only orgId keeps ORGVIEW in
        // both; each other field switches to its CROSSORG variant when the setting is "Y".
        if (!"Y".equals(crossOrgSetting)) {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("takeEmpId", LOVBeanMarks.EPEMPALL());
            block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
            block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
            block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
            block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
            block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
            block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
            block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
            block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
            block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
            block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
            block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
            block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
        } else {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("takeEmpId", LOVBeanMarks.EPEMPALLCROSSORG());
            block.registerLOVBean("brandId", LOVBeanMarks.STKBRANDCROSSORG());
            block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1CROSSORG());
            block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2CROSSORG());
            block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3CROSSORG());
            block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4CROSSORG());
            block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5CROSSORG());
            block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6CROSSORG());
            block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7CROSSORG());
            block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8CROSSORG());
            block.registerLOVBean("zoneId", LOVBeanMarks.ZONECROSSORG());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMASCROSSORG());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREMASCROSSORG());
            block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1CROSSORG());
            block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2CROSSORG());
        }

        // These lookups are registered regardless of the CROSSORG setting.
        block.registerLOVBean("storecat1Id", LOVBeanMarks.STORECAT1());
        block.registerLOVBean("storecat2Id", LOVBeanMarks.STORECAT2());
        block.registerLOVBean("storecat3Id", LOVBeanMarks.STORECAT3());
        block.registerLOVBean("takeId", LOVBeanMarks.STKTAKEPLAN());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());
        return block;
    }
    private final static Log LOG = LogFactory.getLog(BIQTY.class);
    /**
     * Declared before invStoreAttrViewBlock because field initialisers run in textual order and
     * createInvStoreAttrViewBlock reads applicationHome. Moving this below would leave it null
     * there.
     */
    private final ApplicationHome applicationHome =
            new ApplicationHome(BIQTY.class.getSimpleName(), EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    private final Block invStoreAttrViewBlock = createInvStoreAttrViewBlock();
    /**
     * The enquiry wraps the same single block that getBlocks returns.
     */
    private final Enquiry enquiry = new Enquiry(invStoreAttrViewBlock);
    /**
     * Assigned in the constructor after the field initialisers have built the block and the
     * enquiry.
     */
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
}
