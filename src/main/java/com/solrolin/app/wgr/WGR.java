/*
 * Assembles a master-detail enquiry screen: the constructor creates six blocks, each pairing an
 * entity class with its DBT class, and attaches them as sub blocks of the Wgrmas block according
 * to the MASREF, MASTAX and DISPQCMAS settings. It then wraps that block tree in an Enquiry with a
 * security control, builds the view, and installs criteria, preset search items, a function panel,
 * transition menu items and view-source and stock-quantity actions. All of this runs in a fixed
 * order inside the constructor, because each step uses what an earlier step made, from
 * applicationHome for setting lookups to enquiryView for every installed component. close releases
 * the view and the criteria component and returns 1 if that fails.
 */
package com.solrolin.app.wgr;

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
import com.bririren.pst.entity.Qcmas;
import com.bririren.pst.entity.Wgrline;
import com.bririren.pst.entity.Wgrmas;
import com.bririren.pst.entity.Wgrref;
import com.bririren.pst.entity.Wgrtax;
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
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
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

public class WGR extends AbstractApplication{
    
    /**
     * Used only by close, to log a failure during cleanup.
     */
    private static final Log LOG = LogFactory.getLog(WGR.class);
    /**
     * Instance field initializers run before the constructor body, so this bundle is already
     * loaded when the constructor calls createWgrmasBlock, which reads the calculator labels from
     * it; ResourceBundle.getString throws MissingResourceException for an absent key, which would
     * abort construction.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("wgr", BundleControl.getAppBundleControl());
    /**
     * Start value for the sub block position counters, so the first increment gives position 0 and
     * a block that is never added keeps -1.
     */
    private static final int BLOCK_VIEW_INDEX_START = -1;
    /**
     * Built first in the constructor, because the later setting lookups read its location and
     * organisation ids.
     */
    private final ApplicationHome applicationHome;
    /**
     * Root of the block tree; the Enquiry is built on it and every other block that is shown hangs
     * below it as a sub block.
     */
    private final Block wgrmasBlock;
    private final Block wgrlineBlock;
    private final Block wgrrefBlock;
    private final Block wgrtaxBlock;
    private final Block qcmasBlock;
    private final Block documentTraceBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Assigned inside the installCriteriaComponent call in the constructor and released again in
     * close.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Returns a new array on each call with all six blocks, including the ref, tax and qcmas
     * blocks even when the settings kept them off the master block.
     */
    public Block[] getBlocks() {
        return new Block[]{wgrmasBlock, wgrlineBlock, wgrrefBlock, wgrtaxBlock, qcmasBlock, documentTraceBlock};
    }

    @Override
    public int close(int closeCondition) {
        // The view is cleaned up before the criteria component; if the view cleanup throws, the
        // component cleanup is skipped, the Throwable is logged and 1 is returned, otherwise 0.
        // closeCondition is not read.
        try {
        enquiryView.cleanup();
        searchCriteriaCompoundComponent.cleanup();
        }catch (final Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
        return 0;
    }
    
    public WGR() {
        // User, location, organisation and charset come from the shared session objects, and every
        // later setting lookup and preset criterion uses them.
        this.applicationHome = new ApplicationHome(WGR.class.getSimpleName(), EpbSharedObjects.getCharset(),EpbSharedObjects.getLocId(),EpbSharedObjects.getOrgId(),EpbSharedObjects.getUserId());        
        final String refSetting = BusinessUtility.getSetting("MASREF");
        final String taxSetting = BusinessUtility.getSetting("MASTAX");
        // DISPQCMAS does two jobs: "N" hides the qcmas block, and any other value is also used as
        // that block's sort number among the flexible sub blocks.
        final String dispQcmasSetting = BusinessUtility.getAppSetting("WGRN", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPQCMAS");
        
        // Records the qcmas block's position among the flexible sub blocks, counted from 0; it
        // stays -1 when that block is not added.
        int BLOCK_VIEW_INDEX_QCMAS = BLOCK_VIEW_INDEX_START;
        int currBlockIndex;
        
        /** 90: Create basic blocks */
        wgrmasBlock = createWgrmasBlock();
        // Each create method only builds and configures a block; the tree is linked up in the
        // steps below.
        wgrlineBlock = createWgrlineBlock();
        wgrrefBlock = createWgrrefBlock();
        wgrtaxBlock = createWgrtaxBlock();
        qcmasBlock = createQcmasBlock();
        documentTraceBlock = createDocumentTraceBlock();
        
        /** 00: Add fixed sub blocks */
        wgrmasBlock.addSubBlock(wgrlineBlock);
        
        // The reference block is attached unless MASREF is exactly "N"; a missing (null) setting
        // also attaches it.
        if (refSetting == null || !"N".equals(refSetting)){
            wgrmasBlock.addSubBlock(wgrrefBlock);
        }
        
        // Same rule for the tax block: only an explicit "N" in MASTAX leaves it off.
        if (taxSetting == null || !"N".equals(taxSetting)) {
            wgrmasBlock.addSubBlock(wgrtaxBlock);
        }
        
        /** 10: Add flexible sub blocks */
        Set<Block> allSubBlocks = new HashSet<Block>();
        // Unlike the two checks above, a null DISPQCMAS also passes this test, so the qcmas block
        // is included unless the setting is exactly "N".
        if (!"N".equals(dispQcmasSetting)) {
            allSubBlocks.add(qcmasBlock);
        }
        
        Map<String, Block> sortNoSettingToBlockMapping = new HashMap<String, Block>();
        if (!"N".equals(dispQcmasSetting)) {
            // The raw setting string is the sort key. A null or non-numeric value, for example
            // "Y", is skipped by getSubBlockBySortSet, and such a block is then added by the
            // second loop below instead.
            sortNoSettingToBlockMapping.put(dispQcmasSetting, qcmasBlock);
        }
        List<Block> subBlockBySortSet = getSubBlockBySortSet(sortNoSettingToBlockMapping);
        currBlockIndex = BLOCK_VIEW_INDEX_START;
        // Blocks with a numeric sort setting go first, in ascending order. For example, DISPQCMAS
        // "2" gives the sorted list [qcmas], currBlockIndex goes from -1 to 0, and
        // BLOCK_VIEW_INDEX_QCMAS becomes 0.
        for (Block subBlock : subBlockBySortSet) {
            wgrmasBlock.addSubBlock(subBlock);
            currBlockIndex++;
            if (subBlock.getTemplateClass() == Qcmas.class) {
                BLOCK_VIEW_INDEX_QCMAS = currBlockIndex;
            }
        }
        // Adds the remaining flexible blocks that had no usable sort number, in HashSet iteration
        // order, and continues the same position counter. The contains check stops a block from
        // being added twice.
        for (Block subBlock : allSubBlocks) {
            if (subBlockBySortSet.contains(subBlock)) {
                continue;
            }
            wgrmasBlock.addSubBlock(subBlock);
            currBlockIndex++;
            if (subBlock.getTemplateClass() == Qcmas.class) {
                BLOCK_VIEW_INDEX_QCMAS = currBlockIndex;
            }
        }
        // These collections are only working state for the ordering above.
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();
         
        /** 20: Add compulsory sub blocks */
        wgrmasBlock.addSubBlock(documentTraceBlock);
        
        /** 30: Create enquiry and pre-setting (e.g,: securityControl) */
        enquiry = new Enquiry(wgrmasBlock);
        // The application home is registered as a value context for the enquiry.
        enquiry.addValueContext(applicationHome);

        // Ties each of these 14 price and total fields, from the master totals down to the line
        // prices and tax, to the PURPRICE privilege code.
        final DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("discNum", "PURPRICE");
        securityControl.registerPrivilege("discChr", "PURPRICE");
        securityControl.registerPrivilege("beforeDisc", "PURPRICE");
        securityControl.registerPrivilege("totalDisc", "PURPRICE");
        securityControl.registerPrivilege("totalNet", "PURPRICE");
        securityControl.registerPrivilege("totalTax", "PURPRICE");
        securityControl.registerPrivilege("grantTotal", "PURPRICE");
        securityControl.registerPrivilege("totalAftdisc", "PURPRICE");
        securityControl.registerPrivilege("listPrice", "PURPRICE");
        securityControl.registerPrivilege("netPrice", "PURPRICE");
        securityControl.registerPrivilege("lineTotal", "PURPRICE");
        securityControl.registerPrivilege("lineTotalAftdisc", "PURPRICE");
        securityControl.registerPrivilege("lineTotalNet", "PURPRICE");
        securityControl.registerPrivilege("lineTax", "PURPRICE");
        
        enquiry.setSecurityControl(securityControl);        
        
        // Loaded once and shared by the view builder and by CopyFromWpoAction below.
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);

        /** 40: Create view */
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        // Fixes the search style to 1 and hides the control for switching it.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The final field is assigned inside this call, so the component is the same one that
        // close later cleans up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        /** 50: Set preloaded searching criteria */
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // A copy of the home that carries the app code "WGRN"; only the DEFDATE lookup below uses
        // it, while the other lookups pass "WGRN" directly.
        final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("WGRN");
        String userContSetting = BusinessUtility.getAppSetting("WGRN", applicationHome.getLocId(), applicationHome.getOrgId(),
                "USERCONT");
        // The current user filter is preset only when USERCONT is exactly "Y"; null or any other
        // value leaves it off.
        if (userContSetting != null && "Y".equals(userContSetting)){
            CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
            userIdCriteriaItem.setKeyWord("=");
            userIdCriteriaItem.setValue(applicationHome.getUserId());
            preloadedCriteriaItems.add(userIdCriteriaItem);
        }
        // The location filter is always preset to the current location with "=".
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        // These LIKE items carry a keyword but no value, so they only preset the operator for
        // fields the user fills in.
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        CriteriaItem suppRefCriteriaItem = new CriteriaItem("suppRef", String.class);
        suppRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(suppRefCriteriaItem);
        CriteriaItem ourRefCriteriaItem = new CriteriaItem("ourRef", String.class);
        ourRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ourRefCriteriaItem);
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable,"DEFDATE");
        
        // DEFDATE picks the default document date filter: "A" gives docDate >= today, "B" gives
        // docDate <= today, and "C" gives BETWEEN today and today, which needs two values added;
        // any other value, including null, presets no date filter.
        if("A".equals(defdateAppSetting)){
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(">=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if("B".equals(defdateAppSetting)){
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord("<=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if("C".equals(defdateAppSetting)){
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        CriteriaItem srcDocIdCriteriaItem = new CriteriaItem("srcDocId", String.class);
        srcDocIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(srcDocIdCriteriaItem);

        // All preset items, with or without values, are handed to the view here; the local set is
        // then cleared.
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        
        // Allows several master rows to be selected at once.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, wgrmasBlock, true);
        
        /** 60: Add components */
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // Function 0 is always disabled. Function 1 stays enabled only when the COPY setting is
        // "Y", and in that case a copy-from action is attached to it.
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        if ("Y".equals(BusinessUtility.getAppSetting("WGRN", applicationHome.getLocId(), applicationHome.getOrgId(), "COPY", 1))) {
            Action action = new CopyFromWpoAction(enquiryView, appConfig);
            documentStandardFunctionPanel.addCopyDocumentAction(action);
        } else {
            documentStandardFunctionPanel.setFunctionAvailable(1, false);
        }
        EnquiryViewBuilder.installComponent(enquiryView, wgrmasBlock, documentStandardFunctionPanel);
        // Only the transition functions with the listed indices are offered, as menu items on the
        // master block.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView,new int[]{0, 1, 2, 3, 4, 5, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(enquiryView, wgrmasBlock, documentTransitionFunctionGroup.getActions());
        
        // Master and line records locate their source through srcCode, srcRecKey and srcLocId,
        // while document trace rows use srcAppCode instead of srcCode.
        final Action viewSourceActionForMas = new ViewSourceAction(enquiryView, wgrmasBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        final Action stockQuantityActionForLine = new StockQuantityAction(enquiryView, wgrlineBlock);
        final Action viewSourceActionForLine = new ViewSourceAction(enquiryView, wgrlineBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        final Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        // Each action is installed both as a block component and as a menu item, and the trace
        // block also runs its view-source action on double click.
        EnquiryViewBuilder.installComponent(enquiryView, wgrmasBlock, viewSourceActionForMas);
        EnquiryViewBuilder.installComponent(enquiryView, wgrlineBlock, viewSourceActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, wgrlineBlock, stockQuantityActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, wgrmasBlock, new Action[]{viewSourceActionForMas});
        EnquiryViewBuilder.installMenuItem(enquiryView, wgrlineBlock, new Action[]{viewSourceActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, wgrlineBlock, new Action[]{stockQuantityActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        // Installs the docId criteria reformer on the view.
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }
    
    /**
     * Configures the master block: transform supports that give display names for coded fields,
     * LOV beans per field (a delivery field such as dcountryId reuses the same LOV as its plain
     * pair), and calculators. The first three calculators sum fields under labels from the bundle,
     * and the last four use currency rate calculators for the document totals.
     */
    private Block createWgrmasBlock() {
        Block block = new Block(Wgrmas.class, WgrmasDBT.class);        
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpTax_Name());
        block.addTransformSupport(PQMarks.EpCurr_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Purcat1_Name());
        block.addTransformSupport(PQMarks.Purcat2_Name());
        block.addTransformSupport(PQMarks.Purcat3_Name());
        block.addTransformSupport(PQMarks.Purtype_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkmas_StkProdName());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());
        
        block.addTransformSupport(SystemConstantMarks.Wgrmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPPCHARSET());
        block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPE());
        block.registerLOVBean("purcat1Id", LOVBeanMarks.PURCAT1());
        block.registerLOVBean("purcat2Id", LOVBeanMarks.PURCAT2());
        block.registerLOVBean("purcat3Id", LOVBeanMarks.PURCAT3());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        block.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        block.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        block.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        block.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        block.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        block.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        block.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        block.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        block.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("stkIdProd", LOVBeanMarks.ITEMMAS());
        
        block.addCalculator(CalculatorMarks.FieldCalculator("totalQty",bundle.getString("CALCULATOR_TOTAL_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalWeight",bundle.getString("CALCULATOR_TOTAL_WEIGHT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalVolumn",bundle.getString("CALCULATOR_TOTAL_VOLUMN")));
        block.addCalculator(CalculatorMarks.CurrRate_DocGrantTotal());
        block.addCalculator(CalculatorMarks.CurrRate_DocTotalAftdisc());
        block.addCalculator(CalculatorMarks.CurrRate_DocTotalTax());
        block.addCalculator(CalculatorMarks.CurrRate_DocTotalNet());

        return block;
    }
    
    /**
     * Line block with name transforms for store, delivery, UOM and source code, plus a transform
     * support pool built from TmpQtydtl over the lineMsg and colorMap fields.
     */
    private Block createWgrlineBlock() {
        final Block block = new Block(Wgrline.class, WgrlineDBT.class);        
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Dlytype_Name());
        block.addTransformSupport(PQMarks.Dlycode_Name());
        block.addTransformSupport(PQMarks.EpZone_DlyzoneName());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(SystemConstantMarks.Wgrline_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[] {"lineMsg","colorMap"}));
        
        return block;
    }
    
    /**
     * The reference block needs no transforms or LOVs, only its entity and DBT pairing.
     */
    private Block createWgrrefBlock() {
        final Block block = new Block(Wgrref.class, WgrrefDBT.class);
        
        return block;
    }
    
    /**
     * The tax block adds just the tax sign transform.
     */
    private Block createWgrtaxBlock() {
        final Block block = new Block(Wgrtax.class, WgrtaxDBT.class);        
        block.addTransformSupport(SystemConstantMarks.Taxdtl_TaxSign());
                
        return block;
    }
    
    /**
     * Only built into the tree when DISPQCMAS is not "N"; its transforms cover names, UOM and the
     * two qcmas status codes.
     */
    private Block createQcmasBlock() {
        final Block block = new Block(Qcmas.class, QcmasDBT.class);
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Qc_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(SystemConstantMarks.Qcmas_QcStatus());
        block.addTransformSupport(SystemConstantMarks.Qcmas_StatusFlg());
        
        return block;
    }
    
    /**
     * Document trace rows use DocumentTraceDBT from the whbintrn package; this block is always
     * attached last.
     */
    private Block createDocumentTraceBlock() {
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        
        return block;
    }
    
    // Orders the blocks by their numeric sort setting, ascending; non-numeric settings are skipped
    private List<Block> getSubBlockBySortSet(Map<String, Block> sortNoSettingToBlockMapping) {
        // Selection sort: the outer loop runs once per map entry, and each pass picks the smallest
        // numeric key whose block is not yet in the list. Example: {"3":A, "1":B, "x":C} gives
        // pass 1 B, pass 2 A, and pass 3 nothing, so the result is [B, A].
        List<Block> subBlockBySortSet = new ArrayList<Block>();
        for (int i = 0; i < sortNoSettingToBlockMapping.size(); i++) {
            Integer minSortNo = null;
            Block block = null;
            for (String sortNoSetting : sortNoSettingToBlockMapping.keySet()) {
                Integer sortNo;
                try {
                    // Integer.valueOf throws NumberFormatException for null or non-numeric text,
                    // so such keys become null here and are never picked.
                    sortNo = Integer.valueOf(sortNoSetting);
                } catch (Throwable throwable) {
                    sortNo = null;
                }
                if (sortNo != null) {
                    // The contains check skips blocks picked in earlier passes, so each block
                    // appears at most once even if two keys such as "1" and "01" map to it.
                    if (!subBlockBySortSet.contains(sortNoSettingToBlockMapping.get(sortNoSetting))) {
                        if (minSortNo == null) {
                            minSortNo = sortNo;
                            block = sortNoSettingToBlockMapping.get(sortNoSetting);
                        } else if (minSortNo.compareTo(sortNo) > 0) {
                            minSortNo = sortNo;
                            block = sortNoSettingToBlockMapping.get(sortNoSetting);
                        }
                    }
                }
            }
            
            // block is null once no numeric key is left, so extra passes add nothing.
            if (block != null) {
                subBlockBySortSet.add(block);
            }
        }
        return subBlockBySortSet;
    }
}
