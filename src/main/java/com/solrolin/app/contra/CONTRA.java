/*
 * Builds an enquiry screen over Contramas master records, with Contraline lines and DocumentTrace
 * rows as sub-blocks. Field initializers run first and create the three blocks, each with its name
 * transforms; the master block also gets its lookup lists. The constructor then links the
 * sub-blocks under the master, wraps them in an Enquiry, builds the Swing view from the loaded app
 * config, and installs preset criteria, function panels, menus and view-source actions. The
 * framework reads the home, view and blocks back through the overridden getters, and close
 * releases the view and the criteria component.
 */
package com.solrolin.app.contra;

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
import com.bririren.pst.entity.Contraline;
import com.bririren.pst.entity.Contramas;
import com.solrolin.app.cardext.DocumentTraceDBT;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CONTRA extends AbstractApplication {

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Returns a fresh array on every call, listing the master block first and then the line and
     * trace sub-blocks.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{
                    contramasBlock, contralineBlock, documentTraceBlock
                };
    }

    /**
     * The closeCondition argument is not consulted. The method returns 0 when both cleanups finish
     * and 1 when any Throwable is caught. If the view cleanup throws, the criteria component
     * cleanup is skipped.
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
     * Each addTransformSupport call lets the block show a readable name beside an id column,
     * including the ten analysis ids and the status flag. Each registerLOVBean call ties a
     * field-name string to a lookup list.
     */
    private Block createContramasBlock() {
        Block block = new Block(Contramas.class, ContramasDBT.class);

        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Voutype_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.Accmas_CustContAccName());
        block.addTransformSupport(PQMarks.Accmas_SuppContAccName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Customer_Name());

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

        block.addTransformSupport(PQMarks.Accmas_GlAccName());

        block.addTransformSupport(SystemConstantMarks.Contramas_StatusFlg());

        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("vouType", LOVBeanMarks.VOUTYPE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        // custContAcc, suppContAcc and glAccId all share the ACCMAS lookup. Likewise, createUserId
        // and lastupdateUserId share USER, while userId uses the separate EPUSER lookup.
        block.registerLOVBean("custContAcc", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("suppContAcc", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPPCHARSET());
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

        block.registerLOVBean("glAccId", LOVBeanMarks.ACCMAS());
        return block;
    }

    /**
     * The line block registers name transforms only and no lookup lists, so its fields get no
     * picker.
     */
    private Block createContralineBlock() {
        Block block = new Block(Contraline.class, ContralineDBT.class);

        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Accmas_RefName());
        block.addTransformSupport(PQMarks.Accmas_AccName());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());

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

        return block;
    }

    /**
     * The trace block resolves the source application and user names, and turns action-type and
     * status codes into display text.
     */
    private Block createDocumentTraceBlock() {
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);

        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }


    private static final Log LOG = LogFactory.getLog(CONTRA.class);

    /**
     * The application code comes from the simple class name, so it is "CONTRA". Charset, location,
     * organisation and user are read from the shared objects once, when the instance is built.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            CONTRA.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * These initializers run in textual order before the constructor body, so all three blocks
     * exist by the time the constructor links them. None of the create methods reads
     * applicationHome.
     */
    private final Block contramasBlock = createContramasBlock();
    private final Block contralineBlock = createContralineBlock();
    private final Block documentTraceBlock = createDocumentTraceBlock();
    /**
     * The three final fields are assigned only in the constructor. getApplicationView therefore
     * returns null until construction has finished.
     */
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /**
     * Sub-blocks are attached before the Enquiry is created, so the Enquiry receives the finished
     * tree from the master block down.
     */
    public CONTRA() {
        contramasBlock.addSubBlock(contralineBlock);
        contramasBlock.addSubBlock(documentTraceBlock);
        enquiry = new Enquiry(contramasBlock);
        enquiry.addValueContext(applicationHome);
        DefaultSecurityControl dsc = new DefaultSecurityControl();
        enquiry.setSecurityControl(dsc);
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The final criteria field is assigned inside the argument list, so the same instance is
        // installed in the view and cleaned up in close.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));


        // The preset criteria are collected here and handed to the view once the set is complete.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // The app-setting lookup below needs the code "CONTRAN". It therefore uses a copy of the
        // home with that code instead of the "CONTRA" home used elsewhere.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("CONTRAN");

        // User and location criteria start out as equality tests against the current user and
        // location.
        CriteriaItem ci_userId = new CriteriaItem("userId", String.class);
        ci_userId.setKeyWord("=");
        ci_userId.setValue(applicationHome.getUserId());
        preloadedCriteriaItems.add(ci_userId);

        CriteriaItem ci_locId = new CriteriaItem("locId", String.class);
        ci_locId.setKeyWord("=");
        ci_locId.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(ci_locId);

        // The document id, description and remark criteria are given a LIKE operator but no value.
        // The operator strings for LIKE and BETWEEN carry surrounding spaces.
        CriteriaItem ci_docId = new CriteriaItem("docId", String.class);
        ci_docId.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ci_docId);

        CriteriaItem ci_description = new CriteriaItem("description", String.class);
        ci_description.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ci_description);

        CriteriaItem ci_remark = new CriteriaItem("remark", String.class);
        ci_remark.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ci_remark);


        // DEFDATE controls the default document-date criterion. "A" gives docDate >= today, "B"
        // gives docDate <= today, and "C" gives BETWEEN today and today, which limits the search
        // to a single day. Any other value, null included, adds no date criterion, because the
        // literal-first equals never throws.
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        if ("A".equals(defdateAppSetting)) {
            CriteriaItem ci_docDate = new CriteriaItem("docDate", Date.class);
            ci_docDate.setKeyWord(">=");
            ci_docDate.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(ci_docDate);
        } else if ("B".equals(defdateAppSetting)) {
            CriteriaItem ci_docDate = new CriteriaItem("docDate", Date.class);
            ci_docDate.setKeyWord("<=");
            ci_docDate.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(ci_docDate);
        } else if ("C".equals(defdateAppSetting)) {
            CriteriaItem ci_docDate = new CriteriaItem("docDate", Date.class);
            ci_docDate.setKeyWord(" BETWEEN ");
            // BETWEEN needs two bounds, so addValue is called twice, where the single-bound
            // branches use setValue.
            ci_docDate.addValue(BusinessUtility.today());
            ci_docDate.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(ci_docDate);
        }


        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Multi-selection is turned on for the master block only.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, contramasBlock, true);

        // Functions 0 and 1 of the standard panel are switched off before the panel is attached to
        // the master block.
        DocumentStandardFunctionPanel docStandardFuncPanel = new DocumentStandardFunctionPanel(enquiryView);
        docStandardFuncPanel.setFunctionAvailable(0, false);
        docStandardFuncPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(enquiryView, contramasBlock, docStandardFuncPanel);

        // The integer array picks which transition functions the group offers. Its actions are
        // installed as menu items on the master block only.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup =
                new DocumentTransitionFunctionGroup(
                enquiryView,
                new int[]{
                    0, 1, 2, 3, 11, 12, 13
                });

        EnquiryViewBuilder.installMenuItem(enquiryView, contramasBlock, documentTransitionFunctionGroup.getActions());



        // Each view-source action is given the field names that hold the source application code,
        // record key and location. The master and line blocks read srcCode, while the trace block
        // reads srcAppCode.
        Action viewSourceActionForMas = new ViewSourceAction(enquiryView, contramasBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action viewSourceActionForLine = new ViewSourceAction(enquiryView, contralineBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");

        // Each action is installed both as a component and as a menu item on its own block. On the
        // trace block, a double-click also triggers it.
        EnquiryViewBuilder.installComponent(enquiryView, contramasBlock, viewSourceActionForMas);
        EnquiryViewBuilder.installComponent(enquiryView, contralineBlock, viewSourceActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, contramasBlock, new Action[]{viewSourceActionForMas});
        EnquiryViewBuilder.installMenuItem(enquiryView, contralineBlock, new Action[]{viewSourceActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);

        // The document-id criteria reformer is installed last, after every criterion and component
        // is in place.
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());

    }
}
