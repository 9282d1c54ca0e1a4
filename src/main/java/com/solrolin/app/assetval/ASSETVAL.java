/*
 * Assembles an enquiry screen whose master block holds Assetvalmas records, with Assetvalline,
 * optional Assetvalref and DocumentTrace blocks linked beneath it as sub-blocks. The constructor
 * does all the wiring in a fixed order. It creates and links the blocks, builds the Enquiry on the
 * master block and builds the view from that Enquiry. Only then does it install criteria, panels,
 * menu items and actions onto that view. The framework reads the finished objects back through the
 * getters and getBlocks, and close releases the view and the criteria component. Each block's rows
 * are loaded by the DBT class given to its Block constructor.
 */
package com.solrolin.app.assetval;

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
import com.bririren.pst.entity.Assetvalline;
import com.bririren.pst.entity.Assetvalmas;
import com.bririren.pst.entity.Assetvalref;
import com.solrolin.app.bintake.DocumentTraceDBT;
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

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ASSETVAL extends AbstractApplication {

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
        // A fresh array is built on each call, master first. It includes the Assetvalref block
        // even when MASREF is "N" and that block was never linked as a sub-block.
        return new Block[]{assetvalmasBlock, assetvallineBlock, assetvalrefBlock, documentTraceBlock};
    }

    /**
     * Returns 0 when both cleanups finish and 1 when either throws. Because both run in one try,
     * an exception from the view cleanup skips the criteria component cleanup. Catching Throwable
     * stops errors as well as exceptions from leaving the close path.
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
    private static final Log LOG = LogFactory.getLog(ASSETVAL.class);
    /**
     * Java runs field initializers before the constructor body, so the constructor can already
     * read the user, location and organisation ids from this object. The values come from
     * EpbSharedObjects at the moment the screen is instantiated.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ASSETVAL.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    private final Block assetvalmasBlock;
    private final Block assetvallineBlock;
    private final Block assetvalrefBlock;
    private final Block documentTraceBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /**
     * Order matters here. The blocks must exist and be linked before the Enquiry is built on the
     * master, and enquiryView must exist before anything is installed on it.
     */
    public ASSETVAL() {
        // This is read before the blocks are built, and it only decides below whether the
        // reference block is linked.
        String refSetting = BusinessUtility.getSetting("MASREF");
        assetvalmasBlock = createAssetvalmasBlock();
        assetvallineBlock = createAssetvallineBlock();
        assetvalrefBlock = createAssetvalrefBlock();
        documentTraceBlock = createDocumentTraceBlock();
        assetvalmasBlock.addSubBlock(assetvallineBlock);
        // reference lines are shown unless MASREF is set to "N"
        if (refSetting == null || !"N".equals(refSetting)) {
            assetvalmasBlock.addSubBlock(assetvalrefBlock);
        }
        // Sub-blocks are added in the order line, reference, trace, and the trace block is linked
        // whatever MASREF holds.
        assetvalmasBlock.addSubBlock(documentTraceBlock);
        enquiry = new Enquiry(assetvalmasBlock);
        // AssetvalmasDBT.setup looks up an ApplicationHome through findApplicationHome and builds
        // no statement when none is found.
        enquiry.addValueContext(applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        // Search style 1 is fixed here, and the control for switching styles is hidden, so users
        // cannot change it.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The field is assigned inside the argument list, so it is set before close can use it.
        EnquiryViewBuilder.installCriteriaComponent(
                enquiryView,
                searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // This is the same object as applicationHome, not a copy. The wrapper carries the home app
        // code ASSETVALN, and the DEFDATE setting is looked up under that code.
        ApplicationHome modifiedApplicationHome = applicationHome;
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(modifiedApplicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("ASSETVALN");
        // The user and location criteria are pre-filled with the current session's ids and use
        // equality.
        CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
        userIdCriteriaItem.setKeyWord("=");
        userIdCriteriaItem.setValue(applicationHome.getUserId());
        preloadedCriteriaItems.add(userIdCriteriaItem);
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        // The docId, description and remark criteria get only the LIKE operator and no value, so
        // the user fills them in.
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        CriteriaItem descriptionCriteriaItem = new CriteriaItem("description", String.class);
        descriptionCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(descriptionCriteriaItem);
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        // DEFDATE picks the default date criterion. "A" gives docDate >= today, "B" gives docDate
        // <= today, "C" gives BETWEEN with today as both bounds, and null or any other value adds
        // none. For example, with "C" only documents dated today match until the user edits the
        // range.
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

        // Multi-selection is switched on for the master block only.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, assetvalmasBlock, true);
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // Function index 1 of the standard panel is turned off before the panel is installed on
        // the master block.
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(enquiryView, assetvalmasBlock, documentStandardFunctionPanel);
        // The integer array chooses which document transitions the group builds, and the group's
        // actions are added to the master block's menu.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{
                    0, 1, 2, 3, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(enquiryView, assetvalmasBlock, documentTransitionFunctionGroup.getActions());
        // Each Action instance is installed both as a component and as a menu item. Both places
        // therefore share one Swing Action and its enabled state.
        Action stockQuantityActionForLine = new StockQuantityAction(enquiryView, assetvallineBlock);
        // The value 3 and the three DocumentTrace property names are handed to ViewSourceAction as
        // given.
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, assetvallineBlock, stockQuantityActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, assetvallineBlock, new Action[]{stockQuantityActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        // Double-clicking a trace row fires the same view-source action instance as its menu item
        // and component.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }

    /**
     * Configures the master block with name lookups for location, organisation, user, employee,
     * department, project and ten analysis ids, plus a status-flag constant. It also registers 18
     * LOV beans keyed by field name.
     */
    private Block createAssetvalmasBlock() {
        Block _assetvalmasBlock = new Block(Assetvalmas.class, AssetvalmasDBT.class);
        _assetvalmasBlock.addTransformSupport(PQMarks.EpLoc_Name());
        _assetvalmasBlock.addTransformSupport(PQMarks.EpOrg_Name());
        _assetvalmasBlock.addTransformSupport(PQMarks.EpUser_Name());
        _assetvalmasBlock.addTransformSupport(PQMarks.EpEmp_Name());
        _assetvalmasBlock.addTransformSupport(PQMarks.EpDept_Name());
        _assetvalmasBlock.addTransformSupport(PQMarks.Projmas_Name());
        _assetvalmasBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        _assetvalmasBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        _assetvalmasBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        _assetvalmasBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        _assetvalmasBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        _assetvalmasBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        _assetvalmasBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        _assetvalmasBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        _assetvalmasBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        _assetvalmasBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());
        _assetvalmasBlock.addTransformSupport(SystemConstantMarks.Assetvalmas_StatusFlg());
        _assetvalmasBlock.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        _assetvalmasBlock.registerLOVBean("orgId", LOVBeanMarks.ORG());
        _assetvalmasBlock.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        _assetvalmasBlock.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        _assetvalmasBlock.registerLOVBean("empId", LOVBeanMarks.EMP());
        _assetvalmasBlock.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        // createUserId and lastupdateUserId use LOVBeanMarks.USER, while userId above uses EPUSER.
        _assetvalmasBlock.registerLOVBean("createUserId", LOVBeanMarks.USER());
        _assetvalmasBlock.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        _assetvalmasBlock.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        _assetvalmasBlock.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        _assetvalmasBlock.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        _assetvalmasBlock.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        _assetvalmasBlock.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        _assetvalmasBlock.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        _assetvalmasBlock.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        _assetvalmasBlock.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        _assetvalmasBlock.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        _assetvalmasBlock.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());
        return _assetvalmasBlock;
    }

    /**
     * The line block gets name lookups for four account kinds, stock, cost, unit and ten analysis
     * ids. It also gets a TmpQtydtl transform pool given the fields lineMsg and colorMap.
     */
    private Block createAssetvallineBlock() {
        Block _assetvallineBlock = new Block(Assetvalline.class, AssetvallineDBT.class);
        _assetvallineBlock.addTransformSupport(PQMarks.EpDept_Name());
        _assetvallineBlock.addTransformSupport(PQMarks.EpEmp_Name());
        _assetvallineBlock.addTransformSupport(PQMarks.Accmas_AssetAccName());
        _assetvallineBlock.addTransformSupport(PQMarks.Accmas_DeprAccName());
        _assetvallineBlock.addTransformSupport(PQMarks.Accmas_ReduceAccName());
        _assetvallineBlock.addTransformSupport(PQMarks.Accmas_FeeAccName());
        _assetvallineBlock.addTransformSupport(PQMarks.Stkmas_Name());
        _assetvallineBlock.addTransformSupport(PQMarks.Costmas_Description());
        _assetvallineBlock.addTransformSupport(PQMarks.Stkuom_UomName());
        _assetvallineBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        _assetvallineBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        _assetvallineBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        _assetvallineBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        _assetvallineBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        _assetvallineBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        _assetvallineBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        _assetvallineBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        _assetvallineBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        _assetvallineBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());
        _assetvallineBlock.addTransformSupport(PQMarks.Stkmas_NameLang());
        _assetvallineBlock.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        return _assetvallineBlock;
    }

    /**
     * This block has no transforms or LOVs, and its rows come from AssetvalrefDBT, keyed on the
     * master record.
     */
    private Block createAssetvalrefBlock() {
        Block _assetvalrefBlock = new Block(Assetvalref.class, AssetvalrefDBT.class);
        return _assetvalrefBlock;
    }

    /**
     * The trace block translates the source app, user, action type and status codes for display.
     */
    private Block createDocumentTraceBlock() {
        Block _documentTraceBlock = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        _documentTraceBlock.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        _documentTraceBlock.addTransformSupport(PQMarks.EpUser_Name());
        _documentTraceBlock.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        _documentTraceBlock.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return _documentTraceBlock;
    }
}
