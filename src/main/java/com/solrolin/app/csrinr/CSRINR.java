/*
 * Builds the enquiry screen for Csrinrmas documents, with three child blocks for Csrinrline rows,
 * Csrinrmsg rows and document trace entries. The constructor wires everything once and in a fixed
 * order: the blocks and their parent-child links, then the Enquiry with its value context and
 * security control, then the view built from the loaded app config, then default search criteria,
 * the function panel, the transition menu and per-block actions. App settings read under the code
 * "CSRINRN" decide which date and user criteria are preloaded and whether the copy-from action is
 * offered. close releases the view and the criteria component.
 */
package com.solrolin.app.csrinr;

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
import com.bririren.pst.entity.Csrinrline;
import com.bririren.pst.entity.Csrinrmas;
import com.bririren.pst.entity.Csrinrmsg;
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

/**
 * Every field is final and assigned in the constructor, so a constructed instance is fully wired
 * and nothing is rebuilt afterwards.
 */
public class CSRINR extends AbstractApplication {
    private static final Log LOG = LogFactory.getLog(CSRINR.class);
    
    /**
     * Holds the app name plus the shared charset, location, organisation and user; its location
     * and organisation ids key the app-setting lookups and its user id fills the optional user
     * criterion.
     */
    private final ApplicationHome applicationHome;
    /**
     * Root of the block tree: the other three blocks are attached to it as sub-blocks, and the
     * Enquiry, function panel and transition menu are all rooted on it.
     */
    private final Block csrinrmasBlock;
    private final Block csrinrlineBlock;
    /**
     * No action or menu item in the constructor is installed on this block; it appears only as a
     * sub-block and in getBlocks.
     */
    private final Block csrinrmsgBlock;
    private final Block documentTraceBlock;
    
    
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Kept as a field only so that close can clean it up; it is assigned inline where the criteria
     * component is installed.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    /** Creates new instance */
    public CSRINR() {
        // The simple class name, "CSRINR", is used as the application name.
        applicationHome = new ApplicationHome(
                CSRINR.class.getSimpleName(),
                EpbSharedObjects.getCharset(),
                EpbSharedObjects.getLocId(),
                EpbSharedObjects.getOrgId(),
                EpbSharedObjects.getUserId());
        
        csrinrmasBlock = createCsrinrmasBlock();
        csrinrlineBlock = createCsrinrlineBlock();
        csrinrmsgBlock = createCsrinrmsgBlock();
        documentTraceBlock = createDocumentTraceBlock();
        // The sub-blocks are attached before the Enquiry is created from the master block, so the
        // Enquiry is built over the complete tree.
        csrinrmasBlock.addSubBlock(csrinrlineBlock);
        csrinrmasBlock.addSubBlock(csrinrmsgBlock);
        csrinrmasBlock.addSubBlock(documentTraceBlock);
        enquiry = new Enquiry(csrinrmasBlock);
        enquiry.addValueContext(applicationHome);
        
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);

        // The same Properties instance is passed to the view builder and, when copying is enabled,
        // to CopyFromCsrmasAction.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        // Search style 1 is fixed here, and the next call hides the control that would let the
        // user switch styles.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        
        // Collects the criteria handed to the view before its first search; as a HashSet it keeps
        // no insertion order.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();

        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);

        ///set app code before get app setting
        // 当把CSR的值Y时, 每次打开CSR页面复制的时候, 会默认的設置為本人.
        modifiedApplicationHomeVariable.setHomeAppCode("CSRINRN");
        // USERCONT is read through BusinessUtility with an explicit "CSRINRN", location and
        // organisation, while DEFDATE below goes through the ApplicationHomeVariable; only an
        // exact "Y" adds the user criterion, and null or any other value adds none.
        String userContSetting = BusinessUtility.getAppSetting("CSRINRN", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCONT");
        if (userContSetting != null && "Y".equals(userContSetting)) {
            CriteriaItem ci = new CriteriaItem("userId", String.class);
            ci.setKeyWord("=");
            ci.setValue(applicationHome.getUserId());
            preloadedCriteriaItems.add(ci);
        }

        //今日单据 显示所有日期当天的单据
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        // A null or unrecognised DEFDATE adds no date criterion, because each branch calls equals
        // on the literal.
        if ("A".equals(defdateAppSetting)) {
            CriteriaItem ci = new CriteriaItem("docDate", Date.class);
            ci.setKeyWord(">=");
            ci.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(ci);
            //过去单据 显示所有日期当天以前的单据
        } else if ("B".equals(defdateAppSetting)) {
            CriteriaItem ci = new CriteriaItem("docDate", Date.class);
            ci.setKeyWord("<=");
            ci.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(ci);
            //期间单据
        } else if ("C".equals(defdateAppSetting)) {
            CriteriaItem ci = new CriteriaItem("docDate", Date.class);
            // BETWEEN takes two values, added with addValue instead of setValue; both are today's
            // date, so the range starts and ends on the same day.
            ci.setKeyWord(" BETWEEN ");
            ci.addValue(BusinessUtility.today());
            ci.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(ci);
        }

        //Create preloaded criteria items programmatically
        CriteriaItem ci0 = new CriteriaItem("accType", Character.class);
        ci0.setKeyWord("=");
        ci0.setValue(new Character('C'));
        preloadedCriteriaItems.add(ci0);
        
        // These LIKE items carry only a keyword and no value, unlike the criteria built above.
        CriteriaItem ci1 = new CriteriaItem("docId", String.class);
        ci1.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ci1);
        
        CriteriaItem ci2 = new CriteriaItem("description", String.class);
        ci2.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ci2);
        
        CriteriaItem ci3 = new CriteriaItem("remark", String.class);
        ci3.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ci3);
        
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        // The local set is not used after being handed to the builder.
        preloadedCriteriaItems.clear();
        
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, csrinrmasBlock, true);
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // Function 0 is always disabled; function 1 is disabled only when the COPY setting is not
        // "Y".
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        // COPY is read with an extra Integer 1 argument; only an exact "Y" adds the copy action,
        // which shares this screen's view and appConfig.
        if ("Y".equals(BusinessUtility.getAppSetting(
                "CSRINRN", applicationHome.getLocId(), applicationHome.getOrgId(),
                "COPY", Integer.valueOf(1)))) {
            documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromCsrmasAction(enquiryView, appConfig));
        } else {
            documentStandardFunctionPanel.setFunctionAvailable(1, false);
        }
        EnquiryViewBuilder.installComponent(enquiryView, csrinrmasBlock, documentStandardFunctionPanel);
        
        // The transition group is limited to function indices 0 to 5 and 11 to 13, and its actions
        // go into the master block's menu.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(
                enquiryView,
            new int[] {0, 1, 2, 3, 4, 5, 11, 12, 13});
        
        EnquiryViewBuilder.installMenuItem(enquiryView, csrinrmasBlock, documentTransitionFunctionGroup.getActions());
        
        // Each action below is installed twice, once as a component of its block and once as a
        // menu item of the same block.
        Action action_csrinrmas_StockQuantityAction = new StockQuantityAction(enquiryView, csrinrmasBlock);
        // Reads srcCode, srcRecKey and srcLocId from the selected row of the block it is bound to;
        // every ViewSourceAction here is also given 3.
        Action action_csrinrmas_ViewSourceAction = new ViewSourceAction(enquiryView, csrinrmasBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action action_csrinrlin_StockQuantityAction = new StockQuantityAction(enquiryView, csrinrlineBlock);
        Action action_csrinrlin_ViewSourceAction = new ViewSourceAction(enquiryView, csrinrlineBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        // Bound to the document trace block, and reads srcAppCode where the master and line
        // actions read srcCode.
        Action action_csrinrmsg_ViewSourceAction = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, csrinrmasBlock, action_csrinrmas_ViewSourceAction);
        EnquiryViewBuilder.installComponent(enquiryView, csrinrmasBlock, action_csrinrmas_StockQuantityAction);
        EnquiryViewBuilder.installComponent(enquiryView, csrinrlineBlock, action_csrinrlin_ViewSourceAction);
        EnquiryViewBuilder.installComponent(enquiryView, csrinrlineBlock, action_csrinrlin_StockQuantityAction);
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, action_csrinrmsg_ViewSourceAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, csrinrmasBlock, new Action[]{action_csrinrmas_ViewSourceAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, csrinrmasBlock, new Action[]{action_csrinrmas_StockQuantityAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, csrinrlineBlock, new Action[]{action_csrinrlin_ViewSourceAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, csrinrlineBlock, new Action[]{action_csrinrlin_StockQuantityAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{action_csrinrmsg_ViewSourceAction});
        // Double-clicking a trace row runs the same view-source action as its menu item.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, action_csrinrmsg_ViewSourceAction);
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
        // Returns a new array on each call, always in the order master, line, message, trace.
        return new Block[] { csrinrmasBlock, csrinrlineBlock, csrinrmsgBlock, documentTraceBlock };
    }

    @Override
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            // Runs only after the view cleanup has returned without throwing.
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }
    
    private Block createCsrinrmasBlock() {
        // Pairs the entity with its DBT class, then adds name transforms for the coded fields and
        // a lookup (LOV) bean for each editable id field.
        Block block = new Block(Csrinrmas.class, CsrinrmasDBT.class);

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

        // userId uses the EPUSER lookup, while createUserId, lastupdateUserId and closeUserId use
        // USER; the copy action's head block uses USER for userId.
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPPCHARSET());
        // accId uses CSACCMAS2 and stkId uses STKMAS here, whereas the copy action's head block
        // uses CSVIPMAS and ITEMMAS for the same fields.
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
    
    private Block createCsrinrlineBlock() {
        // The line block registers no lookup beans, only transforms; Stkmas_NameLang is added here
        // but not in the copy action's line block.
        Block block = new Block(Csrinrline.class, CsrinrlineDBT.class);
        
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
    
    private Block createCsrinrmsgBlock() {
        // Only the activity and employee name transforms are added, with no lookup beans.
        Block block = new Block(Csrinrmsg.class, CsrinrmsgDBT.class);

        block.addTransformSupport(PQMarks.Csractivity_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        
        return block;
    }
    
    private Block createDocumentTraceBlock() {
        // Uses the shared DocumentTrace entity with DocumentTraceDBT from the csrcomp package
        // instead of an entity specific to this screen.
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }
}
