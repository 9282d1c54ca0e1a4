/*
 * Builds the CRM lead enquiry screen: a master block of Crmlead rows with contact, address,
 * message and document trace sub-blocks, each paired with a DBT class that writes that block's
 * SQL. The field initialisers create the session ApplicationHome and all five blocks before the
 * constructor runs. The constructor then nests the sub-blocks, wraps the master in an Enquiry and
 * builds the view from the app config. It also installs criteria, panels, menus and actions on the
 * view, with preloaded search criteria that depend on the DEFDATE app setting. close releases the
 * view and the criteria component.
 */
package com.solrolin.app.crmlead;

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
import com.bririren.pst.entity.Crmlead;
import com.bririren.pst.entity.CrmleadAddr;
import com.bririren.pst.entity.CrmleadContact;
import com.bririren.pst.entity.CrmleadMsg;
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

public class CRMLEAD extends AbstractApplication {
    private static final Log LOG = LogFactory.getLog(CRMLEAD.class);
    /**
     * Names the screen with the class's simple name, CRMLEAD, and reads charset, location,
     * organisation and user from the shared session objects once, when the instance is built.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            CRMLEAD.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId()
            );
    
    /**
     * Fields are initialised in the order written, so all five blocks exist before the constructor
     * body links them; the create methods read no other instance field, so this order needs
     * nothing set beforehand.
     */
    private final Block crmleadBlock = createCrmleadBlock();
    private final Block crmleadContactBlock = createCrmleadContactBlock();
    private final Block crmleadAddrBlock = createCrmleadAddrBlock();
    private final Block crmleadMsgBlock = createCrmleadMsgBlock();
    private final Block documentTraceBlock = createDocumentTraceBlock();

    private final Enquiry enquiry;
    /**
     * Set once in the constructor; returned by getApplicationView and cleaned up by close.
     */
    private final View enquiryView;
    /**
     * Assigned inside the installCriteriaComponent call in the constructor; close cleans it up
     * after the view.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    
    /**
     * Creates a new <code>CRMLEAD</code> instance.
     */
    public CRMLEAD() {
        // Sub-blocks are attached in the same order getBlocks lists them; only the master block is
        // handed to the Enquiry as its root.
        crmleadBlock.addSubBlock(crmleadContactBlock);
        crmleadBlock.addSubBlock(crmleadAddrBlock);
        crmleadBlock.addSubBlock(crmleadMsgBlock);
        crmleadBlock.addSubBlock(documentTraceBlock);
        
        enquiry = new Enquiry(crmleadBlock);
        // CrmleadDBT.setup reads an ApplicationHome through findApplicationHome and builds no SQL
        // when that lookup gives null.
        enquiry.addValueContext(applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        
        // The view must exist before any builder call below, since each one takes it as its first
        // argument.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        // Fixes the search style at 1 and hides the control for switching styles, so users stay on
        // that style.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // This ApplicationHomeVariable carries home app code CRMLEADN, the same code CrmleadDBT
        // uses for access control, and is used here only to read the DEFDATE setting.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("CRMLEADN");
        
        // Only the userId item is preloaded with a value, the current user compared with =; the
        // docId, description and remark items get a LIKE operator and no value.
        CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
        userIdCriteriaItem.setKeyWord("=");
        userIdCriteriaItem.setValue(applicationHome.getUserId());
        preloadedCriteriaItems.add(userIdCriteriaItem);
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        CriteriaItem descriptionCriteriaItem = new CriteriaItem("description", String.class);
        descriptionCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(descriptionCriteriaItem);
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        // DEFDATE picks the preloaded docDate item: A gives docDate >= today, B gives docDate <=
        // today, C gives docDate BETWEEN today and today, and any other value, null included, adds
        // no date item at all.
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
            // BETWEEN needs two values, so addValue is called twice, once for each bound, instead
            // of setValue; with DEFDATE C both bounds are today.
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        // Lets the user select several master rows at once.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, crmleadBlock, true);
        
        // The standard function panel is installed on the master block with its functions at
        // indexes 0 and 1 switched off.
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(enquiryView, crmleadBlock, documentStandardFunctionPanel);

        // The transition group is built for function indexes 0 through 5, and all its actions go
        // into the master block's menu.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView,
                new int[]{0, 1, 2, 3, 4, 5}
        );
        EnquiryViewBuilder.installMenuItem(enquiryView, crmleadBlock, documentTransitionFunctionGroup.getActions());
        
        // One ViewSourceAction instance serves as the trace block's component, its menu item and
        // its double-click action, so all three run the same action; it is given the trace row's
        // srcAppCode, srcRecKey and srcLocId field names.
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        
        // Installs the docId criteria reformer on the whole view, after all other criteria setup
        // is done.
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
        
    }

    /**
     * Returns the same ApplicationHome that was added to the enquiry as a value context.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    
    public View getApplicationView() {
        return enquiryView;
    }
    
    /**
     * Returns a new array on each call, master first, then the sub-blocks in the order they were
     * attached.
     */
    public Block[] getBlocks() {
        return new Block[]{
            crmleadBlock,
            crmleadContactBlock,
            crmleadAddrBlock,
            crmleadMsgBlock,
            documentTraceBlock,
        };
    }
    
    /**
     * closeCondition is not consulted; returns 0 when both cleanups succeed and 1 when either
     * throws, after logging the error. If enquiryView.cleanup throws, the criteria component's
     * cleanup is skipped.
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
     * Pairs the Crmlead entity with CrmleadDBT, which builds the master query, then registers
     * transform supports and one LOV bean per listed field. USER serves the create, last update
     * and close user fields, EMP serves both empId and altEmpId, and userId uses EPUSER.
     */
    private Block createCrmleadBlock() {
        Block block = new Block(Crmlead.class, CrmleadDBT.class);
        
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Wfmas_Name());
        block.addTransformSupport(PQMarks.Crmleadrating_Name());
        block.addTransformSupport(PQMarks.Crmleadstage_Name());
        block.addTransformSupport(PQMarks.Crmcampaign_Name());
        block.addTransformSupport(PQMarks.Crmindustry_Name());
        block.addTransformSupport(PQMarks.Crmownership_Name());
        block.addTransformSupport(PQMarks.Crmleadsource_Name());
        block.addTransformSupport(PQMarks.Customer_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpEmp_AltEmpName());
        block.addTransformSupport(PQMarks.Crmleadclose_Name());
        
        block.addTransformSupport(SystemConstantMarks.Crmlead_StatusFlg());

        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerLOVBean("subject", LOVBeanMarks.CRMSUBJECT());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("leadratingId", LOVBeanMarks.CRMLEADRATING());
        block.registerLOVBean("wfId", LOVBeanMarks.WFMAS());
        block.registerLOVBean("leadstageId", LOVBeanMarks.CRMLEADSTAGE());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("industryId", LOVBeanMarks.CRMINDUSTRY());
        block.registerLOVBean("ownershipId", LOVBeanMarks.CRMOWNERSHIP());
        block.registerLOVBean("leadsourceId", LOVBeanMarks.CRMLEADSOURCE());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("altEmpId", LOVBeanMarks.EMP());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("closeUserId", LOVBeanMarks.USER());
        block.registerLOVBean("leadcloseId", LOVBeanMarks.CRMLEADCLOSE());
        
        return block;
    }
    
    /**
     * Pairs CrmleadContact with CrmleadContactDBT, which limits rows by the recKey criterion the
     * block receives; no LOV beans are registered for this block.
     */
    private Block createCrmleadContactBlock() {
        Block block = new Block(CrmleadContact.class, CrmleadContactDBT.class);

        block.addTransformSupport(PQMarks.Crmtitle_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        
        block.addTransformSupport(SystemConstantMarks.CrmleadContact_StatusFlg());

        return block;
    }
    
    /**
     * Pairs CrmleadAddr with CrmleadAddrDBT, which limits rows by the recKey criterion the block
     * receives; only transform supports are added.
     */
    private Block createCrmleadAddrBlock() {
        Block block = new Block(CrmleadAddr.class, CrmleadAddrDBT.class);

        block.addTransformSupport(PQMarks.EpAddrtype_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        
        return block;
    }
    
    /**
     * Pairs CrmleadMsg with CrmleadMsgDBT, whose rows are sorted by msgDate when no order items
     * are given.
     */
    private Block createCrmleadMsgBlock() {
        Block block = new Block(CrmleadMsg.class, CrmleadMsgDBT.class);

        block.addTransformSupport(PQMarks.Crmactivity_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Crmcampaign_Name());
        
        return block;
    }
    
    /**
     * Pairs DocumentTrace with DocumentTraceDBT; the view-source action set up in the constructor
     * reads its srcAppCode, srcRecKey and srcLocId fields.
     */
    private Block createDocumentTraceBlock() {
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        
        return block;
    }
    
    
}
