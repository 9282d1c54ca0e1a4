/*
 * Assembles an enquiry screen over a master record block with line, reference and document-trace
 * sub-blocks, and gives them to the framework through the AbstractApplication overrides. The
 * constructor does all the wiring in one pass. It builds each block with its transform supports,
 * lookup beans and calculators, links the sub-blocks under the master, and wraps the master in an
 * Enquiry with field-level privileges. It then builds the view and installs search criteria,
 * function panels, menu items and actions on it. Several of these steps depend on settings that
 * are read once, in the constructor, and close() releases the view and the criteria component
 * created there.
 */
package com.solrolin.app.samplet;

import com.bririren.beans.DocumentTrace;
import com.bririren.beans.SampletmasView;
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
import com.bririren.pst.entity.Sampletline;
import com.bririren.pst.entity.Sampletref;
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

/**
 * Framework entry point whose Block, Enquiry and View fields are all assigned in the constructor
 * and only read afterwards. The private create methods run from the constructor and use the bundle
 * and applicationHome fields, which Java initializes before the constructor body runs.
 */
public class SAMPLET extends AbstractApplication {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * Returns the view the constructor built from the enquiry; it is the same instance on every
     * call.
     */
    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Returns a fresh array on each call, with the master block first and then line, reference and
     * trace. The reference block is listed even when the constructor did not attach it because of
     * the MASREF setting.
     */
    public Block[] getBlocks() {
        return new Block[]{sampletmasViewBlock, sampletlineBlock, sampletrefBlock, documentTraceBlock};
    }

    /**
     * Cleans up the view and then the criteria component, returning 0 when both finish and 1 if
     * either throws. Because both calls share one try, a failure in enquiryView.cleanup() skips
     * the criteria cleanup. The closeCondition argument is not consulted.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
        }
        return 1;
    }

    /**
     * Configures the master block in three stages: display transforms, then one lookup bean per id
     * field, then calculators. Several fields share one lookup list; for example, userId uses
     * EPUSER, while the audit fields createUserId and lastupdateUserId both use USER.
     */
    private Block createSampletmasViewBlock() {
        Block block = new Block(SampletmasView.class, SampletmasViewDBT.class);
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
        // EpEmp_Name2 is added alongside EpEmp_Name, and empId2 is registered further down with
        // the same EMP lookup as empId.
        block.addTransformSupport(PQMarks.EpEmp_Name2());
        // The ten GlanaDtl transforms pair with the anaId1 to anaId10 lookup registrations below,
        // one per field; the line block adds the same ten transforms.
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
        block.addTransformSupport(SystemConstantMarks.Sampletmas_AccType());
        block.addTransformSupport(SystemConstantMarks.Sampletmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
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
        // The second and third sales category fields use their own category's lookup list.
        block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2());
        block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3());
        block.registerLOVBean("bookId", LOVBeanMarks.SBOOKMAS());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        // Fields prefixed with d reuse the lists of their plain counterparts, so COUNTRY, CITY,
        // STATE and ZONE each serve two fields.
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
        block.registerLOVBean("intransitStoreId", LOVBeanMarks.STOREMASINTRANSIT());
        // The quantity, weight and volume totals are always added, with labels taken from the
        // bundle. getString throws MissingResourceException if a label key is absent, which would
        // abort construction. The field name is passed exactly as spelled, totalVolumn.
        block.addCalculator(CalculatorMarks.FieldCalculator("totalQty", bundle.getString("CALCULATOR_TOTAL_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalWeight", bundle.getString("CALCULATOR_TOTAL_WEIGHT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalVolumn", bundle.getString("CALCULATOR_TOTAL_VOLUMN")));
        // The money calculators are added only when the current user holds the SUMMARY privilege
        // for this app code at this location. The check runs once, while the block is built, so a
        // user without the privilege gets only the three totals above.
        if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "SUMMARY")) {
            block.addCalculator(CalculatorMarks.DocTotalRetail());
            block.addCalculator(CalculatorMarks.CurrRate_DocGrantTotal());
            block.addCalculator(CalculatorMarks.CurrRate_DocTotalAftdisc());
            block.addCalculator(CalculatorMarks.CurrRate_DocTotalTax());
            block.addCalculator(CalculatorMarks.CurrRate_DocTotalNet());
            block.addCalculator(CalculatorMarks.CurrRate_DocTotalDisc());
        }
        // The indication switch is set on the master block only; none of the sub-blocks gets one.
        block.setIndicationSwitch(new CopyCountIndicationSwitch());
        return block;
    }

    /**
     * Configures the line block. Unlike the master block, it registers no lookup beans or
     * calculators, only display transforms and a transform-support pool.
     */
    private Block createSampletlineBlock() {
        Block block = new Block(Sampletline.class, SampletlineDBT.class);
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
        // The eight field names, from atpQty to packQty, are passed together to one TmpQtydtl pool
        // bean instead of being registered singly.
        block.setupTransformSupportPool(
                TransformSupportPoolBeanMarks.TmpQtydtl(
                new String[]{"atpQty", "atdQty", "onhandQty", "incomingQty", "inqcQty", "lineMsg", "colorMap", "packQty"})
                );
        // The system-constant transforms are added after the pool is set up, using the same kind
        // of entries the master block uses for its flag fields.
        block.addTransformSupport(SystemConstantMarks.Sampletline_LineType());
        block.addTransformSupport(SystemConstantMarks.Sampletline_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitPriceFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitQtyFlg());
        return block;
    }

    /**
     * The reference block has no transforms, lookups or calculators; it is only created and
     * returned, and the constructor decides whether to attach it.
     */
    private Block createSampletrefBlock() {
        Block block = new Block(Sampletref.class, SampletrefDBT.class);
        return block;
    }

    /**
     * Document-trace rows use DocumentTraceDBT from the sampletr package. The two PQ transforms
     * cover the source app code and user fields, and the two constants cover the action type and
     * status flag.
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
     * Shared logger; close() writes any cleanup failure here.
     */
    private static final Log LOG = LogFactory.getLog(SAMPLET.class);
    /**
     * Field initializers such as this one run before the constructor body, so the bundle is ready
     * when createSampletmasViewBlock() reads the calculator labels.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("samplet", BundleControl.getAppBundleControl());
    /**
     * Built from the shared session values, with the simple class name SAMPLET as its first
     * argument. The privilege check, the location criteria item and the SAMPLETN setting lookups
     * all read their user, location and org from it.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(SAMPLET.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block sampletmasViewBlock;
    private final Block sampletlineBlock;
    private final Block sampletrefBlock;
    private final Block documentTraceBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Kept as a field only so close() can clean it up; it is assigned inside the
     * installCriteriaComponent call.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /**
     * Steps run in a fixed order. Blocks are created and linked to the master before the Enquiry
     * is made from it, and the security control is set before the view is built. Every later step
     * installs onto the built view.
     */
    public SAMPLET() {
        // MASREF is fetched before any block is built, and its only use is to decide below whether
        // the reference block is attached.
        String refSetting = BusinessUtility.getSetting("MASREF");
        sampletmasViewBlock = createSampletmasViewBlock();
        sampletlineBlock = createSampletlineBlock();
        sampletrefBlock = createSampletrefBlock();
        documentTraceBlock = createDocumentTraceBlock();
        // Sub-blocks are attached in the order line, reference, trace, the same order getBlocks()
        // lists them after the master.
        sampletmasViewBlock.addSubBlock(sampletlineBlock);
        // the reference sub-block is shown unless MASREF is set to "N"
        if (refSetting == null || !"N".equals(refSetting)) {
            sampletmasViewBlock.addSubBlock(sampletrefBlock);
        }
        sampletmasViewBlock.addSubBlock(documentTraceBlock);
        enquiry = new Enquiry(sampletmasViewBlock);
        enquiry.addValueContext(applicationHome);
        // Maps field names to privilege codes. Sale totals and line amounts need SALEPRICE,
        // totalRetail and retailNetPrice need RETAILPRICE, and listPrice and pbPrice need
        // LISTPRICE. costPrice and the three home totals need COSTPRICE, while minPrice and
        // trnCostPrice each have a code of their own.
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
        // The control is attached to the enquiry before the view is built from that enquiry two
        // lines below.
        enquiry.setSecurityControl(securityControl);
        // appConfig is loaded once and used both to build the view and by the two copy actions
        // further down.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        // The search style is fixed, and the control that would let the user switch it is hidden.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The component is created inline and stored in its field in the same expression, so
        // close() can release it later.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        //setup criteria
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // A home variable made from applicationHome, with its home app code set to SAMPLETN. It is
        // used only for the DEFDATE lookup, while the USERCONT and COPY lookups pass "SAMPLETN" as
        // a plain string.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("SAMPLETN");
        String userContSetting = BusinessUtility.getAppSetting("SAMPLETN", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCONT");
        // Only an exact "Y" adds a userId = current user condition; null or any other value adds
        // no user condition.
        if (userContSetting != null && "Y".equals(userContSetting)) {
            CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
            userIdCriteriaItem.setKeyWord("=");
            userIdCriteriaItem.setValue(applicationHome.getUserId());
            preloadedCriteriaItems.add(userIdCriteriaItem);
        }
        // The location condition is always preloaded, with its value set to the current location
        // id.
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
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
        // DEFDATE picks at most one docDate condition anchored on today. "A" gives docDate >=
        // today, "B" gives docDate <= today, and "C" gives BETWEEN with today added as both
        // values. Null or any other value adds no date condition.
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
        // All collected items are handed to the view in one call, after every optional item has
        // been decided.
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Multi-selection is turned on for the master block only.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, sampletmasViewBlock, true);
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // Function 0 of the panel is always turned off; function 1 is turned off below only when
        // no copy action is added.
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        // The COPY settings at indexes 1 and 2 each enable one copy source. With copy1 "Y" and
        // copy2 "N", only CopyFromSampleiAction is added and function 1 stays available. When
        // neither is "Y", function 1 is disabled.
        String copy1 = BusinessUtility.getAppSetting("SAMPLETN", applicationHome.getLocId(), applicationHome.getOrgId(), "COPY", 1);
        String copy2 = BusinessUtility.getAppSetting("SAMPLETN", applicationHome.getLocId(), applicationHome.getOrgId(), "COPY", 2);
        if ("Y".equals(copy1)) {
            documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromSampleiAction(enquiryView, appConfig));
        }
        if ("Y".equals(copy2)) {
            documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromSampletrAction(enquiryView, appConfig));
        }
        if (!"Y".equals(copy1) && !"Y".equals(copy2)) {
            documentStandardFunctionPanel.setFunctionAvailable(1, false);
        }
        // The panel is installed on the master block only after its copy actions and function
        // availability are set.
        EnquiryViewBuilder.installComponent(enquiryView, sampletmasViewBlock, documentStandardFunctionPanel);
        // The transition group is built with a fixed index list, and its actions are added to the
        // master block's menu.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView,
                new int[]{0, 1, 2, 3, 4, 5, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(enquiryView, sampletmasViewBlock, documentTransitionFunctionGroup.getActions());
        // Each action object is created once and installed both as a block component and as a menu
        // item, so both entries share one instance. The trace block's view-source action also
        // serves as its double-click action.
        final Action stockQuantityActionForLine = new StockQuantityAction(enquiryView, sampletlineBlock);
        // The two view-source actions differ only in block and code field: lines read srcCode,
        // trace rows read srcAppCode, and both read srcRecKey and srcLocId.
        Action viewSourceActionForLine = new ViewSourceAction(enquiryView, sampletlineBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, sampletmasViewBlock);
        EnquiryViewBuilder.installComponent(enquiryView, sampletmasViewBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, sampletlineBlock, viewSourceActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, sampletlineBlock, stockQuantityActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, sampletmasViewBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, sampletlineBlock, new Action[]{stockQuantityActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, sampletlineBlock, new Action[]{viewSourceActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        // The doc-id criteria reformer is installed last, after the criteria component and the
        // preloaded items are in place.
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }
}
