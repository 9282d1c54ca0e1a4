/*
 * Sets up a search-and-browse screen over Out3plmas documents, with Out3plline lines and
 * DocumentTrace records as child blocks. Field initialisers build the three blocks, each with its
 * display-name transforms and list-of-values registrations. The constructor then links the lines
 * and traces under the master block, wraps the master in an Enquiry, builds the view from the app
 * config, and installs criteria, document functions, menu items and source-viewing actions on it.
 * Default search criteria come from the signed-on user and location and from the DEFDATE setting.
 * close releases the view and the criteria component, and reports failure through its return code.
 */
package com.solrolin.app.out3pl;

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
import com.bririren.pst.entity.Out3plline;
import com.bririren.pst.entity.Out3plmas;
import com.solrolin.app.ppbstkchg.DocumentTraceDBT;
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

public class OUT3PL extends AbstractApplication {
    
    private static final Log LOG = LogFactory.getLog(OUT3PL.class);
    /**
     * Captures the app code, charset, location, organisation and user from EpbSharedObjects once,
     * when the object is built. The preset userId and locId criteria and the COPY setting lookup
     * all read from this object.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(OUT3PL.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * The three blocks are built by field initialisers, which run before the constructor body, so
     * they already exist when the constructor links them. The create methods must not touch
     * enquiry or enquiryView, which are still unset at that point.
     */
    private final Block out3plmasBlock = createOut3plmasBlock();
    private final Block out3pllineBlock = createOut3pllineBlock();
    private final Block documentTraceBlock = createDocumentTraceBlock();
    /**
     * Assigned in the constructor after the blocks are linked. enquiryView is built from enquiry,
     * and searchCriteriaCompoundComponent from enquiryView, so the three must be created in that
     * order.
     */
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    public View getApplicationView() {
        return enquiryView;
    }
    /**
     * Returns a new array on each call, with the master block first, then the line and trace
     * sub-blocks.
     */
    public Block[] getBlocks() {
        return new Block[]{out3plmasBlock, out3pllineBlock, documentTraceBlock};
    }
    /**
     * Cleans up the view before the criteria component and returns 0 when both succeed. If either
     * throws, it logs the error without rethrowing and returns 1; if the view cleanup is the one
     * that throws, the criteria component is never cleaned up.
     */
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
     * Builds the master block over Out3plmas, queried through Out3plmasDBT. The transforms add
     * display names for the code columns, and each LOV registration binds an id field to its pick
     * list. createUserId and lastupdateUserId share the USER list, while userId uses EPUSER.
     */
    private Block createOut3plmasBlock() {
        Block b = new Block(Out3plmas.class, Out3plmasDBT.class);
        b.addTransformSupport(PQMarks.EpLoc_Name());
        b.addTransformSupport(PQMarks.EpOrg_Name());
        b.addTransformSupport(PQMarks.Projmas_Name());
        b.addTransformSupport(PQMarks.EpUser_Name());
        b.addTransformSupport(PQMarks.EpEmp_Name());
        b.addTransformSupport(PQMarks.EpDept_Name());
        b.addTransformSupport(PQMarks.Mlvessel_Name());
        b.addTransformSupport(PQMarks.Marking_Name());
        b.addTransformSupport(PQMarks.EpCity_Name());
        b.addTransformSupport(PQMarks.EpCountry_Name());
        b.addTransformSupport(PQMarks.EpState_Name());
        b.addTransformSupport(PQMarks.EpZone_Name());
        b.addTransformSupport(PQMarks.Trade_Name());
        b.addTransformSupport(PQMarks.Transport_Name());
        b.addTransformSupport(PQMarks.Whmas_Name());
        b.addTransformSupport(PQMarks.Purtype_Name());
        b.addTransformSupport(SystemConstantMarks.Out3plmas_StatusFlg());
        b.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        b.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        b.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        b.registerLOVBean("empId", LOVBeanMarks.EMP());
        b.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
        b.registerLOVBean("createUserId", LOVBeanMarks.USER());
        b.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        b.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        b.registerLOVBean("marking", LOVBeanMarks.MARKING());
        b.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPE());
        b.registerLOVBean("cityId", LOVBeanMarks.CITY());
        b.registerLOVBean("stateId", LOVBeanMarks.STATE());
        b.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        b.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        b.registerLOVBean("cust3plId", LOVBeanMarks.CUSTOMER3PLVIEW());
        b.registerLOVBean("whId", LOVBeanMarks.WHMAS());
        b.registerLOVBean("whownerId", LOVBeanMarks.WHOWNER());        
        b.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        b.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        return b;
    }
    
    /**
     * Builds the line block over Out3plline, which has display-name transforms only and no LOV
     * registrations.
     */
    private Block createOut3pllineBlock() {
        Block b = new Block(Out3plline.class, Out3pllineDBT.class);
        b.addTransformSupport(PQMarks.Stkhs_Name());
        b.addTransformSupport(PQMarks.StkmasAttr1_Name());
        b.addTransformSupport(PQMarks.StkmasAttr2_Name());
        b.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        b.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        b.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        b.addTransformSupport(PQMarks.Dlycode_Name());
        b.addTransformSupport(PQMarks.Dlytype_Name());
        b.addTransformSupport(PQMarks.EpZone_DlyzoneName());
        b.addTransformSupport(PQMarks.Stkuom_UomIdName());
        b.addTransformSupport(PQMarks.Stkuom_UomName());
        b.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        b.addTransformSupport(PQMarks.Stkmas_NameLang());
        b.addTransformSupport(SystemConstantMarks.Out3plline_LineType());
        b.addTransformSupport(SystemConstantMarks.Out3plline_UnitWeightUom());
        return b;
    }
    
    /**
     * Builds the trace block, which loads through the DocumentTraceDBT class from the ppbstkchg
     * package. Its srcAppCode, srcRecKey and srcLocId fields feed the view-source action installed
     * in the constructor.
     */
    private Block createDocumentTraceBlock() {
        Block b = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        b.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        b.addTransformSupport(PQMarks.EpUser_Name());
        b.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        b.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return b;
    }
    
    public OUT3PL() {
        // The sub-blocks are attached before the Enquiry and its view are built from the master
        // block.
        out3plmasBlock.addSubBlock(out3pllineBlock);
        out3plmasBlock.addSubBlock(documentTraceBlock);
        // enquiry
        enquiry = new Enquiry(out3plmasBlock);
        enquiry.addValueContext(applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        // The same appConfig is passed both to the view builder and to the copy action further
        // down.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);
        // loading criteria
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Settings for this screen are read under the app code OUT3PLN, not under OUT3PL, the code
        // applicationHome takes from the class name.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("OUT3PLN");
        CriteriaItem userId = new CriteriaItem("userId", String.class);
        userId.setKeyWord("=");
        userId.setValue(applicationHome.getUserId());
        preloadedCriteriaItems.add(userId);
        CriteriaItem locId = new CriteriaItem("locId", String.class);
        locId.setKeyWord("=");
        locId.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locId);
        CriteriaItem docId = new CriteriaItem("docId", String.class);
        docId.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docId);
        CriteriaItem custRef = new CriteriaItem("custRef", String.class);
        custRef.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(custRef);
        CriteriaItem ourRef = new CriteriaItem("ourRef", String.class);
        ourRef.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ourRef);
        CriteriaItem remark = new CriteriaItem("remark", String.class);
        remark.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remark);
        // default document date criteria depends on the DEFDATE app setting
        String defdate = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        if ("A".equals(defdate)) {
            CriteriaItem docDate = new CriteriaItem("docDate", Date.class);
            docDate.setKeyWord(">=");
            docDate.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDate);
        } else if ("B".equals(defdate)) {
            CriteriaItem docDate = new CriteriaItem("docDate", Date.class);
            docDate.setKeyWord("<=");
            docDate.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDate);
        } else if ("C".equals(defdate)) {
            CriteriaItem docDate = new CriteriaItem("docDate", Date.class);
            docDate.setKeyWord(" BETWEEN ");
            docDate.addValue(BusinessUtility.today());
            docDate.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDate);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Multi-selection is enabled on the master block only.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, out3plmasBlock, true);
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // COPY is read for OUT3PLN at this location and organisation. Only the exact value Y adds
        // the copy action; any other value switches off panel function 1 instead.
        if ("Y".equals(BusinessUtility.getAppSetting("OUT3PLN", applicationHome.getLocId(), applicationHome.getOrgId(), "COPY", 1))) {
            documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromOutr3plAction(enquiryView, appConfig));
        } else {
            documentStandardFunctionPanel.setFunctionAvailable(1, false);
        }
        EnquiryViewBuilder.installComponent(enquiryView, out3plmasBlock, documentStandardFunctionPanel);
        // The transition group is built from the fixed set of function codes in this array, and
        // its actions go on the master block's menu.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView,
                new int[]{0, 1, 2, 3, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(enquiryView, out3plmasBlock, documentTransitionFunctionGroup.getActions());
        // Each line action is installed on the line block both as a component and as a menu item.
        // The trace view-source action is also bound to double-click on a trace row. The two
        // view-source actions read different field names, srcCode on lines and srcAppCode on
        // traces, to match each entity.
        Action stockQuantityActionForLine = new StockQuantityAction(enquiryView, out3pllineBlock);
        Action viewSourceActionForLine = new ViewSourceAction(enquiryView, out3pllineBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, out3pllineBlock, viewSourceActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, out3pllineBlock, stockQuantityActionForLine);        
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, out3pllineBlock, new Action[]{viewSourceActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, out3pllineBlock, new Action[]{stockQuantityActionForLine});        
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        // Adds the docId criteria reformer to the view as the last step of setup.
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }
}
