/*
 * Sets up a document enquiry screen. The constructor builds the Ospbmas master block with Ospbline
 * and DocumentTrace sub-blocks and wraps them in an Enquiry bound to the current application home.
 * It then builds the view from the app config and installs criteria, toolbar, menu and
 * double-click actions on that view. Default search criteria are derived from app settings read
 * for the current location and organisation. The framework reads the home, view and blocks through
 * the overridden getters, and calls close to release the view and the criteria component. Rows for
 * the master block are fetched by OspbmasDBT.
 */
package com.solrolin.app.ospb;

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
import com.bririren.pst.entity.Ospbline;
import com.bririren.pst.entity.Ospbmas;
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

public class OSPB extends AbstractApplication {
    
    private static final Log LOG = LogFactory.getLog(OSPB.class);
    
    /**
     * Field initialisers run before the constructor body. So this home, built from the shared
     * session values for charset, location, organisation and user, is already set when the
     * constructor reads its location, organisation and user ids.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(OSPB.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block ospbmasBlock;
    private final Block ospblineBlock;
    private final Block documentTraceBlock;
    
    private final Enquiry enquiry;
    
    private final View enquiryView;
    
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    public OSPB() {
        // Blocks are created and linked before the Enquiry is built on the master block, and the
        // Enquiry is built before the view. Each later step takes the earlier object as its
        // argument, so this order cannot change.
        ospbmasBlock = createOspbmasBlock();
        ospblineBlock = createOspblineBlock();
        documentTraceBlock = createDocumentTraceBlock();
        
        // The line and trace blocks are attached beneath the master block, while getBlocks still
        // lists all three.
        ospbmasBlock.addSubBlock(ospblineBlock);
        ospbmasBlock.addSubBlock(documentTraceBlock);
        
        enquiry = new Enquiry(ospbmasBlock);
        enquiry.addValueContext(applicationHome);
        
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        
        // Every EnquiryViewBuilder call below works on the view built here, so none of them can
        // move above this line.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        
        // The criteria component is kept in a field because close must clean it up separately from
        // the view.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet();
        
        // App settings such as DEFDATE are read through an ApplicationHomeVariable whose home app
        // code is set to OSPBN.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("OSPBN");
        // When USERCONT for OSPBN at this location and organisation is Y, a preloaded criterion
        // limits userId to the current user. A null or any other value adds nothing.
        String userContSetting = BusinessUtility.getAppSetting("OSPBN", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCONT");
        if (userContSetting != null) {
            if ("Y".equals(userContSetting)) {
                CriteriaItem criteriaItem = new CriteriaItem("userId", String.class);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(applicationHome.getUserId());
                preloadedCriteriaItems.add(criteriaItem);
            }
        }
        // The location criterion is always preloaded with the current location id. The docId,
        // description and remark criteria are preloaded as LIKE items with no value.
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
        // DEFDATE picks the default document date filter against today. A gives docDate >= today
        // and B gives docDate <= today. C gives a BETWEEN range whose two bounds are both today,
        // so only today's documents match. Any other value, or null, adds no date criterion.
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        if ("A".equals(defdateAppSetting)) {
            CriteriaItem criteriaItem = new CriteriaItem("docDate", Date.class);
            criteriaItem.setKeyWord(">=");
            criteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(criteriaItem);
        } else if ("B".equals(defdateAppSetting)) {
            CriteriaItem criteriaItem = new CriteriaItem("docDate", Date.class);
            criteriaItem.setKeyWord("<=");
            criteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(criteriaItem);            
        } else if ("C".equals(defdateAppSetting)) {
            CriteriaItem criteriaItem = new CriteriaItem("docDate", Date.class);
            criteriaItem.setKeyWord(" BETWEEN ");
            criteriaItem.addValue(BusinessUtility.today());
            criteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(criteriaItem);            
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, ospbmasBlock, true);
        
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);        
        EnquiryViewBuilder.installComponent(enquiryView, ospbmasBlock, documentStandardFunctionPanel);
        
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView,
                new int[] {0, 1, 2, 3, 11, 12, 13});
        
        // The transition group's actions, built from the seven codes listed above, are added as
        // menu items of the master block.
        EnquiryViewBuilder.installMenuItem(enquiryView, ospbmasBlock, documentTransitionFunctionGroup.getActions());
        
        // One ViewSourceAction instance serves the trace block's component, its menu item and its
        // double-click. It reads the source document from each trace row's srcAppCode, srcRecKey
        // and srcLocId fields.
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        
        // The stock quantity action is likewise one instance, shared by the line block's component
        // and its menu item.
        Action stockQuantityActionForLine = new StockQuantityAction(enquiryView, ospblineBlock);        
        EnquiryViewBuilder.installComponent(enquiryView, ospblineBlock, stockQuantityActionForLine);
        
        // Action Install for DocumentTraceBlock        
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);               
        
        // Menu items for ospbline block and documentTrace block
        EnquiryViewBuilder.installMenuItem(enquiryView, ospblineBlock, new Action[] {stockQuantityActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[] {viewSourceActionForDocTrace});        
           
        // Action ViewSourceForDocTrace - documentTrace block - mouse double click action
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace); 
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
        // A new array is returned on each call: the master block first, then lines, then trace.
        return new Block[]{ospbmasBlock, ospblineBlock, documentTraceBlock};
    }
    
    @Override
    public int close(int closeCondition) {
        // The view is cleaned before the criteria component. Any Throwable from either is logged
        // and makes the result 1; otherwise the result is 0. A failure in the view's cleanup skips
        // the component's cleanup.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }
    
    private Block createOspbmasBlock() {
        // Ospbmas rows are loaded by OspbmasDBT. The transform supports add lookups for location,
        // organisation, user, employee and supplier names and for priority and status constants.
        // The LOV beans give a picking list per field: createUserId and lastupdateUserId share the
        // USER list, while userId uses EPUSER.
        Block block = new Block(Ospbmas.class, OspbmasDBT.class);
        
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());        
        block.addTransformSupport(PQMarks.Supplier_Name());        
        block.addTransformSupport(SystemConstantMarks.PurpbMas_PbPriority());
        block.addTransformSupport(SystemConstantMarks.PurpbMas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._LocLimit());  
        
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        
        return block;
    }
    
    private Block createOspblineBlock() {
        // The line block is bound to Ospbline and OspblineDBT, with stock, option and unit
        // lookups, and registers no LOV beans.
        Block block = new Block(Ospbline.class, OspblineDBT.class);
        
        block.addTransformSupport(PQMarks.Optmas_Description());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Model());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());

        return block;
    }
    
    private Block createDocumentTraceBlock() {
        // The trace block reuses DocumentTraceDBT from the ppbstkchg package to load DocumentTrace
        // rows.
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }
}
