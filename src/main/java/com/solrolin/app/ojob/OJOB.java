/*
 * Assembles an order-job enquiry application. The constructor builds five blocks, each pairing an
 * entity with its buffering thread class plus display transforms, lookups and calculators. It
 * nests four of them under the master block, attaching the ref block only when the MASREF setting
 * allows. It wraps the master in an Enquiry, builds the view from the app config, and then
 * preloads search criteria, function panels, menu items and view-source actions. Field
 * initializers for bundle and applicationHome run before the constructor body, which both the
 * block builders and the criteria defaults rely on. close releases the view and the criteria
 * component.
 */
package com.solrolin.app.ojob;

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
import com.bririren.pst.entity.Ojobline;
import com.bririren.pst.entity.Ojobmas;
import com.bririren.pst.entity.Ojobopt;
import com.bririren.pst.entity.Ojobref;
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

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class OJOB extends AbstractApplication {

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Builds a new array on each call with the master first. It always includes ojobrefBlock, even
     * when the constructor did not attach it to the master.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{ojobmasBlock, ojoblineBlock, ojobrefBlock, ojoboptBlock, documentTraceBlock};
    }

    /**
     * Returns 0 after both the view and the criteria component have been cleaned up. If either
     * throws, it logs the throwable and returns 1, and the criteria component is skipped when the
     * view cleanup fails. closeCondition is not used.
     */
    @Override
    public int close(int closeCondition) {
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
     * Configures the master block: name transforms for coded fields, system-constant transforms
     * for flag and status fields, list-of-values lookups registered by field name, and calculators
     * for total quantity and currency-converted document totals.
     */
    private Block createOjobmasBlock() {
        Block ojobmasBlock = new Block(Ojobmas.class, OjobmasDBT.class);
        ojobmasBlock.addTransformSupport(PQMarks.EpLoc_Name());
        ojobmasBlock.addTransformSupport(PQMarks.EpOrg_Name());
        ojobmasBlock.addTransformSupport(PQMarks.EpUser_Name());
        ojobmasBlock.addTransformSupport(PQMarks.EpDept_Name());
        ojobmasBlock.addTransformSupport(PQMarks.EpEmp_Name());
        ojobmasBlock.addTransformSupport(PQMarks.Projmas_Name());
        ojobmasBlock.addTransformSupport(PQMarks.EpTerm_Name());
        ojobmasBlock.addTransformSupport(PQMarks.Oroutemas_Description());
        ojobmasBlock.addTransformSupport(PQMarks.EpCity_Name());
        ojobmasBlock.addTransformSupport(PQMarks.EpState_Name());
        ojobmasBlock.addTransformSupport(PQMarks.EpCountry_Name());
        ojobmasBlock.addTransformSupport(PQMarks.EpZone_Name());
        ojobmasBlock.addTransformSupport(PQMarks.EpCity_DcityName());
        ojobmasBlock.addTransformSupport(PQMarks.EpCountry_DcountryName());
        ojobmasBlock.addTransformSupport(PQMarks.EpState_DstateName());
        ojobmasBlock.addTransformSupport(PQMarks.EpZone_DzoneName());
        ojobmasBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        ojobmasBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        ojobmasBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        ojobmasBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        ojobmasBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        ojobmasBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        ojobmasBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        ojobmasBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        ojobmasBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        ojobmasBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());
        ojobmasBlock.addTransformSupport(PQMarks.EpUser_FrameReceiveUserName());
        ojobmasBlock.addTransformSupport(PQMarks.EpUser_LensReceiveUserName());
        ojobmasBlock.addTransformSupport(PQMarks.EpUser_OjobCompleteUserName());
        ojobmasBlock.addTransformSupport(PQMarks.Saletype_Name());
        ojobmasBlock.addTransformSupport(PQMarks.Salescat1_Name());
        ojobmasBlock.addTransformSupport(PQMarks.Salescat2_Name());
        ojobmasBlock.addTransformSupport(PQMarks.Salescat3_Name());
        ojobmasBlock.addTransformSupport(SystemConstantMarks.Sbookingmas_StatusFlg());
        ojobmasBlock.addTransformSupport(SystemConstantMarks.Ojobmas_OrderType());
        ojobmasBlock.addTransformSupport(SystemConstantMarks.Ojobmas_FrameType());
        ojobmasBlock.addTransformSupport(SystemConstantMarks.Ojobmas_LensType());
        ojobmasBlock.addTransformSupport(SystemConstantMarks._TaxFlg());
        ojobmasBlock.addTransformSupport(SystemConstantMarks._PrintFlg());
        ojobmasBlock.addTransformSupport(SystemConstantMarks._CustSupplyFrame());
        ojobmasBlock.addTransformSupport(SystemConstantMarks._CustSupplyLens());
        ojobmasBlock.addTransformSupport(SystemConstantMarks.Ojobmas_LeftPrism1Dir());
        ojobmasBlock.addTransformSupport(SystemConstantMarks.Ojobmas_LeftPrism2Dir());
        ojobmasBlock.addTransformSupport(SystemConstantMarks.Ojobmas_RightPrism1Dir());
        ojobmasBlock.addTransformSupport(SystemConstantMarks.Ojobmas_RightPrism2Dir());
        ojobmasBlock.addTransformSupport(SystemConstantMarks.Ojobmas_LeftShiftDirection());
        ojobmasBlock.addTransformSupport(SystemConstantMarks.Ojobmas_RightShiftDirection());
        ojobmasBlock.addTransformSupport(SystemConstantMarks.Ojobmas_DominantEye());
        ojobmasBlock.addTransformSupport(SystemConstantMarks.Ojobmas_BoxType());
        ojobmasBlock.addTransformSupport(SystemConstantMarks.Ojobmas_FrameMaterial());
        ojobmasBlock.addTransformSupport(SystemConstantMarks.Ojobmas_FrameShape());
        ojobmasBlock.addTransformSupport(SystemConstantMarks.Ojobmas_FrameStatus());
        ojobmasBlock.addTransformSupport(SystemConstantMarks.Ojobmas_LensStatus());
        ojobmasBlock.addTransformSupport(SystemConstantMarks.Ojobmas_OjobStatus());
        // Several fields share one lookup. For example, createUserId and lastupdateUserId both use
        // USER, while userId and the three receive/complete user fields use EPUSER.
        ojobmasBlock.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        ojobmasBlock.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        ojobmasBlock.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        ojobmasBlock.registerLOVBean("routeId", LOVBeanMarks.OROUTEMAS());
        ojobmasBlock.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        ojobmasBlock.registerLOVBean("createUserId", LOVBeanMarks.USER());
        ojobmasBlock.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        ojobmasBlock.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        ojobmasBlock.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        ojobmasBlock.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
        ojobmasBlock.registerLOVBean("currId", LOVBeanMarks.CURR());
        ojobmasBlock.registerLOVBean("termId", LOVBeanMarks.TERM());
        ojobmasBlock.registerLOVBean("empId", LOVBeanMarks.EMP());
        ojobmasBlock.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        ojobmasBlock.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        ojobmasBlock.registerLOVBean("cityId", LOVBeanMarks.CITY());
        ojobmasBlock.registerLOVBean("dcityId", LOVBeanMarks.CITY());
        ojobmasBlock.registerLOVBean("stateId", LOVBeanMarks.STATE());
        ojobmasBlock.registerLOVBean("dstateId", LOVBeanMarks.STATE());
        ojobmasBlock.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        ojobmasBlock.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
        ojobmasBlock.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        ojobmasBlock.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        ojobmasBlock.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        ojobmasBlock.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        ojobmasBlock.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        ojobmasBlock.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        ojobmasBlock.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        ojobmasBlock.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        ojobmasBlock.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        ojobmasBlock.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());
        ojobmasBlock.registerLOVBean("frameReceiveUserId", LOVBeanMarks.EPUSER());
        ojobmasBlock.registerLOVBean("lensReceiveUserId", LOVBeanMarks.EPUSER());
        ojobmasBlock.registerLOVBean("ojobCompleteUserId", LOVBeanMarks.EPUSER());
        ojobmasBlock.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        ojobmasBlock.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1());
        ojobmasBlock.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2());
        ojobmasBlock.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3());
        // The calculator's label is read from the ojob resource bundle under CALCULATOR_TOTAL_QTY,
        // so that key must exist or getString throws.
        ojobmasBlock.addCalculator(CalculatorMarks.FieldCalculator("totalQty", bundle.getString("CALCULATOR_TOTAL_QTY")));
        ojobmasBlock.addCalculator(CalculatorMarks.CurrRate_DocGrantTotal());
        ojobmasBlock.addCalculator(CalculatorMarks.CurrRate_DocTotalTax());
        ojobmasBlock.addCalculator(CalculatorMarks.CurrRate_DocTotalNet());
        return ojobmasBlock;
    }

    /**
     * Configures the line block with transforms for store, stock attribute and unit-of-measure
     * names, and line-type and weight-unit constants.
     */
    private Block createOjoblineBlock() {
        Block ojoblineBlock = new Block(Ojobline.class, OjoblineDBT.class);
        ojoblineBlock.addTransformSupport(PQMarks.Storemas_Name());
        ojoblineBlock.addTransformSupport(PQMarks.StkmasAttr1_Name());
        ojoblineBlock.addTransformSupport(PQMarks.StkmasAttr2_Name());
        ojoblineBlock.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        ojoblineBlock.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        ojoblineBlock.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        ojoblineBlock.addTransformSupport(PQMarks.Stkmas_RefStkName());
        ojoblineBlock.addTransformSupport(PQMarks.Stkuom_UomName());
        ojoblineBlock.addTransformSupport(PQMarks.Stkuom_UomIdName());
        ojoblineBlock.addTransformSupport(PQMarks.Stkmas_NameLang());
        // Sets up a TmpQtydtl transform pool for the lineMsg and colorMap fields, rather than a
        // per-field transform.
        ojoblineBlock.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{
                    "lineMsg",
                    "colorMap"
                }));
        ojoblineBlock.addTransformSupport(SystemConstantMarks.Dpline_LineType());
        ojoblineBlock.addTransformSupport(SystemConstantMarks.Dpline_UnitWeightUom());
        return ojoblineBlock;
    }

    /**
     * The ref block has no transforms or lookups; it only maps Ojobref to its buffering thread.
     */
    private Block createOjobrefBlock() {
        Block ojobrefBlock = new Block(Ojobref.class, OjobrefDBT.class);
        return ojobrefBlock;
    }

    /**
     * The option block only adds name transforms for the start and end user and employee fields.
     */
    private Block createOjoboptBlock() {
        Block ojoboptBlock = new Block(Ojobopt.class, OjoboptDBT.class);
        ojoboptBlock.addTransformSupport(PQMarks.EpUsers_StartUserName());
        ojoboptBlock.addTransformSupport(PQMarks.EpUsers_EndUserName());
        ojoboptBlock.addTransformSupport(PQMarks.EpEmp_StartEmpName());
        ojoboptBlock.addTransformSupport(PQMarks.EpEmp_EndEmpName());
        return ojoboptBlock;
    }

    /**
     * Trace rows come from DocumentTraceDBT, which returns nothing unless a recKey criterion
     * reaches it.
     */
    private Block createDocumentTraceBlock() {
        Block documentTraceBlock = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        documentTraceBlock.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        documentTraceBlock.addTransformSupport(PQMarks.EpUser_Name());
        documentTraceBlock.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        documentTraceBlock.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return documentTraceBlock;
    }

    /** Creates a new instance of OJOB */
    public OJOB() {
        // Read before the blocks are attached. Any value other than exactly "N", including null,
        // attaches the ref block below.
        String refSetting = BusinessUtility.getSetting("MASREF");
        ojobmasBlock = createOjobmasBlock();
        ojoblineBlock = createOjoblineBlock();
        ojoboptBlock = createOjoboptBlock();
        ojobrefBlock = createOjobrefBlock();
        documentTraceBlock = createDocumentTraceBlock();
        // The order of addSubBlock calls sets the order of children under the master: line,
        // option, the optional ref block, then trace.
        ojobmasBlock.addSubBlock(ojoblineBlock);
        ojobmasBlock.addSubBlock(ojoboptBlock);
        if (refSetting == null || !"N".equals(refSetting)) {
            ojobmasBlock.addSubBlock(ojobrefBlock);
        }
        ojobmasBlock.addSubBlock(documentTraceBlock);
        // The enquiry is rooted at the master block, so the child blocks are reached through it.
        // applicationHome is added as a context for values.
        enquiry = new Enquiry(ojobmasBlock);
        enquiry.addValueContext(applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        // Fixes the search style and hides the control that would let the user switch it.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The component is also kept in a field so that close can clean it up later.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        // The user and location criteria default to the current session's values with "=". The
        // text criteria docId, custRef, ourRef, name and remark start empty with LIKE.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem criteriaItem = new CriteriaItem("userId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(applicationHome.getUserId());
        preloadedCriteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("locId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("docId", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("custRef", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("ourRef", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("name", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("remark", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        // DEFDATE picks the default date criterion. "A" gives docDate >= today, "B" gives docDate
        // <= today, and "C" gives BETWEEN today and today, matching only today. Any other value,
        // or null, adds no date criterion.
        String defdateAppSetting = BusinessUtility.getAppSetting("OJOBN", applicationHome.getLocId(), applicationHome.getOrgId(), "DEFDATE");
        if ("A".equals(defdateAppSetting)) {
            criteriaItem = new CriteriaItem("docDate", Date.class);
            criteriaItem.setKeyWord(">=");
            criteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(criteriaItem);
        } else if ("B".equals(defdateAppSetting)) {
            criteriaItem = new CriteriaItem("docDate", Date.class);
            criteriaItem.setKeyWord("<=");
            criteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(criteriaItem);
        } else if ("C".equals(defdateAppSetting)) {
            criteriaItem = new CriteriaItem("docDate", Date.class);
            // BETWEEN takes two bounds, so addValue is called twice instead of setValue being
            // called once.
            criteriaItem.setKeyWord(" BETWEEN ");
            criteriaItem.addValue(BusinessUtility.today());
            criteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(criteriaItem);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Enables multi-selection on the master block only.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, ojobmasBlock, true);
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // Disables function index 1 of the standard panel before the panel is installed on the
        // master block.
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(enquiryView, ojobmasBlock, documentStandardFunctionPanel);
        // Transition functions are picked by index. Only the listed indices become menu actions on
        // the master block.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{
                    0,
                    1,
                    2,
                    3,
                    4,
                    5,
                    11,
                    12,
                    13
                });
        EnquiryViewBuilder.installMenuItem(enquiryView, ojobmasBlock, documentTransitionFunctionGroup.getActions());
        // Each Action instance is installed both as a component and as a menu item, so the toolbar
        // and the menu share one object and one enabled state.
        Action stockQuantityActionForLine = new StockQuantityAction(enquiryView, ojoblineBlock);
        // The line action is given srcCode, srcRecKey and srcLocId as its source fields. The trace
        // action uses srcAppCode in place of srcCode.
        Action viewSourceActionForLine = new ViewSourceAction(enquiryView, ojoblineBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, ojoblineBlock, viewSourceActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, ojoblineBlock, stockQuantityActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, ojoblineBlock, new Action[]{
                    viewSourceActionForLine
                });
        EnquiryViewBuilder.installMenuItem(enquiryView, ojoblineBlock, new Action[]{
                    stockQuantityActionForLine
                });
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{
                    viewSourceActionForDocTrace
                });
        // Double-clicking a trace row runs the same view-source action as its component and menu
        // item.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        // Installs the criteria reformer for the docId criterion.
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }
    private static final Log LOG = LogFactory.getLog(OJOB.class);
    /**
     * An instance initializer that runs before the constructor body. createOjobmasBlock reads the
     * total-quantity label from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("ojob", BundleControl.getAppBundleControl());
    /**
     * Session context built from the shared objects. The constructor reads its user, location and
     * org IDs for the preloaded criteria and the DEFDATE lookup, so it must be initialized before
     * the constructor body runs.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(OJOB.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Each block is assigned once in the constructor. getBlocks and the installed actions refer to
     * these same instances.
     */
    private final Block ojobmasBlock;
    private final Block ojoblineBlock;
    private final Block ojobrefBlock;
    private final Block ojoboptBlock;
    private final Block documentTraceBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
}
