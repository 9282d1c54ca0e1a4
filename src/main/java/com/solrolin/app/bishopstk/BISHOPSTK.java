/*
 * Builds a read-only enquiry over BiposStkview rows and supplies the filters that every search
 * must carry. The constructor creates the block and wraps it in an Enquiry. It registers both the
 * application home and this object as value contexts, attaches a security control, builds the view
 * from the app config and preloads the search criteria. BiposStkviewDBT, named as the block's
 * loader class, finds this object among the enquiry's value contexts and calls
 * getMandatoryCriteriaItems while it builds its SQL. The CROSSORG setting is read once and decides
 * both the org filter and which LOV beans the block uses. close releases the view and the criteria
 * component that the constructor installed.
 */
package com.solrolin.app.bishopstk;

import com.bririren.beans.BiposStkview;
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

public class BISHOPSTK extends AbstractApplication implements ValueContext {
    
    private final static Log LOG = LogFactory.getLog(BISHOPSTK.class);
    /**
     * Built from the shared session values when the object is created; its org and user ids later
     * feed the mandatory filters, so they reflect the session at construction time.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(BISHOPSTK.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    
    private final Block enqsBiposStkview;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Field initializers run in declaration order before the constructor body, so applicationHome
     * exists when this reads the setting and crossorg is set before createBiposStkviewBlock uses
     * it; moving this below the constructor's first use would still work, but reordering it above
     * applicationHome would pass a null home.
     */
    private final String crossorg = BusinessUtility.getAppSetting(applicationHome,"CROSSORG");
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    public BISHOPSTK() {
        // The block must exist first because the Enquiry, the view and the shortcut panel are all
        // built around it.
        enqsBiposStkview = createBiposStkviewBlock();
        enquiry = new Enquiry(enqsBiposStkview);
        enquiry.addValueContext(applicationHome);
        // Registering this object is what lets BiposStkviewDBT find it through getValueContexts
        // and obtain the org and shop restrictions; without it no mandatory clause is applied.
        enquiry.addValueContext(this);
        
        // Each price column is registered under SALEPRICE and each cost or profit column under
        // COSTPRICE, so these fields are tied to those privilege codes; a new price or cost column
        // needs its own line here.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        securityControl.registerPrivilege("unitPrice", "SALEPRICE");
        securityControl.registerPrivilege("stkListPrice", "SALEPRICE");
        securityControl.registerPrivilege("stkNetPrice", "SALEPRICE");
        securityControl.registerPrivilege("stkRetailListPrice", "SALEPRICE");
        securityControl.registerPrivilege("stkRetailNetPrice", "SALEPRICE");
        securityControl.registerPrivilege("stdCost", "COSTPRICE");
        securityControl.registerPrivilege("stdUnitCost", "COSTPRICE");
        
        securityControl.registerPrivilege("unitCost", "COSTPRICE");
        securityControl.registerPrivilege("unitProfit", "COSTPRICE");
        enquiry.setSecurityControl(securityControl);

        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this,true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Two values with BETWEEN give a default range from today to today, so the first search
        // covers only the current day.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        // E and F are both added as IN values, and E is also passed to setValue.
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord(" IN ");
        statusFlgCriteriaItem.addValue(new Character('E'));statusFlgCriteriaItem.addValue(new Character('F'));
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        // Any CROSSORG value other than exactly "Y", including a missing one, preloads an equality
        // filter on the user's org; for example a null setting still restricts results to
        // applicationHome.getOrgId().
        if(!"Y".equals(crossorg)) {
        	CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        	orgIdCriteriaItem.setKeyWord("=");
        	orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        	preloadedCriteriaItems.add(orgIdCriteriaItem);
        }
        // name and model are preloaded as LIKE criteria with no value.
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        CriteriaItem modelCriteriaItem = new CriteriaItem("model", String.class);
        modelCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(modelCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The assignment inside the call keeps the component in a field so close can clean it up
        // later.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        EnquiryViewBuilder.installComponent(enquiryView, enqsBiposStkview, new BIShortCutPanel(enquiryView,this));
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
        return new Block[] {enqsBiposStkview};
    }

    /**
     * The view is cleaned before the criteria component; if the view's cleanup throws, the
     * component's cleanup is skipped, the Throwable is logged and 1 is returned instead of 0.
     */
    @Override
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        }
        catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    @Override
    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Only the key "mandatoryCriteriaItems" is answered, with a freshly built list; every other
     * key yields null.
     */
    @Override
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        else {
            return null;
        }
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        return null;
    }
        
    /**
     * A new list is built on every call, which matters because BiposStkviewDBT clears the list it
     * receives after turning it into a clause. For a non-admin user with CROSSORG not "Y" it holds
     * two items, the org equality and the shop subquery. For an admin with CROSSORG "Y" it is
     * empty, and the loader then adds no mandatory clause.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        String orgId = applicationHome.getOrgId();
        if(!"Y".equals(crossorg)) {
        	CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        	orgIdCriteriaItem.setKeyWord("=");
        	orgIdCriteriaItem.setValue(orgId);
        	mandatoryCriteriaItems.add(orgIdCriteriaItem);
        }

        //add outlet control
        String userId = applicationHome.getUserId();
        boolean isAdmin=BusinessUtility.isAdmin(userId);
        if (!isAdmin){
            // The criterion is a raw SQL fragment with two placeholders. The two addValue calls
            // below fill them in order, the first for the EP_USER_LOC lookup and the second for
            // EP_USER_SHOP. A shop is visible when it sits in a location assigned to the user or
            // is assigned to the user directly.
            CriteriaItem viewShopIdCriteriaItem = new CriteriaItem("(SHOP_ID IN (SELECT A.SHOP_ID FROM POS_SHOP_MAS A,EP_USER_LOC B WHERE A.LOC_ID = B.LOC_ID AND B.USER_ID = ?) OR SHOP_ID IN (SELECT A.SHOP_ID FROM EP_USER_SHOP A WHERE A.USER_ID = ?))");
            viewShopIdCriteriaItem.addValue(userId);
            viewShopIdCriteriaItem.addValue(userId);

            mandatoryCriteriaItems.add(viewShopIdCriteriaItem);
        }
        return mandatoryCriteriaItems; 
    }
    

    /**
     * The block pairs the BiposStkview bean with BiposStkviewDBT as its loader, then gets
     * transform supports, LOV beans and field calculators.
     */
    private Block createBiposStkviewBlock() {
        Block block = new Block(BiposStkview.class, BiposStkviewDBT.class);
        
        // The transform supports are added the same way whatever CROSSORG holds.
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
        block.addTransformSupport(PQMarks.Crmtitle_Name());
        block.addTransformSupport(PQMarks.VipSource_PosSourceName());
        block.addTransformSupport(SystemConstantMarks.Posline_LineType());
        block.addTransformSupport(SystemConstantMarks.Posmas_TransType());
        
        block.addTransformSupport(SystemConstantMarks.Posmas_StatusFlg());

        // Both branches register LOVs for the same twenty-two fields. orgId uses ORGVIEW either
        // way, while the other fields switch to their CROSSORG variants and shopId switches to
        // POSSHOP2ORG when the setting is "Y".
        if(!"Y".equals(crossorg)) {
        	block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        	block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        	block.registerLOVBean("empId", LOVBeanMarks.EPEMPALL());
        	block.registerLOVBean("empId2", LOVBeanMarks.EPEMPALL());
        	block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP2());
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
        	block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        	block.registerLOVBean("storeId", LOVBeanMarks.STOREMASVIEW());
        	block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
        	block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
        	block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
        	block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
        	block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
        }else {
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
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMASCROSSORG());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREMASVIEWCROSSORG());
            block.registerLOVBean("currId", LOVBeanMarks.CURRCROSSORG());
            block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1CROSSORG());
            block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2CROSSORG());
            block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3CROSSORG());
            block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4CROSSORG());
            block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5CROSSORG());
        }
        // These LOVs do not depend on CROSSORG.
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("mcId", LOVBeanMarks.POSMCCODE());
        block.registerLOVBean("pmId", LOVBeanMarks.POSPM());
        block.registerLOVBean("returnId", LOVBeanMarks.POSRETURNMAS());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("vipId", LOVBeanMarks.POSVIPMAS());
        block.registerLOVBean("classId", LOVBeanMarks.POSCLASS());
        block.registerLOVBean("subMcId", LOVBeanMarks.POSMCCODE());
        block.registerLOVBean("stkattr1",LOVBeanMarks.STKATTR1DTLALL());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());
        block.registerLOVBean("discId", LOVBeanMarks.POSDISCMAS());
        
        
        // Each field listed below gets its own FieldCalculator from CalculatorMarks; a field
        // without a line here gets none.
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
