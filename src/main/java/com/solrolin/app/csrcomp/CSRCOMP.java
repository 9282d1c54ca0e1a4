/*
 * Builds an enquiry screen over Csrcompmas records, with Csrcompline, Csrcompmsg and DocumentTrace
 * blocks nested under the master block. Field initializers create the ApplicationHome and the four
 * blocks first. The constructor then links the children, wraps the master in an Enquiry and builds
 * the View from the loaded app config. It also installs the search criteria, function panel, menus
 * and actions. Default criteria come from app settings read under the code CSRCOMPN, and close
 * releases the view and the criteria component built here.
 */
package com.solrolin.app.csrcomp;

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
import com.bririren.pst.entity.Csrcompline;
import com.bririren.pst.entity.Csrcompmas;
import com.bririren.pst.entity.Csrcompmsg;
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

public class CSRCOMP extends AbstractApplication {

    /**
     * Returns the home created at field initialization; the constructor registers this same
     * instance as a value context on the enquiry, so callers see the location, org and user the
     * enquiry uses.
     */
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    public View getApplicationView() {
        return this.enquiryView;
    }

    /**
     * Builds a new array on every call, with the master block first and then its three sub-blocks
     * in the order the constructor attaches them.
     */
    public Block[] getBlocks() {
        return new Block[]{csrcompmasBlock, csrcomplineBlock, csrcompmsgBlock, documentTraceBlock};
    }

    /**
     * Cleans up the view first and then the criteria component, returning 0 on success. If either
     * call throws, the error is logged and 1 is returned; a failure in the view cleanup means the
     * criteria component is never cleaned. closeCondition is not consulted.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
        return 0;
    }

    /**
     * Configures the master block with transform supports and with LOV beans bound by field name.
     * Several user fields (createUserId, lastupdateUserId, closeUserId) share the USER mark, while
     * userId alone uses EPUSER.
     */
    private Block createCsrcompmasBlock() {
        Block block = new Block(Csrcompmas.class, CsrcompmasDBT.class);
        // 設定所需轉型欄位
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
        // 設定所需 LOV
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
     * The line block registers transform supports only and binds no LOV beans, so its fields get
     * no lookup from this method.
     */
    private Block createCsrcomplineBlock() {
        Block block = new Block(Csrcompline.class, CsrcomplineDBT.class);
        // 設定所需轉型欄位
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
     * The message block needs only two transform supports, the activity name and the employee
     * name.
     */
    private Block createCsrcompmsgBlock() {
        Block block = new Block(Csrcompmsg.class, CsrcompmsgDBT.class);
        // 設定所需轉型欄位
        block.addTransformSupport(PQMarks.Csractivity_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        return block;
    }

    /**
     * The trace block carries the srcAppCode field, which the view-source action installed for it
     * at the end of the constructor reads.
     */
    private Block createDocumentTraceBlock() {
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        // 設定所需轉型欄位
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }

    private static final Log LOG = LogFactory.getLog(CSRCOMP.class);

    /**
     * Evaluated once per instance, before the block fields and the constructor body run. It
     * captures the simple class name CSRCOMP together with the charset, location, org and user
     * that EpbSharedObjects holds at that moment.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(CSRCOMP.class.getSimpleName(), EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * Field initializers run in declaration order, so all four blocks exist before the constructor
     * links them; each block is built once per instance.
     */
    private final Block csrcompmasBlock = createCsrcompmasBlock();
    private final Block csrcomplineBlock = createCsrcomplineBlock();
    private final Block csrcompmsgBlock = createCsrcompmsgBlock();
    private final Block documentTraceBlock = createDocumentTraceBlock();

    /**
     * Assigned exactly once in the constructor; enquiryView and searchCriteriaCompoundComponent
     * are the two objects close cleans up.
     */
    private final Enquiry enquiry;
    private final View enquiryView;

    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public CSRCOMP() {
        // The sub-blocks are attached before the Enquiry is created from the master block, so the
        // enquiry is built over the full block tree.
        csrcompmasBlock.addSubBlock(csrcomplineBlock);
        csrcompmasBlock.addSubBlock(csrcompmsgBlock);
        csrcompmasBlock.addSubBlock(documentTraceBlock);
        // Enquiry 及 ValueContext 註冊
        enquiry = new Enquiry(csrcompmasBlock);
        enquiry.addValueContext(applicationHome);
        // DefaultSecurityControl

        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        // View 及其他元件的初始化
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        // The search style is fixed to 1, and switching is hidden, so the user cannot change it at
        // runtime.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);
        // 預設條件註冊，如不需要可不執行
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // A copy of the home whose app code is changed to CSRCOMPN, so the DEFDATE lookup reads
        // CSRCOMPN settings while applicationHome itself keeps CSRCOMP.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("CSRCOMPN");
        // User Context
        String userContSetting = BusinessUtility.getAppSetting("CSRCOMPN", applicationHome.getLocId(), 
                applicationHome.getOrgId(), "USERCONT");
        // Only an exact "Y" adds the filter userId = current user; null or any other value leaves
        // the search unrestricted by user.
        if (userContSetting != null && "Y".equals(userContSetting)) {
            CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
            userIdCriteriaItem.setKeyWord("=");
            userIdCriteriaItem.setValue(applicationHome.getUserId());
            preloadedCriteriaItems.add(userIdCriteriaItem);
        }
        // From App Setting
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        // DEFDATE selects at most one date filter. "A" gives docDate >= today, "B" gives docDate
        // <= today, and "C" gives docDate between today and today, which in effect keeps documents
        // dated today only. Any other value, including null, adds no date filter.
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
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        // Default criteria
        CriteriaItem accTypeCriteriaItem = new CriteriaItem("accType", Character.class);
        accTypeCriteriaItem.setKeyWord("=");
        accTypeCriteriaItem.setValue(Character.valueOf('C'));
        preloadedCriteriaItems.add(accTypeCriteriaItem);
        // These four LIKE items carry a keyword but no value, so the text fields appear preloaded
        // but empty until the user types.
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        CriteriaItem descriptionCriteriaItem = new CriteriaItem("description", String.class);
        descriptionCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(descriptionCriteriaItem);
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        CriteriaItem closeRemarkCriteriaItem = new CriteriaItem("closeRemark", String.class);
        closeRemarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(closeRemarkCriteriaItem);
        // Install
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // MultiSelection
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, csrcompmasBlock, true);
        // 版面配置
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // Function 0 is always disabled. Function 1 stays available only when the COPY setting is
        // "Y", in which case a CopyFromCsrmasAction built from the view and the same appConfig is
        // added.
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        if ("Y".equals(BusinessUtility.getAppSetting("CSRCOMPN", applicationHome.getLocId(),
                applicationHome.getOrgId(), "COPY", 1))) {
            documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromCsrmasAction(enquiryView, appConfig));
        } else {
            documentStandardFunctionPanel.setFunctionAvailable(1, false);
        }
        EnquiryViewBuilder.installComponent(enquiryView, csrcompmasBlock, documentStandardFunctionPanel);
        // The transition group is created with the listed indices, and its actions become menu
        // items on the master block.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(
                enquiryView, new int[]{0, 1, 2, 3, 4, 5, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(enquiryView, csrcompmasBlock, documentTransitionFunctionGroup.getActions());
        // The master and line blocks each get a view-source action keyed on srcCode, srcRecKey and
        // srcLocId, plus a stock quantity action. The trace block's view-source action uses
        // srcAppCode in place of srcCode.
        Action stockQuantityActionForMas = new StockQuantityAction(enquiryView, csrcompmasBlock);
        Action viewSourceActionForMas = new ViewSourceAction(enquiryView, csrcompmasBlock,
                3,
                "srcCode", "srcRecKey", "srcLocId");
        Action stockQuantityActionForLine = new StockQuantityAction(enquiryView, csrcomplineBlock);
        Action viewSourceActionForLine = new ViewSourceAction(enquiryView, csrcomplineBlock,
                3,
                "srcCode", "srcRecKey", "srcLocId");
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock,
                3,
                "srcAppCode", "srcRecKey", "srcLocId");
        // Each action is installed both as a component and as a menu item on its own block, so a
        // single Action instance drives both entry points.
        EnquiryViewBuilder.installComponent(enquiryView, csrcompmasBlock, viewSourceActionForMas);
        EnquiryViewBuilder.installComponent(enquiryView, csrcompmasBlock, stockQuantityActionForMas);
        EnquiryViewBuilder.installComponent(enquiryView, csrcomplineBlock, viewSourceActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, csrcomplineBlock, stockQuantityActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, csrcompmasBlock, new Action[]{viewSourceActionForMas});
        EnquiryViewBuilder.installMenuItem(enquiryView, csrcompmasBlock, new Action[]{stockQuantityActionForMas});
        EnquiryViewBuilder.installMenuItem(enquiryView, csrcomplineBlock, new Action[]{viewSourceActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, csrcomplineBlock, new Action[]{stockQuantityActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        // Double-clicking a trace row runs the same view-source action that its component and menu
        // item use.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace); 
        // The doc id criteria reformer is installed last, after all the criteria items and actions
        // are in place.
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }
}
