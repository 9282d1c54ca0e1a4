/*
 * Sets up an enquiry screen over one block of Biinv rows and exposes it as an application. The
 * constructor builds the application home from the shared session values and creates the block. It
 * wraps the block in an Enquiry that reads values from both the home and this object, then builds
 * the view from the app configuration. Preset criteria, operator limits, search and report
 * components, a shortcut panel and a stock quantity action are then layered onto that view.
 * Through getContextValue this object supplies a site number filter, and close releases the view
 * and both compound components.
 */
package com.solrolin.app.biinv;

import com.bririren.beans.Biinv;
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
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.PrepareReportCompoundComponent;
import com.solrolin.epbtls.framework.action.QueryReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BIINV extends AbstractApplication implements ValueContext {

    private final ApplicationHome applicationHome;
    /**
     * The single block behind the enquiry; getBlocks returns it as a one-element array, and the
     * view installs components against it.
     */
    private final Block biinvBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;
    /**
     * Assigned inline during installCriteriaComponent in the constructor; kept so close can clean
     * it up.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public BIINV() {
        // Must be assigned before createBiinvBlock runs, because that method reads the CROSSORG
        // app setting through applicationHome.
        applicationHome = new ApplicationHome(BIINV.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        biinvBlock = createBiinvBlock();
        enquiry = new Enquiry(biinvBlock);
        enquiry.addValueContext(applicationHome);
        // Registering this object as a value context is what makes getContextValue and action
        // reachable from the Enquiry.
        enquiry.addValueContext(this);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        // The view is built only after the contexts and security control are on the enquiry. Every
        // later step in the constructor works on enquiryView.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        // Created here because it needs the view, but installed only after the search criteria
        // component and the search action.
        prepareReportCompoundComponent = new PrepareReportCompoundComponent(enquiryView, Biinv.class);
        {
            Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
            {
                // Two values go with the BETWEEN keyword, so the date range opens as today to
                // today.
                CriteriaItem criteriaItem = new CriteriaItem("docDate", Date.class);//日期
                criteriaItem.setKeyWord(" BETWEEN ");
                criteriaItem.addValue(BusinessUtility.today());
                criteriaItem.addValue(BusinessUtility.today());
                preloadedCriteriaItems.add(criteriaItem);
            }
            {
                CriteriaItem criteriaItem = new CriteriaItem("orgId", String.class);
                criteriaItem.setKeyWord("=");
                // Preset to the organisation from the session-based application home.
                criteriaItem.setValue(applicationHome.getOrgId());
                preloadedCriteriaItems.add(criteriaItem);
            }
            {
                CriteriaItem criteriaItem = new CriteriaItem("storeId", String.class);
                criteriaItem.setKeyWord("=");
                // Default store looked up from the current location id, so the preset store
                // follows the user's location.
                criteriaItem.setValue(EpbCommonQueryUtility.getDefaultStoreId(applicationHome.getLocId()));
                preloadedCriteriaItems.add(criteriaItem);
            }
            {
                CriteriaItem criteriaItem = new CriteriaItem("rptType", Character.class);//报告类型
                criteriaItem.setKeyWord("=");
                // Both preset characters are also covered by system-constant transforms that
                // createBiinvBlock registers for these two fields.
                criteriaItem.setValue(new Character('A'));
                preloadedCriteriaItems.add(criteriaItem);
            }
            {
                CriteriaItem criteriaItem = new CriteriaItem("computeTotalFlg", Character.class);//计算总数
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(new Character('N'));
                preloadedCriteriaItems.add(criteriaItem);
            }
            EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
            preloadedCriteriaItems.clear();
        }
        //设定有效运算符, 使得Component会严格按照这个范围采用相应的关键字
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "docDate", new String[]{" BETWEEN "});
        // Together with the docDate limit on the preceding line, these pin the preset fields to
        // the same operators they were preloaded with. The docDate string keeps its surrounding
        // spaces, matching the preloaded keyword exactly.
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "rptType", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "computeTotalFlg", new String[]{"="});
        // Marks these criteria fields as accessible. orgId and storeId are listed even though they
        // are preloaded.
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[]{
                    "statusFlg", "rptType", "orgId", "storeId", "stkId", "suppId", "brandId", "cat1Id", "cat2Id", "cat3Id", "cat4Id", "cat5Id", "cat6Id", "cat7Id", "cat8Id", "storetypeId", "storecat1Id", "storecat2Id", "storecat3Id", "docDate", "zoneId", "computeTotalFlg"
                });
        // Fixes the search style and hides the switch, so users stay on this style.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The assignment inside the argument sets the final field while installing it, which close
        // later depends on.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        // Replaces the default search action with one built on the same enquiry.
        EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry));
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, prepareReportCompoundComponent);
        // The shortcut panel receives this object alongside the view.
        EnquiryViewBuilder.installComponent(enquiryView, biinvBlock, new BIShortCutPanel(enquiryView, this));
        {
            // One action instance is installed both as a block component and as a menu item, so
            // both entry points share the same action object.
            Action stockQuantityAction = new StockQuantityAction(enquiryView, biinvBlock);
            EnquiryViewBuilder.installComponent(enquiryView, biinvBlock, stockQuantityAction);
            EnquiryViewBuilder.installMenuItem(enquiryView, biinvBlock, new Action[]{stockQuantityAction});
        }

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
        return new Block[]{biinvBlock};
    }

    /**
     * Cleans up the view, then the search component, then the report component. It returns 0 on
     * success and 1 after logging any Throwable. Because one try covers all three, a failure stops
     * the remaining cleanups.
     */
    @Override
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            prepareReportCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    @Override
    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Only the key "mandatoryCriteriaItems" is answered; any other id, including null, yields
     * null.
     */
    @Override
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * Only GotoEnquiryActionValueContext requests are routed on, to gotoEnquiry; any other context
     * type returns null.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        } else {
            return null;
        }
    }

    /**
     * Builds a fresh list on every call with one criterion, siteNum equal to the shared site
     * number. For example, site number 3 gives siteNum = 3.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        {
            CriteriaItem criteriaItem = new CriteriaItem("siteNum", Integer.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(new Integer(EpbSharedObjects.getSiteNum()));
            mandatoryCriteriaItems.add(criteriaItem);
        }
        return mandatoryCriteriaItems;
    }

    /**
     * Called from the constructor once applicationHome is set. It registers display transforms,
     * lookup beans chosen by the CROSSORG setting, and the indication switch.
     */
    private Block createBiinvBlock() {
        // BiinvDBT is passed alongside the Biinv bean class as the block's second type.
        Block block = new Block(Biinv.class, BiinvDBT.class);//block扩展类
        // Adds name and model transforms for organisation, stock, store, zone, supplier, brand,
        // category and store type ids. It also adds system-constant transforms for report type,
        // the total flag and stock status.
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Model());
        block.addTransformSupport(PQMarks.Stkmas_UomId());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Storecat1_Name());
        block.addTransformSupport(PQMarks.Storecat2_Name());
        block.addTransformSupport(PQMarks.Storecat3_Name());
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
        block.addTransformSupport(SystemConstantMarks.Biinv_RptType());
        block.addTransformSupport(SystemConstantMarks._ComputeTotalFlg());
        block.addTransformSupport(SystemConstantMarks.Stkmas_StatusFlg());

        // Only the exact value "Y" selects the cross-organisation lookups. null or any other value
        // keeps the default lookups.
        String crossorgSetting = BusinessUtility.getAppSetting(applicationHome, "CROSSORG");
        if(!"Y".equals(crossorgSetting)){
            // In this branch orgId gets no lookup bean, while store, stock, supplier, brand, stock
            // category and zone use the default beans.
            block.registerLOVBean("storeId", LOVBeanMarks.STOREMASALL());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
            block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
            block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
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
            block.registerLOVBean("storetypeId", LOVBeanMarks.STORETYPE());
            block.registerLOVBean("storecat1Id", LOVBeanMarks.STORECAT1());
            block.registerLOVBean("storecat2Id", LOVBeanMarks.STORECAT2());
            block.registerLOVBean("storecat3Id", LOVBeanMarks.STORECAT3());
            block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        }else{
            // Only this branch registers a lookup for orgId. The stkattr, storetype and storecat
            // beans match the other branch, while store, stock, supplier, brand, category and zone
            // switch to their cross-org forms.
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREMASVIEWCROSSORG());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMASCROSSORG());
            block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
            block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERORG());
            block.registerLOVBean("brandId", LOVBeanMarks.STKBRANDCROSSORG());
            block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1CROSSORG());
            block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2CROSSORG());
            block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3CROSSORG());
            block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4CROSSORG());
            block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5CROSSORG());
            block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6CROSSORG());
            block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7CROSSORG());
            block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8CROSSORG());
            block.registerLOVBean("storetypeId", LOVBeanMarks.STORETYPE());
            block.registerLOVBean("storecat1Id", LOVBeanMarks.STORECAT1());
            block.registerLOVBean("storecat2Id", LOVBeanMarks.STORECAT2());
            block.registerLOVBean("storecat3Id", LOVBeanMarks.STORECAT3());
            block.registerLOVBean("zoneId", LOVBeanMarks.ZONECROSSORG());     
        }

        // Applied after all lookups are registered, just before the block is returned to the
        // constructor.
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }

    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext valueContext) {
        return null;
    }

    /**
     * Used by close to record any Throwable raised during cleanup.
     */
    private static final Log LOG = LogFactory.getLog(BIINV.class);
}
