/*
 * Builds an enquiry screen over a document master view with line, tax, reference and trace detail
 * blocks, and exposes it through the AbstractApplication hooks. The constructor creates the blocks
 * and nests them under the master block, attaching tax and reference blocks only as the MASTAX and
 * MASREF settings allow. It then wraps the tree in an Enquiry with a price-privilege security
 * control and builds the view from the app config. Next it seeds the search criteria from
 * location, user and date settings, and installs the copy, transition, source, stock and
 * attachment actions. close releases the view and the criteria component, and getBlocks reports
 * all five blocks whether or not they were attached.
 */
package com.solrolin.app.scrnr;

import com.bririren.beans.DocumentTrace;
import com.bririren.beans.ScrnrmasView;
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
import com.bririren.pst.entity.Scrnrline;
import com.bririren.pst.entity.Scrnrref;
import com.bririren.pst.entity.Scrnrtax;
import com.solrolin.app.sampletr.DocumentTraceDBT;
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

public class SCRNR extends AbstractApplication {    
    
    /**
     * Used only by close, to record a failure during cleanup.
     */
    private static final Log LOG = LogFactory.getLog(SCRNR.class);    
    /**
     * Field initializers run before the constructor body, so this bundle is ready when
     * createScrnrmasViewBlock reads the calculator labels from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("scrnr", BundleControl.getAppBundleControl());
    /**
     * Built from the shared session charset, location, organisation and user, with the class
     * simple name as first argument. As a field initializer it is set before the create methods
     * run, and createScrnrmasViewBlock relies on it for its privilege check.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(SCRNR.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    
    /**
     * Root of the block tree handed to the Enquiry; every other block hangs below it as a
     * sub-block.
     */
    private final Block scrnrmasViewBlock;
    private final Block scrnrlineBlock;
    /**
     * Always created, but attached under the master block only when the MASTAX setting allows it.
     */
    private final Block scrnrtaxBlock;
    /**
     * Always created, but attached only when the MASREF setting allows it.
     */
    private final Block scrnrrefBlock;
    private final Block documentTraceBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Kept in a field so close can call cleanup on it; assigned inline in the
     * installCriteriaComponent call.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;    
    
    public SCRNR() {
        // Both settings are read before any block is built, and decide below which optional
        // sub-blocks join the tree.
        String taxSetting = BusinessUtility.getSetting("MASTAX");
        String refSetting = BusinessUtility.getSetting("MASREF");
        
        scrnrmasViewBlock = createScrnrmasViewBlock();
        scrnrlineBlock = createScrnrlineBlock();
        scrnrtaxBlock = createScrnrtaxBlock();
        scrnrrefBlock = createScrnrrefBlock();
        documentTraceBlock = createDocumentTraceBlock();
        
        // The line block is attached unconditionally, ahead of the optional tax and reference
        // blocks.
        scrnrmasViewBlock.addSubBlock(scrnrlineBlock);        
        
        // Only the exact string "N" leaves the tax block out; null or any other value attaches it.
        // For example "n" still attaches it, because equals is case-sensitive.
        if (taxSetting==null || (!"N".equals(taxSetting))) {
            scrnrmasViewBlock.addSubBlock(scrnrtaxBlock);        
        }
        // Same rule as the tax block: only an exact "N" for MASREF omits the reference block.
        if (refSetting==null || (!"N".equals(refSetting))) {
            scrnrmasViewBlock.addSubBlock(scrnrrefBlock);        
        }        
        // The trace block is attached last, after whichever optional blocks were added.
        scrnrmasViewBlock.addSubBlock(documentTraceBlock);
        
        // The Enquiry is created only once the sub-block tree is complete, and the application
        // home is added as a value context for it.
        enquiry = new Enquiry(scrnrmasViewBlock);
        enquiry.addValueContext(applicationHome);
        
        // Maps field names to privilege codes. Most money fields need PURPRICE, totalRetail and
        // retailNetPrice need RETAILPRICE, and listPrice needs LISTPRICE; the control is set on
        // the enquiry before the view is built.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("discNum", "PURPRICE");
        securityControl.registerPrivilege("discChr", "PURPRICE");
        securityControl.registerPrivilege("beforeDisc", "PURPRICE");
        securityControl.registerPrivilege("totalDisc", "PURPRICE");
        securityControl.registerPrivilege("totalNet", "PURPRICE");
        securityControl.registerPrivilege("totalTax", "PURPRICE");
        securityControl.registerPrivilege("totalRetail", "RETAILPRICE");
        securityControl.registerPrivilege("grantTotal", "PURPRICE");
        securityControl.registerPrivilege("totalAftdisc", "PURPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "PURPRICE");
        securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
        securityControl.registerPrivilege("lineTotal", "PURPRICE");
        securityControl.registerPrivilege("lineTotalAftdisc", "PURPRICE");
        securityControl.registerPrivilege("lineTotalNet", "PURPRICE");
        securityControl.registerPrivilege("lineTax", "PURPRICE");
        securityControl.registerPrivilege("pbPrice", "PURPRICE");
        securityControl.registerPrivilege("homeTotalNet", "PURPRICE");
        securityControl.registerPrivilege("homeTotalTax", "PURPRICE");
        securityControl.registerPrivilege("homeGrandTotal", "PURPRICE");
        securityControl.registerPrivilege("lineTotalWithTax", "PURPRICE");
        
        enquiry.setSecurityControl(securityControl);
        
        // The same loaded config feeds the view builder here and the copy action further down.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        // The search style is fixed at 1, and the switch control is hidden so the user cannot
        // change it.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The assignment inside the argument is the only place the final field is set; it has to
        // happen in the constructor for the class to compile.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        
        //preloaded criteria
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();   
        // A copy of the application home with its app code replaced by "SCRNRN". It is used below
        // so that DEFDATE is looked up under that code rather than the one held by
        // applicationHome.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("SCRNRN");
        
        // USERCONT is read for app code "SCRNRN" at the current location and organisation. Only
        // "Y" restricts the preloaded criteria to the current user with an equality test.
        String userContSetting = BusinessUtility.getAppSetting("SCRNRN", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCONT");
        if (userContSetting!=null && "Y".equals(userContSetting)) {                
            CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
            userIdCriteriaItem.setKeyWord("=");
            userIdCriteriaItem.setValue(applicationHome.getUserId());
            preloadedCriteriaItems.add(userIdCriteriaItem);
        }  
        // A location criterion is always preloaded, set to equal the current location.
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);        

        // The LIKE items below carry no value; they only preset the operator for fields the user
        // can fill in.
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);

        CriteriaItem ourRefCriteriaItem = new CriteriaItem("ourRef", String.class);
        ourRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ourRefCriteriaItem);

        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);

        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);

        // DEFDATE picks the default date range. "A" gives docDate on or after today, "B" gives on
        // or before today, and "C" gives between today and today. Null or any other value adds no
        // date criterion.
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
            // Two addValue calls supply the lower and upper bound, both today, so the default
            // range covers one day.
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }

        CriteriaItem suppRefCriteriaItem = new CriteriaItem("suppRef", String.class);
        suppRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(suppRefCriteriaItem);
        
        // Hands the collected criteria to the view: the location item, the LIKE items, and the
        // user and date items when their settings apply.
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();     
        // Lets the user select several master rows at once.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, scrnrmasViewBlock, true);
        
        //add standard action
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);        
        // The COPY setting is read for "SCRNRN" with an extra argument of 1. Only "Y" installs the
        // copy action built from the app config; any other result marks function 1 of the panel
        // unavailable.
        if ("Y".equals(BusinessUtility.getAppSetting("SCRNRN", applicationHome.getLocId(), applicationHome.getOrgId(), "COPY", 1))) {
            documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromRnsAction(enquiryView, appConfig));
        } else {
            documentStandardFunctionPanel.setFunctionAvailable(1, false);
        }
        EnquiryViewBuilder.installComponent(enquiryView, scrnrmasViewBlock, documentStandardFunctionPanel);
        
        //add transition action
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{0, 1, 2, 3, 4, 5, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(enquiryView, scrnrmasViewBlock, documentTransitionFunctionGroup.getActions());      
        
        //create actions for the blocks of view
        Action stockQuantityActionForLine = new StockQuantityAction(enquiryView, scrnrlineBlock);
        // Opens the source of a line row, using its srcCode, srcRecKey and srcLocId fields.
        Action viewSourceActionForLine = new ViewSourceAction(enquiryView, scrnrlineBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        // Same action type as for lines, but it reads srcAppCode instead of srcCode from trace
        // rows.
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, scrnrmasViewBlock);
        
        //install action to component
        EnquiryViewBuilder.installComponent(enquiryView, scrnrmasViewBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, scrnrlineBlock, viewSourceActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, scrnrlineBlock, stockQuantityActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        //add action to popping menu 
        EnquiryViewBuilder.installMenuItem(enquiryView, scrnrmasViewBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, scrnrlineBlock, new Action[]{viewSourceActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, scrnrlineBlock, new Action[]{stockQuantityActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        // A double-click on a trace row runs the same view-source action as its menu item.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        
        //set criteria reformer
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

    /**
     * Returns all five blocks even when the tax or reference block was left out of the tree by
     * MASTAX or MASREF. The array order (master, line, reference, tax, trace) differs from the
     * order in which they were attached.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[] {
           scrnrmasViewBlock,
           scrnrlineBlock,
           scrnrrefBlock,
           scrnrtaxBlock,
           documentTraceBlock
        };
    }

    /**
     * Returns 0 when both cleanups finish. Any Throwable is logged and 1 is returned instead; if
     * the view cleanup throws, the criteria component is not cleaned up. closeCondition is not
     * read.
     */
    @Override
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;                    
        } catch (Throwable ex) {
            LOG.error(this, ex);
        }        
        return 1;        
    }
    
   /**
    * Registers the master block's transform supports, both the PQMarks name lookups and the
    * SystemConstantMarks flags, then the LOV beans per field, the calculators and the copy-count
    * indicator.
    */
   private Block createScrnrmasViewBlock() {
        Block block = new Block(ScrnrmasView.class, ScrnrmasViewDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.EpCurr_Name());
        block.addTransformSupport(PQMarks.EpTax_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Purtype_Name());
        block.addTransformSupport(PQMarks.Purcat1_Name());
        block.addTransformSupport(PQMarks.Purcat2_Name());
        block.addTransformSupport(PQMarks.Purcat3_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        // Unlike the other name lookups, this one is given its field name, "contAccId",
        // explicitly.
        block.addTransformSupport(PQMarks.Accmas_ContAccName("contAccId"));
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
        
        block.addTransformSupport(SystemConstantMarks.Scrnrmas_CrnType());
        block.addTransformSupport(SystemConstantMarks.Scrnrmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks._TransactionFlg());
        block.addTransformSupport(SystemConstantMarks._TaxOnlyFlg());
        
        // The country, city, state and zone LOVs are each registered twice, once for the plain
        // field and once for its d-prefixed twin.
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("contAcc", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAX());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPE());
        block.registerLOVBean("purcat1Id", LOVBeanMarks.PURCAT1());
        block.registerLOVBean("purcat2Id", LOVBeanMarks.PURCAT2());
        block.registerLOVBean("purcat3Id", LOVBeanMarks.PURCAT3());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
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
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("contAccId", LOVBeanMarks.ACCMASCONT());
        
        // The three field totals are always added, labelled from the bundle keys.
        block.addCalculator(CalculatorMarks.FieldCalculator("totalQty", bundle.getString("CALCULATOR_TOTAL_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalWeight", bundle.getString("CALCULATOR_TOTAL_WEIGHT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalVolumn", bundle.getString("CALCULATOR_TOTAL_VOLUMN")));
        // Checked once at construction against the user, location and app code held by
        // applicationHome. Without SUMMARY, none of the six document total calculators is added.
        if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "SUMMARY")) {
            block.addCalculator(CalculatorMarks.DocTotalRetail());
            block.addCalculator(CalculatorMarks.CurrRate_DocGrantTotal());
            block.addCalculator(CalculatorMarks.CurrRate_DocTotalAftdisc());
            block.addCalculator(CalculatorMarks.CurrRate_DocTotalTax());
            block.addCalculator(CalculatorMarks.CurrRate_DocTotalNet());
            block.addCalculator(CalculatorMarks.CurrRate_DocTotalDisc());
        }

        //copy count indicator
        block.setIndicationSwitch(new CopyCountIndicationSwitch());
        
        return block;
    }
    
   /**
    * Line block: name-lookup transforms for store, stock attributes, categories and analysis
    * codes, a temporary quantity pool, and system-constant flag transforms.
    */
   private Block createScrnrlineBlock() {
        Block block = new Block(Scrnrline.class, ScrnrlineDBT.class);    
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Accmas_AccName());
        block.addTransformSupport(PQMarks.Stkhs_Name());
        block.addTransformSupport(PQMarks.Dlytype_Name());
        block.addTransformSupport(PQMarks.Dlycode_Name());
        block.addTransformSupport(PQMarks.EpZone_DlyzoneName());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Assortment_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkmas_BrandId());
        block.addTransformSupport(PQMarks.Stkmas_Cat1Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat2Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat3Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat4Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat5Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat6Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat7Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat8Id());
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
        // The pool is set up with eight field names, covering quantities, the line message, the
        // colour map and the pack quantity.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"atpQty", "atdQty", "onhandQty", "incomingQty", "inqcQty", "lineMsg","colorMap", "packQty"}));

        block.addTransformSupport(SystemConstantMarks.Scrnrline_LineType());
        block.addTransformSupport(SystemConstantMarks.Scrnrline_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitPriceFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitQtyFlg());
        
        return block;
    }
    
    /**
     * The reference block gets no transforms, LOVs or calculators.
     */
    private Block createScrnrrefBlock() {
        Block block = new Block(Scrnrref.class, ScrnrrefDBT.class);    
        
        return block;
    }    
    
    /**
     * The tax block's single transform is the tax sign system constant.
     */
    private Block createScrnrtaxBlock() {
        Block block = new Block(Scrnrtax.class, ScrnrtaxDBT.class);    
        block.addTransformSupport(SystemConstantMarks.Taxdtl_TaxSign());

        return block;
    }
    
    /**
     * The trace block shows the source app name, the user name, the action type and the status
     * flag for each trace row.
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
