/*
 * Builds an enquiry screen over outbound inventory documents: a master block, plus line, reference
 * and document-trace sub-blocks beneath it. The constructor does all the setup in one pass: it
 * builds the blocks and links them, sets field-level privileges, builds the view, preloads search
 * criteria from settings, and installs the actions and menu items. Java runs the field
 * initializers for the bundle, the logger and applicationHome before the constructor body, so the
 * constructor and the create methods can already use them. After that, the getters only hand out
 * what the constructor built, and close releases the view and the criteria component.
 */
package com.solrolin.app.invout;

import com.bririren.beans.DocumentTrace;
import com.bririren.beans.InvoutmasView;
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
import com.bririren.pst.entity.Invoutline;
import com.bririren.pst.entity.Invoutref;
import com.solrolin.app.invin.CustomCalculator;
import com.solrolin.app.invin.DocumentTraceDBT;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.CopyCountIndicationSwitch;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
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

/**
 * Enquiry application whose four blocks, enquiry and view are all final and fixed once the
 * constructor returns.
 */
public class INVOUT extends AbstractApplication {

    public INVOUT() {
        // Load the reference setting flag
    	String refSetting = BusinessUtility.getSetting("MASREF");
    	
        // Construct blocks
        invoutmasViewBlock = createInvoutmasViewBlock();
        // All four blocks are always built, even the reference block when the MASREF setting later
        // leaves it unattached.
        invoutlineBlock = createInvoutlineBlock();
        // Built unconditionally so that getBlocks can list it whether or not it becomes a
        // sub-block.
        invoutrefBlock = createInvoutrefBlock();
        documentTraceBlock = createDocumentTraceBlock();
        
        // Register relationships
        invoutmasViewBlock.addSubBlock(invoutlineBlock);
        // The reference block is attached unless MASREF is exactly "N". A missing setting, "Y" or
        // any other value attaches it; only "N" keeps the reference rows out of the master's
        // sub-blocks.
        if (refSetting==null || !"N".equals(refSetting)) {
        	invoutmasViewBlock.addSubBlock(invoutrefBlock);
        }
        invoutmasViewBlock.addSubBlock(documentTraceBlock);

        // Construct enquiry accordingly
        enquiry = new Enquiry(invoutmasViewBlock);
        // The enquiry is built on the master block, so the sub-blocks registered above must
        // already be attached at this point.
        enquiry.addValueContext(applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Maps a field name to a privilege code. Several fields share a code: costPrice, stdCost
        // and totalCost all use COSTPRICE, and discNum, discChr, netPrice and grantTotal all use
        // NETPRICE, so one privilege governs each group together.
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("stdCost", "COSTPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("discNum", "NETPRICE");
        securityControl.registerPrivilege("discChr", "NETPRICE");
        securityControl.registerPrivilege("netPrice", "NETPRICE");
        securityControl.registerPrivilege("grantTotal", "NETPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
        securityControl.registerPrivilege("totalRetail", "RETAILPRICE");
        securityControl.registerPrivilege("totalTrnCost", "TRNCOSTPRICE");
        securityControl.registerPrivilege("totalCost", "COSTPRICE");
        // The security control is set on the enquiry before the view is built from it in the lines
        // below.
        enquiry.setSecurityControl(securityControl);
        // The command map is loaded once and reused by the two copy actions created further down.
        Properties commandMap = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, commandMap);
        // Fixes search style 1; the next call hides the switch button, so users cannot change away
        // from it.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        
        //Disable the switching search style button 
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);

        // Setup and register the criteria component
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        // Kept in a field because close must call its cleanup.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);

        // Construct enquiry criteria item and preload options
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // The location criterion is preloaded with "=" and the user's own location, so searches
        // start limited to it.
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        // docId, ourRef and remark get a LIKE keyword but no value, leaving the user to type the
        // pattern. The keyword is written with surrounding spaces, unlike "=".
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        CriteriaItem ourRefCriteriaItem = new CriteriaItem("ourRef", String.class);
        ourRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ourRefCriteriaItem);
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        
        // A copy of the home with its app code changed to INVOUTN. This application's own home
        // carries the code INVOUT, from the class's simple name, so DEFDATE is read under the
        // INVOUTN code instead.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("INVOUTN");
        
        // Preload a document date criteria according to the DEFDATE setting
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        // DEFDATE picks the preloaded date criterion. "A" gives docDate >= today and "B" gives
        // docDate <= today. "C" gives BETWEEN with today added twice, one value for each bound.
        // Null or any other value adds no date criterion at all.
        if ("A".equals(defdateAppSetting)) {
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
            // BETWEEN needs two values, so addValue is used twice here instead of setValue.
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        
        // Hands over all preloaded items, that is three to five depending on the DEFDATE branch
        // taken. The local set is then cleared.
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        // Enable multi-selection for the table
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, invoutmasViewBlock, true);

        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // COPY settings number 1 and 2 are read for INVOUTN at the current location and
        // organisation; each one enables one copy source.
        String copy1 = BusinessUtility.getAppSetting("INVOUTN", applicationHome.getLocId(), applicationHome.getOrgId(), "COPY", 1);
        String copy2 = BusinessUtility.getAppSetting("INVOUTN", applicationHome.getLocId(), applicationHome.getOrgId(), "COPY", 2);
        // Only the exact value "Y" adds a copy action; null or any other value adds nothing.
        if ("Y".equals(copy1)) {
            documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromInvoutrAction(enquiryView, commandMap));
        }
        if ("Y".equals(copy2)) {
            documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromInvoutpAction(enquiryView, commandMap));
        }
        // Function 1 of the panel is switched off only when neither copy action was added. For
        // example, copy1 = "Y" with copy2 = "N" adds just the Invoutr copy and leaves function 1
        // available.
        if (!"Y".equals(copy1) && !"Y".equals(copy2)) {
            documentStandardFunctionPanel.setFunctionAvailable(1, false);
        }
        EnquiryViewBuilder.installComponent(enquiryView, invoutmasViewBlock, documentStandardFunctionPanel);

        DocumentTransitionFunctionGroup documentTransitionFunctionGroup =
                new DocumentTransitionFunctionGroup(enquiryView, new int[]{0, 1, 2, 3, 11, 12, 13});
        // The transition actions go into the master block's menu only.
        EnquiryViewBuilder.installMenuItem(enquiryView, invoutmasViewBlock, documentTransitionFunctionGroup.getActions());

        // Access to PRN40CONT and install CustomizeReportAction
        String prn40Setting = BusinessUtility.getAppSetting("INVOUTN", applicationHome.getLocId(), applicationHome.getOrgId(), "PRN40CONT");
        // CustomizeReportAction is installed only when PRN40CONT is exactly "Y". A null value, or
        // any other value, installs nothing.
        if (prn40Setting!=null) {
        	if ("Y".equals(prn40Setting)) {
        		// Install CustomizeReportAction for Invoutmas when PRN40CONT is enabled
            	EnquiryViewBuilder.installComponent(enquiryView, invoutmasViewBlock, new CustomizeReportAction(enquiryView, invoutmasViewBlock));
            }
        }
        
        // Define actions for the enquiry
        Action viewSourceActionForLine = new ViewSourceAction(enquiryView, invoutlineBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action stockQuantityActionForLine = new StockQuantityAction(enquiryView, invoutlineBlock);
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, invoutmasViewBlock);
        // Install actions as components
        EnquiryViewBuilder.installComponent(enquiryView, invoutmasViewBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, invoutlineBlock, viewSourceActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, invoutlineBlock, stockQuantityActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        // Install actions to the menu item
        EnquiryViewBuilder.installMenuItem(enquiryView, invoutmasViewBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, invoutlineBlock, new Action[]{viewSourceActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, invoutlineBlock, new Action[]{stockQuantityActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        // Install double click triggered actions
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);

        // Install special criteria reformer
        EnquiryViewBuilder.installCriteriaReformer(this.enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }

    /**
     * Get the usage record representing the application.
     * @return usage record
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * Get the main interface of enquiry application.
     * @return enquiry view
     */
    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Get the blocks governed by the enquiry. The first block will be the primary one.
     * @return array of blocks
     */
    public Block[] getBlocks() {
        // The master block comes first as the primary block. invoutrefBlock is listed even when
        // MASREF "N" left it out of the master's sub-blocks.
        return new Block[]{invoutmasViewBlock, invoutlineBlock, invoutrefBlock, documentTraceBlock};
    }

    /**
     * Close the enquiry programmatically.
     * @param closeCondition close condition
     * @return close feedback
     */
    public int close(int closeCondition) {
        // Cleans the view first and then the criteria component. If the view's cleanup throws, the
        // component's cleanup is skipped.
        try {
            //Clean resource
            this.enquiryView.cleanup();
            this.searchCriteriaCompoundComponent.cleanup();

            // 0 lets the close proceed.
            return 0;
        } catch (Throwable throwable) {
            // Put the exception to the log and prevent closing
            LOG.error(this, throwable);
            // Any Throwable, including Errors, is logged and turned into 1, which keeps the
            // application open instead of propagating.
            return 1;
        }
    }

    /**
     * Create invout master table block.
     * @return invout master table block.
     */
    private Block createInvoutmasViewBlock() {
        // Pairs the master bean class with its InvoutmasViewDBT class.
        Block block = new Block(InvoutmasView.class, InvoutmasViewDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.Invmove_Name());
        block.addTransformSupport(PQMarks.Customer_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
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
        // Status and print flags use system-constant transforms, not PQMarks ones.
        block.addTransformSupport(SystemConstantMarks.Invoutmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        // Each LOV bean is keyed by field name. storeId uses STOREVIEWDOC and invmoveId uses
        // INVMOVEOUT, not the plain store or movement lists.
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        
        block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOC());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());
        block.registerLOVBean("invmoveId", LOVBeanMarks.INVMOVEOUT());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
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
        // Five built-in document calculators are added before the two field calculators below.
        block.addCalculator(CalculatorMarks.InvDocGrandTotal());
        block.addCalculator(CalculatorMarks.InvDocTotalQty());
        block.addCalculator(CalculatorMarks.InvDocTotalVolumn());
        block.addCalculator(CalculatorMarks.InvDocTotalWeight());
        block.addCalculator(CalculatorMarks.InvDocTotalRetail());

        // Labels come from the invout bundle, which is already loaded because field initializers
        // run before the constructor calls this method. A missing key makes getString throw
        // MissingResourceException and aborts construction.
        block.addCalculator(CalculatorMarks.FieldCalculator("totalCost", bundle.getString("CALCULATOR_TOTAL_COST")));
        // totalCost and totalTrnCost are also the fields gated by COSTPRICE and TRNCOSTPRICE in
        // the constructor.
        block.addCalculator(CalculatorMarks.FieldCalculator("totalTrnCost", bundle.getString("CALCULATOR_TOTAL_TRN_COST")));

        // Define indication switch
        block.setIndicationSwitch(new CopyCountIndicationSwitch());
        
        return block;

    }

    /**
     * Create invout line table block.
     * @return invout line table block.
     */
    private Block createInvoutlineBlock() {
        // Pairs the line entity with InvoutlineDBT, the class it uses for the line rows.
        Block block = new Block(Invoutline.class, InvoutlineDBT.class);
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Assortment_Name());
        block.addTransformSupport(PQMarks.EpApp_SrcCodeName());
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
        // A single pool bean supplies the eleven listed columns, from atpQty to packQty. Any
        // column added to the line view under such a name must also appear in this array.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"atpQty", "atdQty", "onhandQty", "incomingQty", "docReservedQty", "docLocatedQty", "docBackorderQty", "inqcQty", "lineMsg", "colorMap", "packQty"}));
        block.addTransformSupport(SystemConstantMarks.Invoutline_LineType());
        block.addTransformSupport(SystemConstantMarks.Invoutline_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        
        // Each CustomCalculator names the field it sums and its label. netPrice and trnCostPrice
        // are privilege-gated in the constructor by NETPRICE and TRNCOSTPRICE.
        block.addCalculator(new CustomCalculator("netPrice", bundle.getString("CALCULATOR_TOTAL_PRICE"), "netPrice"));
        block.addCalculator(new CustomCalculator("trnCostPrice", bundle.getString("CALCULATOR_TOTAL_COST"), "trnCostPrice"));        
        

        return block;
    }

    /**
     * Create invout reference table block.
     * @return invout reference table block.
     */
    private Block createInvoutrefBlock() {
        // The reference block has no transforms, LOV beans or calculators, only its entity and DBT
        // pairing.
        Block block = new Block(Invoutref.class, InvoutrefDBT.class);

        return block;
    }

    /**
     * Create document trace table block.
     * @return document trace table block.
     */
    private Block createDocumentTraceBlock() {
        // Reuses DocumentTraceDBT from the invin package; the pairing is the same as for the trace
        // rows of that application.
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        // Source application name and user name transforms pair with the srcAppCode field that the
        // trace view-source action reads.
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }

    // Loggers
    private final static Log LOG = LogFactory.getLog(INVOUT.class);
    // Resources
    private final ResourceBundle bundle = ResourceBundle.getBundle("invout", BundleControl.getAppBundleControl());
    // ApplicationHome
    private final ApplicationHome applicationHome = new ApplicationHome(INVOUT.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    // Blocks
    private final Block invoutmasViewBlock;
    /**
     * Assigned once in the constructor; the constructor also decides whether this block becomes a
     * sub-block of the master.
     */
    private final Block invoutlineBlock;
    /**
     * Always assigned, but only attached when MASREF is not "N".
     */
    private final Block invoutrefBlock;
    /**
     * Target of the only double-click action the constructor installs.
     */
    private final Block documentTraceBlock;
    // Enquiry
    private final Enquiry enquiry;
    /**
     * Built from enquiry and the loaded command map. close depends on it being non-null, and
     * construction guarantees that by finishing normally.
     */
    private final View enquiryView;
    // SearchCriteriaCompoundComponent
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
}
