/*
 * Assembles a document enquiry screen over a master record with its line, optional reference and
 * trace records. The `bundle` and `applicationHome` field initialisers run before the constructor
 * body, so the create methods can use them for labels and the privilege check. The constructor
 * builds the four blocks, nests the others under the master, and wraps the master in an Enquiry
 * with field-level price security. It then builds the view, preloads default search criteria from
 * app settings, and installs document functions and per-block actions. The getters return what the
 * constructor built, and `close` releases the view and the criteria component.
 */
package com.solrolin.app.samplew;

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
import com.bririren.pst.entity.Samplewline;
import com.bririren.pst.entity.Samplewmas;
import com.bririren.pst.entity.Samplewref;
import com.solrolin.app.sampletr.DocumentTraceDBT;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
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
 * Application whose constructor does all setup; the blocks, enquiry, view and criteria component
 * are final fields assigned once there.
 */
public class SAMPLEW extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(SAMPLEW.class);
    /**
     * Labels for the quantity, weight and volume calculators come from the samplew bundle, loaded
     * through the framework's application bundle control.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("samplew", BundleControl.getAppBundleControl());
    /**
     * Session context built from the shared charset, location, organisation and user. Its user,
     * location and app code drive the SUMMARY privilege check, the app-setting lookups and the
     * default location and user criteria.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(SAMPLEW.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Builds a new array on every call, in the fixed order master, line, reference, trace. The
     * reference block is listed even when MASREF is N and it was never attached under the master.
     */
    public Block[] getBlocks() {
        return new Block[]{samplwtmasBlock, samplewlineBlock, samplewrefBlock, documentTraceBlock};
    }

    /**
     * Cleans the view first, then the criteria component. Any Throwable is logged and makes the
     * result 1, otherwise 0. If the view cleanup throws, the criteria component is not cleaned.
     * The closeCondition argument is not read.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Configures the master block in three parts: transform supports add display names for code
     * fields, LOV beans give id fields their lookup lists, and calculators add totals.
     */
    private Block createSamplewmasBlock() {
        Block block = new Block(Samplewmas.class, SamplewmasDBT.class);

        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name2());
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
        block.addTransformSupport(PQMarks.Sbookmas_Name());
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
        block.addTransformSupport(PQMarks.Storemas_IntransitStoreName());

        // System-constant supports render stored account type, status and tax flag values as their
        // descriptions.
        block.addTransformSupport(SystemConstantMarks.Sampleimas_AccType());
        block.addTransformSupport(SystemConstantMarks.Sampleimas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());


        // Keys are Samplewmas property names, and several share one source. For example, empId and
        // empId2 both use EMP, and each d-prefixed city, state, country and zone field reuses the
        // list of its plain counterpart.
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("custId", LOVBeanMarks.CSACCMAS2());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("taxId", LOVBeanMarks.TAXALL());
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
        block.registerLOVBean("empId2", LOVBeanMarks.EMP());
        block.registerLOVBean("dlyAddrKey", LOVBeanMarks.CUSTOMERADDR());
        block.registerLOVBean("billAddrKey", LOVBeanMarks.CUSTOMERADDR());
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
        block.registerLOVBean("attnTo", LOVBeanMarks.CUSTCONTACT());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());


        block.registerLOVBean("intransitStoreId", LOVBeanMarks.STOREMASINTRANSIT());

        //Calculator Setup, Document Dependent Calculator
        block.addCalculator(CalculatorMarks.FieldCalculator("totalQty", bundle.getString("CALCULATOR_TOTAL_QTY")));
        // Quantity, weight and volume totals are always added. If any of the three bundle keys is
        // missing, getString throws MissingResourceException and construction fails.
        block.addCalculator(CalculatorMarks.FieldCalculator("totalWeight", bundle.getString("CALCULATOR_TOTAL_WEIGHT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalVolumn", bundle.getString("CALCULATOR_TOTAL_VOLUMN")));
        // Money totals are added only when the current user holds the SUMMARY privilege at the
        // current location for this app code. Without it, the master block gets no retail, grand,
        // after-discount, tax, net or discount total calculators.
        if (BusinessUtility.checkPrivilege(applicationHome.getUserId(),
                applicationHome.getLocId(),
                applicationHome.getAppCode(),
                "SUMMARY")) {
            block.addCalculator(CalculatorMarks.DocTotalRetail());
            block.addCalculator(CalculatorMarks.CurrRate_DocGrantTotal());
            block.addCalculator(CalculatorMarks.CurrRate_DocTotalAftdisc());
            block.addCalculator(CalculatorMarks.CurrRate_DocTotalTax());
            block.addCalculator(CalculatorMarks.CurrRate_DocTotalNet());
            block.addCalculator(CalculatorMarks.CurrRate_DocTotalDisc());
        }
        return block;
    }

    /**
     * Configures the line block with name supports for store, stock attributes, account, delivery,
     * project, department, assortment, UOM, related stock and analysis codes, plus constant
     * descriptions for line flags.
     */
    private Block createSamplewlineBlock() {
        Block block = new Block(Samplewline.class, SamplewlineDBT.class);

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
        block.addTransformSupport(PQMarks.Assortment_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());

        block.addTransformSupport(PQMarks.Stkmas_RefStkName());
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
        // A TmpQtydtl transform-support pool supplies the eight listed values, atpQty through
        // packQty, to each line.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"atpQty", "atdQty", "onhandQty", "incomingQty", "inqcQty", "lineMsg", "colorMap", "packQty"}));

        block.addTransformSupport(SystemConstantMarks.Sampletline_LineType());
        block.addTransformSupport(SystemConstantMarks.Sampletline_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitPriceFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitQtyFlg());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());

        return block;
    }

    /**
     * The reference block needs no transforms or lookups. Whether it joins the hierarchy depends
     * on MASREF in the constructor.
     */
    private Block createSamplewrefBlock() {
        Block block = new Block(Samplewref.class, SamplewrefDBT.class);
        return block;
    }

    /**
     * Trace rows show the source application name, the user name, and descriptions for action type
     * and status.
     */
    private Block createDocumentTraceBlock() {
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);

        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());

        return block;
    }
    /**
     * Blocks built once in the constructor; the master block is the enquiry root and the other
     * three can become its sub-blocks.
     */
    private final Block samplwtmasBlock;
    private final Block samplewlineBlock;
    private final Block samplewrefBlock;
    private final Block documentTraceBlock;
    /**
     * Enquiry rooted at the master block, carrying applicationHome as a value context and the
     * price security control.
     */
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Kept as a field so `close` can clean it up alongside the view.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public SAMPLEW() {

        // MASREF is read before the blocks are built. A value of N keeps the reference block out
        // of the hierarchy; null or any other value includes it. Example: with N, the master has
        // only the line and trace sub-blocks.
        String refSetting = BusinessUtility.getSetting("MASREF");


        samplwtmasBlock = createSamplewmasBlock();
        samplewlineBlock = createSamplewlineBlock();
        samplewrefBlock = createSamplewrefBlock();
        documentTraceBlock = createDocumentTraceBlock();

        // Sub-blocks are added in the order line, reference, trace, so the trace block always
        // comes last.
        samplwtmasBlock.addSubBlock(samplewlineBlock);

        if (refSetting == null || !"N".equals(refSetting)) {
            samplwtmasBlock.addSubBlock(samplewrefBlock);
        }


        samplwtmasBlock.addSubBlock(documentTraceBlock);

        enquiry = new Enquiry(samplwtmasBlock);
        enquiry.addValueContext(applicationHome);

        // Maps field names to privilege codes. Master totals and line sale prices need SALEPRICE,
        // retail figures need RETAILPRICE, list and pb prices need LISTPRICE, and cost price and
        // home-currency totals need COSTPRICE. minPrice and trnCostPrice each have their own code.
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


        // App config is loaded once and shared by the view builder and the copy action.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);

        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        // Search style 1 is fixed, and the style switch is hidden so users cannot change it.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);

        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The compound criteria component is created, stored in its field and installed in one
        // statement.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();

        // Copy of the session context with home app code SAMPLEWN. DEFDATE is therefore read under
        // SAMPLEWN, matching the explicit SAMPLEWN lookups for USERCONT and COPY, rather than
        // under this class's own code.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("SAMPLEWN");
        String userContSetting = BusinessUtility.getAppSetting("SAMPLEWN", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCONT");

        // Only USERCONT equal to Y limits the default search to the current user. Null or any
        // other value adds no user criterion.
        if (userContSetting != null) {
            if ("Y".equals(userContSetting)) {
                CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
                userIdCriteriaItem.setKeyWord("=");
                userIdCriteriaItem.setValue(applicationHome.getUserId());
                preloadedCriteriaItems.add(userIdCriteriaItem);
            }
        }

        // The location criterion is always preloaded with the current location, so the default
        // search is limited to it.
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);

        // These LIKE criteria carry no value; they preset the operator for docId, custRef, ourRef,
        // name and remark.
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
        // DEFDATE picks the default date window. A gives docDate >= today, B gives docDate <=
        // today, and C gives BETWEEN today and today, a single day. Any other value or null adds
        // no date criterion.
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

        // Multiple master rows can be selected at once.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, samplwtmasBlock, true);
        //Standard Function
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // Function 0 of the standard panel is always turned off.
        documentStandardFunctionPanel.setFunctionAvailable(0, false);

        // Index 1 of the COPY setting for SAMPLEWN decides copying. Y adds CopyFromSampleiAction
        // with the shared appConfig; any other value, including null, disables function 1 instead.
        String copy1 = BusinessUtility.getAppSetting("SAMPLEWN", applicationHome.getLocId(), applicationHome.getOrgId(), "COPY", 1);

        if ("Y".equals(copy1)) {
            documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromSampleiAction(enquiryView, appConfig));
        } else {
            documentStandardFunctionPanel.setFunctionAvailable(1, false);
        }
        EnquiryViewBuilder.installComponent(enquiryView, samplwtmasBlock, documentStandardFunctionPanel);

        //Transition
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{
                0, 1, 2, 3, 11, 12, 13
            });
        // The transition group is built from the listed codes, and its actions go into the master
        // block's menu.
        EnquiryViewBuilder.installMenuItem(enquiryView, samplwtmasBlock, documentTransitionFunctionGroup.getActions());

        // The stock quantity action is bound to the line block and is installed below both as a
        // component and as a menu item.
        Action stockQuantityActionForLine = new StockQuantityAction(enquiryView, samplewlineBlock);

        // Both view-source actions pass the same argument 3 and read the srcRecKey and srcLocId
        // fields. Lines name the source app by srcCode, trace rows by srcAppCode.
        Action viewSourceActionForLine = new ViewSourceAction(enquiryView, samplewlineBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, samplewlineBlock, viewSourceActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, samplewlineBlock, stockQuantityActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, samplewlineBlock, new Action[]{stockQuantityActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, samplewlineBlock, new Action[]{viewSourceActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        // Double-clicking a trace row runs its view-source action; line rows get no double-click
        // action.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);

        // The docId criteria reformer is installed last, after the criteria and all actions are in
        // place.
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());

    }
}
