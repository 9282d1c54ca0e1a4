/*
 * Sets up an enquiry screen over PosMcMas master records, with item, shop scope, VIP class scope,
 * location scope and document trace detail blocks. The constructor reads the CAMLOC, DISPSHOP and
 * DISPVIP settings to decide which scope blocks are attached to the master block and in what
 * order. It then wraps the master block in an Enquiry, builds the view from the app config,
 * preloads search criteria, and installs function panels, assign actions and a view-source action.
 * getSubBlockBySortSet supplies the order of the shop and VIP blocks from numeric setting values.
 * close releases the view and the criteria component when the screen shuts.
 */
package com.solrolin.app.poscam5;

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
import com.solrolin.app.poscam3.DocumentTraceDBT;
import com.solrolin.app.poscam3.PosMcItemDBT;
import com.solrolin.app.poscam3.PosMcScopeDBT;
import com.solrolin.app.poscam3.PosMcScopeLocDBT;
import com.solrolin.app.poscam3.PosMcScopeVipDBT;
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

public class POSCAM5 extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(POSCAM5.class);
    /**
     * Marks a scope block that was not attached. The constructor's view indexes start at this
     * value and change only when the matching block is added.
     */
    private final static int BLOCK_VIEW_INDEX_START = -1;
    /**
     * Built once from the shared session objects, so user, location and organisation stay fixed
     * for this screen. The constructor reads it for settings and criteria, and the enquiry gets it
     * as a value context.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(POSCAM5.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Every block below is created in the constructor. Only the item and document trace blocks are
     * always attached under this master; the scope blocks depend on settings.
     */
    private final Block posMcMasBlock;
    private final Block posMcItemBlock;
    private final Block posMcScopeBlock;
    private final Block posMcScopeVipBlock;
    private final Block posMcScopeLocBlock;
    private final Block documentTraceBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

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
        // Returns all six blocks in a new array on each call, including scope blocks that were
        // never attached to the master.
        return new Block[]{posMcMasBlock, posMcItemBlock, posMcScopeBlock, posMcScopeVipBlock, posMcScopeLocBlock, documentTraceBlock};
    }

    @Override
    public int close(int closeCondition) {
        // The view is cleaned up before the criteria component. Any Throwable is logged and
        // reported as 1 instead of 0, so it never reaches the caller.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }

    public POSCAM5() {
        // CAMLOC is a general setting, while DISPSHOP and DISPVIP are read per location and
        // organisation under POSCAM5N. For those two, N hides the block; any other value, null
        // included, shows it and also serves as its sort number.
        String dispLocSetting = BusinessUtility.getSetting("CAMLOC");
        String dispShopSetting = BusinessUtility.getAppSetting("POSCAM5N", this.applicationHome.getLocId(), this.applicationHome.getOrgId(), "DISPSHOP");
        String dispVipSetting = BusinessUtility.getAppSetting("POSCAM5N", this.applicationHome.getLocId(), this.applicationHome.getOrgId(), "DISPVIP");
        // These local indexes are set only when the shop or VIP block gets attached. Later they
        // act as flags for installing the assign actions.
        int BLOCK_VIEW_INDEX_SHOP = BLOCK_VIEW_INDEX_START;
        int BLOCK_VIEW_INDEX_VIPCLASS = BLOCK_VIEW_INDEX_START;
        
        this.posMcMasBlock = createPosMcMasBlock();
        this.posMcItemBlock = createPosMcItemBlock();
        this.posMcScopeBlock = createPosMcScopeBlock();
        this.posMcScopeVipBlock = createPosMcScopeVipBlock();
        this.posMcScopeLocBlock = createPosMcScopeLocBlock();
        this.documentTraceBlock = createDocumentTraceBlock();
        // The item block is attached first, so it always comes before any scope block.
        this.posMcMasBlock.addSubBlock(this.posMcItemBlock);
        Set<Block> allSubBlocks = new HashSet<Block>();
        if (!"N".equals(dispShopSetting)) {
            allSubBlocks.add(this.posMcScopeBlock);
        }
        if (!"N".equals(dispVipSetting)) {
            allSubBlocks.add(this.posMcScopeVipBlock);
        }
        // The map is keyed by setting value. If both settings hold the same string, the VIP block
        // replaces the shop block here, and the shop block is then attached only by the fallback
        // loop below.
        Map<String, Block> sortNoSettingToBlockMapping = new HashMap<String, Block>();
        if (!"N".equals(dispShopSetting)) {
            sortNoSettingToBlockMapping.put(dispShopSetting, this.posMcScopeBlock);
        }
        if (!"N".equals(dispVipSetting)) {
            sortNoSettingToBlockMapping.put(dispVipSetting, this.posMcScopeVipBlock);
        }
        // For example, DISPSHOP 2 and DISPVIP 1 give VIP then shop. DISPSHOP Y and DISPVIP 1
        // return only the VIP block, and shop is added afterwards.
        List<Block> subBlockBySortSet = this.getSubBlockBySortSet(sortNoSettingToBlockMapping);
        // Counts only the scope blocks attached in the two loops, so the first one gets 0. In the
        // 2/1 example, VIP gets 0 and shop gets 1.
        int currBlockIndex = BLOCK_VIEW_INDEX_START;
        for (Block block : subBlockBySortSet) {
            this.posMcMasBlock.addSubBlock(block);
            ++currBlockIndex;
            if (block.getTemplateClass() == PosMcScope.class) {
                BLOCK_VIEW_INDEX_SHOP = currBlockIndex;
                continue;
            }
            if (block.getTemplateClass() != PosMcScopeVip.class) continue;
            BLOCK_VIEW_INDEX_VIPCLASS = currBlockIndex;
        }
        // Shown blocks that have a non-numeric setting, or that were overwritten in the map, are
        // attached after the sorted ones. They follow HashSet iteration order, which is undefined
        // when both blocks land here.
        for (Block block : allSubBlocks) {
            if (subBlockBySortSet.contains(block)) continue;
            this.posMcMasBlock.addSubBlock(block);
            ++currBlockIndex;
            if (block.getTemplateClass() == PosMcScope.class) {
                BLOCK_VIEW_INDEX_SHOP = currBlockIndex;
                continue;
            }
            if (block.getTemplateClass() != PosMcScopeVip.class) continue;
            BLOCK_VIEW_INDEX_VIPCLASS = currBlockIndex;
        }
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();
        // The location block is added only when CAMLOC is exactly Y, and it comes after the shop
        // and VIP blocks. The trace block is always attached last.
        if (dispLocSetting != null && "Y".equals(dispLocSetting)) {
            this.posMcMasBlock.addSubBlock(this.posMcScopeLocBlock);
        }
        this.posMcMasBlock.addSubBlock(this.documentTraceBlock);
        // All sub-blocks are attached to the master before the Enquiry and its view are built from
        // it.
        this.enquiry = new Enquiry(this.posMcMasBlock);
        this.enquiry.addValueContext(this.applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        this.enquiry.setSecurityControl(securityControl);
        // The same app config feeds both the view builder and each PbAssignAction installed below.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(this.enquiry, appConfig);
        // Search style 1 is fixed, and the control for switching styles is hidden.
        EnquiryViewBuilder.setSearchStyle(this.enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);
        this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(this.enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, this.searchCriteriaCompoundComponent);
        // User and location criteria default to the current session values with =. The docId and
        // remark criteria get LIKE operators but no value.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(this.applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("POSCAM5N");
        CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
        userIdCriteriaItem.setKeyWord("=");
        userIdCriteriaItem.setValue(this.applicationHome.getUserId());
        preloadedCriteriaItems.add(userIdCriteriaItem);
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(this.applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        // DEFDATE is looked up under the POSCAM5N app code through a copy of the home variable. A
        // gives docDate >= today, B gives docDate <= today, and C gives BETWEEN today and today.
        // Any other value, null included, adds no date criterion.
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
        EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Lets several master records be selected at once.
        EnquiryViewBuilder.setMultiSelectionVisible(this.enquiryView, this.posMcMasBlock, true);
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(this.enquiryView);
        // Functions 0 and 1 of the standard panel are turned off before the panel is installed on
        // the master block.
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(this.enquiryView, this.posMcMasBlock, documentStandardFunctionPanel);
        // The transition group is built from the listed function codes and appears only as menu
        // items on the master block.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(this.enquiryView, new int[]{0, 1, 2, 3, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.posMcMasBlock, documentTransitionFunctionGroup.getActions());
        // Each assign action is installed only if its scope block was attached. Each one is tied
        // to the master block, the scope entity class, the field to fill and the list of values to
        // pick from. The shop action uses a different list from the one registered on the shop
        // block's shopId field.
        if (BLOCK_VIEW_INDEX_SHOP != BLOCK_VIEW_INDEX_START) {
            EnquiryViewBuilder.installComponent(this.enquiryView, this.posMcScopeBlock, new PbAssignAction(this.enquiryView, this.posMcMasBlock, appConfig, PosMcScope.class, new String[]{"shopId"}, LOVBeanMarks.POSSHOPVIEWFORCAT3()));
        }
        if (BLOCK_VIEW_INDEX_VIPCLASS != BLOCK_VIEW_INDEX_START) {
            EnquiryViewBuilder.installComponent(this.enquiryView, this.posMcScopeVipBlock, new PbAssignAction(this.enquiryView, this.posMcMasBlock, appConfig, PosMcScopeVip.class, new String[]{"classId"}, LOVBeanMarks.POSCLASS()));
        }
        if (dispLocSetting != null && "Y".equals(dispLocSetting)) {
            EnquiryViewBuilder.installComponent(this.enquiryView, this.posMcScopeLocBlock, new PbAssignAction(this.enquiryView, this.posMcMasBlock, appConfig, PosMcScopeLoc.class, new String[]{"locId"}, LOVBeanMarks.LOC()));
        }
        // A single view-source action works from a trace row's srcAppCode, srcRecKey and srcLocId.
        // It is shared by the button, the menu item and the double-click, so all three behave the
        // same.
        Action viewSourceActionForDocTrace = new ViewSourceAction(this.enquiryView, this.documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(this.enquiryView, this.documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        EnquiryViewBuilder.setDoubleClickTriggeredAction(this.enquiryView, this.documentTraceBlock, viewSourceActionForDocTrace);
    }

    private Block createPosMcMasBlock() {
        // The transform supports come from PQMarks and SystemConstantMarks. Each listed field gets
        // its own list of values, except that createUserId and lastupdateUserId share the USER
        // list.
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

    private Block createPosMcItemBlock() {
        // The item block has transform supports only: no lists of values and no read-only fields.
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

    private Block createPosMcScopeBlock() {
        // Each of the three scope blocks follows one pattern: one transform support, a list of
        // values on its key field, and masRecKey and mainRecKey made read-only.
        Block block = new Block(PosMcScope.class, PosMcScopeDBT.class);
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        return block;
    }

    private Block createPosMcScopeVipBlock() {
        Block block = new Block(PosMcScopeVip.class, PosMcScopeVipDBT.class);
        block.addTransformSupport(PQMarks.PosVipClass_ClassName());
        block.registerLOVBean("classId", LOVBeanMarks.POSCLASS());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        return block;
    }

    private Block createPosMcScopeLocBlock() {
        Block block = new Block(PosMcScopeLoc.class, PosMcScopeLocDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        return block;
    }

    private Block createDocumentTraceBlock() {
        // The trace block has only transform supports. Its rows are opened through the view-source
        // action installed in the constructor.
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }

    // Orders the blocks by their numeric sort setting; blocks with a non-numeric setting are left out.
    private List<Block> getSubBlockBySortSet(Map<String, Block> sortNoSettingToBlockMapping) {
        // Works like a selection sort. Each outer pass scans every key and picks the smallest
        // numeric one whose block is not yet in the result. There are as many passes as entries,
        // and a pass that finds nothing adds nothing.
        ArrayList<Block> subBlockBySortSet = new ArrayList<Block>();
        for (int i = 0; i < sortNoSettingToBlockMapping.size(); ++i) {
            Integer minSortNo = null;
            Block block = null;
            for (String key : sortNoSettingToBlockMapping.keySet()) {
                Integer sortNo;
                try {
                    // Keys that fail to parse, null included, are skipped here. For example, Y
                    // never enters the result, and the constructor attaches its block afterwards.
                    sortNo = Integer.valueOf(key);
                } catch (Throwable t) {
                    sortNo = null;
                }
                if (sortNo == null || subBlockBySortSet.contains(sortNoSettingToBlockMapping.get(key))) continue;
                if (minSortNo == null) {
                    minSortNo = sortNo;
                    block = sortNoSettingToBlockMapping.get(key);
                    continue;
                }
                // Only a strictly smaller number replaces the current pick. Keys that parse to the
                // same value, such as 1 and 01, keep whichever came first in keySet order.
                if (minSortNo.compareTo(sortNo) <= 0) continue;
                minSortNo = sortNo;
                block = sortNoSettingToBlockMapping.get(key);
            }
            if (block == null) continue;
            subBlockBySortSet.add(block);
        }
        return subBlockBySortSet;
    }
}
