/*
 * Assembles an enquiry screen over Bankrevmas master records, with Bankrevline rows and
 * DocumentTrace rows shown as detail blocks under each master. Field initializers create the
 * ApplicationHome and the three blocks first. The constructor then links the blocks, roots an
 * Enquiry at the master block and builds its view from the loaded app config. It also installs
 * search criteria, toolbars, menu items and view-source actions on that view. Each block pairs an
 * entity class with a loader class and adds name lookups, and the master also adds LOV beans. The
 * framework reaches the home, view and blocks through the getters and calls close to release the
 * view and criteria component.
 */
package com.solrolin.app.bankrev;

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
import com.bririren.pst.entity.Bankrevline;
import com.bririren.pst.entity.Bankrevmas;
import com.solrolin.app.bintake.DocumentTraceDBT;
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

@SuppressWarnings("serial")
public class BANKREV extends AbstractApplication {

    
    
    /**
     * Returns the home built during field initialization, which carries this class's simple name
     * and the shared charset, location, organization and user ids.
     */
    @Override
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    @Override
    public View getApplicationView() {
        return this.enquiryView;
    }

    /**
     * A new array is built on each call, master block first; the elements are the same block
     * instances that the constructor links together.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{bankrevmasBlock,bankrevlineBlock,documentTraceBlock};
    }

    /**
     * Cleans up the view before the criteria component; any Throwable is logged and reported as 1
     * instead of 0, and if the view cleanup throws, the component cleanup is not reached.
     */
    @Override
    public int close(int closeCondition) {
        try {
            this.enquiryView.cleanup();
            this.searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable ex) {
            BANKREV.LOG.error(this, ex);
            return 1;
        }
    }
    
    /**
     * Constructor that creates the main application object.
     */
    public BANKREV() {
        //make block contact each other
        bankrevmasBlock.addSubBlock(bankrevlineBlock);
        // Both child blocks hang directly off the master, so each master row has its lines and its
        // trace rows as two sibling detail sets.
        bankrevmasBlock.addSubBlock(documentTraceBlock);
        
        //create main Enquiry object
        this.enquiry = new Enquiry(bankrevmasBlock);
        // The enquiry is rooted at the master block, and the home is registered as a value
        // context; BankrevmasDBT.setup looks for an ApplicationHome and builds no query without
        // one.
        this.enquiry.addValueContext(this.applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        this.enquiry.setSecurityControl(securityControl);
        // The config must be loaded before the view is built, because the builder takes it as
        // input.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(this.enquiry, appConfig);
        // The search style is fixed at 1 and the switch between styles is hidden, so users cannot
        // change it.
        EnquiryViewBuilder.setSearchStyle(this.enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);
        this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(
                enquiryView,
                this.searchCriteriaCompoundComponent);
       //set the anticipated criteria items
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // This variable carries the home app code BANKREVN only for the DEFDATE setting lookup
        // below; the screen's own ApplicationHome keeps the name BANKREV.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(this.applicationHome);
        applicationHomeVariable.setHomeAppCode("BANKREVN");
        
        // userId and locId start filled with the current user's and location's ids and match
        // exactly, while the docId, description and remark items below carry only the LIKE keyword
        // and no value for the user to fill in.
        CriteriaItem userId = new CriteriaItem("userId", String.class);
        userId.setKeyWord("=");
        userId.setValue(this.applicationHome.getUserId());
        preloadedCriteriaItems.add(userId);

        CriteriaItem locId = new CriteriaItem("locId", String.class);
        locId.setKeyWord("=");
        locId.setValue(this.applicationHome.getLocId());
        preloadedCriteriaItems.add(locId);
        
        CriteriaItem docId = new CriteriaItem("docId", String.class);
        docId.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docId);
        
        CriteriaItem description = new CriteriaItem("description", String.class);
        description.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(description);
        
        CriteriaItem remark = new CriteriaItem("remark", String.class);
        remark.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remark);
        
        // DEFDATE picks the starting date filter: A gives docDate on or after today, B on or
        // before today, and C between today and today, which narrows the result to today's
        // documents. Any other value, including null, adds no date item at all.
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DEFDATE");
        if ("A".equals(defdateAppSetting)) {
        CriteriaItem docDate = new CriteriaItem("docDate", Date.class);
        docDate.setKeyWord(">=");
        docDate.setValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDate);
        } else if ("B".equals(defdateAppSetting)) {
            CriteriaItem docDate = new CriteriaItem("docDate", Date.class);
            docDate.setKeyWord("<=");
            docDate.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDate);
        } else if ("C".equals(defdateAppSetting)) {
            CriteriaItem docDate = new CriteriaItem("docDate", Date.class);
            docDate.setKeyWord(" BETWEEN ");
            docDate.addValue(BusinessUtility.today());
            docDate.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDate);
        }        
        
        EnquiryViewBuilder.setPreloadedCriteriaItems(
                enquiryView,
                preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        
        //make master view table multi-selectable
        EnquiryViewBuilder.setMultiSelectionVisible(this.enquiryView, this.bankrevmasBlock, true);
        
        //standard toolbar with print, export, ... functions
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(this.enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(1, Boolean.FALSE);
        EnquiryViewBuilder.installComponent(
                enquiryView,
                this.bankrevmasBlock,
                documentStandardFunctionPanel);

        //standard transition (edit, new, delete) panel
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(
                enquiryView,
                new int[]{0, 1, 2, 3, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(
                enquiryView,
                this.bankrevmasBlock,
                documentTransitionFunctionGroup.getActions());

        //view source dialogs
        Action viewSourceActionForMas = new ViewSourceAction(enquiryView, this.bankrevmasBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action viewSourceActionForLine = new ViewSourceAction(enquiryView, this.bankrevlineBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, this.documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(
                enquiryView,
                this.bankrevmasBlock,
                viewSourceActionForMas);
        EnquiryViewBuilder.installComponent(
                enquiryView,
                this.bankrevlineBlock,
                viewSourceActionForLine);
        EnquiryViewBuilder.installComponent(
                enquiryView,
                this.documentTraceBlock,
                viewSourceActionForDocTrace);
        // The same action objects installed as components are reused here as menu items, so both
        // entry points run one shared action per block.
        EnquiryViewBuilder.installMenuItem(
                enquiryView,
                this.bankrevmasBlock,
                new Action[]{viewSourceActionForMas});
        EnquiryViewBuilder.installMenuItem(
                enquiryView,
                this.bankrevlineBlock,
                new Action[]{viewSourceActionForLine});
        EnquiryViewBuilder.installMenuItem(
                enquiryView,
                this.documentTraceBlock,
                new Action[]{viewSourceActionForDocTrace});
        // Only the trace block opens the source record on double-click; the master and line blocks
        // rely on the component and menu entries.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, this.documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
        
    }
    
    /**
     * Pairs the Bankrevmas entity with BankrevmasDBT, whose setup builds the master query under
     * organization and location restrictions. The PQMarks supports cover location, organization,
     * user, employee, department, project, voucher type, three account names, source app and all
     * ten analysis ids. The two system constant supports handle accType and statusFlg.
     */
    private Block createBankrevmasBlock() {
        Block answer = new Block(Bankrevmas.class, BankrevmasDBT.class);

        //ReverseLookup attribute(s)
        answer.addTransformSupport(PQMarks.EpLoc_Name());
        answer.addTransformSupport(PQMarks.EpOrg_Name());
        answer.addTransformSupport(PQMarks.EpUser_Name());
        answer.addTransformSupport(PQMarks.EpEmp_Name());
        answer.addTransformSupport(PQMarks.EpDept_Name());
        answer.addTransformSupport(PQMarks.Projmas_Name());
        answer.addTransformSupport(PQMarks.Voutype_Name());
        answer.addTransformSupport(PQMarks.Accmas_GainlossAccName());
        answer.addTransformSupport(PQMarks.Accmas_LossAccName());
        answer.addTransformSupport(PQMarks.Accmas_ContAccName());
        answer.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        answer.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        answer.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        answer.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        answer.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        answer.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        answer.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        answer.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        answer.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        answer.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        answer.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());
        
        //Transform support(s)
        answer.addTransformSupport(SystemConstantMarks.Bankrevmas_AccType());
        answer.addTransformSupport(SystemConstantMarks.Bankrevmas_StatusFlg());

        //register LOV Bean
        answer.registerLOVBean(
                "locId",
                LOVBeanMarks.LOCASSIGN());
        answer.registerLOVBean(
                "orgId",
                LOVBeanMarks.ORG());
        answer.registerLOVBean(
                "userId",
                LOVBeanMarks.EPUSER());
        answer.registerLOVBean(
                "deptId",
                LOVBeanMarks.DEPT());
        answer.registerLOVBean(
                "empId",
                LOVBeanMarks.EMP());
        answer.registerLOVBean(
                "projId",
                LOVBeanMarks.PROJMAS());
        answer.registerLOVBean(
                "vouType",
                LOVBeanMarks.VOUTYPE());
        answer.registerLOVBean(
                "currId",
                LOVBeanMarks.CURR());
        answer.registerLOVBean(
                "lossAccId",
                LOVBeanMarks.ACCMAS());
        answer.registerLOVBean(
                "contAcc",
                LOVBeanMarks.ACCMAS());
        answer.registerLOVBean(
                "gainlossAccId",
                LOVBeanMarks.ACCMAS());
        answer.registerLOVBean(
                "lossAccId",
                LOVBeanMarks.ACCMAS());
        answer.registerLOVBean(
                "srcCode",
                LOVBeanMarks.EPAPPALL());
        answer.registerLOVBean(
                "createUserId",
                LOVBeanMarks.USER());
        answer.registerLOVBean(
                "lastupdateUserId",
                LOVBeanMarks.USER());
        // anaId1 through anaId10 each map to the GLANAID list with the matching number.
        answer.registerLOVBean(
                "anaId1",
                LOVBeanMarks.GLANAID01());
        answer.registerLOVBean(
                "anaId2",
                LOVBeanMarks.GLANAID02());
        answer.registerLOVBean(
                "anaId3",
                LOVBeanMarks.GLANAID03());
        answer.registerLOVBean(
                "anaId4",
                LOVBeanMarks.GLANAID04());
        answer.registerLOVBean(
                "anaId5",
                LOVBeanMarks.GLANAID05());
        answer.registerLOVBean(
                "anaId6",
                LOVBeanMarks.GLANAID06());
        answer.registerLOVBean(
                "anaId7",
                LOVBeanMarks.GLANAID07());
        answer.registerLOVBean(
                "anaId8",
                LOVBeanMarks.GLANAID08());
        answer.registerLOVBean(
                "anaId9",
                LOVBeanMarks.GLANAID09());
        answer.registerLOVBean(
                "anaId10",
                LOVBeanMarks.GLANAID10());
        return answer;
    }

    /**
     * Line block loaded by BankrevlineDBT; unlike the master, it registers only PQMarks lookups,
     * with no LOV beans and no system constant transforms.
     */
    private Block createBankrevlineBlock() {
        Block answer = new Block(Bankrevline.class, BankrevlineDBT.class);
        answer.addTransformSupport(PQMarks.Projmas_Name());
        answer.addTransformSupport(PQMarks.EpDept_Name());
        answer.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        answer.addTransformSupport(PQMarks.EpEmp_Name());
        answer.addTransformSupport(PQMarks.Accmas_RefName());
        answer.addTransformSupport(PQMarks.Accmas_ContAccName());
        answer.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        answer.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        answer.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        answer.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        answer.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        answer.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        answer.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        answer.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        answer.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        answer.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());
        return answer;
    }

    /**
     * Trace block loaded by DocumentTraceDBT, with lookups for source app and user names plus
     * constant labels for action type and status flag.
     */
    private Block createDocumentTraceBlock() {
        Block answer = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        answer.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        answer.addTransformSupport(PQMarks.EpUser_Name());
        answer.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        answer.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return answer;
    }
    
    private static final Log LOG = LogFactory.getLog(BANKREV.class);
    
    /**
     * Instance field initializers run in textual order before the constructor body, so the home
     * exists before the blocks, and all four exist before the constructor links and uses them.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            BANKREV.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    
    private final Block bankrevmasBlock = createBankrevmasBlock();
    private final Block bankrevlineBlock = createBankrevlineBlock();
    private final Block documentTraceBlock = createDocumentTraceBlock();
    
    /**
     * Each is assigned exactly once in the constructor; close relies on enquiryView and the
     * criteria component being set.
     */
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
}
