/*
 * Assembles a master-detail enquiry screen: a master block over PosMcMas records carries detail
 * blocks for items, shop scope, VIP-class scope, location scope and document trace, each paired
 * with its DBT class and given display transforms and lookup lists. All wiring happens in the
 * constructor. It reads settings to decide which scope blocks appear and in what order, attaches
 * every sub-block, and only then creates the Enquiry, its view, the preloaded search criteria, the
 * function panels and the assign actions. close releases the view and the criteria component; it
 * reports 0 on success and 1 if either cleanup throws.
 */
package com.solrolin.app.poscam;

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
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class POSCAM extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(POSCAM.class);
    /**
     * Serves two purposes. It is the "not attached" marker for the shop and VIP-class view
     * indices, and it is the starting value of the running index, so the first scope block the
     * constructor loops attach gets 0 (the item block, attached earlier, is not counted).
     */
    private static final int BLOCK_VIEW_INDEX_START = -1;
    /**
     * Initialised from the shared session values before the constructor body runs, so the
     * constructor can already read its location and organisation ids for the setting lookups.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(POSCAM.class.getSimpleName(), EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    private final Block posMcMasBlock;
    private final Block posMcItemBlock;
    private final Block posMcScopeBlock;
    private final Block posMcScopeVipBlock;
    private final Block posMcScopeLocBlock;
    private final Block documentTraceBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    public View getApplicationView() {
        return this.enquiryView;
    }

    /**
     * Builds a new array on each call and always lists all six blocks in this fixed order, even
     * those the constructor left out of the block tree because of settings.
     */
    public Block[] getBlocks() {
        return new Block[]{posMcMasBlock, posMcItemBlock, posMcScopeBlock, posMcScopeVipBlock,
                    posMcScopeLocBlock, documentTraceBlock};
    }

    /**
     * closeCondition is not consulted. The view is cleaned up before the criteria component, and
     * any Throwable from either is logged and turned into a return value of 1 rather than
     * propagated.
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
     * Each code column gets a transform that shows its name, and each key field gets a lookup
     * list. Note that userId uses the EPUSER list while createUserId and lastupdateUserId use
     * USER.
     */
    private Block createPosMcMasBlock() {
        final Block block = new Block(PosMcMas.class, PosMcMasDBT.class);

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
     * Only display transforms here; unlike the scope blocks, no lookup lists or read-only fields
     * are registered.
     */
    private Block createPosMcItemBlock() {
        final Block block = new Block(PosMcItem.class, PosMcItemDBT.class);

        block.addTransformSupport(PQMarks.PosMcCode_SubMcName());
        block.addTransformSupport(SystemConstantMarks.PosMcItem_SubType());
        block.addTransformSupport(SystemConstantMarks.PosMcItem_SubType1());
        block.addTransformSupport(SystemConstantMarks.PosMcItem_TotalType());
        block.addTransformSupport(SystemConstantMarks._HeadFlg());
        block.addTransformSupport(SystemConstantMarks._PtsFlg());
        block.addTransformSupport(SystemConstantMarks._VipDiscFlg());

        return block;
    }

    private Block createPosMcScopeBlock() {
        final Block block = new Block(PosMcScope.class, PosMcScopeDBT.class);

        block.addTransformSupport(PQMarks.PosShopMas_ShopName());

        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());

        // The two record keys that link a scope row to its master are made read-only. The
        // VIP-class and location scope blocks repeat the same pair.
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");

        return block;
    }

    private Block createPosMcScopeVipBlock() {
        final Block block = new Block(PosMcScopeVip.class, PosMcScopeVipDBT.class);

        block.addTransformSupport(PQMarks.PosVipClass_ClassName());

        block.registerLOVBean("classId", LOVBeanMarks.POSCLASS());

        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");

        return block;
    }
    
    private Block createPosMcScopeLocBlock() {
        final Block block = new Block(PosMcScopeLoc.class, PosMcScopeLocDBT.class);

        block.addTransformSupport(PQMarks.EpLoc_Name());
        // This block uses the LOC list, while the master block's locId uses LOCASSIGN.
        block.registerLOVBean("locId", LOVBeanMarks.LOC());

        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");

        return block;
    }

    /**
     * Trace rows get name transforms for the source application and user, plus status and
     * action-type constant transforms.
     */
    private Block createDocumentTraceBlock() {
        final Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);

        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());

        return block;
    }
    
    /**
     * A selection sort on numeric keys. Each round scans every key, skips keys that do not parse
     * as integers and blocks already chosen, and takes the block with the smallest number.
     * Example: {"2": vipBlock, "1": shopBlock} gives [shopBlock, vipBlock]; {"Y": shopBlock, "1":
     * vipBlock} gives only [vipBlock], so the result can be shorter than the map.
     */
    private List<Block> getSubBlockBySortSet(final Map<String, Block> sortNoSettingToBlockMapping) {
        final List<Block> subBlockBySortSet = new ArrayList<Block>();
        
        // Runs size() rounds and each round adds at most one block, so no block can be added
        // twice.
        for (int i = 0; i< sortNoSettingToBlockMapping.size(); i++) {
            
            Integer minSortNo = null;
            Block block = null;
            
            for (String key : sortNoSettingToBlockMapping.keySet()) {

                Integer sortNo;
                try {
                    // The catch turns both non-numeric keys and a null key into null, which
                    // excludes them from ordering.
                    sortNo = Integer.valueOf(key);
                } catch (Throwable throwable) {
                    sortNo = null;
                }

                if (sortNo != null) {
                    if (!subBlockBySortSet.contains(sortNoSettingToBlockMapping.get(key))) {
                        if (minSortNo == null) {
                            minSortNo = sortNo;
                            block = sortNoSettingToBlockMapping.get(key);
                        } else {
                            // A strict comparison means that of two keys parsing to the same
                            // number (such as "1" and "01"), the first one met in HashMap
                            // iteration wins that round.
                            if (minSortNo.compareTo(sortNo) > 0) {
                                minSortNo = sortNo;
                                block = sortNoSettingToBlockMapping.get(key);
                            }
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

    public POSCAM() {
        super();

        // Only the value "Y" attaches the location scope block and installs its assign action,
        // further down.
        final String dispLocSetting = BusinessUtility.getSetting("CAMLOC");
        
        // check block sort condition
        final String dispShopSetting = BusinessUtility.getAppSetting("POSCAMN", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPSHOP");
        // For DISPSHOP and DISPVIP, "N" hides the block. A numeric value sets its position among
        // the scope blocks, and any other value, null included, shows the block after the numbered
        // ones.
        final String dispVipSetting = BusinessUtility.getAppSetting("POSCAMN", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPVIP");

        // These stay at the marker value unless the matching block is attached; they are tested
        // later to decide whether to install that block's assign action.
        int BLOCK_VIEW_INDEX_SHOP = BLOCK_VIEW_INDEX_START;
        int BLOCK_VIEW_INDEX_VIPCLASS = BLOCK_VIEW_INDEX_START;

        posMcMasBlock = this.createPosMcMasBlock();
        posMcItemBlock = this.createPosMcItemBlock();
        posMcScopeBlock = this.createPosMcScopeBlock();
        posMcScopeVipBlock = this.createPosMcScopeVipBlock();
        posMcScopeLocBlock = this.createPosMcScopeLocBlock();
        documentTraceBlock = this.createDocumentTraceBlock();

        // The item block is always the first sub-block, ahead of any scope block.
        posMcMasBlock.addSubBlock(posMcItemBlock);
        
        // block sort condition
        final Set<Block> allSubBlocks = new HashSet<Block>();
        // Holds every scope block that is not hidden, whether or not its setting gives a usable
        // sort number.
        if (!"N".equals(dispShopSetting)) {
            allSubBlocks.add(posMcScopeBlock);
        }
        if (!"N".equals(dispVipSetting)) {
            allSubBlocks.add(posMcScopeVipBlock);
        }
        final Map<String, Block> sortNoSettingToBlockMapping = new HashMap<String, Block>();
        // Keys are the raw setting values. If both settings hold the same value, the VIP put
        // replaces the shop entry, and the shop block is then placed by the second loop below.
        if (!"N".equals(dispShopSetting)) {
            sortNoSettingToBlockMapping.put(dispShopSetting, posMcScopeBlock);
        }
        if (!"N".equals(dispVipSetting)) {
            sortNoSettingToBlockMapping.put(dispVipSetting, posMcScopeVipBlock);
        }
        final List<Block> subBlockBySortSet = getSubBlockBySortSet(sortNoSettingToBlockMapping);
                
        int currBlockIndex = BLOCK_VIEW_INDEX_START;
        // First pass: the numbered blocks in ascending order. Example: DISPSHOP="2", DISPVIP="1"
        // attaches the VIP block at index 0 and the shop block at 1.
        for (Block block : subBlockBySortSet) {
            posMcMasBlock.addSubBlock(block);
            currBlockIndex++;
            if (block.getTemplateClass() == PosMcScope.class) {
                BLOCK_VIEW_INDEX_SHOP = currBlockIndex;
            } else if (block.getTemplateClass() == PosMcScopeVip.class) {
                BLOCK_VIEW_INDEX_VIPCLASS = currBlockIndex;
            }
        }
        // Second pass: visible blocks without a usable number, in HashSet iteration order.
        // Example: DISPSHOP="Y", DISPVIP="N" leaves the sorted list empty, so the shop block is
        // attached here with index 0.
        for (Block block : allSubBlocks) {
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
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();        
        
        //only add sc camloc is y
        if (dispLocSetting != null && "Y".equals(dispLocSetting)) {
            posMcMasBlock.addSubBlock(posMcScopeLocBlock);
        }
        // The trace block is attached last, after the optional location block, so it is always the
        // final sub-block.
        posMcMasBlock.addSubBlock(documentTraceBlock);

        // The whole block tree must be complete before this point, because the Enquiry is created
        // from the master block. applicationHome is added as a value context.
        enquiry = new Enquiry(posMcMasBlock);
        enquiry.addValueContext(applicationHome);

        final DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);

        // The same config is passed to the view builder and to each assign action below.
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);

        // Fixes search style 1 and hides the control for switching styles.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);

        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Built from applicationHome with its app code set to POSCAMN, so that DEFDATE is read
        // under the same code as DISPSHOP and DISPVIP.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("POSCAMN");

        // The user and location criteria are prefilled with the session's values. The docId and
        // remark criteria below only get a LIKE operator and no value.
        CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
        userIdCriteriaItem.setKeyWord("=");
        userIdCriteriaItem.setValue(applicationHome.getUserId());
        preloadedCriteriaItems.add(userIdCriteriaItem);

        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);

        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);

        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);

        final String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");

        // DEFDATE "A" limits docDate to today onward, "B" to today and earlier, and "C" to BETWEEN
        // today and today. Any other value, null included, adds no date criterion.
        if ("A".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", java.util.Date.class);
            docDateCriteriaItem.setKeyWord(">=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);

        } else if ("B".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", java.util.Date.class);
            docDateCriteriaItem.setKeyWord("<=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);

        } else if ("C".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", java.util.Date.class);
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        // Enables multiple selection on master rows, which the document transition actions
        // installed below work on.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, posMcMasBlock, true);

        final DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(enquiryView, posMcMasBlock, documentStandardFunctionPanel);

        final DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView,
                new int[]{0, 1, 2, 3, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(enquiryView, posMcMasBlock, documentTransitionFunctionGroup.getActions());

        // An assign action is installed only for a scope block the loops actually attached. The
        // shop action uses the POSSHOPVIEWFORCAT3 list, not the POSSHOP list registered on the
        // block's shopId field.
        if (BLOCK_VIEW_INDEX_SHOP != BLOCK_VIEW_INDEX_START) {
            EnquiryViewBuilder.installComponent(enquiryView, posMcScopeBlock,
                    new PbAssignAction(enquiryView, posMcMasBlock, appConfig, PosMcScope.class, new String[]{"shopId"},
                    LOVBeanMarks.POSSHOPVIEWFORCAT3()));
        }
        if (BLOCK_VIEW_INDEX_VIPCLASS != BLOCK_VIEW_INDEX_START) {
            EnquiryViewBuilder.installComponent(enquiryView,posMcScopeVipBlock,
                    new PbAssignAction(enquiryView,posMcMasBlock, appConfig, PosMcScopeVip.class, new String[]{"classId"},
                    LOVBeanMarks.POSCLASS()));
        }
        //only add sc camloc is y
        if (dispLocSetting != null && "Y".equals(dispLocSetting)) {
            // Guarded by the same CAMLOC test used when attaching the location block, so the
            // action is never installed for a block that is not in the tree.
            EnquiryViewBuilder.installComponent(enquiryView, posMcScopeLocBlock,
                    new PbAssignAction(enquiryView, posMcMasBlock, appConfig, PosMcScopeLoc.class, new String[]{"locId"},
                    LOVBeanMarks.LOC()));
        }
        
        // The action locates the source document through the trace row's srcAppCode, srcRecKey and
        // srcLocId fields. The one instance is shared by the button, the menu item and the
        // double-click trigger.
        final Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3,
                "srcAppCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
    }
}
