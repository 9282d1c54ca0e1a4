/*
 * Builds a read-only enquiry screen over Matirbmas documents. The master block has line, optional
 * reference and document-trace sub-blocks, and each block loads its rows through its own
 * buffering-thread class. The constructor wires everything in one pass: it creates and stacks the
 * blocks, builds the enquiry with privilege checks, builds the view from the app config, and then
 * adds preloaded search criteria, the standard function panel, status-transition menu items and
 * per-block actions. close() later tears down only the view and the search-criteria component that
 * the constructor created.
 */
package com.solrolin.app.matirb;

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
import com.bririren.pst.entity.Matirbline;
import com.bririren.pst.entity.Matirbmas;
import com.bririren.pst.entity.Matirbref;
import com.solrolin.app.invin.DocumentTraceDBT;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MATIRB extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(MATIRB.class);
    /**
     * Filled from EpbSharedObjects when the object is built; its location id seeds the preloaded
     * locId criterion, and the enquiry receives it as a value context.
     */
    private final ApplicationHome applicationHome;
    private final Block matirbmasBlock;
    private final Block matirblineBlock;
    private final Block matirbrefBlock;
    private final Block documentTraceBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Assigned inside the installCriteriaComponent call in the constructor and kept only so that
     * close() can clean it up.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    @Override
    public Block[] getBlocks() {
        // The master block comes first, then the sub-blocks in the order they are stacked; the
        // reference block is returned even when the MASREF setting kept it off the master.
        return new Block[]{matirbmasBlock, matirblineBlock, matirbrefBlock, documentTraceBlock};
    }

    @Override
    public int close(int i) {
        // The view is cleaned before the criteria component, so an exception in the view cleanup
        // also skips the component cleanup; any Throwable is logged and reported as 1, and success
        // returns 0.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }

    public MATIRB() {
        // Must be built first, because the enquiry's value context and the locId criterion both
        // read from it.
        applicationHome = new ApplicationHome(MATIRB.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        // create block
        String refSetting = BusinessUtility.getSetting("MASREF");

        // All four blocks must exist before stacking, because the master takes the others as
        // sub-blocks.
        matirbmasBlock = createMatirbmasBlock();
        matirblineBlock = createMatirblineBlock();
        matirbrefBlock = createMatirbrefBlock();
        documentTraceBlock = createDocumentTraceBlock();

        // stack blocks
        matirbmasBlock.addSubBlock(matirblineBlock);
        // Only an explicit "N" leaves the reference block out; a missing setting or any other
        // value stacks it between the lines and the trace.
        if (refSetting == null || !"N".equals(refSetting)) {
            matirbmasBlock.addSubBlock(matirbrefBlock);
        }
        matirbmasBlock.addSubBlock(documentTraceBlock);

        // create enquiry
        enquiry = new Enquiry(matirbmasBlock);
        // Registers the application home with the enquiry; MatirbmasDBT.setup later looks up an
        // application home and builds no query without one.
        enquiry.addValueContext(applicationHome);
        DefaultSecurityControl secCheck = new DefaultSecurityControl();
        // Ties the costPrice and trnCostPrice fields to the COSTPRICE and TRNCOSTPRICE privilege
        // codes, so the enquiry's security control decides access to those fields per user.
        secCheck.registerPrivilege("costPrice", "COSTPRICE");
        secCheck.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        enquiry.setSecurityControl(secCheck);

        // create view
        Properties configSettings = ConfigUtility.loadAppConfig(this, true);
        // The view is built from the fully set-up enquiry plus the loaded config properties, and
        // every later EnquiryViewBuilder call needs this view.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, configSettings);
        // Search style 1 is fixed here, and hiding the switch stops users from changing it.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, (searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView)));

        // preload and finalize criteria
        Set<CriteriaItem> preloadedCriteria = new HashSet<CriteriaItem>();
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // App settings such as DEFDATE are read under the code MATIRBN, the same code MatirbmasDBT
        // uses for the access-control wrapping.
        applicationHomeVariable.setHomeAppCode("MATIRBN");
        CriteriaItem locId = new CriteriaItem("locId", String.class);
        // locId is the only preloaded criterion given a value, matched with "=" against the home
        // location; docId, description and remark get a LIKE keyword and no value.
        locId.setKeyWord("=");
        locId.setValue(applicationHome.getLocId());
        preloadedCriteria.add(locId);
        CriteriaItem docId = new CriteriaItem("docId", String.class);
        docId.setKeyWord(" LIKE ");
        preloadedCriteria.add(docId);
        CriteriaItem description = new CriteriaItem("description", String.class);
        description.setKeyWord(" LIKE ");
        preloadedCriteria.add(description);
        CriteriaItem remark = new CriteriaItem("remark", String.class);
        remark.setKeyWord(" LIKE ");
        preloadedCriteria.add(remark);

        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DEFDATE");
        // DEFDATE picks the default docDate criterion: "A" means on or after today, "B" on or
        // before today, and "C" between today and today, which is today only; any other value,
        // including null, adds no date criterion.
        if ("A".equals(defdateAppSetting)) {
            CriteriaItem docDate = new CriteriaItem("docDate", Date.class);
            docDate.setKeyWord(">=");
            docDate.setValue(BusinessUtility.today());
            preloadedCriteria.add(docDate);
        } else if ("B".equals(defdateAppSetting)) {
            CriteriaItem docDate = new CriteriaItem("docDate", Date.class);
            docDate.setKeyWord("<=");
            docDate.setValue(BusinessUtility.today());
            preloadedCriteria.add(docDate);
        } else if ("C".equals(defdateAppSetting)) {
            CriteriaItem docDate = new CriteriaItem("docDate", Date.class);
            docDate.setKeyWord(" BETWEEN ");
            // BETWEEN takes two values, added in order as the lower and upper bounds, and here
            // both are today.
            docDate.addValue(BusinessUtility.today());
            docDate.addValue(BusinessUtility.today());
            preloadedCriteria.add(docDate);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteria);
        preloadedCriteria.clear();

        // make result sln multiple-sourced
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, matirbmasBlock, true);
        // add available standard functions
        DocumentStandardFunctionPanel docStdPnl = new DocumentStandardFunctionPanel(enquiryView);
        // Functions 0 and 1 of the standard panel are switched off before the panel is installed
        // on the master block.
        docStdPnl.setFunctionAvailable(0, false);
        docStdPnl.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(enquiryView, matirbmasBlock, docStdPnl);
        // proactive action group for doc status transition
        DocumentTransitionFunctionGroup docTransFuncGrp = new DocumentTransitionFunctionGroup(enquiryView, new int[]{
            0,
            1,
            2,
            3,
            4,
            5,
            11,
            12,
            13
        });
        // The transition actions are built for the listed codes and become menu items of the
        // master block only.
        EnquiryViewBuilder.installMenuItem(enquiryView, matirbmasBlock, docTransFuncGrp.getActions());
        // add proactive functions
        Action stockQuantityActionForLine = new StockQuantityAction(enquiryView, matirblineBlock);
        // Opens the source document of a trace row using its srcAppCode, srcRecKey and srcLocId
        // fields; this one instance serves as the trace block's component, its menu item and its
        // double-click action.
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        // The stock-quantity action for the selected line is offered both as a component and as a
        // menu item of the line block.
        EnquiryViewBuilder.installComponent(enquiryView, matirblineBlock, stockQuantityActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, matirblineBlock, new Action[]{stockQuantityActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        // Installs the DocId criteria reformer on the view's search criteria.
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }

    private Block createMatirbmasBlock() {
        // Master rows are loaded through MatirbmasDBT; the transform supports add display names
        // and descriptions for coded columns, and the status flag and work-order type are shown
        // through system constants.
        Block block = new Block(Matirbmas.class, MatirbmasDBT.class);
        // add transform supports
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Optmas_Description());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Matouttype_Description());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Customer_SrcCustName());
        block.addTransformSupport(PQMarks.Stkmas_StkProdName());
        block.addTransformSupport(PQMarks.Wotype_Description());
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(SystemConstantMarks.Matirbmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Womas_WoType());
        // register lovbeans
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASALL());
        block.registerLOVBean("optId", LOVBeanMarks.OPTMAS());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
        block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("srcAppCode", LOVBeanMarks.EPAPPCHARSET());
        block.registerLOVBean("srcCustId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("stkIdProd", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("wotypeId", LOVBeanMarks.WOTYPE());
        // stkId and stkIdProd share the same ITEMMAS item list.
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("matouttypeId", LOVBeanMarks.MATOUTTYPE());
        return block;
    }

    private Block createMatirblineBlock() {
        Block block = new Block(Matirbline.class, MatirblineDBT.class);
        // add transform supports
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Optmas_Description());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        // The TmpQtydtl pool supplies computed values for each line: the stock quantity figures
        // plus lineMsg and colorMap, named by the listed field names.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"atpQty", "atdQty", "onhandQty", "incomingQty", "docReservedQty", "docLocatedQty", "docBackorderQty", "inqcQty", "lineMsg", "colorMap"}));

        block.addTransformSupport(SystemConstantMarks.Matirbline_LineType());

        return block;
    }

    private Block createMatirbrefBlock() {
        // Reference rows are shown as loaded, with no transform supports or LOV beans.
        Block block = new Block(Matirbref.class, MatirbrefDBT.class);

        return block;
    }

    private Block createDocumentTraceBlock() {
        // Trace rows come from DocumentTraceDBT in the invin package; the transforms show the
        // source app name, the user name, the action type and the status flag.
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        // add transform supports
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }
}
