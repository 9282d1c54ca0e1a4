/*
 * Builds an enquiry screen for bin-take documents. It has a master block of Bintakemas rows with
 * two sub-blocks, Bintakeline lines and DocumentTrace records, and each block is loaded by its own
 * DatabaseBufferingThread subclass. Field initializers create the application home, the resource
 * bundle and the three blocks before the constructor body runs. The constructor then links the
 * sub-blocks, wraps the master in an Enquiry, builds the view from the app config, and installs
 * criteria, actions and menus on that view. Search criteria are preloaded from the logged-in user,
 * the location and a date setting, and close releases the view and the criteria component that the
 * constructor created.
 */
package com.solrolin.app.bintake;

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
import com.bririren.pst.entity.Bintakeline;
import com.bririren.pst.entity.Bintakemas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;

import java.util.HashSet;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BINTAKE extends AbstractApplication {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Returns a new array on each call, with the master block first and then its two sub-blocks in
     * the order the constructor attaches them.
     */
    public Block[] getBlocks() {
        return new Block[]{bintakemasBlock, bintakelineBlock, documentTraceBlock};
    }

    /**
     * Cleans up the view first and then the criteria component, and returns 0 when both succeed.
     * Anything thrown is logged rather than rethrown, and the method returns 1; if the view
     * cleanup throws, the criteria component's cleanup is not reached.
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
     * The three blocks are already built here because instance field initializers run before the
     * constructor body. Both sub-blocks are attached before the master block is handed to the
     * Enquiry.
     */
    public BINTAKE() {
        bintakemasBlock.addSubBlock(bintakelineBlock);
        bintakemasBlock.addSubBlock(documentTraceBlock);

        enquiry = new Enquiry(bintakemasBlock);
        // The application home is added as a value context. BintakemasDBT calls
        // findApplicationHome in setup and builds no query when that returns null.
        enquiry.addValueContext(applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);

        
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // Every later EnquiryViewBuilder call in this constructor configures this same view
        // object.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        
        // The search style is set once, and the control for switching it is hidden, so users
        // cannot change it.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The criteria component is assigned to its final field inside this call, so close can
        // clean it up later.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView,
                (searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView)));

        // User and location are fixed to the current login with "=". Document id, our-ref and
        // remark each get a " LIKE " operator but no value.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();





        CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
        userIdCriteriaItem.setKeyWord("=");
        userIdCriteriaItem.setValue(applicationHome.getUserId());
        preloadedCriteriaItems.add(userIdCriteriaItem);
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        CriteriaItem ourRefCriteriaItem = new CriteriaItem("ourRef", String.class);
        ourRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ourRefCriteriaItem);
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);

        // A copy of the application home, with its home app code replaced by "BINTAKEN", is used
        // to read the DEFDATE setting. BintakemasDBT makes the same replacement before applying
        // access control.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("BINTAKEN");
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        // "A" gives docDate >= today and "B" gives docDate <= today. "C" gives a BETWEEN with
        // today as both bounds, so the range is one day. Any other value, including null, adds no
        // date criterion, because the literal is the receiver of equals.
        if ("A".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", java.util.Date.class);
            docDateCriteriaItem.setKeyWord(">=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("B".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", java.util.Date.class);
            docDateCriteriaItem.setKeyWord("<=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("C".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", java.util.Date.class);
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();


        
        // Lets several master rows be selected at once.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, bintakemasBlock, true);

        // Standard document functions are installed on the master block, with the functions at
        // indexes 0 and 1 switched off.
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(enquiryView, bintakemasBlock, documentStandardFunctionPanel);

        // The transition group is created only for the listed function indexes, and its actions
        // become menu items of the master block.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView,
                new int[]{0, 1, 2, 3, 6, 7, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(enquiryView, bintakemasBlock, documentTransitionFunctionGroup.getActions());

        // One view-source action serves the trace block as a component, as a menu item and as the
        // double-click action. It is given the trace fields srcAppCode, srcRecKey and srcLocId.
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3,
                "srcAppCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock,
                viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock,
                new Action[]{viewSourceActionForDocTrace});
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock,
                viewSourceActionForDocTrace);

        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }
    /**
     * Named after this class's simple name, with charset, location, organisation and user taken
     * from the shared objects. It is initialized before the constructor body, so the preloaded
     * criteria can read the user and location from it.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(BINTAKE.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    private final View enquiryView;
    private final Enquiry enquiry;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    // must be initialized before the blocks, which read calculator labels from it
    private final ResourceBundle bundle = ResourceBundle.getBundle("bintake", BundleControl.getAppBundleControl());
    /**
     * The blocks are created in field order, after the bundle. The master block is linked to the
     * other two only in the constructor.
     */
    private final Block bintakemasBlock = createBintakemasBlock();
    private final Block bintakelineBlock = createBintakelineBlock();
    private final Block documentTraceBlock = createDocumentTraceBlock();

    /**
     * The master block loads Bintakemas rows through BintakemasDBT. It adds transform supports and
     * a status-flag system constant, LOV beans for the five id fields, and four field calculators
     * over totalBinQty, totalActBinQty, totalPickQty and totalDiffQty, each labelled from the
     * bundle.
     */
    private Block createBintakemasBlock() {
        Block block = new Block(Bintakemas.class,
                BintakemasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Whmas_Name());
        block.addTransformSupport(SystemConstantMarks.Invtakemas_StatusFlg());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("whId", LOVBeanMarks.WHMAS());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.addCalculator(CalculatorMarks.FieldCalculator("totalBinQty", bundle.getString(
                "CALCULATOR_TOTAL_BIN_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalActBinQty", bundle.getString(
                "CALCULATOR_TOTAL_ACT_BIN_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalPickQty", bundle.getString(
                "CALCULATOR_TOTAL_PICK_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalDiffQty", bundle.getString(
                "CALCULATOR_TOTAL_DIFF_QTY")));
        return block;
    }

    /**
     * The line block loads Bintakeline rows through BintakelineDBT and has transform supports
     * only, with no LOV beans or calculators.
     */
    private Block createBintakelineBlock() {
        Block block = new Block(Bintakeline.class,
                BintakelineDBT.class);
        block.addTransformSupport(PQMarks.Whbinmas_Remark());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        return block;
    }

    /**
     * The trace block loads DocumentTrace rows through DocumentTraceDBT, whose setup looks for a
     * recKey criterion to decide which traces to return.
     */
    private Block createDocumentTraceBlock() {
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }
    private static final Log LOG = LogFactory.getLog(BINTAKE.class);
}
