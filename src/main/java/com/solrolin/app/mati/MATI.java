/*
 * Assembles an enquiry application over master Matimas records with three detail blocks: Matiline
 * lines, optional Matiref references and document trace rows. Each block is paired with its own
 * database buffering class. The constructor wires everything in a fixed order: first the blocks
 * and their sub-block tree, then the Enquiry around the master block with its value context and
 * privilege-based security, then the view built from the app config. After that it installs the
 * criteria panel, preloaded filters, function panels, per-block actions and a criteria reformer on
 * that view. Settings read once at construction decide whether references are attached (MASREF),
 * whether a default document-date filter is added (DEFDATE) and whether a copy action is offered
 * (COPY).
 */
package com.solrolin.app.mati;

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
import com.bririren.pst.entity.Matiline;
import com.bririren.pst.entity.Matimas;
import com.bririren.pst.entity.Matiref;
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
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MATI extends AbstractApplication {
    
    /** Creates a new instance of MATI */
    public MATI() {
        // Read only once, here, and only the exact value "N" suppresses the reference sub-block
        // below, so a missing (null) setting still attaches it.
        String refSetting = BusinessUtility.getSetting("MASREF");
        
        // All four blocks must be created and linked into a tree before the Enquiry is built
        // around matimasBlock further down.
        matimasBlock = createMatimasBlock();
        matilineBlock = createMatilineBlock();
        matirefBlock = createMatirefBlock();
        documentTraceBlock = createDocumentTraceBlock();
        
        matimasBlock.addSubBlock(matilineBlock);
        // This is true unless the setting is exactly "N": null gives true, "Y" gives true and "N"
        // gives false. The reference block is still created either way and getBlocks still returns
        // it.
        if (!(refSetting != null && "N".equals(refSetting))) {
            matimasBlock.addSubBlock(matirefBlock);
        }
        matimasBlock.addSubBlock(documentTraceBlock);
        
        
        //======================================================================
        // set up enquiry
        //======================================================================
        enquiry = new Enquiry(matimasBlock);        
        // applicationHome is initialised at its declaration, which Java runs before the
        // constructor body, so it is already non-null when it is registered here.
        enquiry.addValueContext(applicationHome);
        
        // Ties the costPrice and trnCostPrice fields to the privilege codes COSTPRICE and
        // TRNCOSTPRICE, and this control is set on the enquiry before the view is built from it.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        enquiry.setSecurityControl(securityControl);
        
        //======================================================================
        // set up view
        //======================================================================
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // The view is built from the fully configured enquiry, so this must follow the security
        // setup; the same appConfig is later passed to the copy action.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // Fixes the search style and hides the control that would let the user switch it.
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        //======================================================================
        // set up criteria panel
        //======================================================================
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        
        //======================================================================
        // set up preloaded criteria
        //======================================================================
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        // A separate home variable built from applicationHome with its app code set to MATIN, so
        // DEFDATE is looked up under MATIN rather than this application's own code, MATI.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("MATIN");
        
        // userId and locId start filled with the current user and location and use an equality
        // test, while the three text criteria that follow carry only a LIKE keyword and no value.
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
        
        CriteriaItem descriptionCriteriaItem = new CriteriaItem("description", String.class);
        descriptionCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(descriptionCriteriaItem);
        
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        
        // Chooses an optional default date filter. "A" gives docDate >= today, "B" gives docDate
        // <= today and "C" gives docDate BETWEEN today and today, which means only today's
        // documents. Any other value, including null, adds no date criterion.
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        if ("A".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(">=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }else if ("B".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord("<=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }else if ("C".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            // BETWEEN needs a lower and an upper bound, so today is added twice with addValue
            // instead of being set once.
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        // Hands the finished set to the view; the local set is cleared afterwards and is not used
        // again in this constructor.
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        //======================================================================
        // set up standard document function panel
        //======================================================================
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, matimasBlock, true);
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);        
        // Function slot 0 of the standard panel is always turned off for this enquiry.
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        // COPY is read under the MATIN app code for the current location and organisation. Only
        // "Y" installs CopyFromMatirAction, which gets the view and the shared appConfig; any
        // other value disables function slot 1 instead.
        if ("Y".equals(BusinessUtility.getAppSetting("MATIN", applicationHome.getLocId(), applicationHome.getOrgId(), "COPY", 1))) {
            documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromMatirAction(enquiryView, appConfig));
        } else {
            documentStandardFunctionPanel.setFunctionAvailable(1, false);
        }
        
        EnquiryViewBuilder.installComponent(enquiryView, matimasBlock, documentStandardFunctionPanel);
        
        // Only the transition functions whose indices are listed here are exposed, as menu items
        // on the master block.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[] {
            0, 1, 2, 3, 11, 12, 13
        });
        EnquiryViewBuilder.installMenuItem(enquiryView, matimasBlock, documentTransitionFunctionGroup.getActions());
         
        //======================================================================
        // set up additional function
        //======================================================================
        Action stockQuantityActionForMas = new StockQuantityAction(enquiryView, matimasBlock);
        // Two separate StockQuantityAction instances are created, one bound to the master block
        // and one to the line block.
        Action stockQuantityActionForLine = new StockQuantityAction(enquiryView, matilineBlock);

        // Both source actions share their other arguments but read different field names: lines
        // take the source app from srcCode and trace rows from srcAppCode, while srcRecKey and
        // srcLocId are common to both.
        Action viewSourceActionForLine = new ViewSourceAction(enquiryView, matilineBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        
        // Each action is installed both as a block component and, below, as a menu item on the
        // same block; the trace block's action is also bound to double-click.
        EnquiryViewBuilder.installComponent(enquiryView, matimasBlock, stockQuantityActionForMas);
        EnquiryViewBuilder.installComponent(enquiryView, matilineBlock, viewSourceActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, matilineBlock, stockQuantityActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        
        EnquiryViewBuilder.installMenuItem(enquiryView, matimasBlock, new Action[] {stockQuantityActionForMas});
        EnquiryViewBuilder.installMenuItem(enquiryView, matilineBlock, new Action[] {viewSourceActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, matilineBlock, new Action[] {stockQuantityActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[] {viewSourceActionForDocTrace});
        
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
       
        //Criteria Reformer
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
        
        
    }
            
    /** Handles the close operation against the application which causes the
     * application object to be removed from the application manager.
     *
     * @param closeCondition An integer value indicating the condition of closing
     * this application.
     *
     * @return An integer value indicating the true result of the closing
     * operation.
     */
    public int close(int closeCondition) {
        // closeCondition is never consulted. The view is cleaned up before the criteria component,
        // so if view cleanup throws, the criteria component is left uncleaned. Any Throwable is
        // logged and NO_OPTION is returned in place of YES_OPTION.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            
            return JOptionPane.YES_OPTION;
        } catch (Throwable e) {
            LOG.error(this, e);
        }
        return JOptionPane.NO_OPTION;
    }
    
    /** Gets the application home which represents the home of this
     * application.
     *
     * @return The application home object of this enquiry.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    
    /** Gets the view of this enquiry.
     *
     * @return The view object of this enquiry.
     */
    public View getApplicationView() {
        return enquiryView;
    }
    
    /** Gets an array of blocks.
     *
     * @return An array of block objects.
     */
    public Block[] getBlocks() {
        // Always returns all four blocks, including matirefBlock even when MASREF is "N" and that
        // block was never attached to the master block.
        return new Block[] {matimasBlock, matilineBlock, matirefBlock, documentTraceBlock};
    }
    
    /**
     * Registers display transforms from PQMarks and SystemConstantMarks and binds each id field to
     * an LOV bean. Some beans are shared: createUserId and lastupdateUserId both use USER, and
     * stkIdProd and stkId both use ITEMMAS. userId uses EPUSER and locId uses LOCASSIGN.
     */
    private Block createMatimasBlock () {
        Block block = new Block(Matimas.class, MatimasDBT.class);
        
        //LOV Definition
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Optmas_Description());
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
        
        block.addTransformSupport(SystemConstantMarks.Matimas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Womas_WoType());

        //======================================================================
        // LOVBeans
        //======================================================================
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
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("matouttypeId", LOVBeanMarks.MATOUTTYPE());
        return block;
    }
    
    /**
     * Registers name transforms for the store, stock attributes, option, units of measure and
     * source code, plus a transform support pool given the ten field names from atpQty through
     * colorMap in one array.
     */
    private Block createMatilineBlock () {
        Block block = new Block(Matiline.class, MatilineDBT.class);
        
        
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Optmas_Description());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[] {"atpQty", "atdQty", "onhandQty", "incomingQty", "docReservedQty", "docLocatedQty", "docBackorderQty", "inqcQty", "lineMsg", "colorMap"}));
        
        block.addTransformSupport(SystemConstantMarks.Matiline_LineType());
        
        
        return block;
    }
    
    /**
     * The reference block has no transforms or LOV beans; it only pairs Matiref with MatirefDBT.
     */
    private Block createMatirefBlock () {
        Block block = new Block(Matiref.class, MatirefDBT.class);
        return block;
    }
    
    /**
     * The trace block resolves source app and user names and maps action type and status flags
     * through system constants.
     */
    private Block createDocumentTraceBlock () {
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }
    
    /** Commons logging instance for this class. */
    private static final Log LOG = LogFactory.getLog(MATI.class);
    /**
     * Takes charset, location, organisation and user from EpbSharedObjects when this object is
     * created, with the class's simple name, MATI, as its app code.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(MATI.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block matimasBlock;
    private final Block matilineBlock;
    private final Block matirefBlock;
    private final Block documentTraceBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
}
