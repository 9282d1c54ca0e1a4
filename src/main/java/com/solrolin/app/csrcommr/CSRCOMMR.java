/*
 * Sets up an enquiry screen over a master document with three detail lists beneath it: lines,
 * messages and document trace entries. Field initializers build the application home and the four
 * blocks, each given its transforms and, for the master only, a lookup list per field. The
 * constructor nests the detail blocks under the master, wraps the master in an Enquiry, and builds
 * the view from the app config. It then seeds default search criteria from app settings and
 * installs the function panel, transition menu, source-view and stock-quantity actions and the
 * document-id criteria reformer. close tears down the view and the criteria component created
 * here.
 */
package com.solrolin.app.csrcommr;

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
import com.bririren.pst.entity.Csrcommrline;
import com.bririren.pst.entity.Csrcommrmas;
import com.bririren.pst.entity.Csrcommrmsg;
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

public class CSRCOMMR extends AbstractApplication {
    
    /**
     * Built once from the shared session values (charset, location, organisation, user), so it
     * keeps the values that were current when this instance was created.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }
    
    /**
     * Returns a new array on each call, with the master block first and the detail blocks in the
     * order the constructor attaches them as sub-blocks.
     */
    public Block[] getBlocks() {
        return new Block[]{csrcommrmasBlock, csrcommrlineBlock, csrcommrmsgBlock, documentTraceBlock};
    }
    
    /**
     * Returns 0 when both cleanups finish and 1 when any Throwable escapes, which is logged rather
     * than rethrown. The view is cleaned first, so if its cleanup throws, the criteria component's
     * cleanup does not run. closeCondition is not read.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable e) {
            LOG.error(this, e);
            return 1;
        }
    }
    
    /**
     * Master block over Csrcommrmas: transforms for location, organisation, user, employee, shop,
     * city, state, country, unit and the csr reference tables, plus the account-type and status
     * constants. Each id field is bound to a lookup list; userId uses EPUSER while the create,
     * last-update and close user fields use USER.
     */
    private Block createCsrcommrmasBlock() {
        final Block block = new Block(Csrcommrmas.class, CsrcommrmasDBT.class);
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
     * Line block over Csrcommrline with transforms only; no line field is given a lookup list.
     */
    private Block createCsrcommrlineBlock() {
        final Block block = new Block(Csrcommrline.class, CsrcommrlineDBT.class);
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
     * Message block: transforms for activity and employee names only.
     */
    private Block createCsrcommrmsgBlock() {
        final Block block = new Block(Csrcommrmsg.class, CsrcommrmsgDBT.class);
        block.addTransformSupport(PQMarks.Csractivity_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        return block;
    }
    
    /**
     * Trace block, shared with other document apps through DocumentTraceDBT; its rows carry
     * srcAppCode, which the source-view action below reads.
     */
    private Block createDocumentTraceBlock() {
        final Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }
    
    /**
     * Only close writes to this log.
     */
    private static final Log LOG = LogFactory.getLog(CSRCOMMR.class);

    /**
     * The simple class name, CSRCOMMR, is the application code, but the app-setting lookups in the
     * constructor use the code CSRCOMMRN instead.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(CSRCOMMR.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Field initializers run in textual order before the constructor body, so all four blocks
     * exist by the time the constructor links them.
     */
    private final Block csrcommrmasBlock = createCsrcommrmasBlock();
    private final Block csrcommrlineBlock = createCsrcommrlineBlock();
    private final Block csrcommrmsgBlock = createCsrcommrmsgBlock();
    private final Block documentTraceBlock = createDocumentTraceBlock();
    /**
     * Assigned once in the constructor; enquiryView and searchCriteriaCompoundComponent are needed
     * again by getApplicationView and close.
     */
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public CSRCOMMR() {
        // The Enquiry is given only the master block, so the detail blocks reach it through these
        // sub-block links, which are added before it is created.
        csrcommrmasBlock.addSubBlock(csrcommrlineBlock);
        csrcommrmasBlock.addSubBlock(csrcommrmsgBlock);
        csrcommrmasBlock.addSubBlock(documentTraceBlock);
        enquiry = new Enquiry(csrcommrmasBlock);
        enquiry.addValueContext(applicationHome);
        final DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        // The returned properties are passed both to the view builder and, when copying is
        // enabled, to the copy action.
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        // Fixes the search style and hides the control that would let the user switch it.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // Kept in a field as it is created, because close must clean it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // A separate variable built from the home with its app code set to CSRCOMMRN; the DEFDATE
        // lookup below reads that app's setting through it.
        final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("CSRCOMMRN");
        final String userContSetting = BusinessUtility.getAppSetting("CSRCOMMRN", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCONT");
        // Only the exact value Y restricts the search to the current user; null or any other value
        // adds no userId criterion.
        if (userContSetting != null && "Y".equals(userContSetting)) {
            final CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
            userIdCriteriaItem.setKeyWord("=");
            userIdCriteriaItem.setValue(applicationHome.getUserId());
            preloadedCriteriaItems.add(userIdCriteriaItem);
        }
        // Picks one docDate default: A gives docDate >= today, B gives docDate <= today, C gives
        // BETWEEN with today added twice, so only today's documents match. A missing or unknown
        // value adds no date criterion.
        final String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        if ("A".equals(defdateAppSetting)) {
            final CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(">=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        else if ("B".equals(defdateAppSetting)) {
            final CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord("<=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        else if ("C".equals(defdateAppSetting)) {
            final CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        // Always added, fixing accType to C whatever the settings say.
        final CriteriaItem accTypeCriteriaItem = new CriteriaItem("accType", Character.class);
        accTypeCriteriaItem.setKeyWord("=");
        accTypeCriteriaItem.setValue(new Character('C'));
        preloadedCriteriaItems.add(accTypeCriteriaItem);
        
        // These three items set only the LIKE operator and carry no value, so the user supplies
        // the pattern.
        final CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        final CriteriaItem descriptionCriteriaItem = new CriteriaItem("description", String.class);
        descriptionCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(descriptionCriteriaItem);
        final CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        
        // Lets the user select several master rows at once.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, csrcommrmasBlock, true);
        final DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // Function 0 is always turned off. Function 1 stays on only when the COPY setting is
        // exactly Y, and then gets the copy action; for null or any other value it is turned off.
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        if (!"Y".equals(BusinessUtility.getAppSetting("CSRCOMMRN", applicationHome.getLocId(), applicationHome.getOrgId(), "COPY", 1))) {
            documentStandardFunctionPanel.setFunctionAvailable(1, false);
        }else{
            documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromCsrmasAction(enquiryView, appConfig));
        }
        EnquiryViewBuilder.installComponent(enquiryView, csrcommrmasBlock, documentStandardFunctionPanel);
        // Only the listed transition functions are built, and their actions are added as
        // master-block menu items.
        final DocumentTransitionFunctionGroup documentTransitionFunctionGroup  = new DocumentTransitionFunctionGroup(enquiryView, new int[]{0, 1, 2, 3, 4, 5, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(enquiryView, csrcommrmasBlock, documentTransitionFunctionGroup.getActions());
        
        // Each block's actions are installed both as components and as menu items. The master and
        // line source lookups read srcCode, srcRecKey and srcLocId, while the trace lookup reads
        // srcAppCode in place of srcCode.
        final Action stockQuantityActionForMas = new StockQuantityAction(enquiryView, csrcommrmasBlock);
        final Action viewSourceActionForMas = new ViewSourceAction(enquiryView, csrcommrmasBlock, 3, "srcCode","srcRecKey","srcLocId");
        final Action stockQuantityActionForLine = new StockQuantityAction(enquiryView, csrcommrlineBlock);
        final Action viewSourceActionForLine = new ViewSourceAction(enquiryView, csrcommrlineBlock, 3, "srcCode", "srcRecKey","srcLocId");
        final Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey","srcLocId");
        
        EnquiryViewBuilder.installComponent(enquiryView, csrcommrmasBlock, viewSourceActionForMas);
        EnquiryViewBuilder.installComponent(enquiryView, csrcommrmasBlock, stockQuantityActionForMas);
        EnquiryViewBuilder.installComponent(enquiryView, csrcommrlineBlock, viewSourceActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, csrcommrlineBlock, stockQuantityActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, csrcommrmasBlock, new Action[]{viewSourceActionForMas});
        EnquiryViewBuilder.installMenuItem(enquiryView, csrcommrmasBlock, new Action[]{stockQuantityActionForMas});
        EnquiryViewBuilder.installMenuItem(enquiryView, csrcommrlineBlock, new Action[]{viewSourceActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, csrcommrlineBlock, new Action[]{stockQuantityActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        // Double-clicking a trace row opens its source document through the same action as the
        // menu item.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        
        // Installed after all criteria components and preloaded items are in place.
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }
}
