/*
 * Builds an enquiry screen over sale promotion header records (SalepbMas), with up to eight child
 * grids for category items, the six customer, customer group, customer category, location, VIP
 * class and employee scopes, and document trace rows. The constructor does all the wiring. It
 * reads per-location settings under app code SPBCATN, drops each child grid whose setting is "N",
 * and orders the rest by their numeric setting values. It then builds the view, preloaded search
 * criteria, menus and per-grid actions. Actions are installed only for grids that were actually
 * shown. close() releases the view and the criteria component.
 */
package com.solrolin.app.spbcat;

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
import com.bririren.pst.entity.SalepbCatItem;
import com.bririren.pst.entity.SalepbCustScope;
import com.bririren.pst.entity.SalepbCustcatScope;
import com.bririren.pst.entity.SalepbCustgroupScope;
import com.bririren.pst.entity.SalepbEmpScope;
import com.bririren.pst.entity.SalepbLocScope;
import com.bririren.pst.entity.SalepbMas;
import com.bririren.pst.entity.SalepbVipclassScope;
import com.solrolin.app.spbcatdisc.DocumentTraceDBT;
import com.solrolin.app.spbcatdisc.SalepbCustScopeDBT;
import com.solrolin.app.spbcatdisc.SalepbCustcatScopeDBT;
import com.solrolin.app.spbcatdisc.SalepbCustgroupScopeDBT;
import com.solrolin.app.spbcatdisc.SalepbEmpScopeDBT;
import com.solrolin.app.spbcatdisc.SalepbLocScopeDBT;
import com.solrolin.app.spbcatdisc.SalepbVipclassScopeDBT;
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

public class SPBCAT extends AbstractApplication {

    /**
     * Built once in the field initializer from the shared session values and passed to the enquiry
     * as its value context.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Returns all nine blocks, master first, in a fixed order. This is not the display order
     * chosen in the constructor, and it also includes child blocks hidden by an "N" setting.
     */
    public Block[] getBlocks() {
        return new Block[]{salepbMasBlock,
                    salepbCatItemBlock,
                    salepbCustScopeBlock,
                    salepbCustomercatScopeBlock,
                    salepbCustomergroupScopeBlock,
                    salepbEmpScopeBlock,
                    salepbLocScopeBlock,
                    salepbVipclassScopeBlock,
                    documentTraceBlock};
    }

    /**
     * closeCondition is not read. Returns 0 when both cleanups finish and 1 if either throws. The
     * view is cleaned first, so a failure there skips the criteria component cleanup.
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
     * The master block holds the header records that every child block is attached to. Transforms
     * register the display names and flag texts shown beside the raw columns.
     */
    private Block createSalepbMasBlock() {
        Block block = new Block(SalepbMas.class, SalepbMasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.PosMcCode_CampaignName());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(SystemConstantMarks.SalepbMas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.SalepbMas_PbPriority());
        block.addTransformSupport(SystemConstantMarks._RecureFlg());
        block.addTransformSupport(SystemConstantMarks._HeadFlg());
        block.addTransformSupport(SystemConstantMarks._PtsFlg());
        block.addTransformSupport(SystemConstantMarks._VipDiscFlg());
        block.addTransformSupport(SystemConstantMarks._NoDiscFlg());
        block.addTransformSupport(SystemConstantMarks._LocLimit());
        // The two audit user fields share the USER list, while userId uses EPUSER and locId uses
        // LOCASSIGN.
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("campaignId", LOVBeanMarks.POSMCCODE());
        block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        
        return block;
    }

    /**
     * The only child block with no LOV or read-only fields. The constructor also gives it no
     * assign action, even when it is shown.
     */
    private Block createSalepbCatItemBlock() {
        Block block = new Block(SalepbCatItem.class, SalepbCatItemDBT.class);
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.EpApp_SrcAppName());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        return block;
    }

    /**
     * The six scope factories share one pattern: a name transform, one LOV on the id field (the
     * same LOV its PbAssignAction gets in the constructor), and read-only key columns.
     */
    private Block createSalepbCustScopeBlock() {
        Block block = new Block(SalepbCustScope.class, SalepbCustScopeDBT.class);
        block.addTransformSupport(PQMarks.Customer_Name());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        // masRecKey and mainRecKey are registered read-only, so they can't be edited in the grid.
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");

        return block;
    }

    private Block createSalepbCustomergroupScopeBlock() {
        Block block = new Block(SalepbCustgroupScope.class, SalepbCustgroupScopeDBT.class);
        block.addTransformSupport(PQMarks.Customergroup_Name());
        block.registerLOVBean("customergroupId", LOVBeanMarks.CUSTOMERGROUP());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");

        return block;
    }

    private Block createSalepbCustomercatScopeBlock() {
        Block block = new Block(SalepbCustcatScope.class, SalepbCustcatScopeDBT.class);
        block.addTransformSupport(PQMarks.Customercat_Name());
        block.registerLOVBean("customercatId", LOVBeanMarks.CUSTOMERCAT());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");

        return block;
    }

    /**
     * Uses LOCFORPBASSIGN rather than the LOCASSIGN list used on the master's locId, matching the
     * LOV given to this block's assign action.
     */
    private Block createSalepbLocScopeBlock() {
        Block block = new Block(SalepbLocScope.class, SalepbLocScopeDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.registerLOVBean("locId", LOVBeanMarks.LOCFORPBASSIGN());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");

        return block;
    }

    private Block createSalepbVipclassScopeBlock() {
        Block block = new Block(SalepbVipclassScope.class, SalepbVipclassScopeDBT.class);
        block.addTransformSupport(PQMarks.PosVipClass_ClassName());
        block.registerLOVBean("classId", LOVBeanMarks.POSCLASS());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");

        return block;
    }

    private Block createSalepbEmpScopeBlock() {
        Block block = new Block(SalepbEmpScope.class, SalepbEmpScopeDBT.class);
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");

        return block;
    }

    /**
     * Trace rows get only display transforms. Opening a row's source is handled by the
     * ViewSourceAction installed in the constructor.
     */
    private Block createDocumentTraceBlock() {
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }

    // Orders the blocks by their numeric setting value; non-numeric settings are left out
    private List<Block> getSubBlockBySortSet(Map<String, Block> sortNoSettingToBlockMapping) {
        // This list is both the result and the record of blocks already picked, which the contains
        // check below relies on.
        List<Block> subBlockBySortSet = new ArrayList<Block>();

        // Works as a selection sort: each pass picks the smallest numeric key whose block isn't
        // picked yet. There is one pass per map entry, so passes after the numeric keys run out
        // add nothing. Example: {"2"=A, "1"=B, "Y"=C} gives pass 1 → B, pass 2 → A, pass 3 → none,
        // so the result is [B, A].
        for (int i = 0; i < sortNoSettingToBlockMapping.size(); i++) {
            Integer minSortNo = null;
            Block block = null;

            for (String key : sortNoSettingToBlockMapping.keySet()) {
                Integer sortNo;

                try {
                    // A null key (setting not defined) or text such as "Y" makes valueOf throw
                    // NumberFormatException. It is caught here, so such entries take no part in
                    // the ordering.
                    sortNo = Integer.valueOf(key);
                } catch (Throwable throwable) {
                    sortNo = null;
                }

                // Skips non-numeric keys and blocks already placed by an earlier pass.
                if (sortNo == null
                        || subBlockBySortSet.contains(sortNoSettingToBlockMapping.get(key))) {
                    continue;
                }

                if (minSortNo == null) {
                    minSortNo = sortNo;
                    block = sortNoSettingToBlockMapping.get(key);
                } else if (minSortNo.compareTo(sortNo) > 0) {
                    minSortNo = sortNo;
                    block = sortNoSettingToBlockMapping.get(key);
                }
            }

            // block stays null once no numeric key is left unpicked.
            if (block != null) {
                subBlockBySortSet.add(block);
            }
        }

        return subBlockBySortSet;
    }

    private static final Log LOG = LogFactory.getLog(SPBCAT.class);
    /**
     * Sentinel meaning "not shown". Each child block that is attached increments the running
     * index, so the first gets 0, and an index still at -1 later means the grid was hidden.
     */
    private static final int BLOCK_VIEW_INDEX_START = -1;
    /**
     * Field initializers run before the constructor body, so the getLocId and getOrgId calls in
     * the constructor already see these values.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(SPBCAT.class.getSimpleName(),
            EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * The root block of the enquiry. The shown child blocks are attached to it as sub-blocks in
     * the constructor.
     */
    private final Block salepbMasBlock;
    private final Block salepbCatItemBlock;
    private final Block salepbCustScopeBlock;
    private final Block salepbCustomergroupScopeBlock;
    private final Block salepbCustomercatScopeBlock;
    private final Block salepbLocScopeBlock;
    private final Block salepbVipclassScopeBlock;
    private final Block salepbEmpScopeBlock;
    private final Block documentTraceBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Assigned inline where it is installed in the constructor, and cleaned up in close().
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public SPBCAT() {
        // Each lookup uses app code SPBCATN at the current location and org. Only "N" hides a
        // grid. Any other value, including null, shows it, and a numeric value also fixes its
        // position.
        String dispSalepbCatItemSetting = BusinessUtility.getAppSetting("SPBCATN", applicationHome.getLocId(),
                applicationHome.getOrgId(), "DISPPBITEM");
        String dispSalepbCustScopeSetting = BusinessUtility.getAppSetting("SPBCATN", applicationHome.getLocId(),
                applicationHome.getOrgId(), "DISPCUSTSCOPE");
        String dispSalepbCustgroupScopeSetting = BusinessUtility.getAppSetting("SPBCATN", applicationHome.getLocId(),
                applicationHome.getOrgId(), "DISPCUSTGROUPSCOPE");
        String dispSalepbCustcatScopeSetting = BusinessUtility.getAppSetting("SPBCATN", applicationHome.getLocId(),
                applicationHome.getOrgId(), "DISPCUSTCATSCOPE");
        String dispPbLocScopeSetting = BusinessUtility.getAppSetting("SPBCATN", applicationHome.getLocId(),
                applicationHome.getOrgId(), "DISPLOCSCOPE");
        String dispSalepbVipclassScopeSetting = BusinessUtility.getAppSetting("SPBCATN", applicationHome.getLocId(),
                applicationHome.getOrgId(), "DISPVIPCLASSSCOPE");
        String dispSalepbEmpScopeSetting = BusinessUtility.getAppSetting("SPBCATN", applicationHome.getLocId(),
                applicationHome.getOrgId(), "DISPEMPSCOPE");
        String dispDocumentTraceSetting = BusinessUtility.getAppSetting("SPBCATN", applicationHome.getLocId(),
                applicationHome.getOrgId(), "DISPDOCTRACE");
        
        // Per-grid positions, all starting at the sentinel. Later code only compares them with the
        // sentinel to decide which actions to install.
        int BLOCK_VIEW_INDEX_SALEPB_CAT_ITEM = BLOCK_VIEW_INDEX_START;
        int BLOCK_VIEW_INDEX_SALEPB_CUST_SCOPE = BLOCK_VIEW_INDEX_START;
        int BLOCK_VIEW_INDEX_SALEPB_CUSTGROUP_SCOPE = BLOCK_VIEW_INDEX_START;
        int BLOCK_VIEW_INDEX_SALEPB_CUSTCAT_SCOPE = BLOCK_VIEW_INDEX_START;
        int BLOCK_VIEW_INDEX_PB_LOC_SCOPE = BLOCK_VIEW_INDEX_START;
        int BLOCK_VIEW_INDEX_SALEPB_VIPCLASS_SCOPE = BLOCK_VIEW_INDEX_START;
        int BLOCK_VIEW_INDEX_SALEPB_EMP_SCOPE = BLOCK_VIEW_INDEX_START;
        int BLOCK_VIEW_INDEX_DOCUMENT_TRACE = BLOCK_VIEW_INDEX_START;
        
        // All nine blocks are created whatever the settings say, because getBlocks returns every
        // one of them.
        salepbMasBlock = createSalepbMasBlock();
        salepbCatItemBlock = createSalepbCatItemBlock();
        salepbCustScopeBlock = createSalepbCustScopeBlock();
        salepbCustomergroupScopeBlock = createSalepbCustomergroupScopeBlock();
        salepbCustomercatScopeBlock = createSalepbCustomercatScopeBlock();
        salepbLocScopeBlock = createSalepbLocScopeBlock();
        salepbVipclassScopeBlock = createSalepbVipclassScopeBlock();
        salepbEmpScopeBlock = createSalepbEmpScopeBlock();
        documentTraceBlock = createDocumentTraceBlock();

        // The shown child blocks. As a HashSet it gives no defined iteration order to the second
        // attach loop.
        Set<Block> allSubBlocks = new HashSet<Block>();
        
        if (!"N".equals(dispSalepbCatItemSetting)) {
            allSubBlocks.add(salepbCatItemBlock);
        }

        if (!"N".equals(dispSalepbCustScopeSetting)) {
            allSubBlocks.add(salepbCustScopeBlock);
        }

        if (!"N".equals(dispSalepbCustgroupScopeSetting)) {
            allSubBlocks.add(salepbCustomergroupScopeBlock);
        }

        if (!"N".equals(dispSalepbCustcatScopeSetting)) {
            allSubBlocks.add(salepbCustomercatScopeBlock);
        }

        if (!"N".equals(dispPbLocScopeSetting)) {
            allSubBlocks.add(salepbLocScopeBlock);
        }

        if (!"N".equals(dispSalepbVipclassScopeSetting)) {
            allSubBlocks.add(salepbVipclassScopeBlock);
        }

        if (!"N".equals(dispSalepbEmpScopeSetting)) {
            allSubBlocks.add(salepbEmpScopeBlock);
        }

        if (!"N".equals(dispDocumentTraceSetting)) {
            allSubBlocks.add(documentTraceBlock);
        }

        // Keyed by the raw setting value. Two grids with the same value (for example both "2", or
        // both unset and so null) collide, and the later put wins. The overwritten grid remains in
        // allSubBlocks and is appended by the second loop.
        Map<String, Block> sortNoSettingToBlockMapping = new HashMap<String, Block>();
        
        if (!"N".equals(dispSalepbCatItemSetting)) {
            sortNoSettingToBlockMapping.put(dispSalepbCatItemSetting, salepbCatItemBlock);
        }
        
        if (!"N".equals(dispSalepbCustScopeSetting)) {
            sortNoSettingToBlockMapping.put(dispSalepbCustScopeSetting, salepbCustScopeBlock);
        }
        
        if (!"N".equals(dispSalepbCustgroupScopeSetting)) {
            sortNoSettingToBlockMapping.put(dispSalepbCustgroupScopeSetting, salepbCustomergroupScopeBlock);
        }
        
        if (!"N".equals(dispSalepbCustcatScopeSetting)) {
            sortNoSettingToBlockMapping.put(dispSalepbCustcatScopeSetting, salepbCustomercatScopeBlock);
        }
        
        if (!"N".equals(dispPbLocScopeSetting)) {
            sortNoSettingToBlockMapping.put(dispPbLocScopeSetting, salepbLocScopeBlock);
        }
        
        if (!"N".equals(dispSalepbVipclassScopeSetting)) {
            sortNoSettingToBlockMapping.put(dispSalepbVipclassScopeSetting, salepbVipclassScopeBlock);
        }
        
        if (!"N".equals(dispSalepbEmpScopeSetting)) {
            sortNoSettingToBlockMapping.put(dispSalepbEmpScopeSetting, salepbEmpScopeBlock);
        }
        
        if (!"N".equals(dispDocumentTraceSetting)) {
            sortNoSettingToBlockMapping.put(dispDocumentTraceSetting, documentTraceBlock);
        }

        List<Block> subBlockBySortSet = getSubBlockBySortSet(sortNoSettingToBlockMapping);

        // Each attach below increments this before recording it, so recorded positions are
        // zero-based.
        int currBlockIndex = BLOCK_VIEW_INDEX_START;
        
        // Grids with numeric settings are attached first, in ascending order. Example: loc scope
        // "1", category items "2", all others "Y". Loc scope gets 0, category items get 1, and the
        // others get 2 onward in set order.
        for (Block block : subBlockBySortSet) {
            salepbMasBlock.addSubBlock(block);
            currBlockIndex ++;

            // Matches on the block's template class to record which grid landed at this position.
            if (block.getTemplateClass() == SalepbCatItem.class) {
                BLOCK_VIEW_INDEX_SALEPB_CAT_ITEM = currBlockIndex;
            } else if (block.getTemplateClass() == SalepbCustScope.class) {
                BLOCK_VIEW_INDEX_SALEPB_CUST_SCOPE = currBlockIndex;
            } else if (block.getTemplateClass() == SalepbCustgroupScope.class) {
                BLOCK_VIEW_INDEX_SALEPB_CUSTGROUP_SCOPE = currBlockIndex;
            } else if (block.getTemplateClass() == SalepbCustcatScope.class) {
                BLOCK_VIEW_INDEX_SALEPB_CUSTCAT_SCOPE = currBlockIndex;
            } else if (block.getTemplateClass() == SalepbLocScope.class) {
                BLOCK_VIEW_INDEX_PB_LOC_SCOPE = currBlockIndex;
            } else if (block.getTemplateClass() == SalepbVipclassScope.class) {
                BLOCK_VIEW_INDEX_SALEPB_VIPCLASS_SCOPE = currBlockIndex;
            } else if (block.getTemplateClass() == SalepbEmpScope.class) {
                BLOCK_VIEW_INDEX_SALEPB_EMP_SCOPE = currBlockIndex;
            } else if (block.getTemplateClass() == DocumentTrace.class) {
                BLOCK_VIEW_INDEX_DOCUMENT_TRACE = currBlockIndex;
            }
        }

        // Shown grids with non-numeric or colliding settings are appended after the ordered ones.
        for (Block block : allSubBlocks) {
            // Without this check, a grid already placed by sort order would be attached a second
            // time.
            if (subBlockBySortSet.contains(block)) {
                continue;
            }
            
            salepbMasBlock.addSubBlock(block);
            currBlockIndex ++;

            if (block.getTemplateClass() == SalepbCatItem.class) {
                BLOCK_VIEW_INDEX_SALEPB_CAT_ITEM = currBlockIndex;
            } else if (block.getTemplateClass() == SalepbCustScope.class) {
                BLOCK_VIEW_INDEX_SALEPB_CUST_SCOPE = currBlockIndex;
            } else if (block.getTemplateClass() == SalepbCustgroupScope.class) {
                BLOCK_VIEW_INDEX_SALEPB_CUSTGROUP_SCOPE = currBlockIndex;
            } else if (block.getTemplateClass() == SalepbCustcatScope.class) {
                BLOCK_VIEW_INDEX_SALEPB_CUSTCAT_SCOPE = currBlockIndex;
            } else if (block.getTemplateClass() == SalepbLocScope.class) {
                BLOCK_VIEW_INDEX_PB_LOC_SCOPE = currBlockIndex;
            } else if (block.getTemplateClass() == SalepbVipclassScope.class) {
                BLOCK_VIEW_INDEX_SALEPB_VIPCLASS_SCOPE = currBlockIndex;
            } else if (block.getTemplateClass() == SalepbEmpScope.class) {
                BLOCK_VIEW_INDEX_SALEPB_EMP_SCOPE = currBlockIndex;
            } else if (block.getTemplateClass() == DocumentTrace.class) {
                BLOCK_VIEW_INDEX_DOCUMENT_TRACE = currBlockIndex;
            }
        }

        // These collections were only needed to decide attach order and are not used again.
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();

        // The Enquiry is built from the master only after every shown child block has been
        // attached to it.
        enquiry = new Enquiry(salepbMasBlock);
        enquiry.addValueContext(applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);

        // This one config is used to build the view and is also passed to every PbAssignAction
        // below.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        // The search style is fixed and the control for switching it is hidden.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Built from applicationHome with its home app code set to SPBCATN, the same code the
        // BusinessUtility lookups use. It is used only for the DEFDATE lookup.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("SPBCATN");

        String userContSetting = BusinessUtility.getAppSetting("SPBCATN", applicationHome.getLocId(),
                applicationHome.getOrgId(), "USERCONT");
        // Only an exact "Y" limits the search to the current user. A null or any other value
        // leaves the userId criterion out.
        if (userContSetting != null
                && "Y".equals(userContSetting)) {
            CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
            userIdCriteriaItem.setKeyWord("=");
            userIdCriteriaItem.setValue(applicationHome.getUserId());
            preloadedCriteriaItems.add(userIdCriteriaItem);
        }

        // The location criterion is always preloaded with the session location.
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);

        // The docId, remark and description items carry a LIKE operator but no value.
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);

        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        
        CriteriaItem descriptionCriteriaItem = new CriteriaItem("description", String.class);
        descriptionCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(descriptionCriteriaItem);
        
        // DEFDATE picks the default date filter. Any value other than A, B or C adds no docDate
        // criterion.
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        
        // "A" sets docDate >= today.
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

        // Multi-selection is enabled on the master grid.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, salepbMasBlock, true);

        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);

        EnquiryViewBuilder.installComponent(enquiryView, salepbMasBlock, documentStandardFunctionPanel);

        // The actions of this transition group become menu items on the master block.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(
                enquiryView,
                new int[]{0, 1, 2, 3, 11, 12, 13});

        EnquiryViewBuilder.installMenuItem(enquiryView, salepbMasBlock, documentTransitionFunctionGroup.getActions());

        // Each scope grid gets an assign action only if it was shown. The action receives the
        // master block, the scope entity class, the id field to fill and the same LOV registered
        // on that block.
        if (BLOCK_VIEW_INDEX_SALEPB_CUST_SCOPE != BLOCK_VIEW_INDEX_START) {
            EnquiryViewBuilder.installComponent(enquiryView,
                    salepbCustScopeBlock,
                    new PbAssignAction(enquiryView,
                    salepbMasBlock,
                    appConfig,
                    SalepbCustScope.class,
                    new String[]{"custId"},
                    LOVBeanMarks.CUSTOMER()));
        }

        if (BLOCK_VIEW_INDEX_SALEPB_CUSTGROUP_SCOPE != BLOCK_VIEW_INDEX_START) {
            EnquiryViewBuilder.installComponent(enquiryView,
                    salepbCustomergroupScopeBlock,
                    new PbAssignAction(enquiryView,
                    salepbMasBlock,
                    appConfig,
                    SalepbCustgroupScope.class,
                    new String[]{"customergroupId"},
                    LOVBeanMarks.CUSTOMERGROUP()));
        }

        if (BLOCK_VIEW_INDEX_SALEPB_CUSTCAT_SCOPE != BLOCK_VIEW_INDEX_START) {
            EnquiryViewBuilder.installComponent(enquiryView,
                    salepbCustomercatScopeBlock,
                    new PbAssignAction(enquiryView,
                    salepbMasBlock,
                    appConfig,
                    SalepbCustcatScope.class,
                    new String[]{"customercatId"},
                    LOVBeanMarks.CUSTOMERCAT()));
        }

        if (BLOCK_VIEW_INDEX_PB_LOC_SCOPE != BLOCK_VIEW_INDEX_START) {
            EnquiryViewBuilder.installComponent(enquiryView,
                    salepbLocScopeBlock,
                    new PbAssignAction(enquiryView,
                    salepbMasBlock,
                    appConfig,
                    SalepbLocScope.class,
                    new String[]{"locId"},
                    LOVBeanMarks.LOCFORPBASSIGN()));
        }

        if (BLOCK_VIEW_INDEX_SALEPB_VIPCLASS_SCOPE != BLOCK_VIEW_INDEX_START) {
            EnquiryViewBuilder.installComponent(enquiryView,
                    salepbVipclassScopeBlock,
                    new PbAssignAction(enquiryView,
                    salepbMasBlock,
                    appConfig,
                    SalepbVipclassScope.class,
                    new String[]{"classId"},
                    LOVBeanMarks.POSCLASS()));
        }

        if (BLOCK_VIEW_INDEX_SALEPB_EMP_SCOPE != BLOCK_VIEW_INDEX_START) {
            EnquiryViewBuilder.installComponent(enquiryView,
                    salepbEmpScopeBlock,
                    new PbAssignAction(enquiryView,
                    salepbMasBlock,
                    appConfig,
                    SalepbEmpScope.class,
                    new String[]{"empId"},
                    LOVBeanMarks.EMP()));
        }

        // A single ViewSourceAction instance serves as button, menu item and double-click action
        // on the trace grid. Its field names point at the source app, record key and location
        // columns of the selected row.
        if (BLOCK_VIEW_INDEX_DOCUMENT_TRACE != BLOCK_VIEW_INDEX_START) {
            Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
            EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
            EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
            EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        }
        
        // Installed last, after all components and menu items are in place.
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }
}
