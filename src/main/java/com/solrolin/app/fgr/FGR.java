/*
 * Builds a read-only enquiry screen for FGR documents: one master block with sub-blocks for lines,
 * references, QC records, WIP, expenses and document trace. The constructor reads settings from
 * the "FGRN" app code to decide which optional sub-blocks to attach and in what order. It then
 * builds the view and configures it with cost-field privileges, preset search criteria, a
 * copy-document function, transition menu items, stock-quantity and view-source actions. All
 * blocks and the view are built once in the constructor; close releases the view and the search
 * component.
 */
package com.solrolin.app.fgr;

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
import com.bririren.pst.entity.Fgrexp;
import com.bririren.pst.entity.Fgrline;
import com.bririren.pst.entity.Fgrmas;
import com.bririren.pst.entity.Fgrref;
import com.bririren.pst.entity.Fgrwip;
import com.bririren.pst.entity.Qcmas;
import com.solrolin.app.iafv100.DocumentTraceDBT;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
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

public class FGR extends AbstractApplication {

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
        // Returns a new array on every call and always lists all seven blocks, even QC, WIP,
        // expense or reference blocks that the constructor left unattached because of their
        // settings.
        return new Block[]{
                    fgrmasBlock,
                    fgrlineBlock,
                    fgrrefBlock,
                    qcmasBlock,
                    fgrwipBlock,
                    fgrexpBlock,
                    documentTraceBlock
                };
    }

    /**
     * Ignores closeCondition. Returns 0 when both cleanups succeed and 1 when either throws; if
     * the view cleanup throws, the search component is not cleaned up.
     */
    @Override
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
     * Master block for Fgrmas rows. The transform supports let the block resolve ids to names or
     * descriptions, and each LOV bean is registered by field name. Some LOV beans are shared:
     * ITEMMAS serves both stkIdProd and stkId, and USER serves both createUserId and
     * lastupdateUserId.
     */
    private Block createFgrmasBlock() {
        Block block = new Block(Fgrmas.class, FgrmasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Optmas_Description());
        block.addTransformSupport(PQMarks.Fgrtype_Description());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Customer_SrcCustName());
        block.addTransformSupport(PQMarks.Stkmas_StkProdName());
        block.addTransformSupport(PQMarks.Wotype_Description());
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(SystemConstantMarks.Fgrmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Womas_WoType());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASALL());
        block.registerLOVBean("optId", LOVBeanMarks.OPTMAS());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
        block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("srcAppCode", LOVBeanMarks.EPAPPCHARSET());
        block.registerLOVBean("srcCustId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("stkIdProd", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("wotypeId", LOVBeanMarks.WOTYPE());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("fgrtypeId", LOVBeanMarks.FGRTYPE());
        return block;
    }

    private Block createFgrlineBlock() {
        Block block = new Block(Fgrline.class, FgrlineDBT.class);
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Optmas_Description());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        // Sets up a TmpQtydtl transform pool for line rows, using the two field names "lineMsg"
        // and "colorMap".
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{
                "lineMsg",
                "colorMap"
            }));
        block.addTransformSupport(SystemConstantMarks.Fgrline_FgrType());
        block.addTransformSupport(SystemConstantMarks.Fgrline_LineType());
        return block;
    }

    /**
     * The reference and WIP blocks register no transform support or LOV beans, so their rows are
     * shown as fetched by their DBT classes.
     */
    private Block createFgrrefBlock() {
        Block block = new Block(Fgrref.class, FgrrefDBT.class);
        return block;
    }

    private Block createFgrwipBlock() {
        Block block = new Block(Fgrwip.class, FgrwipDBT.class);
        return block;
    }

    private Block createFgrexpBlock() {
        Block block = new Block(Fgrexp.class, FgrexpDBT.class);
        block.addTransformSupport(PQMarks.Optmas_Description());
        return block;
    }

    private Block createQcmasBlock() {
        Block block = new Block(Qcmas.class, QcmasDBT.class);
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Qc_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(SystemConstantMarks.Qcmas_QcStatus());
        block.addTransformSupport(SystemConstantMarks.Qcmas_StatusFlg());
        return block;
    }

    /**
     * Trace block that shows how this document relates to other documents. It is always attached
     * last under the master block, whatever the display settings are.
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
     * Orders blocks by the numeric value of their setting, using a selection sort. Each outer pass
     * scans every key and picks the block with the smallest parsed number that is not yet in the
     * result. Keys that do not parse as an Integer (including null, "Y" or " 1") are skipped, so
     * they never enter the result. Example: {"2"->wip, "1"->qc, "Y"->exp} gives [qc, wip] after
     * three passes. The third pass finds nothing and adds nothing, so exp is left for the caller's
     * unsorted loop.
     */
    private List<Block> getSubBlockBySortSet(Map<String, Block> sortNoSettingToBlockMapping) {
        List<Block> subBlockBySortSet = new ArrayList<Block>();
        for (int i = 0; i < sortNoSettingToBlockMapping.size(); i++) {
            Integer minSortNo = null;
            Block block = null;
            for (String key : sortNoSettingToBlockMapping.keySet()) {
                Integer sortNo;
                try {
                    // Parse failures, including a null key from an unset setting, are caught and
                    // treated as "no sort number" rather than stopping construction.
                    sortNo = Integer.valueOf(key);
                } catch (Throwable throwable) {
                    sortNo = null;
                }
                if (sortNo != null && !subBlockBySortSet.contains(sortNoSettingToBlockMapping.get(key))) {
                    if (minSortNo == null) {
                        minSortNo = sortNo;
                        block = sortNoSettingToBlockMapping.get(key);
                    } else {
                        // Only a strictly smaller number replaces the current pick. If "01" and
                        // "1" both parse to 1, map iteration order decides which one comes first;
                        // the other is picked on the next pass.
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
    private static final Log LOG = LogFactory.getLog(FGR.class);
    /**
     * Sentinel for "block not shown". It is also the starting value of the sub-block counter, so
     * the first optional block added gets index 0.
     */
    private static final int BLOCK_VIEW_INDEX_START = -1;
    /**
     * Field initializers run before the constructor body, so applicationHome already holds the
     * shared charset, location, org and user when the constructor reads settings with it. It is
     * named after this class, "FGR", not the "FGRN" app code used for settings.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(FGR.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    private final Block fgrmasBlock;
    private final Block fgrlineBlock;
    private final Block fgrrefBlock;
    private final Block qcmasBlock;
    private final Block fgrwipBlock;
    private final Block fgrexpBlock;
    private final Block documentTraceBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public FGR() {
        // The reference block is attached unless MASREF is exactly "N"; a null setting still shows
        // it.
        String refSetting = BusinessUtility.getSetting("MASREF");
        // Each display setting works the same way: "N" hides the block, a number places it in
        // sorted order, and any other value, including null, shows it after the numbered blocks.
        String dispQcmasSetting = BusinessUtility.getAppSetting(
                "FGRN",
                applicationHome.getLocId(),
                applicationHome.getOrgId(),
                "DISPQCMAS");
        String dispFgrwipSetting = BusinessUtility.getAppSetting(
                "FGRN",
                applicationHome.getLocId(),
                applicationHome.getOrgId(),
                "DISPWIP");
        
        String dispFgrexpSetting = BusinessUtility.getAppSetting(
                "FGRN",
                applicationHome.getLocId(),
                applicationHome.getOrgId(),
                "DISPEXP");
        // These local indexes record each optional block's position among the setting-driven
        // sub-blocks; a value left at -1 means that block was not attached.
        int BLOCK_VIEW_INDEX_QCMAS = BLOCK_VIEW_INDEX_START;
        int BLOCK_VIEW_INDEX_FGRWIP = BLOCK_VIEW_INDEX_START;
        int BLOCK_VIEW_INDEX_FGREXP = BLOCK_VIEW_INDEX_START;
        fgrmasBlock = createFgrmasBlock();
        fgrlineBlock = createFgrlineBlock();
        fgrrefBlock = createFgrrefBlock();
        qcmasBlock = createQcmasBlock();
        fgrwipBlock = createFgrwipBlock();
        fgrexpBlock = createFgrexpBlock();
        documentTraceBlock = createDocumentTraceBlock();
        fgrmasBlock.addSubBlock(fgrlineBlock);
        if (refSetting == null || !"N".equals(refSetting)) {
            fgrmasBlock.addSubBlock(fgrrefBlock);
        }
        {
            // Holds every optional block that is shown. Its HashSet iteration order is not
            // defined, so blocks without a numeric setting may appear in any relative order.
            Set<Block> allSubBlocks = new HashSet<Block>();
            if (!"N".equals(dispQcmasSetting)) {
                allSubBlocks.add(qcmasBlock);
            }
            if (!"N".equals(dispFgrwipSetting)) {
                allSubBlocks.add(fgrwipBlock);
            }
            if(!"N".equals(dispFgrexpSetting)){
                allSubBlocks.add(fgrexpBlock);
            }
            // blocks whose setting is a sort number are added first, in that order
            Map<String, Block> sortNoSettingToBlockMapping = new HashMap<String, Block>();
            // If two settings hold the same string, the later put overwrites the earlier one. The
            // overwritten block then drops out of sorting but is still added by the unsorted loop,
            // because it remains in allSubBlocks.
            if (!"N".equals(dispQcmasSetting)) {
                sortNoSettingToBlockMapping.put(dispQcmasSetting, qcmasBlock);
            }
            if (!"N".equals(dispFgrwipSetting)) {
                sortNoSettingToBlockMapping.put(dispFgrwipSetting, fgrwipBlock);
            }
            if(!"N".equals(dispFgrexpSetting)){
                sortNoSettingToBlockMapping.put(dispFgrexpSetting, fgrexpBlock);
            }
            List<Block> subBlockBySortSet = getSubBlockBySortSet(sortNoSettingToBlockMapping);
            // currBlockIndex counts only the QC, WIP and expense blocks. The line and reference
            // blocks added earlier are not counted. Example: with QC set to "2" and WIP set to
            // "1", WIP gets 0 and QC gets 1.
            int currBlockIndex = BLOCK_VIEW_INDEX_START;
            for (Block block : subBlockBySortSet) {
                fgrmasBlock.addSubBlock(block);
                currBlockIndex++;
                if (block.getTemplateClass() == Qcmas.class) {
                    BLOCK_VIEW_INDEX_QCMAS = currBlockIndex;
                } else if (block.getTemplateClass() == Fgrwip.class) {
                    BLOCK_VIEW_INDEX_FGRWIP = currBlockIndex;
                } else if (block.getTemplateClass() == Fgrexp.class) {
                    BLOCK_VIEW_INDEX_FGREXP = currBlockIndex;
                }
            }
            // Adds the shown blocks that had no usable sort number after all the numbered ones,
            // and continues the same index count. The contains check stops a sorted block from
            // being added twice.
            for (Block block : allSubBlocks) {
                if(subBlockBySortSet.contains(block)){
                    continue;
                }
                fgrmasBlock.addSubBlock(block);
                currBlockIndex++;
                if (block.getTemplateClass() == Qcmas.class) {
                    BLOCK_VIEW_INDEX_QCMAS = currBlockIndex;
                } else if (block.getTemplateClass() == Fgrwip.class) {
                    BLOCK_VIEW_INDEX_FGRWIP = currBlockIndex;
                } else if (block.getTemplateClass() == Fgrexp.class) {
                    BLOCK_VIEW_INDEX_FGREXP = currBlockIndex;
                }
            }
            // These collections are only needed while sub-blocks are attached, so they are emptied
            // once the master block holds the final order.
            sortNoSettingToBlockMapping.clear();
            subBlockBySortSet.clear();
            allSubBlocks.clear();
        }
        fgrmasBlock.addSubBlock(documentTraceBlock);
        // The enquiry is rooted at the master block, so every sub-block is reached through it. It
        // must be created only after all addSubBlock calls, since the view is built from it below.
        enquiry = new Enquiry(fgrmasBlock);
        // Adds applicationHome as a value context of the enquiry.
        enquiry.addValueContext(applicationHome);
        // Ties each actual, standard and pure cost field to the COSTPRICE privilege, so all twenty
        // fields are controlled by that one privilege.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("costDist", "COSTPRICE");
        securityControl.registerPrivilege("matCost", "COSTPRICE");
        securityControl.registerPrivilege("lbCost", "COSTPRICE");
        securityControl.registerPrivilege("fohCost", "COSTPRICE");
        securityControl.registerPrivilege("vohCost", "COSTPRICE");
        securityControl.registerPrivilege("optCost", "COSTPRICE");
        securityControl.registerPrivilege("osCost", "COSTPRICE");
        securityControl.registerPrivilege("stdMatCost", "COSTPRICE");
        securityControl.registerPrivilege("stdLbCost", "COSTPRICE");
        securityControl.registerPrivilege("stdFohCost", "COSTPRICE");
        securityControl.registerPrivilege("stdVohCost", "COSTPRICE");
        securityControl.registerPrivilege("stdOptCost", "COSTPRICE");
        securityControl.registerPrivilege("stdOsCost", "COSTPRICE");
        securityControl.registerPrivilege("pureMatCost", "COSTPRICE");
        securityControl.registerPrivilege("pureLbCost", "COSTPRICE");
        securityControl.registerPrivilege("pureFohCost", "COSTPRICE");
        securityControl.registerPrivilege("pureVohCost", "COSTPRICE");
        securityControl.registerPrivilege("pureOptCost", "COSTPRICE");
        securityControl.registerPrivilege("pureOsCost", "COSTPRICE");
        securityControl.registerPrivilege("pureOtherCost", "COSTPRICE");
        enquiry.setSecurityControl(securityControl);
        // Loads the app config for this class; the view below is built from this enquiry together
        // with that config.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
                // Fixes the search style to 1 and hides the control for switching it, so users
                // cannot change the style.
                EnquiryViewBuilder.setSearchStyle(
                enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The assignment inside the call stores the criteria component in its final field, so that
        // close can clean it up later.
        EnquiryViewBuilder.installCriteriaComponent(
                enquiryView,
                searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        // preloaded search criteria
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Copies the home with its app code set to "FGRN", so DEFDATE below is read under the same
        // app code as the display settings, not under "FGR".
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("FGRN");
        {
            // Location is preset with "=" and the current location as its value. The docId,
            // description and remark items only preset a LIKE operator and have no value.
            CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
            locIdCriteriaItem.setKeyWord("=");
            locIdCriteriaItem.setValue(applicationHome.getLocId());
            preloadedCriteriaItems.add(locIdCriteriaItem);
        }
        {
            CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
            docIdCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(docIdCriteriaItem);
        }
        {
            CriteriaItem descriptionCriteriaItem = new CriteriaItem("description", String.class);
            descriptionCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(descriptionCriteriaItem);
        }
        {
            CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
            remarkCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(remarkCriteriaItem);
        }
        // DEFDATE "A" presets docDate >= today, "B" presets <= today, and "C" presets BETWEEN
        // today and today, which matches only today. Any other value, including null, adds no date
        // criterion.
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
        // record selection
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, fgrmasBlock, true);
        // StandardFunctionPanel
        DocumentStandardFunctionPanel documentStandardFunctionPanel =
                new DocumentStandardFunctionPanel(enquiryView);
        // Function 0 of the standard panel is always turned off. Function 1 is turned off below
        // unless COPY is "Y", in which case a CopyFromFgrrAction is added and configured with the
        // same appConfig.
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        // copy document
        if ("Y".equals(BusinessUtility.getAppSetting(
                "FGRN",
                applicationHome.getLocId(),
                applicationHome.getOrgId(),
                "COPY", 1))) {
            documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromFgrrAction(enquiryView, appConfig));
        } else {
            documentStandardFunctionPanel.setFunctionAvailable(1, false);
        }
        EnquiryViewBuilder.installComponent(enquiryView, fgrmasBlock, documentStandardFunctionPanel);
        // transitionFunctionGroup
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup =
                new DocumentTransitionFunctionGroup(enquiryView, new int[]{0, 1, 2, 3, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(enquiryView, fgrmasBlock, documentTransitionFunctionGroup.getActions());
        // stock action
        Action stockQuantityActionForMas = new StockQuantityAction(enquiryView, fgrmasBlock);
        Action stockQuantityActionForLine = new StockQuantityAction(enquiryView, fgrlineBlock);
        // source action
        Action viewSourceActionForLine = new ViewSourceAction(enquiryView, fgrlineBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        // menu item and trigger objects
        EnquiryViewBuilder.installComponent(enquiryView, fgrmasBlock, stockQuantityActionForMas);
        EnquiryViewBuilder.installComponent(enquiryView, fgrlineBlock, viewSourceActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, fgrlineBlock, stockQuantityActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, fgrmasBlock, new Action[]{stockQuantityActionForMas});
        EnquiryViewBuilder.installMenuItem(enquiryView, fgrlineBlock, new Action[]{viewSourceActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, fgrlineBlock, new Action[]{stockQuantityActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        // QC and WIP get a stock-quantity action only when their index moved off the sentinel,
        // that is, only when their setting attached them to the master block.
        if (BLOCK_VIEW_INDEX_QCMAS != BLOCK_VIEW_INDEX_START) {
            Action stockQuantityActionForQcmas = new StockQuantityAction(enquiryView, qcmasBlock);
            EnquiryViewBuilder.installComponent(enquiryView, qcmasBlock, stockQuantityActionForQcmas);
            EnquiryViewBuilder.installMenuItem(enquiryView, qcmasBlock, new Action[]{stockQuantityActionForQcmas});
        }
        if (BLOCK_VIEW_INDEX_FGRWIP != BLOCK_VIEW_INDEX_START) {
            Action stockQuantityActionForFgrwip = new StockQuantityAction(enquiryView, fgrwipBlock);
            EnquiryViewBuilder.installComponent(enquiryView, fgrwipBlock, stockQuantityActionForFgrwip);
            EnquiryViewBuilder.installMenuItem(enquiryView, fgrwipBlock, new Action[]{stockQuantityActionForFgrwip});
        }
        // double click events
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        // register criteria reformers
        EnquiryViewBuilder.installCriteriaReformer(
                enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }
}
