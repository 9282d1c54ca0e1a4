/*
 * Builds the MATIB enquiry application: a head block over Matibmas with two sub-blocks, Matibline
 * lines and DocumentTrace records, wrapped in an Enquiry whose view EnquiryViewBuilder assembles.
 * Field initialisers create the application home and the three blocks before the constructor body
 * runs. The constructor then links the sub-blocks, applies cost-price privileges, builds the view
 * from the loaded app config, preloads search criteria, and installs the function panel, an
 * optional copy action, the transition menu, and view-source and stock-quantity actions per block.
 * close releases the view and the criteria component built there.
 */
package com.solrolin.app.matib;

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
import com.bririren.pst.entity.Matibline;
import com.bririren.pst.entity.Matibmas;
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

public class MATIB extends AbstractApplication{
    
    /**
     * The home is built once per instance from EpbSharedObjects values, with the simple class name
     * "MATIB" as its app code.
     */
    public ApplicationHome getApplicationHome(){
        
        return this.applicationHome;
    }
    
    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * A new array is built on each call, always with the head block first and then the line and
     * trace sub-blocks.
     */
    public  Block[] getBlocks() {
        return new Block[]{matibmasBlock, matiblineBlock, documentTraceBlock};
    }

    /**
     * Returns 0 when both cleanups finish and 1 when either throws.
     */
    public  int close(int closeCondition) {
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
     * This has the same transforms and LOV fields as the copy action's header block, with two
     * differences: the Matibmas status constant is used, and userId draws on the EPUSER list
     * instead of USER.
     */
    private Block createMatibmasBlock(){
        Block block =  new Block(Matibmas.class, MatibmasDBT.class);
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
        
        
        block.addTransformSupport(SystemConstantMarks.Matibmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Womas_WoType());
        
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
     * Besides the copy action's line transforms, this block adds source-code and language-specific
     * stock name transforms. It has no security control of its own, because the privileges are set
     * on the enquiry instead.
     */
    private Block createMatiblineBlock(){
        Block block =  new Block(Matibline.class, MatiblineDBT.class);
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
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{
            "atpQty",
            "atdQty",
            "onhandQty",
            "incomingQty",
            "docReservedQty",
            "docLocatedQty",
            "docBackorderQty",
            "inqcQty",
            "lineMsg",
            "colorMap"
        }));        
        block.addTransformSupport(SystemConstantMarks.Matibline_LineType());

        return block;
    }
    
    /**
     * The trace block resolves source app and user names. It also maps action type and status
     * codes through system constants.
     */
    private Block createDocumentTraceBlock(){
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }
    
    
    
    /**
     * Field initialisers run in declaration order before the constructor body. applicationHome
     * therefore exists before the blocks, and all three blocks exist when the constructor links
     * them.
     */
    private static final Log LOG = LogFactory.getLog(MATIB.class);
    private final ApplicationHome applicationHome = new ApplicationHome(MATIB.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block matibmasBlock = createMatibmasBlock();
    private final Block matiblineBlock = createMatiblineBlock();
    private final Block documentTraceBlock = createDocumentTraceBlock();
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    public MATIB() {
        
        // Both sub-blocks must be attached before the Enquiry is created around the head block.
        this.matibmasBlock.addSubBlock(this.matiblineBlock);
        this.matibmasBlock.addSubBlock(this.documentTraceBlock);
        this.enquiry = new Enquiry(this.matibmasBlock);
        this.enquiry.addValueContext(this.applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        // The privileges are attached to the whole enquiry here, whereas the copy action attaches
        // them to its line block.
        this.enquiry.setSecurityControl(securityControl);
        // The same config feeds both the view builder and the copy action created below.
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(this.enquiry, appConfig);
        EnquiryViewBuilder.setSearchStyle(this.enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);
        // The field is assigned inside the call, so the component close later cleans up is the one
        // installed here.
        EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(this.enquiryView));

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        
        final ApplicationHome applicationHome = this.applicationHome;
        // The app setting is read under MATIBN through this wrapper, while the application home
        // itself keeps the app code MATIB.
        final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("MATIBN");
        
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        
        // docId, description and remark are added with a LIKE keyword but no value.
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        
        CriteriaItem descriptionCriteriaItem = new CriteriaItem("description", String.class);
        descriptionCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(descriptionCriteriaItem);
        
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);  
        
        
        String defdateAppSetting = "";
        
        // Equals is called on each literal, so a null or unknown setting adds no docDate
        // criterion.
        defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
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
            // "C" sets both BETWEEN bounds to today, covering a single day. "A" means today onward
            // and "B" means up to today.
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
           
        
        
        
        EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Multi-selection is enabled on the head block only.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, matibmasBlock, true);

        
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(this.enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        // Copy is enabled only when the setting equals "Y". A null or any other value leaves it
        // disabled.
        boolean copyEnable = "Y".equals(BusinessUtility.getAppSetting("MATIBN", applicationHome.getLocId(), applicationHome.getOrgId(), "COPY", 1));
            
        if (copyEnable) {
             documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromMatirbAction(this.enquiryView, appConfig));
        } else {
            // copyEnable is always false in this branch, so function 1 is switched off whenever no
            // copy action is added.
            documentStandardFunctionPanel.setFunctionAvailable(1, copyEnable);
        }
       
        
        // The panel is installed after its functions have been configured, so the copy choice
        // above is already settled.
        EnquiryViewBuilder.installComponent(this.enquiryView, this.matibmasBlock, documentStandardFunctionPanel);
        // function codes of the document transitions offered in the menu
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(this.enquiryView, new int[]{
                0,
                1,
                2,
                3,
                11,
                12,
                13
        });
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.matibmasBlock, documentTransitionFunctionGroup.getActions());
        // Each ViewSourceAction is given the names of the fields holding the source app code,
        // record key and location. The line block calls the first field srcCode, while the trace
        // block calls it srcAppCode.
        Action stockQuantityActionForLine = new StockQuantityAction(this.enquiryView, this.matiblineBlock);
        Action viewSourceActionForLine = new ViewSourceAction(this.enquiryView, this.matiblineBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action viewSourceActionForDocTrace = new ViewSourceAction(this.enquiryView, this.documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        
        
        // Each action is installed both as a block component and, below, as a menu item on the
        // same block.
        EnquiryViewBuilder.installComponent(this.enquiryView, this.matiblineBlock, viewSourceActionForLine);
        EnquiryViewBuilder.installComponent(this.enquiryView, this.matiblineBlock, stockQuantityActionForLine);
        
        
        
        EnquiryViewBuilder.installComponent(this.enquiryView, this.documentTraceBlock, viewSourceActionForDocTrace);
        
                
        
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.matiblineBlock, new Action[]{viewSourceActionForLine});
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.matiblineBlock, new Action[]{stockQuantityActionForLine});
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        
        
                
        // The docId criteria reformer is installed last, after all components and menus are in
        // place.
        EnquiryViewBuilder.installCriteriaReformer(this.enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
        
    }

    
}
