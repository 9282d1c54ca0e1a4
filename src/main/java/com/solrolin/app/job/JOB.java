/*
 * Builds a job document enquiry screen: a master block over Jobmas rows, with child blocks for
 * incoming lines, outgoing lines, references and document trace, an Enquiry over that block tree,
 * and a view built from the app config. The constructor wires everything in layer order: blocks
 * first, then the enquiry with its value context and security control, then the view, its criteria
 * component and preset criteria, and finally the function panel, menu items and row actions for
 * each block. Master rows are fetched by JobmasDBT, which reads the application home through the
 * enquiry. close() cleans up the view and the criteria component and reports 0 or 1.
 */
package com.solrolin.app.job;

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
import com.bririren.pst.entity.Jobinline;
import com.bririren.pst.entity.Jobmas;
import com.bririren.pst.entity.Joboutline;
import com.bririren.pst.entity.Jobref;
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
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class JOB extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(JOB.class);
    /**
     * Assigned first in the constructor because createJobmasBlock reads its calculator labels from
     * this bundle.
     */
    private final ResourceBundle bundle;
    private final ApplicationHome applicationHome;
    /**
     * Root of the block tree; the constructor attaches the other four blocks beneath it, except
     * jobrefBlock when MASREF is "N".
     */
    private final Block jobmasBlock;
    private final Block jobinlineBlock;
    private final Block joboutlineBlock;
    private final Block jobrefBlock;
    private final Block documentTraceBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Assigned inside the installCriteriaComponent call in the constructor, so close() can rely on
     * it being set.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Builds a new array on each call, in creation order, and includes jobrefBlock even when
     * MASREF kept it off the master block.
     */
    public Block[] getBlocks() {
        return new Block[]{
                    jobmasBlock, 
                    jobinlineBlock, 
                    joboutlineBlock,
                    jobrefBlock,
                    documentTraceBlock
                };
    }
    
    @Override
    public int close(final int closeCondition) {
        // The view is cleaned up before the criteria component, so if the view throws, the
        // component's cleanup is skipped and 1 is returned.
        try {
            //Release the resources by calling cleanup() methods of BlockView components
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            // Any Throwable, including errors, is logged and turned into status 1 rather than
            // propagated to the caller.
            LOG.error(this, throwable);
            return 1;
        }
    }
    
    public JOB() {
        // Must run before createJobmasBlock, which reads CALCULATOR_TOTAL_IN_QTY and
        // CALCULATOR_TOTAL_OUT_QTY from this bundle; getString throws MissingResourceException for
        // a missing key.
        bundle = ResourceBundle.getBundle("job", BundleControl.getAppBundleControl());
        // Identifies the app by the simple class name "JOB" plus the shared charset, location,
        // organisation and user ids; the user and location ids are reused below as preset criteria
        // values.
        applicationHome = new ApplicationHome(JOB.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        // Read once here and used only to decide whether jobrefBlock is attached under the master.
        String refSetting = BusinessUtility.getSetting("MASREF");
        //Creates block layer
        jobmasBlock = createJobmasBlock();
        jobinlineBlock = createJobinlineBlock();
        joboutlineBlock = createJoboutlineBlock();
        jobrefBlock = createJobrefBlock();
        documentTraceBlock = createDocumentTraceBlock();
        //Prepares associations among blocks
        jobmasBlock.addSubBlock(jobinlineBlock);
        jobmasBlock.addSubBlock(joboutlineBlock);
        // A null setting or any value other than exactly "N" attaches the reference block; for
        // example "Y", "n" and an unset setting all attach it.
        if (refSetting == null || !"N".equals(refSetting)) {
            jobmasBlock.addSubBlock(jobrefBlock);
        }
        jobmasBlock.addSubBlock(documentTraceBlock);
        //Creates enquiry layer
        enquiry = new Enquiry(jobmasBlock);
        // Places the application home in the enquiry's value context; JobmasDBT.setup looks up an
        // application home and builds no SQL when it finds none.
        enquiry.addValueContext(applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Pairs the costPrice and trnCostPrice properties with the COSTPRICE and TRNCOSTPRICE
        // privilege codes on the security control that the enquiry uses.
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        enquiry.setSecurityControl(securityControl);
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        //Creates view layer
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        // Fixes the search style and hides the control for switching it.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // Assigning the final field inside the argument gives it exactly one assignment while
        // handing the same instance to the view.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        
        //Use the JOBN app code when reading app settings
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("JOBN");

        // By default the search is limited to documents of the current user and location, compared
        // with "=" against the ids held by applicationHome.
        CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
        userIdCriteriaItem.setKeyWord("=");
        userIdCriteriaItem.setValue(applicationHome.getUserId());
        preloadedCriteriaItems.add(userIdCriteriaItem);
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);

        // docId, ourRef and remark are preset with the LIKE operator but no value, so the user
        // supplies the pattern.
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        CriteriaItem ourRefCriteriaItem = new CriteriaItem("ourRef", String.class);
        ourRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ourRefCriteriaItem);
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        
        // DEFDATE is read under JOBN and picks the default document-date filter: "A" gives docDate
        // >= today, "B" gives docDate <= today, "C" gives docDate BETWEEN today and today; null or
        // any other value adds no date criterion.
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
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            // BETWEEN takes two values in the order they are added, lower bound then upper, and
            // here both bounds are today.
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        //Sets some components to their states
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, jobmasBlock, true);
        //installs some components
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(enquiryView, jobmasBlock, documentStandardFunctionPanel);
        // Builds document transition actions for the listed function codes and installs them as
        // menu items on the master block only.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(
                enquiryView,
                new int[]{0,
                1,
                2,
                3,
                11,
                12,
                13});
        EnquiryViewBuilder.installMenuItem(enquiryView, jobmasBlock, documentTransitionFunctionGroup.getActions());

        // Each line block gets its own view-source and stock-quantity actions bound to that block;
        // the line blocks name their source column srcCode, while the trace action below uses
        // srcAppCode.
        Action stockQuantityActionForLine = new StockQuantityAction(enquiryView, jobinlineBlock);
        Action viewSourceActionForLine = new ViewSourceAction(enquiryView, jobinlineBlock, 3, "srcCode", "srcRecKey", "srcLocId");

        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");

        Action stockQuantityActionForLineOut = new StockQuantityAction(enquiryView, joboutlineBlock);
        Action viewSourceActionForLineOut = new ViewSourceAction(enquiryView, joboutlineBlock, 3, "srcCode", "srcRecKey", "srcLocId");

        // Each action is installed as a component and again as a menu item, and each menu item is
        // added in its own one-element array.
        EnquiryViewBuilder.installComponent(enquiryView, jobinlineBlock, viewSourceActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, jobinlineBlock, stockQuantityActionForLine);

        EnquiryViewBuilder.installComponent(enquiryView, joboutlineBlock, viewSourceActionForLineOut);
        EnquiryViewBuilder.installComponent(enquiryView, joboutlineBlock, stockQuantityActionForLineOut);

        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);

        EnquiryViewBuilder.installMenuItem(enquiryView, jobinlineBlock, new Action[]{viewSourceActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, jobinlineBlock, new Action[]{stockQuantityActionForLine});

        EnquiryViewBuilder.installMenuItem(enquiryView, joboutlineBlock, new Action[]{viewSourceActionForLineOut});
        EnquiryViewBuilder.installMenuItem(enquiryView, joboutlineBlock, new Action[]{stockQuantityActionForLineOut});

        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});

        // Double-clicking a trace row runs the same view-source action that the trace block's
        // component and menu item use.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);

        // Attaches the docId criteria reformer after every criteria component and preset item is
        // in place.
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }
    
    /**
     * Master block over Jobmas, loaded by JobmasDBT; it adds name transforms for its id fields,
     * the status-flag constant, list-of-values beans for the id fields and two total calculators.
     */
    private Block createJobmasBlock() {
        Block block = new Block(Jobmas.class, JobmasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Customer_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.Jobtype_Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());
        block.addTransformSupport(SystemConstantMarks.Jobmas_StatusFlg());
        // createUserId and lastupdateUserId share the USER list, while userId uses EPUSER and
        // locId uses LOCASSIGN; anaId1 through anaId10 map in order to GLANAID01 through
        // GLANAID10.
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASALL());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());
        block.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        block.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        block.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        block.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        block.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        block.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        block.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        block.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        block.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        block.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("jobtypeId", LOVBeanMarks.JOBTYPE());

        // Both calculators take their labels from the bundle, which is why bundle has to be
        // assigned before this block is created.
        block.addCalculator(CalculatorMarks.FieldCalculator("totalInQty", bundle.getString("CALCULATOR_TOTAL_IN_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalOutQty", bundle.getString("CALCULATOR_TOTAL_OUT_QTY")));

        
        return block;
    }


    /**
     * Incoming-line block over Jobinline, loaded by JobinlineDBT; it has transforms only, with no
     * list-of-values beans or calculators.
     */
    private Block createJobinlineBlock() {
        Block block = new Block(Jobinline.class, JobinlineDBT.class);
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Assortment_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkhs_Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(SystemConstantMarks.Jobinline_LineType());
        block.addTransformSupport(SystemConstantMarks.Jobinline_UnitWeightUom());
        
        return block;
    }

    /**
     * Outgoing-line block over Joboutline, loaded by JoboutlineDBT; it has the same kinds of name
     * transforms as the incoming block plus a quantity pool.
     */
    private Block createJoboutlineBlock() {
        Block block = new Block(Joboutline.class, JoboutlineDBT.class);
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Assortment_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        // Only the outgoing block sets up this TmpQtydtl pool, which covers the atpQty, atdQty,
        // onhandQty, incomingQty and inqcQty fields plus colorMap and lineMsg.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"atpQty", "atdQty", "onhandQty", "incomingQty", "inqcQty", "colorMap", "lineMsg"}));
        block.addTransformSupport(SystemConstantMarks.Joboutline_LineType());
        block.addTransformSupport(SystemConstantMarks.Joboutline_UnitWeightUom());
        return block;
    }

    /**
     * Reference block with no transforms, list-of-values beans or calculators; only the Jobref
     * entity and JobrefDBT loader are set.
     */
    private Block createJobrefBlock() {
        Block block = new Block(Jobref.class, JobrefDBT.class);
        return block;
    }
    
    /**
     * Trace block loaded by DocumentTraceDBT from the invin package, with name transforms for
     * source app and user and constant transforms for action type and status.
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
