/*
 * Builds an enquiry screen over a master block of Wochgmas records. Its detail blocks are
 * Wochgmat, Wochgopt and Wochgfgr, then Wochgref and WochgfgAttr when settings allow, and a
 * DocumentTrace block last. The constructor does all the work in a fixed order: it reads settings,
 * creates every block with its transform supports and LOV beans, and attaches the details to the
 * master. It then builds the Enquiry and its view, preloads search criteria, and installs the
 * function panel, transition menu, per-block actions and a criteria reformer. getSubBlockBySortSet
 * orders setting-driven detail blocks by a numeric setting value. The view and search criteria
 * component built there are the state that getApplicationView and close later use.
 */
package com.solrolin.app.wochg;

import com.bririren.beans.DocumentTrace;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.WochgfgAttr;
import com.bririren.pst.entity.Wochgfgr;
import com.bririren.pst.entity.Wochgmas;
import com.bririren.pst.entity.Wochgmat;
import com.bririren.pst.entity.Wochgopt;
import com.bririren.pst.entity.Wochgref;
import com.solrolin.app.whbintrn.DocumentTraceDBT;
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
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Holds the blocks, enquiry, view and criteria component in final fields set once in the
 * constructor; the other methods only read them.
 */
public class WOCHG extends AbstractApplication {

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
        // Returns a fresh array of all seven blocks on every call, including wochgrefBlock and
        // wochgfgAttrBlock even when the constructor's settings kept them off the master block.
        return new Block[]{
            wochgmasBlock, wochgmatBlock, wochgoptBlock, wochgfgrBlock, wochgrefBlock,
            wochgfgAttrBlock,
            documentTraceBlock
        };
    }

    @Override
    public int close(int closeCondition) {
        try {
            // clean up the view here
            enquiryView.cleanup();
            // The view is cleaned up before the criteria component, so if the view cleanup throws,
            // the component's cleanup is skipped and only the failure is logged.
            searchCriteriaCompoundComponent.cleanup();
            // 0 reports a clean close.
            return 0;
        } catch (Throwable throwable) {
            // Any Throwable, Errors included, is logged and reported as 1 instead of propagating
            // to the caller.
            LOG.error(this, throwable);
            return 1;
        }
    }

    private Block createWochgmasBlock() {
        // Each Block pairs an entity class with its DBT class. The LOV beans below bind entity
        // field names given as plain strings, so a misspelt name is not caught at compile time.
        Block block = new Block(Wochgmas.class, WochgmasDBT.class);
        ////field context population - begin
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Routemas_Description());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Customer_SrcCustName());
        block.addTransformSupport(PQMarks.Stkmas_StkProdName());
        block.addTransformSupport(PQMarks.Wotype_Description());
        block.addTransformSupport(PQMarks.Stkattr1_Name());
        block.addTransformSupport(PQMarks.Stkattr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3_Name());
        block.addTransformSupport(PQMarks.Stkattr4_Name());
        block.addTransformSupport(PQMarks.Stkattr5_Name());
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(SystemConstantMarks.Womas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Womas_WoType());
        ////field context population - end

        ////LOV population - begin
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
        // createUserId and lastupdateUserId share the USER bean while userId uses EPUSER. Likewise
        // custId and srcCustId share CUSTOMER, and stkIdProd and stkId share ITEMMAS.
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASALL());
        block.registerLOVBean("routeId", LOVBeanMarks.ROUTE());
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
        block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
        block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
        block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
        block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
        block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
        ////LOV population - end
        return block;
    }

    private Block createWochgmatBlock() {
        // Detail block for the Wochgmat lines. Besides its single transform supports, it is the
        // only block that also sets up a transform support pool.
        Block block = new Block(Wochgmat.class, WochgmatDBT.class);
        ////field context population - begin
        block.addTransformSupport(PQMarks.Stkmas_StkMatName());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Optmas_Description());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        // The TmpQtydtl pool is set up for the lineMsg and colorMap properties, between the
        // PQMarks supports and the system-constant supports.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        block.addTransformSupport(SystemConstantMarks.Wochg_LineType());
        block.addTransformSupport(SystemConstantMarks._BulkFlg());
        block.addTransformSupport(SystemConstantMarks._ChkFlg());
        ////field context population - end
        return block;
    }

    private Block createWochgoptBlock() {
        // Detail block for Wochgopt rows, with three name and description supports plus one
        // system-constant support.
        Block block = new Block(Wochgopt.class, WochgoptDBT.class);
        ////field context population - begin
        block.addTransformSupport(PQMarks.Optmas_Description());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(SystemConstantMarks.Woopt_OptType());
        ////field context population - end
        return block;
    }

    private Block createWochgfgrBlock() {
        // Detail block for Wochgfgr rows; it has only PQMarks supports and no system-constant
        // ones.
        Block block = new Block(Wochgfgr.class, WochgfgrDBT.class);
        ////field context population - begin
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Fgrtype_Description());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        ////field context population - end
        return block;
    }

    private Block createWochgrefBlock() {
        // The Wochgref block gets no transform supports or LOV beans. The constructor attaches it
        // only when MASREF allows.
        Block block = new Block(Wochgref.class, WochgrefDBT.class);
        return block;
    }

    private Block createWochgfgAttrBlock() {
        // Holds only the five attribute-name supports; whether the block is shown, and where,
        // depends on the DISPWOFGATTR setting read in the constructor.
        Block block = new Block(WochgfgAttr.class, WochgfgAttrDBT.class);
        ////field context population - begin
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        ////field context population - end
        return block;
    }

    private Block createDocumentTraceBlock() {
        // DocumentTrace is paired with DocumentTraceDBT from the whbintrn package. The constructor
        // always attaches this block last under the master.
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        ////field context population - begin
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        ////field context population - end
        return block;
    }

    private List<Block> getSubBlockBySortSet(Map<String, Block> sortNoSettingToBlockMapping) {
        List<Block> subBlockBySortSet = new ArrayList<Block>();
        // Runs one pass per map entry. Each pass takes the smallest parsed key whose block is not
        // yet in the result, as in a selection sort, and a pass that finds no such key adds
        // nothing. Example: {"3"->A, "1"->B, "x"->C} gives B on pass one, A on pass two and
        // nothing on pass three, so the result is [B, A].
        for (int i = 0; i < sortNoSettingToBlockMapping.size(); i++) {
            Integer minSortNo = null;
            Block block = null;
            for (String key: sortNoSettingToBlockMapping.keySet()) {
                Integer sortNo = null;
                try{
                    // A key that is not an integer, a null key included, throws here and leaves
                    // sortNo null. That block is never picked by this method; the constructor adds
                    // such blocks afterwards.
                    sortNo = Integer.valueOf(key);
                }catch(Throwable th){
                    // NO OP as long as sortNo is null, it stands as not valid.
                }
                // The contains check compares blocks, not keys, so a block mapped under two keys
                // is taken once, at its smaller number.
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

            if (block != null) {
                subBlockBySortSet.add(block);
            }
        }
        // An empty map returns an empty list, since the outer loop never runs.
        return subBlockBySortSet;
    }
    /**
     * One shared logger for all instances, used by close.
     */
    private static final Log LOG = LogFactory.getLog(WOCHG.class);
    /**
     * Loaded as the instance is created; a missing wochg bundle throws MissingResourceException
     * and construction fails before the constructor body runs.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("wochg", BundleControl.getAppBundleControl());
    ////register current block view index - begin
    private static final int BLOCK_VIEW_INDEX_START = -1;
    ////register current block view index - end
    private final ApplicationHome applicationHome = new ApplicationHome(WOCHG.class.getSimpleName(),
            EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * These block fields are assigned in the constructor body. Field initializers such as
     * applicationHome run before that body, which is why the constructor can already read its
     * location and organisation.
     */
    private final Block wochgmasBlock;
    private final Block wochgmatBlock;
    private final Block wochgoptBlock;
    private final Block wochgfgrBlock;
    private final Block wochgrefBlock;
    private final Block wochgfgAttrBlock;
    private final Block documentTraceBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Kept as a field so close can clean it up along with the view.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /**
     * Creates a new instance of WOCHG
     */
    public WOCHG() {
        ////system setting and application setting - begin
        String refSetting = BusinessUtility.getSetting("MASREF");
        // Settings are read under the code WOCHGN, not under the WOCHG name given to
        // applicationHome. The DISPWOFGATTR value serves both as the on/off switch, where "N"
        // hides the block, and as the WochgfgAttr block's sort key.
        String dispWochgfgAttrSetting = BusinessUtility.getAppSetting("WOCHGN",
                applicationHome.getLocId(), applicationHome.getOrgId(), "DISPWOFGATTR");
        ////system setting and application setting - end

        ////register current block view index - begin
        int BLOCK_VIEW_INDEX_WOCHGFG_ATTR = BLOCK_VIEW_INDEX_START;
        ////register current block view index - end

        ////create block - begin
        wochgmasBlock = createWochgmasBlock();
        // All blocks are created up front, even those the settings keep off the master, because
        // getBlocks returns every one of them.
        wochgmatBlock = createWochgmatBlock();
        wochgoptBlock = createWochgoptBlock();
        wochgfgrBlock = createWochgfgrBlock();
        wochgrefBlock = createWochgrefBlock();
        wochgfgAttrBlock = createWochgfgAttrBlock();
        documentTraceBlock = createDocumentTraceBlock();
        ////create block - end

        ////setup master-details relationship - begin
        wochgmasBlock.addSubBlock(wochgmatBlock);
        wochgmasBlock.addSubBlock(wochgoptBlock);
        wochgmasBlock.addSubBlock(wochgfgrBlock);
        // The Wochgref block is attached unless MASREF is exactly "N"; a missing (null) setting
        // counts as enabled.
        if(refSetting == null || !"N".equals(refSetting)){
            wochgmasBlock.addSubBlock(wochgrefBlock);
        }
        ////setup master-details relationship - end

        ////add all details block to a set - begin
        Set<Block> allSubBlocks = new HashSet<Block>();
        // Any value other than "N", null included, keeps WochgfgAttr. This set gathers the blocks
        // shown whether or not their setting gives a usable sort number.
        if(!"N".equals(dispWochgfgAttrSetting)){
            allSubBlocks.add(wochgfgAttrBlock);
        }
        ////add all details block to a set - end

        ////add details blocks to the block by sorting number - begin
        Map<String, Block> sortNoSettingToBlockMapping = new HashMap<String, Block>();
        if(!"N".equals(dispWochgfgAttrSetting)){
            // The setting value itself becomes the sort key. "2" places the block by number, while
            // a non-numeric value such as "Y", or null, is skipped by getSubBlockBySortSet.
            sortNoSettingToBlockMapping.put(dispWochgfgAttrSetting, wochgfgAttrBlock);
        }
        List<Block> subBlockBySortSet = getSubBlockBySortSet(sortNoSettingToBlockMapping);
        // Counting from -1 makes the first block added index 0. The WochgfgAttr block's position
        // is recorded as it is added, in either loop.
        int currBlockIndex = BLOCK_VIEW_INDEX_START;
        for(Block block: subBlockBySortSet){
            wochgmasBlock.addSubBlock(block);
            currBlockIndex++;
            if(block.getTemplateClass() == WochgfgAttr.class) {
                BLOCK_VIEW_INDEX_WOCHGFG_ATTR = currBlockIndex;
            }
        }
        // The second pass adds blocks left out of the sorted list, such as WochgfgAttr with
        // DISPWOFGATTR "Y", after all sorted ones. HashSet iteration order decides their order
        // among themselves.
        for(Block block: allSubBlocks){
            if(subBlockBySortSet.contains(block)){
                continue;
            }
            wochgmasBlock.addSubBlock(block);
            currBlockIndex++;
            if(block.getTemplateClass() == WochgfgAttr.class) {
                BLOCK_VIEW_INDEX_WOCHGFG_ATTR = currBlockIndex;
            }
        }
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();
        ////add details blocks to the block by sorting number - end

        wochgmasBlock.addSubBlock(documentTraceBlock);

        // The trace block was attached just before this, after every setting-driven block, so it
        // always comes last. The Enquiry is built on the master block only; details reach it
        // through the sub-block links above.
        enquiry = new Enquiry(wochgmasBlock);
        // add execution context
        enquiry.addValueContext(applicationHome);
        // add security control
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        // appConfig is loaded once and shared by the view builder and the copy action below.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);

        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        // Search style 1 is fixed for this screen, and the user cannot switch it because the
        // switching control is hidden.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        // The criteria component must be created from the finished view before it is installed
        // into it.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);

        ////default value - begin
        {
            ////default date - begin
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
            // A separate ApplicationHomeVariable built from applicationHome and given app code
            // WOCHGN. DEFDATE is then read under the same code as the other settings rather than
            // WOCHG.
            modifiedApplicationHomeVariable.setHomeAppCode("WOCHGN");
            ////default date - end
            ////preset criteria - begin
            Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
            {
                String userContSetting = BusinessUtility.getAppSetting("WOCHGN",
                        applicationHome.getLocId(), applicationHome.getOrgId(), "USERCONT");
                // Only an exact "Y" for USERCONT preloads a userId criterion equal to the current
                // user.
                if (userContSetting != null && "Y".equals(userContSetting)) {
                    CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
                    userIdCriteriaItem.setKeyWord("=");
                    userIdCriteriaItem.setValue(applicationHome.getUserId());
                    preloadedCriteriaItems.add(userIdCriteriaItem);
                }
            }
            {
                // The location criterion is always preloaded, equal to the current location.
                CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
                locIdCriteriaItem.setKeyWord("=");
                locIdCriteriaItem.setValue(applicationHome.getLocId());
                preloadedCriteriaItems.add(locIdCriteriaItem);
            }
            {
                // docId, description and remark are preloaded with the LIKE keyword but no value.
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
            ////default date - begin
            String defdateAppSetting =
                    EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
            // DEFDATE "A" gives docDate >= today and "B" gives docDate <= today. "C" gives BETWEEN
            // with today added twice as both bounds. Any other value, or null, adds no date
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
            ////default date - end
            {
                // Every criterion gathered above is handed to the view in one call.
                EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
            }
            preloadedCriteriaItems.clear();
            ////preset criteria - end
        }
        ////default value - end

        ////multiselection - begin
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, wochgmasBlock, true);
        ////multiselection - end

        ////function panel - begin
        DocumentStandardFunctionPanel documentStandardFunctionPanel =
                new DocumentStandardFunctionPanel(enquiryView);
        // Panel functions 0 and 2 are always disabled. Function 1 stays only when COPY is "Y", in
        // which case a CopyFromWoAction using appConfig is added instead.
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(2, false);
        if("Y".equals(BusinessUtility.getAppSetting("WOCHGN",
            applicationHome.getLocId(), applicationHome.getOrgId(), "COPY", Integer.valueOf(1)))){
            documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromWoAction(enquiryView, appConfig));
        }else{
            documentStandardFunctionPanel.setFunctionAvailable(1, false);
        }
        // The panel is installed on the master block after its functions have been set.
        EnquiryViewBuilder.installComponent(enquiryView, wochgmasBlock, documentStandardFunctionPanel);

        // The transition group is built from a fixed list of codes. Only its actions go into the
        // master's menu; they are not installed on the panel.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, 
                new int[]{0, 2, 3, 11, 12});
        EnquiryViewBuilder.installMenuItem(enquiryView, wochgmasBlock, documentTransitionFunctionGroup.getActions());
        ////function panel - end

        ////particular action for master, detail - begin
        Action stockQuantityActionForMas = new StockQuantityAction(enquiryView, wochgmasBlock);
        // This view-source action uses the fixed code WON with the woRecKey and woLocId fields and
        // a label from the bundle. The other view-source actions take the code from the srcAppCode
        // or srcCode field.
        Action viewWoSourceActionForMas = new ViewSourceAction(enquiryView, wochgmasBlock, 0, "WON", "woRecKey", "woLocId", bundle.getString("ACTION_VIEW_SOURCE"));
        Action viewSourceActionForMas = new ViewSourceAction(enquiryView, wochgmasBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        Action stockQuantityActionForMat = new StockQuantityAction(enquiryView, wochgmatBlock);
        Action viewSourceActionForMat = new ViewSourceAction(enquiryView, wochgmatBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action viewSourceActionForDocTrace =  new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        // Each action is installed twice, as a component on its block here and as a menu item
        // below. The trace block's action also runs on double-click.
        EnquiryViewBuilder.installComponent(enquiryView, wochgmasBlock, viewWoSourceActionForMas);
        EnquiryViewBuilder.installComponent(enquiryView, wochgmasBlock, viewSourceActionForMas);
        EnquiryViewBuilder.installComponent(enquiryView, wochgmasBlock, stockQuantityActionForMas);
        EnquiryViewBuilder.installComponent(enquiryView, wochgmatBlock, viewSourceActionForMat);
        EnquiryViewBuilder.installComponent(enquiryView, wochgmatBlock, stockQuantityActionForMat);
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, wochgmasBlock, new Action[] {viewWoSourceActionForMas});
        EnquiryViewBuilder.installMenuItem(enquiryView, wochgmasBlock, new Action[] {viewSourceActionForMas});
        EnquiryViewBuilder.installMenuItem(enquiryView, wochgmasBlock, new Action[] {stockQuantityActionForMas});
        EnquiryViewBuilder.installMenuItem(enquiryView, wochgmatBlock, new Action[] {viewSourceActionForMat});
        EnquiryViewBuilder.installMenuItem(enquiryView, wochgmatBlock, new Action[] {stockQuantityActionForMat});
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[] {viewSourceActionForDocTrace});
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        ////particular action for master, detail - end

        ////criteriareformer - begin
        {
            // Installed last, after the criteria are preloaded; DocIdCriteriaReformer is the only
            // reformer on this view.
            EnquiryViewBuilder.installCriteriaReformer(enquiryView,
                    CriteriaReformerMarks.DocIdCriteriaReformer());
        }
        ////criteriareformer - end
    }
}
