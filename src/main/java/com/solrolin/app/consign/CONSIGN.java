/*
 * Defines an enquiry screen over consignment documents. The screen is built around a header block
 * with line, reference, tax and document-trace sub-blocks. The constructor reads the MASTAX and
 * MASREF settings, builds the five blocks and attaches them to the header. Only the line and trace
 * blocks are attached unconditionally; the reference and tax blocks depend on those settings. It
 * then wraps the header in an Enquiry with field-level privileges, builds the view from the
 * application config, preloads search criteria and installs function panels, menu actions and a
 * criteria reformer. The accessors expose the home, view and blocks to the framework, and close
 * releases the view and the criteria component built in the constructor.
 */
package com.solrolin.app.consign;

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
import com.bririren.pst.entity.Consignline;
import com.bririren.pst.entity.Consignmas;
import com.bririren.pst.entity.Consignref;
import com.bririren.pst.entity.Consigntax;
import com.solrolin.app.cardext.DocumentTraceDBT;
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

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Everything is wired once in the constructor; after that, the instance only serves the accessors
 * and close.
 */
public class CONSIGN extends AbstractApplication {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Builds a new array on each call listing all five blocks, even when the MASREF or MASTAX
     * settings left the reference or tax block unattached to the header.
     */
    public Block[] getBlocks() {
        return new Block[]{
            consignmasBlock,
            consignlineBlock,
            consignrefBlock,
            consigntaxBlock,
            documentTraceBlock,};
    }

    /**
     * The closeCondition argument is not read. The method returns 0 when both cleanups finish and
     * 1 when anything is thrown, after logging it. The view is cleaned first, so a failure there
     * skips the criteria component's cleanup.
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
     * Configures the header block: name lookups for coded fields, pick lists for editable ids,
     * total calculators and an indication switch. It reads the bundle field, which is already set
     * because instance field initializers run before the constructor body that calls this method.
     */
    private Block createConsignmasBlock() {
        Block block = new Block(Consignmas.class, ConsignmasDBT.class);

        //transform support properties
        block.addTransformSupport(PQMarks.EpLoc_Name());
        // Each transform support lets the block show a readable name beside a stored code, such as
        // the organisation name for an organisation id.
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
        // The d-prefixed city, country, state and zone fields get their own name lookups, separate
        // from the plain address fields above.
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        // Unlike the other lookups, this one names the contAccId field explicitly, matching the
        // contAccId pick list registered further down.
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

        // These system-constant supports turn flag values (status, consignment and tax flags) into
        // display text rather than looking up master names.
        block.addTransformSupport(SystemConstantMarks.Pptopupmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());


        //registered lov beans
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIEREDIT());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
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

        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        // Each d-prefixed location field shares the same pick list as its plain counterpart, so
        // both offer the same countries, cities, states and zones.
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
        // Analysis ids 1 to 10 each get their own pick list, mirroring the ten name lookups added
        // above.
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

        block.registerLOVBean("contAccId",LOVBeanMarks.ACCMASCONT());
        block.registerLOVBean("attnTo",LOVBeanMarks.CUSTCONTACT());

        // Calculator labels come from the "consign" bundle. A missing key makes getString throw
        // MissingResourceException, which aborts the constructor.
        block.addCalculator(CalculatorMarks.FieldCalculator("totalQty", bundle.getString("CALCULATOR_TOTAL_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalWeight", bundle.getString("CALCULATOR_TOTAL_WEIGHT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalVolumn", bundle.getString("CALCULATOR_TOTAL_VOLUMN")));
        // The remaining calculators take no label argument; they cover retail total and the
        // currency-rate grand total, tax and net.
        block.addCalculator(CalculatorMarks.DocTotalRetail());
        block.addCalculator(CalculatorMarks.CurrRate_DocGrantTotal());
        block.addCalculator(CalculatorMarks.CurrRate_DocTotalTax());
        block.addCalculator(CalculatorMarks.CurrRate_DocTotalNet());

        // A CopyCountIndicationSwitch is set only on the header block; none of the sub-blocks gets
        // an indication switch.
        block.setIndicationSwitch(new CopyCountIndicationSwitch());


        return block;
    }

    /**
     * Configures the line block with name lookups only; it registers no pick lists and no
     * calculators.
     */
    private Block createConsignlineBlock() {
        Block block = new Block(Consignline.class, ConsignlineDBT.class);

        //transform support properties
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
        // Two unit-of-measure lookups are added, one for the unit name and one for the unit id's
        // name.
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Assortment_Name());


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
        block.addTransformSupport(PQMarks.Stkmas_RefStkName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());

        // Sets up a transform support pool over the lineMsg and colorMap properties, alongside the
        // single-field supports added before and after it.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        block.addTransformSupport(SystemConstantMarks.Sinvline_LineType());
        block.addTransformSupport(SystemConstantMarks.Sinvline_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        return block;
    }

    /**
     * The reference block gets no transform supports, pick lists or calculators; it only binds the
     * entity to its data class.
     */
    private Block createConsignrefBlock() {
        Block block = new Block(Consignref.class, ConsignrefDBT.class);

        return block;
    }

    /**
     * The tax block maps the tax sign constant and offers pick lists for account, tax code and
     * currency.
     */
    private Block createConsigntaxBlock() {
        Block block = new Block(Consigntax.class, ConsigntaxDBT.class);

        block.addTransformSupport(SystemConstantMarks.Taxdtl_TaxSign());

        //registered lov beans
        block.registerLOVBean("accId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAX());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());

        return block;
    }

    /**
     * The trace block names the source application and user, and turns action-type and status
     * flags into text, for the view-source action installed in the constructor.
     */
    private Block createDocumentTraceBlock() {
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);

        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());

        return block;
    }
    private static final Log LOG = LogFactory.getLog(CONSIGN.class);
    /**
     * Loaded when the instance is created, before the constructor body runs, so
     * createConsignmasBlock can read calculator labels from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("consign", BundleControl.getAppBundleControl());
    /**
     * Captures charset, location, organisation and user from the shared objects at construction
     * time. The same home later feeds the enquiry's value context, the user and location criteria,
     * and the CONSIGNN settings lookups.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(CONSIGN.class.getSimpleName(), EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block consignmasBlock;
    private final Block consignlineBlock;
    private final Block consignrefBlock;
    private final Block consigntaxBlock;
    private final Block documentTraceBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Kept as a field only so close can clean it up; it is assigned inside the
     * installCriteriaComponent call.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /** Creates a new instance of CONSIGN */
    public CONSIGN() {
        // Both settings are read before any block is built, because they decide which sub-blocks
        // the header receives.
        String taxSetting = BusinessUtility.getSetting("MASTAX");
        String refSetting = BusinessUtility.getSetting("MASREF");
        consignmasBlock = createConsignmasBlock();
        consignlineBlock = createConsignlineBlock();
        consignrefBlock = createConsignrefBlock();
        consigntaxBlock = createConsigntaxBlock();
        documentTraceBlock = createDocumentTraceBlock();
        // Sub-blocks are added in this order: lines first, then reference and tax when enabled,
        // and document trace last.
        consignmasBlock.addSubBlock(consignlineBlock);

        // Only an exact "N" leaves the reference block out. For example, null, "Y" or "n" all
        // attach it.
        if ((refSetting == null) || !"N".equals(refSetting)) {
            consignmasBlock.addSubBlock(consignrefBlock);
        }
        
        // Same rule as MASREF: the tax block is left out only when MASTAX is exactly "N".
        if ((taxSetting == null) || !"N".equals(taxSetting)) {
            consignmasBlock.addSubBlock(consigntaxBlock);
        }
       
        consignmasBlock.addSubBlock(documentTraceBlock);
        // The Enquiry is created only after every sub-block is attached, so its tree already holds
        // whichever optional blocks the settings allowed.
        enquiry = new Enquiry(consignmasBlock);
        enquiry.addValueContext(applicationHome);

        // Maps field names to privilege codes. Purchase-side amounts need PURPRICE, retail amounts
        // need RETAILPRICE and listPrice needs LISTPRICE.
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

        securityControl.registerPrivilege("amtSpell", "PURPRICE");

        // Set on the enquiry before the view is built from it in the lines below.
        enquiry.setSecurityControl(securityControl);
       
        // The loaded properties are passed straight to the view builder.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        // Fixes search style 1 and hides the control for switching styles, so users cannot change
        // it.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // A copy of the home whose app code is replaced with CONSIGNN. The DEFDATE lookup below is
        // therefore resolved under that code rather than the class's simple name.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("CONSIGNN");
        //By Logon UserId
        String userContSetting = BusinessUtility.getAppSetting("CONSIGNN", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCONT");
        if (userContSetting != null && "Y".equals(userContSetting)) {
            CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
            userIdCriteriaItem.setKeyWord("=");
            userIdCriteriaItem.setValue(applicationHome.getUserId());
            preloadedCriteriaItems.add(userIdCriteriaItem);
        }        
        //By Logon LocId                
        {
            // The location criterion is always preloaded with the logon location and the equals
            // keyword.
            CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
            locIdCriteriaItem.setKeyWord("=");
            locIdCriteriaItem.setValue(applicationHome.getLocId());
            preloadedCriteriaItems.add(locIdCriteriaItem);
        }
        //By DocId
        {
            // The docId, remark, suppRef, ourRef and name items below each carry the LIKE keyword
            // but no value.
            CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
            docIdCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(docIdCriteriaItem);            
        }
        //By Remark
        {
            CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
            remarkCriteriaItem.setKeyWord(" LIKE ");                
            preloadedCriteriaItems.add(remarkCriteriaItem);
        }
        //By SuppRef
        {
            CriteriaItem suppRefCriteriaItem = new CriteriaItem("suppRef",String.class);
            suppRefCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(suppRefCriteriaItem);
        }
        //By OurRef
        {
            CriteriaItem ourRefCriteriaItem = new CriteriaItem("ourRef",String.class);
            ourRefCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(ourRefCriteriaItem);
        }
        //By Name
        {
            CriteriaItem nameCriteriaItem = new CriteriaItem("name",String.class);
            nameCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(nameCriteriaItem);
        }
        // DEFDATE chooses the default date criterion. "A" gives docDate >= today, "B" gives
        // docDate <= today, "C" gives docDate between today and today, and null or any other value
        // adds no date criterion.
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
            // BETWEEN takes two values, so today is added twice. This limits the default result to
            // documents dated today.
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);            
        } 
        
        // All preloaded items are handed to the view at once, after the optional user and date
        // items have been decided.
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        // flush unused references
        preloadedCriteriaItems.clear();
     
        // Multi-selection is enabled only on the header block.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, consignmasBlock, true);
       
        // Functions 0 and 1 are turned off before the panel is installed on the header block.
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        documentStandardFunctionPanel.setFunctionAvailable(0, false); 
        EnquiryViewBuilder.installComponent(enquiryView, consignmasBlock, documentStandardFunctionPanel);
        // Creates the transition group for the listed indexes. Its actions are installed as menu
        // items on the header block only.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView,
                new int[]{0, 1, 2, 3, 4, 5, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(enquiryView, consignmasBlock, documentTransitionFunctionGroup.getActions());

        // install a StockQuantityAction for consignLine
        Action stockQuantityActionForLine = new StockQuantityAction(enquiryView, consignlineBlock);

        // install a ViewSourceAction for consignline
        Action viewSourceActionForLine = new ViewSourceAction(enquiryView, consignlineBlock,
                3, "srcCode", "srcRecKey", "srcLocId");
        
        // The trace view-source action reads srcAppCode rather than srcCode, matching the trace
        // entity's field name.
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock,
                3, "srcAppCode", "srcRecKey", "srcLocId");

        // Each action instance is installed both as a component and as a menu item on its block,
        // so both entries share the same Action.
        EnquiryViewBuilder.installComponent(enquiryView, consignlineBlock, viewSourceActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, consignlineBlock, stockQuantityActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, consignlineBlock, new Action[]{viewSourceActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, consignlineBlock, new Action[]{stockQuantityActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        // Double-clicking a document-trace row runs the same view-source action that its button
        // and menu item use.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);

        // The docId criteria reformer is installed last, after all criteria, components and menu
        // items are in place.
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }
}
