/*
 * Sets up an enquiry screen over a master record and its line, reference, tax, QC and
 * document-trace records, with settings deciding what appears. Field initializers first supply the
 * resource bundle and the ApplicationHome context. The constructor then builds each Block through
 * its create method and attaches sub-blocks to the master in an order that depends on settings.
 * After that it builds the view, security, preset search criteria and actions on that view.
 * getSubBlockBySortSet orders optional sub-blocks by numeric setting values, and the framework
 * reads the result through the getters and releases it through close.
 */
package com.solrolin.app.wgrr;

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
import com.bririren.pst.entity.Wgrrline;
import com.bririren.pst.entity.Wgrrmas;
import com.bririren.pst.entity.Wgrrref;
import com.bririren.pst.entity.Wgrrtax;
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

/**
 * Holds the blocks, enquiry, view and criteria component as final fields fixed once in the
 * constructor; nothing reassigns them afterwards.
 */
public class WGRR extends AbstractApplication {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * Returns the view built by EnquiryViewBuilder in the constructor, so it is non-null once
     * construction has succeeded.
     */
    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Lists all six blocks in a new array on each call, including the reference, tax and QC blocks
     * even when settings kept them from being attached under the master.
     */
    public Block[] getBlocks() {
        return new Block[]{wgrrmasBlock, wgrrlineBlock, wgrrrefBlock, wgrrtaxBlock, qcmasBlock, documentTraceBlock};
    }

    /**
     * Cleans up the view first and then the search criteria component. Any Throwable from either
     * is logged and makes the result 1, and one thrown by the view cleanup skips the component
     * cleanup. The condition argument is not consulted, and success returns 0.
     */
    public int close(int condition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }

    /**
     * Builds the master block from transform supports that turn code fields into names and
     * constant descriptions, LOV beans keyed by field name, and calculators. It runs from the
     * constructor body, after the bundle field initializer, so bundle is already loaded here.
     */
    private Block createWgrrmasBlock() {
        Block block = new Block(Wgrrmas.class, WgrrmasDBT.class);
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

        // Each registration maps a field name to a list-of-values source; paired fields such as
        // countryId and dcountryId, or createUserId and lastupdateUserId, share one source.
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

        // Labels for the three field calculators come from the wgrr bundle;
        // ResourceBundle.getString throws MissingResourceException for an absent key, which would
        // abort construction.
        block.addCalculator(CalculatorMarks.FieldCalculator("totalQty", bundle.getString("CALCULATOR_TOTAL_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalWeight", bundle.getString("CALCULATOR_TOTAL_WEIGHT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalVolumn", bundle.getString("CALCULATOR_TOTAL_VOLUMN")));

        block.addCalculator(CalculatorMarks.CurrRate_DocGrantTotal());
        block.addCalculator(CalculatorMarks.CurrRate_DocTotalAftdisc());
        block.addCalculator(CalculatorMarks.CurrRate_DocTotalTax());
        block.addCalculator(CalculatorMarks.CurrRate_DocTotalNet());

        return block;
    }

    /**
     * Line block with name lookups for store, delivery, zone, department, project, UOM and source
     * code; unlike the master it registers no LOV beans or calculators.
     */
    private Block createWgrrlineBlock() {
        Block block = new Block(Wgrrline.class, WgrrlineDBT.class);
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Dlytype_Name());
        block.addTransformSupport(PQMarks.Dlycode_Name());
        block.addTransformSupport(PQMarks.EpZone_DlyzoneName());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        // The pool bean is given the two field names lineMsg and colorMap as one array.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        block.addTransformSupport(SystemConstantMarks.Wgrline_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());

        return block;
    }

    /**
     * Reference block keeps Block defaults with no transform supports, LOV beans or calculators;
     * the constructor attaches it only when MASREF is not N.
     */
    private Block createWgrrrefBlock() {
        Block block = new Block(Wgrrref.class, WgrrrefDBT.class);

        return block;
    }

    /**
     * Tax block adds only the tax-sign constant description; the constructor attaches it only when
     * MASTAX is not N.
     */
    private Block createWgrrtaxBlock() {
        Block block = new Block(Wgrrtax.class, WgrrtaxDBT.class);
        block.addTransformSupport(SystemConstantMarks.Taxdtl_TaxSign());

        return block;
    }

    /**
     * QC block with status constants and user, employee, project, department, QC, UOM and stock
     * name lookups; whether and where it is attached depends on the DISPQCMAS setting.
     */
    private Block createQcmasBlock() {
        Block block = new Block(Qcmas.class, QcmasDBT.class);
        block.addTransformSupport(SystemConstantMarks.Qcmas_QcStatus());
        block.addTransformSupport(SystemConstantMarks.Qcmas_StatusFlg());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Qc_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        return block;
    }

    /**
     * Document-trace block, always attached last under the master; the constructor gives its rows
     * a view-source action.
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
     * Orders blocks by the integer value of their map keys with a selection sort: one pass per map
     * entry, each pass scanning every key, skipping keys that do not parse and blocks already
     * chosen, and keeping the block with the smallest number. A pass that finds nothing adds
     * nothing, so blocks under non-numeric keys are left out. Example: {"3": A, "1": B, "x": C}
     * gives B on pass 1, A on pass 2 and nothing on pass 3, so the result is [B, A].
     */
    private List<Block> getSubBlockBySortSet(Map<String, Block> sortNoSettingToBlockMapping) {
        List<Block> subBlockBySortSet = new ArrayList<Block>();

        for (int i = 0; i < sortNoSettingToBlockMapping.size(); i++) {
            Integer currentMinSortNo = null;
            Block currentMinSortNoBlock = null;
            for (String sortNoSetting : sortNoSettingToBlockMapping.keySet()) {
                Integer sortNo;
                try {
                    // A null key, or one with spaces or letters, throws NumberFormatException
                    // here; catching it marks the key as unsortable instead of failing the whole
                    // build.
                    sortNo = Integer.valueOf(sortNoSetting);
                } catch (Throwable ex) {
                    sortNo = null;
                }

                if (sortNo != null) {
                    // This check keeps one block that is mapped under two numeric keys from being
                    // added twice.
                    if (!subBlockBySortSet.contains(sortNoSettingToBlockMapping.get(sortNoSetting))) {
                        if (currentMinSortNo == null) {
                            //as first number
                            currentMinSortNo = sortNo;
                            currentMinSortNoBlock = sortNoSettingToBlockMapping.get(sortNoSetting);
                        } else {
                            // Strict greater-than keeps the first-seen key when two keys parse to
                            // the same number, such as "1" and "01", and which one is seen first
                            // follows HashMap iteration order.
                            if (currentMinSortNo.compareTo(sortNo) > 0) {
                                //get a smaller number
                                currentMinSortNo = sortNo;
                                currentMinSortNoBlock = sortNoSettingToBlockMapping.get(sortNoSetting);
                            }
                        }
                    }
                }
            }
            if (currentMinSortNoBlock != null) {
                subBlockBySortSet.add(currentMinSortNoBlock);
            }
        }
        return subBlockBySortSet;
    }
    private static final Log LOG = LogFactory.getLog(WGRR.class);
    /**
     * Instance field initializers run before the constructor body, so bundle and applicationHome
     * are ready for the create methods and the setting lookups there.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("wgrr", BundleControl.getAppBundleControl());
    /**
     * Start value for the optional sub-block index counter; -1 means none has been placed yet, so
     * the first one placed gets index 0.
     */
    private static final int BLOCK_VIEW_INDEX_START = -1;
    /**
     * Context built from the shared session charset, location, org and user, with the simple class
     * name as app code; the constructor reads its loc, org and user ids for setting lookups and
     * preset criteria.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(WGRR.class.getSimpleName(),
            EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    private final Block wgrrmasBlock;
    private final Block wgrrlineBlock;
    private final Block wgrrrefBlock;
    private final Block wgrrtaxBlock;
    private final Block qcmasBlock;
    private final Block documentTraceBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Assigned inside the installCriteriaComponent call in the constructor; close cleans it up
     * after the view.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public WGRR() {
        // MASTAX and MASREF are global settings, while DISPQCMAS is read per location and org
        // under the app code WGRRN rather than the code held by applicationHome.
        String taxSetting = BusinessUtility.getSetting("MASTAX");
        String refSetting = BusinessUtility.getSetting("MASREF");
        String dispQcmasSetting = BusinessUtility.getAppSetting("WGRRN", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPQCMAS");

        int BLOCK_VIEW_INDEX_COUNTER = BLOCK_VIEW_INDEX_START;
        // The QC index also starts at -1 and is raised only when one of the loops below attaches
        // the QC block.
        int BLOCK_VIEW_INDEX_QCMAS = BLOCK_VIEW_INDEX_COUNTER;

        wgrrmasBlock = createWgrrmasBlock();
        wgrrlineBlock = createWgrrlineBlock();
        wgrrrefBlock = createWgrrrefBlock();
        qcmasBlock = createQcmasBlock();
        wgrrtaxBlock = createWgrrtaxBlock();
        documentTraceBlock = createDocumentTraceBlock();

        // The line block is always the first sub-block, so the order runs lines, reference, tax,
        // sorted optional blocks, unsorted optional blocks, then document trace.
        wgrrmasBlock.addSubBlock(wgrrlineBlock);

        // A null setting counts as not N, so the reference block is attached unless MASREF is
        // exactly N; the tax check below follows the same rule.
        if (refSetting == null || !"N".equals(refSetting)) {
            wgrrmasBlock.addSubBlock(wgrrrefBlock);
        }
        if (taxSetting == null || !"N".equals(taxSetting)) {
            wgrrmasBlock.addSubBlock(wgrrtaxBlock);
        }

        Set<Block> allSubBlocks = new HashSet<Block>();
        // A null DISPQCMAS is not N, so the QC block is included by default.
        if (!"N".equals(dispQcmasSetting)) {
            allSubBlocks.add(qcmasBlock);
        }

        Map<String, Block> sortNoSettingToBlockMapping = new HashMap<String, Block>();
        // The setting value itself becomes the sort key; a null or non-numeric value fails the
        // parse in getSubBlockBySortSet, so the block is then placed by the unsorted loop.
        if (!"N".equals(dispQcmasSetting)) {
            sortNoSettingToBlockMapping.put(dispQcmasSetting, qcmasBlock);
        }

        List<Block> subBlockBySortSet = getSubBlockBySortSet(sortNoSettingToBlockMapping);

        // Blocks with a numeric key are attached first, in ascending order, and the counter
        // advances once per block. For DISPQCMAS "2" the QC block is attached here and its index
        // becomes -1 + 1 = 0.
        for (Block block : subBlockBySortSet) {
            wgrrmasBlock.addSubBlock(block);

            BLOCK_VIEW_INDEX_COUNTER++;
            if (block.getTemplateClass() == Qcmas.class) {
                BLOCK_VIEW_INDEX_QCMAS = BLOCK_VIEW_INDEX_COUNTER;
            }
        }

        // Optional blocks without a numeric key follow in HashSet order, and the contains check
        // skips those attached above. For DISPQCMAS "Y" the sorted list is empty, so the QC block
        // is attached here and its index again becomes 0.
        for (Block block : allSubBlocks) {
            if (subBlockBySortSet.contains(block)) {
                continue;
            }
            wgrrmasBlock.addSubBlock(block);

            BLOCK_VIEW_INDEX_COUNTER++;
            if (block.getTemplateClass() == Qcmas.class) {
                BLOCK_VIEW_INDEX_QCMAS = BLOCK_VIEW_INDEX_COUNTER;
            }
        }
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();

        // Document trace is attached after every optional block.
        wgrrmasBlock.addSubBlock(documentTraceBlock);

        // The enquiry is rooted at the master block, so it is built only after all sub-blocks are
        // attached, and applicationHome is added as its value context.
        enquiry = new Enquiry(wgrrmasBlock);
        enquiry.addValueContext(applicationHome);

        // Ties each price, discount, tax and total field of the master and line records to the
        // PURPRICE privilege key; the control applies only once it is set on the enquiry below.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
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

        // The config is loaded before the view because both the view builder and the copy action
        // receive it.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);

        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        // Fixes search style 1 and hides the style switch; the compound criteria component
        // installed next is the one close later cleans up.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent =
                new SearchCriteriaCompoundComponent(enquiryView));

        // Items given a value start filled in, while each LIKE item below gets only its operator
        // and no value.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();

        // Copy of applicationHome with home app code WGRRN, used for the DEFDATE lookup so it
        // reads WGRRN settings.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("WGRRN");

        String userContSetting = BusinessUtility.getAppSetting("WGRRN", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCONT");
        // Only an exact Y limits the search to the current user; null or any other value adds no
        // user criterion.
        if (userContSetting != null && "Y".equals(userContSetting)) {
            CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
            userIdCriteriaItem.setKeyWord("=");
            userIdCriteriaItem.setValue(applicationHome.getUserId());
            preloadedCriteriaItems.add(userIdCriteriaItem);
        }

        // The location criterion is always preset to the current location, whatever the settings.
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);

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

        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");

        // DEFDATE sets the default date criterion: A gives docDate on or after today, B on or
        // before today, and C between today and today, with both bounds added as separate values.
        // Any other value, null included, adds no date criterion.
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

        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);

        CriteriaItem srcDocIdCriteriaItem = new CriteriaItem("srcDocId", String.class);
        srcDocIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(srcDocIdCriteriaItem);

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Multi-selection is turned on for the master block only.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, wgrrmasBlock, true);

        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);

        // Only a COPY setting of exactly Y adds the copy-from action, which also receives the
        // config; any other result switches the copy function off on the panel.
        if ("Y".equals(BusinessUtility.getAppSetting("WGRRN", applicationHome.getLocId(), applicationHome.getOrgId(), "COPY", Integer.valueOf(1)))){
            documentStandardFunctionPanel.addCopyDocumentAction(new  CopyFromWpoAction(enquiryView, appConfig));
        } else {
            // function code 1 is the copy function
            documentStandardFunctionPanel.setFunctionAvailable(1, false);
        }

        // The panel is installed on the master block after its copy function has been configured.
        EnquiryViewBuilder.installComponent(enquiryView, wgrrmasBlock, documentStandardFunctionPanel);

        // The transition group is built from a fixed array of function codes, and its actions go
        // into the master block menu.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView,
                new int[]{0, 1, 2, 3, 4, 5, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(enquiryView, wgrrmasBlock, documentTransitionFunctionGroup.getActions());
        // View-source actions on master and line read srcCode, srcRecKey and srcLocId from the
        // row, while the trace action reads srcAppCode in place of srcCode. Each Action instance
        // is installed both as a component and as a menu item of its block.
        Action viewSourceActionForMas = new ViewSourceAction(enquiryView, wgrrmasBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action stockQuantityActionForLine = new StockQuantityAction(enquiryView, wgrrlineBlock);
        Action viewSourceActionForLine = new ViewSourceAction(enquiryView, wgrrlineBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, wgrrmasBlock, viewSourceActionForMas);
        EnquiryViewBuilder.installComponent(enquiryView, wgrrlineBlock, viewSourceActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, wgrrlineBlock, stockQuantityActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, wgrrmasBlock, new Action[]{viewSourceActionForMas});
        EnquiryViewBuilder.installMenuItem(enquiryView, wgrrlineBlock, new Action[]{viewSourceActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, wgrrlineBlock, new Action[]{stockQuantityActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        // Double-clicking a trace row runs the same view-source action as its component and menu
        // item.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);

        // set up reformer for docId criterion
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());

    }
}
