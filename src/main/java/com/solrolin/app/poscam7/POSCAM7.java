/*
 * Builds a master-detail enquiry screen for PosMcMas records. The constructor creates six blocks
 * and nests the item block, the optional scope blocks and the trace block under the master block.
 * It then wraps the master block in an Enquiry that uses the current application home as its value
 * context, and builds the view with its criteria, actions and menu items. The CAMLOC setting and
 * the POSCAM7N app settings DISPSHOP and DISPVIP decide which scope blocks appear and in what
 * order; all three are read once, at construction. The framework reads the result through
 * getApplicationHome, getApplicationView and getBlocks, and close releases the view and the
 * criteria component.
 */
package com.solrolin.app.poscam7;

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
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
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

public class POSCAM7 extends AbstractApplication {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Returns all six blocks whether or not the constructor attached them to the master, so the
     * shop, VIP and location scope blocks are listed even when their settings hide them.
     */
    public Block[] getBlocks() {
        return new Block[]{posMcMasBlock, posMcItemBlock, posMcScopeBlock, posMcScopeVipBlock, posMcScopeLocBlock, documentTraceBlock};
    }

    /**
     * Returns 0 once both cleanups finish. Any Throwable from either cleanup is logged and turned
     * into 1, and if the view cleanup throws, the criteria cleanup is not reached. closeCondition
     * is not read.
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
     * The master block gets the name and system-constant transforms its rows use, plus a list of
     * values for each id field it lets the user pick; createUserId and lastupdateUserId share the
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

        // locId here uses the LOCASSIGN list, while the location scope block uses LOC for its own
        // locId.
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
     * The item block registers transforms only, with no LOV beans or read-only fields.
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

    private Block createPosMcScopeBlock() {
        Block block = new Block(PosMcScope.class, PosMcScopeDBT.class);
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        // masRecKey and mainRecKey are registered read-only in each of the three scope blocks.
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
    
    /**
     * The trace block gets the source app name, user name, action type and status transforms for
     * its rows.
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
     * Orders the blocks by their numeric setting value, smallest first, as a selection sort. Each
     * pass scans every key and takes the smallest number whose block is not yet in the result. For
     * example, with DISPSHOP "2" and DISPVIP "1", pass one picks the VIP block and pass two picks
     * the shop block, giving [VIP, shop]; with "2" and "x" the result is [shop] only.
     */
    private List<Block> getSubBlockBySortSet(Map<String, Block> sortNoSettingToBlockMapping) {
        List<Block> subBlockBySortSet = new ArrayList<>();
        // Makes one pass per map entry, and each pass appends at most one block, so the result is
        // never longer than the map.
        for (int i = 0; i < sortNoSettingToBlockMapping.size(); i++) {
            Integer minSortNo = null;
            Block block = null;
            for (String key : sortNoSettingToBlockMapping.keySet()) {
                Integer sortNo;
                try {
                    // A key that is not an integer, including the null key that an absent setting
                    // produces, throws here and is skipped below, so its block is never picked.
                    sortNo = Integer.valueOf(key);
                } catch (Throwable throwable) {
                    sortNo = null;
                }

                if (sortNo == null) {
                    continue;
                }

                // Skips blocks that earlier passes already chose.
                if (subBlockBySortSet.contains(sortNoSettingToBlockMapping.get(key))) {
                    continue;
                }

                if (minSortNo == null) {
                    minSortNo = sortNo;
                    block = sortNoSettingToBlockMapping.get(key);
                } else {
                    // The comparison is strict, so on equal numbers such as "1" and "01" the key
                    // met first in HashMap iteration is kept.
                    if (minSortNo.compareTo(sortNo) > 0) {
                        minSortNo = sortNo;
                        block = sortNoSettingToBlockMapping.get(key);
                    }
                }
            }

            if (block != null) {
                subBlockBySortSet.add(block);
            }
        }

        return subBlockBySortSet;
    }
    private static final Log LOG = LogFactory.getLog(POSCAM7.class);
    /**
     * -1 means "scope block not attached". The constructor's index counters start here and are
     * compared against this value before the assign actions are installed.
     */
    private static final int BLOCK_VIEW_INDEX_START = -1;
    /**
     * Built from the shared session values when the instance is created, before the constructor
     * body runs, so the constructor can already read its location and org ids.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(POSCAM7.class.getSimpleName(), EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block posMcMasBlock, posMcItemBlock, posMcScopeBlock, posMcScopeVipBlock, posMcScopeLocBlock, documentTraceBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public POSCAM7() {
        // CAMLOC is read as a plain setting. DISPSHOP and DISPVIP are POSCAM7N settings for the
        // current location and org, and each works both as a show flag and as a sort number.
        String dispLocSetting = BusinessUtility.getSetting("CAMLOC");
        String dispShopSetting = BusinessUtility.getAppSetting("POSCAM7N", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPSHOP");
        String dispVipSetting = BusinessUtility.getAppSetting("POSCAM7N", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPVIP");
        // These stay -1 unless the matching scope block is attached; later code only checks
        // whether they still equal -1.
        int BLOCK_VIEW_INDEX_SHOP = BLOCK_VIEW_INDEX_START;
        int BLOCK_VIEW_INDEX_VIPCLASS = BLOCK_VIEW_INDEX_START;

        posMcMasBlock = createPosMcMasBlock();
        posMcItemBlock = createPosMcItemBlock();
        posMcScopeBlock = createPosMcScopeBlock();
        posMcScopeVipBlock = createPosMcScopeVipBlock();
        posMcScopeLocBlock = createPosMcScopeLocBlock();        
        documentTraceBlock = createDocumentTraceBlock();

        // The item block is always the master's first sub-block, ahead of every scope block.
        posMcMasBlock.addSubBlock(posMcItemBlock);

        Set<Block> allSubBlocks = new HashSet<>();

        // Any value other than "N", including null when the setting is absent, shows the block.
        if (!"N".equals(dispShopSetting)) {
            allSubBlocks.add(posMcScopeBlock);
        }

        if (!"N".equals(dispVipSetting)) {
            allSubBlocks.add(posMcScopeVipBlock);
        }
        Map<String, Block> sortNoSettingToBlockMapping = new HashMap<>();
        if (!"N".equals(dispShopSetting)) {
            // If both settings hold the same string, the VIP entry replaces the shop entry, and
            // the shop block is then attached by the second loop instead.
            sortNoSettingToBlockMapping.put(dispShopSetting, posMcScopeBlock);
        }

        if (!"N".equals(dispVipSetting)) {
            sortNoSettingToBlockMapping.put(dispVipSetting, posMcScopeVipBlock);
        }
        List<Block> subBlockBySortSet = getSubBlockBySortSet(sortNoSettingToBlockMapping);

        // Counts the attached scope blocks from 0 upward; the item block is not counted.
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

        // Attaches the shown blocks that sorting left out (non-numeric setting, or an entry
        // replaced in the map) after the sorted ones, in HashSet iteration order, which is not
        // defined.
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

        // These temporaries are not used after this point.
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();

        // The location scope block is shown only for exactly "Y", so unlike shop and VIP an absent
        // setting hides it. When shown, it always follows them.
        if(dispLocSetting != null && "Y".equals(dispLocSetting)){
            posMcMasBlock.addSubBlock(posMcScopeLocBlock);
        }
        
        // The trace block is always the last sub-block, and the Enquiry is built only after every
        // sub-block has been attached to the master.
        posMcMasBlock.addSubBlock(documentTraceBlock);                
        enquiry = new Enquiry(posMcMasBlock);
        enquiry.addValueContext(applicationHome);

        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);

        // The config is loaded once and shared by the view builder, the import action and the
        // assign actions.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // Assigns the final criteria field inline; close later cleans it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        // Carries app code POSCAM7N, so DEFDATE below is read under the same app code as DISPSHOP
        // and DISPVIP.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("POSCAM7N");

        // The search starts filtered to the current user and location. docId and remark are
        // preloaded with LIKE operators but no value.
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

        // DEFDATE picks the default date filter: A gives docDate >= today, B gives docDate <=
        // today, and C gives docDate between today and today. Any other value, or none, adds no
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

        // Turns on multi-selection for the master block's rows.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, posMcMasBlock, true);
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // Function slots 0 and 1 of the standard panel are switched off before the panel is
        // installed on the master block.
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(enquiryView, posMcMasBlock, documentStandardFunctionPanel);

        // The transition actions are built from the listed function indexes and installed as menu
        // items on the master block.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView,
                new int[]{0, 1, 2, 3, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(enquiryView, posMcMasBlock, documentTransitionFunctionGroup.getActions());

        // Push Document Line Command
        EnquiryViewBuilder.installComponent(enquiryView, posMcItemBlock, new PushImportDocumentLineAction(enquiryView, posMcMasBlock, appConfig, "POS_MC_MAS",
                posMcMasBlock, posMcItemBlock));

        // Assign actions go only on scope blocks that were attached. Each one is given the master
        // block, the row class, the field it fills and the list of values it picks from.
        if (BLOCK_VIEW_INDEX_SHOP != BLOCK_VIEW_INDEX_START) {
            EnquiryViewBuilder.installComponent(enquiryView, posMcScopeBlock, new PbAssignAction(enquiryView, posMcMasBlock, appConfig,
                    PosMcScope.class, new String[]{"shopId"},
                    LOVBeanMarks.POSSHOP()));
        }

        if (BLOCK_VIEW_INDEX_VIPCLASS != BLOCK_VIEW_INDEX_START) {
            EnquiryViewBuilder.installComponent(enquiryView, posMcScopeVipBlock, new PbAssignAction(enquiryView, posMcMasBlock, appConfig,
                    PosMcScopeVip.class, new String[]{"classId"},
                    LOVBeanMarks.POSCLASS()));
        }
        
        // Uses the same test as the attachment above, so the action exists only when the location
        // scope block does.
        if (dispLocSetting != null && "Y".equals(dispLocSetting)) {
            EnquiryViewBuilder.installComponent(enquiryView, posMcScopeLocBlock, new PbAssignAction(enquiryView, posMcMasBlock, appConfig,
                    PosMcScopeLoc.class, new String[]{"locId"},
                    LOVBeanMarks.LOC()));
        }

        // One action instance serves as the trace block's component, its menu item and its
        // double-click action. It is given the trace row field names srcAppCode, srcRecKey and
        // srcLocId.
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
    }
}
