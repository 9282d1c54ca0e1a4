/*
 * Builds a document enquiry screen from one master block and three detail blocks (lines, messages
 * and document trace), wraps it in an Enquiry and its generated view, and releases the view on
 * close. Field initializers create the application home and the four blocks before the constructor
 * body runs. The constructor then links the detail blocks to the master, builds the view from the
 * loaded app config, and preloads search criteria from app settings. It also installs copy,
 * transition, view-source and stock-quantity actions. getBlocks and getApplicationView expose the
 * result, and close tears it down.
 */
package com.solrolin.app.csroutr;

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
import com.bririren.pst.entity.Csroutrline;
import com.bririren.pst.entity.Csroutrmas;
import com.bririren.pst.entity.Csroutrmsg;
import com.solrolin.app.csrcomp.CopyFromCsrmasAction;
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

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CSROUTR extends AbstractApplication {

    /**
     * Relies on the field initializers at the bottom of the class having already run, so
     * applicationHome and all four blocks exist here; enquiry, enquiryView and
     * searchCriteriaCompoundComponent are final and each is assigned exactly once in this body.
     */
    public CSROUTR() {
        // The three detail blocks are attached to the master before the Enquiry wraps it and
        // before the view is built from that Enquiry.
        this.csroutrmasBlock.addSubBlock(csroutrlineBlock);
        this.csroutrmasBlock.addSubBlock(csroutrmsgBlock);
        this.csroutrmasBlock.addSubBlock(documentTraceBlock);
        this.enquiry = new Enquiry(csroutrmasBlock);
        this.enquiry.addValueContext(applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();

        this.enquiry.setSecurityControl(securityControl);
        // Loaded once and reused both for building the view and for the copy action below.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(this.enquiry, appConfig);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The assignment inside the call both installs the component and keeps it, so close() can
        // clean it up later.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // A copy of the home with app code CSROUTRN, so the DEFDATE lookup reads the setting under
        // that code rather than under this class's simple name CSROUTR; the USERCONT and COPY
        // lookups pass the same code explicitly.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(this.applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("CSROUTRN");
        String userContSetting = BusinessUtility.getAppSetting("CSROUTRN", this.applicationHome.getLocId(), this.applicationHome.getOrgId(), "USERCONT");
        // When USERCONT is Y, a criterion userId = the signed-in user is preloaded; any other
        // value, or no value, adds no user criterion.
        if (userContSetting != null && "Y".equals(userContSetting)) {
            CriteriaItem ci = new CriteriaItem("userId", String.class);
            ci.setKeyWord("=");
            ci.setValue(this.applicationHome.getUserId());
            preloadedCriteriaItems.add(ci);
        } 
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        // DEFDATE picks a default date filter: A gives docDate >= today, B gives docDate <= today,
        // and C gives docDate between today and today, so only today matches; any other value
        // leaves docDate without a preloaded criterion.
        if ("A".equals(defdateAppSetting)) {
            CriteriaItem ci = new CriteriaItem("docDate", Date.class);
            ci.setKeyWord(">=");
            ci.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(ci);
        } else if ("B".equals(defdateAppSetting)) {
            CriteriaItem ci = new CriteriaItem("docDate", Date.class);
            ci.setKeyWord("<=");
            ci.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(ci);
        } else if ("C".equals(defdateAppSetting)) {
            CriteriaItem ci = new CriteriaItem("docDate", Date.class);
            ci.setKeyWord(" BETWEEN ");
            ci.addValue(BusinessUtility.today());
            ci.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(ci);
        }
        // Added whatever the settings say: accType = 'C'. The three LIKE items that follow get a
        // keyword but no value.
        CriteriaItem ci = new CriteriaItem("accType", Character.class);
        ci.setKeyWord("=");
        ci.setValue(new Character('C'));
        preloadedCriteriaItems.add(ci);
        ci = new CriteriaItem("docId", String.class);
        ci.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ci);
        ci = new CriteriaItem("description", String.class);
        ci.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ci);
        ci = new CriteriaItem("remark", String.class);
        ci.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ci);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        // Allows several master rows to be selected at once.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, this.csroutrmasBlock, true);
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // Function 0 of the standard panel is always disabled; function 1 stays available only
        // when COPY is Y, and in that case a copy action is added instead.
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        if (
            "Y".equals(
                BusinessUtility.getAppSetting(
                    "CSROUTRN",
                    this.applicationHome.getLocId(),
                    this.applicationHome.getOrgId(),
                    "COPY",
                    Integer.valueOf(1)
                )
            )
        ) {
            
            // The copy action reuses the same appConfig and is given CSROUTR, the class's own
            // code, not the CSROUTRN code used for setting lookups.
            documentStandardFunctionPanel.addCopyDocumentAction(
                    new CopyFromCsrmasAction(
                        enquiryView,
                        appConfig,
                        "CSROUTR"
                    )
                );
            
        } else {
            documentStandardFunctionPanel.setFunctionAvailable(1, false);
        }
        EnquiryViewBuilder.installComponent(
            enquiryView, this.csroutrmasBlock,
            documentStandardFunctionPanel
        );
        // The transition group takes a fixed set of function indices, and its actions go only onto
        // the master block's menu.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{0, 1, 2, 3, 4, 5, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(enquiryView, this.csroutrmasBlock, documentTransitionFunctionGroup.getActions());

        // Each action below is built once per block and then installed twice, as a block component
        // and as a menu item, so both share one Action instance.
        Action viewStockQuantityActionForMas = new StockQuantityAction(enquiryView, csroutrmasBlock);
        Action viewSourceActionForMas = new ViewSourceAction(enquiryView, csroutrmasBlock, 3, "srcCode", "srcRecKey","srcLocId");
        Action viewStockQuantityActionForLine = new StockQuantityAction(enquiryView, csroutrlineBlock);
        Action viewSourceActionForLine = new ViewSourceAction(enquiryView, csroutrlineBlock, 3, "srcCode", "srcRecKey","srcLocId");
        // The trace block reads its source from srcAppCode, while the master and line blocks read
        // srcCode; all three use srcRecKey and srcLocId.
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey","srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, this.csroutrmasBlock, viewSourceActionForMas);
        EnquiryViewBuilder.installComponent(enquiryView, this.csroutrmasBlock, viewStockQuantityActionForMas);
        EnquiryViewBuilder.installComponent(enquiryView, this.csroutrlineBlock, viewSourceActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, this.csroutrlineBlock, viewStockQuantityActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, this.documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, this.csroutrmasBlock, new Action[]{viewSourceActionForMas});
        EnquiryViewBuilder.installMenuItem(enquiryView, this.csroutrmasBlock, new Action[]{viewStockQuantityActionForMas});
        EnquiryViewBuilder.installMenuItem(enquiryView, this.csroutrlineBlock, new Action[]{viewSourceActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, this.csroutrlineBlock, new Action[]{viewStockQuantityActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, this.documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        // Double-clicking a trace row runs the same view-source action that its menu item uses.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }

    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }
    /**
     * Returns the view built in the constructor, which is set once construction finishes.
     */
    public View getApplicationView() {
        return this.enquiryView;
    }
    /**
     * Cleans up the view first, then the criteria component, without consulting closeCondition.
     * Returns 0 on success and 1 if either cleanup throws anything, after logging it; a throw from
     * the view's cleanup skips the criteria component's cleanup.
     */
    public int close(int closeCondition) {
        try {
            this.enquiryView.cleanup();
            this.searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }

    /**
     * Builds a new array on every call: the master block first, then the detail blocks in the
     * order the constructor attached them.
     */
    public Block[] getBlocks() {
        return new Block[]{this.csroutrmasBlock, this.csroutrlineBlock, this.csroutrmsgBlock, this.documentTraceBlock};
    }
    /**
     * Called from a field initializer, before the constructor body, so it must not depend on
     * enquiry or the view; it uses neither. createUserId, lastupdateUserId and closeUserId share
     * the USER LOV, while userId uses EPUSER.
     */
    private Block createCsroutrmasBlock() {
        Block block = new Block(Csroutrmas.class, CsroutrmasDBT.class);
    
        //add value transform support
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.Csrtype_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Csrclaim_Name());
        block.addTransformSupport(PQMarks.Csrrate_Name());
        block.addTransformSupport(PQMarks.Csrclose_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(SystemConstantMarks.Csrmas_AccType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());

        //add LOV BEAN support on Beans that have been loaded by Block
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPPCHARSET());
        block.registerLOVBean("accId", LOVBeanMarks.CSACCMAS2());
        block.registerLOVBean("csrtypeId", LOVBeanMarks.CSRTYPE());
        block.registerLOVBean("csrclaimId", LOVBeanMarks.CSRCLAIM());
        block.registerLOVBean("csrrateId", LOVBeanMarks.CSRRATE());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("csrcloseId", LOVBeanMarks.CSRCLOSE());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("closeUserId", LOVBeanMarks.USER());
        return block;
    }

    /**
     * The line block gets display transforms only; unlike the master block, it registers no LOV
     * beans.
     */
    private Block createCsroutrlineBlock() {
        Block block = new Block(Csroutrline.class, CsroutrlineDBT.class);
    
        //add value transform support
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(SystemConstantMarks.Csrline_LineType());
        block.addTransformSupport(SystemConstantMarks.Csrline_UnitWeightUom());
        return block;
    }

    /**
     * The message block carries just two name transforms and no LOV beans.
     */
    private Block createCsroutrmsgBlock() {
        Block block = new Block(Csroutrmsg.class, CsroutrmsgDBT.class);
    
        //add value transform support
        block.addTransformSupport(PQMarks.Csractivity_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        return block;
    }

    /**
     * Trace rows are DocumentTrace beans loaded through DocumentTraceDBT from the csrcomp package;
     * Enqdoc_StatusFlg is registered here as well as on the master block.
     */
    private Block createDocumentTraceBlock() {
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);

        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }
    
    private static final Log LOG = LogFactory.getLog(CSROUTR.class);
    /**
     * Built from the session values in EpbSharedObjects, with this class's simple name as the app
     * code; it is declared before the blocks, though none of the block factories read it.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(CSROUTR.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Field initializers run in textual order before the constructor body, so these four blocks
     * exist by the time the constructor links them.
     */
    private final Block csroutrmasBlock = createCsroutrmasBlock();
    private final Block csroutrlineBlock = createCsroutrlineBlock();
    private final Block csroutrmsgBlock = createCsroutrmsgBlock();
    private final Block documentTraceBlock = createDocumentTraceBlock();
    /**
     * These three finals are assigned only in the constructor, after the blocks are linked.
     */
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

}
