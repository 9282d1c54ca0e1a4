/*
 * Assembles an enquiry screen over a master block with three child blocks: items, scopes and
 * document traces. Field initializers create the application home and the four blocks before the
 * constructor body runs. The constructor nests the children under the master and builds the view
 * from the app config. It then preloads search criteria, including a date condition chosen by the
 * DEFDATE setting, and installs the document panel, transition menu, import, assign and
 * view-source actions. close releases the view and the criteria component and reports 0 on success
 * or 1 on any throwable.
 */
package com.solrolin.app.pb3pl;

import com.bririren.beans.DocumentTrace;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.Charge3pl;
import com.bririren.pst.entity.Pb3plItem;
import com.bririren.pst.entity.Pb3plMas;
import com.bririren.pst.entity.Pb3plScope;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.PbAssignAction;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PB3PL extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(PB3PL.class);
    /**
     * The home carries the shared charset, location, organisation and user. Its location later
     * seeds the locId criterion.
     */
    private final ApplicationHome applicationHome = new ApplicationHome((PB3PL.class).getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * The create methods run during field initialization and read no instance fields, so all four
     * blocks exist by the time the constructor links them.
     */
    private final Block pb3plMasBlock = this.createPb3plMasBlock();
    private final Block pb3plItemBlock = this.createPb3plItemBlock();
    private final Block pb3plScopeBlock = this.createPb3plScopeBlock();    
    private final Block documentTraceBlock = this.createDocumentTraceBlock();
    
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;   
    
    public PB3PL() {     
        // All three children are attached before the enquiry is built on the master block.
        pb3plMasBlock.addSubBlock(pb3plItemBlock);
        pb3plMasBlock.addSubBlock(pb3plScopeBlock);
        pb3plMasBlock.addSubBlock(documentTraceBlock);
        
        enquiry = new Enquiry(pb3plMasBlock);
        
        enquiry.addValueContext(applicationHome);
        
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);

        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The component is created inside the call and also stored in the final field, because
        // close must clean it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet();
        // This variable is used only for the DEFDATE lookup below, which is made under the code
        // PB3PLN.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("PB3PLN");
                     
        // Location is the only preloaded criterion with a value: an exact match on the home's
        // location.
        final CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        
        // The document id, description and remark criteria carry a LIKE keyword but no value.
        final CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        
        final CriteriaItem descriptionCriteriaItem = new CriteriaItem("description", String.class);
        descriptionCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(descriptionCriteriaItem);

        final CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
                
        // DEFDATE picks one docDate criterion: "A" gives on or after today, "B" gives on or before
        // today, and "C" gives BETWEEN today and today, a single day. Any other value, including
        // null, adds no date criterion.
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
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);            
        }
        
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        
        // Multi-selection is switched on for the master block only.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, pb3plMasBlock, true);

        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(enquiryView, pb3plMasBlock, documentStandardFunctionPanel);

        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{0, 1, 2, 3, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(enquiryView, pb3plMasBlock, documentTransitionFunctionGroup.getActions());       
        
        // The import action hangs on the item block and is given both the master and item blocks,
        // the shared app config and the key "PB3PL_MAS".
        EnquiryViewBuilder.installComponent(enquiryView, pb3plItemBlock, new PushImportDocumentLineAction(enquiryView, pb3plMasBlock, appConfig, "PB3PL_MAS", pb3plMasBlock, pb3plItemBlock));         
        // The assign action fills the whownerId field of Pb3plScope rows from the WHOWNER value
        // list, matching the LOV registered on the scope block.
        EnquiryViewBuilder.installComponent(enquiryView, pb3plScopeBlock, new PbAssignAction(enquiryView, pb3plMasBlock, appConfig, Pb3plScope.class, new String[]{"whownerId"}, LOVBeanMarks.WHOWNER())); 
        
        
        // Items and traces each get their own view-source action, built the same way and reading
        // the srcAppCode, srcRecKey and srcLocId fields of the selected row.
        Action viewSourceActionForItem = new ViewSourceAction(enquiryView, pb3plItemBlock, 3, "srcAppCode", "srcRecKey","srcLocId");
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey","srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, pb3plItemBlock, viewSourceActionForItem);
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, pb3plItemBlock, new Action[]{viewSourceActionForItem});
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        // On the trace block a double-click runs the same action as its button and menu item.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        
        // Document id criteria pass through the shared doc-id reformer before the query is built.
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
        
    }

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    @Override
    public Block[] getBlocks() {
        // The master block comes first, followed by the children in the order they were attached.
        return new Block[]{pb3plMasBlock, pb3plItemBlock, pb3plScopeBlock, documentTraceBlock};
    }

    @Override
    public int close(int caller) {
        // The view is cleaned up before the criteria component. If the view's cleanup throws, the
        // component is never cleaned and the method returns 1.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            // Catching Throwable means errors as well as exceptions are logged and turned into the
            // return code 1.
            LOG.error(this, throwable);
            return 1;
        }
    }   
    
    private Block createPb3plMasBlock() {
        // Master rows are loaded by Pb3plMasDBT. The transform supports resolve location,
        // organisation and user names plus the priority and status constants, and five fields get
        // value lists.
        Block block = new Block(Pb3plMas.class, Pb3plMasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.Pb3plMas_PbPriority());
        block.addTransformSupport(SystemConstantMarks.Pb3plMas_StatusFlg());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
               
        return block;
    }

    private Block createPb3plItemBlock() {
        Block block = new Block(Pb3plItem.class, Pb3plItemDBT.class);
        // Item rows get defaults, then automators for unit of measure, prices, discounts and
        // charge id.
        block.setDefaultsApplier(new Pb3plItemDefaultsApplier());
        block.addTransformSupport(PQMarks.Charge3pl_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addAutomator(AutomatorMarks.UomAutomator());
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscNumAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(new ChargeIdAutomator());
        // chargeId must be non-null and must also exist as a Charge3pl record. The price and
        // discount fields only need to be non-null.
        block.addValidator(new NotNullValidator("chargeId", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("minPrice", 2));     
        block.addValidator(new ForeignDatabaseValidator(Charge3pl.class, "chargeId", 2));
        
        // Unit, discount number, all source fields and the user stamps are read-only on item rows.
        block.registerReadOnlyFieldName("uom");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("srcAppCode");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcOrgId");
        block.registerReadOnlyFieldName("creatorUserId");
        block.registerReadOnlyFieldName("lastupdateUserId");    

        return block;
    }  
    
    private Block createPb3plScopeBlock() {
        // Scope rows are loaded by Pb3plScopeDBT, and the owner name is resolved from whownerId.
        Block block = new Block(Pb3plScope.class, Pb3plScopeDBT.class);
        block.addTransformSupport(PQMarks.Whowner_Name());
        block.registerLOVBean("whownerId", LOVBeanMarks.WHOWNER());
        
        // Both key fields are read-only on scope rows.
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");        
        
        return block;
    }    
    
    private Block createDocumentTraceBlock() {
        // Trace rows are loaded by DocumentTraceDBT, which restricts them to traces linked to the
        // master record through shared trace keys.
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);    
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }   
    
}
