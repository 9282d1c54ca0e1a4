/*
 * Recalculates a document line after its stock quantity changes, then reprices the line when the
 * application asks for it. initialize copies header values (customer, supplier, stores, currency,
 * date, salesman, sale type) from the value contexts into instance fields. action reads and writes
 * the target bean by property name through PropertyUtils. It first derives the unit ratio and the
 * purchase-unit quantities, then picks a sales, purchase, inventory or reset pricing path from the
 * application code. Header fields left empty by initialize are filled from the line inside action
 * and kept for later calls, so initialize should run before action for each document. Every
 * failure in action is logged rather than thrown, and any JDBC resources are closed in its finally
 * block.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Customer;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.bean.SuppInfoBean;
import com.solrolin.epbett.util.EpInvSalespbutl;
import com.solrolin.epbett.util.EpPurpbutl;
import com.solrolin.epbett.util.EpSalespbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbett.util.GetSuppInfo;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Implements Automator through four methods. getSourceFieldName and getTargetFieldNames only
 * return property names. initialize and action share the header fields declared below, so one
 * instance carries one document header across every line it processes.
 */
class StkQtyAutomatorForDocument implements Automator {
    /**
     * Each constant is a bean property name handed to PropertyUtils. Unguarded reads of a name the
     * bean lacks throw, for example stkId, lineType, uom or the stock attributes, and the catch in
     * action then abandons the rest of the recalculation.
     */
    private final String stkIdFieldName = "stkId";
    private final String lineTypeFieldName = "lineType";
    /**
     * These unit names are protected rather than private, so code in this package or in a subclass
     * can refer to the same property names.
     */
    protected final String uomFieldName = "uom";
    protected final String uomRatioFieldName = "uomRatio";
    protected final String stkQtyFieldName = "stkQty";
    protected final String uomQtyFieldName = "uomQty";
    
    
    /**
     * The purchase-unit fields are touched only when the bean has a purStkQty property. Beans
     * without it never get purUomQty written.
     */
    protected final String purStkQtyFieldName = "purStkQty";
    protected final String purUomQtyFieldName = "purUomQty";
    protected final String purUomRatioFieldName = "purUomRatio";
    
    
    /**
     * The five stock attributes are read unguarded for every line that reaches pricing. They are
     * used only by the PLU-aware price lookups.
     */
    private final String stkattr1FieldName = "stkattr1";
    private final String stkattr2FieldName = "stkattr2";
    private final String stkattr3FieldName = "stkattr3";
    private final String stkattr4FieldName = "stkattr4";
    private final String stkattr5FieldName = "stkattr5";
    private final String listPriceFieldName = "listPrice";
    private final String discChrFieldName = "discChr";
    private final String discNumFieldName = "discNum";
    private final String netPriceFieldName = "netPrice";
    private final String minPriceFieldName = "minPrice";
    private final String pbCodeFieldName = "pbCode";
    private final String pbPriceFieldName = "pbPrice";
    private final String pbRemarkFieldName = "pbRemark";
    /**
     * Each header name serves twice: as the value-context key in initialize and as the line's
     * fallback property in action.
     */
    private final String custIdFieldName = "custId";
    private final String suppIdFieldName = "suppId";
    /**
     * suppName is written only in the purchase requisition branch, and only when the bean exposes
     * it. It is never read.
     */
    private static final String suppNameFieldName = "suppName";
    private final String storeId1FieldName = "storeId1";
    private final String storeId2FieldName = "storeId2";
    private final String refLocIdFieldName = "refLocId";
    private final String currIdFieldName = "currId";
    private final String currRateFieldName = "currRate";
    private final String docDateFieldName = "docDate";
    private final String empIdFieldName = "empId";
    private final String saletypeIdFieldName = "saletypeId";

    /**
     * stringCOMMA is used as a regular expression in replaceAll. A comma has no special meaning
     * there, so it matches literally.
     */
    private static final String stringEMPTY = "";
    private static final String stringCOMMA = ",";
    private static final String stringY = "Y";
    /**
     * Passed to getCurrRate as the rate type for purchase-side exchange rates.
     */
    private static final Character characterP = new Character('P');
    private static final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private static final BigDecimal bigDecimalONE = BigDecimal.ONE;
    
    /**
     * Labels for the pricing family. They are compared with equals, so only the text matters.
     */
    private static final String SALES = "SALES";
    private static final String PURCHASE = "PURCHASE";
    private static final String INVENTORY = "INVENTORY";
    private static final String OTHERS = "OTHERS";
    
    /**
     * Header state. initialize sets these fields, and action may fill empty ones from the current
     * line or with home-currency defaults. The values persist until initialize runs again.
     */
    private String custId;
    private String suppId;
    private String storeId1;
    private String storeId2;
    private String refLocId;
    private String currId;
    private BigDecimal currRate;
    private Date docDate;
    private String empId;
    private String saletypeId;

    /**
     * Used only by the catch in action, which logs every failure there instead of propagating it.
     */
    private static final Log LOG = LogFactory.getLog(StkQtyAutomatorForDocument.class);

    /**
     * Reports stkQty as the source field. action does not consult this method.
     */
    public String getSourceFieldName() {
        return stkQtyFieldName;
    }

    /**
     * Builds a new twelve-element array on each call. action can also write suppId, suppName,
     * currId and currRate in the purchase requisition branch, and those names are not in this
     * list.
     */
    public String[] getTargetFieldNames() {
        return new String[]{
                    uomRatioFieldName,
                    stkQtyFieldName,
                    purUomQtyFieldName,
                    purStkQtyFieldName,
                    listPriceFieldName,
                    discChrFieldName,
                    discNumFieldName,
                    netPriceFieldName,
                    minPriceFieldName,
                    pbCodeFieldName,
                    pbPriceFieldName,
                    pbRemarkFieldName
                };
    }

    /**
     * Each value is cast directly to its expected type. A context entry of another type raises
     * ClassCastException here, because this method has no catch. Calling initialize again replaces
     * every header field, including ones action filled from a line.
     */
    public void initialize(ValueContext[] valueContexts) {
        custId = (String) ValueContextUtility.findValue(valueContexts, custIdFieldName);
        suppId = (String) ValueContextUtility.findValue(valueContexts, suppIdFieldName);
        storeId1 = (String) ValueContextUtility.findValue(valueContexts, storeId1FieldName);
        storeId2 = (String) ValueContextUtility.findValue(valueContexts, storeId2FieldName);
        refLocId = (String) ValueContextUtility.findValue(valueContexts, refLocIdFieldName);
        currId = (String) ValueContextUtility.findValue(valueContexts, currIdFieldName);
        currRate = (BigDecimal) ValueContextUtility.findValue(valueContexts, currRateFieldName);
        docDate = (Date) ValueContextUtility.findValue(valueContexts, docDateFieldName);
        empId = (String) ValueContextUtility.findValue(valueContexts, empIdFieldName);
        saletypeId = (String) ValueContextUtility.findValue(valueContexts, saletypeIdFieldName);
    }

    /**
     * Does its work through side effects on target and returns nothing. The order is: an optional
     * early exit when the ratio is fixed, then ratio and purchase-quantity derivation, then
     * pricing when QTYPRICE is "Y". Because any exception is logged and swallowed, a failure
     * halfway through leaves the bean partly updated, and the caller is not told.
     */
    public void action(Object target, ValueContext[] valueContexts) {
        // The resources are declared outside the try so that finally can close them. They stay
        // null unless the supplier-name query runs.
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        
        try {
            // describe is called once. Only its key set is used afterwards, as the list of
            // properties this bean supports, so later writes to the bean do not affect the
            // containsKey checks.
            Map meta = PropertyUtils.describe(target);
            // The application home supplies the settings, the app code, and the organisation and
            // location ids for every lookup below.
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            
            //calculation of stkQty
            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
            // The line's own uomQty and uomRatio are read before any writes, so the
            // DISABLEUOMRATIO shortcut and the pricing calls further down work from the values the
            // user entered on this line.
            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
            BigDecimal oriUomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
            // stkId is passed to every Calculator call and every price lookup. A null value is
            // passed through as is.
            String stkId = (String) PropertyUtils.getProperty(target, stkIdFieldName);
            // When DISABLEUOMRATIO holds any value other than "N", the ratio is treated as fixed.
            // stkQty is rebuilt from uomQty and the existing ratio, and the method returns early,
            // so no ratio recalculation and no price lookup happen for that edit. A null setting
            // counts the same as "N".
            String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
            if(disableUomRatio != null && !"N".equals(disableUomRatio)){
                // Both properties must exist on the bean and both inputs must be non-null.
                // Otherwise the code falls through to the normal path, which recalculates the
                // ratio from the entered stkQty.
                if(meta.containsKey(uomRatioFieldName) && meta.containsKey(stkQtyFieldName) && uomQty != null && oriUomRatio != null){
                    // This overwrites the stkQty the user typed with one rebuilt from uomQty and
                    // the existing ratio.
                    PropertyUtils.setProperty(target, stkQtyFieldName, Calculator.getStkQty(uomQty, oriUomRatio, stkId));
                    // Returning here still runs the finally block. All three resources are null at
                    // this point.
                    return ;
                }
            }

            // Missing stock attributes become empty strings, so the PLU-aware price lookups always
            // receive five non-null attribute values.
            String stkattr1 = (PropertyUtils.getProperty(target, stkattr1FieldName) == null) ? stringEMPTY : PropertyUtils.getProperty(target, stkattr1FieldName).toString();
            String stkattr2 = (PropertyUtils.getProperty(target, stkattr2FieldName) == null) ? stringEMPTY : PropertyUtils.getProperty(target, stkattr2FieldName).toString();
            String stkattr3 = (PropertyUtils.getProperty(target, stkattr3FieldName) == null) ? stringEMPTY : PropertyUtils.getProperty(target, stkattr3FieldName).toString();
            String stkattr4 = (PropertyUtils.getProperty(target, stkattr4FieldName) == null) ? stringEMPTY : PropertyUtils.getProperty(target, stkattr4FieldName).toString();
            String stkattr5 = (PropertyUtils.getProperty(target, stkattr5FieldName) == null) ? stringEMPTY : PropertyUtils.getProperty(target, stkattr5FieldName).toString();

            // lineType is concatenated with an empty string when passed to the price utilities. A
            // null lineType therefore reaches them as the text "null", not as a Java null.
            Character lineType = (Character) PropertyUtils.getProperty(target, lineTypeFieldName);
            
            // The ratio is derived only when both quantities are present and uomQty is non-zero,
            // because uomQty is the divisor in the ratio. For example, uomQty 2 and stkQty 24 give
            // a ratio of 12 through Calculator. With a zero or missing quantity, the existing
            // ratio is kept.
            if (uomQty != null && stkQty != null && (bigDecimalZERO.compareTo(uomQty) != 0) && (bigDecimalZERO.compareTo(uomQty) != 0)) {
                
                // This local is scoped to the if block. The uomRatio used for pricing later is a
                // separate variable read back from the bean.
                BigDecimal uomRatio = Calculator.getUomRatio(uomQty, stkQty, stkId);

                // The ratio is written before the purchase block and before pricing, because the
                // pricing step reads it back from the bean.
                PropertyUtils.setProperty(target, uomRatioFieldName, uomRatio);

                // purStkQty mirrors stkQty only on beans that carry the purchase-unit fields.
                // Other beans skip this block entirely.
                if (meta.containsKey(purStkQtyFieldName)) {
                    
                    // purStkQty takes the entered stkQty unchanged. Only the purchase unit
                    // quantity is derived.
                    PropertyUtils.setProperty(target, purStkQtyFieldName, stkQty);
                    
                    // If the bean has purStkQty but no purUomRatio property, this read throws, and
                    // the catch ends the action before purUomQty or any price is set.
                    BigDecimal purUomRatio = (BigDecimal) PropertyUtils.getProperty(target, purUomRatioFieldName);
                    // The purchase unit quantity is truncated to 9 decimals, never rounded up. For
                    // example, stkQty 10 with purUomRatio 3 gives 3.333333333. Without a purchase
                    // ratio, it defaults to 1.
                    BigDecimal purUomQty = ((stkQty != null) && (purUomRatio != null))? stkQty.divide(purUomRatio, 9, BigDecimal.ROUND_DOWN) : bigDecimalONE; //BigDecimal.ONE is used for setting the default value  
                    // The value passes through the shared quantity format so purUomQty carries the
                    // same precision the screen shows. Grouping commas are removed before parsing
                    // back, because new BigDecimal rejects "1,234.5" but accepts "1234.5".
                    DecimalFormat decimalFormat = EpbSharedObjects.getQuantityFormat();
                    // Formatting applies the shared format's own fraction digits and rounding. For
                    // example, if that format showed two decimals, 3.333333333 would become "3.33"
                    // and then 3.33.
                    String fomattedQtyString = decimalFormat.format(purUomQty);
                    String smoothedFormattedPurUomQtyString = fomattedQtyString.replaceAll(stringCOMMA, stringEMPTY);
                    // Text that is not a plain decimal after removing commas makes new BigDecimal
                    // throw NumberFormatException, which the catch logs.
                    BigDecimal formattedPurUomQty = new BigDecimal(smoothedFormattedPurUomQtyString);
                    
                    PropertyUtils.setProperty(target, purUomQtyFieldName, formattedPurUomQty);
                    
                }
            }

            //calculation of price

            String uom = (String) PropertyUtils.getProperty(target, uomFieldName);
            // The ratio is read back from the bean here, so pricing sees the ratio just written
            // above, or the untouched one when no recalculation happened.
            BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
            
            // Price lookup runs only when the application's QTYPRICE setting is exactly "Y".
            // Otherwise, editing the quantity changes quantities but leaves every price field as
            // it was.
            String setting = BusinessUtility.getAppSetting(applicationHome, "QTYPRICE");
            // A null or any other value of QTYPRICE skips pricing. Only the quantity updates above
            // then take effect.
            if (stringY.equals(setting)) {

                // Every branch of the chain below assigns docType, so it is always set before the
                // family checks.
                String docType;
                
                // The application code picks the pricing family. Each document code appears with
                // and without its trailing "N" variant, and any code not listed falls to OTHERS,
                // which resets prices to zero and default discounts.
                String appCode = applicationHome.getAppCode();
                if ("QUOT".equals(appCode) ||
                    "QUOTN".equals(appCode) ||
                    "SO".equals(appCode) ||
                    "SON".equals(appCode) ||
                    "DP".equals(appCode) ||
                    "DPN".equals(appCode) ||
                    "DN".equals(appCode) ||
                    "DNN".equals(appCode) ||
                    "RNCR".equals(appCode) ||
                    "RNCRN".equals(appCode) ||
                    "RNC".equals(appCode) ||
                    "RNCN".equals(appCode) ||
                    "INV".equals(appCode) ||
                    "INVN".equals(appCode) ||
                    "SAMPLER".equals(appCode) ||
                    "SAMPLERN".equals(appCode) ||
                    "SAMPLEI".equals(appCode) ||
                    "SAMPLEIN".equals(appCode) ||
                    "SAMPLETR".equals(appCode) ||
                    "SAMPLETRN".equals(appCode) ||
                    "SAMPLET".equals(appCode) ||
                    "SAMPLETN".equals(appCode) ||
                    "CINV".equals(appCode) ||
                    "CINVN".equals(appCode) ||
                    "CRN".equals(appCode) ||
                    "CRNN".equals(appCode) ||
                    "CRNR".equals(appCode) ||
                    "CRNRN".equals(appCode) ||
                    "DRN".equals(appCode) ||
                    "DRNN".equals(appCode) ||
                    "REPLACER".equals(appCode) ||
                    "REPLACERN".equals(appCode) ||
                    "REPLACEI".equals(appCode) ||
                    "REPLACEIN".equals(appCode) ||
                    "REPLACETR".equals(appCode) ||
                    "REPLACETRN".equals(appCode) ||
                    "REPLACET".equals(appCode) ||
                    "REPLACETN".equals(appCode) ||
                    "OJOB".equals(appCode) ||
                    "OJOBN".equals(appCode)) {
                
                    docType = SALES;
                        
                } else if ("PR".equals(appCode) ||
                           "PRNN".equals(appCode) ||
                           "RFQ".equals(appCode) ||
                           "RFQN".equals(appCode) ||
                           "PO".equals(appCode) ||
                           "PON".equals(appCode) ||
                           "SP".equals(appCode) ||
                           "SPN".equals(appCode) ||
                           "SS".equals(appCode) ||
                           "SSN".equals(appCode) ||
                           "GR".equals(appCode) ||
                           "GRN".equals(appCode) ||
                           "RNSR".equals(appCode) ||
                           "RNSRN".equals(appCode) ||
                           "RNS".equals(appCode) ||
                           "RNSN".equals(appCode) ||
                           "SINV".equals(appCode) ||
                           "SINVN".equals(appCode) ||
                           "SCRN".equals(appCode) ||
                           "SCRNN".equals(appCode) ||
                           "SCRNR".equals(appCode) ||
                           "SCRNRN".equals(appCode) ||
                           "SDRN".equals(appCode) ||
                           "SDRNN".equals(appCode) ||
                           "POIMP".equals(appCode) ||
                           "RNSIMP".equals(appCode)) {
                    
                    // The purchase family also includes two import codes, POIMP and RNSIMP, which
                    // appear without an "N" variant.
                    docType = PURCHASE;
                        
                } else if ("INVINR".equals(appCode)   ||
                           "INVINRN".equals(appCode)  ||
                           "INVIN".equals(appCode)    ||
                           "INVINN".equals(appCode)   ||
                           "INVOUT".equals(appCode)   ||
                           "INVOUTN".equals(appCode)  ||
                           "INVOUTR".equals(appCode)  ||
                           "INVOUTRN".equals(appCode) ||
                           "INVOUTP".equals(appCode)  ||
                           "INVOUTPN".equals(appCode) ||
                           "INVTRNR".equals(appCode)  ||
                           "INVTRNRN".equals(appCode) ||
                           "INVTRNI".equals(appCode)  ||
                           "INVTRNIN".equals(appCode) ||
                           "INVTRNP".equals(appCode)  ||
                           "INVTRNPN".equals(appCode) ||
                           "INVTRN".equals(appCode)   ||
                           "INVTRNN".equals(appCode)) {
                           
                    // Membership here only routes the line to the inventory section. Which codes
                    // are actually priced is decided again inside that section.
                    docType = INVENTORY;
                        
                } else {
                        
                    // Codes outside all three lists reach the final reset branch. That branch
                    // zeroes the prices and applies the default discounts.
                    docType = OTHERS;
                        
                }
                
                // Header values captured in initialize take precedence. The line's own field is
                // used only when the header value is null or empty. Because these are instance
                // fields, the first non-empty value found stays in place for later calls on the
                // same automator.
                custId = (custId == null || custId.length() == 0) ? (meta.containsKey(custIdFieldName) ? (String) PropertyUtils.getProperty(target, custIdFieldName) : null) : custId;
                suppId = (suppId == null || suppId.length() == 0) ? (meta.containsKey(suppIdFieldName) ? (String) PropertyUtils.getProperty(target, suppIdFieldName) : null) : suppId;
                currId = (currId == null || currId.length() == 0) ? (meta.containsKey(currIdFieldName) ? (String) PropertyUtils.getProperty(target, currIdFieldName) : null) : currId;
                empId = (empId == null || empId.length() == 0) ? (meta.containsKey(empIdFieldName) ? (String) PropertyUtils.getProperty(target, empIdFieldName) : null) : empId;
                saletypeId = (saletypeId == null || saletypeId.length() == 0) ? (meta.containsKey(saletypeIdFieldName) ? (String) PropertyUtils.getProperty(target, saletypeIdFieldName) : null) : saletypeId;
                // A date or a rate has no empty form, so only null triggers the fallback to the
                // line's value.
                docDate = (docDate == null) ? (meta.containsKey(docDateFieldName) ? (Date) PropertyUtils.getProperty(target, docDateFieldName) : null) : docDate;
                currRate = (currRate == null) ? (meta.containsKey(currRateFieldName) ? (BigDecimal) PropertyUtils.getProperty(target, currRateFieldName) : null) : currRate;                
                // PLUPRICE is read from the stock master application for the current location and
                // organisation. "Y" selects the lookup overloads that also match on the five stock
                // attributes.
                String plupriceSetting = BusinessUtility.getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "PLUPRICE");
                
                if (SALES.equals(docType)) {
                    SellingPriceBean sellingPriceBean;
                    if (plupriceSetting != null && stringY.equals(plupriceSetting)) {
                        // The stock quantity passed to the price book is recomputed from uomQty
                        // and the ratio. When either is missing, it defaults to 1 so quantity
                        // breaks still resolve.
                        sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), empId, custId, docDate, saletypeId, currId, currRate, lineType + stringEMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, true);
                    } else {
                        // The non-PLU overload takes the same arguments minus the five stock
                        // attributes.
                        sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), empId, custId, docDate, saletypeId, currId, currRate, lineType + stringEMPTY, stkId, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, true);
                    }
                    
                    // Each price field is written only if the bean exposes it. Beans that lack a
                    // field are left untouched instead of raising an error from setProperty.
                    if (meta.containsKey(listPriceFieldName)) {
                        // SALES writes the same price fields as the other pricing paths plus
                        // pbRemark, taken from getPbItemRemark.
                        PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean.getListPrice());
                    }
                    
                    if (meta.containsKey(discChrFieldName)) {
                        PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean.getDiscChr());
                    }
                    
                    if (meta.containsKey(discNumFieldName)) {
                        PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean.getDiscNum());
                    }
                    
                    if (meta.containsKey(netPriceFieldName)) {
                        PropertyUtils.setProperty(target, netPriceFieldName, sellingPriceBean.getNetPrice());
                    }
                    
                    if (meta.containsKey(minPriceFieldName)) {
                        PropertyUtils.setProperty(target, minPriceFieldName, sellingPriceBean.getMinPrice());
                    }           
                        
                    if (meta.containsKey(pbCodeFieldName)) {
                        PropertyUtils.setProperty(target, pbCodeFieldName, sellingPriceBean.getPbCode());
                    }
                                      
                    if (meta.containsKey(pbPriceFieldName)) {
                        PropertyUtils.setProperty(target, pbPriceFieldName, sellingPriceBean.getPbPrice());
                    }
                    
                    if (meta.containsKey(pbRemarkFieldName)) {
                        // pbRemark is written only in the SALES branch. The purchase and inventory
                        // paths leave it as it was.
                        PropertyUtils.setProperty(target, pbRemarkFieldName, sellingPriceBean.getPbItemRemark());
                    }
                } else if (PURCHASE.equals(docType)) {
                    
                    // Purchase requisitions pick their supplier from the price book only when
                    // PBSUPPID is "Y". The lookup passes no supplier, currency or attributes, so
                    // the supplier, price and currency all come back from the returned bean.
                    if (("PR".equals(appCode) || "PRNN".equals(appCode))
                       && stringY.equals(BusinessUtility.getAppSetting(applicationHome, "PBSUPPID"))) {
                        SuppInfoBean suppInfoBean = GetSuppInfo.getSuppInfo(appCode, applicationHome.getOrgId(), applicationHome.getLocId(), docDate, stkId, null, null, null, null, null,
                                uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, true);
                        // When no supplier price is found, the line is reset. Prices become zero,
                        // discounts take the system defaults, supplier fields are cleared, and the
                        // currency falls back to the organisation's home currency at rate 1.
                        if (suppInfoBean == null) {
                            if (meta.containsKey(listPriceFieldName)) {
                                PropertyUtils.setProperty(target, listPriceFieldName, bigDecimalZERO);
                            }
                            if (meta.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(target, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                            }
                            if (meta.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(target, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                            }
                            if (meta.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(target, netPriceFieldName, bigDecimalZERO);
                            }
                            if (meta.containsKey(pbCodeFieldName)) {
                                // pbCode is cleared to null, while the numeric price fields become
                                // zero. minPrice is not written in this requisition branch.
                                PropertyUtils.setProperty(target, pbCodeFieldName, null);
                            }
                            if (meta.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(target, pbPriceFieldName, bigDecimalZERO);
                            }
                            if (meta.containsKey(suppIdFieldName)) {
                                // Both supplier fields are cleared, so the requisition line no
                                // longer names the supplier of any earlier lookup.
                                PropertyUtils.setProperty(target, suppIdFieldName, null);
                            }
                            if (meta.containsKey(suppNameFieldName)) {
                                PropertyUtils.setProperty(target, suppNameFieldName, null);
                            }
                            // currRate is written whenever currId exists, which assumes every bean
                            // with currId also has currRate.
                            if (meta.containsKey(currIdFieldName)) {
                                PropertyUtils.setProperty(target, currIdFieldName, EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()));
                                PropertyUtils.setProperty(target, currRateFieldName, bigDecimalONE);
                            }
                            
                        } else {
                            // With a supplier price found, the line takes the list price,
                            // discounts, net price, price book code and price book price from that
                            // result.
                            if (meta.containsKey(listPriceFieldName)) {
                                PropertyUtils.setProperty(target, listPriceFieldName, suppInfoBean.getListPrice());
                            }
                            if (meta.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(target, discChrFieldName, suppInfoBean.getDiscChr());
                            }
                            if (meta.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(target, discNumFieldName, suppInfoBean.getDiscNum());
                            }
                            if (meta.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(target, netPriceFieldName, suppInfoBean.getNetPrice());
                            }
                            if (meta.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(target, pbCodeFieldName, suppInfoBean.getPbCode());
                            }
                            if (meta.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(target, pbPriceFieldName, suppInfoBean.getPbPrice());
                            }
                            
                            // The supplier name is looked up only when the bean has both suppId
                            // and suppName. An unknown supplier id yields an empty name, while a
                            // missing id yields null.
                            if (meta.containsKey(suppIdFieldName)) {
                                String lineSuppId = suppInfoBean.getSuppId();
                                PropertyUtils.setProperty(target, suppIdFieldName, lineSuppId);
                                if (meta.containsKey(suppNameFieldName)) {
                                    if(lineSuppId != null && lineSuppId.length() != 0){
                                        // This is the only place the method opens JDBC resources.
                                        // They are released in the finally block whether or not
                                        // this branch ran, since they start out null.
                                        connection = LocalPersistence.getSharedConnection();
                                        // 1003 and 1007 are the JDBC forward-only and read-only
                                        // result set constants.
                                        preparedStatement = connection.prepareStatement("SELECT NAME FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", 1003, 1007);
                                        // Parameters bind by position: the supplier id from the
                                        // lookup first, then the organisation id.
                                        preparedStatement.setObject(1, lineSuppId);
                                        preparedStatement.setObject(2, applicationHome.getOrgId());
                                        resultSet = preparedStatement.executeQuery();
                                        // The name defaults to an empty string, so an id with no
                                        // matching SUPPLIER row still writes a non-null name.
                                        String lineSuppName = "";
                                        if(resultSet.next()){
                                            // Only the first row is used. A null NAME column reads
                                            // as null through getString.
                                            lineSuppName = resultSet.getString(1);
                                        }
                                        // The supplier name is written only in this requisition
                                        // path. Other purchase documents leave suppName alone.
                                        PropertyUtils.setProperty(target, suppNameFieldName, lineSuppName);
                                    }else{
                                        PropertyUtils.setProperty(target, suppNameFieldName, null);
                                    }
                                }
                            }
                            // A supplier currency brings its purchase-side exchange rate ('P') for
                            // the document date. Without a supplier currency, the line uses the
                            // home currency at rate 1.
                            if (meta.containsKey(currIdFieldName)) {
                                String lineCurrId = suppInfoBean.getCurrId();
                                PropertyUtils.setProperty(target, currIdFieldName, lineCurrId);
                                if (lineCurrId != null && lineCurrId.length() != 0) {
                                    PropertyUtils.setProperty(target, currIdFieldName, lineCurrId);
                                    BigDecimal purCurrRate = BusinessUtility.getCurrRate(applicationHome.getOrgId(), lineCurrId, docDate, characterP);
                                    PropertyUtils.setProperty(target, currRateFieldName, purCurrRate);
                                } else {
                                    // An empty or null supplier currency resets the line to the
                                    // organisation's home currency at rate 1. This matches the
                                    // no-price reset above.
                                    PropertyUtils.setProperty(target, currIdFieldName, EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()));
                                    PropertyUtils.setProperty(target, currRateFieldName, bigDecimalONE);
                                }
                            }
                        }
                    } else if ("PR".equals(appCode) || "PRNN".equals(appCode)) {
                        // purchase requisitions without supplier price book lookup keep their prices
                    } else {
                        PurchasePriceBean purchasePriceBean;
                        // Other purchase documents price from the supplier held in suppId. That
                        // value is the header supplier, or the line's supplier when the header has
                        // none, along with the resolved currency.
                        if ("Y".equals(plupriceSetting)) {
                            // suppId and currId are passed as they stand, even when null or empty.
                            // Defaulting them is left to the price utility.
                            purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(), applicationHome.getLocId(), suppId, docDate, currId, lineType + stringEMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, true);
                        } else {
                            // This is the same lookup without the five stock attributes.
                            purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(), applicationHome.getLocId(), suppId, docDate, currId, lineType + stringEMPTY, stkId, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, true);
                        }
                        
                        // This purchase path writes minPrice but not pbRemark, and it leaves
                        // supplier and currency fields as they were.
                        if (meta.containsKey(listPriceFieldName)) {
                            PropertyUtils.setProperty(target, listPriceFieldName, purchasePriceBean.getListPrice());
                        }
                        
                        if (meta.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(target, discChrFieldName, purchasePriceBean.getDiscChr());
                        }
                        
                        if (meta.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(target, discNumFieldName, purchasePriceBean.getDiscNum());
                        }
                        
                        if (meta.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(target, netPriceFieldName, purchasePriceBean.getNetPrice());
                        }
                        
                        if (meta.containsKey(minPriceFieldName)) {
                            PropertyUtils.setProperty(target, minPriceFieldName, purchasePriceBean.getMinPrice());
                        }

                        if (meta.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(target, pbCodeFieldName, purchasePriceBean.getPbCode());
                        }

                        if (meta.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(target, pbPriceFieldName, purchasePriceBean.getPbPrice());
                        }
                    }
                    
                } else if (INVENTORY.equals(docType)) {
                    
                    // Only the "N" variants of stock-in and stock-out are priced this way. Their
                    // non-"N" counterparts fall to the reset branch at the end of the inventory
                    // section.
                    if ("INVINN".equals(appCode)  ||
                        "INVINRN".equals(appCode) ||
                        "INVOUTN".equals(appCode) ||
                        "INVOUTRN".equals(appCode)||
                        "INVOUTPN".equals(appCode)) {
                        
                        
                        // The lookups work on a copy of the application home whose home app code
                        // is set to the current code. This way, app settings such as CHGCUSTPRICE
                        // are read for this document type, and the shared application home is not
                        // altered.
                        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                        modifiedApplicationHomeVariable.setHomeAppCode(appCode);
                        
                        // The flag starts false and is set only inside the stock-out check below,
                        // so stock-in codes never use customer pricing.
                        boolean isGetSalePb = false;
                        
                        // Customer pricing for stock-out requires a customer id, CHGCUSTPRICE set
                        // to "Y" (a missing setting counts as "N"), and a matching customer row in
                        // this organisation. If any of these is absent, the inventory price book
                        // is used instead.
                        if (("INVOUTN".equals(appCode) ||
                            "INVOUTRN".equals(appCode) ||
                            "INVOUTPN".equals(appCode)) && 
                            custId != null && custId.length() != 0) {
                            
                            // The setting is read through the modified home, so CHGCUSTPRICE is
                            // looked up for the current document code.
                            String chgCustPriceAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "CHGCUSTPRICE");
                            chgCustPriceAppSetting = (chgCustPriceAppSetting == null) ? "N" : chgCustPriceAppSetting;
                            
                            if ("Y".equals(chgCustPriceAppSetting)) {
                                // Only the existence of the customer row matters. The entity's
                                // contents are not used.
                                Customer customer = EpbApplicationUtility.getSingleEntityBeanResult(
                                        Customer.class,
                                        "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?",
                                        Arrays.asList(new Object[]{
                                        custId,
                                        applicationHome.getOrgId()}));
                                if (customer != null) {
                                    isGetSalePb = true;
                                }
                            }
                        }
                        
                        // Stock-in documents with a supplier are priced from that supplier's
                        // purchase price book. Without a supplier, they go to the inventory
                        // selling price book below.
                        if (("INVINN".equals(appCode) || "INVINRN".equals(appCode))
                            && (suppId != null && suppId.length() != 0)) {
                            
                            // This writes the home currency into the instance field when it is
                            // empty, so later calls on this automator keep that currency.
                            currId = (currId != null && currId.length() !=0) ? currId : EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId());
                            
                            // The currency has been defaulted just above. currRate is not passed
                            // to the purchase price lookup.
                            PurchasePriceBean purchasePriceBean;
                            if ("Y".equals(plupriceSetting)) {
                                // Both overloads also pass lineType, the unit and the rebuilt
                                // stock quantity, exactly as the purchase document path does.
                                purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(), applicationHome.getLocId(), suppId, docDate, currId, lineType + stringEMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, true);
                            } else {
                                purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(), applicationHome.getLocId(), suppId, docDate, currId, lineType + stringEMPTY, stkId, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, true);
                            }
                            
                            if (meta.containsKey(listPriceFieldName)) {
                                PropertyUtils.setProperty(target, listPriceFieldName, purchasePriceBean.getListPrice());
                            }
                            
                            if (meta.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(target, discChrFieldName, purchasePriceBean.getDiscChr());
                            }
                            
                            if (meta.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(target, discNumFieldName, purchasePriceBean.getDiscNum());
                            }
                            
                            if (meta.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(target, netPriceFieldName, purchasePriceBean.getNetPrice());
                            }
                            
                            if (meta.containsKey(minPriceFieldName)) {
                                PropertyUtils.setProperty(target, minPriceFieldName, purchasePriceBean.getMinPrice());
                            }

                            if (meta.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(target, pbCodeFieldName, purchasePriceBean.getPbCode());
                            }

                            if (meta.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(target, pbPriceFieldName, purchasePriceBean.getPbPrice());
                            }
                        
                        } else {
                            // Stock-out lines with a known customer come here with the flag set.
                            // Stock-in lines without a supplier, and stock-out lines without
                            // customer pricing, reach the else branch and use the inventory price
                            // book.
                            if(isGetSalePb){
                                // Customer pricing needs a currency and a rate. Missing values
                                // become the home currency and 1, and both are stored in the
                                // instance fields.
                                currId = (currId == null) ? EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()) : currId;
                                currRate =  (currRate == null) ? bigDecimalONE : currRate;
                                
                                SellingPriceBean sellingPriceBean;
                                if ("Y".equals(plupriceSetting)) {
                                    // Salesman and sale type are passed as null here, so only the
                                    // customer, currency and stock drive the selling price.
                                    sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), null, custId, docDate, null, currId, currRate, lineType + stringEMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, true);
                                } else {
                                    sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), null, custId, docDate, null, currId, currRate, lineType + stringEMPTY, stkId, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, true);
                                }

                                // This branch writes the same seven price fields as the purchase
                                // path and leaves pbRemark unchanged.
                                if (meta.containsKey(listPriceFieldName)) {
                                    PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean.getListPrice());
                                }

                                if (meta.containsKey(discChrFieldName)) {
                                    PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean.getDiscChr());
                                }

                                if (meta.containsKey(discNumFieldName)) {
                                    PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean.getDiscNum());
                                }

                                if (meta.containsKey(netPriceFieldName)) {
                                    PropertyUtils.setProperty(target, netPriceFieldName, sellingPriceBean.getNetPrice());
                                }

                                if (meta.containsKey(minPriceFieldName)) {
                                    PropertyUtils.setProperty(target, minPriceFieldName, sellingPriceBean.getMinPrice());
                                }

                                if (meta.containsKey(pbCodeFieldName)) {
                                    PropertyUtils.setProperty(target, pbCodeFieldName, sellingPriceBean.getPbCode());
                                }

                                if (meta.containsKey(pbPriceFieldName)) {
                                    PropertyUtils.setProperty(target, pbPriceFieldName, sellingPriceBean.getPbPrice());
                                }
                            }else{
                                SellingPriceBean sellingPriceBean;
                                if ("Y".equals(plupriceSetting)) {
                                    // The inventory price book is keyed by the modified
                                    // application home. The reference location is passed as null
                                    // for these document types.
                                    sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate, null, lineType + stringEMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, true);
                                } else {
                                    // Non-PLU variant of the inventory price book call. It also
                                    // passes null for the reference location.
                                    sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate, null, lineType + stringEMPTY, stkId, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, true);
                                }

                                if (meta.containsKey(listPriceFieldName)) {
                                    PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean.getListPrice());
                                }

                                if (meta.containsKey(discChrFieldName)) {
                                    PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean.getDiscChr());
                                }

                                if (meta.containsKey(discNumFieldName)) {
                                    PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean.getDiscNum());
                                }

                                if (meta.containsKey(netPriceFieldName)) {
                                    PropertyUtils.setProperty(target, netPriceFieldName, sellingPriceBean.getNetPrice());
                                }

                                if (meta.containsKey(minPriceFieldName)) {
                                    PropertyUtils.setProperty(target, minPriceFieldName, sellingPriceBean.getMinPrice());
                                }

                                if (meta.containsKey(pbCodeFieldName)) {
                                    PropertyUtils.setProperty(target, pbCodeFieldName, sellingPriceBean.getPbCode());
                                }

                                if (meta.containsKey(pbPriceFieldName))	{
                                    PropertyUtils.setProperty(target, pbPriceFieldName, sellingPriceBean.getPbPrice());
                                }
                            }
                        }
                    } else if ("INVTRNRN".equals(appCode) ||
                                    "INVTRNIN".equals(appCode) ||
                                    "INVTRNPN".equals(appCode) ||
                                    "INVTRNN".equals(appCode)){

                        // Transfers build their own modified home in the same way, so their
                        // settings are read for the current code.
                        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                        modifiedApplicationHomeVariable.setHomeAppCode(appCode);

                        SellingPriceBean sellingPriceBean;
                        if ("Y".equals(plupriceSetting)) {
                            // For example, INVTRNRN passes the header's refLocId, while INVTRNN
                            // passes null. Only the transfer lookups receive the two store ids
                            // from initialize.
                            sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate, "INVTRNN".equals(appCode) ? null : refLocId, lineType + stringEMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, storeId1, storeId2, true);
                        } else {
                            // This is the same transfer lookup without the five stock attributes.
                            sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate, "INVTRNN".equals(appCode) ? null : refLocId, lineType + stringEMPTY, stkId, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, storeId1, storeId2, true);
                        }

                        if (meta.containsKey(listPriceFieldName)) {
                            PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean.getListPrice());
                        }

                        if (meta.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean.getDiscChr());
                        }

                        if (meta.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean.getDiscNum());
                        }

                        if (meta.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(target, netPriceFieldName, sellingPriceBean.getNetPrice());
                        }

                        if (meta.containsKey(minPriceFieldName)) {
                            PropertyUtils.setProperty(target, minPriceFieldName, sellingPriceBean.getMinPrice());
                        }
                            
                        if (meta.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(target, pbCodeFieldName, sellingPriceBean.getPbCode());
                        }
                        
                        if (meta.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(target, pbPriceFieldName, sellingPriceBean.getPbPrice());
                        }

                    } else {

                        // Reached by the inventory codes that have no pricing path, such as INVIN
                        // or INVOUT. Unlike the requisition reset, this one also zeroes minPrice
                        // and leaves currency fields untouched.
                        if (meta.containsKey(listPriceFieldName)) {
                            PropertyUtils.setProperty(target, listPriceFieldName, bigDecimalZERO);
                        }

                        if (meta.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(target, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                        }

                        if (meta.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(target, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                        }

                        if (meta.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(target, netPriceFieldName, bigDecimalZERO);
                        }

                        if (meta.containsKey(minPriceFieldName)) {
                            PropertyUtils.setProperty(target, minPriceFieldName, bigDecimalZERO);
                        }

                        if (meta.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(target, pbCodeFieldName, null);
                        }

                        if (meta.containsKey(pbPriceFieldName))	{
                            PropertyUtils.setProperty(target, pbPriceFieldName, bigDecimalZERO);
                        }
                    }
                } else {
                    // This reset for OTHERS writes the same seven fields, with the same values, as
                    // the inventory reset above.
                    if (meta.containsKey(listPriceFieldName)) {
                        PropertyUtils.setProperty(target, listPriceFieldName, bigDecimalZERO);
                    }
                    
                    if (meta.containsKey(discChrFieldName)) {
                        PropertyUtils.setProperty(target, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                    }
                    
                    if (meta.containsKey(discNumFieldName)) {
                        PropertyUtils.setProperty(target, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                    }
                    
                    if (meta.containsKey(netPriceFieldName)) {
                        PropertyUtils.setProperty(target, netPriceFieldName, bigDecimalZERO);
                    }

                    if (meta.containsKey(minPriceFieldName)) {
                        PropertyUtils.setProperty(target, minPriceFieldName, bigDecimalZERO);
                    }

                    if (meta.containsKey(pbCodeFieldName)) {
                        PropertyUtils.setProperty(target, pbCodeFieldName, null);
                    }

                    if (meta.containsKey(pbPriceFieldName)) {
                        PropertyUtils.setProperty(target, pbPriceFieldName, bigDecimalZERO);
                    }
                }
            }

        } catch (Exception ex) {
            // This catches every exception, including reflection errors from PropertyUtils, JDBC
            // errors and exceptions thrown by the lookup utilities. action then returns normally.
            LOG.error("error in action", ex);
        } finally {
            // The resources are closed in reverse order of opening: result set, statement, then
            // connection. On most paths, all three are still null.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    /**
     * Nothing is released here, so the header fields keep their values until initialize runs
     * again.
     */
    public void cleanup() {
    }
}
