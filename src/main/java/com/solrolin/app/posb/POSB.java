/*
 * Builds a query screen over PoslineLocal records that is limited to the current organisation.
 * Field initializers run in the order they are written. They load the "posb" bundle, create the
 * ApplicationHome from EpbSharedObjects, build the block (lookups, transforms, calculators) and
 * wrap it in an Enquiry. The constructor then builds the view from the app config and preloads a
 * docDate range of today to today. It installs the search criteria component, an edit action only
 * for users with UPDATE privilege, and a stock quantity action. As a ValueContext it returns the
 * ORG_ID criterion for the id "mandatoryCriteriaItems", and close tears down the view and the
 * criteria component.
 */
package com.solrolin.app.posb;

import com.bririren.beans.PoslineLocal;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The class is both the framework application and a ValueContext. The Enquiry is given
 * applicationHome as its value context, not this object.
 */
public class POSB extends AbstractApplication implements ValueContext {

    /**
     * The same home instance supplies the org, user, location and app code to the settings lookups
     * and privilege checks below.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * This is the view built in the constructor. It is never null once construction finishes.
     */
    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * The array is rebuilt on each call and always holds the one posline block.
     */
    public Block[] getBlocks() {
        return new Block[]{poslineLocalBlock};
    }

    /**
     * The view is cleaned up first, then the criteria component. If the view cleanup throws, the
     * component cleanup is skipped. Any Throwable is logged and 1 is returned, otherwise 0.
     * closeCondition is not read.
     */
    @Override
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
     * Gives the fully qualified class name, "com.solrolin.app.posb.POSB".
     */
    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Only the id "mandatoryCriteriaItems" is recognised. Any other id gives null, and so does a
     * null id, because the literal's equals returns false for null.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * No value context is produced. Every call returns null.
     */
    public ValueContext action(ValueContext valueContext) {
        return null;
    }

    /**
     * A new list is built on each call, holding one "ORG_ID = ?" criterion bound to the home's org
     * id. Callers may change the returned list without affecting later calls.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
        return mandatoryCriteriaItems;
    }

    private Block createPoslineBlock() {
        Block block = new Block(PoslineLocal.class, PoslineLocalDBT.class);
        // CROSSORG is compared with "Y" after a null check, so a missing setting counts as not
        // "Y".
        String crossOrgSetting = BusinessUtility.getAppSetting(applicationHome, "CROSSORG");
        // Putting the "Y" literal first makes a null NONSTK read as false. The flag goes only to
        // the four quantity calculators below.
        boolean nostk = "Y".equals(BusinessUtility.getAppSetting(applicationHome, "NONSTK"));
        String vipContSetting = BusinessUtility.getAppSetting(applicationHome, "VIPCONT");
        boolean vipcontPri = EpbApplicationUtility.checkPrivilege(
                applicationHome.getUserId(),
                applicationHome.getLocId(),
                applicationHome.getAppCode(),
                "VIPCONT");

        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.PosMcCode_McName());
        block.addTransformSupport(PQMarks.PosVipMas_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.Invmove_Name());
        block.addTransformSupport(PQMarks.PosPayMethod_Name());
        block.addTransformSupport(PQMarks.PosMcCode_HeaddiscMcName());
        block.addTransformSupport(PQMarks.EpEmp_Name1());
        block.addTransformSupport(PQMarks.EpEmp_Name2());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.PosReturnMas_Name());
        block.addTransformSupport(PQMarks.PosShopCat1_Name());
        block.addTransformSupport(PQMarks.PosShopCat2_Name());
        block.addTransformSupport(PQMarks.PosShopCat3_Name());
        block.addTransformSupport(PQMarks.PosShopCat4_Name());
        block.addTransformSupport(PQMarks.PosShopCat5_Name());
        block.addTransformSupport(PQMarks.PosShopCat6_Name());
        block.addTransformSupport(PQMarks.PosShopCat7_Name());
        block.addTransformSupport(PQMarks.PosShopCat8_Name());
        block.addTransformSupport(PQMarks.PosShoptypeMas_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.PosVipClass_ClassName());
        // These marks are tied to system constant columns (line, discount and transaction types
        // and flags, shop type, gender, cash-carry), not to master tables.
        block.addTransformSupport(SystemConstantMarks.Posline_LineType());
        block.addTransformSupport(SystemConstantMarks.Posline_DiscType());
        block.addTransformSupport(SystemConstantMarks.Posline_TransType());
        block.addTransformSupport(SystemConstantMarks.Posline_TransFlg());
        block.addTransformSupport(SystemConstantMarks._HeadFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks.PosShopMas_Type());
        block.addTransformSupport(SystemConstantMarks.PosVipMas_Gender());
        block.addTransformSupport(SystemConstantMarks._CashCarryFlg());

        // With CROSSORG "Y" the shop lookup uses the cross-org variant. Any other value, including
        // null, uses POSSHOP2.
        if (crossOrgSetting != null && crossOrgSetting.equals(STRING_Y)) {
            block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP2ORG());
        } else {
            block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP2());
        }

        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        // empId1 and empId2 share the EMP lookup, and createUserId and lastupdateUserId share USER
        // further down.
        block.registerLOVBean("empId1", LOVBeanMarks.EMP());
        block.registerLOVBean("empId2", LOVBeanMarks.EMP());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASVIEW());
        block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
        block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
        block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
        block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
        block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        block.registerLOVBean("mcId", LOVBeanMarks.POSMCCODE());
        block.registerLOVBean("subMcId", LOVBeanMarks.POSMCCODE());
        // The limited VIP lookup is chosen only when VIPCONT is "Y" and the user lacks the VIPCONT
        // privilege. For example, setting "Y" without the privilege gives LIMITPOSVIPMAS, setting
        // "Y" with the privilege gives POSVIPMAS, and a null setting gives POSVIPMAS.
        if (vipContSetting != null
                && vipContSetting.equals(STRING_Y)
                && !vipcontPri) {
            block.registerLOVBean("vipId", LOVBeanMarks.LIMITPOSVIPMAS());
        } else {
            block.registerLOVBean("vipId", LOVBeanMarks.POSVIPMAS());
        }
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPP());
        block.registerLOVBean("srcLocId", LOVBeanMarks.LOC());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("invmoveId", LOVBeanMarks.INVMOVE());
        block.registerLOVBean("pmId", LOVBeanMarks.POSPM());
        block.registerLOVBean("headdiscMcId", LOVBeanMarks.POSMCCODE());
        block.registerLOVBean("brandId", LOVBeanMarks.STKSTKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKSTKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKSTKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKSTKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKSTKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKSTKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKSTKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKSTKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKSTKCAT8());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("discId", LOVBeanMarks.POSDISCMAS());
        block.registerLOVBean("returnId", LOVBeanMarks.POSRETURNMAS());
        block.registerLOVBean("shopCat1Id", LOVBeanMarks.SHOPCAT1());
        block.registerLOVBean("shopCat2Id", LOVBeanMarks.SHOPCAT2());
        block.registerLOVBean("shopCat3Id", LOVBeanMarks.SHOPCAT3());
        block.registerLOVBean("shopCat4Id", LOVBeanMarks.SHOPCAT4());
        block.registerLOVBean("shopCat5Id", LOVBeanMarks.SHOPCAT5());
        block.registerLOVBean("shopCat6Id", LOVBeanMarks.SHOPCAT6());
        block.registerLOVBean("shopCat7Id", LOVBeanMarks.SHOPCAT7());
        block.registerLOVBean("shopCat8Id", LOVBeanMarks.SHOPCAT8());
        block.registerLOVBean("shoptypeId", LOVBeanMarks.SHOPTYPE());
        // stkRef1 to stkRef32 map one to one onto INVREFMAS1 to INVREFMAS32. Adding a reference
        // field means adding both a field name and a matching mark.
        block.registerLOVBean("stkRef1", LOVBeanMarks.INVREFMAS1());
        block.registerLOVBean("stkRef2", LOVBeanMarks.INVREFMAS2());
        block.registerLOVBean("stkRef3", LOVBeanMarks.INVREFMAS3());
        block.registerLOVBean("stkRef4", LOVBeanMarks.INVREFMAS4());
        block.registerLOVBean("stkRef5", LOVBeanMarks.INVREFMAS5());
        block.registerLOVBean("stkRef6", LOVBeanMarks.INVREFMAS6());
        block.registerLOVBean("stkRef7", LOVBeanMarks.INVREFMAS7());
        block.registerLOVBean("stkRef8", LOVBeanMarks.INVREFMAS8());
        block.registerLOVBean("stkRef9", LOVBeanMarks.INVREFMAS9());
        block.registerLOVBean("stkRef10", LOVBeanMarks.INVREFMAS10());
        block.registerLOVBean("stkRef11", LOVBeanMarks.INVREFMAS11());
        block.registerLOVBean("stkRef12", LOVBeanMarks.INVREFMAS12());
        block.registerLOVBean("stkRef13", LOVBeanMarks.INVREFMAS13());
        block.registerLOVBean("stkRef14", LOVBeanMarks.INVREFMAS14());
        block.registerLOVBean("stkRef15", LOVBeanMarks.INVREFMAS15());
        block.registerLOVBean("stkRef16", LOVBeanMarks.INVREFMAS16());
        block.registerLOVBean("stkRef17", LOVBeanMarks.INVREFMAS17());
        block.registerLOVBean("stkRef18", LOVBeanMarks.INVREFMAS18());
        block.registerLOVBean("stkRef19", LOVBeanMarks.INVREFMAS19());
        block.registerLOVBean("stkRef20", LOVBeanMarks.INVREFMAS20());
        block.registerLOVBean("stkRef21", LOVBeanMarks.INVREFMAS21());
        block.registerLOVBean("stkRef22", LOVBeanMarks.INVREFMAS22());
        block.registerLOVBean("stkRef23", LOVBeanMarks.INVREFMAS23());
        block.registerLOVBean("stkRef24", LOVBeanMarks.INVREFMAS24());
        block.registerLOVBean("stkRef25", LOVBeanMarks.INVREFMAS25());
        block.registerLOVBean("stkRef26", LOVBeanMarks.INVREFMAS26());
        block.registerLOVBean("stkRef27", LOVBeanMarks.INVREFMAS27());
        block.registerLOVBean("stkRef28", LOVBeanMarks.INVREFMAS28());
        block.registerLOVBean("stkRef29", LOVBeanMarks.INVREFMAS29());
        block.registerLOVBean("stkRef30", LOVBeanMarks.INVREFMAS30());
        block.registerLOVBean("stkRef31", LOVBeanMarks.INVREFMAS31());
        block.registerLOVBean("stkRef32", LOVBeanMarks.INVREFMAS32());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("classId", LOVBeanMarks.POSCLASS());
        
        // Each calculator pairs a block field, a label from the "posb" bundle and a result key.
        // Only the four quantity calculators (stkQty, salesQty, returnQty, depositQty) receive
        // nostk. A missing bundle key throws MissingResourceException, which fails construction.
        block.addCalculator(new CustomCalculator("stkQty", bundle.getString("CALCULATOR_QTY"), "stkQty", nostk));
        block.addCalculator(new CustomCalculator("listPrice", bundle.getString("CALCULATOR_AMT"), "totalAmt"));
        block.addCalculator(new CustomCalculator("netPrice", bundle.getString("CALCULATOR_NET"), "totalNet"));
        block.addCalculator(new CustomCalculator("discNum", bundle.getString("CALCULATOR_TAX"), "totalTax"));
        block.addCalculator(new CustomCalculator("pts", bundle.getString("CALCULATOR_SALES_QTY"), "salesQty", nostk));
        block.addCalculator(new CustomCalculator("camPrice", bundle.getString("CALCULATOR_SALES"), "totalSales"));
        block.addCalculator(new CustomCalculator("vipDisc", bundle.getString("CALCULATOR_NET_SALES"), "totalSalesExTax"));
        block.addCalculator(new CustomCalculator("minPrice", bundle.getString("CALCULATOR_SALES_TAX"), "totalSalesTax"));
        block.addCalculator(new CustomCalculator("lineTax", bundle.getString("CALCULATOR_RETURN_QTY"), "returnQty", nostk));
        block.addCalculator(new CustomCalculator("masRecKey", bundle.getString("CALCULATOR_RETURN"), "totalReturn"));
        block.addCalculator(new CustomCalculator("recKey", bundle.getString("CALCULATOR_NET_RETURN"), "totalReturnExTax"));
        block.addCalculator(new CustomCalculator("taxRate", bundle.getString("CALCULATOR_RETURN_TAX"), "totalReturnTax"));
        block.addCalculator(new CustomCalculator("lineTotal", bundle.getString("CALCULATOR_REPOSIT_QTY"), "depositQty", nostk));
        block.addCalculator(new CustomCalculator("lineTotalAftdisc", bundle.getString("CALCULATOR_REPOSIT"), "totalDeposit"));
        block.addCalculator(new CustomCalculator("lineTotalNet", bundle.getString("CALCULATOR_NET_REPOSIT"), "totalDepositExTax"));
        block.addCalculator(new CustomCalculator("collectionQty", bundle.getString("CALCULATOR_REPOSIT_TAX"), "totalDepositTax"));
        block.addCalculator(new CustomCalculator("lineNo", bundle.getString("CALCULATOR_RECEIPT"), "receipt"));
        block.addCalculator(new CustomCalculator("deposit", bundle.getString("CALCULATOR_SALES_RECEIPT"), "salesReceipt"));
        block.addCalculator(new CustomCalculator("trnCostPrice", bundle.getString("CALCULATOR_RETURN_RECEIPT"), "returnReceipt"));
        block.addCalculator(new CustomCalculator("currRate", bundle.getString("CALCULATOR_NET_RECEIPT"), "netReceipt"));
        block.addCalculator(new CustomCalculator("rtnQty", bundle.getString("CALCULATOR_BEFORE_DISC"), "beforeDisc"));
        block.addCalculator(new CustomCalculator("costPrice", bundle.getString("CALCULATOR_TOTAL_DISC"), "totalDisc"));
        // The indication switch is set last, after every lookup and calculator is registered.
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }
    private static final Log LOG = LogFactory.getLog(POSB.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("posb", BundleControl.getAppBundleControl());
    private static final String STRING_Y = "Y";
    /**
     * The session ids are copied once when the object is created, and the simple class name "POSB"
     * is passed as the first argument.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            POSB.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    private final Block poslineLocalBlock = createPoslineBlock();
    private final Enquiry enquiry = new Enquiry(poslineLocalBlock);
    /**
     * The view is assigned only in the constructor, and close relies on it being set.
     */
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public POSB() {
        // Pagination is switched off for this enquiry.
        enquiry.setPaginationAllowed(false);
        // Registering the home as a value context gives the enquiry access to the session's org,
        // location and user values.
        enquiry.addValueContext(applicationHome);
        // These field names form the block's default hints: document and line number, name,
        // remark, the type and flag codes, and the line amount, tax and quantity columns.
        poslineLocalBlock.registerDefaultHints(new String[]{
                    "posNo",
                    "lineNo",
                    "name",
                    "remark",
                    "transType",
                    "transFlg",
                    "lineType",
                    "lineTotalNet", "lineTax", "stkQty", "ref4", "lineTotal", "lineTotalAftdisc"
                });

        // The view is built only after the hints and the value context are set, so the config
        // loaded for this application applies on top of them.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        // The search style is set before the preloaded criteria and the criteria component are
        // installed.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        
        // The docDate criterion uses BETWEEN with today as both bounds, so the first search covers
        // only the current day.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The assignment inside the call both installs the component and stores it in the final
        // field for close.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        // The privilege is checked against the literal app code "POSB" and the right "UPDATE".
        // Without it no edit action is installed and the screen stays read-only.
        if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "POSB", "UPDATE")) {
            EnquiryViewBuilder.installComponent(enquiryView, poslineLocalBlock, new EditAction(enquiryView, poslineLocalBlock), false);
        }
        
        // One action instance backs both the installed component and the menu item, so both
        // trigger the same StockQuantityAction on the posline block.
        Action stockQuantityAction = new StockQuantityAction(enquiryView, poslineLocalBlock);
        EnquiryViewBuilder.installComponent(enquiryView, poslineLocalBlock, stockQuantityAction, false);
        EnquiryViewBuilder.installMenuItem(enquiryView, poslineLocalBlock, new Action[]{stockQuantityAction});
    }
}
