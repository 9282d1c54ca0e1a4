/*
 * Builds an enquiry screen over Appaybh header rows, with Appaydtl detail rows and DocumentTrace
 * rows linked as sub-blocks of the header block. Field initializers create the ApplicationHome
 * from the shared session values and then the three blocks, all before the constructor body runs.
 * The constructor links the blocks, wraps the header block in an Enquiry, builds the view from the
 * app config, preloads the search criteria and installs panels, menu items and actions. Header
 * rows are read through AppaybhDBT, and close releases the view and the criteria component that
 * the constructor created.
 */
package com.solrolin.app.appaybh;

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
import com.bririren.pst.entity.Appaybh;
import com.bririren.pst.entity.Appaydtl;
import com.solrolin.app.bintake.DocumentTraceDBT;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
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

public class APPAYBH extends AbstractApplication {

    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    public View getApplicationView() {
        return this.enquiryView;
    }

    /**
     * Returns a new array on each call, in a fixed order: header block first, then detail, then
     * trace.
     */
    public Block[] getBlocks() {
        return new Block[] {
            this.appaybhBlock,
            this.appaydtlBlock,
            this.documentTraceBlock
        };
    }

    /**
     * closeCondition is not consulted. Returns 0 when both cleanups finish and 1 after logging any
     * Throwable; if the view cleanup throws, the criteria component is not cleaned up.
     */
    public int close(int closeCondition) {
        try {
            this.enquiryView.cleanup();
            this.searchCriteriaCompoundComponent.cleanup();
            return 0;
        }
        catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }

    /**
     * Header block read by AppaybhDBT. Each registerLOVBean binds a field name to a value list,
     * and some lists are shared: crAccId and drGlAccId both use ACCMASALL, createUserId and
     * lastupdateUserId both use USER, and currId and bankCurrId both use CURR.
     */
    private Block createAppaybhBlock() {
        Block block = new Block(Appaybh.class, AppaybhDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Accmas_CrAccName());
        block.addTransformSupport(PQMarks.Accmas_DrGlAccName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Suppliergroup_Name());
        block.addTransformSupport(PQMarks.Suppliercat_Name());
        block.addTransformSupport(PQMarks.Paytype_Name());
        block.addTransformSupport(PQMarks.Bankmas_Name());
        block.addTransformSupport(PQMarks.Voutype_Name());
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
        block.addTransformSupport(SystemConstantMarks.Npoutmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Npoutmas_PayMode());
        block.addTransformSupport(SystemConstantMarks.Npoutmas_DrAccType());
        block.addTransformSupport(SystemConstantMarks.Npoutmas_Type());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
        block.registerLOVBean("suppliergroupId", LOVBeanMarks.SUPPLIERGROUP());
        block.registerLOVBean("suppliercatId", LOVBeanMarks.SUPPLIERCAT());
        block.registerLOVBean("vouType", LOVBeanMarks.VOUTYPE());
        block.registerLOVBean("drGlAccId", LOVBeanMarks.ACCMASALL());
        block.registerLOVBean("crAccId", LOVBeanMarks.ACCMASALL());
        block.registerLOVBean("payId", LOVBeanMarks.PAYTYPE());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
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
        block.registerLOVBean("bankCurrId", LOVBeanMarks.CURR());
        return block;
    }

    /**
     * Detail block read by AppaydtlDBT; it also sets up a transform support pool over the
     * "lineMsg" and "colorMap" names alongside its own transform supports.
     */
    private Block createAppaydtlBlock() {
        Block block = new Block(Appaydtl.class, AppaydtlDBT.class);
        block.addTransformSupport(PQMarks.Csmas_DrAccName());
        block.addTransformSupport(PQMarks.Bankmas_ChkBankName());
        block.addTransformSupport(PQMarks.BankmasSub_NameChk());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[] { "lineMsg", "colorMap" }));
        block.addTransformSupport(SystemConstantMarks._BlockFlg());
        return block;
    }

    /**
     * Trace block read by DocumentTraceDBT; the view-source action installed in the constructor
     * reads its srcAppCode, srcRecKey and srcLocId columns.
     */
    private Block createDocumentTraceBlock() {
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }

    private static final Log LOG = LogFactory.getLog(APPAYBH.class);

    /**
     * Built from the simple class name "APPAYBH" and the shared charset, location, org and user.
     * The enquiry uses it as a value context, and it supplies the preloaded userId and locId
     * criteria values.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(APPAYBH.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());

    /**
     * Field initializers run in textual order before the constructor body, so all three blocks
     * exist by the time the constructor links them.
     */
    private final Block appaybhBlock = createAppaybhBlock();

    private final Block appaydtlBlock = createAppaydtlBlock();

    private final Block documentTraceBlock = createDocumentTraceBlock();

    private final Enquiry enquiry;

    private final View enquiryView;

    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public APPAYBH() {
        // Both sub-blocks are attached before the Enquiry is created over the header block, so the
        // enquiry is built on the complete block tree.
        this.appaybhBlock.addSubBlock(this.appaydtlBlock);
        this.appaybhBlock.addSubBlock(this.documentTraceBlock);
        this.enquiry = new Enquiry(this.appaybhBlock);
        this.enquiry.addValueContext(this.applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        this.enquiry.setSecurityControl(securityControl);
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(this.enquiry, appConfig);
        // Hiding the switch leaves users on search style 1 as set on the line above.
        EnquiryViewBuilder.setSearchStyle(this.enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);
        // The assignment inside the call keeps a reference to the component so close can clean it
        // up later.
        EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(this.enquiryView));
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        // This copy of the home carries the app code "APPAYBHN", so the DEFDATE setting below is
        // looked up under that code rather than "APPAYBH". AppaybhDBT makes the same substitution
        // when it builds its SQL.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(this.applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("APPAYBHN");
        // userId and locId start with "=" and the session's own values, so the first search is
        // narrowed to the current user and location.
        CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
        userIdCriteriaItem.setKeyWord("=");
        userIdCriteriaItem.setValue(this.applicationHome.getUserId());
        preloadedCriteriaItems.add(userIdCriteriaItem);
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(this.applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        // docId, description and remark get only the " LIKE " operator and no value, which leaves
        // them ready for the user to fill in.
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        CriteriaItem descriptionCriteriaItem = new CriteriaItem("description", String.class);
        descriptionCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(descriptionCriteriaItem);
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        // DEFDATE decides how today's date preloads the docDate criteria
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        // "A" adds docDate >= today and "B" adds docDate <= today. "C" adds a single-day range.
        // Any other value, null included, adds no docDate criterion at all.
        if ("A".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(">=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        else if ("B".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord("<=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        else if ("C".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            // BETWEEN takes two values, so addValue is called twice with today, which limits the
            // range to today only.
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        
        // The 'S' value is a Character, matching the Character.class type declared for drAccType.
        CriteriaItem drAccTypeCriteriaItem = new CriteriaItem("drAccType", Character.class);
        drAccTypeCriteriaItem.setKeyWord("=");
        drAccTypeCriteriaItem.setValue('S');
        preloadedCriteriaItems.add(drAccTypeCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Multi-selection is turned on for the header block only.
        EnquiryViewBuilder.setMultiSelectionVisible(this.enquiryView, this.appaybhBlock, true);
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(this.enquiryView);
        // Functions 0 and 1 of the standard panel are switched off before the panel is installed
        // on the header block.
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        
        EnquiryViewBuilder.installComponent(this.enquiryView, this.appaybhBlock, documentStandardFunctionPanel);
        // The transition group is built from the indices 0, 1, 2, 3, 11, 12 and 13, and its
        // actions are added to the header block's menu.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(this.enquiryView, new int[] { 0, 1, 2, 3, 11, 12, 13 });
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.appaybhBlock, documentTransitionFunctionGroup.getActions());
        // The same export action instance is installed both as a component and as a menu item on
        // the header block.
        Action appayExportAction = new APPAYExportAction(this.enquiryView, this.appaybhBlock);
        // This action is bound three ways on the trace block: as a component, as a menu item, and
        // as the double-click action.
        Action viewSourceActionForDocTrace = new ViewSourceAction(this.enquiryView, this.documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(this.enquiryView, this.appaybhBlock, appayExportAction);
        EnquiryViewBuilder.installComponent(this.enquiryView, this.documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.appaybhBlock, new Action[] { appayExportAction });
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.documentTraceBlock, new Action[] { viewSourceActionForDocTrace });
        EnquiryViewBuilder.setDoubleClickTriggeredAction(this.enquiryView, this.documentTraceBlock, viewSourceActionForDocTrace);
        // The DocId criteria reformer is installed last, after every criterion and action has been
        // set up.
        EnquiryViewBuilder.installCriteriaReformer(this.enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }
}
