/*
 * Builds a desktop enquiry screen over Csroutmas documents, with three sub-blocks holding the
 * lines, messages and document trace records of each master row. The constructor does all the
 * wiring in a fixed order: it creates and nests the blocks, wraps them in an Enquiry, builds the
 * view from the app config, and then installs criteria, function panels, menu items and actions on
 * that view. Default search criteria come from application settings read under the code "CSROUTN",
 * not under the class's own simple name. close tears down the view and the criteria component and
 * reports the outcome with JOptionPane option constants.
 */
package com.solrolin.app.csrout;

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
import com.bririren.pst.entity.Csroutline;
import com.bririren.pst.entity.Csroutmas;
import com.bririren.pst.entity.Csroutmsg;
import com.solrolin.app.csrcomp.DocumentTraceDBT;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CSROUT extends AbstractApplication {
    
    /**
     * Shared by all instances; used only by close to log cleanup failures.
     */
    private static final Log LOG = LogFactory.getLog(CSROUT.class);
    
    /**
     * Built once in the constructor; it supplies the location, organisation and user ids for the
     * settings lookups and the user-id criterion.
     */
    private final ApplicationHome applicationHome;
    private final Block csroutmasBlock;
    private final Block csroutlineBlock;
    private final Block csroutmsgBlock;
    private final Block documentTraceBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Kept as a field only so close can call cleanup on it.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    /**
     * Creates a new instance of CSROUT
     */
    public CSROUT() {
        // The app code here is the simple class name "CSROUT", taken together with the session
        // values held in EpbSharedObjects; the settings lookups further down use "CSROUTN"
        // instead.
        this.applicationHome = new ApplicationHome(CSROUT.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        this.csroutmasBlock = createCsroutmasBlock();
        this.csroutlineBlock = createCsroutlineBlock();
        this.csroutmsgBlock = createCsroutmsgBlock();
        this.documentTraceBlock = createDocumentTraceBlock();
        // The three blocks are nested under the master before the Enquiry is created, so the
        // enquiry is built over the full block tree.
        this.csroutmasBlock.addSubBlock(this.csroutlineBlock);
        this.csroutmasBlock.addSubBlock(this.csroutmsgBlock);
        this.csroutmasBlock.addSubBlock(this.documentTraceBlock);
        this.enquiry = new Enquiry(this.csroutmasBlock);
        this.enquiry.addValueContext(this.applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        this.enquiry.setSecurityControl(securityControl);
        // The same appConfig is used again when the copy action is created, so it is loaded only
        // once.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        // The search style is fixed at 1, and the control for switching it is hidden, so users
        // cannot change the style.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, this.searchCriteriaCompoundComponent);
        //pre-load criteria
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        //application code is different between program and environment application setting
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // Only this copy carries the changed code; applicationHome itself still reports "CSROUT".
        modifiedApplicationHomeVariable.setHomeAppCode("CSROUTN");
        // pre-load user id
        String userContSetting = BusinessUtility.getAppSetting("CSROUTN", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCONT");
        // Only the exact value "Y" limits the search to the logged-in user's id; a null setting or
        // any other value adds no user criterion.
        if(userContSetting!=null && "Y".equals(userContSetting)){
            CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
            userIdCriteriaItem.setKeyWord("=");
            userIdCriteriaItem.setValue(applicationHome.getUserId());
            preloadedCriteriaItems.add(userIdCriteriaItem);
        }
        // DEFDATE picks the default date filter: "A" keeps documents dated today or later, "B"
        // keeps those dated today or earlier, and "C" keeps today only. Any other value, including
        // null, adds no date criterion.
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
            // The BETWEEN keyword carries surrounding spaces, like the LIKE keywords below; the
            // two addValue calls supply the lower and upper bounds, and both are today.
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        //Client account type
        CriteriaItem accTypeCriteriaItem = new CriteriaItem("accType", Character.class);
        // Unlike the optional criteria above, the account-type item is always added and is fixed
        // to 'C' for every search.
        accTypeCriteriaItem.setKeyWord("=");
        accTypeCriteriaItem.setValue(new Character('C'));
        preloadedCriteriaItems.add(accTypeCriteriaItem);
        
        // preloaded docId
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        // The docId, description and remark items get a keyword but no value, so they are
        // preloaded with the LIKE operator and left for the user to fill in.
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        //preloaded description
        CriteriaItem descriptionCriteriaItem = new CriteriaItem("description", String.class);
        descriptionCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(descriptionCriteriaItem);
        // preloaded remark
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        // The set is passed to the view only after every optional and fixed item has been added.
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        
        /**
         * End of criteria panel configuration.
         */
        // Enable multi-selection
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, csroutmasBlock, true);
        // Main function panel
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // Function 0 of the standard panel is switched off unconditionally.
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        // Only the value "Y" for COPY adds the copy action, built over the same view and
        // appConfig; any other value disables function 1 instead.
        String copyDocAppSetting = BusinessUtility.getAppSetting("CSROUTN", applicationHome.getLocId(), applicationHome.getOrgId(), "COPY", 1);
        if("Y".equals(copyDocAppSetting)){
            documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromCsroutrAction(enquiryView, appConfig));
        }else{
            documentStandardFunctionPanel.setFunctionAvailable(1, false);
        }
        EnquiryViewBuilder.installComponent(enquiryView, csroutmasBlock, documentStandardFunctionPanel);
        // Group of document transition actions
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = 
                new DocumentTransitionFunctionGroup(
                enquiryView, 
                new int[]{0, 1, 2, 3, 4, 5, 11, 12, 13});
        // The transition actions, chosen by the fixed index list, are installed as menu items on
        // the master block only.
        EnquiryViewBuilder.installMenuItem(enquiryView, csroutmasBlock, documentTransitionFunctionGroup.getActions());
        // Action for viewing stock quantities
        Action stockQuantityActionForMas = new StockQuantityAction(enquiryView, this.csroutmasBlock);
        // Action for viewing source
        Action viewSourceActionForMas = new ViewSourceAction(enquiryView, this.csroutmasBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        // Action for viewing stock quantities
        Action stockQuantityActionForLine = new StockQuantityAction(enquiryView, this.csroutlineBlock);
        // Action for viewing source
        Action viewSourceActionForLine = new ViewSourceAction(enquiryView, this.csroutlineBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        // Action for viewing source for doc trace
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, this.documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        // Install the actions to the UI
        EnquiryViewBuilder.installComponent(enquiryView, csroutmasBlock, viewSourceActionForMas);
        // Each action is installed twice on its own block, once as a component and once as a menu
        // item. The master and line blocks each get their own stock-quantity and view-source
        // instances, built with the fields srcCode, srcRecKey and srcLocId; the trace block's
        // action reads srcAppCode in place of srcCode.
        EnquiryViewBuilder.installComponent(enquiryView, csroutmasBlock, stockQuantityActionForMas);
        EnquiryViewBuilder.installComponent(enquiryView, csroutlineBlock, viewSourceActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, csroutlineBlock, stockQuantityActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, csroutmasBlock, new Action[]{viewSourceActionForMas});
        EnquiryViewBuilder.installMenuItem(enquiryView, csroutmasBlock, new Action[]{stockQuantityActionForMas});
        EnquiryViewBuilder.installMenuItem(enquiryView, csroutlineBlock, new Action[]{viewSourceActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, csroutlineBlock, new Action[]{stockQuantityActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        // On the trace block, double-clicking a row runs the same view-source action that its menu
        // item runs.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        // Criteria reformer for doc ID
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }
    
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }
    
    public View getApplicationView() {
        return this.enquiryView;
    }
    
    /**
     * Each call returns a new array in this order: master, lines, messages, trace.
     */
    public Block[] getBlocks() {
        return new Block[]{
            this.csroutmasBlock,
            this.csroutlineBlock,
            this.csroutmsgBlock,
            this.documentTraceBlock
        };
    }
    
    /**
     * The closeCondition argument is not read. If the view's cleanup throws, the criteria
     * component is not cleaned up; any throwable is logged and the method returns NO_OPTION.
     */
    public int close(int closeCondition) {
        try {
            this.enquiryView.cleanup();
            this.searchCriteriaCompoundComponent.cleanup();
            return JOptionPane.OK_OPTION;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return JOptionPane.NO_OPTION;
        }
    }
    
    /**
     * The master block attaches name transforms for its coded fields and registers a
     * list-of-values bean for each one, keyed by field name. userId uses EPUSER, while
     * createUserId, lastupdateUserId and closeUserId all share USER.
     */
    private Block createCsroutmasBlock() {
        Block b = new Block(Csroutmas.class, CsroutmasDBT.class);
        b.addTransformSupport(PQMarks.EpLoc_Name());
        b.addTransformSupport(PQMarks.EpOrg_Name());
        b.addTransformSupport(PQMarks.EpUser_Name());
        b.addTransformSupport(PQMarks.EpEmp_Name());
        b.addTransformSupport(PQMarks.PosShopMas_ShopName());
        b.addTransformSupport(PQMarks.Csrtype_Name());
        b.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        b.addTransformSupport(PQMarks.Csrclaim_Name());
        b.addTransformSupport(PQMarks.Csrrate_Name());
        b.addTransformSupport(PQMarks.Csrclose_Name());
        b.addTransformSupport(PQMarks.EpCity_Name());
        b.addTransformSupport(PQMarks.EpCountry_Name());
        b.addTransformSupport(PQMarks.EpState_Name());
        b.addTransformSupport(PQMarks.Stkuom_Name());
        // Besides the lookup-based name transforms, the account type and status flag are
        // transformed through system constants.
        b.addTransformSupport(SystemConstantMarks.Csrmas_AccType());
        b.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        b.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        b.registerLOVBean("locId", LOVBeanMarks.LOC());
        b.registerLOVBean("createUserId", LOVBeanMarks.USER());
        b.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        b.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        b.registerLOVBean("empId", LOVBeanMarks.EMP());
        b.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        b.registerLOVBean("srcCode", LOVBeanMarks.EPAPPCHARSET());
        b.registerLOVBean("accId", LOVBeanMarks.CSACCMAS2());
        b.registerLOVBean("csrtypeId", LOVBeanMarks.CSRTYPE());
        b.registerLOVBean("csrclaimId", LOVBeanMarks.CSRCLAIM());
        b.registerLOVBean("csrrateId", LOVBeanMarks.CSRRATE());
        b.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        b.registerLOVBean("csrcloseId", LOVBeanMarks.CSRCLOSE());
        b.registerLOVBean("cityId", LOVBeanMarks.CITY());
        b.registerLOVBean("stateId", LOVBeanMarks.STATE());
        b.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        b.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        b.registerLOVBean("closeUserId", LOVBeanMarks.USER());
        return b;
    }
    
    private Block createCsroutlineBlock() {
        // The line block has transforms but no LOV beans, so its fields get name display without
        // pick lists.
        Block b = new Block(Csroutline.class, CsroutlineDBT.class);
        b.addTransformSupport(PQMarks.Storemas_Name());
        b.addTransformSupport(PQMarks.StkmasAttr1_Name());
        b.addTransformSupport(PQMarks.StkmasAttr2_Name());
        b.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        b.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        b.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        b.addTransformSupport(PQMarks.Stkuom_UomName());
        b.addTransformSupport(PQMarks.Stkuom_UomIdName());
        b.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        b.addTransformSupport(PQMarks.Stkmas_NameLang());
        b.addTransformSupport(SystemConstantMarks.Csrline_LineType());
        b.addTransformSupport(SystemConstantMarks.Csrline_UnitWeightUom());
        return b;
    }
    
    private Block createCsroutmsgBlock() {
        // The message block has only two name transforms: one for the activity and one for the
        // employee.
        Block b = new Block(Csroutmsg.class, CsroutmsgDBT.class);
        b.addTransformSupport(PQMarks.Csractivity_Name());
        b.addTransformSupport(PQMarks.EpEmp_Name());
        return b;
    }
    
    private Block createDocumentTraceBlock() {
        // The trace block reuses the master's user-name and status-flag transforms and adds the
        // source app name and action type.
        Block b = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        b.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        b.addTransformSupport(PQMarks.EpUser_Name());
        b.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        b.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return b;
    }
    
}
