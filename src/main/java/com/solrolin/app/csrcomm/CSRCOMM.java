/*
 * Builds a read-only enquiry screen over a master record with three child blocks: lines, messages
 * and a document trace. The constructor links the blocks into a tree under the master and roots an
 * Enquiry there. It then builds the view from the loaded app config and preloads search criteria
 * chosen by app settings read under the code "CSRCOMMN". Last, it installs the document function
 * panel, transition menu items, view-source and stock-quantity actions. The host framework reads
 * the home, view and blocks through the overridden getters, and close releases the view and
 * criteria component.
 */
package com.solrolin.app.csrcomm;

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
import com.bririren.pst.entity.Csrcommline;
import com.bririren.pst.entity.Csrcommmas;
import com.bririren.pst.entity.Csrcommmsg;
import com.solrolin.app.csrcomp.DocumentTraceDBT;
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

public class CSRCOMM extends AbstractApplication{
    
    private final static Log LOG = LogFactory.getLog(CSRCOMM.class);
    
    /**
     * Built once per instance from the shared-object charset, location, org and user values, and
     * named by this class's simple name; it serves as the enquiry's value context and as the
     * source of the location, org and user ids used for settings lookups.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(CSRCOMM.class.getSimpleName(),EpbSharedObjects.getCharset(),EpbSharedObjects.getLocId(),EpbSharedObjects.getOrgId(),EpbSharedObjects.getUserId());
    
    private final Enquiry enquiry;
    private final View enquiryView;
    
    /**
     * Final but assigned inline inside the installCriteriaComponent call in the constructor; the
     * field is kept so that close can call cleanup on it.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    /**
     * Field initializers run in textual order before the constructor body, so all four blocks
     * already exist when the constructor links them as sub-blocks.
     */
    private final Block csrcommmasBlock = createCsrcommmasBlock();
    private final Block csrcommlineBlock = createCsrcommlineBlock();
    private final Block csrcommmsgBlock = createCsrcommmsgBlock();
    private final Block documentTraceBlock = createDocumentTraceBlock();
    
    public CSRCOMM (){
        
        // The master becomes the parent of the other three blocks, added in the order lines,
        // messages, trace; the same order is used in getBlocks.
        csrcommmasBlock.addSubBlock(csrcommlineBlock);
        csrcommmasBlock.addSubBlock(csrcommmsgBlock);
        csrcommmasBlock.addSubBlock(documentTraceBlock);
        
        // The enquiry is rooted at the master block, so the child blocks are reached only through
        // the sub-block links made above.
        enquiry = new Enquiry(csrcommmasBlock);
        enquiry.addValueContext(applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        
        // The same Properties object is passed to the view builder here and to the copy action
        // further down.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        // The search style is fixed to 1, and the control for switching it is hidden so the user
        // cannot change it.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Built from applicationHome but with the home app code set to "CSRCOMMN", so the DEFDATE
        // setting is read under that code rather than under this class's simple name "CSRCOMM".
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("CSRCOMMN");
        
        // Only the exact value "Y" adds a userId equals current-user criterion; "Y".equals also
        // tolerates a null setting, which leaves users unrestricted.
        if("Y".equals(BusinessUtility.getAppSetting("CSRCOMMN",applicationHome.getLocId(),applicationHome.getOrgId(),"USERCONT"))){
            CriteriaItem userIdCriteriaItem = new CriteriaItem("userId" , String.class);
            userIdCriteriaItem.setKeyWord("=");
            userIdCriteriaItem.setValue(applicationHome.getUserId());
            preloadedCriteriaItems.add(userIdCriteriaItem);
        }
        // DEFDATE picks the default docDate criterion: "A" gives on or after today, "B" on or
        // before today, "C" between today and today; any other value, null included, adds no date
        // criterion.
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        
        if("A".equals(defdateAppSetting)){
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate" , Date.class);
            docDateCriteriaItem.setKeyWord(">=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
            
        }else if("B".equals(defdateAppSetting)){
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate" , Date.class);
            docDateCriteriaItem.setKeyWord("<=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
            
        }else if("C".equals(defdateAppSetting)){
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate" , Date.class);
            // BETWEEN needs two bounds, so addValue is called twice instead of setValue, with
            // today's date as both the lower and the upper bound.
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);

        }
        
        //acctype
        CriteriaItem accTypeCriteriaItem = new CriteriaItem("accType",Character.class);
        accTypeCriteriaItem.setKeyWord("=");
        accTypeCriteriaItem.setValue(new Character('C'));
        preloadedCriteriaItems.add(accTypeCriteriaItem);
        
        //docId
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId",String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        
        //description
        CriteriaItem descriptionCriteriaItem = new CriteriaItem("description", String.class);
        descriptionCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(descriptionCriteriaItem);
        
        //remark
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark",String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        
        
        
        // The local set is cleared right after this hand-off and is not used again in the
        // constructor.
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        
        // Lets the user select several master rows at once.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, csrcommmasBlock, true);
        
        //Document standard function panels
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // Function 0 is switched off unconditionally, while function 1 is switched off only when
        // the COPY setting below is anything other than "Y".
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        // With "Y", a copy action built from the view and the same appConfig is added; any other
        // value or null disables function 1 instead.
        String enableCopy = BusinessUtility.getAppSetting("CSRCOMMN", applicationHome.getLocId(), applicationHome.getOrgId(), "COPY", 1);
        if ("Y".equals(enableCopy))
            documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromCsrcommrAction(enquiryView, appConfig));
        else
            documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(enquiryView, csrcommmasBlock, documentStandardFunctionPanel);
        
        //Document transition function group
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{
            0, 1, 2, 3, 4, 5, 11, 12, 13
        });
        EnquiryViewBuilder.installMenuItem(enquiryView, csrcommmasBlock, documentTransitionFunctionGroup.getActions());
        
        //ViewSourceAction & StockQuantityAction installation
        Action stockQuantityActionForMas = new StockQuantityAction(enquiryView, csrcommmasBlock);
        Action viewSourceActionForMas = new ViewSourceAction(enquiryView, csrcommmasBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action stockQuantityActionForLine = new StockQuantityAction(enquiryView, csrcommlineBlock);
        Action viewSourceActionForLine = new ViewSourceAction(enquiryView, csrcommlineBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, csrcommmasBlock, viewSourceActionForMas);
        EnquiryViewBuilder.installComponent(enquiryView, csrcommmasBlock, stockQuantityActionForMas);
        EnquiryViewBuilder.installComponent(enquiryView, csrcommlineBlock, viewSourceActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, csrcommlineBlock, stockQuantityActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, csrcommmasBlock, new Action[]{viewSourceActionForMas});
        EnquiryViewBuilder.installMenuItem(enquiryView, csrcommmasBlock, new Action[]{stockQuantityActionForMas});
        EnquiryViewBuilder.installMenuItem(enquiryView, csrcommlineBlock, new Action[]{viewSourceActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, csrcommlineBlock, new Action[]{stockQuantityActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        
        // Double-clicking a trace row runs the same view-source action that the trace block's
        // component and menu item use.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
        
    }
    
    @Override
    public ApplicationHome getApplicationHome (){
        return applicationHome;
    }
    
    @Override
    public View getApplicationView (){
        return enquiryView;
    }
    
    @Override
    public Block[] getBlocks (){
        // Returns a new array on each call, with the master first and then the children in the
        // order they were linked as sub-blocks.
        return new Block[]{csrcommmasBlock,csrcommlineBlock,csrcommmsgBlock,documentTraceBlock};
    }
    
    /**
     * The closeCondition argument is not read. The view is cleaned up before the criteria
     * component, so if the view's cleanup throws, the component's cleanup is skipped. Any
     * Throwable is logged and reported as 1; success returns 0.
     */
    @Override
    public int close (int closeCondition){
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }
    
    /**
     * Pairs the master entity with its DBT class, then registers transform marks and LOV beans
     * keyed by field name. Some marks, such as EpUser_Name and Enqdoc_StatusFlg, are also
     * registered on other blocks.
     */
    private Block createCsrcommmasBlock (){
        Block block = new Block(Csrcommmas.class,CsrcommmasDBT.class);
        
        //Transform mark
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.Csrtype_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Csrclaim_Name());
        block.addTransformSupport(PQMarks.Csrrate_Name());
        block.addTransformSupport(PQMarks.Csrclose_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(SystemConstantMarks.Csrmas_AccType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        
        //LOV mark
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        // The USER LOV is shared by createUserId, lastupdateUserId and closeUserId, while userId
        // on the line above uses EPUSER.
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPPCHARSET());
        // accId uses the CSACCMAS2 LOV, and the master's accType is always preloaded as 'C' in the
        // constructor.
        block.registerLOVBean("accId", LOVBeanMarks.CSACCMAS2());
        block.registerLOVBean("csrtypeId", LOVBeanMarks.CSRTYPE());
        block.registerLOVBean("csrclaimId", LOVBeanMarks.CSRCLAIM());
        block.registerLOVBean("csrrateId", LOVBeanMarks.CSRRATE());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("csrcloseId", LOVBeanMarks.CSRCLOSE());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("closeUserId", LOVBeanMarks.USER());
        
        
        return block;
    }
    
    /**
     * The line block registers transform marks only; it has no LOV beans of its own.
     */
    private Block createCsrcommlineBlock (){
        Block block = new Block (Csrcommline.class,CsrcommlineDBT.class);
        
        //Transform mark
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        // Two separate unit-of-measure marks are registered, UomName and UomIdName, alongside the
        // line's unit-weight system constant below.
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(SystemConstantMarks.Csrline_LineType());
        block.addTransformSupport(SystemConstantMarks.Csrline_UnitWeightUom());
        
        return block;
    }
    
    /**
     * The message block registers just two transform marks: activity name and employee name.
     */
    private Block createCsrcommmsgBlock (){
        Block block = new Block (Csrcommmsg.class,CsrcommmsgDBT.class);
        
        block.addTransformSupport(PQMarks.Csractivity_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        
        return block;
    }
    
    /**
     * The trace block pairs DocumentTrace with DocumentTraceDBT and repeats the EpUser_Name and
     * Enqdoc_StatusFlg marks also used by the master block.
     */
    private Block createDocumentTraceBlock (){
        Block block = new Block(DocumentTrace.class,DocumentTraceDBT.class);
        
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());        
        
        return block;
    }
}
