/*
 * Builds an enquiry screen for one document type: a header block with line, reference and
 * document-trace child blocks, searched through preset criteria and topped with document actions.
 * The constructor creates the four blocks first, nests them under the header, and wraps the header
 * in an Enquiry that gets the application home and a field-to-privilege map. Only then is the view
 * built from the loaded app config; criteria, panels, menu items and the criteria reformer are
 * installed onto that view. The getters expose the fields set in the constructor. close releases
 * the view and the criteria component, in that order.
 */
package com.solrolin.app.samplei;

import com.bririren.beans.DocumentTrace;
import com.bririren.beans.SampleimasView;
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
import com.bririren.pst.entity.Sampleiline;
import com.bririren.pst.entity.Sampleiref;
import com.solrolin.app.ppbstkchg.DocumentTraceDBT;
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
 * Every field is final and set either by its initializer or in the constructor, so the getters
 * always return the objects built here.
 */
public class SAMPLEI
        extends AbstractApplication {
    
    private final static Log LOG = LogFactory.getLog(SAMPLEI.class);
    /**
     * Supplies the labels of the three header field calculators, so it must be loaded before
     * createSampleimasViewBlock runs; field initializers run before the constructor body, which
     * guarantees that.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("samplei", BundleControl.getAppBundleControl());
    /**
     * Built from the shared session values (charset, location, organisation, user) with the simple
     * class name as its app code; the SUMMARY privilege check in createSampleimasViewBlock and the
     * location and user criteria read it.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(SAMPLEI.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(),EpbSharedObjects.getUserId());
    
    /**
     * The reference block is always created, but whether it is attached under the header depends
     * on the MASREF setting read in the constructor.
     */
    private final Block sampleimasViewBlock, sampleilineBlock, sampleirefBlock, documentTraceBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Kept as a field only so that close can clean it up after the view.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    public SAMPLEI() {
        // Read before the blocks are linked, because it decides whether the reference block joins
        // the header.
        String refSetting = BusinessUtility.getSetting("MASREF");
        
        // The create methods read the bundle and applicationHome, which are already initialised
        // here; the blocks must exist before they are nested and before the Enquiry is rooted on
        // the header.
        sampleimasViewBlock = createSampleimasViewBlock();
        sampleilineBlock = createSampleilineBlock();
        sampleirefBlock = createSampleirefBlock();
        documentTraceBlock = createDocumentTraceBlock();
        
        // Sub-blocks are added in the order line, reference, trace. The trace block is attached
        // whatever MASREF says.
        sampleimasViewBlock.addSubBlock(sampleilineBlock);
        // Only the exact value "N" leaves the reference block out; null, "Y" or any other value
        // attaches it. For example, an absent setting returns null and the block is shown.
        if (refSetting == null || !"N".equals(refSetting)) {
            sampleimasViewBlock.addSubBlock(sampleirefBlock);
        }
        sampleimasViewBlock.addSubBlock(documentTraceBlock);
        
        // The Enquiry is rooted on the header block, and the application home is added as a value
        // context for it.
        enquiry = new Enquiry(sampleimasViewBlock);
        enquiry.addValueContext(applicationHome);
        
        // Maps bean field names to privilege codes. Header totals and line amounts mostly require
        // SALEPRICE, the retail fields RETAILPRICE, and the home-currency totals COSTPRICE.
        // listPrice and pbPrice share LISTPRICE, while costPrice, minPrice and trnCostPrice each
        // have their own code.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("beforeDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalNet", "SALEPRICE");
        securityControl.registerPrivilege("totalTax", "SALEPRICE");
        securityControl.registerPrivilege("totalRetail", "RETAILPRICE");
        securityControl.registerPrivilege("grantTotal", "SALEPRICE");
        securityControl.registerPrivilege("totalAftdisc", "SALEPRICE");
        
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("minPrice", "MINPRICE");
        securityControl.registerPrivilege("lineTotal", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalAftdisc", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalWithTax", "SALEPRICE");
        securityControl.registerPrivilege("lineTax", "SALEPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        securityControl.registerPrivilege("pbPrice", "LISTPRICE");
        securityControl.registerPrivilege("homeTotalNet", "COSTPRICE");
        securityControl.registerPrivilege("homeTotalTax", "COSTPRICE");
        securityControl.registerPrivilege("homeGrandTotal", "COSTPRICE");
        
        // The security control is set on the Enquiry before the view is built from it.
        enquiry.setSecurityControl(securityControl);
        
        
        // The same Properties object is passed to the view builder and later to the copy action.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        // Search style 1 is fixed, and the switch control is hidden, so the user cannot change to
        // another style.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The assignment inside the argument stores the new component in the final field while
        // installing it on the view.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        // A copy of the application home whose app code is changed to SAMPLEIN, so DEFDATE is read
        // under that code instead of this class's own name. USERCONT and COPY are also read under
        // SAMPLEIN, but through BusinessUtility with explicit location and organisation.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("SAMPLEIN");
        String userContSetting = BusinessUtility.getAppSetting("SAMPLEIN", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCONT");
        // Only the exact value "Y" preloads a userId = current-user criterion; null or any other
        // value leaves the user field open.
        if (userContSetting != null && "Y".equals(userContSetting)) {
            CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
            userIdCriteriaItem.setKeyWord("=");
            userIdCriteriaItem.setValue(applicationHome.getUserId());
            preloadedCriteriaItems.add(userIdCriteriaItem);
        }
        
        {
            // Location is always preset with "=" to the current location, so searches start
            // limited to it.
            CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
            locIdCriteriaItem.setKeyWord("=");
            locIdCriteriaItem.setValue(applicationHome.getLocId());
            preloadedCriteriaItems.add(locIdCriteriaItem);
        }

        {
            // The docId, custRef, ourRef, name and remark items get only the " LIKE " operator and
            // no value, so the fields start empty but match by pattern once filled. The keyword
            // carries its own surrounding spaces, unlike "=" and ">=".
            CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
            docIdCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(docIdCriteriaItem);
        }
        
        {
            CriteriaItem custRefCriteriaItem = new CriteriaItem("custRef", String.class);
            custRefCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(custRefCriteriaItem);
        }
        
        {
            CriteriaItem ourRefCriteriaItem = new CriteriaItem("ourRef", String.class);
            ourRefCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(ourRefCriteriaItem);
        }
        
        {
            CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
            nameCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(nameCriteriaItem);
        }
        
        {
            CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
            remarkCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(remarkCriteriaItem);
        }
 
        // DEFDATE picks the preset date filter. "A" gives docDate >= today, "B" gives docDate <=
        // today, and "C" gives BETWEEN today and today, that is a single-day range. Any other
        // value, including null, adds no date criterion.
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
        	// BETWEEN takes two values through addValue, not setValue; they are added as lower
        	// then upper bound, and both are today.
        	docDateCriteriaItem.setKeyWord(" BETWEEN ");
        	docDateCriteriaItem.addValue(BusinessUtility.today());
        	docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        
        // Multi-selection is enabled on the header rows only.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, sampleimasViewBlock, true);
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // The COPY setting is read with an extra argument 1. Only "Y" adds a copy action, built
        // with the view and the app config; otherwise function slot 1 of the panel is switched
        // off.
        if ("Y".equals(BusinessUtility.getAppSetting("SAMPLEIN", applicationHome.getLocId(), applicationHome.getOrgId(), "COPY", 1))) {
            documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromSamplerAction(enquiryView,appConfig));
        } else {
            documentStandardFunctionPanel.setFunctionAvailable(1, false);
        }
        // The panel is installed on the header block only after its copy function has been
        // decided.
        EnquiryViewBuilder.installComponent(enquiryView, sampleimasViewBlock, documentStandardFunctionPanel);
        
        // The transition group is given a fixed list of indexes, and its resulting actions become
        // header menu items.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{0, 1, 2, 3, 4, 5, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(enquiryView, sampleimasViewBlock, documentTransitionFunctionGroup.getActions());
        
        
        // Each action below is created once and then installed twice on its block, as a component
        // and as a menu item.
        Action stockQuantityActionForLine = new StockQuantityAction(enquiryView, sampleilineBlock);
        
        // Both view-source actions pass 3 and read the record key and location from srcRecKey and
        // srcLocId. The line action takes the source code from srcCode, while the trace action
        // takes it from srcAppCode.
        Action viewSourceActionForLine = new ViewSourceAction(enquiryView, sampleilineBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, sampleimasViewBlock);
        
        EnquiryViewBuilder.installComponent(enquiryView, sampleimasViewBlock, showAttachmentAction);
        
        EnquiryViewBuilder.installComponent(enquiryView, sampleilineBlock, viewSourceActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, sampleilineBlock, stockQuantityActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        
        EnquiryViewBuilder.installMenuItem(enquiryView, sampleimasViewBlock, new Action[]{showAttachmentAction});
        
        EnquiryViewBuilder.installMenuItem(enquiryView, sampleilineBlock, new Action[]{viewSourceActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, sampleilineBlock, new Action[]{stockQuantityActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        // A double click on a trace row runs the same view-source action as its menu item.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        
        // The DocId criteria reformer is installed last, after the criteria component and the
        // preloaded items.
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
     * A new array is returned on each call. It always holds all four blocks, including the
     * reference block when MASREF "N" kept it off the header.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[] { sampleimasViewBlock, sampleilineBlock, sampleirefBlock, documentTraceBlock };
    }
    
    /**
     * closeCondition is not used. The view is cleaned up first, then the criteria component, and 0
     * is returned. Any Throwable is logged and 1 is returned; if the view cleanup throws, the
     * criteria cleanup is skipped.
     */
    @Override
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable e) {
            LOG.error(this, e);
            return 1;
        }
    }
    
    /**
     * The header block loads SampleimasView rows through SampleimasViewDBT. Transform supports add
     * display names or translated values for code fields, LOV beans attach pick lists per field,
     * and calculators and an indication switch complete it.
     */
    private Block createSampleimasViewBlock() {
        Block block = new Block(SampleimasView.class, SampleimasViewDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Crmcampaign_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Sampletype_SaletypeName());
        block.addTransformSupport(PQMarks.Salescat1_Name());
        block.addTransformSupport(PQMarks.Salescat2_Name());
        block.addTransformSupport(PQMarks.Salescat3_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        
        // The plain address names and their d-prefixed counterparts are registered separately,
        // each with its own transform.
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        
        block.addTransformSupport(PQMarks.Sbookmas_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name2());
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
        block.addTransformSupport(PQMarks.Storemas_IntransitStoreName());
        
        // System constant transforms translate the header's status, account type, print, tax and
        // return flags into display values.
        block.addTransformSupport(SystemConstantMarks.Sampleimas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Sampleimas_AccType());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks._ReturnFlg());
        
        // Each registration binds one field name to one pick list. Paired fields reuse the same
        // list: countryId and dcountryId both use COUNTRY, createUserId and lastupdateUserId both
        // use USER, and empId and empId2 both use EMP.
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("custId", LOVBeanMarks.CSACCMAS2());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
        block.registerLOVBean("saletypeId", LOVBeanMarks.SAMPLETYPE());
        block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1());
        // The salescat2Id and salescat3Id fields use their own SALESCAT2 and SALESCAT3 pick lists.
        block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2());
        block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3());
        // bookId uses SBOOKMAS, matching the Sbookmas_Name transform added above.
        block.registerLOVBean("bookId", LOVBeanMarks.SBOOKMAS()); 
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
        block.registerLOVBean("empId2", LOVBeanMarks.EMP());
        // The intransit store field uses its own list, matching the Storemas_IntransitStoreName
        // transform.
        block.registerLOVBean("intransitStoreId", LOVBeanMarks.STOREMASINTRANSIT());
        
        // The three quantity, weight and volume field calculators are added for every user; their
        // labels come from the bundle keys, so each key must exist in the samplei bundle.
        block.addCalculator(CalculatorMarks.FieldCalculator("totalQty", bundle.getString("CALCULATOR_TOTAL_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalWeight", bundle.getString("CALCULATOR_TOTAL_WEIGHT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalVolumn", bundle.getString("CALCULATOR_TOTAL_VOLUMN")));
        
        // The monetary calculators are added only when the current user holds SUMMARY for this
        // location and this class's app code. Without it, only the three field calculators above
        // remain.
        if(BusinessUtility.checkPrivilege(applicationHome.getUserId(),applicationHome.getLocId(),applicationHome.getAppCode(),"SUMMARY")){
        	block.addCalculator(CalculatorMarks.DocTotalRetail());
        	block.addCalculator(CalculatorMarks.CurrRate_DocGrantTotal());
        	block.addCalculator(CalculatorMarks.CurrRate_DocTotalAftdisc());
        	block.addCalculator(CalculatorMarks.CurrRate_DocTotalTax());
        	block.addCalculator(CalculatorMarks.CurrRate_DocTotalNet());
        	block.addCalculator(CalculatorMarks.CurrRate_DocTotalDisc());
        }

        // The header block gets a CopyCountIndicationSwitch.
        block.setIndicationSwitch(new CopyCountIndicationSwitch());

        return block;
    }
    
    /**
     * The line block loads Sampleiline rows through SampleilineDBT, with name transforms for
     * store, stock attributes, accounts, UOM and analysis codes.
     */
    private Block createSampleilineBlock() {
        Block block = new Block(Sampleiline.class, SampleilineDBT.class);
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
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Stkmas_IssueStkName());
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
        // A pool of eleven named values, from atpQty through packQty, is set up on the line block
        // in one call rather than as separate transforms.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"atpQty","atdQty","onhandQty","incomingQty","docReservedQty","docLocatedQty","docBackorderQty","inqcQty","lineMsg","colorMap","packQty"}));
        
        // System constant transforms translate line type, weight UOM, complete flag and the two
        // kit flags.
        block.addTransformSupport(SystemConstantMarks.Sampleiline_LineType());
        block.addTransformSupport(SystemConstantMarks.Sampleiline_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitPriceFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitQtyFlg());
        return block;
    }
    
    /**
     * The reference block has no transforms, pick lists or calculators. Its DBT alone decides what
     * it loads.
     */
    private Block createSampleirefBlock() {
        Block block = new Block(Sampleiref.class, SampleirefDBT.class);
        return block;
    }
    /**
     * The trace block supplies the srcAppCode, srcRecKey and srcLocId fields that the
     * constructor's view-source action and double-click read.
     */
    private Block createDocumentTraceBlock() {
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        
        // Trace rows translate their action type and enquiry status flag through system constants.
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        
        return block;
    }
}
