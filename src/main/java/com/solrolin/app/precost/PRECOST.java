/*
 * Builds a read-only enquiry screen over pre-cost documents: a master block of PrecostMas rows
 * with two child blocks for their PrecostLine rows and DocumentTrace history. Field initializers
 * create the bundle, the application home and the three blocks in declaration order, and the
 * constructor then links the blocks under the master, wraps them in an Enquiry and builds the view
 * from the app config. The constructor also preloads search criteria, partly driven by a DEFDATE
 * app setting, and installs panels, menu actions and a criteria reformer on the view. close
 * releases the view and the criteria component that the constructor created.
 */
package com.solrolin.app.precost;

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
import com.bririren.pst.entity.PrecostLine;
import com.bririren.pst.entity.PrecostMas;
import com.solrolin.app.ppbstkchg.DocumentTraceDBT;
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

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Application PRECOST.
 */
public class PRECOST extends AbstractApplication {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Returns a new array on each call, with the master block first and its two sub-blocks after
     * it in the order they are attached in the constructor.
     */
    public Block[] getBlocks() {
        return new Block[]{
                    precostMasBlock, precostLineBlock, documentTraceBlock
                };
    }

    /**
     * Cleans up the view before the search criteria component; any Throwable from either step is
     * logged and turned into NO_OPTION, and only a clean run of both returns YES_OPTION.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return javax.swing.JOptionPane.YES_OPTION;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return javax.swing.JOptionPane.NO_OPTION;
        }
    }

    /**
     * Registers name lookups for location, org and user ids plus the status flag, and attaches LOV
     * beans by field name so those fields offer pick lists; both create and last-update user ids
     * share the same USER list.
     */
    private Block createPrecostMasBlock() {
        Block block = new Block(PrecostMas.class, PrecostMasDBT.class);
        
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.PrecostMas_StatusFlg());
        
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());

        return block;
    }

    /**
     * The four field calculators and the custom one take their labels from the bundle, so this
     * method depends on the bundle field being set before it runs.
     */
    private Block createPrecostLineBlock() {
        Block block = new Block(PrecostLine.class, PrecostLineDBT.class);

        block.addTransformSupport(PQMarks.Costmas_Description());
        block.addTransformSupport(PQMarks.Costmas_RefCostName());
        block.addTransformSupport(SystemConstantMarks._DistFlg());

        block.addCalculator(CalculatorMarks.FieldCalculator("lbCost", bundle.getString("CALCULATOR_LB_COST")));
        block.addCalculator(CalculatorMarks.FieldCalculator("fohCost", bundle.getString("CALCULATOR_FOH_COST")));
        block.addCalculator(CalculatorMarks.FieldCalculator("optCost", bundle.getString("CALCULATOR_OPT_COST")));
        block.addCalculator(CalculatorMarks.FieldCalculator("vohCost", bundle.getString("CALCULATOR_VOH_COST")));
        
        // Unlike the four cost fields above, totalHrs uses CustomCalculator rather than
        // CalculatorMarks.FieldCalculator.
        block.addCalculator(new CustomCalculator("totalHrs", bundle.getString("CALCULATOR_TOTAL_HRS")));
        
        return block;
    }

    /**
     * Trace rows get name lookups for the source application and user and constant lookups for
     * action type and status flag.
     */
    private Block createDocumentTraceBlock() {
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);

        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());

        return block;
    }
    /**
     * Logger for this class
     */
    private static final Log LOG = LogFactory.getLog(PRECOST.class);
    /** Resource bundle of this package. */
    private final ResourceBundle bundle = ResourceBundle.getBundle("precost", BundleControl.getAppBundleControl());
    /**
     * Captures charset, location, org and user from the shared session objects once, when this
     * application is created; later criteria and the value context read these values.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(PRECOST.class.getSimpleName(), EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * These initializers run in textual order after bundle, which createPrecostLineBlock needs;
     * moving bundle below them would leave it null when its labels are read.
     */
    private final Block precostMasBlock = createPrecostMasBlock();
    private final Block precostLineBlock = createPrecostLineBlock();
    private final Block documentTraceBlock = createDocumentTraceBlock();
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public PRECOST() {
        // Sub-blocks must be attached before the Enquiry is built on the master block, so the view
        // builder sees all three blocks.
        precostMasBlock.addSubBlock(precostLineBlock);
        precostMasBlock.addSubBlock(documentTraceBlock);

        enquiry = new Enquiry(precostMasBlock);
        enquiry.addValueContext(applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        
        // The view is built from the loaded app config; searchCriteriaCompoundComponent is
        // assigned inline during installation, and close later relies on it being non-null.
        Properties appConfig = ConfigUtility.loadAppConfig(this,true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // The DEFDATE setting is read under the home app code PRECOSTN rather than this class's
        // own name; only this copy is changed, applicationHome itself keeps its code.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("PRECOSTN");
    
        // The location criterion starts filled with the session location id, so the first search
        // is limited to that location; the docId, description and remark items below have a LIKE
        // keyword but no preset value.
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);

        // docId criteria
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        
        // description criteria
        CriteriaItem descriptionCriteriaItem = new CriteriaItem("description", String.class);
        descriptionCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(descriptionCriteriaItem);
        
        //remark criteria
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        
        String defdateAppSetting=EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        // Chooses the default date filter: A gives docDate >= today, B gives docDate <= today, and
        // C gives BETWEEN today and today, which is only today's documents. Any other value,
        // including null, adds no date criterion; equals is called on the literal, so null does
        // not throw.
        if("A".equals(defdateAppSetting)){
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(">=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if("B".equals(defdateAppSetting)){
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord("<=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if("C".equals(defdateAppSetting)){
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        // The preloaded set is handed to the view before it is cleared.
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        // Allows several master rows to be selected at once; the child blocks are not given this
        // option.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, precostMasBlock, true);

        // The panel is created with two of its functions switched off by index and installed on
        // the master block only.
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(enquiryView, precostMasBlock, documentStandardFunctionPanel);

        // Only the listed transition function indexes are turned into menu actions on the master
        // block.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup =
                new DocumentTransitionFunctionGroup(enquiryView,
                new int[]{0, 1, 2, 3, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(enquiryView, precostMasBlock, documentTransitionFunctionGroup.getActions());

        // One action instance, which opens the trace row's source document from its srcAppCode,
        // srcRecKey and srcLocId fields, serves as the trace block's button, menu item and
        // double-click handler.
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock,
                3, "srcAppCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        // The docId criteria reformer is installed last, after every criteria item and action has
        // been set up on the view.
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }
}
