/*
 * Builds an enquiry application over Mthclosemas records, with Mthcloseline records and
 * document-trace records as child blocks of the master block. The three blocks are created in
 * field initializers, linked in the constructor, and handed to an Enquiry whose view is built from
 * the loaded app config. The constructor then sets a fixed search style and preloaded search
 * criteria, partly driven by the DEFDATE app setting. It also installs the function panel,
 * transition menu items, a view-source action for trace rows and a doc-id criteria reformer. close
 * releases the view and the criteria component and reports success as 0 or failure as 1.
 */
package com.solrolin.app.mthclose;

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
import com.bririren.pst.entity.Mthcloseline;
import com.bririren.pst.entity.Mthclosemas;
import com.solrolin.app.invin.DocumentTraceDBT;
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

public class MTHCLOSE extends AbstractApplication{
    
    private static final Log LOG = LogFactory.getLog(MTHCLOSE.class);
    
    /**
     * Session values from EpbSharedObjects (charset, location, organisation, user) fix the
     * context. The enquiry receives it as a value context, and its user and location ids seed the
     * default criteria below.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(MTHCLOSE.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    
    /**
     * Field initializers run in declaration order before the constructor body, so all three blocks
     * exist when the constructor links them. The create methods must not touch enquiry or
     * enquiryView, which are still unset at that point.
     */
    private final Block mthclosemasBlock = createMthclosemasBlock();
    private final Block mthcloselineBlock = createMthcloselineBlock();
    private final Block documentTraceBlock = createDocumentTraceBlock();
    
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    /** Creates a new instance of MTHCLOSE 
     */
    public MTHCLOSE() {
        // Only the master block is passed to the Enquiry, so the two child blocks reach the
        // enquiry solely through these sub-block links.
        mthclosemasBlock.addSubBlock(mthcloselineBlock);
        mthclosemasBlock.addSubBlock(documentTraceBlock);
        
        enquiry = new Enquiry(mthclosemasBlock);
        enquiry.addValueContext(applicationHome);
        
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        
        // The config has to be loaded first because the view builder takes it as input.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        
        // Search style 1 is fixed and the style switch is hidden, so users cannot change it.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The final field is assigned inside the call, and close depends on it being set here.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        
        //Pre-loaded condition(s)
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // The DEFDATE setting is read under the home app code MTHCLOSEN rather than under this
        // application's own code.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("MTHCLOSEN");
        
        
        // The userId and locId criteria start filled with the current user and location under "=".
        // By default, a search is therefore limited to that user's records at that location.
        CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
        userIdCriteriaItem.setKeyWord("=");
        userIdCriteriaItem.setValue(applicationHome.getUserId());
        preloadedCriteriaItems.add(userIdCriteriaItem);
        
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        
        // The docId, description and remark criteria are preloaded with only a LIKE operator and
        // no value, leaving them ready for the user to fill in.
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        
        CriteriaItem descriptionCriteriaItem = new CriteriaItem("description", String.class);
        descriptionCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(descriptionCriteriaItem);
        
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        // DEFDATE "A" gives docDate >= today, "B" gives docDate <= today, and "C" gives a BETWEEN
        // with today as both bounds, which matches only today. Any other value, including null,
        // adds no date criterion, because the literal is the receiver of equals.
        if("A".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(">=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if("B".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord("<=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if("C".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            // BETWEEN takes two values, so addValue is called twice, giving the lower bound and
            // then the upper bound.
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        
        
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        
        // Multi-selection is turned on for master rows only.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, mthclosemasBlock, true);
        
        final DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(enquiryView, mthclosemasBlock, documentStandardFunctionPanel);
        
        //Global Transition
        final DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[] {0,1,2,3,11,12,13});
        EnquiryViewBuilder.installMenuItem(enquiryView, mthclosemasBlock, documentTransitionFunctionGroup.getActions());
        
        //Install actions of documentTraceBlock
        final Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[] {viewSourceActionForDocTrace});
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        
        //Install customized criteria reformer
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
        // A new array is built on every call, always listing the master, line and trace blocks in
        // that order.
        return new Block[] {mthclosemasBlock, mthcloselineBlock, documentTraceBlock};
    }

    @Override
    public int close(int closeCondition) {
        // closeCondition is not used. If enquiryView.cleanup throws, the criteria component
        // cleanup is skipped. Any Throwable is logged and turned into a return value of 1, and a
        // normal run returns 0.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    private Block createMthclosemasBlock() {
        // The Block pairs the entity class with its DBT class. The transform supports attach name
        // lookups for ids, plus the status flag constant. The LOV registrations bind fields to
        // lookup lists: userId uses EPUSER, while createUserId and lastupdateUserId both use USER.
        Block block = new Block(Mthclosemas.class, MthclosemasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Voutype_Name());
        block.addTransformSupport(SystemConstantMarks.Mthclosemas_StatusFlg());
        
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("vouType", LOVBeanMarks.VOUTYPE());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        return block;
    }
    
    private Block createMthcloselineBlock() {
        // Line rows get name lookups for project, department, the Csmas entity and employee, plus
        // the Accmas debit/credit flag constant.
        Block block = new Block(Mthcloseline.class, MthcloselineDBT.class);
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Csmas_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(SystemConstantMarks.Accmas_DrcrFlg());
        return block;
    }
    
    private Block createDocumentTraceBlock() {
        // Trace rows get the source application name, the user name and the system constants for
        // action type and enquiry status flag.
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }
}
