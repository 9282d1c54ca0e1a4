/*
 * Builds a document enquiry screen over SamplermasView master records, with line, optional
 * reference and document trace records attached as sub-blocks. The constructor reads business and
 * application settings, builds the four blocks through the private factory methods, and nests them
 * under the master block. It then wraps the tree in an Enquiry with a field-to-privilege security
 * control and builds the view from the loaded app config. Next it preloads search criteria from
 * the SAMPLERN settings and installs the document, transition, attachment, source-view and
 * stock-quantity actions. The bundle and applicationHome fields must be ready before the factory
 * methods run, and close() releases the view and the criteria component.
 */
package com.solrolin.app.sampler;

import com.bririren.beans.DocumentTrace;
import com.bririren.beans.SamplermasView;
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
import com.bririren.pst.entity.Samplerline;
import com.bririren.pst.entity.Samplerref;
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
 * Holds the assembled view, enquiry and blocks for the application's lifetime; every block and the
 * view are created once in the constructor and are final.
 */
public class SAMPLER extends AbstractApplication {
    
    private static final Log LOG = LogFactory.getLog(SAMPLER.class);
    /**
     * Initialised as a field, so it exists before the constructor body calls
     * createSamplermasBlock, which reads the calculator labels from it; ResourceBundle.getString
     * throws MissingResourceException if a CALCULATOR_* key is absent.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("sampler",BundleControl.getAppBundleControl());
    /**
     * Built from the shared session values when the instance is created; the app code is the class
     * simple name, SAMPLER. It is a field initialiser because createSamplermasBlock and the
     * settings lookups need its user, location and organisation before any block exists.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(SAMPLER.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block samplermasViewBlock, samplerlineBlock, samplerrefBlock, documentTraceBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Assigned inside the installCriteriaComponent call and kept only so close() can clean it up.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public SAMPLER() {
        // Read once, before the blocks are built, and used only to decide whether the reference
        // block joins the tree.
        String refSetting = BusinessUtility.getSetting("MASREF");
        samplermasViewBlock = createSamplermasBlock();
        samplerlineBlock = createSamplerlineBlock();
        samplerrefBlock = createSamplerrefBlock();
        documentTraceBlock = createDocumentTraceBlock();
        // Sub-blocks are attached in a fixed order: lines first, then references when allowed,
        // then document trace, so the trace block always comes last.
        samplermasViewBlock.addSubBlock(samplerlineBlock);
        // the reference block is shown unless MASREF is set to "N"
        if (refSetting== null || !("N".equals(refSetting))){
            samplermasViewBlock.addSubBlock(samplerrefBlock);
        }
        samplermasViewBlock.addSubBlock(documentTraceBlock);
        // The enquiry is created only after the whole block tree is attached, so it is built over
        // the complete master block.
        enquiry = new Enquiry(samplermasViewBlock);
        enquiry.addValueContext(applicationHome);
        // Ties each price, cost and total field to a privilege code. For example, costPrice and
        // the three home totals map to COSTPRICE, listPrice and pbPrice map to LISTPRICE, and most
        // other totals map to SALEPRICE. The control is handed to the enquiry before the view is
        // built.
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
        enquiry.setSecurityControl(securityControl);
        // The app config loaded here is used twice: to build the enquiry view and later by the
        // copy action.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The criteria component is created and stored in the field in the same expression, then
        // installed on the view.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Settings below are looked up under the home app code SAMPLERN rather than the SAMPLER
        // code of applicationHome.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("SAMPLERN");
        // Only the exact value "Y" adds the user criterion; null or any other value leaves it out.
        // The redundant null check does not change that, because "Y".equals(null) is already
        // false.
        String userContSetting = BusinessUtility.getAppSetting("SAMPLERN", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCONT");
        if (userContSetting != null && "Y".equals(userContSetting)) {
            // The user criterion matches with "=" against the current user id, so the search
            // starts limited to the user's own documents.
            CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
            userIdCriteriaItem.setKeyWord("=");
            userIdCriteriaItem.setValue(applicationHome.getUserId());
            preloadedCriteriaItems.add(userIdCriteriaItem);
        }
        // The location criterion is always preloaded with "=" and the current location, whatever
        // the settings say.
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        // The docId, custRef, ourRef, name and remark criteria are preloaded with a LIKE keyword
        // but no value.
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        CriteriaItem custRefCriteriaItem = new CriteriaItem("custRef", String.class);
        custRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(custRefCriteriaItem);
        CriteriaItem ourRefCriteriaItem = new CriteriaItem("ourRef", String.class);
        ourRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ourRefCriteriaItem);
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        // DEFDATE picks a default document-date criterion: "A" gives docDate >= today, "B" gives
        // docDate <= today, and "C" gives BETWEEN today and today, so both bounds are the same
        // day. Null or any other value adds no date criterion.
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
            // BETWEEN takes two values, so addValue is called twice instead of setValue, once for
            // the lower bound and once for the upper bound.
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        // All preloaded criteria are handed to the view in one call, after the conditional user
        // and date items have been decided.
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Multi-selection is enabled on the master block only.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, samplermasViewBlock, true);
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // The copy action is added only when the SAMPLERN COPY setting is exactly "Y"; otherwise
        // the panel's copy-related function is switched off.
        if ("Y".equals(BusinessUtility.getAppSetting("SAMPLERN", applicationHome.getLocId(), applicationHome.getOrgId(), "COPY", Integer.valueOf(1)))) {
            documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromDnAction(enquiryView, appConfig));
        } else {
            documentStandardFunctionPanel.setFunctionAvailable(1, false);
        }
        EnquiryViewBuilder.installComponent(enquiryView, samplermasViewBlock, documentStandardFunctionPanel);
        // The transition group is built from the listed function codes. Its actions are then
        // installed as menu items on the master block.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{
            0, 1, 2, 3, 4, 5, 11, 12, 13
        });
        EnquiryViewBuilder.installMenuItem(enquiryView, samplermasViewBlock, documentTransitionFunctionGroup.getActions());
        // The line and trace source actions both use ViewSourceAction, but they read different
        // field names: srcCode on lines and srcAppCode on trace records. Both read srcRecKey and
        // srcLocId.
        Action stockQuantityActionForLine = new StockQuantityAction(enquiryView, samplerlineBlock);
        Action viewSourceActionForLine = new ViewSourceAction(enquiryView, samplerlineBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, samplermasViewBlock);
        // Each action is installed as a component and, below, as a menu item on the block it was
        // built for. This keeps the toolbar and the context menu in step.
        EnquiryViewBuilder.installComponent(enquiryView, samplermasViewBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, samplerlineBlock, viewSourceActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, samplerlineBlock, stockQuantityActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, samplermasViewBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, samplerlineBlock, new Action[]{viewSourceActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, samplerlineBlock, new Action[]{stockQuantityActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        // Double-clicking a trace row runs the same source-view action as its menu item.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        // The docId criteria reformer is installed last, after the preloaded docId criterion
        // exists.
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
        return new Block[]{samplermasViewBlock, samplerlineBlock, samplerrefBlock, documentTraceBlock};
    }

    @Override
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
        }
        return 1;
    }

    /**
     * Builds the master block: PQ transforms supply display names for the coded fields,
     * system-constant transforms supply the flag texts, and LOV beans back the id fields.
     */
    private Block createSamplermasBlock() {
        Block block = new Block(SamplermasView.class, SamplermasViewDBT.class);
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
        
        // These system-constant transforms cover the account type, the status flag and the print,
        // tax and return flags.
        block.addTransformSupport(SystemConstantMarks.Samplermas_AccType());
        block.addTransformSupport(SystemConstantMarks.Samplermas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks._ReturnFlg());
        
        
        // Some LOV beans are shared by paired fields. For example, countryId and dcountryId both
        // use COUNTRY, and createUserId and lastupdateUserId both use USER.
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
        block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2());
        block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3());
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
        // The ten analysis fields anaId1 to anaId10 each get their own GLANAID list, matching the
        // ten GlanaDtl name transforms above.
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
        block.registerLOVBean("intransitStoreId", LOVBeanMarks.STOREMASINTRANSIT());
        
        // These three field calculators are always added, with labels taken from the sampler
        // bundle. The key spelling CALCULATOR_TOTAL_VOLUMN must match the bundle file.
        block.addCalculator(CalculatorMarks.FieldCalculator("totalQty", bundle.getString("CALCULATOR_TOTAL_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalWeight", bundle.getString("CALCULATOR_TOTAL_WEIGHT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalVolumn", bundle.getString("CALCULATOR_TOTAL_VOLUMN")));
        // The currency-rate document total calculators are added only when the current user holds
        // the SUMMARY privilege for this app code and location. Without it, only the quantity,
        // weight and volume calculators remain.
        if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "SUMMARY")) {
        block.addCalculator(CalculatorMarks.DocTotalRetail());
        block.addCalculator(CalculatorMarks.CurrRate_DocGrantTotal());
        block.addCalculator(CalculatorMarks.CurrRate_DocTotalAftdisc());
        block.addCalculator(CalculatorMarks.CurrRate_DocTotalTax());
        block.addCalculator(CalculatorMarks.CurrRate_DocTotalNet());
        block.addCalculator(CalculatorMarks.CurrRate_DocTotalDisc());}
        // The indication switch is set after all transforms, LOVs and calculators are registered
        // on the block.
        block.setIndicationSwitch(new CopyCountIndicationSwitch());
        return block;
    }

    /**
     * Builds the line block over Samplerline records, with name transforms for store, stock
     * attributes, accounts, delivery, units, analysis codes and the issue stock.
     */
    private Block createSamplerlineBlock() {
        Block block = new Block(Samplerline.class, SamplerlineDBT.class);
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
        // One pooled transform fills the eleven listed fields, from atpQty through packQty. Each
        // field must have the exact name the pool bean expects.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"atpQty", "atdQty", "onhandQty", "incomingQty", "docReservedQty", "docLocatedQty", "docBackorderQty", "inqcQty", "lineMsg", "colorMap", "packQty"}));
        // The line type, unit weight unit, completion flag and kit price and quantity flags use
        // system-constant transforms; several of them are keyed under Dpline and Kitmas rather
        // than a Samplerline name.
        block.addTransformSupport(SystemConstantMarks.Dpline_LineType());
        block.addTransformSupport(SystemConstantMarks.Dpline_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitPriceFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitQtyFlg());
        return block;
    }

    private Block createSamplerrefBlock() {
        // The reference block has no transforms, LOVs or calculators, so its records are shown as
        // stored.
        Block block = new Block(Samplerref.class, SamplerrefDBT.class);
        return block;
    }

    private Block createDocumentTraceBlock() {
        // The trace block shows the source application name, the user name, the action type and
        // the status flag for each trace record. Its source-view action, installed in the
        // constructor, is the one reached by double-click.
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }
}
