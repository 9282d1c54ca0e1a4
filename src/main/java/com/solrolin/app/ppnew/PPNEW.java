/*
 * Builds an enquiry screen over three linked blocks: a master block of Ppnewmas records with two
 * sub-blocks, one for Ppnewline lines and one for document trace entries. The constructor wires
 * the blocks into an Enquiry and attaches the application home as a value context and a security
 * control. It then loads configuration to build the view and installs the criteria component,
 * preloaded criteria, function panels, stock quantity and view-source actions, and a doc id
 * criteria reformer. The overridden getters expose the home, view and blocks, and close releases
 * the view and criteria component. Each block is paired with a DatabaseBufferingThread subclass
 * named in its factory method.
 */
package com.solrolin.app.ppnew;

import com.bririren.beans.DocumentTrace;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Ppnewline;
import com.bririren.pst.entity.Ppnewmas;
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
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * PPNEW enquiry application.
 *
 */
public class PPNEW extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(PPNEW.class);
    /**
     * Loaded from the "ppnew" bundle. createPpnewmasBlock reads it for the calculator labels.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("ppnew", BundleControl.getAppBundleControl());    //NOI18N
    /**
     * Home built from the shared session objects, with this class's simple name, "PPNEW", as its
     * code. It is the value context for the enquiry and the source of the location, organization
     * and user ids used in the preloaded criteria.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(PPNEW.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Field initializers run in textual order, so the bundle above is already assigned when
     * createPpnewmasBlock reads it. Moving this line above the bundle would make the calculator
     * lookups fail on a null bundle.
     */
    private final Block ppnewmasBlock = createPpnewmasBlock();
    private final Block ppnewlineBlock = createPpnewlineBlock();
    private final Block documentTraceBlock = createDocumentTraceBlock();
    /**
     * The three fields below are final and assigned once in the constructor, in the order enquiry,
     * view, criteria component, because each later one is built from the earlier.
     */
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /** Creates a new instance of PPNEW. */
    public PPNEW() {
        /* Connect sub-blocks */
        this.ppnewmasBlock.addSubBlock(this.ppnewlineBlock);
        // Both sub-blocks are attached before the Enquiry is created on the master block, so the
        // enquiry is built over the full block tree.
        this.ppnewmasBlock.addSubBlock(this.documentTraceBlock);
        /* Construct enquiry */
        this.enquiry = new Enquiry(this.ppnewmasBlock);
        this.enquiry.addValueContext(this.applicationHome);
        /* Set the security control before loading the configuration */
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        this.enquiry.setSecurityControl(securityControl);
        /* Load configuration and construct view */
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // The view is built only after the security control is set and the app configuration is
        // loaded.
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(this.enquiry, appConfig);
        EnquiryViewBuilder.setSearchStyle(this.enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);
        /* Install searching criteria component */
        this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(this.enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, this.searchCriteriaCompoundComponent);
        /* Apply UI settings */
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Copy of the home carrying the app code "PPNEWN", used only for the DEFDATE lookup below.
        // The USERCONT lookup passes "PPNEWN" directly.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(this.applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("PPNEWN"); //NOI18N
        String userContSetting = BusinessUtility.getAppSetting("PPNEWN", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCONT");
        // When USERCONT is "Y", a userId equality criterion preset to the current user is
        // preloaded. Any other value, or none, adds nothing.
        if(userContSetting != null && "Y".equals(userContSetting)) {
            CriteriaItem createUserId = new CriteriaItem("userId", String.class);
            createUserId.setKeyWord("=");
            createUserId.setValue(applicationHome.getUserId());
            preloadedCriteriaItems.add(createUserId);
        }
        // The location criterion is always preloaded as an equality on the home's location id.
        CriteriaItem locId = new CriteriaItem("locId", String.class);
        locId.setKeyWord("=");
        locId.setValue(this.applicationHome.getLocId());
        preloadedCriteriaItems.add(locId);
        // docId, name and remark carry only a LIKE keyword and no value.
        CriteriaItem docId = new CriteriaItem("docId",String.class);
        docId.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docId);
        CriteriaItem name = new CriteriaItem("name",String.class);
        name.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(name);
        CriteriaItem remark = new CriteriaItem("remark",String.class);
        remark.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remark);
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable,"DEFDATE"); //NOI18N
        // DEFDATE picks the default docDate criterion: "A" gives docDate >= today, "B" gives
        // docDate <= today, and "C" gives BETWEEN with today added twice as both bounds, so "C"
        // matches only today's documents. Any other value, or null, adds no date criterion.
        if("A".equals(defdateAppSetting)){
            CriteriaItem docDate = new CriteriaItem("docDate",Date.class);
            docDate.setKeyWord(">=");
            docDate.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDate);
        }else if("B".equals(defdateAppSetting)){
            CriteriaItem docDate = new CriteriaItem("docDate",Date.class);
            docDate.setKeyWord("<=");
            docDate.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDate);
        }else if("C".equals(defdateAppSetting)){
            CriteriaItem docDate = new CriteriaItem("docDate",Date.class);
            docDate.setKeyWord(" BETWEEN ");
            docDate.addValue(BusinessUtility.today());
            docDate.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDate);
        }
     
        EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Multi-selection is turned on for the master block only.
        EnquiryViewBuilder.setMultiSelectionVisible(this.enquiryView, this.ppnewmasBlock, true);
        /* Install actions */
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(this.enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(this.enquiryView, this.ppnewmasBlock, documentStandardFunctionPanel);
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(this.enquiryView,
                                                                                                              new int[] { 0, 1, 2, 3, 11, 12, 13 });
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.ppnewmasBlock, documentTransitionFunctionGroup.getActions());
        // Separate StockQuantityAction instances bind to the master and line blocks, so each works
        // on its own block's rows. Each one is installed both as a component and as a menu item
        // below.
        Action stockQuantityActionForMas = new StockQuantityAction(this.enquiryView, this.ppnewmasBlock);
        Action stockQuantityActionForLine = new StockQuantityAction(this.enquiryView, this.ppnewlineBlock);
        // The view-source action works on trace rows through their srcAppCode, srcRecKey and
        // srcLocId fields.
        Action viewSourceActionForDocTrace = new ViewSourceAction(this.enquiryView, this.documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId"); //NOI18N
        EnquiryViewBuilder.installComponent(this.enquiryView, ppnewmasBlock, stockQuantityActionForMas);
        EnquiryViewBuilder.installComponent(this.enquiryView, ppnewlineBlock, stockQuantityActionForLine);
        EnquiryViewBuilder.installComponent(this.enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(this.enquiryView, ppnewmasBlock, new Action[] { stockQuantityActionForMas });
        EnquiryViewBuilder.installMenuItem(this.enquiryView, ppnewlineBlock, new Action[] { stockQuantityActionForLine });
        EnquiryViewBuilder.installMenuItem(this.enquiryView, documentTraceBlock, new Action[] { viewSourceActionForDocTrace });
        // Double-clicking a trace row runs the same view-source action as its menu item.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(this.enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        /* Other settings */
        EnquiryViewBuilder.installCriteriaReformer(this.enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }

    /**
     * Gets the application home of this application.
     *
     * @return the application home.
     */
    @Override
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    /**
     * Gets the view of this application.
     *
     * @return the view.
     */
    @Override
    public View getApplicationView() {
        return this.enquiryView;
    }

    /**
     * Gets the array of blocks that used in this application.
     *
     * @return the array of blocks.
     */
    @Override
    public Block[] getBlocks() {
        // A new array is returned on each call, in the order master, line, trace.
        return new Block[] { this.ppnewmasBlock, this.ppnewlineBlock, this.documentTraceBlock };
    }

    /**
     * Cleans up the view and the search criteria component.
     *
     * @param closeCondition the reason for closing.
     * @return <code>0</code> if the cleanup succeeded,
     * <code>1</code> otherwise.
     */
    @Override
    public int close(int closeCondition) {
        // The view is cleaned up before the criteria component. If view cleanup throws, the
        // component cleanup is skipped, the Throwable is logged, and 1 is returned.
        try {
            this.enquiryView.cleanup();
            this.searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Master block: transform supports for looked-up names and system-constant fields, LOV beans
     * keyed by field name, and two field calculators for ppAmt and ppVal whose labels come from
     * the bundle.
     */
    private Block createPpnewmasBlock() {
        Block block = new Block(Ppnewmas.class, PpnewmasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.PosVipMas_Name());
        block.addTransformSupport(PQMarks.Pptype_Name());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(SystemConstantMarks.Ppnewmas_PpType());
        block.addTransformSupport(SystemConstantMarks.Ppnewmas_StatusFlg());
        // Register LOV
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("vipId", LOVBeanMarks.POSVIPMAS());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("pptypeId", LOVBeanMarks.PPTYPE());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        // Register calculator
        block.addCalculator(CalculatorMarks.FieldCalculator("ppAmt", bundle.getString("CALCULATOR_PP_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("ppVal", bundle.getString("CALCULATOR_PP_VAL")));
        return block;
    }

    /**
     * Line block: it has only transform supports, with no LOV beans or calculators, and it reuses
     * several of the master's name lookups plus the stock item name.
     */
    private Block createPpnewlineBlock() {
        Block block = new Block(Ppnewline.class, PpnewlineDBT.class);
        block.addTransformSupport(PQMarks.Pptype_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.PosVipMas_Name());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(SystemConstantMarks.Ppnewmas_PpType());
        return block;
    }

    /**
     * Trace block: transforms for the source app name, user name, action type and status. Its rows
     * feed the view-source action installed in the constructor.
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
