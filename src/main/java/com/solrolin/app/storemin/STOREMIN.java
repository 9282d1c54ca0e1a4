/*
 * Swing enquiry application for browsing DataprepareMas records through a single block whose rows
 * DataprepareMasDBT loads. Field initializers create the ApplicationHome, the block and the
 * Enquiry in that order. The constructor then builds the view from app config and swaps in a
 * compound criteria component. It also preloads default criteria, partly driven by the DEFDATE
 * setting, and installs the function panel, document-transition menu, stock-quantity action and
 * docId reformer. close releases the view and the criteria component.
 */
package com.solrolin.app.storemin;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.DataprepareMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class STOREMIN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(STOREMIN.class);

    /**
     * Captures the session's charset, location, organisation and user once, when the application
     * is created.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(STOREMIN.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    
    /**
     * Must stay declared before enquiry: field initializers run in textual order, and the Enquiry
     * is built from this block.
     */
    private final Block dataprepareMasBlock = createDataprepareMasBlock();

    private final Enquiry enquiry = new Enquiry(dataprepareMasBlock);
    
    private final View enquiryView;
    
    /**
     * Assigned inside the installCriteriaComponent call in the constructor and kept so close can
     * clean it up.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public STOREMIN() {
        
        // Putting the home in the enquiry's value context makes it available to the block's
        // loader, whose setup returns early when no ApplicationHome is found.
        enquiry.addValueContext(applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        
        // Fixes the search style and hides the switcher so users stay on the compound criteria
        // component installed next.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        
        //use the compound criteria component to replace the standard one
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        
        //the criteria items set. They are preloaded into the enquiryView.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        // Copy with the home app code overridden, used only to read the DEFDATE app setting below.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("STOREMINN");
        //set up the userId critieria item
        CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
        userIdCriteriaItem.setKeyWord("=");
        // Defaults the search to the current user; the locId item below likewise defaults to the
        // current location.
        userIdCriteriaItem.setValue(applicationHome.getUserId());
        preloadedCriteriaItems.add(userIdCriteriaItem);
        
        //set up the locId criteria item
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        
        // docId, description and remark are preloaded as LIKE items with no value.
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        CriteriaItem descriptionCriteriaItem = new CriteriaItem("description", String.class);
        descriptionCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(descriptionCriteriaItem);
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        // DEFDATE picks the default docDate criterion: "A" gives on or after today, "B" on or
        // before today, "C" a BETWEEN whose bounds are both today. Any other value, including
        // null, adds no date criterion.
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        if ("A".equals(defdateAppSetting))
        {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(">=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("B".equals(defdateAppSetting))
        {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord("<=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("C".equals(defdateAppSetting))
        {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            // Two values are added so BETWEEN has a lower and upper bound; with both set to today
            // it matches that single day.
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        
        //preload the defined criteria items
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        
        // Multi-selection lets the transition and stock-quantity actions work on several selected
        // rows.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, dataprepareMasBlock, true);
        
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
    
        //disable the first two standard functions
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        
        //install the function panel
        EnquiryViewBuilder.installComponent(enquiryView, dataprepareMasBlock, documentStandardFunctionPanel);
        
        // The index array picks which document-transition functions become menu actions for this
        // block.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[] {0, 1, 2, 3, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(enquiryView, dataprepareMasBlock, documentTransitionFunctionGroup.getActions());
        
        // One Action instance is installed both as a component and as a menu item, so both entries
        // share its enabled state and behaviour.
        Action stockQuantityActionForMas = new StockQuantityAction(enquiryView, dataprepareMasBlock);
        EnquiryViewBuilder.installComponent(enquiryView, dataprepareMasBlock, stockQuantityActionForMas);
        EnquiryViewBuilder.installMenuItem(enquiryView, dataprepareMasBlock, new Action[] {stockQuantityActionForMas});
        
        //add the docId criteria reformer
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }
    
    /**
     * Runs during field initialization, before the constructor body. It registers display
     * transforms for related names and system-constant codes, and lookup lists keyed by property
     * name. Paired fields such as storeId1/storeId2 and stkId1/stkId2 share the same lookup.
     */
    private Block createDataprepareMasBlock() {
          Block block = new Block(DataprepareMas.class, DataprepareMasDBT.class);
		
		block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Storemas_StoreName1());
        block.addTransformSupport(PQMarks.Storemas_StoreName2());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName1());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName2());
        block.addTransformSupport(PQMarks.Purtype_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.Suppliercat_Name());
        block.addTransformSupport(PQMarks.Whmas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name1());
        block.addTransformSupport(PQMarks.Stkmas_Name2());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        
        block.addTransformSupport(SystemConstantMarks.DataprepareMas_SchMode());
        block.addTransformSupport(SystemConstantMarks.DataprepareMas_SchType());
        block.addTransformSupport(SystemConstantMarks.DataprepareMas_SrcType());
        block.addTransformSupport(SystemConstantMarks.DataprepareMas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Stkqty_Type());
        block.addTransformSupport(SystemConstantMarks._PurgeFlg());

         // Registration keys must match DataprepareMas property names, the same names the
         // preloaded criteria use.
         block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
         block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
         block.registerLOVBean("whId", LOVBeanMarks.WHMAS());
         block.registerLOVBean("createUserId", LOVBeanMarks.USER());
         block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
         block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
         block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
         block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
         block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
         block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
         block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
         block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
         block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
         block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
         block.registerLOVBean("storeId1", LOVBeanMarks.STOREMASALL());
         block.registerLOVBean("storeId2", LOVBeanMarks.STOREMASALL());
         block.registerLOVBean("shopId1", LOVBeanMarks.POSSHOP());
         block.registerLOVBean("shopId2", LOVBeanMarks.POSSHOP());
         
         block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPE());
         block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
         block.registerLOVBean("suppliercatId", LOVBeanMarks.SUPPLIERCAT());
         block.registerLOVBean("stkId1", LOVBeanMarks.ITEMMAS());
         block.registerLOVBean("stkId2", LOVBeanMarks.ITEMMAS());
         block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
        
		return block;
	
    }
    
    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    @Override
    public Block[] getBlocks() {
        // Returns a new one-element array on each call.
        return new Block[] {dataprepareMasBlock};
    }

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * Cleans up the view first, then the criteria component. Any Throwable is logged and reported
     * as 1; otherwise 0 is returned.
     */
    @Override
    public int close(int i) {
        try { 
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }

}
