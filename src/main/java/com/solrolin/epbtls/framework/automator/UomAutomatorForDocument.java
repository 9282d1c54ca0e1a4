/*
 * Fills the unit ratio, stock quantity and price properties of one document line bean, starting
 * from its uom value. initialize copies header values such as customer, supplier, stores,
 * currency, date, employee and sale type from the value contexts into fields, so it must run
 * before action. action looks up the UOM_VIEW row for the line's stock id, uom and uomId, then
 * sorts the application code into sales, purchase, inventory or other. It then asks the matching
 * price utility for prices. Each value is written through PropertyUtils only when the bean has
 * that property, so beans of different shapes share this code.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.beans.UomView;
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
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Package-private automator whose header values live in instance fields between calls, so two
 * documents served by one instance see each other's values unless initialize runs again in
 * between.
 */
@SuppressWarnings("unchecked")
class UomAutomatorForDocument implements Automator {
    
    /**
     * Receives every exception caught in action; nothing is rethrown to the caller.
     */
    private final static Log LOG = LogFactory.getLog(UomAutomatorForDocument.class);
    
    /**
     * Bean property names used with PropertyUtils; before each write, action checks the name
     * against the target's described property map, and reads without such a check require the bean
     * to have the property.
     */
    private final String lineTypeFieldName = "lineType";
    private final String uomFieldName = "uom";
    private final String uomIdFieldName = "uomId";
    private final String uomQtyFieldName = "uomQty";
    private final String uomRatioFieldName = "uomRatio";
    private final String stkIdFieldName = "stkId";
    private final String stkQtyFieldName = "stkQty";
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
    private final String custIdFieldName = "custId";
    private final String suppIdFieldName = "suppId";
    /**
     * Supplier name property, written only on PR lines whose supplier comes from the supplier
     * lookup.
     */
    private final static String suppNameFieldName = "suppName";
    private final String storeId1FieldName = "storeId1";
    private final String storeId2FieldName = "storeId2";
    private final String refLocIdFieldName = "refLocId";
    private final String currIdFieldName = "currId";
    private final String currRateFieldName = "currRate";
    private final String docDateFieldName = "docDate";
    private final String empIdFieldName = "empId";
    private final String saletypeIdFieldName = "saletypeId";

    private final static String stringEMPTY = "";
    private final static String stringY = "Y";
    
    /**
     * Passed to BusinessUtility.getCurrRate when the rate for a supplier's currency is fetched on
     * the PR supplier path.
     */
    private final static Character characterP = new Character('P');

    /**
     * ZERO is the value for cleared prices; ONE is the fallback for unit ratio, currency rate and,
     * on the PR path, stock quantity.
     */
    private final static BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final static BigDecimal bigDecimalONE = BigDecimal.ONE;
    
    /**
     * Document categories chosen from the application code in action; each selects a different
     * pricing path, and OTHERS only clears prices.
     */
    private final static String SALES = "SALES";
    private final static String PURCHASE = "PURCHASE";
    private final static String INVENTORY = "INVENTORY";
    private final static String OTHERS = "OTHERS";

    /**
     * Header values set by initialize; action replaces null or empty ones with the line's own
     * property and stores the result back, so a value taken from one line stays in the field for
     * later lines.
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
     * Names uom as the property whose value this automator works from; uomId and stkId must also
     * be present for any work to happen.
     */
    @Override
    public String getSourceFieldName() {
        return uomFieldName;
    }

    /**
     * Target properties reported to the framework; action itself writes only ratio, stock quantity
     * and price-book fields among them, and only those the bean actually has.
     */
    @Override
    public String[] getTargetFieldNames() {
        return new String[]{
            uomIdFieldName,
            uomRatioFieldName,
            stkQtyFieldName,
            stkIdFieldName,
            uomIdFieldName,
            uomFieldName,
            listPriceFieldName,
            discChrFieldName,
            discNumFieldName,
            netPriceFieldName,
            minPriceFieldName,
            pbCodeFieldName,
            pbPriceFieldName,
            pbRemarkFieldName,};
    }

    /**
     * Each lookup result is cast to the expected type, so a context value of another type under
     * one of these names throws ClassCastException here; a missing value leaves the field null for
     * action's fallback.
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
     * Processes one line bean. When the unit can't be resolved it sets the ratio to 1 and stops.
     * Otherwise it writes ratio and stock quantity, then prices by document category. Exceptions
     * are logged and swallowed, so properties written before a failure stay written.
     */
    public void action(Object target, ValueContext[] valueContexts) {
        
        // Declared outside the try so finally can close them; they are only assigned by the
        // supplier-name query on PR lines, and stay null on every other path.
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;

        try {
            // Described once and reused for every presence check below; setting a property the
            // bean lacks would throw, so each write is guarded by containsKey.
            Map targetMap = PropertyUtils.describe(target);
            // Supplies the application code that picks the pricing path, plus the organisation and
            // location ids passed to every price lookup.
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            
            String uom = (String) PropertyUtils.getProperty(target, uomFieldName);
            String uomId = (String) PropertyUtils.getProperty(target, uomIdFieldName);
            String stkId = (String) PropertyUtils.getProperty(target, stkIdFieldName);
            // lineType is read only when the bean has a uomRatio property, otherwise it is "S";
            // the string concatenation turns a null lineType into the text "null" rather than
            // null.
            String lineType = targetMap.containsKey(uomRatioFieldName) ? PropertyUtils.getProperty(target, lineTypeFieldName) + "" : "S";
            // A null attribute becomes the empty string, so the attribute-aware price calls below
            // always receive non-null attribute text.
            String stkAttr1 = PropertyUtils.getProperty(target, stkattr1FieldName) == null ? "" : PropertyUtils.getProperty(target, stkattr1FieldName).toString();
            String stkAttr2 = PropertyUtils.getProperty(target, stkattr2FieldName) == null ? "" : PropertyUtils.getProperty(target, stkattr2FieldName).toString();
            String stkAttr3 = PropertyUtils.getProperty(target, stkattr3FieldName) == null ? "" : PropertyUtils.getProperty(target, stkattr3FieldName).toString();
            String stkAttr4 = PropertyUtils.getProperty(target, stkattr4FieldName) == null ? "" : PropertyUtils.getProperty(target, stkattr4FieldName).toString();
            String stkAttr5 = PropertyUtils.getProperty(target, stkattr5FieldName) == null ? "" : PropertyUtils.getProperty(target, stkattr5FieldName).toString();
            
            // Without all three keys no unit row can match, so only the ratio is reset to 1;
            // prices and stock quantity keep their previous values.
            if (uom == null || uom.length() == 0 ||
                    uomId == null || uomId.length() == 0 ||
                    stkId == null || stkId.length() == 0) {
                if (targetMap.containsKey(uomRatioFieldName)) {
                    PropertyUtils.setProperty(target, uomRatioFieldName, bigDecimalONE);
                }
                return;
            }
            
            // The unit row must match stock id, uom and uomId together; no match is treated the
            // same as missing keys, ratio 1 and an early return.
            UomView uomView = EpbApplicationUtility.getSingleEntityBeanResult(UomView.class, "SELECT * FROM UOM_VIEW WHERE STK_ID = ? AND UOM = ? AND UOM_ID = ?", Arrays.asList(stkId, uom, uomId));
            if(null == uomView){
                if (targetMap.containsKey(uomRatioFieldName)) {
                    PropertyUtils.setProperty(target, uomRatioFieldName, bigDecimalONE);
                }
                return;
            }
            
            // Ratio is written before the quantity read below, so if that read fails the new ratio
            // is already on the bean.
            if (targetMap.containsKey(uomRatioFieldName)) {
                PropertyUtils.setProperty(target, uomRatioFieldName, uomView.getUomRatio());
            }
            
            // Read without a presence check, so a bean lacking uomQty throws here and the error is
            // logged after the ratio write.
            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
            BigDecimal uomRatio = uomView.getUomRatio();
            // Stock quantity is derived from the line quantity and the view's ratio by Calculator;
            // this one value feeds every price call below except the PR supplier lookup, which
            // recomputes it.
            BigDecimal stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
            
            if (targetMap.containsKey(stkQtyFieldName)) {
                PropertyUtils.setProperty(target, stkQtyFieldName, stkQty);
            }
            
            // Exact, case-sensitive matching sorts the code into one of four lists: SON gives
            // SALES, PON gives PURCHASE, INVTRNN gives INVENTORY, and any code not listed,
            // including null, gives OTHERS.
            String appCode = applicationHome.getAppCode();
            String docType;
            
            if ("QUOT".equals(appCode) || "QUOTN".equals(appCode)
                    || "SO".equals(appCode) || "SON".equals(appCode)
                    || "DP".equals(appCode) || "DPN".equals(appCode)
                    || "DN".equals(appCode) || "DNN".equals(appCode)
                    || "RNCR".equals(appCode) || "RNCRN".equals(appCode)
                    || "RNC".equals(appCode) || "RNCN".equals(appCode)
                    || "INV".equals(appCode) || "INVN".equals(appCode)
                    || "SAMPLER".equals(appCode) || "SAMPLERN".equals(appCode)
                    || "SAMPLEI".equals(appCode) || "SAMPLEIN".equals(appCode)
                    || "SAMPLETR".equals(appCode) || "SAMPLETRN".equals(appCode)
                    || "SAMPLET".equals(appCode) || "SAMPLETN".equals(appCode)
                    || "CINV".equals(appCode) || "CINVN".equals(appCode)
                    || "CRN".equals(appCode) || "CRNN".equals(appCode)
                    || "CRNR".equals(appCode) || "CRNRN".equals(appCode)
                    || "DRN".equals(appCode) || "DRNN".equals(appCode)
                    || "REPLACER".equals(appCode) || "REPLACERN".equals(appCode)
                    || "REPLACEI".equals(appCode) || "REPLACEIN".equals(appCode)
                    || "REPLACETR".equals(appCode) || "REPLACETRN".equals(appCode)
                    || "REPLACET".equals(appCode) || "REPLACETN".equals(appCode)
                    || "OJOB".equals(appCode) || "OJOBN".equals(appCode)) {
                docType = SALES;
            } else if ("PR".equals(appCode) || "PRNN".equals(appCode)
                    || "RFQ".equals(appCode) || "RFQN".equals(appCode)
                    || "PO".equals(appCode) || "PON".equals(appCode)
                    || "SP".equals(appCode) || "SPN".equals(appCode)
                    || "SS".equals(appCode) || "SSN".equals(appCode)
                    || "GR".equals(appCode) || "GRN".equals(appCode)
                    || "RNSR".equals(appCode) || "RNSRN".equals(appCode)
                    || "RNS".equals(appCode) || "RNSN".equals(appCode)
                    || "SINV".equals(appCode) || "SINVN".equals(appCode)
                    || "SCRN".equals(appCode) || "SCRNN".equals(appCode)
                    || "SCRNR".equals(appCode) || "SCRNRN".equals(appCode)
                    || "SDRN".equals(appCode) || "SDRNN".equals(appCode)
                    || "POIMP".equals(appCode) || "RNSIMP".equals(appCode)) {
                docType = PURCHASE;
            } else if ("INVINR".equals(appCode) || "INVINRN".equals(appCode)
                    || "INVIN".equals(appCode) || "INVINN".equals(appCode)
                    || "INVOUT".equals(appCode) || "INVOUTN".equals(appCode)
                    || "INVOUTR".equals(appCode) || "INVOUTRN".equals(appCode)
                    || "INVOUTP".equals(appCode) || "INVOUTPN".equals(appCode)
                    || "INVTRNR".equals(appCode) || "INVTRNRN".equals(appCode)
                    || "INVTRNI".equals(appCode) || "INVTRNIN".equals(appCode)
                    || "INVTRNP".equals(appCode) || "INVTRNPN".equals(appCode)
                    || "INVTRN".equals(appCode) || "INVTRNN".equals(appCode)) {
                docType = INVENTORY;
            } else {
                docType = OTHERS;
            }
            
            // Each header value falls back to the line's property when the field is null or empty,
            // or only null for docDate and currRate. Example: custId "" from initialize and "C1"
            // on the line gives "C1". A bean without the property makes the field null, and the
            // result stays in the field.
            custId = (null != custId && custId.length() != 0) ? custId
                    : (targetMap.containsKey(custIdFieldName)) ? (String) PropertyUtils.getProperty(target, custIdFieldName) : null;
            suppId = (null != suppId && suppId.length() != 0) ? suppId
                    : (targetMap.containsKey(suppIdFieldName)) ? (String) PropertyUtils.getProperty(target, suppIdFieldName) : null;
            currId = (null != currId && currId.length() != 0) ? currId
                    : (targetMap.containsKey(currIdFieldName)) ? (String) PropertyUtils.getProperty(target, currIdFieldName) : null;
            empId = (null != empId && empId.length() != 0) ? empId
                    : (targetMap.containsKey(empIdFieldName)) ? (String) PropertyUtils.getProperty(target, empIdFieldName) : null;
            saletypeId = (null != saletypeId && saletypeId.length() != 0) ? saletypeId
                    : (targetMap.containsKey(saletypeIdFieldName)) ? (String) PropertyUtils.getProperty(target, saletypeIdFieldName) : null;
            docDate = (null != docDate) ? docDate
                    : (targetMap.containsKey(docDateFieldName)) ? (Date) PropertyUtils.getProperty(target, docDateFieldName) : null;
            currRate = (null != currRate) ? currRate
                    : (targetMap.containsKey(currRateFieldName)) ? (BigDecimal) PropertyUtils.getProperty(target, currRateFieldName) : null;
            
            //Get STK PLuPrice and Update Prices
            String plupriceSetting = BusinessUtility.getAppSetting(applicationHome, "PLUPRICE");
            // Sales lines are priced by employee, customer, sale type, currency and rate; spb is
            // used without a null check, so a null result ends in an exception that the catch
            // logs.
            if(SALES.equals(docType)){/**Sales**/
                SellingPriceBean spb = null;
                if(null != plupriceSetting && stringY.equals(plupriceSetting)){
                    spb = EpSalespbutl.getSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), empId, custId, docDate, saletypeId, currId, currRate, lineType, stkId, stkAttr1, stkAttr2, stkAttr3, stkAttr4, stkAttr5, uomQty, uom, uomRatio, stkQty, true);
                }else{
                    spb = EpSalespbutl.getSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), empId, custId, docDate, saletypeId, currId, currRate, lineType, stkId, uomQty, uom, uomRatio, stkQty, true);
                }
                // Each price-book value is copied only when the bean has the matching property;
                // pbRemark takes the price book's item remark.
                if (targetMap.containsKey(listPriceFieldName)) {
                    PropertyUtils.setProperty(target, listPriceFieldName, spb.getListPrice());
                }
                if (targetMap.containsKey(discChrFieldName)) {
                    PropertyUtils.setProperty(target, discChrFieldName, spb.getDiscChr());
                }
                if (targetMap.containsKey(discNumFieldName)) {
                    PropertyUtils.setProperty(target, discNumFieldName, spb.getDiscNum());
                }
                if (targetMap.containsKey(netPriceFieldName)) {
                    PropertyUtils.setProperty(target, netPriceFieldName, spb.getNetPrice());
                }
                if (targetMap.containsKey(minPriceFieldName)) {
                    PropertyUtils.setProperty(target, minPriceFieldName, spb.getMinPrice());
                }
                if (targetMap.containsKey(pbCodeFieldName)) {
                    PropertyUtils.setProperty(target, pbCodeFieldName, spb.getPbCode());
                }
                if (targetMap.containsKey(pbPriceFieldName)) {
                    PropertyUtils.setProperty(target, pbPriceFieldName, spb.getPbPrice());
                }
                if (targetMap.containsKey(pbRemarkFieldName)) {
                    PropertyUtils.setProperty(target, pbRemarkFieldName, spb.getPbItemRemark());
                }
            }else if(PURCHASE.equals(docType)){/**Purchase**/
                // PR and PRNN lines take their supplier from the supplier lookup only when app
                // setting PBSUPPID is exactly Y; the attribute arguments are null and the stock
                // quantity falls back to 1 when quantity or ratio is null.
                if((appCode.equals("PR") || appCode.equals("PRNN")) && stringY.equals(BusinessUtility.getAppSetting(applicationHome, "PBSUPPID"))){
                    SuppInfoBean suppBean = GetSuppInfo.getSuppInfo(appCode, applicationHome.getOrgId(), applicationHome.getLocId(), docDate, stkId, null, null, null, null, null, uomQty, uom, uomRatio, (null != uomQty && null != uomRatio) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, true);
                    // No supplier found: the line is reset to zero prices, the default discount
                    // values, no price book, no supplier, and the organisation's home currency at
                    // rate 1.
                    if(null == suppBean){//No suppInfo found
                        //Reset Supplier
                        if (targetMap.containsKey(listPriceFieldName)) {
                            PropertyUtils.setProperty(target, listPriceFieldName, bigDecimalZERO);
                        }
                        if (targetMap.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(target, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                        }
                        if (targetMap.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(target, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                        }
                        if (targetMap.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(target, netPriceFieldName, bigDecimalZERO);
                        }
                        if (targetMap.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(target, pbCodeFieldName, null);
                        }
                        if (targetMap.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(target, pbPriceFieldName, bigDecimalZERO);
                        }
                        if (targetMap.containsKey(suppIdFieldName)) {
                            PropertyUtils.setProperty(target, suppIdFieldName, null);
                        }
                        if (targetMap.containsKey(suppNameFieldName)) {
                            PropertyUtils.setProperty(target, suppNameFieldName, null);
                        }
                        if (targetMap.containsKey(currIdFieldName)) {
                            PropertyUtils.setProperty(target, currIdFieldName, EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()));
                            // currRate is written whenever the bean has currId, since the two are
                            // reset as a pair.
                            PropertyUtils.setProperty(target, currRateFieldName, bigDecimalONE);
                        }
                    } else {
                        //Set Supplier
                        if (targetMap.containsKey(listPriceFieldName)) {
                            PropertyUtils.setProperty(target, listPriceFieldName, suppBean.getListPrice());
                        }
                        if (targetMap.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(target, discChrFieldName, suppBean.getDiscChr());
                        }
                        if (targetMap.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(target, discNumFieldName, suppBean.getDiscNum());
                        }
                        if (targetMap.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(target, netPriceFieldName, suppBean.getNetPrice());
                        }
                        if (targetMap.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(target, pbCodeFieldName, suppBean.getPbCode());
                        }
                        if (targetMap.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(target, pbPriceFieldName, suppBean.getPbPrice());
                        }
                        // Supplier id is written as returned, even when empty; the name is filled
                        // only when the bean also has suppName.
                        if (targetMap.containsKey(suppIdFieldName)) {
                            String lineSuppId = (suppBean.getSuppId());
                            PropertyUtils.setProperty(target, suppIdFieldName, lineSuppId);
                            if (targetMap.containsKey(suppNameFieldName)) {
                                // A non-empty supplier id is looked up by id and organisation; an
                                // id with no SUPPLIER row gives the empty name, while an empty id
                                // gives null.
                                if (lineSuppId != null && lineSuppId.length() != 0) {
                                    // Statement and result set go into the outer variables so
                                    // finally closes them together with this connection.
                                    connection = LocalPersistence.getSharedConnection();
                                    preparedStatement = connection.prepareStatement("SELECT NAME FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                                    preparedStatement.setObject(1, lineSuppId);
                                    preparedStatement.setObject(2, applicationHome.getOrgId());
                                    resultSet = preparedStatement.executeQuery();
                                    
                                    String lineSuppName = "";
                                    if (resultSet.next()) {
                                        lineSuppName = resultSet.getString(1);
                                    }
                                    PropertyUtils.setProperty(target, suppNameFieldName, lineSuppName);
                                } else {
                                    PropertyUtils.setProperty(target, suppNameFieldName, null);
                                }
                            }
                        }
                        // A supplier currency gets its rate for the document date from
                        // getCurrRate; an empty or null supplier currency falls back to the home
                        // currency at rate 1.
                        if (targetMap.containsKey(currIdFieldName)) {
                            String lineCurrId = suppBean.getCurrId();
                            PropertyUtils.setProperty(target, currIdFieldName, lineCurrId);
                            if (lineCurrId != null && lineCurrId.length() != 0) {
                                PropertyUtils.setProperty(target, currIdFieldName, lineCurrId);
                                BigDecimal purCurrRate = BusinessUtility.getCurrRate(applicationHome.getOrgId(), lineCurrId, docDate, characterP);
                                PropertyUtils.setProperty(target, currRateFieldName, purCurrRate);
                            } else {
                                PropertyUtils.setProperty(target, currIdFieldName, EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()));
                                PropertyUtils.setProperty(target, currRateFieldName, bigDecimalONE);
                            }
                        }
                    }
                } else if(appCode.equals("PR") || appCode.equals("PRNN")){/**Purchase**/
                    
                } else{
                    // Other purchase codes price by supplier, document date and currency, without
                    // a currency rate, customer or employee; ppb is used without a null check.
                    PurchasePriceBean ppb = null;
                    if(null != plupriceSetting && stringY.equals(plupriceSetting)){
                        ppb = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(), applicationHome.getLocId(), suppId, docDate, currId, lineType, stkId, stkAttr1, stkAttr2, stkAttr3, stkAttr4, stkAttr5, uomQty, uom, uomRatio, stkQty, true);
                    }else{
                        ppb = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(), applicationHome.getLocId(), suppId, docDate, currId, lineType, stkId, uomQty, uom, uomRatio, stkQty, true);
                    }
                    if (targetMap.containsKey(listPriceFieldName)) {
                        PropertyUtils.setProperty(target, listPriceFieldName, ppb.getListPrice());
                    }
                    if (targetMap.containsKey(discChrFieldName)) {
                        PropertyUtils.setProperty(target, discChrFieldName, ppb.getDiscChr());
                    }
                    if (targetMap.containsKey(discNumFieldName)) {
                        PropertyUtils.setProperty(target, discNumFieldName, ppb.getDiscNum());
                    }
                    if (targetMap.containsKey(netPriceFieldName)) {
                        PropertyUtils.setProperty(target, netPriceFieldName, ppb.getNetPrice());
                    }
                    if (targetMap.containsKey(minPriceFieldName)) {
                        PropertyUtils.setProperty(target, minPriceFieldName, ppb.getMinPrice());
                    }
                    if (targetMap.containsKey(pbCodeFieldName)) {
                        PropertyUtils.setProperty(target, pbCodeFieldName, ppb.getPbCode());
                    }
                    if (targetMap.containsKey(pbPriceFieldName)) {
                        PropertyUtils.setProperty(target, pbPriceFieldName, ppb.getPbPrice());
                    }
                }
            }else if(INVENTORY.equals(docType)){/**Inventory**/
                // Only these five inventory codes and the four transfer codes below price lines;
                // every other inventory code falls to the clearing branch at the end.
                if(appCode.equals("INVINN") || appCode.equals("INVINRN") 
                        || appCode.equals("INVOUTN") || appCode.equals("INVOUTRN") || appCode.equals("INVOUTPN")){
                    SellingPriceBean spb = null;
                    // Wraps the application home with its home app code set to appCode; used for
                    // the CHGCUSTPRICE lookup and the inventory price calls.
                    ApplicationHomeVariable ahv = new ApplicationHomeVariable(applicationHome);
                    ahv.setHomeAppCode(appCode);
                    // Becomes true only for the three outgoing codes, with a customer id,
                    // CHGCUSTPRICE equal to Y (null counts as N), and a CUSTOMER row for that id
                    // in the organisation.
                    boolean isGetSalePb = false;
                    if(appCode.equals("INVOUTN") || appCode.equals("INVOUTRN") || appCode.equals("INVOUTPN")){
                        if(null != custId && custId.length() != 0){
                            String chgCustPriceAppSetting = EpbCommonQueryUtility.getAppSetting(ahv, "CHGCUSTPRICE");
                            chgCustPriceAppSetting = (chgCustPriceAppSetting == null) ? "N" : chgCustPriceAppSetting;
                            if(chgCustPriceAppSetting.equals("Y")){
                                Customer cust = EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", Arrays.asList(custId, applicationHome.getOrgId()));
                                if(null != cust){
                                    isGetSalePb = true;
                                }
                            }
                        }
                    }
                    // INVINN and INVINRN lines with a supplier use the purchase price book; an
                    // empty or null currency becomes the home currency, and that value is stored
                    // in the shared currId field.
                    if((appCode.equals("INVINN") || appCode.equals("INVINRN")) && (null != suppId && suppId.length() != 0)){
                        currId = (null != currId && currId.length() != 0) ? currId : EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId());
                        PurchasePriceBean ppb = null;
                        if(null != plupriceSetting && stringY.equals(plupriceSetting)){
                            ppb = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(), applicationHome.getLocId(), suppId, docDate, currId, lineType, stkId, stkAttr1, stkAttr2, stkAttr3, stkAttr4, stkAttr5, uomQty, uom, uomRatio, stkQty, true);
                        }else{
                            ppb = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(), applicationHome.getLocId(), suppId, docDate, currId, lineType, stkId, uomQty, uom, uomRatio, stkQty, true);
                        }
                        if (targetMap.containsKey(listPriceFieldName)) {
                            PropertyUtils.setProperty(target, listPriceFieldName, ppb.getListPrice());
                        }
                        if (targetMap.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(target, discChrFieldName, ppb.getDiscChr());
                        }
                        if (targetMap.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(target, discNumFieldName, ppb.getDiscNum());
                        }
                        if (targetMap.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(target, netPriceFieldName, ppb.getNetPrice());
                        }
                        if (targetMap.containsKey(minPriceFieldName)) {
                            PropertyUtils.setProperty(target, minPriceFieldName, ppb.getMinPrice());
                        }
                        if (targetMap.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(target, pbCodeFieldName, ppb.getPbCode());
                        }
                        if (targetMap.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(target, pbPriceFieldName, ppb.getPbPrice());
                        }
                    }else{
                        // Customer pricing: a null currency becomes the home currency and a null
                        // rate becomes 1, but an empty currency is kept; employee and sale type
                        // are passed as null.
                        if(isGetSalePb){
                            currId = (null != currId) ? currId : EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId());
                            currRate = (null != currRate) ? currRate : bigDecimalONE;
                            if(null != plupriceSetting && stringY.equals(plupriceSetting)){
                                spb = EpSalespbutl.getSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), null, custId, docDate, null, currId, currRate, lineType, stkId, stkAttr1, stkAttr2, stkAttr3, stkAttr4, stkAttr5, uomQty, uom, uomRatio, stkQty, true);
                            }else{
                                spb = EpSalespbutl.getSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), null, custId, docDate, null, currId, currRate, lineType, stkId, uomQty, uom, uomRatio, stkQty, true);
                            }
                            if (targetMap.containsKey(listPriceFieldName)) {
                                PropertyUtils.setProperty(target, listPriceFieldName, spb.getListPrice());
                            }
                            if (targetMap.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(target, discChrFieldName, spb.getDiscChr());
                            }
                            if (targetMap.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(target, discNumFieldName, spb.getDiscNum());
                            }
                            if (targetMap.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(target, netPriceFieldName, spb.getNetPrice());
                            }
                            if (targetMap.containsKey(minPriceFieldName)) {
                                PropertyUtils.setProperty(target, minPriceFieldName, spb.getMinPrice());
                            }
                            if (targetMap.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(target, pbCodeFieldName, spb.getPbCode());
                            }
                            if (targetMap.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(target, pbPriceFieldName, spb.getPbPrice());
                            }
                        }else{
                            // Without customer pricing the inventory price book is used with a
                            // null reference location and no store ids.
                            if(null != plupriceSetting && stringY.equals(plupriceSetting)){
                                spb = EpInvSalespbutl.getSellingPrice(ahv, docDate, null, lineType, stkId, stkAttr1, stkAttr2, stkAttr3, stkAttr4, stkAttr5, uomQty, uom, uomRatio, stkQty, true);
                            }else{
                                spb = EpInvSalespbutl.getSellingPrice(ahv, docDate, null, lineType, stkId, uomQty, uom, uomRatio, stkQty, true);
                            }
                            if (targetMap.containsKey(listPriceFieldName)) {
                                PropertyUtils.setProperty(target, listPriceFieldName, spb.getListPrice());
                            }
                            if (targetMap.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(target, discChrFieldName, spb.getDiscChr());
                            }
                            if (targetMap.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(target, discNumFieldName, spb.getDiscNum());
                            }
                            if (targetMap.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(target, netPriceFieldName, spb.getNetPrice());
                            }
                            if (targetMap.containsKey(minPriceFieldName)) {
                                PropertyUtils.setProperty(target, minPriceFieldName, spb.getMinPrice());
                            }
                            if (targetMap.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(target, pbCodeFieldName, spb.getPbCode());
                            }
                            if (targetMap.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(target, pbPriceFieldName, spb.getPbPrice());
                            }
                        }
                    }
                }else if(appCode.equals("INVTRNRN") || appCode.equals("INVTRNIN") || appCode.equals("INVTRNPN") || appCode.equals("INVTRNN")){
                    SellingPriceBean spb = null;
                    ApplicationHomeVariable ahv = new ApplicationHomeVariable(applicationHome);
                    ahv.setHomeAppCode(appCode);
                    currId = (null != currId) ? currId : EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId());
                    currRate = (null != currRate) ? currRate : bigDecimalONE;
                    boolean isGetSalePb = false;
                    // Customer pricing here needs only a customer id with a matching CUSTOMER row;
                    // unlike the outgoing codes, no app setting is consulted.
                    if(null != custId && custId.length() != 0){
                        Customer cust = EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", Arrays.asList(custId, applicationHome.getOrgId()));
                        if(null != cust){
                            isGetSalePb = true;
                        }
                    }
                    if(null != plupriceSetting && stringY.equals(plupriceSetting)){
                        if(isGetSalePb){
                            spb = EpSalespbutl.getSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), null, custId, docDate, null, currId, currRate, lineType, stkId, stkAttr1, stkAttr2, stkAttr3, stkAttr4, stkAttr5, uomQty, uom, uomRatio, stkQty, true);
                        }else{
                            // The reference location is passed for every transfer code except
                            // INVTRNN, which gets null; both store ids from initialize are always
                            // passed.
                            spb = EpInvSalespbutl.getSellingPrice(ahv, docDate, (appCode.equals("INVTRNN")) ? null : refLocId, lineType, stkId, stkAttr1, stkAttr2, stkAttr3, stkAttr4, stkAttr5, uomQty, uom, uomRatio, stkQty, storeId1, storeId2, true);
                        }
                    }else{
                        if(isGetSalePb){
                            spb = EpSalespbutl.getSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), null, custId, docDate, null, currId, currRate, lineType, stkId, uomQty, uom, uomRatio, stkQty, true);
                        }else{
                            spb = EpInvSalespbutl.getSellingPrice(ahv, docDate, (appCode.equals("INVTRNN")) ? null : refLocId, lineType, stkId, uomQty, uom, uomRatio, stkQty, storeId1, storeId2, true);
                        }
                    }
                    if (targetMap.containsKey(listPriceFieldName)) {
                        PropertyUtils.setProperty(target, listPriceFieldName, spb.getListPrice());
                    }
                    if (targetMap.containsKey(discChrFieldName)) {
                        PropertyUtils.setProperty(target, discChrFieldName, spb.getDiscChr());
                    }
                    if (targetMap.containsKey(discNumFieldName)) {
                        PropertyUtils.setProperty(target, discNumFieldName, spb.getDiscNum());
                    }
                    if (targetMap.containsKey(netPriceFieldName)) {
                        PropertyUtils.setProperty(target, netPriceFieldName, spb.getNetPrice());
                    }
                    if (targetMap.containsKey(minPriceFieldName)) {
                        PropertyUtils.setProperty(target, minPriceFieldName, spb.getMinPrice());
                    }
                    if (targetMap.containsKey(pbCodeFieldName)) {
                        PropertyUtils.setProperty(target, pbCodeFieldName, spb.getPbCode());
                    }
                    if (targetMap.containsKey(pbPriceFieldName)) {
                        PropertyUtils.setProperty(target, pbPriceFieldName, spb.getPbPrice());
                    }
                }else{
                    // Inventory codes with no pricing path clear the price properties: zero
                    // amounts, default discount values and no price book code.
                    if (targetMap.containsKey(listPriceFieldName)) {
                        PropertyUtils.setProperty(target, listPriceFieldName, bigDecimalZERO);
                    }
                    if (targetMap.containsKey(discChrFieldName)) {
                        PropertyUtils.setProperty(target, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                    }
                    if (targetMap.containsKey(discNumFieldName)) {
                        PropertyUtils.setProperty(target, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                    }
                    if (targetMap.containsKey(netPriceFieldName)) {
                        PropertyUtils.setProperty(target, netPriceFieldName, bigDecimalZERO);
                    }
                    if (targetMap.containsKey(minPriceFieldName)) {
                        PropertyUtils.setProperty(target, minPriceFieldName, bigDecimalZERO);
                    }
                    if (targetMap.containsKey(pbCodeFieldName)) {
                        PropertyUtils.setProperty(target, pbCodeFieldName, null);
                    }
                    if (targetMap.containsKey(pbPriceFieldName)) {
                        PropertyUtils.setProperty(target, pbPriceFieldName, bigDecimalZERO);
                    }
                }
            }else{
                // OTHERS codes clear prices the same way as unpriced inventory codes, after ratio
                // and stock quantity were already written.
                if (targetMap.containsKey(listPriceFieldName)) {
                    PropertyUtils.setProperty(target, listPriceFieldName, bigDecimalZERO);
                }
                if (targetMap.containsKey(discChrFieldName)) {
                    PropertyUtils.setProperty(target, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                }
                if (targetMap.containsKey(discNumFieldName)) {
                    PropertyUtils.setProperty(target, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                }
                if (targetMap.containsKey(netPriceFieldName)) {
                    PropertyUtils.setProperty(target, netPriceFieldName, bigDecimalZERO);
                }
                if (targetMap.containsKey(minPriceFieldName)) {
                    PropertyUtils.setProperty(target, minPriceFieldName, bigDecimalZERO);
                }
                if (targetMap.containsKey(pbCodeFieldName)) {
                    PropertyUtils.setProperty(target, pbCodeFieldName, null);
                }
                if (targetMap.containsKey(pbPriceFieldName)) {
                    PropertyUtils.setProperty(target, pbPriceFieldName, bigDecimalZERO);
                }
            }
        } catch (Exception e) {
            // Any failure, including a missing bean property, a null price result or a SQL error,
            // is only logged; the caller sees no error and the bean keeps whatever was set before
            // it.
            LOG.error("error in action", e);
        } finally {
            // Runs on every path, including early returns; resultSet, preparedStatement and
            // connection are still null unless the supplier-name query ran.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    /**
     * Nothing is released here; the header fields keep their values until the next initialize.
     */
    public void cleanup() {
    }
}
