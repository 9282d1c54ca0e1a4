/*
 * Sets up an asset list enquiry screen over a single block of TmpAsset rows. The block carries
 * name lookups and value lists for its code columns, and is wrapped in an Enquiry and a built
 * view. The constructor wires up the view: preset criteria, search style, a shortcut panel and a
 * search-criteria component. It also adds a dynamic print action and, depending on the
 * AUTO_PREPARE_REPORT setting, either a direct report query or a prepare-report component. The
 * class registers itself with its enquiry as a value context, supplying mandatory organisation and
 * site filters on request, and close tears down the view and the components built in the
 * constructor.
 */
package com.solrolin.app.assetlist;

import com.bririren.beans.TempGlTrbk;
import com.bririren.beans.TmpAsset;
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
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.action.PrepareReportCompoundComponent;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.action.QueryReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Registered with its own enquiry as a value context, so the framework can ask it for values by id
 * and hand it action contexts.
 */
public class ASSETLIST extends AbstractApplication implements ValueContext {
    @Override
    public ApplicationHome getApplicationHome(){
        return applicationHome;
    }
    
    
    @Override
    public View getApplicationView(){
        return enquiryView;
    }
    
    
    @Override
    public Block[] getBlocks() {
        // A new one-element array is returned on each call, always holding the one asset block
        // created at construction.
        return new Block[] {tmpAssetBlock};
    }

    
    /**
     * Cleans up the view first, then the prepare-report component only if it was created, then the
     * search criteria component. Any throwable is logged and reported as 1; 0 means every cleanup
     * call returned normally.
     */
    @Override
    public int close(int closeCondition) {
        try{
            enquiryView.cleanup();
            if (prepareReportCompoundComponent != null) prepareReportCompoundComponent.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        }catch(Throwable throwable){
            LOG.error(this, throwable);
            return 1;
        }
    }
    
        
    @Override
    public String getConextName(){
        return this.getClass().getName();
    }
    

    @Override
    public Object getContextValue(String valueId){
        // Only the id mandatoryCriteriaItems yields a value, a freshly built list; every other id,
        // including null, gives null.
        if ("mandatoryCriteriaItems".equals(valueId) || "mandatoryCriteriaItems".equals(valueId)) return getMandatoryCriteriaItems();
        else return null;
    }
    
    
    @Override
    public ValueContext action(ValueContext valueContext){
        // Only goto-enquiry contexts are passed on; any other context, or null, yields null.
        if (valueContext instanceof GotoEnquiryActionValueContext) return gotoEnquiry((GotoEnquiryActionValueContext)valueContext);
        else return null;
    }    
    
    
    /**
     * Builds two equality filters on each call: orgId from the application home, and siteNum from
     * the shared site number. For example, a shared site number of 1 gives siteNum = 1. The
     * enquiry reaches this list through getContextValue under the id mandatoryCriteriaItems.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems(){
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(orgIdCriteriaItem);

        CriteriaItem siteNumCriteriaItem = new CriteriaItem("siteNum", Integer.class);
        siteNumCriteriaItem.setKeyWord("=");
        siteNumCriteriaItem.setValue(new Integer(EpbSharedObjects.getSiteNum()));
        mandatoryCriteriaItems.add(siteNumCriteriaItem);

        return mandatoryCriteriaItems;
    }
    
    
    private Block createTmpAssetBlock(){
        // TempAssetDBT is passed to the Block together with the TmpAsset bean class.
        Block block = new Block(TmpAsset.class, TempAssetDBT.class);
        // Name transforms for code columns such as asset, organisation, user, category, account,
        // department, employee, stock, cost, customer and the ten analysis codes.
        block.addTransformSupport(PQMarks.Assetmas_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.AssetCat1_Name());
        block.addTransformSupport(PQMarks.AssetCat2_Name());
        block.addTransformSupport(PQMarks.AssetCat3_Name());
        block.addTransformSupport(PQMarks.AssetCat_Name());
        block.addTransformSupport(PQMarks.AssetEcoCat_Name());
        block.addTransformSupport(PQMarks.Accmas_AssetAccName());
        block.addTransformSupport(PQMarks.Accmas_DeprAccName());
        block.addTransformSupport(PQMarks.Accmas_FeeAccName());
        block.addTransformSupport(PQMarks.Accmas_ReduceAccName());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Costmas_Description());
        block.addTransformSupport(PQMarks.Customer_RefCustName());
        block.addTransformSupport(PQMarks.Assetmas_RefAssetName());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());

        // System-constant transforms for the status flag, usage category, leasing and tax-free
        // flag columns.
        block.addTransformSupport(SystemConstantMarks.Assetmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Assetmas_UsageCat());
        block.addTransformSupport(SystemConstantMarks._RefLeasing());
        block.addTransformSupport(SystemConstantMarks._TaxFreeFlg());

        // Value lists keyed by column name. The four account columns share the ACCMAS list, and
        // assetId and refAssetId share the ASSETMAS list.
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        block.registerLOVBean("assetId", LOVBeanMarks.ASSETMAS());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("deprAccId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("feeAccId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("reduceAccId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("assetAccId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("cat1Id", LOVBeanMarks.ASSETCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.ASSETCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.ASSETCAT3());
        block.registerLOVBean("catId", LOVBeanMarks.ASSETCAT());
        block.registerLOVBean("ecoId", LOVBeanMarks.ASSETECO());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("costId", LOVBeanMarks.COSTMAS());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("refAssetId", LOVBeanMarks.ASSETMAS());
        block.registerLOVBean("refCustId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("assetLocId", LOVBeanMarks.ASSETLOC());
        block.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        block.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        block.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        block.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        block.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        block.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        block.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        block.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        block.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        block.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());
        return block;
    }
    
    
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext valueContext){
        return null;
    }
    
    

    private static final Log LOG = LogFactory.getLog(ASSETLIST.class);
    
    /**
     * Built from shared session values when the object is created. It supplies the mandatory orgId
     * filter, is added to the enquiry as a value context, and is the source for the app setting
     * lookup.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ASSETLIST.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Declared before enquiry because field initializers run in textual order; placed below it,
     * the Enquiry would be given a null block.
     */
    private final Block tmpAssetBlock = createTmpAssetBlock();
    private final Enquiry enquiry = new Enquiry(tmpAssetBlock);
    /**
     * Assigned in the constructor, after the enquiry has its value contexts and security control.
     */
    private final View enquiryView;
    /**
     * Null when AUTO_PREPARE_REPORT is Y, which is why close checks it before cleaning up.
     */
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    
    public ASSETLIST(){
        // Both the application home and this object are added as value contexts before the view is
        // built, so the view is built over an enquiry that already has them.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);

        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        
        // The view is built from the enquiry together with this application's loaded config;
        // loadAppConfig is passed this object and true.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        
        // Preloaded criteria: asat defaults to today with the = keyword, while assetId and catId
        // start with = and no value.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem asatCriteriaItem = new CriteriaItem("asat", Date.class);
        asatCriteriaItem.setKeyWord("=");
        asatCriteriaItem.setValue(BusinessUtility.today());
        preloadedCriteriaItems.add(asatCriteriaItem);
        CriteriaItem assetIdCriteriaItem = new CriteriaItem("assetId", String.class);
        assetIdCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(assetIdCriteriaItem);
        CriteriaItem catIdCriteriaItem = new CriteriaItem("catId", String.class);
        catIdCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(catIdCriteriaItem);
        
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        
        preloadedCriteriaItems.clear();
        // asat is limited to the = keyword, so the as-at date can only be matched exactly.
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "asat", new String[]{"="});
        
        // A shortcut panel bound to the view and this application is installed on the asset block.
        EnquiryViewBuilder.installComponent(enquiryView, tmpAssetBlock, new BIShortCutPanel(enquiryView, this));

        // Passes true with the four criteria names asat, assetId, catId and statusFlg.
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[]{"asat", "assetId", "catId", "statusFlg"});
        // Search style 1 is fixed, and the control for switching the search style is hidden.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The search criteria component is assigned inline so that close can clean it up later.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView,
            searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        
        // The setting is read through a variable built from the application home.
        String autoPrepareReport = EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(applicationHome), "AUTO_PREPARE_REPORT");
        // With Y, no prepare component is installed and the search action queries with true. Any
        // other value, including a missing setting, installs a prepare-report component for
        // TempGlTrbk and queries with false.
        if ("Y".equals(autoPrepareReport)){
            prepareReportCompoundComponent = null;
            EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, true));
        }else{
            prepareReportCompoundComponent = new PrepareReportCompoundComponent(enquiryView, TempGlTrbk.class);
            EnquiryViewBuilder.installCriteriaComponent(enquiryView, prepareReportCompoundComponent);
            EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, false));
        }
        
        // Dynamic report printing, as component and menu item
        Action printDynamicReportAction = new PrintDynamicReportAction(enquiryView, this, tmpAssetBlock);
        // The same action instance is installed both as a component on the asset block and as a
        // menu item.
        EnquiryViewBuilder.installComponent(enquiryView, tmpAssetBlock, printDynamicReportAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, tmpAssetBlock, new Action[]{printDynamicReportAction});
    }
}
