/*
 * Builds a read-only enquiry over PurpbMas records with up to five detail blocks: catalog items,
 * supplier scope, supplier group scope, location scope and document trace. Per-location and
 * per-organisation PPBCATN settings decide which detail blocks are attached and in what order. The
 * constructor then builds the view, registers cost-price privileges and preloads search criteria,
 * including an optional user filter and a DEFDATE-driven date filter. It finally installs function
 * buttons, menus and assign or view-source actions, but only for detail blocks that were actually
 * attached. close() releases the view and the search component in that order.
 */
package com.solrolin.app.ppbcat;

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
import com.bririren.pst.entity.PurpbCatItem;
import com.bririren.pst.entity.PurpbMas;
import com.bririren.pst.entity.PurpbSuppScope;
import com.bririren.pst.entity.PurpbSuppgroupScope;
import com.bririren.pst.entity.SalepbLocScope;
import com.solrolin.app.spbcatdisc.SalepbLocScopeDBT;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.PbAssignAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;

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

/**
 * Enquiry for PurpbMas
 */
public class PPBCAT extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(PPBCAT.class);
    /**
     * Serves both as the start value for the sub-block position counter and as the marker for a
     * block that was never attached. The first attached block therefore gets position 0.
     */
    private static final int BLOCK_VIEW_INDEX_START = -1;
    private final ApplicationHome applicationHome;
    private final Block purpbMasBlock;
    private final Block purpbCatItemBlock;
    private final Block purpbSuppScopeBlock;
    private final Block purpbSuppgroupScopeBlock;
    private final Block salepbLocScopeBlock;
    private final Block documentTraceBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /**
     * Creates new PPBCAT
     */
    public PPBCAT() {
        applicationHome = new ApplicationHome(PPBCAT.class.getSimpleName(),
                EpbSharedObjects.getCharset(),
                EpbSharedObjects.getLocId(),
                EpbSharedObjects.getOrgId(),
                EpbSharedObjects.getUserId());
        // Each DISP setting hides its block only when it equals "N". Any other value, including
        // null, shows the block, and a numeric value also sets its position.
        String dispPurpbCatItemSetting = BusinessUtility.getAppSetting("PPBCATN", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPPBITEM");
        String dispPurpbSuppScopeSetting = BusinessUtility.getAppSetting("PPBCATN", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPSUPPSCOPE");
        String dispPurpbSuppgroupScopeSetting = BusinessUtility.getAppSetting("PPBCATN", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPSUPPGROUPSCOPE");
        String dispPbLocScopeSetting = BusinessUtility.getAppSetting("PPBCATN", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPLOCSCOPE");
        String dispDocumentTraceSetting = BusinessUtility.getAppSetting("PPBCATN", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPDOCTRACE");
        // These locals record each detail block's position under the master block. They stay at
        // BLOCK_VIEW_INDEX_START when the block is hidden, which later decides whether its actions
        // are installed.
        int BLOCK_VIEW_INDEX_PURPB_CAT_ITEM = BLOCK_VIEW_INDEX_START;
        int BLOCK_VIEW_INDEX_PURPB_SUPP_SCOPE = BLOCK_VIEW_INDEX_START;
        int BLOCK_VIEW_INDEX_PURPB_SUPPGROUP_SCOPE = BLOCK_VIEW_INDEX_START;
        int BLOCK_VIEW_INDEX_PB_LOC_SCOPE = BLOCK_VIEW_INDEX_START;
        int BLOCK_VIEW_INDEX_DOCUMENT_TRACE = BLOCK_VIEW_INDEX_START;
        // All six blocks are created whatever the settings say, because getBlocks returns every
        // one of them.
        purpbMasBlock = createPurpbMasBlock();
        purpbCatItemBlock = createPurpbCatItemBlock();
        purpbSuppScopeBlock = createPurpbSuppScopeBlock();
        purpbSuppgroupScopeBlock = createPurpbSuppgroupScopeBlock();
        salepbLocScopeBlock = createSalepbLocScopeBlock();
        documentTraceBlock = createDocumentTraceBlock();
        // Holds every visible detail block, whether or not its setting parses as a sort number.
        // The second attach loop uses it to catch blocks the sort step skipped.
        Set<Block> allSubBlocks = new HashSet<Block>();
        if (!"N".equals(dispPurpbCatItemSetting)) {
            allSubBlocks.add(purpbCatItemBlock);
        }
        if (!"N".equals(dispPurpbSuppScopeSetting)) {
            allSubBlocks.add(purpbSuppScopeBlock);
        }
        if (!"N".equals(dispPurpbSuppgroupScopeSetting)) {
            allSubBlocks.add(purpbSuppgroupScopeBlock);
        }
        if (!"N".equals(dispPbLocScopeSetting)) {
            allSubBlocks.add(salepbLocScopeBlock);
        }
        if (!"N".equals(dispDocumentTraceSetting)) {
            allSubBlocks.add(documentTraceBlock);
        }
        // Keyed by the raw setting value. If two visible blocks share a value, the later put wins,
        // and the overwritten block is left for the second attach loop. A null setting becomes a
        // null key, which HashMap accepts.
        Map<String, Block> sortNoSettingToBlockMapping = new HashMap<String, Block>();
        if (!"N".equals(dispPurpbCatItemSetting)) {
            sortNoSettingToBlockMapping.put(dispPurpbCatItemSetting, purpbCatItemBlock);
        }
        if (!"N".equals(dispPurpbSuppScopeSetting)) {
            sortNoSettingToBlockMapping.put(dispPurpbSuppScopeSetting, purpbSuppScopeBlock);
        }
        if (!"N".equals(dispPurpbSuppgroupScopeSetting)) {
            sortNoSettingToBlockMapping.put(dispPurpbSuppgroupScopeSetting, purpbSuppgroupScopeBlock);
        }
        if (!"N".equals(dispPbLocScopeSetting)) {
            sortNoSettingToBlockMapping.put(dispPbLocScopeSetting, salepbLocScopeBlock);
        }
        if (!"N".equals(dispDocumentTraceSetting)) {
            sortNoSettingToBlockMapping.put(dispDocumentTraceSetting, documentTraceBlock);
        }
        // Returns only blocks whose setting parses as an integer, sorted ascending by that number.
        List<Block> subBlockBySortSet = getSubBlockBySortSet(sortNoSettingToBlockMapping);
        int currBlockIndex = BLOCK_VIEW_INDEX_START;
        // First pass attaches the sorted blocks in order. For example, settings "2", "1", "N",
        // "N", "3" attach supplier scope at 0, catalog items at 1 and document trace at 2.
        for (Block block : subBlockBySortSet) {
            purpbMasBlock.addSubBlock(block);
            currBlockIndex++;
            if (block.getTemplateClass() == PurpbCatItem.class) {
                BLOCK_VIEW_INDEX_PURPB_CAT_ITEM = currBlockIndex;
            } else if (block.getTemplateClass() == PurpbSuppScope.class) {
                BLOCK_VIEW_INDEX_PURPB_SUPP_SCOPE = currBlockIndex;
            } else if (block.getTemplateClass() == PurpbSuppgroupScope.class) {
                BLOCK_VIEW_INDEX_PURPB_SUPPGROUP_SCOPE = currBlockIndex;
            } else if (block.getTemplateClass() == SalepbLocScope.class) {
                BLOCK_VIEW_INDEX_PB_LOC_SCOPE = currBlockIndex;
            } else if (block.getTemplateClass() == DocumentTrace.class) {
                BLOCK_VIEW_INDEX_DOCUMENT_TRACE = currBlockIndex;
            }
        }
        // Second pass appends visible blocks with non-numeric, null or overwritten settings after
        // the sorted ones. Their relative order follows HashSet iteration, which the code does not
        // fix.
        for (Block block : allSubBlocks) {
            if (subBlockBySortSet.contains(block)) {
                
            } else {
                purpbMasBlock.addSubBlock(block);
                currBlockIndex++;
                if (block.getTemplateClass() == PurpbCatItem.class) {
                    BLOCK_VIEW_INDEX_PURPB_CAT_ITEM = currBlockIndex;
                } else if (block.getTemplateClass() == PurpbSuppScope.class) {
                    BLOCK_VIEW_INDEX_PURPB_SUPP_SCOPE = currBlockIndex;
                } else if (block.getTemplateClass() == PurpbSuppgroupScope.class) {
                    BLOCK_VIEW_INDEX_PURPB_SUPPGROUP_SCOPE = currBlockIndex;
                } else if (block.getTemplateClass() == SalepbLocScope.class) {
                    BLOCK_VIEW_INDEX_PB_LOC_SCOPE = currBlockIndex;
                } else if (block.getTemplateClass() == DocumentTrace.class) {
                    BLOCK_VIEW_INDEX_DOCUMENT_TRACE = currBlockIndex;
                }
            }
        }
        // Only local working collections are cleared; the sub-blocks already attached to
        // purpbMasBlock stay in place.
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();
        // The enquiry is created on the master block after its sub-blocks are attached.
        enquiry = new Enquiry(purpbMasBlock);
        enquiry.addValueContext(applicationHome);
        // Maps the costPrice and trnCostPrice fields to the privilege codes COSTPRICE and
        // TRNCOSTPRICE.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        enquiry.setSecurityControl(securityControl);
        // This configuration is used both to build the view and by each PbAssignAction below.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The component is also kept in a field so close() can clean it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // A copy of the home variables with the home app code set to PPBCATN, so DEFDATE is read
        // under the same code as the other settings rather than the class name.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("PPBCATN");
        String userContSetting = BusinessUtility.getAppSetting("PPBCATN", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCONT");
        // The null check adds nothing beyond "Y".equals. Only an exact "Y" restricts the search to
        // the current user.
        if (userContSetting != null && "Y".equals(userContSetting)) {
            CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
            userIdCriteriaItem.setKeyWord("=");
            userIdCriteriaItem.setValue(applicationHome.getUserId());
            preloadedCriteriaItems.add(userIdCriteriaItem);
        }
        // The location filter is always preloaded with the current location. The LIKE items that
        // follow carry no value and only place empty search fields for docId, description and
        // remark.
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        CriteriaItem descriptionCriteriaItem = new CriteriaItem("description", String.class);
        descriptionCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(descriptionCriteriaItem);
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        // check application setting for default date
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        // DEFDATE "A" means on or after today, "B" means on or before today, and "C" means a range
        // from today to today, so only today's documents. Any other value, or none, adds no date
        // criterion.
        if ("A".equals(defdateAppSetting)) {
            // doc date >= today
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(">=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("B".equals(defdateAppSetting)) {
            // doc date <= today
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord("<=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("C".equals(defdateAppSetting)) {
            // doc date between today and today
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            // BETWEEN takes two values, so addValue is called twice rather than setValue once.
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        // All collected items, locId and the three LIKE fields plus the optional user and date
        // items, are handed to the view in one call.
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        /**
         * Install function buttons
         */
        //Install multi-selection supoort
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, purpbMasBlock, true);
        //Install common function buttons
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(enquiryView, purpbMasBlock, documentStandardFunctionPanel);
        //Install menu items for blockGrid menuBar
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{
                    0,
                    1,
                    2,
                    3,
                    11,
                    12,
                    13
                });
        // The transition actions go into the master block's grid menu.
        EnquiryViewBuilder.installMenuItem(enquiryView, purpbMasBlock, documentTransitionFunctionGroup.getActions());
        //Install logic for Pb Assign and View Source components
        if (BLOCK_VIEW_INDEX_PURPB_SUPP_SCOPE != BLOCK_VIEW_INDEX_START) {
            EnquiryViewBuilder.installComponent(enquiryView, purpbSuppScopeBlock, new PbAssignAction(enquiryView, purpbMasBlock, appConfig, PurpbSuppScope.class, new String[]{"suppId"}, LOVBeanMarks.SUPPLIER()));
        }
        if (BLOCK_VIEW_INDEX_PURPB_SUPPGROUP_SCOPE != BLOCK_VIEW_INDEX_START) {
            EnquiryViewBuilder.installComponent(enquiryView, purpbSuppgroupScopeBlock, new PbAssignAction(enquiryView, purpbMasBlock, appConfig, PurpbSuppgroupScope.class, new String[]{"suppliergroupId"}, LOVBeanMarks.SUPPLIERGROUP()));
        }
        if (BLOCK_VIEW_INDEX_PB_LOC_SCOPE != BLOCK_VIEW_INDEX_START) {
            EnquiryViewBuilder.installComponent(enquiryView, salepbLocScopeBlock, new PbAssignAction(enquiryView, purpbMasBlock, appConfig, SalepbLocScope.class, new String[]{"locId"}, LOVBeanMarks.LOCFORPBASSIGN()));
        }
        // One ViewSourceAction instance serves the block's button, its menu item and its
        // double-click. It opens the source document using the srcAppCode, srcRecKey and srcLocId
        // fields of the trace row.
        if (BLOCK_VIEW_INDEX_DOCUMENT_TRACE != BLOCK_VIEW_INDEX_START) {
            Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
            EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
            EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
            EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        }

        //Install DocId Criteria Reformer
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Returns all six blocks, including detail blocks hidden by the DISP settings and never
     * attached to the master.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{purpbMasBlock, purpbCatItemBlock, purpbSuppScopeBlock, purpbSuppgroupScopeBlock, salepbLocScopeBlock, documentTraceBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 on success and 1 on any Throwable, which is logged; closeCondition is not
        // used. If the view cleanup throws, the search component is not cleaned up.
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
     * The master block loads through PurpbMasDBT. It adds name and system-constant transforms for
     * codes such as location, organisation, user, employee, supplier, priority and status, and
     * value lists for the key ID fields.
     */
    private Block createPurpbMasBlock() {
        Block block = new Block(PurpbMas.class, PurpbMasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(SystemConstantMarks.PurpbMas_PbPriority());
        block.addTransformSupport(SystemConstantMarks.PurpbMas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._LocLimit());
        block.addTransformSupport(SystemConstantMarks._NoDiscFlg());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        return block;
    }

    private Block createPurpbCatItemBlock() {
        Block block = new Block(PurpbCatItem.class, PurpbCatItemDBT.class);
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.EpApp_SrcAppName());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        return block;
    }

    /**
     * masRecKey and mainRecKey are registered read-only on this block and on the other two scope
     * blocks, so they cannot be edited in the grid.
     */
    private Block createPurpbSuppScopeBlock() {
        Block block = new Block(PurpbSuppScope.class, PurpbSuppScopeDBT.class);
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        return block;
    }

    private Block createPurpbSuppgroupScopeBlock() {
        Block block = new Block(PurpbSuppgroupScope.class, PurpbSuppgroupScopeDBT.class);
        block.addTransformSupport(PQMarks.Suppliergroup_Name());
        block.registerLOVBean("suppliergroupId", LOVBeanMarks.SUPPLIERGROUP());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        return block;
    }

    private Block createSalepbLocScopeBlock() {
        // The location scope block uses SalepbLocScopeDBT from the spbcatdisc package for loading.
        Block block = new Block(SalepbLocScope.class, SalepbLocScopeDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.registerLOVBean("locId", LOVBeanMarks.LOCFORPBASSIGN());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        return block;
    }

    /**
     * Uses DocumentTraceDBT, whose query depends on a recKey criterion being supplied to the
     * block.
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
     * A selection sort over the mapping. Each of size() rounds picks the smallest parsed key among
     * blocks not yet picked. For example, {"3":A, "1":B, "x":C} yields [B, A]: the "x" round finds
     * nothing, and C is appended later by the constructor.
     */
    private List<Block> getSubBlockBySortSet(Map<String, Block> sortNoSettingToBlockMapping) {
        List<Block> subBlockBySortSet = new ArrayList<Block>();
        // The loop runs once per key, but rounds spent on non-numeric keys find no block and add
        // nothing.
        for (int i = 0; i < sortNoSettingToBlockMapping.size(); i++) {
            Integer minSortNo = null;
            Block block = null;
            for (String key : sortNoSettingToBlockMapping.keySet()) {
                Integer sortNo;
                try {
                    // Integer.valueOf throws NumberFormatException for a null or non-numeric key,
                    // and such keys are then skipped. Negative and zero values parse and sort
                    // normally.
                    sortNo = Integer.valueOf(key);
                } catch (Throwable throwable) {
                    sortNo = null;
                }
                // Blocks already chosen in earlier rounds are excluded by a list lookup.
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
            // block is null only in rounds where every remaining key is non-numeric.
            if (block != null) {
                subBlockBySortSet.add(block);
            }
        }
        return subBlockBySortSet;
    }
}
