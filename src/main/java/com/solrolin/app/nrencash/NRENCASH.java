/*
 * Sets up a master-detail enquiry screen over Nrencashmas records, with Nrencashline lines and
 * document trace rows as sub-blocks of the master. Each block comes from a factory method that
 * registers name transforms and per-field lookup lists and names the DatabaseBufferingThread
 * subclass that loads its rows. The constructor links the blocks and wraps the master in an
 * Enquiry with default security. It then builds the view from the app config, preloads search
 * criteria, and installs function panels, transition menu items and view-source actions. close
 * releases the view and the criteria component.
 */
package com.solrolin.app.nrencash;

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
import com.bririren.pst.entity.Nrencashline;
import com.bririren.pst.entity.Nrencashmas;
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

public class NRENCASH extends AbstractApplication {
    private static final Log LOG = LogFactory.getLog(NRENCASH.class);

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
        // Builds a new array on each call, master first and then the two detail blocks. These are
        // the same instances that the constructor links together.
        return new Block[] {nrencashmasBlock, nrencashlineBlock, documentTraceBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 when both cleanups finish and 1 after logging any Throwable. If the view
        // cleanup throws, the criteria component is not cleaned up.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    private Block createNrencashmasBlock() {
        // Master rows load through NrencashmasDBT, which ANDs organisation and, for non-admins,
        // location restrictions onto the user's criteria.
        Block block = new Block(Nrencashmas.class, NrencashmasDBT.class);    
        // All of these transform supports come from PQMarks except the status flag, which uses
        // SystemConstantMarks. The GlanaDtl entries run from AnaId1Name to AnaId10Name.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Voutype_Name());
        block.addTransformSupport(PQMarks.Accmas_DrAccName());
        block.addTransformSupport(PQMarks.Csaccmas_CrAccName());
        block.addTransformSupport(PQMarks.Bankmas_DepositBankName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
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
        block.addTransformSupport(SystemConstantMarks.Nrinmas_StatusFlg());
        // Each lookup list is bound by field name. anaId1 to anaId10 each get their own GLANAID
        // list, and the account fields use different lists: CSACCMAS for crAccId and ACCMAS for
        // drAccId.
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("vouType", LOVBeanMarks.VOUTYPE());
        block.registerLOVBean("crAccId", LOVBeanMarks.CSACCMAS());
        block.registerLOVBean("drAccId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("depositBankId", LOVBeanMarks.BANKMAS());        
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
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
        return block;
    }
    
    
    private Block createNrencashlineBlock() {
        // Lines load through NrencashlineDBT and register no lookup lists, only three name
        // transforms.
        Block block = new Block(Nrencashline.class,NrencashlineDBT.class);
        block.addTransformSupport(PQMarks.Acccustsupp_AccName());
        block.addTransformSupport(PQMarks.Accmas_RefName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        return block;
    }

    private Block createDocumentTraceBlock() {
        // Trace rows load through DocumentTraceDBT, which filters them through EP_DOCTRACEKEY by a
        // recKey criterion.
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());

        return block;
    }    

    /**
     * Built from the shared session charset, location, organisation and user. It is declared
     * before the blocks, and field initializers run in textual order before the constructor body.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(NRENCASH.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());

    /**
     * The blocks are created by field initializers, so they already exist when the constructor
     * links them.
     */
    private final Block nrencashmasBlock = createNrencashmasBlock();
    private final Block nrencashlineBlock = createNrencashlineBlock();    
    private final Block documentTraceBlock = createDocumentTraceBlock();
    
    /**
     * These are final and assigned exactly once in the constructor. close uses enquiryView and
     * searchCriteriaCompoundComponent.
     */
    private final Enquiry enquiry;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    private final View enquiryView;

    public NRENCASH() {
        // master-detail linking        
        nrencashmasBlock.addSubBlock(nrencashlineBlock);
        nrencashmasBlock.addSubBlock(documentTraceBlock);

        // create enquiry and setup privileges, searching capabilities etc
        enquiry = new Enquiry(nrencashmasBlock);
        // NrencashmasDBT looks up an application home in its setup and builds no query without
        // one.
        enquiry.addValueContext(applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);

        // create the view object for the enquiry
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The compound criteria component is kept in a field so that close can clean it up along
        // with the view.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        // prepare CriteriaItem objects for values restriction on searching
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        // Settings are read under the home app code NRENCASHN, not the class name that
        // applicationHome was built with.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("NRENCASHN");
        // setup fixed search values
        CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
        userIdCriteriaItem.setKeyWord("=");
        // userId and locId items carry the session values with "=", fixing these searches to the
        // current user and location.
        userIdCriteriaItem.setValue(applicationHome.getUserId());
        preloadedCriteriaItems.add(userIdCriteriaItem);
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        // setup default search values
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        // docId, description and remark get LIKE items without values, so they start as empty
        // default search fields.
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);        
        CriteriaItem descriptionCriteriaItem = new CriteriaItem("description", String.class);
        descriptionCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(descriptionCriteriaItem);        
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        // DEFDATE picks the default document-date filter. A gives docDate >= today, B gives
        // docDate <= today, and C gives BETWEEN with both bounds today. Any other value, including
        // null, adds no date item.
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
            // BETWEEN takes two values, added in order as the lower and then the upper bound.
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);            
        }          
        // install CriteriaItem objects into view
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // mark the nrencashmas block to have multi-record selection.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, nrencashmasBlock, true);

        // define standard functions support        
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        EnquiryViewBuilder.installComponent(enquiryView, nrencashmasBlock, documentStandardFunctionPanel);
        // The listed indexes are passed as given; the group's actions are added to the master
        // block's menu below.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, 
            new int[] {0, 1, 2, 3, 4, 5, 11, 12, 13}
        );

        
        EnquiryViewBuilder.installMenuItem(enquiryView, nrencashmasBlock, documentTransitionFunctionGroup.getActions());
        
        // add Source functions
        Action viewSourceActionForLine = new ViewSourceAction(enquiryView, nrencashlineBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        
        EnquiryViewBuilder.installComponent(enquiryView, nrencashlineBlock, viewSourceActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, nrencashlineBlock, new Action[] {viewSourceActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[] {viewSourceActionForDocTrace});
        // On the trace block the same action is reachable from its component, its menu entry and a
        // double-click.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
 
        
        // add criteria reformer to the view
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }
}
