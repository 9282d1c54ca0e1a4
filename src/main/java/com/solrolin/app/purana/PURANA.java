/*
 * Sets up a query-and-report screen over Purana rows. It builds one Block that PuranaDBT loads,
 * with id-to-name transforms and lookup lists, wraps it in an Enquiry, and builds the view from
 * the application config. The constructor preloads criteria for org id and the current financial
 * year and period, limits the period fields to "=", and installs the search, report, print and
 * stock-quantity components. The class also registers itself as a ValueContext of the enquiry,
 * which lets PuranaDBT find it and add the site-number criterion to every query. close tears down
 * the view and its components.
 */
package com.solrolin.app.purana;

import com.bririren.beans.Purana;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Fperiod;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.PrepareReportCompoundComponent;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.action.QueryReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PURANA extends AbstractApplication implements ValueContext {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public com.bririren.framework.View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        return new Block[]{puranaBlock};
    }

    /**
     * Cleans up the view, then the report component if present, then the search component. Returns
     * YES_OPTION when all three succeed. If any cleanup throws, the error is logged, NO_OPTION is
     * returned, and the remaining cleanups are skipped.
     */
    public int close(int closeCondition) {
        try {

            enquiryView.cleanup();
            if (prepareReportCompoundComponent != null) {
                prepareReportCompoundComponent.cleanup();
            }
            searchCriteriaCompoundComponent.cleanup();

            return JOptionPane.YES_OPTION;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return JOptionPane.NO_OPTION;
        }
    }

    public String getConextName() {
        return getClass().getName();
    }

    /**
     * Answers lookups against this context. Only the id "mandatoryCriteriaItems" gives a value,
     * which is a fresh site-number criteria list. Every other id, and null, gives null.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)
                || "mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * Only a GotoEnquiryActionValueContext is handed on to gotoEnquiry. Any other context,
     * including null, fails the instanceof test and gets null.
     */
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        } else {
            return null;
        }
    }

    /**
     * Builds a new list on each call, holding one criterion: siteNum equals the shared site
     * number. PuranaDBT.setup clears the list it receives, so a fresh list per call keeps one
     * query's clearing from emptying the criteria for the next query.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        CriteriaItem siteNumCriteriaItem = new CriteriaItem("siteNum", Integer.class);
        siteNumCriteriaItem.setKeyWord("=");
        siteNumCriteriaItem.setValue(new Integer(EpbSharedObjects.getSiteNum()));
        mandatoryCriteriaItems.add(siteNumCriteriaItem);
        return mandatoryCriteriaItems;
    }

    /**
     * The block pairs the Purana bean with PuranaDBT as its loader. Transform supports turn stored
     * ids and codes into display names. Each LOV bean is keyed by the bean field that its lookup
     * fills.
     */
    private Block createPuranaBlock() {
        Block block = new Block(Purana.class, PuranaDBT.class);
        //applying various name transform rules
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Storecat1_Name());
        block.addTransformSupport(PQMarks.Storecat2_Name());
        block.addTransformSupport(PQMarks.Storecat3_Name());
        block.addTransformSupport(PQMarks.Storetype_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.Storetype_Name());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.PosShopCat1_Name());
        block.addTransformSupport(PQMarks.PosShopCat2_Name());
        block.addTransformSupport(PQMarks.PosShopCat3_Name());
        block.addTransformSupport(PQMarks.PosShopCat4_Name());
        block.addTransformSupport(PQMarks.PosShopCat5_Name());
        block.addTransformSupport(PQMarks.PosShopCat6_Name());
        block.addTransformSupport(PQMarks.PosShopCat7_Name());
        block.addTransformSupport(PQMarks.PosShopCat8_Name());
        block.addTransformSupport(PQMarks.Suppliercat_Name());
        block.addTransformSupport(PQMarks.Suppliergroup_Name());


        // These transforms come from SystemConstantMarks rather than PQMarks. They cover the stock
        // type, source and status flag values.
        block.addTransformSupport(SystemConstantMarks.Stkmas_Type());
        block.addTransformSupport(SystemConstantMarks.Stkmas_Source());
        block.addTransformSupport(SystemConstantMarks.Stkmas_StatusFlg());
        //registering various LOVBean in Block for lookup facility
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
        block.registerLOVBean("storetypeId", LOVBeanMarks.STORETYPE());
        block.registerLOVBean("storecat1Id", LOVBeanMarks.STORECAT1());
        block.registerLOVBean("storecat2Id", LOVBeanMarks.STORECAT2());
        block.registerLOVBean("storecat3Id", LOVBeanMarks.STORECAT3());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        block.registerLOVBean("shopCat1Id", LOVBeanMarks.SHOPCAT1());
        block.registerLOVBean("shopCat2Id", LOVBeanMarks.SHOPCAT2());
        block.registerLOVBean("shopCat3Id", LOVBeanMarks.SHOPCAT3());
        block.registerLOVBean("shopCat4Id", LOVBeanMarks.SHOPCAT4());
        block.registerLOVBean("shopCat5Id", LOVBeanMarks.SHOPCAT5());
        block.registerLOVBean("shopCat6Id", LOVBeanMarks.SHOPCAT6());
        block.registerLOVBean("shopCat7Id", LOVBeanMarks.SHOPCAT7());
        block.registerLOVBean("shopCat8Id", LOVBeanMarks.SHOPCAT8());
        block.registerLOVBean("suppliergroupId", LOVBeanMarks.SUPPLIERGROUP());
        block.registerLOVBean("suppliercatId", LOVBeanMarks.SUPPLIERCAT());
        // The stock image indication switch is attached to the same block that StockQuantityAction
        // and the other components are installed on.
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }

    /**
     * Returns null, so action gives no follow-up context for goto-enquiry requests.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext context) {
        return null;
    }
    private static final Log LOG = LogFactory.getLog(PURANA.class);
    /**
     * Field initializers run in declaration order before the constructor body. applicationHome is
     * therefore ready before puranaBlock and enquiry are built, and the constructor can read its
     * org id. The name is the simple class name, "PURANA", and the other values come from the
     * shared session objects.
     */
    private final ApplicationHome applicationHome =
            new ApplicationHome(PURANA.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    /**
     * createPuranaBlock runs during field initialization, so it must not use enquiryView or the
     * components, which are assigned only in the constructor body.
     */
    private final Block puranaBlock = createPuranaBlock();
    private final Enquiry enquiry = new Enquiry(puranaBlock);
    /**
     * These three are final and set only in the constructor. enquiryView has to exist before
     * either component can be built around it.
     */
    private final com.bririren.framework.View enquiryView;
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public PURANA() {
        // Both contexts are added before the view is built. Adding this instance is what lets
        // PuranaDBT.getMandatoryCriteriaItems find the site-number criterion.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        // The config is loaded for this application instance, with true as the flag. The resulting
        // view becomes the target of every EnquiryViewBuilder call below.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(PURANA.this, true));
        prepareReportCompoundComponent = new PrepareReportCompoundComponent(enquiryView, Purana.class);
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        // The "orgId" criterion is preloaded with the org id of the application home.
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        preloadedCriteriaItems.add(orgIdCriteriaItem);
        // Reads the current financial period for the org. For a period with fyear Y and fperiod P,
        // fromYear and toYear become Y as a string, and fromMonth and toMonth become P. The
        // default search therefore spans exactly that one period.
        Fperiod fperiod = BusinessUtility.getCurrFperiod(applicationHome.getOrgId());
        CriteriaItem fromYearCriteriaItem = new CriteriaItem("fromYear", String.class);
        fromYearCriteriaItem.setKeyWord("=");
        CriteriaItem toYearCriteriaItem = new CriteriaItem("toYear", String.class);
        toYearCriteriaItem.setKeyWord("=");
        CriteriaItem fromPeriodCriteriaItem = new CriteriaItem("fromMonth", String.class);
        fromPeriodCriteriaItem.setKeyWord("=");
        CriteriaItem toPeriodCriteriaItem = new CriteriaItem("toMonth", String.class);
        toPeriodCriteriaItem.setKeyWord("=");
        // When no current period is found, the four period criteria are still preloaded, only
        // without values.
        if (fperiod != null) {
            fromYearCriteriaItem.setValue(fperiod.getFyear().toString());
            toYearCriteriaItem.setValue(fperiod.getFyear().toString());
            fromPeriodCriteriaItem.setValue(fperiod.getFperiod().toString());
            toPeriodCriteriaItem.setValue(fperiod.getFperiod().toString());
        }
        preloadedCriteriaItems.add(fromYearCriteriaItem);
        preloadedCriteriaItems.add(toYearCriteriaItem);
        preloadedCriteriaItems.add(fromPeriodCriteriaItem);
        preloadedCriteriaItems.add(toPeriodCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Limits each period field to the "=" keyword. Users can then pick values but not switch
        // to range or pattern operators.
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "fromYear", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "fromMonth", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "toYear", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "toMonth", new String[]{"="});
        // Marks the period fields, store, shop, stock, brand and the eight stock category fields
        // as accessible criteria.
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[]{"fromYear", "fromMonth", "toYear", "toMonth", "storeId", "shopId", "stkId", "brandId", "cat1Id", "cat2Id", "cat3Id", "cat4Id", "cat5Id", "cat6Id", "cat7Id", "cat8Id"});
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The search criteria component is installed before the search action is replaced. The
        // query report action then runs the enquiry's search, and the report preparation component
        // is installed after it as a second criteria component.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry));
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, prepareReportCompoundComponent);

        EnquiryViewBuilder.installComponent(enquiryView, puranaBlock, new BIShortCutPanel(enquiryView, this));
        // The print action is installed with false as its last argument, unlike the shortcut panel
        // and the stock quantity action.
        EnquiryViewBuilder.installComponent(enquiryView, puranaBlock, new PrintDynamicReportAction(enquiryView, this, puranaBlock), false);
        //Stock Quantity
        Action stockQuantityAction = new StockQuantityAction(enquiryView, puranaBlock);
        EnquiryViewBuilder.installComponent(enquiryView, puranaBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, puranaBlock, new Action[]{stockQuantityAction});
    }
}
