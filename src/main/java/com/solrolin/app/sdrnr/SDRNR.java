/*
 * Assembles an enquiry application over a master document and its detail records: a master block
 * with line, tax, reference and document-trace sub-blocks, each pairing an entity class with a DBT
 * class and adding name lookups, LOV pickers and calculators. The constructor carries the whole
 * setup path. It builds the blocks, nests them according to the MASTAX and MASREF settings, and
 * wraps them in an Enquiry with the home context and field privileges. It then builds the view
 * from the app config and installs preloaded search criteria, the document function panel,
 * transition menu items, and per-block source and stock actions. The framework reads the home,
 * view and blocks through the overridden getters, and close releases the view and the criteria
 * component.
 */
package com.solrolin.app.sdrnr;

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
import com.bririren.pst.entity.Sdrnrline;
import com.bririren.pst.entity.Sdrnrmas;
import com.bririren.pst.entity.Sdrnrref;
import com.bririren.pst.entity.Sdrnrtax;
import com.solrolin.app.sampletr.DocumentTraceDBT;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.CopyCountIndicationSwitch;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;

import java.util.HashSet;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Every block, the enquiry and its view are final fields, so the getters and close always see the
 * objects built once in the constructor.
 */
public class SDRNR extends AbstractApplication {
    
    /**
     * Shared logger; close reports cleanup failures through it.
     */
    private static final Log LOG = LogFactory.getLog(SDRNR.class);
    /**
     * Labels for the three master field calculators come from the "sdrnr" bundle; a missing key
     * makes getString throw while the master block is built, which fails the constructor.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("sdrnr", BundleControl.getAppBundleControl());
    /**
     * Field initializers run before the constructor body, so this home context and the bundle
     * already exist when the create methods and privilege checks read them. The user, location and
     * organisation come from the shared session objects, and these are the values the preloaded
     * user and location criteria use.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            SDRNR.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    /**
     * Root block of the enquiry; the other four blocks are attached beneath it in the constructor,
     * with tax and reference attached only conditionally.
     */
    private final Block sdrnrmasViewBlock;
    private final Block sdrnrlineBlock;
    private final Block sdrnrtaxBlock;
    private final Block sdrnrrefBlock;
    private final Block documentTraceBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Kept as a field so close can clean it up; it is assigned inside the installCriteriaComponent
     * call.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    public SDRNR() {
        // Global settings read once here decide whether the tax and reference sub-blocks are
        // attached.
        String taxSetting = BusinessUtility.getSetting("MASTAX");
        String refSetting = BusinessUtility.getSetting("MASREF");
        
        // All five blocks are created regardless of the settings; getBlocks returns each of them
        // even when one is left unattached.
        this.sdrnrmasViewBlock = this.createSdrnrmasViewBlock();
        this.sdrnrlineBlock = this.createSdrnrlineBlock();
        this.sdrnrtaxBlock = this.createSdrnrtaxBlock();
        this.sdrnrrefBlock = this.createSdrnrrefBlock();
        this.documentTraceBlock = this.createDocumentTraceBlock();
        
        // Sub-blocks are attached in the order line, tax, reference, trace; the line and trace
        // blocks are attached unconditionally.
        this.sdrnrmasViewBlock.addSubBlock(sdrnrlineBlock);
        // Only the exact value "N" leaves the tax block out; null or any other value, say "Y" or
        // "n", attaches it. The reference check below follows the same rule with MASREF.
        if (taxSetting == null || !"N".equals(taxSetting)) {
            this.sdrnrmasViewBlock.addSubBlock(sdrnrtaxBlock);
        }
        if (refSetting == null || !"N".equals(refSetting)) {
            this.sdrnrmasViewBlock.addSubBlock(sdrnrrefBlock);
        }
        this.sdrnrmasViewBlock.addSubBlock(documentTraceBlock);
        
        // The enquiry is created only after nesting is complete, rooted at the master block, and
        // receives the home context as a value source.
        this.enquiry = new Enquiry(sdrnrmasViewBlock);
        this.enquiry.addValueContext(applicationHome);
        // Maps each price or amount field to the privilege code that guards it: listPrice to
        // LISTPRICE, totalRetail and retailNetPrice to RETAILPRICE, and every other field listed
        // here to PURPRICE.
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
        // The control is attached before the view is built from the enquiry.
        this.enquiry.setSecurityControl(securityControl);
        
        // The same loaded config feeds both the view builder and the copy action further down.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        // Search style 1 is fixed, and the control for switching styles is hidden.
        EnquiryViewBuilder.setSearchStyle(this.enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);
        
        EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(this.enquiryView));
        
        // docId, remark, suppRef, ourRef and name get a LIKE operator with no value, while the
        // user, location and date criteria are prefilled.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet();
        
        // Built from the home context with its home app code set to SDRNRN, so DEFDATE is looked
        // up under SDRNRN rather than under this class's name.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(this.applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("SDRNRN");
        
        // USERCONT is read for app code SDRNRN at the current location and organisation; only "Y"
        // restricts the search to records whose userId equals the signed-in user.
        String userContSetting = BusinessUtility.getAppSetting("SDRNRN", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCONT");
        if(userContSetting != null && "Y".equals(userContSetting)){
            CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
            userIdCriteriaItem.setKeyWord("=");
            userIdCriteriaItem.setValue(this.applicationHome.getUserId());
            preloadedCriteriaItems.add(userIdCriteriaItem);
        }
        
        // The location criterion is always added, preset to the home location with equality.
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(this.applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        
        CriteriaItem suppRefCriteriaItem = new CriteriaItem("suppRef", String.class);
        suppRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(suppRefCriteriaItem);
        
        CriteriaItem ourRefCriteriaItem = new CriteriaItem("ourRef", String.class);
        ourRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ourRefCriteriaItem);
        
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        
        // DEFDATE picks a default document-date bound relative to today: "A" gives docDate >=
        // today, "B" gives docDate <= today, and "C" gives docDate BETWEEN today and today, so
        // only today's documents match. Any other value, including null, adds no date criterion.
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        if("A".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", java.util.Date.class);
            docDateCriteriaItem.setKeyWord(">=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if("B".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", java.util.Date.class);
            docDateCriteriaItem.setKeyWord("<=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if("C".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", java.util.Date.class);
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            // BETWEEN takes two values, lower bound first, and here both are today.
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        
        EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        
        // Rows of the master block can be multi-selected.
        EnquiryViewBuilder.setMultiSelectionVisible(this.enquiryView, this.sdrnrmasViewBlock, true);
        
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(this.enquiryView);
        
        // The COPY setting for SDRNRN is read with the extra argument 1. Only "Y" installs the
        // copy-from action with the same view and config; otherwise panel function 1 is switched
        // off.
        String copyAdd = BusinessUtility.getAppSetting("SDRNRN", applicationHome.getLocId(), applicationHome.getOrgId(), "COPY", 1);
        if("Y".equals(copyAdd)){
            documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromSinvAction(enquiryView, appConfig));
        }else{
            documentStandardFunctionPanel.setFunctionAvailable(1, false);
        }
        
        
        EnquiryViewBuilder.installComponent(this.enquiryView, this.sdrnrmasViewBlock, documentStandardFunctionPanel);
        
        // The transition group is built for the fixed set of function indices listed, and its
        // actions become menu items on the master block.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{0,1,2,3,11,12,13});
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.sdrnrmasViewBlock, documentTransitionFunctionGroup.getActions());
        // Line-level actions are a stock-quantity action for the line block and a view-source
        // action driven by the line's srcCode, srcRecKey and srcLocId fields.
        Action stockQuantityActionForLine = new StockQuantityAction(enquiryView, this.sdrnrlineBlock);
        
        Action viewSourceActionForLine = new ViewSourceAction(enquiryView, this.sdrnrlineBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        // The trace block uses the same view-source action type but takes the source app from
        // srcAppCode instead of srcCode.
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, this.documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        // Each action is installed both as a component and as a menu item on its block; the trace
        // action is also bound to double-click below.
        EnquiryViewBuilder.installComponent(this.enquiryView, this.sdrnrlineBlock, viewSourceActionForLine);
        EnquiryViewBuilder.installComponent(this.enquiryView, this.sdrnrlineBlock, stockQuantityActionForLine);
        EnquiryViewBuilder.installComponent(this.enquiryView, this.documentTraceBlock, viewSourceActionForDocTrace);
        
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.sdrnrlineBlock, new Action[]{viewSourceActionForLine});
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.sdrnrlineBlock, new Action[]{stockQuantityActionForLine});
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        
        EnquiryViewBuilder.setDoubleClickTriggeredAction(this.enquiryView, this.documentTraceBlock, viewSourceActionForDocTrace);
        
        // The docId criteria reformer is installed after every criterion, panel and action is in
        // place.
        EnquiryViewBuilder.installCriteriaReformer(this.enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
        
    }
    
    /**
     * Returns the same home context the enquiry, settings lookups and privilege checks were built
     * with.
     */
    @Override
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }
    
    @Override
    public View getApplicationView() {
        return this.enquiryView;
    }
    
    /**
     * Order is master, line, reference, tax, trace, which differs from the attach order. Tax and
     * reference blocks are returned even when a setting of "N" left them unattached. A new array
     * is built on each call.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{this.sdrnrmasViewBlock, this.sdrnrlineBlock, this.sdrnrrefBlock, this.sdrnrtaxBlock, documentTraceBlock};
    }
    
    /**
     * Returns 0 once the view and the criteria component are cleaned up. Any Throwable is logged
     * and gives 1; if the view cleanup throws, the criteria component cleanup is not reached.
     * closeCondition is not consulted.
     */
    @Override
    public int close(int closeCondition) {
        try {
            this.enquiryView.cleanup();
            this.searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }
        
    /**
     * The master block pairs the entity with SdrnrmasViewDBT. It adds name lookups for codes such
     * as location, user, supplier terms and the ten analysis ids, and system-constant display for
     * the status, consignment and tax flags. It also registers an LOV picker per code field and
     * quantity, weight and volume calculators.
     */
    private Block createSdrnrmasViewBlock() {
        Block block = new Block(Sdrnrmas.class, SdrnrmasViewDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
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
        block.addTransformSupport(SystemConstantMarks.Sdrnmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAX());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPE());
        block.registerLOVBean("purcat1Id", LOVBeanMarks.PURCAT1());
        block.registerLOVBean("purcat2Id", LOVBeanMarks.PURCAT2());
        block.registerLOVBean("purcat3Id", LOVBeanMarks.PURCAT3());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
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
        // Each field calculator is bound to one master field and labelled from the bundle.
        block.addCalculator(CalculatorMarks.FieldCalculator("totalQty", this.bundle.getString("CALCULATOR_TOTAL_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalWeight", this.bundle.getString("CALCULATOR_TOTAL_WEIGHT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalVolumn", this.bundle.getString("CALCULATOR_TOTAL_VOLUMN")));       
        
        // The five currency-rate and retail total calculators are added only when the user holds
        // the SUMMARY privilege for this app at the home location; without it only the three field
        // calculators exist.
        if (BusinessUtility.checkPrivilege(this.applicationHome.getUserId(), this.applicationHome.getLocId(), this.applicationHome.getAppCode(), "SUMMARY")) {
            block.addCalculator(CalculatorMarks.DocTotalRetail());
            block.addCalculator(CalculatorMarks.CurrRate_DocGrantTotal());
            block.addCalculator(CalculatorMarks.CurrRate_DocTotalTax());
            block.addCalculator(CalculatorMarks.CurrRate_DocTotalNet());
            block.addCalculator(CalculatorMarks.CurrRate_DocTotalDisc());
        }
        block.setIndicationSwitch(new CopyCountIndicationSwitch());
        return block;
    }
    
    /**
     * The line block adds name lookups for store, stock attributes, account, UOM, categories and
     * analysis ids, plus a pooled TmpQtydtl transform supplying lineMsg and colorMap.
     */
    private Block createSdrnrlineBlock() {
        Block block = new Block(Sdrnrline.class, SdrnrlineDBT.class);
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
        // The pool is set up after the PQ lookups and before the system-constant supports for line
        // type, weight unit, completion and kit flags.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        block.addTransformSupport(SystemConstantMarks.Sdrnline_LineType());
        block.addTransformSupport(SystemConstantMarks.Sdrnline_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitPriceFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitQtyFlg());
        return block;
    }
    
    /**
     * The reference block adds nothing beyond pairing its entity with its DBT class.
     */
    private Block createSdrnrrefBlock() {
        Block block = new Block(Sdrnrref.class, SdrnrrefDBT.class);
        return block;
    }
    
    /**
     * The tax block adds only the display of the tax-sign constant.
     */
    private Block createSdrnrtaxBlock() {
        Block block = new Block(Sdrnrtax.class, SdrnrtaxDBT.class);
        block.addTransformSupport(SystemConstantMarks.Taxdtl_TaxSign());
        return block;
    }

    /**
     * The trace block adds source-app and user names plus action-type and status constants. Its
     * srcAppCode, srcRecKey and srcLocId fields feed the view-source action set up in the
     * constructor.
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
