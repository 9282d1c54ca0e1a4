/*
 * Builds an enquiry screen around SalepbMas records, with child blocks for items, six scope kinds
 * (customer, customer group, customer category, location, VIP class, employee) and document trace.
 * The constructor reads "SPBSTKN" app settings for the current location and organisation. Those
 * settings decide which child blocks are attached to the master block, and in what order, with
 * getSubBlockBySortSet putting the numerically keyed ones first. It then wraps the master block in
 * an Enquiry, builds the View, preloads search criteria, and installs actions only on the child
 * blocks that were attached. close() later tears down the view and the criteria component that the
 * constructor created.
 */
package com.solrolin.app.spbstk;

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
import com.bririren.pst.entity.SalepbCustScope;
import com.bririren.pst.entity.SalepbCustcatScope;
import com.bririren.pst.entity.SalepbCustgroupScope;
import com.bririren.pst.entity.SalepbEmpScope;
import com.bririren.pst.entity.SalepbItem;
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
import com.solrolin.epbtls.framework.action.StockQuantityAction;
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
 * <p>Salepb Assignment Maintenance</p>
 */
public class SPBSTK extends AbstractApplication {
    
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }
    
    /**
     * Returns the view built once in the constructor; it is the same object that close() cleans
     * up.
     */
    public View getApplicationView() {
        return this.enquiryView;
    }
    
    /**
     * Lists all nine blocks, master first, whether or not their display setting attached them to
     * the master block. The order here is fixed and independent of the sortNo ordering used in the
     * constructor.
     */
    public Block[] getBlocks() {
        return
            new Block[] {
                this.salepbMasBlock,
                this.salepbItemBlock,
                this.salepbCustScopeBlock,
                this.salepbCustomercatScopeBlock,
                this.salepbCustomergroupScopeBlock,
                this.salepbEmpScopeBlock,
                this.salepbLocScopeBlock,
                this.salepbVipclassScopeBlock,
                this.documentTraceBlock};
    }
    
    /**
     * Returns 0 when both cleanups finish and 1 when any Throwable escapes, after logging it. If
     * the view cleanup throws, the criteria component cleanup is skipped.
     */
    public int close(int closeCondition) {
        try {
            this.enquiryView.cleanup();
            this.searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }
    
    /**
     * Pairs the SalepbMas entity with its DBT class and registers transforms and LOV beans. The
     * string keys are field names, so renaming a field means changing these keys too. createUserId
     * and lastupdateUserId share the USER LOV, while userId uses EPUSER.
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
     * The item block has transforms only: no LOV beans and no read-only fields. The stock quantity
     * action is attached to it later, but only when the block is shown.
     */
    private Block createSalepbItemBlock() {
        Block block = new Block(SalepbItem.class, SalepbItemDBT.class);
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Model());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(SystemConstantMarks.SalepbItem_StkFlg());
        return block;
    }
    
    /**
     * Customer scope block. masRecKey and mainRecKey are made read-only here. The CUSTOMER LOV
     * registered here is the same one later handed to this block's PbAssignAction, so the two
     * should be kept in step.
     */
    private Block createSalepbCustScopeBlock() {
        Block block = new Block(SalepbCustScope.class, SalepbCustScopeDBT.class);
        block.addTransformSupport(PQMarks.Customer_Name());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        return block;
    }
    
    /**
     * Customer group scope block, set up the same way as the customer scope. Its CUSTOMERGROUP LOV
     * matches the one passed to its PbAssignAction in the constructor.
     */
    private Block createSalepbCustomergroupScopeBlock() {
        Block block = new Block(SalepbCustgroupScope.class, SalepbCustgroupScopeDBT.class);
        block.addTransformSupport(PQMarks.Customergroup_Name());
        block.registerLOVBean("customergroupId", LOVBeanMarks.CUSTOMERGROUP());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        return block;
    }
    
    /**
     * Customer category scope block. Its CUSTOMERCAT LOV matches the one passed to its
     * PbAssignAction.
     */
    private Block createSalepbCustomercatScopeBlock() {
        Block block = new Block(SalepbCustcatScope.class, SalepbCustcatScopeDBT.class);
        block.addTransformSupport(PQMarks.Customercat_Name());
        block.registerLOVBean("customercatId", LOVBeanMarks.CUSTOMERCAT());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        return block;
    }
    
    /**
     * Location scope block. Its locId uses LOCFORPBASSIGN, unlike the master block's locId, which
     * uses LOCASSIGN. The scope's PbAssignAction is given LOCFORPBASSIGN as well.
     */
    private Block createSalepbLocScopeBlock() {
        Block block = new Block(SalepbLocScope.class, SalepbLocScopeDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.registerLOVBean("locId", LOVBeanMarks.LOCFORPBASSIGN());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        return block;
    }
    
    /**
     * VIP class scope block, keyed on classId. The POSCLASS LOV here matches the one passed to its
     * PbAssignAction.
     */
    private Block createSalepbVipclassScopeBlock() {
        Block block = new Block(SalepbVipclassScope.class, SalepbVipclassScopeDBT.class);
        block.addTransformSupport(PQMarks.PosVipClass_ClassName());
        block.registerLOVBean("classId", LOVBeanMarks.POSCLASS());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        return block;
    }
    
    /**
     * Employee scope block. It reuses the EMP LOV that the master block also registers for its own
     * empId field.
     */
    private Block createSalepbEmpScopeBlock() {
        Block block = new Block(SalepbEmpScope.class, SalepbEmpScopeDBT.class);
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        return block;
    }
    
    /**
     * Document trace block. It registers transforms only, because its rows are opened through the
     * ViewSourceAction installed in the constructor rather than edited with LOVs.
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
     * Orders blocks by the numeric value of their setting strings using repeated minimum
     * selection. Each outer pass scans every key and picks the smallest number whose block is not
     * yet in the result. Blocks whose key does not parse are never returned. For example,
     * {"2"→item, "1"→cust, "Y"→loc} gives pass 1 cust, pass 2 item, and pass 3 nothing, so the
     * result is [cust, item].
     */
    private List<Block> getSubBlockBySortSet(Map<String, Block> sortNoSettingToBlockMapping) {
        List<Block> subBlockBySortSet = new ArrayList<>();
        // The pass count equals the map size, which is enough to pick every numeric key. Passes
        // left over because of non-numeric keys find nothing and add nothing.
        for (int i = 0; i < sortNoSettingToBlockMapping.size(); i++) {
            Integer minSortNo = null;
            Block block = null;
            for (String key : sortNoSettingToBlockMapping.keySet()) {
                Integer sortNo;
                try {
                    // Any parse failure, including a null key (HashMap allows one) or a value with
                    // spaces, leaves sortNo null so the key is skipped. Negative numbers parse and
                    // sort first.
                    sortNo = Integer.valueOf(key);
                } catch (Throwable throwable) {
                    sortNo = null;
                }
                // skip non-numeric sortNo and blocks already added to subBlockBySortSet
                if (sortNo != null && !subBlockBySortSet.contains(sortNoSettingToBlockMapping.get(key))) {
                    if (minSortNo == null) {
                        minSortNo = sortNo;
                        block = sortNoSettingToBlockMapping.get(key);
                    } else {
                        // The comparison is strict. Keys such as "1" and "01" are distinct map
                        // keys but equal numbers, so between them the one met first in HashMap
                        // iteration order wins that pass, and the other follows on the next pass.
                        if (minSortNo.compareTo(sortNo) > 0) {
                            minSortNo = sortNo;
                            block = sortNoSettingToBlockMapping.get(key);
                        }
                    }
                }
            }
            // block stays null once only non-numeric keys remain, so nothing is added on those
            // passes.
            if (block != null) {
                subBlockBySortSet.add(block);
            }
        }
        return subBlockBySortSet;
    }
    
    private static final Log LOG = LogFactory.getLog(SPBSTK.class);
    
    /**
     * -1 serves two roles: it is the starting value of the running index, and it marks a child
     * block as not attached. The first attached block therefore ends up with index 0.
     */
    private static final int BLOCK_VIEW_INDEX_START = -1;
    
    /**
     * Field initialisers run before the constructor body, so the location, organisation and user
     * captured here from EpbSharedObjects are already available when the constructor reads app
     * settings.
     */
    private final ApplicationHome applicationHome =
        new ApplicationHome(
            SPBSTK.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    /**
     * All block fields are created unconditionally. Only the settings decide which child blocks
     * are added under the master and given actions.
     */
    private final Block salepbMasBlock;
    private final Block salepbItemBlock;
    private final Block salepbCustScopeBlock;
    private final Block salepbCustomergroupScopeBlock;
    private final Block salepbCustomercatScopeBlock;
    private final Block salepbLocScopeBlock;
    private final Block salepbVipclassScopeBlock;
    private final Block salepbEmpScopeBlock;
    private final Block documentTraceBlock;
    /**
     * enquiry and enquiryView are assigned once in the constructor. Code that reaches them before
     * construction finishes would see null.
     */
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Assigned inside the installCriteriaComponent call argument in the constructor, and cleaned
     * up in close().
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    /**
     * Each DISP* setting hides its block when it is exactly "N". Any other value, including null,
     * shows the block, and a value that parses as an integer also sets the block's position among
     * the child blocks.
     */
    public SPBSTK() {
        // get sub-opt setting
        String dispSalepbItemSetting = BusinessUtility.getAppSetting(
                "SPBSTKN",
                applicationHome.getLocId(), applicationHome.getOrgId(),
                "DISPSALEPBITEM");
        String dispSalepbCustScopeSetting = BusinessUtility.getAppSetting(
                "SPBSTKN",
                applicationHome.getLocId(), applicationHome.getOrgId(),
                "DISPCUSTSCOPE");
        String dispSalepbCustgroupScopeSetting = BusinessUtility.getAppSetting(
                "SPBSTKN",
                applicationHome.getLocId(), applicationHome.getOrgId(),
                "DISPCUSTGROUPSCOPE");
        String dispSalepbCustcatScopeSetting = BusinessUtility.getAppSetting(
                "SPBSTKN",
                applicationHome.getLocId(), applicationHome.getOrgId(),
                "DISPCUSTCATSCOPE");
        String dispPbLocScopeSetting = BusinessUtility.getAppSetting(
                "SPBSTKN",
                applicationHome.getLocId(), applicationHome.getOrgId(),
                "DISPLOCSCOPE");
        String dispSalepbVipclassScopeSetting = BusinessUtility.getAppSetting(
                "SPBSTKN",
                applicationHome.getLocId(), applicationHome.getOrgId(),
                "DISPVIPCLASSSCOPE");
        String dispSalepbEmpScopeSetting = BusinessUtility.getAppSetting(
                "SPBSTKN",
                applicationHome.getLocId(), applicationHome.getOrgId(),
                "DISPEMPSCOPE");
        String dispDocumentTraceSetting = BusinessUtility.getAppSetting(
                "SPBSTKN",
                applicationHome.getLocId(), applicationHome.getOrgId(),
                "DISPDOCTRACE");
        
        // {{ initialize data structures
        int BLOCK_VIEW_INDEX_SALEPB_ITEM = BLOCK_VIEW_INDEX_START;
        // Each index local, including the item index above, stays at -1 unless its block is
        // attached. They are only compared against -1 further down, to decide whether to install
        // that block's actions.
        int BLOCK_VIEW_INDEX_SALEPB_CUST_SCOPE = BLOCK_VIEW_INDEX_START;
        int BLOCK_VIEW_INDEX_SALEPB_CUSTGROUP_SCOPE = BLOCK_VIEW_INDEX_START;
        int BLOCK_VIEW_INDEX_SALEPB_CUSTCAT_SCOPE = BLOCK_VIEW_INDEX_START;
        int BLOCK_VIEW_INDEX_PB_LOC_SCOPE = BLOCK_VIEW_INDEX_START;
        int BLOCK_VIEW_INDEX_SALEPB_VIPCLASS_SCOPE = BLOCK_VIEW_INDEX_START;
        int BLOCK_VIEW_INDEX_SALEPB_EMP_SCOPE = BLOCK_VIEW_INDEX_START;
        int BLOCK_VIEW_INDEX_DOCUMENT_TRACE = BLOCK_VIEW_INDEX_START;
        // construct blocks
        this.salepbMasBlock = createSalepbMasBlock();
        this.salepbItemBlock = createSalepbItemBlock();
        this.salepbCustScopeBlock = createSalepbCustScopeBlock();
        this.salepbCustomergroupScopeBlock = createSalepbCustomergroupScopeBlock();
        this.salepbCustomercatScopeBlock = createSalepbCustomercatScopeBlock();
        this.salepbLocScopeBlock = createSalepbLocScopeBlock();
        this.salepbVipclassScopeBlock = createSalepbVipclassScopeBlock();
        this.salepbEmpScopeBlock = createSalepbEmpScopeBlock();
        this.documentTraceBlock = createDocumentTraceBlock();
        // arrage sub-blocks according to sortNo settings
        Set<Block> allSubBlocks = new HashSet<>();
        // This set holds every shown child block. Its HashSet iteration order is unspecified, so
        // blocks without a numeric setting are attached in no fixed order.
        if (!"N".equals(dispSalepbItemSetting)) {
            allSubBlocks.add(this.salepbItemBlock);
        }
        if (!"N".equals(dispSalepbCustScopeSetting)) {
            allSubBlocks.add(this.salepbCustScopeBlock);
        }
        if (!"N".equals(dispSalepbCustgroupScopeSetting)) {
            allSubBlocks.add(this.salepbCustomergroupScopeBlock);
        }
        if (!"N".equals(dispSalepbCustcatScopeSetting)) {
            allSubBlocks.add(this.salepbCustomercatScopeBlock);
        }
        if (!"N".equals(dispPbLocScopeSetting)) {
            allSubBlocks.add(this.salepbLocScopeBlock);
        }
        if (!"N".equals(dispSalepbVipclassScopeSetting)) {
            allSubBlocks.add(this.salepbVipclassScopeBlock);
        }
        if (!"N".equals(dispSalepbEmpScopeSetting)) {
            allSubBlocks.add(this.salepbEmpScopeBlock);
        }
        if (!"N".equals(dispDocumentTraceSetting)) {
            allSubBlocks.add(this.documentTraceBlock);
        }
        // Keyed by the raw setting value. When two blocks share a value, the later put overwrites
        // the earlier one. For example, item "1" and customer scope "1" leave only the customer
        // scope in the map, and the item block falls through to the unsorted tail through
        // allSubBlocks.
        Map<String, Block> sortNoSettingToBlockMapping = new HashMap<>();
        if (!"N".equals(dispSalepbItemSetting)) {
            sortNoSettingToBlockMapping.put(dispSalepbItemSetting, this.salepbItemBlock);
        }
        if (!"N".equals(dispSalepbCustScopeSetting)) {
            sortNoSettingToBlockMapping.put(dispSalepbCustScopeSetting, this.salepbCustScopeBlock);
        }
        if (!"N".equals(dispSalepbCustgroupScopeSetting)) {
            sortNoSettingToBlockMapping.put(dispSalepbCustgroupScopeSetting, this.salepbCustomergroupScopeBlock);
        }
        if (!"N".equals(dispSalepbCustcatScopeSetting)) {
            sortNoSettingToBlockMapping.put(dispSalepbCustcatScopeSetting, this.salepbCustomercatScopeBlock);
        }
        if (!"N".equals(dispPbLocScopeSetting)) {
            sortNoSettingToBlockMapping.put(dispPbLocScopeSetting, this.salepbLocScopeBlock);
        }
        if (!"N".equals(dispSalepbVipclassScopeSetting)) {
            sortNoSettingToBlockMapping.put(dispSalepbVipclassScopeSetting, this.salepbVipclassScopeBlock);
        }
        if (!"N".equals(dispSalepbEmpScopeSetting)) {
            sortNoSettingToBlockMapping.put(dispSalepbEmpScopeSetting, this.salepbEmpScopeBlock);
        }
        if (!"N".equals(dispDocumentTraceSetting)) {
            sortNoSettingToBlockMapping.put(dispDocumentTraceSetting, this.documentTraceBlock);
        }
        // Only the blocks with numeric settings come back here, in ascending order. The others are
        // attached by the second loop below.
        List<Block> subBlockBySortSet = getSubBlockBySortSet(sortNoSettingToBlockMapping);
        // add sub-blocks and set sub-block indices
        int currBlockIndex = BLOCK_VIEW_INDEX_START;
        // add sub-blocks which are arranged according to sort set
        for (Block block : subBlockBySortSet) {
            // currBlockIndex is incremented before being stored, so indices count from 0 in
            // attachment order. For example, sorted [cust, item] followed by tail [loc] gives cust
            // 0, item 1, loc 2. The templateClass checks map each block back to its index local.
            this.salepbMasBlock.addSubBlock(block);
            currBlockIndex++;
            // check block type and set block index
            if (block.getTemplateClass() == SalepbItem.class) {
                BLOCK_VIEW_INDEX_SALEPB_ITEM = currBlockIndex;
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
        // add sub-blocks that are not in sort set
        for (Block block : allSubBlocks) {
            // Skips blocks already attached by the sorted loop, so each shown block is added
            // exactly once. The remaining ones continue the same running index.
            if (!subBlockBySortSet.contains(block)) {
                this.salepbMasBlock.addSubBlock(block);
                currBlockIndex++;
                // check block type and set block index
                if (block.getTemplateClass() == SalepbItem.class) {
                    BLOCK_VIEW_INDEX_SALEPB_ITEM = currBlockIndex;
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
        }
        // release data structure resources
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();
        // initialize enquiry and view respectively with master block and enquiry respectively
        this.enquiry = new Enquiry(this.salepbMasBlock);
        // The enquiry is built on the master block only, and the child blocks reach it through
        // addSubBlock above. The application home is added as a value context for the enquiry.
        this.enquiry.addValueContext(this.applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // The cost price fields are tied to named privileges. This happens on the control that is
        // set on the enquiry before the view is built from it.
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        this.enquiry.setSecurityControl(securityControl);
        // appConfig is loaded once and passed both to the view builder and to every PbAssignAction
        // installed below.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(this.enquiry, appConfig);
        EnquiryViewBuilder.setSearchStyle(this.enquiryView, 1);
        // set criteria component
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(
            enquiryView,
            this.searchCriteriaCompoundComponent =
                new SearchCriteriaCompoundComponent(this.enquiryView));
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        {
            // This copy carries "SPBSTKN" as its home app code, and it is used only for the
            // DEFDATE lookup below. The other settings pass "SPBSTKN" directly to BusinessUtility.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(this.applicationHome);
            modifiedApplicationHomeVariable.setHomeAppCode("SPBSTKN");
            
            // userId criteriaItem
            String userContSetting = BusinessUtility.getAppSetting(
                    "SPBSTKN",
                    this.applicationHome.getLocId(), this.applicationHome.getOrgId(),
                    "USERCONT");
            // The current user is preloaded as an exact-match criterion only when USERCONT is "Y".
            // With any other value or null, no userId criterion is added.
            if (userContSetting != null && "Y".equals(userContSetting)) {
                CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
                userIdCriteriaItem.setKeyWord("=");
                userIdCriteriaItem.setValue(this.applicationHome.getUserId());
                preloadedCriteriaItems.add(userIdCriteriaItem);
            }
            
            // locId criteriaItem
            CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
            locIdCriteriaItem.setKeyWord("=");
            locIdCriteriaItem.setValue(this.applicationHome.getLocId());
            preloadedCriteriaItems.add(locIdCriteriaItem);
            
            // docId criteriaItem
            CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
            docIdCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(docIdCriteriaItem);
            
            // remark criteriaItem
            CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
            remarkCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(remarkCriteriaItem);
            
            // description criteriaItem
            CriteriaItem descriptionCriteriaItem = new CriteriaItem("description", String.class);
            descriptionCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(descriptionCriteriaItem);
            
            // define docDate by appsetting
            String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
            // DEFDATE "A" gives docDate on or after today, "B" gives on or before today, and "C"
            // gives a BETWEEN with both bounds today. Any other value, including null, adds no
            // docDate criterion.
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
                // BETWEEN takes two values, so addValue is called twice instead of calling
                // setValue once.
                docDateCriteriaItem.addValue(BusinessUtility.today());
                docDateCriteriaItem.addValue(BusinessUtility.today());
                preloadedCriteriaItems.add(docDateCriteriaItem);
            }
            
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        
        // display main Block as multi-select mode
        EnquiryViewBuilder.setMultiSelectionVisible(this.enquiryView, this.salepbMasBlock, true);
        // install main Block functions
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(this.enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(this.enquiryView, this.salepbMasBlock, documentStandardFunctionPanel);
        // add document transition actions to main Block menu
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup =
            new DocumentTransitionFunctionGroup(
            this.enquiryView,
            new int[]{0, 1, 2, 3, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.salepbMasBlock, documentTransitionFunctionGroup.getActions());
        // install Item Block functions
        if (BLOCK_VIEW_INDEX_SALEPB_ITEM != BLOCK_VIEW_INDEX_START) {
            // add Action "Stock Quantity" to the Block menu and toolbar
            Action stockQuantityActionForItem = new StockQuantityAction(enquiryView, this.salepbItemBlock);
            EnquiryViewBuilder.installComponent(enquiryView, this.salepbItemBlock, stockQuantityActionForItem);
            EnquiryViewBuilder.installMenuItem(enquiryView, this.salepbItemBlock, new Action[]{stockQuantityActionForItem});
        }
        // install sub-block function panels
        if (BLOCK_VIEW_INDEX_SALEPB_CUST_SCOPE != BLOCK_VIEW_INDEX_START) {
            // scope Customer
            EnquiryViewBuilder.installComponent(
                this.enquiryView,
                this.salepbCustScopeBlock,
                new PbAssignAction(
                    this.enquiryView,
                    this.salepbMasBlock,
                    appConfig,
                    SalepbCustScope.class,
                    new String[] {"custId"},
                    LOVBeanMarks.CUSTOMER()));
        }
        if (BLOCK_VIEW_INDEX_SALEPB_CUSTGROUP_SCOPE != BLOCK_VIEW_INDEX_START) {
            // scope Customergroup
            EnquiryViewBuilder.installComponent(
                this.enquiryView,
                this.salepbCustomergroupScopeBlock,
                new PbAssignAction(
                    this.enquiryView,
                    this.salepbMasBlock,
                    appConfig,
                    SalepbCustgroupScope.class,
                    new String[] {"customergroupId"},
                    LOVBeanMarks.CUSTOMERGROUP()));
        }
        if (BLOCK_VIEW_INDEX_SALEPB_CUSTCAT_SCOPE != BLOCK_VIEW_INDEX_START) {
            // scope Customercat
            EnquiryViewBuilder.installComponent(
                this.enquiryView,
                this.salepbCustomercatScopeBlock,
                new PbAssignAction(
                    this.enquiryView,
                    this.salepbMasBlock,
                    appConfig,
                    SalepbCustcatScope.class,
                    new String[] {"customercatId"},
                    LOVBeanMarks.CUSTOMERCAT()));
        }
        if (BLOCK_VIEW_INDEX_PB_LOC_SCOPE != BLOCK_VIEW_INDEX_START) {
            // scope Location
            EnquiryViewBuilder.installComponent(
                this.enquiryView,
                this.salepbLocScopeBlock,
                new PbAssignAction(
                    this.enquiryView,
                    this.salepbMasBlock,
                    appConfig,
                    SalepbLocScope.class,
                    new String[] {"locId"},
                    LOVBeanMarks.LOCFORPBASSIGN()));
        }
        if (BLOCK_VIEW_INDEX_SALEPB_VIPCLASS_SCOPE != BLOCK_VIEW_INDEX_START) {
            // scope Vipclass
            EnquiryViewBuilder.installComponent(
                this.enquiryView,
                this.salepbVipclassScopeBlock,
                new PbAssignAction(
                    this.enquiryView,
                    this.salepbMasBlock,
                    appConfig,
                    SalepbVipclassScope.class,
                    new String[] {"classId"},
                    LOVBeanMarks.POSCLASS()));
        }
        if (BLOCK_VIEW_INDEX_SALEPB_EMP_SCOPE != BLOCK_VIEW_INDEX_START) {
            // scope Employee
            EnquiryViewBuilder.installComponent(
                this.enquiryView,
                this.salepbEmpScopeBlock,
                new PbAssignAction(
                    this.enquiryView,
                    this.salepbMasBlock,
                    appConfig,
                    SalepbEmpScope.class,
                    new String[] {"empId"},
                    LOVBeanMarks.EMP()));
        }
        // The document trace actions are installed only when the trace block was attached. One
        // ViewSourceAction instance serves the component area, the menu and double-click, and
        // reads its target from the srcAppCode, srcRecKey and srcLocId fields.
        if (BLOCK_VIEW_INDEX_DOCUMENT_TRACE != BLOCK_VIEW_INDEX_START) {
            // add Action "View Source" to the Block menu, toolbar and double-click
            Action viewSourceActionForDocTrace =
                new ViewSourceAction(
                enquiryView,
                this.documentTraceBlock,
                3,
                "srcAppCode",
                "srcRecKey",
                "srcLocId");
            EnquiryViewBuilder.installComponent(enquiryView, this.documentTraceBlock, viewSourceActionForDocTrace);
            EnquiryViewBuilder.installMenuItem(enquiryView, this.documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
            EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, this.documentTraceBlock, viewSourceActionForDocTrace);
        }
        // install DocId criteriaBundleFieldReformer
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }
    
    
}
