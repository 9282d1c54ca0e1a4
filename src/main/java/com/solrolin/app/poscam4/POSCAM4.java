/*
 * Builds a read-only enquiry window over PosMcMas master records, with PosMcItem rows and optional
 * PosMcScope, PosMcScopeVip and PosMcScopeLoc rows as sub-blocks, plus a DocumentTrace sub-block.
 * The constructor reads settings first, because they decide which scope sub-blocks are attached
 * and in what order. It then wraps the master block in an Enquiry and builds the View from the app
 * config. Next it presets search criteria and installs the function panel, menu actions and assign
 * actions, which are only added for the scope blocks that were actually attached. close() releases
 * the view and the search component when the window is closed.
 */
package com.solrolin.app.poscam4;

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
import com.solrolin.app.poscam3.PosMcItemDBT;
import com.solrolin.app.poscam3.PosMcScopeDBT;
import com.solrolin.app.poscam3.PosMcScopeLocDBT;
import com.solrolin.app.poscam3.PosMcScopeVipDBT;
import com.solrolin.app.ppbstkchg.DocumentTraceDBT;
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

public class POSCAM4 extends AbstractApplication{
    private final static Log LOG = LogFactory.getLog(POSCAM4.class);
    /**
     * Marks a scope block as not attached; the per-block index locals below keep this value unless
     * their block is added.
     */
    final static private int BLOCK_VIEW_INDEX_START = -1;
    
    
    final private ApplicationHome applicationHome = new ApplicationHome(POSCAM4.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    final private Block posMcMasBlock;
    final private Block posMcItemBlock;
    final private Block posMcScopeBlock;
    final private Block posMcScopeVipBlock;
    final private Block posMcScopeLocBlock;
    final private Block documentTraceBlock;
    
    final private Enquiry enquiry;
    final private View enquiryView;
    
    final private SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    /** Creates a new instance of POSCAM4 */
    public POSCAM4() {
        // CAMLOC is a global setting, whereas DISPSHOP and DISPVIP are read under the POSCAM4N app
        // code. A value of "N" hides that scope block; any other value shows it, including null. A
        // value that parses as an integer also acts as its sort number.
        String dispLocSetting = BusinessUtility.getSetting("CAMLOC");
        String dispShopSetting = BusinessUtility.getAppSetting("POSCAM4N", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPSHOP");
        String dispVipSetting = BusinessUtility.getAppSetting("POSCAM4N", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPVIP");
         
        // These locals count only scope blocks, not the item block, so they serve only as
        // shown/not-shown flags for the assign actions further down.
        int BLOCK_VIEW_INDEX_SHOP = BLOCK_VIEW_INDEX_START;
        int BLOCK_VIEW_INDEX_VIPCLASS = BLOCK_VIEW_INDEX_START;
        
        //Creates blocks.
        posMcMasBlock = createPosMcMasBlock();
        // The item block is attached before any scope block, so it always comes first among the
        // sub-blocks.
        posMcItemBlock = createPosMcItemBlock();
        posMcScopeBlock = createPosMcScopeBlock();
        posMcScopeVipBlock = createPosMcScopeVipBlock();
        posMcScopeLocBlock = createPosMcScopeLocBlock();
        documentTraceBlock = createDocumentTraceBlock();
        
        //Associates blocks.
        posMcMasBlock.addSubBlock(posMcItemBlock);
        
        // Holds every shown scope block, whether or not its setting is numeric, so that blocks
        // without a sort number are still attached in the second loop.
        Set<Block> allSubBlocks = new HashSet<Block>();
        if ("N".equals(dispShopSetting) == false) {
            allSubBlocks.add(posMcScopeBlock);
        }
        if ("N".equals(dispVipSetting) == false) {
            allSubBlocks.add(posMcScopeVipBlock);
        }
        
        // If both settings hold the same string, the VIP block replaces the shop block under that
        // key. The shop block then misses the sorted pass and is attached by the fallback loop.
        Map<String, Block> sortNoSettingToBlockMapping = new HashMap<String, Block>();
        if ("N".equals(dispShopSetting) == false) {
            sortNoSettingToBlockMapping.put(dispShopSetting, posMcScopeBlock);
        }
        if ("N".equals(dispVipSetting) == false) {
            sortNoSettingToBlockMapping.put(dispVipSetting, posMcScopeVipBlock);
        }
        // Example: DISPSHOP "2" and DISPVIP "1" give [vip, shop]. The counter then sets the VIP
        // index to 0 and the shop index to 1.
        List<Block> subBlockBySortSet = getSubBlockBySortSet(sortNoSettingToBlockMapping);
        
        int currBlockIndex = BLOCK_VIEW_INDEX_START;
        for (Block block : subBlockBySortSet) {
            posMcMasBlock.addSubBlock(block);
            currBlockIndex++;
            if (block.getTemplateClass() == PosMcScope.class) {
                BLOCK_VIEW_INDEX_SHOP = currBlockIndex;
            } else if (block.getTemplateClass() == PosMcScopeVip.class) {
                BLOCK_VIEW_INDEX_VIPCLASS = currBlockIndex;
            }
        }
        // Scope blocks whose setting is not numeric, such as "Y" or null, are attached after the
        // sorted ones. HashSet iteration order is unspecified, so two such blocks have no fixed
        // relative order.
        for (Block block : allSubBlocks) {
            if (subBlockBySortSet.contains(block) == false) {
                posMcMasBlock.addSubBlock(block);
                currBlockIndex++;
                if (block.getTemplateClass() == PosMcScope.class) {
                    BLOCK_VIEW_INDEX_SHOP = currBlockIndex;
                } else if (block.getTemplateClass() == PosMcScopeVip.class) {
                    BLOCK_VIEW_INDEX_VIPCLASS = currBlockIndex;
                }
            }
        }
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();
        
        // The location scope block is shown only when CAMLOC is exactly "Y", and it always follows
        // the shop and VIP blocks.
        if (dispLocSetting != null && "Y".equals(dispLocSetting)) {
            posMcMasBlock.addSubBlock(posMcScopeLocBlock);
        }
        // The trace block is attached unconditionally and last.
        posMcMasBlock.addSubBlock(documentTraceBlock);
        
        //Creates Enquiry and enquiry view.
        enquiry = new Enquiry(posMcMasBlock);
        // Registers the session's location, org and user as values the enquiry can use.
        enquiry.addValueContext(applicationHome);
        
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        
        // The same appConfig is passed to the assign actions below, so they share the view's
        // configuration.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        
        //Sets search style
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        
        //Hides the switching search panel button
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        
        //Sets the compound component for flex mode
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        // Must run after the view exists, since the compound component is built from enquiryView.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);
        
        //Preloads criteria items
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // A copy is made with the home app code set to POSCAM4N, so DEFDATE is looked up under the
        // same code as the DISPSHOP/DISPVIP settings.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("POSCAM4N"); //Sets the enquiry window code
        
        // The user and location criteria are pre-filled with the current session values using an
        // equality match.
        CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
        userIdCriteriaItem.setKeyWord("=");
        userIdCriteriaItem.setValue(applicationHome.getUserId());
        preloadedCriteriaItems.add(userIdCriteriaItem);
        
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        
        // The docId and remark criteria get only a LIKE operator and no value, so the user
        // supplies the pattern.
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        
        // DEFDATE "A" gives docDate >= today, "B" gives docDate <= today, and "C" gives BETWEEN
        // today and today, which is a single day. Any other value, including null, adds no date
        // criterion.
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
        // Clearing the set after the call is safe only if setPreloadedCriteriaItems keeps its own
        // copy; the shown code does not confirm this.
        preloadedCriteriaItems.clear();
        
        //Enables the multiple selection in the master block
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, posMcMasBlock, true);
        
        //Installs the standard function panel
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(enquiryView, posMcMasBlock, documentStandardFunctionPanel);
        
        //Installs the function group
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[] {
                    0,
                    1,
                    2,
                    3,
                    11,
                    12,
                    13
                });
        // The transition actions go on the master block's menu, so they act on the master rows
        // picked through the multi-selection enabled above.
        EnquiryViewBuilder.installMenuItem(enquiryView, posMcMasBlock, documentTransitionFunctionGroup.getActions());
        
        
        // Installs assign actions
        if (BLOCK_VIEW_INDEX_SHOP != BLOCK_VIEW_INDEX_START) {
            EnquiryViewBuilder.installComponent(enquiryView, posMcScopeBlock,
                new PbAssignAction(enquiryView, posMcMasBlock, appConfig,
                    PosMcScope.class, new String[]{"shopId"}, LOVBeanMarks.POSSHOPVIEWFORCAT3()));
        }
        if (BLOCK_VIEW_INDEX_VIPCLASS != BLOCK_VIEW_INDEX_START) {
            EnquiryViewBuilder.installComponent(enquiryView, posMcScopeVipBlock,
                new PbAssignAction(enquiryView, posMcMasBlock, appConfig,
                    PosMcScopeVip.class, new String[]{"classId"}, LOVBeanMarks.POSCLASS()));
        }
        // This repeats the CAMLOC test used at attach time, so the location assign action exists
        // exactly when its block does.
        if (dispLocSetting != null && "Y".equals(dispLocSetting)) {
            EnquiryViewBuilder.installComponent(enquiryView, posMcScopeLocBlock,
                new PbAssignAction(enquiryView, posMcMasBlock, appConfig,
                    PosMcScopeLoc.class, new String[]{"locId"}, LOVBeanMarks.LOC()));
        }
        
        // Installs the trace document function
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        // The same action instance is offered as a button, as a menu item and on double-click, so
        // all three behave the same way.
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
    }
    
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    
    public View getApplicationView() {
        return enquiryView;
    }
    
    /**
     * Returns all six blocks, even scope blocks that were never attached to the master because of
     * the settings.
     */
    public Block[] getBlocks() {
        return new Block[]{
                    posMcMasBlock,
                    posMcItemBlock,
                    posMcScopeBlock,
                    posMcScopeVipBlock,
                    posMcScopeLocBlock,
                    documentTraceBlock
                };
    }
    
    /**
     * Returns 0 after both cleanups and 1 if either throws. If enquiryView.cleanup() throws, the
     * search component's cleanup is skipped.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }
    
    /**
     * The transforms turn stored ids and flags into display names. The LOV beans give pick lists
     * for the key fields. userId uses the EPUSER list, while the two audit user fields share the
     * USER list.
     */
    private Block createPosMcMasBlock() {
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
     * The item block has transforms only and no LOV beans, so its fields get display names but no
     * pick lists.
     */
    private Block createPosMcItemBlock() {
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
     * masRecKey and mainRecKey are made read-only here and in the other two scope blocks, so users
     * cannot edit them in the grid.
     */
    private Block createPosMcScopeBlock() {
        Block block = new Block(PosMcScope.class, PosMcScopeDBT.class);
        
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        
        return block;
    }
    
    /**
     * Built the same way as the shop scope block, but keyed on classId with the POSCLASS list.
     * POSCLASS is also the list its assign action uses.
     */
    private Block createPosMcScopeVipBlock() {
        Block block = new Block(PosMcScopeVip.class, PosMcScopeVipDBT.class);
        
        block.addTransformSupport(PQMarks.PosVipClass_ClassName());
        
        block.registerLOVBean("classId", LOVBeanMarks.POSCLASS());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        
        return block;
    }
    
    /**
     * locId here uses the LOC list, which differs from the LOCASSIGN list used for the master's
     * locId.
     */
    private Block createPosMcScopeLocBlock() {
        Block block = new Block(PosMcScopeLoc.class, PosMcScopeLocDBT.class);
        
        block.addTransformSupport(PQMarks.EpLoc_Name());
        
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        
        return block;
    }
    
    /**
     * The trace block registers no LOV beans or read-only fields, only display transforms for the
     * app name, user, action type and status.
     */
    private Block createDocumentTraceBlock() {
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        
        return block;
    }
    
    /**
     * Performs a selection sort: each outer pass picks the unpicked block with the smallest
     * integer key. The pass count equals the map size, but keys that fail to parse are never
     * picked, so the list can be shorter. Example: {"3"→shop, "x"→vip} gives [shop]. The second
     * pass finds nothing and adds nothing.
     */
    private List<Block> getSubBlockBySortSet(Map<String, Block> sortNoSettingToBlockMapping) {
        List<Block> subBlockBySortSet = new ArrayList<Block>();
        for (int i = 0; i < sortNoSettingToBlockMapping.size(); ++i) {
            Integer minSortNo = null;
            Block block = null;
            for (String key : sortNoSettingToBlockMapping.keySet()) {
                Integer sortNo = null;
                // Integer.valueOf throws on null, blank or non-numeric keys; the catch turns that
                // into "no sort number", so the key is skipped.
                try {
                    sortNo = Integer.valueOf(key);
                } catch (Throwable throwable) {
                    sortNo = null;
                }
                if (sortNo != null
                    && subBlockBySortSet.contains(sortNoSettingToBlockMapping.get(key)) == false) {
                    if (minSortNo == null) {
                        minSortNo = sortNo;
                        block = sortNoSettingToBlockMapping.get(key);
                    } else {
                        // The comparison is strict, so on equal numbers, such as "1" and "01", the
                        // first key met in HashMap order wins. The other key is picked on a later
                        // pass.
                        if (minSortNo.compareTo(sortNo) > 0) {
                            minSortNo = sortNo;
                            block = sortNoSettingToBlockMapping.get(key);
                        }
                    }
                }
            }
            if (block != null) {
                subBlockBySortSet.add(block);
            }
        }
        return subBlockBySortSet;
    }
    
}
