/*
 * Builds an enquiry screen over PosMcMas master records, with item, shop-scope, VIP-class-scope,
 * location-scope and document-trace detail blocks under the master block. The constructor reads
 * settings to decide which scope blocks are attached and in which tab order. It then builds the
 * enquiry view, preloads search criteria, and installs the function panel, menu items, assign
 * actions and a view-source action. getApplicationView and getBlocks expose the result to the
 * framework, and close releases the view and the search component.
 */
package com.solrolin.app.poscam3;

import com.bririren.beans.DocumentTrace;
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
import com.bririren.pst.entity.PosMcItem;
import com.bririren.pst.entity.PosMcMas;
import com.bririren.pst.entity.PosMcScope;
import com.bririren.pst.entity.PosMcScopeLoc;
import com.bririren.pst.entity.PosMcScopeVip;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.PbAssignAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class POSCAM3 extends AbstractApplication{

    private final static Log LOG = LogFactory.getLog(POSCAM3.class);
    /**
     * Starting value for currBlockIndex, so the first scope block attached in the constructor
     * loops takes index 0.
     */
    private final static int BLOCK_VIEW_INDEX_START = -1;
    /**
     * The field initializer runs before the constructor body, so the location, organisation and
     * user it holds are ready for the setting lookups at the start of the constructor; its app
     * code is the class's simple name, POSCAM3.
     */
    private final ApplicationHome APPLICATION_HOME = new ApplicationHome(POSCAM3.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    
    private final Block posMcMasBlock;
    private final Block posMcItemBlock;
    private final Block posMcScopeBlock;
    private final Block posMcScopeVipBlock;
    private final Block posMcScopeLocBlock;
    private final Block documentTraceBlock;
    
    private final Enquiry enquiry;
    private final View enquiryView;
                
    /**
     * Assigned inline where it is installed in the constructor, and kept so close can clean it up.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
            
    
    public POSCAM3(){
        //set block use by shop
        final String dispLocSetting = BusinessUtility.getSetting("CAMLOC");
        // Both display settings are read under app code POSCAM3N; a value of N hides the block,
        // and any other value, including null, shows it and is also tried as a numeric sort number
        // for its tab position.
        final String dispShopSetting = BusinessUtility.getAppSetting("POSCAM3N", APPLICATION_HOME.getLocId(), APPLICATION_HOME.getOrgId(), "DISPSHOP");
        final String dispVipSetting = BusinessUtility.getAppSetting("POSCAM3N", APPLICATION_HOME.getLocId(), APPLICATION_HOME.getOrgId(), "DISPVIP");
        // These stay -1 unless the shop or VIP block is attached below; they are only compared
        // with -1 later, to decide whether to install the matching assign action.
        int BLOCK_VIEW_INDEX_SHOP = -1;
        int BLOCK_VIEW_INDEX_VIPCLASS = -1;
        
        //init blocks
        posMcMasBlock = createPosMcMasBlock();
        posMcItemBlock = createPosMcItemBlock();
        posMcScopeBlock = createPosMcScopeBlock();
        posMcScopeVipBlock = createPosMcScopeVipBlock();
        posMcScopeLocBlock = createPosMcScopeLocBlock();
        documentTraceBlock = createDocumentTraceBlock();
        // The item block is attached first, so it precedes the scope, location and trace blocks.
        posMcMasBlock.addSubBlock(posMcItemBlock);
                
        //Create a list of sub block according to the appSetting
        final Set<Block> allSubBlocks = new HashSet<Block>();
        if (!"N".equals(dispShopSetting)) {
            allSubBlocks.add(posMcScopeBlock);
        }
        if (!"N".equals(dispVipSetting)) {
            allSubBlocks.add(posMcScopeVipBlock);
        }
        // Keyed by the raw setting value; if both settings hold the same value, the VIP block
        // replaces the shop block under that key, and the shop block is then attached by the
        // second loop instead.
        final Map<String, Block> sortNoSettingToBlockMapping = new HashMap<String, Block>();
        if (!"N".equals(dispShopSetting)) {
            sortNoSettingToBlockMapping.put(dispShopSetting, posMcScopeBlock);
        }
        if (!"N".equals(dispVipSetting)) {
            sortNoSettingToBlockMapping.put(dispVipSetting, posMcScopeVipBlock);
        }
        
        // Example: DISPSHOP 2 and DISPVIP 1 give [VIP block, shop block], so the VIP tab comes
        // first, BLOCK_VIEW_INDEX_VIPCLASS becomes 0 and BLOCK_VIEW_INDEX_SHOP becomes 1.
        final List<Block> subBlockBySortSet = getSubBlockBySortSet(sortNoSettingToBlockMapping);
        int currBlockIndex = BLOCK_VIEW_INDEX_START;
        //Install the block according to the sorting list. ie. the tab shown in defined order
        for (Block block:subBlockBySortSet) {
            posMcMasBlock.addSubBlock(block);
            currBlockIndex++;
            if (block.getTemplateClass() == PosMcScope.class) {
                BLOCK_VIEW_INDEX_SHOP = currBlockIndex;
            } else if (block.getTemplateClass() == PosMcScopeVip.class) {
                BLOCK_VIEW_INDEX_VIPCLASS = currBlockIndex;
            }
        }
        //Linked the block without setting in the sorting set
        for (Block block:allSubBlocks) {
            if (subBlockBySortSet.contains(block)) {
                continue;
            }
            posMcMasBlock.addSubBlock(block);
            currBlockIndex++;
            if (block.getTemplateClass() == PosMcScope.class) {
                BLOCK_VIEW_INDEX_SHOP = currBlockIndex;
            } else if (block.getTemplateClass() == PosMcScopeVip.class) {
                BLOCK_VIEW_INDEX_VIPCLASS = currBlockIndex;
            }
        }
        //Clear any reference to sub block
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();
                
        // The location block is attached only when the system setting CAMLOC is exactly Y, after
        // the other scope blocks and before the trace block, which is attached last.
        if (dispLocSetting != null && "Y".equals(dispLocSetting)) {
            posMcMasBlock.addSubBlock(posMcScopeLocBlock);
        }
        
        posMcMasBlock.addSubBlock(documentTraceBlock);
        
        //Init enquiry & view
        enquiry = new Enquiry(posMcMasBlock);
        enquiry.addValueContext(APPLICATION_HOME);
        
        enquiry.setSecurityControl(new DefaultSecurityControl());
        // The same appConfig is passed to each assign action installed below.
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        
        // A copy of the application home with its app code switched to POSCAM3N, so DEFDATE is
        // read under the same code as the display settings rather than under POSCAM3.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(APPLICATION_HOME);
        modifiedApplicationHomeVariable.setHomeAppCode("POSCAM3N");
        // Searches start filtered to the current user and location; docId and remark get a LIKE
        // operator but no value.
        CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
        userIdCriteriaItem.setKeyWord("=");
        userIdCriteriaItem.setValue(APPLICATION_HOME.getUserId());
        preloadedCriteriaItems.add(userIdCriteriaItem);
        
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(APPLICATION_HOME.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        
        // DEFDATE chooses the preloaded date filter: A gives docDate on or after today, B on or
        // before today, C between today and today; any other value, including null, preloads no
        // date criterion.
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        if ("A".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(">=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("B".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord("<=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("C".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, posMcMasBlock, true);
        
        //Install components
        final DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel (enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(enquiryView, posMcMasBlock, documentStandardFunctionPanel);
        final DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{
            0,
            1,
            2,
            3,
            11,
            12,
            13
        });
        EnquiryViewBuilder.installMenuItem(enquiryView, posMcMasBlock, documentTransitionFunctionGroup.getActions());
        
        // Each assign action goes only on a block that was attached: shop and VIP via their
        // recorded indices, location via the same CAMLOC test used when attaching.
        if (BLOCK_VIEW_INDEX_SHOP != -1) {
            EnquiryViewBuilder.installComponent(enquiryView, posMcScopeBlock, new PbAssignAction(enquiryView, posMcMasBlock, appConfig, PosMcScope.class, new String[]{"shopId"}, LOVBeanMarks.POSSHOPVIEWFORCAT3()));
        }
        if (BLOCK_VIEW_INDEX_VIPCLASS != -1) {
            EnquiryViewBuilder.installComponent(enquiryView, posMcScopeVipBlock, new PbAssignAction(enquiryView, posMcMasBlock, appConfig, PosMcScopeVip.class, new String[]{"classId"}, LOVBeanMarks.POSCLASS()));
        }
        if (dispLocSetting != null && "Y".equals(dispLocSetting)) {
            EnquiryViewBuilder.installComponent(enquiryView, posMcScopeLocBlock, new PbAssignAction(enquiryView, posMcMasBlock, appConfig, PosMcScopeLoc.class, new String[]{"locId"}, LOVBeanMarks.LOC()));
        }                
        
        // One action instance serves as the trace block's button, its menu item and its
        // double-click handler, and it is given the srcAppCode, srcRecKey and srcLocId field
        // names.
        final Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
    }
    
    
    public ApplicationHome getApplicationHome() {
        return APPLICATION_HOME;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Lists all six blocks, including scope blocks that the settings left unattached to the master
     * block.
     */
    public Block[] getBlocks() {
        return new Block[]{posMcMasBlock, posMcItemBlock, posMcScopeBlock, posMcScopeVipBlock, posMcScopeLocBlock, documentTraceBlock};
    }

    /**
     * Returns 0 after cleaning up the view and then the search component, or logs the throwable
     * and returns 1 if either step throws.
     */
    public int close(int closeCondition) {                        
        try{
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();                        
            return 0; 
        }catch(Throwable throwable){
            LOG.error(this, throwable);
            return 1;
        }
    }
    
    /**
     * Registers transform supports and one LOV bean per listed field; createUserId and
     * lastupdateUserId both use LOVBeanMarks.USER().
     */
    private Block createPosMcMasBlock(){
        Block block = new Block(PosMcMas.class, PosMcMasDBT.class);
        
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.PosMcCode_McName());
        block.addTransformSupport(PQMarks.PosMcGrp_Name());
        block.addTransformSupport(PQMarks.PosPayMethod_Name());
        
        block.addTransformSupport(SystemConstantMarks.PosMcMas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._VipBirthdayFlg());
        block.addTransformSupport(SystemConstantMarks._MaxPromoFlg());
        block.addTransformSupport(SystemConstantMarks._RecureFlg());
        
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("mcId", LOVBeanMarks.POSMCCODE());
        block.registerLOVBean("mcgrpId", LOVBeanMarks.POSMCGRP());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("pmId", LOVBeanMarks.POSPM());
        
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        
        return block;
    }
    
    /**
     * Item rows load through PosMcItemDBT, which restricts them to the selected master's record
     * key.
     */
    private Block createPosMcItemBlock(){
        Block block = new Block(PosMcItem.class, PosMcItemDBT.class);
        
        block.addTransformSupport(PQMarks.PosMcCode_SubMcName());
        
        block.addTransformSupport(SystemConstantMarks.PosMcItem_SubType());
        block.addTransformSupport(SystemConstantMarks.PosMcItem_SubType1());
        block.addTransformSupport(SystemConstantMarks.PosMcItem_TotalType());
        block.addTransformSupport(SystemConstantMarks._HeadFlg());
        block.addTransformSupport(SystemConstantMarks._PtsFlg());
        block.addTransformSupport(SystemConstantMarks._VipDiscFlg());
        
        return block;
    }
    
    /**
     * masRecKey and mainRecKey are registered read-only here and in the VIP and location scope
     * blocks.
     */
    private Block createPosMcScopeBlock(){
        Block block = new Block(PosMcScope.class, PosMcScopeDBT.class);
        
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        
        return block;
    }
    
    private Block createPosMcScopeVipBlock(){
        Block block = new Block(PosMcScopeVip.class, PosMcScopeVipDBT.class);
        
        block.addTransformSupport(PQMarks.PosVipClass_ClassName());
        block.registerLOVBean("classId", LOVBeanMarks.POSCLASS());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        
        return block;
    }
    
    private Block createPosMcScopeLocBlock(){
        Block block = new Block(PosMcScopeLoc.class, PosMcScopeLocDBT.class);
        
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        
        return block;
    }
    
    
    /**
     * The trace block loads through DocumentTraceDBT, which builds its own query from the master's
     * recKey.
     */
    private Block createDocumentTraceBlock(){
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
                
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        
        return block;
    }
    
    /**
     * Runs one pass per map entry, each picking the smallest numeric key whose block is not yet in
     * the list, so the result lists blocks in ascending sort number.
     */
    private List<Block> getSubBlockBySortSet(Map<String, Block> sortNoSettingToBlockMapping){
        final List<Block> subBlockBySortSet = new ArrayList<Block>();
        for (int i = 0; i < sortNoSettingToBlockMapping.size(); i++) {
            Integer minSortNo = null;
            Block block = null;
            for (String key : sortNoSettingToBlockMapping.keySet()) {
                Integer sortNo;
                try {
                    // Integer.valueOf throws NumberFormatException for null or non-numeric keys;
                    // such keys become null and are never chosen.
                    sortNo = Integer.valueOf(key);
                } catch (final Throwable throwable) {
                    sortNo = null;
                }
                if (sortNo != null && !subBlockBySortSet.contains(sortNoSettingToBlockMapping.get(key))) {
                    if (minSortNo == null) {
                        minSortNo = sortNo;
                        block = sortNoSettingToBlockMapping.get(key);
                    } else if (minSortNo.compareTo(sortNo) > 0) {
                        minSortNo = sortNo;
                        block = sortNoSettingToBlockMapping.get(key);
                    }
                }
            }
            // A pass finds nothing once only non-numeric keys remain, so the list can be shorter
            // than the map.
            if (block != null) {
                subBlockBySortSet.add(block);
            }
        }
        return subBlockBySortSet;
    }
    
}
