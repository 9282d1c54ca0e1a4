/*
 * Builds an enquiry screen over stock-take log rows. A single block pairs the view bean with
 * PosStktakeLogDBT, which supplies its SQL, and adds name transforms and pick lists; the block is
 * wrapped in an Enquiry whose view is built from the application config. The constructor then
 * preloads default search criteria: today's create-date range, the shop of the current location if
 * one exists, and the current org. It then installs the criteria panel and shortcut panel. The
 * class also answers context lookups for "mandatoryCriteriaItems", and close releases the view and
 * criteria component.
 */
package com.solrolin.app.posstktakelog;

import com.bririren.beans.PosStktakeLogView;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.PosShopMas;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class POSSTKTAKELOG extends AbstractApplication implements ValueContext {

    private static final Log LOG = LogFactory.getLog(POSSTKTAKELOG.class);
    private final ApplicationHome applicationHome;
    private final Block posStktakeLogBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Kept only so close can clean it up; it is assigned inside the installCriteriaComponent call
     * in the constructor.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public POSSTKTAKELOG() {
        applicationHome = new ApplicationHome(POSSTKTAKELOG.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        posStktakeLogBlock = createPosStktakeLogBlock();
        enquiry = new Enquiry(posStktakeLogBlock);
        enquiry.addValueContext(applicationHome);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));

        //build the criteria item list
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Both bounds are set to today, so with BETWEEN the default search covers only rows whose
        // create date falls on the current day, e.g. today through today.
        CriteriaItem createDateCriteriaItem = new CriteriaItem("createDate", Date.class);
        createDateCriteriaItem.setKeyWord(" BETWEEN ");
        createDateCriteriaItem.addValue(BusinessUtility.today());
        createDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(createDateCriteriaItem);

        // Only the first returned shop for the login location is used. With several shops at one
        // location, the default filter is whichever row comes back first. With no rows, no shop
        // criterion is added and the search spans all shops.
        List<Object> posShopMass = LocalPersistence.getResultList(
                PosShopMas.class,
                "SELECT * FROM POS_SHOP_MAS WHERE LOC_ID = ? ",
                new Object[]{this.applicationHome.getLocId()});
        if (posShopMass != null && !posShopMass.isEmpty()) {
            PosShopMas posShopMas = (PosShopMas) posShopMass.get(0);
            // shopId criteria
            CriteriaItem shopIdCriteriaItem = new CriteriaItem("shopId", String.class);
            shopIdCriteriaItem.setKeyWord("=");
            shopIdCriteriaItem.setValue(posShopMas.getShopId());
            preloadedCriteriaItems.add(shopIdCriteriaItem);
        }
        if (posShopMass != null) {
            // The list is only needed for the first shop's id, so it is emptied once that value
            // has been copied into the criterion.
            posShopMass.clear();
        }
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        preloadedCriteriaItems.add(orgIdCriteriaItem);
        // Set before the criteria component is installed, so the default create date, shop and org
        // values are in place when that component is built.
        EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        // Pins the search style and hides the switcher so the user stays in this one style.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        EnquiryViewBuilder.installComponent(enquiryView, posStktakeLogBlock, new BIShortCutPanel(enquiryView, this));

    }

    @Override
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    @Override
    public View getApplicationView() {
        return this.enquiryView;
    }

    @Override
    public Block[] getBlocks() {
        return new Block[]{posStktakeLogBlock};
    }

    /**
     * Returns 0 when both cleanups succeed and 1 if either throws. The view is cleaned first, so a
     * failure there skips the criteria component's cleanup.
     */
    @Override
    public int close(int order) {
        try {
            this.enquiryView.cleanup();
            this.searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }

    @Override
    public String getConextName() {
        return getClass().getName();
    }

    @Override
    public Object getContextValue(String name) {
        // Only this one name is answered; any other name, including null, yields null.
        if ("mandatoryCriteriaItems".equals(name)) {
            return getMandatoryCriteriaItems();
        }

        return null;
    }

    /**
     * Builds a new empty list on each call, so no mandatory criteria are contributed through the
     * context.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();

        return mandatoryCriteriaItems;
    }

    /**
     * Each transform support attaches a name lookup or system-constant display to a code column.
     * The LOV beans give the shop, location, org, brand and cat8 id fields their pick lists.
     */
    private Block createPosStktakeLogBlock() {
        Block block = new Block(PosStktakeLogView.class, PosStktakeLogDBT.class);

        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(SystemConstantMarks.PosStktakeLog_ZoneId());

        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());

        return block;
    }
}
