/*
 * Builds a search screen over BiposView rows, with default and mandatory search criteria, lookup
 * lists, name transforms, per-field calculators and privilege-gated price and cost fields. The
 * constructor creates the ApplicationHome from shared session values and reads the CROSSORG
 * setting. It then builds the block, wraps it in an Enquiry with this object and the home as value
 * contexts, and builds the view from the app config with its criteria components. The one CROSSORG
 * value decides three things: whether the preloaded orgId criterion is added, whether the
 * mandatory orgId criterion is returned, and which lookup variants the block registers.
 */
package com.solrolin.app.bishop;

import com.bririren.beans.BiposView;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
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
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Acts both as the application and as a value context, so it can answer "mandatoryCriteriaItems"
 * requests through getContextValue.
 */
public class BISHOP extends AbstractApplication implements ValueContext {

    private static final Log LOG = LogFactory.getLog(BISHOP.class);
    /**
     * Built once from the shared charset, location, organisation and user, and used for the
     * settings lookup, the org criteria and the admin check.
     */
    private final ApplicationHome applicationHome;
    private final Block enqsBiposView;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Only the exact string "Y" turns on cross-organisation mode; any other value, null included,
     * keeps the single-organisation criteria and lookups.
     */
    private final String crossorg;
    /**
     * Assigned inline as the argument at installCriteriaComponent and kept so close can release
     * it.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public BISHOP() {
        applicationHome = new ApplicationHome(BISHOP.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        // Must be read before createBiposViewBlock is called, because that method branches on this
        // final field and would still see null if it ran first.
        crossorg = BusinessUtility.getAppSetting(applicationHome, "CROSSORG");

        enqsBiposView = createBiposViewBlock();
        // The Enquiry runs over the one block built above; getBlocks returns that same block.
        enquiry = new Enquiry(enqsBiposView);
        enquiry.addValueContext(this.applicationHome);
        // Registering this object as a context lets the enquiry reach getContextValue and so the
        // mandatory criteria.
        enquiry.addValueContext(this);

        // Each field name is mapped to a privilege code: price fields to SALEPRICE, and cost
        // fields together with unitProfit to COSTPRICE.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("netPrice", "SALEPRICE"); // listed prices
        securityControl.registerPrivilege("unitPrice", "SALEPRICE");
        securityControl.registerPrivilege("stkListPrice", "SALEPRICE");
        securityControl.registerPrivilege("stkNetPrice", "SALEPRICE");
        securityControl.registerPrivilege("stkRetailListPrice", "SALEPRICE");
        securityControl.registerPrivilege("stkRetailNetPrice", "SALEPRICE");
        securityControl.registerPrivilege("stdCost", "COSTPRICE"); // listed costs
        securityControl.registerPrivilege("stdUnitCost", "COSTPRICE");
        securityControl.registerPrivilege("unitCost", "COSTPRICE");
        securityControl.registerPrivilege("unitProfit", "COSTPRICE");
        // Attached before the view is built from this enquiry on the next line.
        enquiry.setSecurityControl(securityControl);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);

        // Default criteria shown on the search panel; for example, on a single-org setup there are
        // five items, and with CROSSORG "Y" four, because orgId is left out.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        //date between
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        // BETWEEN with today added twice, so the default date range starts and ends on the current
        // day.
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        //transStatus
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        // IN lists both 'E' and 'F' through addValue, while setValue separately sets 'E' as the
        // item's value.
        statusFlgCriteriaItem.setKeyWord(" IN ");
        statusFlgCriteriaItem.addValue(new Character('E'));
        statusFlgCriteriaItem.addValue(new Character('F'));
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        //orgId
        if (!"Y".equals(crossorg)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(this.applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }
        //name
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        //model
        CriteriaItem modelCriteriaItem = new CriteriaItem("model", String.class);
        modelCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(modelCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);
        // The compound criteria component is created, stored in the final field and installed in
        // one expression, which Java allows as this field's only assignment.
        EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(this.enquiryView));
        // The shortcut panel is installed for the BiposView block and given both the view and this
        // application.
        EnquiryViewBuilder.installComponent(this.enquiryView, enqsBiposView, new BIShortCutPanel(this.enquiryView, this));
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
        return new Block[]{enqsBiposView};
    }

    @SuppressWarnings("unchecked")
    @Override
    public int close(int closeCondition) {
        try {
            this.enquiryView.cleanup();
            this.searchCriteriaCompoundComponent.cleanup();
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
        return 0;
    }

    @Override
    public String getConextName() {
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return this.getMandatoryCriteriaItems();
        }
        return null;
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        return null;
    }

    /**
     * Builds a new list on each call with zero to two items. For example, with CROSSORG "N" and a
     * non-admin user, it holds orgId = session org and the shop subquery. With CROSSORG "Y" and an
     * admin user, it is empty.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        // The org id is read before the check but used only when not in cross-org mode.
        String orgId = applicationHome.getOrgId();
        if (!"Y".equals(crossorg)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(orgId);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        }
        // non-admin users only see shops linked to them by location or directly
        String userId = applicationHome.getUserId();
        // Admin users skip the shop filter, so outside cross-org mode their only mandatory
        // criterion is the orgId one.
        boolean isAdmin = BusinessUtility.isAdmin(userId);
        if (!isAdmin) {
            // The criterion name is a raw SQL condition that keeps shops reached through the
            // user's locations or linked to the user directly; it has two ? placeholders.
            CriteriaItem viewShopIdCriteriaItem = new CriteriaItem("(SHOP_ID IN (SELECT A.SHOP_ID FROM POS_SHOP_MAS A,EP_USER_LOC B WHERE A.LOC_ID = B.LOC_ID AND B.USER_ID = ?)"
                    + " OR SHOP_ID IN (SELECT A.SHOP_ID FROM EP_USER_SHOP A WHERE A.USER_ID = ?))");
            // Bound in order, one value per placeholder, so both subqueries match the same user
            // id; the number of values added must equal the number of ? marks.
            viewShopIdCriteriaItem.addValue(userId);
            viewShopIdCriteriaItem.addValue(userId);
            mandatoryCriteriaItems.add(viewShopIdCriteriaItem);
        }
        return mandatoryCriteriaItems;
    }

    @SuppressWarnings("unchecked")
    private Block createBiposViewBlock() {
        Block block = new Block(BiposView.class, BiposViewDBT.class);
        // PQMarks transforms cover locations, VIP classes and members, shops, brands, the eight
        // stock categories, geography, machine codes, returns, stores, stock attributes, payment
        // methods and the VIP profile tables.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.PosVipClass_ClassName());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.PosVipMas_Name());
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
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.PosMcCode_McName());
        block.addTransformSupport(PQMarks.PosMcCode_SubMcName());
        block.addTransformSupport(PQMarks.PosReturnMas_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.PosPayMethod_Name());
        block.addTransformSupport(PQMarks.VipEducation_Name());
        block.addTransformSupport(PQMarks.VipIncome_Name());
        block.addTransformSupport(PQMarks.VipMarriage_Name());
        block.addTransformSupport(PQMarks.VipProfession_Name());
        block.addTransformSupport(PQMarks.VipOccupation_Name());
        block.addTransformSupport(PQMarks.VipSource_Name());
        block.addTransformSupport(PQMarks.VipSelfmas1_Name());
        block.addTransformSupport(PQMarks.VipSelfmas2_Name());
        block.addTransformSupport(PQMarks.VipSelfmas3_Name());
        block.addTransformSupport(PQMarks.VipSelfmas4_Name());
        block.addTransformSupport(PQMarks.VipSelfmas5_Name());
        block.addTransformSupport(PQMarks.VipSelfmas6_Name());
        block.addTransformSupport(PQMarks.VipSelfmas7_Name());
        block.addTransformSupport(PQMarks.VipSelfmas8_Name());
        block.addTransformSupport(PQMarks.Crmtitle_Name());
        block.addTransformSupport(PQMarks.EpEmp_VipEmpName());
        block.addTransformSupport(PQMarks.PosShopMas_VipShopName());
        block.addTransformSupport(PQMarks.VipSource_PosSourceName());
        // SystemConstantMarks transforms for line type, transaction type, status flag, shop type,
        // the four reference flags, gender and the sales flag.
        block.addTransformSupport(SystemConstantMarks.Posline_LineType());
        block.addTransformSupport(SystemConstantMarks.Posmas_TransType());
        block.addTransformSupport(SystemConstantMarks.Posmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.BiposView_ShopMasType());
        block.addTransformSupport(SystemConstantMarks._RefFlg1());
        block.addTransformSupport(SystemConstantMarks._RefFlg2());
        block.addTransformSupport(SystemConstantMarks._RefFlg3());
        block.addTransformSupport(SystemConstantMarks._RefFlg4());
        block.addTransformSupport(SystemConstantMarks.PosVipMas_Gender());
        block.addTransformSupport(SystemConstantMarks._SalesFlg());

        // Both branches register lookups for the same 25 field keys and use ORGVIEW for orgId in
        // both. Cross-org mode swaps in the CROSSORG variants and uses POSSHOP2ORG for the two
        // shop fields.
        if (!"Y".equals(crossorg)) {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("empId", LOVBeanMarks.EPEMPALL());
            block.registerLOVBean("empId2", LOVBeanMarks.EPEMPALL());
            block.registerLOVBean("vipEmpId", LOVBeanMarks.EPEMPALL());
            block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP2());
            block.registerLOVBean("vipShopId", LOVBeanMarks.POSSHOP2());
            block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
            block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
            block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
            block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
            block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
            block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
            block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
            block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
            block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
            block.registerLOVBean("currId", LOVBeanMarks.CURR());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREMASVIEW());
            block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
            block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
            block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
            block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
            block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
        } else {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("empId", LOVBeanMarks.EPEMPALLCROSSORG());
            block.registerLOVBean("empId2", LOVBeanMarks.EPEMPALLCROSSORG());

            block.registerLOVBean("brandId", LOVBeanMarks.STKBRANDCROSSORG());
            block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1CROSSORG());
            block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2CROSSORG());
            block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3CROSSORG());
            block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4CROSSORG());
            block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5CROSSORG());
            block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6CROSSORG());
            block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7CROSSORG());
            block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8CROSSORG());
            block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP2ORG());
            block.registerLOVBean("vipShopId", LOVBeanMarks.POSSHOP2ORG());

            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMASCROSSORG());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREMASVIEWCROSSORG());
            block.registerLOVBean("currId", LOVBeanMarks.CURRCROSSORG());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1CROSSORG());
            block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2CROSSORG());
            block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3CROSSORG());
            block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4CROSSORG());
            block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5CROSSORG());

            block.registerLOVBean("vipEmpId", LOVBeanMarks.EPEMPALLCROSSORG());
        }

        // These lookups are registered the same way in both modes; subMcId reuses POSMCCODE like
        // mcId, and posSourceId reuses SOURCE like sourceId.
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("mcId", LOVBeanMarks.POSMCCODE());
        block.registerLOVBean("pmId", LOVBeanMarks.POSPM());
        block.registerLOVBean("returnId", LOVBeanMarks.POSRETURNMAS());
        block.registerLOVBean("shopType", LOVBeanMarks.SHOPTYPE());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("vipId", LOVBeanMarks.POSVIPMAS());
        block.registerLOVBean("classId", LOVBeanMarks.POSCLASS());
        block.registerLOVBean("subMcId", LOVBeanMarks.POSMCCODE());
        // The keys stkattr1 to stkattr5 are separate from the stkattr1Id to stkattr5Id keys above
        // and use detail-level lookups.
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());
        block.registerLOVBean("discId", LOVBeanMarks.POSDISCMAS());
        block.registerLOVBean("titleId", LOVBeanMarks.CRMTITLE());
        block.registerLOVBean("educationId", LOVBeanMarks.EDUCATION());
        block.registerLOVBean("incomeId", LOVBeanMarks.INCOME());
        block.registerLOVBean("marriageId", LOVBeanMarks.MARRIAGE());
        block.registerLOVBean("professionId", LOVBeanMarks.PROFESSION());
        block.registerLOVBean("occupationId", LOVBeanMarks.OCCUPATION());
        block.registerLOVBean("sourceId", LOVBeanMarks.SOURCE());
        block.registerLOVBean("self1Id", LOVBeanMarks.VIPSELF1());
        block.registerLOVBean("self2Id", LOVBeanMarks.VIPSELF2());
        block.registerLOVBean("self3Id", LOVBeanMarks.VIPSELF3());
        block.registerLOVBean("self4Id", LOVBeanMarks.VIPSELF4());
        block.registerLOVBean("self5Id", LOVBeanMarks.VIPSELF5());
        block.registerLOVBean("self6Id", LOVBeanMarks.VIPSELF6());
        block.registerLOVBean("self7Id", LOVBeanMarks.VIPSELF7());
        block.registerLOVBean("self8Id", LOVBeanMarks.VIPSELF8());
        // approveEmpId uses EPEMPALL in both modes, unlike empId, empId2 and vipEmpId, which
        // switch to the cross-org variant.
        block.registerLOVBean("approveEmpId", LOVBeanMarks.EPEMPALL());
        block.registerLOVBean("posSourceId", LOVBeanMarks.SOURCE());

        // A FieldCalculator is added for each listed quantity, amount, tax and line field, with
        // one calculator for each field name.
        block.addCalculator(CalculatorMarks.FieldCalculator("saleQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("rtnQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("netStkQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("qty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("saleNetAmt"));
        block.addCalculator(CalculatorMarks.FieldCalculator("rtnNetAmt"));
        block.addCalculator(CalculatorMarks.FieldCalculator("saleDiscAmt"));
        block.addCalculator(CalculatorMarks.FieldCalculator("rtnDiscAmt"));
        block.addCalculator(CalculatorMarks.FieldCalculator("netSaleListAmt"));
        block.addCalculator(CalculatorMarks.FieldCalculator("netSaleNetAmt"));
        block.addCalculator(CalculatorMarks.FieldCalculator("netSaleDiscAmt"));
        block.addCalculator(CalculatorMarks.FieldCalculator("saleTaxAmt"));
        block.addCalculator(CalculatorMarks.FieldCalculator("rtnTaxAmt"));
        block.addCalculator(CalculatorMarks.FieldCalculator("netSaleTaxAmt"));
        block.addCalculator(CalculatorMarks.FieldCalculator("saleNotax"));
        block.addCalculator(CalculatorMarks.FieldCalculator("rtnNotax"));
        block.addCalculator(CalculatorMarks.FieldCalculator("netSaleNotax"));
        block.addCalculator(CalculatorMarks.FieldCalculator("saleAmt"));
        block.addCalculator(CalculatorMarks.FieldCalculator("rtnAmt"));
        block.addCalculator(CalculatorMarks.FieldCalculator("saleRetailListAmt"));
        block.addCalculator(CalculatorMarks.FieldCalculator("rtnRetailListAmt"));
        block.addCalculator(CalculatorMarks.FieldCalculator("saleRetailNetAmt"));
        block.addCalculator(CalculatorMarks.FieldCalculator("rtnRetailNetAmt"));
        block.addCalculator(CalculatorMarks.FieldCalculator("netSaleRetailListAmt"));
        block.addCalculator(CalculatorMarks.FieldCalculator("netSaleRetailNetAmt"));
        block.addCalculator(CalculatorMarks.FieldCalculator("lineTotalNet"));
        block.addCalculator(CalculatorMarks.FieldCalculator("lineTax"));

        return block;
    }
}
