/*
 * Builds a stock enquiry screen with a master block of Storeasat rows and a detail block of
 * Storedtl rows. Both blocks are set up during field initialization, then linked and wrapped in an
 * Enquiry by the constructor. The constructor builds the view from the app config, presets date,
 * store and report-type criteria, and limits and exposes the criteria fields. It picks automatic
 * or manual report preparation from an app setting and installs actions on each block. The class
 * also serves the enquiry as a value context that supplies a mandatory site criterion, and close
 * releases the view and components it created.
 */
package com.solrolin.app.storeasat;

import com.bririren.beans.Storeasat;
import com.bririren.beans.Storedtl;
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
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.app.perror.GotoEnquiryAction;
import com.solrolin.app.storedtl.StoredtlDBT;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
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
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Registered with its own Enquiry as a ValueContext, so the enquiry can ask it for context values
 * by name and pass action requests back through action().
 */
public class STOREASAT extends AbstractApplication implements ValueContext {

    /**
     * Used only by close to record a failed cleanup.
     */
    private static final Log LOG = LogFactory.getLog(STOREASAT.class);
    /**
     * Loaded while the field is initialized, through the application bundle control. If the
     * "storeasat" bundle cannot be found, ResourceBundle throws MissingResourceException and
     * construction fails. createStoreasatBlock reads calculator labels from it, so it must stay
     * declared above storeasatBlock.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("storeasat", BundleControl.getAppBundleControl());
    /**
     * Built from the charset, location, organisation and user that EpbSharedObjects holds for the
     * current session. The block factory reads the CROSSORG setting through it, and the
     * constructor uses its location for the default store. For that reason it must be initialized
     * before the block fields below.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(STOREASAT.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Field initializers run in declaration order before the constructor body. This block is
     * therefore fully configured, with bundle and applicationHome already set, before the
     * constructor links it as the master.
     */
    private final Block storeasatBlock = createStoreasatBlock();
    /**
     * Built before the constructor runs so that addSubBlock can attach it under the master block
     * as the detail level.
     */
    private final Block storedtlBlock = createStoredtlBlock();
    /**
     * Assigned once in the constructor and rooted at the master block, which carries the detail
     * block as a sub-block.
     */
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Final but assigned in only one branch of the AUTO_PREPARE_REPORT check. It is null when that
     * setting is "Y", and close relies on that null to skip its cleanup.
     */
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /**
     * The order of steps matters. The sub-block link and the value contexts must exist before the
     * view is built from the enquiry. The view must exist before any EnquiryViewBuilder call that
     * configures criteria, search actions or components.
     */
    public STOREASAT() {
        // Construct the master-detail relationship
        storeasatBlock.addSubBlock(storedtlBlock);
        // Construct enquiry and enquiry view in relative blocks
        enquiry = new Enquiry(storeasatBlock);
        // Adds the session's application home as a value source for the enquiry, next to this
        // object, which is added on the following line.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        //set Default Hint
        storeasatBlock.registerDefaultHints(new String[]{"storeId", "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5" ,"asatDate"});

        // Pairs each result field with a privilege code. Several fields share a code and so fall
        // under one privilege: listPrice and listValue use PRICE, while stkValue, unitStkCost and
        // unitCost all use STKVALUE.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("listPrice", "PRICE");
        securityControl.registerPrivilege("listValue", "PRICE");
        securityControl.registerPrivilege("retailListPrice", "RETAILPRICE");
        securityControl.registerPrivilege("retailListValue", "RETAILPRICE");
        securityControl.registerPrivilege("stdCost", "STDCOST");
        securityControl.registerPrivilege("stdValue", "STDCOST");
        securityControl.registerPrivilege("unitStkCost", "STKVALUE");        
        securityControl.registerPrivilege("trnUnitCost", "TRNSTKVALUE");        
        securityControl.registerPrivilege("stkValue", "STKVALUE");
        securityControl.registerPrivilege("trnStkValue", "TRNSTKVALUE");
        securityControl.registerPrivilege("unitCost", "STKVALUE");
        securityControl.registerPrivilege("lastCalUnitCost", "STDCOST");
        // Set before the view is built, so the view is created from an enquiry that already
        // carries these field-to-privilege pairs.
        enquiry.setSecurityControl(securityControl);

        // Set up enquiry view and its components among the top-levels
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));

        // Decide preloaded search criteria
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Presets the as-at date to today with "<=". A search opened on a given day therefore
        // starts with asatDate <= that day's date.
        CriteriaItem asatDateCriteriaItem = new CriteriaItem("asatDate", Date.class);
        asatDateCriteriaItem.setKeyWord("<=");
        asatDateCriteriaItem.setValue(BusinessUtility.today());
        preloadedCriteriaItems.add(asatDateCriteriaItem);

        // Starts the store criterion at the default store that EpbCommonQueryUtility looks up for
        // the session's location id.
        CriteriaItem storeIdCriteriaItem = new CriteriaItem("storeId", String.class);
        storeIdCriteriaItem.setKeyWord("=");
        storeIdCriteriaItem.setValue(EpbCommonQueryUtility.getDefaultStoreId(applicationHome.getLocId()));
        preloadedCriteriaItems.add(storeIdCriteriaItem);
        
        // The report type starts fixed at "B" with "=". This is the field whose keywords are
        // narrowed to "=" just below.
        CriteriaItem rptTypeCriteriaItem = new CriteriaItem("rptType", String.class);        
        rptTypeCriteriaItem.setKeyWord("=");
        rptTypeCriteriaItem.setValue("B");
        preloadedCriteriaItems.add(rptTypeCriteriaItem);

        // The three presets are handed to the view here. All keyword limits and accessibility
        // settings are applied after this call.
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        // Not using the criteria item anymore
        preloadedCriteriaItems.clear();

        // Restrict keywords in certain criteria items
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "rptType", new String[]{"="});
        // Restrict keywords in certain criteria items
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "asatDate", new String[]{"<="});

        // Set accessibility of certain criteria items
        EnquiryViewBuilder.setCriteriaItemsAccessibility(
                enquiryView,
                true,
                new String[]{
                    "rptType",
                    "asatDate",
                    "orgId",
                    "storeId",
                    "stkId",
                    "stkattr1Id",
                    "stkattr2Id",
                    "stkattr3Id",
                    "stkattr4Id",
                    "stkattr5Id",
                    "stkattr1",
                    "stkattr2",
                    "stkattr3",
                    "stkattr4",
                    "stkattr5",
                    "suppId",
                    "brandId",
                    "cat1Id",
                    "cat2Id",
                    "cat3Id",
                    "cat4Id",
                    "cat5Id",
                    "cat6Id",
                    "cat7Id",
                    "cat8Id",
                    "storetypeId",
                    "storecat1Id",
                    "storecat2Id",
                    "storecat3Id",
                    "zoneId",
                    "shopId",
                    "shopCat1Id",
                    "shopCat2Id",
                    "shopCat3Id",
                    "shopCat4Id",
                    "shopCat5Id",
                    "shopCat6Id",
                    "shopCat7Id",
                    "shopCat8Id",
                    "statusFlg",
                    "whId",
                    "valareaId",
                    "type",
                    "ref1",
                    "ref2",
                    "ref3",
                    "ref4",
                    "ref5",
                    "ref6",
                    "ref7",
                    "ref8",
                    "ref9",
                    "ref10",
                    "ref11",
                    "ref12",
                    "ref13",
                    "ref14",
                    "ref15",
                    "ref16",});

        // Set default search style
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);

        // Hide switching of search style
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        // Install default search criteria component (necessary component)
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        // Read through an ApplicationHomeVariable wrapper around the session's application home.
        // The value decides which report-preparation branch below the screen uses.
        String autoPrepareReport = EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(applicationHome), "AUTO_PREPARE_REPORT");
        // Only the exact string "Y" selects automatic preparation. Any other value, including
        // null, installs the manual prepare-report component instead.
        if ("Y".equals(autoPrepareReport)) {
            // Not using prepare report compound component here
            prepareReportCompoundComponent = null;

            // Customize search action to include report preparation
            EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, true));
        } else {
            // Install prepare report compound component (optional component)
            prepareReportCompoundComponent = new PrepareReportCompoundComponent(enquiryView, Storeasat.class);
            // Installed as a second criteria component, after the search criteria component
            // installed above.
            EnquiryViewBuilder.installCriteriaComponent(enquiryView, prepareReportCompoundComponent);

            // Customize search action to suppress report preparation
            EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, false));
        }

        // Install BI Short Cut Panel (optional component)
        EnquiryViewBuilder.installComponent(enquiryView, storeasatBlock, new BIShortCutPanel(enquiryView, this));

        // Install some actions
        Action stockQuantityAction = new StockQuantityAction(enquiryView, storeasatBlock);
        // Tied to the master block and to this application object. It is installed below with an
        // extra false flag and, unlike the other three actions, gets no menu entry.
        Action printDynamicReportAction = new PrintDynamicReportAction(enquiryView, this, storeasatBlock);        
        // Works on detail rows. It is given the names of the detail fields, srcCode, srcRecKey and
        // locId, from which it reads a row's source reference.
        Action viewSourceAction = new ViewSourceAction(enquiryView, storedtlBlock, 3, "srcCode", "srcRecKey", "locId");
        // Works on detail rows. Requests that come back as a GotoEnquiryActionValueContext are
        // routed through action() on this class.
        Action gotoEnquiryAction = new GotoEnquiryAction(enquiryView, storedtlBlock);


        // Install the actions in specific places
        EnquiryViewBuilder.installComponent(enquiryView, storeasatBlock, stockQuantityAction);
        EnquiryViewBuilder.installComponent(enquiryView, storeasatBlock, printDynamicReportAction, false);
        EnquiryViewBuilder.installComponent(enquiryView, storedtlBlock, viewSourceAction);
        EnquiryViewBuilder.installComponent(enquiryView, storedtlBlock, gotoEnquiryAction);

        // Duplicate actions in menu
        EnquiryViewBuilder.installMenuItem(enquiryView, storeasatBlock, new Action[]{stockQuantityAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, storedtlBlock, new Action[]{viewSourceAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, storedtlBlock, new Action[]{gotoEnquiryAction});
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
        return new Block[]{storeasatBlock, storedtlBlock};
    }

    @Override
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            // Clean up the one not using
            if (prepareReportCompoundComponent != null) {
                // This component exists only when AUTO_PREPARE_REPORT was not "Y", so the null
                // check covers the automatic-preparation case.
                prepareReportCompoundComponent.cleanup();
            }
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }

    @Override
    public String getConextName() {
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)
                || "mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        }
        return null;
    }

    /**
     * Builds a new list on each call, holding a single criterion that pins siteNum with "=" to the
     * current site number. For example, a session whose EpbSharedObjects.getSiteNum() returns 5
     * gets one item: siteNum = 5.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        CriteriaItem siteNumCriteriaItem = new CriteriaItem("siteNum", Integer.class);
        siteNumCriteriaItem.setKeyWord("=");
        // The primitive site number from the shared session objects is boxed into an Integer,
        // matching the Integer.class type declared for the criterion.
        siteNumCriteriaItem.setValue(new Integer(EpbSharedObjects.getSiteNum()));
        mandatoryCriteriaItems.add(siteNumCriteriaItem);

        return mandatoryCriteriaItems;
    }



    /**
     * Runs during field initialization, so it can read only fields declared above storeasatBlock.
     * It uses bundle for the calculator labels and applicationHome for the CROSSORG setting.
     */
    private Block createStoreasatBlock() {
        // Construction and table-field name mappings
        Block block = new Block(Storeasat.class, StoreasatDBT.class);
        // Each transform support added here gives the block one name or system-constant lookup for
        // a code field. This covers stock, organisation, store, unit, attribute, supplier, brand,
        // category, store type, zone, shop, warehouse and valuation-area codes.
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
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
        block.addTransformSupport(PQMarks.Storecat1_Name());
        block.addTransformSupport(PQMarks.Storecat2_Name());
        block.addTransformSupport(PQMarks.Storecat3_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.PosShopCat1_Name());
        block.addTransformSupport(PQMarks.PosShopCat2_Name());
        block.addTransformSupport(PQMarks.PosShopCat3_Name());
        block.addTransformSupport(PQMarks.PosShopCat4_Name());
        block.addTransformSupport(PQMarks.PosShopCat5_Name());
        block.addTransformSupport(PQMarks.PosShopCat6_Name());
        block.addTransformSupport(PQMarks.PosShopCat7_Name());
        block.addTransformSupport(PQMarks.PosShopCat8_Name());
        block.addTransformSupport(PQMarks.Whmas_Name());
        block.addTransformSupport(PQMarks.Valarea_Name());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(SystemConstantMarks.Stkmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Stkmas_Type());
        block.addTransformSupport(SystemConstantMarks.Stkmas_Source());
        block.addTransformSupport(SystemConstantMarks.Storemas_StoreType());        
        block.addTransformSupport(SystemConstantMarks.Storeasat_RptType());                
        // Chooses the list-of-values sources for the criteria fields. Only the exact value "Y"
        // switches to the cross-organisation variants; any other value, including null, keeps the
        // organisation-scoped ones.
        String docorgcont = BusinessUtility.getAppSetting(applicationHome, "CROSSORG");
        if (!"Y".equals(docorgcont)) {
            // In this branch no LOV is registered for orgId. That field gets one only in the
            // cross-organisation branch.
            block.registerLOVBean("storeId", LOVBeanMarks.STOREMASVIEW());            
            // criteria item
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
            block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
            block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
            block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
            block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
            block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
            block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
            block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
            block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
            block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
            block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
            block.registerLOVBean("brandId", LOVBeanMarks.STKSTKBRAND());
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
            block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP2());
            block.registerLOVBean("shopCat1Id", LOVBeanMarks.SHOPCAT1());
            block.registerLOVBean("shopCat2Id", LOVBeanMarks.SHOPCAT2());
            block.registerLOVBean("shopCat3Id", LOVBeanMarks.SHOPCAT3());
            block.registerLOVBean("shopCat4Id", LOVBeanMarks.SHOPCAT4());
            block.registerLOVBean("shopCat5Id", LOVBeanMarks.SHOPCAT5());
            block.registerLOVBean("shopCat6Id", LOVBeanMarks.SHOPCAT6());
            block.registerLOVBean("shopCat7Id", LOVBeanMarks.SHOPCAT7());
            block.registerLOVBean("shopCat8Id", LOVBeanMarks.SHOPCAT8());
        }else {
            // The cross-organisation branch also registers an orgId LOV. Most other fields switch
            // to their CROSSORG variants, but the five stkattr detail fields and the store type
            // and store category fields keep the same beans as the other branch.
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());      
            block.registerLOVBean("storeId", LOVBeanMarks.STOREMASVIEWCROSSORG());
            // criteria item
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMASCROSSORG());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOMCROSSORG());
            block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1CROSSORG());
            block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2CROSSORG());
            block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3CROSSORG());
            block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4CROSSORG());
            block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5CROSSORG());
            block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
            block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
            block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
            block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
            block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERCROSSORG());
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
            block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP2ORG());
            block.registerLOVBean("shopCat1Id", LOVBeanMarks.SHOPCAT1CROSSORG());
            block.registerLOVBean("shopCat2Id", LOVBeanMarks.SHOPCAT2CROSSORG());
            block.registerLOVBean("shopCat3Id", LOVBeanMarks.SHOPCAT3CROSSORG());
            block.registerLOVBean("shopCat4Id", LOVBeanMarks.SHOPCAT4CROSSORG());
            block.registerLOVBean("shopCat5Id", LOVBeanMarks.SHOPCAT5CROSSORG());
            block.registerLOVBean("shopCat6Id", LOVBeanMarks.SHOPCAT6CROSSORG());
            block.registerLOVBean("shopCat7Id", LOVBeanMarks.SHOPCAT7CROSSORG());
            block.registerLOVBean("shopCat8Id", LOVBeanMarks.SHOPCAT8CROSSORG());
        }
        // Registered after the branch, so the warehouse and valuation-area LOVs are the same
        // whatever CROSSORG holds.
        block.registerLOVBean("whId", LOVBeanMarks.WHMAS());
        block.registerLOVBean("valareaId", LOVBeanMarks.VALAREA());

        // Calculators
        block.addCalculator(CalculatorMarks.FieldCalculator("stkQty", bundle.getString("CALCULATOR_STK_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("stkValue", bundle.getString("CALCULATOR_STK_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("retailListValue", bundle.getString("CALCULATOR_RETAIL_LIST_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("retailNetAmt", bundle.getString("CALCULATOR_RETAIL_NET_AMT")));
        // Set indication switch for image
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }

    /**
     * Unlike the master block, every LOV here is fixed and not switched by CROSSORG. The block
     * registers orgId and stkId along with the unit, attribute-detail and category lookups.
     */
    private Block createStoredtlBlock() {
        // Construction and table-field name mappings
        Block block = new Block(Storedtl.class, StoredtlDBT.class);
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        // The assortment name lookup is the one transform this detail block has that the master
        // block lacks.
        block.addTransformSupport(PQMarks.Assortment_Name());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASVIEW());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        // Return the block
        return block;
    }

    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext gotoEnquiryVC) {
        return null;
    }
}
