/*
 * Builds a point-of-sale document enquiry. It has a header block of sales documents with three
 * child blocks: sale lines, payments and tax invoice lines. The blocks are wired into an Enquiry,
 * and EnquiryViewBuilder turns that into the screen. The blocks are created in field initializers,
 * which run in declaration order before the constructor body, so the fields those helpers read
 * must be declared above them. The constructor links the blocks, registers the value contexts and
 * security, preloads today's date and the current org as criteria, and installs panels and
 * actions. The framework then asks this object, through getContextValue, for the mandatory user,
 * shop and org filter that getMandatoryCriteriaItems builds.
 */
package com.solrolin.app.shoppos;

import com.bririren.beans.PosTaxinvLine;
import com.bririren.beans.Posline;
import com.bririren.beans.Posmasv;
import com.bririren.beans.Pospay;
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
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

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
 * Acts as both the application and a ValueContext, so the framework can query it by name for
 * values such as the mandatory criteria.
 */
public class SHOPPOS extends AbstractApplication implements ValueContext {

    private final static Log LOG = LogFactory.getLog(SHOPPOS.class);
    /**
     * Must stay declared above the block fields, because createPosmasvBlock reads calculator
     * labels from it during field initialization; declared later, it would still be null at that
     * point.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("shoppos", BundleControl.getAppBundleControl());
    private static final String STRING_Y = "Y";
    private static final String STRING_N = "N";
    /**
     * Built from the shared session objects when the object is created. The create*Block helpers
     * read the CROSSORG setting through it, so it too must be initialized before the block fields
     * below.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            SHOPPOS.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    /**
     * The header block; its helper runs during field initialization, after bundle and
     * applicationHome and before the constructor body.
     */
    private final Block posmasvBlock = createPosmasvBlock();
    private final Block poslineBlock = createPoslineBlock();
    private final Block pospayBlock = createPospayBlock();
    private final Block posTaxinvLineBlock = createPosTaxinvLineBlock();
    /**
     * Assigned only in the constructor, once every sub-block is attached to the header block.
     */
    private final Enquiry enquiry;
    /**
     * Kept so getApplicationView can return it and close can clean it up.
     */
    private final View enquiryView;//An enquiry application requires an enquiry view

    /**
     * Held as a field so close can clean it up together with the view.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public SHOPPOS() {
        // The children are attached before the Enquiry and view are built from the header block,
        // so those builders see the full block tree.
        posmasvBlock.addSubBlock(poslineBlock);        
        posmasvBlock.addSubBlock(pospayBlock);
        posmasvBlock.addSubBlock(posTaxinvLineBlock);

        enquiry = new Enquiry(posmasvBlock);
        // The ApplicationHome is registered first, then this object, so post processors can reach
        // both the session ids and the values this class serves.
        enquiry.addValueContext(applicationHome);//Put in some necessary object to be shared among post processors. For example, assuming a block uses a
        //CustomCalculator. If it needs to access the userId, it needs the followinng line
        enquiry.addValueContext(this);

        //Default hints for the header block
        posmasvBlock.registerDefaultHints(new String[]{
                    "vipId", "masNo", "posNo", "refNo", "remark", "einvType", "einvCode1", "einvCode2", "einvCode3",
                    "lastupdate", "lastupdateUserId", "transType", "transFlg",
                    "receive", "payMoney", "totalTax", "totalQty", "beforeDisc",
                    "totalDisc", "totalTax", "lineCount", "totalNet", "masNo",
                    "totalTax", "receivable", "change", "totalPts", "grantTotal",
                    "totalPrepayQty", "totalPrepayAmout", "roundAmt"
                });
        // Maps field names to privilege codes for the three guarded fields. The control is set on
        // the enquiry before the view is built from it.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        securityControl.registerPrivilege("vipId","VIPID");
        enquiry.setSecurityControl(securityControl);
        // The configuration is loaded for this application with the flag set to true, and the view
        // is built from the enquiry already set up above.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(
                enquiry, //an enquiry bean
                ConfigUtility.loadAppConfig(this, true)//a configuration bean indicating the setting of this enquiry application
                );
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        //Preparation for the preloaded criteria
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        //preloaded criteria for docDate, today only
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        // BETWEEN takes two values, and both are today's date. Lower and upper bounds are equal,
        // so the preloaded search covers only documents dated today.
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        //preloaded criteria for orgId, only this org
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        // Restricts the preloaded search to the org of the signed-in session.
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        preloadedCriteriaItems.add(orgIdCriteriaItem);
        //End of preloaded criteria
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        //The search style switch is hidden
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // Wraps the built view and is then installed as the view's criteria component, replacing
        // the hidden style switch.
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);
        //Multi-selection is enabled on the header block
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, posmasvBlock, true);
        //Let's keep some document standard functions
        DocumentStandardFunctionPanel documentStandardFunctionPanel;
        // Created on the view and then trimmed. The installComponent call below attaches it to the
        // header block.
        documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        //however, some of them are disabled
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        documentStandardFunctionPanel.setFunctionAvailable(2, false);
        documentStandardFunctionPanel.setFunctionAvailable(3, false);
        documentStandardFunctionPanel.setFunctionAvailable(4, false);
        documentStandardFunctionPanel.setFunctionAvailable(6, false);
        
        //a business information shortcut panel is added too
        EnquiryViewBuilder.installComponent(enquiryView, posmasvBlock, documentStandardFunctionPanel);
        // The shortcut panel gets both the view and this object, so it can read values through
        // this class's ValueContext.
        EnquiryViewBuilder.installComponent(enquiryView, posmasvBlock, new BIShortCutPanel(enquiryView, this));
        // The edit action is installed only when the user holds the UPDATE privilege for SHOPPOS
        // at the session location; without it the header block has no edit action.
        if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "SHOPPOS", "UPDATE")){
            Action editAction = new EditAction(enquiryView, posmasvBlock);
            EnquiryViewBuilder.installComponent(enquiryView, posmasvBlock, editAction, false);
        }        
        //stock quantity action is added to line block
        Action stockQuantityActionForLine = new StockQuantityAction(enquiryView, poslineBlock);
        // The same action instance is installed as a component and as a menu item on the line
        // block, so both entry points share one action.
        EnquiryViewBuilder.installComponent(enquiryView, poslineBlock, stockQuantityActionForLine);
        EnquiryViewBuilder.installMenuItem(enquiryView, poslineBlock, new Action[]{stockQuantityActionForLine});

    }

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * A new array on each call, with the header block first and then the children in the order
     * they were attached.
     */
    public Block[] getBlocks() {
        return new Block[]{posmasvBlock, poslineBlock, pospayBlock,posTaxinvLineBlock};
    }

    /**
     * Cleans up the view first and then the criteria component. Any Throwable from either is
     * logged and turned into a return of 1; a clean run returns 0.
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
     * The context is named by the fully qualified class name.
     */
    @Override
    public String getConextName() {
        return getClass().getName();
    }

    /**
     * Answers only the "mandatoryCriteriaItems" id, rebuilding the list on each call so a changed
     * CROSSORG setting is picked up. Every other id gets null.
     */
    @Override
    public Object getContextValue(String valueId) {
        // mandatory criteria for the org and shop filter
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        return null;
    }

    /**
     * Builds the filters every search must carry. An admin gets one ORG_ID item when CROSSORG is
     * "N", otherwise an empty list. A non-admin always gets one shop item. Example: a non-admin
     * user U1 in org O1 with CROSSORG "N" gets one item with values U1, U1 and O1, matching its
     * three placeholders in order.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems(){
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        String crossOrgSetting = BusinessUtility.getAppSetting(applicationHome, "CROSSORG");
        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();
        boolean isAdmin = BusinessUtility.isAdmin(userId);
        if (isAdmin) {
            // A null or any non-"N" CROSSORG value leaves an admin with no filter at all.
            if (STRING_N.equals(crossOrgSetting)) {
                CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
                orgIdCriteriaItem.addValue(orgId);
                mandatoryCriteriaItems.add(orgIdCriteriaItem);
            }
        } else {
            // A shop is visible if it sits at one of the user's assigned locations or is assigned
            // to the user directly. The whole OR is wrapped in parentheses.
            String viewShopSql = "(SHOP_ID IN (SELECT A.SHOP_ID FROM POS_SHOP_MAS A,EP_USER_LOC B WHERE A.LOC_ID = B.LOC_ID AND B.USER_ID = ?) "
                               + "OR SHOP_ID IN (SELECT A.SHOP_ID FROM EP_USER_SHOP A WHERE A.USER_ID = ?))";
            // Computed once so the SQL text and the bound values below always agree on whether the
            // third placeholder exists.
            boolean filterOrg = STRING_N.equals(crossOrgSetting);
            if (filterOrg) {
                // Appended after the closing parenthesis, so the org test applies to both shop
                // alternatives, not just the second.
                viewShopSql += " AND ORG_ID = ?";
            }
            CriteriaItem orgIdCriteriaItem = new CriteriaItem(viewShopSql);
            // Values bind to placeholders by position: the user id twice for the two subqueries,
            // then the org id last, only when the org clause was appended.
            orgIdCriteriaItem.addValue(userId);
            orgIdCriteriaItem.addValue(userId);
            if (filterOrg) {
                orgIdCriteriaItem.addValue(orgId);
            }
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        }
        return mandatoryCriteriaItems;
    }
    /**
     * Runs from a field initializer, so it can rely only on fields declared above posmasvBlock.
     */
    private Block createPosmasvBlock() {
        // Pairs the header bean class with its data access class.
        Block block = new Block(Posmasv.class, PosmasvDBT.class);
        //The following ones are for transformation
        block.addTransformSupport(PQMarks.EpEmp_Name1());
        block.addTransformSupport(PQMarks.EpEmp_Name2());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.PosVipClass_ClassName());
        block.addTransformSupport(PQMarks.PosShopMas_CollectionShopName());
        block.addTransformSupport(PQMarks.PosReturnMas_Name());
        block.addTransformSupport(PQMarks.PosShoptypeMas_Name());
        block.addTransformSupport(PQMarks.PosPayMethod_Name());
        block.addTransformSupport(PQMarks.VipSource_PosSourceName());
        
        block.addTransformSupport(SystemConstantMarks.Posmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Posmas_TransType());
        block.addTransformSupport(SystemConstantMarks.Posline_TransFlg());
        block.addTransformSupport(SystemConstantMarks.PosShopMas_Type());
        block.addTransformSupport(SystemConstantMarks._ZerotaxFlg());

        // Only an exact "Y" selects the org-spanning shop list; null or any other value selects
        // POSSHOP2. Because getMandatoryCriteriaItems tests for "N" instead, a value that is
        // neither gets the plain shop list and no org filter.
        String crossOrgSetting = BusinessUtility.getAppSetting(applicationHome, "CROSSORG");
        if (crossOrgSetting != null && crossOrgSetting.equals("Y")) {
            block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP2ORG());
        }
        else {
            block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP2());
        }
        // Both employee fields share the same employee list.
        block.registerLOVBean("empId1", LOVBeanMarks.EMP());
        block.registerLOVBean("empId2", LOVBeanMarks.EMP());
        block.registerLOVBean("vipId", LOVBeanMarks.POSVIPMAS());
        block.registerLOVBean("classId", LOVBeanMarks.POSCLASS());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("collectionShopId", LOVBeanMarks.POSSHOP());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("returnId", LOVBeanMarks.POSRETURNMAS());
        block.registerLOVBean("pmId", LOVBeanMarks.POSPM());
        block.registerLOVBean("timeslotId", LOVBeanMarks.TIMESLOT());
        block.registerLOVBean("shopCat1Id", LOVBeanMarks.SHOPCAT1());
        block.registerLOVBean("shopCat2Id", LOVBeanMarks.SHOPCAT2());
        block.registerLOVBean("shopCat3Id", LOVBeanMarks.SHOPCAT3());
        block.registerLOVBean("shopCat4Id", LOVBeanMarks.SHOPCAT4());
        block.registerLOVBean("shopCat5Id", LOVBeanMarks.SHOPCAT5());
        block.registerLOVBean("shopCat6Id", LOVBeanMarks.SHOPCAT6());
        block.registerLOVBean("shopCat7Id", LOVBeanMarks.SHOPCAT7());
        block.registerLOVBean("shopCat8Id", LOVBeanMarks.SHOPCAT8());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("shoptypeId", LOVBeanMarks.SHOPTYPE());
        block.registerLOVBean("posSourceId", LOVBeanMarks.SOURCE());
        
        // The PAGE_ENQ setting chooses between two calculator sets that use the same labels. With
        // "Y", each FieldCalculator is keyed by its calculator name. Otherwise each
        // CustomCalculator takes a header field name, the label and that same calculator name.
        if (STRING_Y.equals(BusinessUtility.getSetting("PAGE_ENQ"))){
            block.addCalculator(CalculatorMarks.FieldCalculator("receipt", bundle.getString("CALCULATOR_RECEIPT")));        
            block.addCalculator(CalculatorMarks.FieldCalculator("totalSales", bundle.getString("CALCULATOR_TOTAL_SALES")));
            block.addCalculator(CalculatorMarks.FieldCalculator("totalSalesExTax", bundle.getString("CALCULATOR_SALES_EX_TAX")));
            block.addCalculator(CalculatorMarks.FieldCalculator("totalSalesTax", bundle.getString("CALCULATOR_SALES_TAX")));
            block.addCalculator(CalculatorMarks.FieldCalculator("totalQty", bundle.getString("CALCULATOR_TOTAL_QTY")));
            block.addCalculator(CalculatorMarks.FieldCalculator("totalReturn", bundle.getString("CALCULATOR_TOTAL_RETURN")));
            block.addCalculator(CalculatorMarks.FieldCalculator("totalReturnExTax", bundle.getString("CALCULATOR_TOTAL_RETURN_EX_TAX")));
            block.addCalculator(CalculatorMarks.FieldCalculator("totalReturnTax", bundle.getString("CALCULATOR_RETURN_TAX")));        
            block.addCalculator(CalculatorMarks.FieldCalculator("lineCount", bundle.getString("CALCULATOR_LINE_COUNT")));
            block.addCalculator(CalculatorMarks.FieldCalculator("netSales", bundle.getString("CALCULATOR_NET_SALES")));
            block.addCalculator(CalculatorMarks.FieldCalculator("netSalesExTax", bundle.getString("CALCULATOR_NET_SALES_EX_TAX")));
            block.addCalculator(CalculatorMarks.FieldCalculator("totalNetTax", bundle.getString("CALCULATOR_NET_TAX")));        
            block.addCalculator(CalculatorMarks.FieldCalculator("receivable", bundle.getString("CALCULATOR_RECEIVABLE")));
            block.addCalculator(CalculatorMarks.FieldCalculator("totalDeposit", bundle.getString("CALCULATOR_TOTAL_DEPOSIT")));
            block.addCalculator(CalculatorMarks.FieldCalculator("totalPts", bundle.getString("CALCULATOR_TOTAL_PTS")));
            block.addCalculator(CalculatorMarks.FieldCalculator("totalRefund", bundle.getString("CALCULATOR_TOTAL_REFUND")));
            block.addCalculator(CalculatorMarks.FieldCalculator("totalPrepayQty", bundle.getString("CALCULATOR_TOTAL_PREPAY_QTY")));
            block.addCalculator(CalculatorMarks.FieldCalculator("totalPrepayAmout", bundle.getString("CALCULATOR_TOTAL_PREPAY_AMOUNT")));
            block.addCalculator(CalculatorMarks.FieldCalculator("roundAmt", bundle.getString("CALCULATOR_ROUND_AMT")));
        }
        else {
            // These take a header field name first, and it is not always the one the label
            // suggests: for example, recKey is paired with the receipt label, and totalTax appears
            // under three different calculators.
            block.addCalculator(new CustomCalculator("recKey", bundle.getString("CALCULATOR_RECEIPT"), "receipt"));        
            block.addCalculator(new CustomCalculator("receive", bundle.getString("CALCULATOR_TOTAL_SALES"), "totalSales"));
            block.addCalculator(new CustomCalculator("payMoney", bundle.getString("CALCULATOR_SALES_EX_TAX"), "totalSalesExTax"));
            block.addCalculator(new CustomCalculator("totalTax", bundle.getString("CALCULATOR_SALES_TAX"), "totalSalesTax"));
            block.addCalculator(new CustomCalculator("totalQty", bundle.getString("CALCULATOR_TOTAL_QTY"), "totalQty"));
            block.addCalculator(new CustomCalculator("beforeDisc", bundle.getString("CALCULATOR_TOTAL_RETURN"), "totalReturn"));
            block.addCalculator(new CustomCalculator("totalDisc", bundle.getString("CALCULATOR_TOTAL_RETURN_EX_TAX"), "totalReturnExTax"));
            block.addCalculator(new CustomCalculator("totalTax", bundle.getString("CALCULATOR_RETURN_TAX"), "totalReturnTax"));        
            block.addCalculator(new CustomCalculator("lineCount", bundle.getString("CALCULATOR_LINE_COUNT"), "lineCount"));
            block.addCalculator(new CustomCalculator("totalNet", bundle.getString("CALCULATOR_NET_SALES"), "netSales"));
            block.addCalculator(new CustomCalculator("masNo", bundle.getString("CALCULATOR_NET_SALES_EX_TAX"), "netSalesExTax"));
            block.addCalculator(new CustomCalculator("totalTax", bundle.getString("CALCULATOR_NET_TAX"), "totalNetTax"));        
            block.addCalculator(new CustomCalculator("receivable", bundle.getString("CALCULATOR_RECEIVABLE"), "receivable"));
            block.addCalculator(new CustomCalculator("change", bundle.getString("CALCULATOR_TOTAL_DEPOSIT"), "totalDeposit"));
            block.addCalculator(new CustomCalculator("totalPts", bundle.getString("CALCULATOR_TOTAL_PTS"), "totalPts"));
            block.addCalculator(new CustomCalculator("grantTotal", bundle.getString("CALCULATOR_TOTAL_REFUND"), "totalRefund"));
            block.addCalculator(new CustomCalculator("totalPrepayQty", bundle.getString("CALCULATOR_TOTAL_PREPAY_QTY"), "totalPrepayQty"));
            block.addCalculator(new CustomCalculator("totalPrepayAmout", bundle.getString("CALCULATOR_TOTAL_PREPAY_AMOUNT"), "totalPrepayAmout"));
            block.addCalculator(new CustomCalculator("roundAmt", bundle.getString("CALCULATOR_ROUND_AMT"), "roundAmt"));
        }
        return block;
    }

    /**
     * The sale line block is built in the same field-initialization pass, so it reads
     * applicationHome for CROSSORG just as the header does.
     */
    private Block createPoslineBlock() {
        Block block = new Block(Posline.class, PoslineDBT.class);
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
        block.addTransformSupport(SystemConstantMarks.Posline_LineType());
        block.addTransformSupport(SystemConstantMarks.Posline_DiscType());
        block.addTransformSupport(SystemConstantMarks.Posline_TransFlg());
        block.addTransformSupport(SystemConstantMarks.Posline_TransType());
        block.addTransformSupport(SystemConstantMarks.PosShopMas_Type());
        // The shop list is chosen by the same exact "Y" test used for the header block.
        String crossOrgSetting = BusinessUtility.getAppSetting(applicationHome, "CROSSORG");
        if (crossOrgSetting != null && crossOrgSetting.equals("Y")) {
            block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP2ORG());
        }
        else {
            block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP2());
        }
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("empId1", LOVBeanMarks.EMP());
        block.registerLOVBean("empId2", LOVBeanMarks.EMP());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        // Unlike the header block, org and location here use the plain ORG and LOC lists.
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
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
        // mcId, subMcId and headdiscMcId all share the POSMCCODE list.
        block.registerLOVBean("mcId", LOVBeanMarks.POSMCCODE());
        block.registerLOVBean("subMcId", LOVBeanMarks.POSMCCODE());
        block.registerLOVBean("vipId", LOVBeanMarks.POSVIPMAS());
        block.registerLOVBean("classId", LOVBeanMarks.POSCLASS());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPP());
        block.registerLOVBean("srcLocId", LOVBeanMarks.LOC());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("invmoveId", LOVBeanMarks.INVMOVE());
        block.registerLOVBean("pmId", LOVBeanMarks.POSPM());
        block.registerLOVBean("headdiscMcId", LOVBeanMarks.POSMCCODE());
        // Gives the line block a stock image indication switch.
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }

    /**
     * The payment block always uses POSSHOP2 for shopId, whatever the CROSSORG setting.
     */
    private Block createPospayBlock() {
        Block block = new Block(Pospay.class, PospayDBT.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());

        // Constant transforms show descriptions for the payment flag fields.
        block.addTransformSupport(SystemConstantMarks._PtsFlg());
        block.addTransformSupport(SystemConstantMarks._RefFlg());
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP2());
        block.registerLOVBean("pmId", LOVBeanMarks.POSPM());
        block.registerLOVBean("payCurrId", LOVBeanMarks.CURR());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());

        return block;
    }
    /**
     * The tax invoice line block registers only a shop list and adds no transform supports.
     */
    private Block createPosTaxinvLineBlock(){
        Block block=new Block(PosTaxinvLine.class,PosTaxinvLineDBT.class);
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP2());
        return block;
    }
}
