/*
 * Sets up a searchable enquiry screen over Apinvmas master records, with two sub-blocks for
 * Apinvline rows and DocumentTrace rows, each block loaded by its own DBT class. The constructor
 * builds the blocks, wraps the master block in an Enquiry with the session's ApplicationHome as
 * value context, and builds the view from the application config. It then presets search criteria
 * for the current user and location, plus an optional docDate range chosen by the DEFDATE setting
 * read under home app code APINVBHN. It also installs function panels, menus and a view-source
 * action on the trace block. close() cleans up the view and the criteria component.
 */
package com.solrolin.app.apinvbh;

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
import com.bririren.pst.entity.Apinvline;
import com.bririren.pst.entity.Apinvmas;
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

public class APINVBH extends AbstractApplication {
    
    private static final Log LOG = LogFactory.getLog(APINVBH.class);
    
    /**
     * Built at field initialisation from the shared session values, so it exists before the
     * constructor runs; it serves both as the enquiry's value context and as the source of the
     * preset userId and locId values.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(APINVBH.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    
    private final Block apinvmasBlock;
    private final Block apinvlineBlock;
    private final Block documentTraceBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    public APINVBH() {
        apinvmasBlock = createApinvmasBlock();
        apinvlineBlock = createApinvlineBlock();
        documentTraceBlock = createDocumentTraceBlock();
        // Both sub-blocks hang off the master block, which is the only block handed to the Enquiry
        // as its root.
        apinvmasBlock.addSubBlock(apinvlineBlock);
        apinvmasBlock.addSubBlock(documentTraceBlock);
        enquiry = new Enquiry(apinvmasBlock);
        // ApinvmasDBT.setup looks up an ApplicationHome from its context and builds no query when
        // none is found, so this registration must stay.
        enquiry.addValueContext(applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);

        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        // The component is kept in a field so that close() can clean it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();

        // A separate ApplicationHomeVariable with home app code APINVBHN is used only to read the
        // DEFDATE setting; ApinvmasDBT uses the same code for its access-control SQL.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("APINVBHN");

        CriteriaItem criteria;
        // userId and locId are preset with "=" to the current session values, while docId,
        // description and remark carry only the LIKE keyword and no value.
        criteria = new CriteriaItem("userId", String.class);
        criteria.setKeyWord("=");
        criteria.setValue(applicationHome.getUserId());
        preloadedCriteriaItems.add(criteria);

        criteria = new CriteriaItem("locId", String.class);
        criteria.setKeyWord("=");
        criteria.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(criteria);

        criteria = new CriteriaItem("docId", String.class);
        criteria.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteria);

        criteria = new CriteriaItem("description", String.class);
        criteria.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteria);

        criteria = new CriteriaItem("remark", String.class);
        criteria.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteria);

        // The DEFDATE value picks the default docDate criterion: "A" gives docDate >= today, "B"
        // gives docDate <= today, and "C" gives BETWEEN with today added twice as both bounds, so
        // only today's documents match. Any other value, including null, adds no date criterion,
        // because equals is called on the literal.
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        if("A".equals(defdateAppSetting)) {
            criteria = new CriteriaItem("docDate", Date.class);
            criteria.setKeyWord(">=");
            criteria.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(criteria);
        } else if("B".equals(defdateAppSetting)) {
            criteria = new CriteriaItem("docDate", Date.class);
            criteria.setKeyWord("<=");
            criteria.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(criteria);
        } else if("C".equals(defdateAppSetting)) {
            criteria = new CriteriaItem("docDate", Date.class);
            criteria.setKeyWord(" BETWEEN ");
            criteria.addValue(BusinessUtility.today());
            criteria.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(criteria);
        }

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        //Clear the Set afterwards
        preloadedCriteriaItems.clear();
        // Rows of the master block can be multi-selected.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, apinvmasBlock, true);
        //Install Standard Function Component
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(enquiryView, apinvmasBlock, documentStandardFunctionPanel);

        //Install Document Transition Function Menu
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{
            0, 1, 2, 3, 11, 12, 13
        });
        EnquiryViewBuilder.installMenuItem(enquiryView, apinvmasBlock, documentTransitionFunctionGroup.getActions());
        
        // The action is given the trace rows' field names srcAppCode, srcRecKey and srcLocId. One
        // instance is reused for the button, the menu item and the double-click trigger, so all
        // three share the same action.
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock,
                    3,
                    "srcAppCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        
        // Installed after the criteria component and the preset criteria are in place, as the last
        // step of construction.
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }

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
        // Returns a new array on each call, in the order master, lines, trace.
        return new Block[]{apinvmasBlock, apinvlineBlock, documentTraceBlock};
    }

    /**
     * Cleans up the view first and then the criteria component; success returns 0, and any
     * Throwable from either step is logged and returns 1.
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
     * The master block gets name transforms for its code fields and an LOV bean per editable code
     * field. createUserId and lastupdateUserId share the USER LOV, while userId uses EPUSER.
     */
    private Block createApinvmasBlock() {
        Block block = new Block(Apinvmas.class, ApinvmasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Voutype_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(SystemConstantMarks.Apinvmas_StatusFlg());
        //LOV Bean
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("vouType", LOVBeanMarks.VOUTYPE());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());

        return block;
    }
    
    /**
     * The line block registers no LOV beans; its transforms cover account, term, analysis and
     * other names, and its transform pool is set up with the field names lineMsg and colorMap.
     */
    private Block createApinvlineBlock() {
        Block block = new Block(Apinvline.class, ApinvlineDBT.class);
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Accmas_PurAccName2());
        block.addTransformSupport(PQMarks.Accmas_TaxAccName());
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
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        
        return block;
    }

    /**
     * The trace block resolves the source app name, the user name, the action type and the status
     * flag for each trace row.
     */
    private Block createDocumentTraceBlock () {
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }
}
