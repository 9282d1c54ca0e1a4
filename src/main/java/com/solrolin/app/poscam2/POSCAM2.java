/*
 * Builds an enquiry screen around a PosMcMas master block and its child blocks: items, shop scope,
 * VIP class scope, location scope, customer scope and document trace. It then wires the enquiry
 * view, the search criteria and the actions onto them. The constructor first reads three settings.
 * DISPSHOP and DISPVIP decide whether the shop and VIP class blocks appear and in what order, via
 * getSubBlockBySortSet, and CAMLOC decides whether the location block appears. Each create method
 * only configures one block; the constructor then attaches the blocks to the master, builds the
 * Enquiry and its view, and installs the actions that need the view. close releases the view and
 * the criteria component that the constructor built.
 */
package com.solrolin.app.poscam2;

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
import com.bririren.pst.entity.PosMcScopeCust;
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

public class POSCAM2 extends AbstractApplication {

    /**
     * Returns the home built at field initialisation, which the constructor also adds to the
     * enquiry as a value context.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Lists all seven blocks, including the shop, VIP class and location blocks even when the
     * settings kept them off the master block.
     */
    public Block[] getBlocks() {
        return new Block[]{posMcMasBlock, posMcItemBlock, posMcScopeBlock, posMcScopeVipBlock, posMcScopeLocBlock, documentTraceBlock, posMcScopeCustBlock};
    }

    public int close(int closeCondition) {
        // The view is cleaned up before the criteria component; either one throwing is logged and
        // reported as 1 instead of 0.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    private Block createPosMcMasBlock() {
        // Each addTransformSupport registers a name or flag lookup from PQMarks or
        // SystemConstantMarks, and each registerLOVBean ties a field name to an LOV bean;
        // createUserId and lastupdateUserId share the USER bean.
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

        // locId uses LOCASSIGN here, while the location scope block registers LOC for a field of
        // the same name.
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
        // The item block registers transforms only and no LOV beans, so its fields get no lookup
        // from this method.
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
        Block block = new Block(PosMcScope.class, PosMcScopeDBT.class);
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        // The block's shopId lookup is POSSHOP, while the assign action installed in the
        // constructor uses POSSHOPVIEWFORCAT3 instead.
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        // the keys linking to the master record are not editable by the user
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        return block;
    }

    private Block createPosMcScopeLocBlock() {
        Block block = new Block(PosMcScopeLoc.class, PosMcScopeLocDBT.class);

        block.addTransformSupport(PQMarks.EpLoc_Name());

        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        // the keys linking to the master record are not editable by the user
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        return block;
    }

    private Block createPosMcScopeCustBlock() {
        Block block = new Block(PosMcScopeCust.class, PosMcScopeCustDBT.class);

        block.addTransformSupport(PQMarks.Customer_Name());

        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        // the keys linking to the master record are not editable by the user
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        return block;
    }

    private Block createPosMcScopeVipBlock() {
        Block block = new Block(PosMcScopeVip.class, PosMcScopeVipDBT.class);
        block.addTransformSupport(PQMarks.PosVipClass_ClassName());
        block.registerLOVBean("classId", LOVBeanMarks.POSCLASS());
        // the keys linking to the master record are not editable by the user
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        return block;
    }

    private Block createDocumentTraceBlock() {
        // The trace block's srcAppCode, srcRecKey and srcLocId fields are what the
        // ViewSourceAction built in the constructor reads.
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }

    /**
     * Orders the blocks by their numeric sort number setting, lowest first.
     * Blocks whose setting is not a number are left out.
     *
     * It sorts these blocks:
     * - PosMcScope / Shop
     * - PosMcScopeVip / VIP Class
     */
    private List<Block> getSubBlockBySortSet(final Map<String, Block> sortNoSettingToBlockMapping) {

        // Each outer pass adds at most one block, the unchosen one with the smallest numeric key,
        // so the pass count equals the map size and the result ends up in ascending key order.
        List<Block> subBlockBySortSet = new ArrayList<Block>();
        for (int i = 0; i < sortNoSettingToBlockMapping.size(); i++) {

            Integer minSortNo = null;
            Block block = null;

            for (String key : sortNoSettingToBlockMapping.keySet()) {
                Integer sortNo;
                try {
                    // A key that does not parse as an int, including the null key an unset setting
                    // produces, lands in this catch and is skipped for ordering.
                    sortNo = new Integer(key);
                } catch (Throwable throwable) {
                    sortNo = null;
                }
                // Skipping blocks already in the result stops the same block from being picked
                // again on a later pass.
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
            // Stays null when no numeric key is left, e.g. {"1": VIP, "X": shop} gives [VIP] on
            // pass one and adds nothing on pass two; the constructor's second loop then attaches
            // the shop block.
            if (block != null) {
                subBlockBySortSet.add(block);
            }

        }

        return subBlockBySortSet;

    }

    private static final Log LOG = LogFactory.getLog(POSCAM2.class);
    /**
     * Marks a view index that was never set; the constructor's counter also starts here, so the
     * first scope block attached gets 0.
     */
    private static final int BLOCK_VIEW_INDEX_START = -1;
    /**
     * Field initialisers run before the constructor body, so the constructor can already read this
     * home's location, organisation and user ids.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(POSCAM2.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block posMcMasBlock;
    private final Block posMcItemBlock;
    private final Block posMcScopeBlock;
    private final Block posMcScopeVipBlock;
    private final Block posMcScopeLocBlock;
    private final Block posMcScopeCustBlock;
    private final Block documentTraceBlock;

    private final Enquiry enquiry;

    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public POSCAM2() {

        // CAMLOC is a general setting, while DISPSHOP and DISPVIP are read per location and
        // organisation under app code POSCAM2N; "N" hides a block and a number gives its place
        // among the shop and VIP blocks.
        String dispLocSetting = BusinessUtility.getSetting("CAMLOC");
        String dispShopSetting = BusinessUtility.getAppSetting("POSCAM2N", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPSHOP");
        String dispVipSetting = BusinessUtility.getAppSetting("POSCAM2N", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPVIP");

        // These indexes are only compared with BLOCK_VIEW_INDEX_START later, to decide whether the
        // shop or VIP assign action is installed.
        int BLOCK_VIEW_INDEX_SHOP = POSCAM2.BLOCK_VIEW_INDEX_START;
        int BLOCK_VIEW_INDEX_VIPCLASS = POSCAM2.BLOCK_VIEW_INDEX_START;

        this.posMcMasBlock = this.createPosMcMasBlock();
        this.posMcItemBlock = this.createPosMcItemBlock();
        this.posMcScopeBlock = this.createPosMcScopeBlock();
        this.posMcScopeVipBlock = this.createPosMcScopeVipBlock();
        this.posMcScopeLocBlock = this.createPosMcScopeLocBlock();
        this.posMcScopeCustBlock = this.createPosMcScopeCustBlock();
        this.documentTraceBlock = this.createDocumentTraceBlock();

        // The item block is attached first, so it comes before every optional block.
        this.posMcMasBlock.addSubBlock(this.posMcItemBlock);

        Set<Block> allSubBlocks = new HashSet<Block>();
        // Any value other than "N", null included, keeps the block on the screen.
        if (!"N".equals(dispShopSetting)) {
            allSubBlocks.add(this.posMcScopeBlock);
        }
        if (!"N".equals(dispVipSetting)) {
            allSubBlocks.add(this.posMcScopeVipBlock);
        }

        Map<String, Block> sortNoSettingToBlockMapping = new HashMap<String, Block>();
        // The setting itself is the key, so equal settings collide: with both "1" the VIP entry
        // replaces the shop entry, and the shop block is then attached by the unsorted loop below.
        if (!"N".equals(dispShopSetting)) {
            sortNoSettingToBlockMapping.put(dispShopSetting, this.posMcScopeBlock);
        }
        if (!"N".equals(dispVipSetting)) {
            sortNoSettingToBlockMapping.put(dispVipSetting, this.posMcScopeVipBlock);
        }
        List<Block> subBlockBySortSet = this.getSubBlockBySortSet(sortNoSettingToBlockMapping);

        int currBlockIndex = POSCAM2.BLOCK_VIEW_INDEX_START;
        // Numbered blocks go first in ascending order; e.g. DISPSHOP "2" and DISPVIP "1" put VIP
        // class at index 0 and shop at index 1.
        for (Block block : subBlockBySortSet) {
            posMcMasBlock.addSubBlock(block);
            currBlockIndex++;
            if (block.getTemplateClass() == PosMcScope.class) {
                BLOCK_VIEW_INDEX_SHOP = currBlockIndex;
            } else if (block.getTemplateClass() == PosMcScopeVip.class) {
                BLOCK_VIEW_INDEX_VIPCLASS = currBlockIndex;
            }
        }

        // Blocks that are shown but not numbered follow the numbered ones, in HashSet iteration
        // order when both land here.
        for (Block block : allSubBlocks) {
            if (!subBlockBySortSet.contains(block)) {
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

        // The location scope block is attached only when CAMLOC is exactly "Y"; the same test
        // later decides whether its assign action is installed.
        if (dispLocSetting != null && "Y".equals(dispLocSetting)) {
            this.posMcMasBlock.addSubBlock(this.posMcScopeLocBlock);
        }
        // Customer scope and document trace are always attached, in this order, after every
        // optional block.
        this.posMcMasBlock.addSubBlock(this.posMcScopeCustBlock);
        this.posMcMasBlock.addSubBlock(this.documentTraceBlock);
        // The Enquiry is created only after every sub-block has been attached to the master.
        this.enquiry = new Enquiry(this.posMcMasBlock);
        this.enquiry.addValueContext(this.applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        this.enquiry.setSecurityControl(securityControl);

        // This one config is passed both to the view builder and to each PbAssignAction below.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);



        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(this.enquiry, appConfig);
        // The search style is fixed to 1, and the control for switching it is hidden.
        EnquiryViewBuilder.setSearchStyle(this.enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);
        this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(this.enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, searchCriteriaCompoundComponent);

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // A separate ApplicationHomeVariable built from the home with app code POSCAM2N, so that
        // DEFDATE is read under the same code as DISPSHOP and DISPVIP.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(this.applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("POSCAM2N");

        //prepare preloaded criteria, look only myself records
        CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
        userIdCriteriaItem.setKeyWord("=");
        userIdCriteriaItem.setValue(this.applicationHome.getUserId());
        preloadedCriteriaItems.add(userIdCriteriaItem);

        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(this.applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);

        // docId and remark are preloaded with a LIKE operator but no value.
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);

        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);

        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");

        //A: from today on, B: up to today, C: today only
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
            // BETWEEN takes two values, so today is added as both bounds.
            docDateCriteriaItem.setKeyWord(" BETWEEN ");

            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }

        EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();


        // Multiple selection is switched on for the master block only.
        EnquiryViewBuilder.setMultiSelectionVisible(this.enquiryView, this.posMcMasBlock, true);

        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(this.enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(this.enquiryView, this.posMcMasBlock, documentStandardFunctionPanel);

        //installation of the document transition functions
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(
                this.enquiryView,
                new int[]{0, 1, 2, 3, 11, 12, 13});

        EnquiryViewBuilder.installMenuItem(
                this.enquiryView,
                this.posMcMasBlock,
                documentTransitionFunctionGroup.getActions());

        // Installed only when the shop block was attached, which moved its index off the start
        // value; the action works on the shopId field of PosMcScope under the master block.
        if (BLOCK_VIEW_INDEX_SHOP != POSCAM2.BLOCK_VIEW_INDEX_START) {
            EnquiryViewBuilder.installComponent(this.enquiryView,
                    this.posMcScopeBlock,
                    new PbAssignAction(
                    this.enquiryView,
                    this.posMcMasBlock,
                    appConfig,
                    PosMcScope.class,
                    new String[]{"shopId"},
                    LOVBeanMarks.POSSHOPVIEWFORCAT3()));
        }

        // Installed only when the VIP class block was attached; the action works on the classId
        // field of PosMcScopeVip, with POSCLASS as its lookup.
        if (BLOCK_VIEW_INDEX_VIPCLASS != POSCAM2.BLOCK_VIEW_INDEX_START) {
            EnquiryViewBuilder.installComponent(this.enquiryView,
                    this.posMcScopeVipBlock,
                    new PbAssignAction(
                    this.enquiryView,
                    this.posMcMasBlock,
                    appConfig,
                    PosMcScopeVip.class,
                    new String[]{"classId"},
                    LOVBeanMarks.POSCLASS()));
        }

        // This uses the same CAMLOC test that attached the location block, so the action is
        // installed only when that block exists.
        if (dispLocSetting != null && "Y".equals(dispLocSetting)) {
            EnquiryViewBuilder.installComponent(
                    this.enquiryView,
                    this.posMcScopeLocBlock,
                    new PbAssignAction(this.enquiryView,
                    this.posMcMasBlock,
                    appConfig,
                    PosMcScopeLoc.class,
                    new String[]{"locId"},
                    LOVBeanMarks.LOC()));
        }

        // The customer scope block is always attached, so its assign action is installed without
        // any check.
        EnquiryViewBuilder.installComponent(this.enquiryView,
                this.posMcScopeCustBlock,
                new PbAssignAction(
                this.enquiryView,
                this.posMcMasBlock,
                appConfig,
                PosMcScopeCust.class,
                new String[]{"custId"},
                LOVBeanMarks.CUSTOMER()));


        // The action is given the trace block and the field names srcAppCode, srcRecKey and
        // srcLocId of the selected trace row.
        Action viewSourceActionForDocTrace = new ViewSourceAction(
                this.enquiryView,
                this.documentTraceBlock,
                3,
                "srcAppCode",
                "srcRecKey",
                "srcLocId");

        // One action instance is shared by the installed component, the menu item and the
        // double-click on the trace block.
        EnquiryViewBuilder.installComponent(this.enquiryView, this.documentTraceBlock, viewSourceActionForDocTrace);

        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        EnquiryViewBuilder.setDoubleClickTriggeredAction(this.enquiryView, this.documentTraceBlock, viewSourceActionForDocTrace);
    }
}
