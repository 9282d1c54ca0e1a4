/*
 * Keeps a document line's quantity and price properties in step after its unit-of-measure quantity
 * changes, working on any bean through Commons BeanUtils reflection. initialize caches header
 * values (customer, supplier, stores, reference location, currency, date, employee, sale type)
 * from the value contexts. action then derives the stock quantity and, where the bean has them,
 * the purchase-unit quantities; when the QTYPRICE setting is Y, it picks a price source by the
 * document group of the application code and copies list price, discount, net, minimum and
 * price-book values onto the bean. Each price write is guarded by a check that the bean exposes
 * that property, and action may overwrite the cached header fields, so they carry over to later
 * calls until initialize runs again.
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
 * Automator bound to a line bean's uomQty property; it holds the header values from initialize as
 * mutable instance state, so one instance should serve one document context at a time.
 */
class UomQtyAutomatorForDocument implements Automator {

    private static final Log LOG = LogFactory.getLog(UomQtyAutomatorForDocument.class);

    /**
     * Line properties that are read but never written: the stock item id and the line type
     * character passed to the pricing utilities.
     */
    private final String stkIdFieldName = "stkId";
    private final String lineTypeFieldName = "lineType";
    
    /**
     * Quantity and unit-of-measure property names; stkQty is derived from uomQty and uomRatio, and
     * the pur* trio is filled only on beans that also have purStkQty.
     */
    protected final String uomFieldName = "uom";
    protected final String uomRatioFieldName = "uomRatio";
    protected final String stkQtyFieldName = "stkQty";
    protected final String uomQtyFieldName = "uomQty";
    protected final String purStkQtyFieldName = "purStkQty";
    protected final String purUomQtyFieldName = "purUomQty";
    protected final String purUomRatioFieldName = "purUomRatio";

    /**
     * Item attribute properties, passed to the attribute-aware pricing overloads only when the
     * PLUPRICE setting is Y, and the price properties that every pricing branch writes when
     * present.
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
     * Header property names, looked up first in the value contexts and, for some of them, on the
     * line bean as a fallback when the context gave nothing.
     */
    private final String custIdFieldName = "custId";
    private final String suppIdFieldName = "suppId";
    /**
     * Static, unlike its neighbours, yet used the same way: only the PR supplier branch reads or
     * writes this property.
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
     * Shared literals: the empty string replaces null item attributes and is the supplier name
     * when no supplier row matches, the comma is stripped from formatted quantities, and Y is the
     * "enabled" value for settings.
     */
    private static final String stringEMPTY = "";
    private static final String stringCOMMA = ",";
    private static final String stringY = "Y";
    /**
     * Character handed to BusinessUtility.getCurrRate when fetching the rate for a supplier's
     * currency.
     */
    private static final Character characterP = new Character('P');
    private static final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private static final BigDecimal bigDecimalONE = BigDecimal.ONE;
    /**
     * Document groups chosen from the application code in action; OTHERS is the fallback and leads
     * to zeroed prices.
     */
    private static final String SALES = "SALES";
    private static final String PURCHASE = "PURCHASE";
    private static final String INVENTORY = "INVENTORY";
    private static final String OTHERS = "OTHERS";
     
    /**
     * Header values set by initialize and possibly replaced in action; empty strings and nulls
     * here cause action to read the same-named property from the line bean instead.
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
     * action reads uomQty together with uomRatio to produce stkQty and the pricing inputs.
     */
    @Override
    public String getSourceFieldName() {
        return this.uomQtyFieldName;
    }

    /**
     * Lists the quantity and price properties action can write; suppId, suppName, currId and
     * currRate, which the PR supplier branch also writes, are not in this list.
     */
    @Override
    public String[] getTargetFieldNames() {
        return new String[]{
                    this.stkQtyFieldName,
                    this.purUomRatioFieldName, this.purUomQtyFieldName, this.purStkQtyFieldName, this.listPriceFieldName, this.discChrFieldName, this.discNumFieldName, this.netPriceFieldName, this.minPriceFieldName, this.pbCodeFieldName, this.pbPriceFieldName, this.pbRemarkFieldName
                };
    }

    /**
     * Each header value is looked up by property name across the given contexts and cast to its
     * expected type, so a context value of a different type throws ClassCastException here rather
     * than in action.
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
        custId = (String) ValueContextUtility.findValue(valueContexts , custIdFieldName);
        suppId = (String) ValueContextUtility.findValue(valueContexts , suppIdFieldName);
        storeId1 = (String) ValueContextUtility.findValue(valueContexts , storeId1FieldName);
        storeId2 = (String) ValueContextUtility.findValue(valueContexts , storeId2FieldName);
        refLocId = (String) ValueContextUtility.findValue(valueContexts , refLocIdFieldName);
        currId = (String) ValueContextUtility.findValue(valueContexts , currIdFieldName);
        currRate = (BigDecimal) ValueContextUtility.findValue(valueContexts , currRateFieldName);
        docDate = (Date) ValueContextUtility.findValue(valueContexts , docDateFieldName);
        empId = (String) ValueContextUtility.findValue(valueContexts , empIdFieldName);
        saletypeId = (String) ValueContextUtility.findValue(valueContexts , saletypeIdFieldName);
        
    }

    /**
     * Derives quantities first and prices second, so the pricing calls always see the
     * just-computed stock quantity; any exception is logged and swallowed, and properties already
     * set before the failure keep their new values.
     */
    @Override
    public void action(Object target, ValueContext[] valueContexts) {

        // Opened only for the supplier-name query in the PR branch and released in the finally
        // block; on all other paths these stay null.
        Connection con = null;
        PreparedStatement preparedStmt = null;
        ResultSet rSet = null;
        String uom;
        BigDecimal uomRatio;
        BigDecimal uomQty;
        BigDecimal stkQty;
        BigDecimal purUomQty;
        BigDecimal purUomRatio;
        String stkId;
        String stkattr1;
        String stkattr2;
        String stkattr3;
        String stkattr4;
        String stkattr5;
        Character lineType;

        try {
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);

            // Read before any write, so every pricing call below uses the uom, ratio and quantity
            // as they were on entry.
            uom = (String) PropertyUtils.getProperty(target, uomFieldName);
            uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
            uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
            stkQty = null;
            purUomQty = null;
            purUomRatio = null;
            stkId = (String) PropertyUtils.getProperty(target, stkIdFieldName);
            
            // A null attribute becomes the empty string so the attribute-aware pricing overloads
            // never receive null; each property is fetched twice, once for the test and once for
            // the value.
            stkattr1 = PropertyUtils.getProperty(target, stkattr1FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(target, stkattr1FieldName).toString();
            stkattr2 = PropertyUtils.getProperty(target, stkattr2FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(target, stkattr2FieldName).toString();
            stkattr3 = PropertyUtils.getProperty(target, stkattr3FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(target, stkattr3FieldName).toString();
            stkattr4 = PropertyUtils.getProperty(target, stkattr4FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(target, stkattr4FieldName).toString();
            stkattr5 = PropertyUtils.getProperty(target, stkattr5FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(target, stkattr5FieldName).toString();
            // Cast to Character; later joined with "" to build the String the pricing utilities
            // take, which turns a null line type into the text "null".
            lineType = (Character) PropertyUtils.getProperty(target, lineTypeFieldName);

            // describe yields a map keyed by the bean's readable property names; every containsKey
            // test below uses it to skip properties this bean does not have, since setProperty on
            // an unknown name would throw.
            Map meta = PropertyUtils.describe(target);
            // Without both quantity and ratio no stock quantity is derived and stkQty keeps its
            // current value; pricing below then passes 1 as the stock quantity.
            if (uomQty != null && uomRatio != null) {
                stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
                PropertyUtils.setProperty(target, stkQtyFieldName, stkQty);

                // The purchase stock quantity is set equal to stkQty, and the purchase-unit
                // quantity is re-derived from it using the line's own purchase ratio.
                if (meta.containsKey(purStkQtyFieldName)) {
                    PropertyUtils.setProperty(target, this.purStkQtyFieldName, stkQty);
                    purUomRatio = (BigDecimal) PropertyUtils.getProperty(target, purUomRatioFieldName);
                    // A missing or zero purchase ratio is replaced by 1 and written back, so the
                    // division below cannot throw ArithmeticException for a zero divisor.
                    if (purUomRatio == null || purUomRatio.compareTo(bigDecimalZERO) == 0) {
                        purUomRatio = bigDecimalONE;
                        PropertyUtils.setProperty(target, this.purUomRatioFieldName, purUomRatio);
                    }
                    // Division keeps nine decimals and truncates; for example stkQty 10 with
                    // purUomRatio 3 gives 3.333333333, and with the ratio defaulted to 1 purUomQty
                    // equals stkQty.
                    purUomQty = (stkQty == null || purUomRatio == null) ? bigDecimalONE : stkQty.divide(purUomRatio, 9, BigDecimal.ROUND_DOWN);
                    
                    // Rounds purUomQty to the application's shared quantity format; commas are
                    // then removed because new BigDecimal cannot parse grouping separators, so
                    // "1,234.5" becomes "1234.5" before conversion.
                    java.text.DecimalFormat df = EpbSharedObjects.getQuantityFormat();
                    String fomattedQtyString = df.format(purUomQty);
                    String smoothedFormattedPurUomQtyString = fomattedQtyString.replaceAll(stringCOMMA, stringEMPTY);
                    BigDecimal formattedPurUomQty = new BigDecimal(smoothedFormattedPurUomQtyString);
                    PropertyUtils.setProperty(target, this.purUomQtyFieldName, formattedPurUomQty);
                }
            }
            // Prices are looked up only when this application's QTYPRICE setting is exactly Y;
            // otherwise action ends after the quantity updates and no price property is touched.
            String setting = BusinessUtility.getAppSetting(applicationHome, "QTYPRICE");
            if (this.stringY.equals(setting)) {
                String appCode = applicationHome.getAppCode();
                // classify the application code into a document group
                String appCodeGroup;
                // Exact-match lists map the code to a group: for example "SO" gives SALES, "GRN"
                // gives PURCHASE and "INVTRNN" gives INVENTORY, while a code in no list, including
                // null, falls to OTHERS.
                if (Arrays.asList("QUOT", "QUOTN", "SO", "SON", "DP", "DPN", "DN", "DNN", "RNCR", "RNCRN", "RNC", "RNCN",
                        "INV", "INVN", "SAMPLER", "SAMPLERN", "SAMPLEI", "SAMPLEIN", "SAMPLETR", "SAMPLETRN", "SAMPLET", "SAMPLETN",
                        "CINV", "CINVN", "CRN", "CRNN", "CRNR", "CRNRN", "DRN", "DRNN", "REPLACER", "REPLACERN", "REPLACEI", "REPLACEIN",
                        "REPLACETR", "REPLACETRN", "REPLACET", "REPLACETN", "OJOB", "OJOBN").contains(appCode)) {
                    appCodeGroup = SALES;
                } else if (Arrays.asList("PR", "PRNN", "RFQ", "RFQN", "PO", "PON", "SP", "SPN", "SS", "SSN", "GR", "GRN",
                        "RNSR", "RNSRN", "RNS", "RNSN", "SINV", "SINVN", "SCRN", "SCRNN", "SCRNR", "SCRNRN", "SDRN", "SDRNN",
                        "POIMP", "RNSIMP").contains(appCode)) {
                    appCodeGroup = PURCHASE;
                } else if (Arrays.asList("INVINR", "INVINRN", "INVIN", "INVINN", "INVOUT", "INVOUTN", "INVOUTR", "INVOUTRN",
                        "INVOUTP", "INVOUTPN", "INVTRNR", "INVTRNRN", "INVTRNI", "INVTRNIN", "INVTRNP", "INVTRNPN",
                        "INVTRN", "INVTRNN").contains(appCode)) {
                    appCodeGroup = INVENTORY;
                } else {
                    appCodeGroup = OTHERS;
                }
                // Header values missing from the contexts are taken from the line bean when it has
                // the property; these assignments write the instance fields, so a value taken from
                // one line stays in place for later calls until initialize runs again.
                custId = (custId == null || custId.length() == 0) ? (meta.containsKey(custIdFieldName) ? (String) PropertyUtils.getProperty(target, custIdFieldName) : null) : custId;
                suppId = (suppId == null || suppId.length() == 0) ? (meta.containsKey(suppIdFieldName) ? (String) PropertyUtils.getProperty(target, suppIdFieldName) : null) : suppId;
                currId = (currId == null || currId.length() == 0) ? (meta.containsKey(currIdFieldName) ? (String) PropertyUtils.getProperty(target, currIdFieldName) : null) : currId;
                empId = (empId == null || empId.length() == 0) ? (meta.containsKey(empIdFieldName) ? (String) PropertyUtils.getProperty(target, empIdFieldName) : null) : empId;
                saletypeId = (saletypeId == null || saletypeId.length() == 0) ? (meta.containsKey(saletypeIdFieldName) ? (String) PropertyUtils.getProperty(target, saletypeIdFieldName) : null) : saletypeId;
                docDate = (docDate == null) ? (meta.containsKey(docDateFieldName) ? (Date) PropertyUtils.getProperty(target, docDateFieldName) : null) : docDate;
                currRate = (currRate == null) ? (meta.containsKey(currRateFieldName) ? (BigDecimal) PropertyUtils.getProperty(target, currRateFieldName) : null) : currRate;
                // Read from the STKMAS settings for the current location and organisation; when it
                // is Y each pricing call below uses the overload that also takes the five item
                // attributes.
                String plupriceSetting = BusinessUtility.getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "PLUPRICE");

                // Sales documents price from the customer selling price book using the full
                // header: employee, customer, date, sale type, currency and rate.
                if (SALES.equals(appCodeGroup)) {
                    SellingPriceBean sellingPriceBean;
                    if(plupriceSetting != null && stringY.equals(plupriceSetting)){
                        // The stock quantity argument is recomputed with Calculator rather than
                        // reusing stkQty, and falls back to 1 when quantity or ratio is missing.
                        sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), empId, custId, docDate, saletypeId, currId, currRate, lineType+"", stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, (uomQty == null || uomRatio == null) ? bigDecimalONE : Calculator.getStkQty(uomQty, uomRatio, stkId), true);    
                    }else{
                        sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), empId, custId, docDate, saletypeId, currId, currRate, lineType+"", stkId, uomQty, uom, uomRatio, (uomQty == null || uomRatio == null) ? bigDecimalONE : Calculator.getStkQty(uomQty, uomRatio, stkId), true);
                    }

                    // Copies each selling-price value only onto properties the bean has; the sales
                    // branch alone also copies the price-book item remark into pbRemark.
                    if (meta.containsKey(this.listPriceFieldName)) {
                        PropertyUtils.setProperty(target, this.listPriceFieldName, sellingPriceBean.getListPrice());
                    }
                    if (meta.containsKey(this.discChrFieldName)) {
                        PropertyUtils.setProperty(target, this.discChrFieldName, sellingPriceBean.getDiscChr());
                    }
                    if (meta.containsKey(this.discNumFieldName)) {
                        PropertyUtils.setProperty(target, this.discNumFieldName, sellingPriceBean.getDiscNum());
                    }
                    if (meta.containsKey(this.netPriceFieldName)) {
                        PropertyUtils.setProperty(target, this.netPriceFieldName, sellingPriceBean.getNetPrice());
                    }
                    if (meta.containsKey(this.minPriceFieldName)) {
                        PropertyUtils.setProperty(target, this.minPriceFieldName, sellingPriceBean.getMinPrice());
                    }
                    if (meta.containsKey(this.pbCodeFieldName)) {
                        PropertyUtils.setProperty(target, this.pbCodeFieldName, sellingPriceBean.getPbCode());
                    }
                    if (meta.containsKey(this.pbPriceFieldName)) {
                        PropertyUtils.setProperty(target, this.pbPriceFieldName, sellingPriceBean.getPbPrice());
                    }
                    if (meta.containsKey(this.pbRemarkFieldName)) {
                        PropertyUtils.setProperty(target, this.pbRemarkFieldName, sellingPriceBean.getPbItemRemark());
                    }
                } else if (PURCHASE.equals(appCodeGroup)) {
                    // Purchase requisitions with the PBSUPPID setting at Y let the supplier lookup
                    // choose the supplier as well as the price; a PR or PRNN without that setting
                    // gets no price update at all.
                    if ((appCode.equals("PR") || appCode.equals("PRNN"))
                            && "Y".equals(BusinessUtility.getAppSetting(applicationHome, "PBSUPPID"))) {
                        // Only application code, organisation, location, date, item and quantity
                        // inputs are passed; the five nulls fill the remaining parameters of this
                        // call.
                        SuppInfoBean suppInfoBean = GetSuppInfo.getSuppInfo(appCode, applicationHome.getOrgId(), applicationHome.getLocId(), docDate, stkId, null, null, null, null, null, uomQty, uom, uomRatio, (uomQty == null || uomRatio == null) ? bigDecimalONE : Calculator.getStkQty(uomQty, uomRatio, stkId), true);
                        // No supplier found: prices are zeroed, discounts take the system
                        // defaults, supplier id and name are cleared, and currency reverts to the
                        // organisation's home currency at rate 1.
                        if (suppInfoBean == null) {
                            if (meta.containsKey(this.listPriceFieldName)) {
                                PropertyUtils.setProperty(target, this.listPriceFieldName, bigDecimalZERO);
                            }
                            if (meta.containsKey(this.discChrFieldName)) {
                                PropertyUtils.setProperty(target, this.discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                            }
                            if (meta.containsKey(this.discNumFieldName)) {
                                PropertyUtils.setProperty(target, this.discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                            }
                            if (meta.containsKey(this.netPriceFieldName)) {
                                PropertyUtils.setProperty(target, this.netPriceFieldName, bigDecimalZERO);
                            }
                            if (meta.containsKey(this.pbCodeFieldName)) {
                                PropertyUtils.setProperty(target, this.pbCodeFieldName, null);
                            }
                            if (meta.containsKey(this.pbPriceFieldName)) {
                                PropertyUtils.setProperty(target, this.pbPriceFieldName, bigDecimalZERO);
                            }
                            if (meta.containsKey(this.suppIdFieldName)) {
                                PropertyUtils.setProperty(target, this.suppIdFieldName,null);
                            }
                            if (meta.containsKey(this.suppNameFieldName)) {
                                PropertyUtils.setProperty(target, this.suppNameFieldName, null);
                            }
                            if (meta.containsKey(this.currIdFieldName)) {
                                PropertyUtils.setProperty(target, this.currIdFieldName, EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()));
                                // Written whenever the bean has currId, without its own
                                // containsKey test, so a bean with currId is expected to have
                                // currRate as well.
                                PropertyUtils.setProperty(target, this.currRateFieldName, bigDecimalONE);
                            }
                        } else {
                            if (meta.containsKey(this.listPriceFieldName)) {
                                PropertyUtils.setProperty(target, this.listPriceFieldName, suppInfoBean.getListPrice());
                            }
                            if (meta.containsKey(this.discChrFieldName)) {
                                PropertyUtils.setProperty(target, this.discChrFieldName, suppInfoBean.getDiscChr());
                            }
                            if (meta.containsKey(this.discNumFieldName)) {
                                PropertyUtils.setProperty(target, this.discNumFieldName, suppInfoBean.getDiscNum());
                            }
                            if (meta.containsKey(this.netPriceFieldName)) {
                                PropertyUtils.setProperty(target, this.netPriceFieldName, suppInfoBean.getNetPrice());
                            }
                            if (meta.containsKey(this.pbCodeFieldName)) {
                                PropertyUtils.setProperty(target, this.pbCodeFieldName, suppInfoBean.getPbCode());
                            }
                            if (meta.containsKey(this.pbPriceFieldName)) {
                                PropertyUtils.setProperty(target, this.pbPriceFieldName, suppInfoBean.getPbPrice());
                            }
                            // The supplier chosen by the lookup replaces the line's supplier; its
                            // name is then filled only if the bean also has suppName.
                            if (meta.containsKey(suppIdFieldName)) {
                                String lineSuppId = suppInfoBean.getSuppId();
                                PropertyUtils.setProperty(target, this.suppIdFieldName, lineSuppId);

                                if (meta.containsKey(suppNameFieldName)) {

                                    if (lineSuppId == null || lineSuppId.length() == 0) {
                                        PropertyUtils.setProperty(target, this.suppNameFieldName, null);
                                    } else {
                                        // Reads the supplier name for this organisation; when no
                                        // row matches, the name is set to the empty string rather
                                        // than null.
                                        con = LocalPersistence.getSharedConnection();
                                        preparedStmt = con.prepareStatement("SELECT NAME FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                                        preparedStmt.setObject(1, lineSuppId);
                                        preparedStmt.setObject(2, applicationHome.getOrgId());
                                        rSet = preparedStmt.executeQuery();
                                        String lineSuppName = stringEMPTY;
                                        if (rSet.next()) {
                                            lineSuppName = rSet.getString(1);
                                        }
                                        PropertyUtils.setProperty(target, this.suppNameFieldName, lineSuppName);
                                    }

                                }
                            }
                            // A supplier without a currency leaves the line in the home currency
                            // at rate 1; otherwise the line takes the supplier's currency and the
                            // rate that BusinessUtility returns for it on the document date.
                            if (meta.containsKey(this.currIdFieldName)) {
                                String lineCurrId = suppInfoBean.getCurrId();
                                PropertyUtils.setProperty(target, this.currIdFieldName, lineCurrId);
                                if (lineCurrId == null || lineCurrId.length() == 0) {
                                    PropertyUtils.setProperty(target, this.currIdFieldName, EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()));
                                    PropertyUtils.setProperty(target, this.currRateFieldName, bigDecimalONE);
                                } else {
                                    PropertyUtils.setProperty(target, this.currIdFieldName, lineCurrId);
                                    BigDecimal purCurrRate = BusinessUtility.getCurrRate(applicationHome.getOrgId(), lineCurrId, docDate, characterP);
                                    PropertyUtils.setProperty(target, this.currRateFieldName, purCurrRate);
                                }
                            }
                        }
                    } else if (!appCode.equals("PR") && !appCode.equals("PRNN")) {
                    // Other purchase documents price from the supplier purchase price book keyed
                    // by supplier, date and currency, with no employee or sale type involved.
                    PurchasePriceBean purchasePriceBean;
                           if(plupriceSetting != null && stringY.equals(plupriceSetting)){
                                purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(), applicationHome.getLocId(), suppId, docDate, currId, lineType+"", stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, (uomQty == null || uomRatio == null) ? bigDecimalONE : Calculator.getStkQty(uomQty, uomRatio, stkId), true);
                            } else {
                                purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(), applicationHome.getLocId(), suppId, docDate, currId, lineType+"", stkId, uomQty, uom, uomRatio, (uomQty == null || uomRatio == null) ? bigDecimalONE : Calculator.getStkQty(uomQty, uomRatio, stkId), true);
                    }
                    if (meta.containsKey(this.listPriceFieldName)) {
                        PropertyUtils.setProperty(target, this.listPriceFieldName, purchasePriceBean.getListPrice());
                    }
                    if (meta.containsKey(this.discChrFieldName)) {
                        PropertyUtils.setProperty(target, this.discChrFieldName, purchasePriceBean.getDiscChr());
                    }
                    if (meta.containsKey(this.discNumFieldName)) {
                        PropertyUtils.setProperty(target, this.discNumFieldName, purchasePriceBean.getDiscNum());
                    }
                    if (meta.containsKey(this.netPriceFieldName)) {
                        PropertyUtils.setProperty(target, this.netPriceFieldName, purchasePriceBean.getNetPrice());
                    }
                    if (meta.containsKey(this.minPriceFieldName)) {
                        PropertyUtils.setProperty(target, this.minPriceFieldName, purchasePriceBean.getMinPrice());
                    }
                    if (meta.containsKey(this.pbCodeFieldName)) {
                        PropertyUtils.setProperty(target, this.pbCodeFieldName, purchasePriceBean.getPbCode());
                    }
                    if (meta.containsKey(this.pbPriceFieldName)) {
                        PropertyUtils.setProperty(target, this.pbPriceFieldName, purchasePriceBean.getPbPrice());
                    }}
                } else if (INVENTORY.equals(appCodeGroup)) {
                    // Stock-in and stock-out codes: those listed here go through pricing, the
                    // transfer codes through the branch below, and any other inventory code has
                    // its prices zeroed.
                    if (appCode.equals("INVINN") || appCode.equals("INVINRN") || appCode.equals("INVOUTN") || appCode.equals("INVOUTRN") || appCode.equals("INVOUTPN")) {
                        // Built from applicationHome with its home app code set to the current
                        // code, and used for the CHGCUSTPRICE setting lookup and the inventory
                        // price calls.
                        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                        modifiedApplicationHomeVariable.setHomeAppCode(appCode);
                        boolean isGetSalePb = false;
                        // Only stock-out codes may price from the customer selling price book, and
                        // only when a customer is set, CHGCUSTPRICE is Y and a CUSTOMER row exists
                        // for that customer and organisation.
                        if (appCode.equals("INVOUTN") || appCode.equals("INVOUTRN") || appCode.equals("INVOUTPN")) {
                            if (custId != null && custId.length() != 0) {
                                String chgCustPriceAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "CHGCUSTPRICE");
                                // A missing setting is treated as N, so customer pricing stays off
                                // unless it is explicitly enabled.
                                chgCustPriceAppSetting =  chgCustPriceAppSetting ==  null ? "N": chgCustPriceAppSetting;
                                if(this.stringY.equals(chgCustPriceAppSetting)){
                                     Customer customer = EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{custId, applicationHome.getOrgId()}));
                                if(customer != null){
                                    isGetSalePb = true;   
                                }
                                }
                            }
                        }
                        
                        // Since && binds tighter than ||, this selling-price branch runs for every
                        // code other than INVINN and INVINRN, and for those two when no supplier
                        // is set; only INVINN or INVINRN with a supplier reaches the purchase
                        // price book.
                        if (!appCode.equals("INVINN") && !appCode.equals("INVINRN") || suppId == null || suppId.length() == 0) {
                            if(isGetSalePb){
                                // Customer pricing needs a currency, so a missing one becomes the
                                // home currency at rate 1; this also writes the instance fields.
                                currId = currId == null? EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()) : currId;
                                currRate = currRate == null? bigDecimalONE : currRate;
                                SellingPriceBean sellingPriceBean;
                                    if(plupriceSetting != null && stringY.equals(plupriceSetting)){
                                        // Employee and sale type are passed as null, so the
                                        // customer price book is consulted without them for
                                        // stock-out documents.
                                        sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), null, custId, docDate, null, currId, currRate, lineType+"", stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, (uomQty == null || uomRatio == null) ? bigDecimalONE : Calculator.getStkQty(uomQty, uomRatio, stkId), true);    
                                    }else{
                                        sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), null, custId, docDate, null, currId, currRate, lineType+"", stkId, uomQty, uom, uomRatio, (uomQty == null || uomRatio == null) ? bigDecimalONE : Calculator.getStkQty(uomQty, uomRatio, stkId), true);
                                    }

                                if (meta.containsKey(this.listPriceFieldName)) {
                                    PropertyUtils.setProperty(target, this.listPriceFieldName, sellingPriceBean.getListPrice());
                                }
                                if (meta.containsKey(this.discChrFieldName)) {
                                    PropertyUtils.setProperty(target, this.discChrFieldName, sellingPriceBean.getDiscChr());
                                }
                                if (meta.containsKey(this.discNumFieldName)) {
                                    PropertyUtils.setProperty(target, this.discNumFieldName, sellingPriceBean.getDiscNum());
                                }
                                if (meta.containsKey(this.netPriceFieldName)) {
                                    PropertyUtils.setProperty(target, this.netPriceFieldName, sellingPriceBean.getNetPrice());
                                }
                                if (meta.containsKey(this.minPriceFieldName)) {
                                    PropertyUtils.setProperty(target, this.minPriceFieldName, sellingPriceBean.getMinPrice());
                                }
                                if (meta.containsKey(this.pbCodeFieldName)) {
                                    PropertyUtils.setProperty(target, this.pbCodeFieldName, sellingPriceBean.getPbCode());
                                }
                                if (meta.containsKey(this.pbPriceFieldName)) {
                                    PropertyUtils.setProperty(target, this.pbPriceFieldName, sellingPriceBean.getPbPrice());
                                }
                                
                            }else{
                                // Without customer pricing, the inventory selling price is taken
                                // from EpInvSalespbutl using the modified application context
                                // rather than a customer.
                                SellingPriceBean sellingPriceBean;
                                if(plupriceSetting != null && stringY.equals(plupriceSetting)){
                                    sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate, null, lineType+"", stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, (uomQty == null || uomRatio == null) ? bigDecimalONE : Calculator.getStkQty(uomQty, uomRatio, stkId), true);
                                }else{
                                    sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate, null, lineType+"", stkId, uomQty, uom, uomRatio, (uomQty == null || uomRatio == null) ? bigDecimalONE : Calculator.getStkQty(uomQty, uomRatio, stkId), true);    
                                }
                                if (meta.containsKey(this.listPriceFieldName)) {
                                    PropertyUtils.setProperty(target, this.listPriceFieldName, sellingPriceBean.getListPrice());
                                }
                                if (meta.containsKey(this.discChrFieldName)) {
                                    PropertyUtils.setProperty(target, this.discChrFieldName, sellingPriceBean.getDiscChr());
                                }
                                if (meta.containsKey(this.discNumFieldName)) {
                                    PropertyUtils.setProperty(target, this.discNumFieldName, sellingPriceBean.getDiscNum());
                                }
                                if (meta.containsKey(this.netPriceFieldName)) {
                                    PropertyUtils.setProperty(target, this.netPriceFieldName, sellingPriceBean.getNetPrice());
                                }
                                if (meta.containsKey(this.minPriceFieldName)) {
                                    PropertyUtils.setProperty(target, this.minPriceFieldName, sellingPriceBean.getMinPrice());
                                }
                                if (meta.containsKey(this.pbCodeFieldName)) {
                                    PropertyUtils.setProperty(target, this.pbCodeFieldName, sellingPriceBean.getPbCode());
                                }
                                if (meta.containsKey(this.pbPriceFieldName)) {
                                    PropertyUtils.setProperty(target, this.pbPriceFieldName, sellingPriceBean.getPbPrice());
                                }
                            }
                            } else {
                            // Stock-in with a supplier defaults a null or empty currency to the
                            // home currency before the supplier price lookup; currRate is not
                            // defaulted on this path.
                            currId = (currId == null|| currId.length() == 0)?EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()): currId;
                            PurchasePriceBean purchasePriceBean;
                                    if(plupriceSetting != null && stringY.equals(plupriceSetting)){
                                        purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(), applicationHome.getLocId(), suppId, docDate, currId, lineType+"", stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, (uomQty == null || uomRatio == null) ? bigDecimalONE : Calculator.getStkQty(uomQty, uomRatio, stkId), true);
                                    }else{
                                        purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(), applicationHome.getLocId(), suppId, docDate, currId, lineType+"", stkId, uomQty, uom, uomRatio, (uomQty == null || uomRatio == null) ? bigDecimalONE : Calculator.getStkQty(uomQty, uomRatio, stkId), true);    
                                    }
                            if (meta.containsKey(this.listPriceFieldName)) {
                                PropertyUtils.setProperty(target, this.listPriceFieldName, purchasePriceBean.getListPrice());
                            }
                            if (meta.containsKey(this.discChrFieldName)) {
                                PropertyUtils.setProperty(target, this.discChrFieldName, purchasePriceBean.getDiscChr());
                            }
                            if (meta.containsKey(this.discNumFieldName)) {
                                PropertyUtils.setProperty(target, this.discNumFieldName, purchasePriceBean.getDiscNum());
                            }
                            if (meta.containsKey(this.netPriceFieldName)) {
                                PropertyUtils.setProperty(target, this.netPriceFieldName, purchasePriceBean.getNetPrice());
                            }
                            if (meta.containsKey(this.minPriceFieldName)) {
                                PropertyUtils.setProperty(target, this.minPriceFieldName, purchasePriceBean.getMinPrice());
                            }
                            if (meta.containsKey(this.pbCodeFieldName)) {
                                PropertyUtils.setProperty(target, this.pbCodeFieldName, purchasePriceBean.getPbCode());
                            }
                            if (meta.containsKey(this.pbPriceFieldName)) {
                                PropertyUtils.setProperty(target, this.pbPriceFieldName, purchasePriceBean.getPbPrice());
                            }
                        }
                    } else if (appCode.equals("INVTRNRN") || appCode.equals("INVTRNIN") || appCode.equals("INVTRNPN") || appCode.equals("INVTRNN")) {
                        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                        modifiedApplicationHomeVariable.setHomeAppCode(appCode);
                        SellingPriceBean sellingPriceBean;
                            if(plupriceSetting != null && stringY.equals(plupriceSetting)){
                                sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate, appCode.equals("INVTRNN") ? null : refLocId, lineType+"", stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio,(uomQty == null || uomRatio == null) ? bigDecimalONE : Calculator.getStkQty(uomQty, uomRatio, stkId), storeId1, storeId2, true);
                            }else{
                                sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate, appCode.equals("INVTRNN") ? null : refLocId, lineType+"", stkId, uomQty, uom, uomRatio,(uomQty == null || uomRatio == null) ? bigDecimalONE : Calculator.getStkQty(uomQty, uomRatio, stkId), storeId1, storeId2, true);    
                            }
                        if (meta.containsKey(this.listPriceFieldName)) {
                            PropertyUtils.setProperty(target, this.listPriceFieldName, sellingPriceBean.getListPrice());
                        }
                        if (meta.containsKey(this.discChrFieldName)) {
                            PropertyUtils.setProperty(target, this.discChrFieldName, sellingPriceBean.getDiscChr());
                        }
                        if (meta.containsKey(this.discNumFieldName)) {
                            PropertyUtils.setProperty(target, this.discNumFieldName, sellingPriceBean.getDiscNum());
                        }
                        if (meta.containsKey(this.netPriceFieldName)) {
                            PropertyUtils.setProperty(target, this.netPriceFieldName, sellingPriceBean.getNetPrice());
                        }
                        if (meta.containsKey(this.minPriceFieldName)) {
                            PropertyUtils.setProperty(target, this.minPriceFieldName, sellingPriceBean.getMinPrice());
                        }
                        if (meta.containsKey(this.pbCodeFieldName)) {
                            PropertyUtils.setProperty(target, this.pbCodeFieldName, sellingPriceBean.getPbCode());
                        }
                        if (meta.containsKey(this.pbPriceFieldName)) {
                            PropertyUtils.setProperty(target, this.pbPriceFieldName, sellingPriceBean.getPbPrice());
                        }


                    } else {
                        if (meta.containsKey(this.listPriceFieldName)) {
                            PropertyUtils.setProperty(target, this.listPriceFieldName, bigDecimalZERO);
                        }
                        if (meta.containsKey(this.discChrFieldName)) {
                            PropertyUtils.setProperty(target, this.discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                        }
                        if (meta.containsKey(this.discNumFieldName)) {
                            PropertyUtils.setProperty(target, this.discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                        }
                        if (meta.containsKey(this.netPriceFieldName)) {
                            PropertyUtils.setProperty(target, this.netPriceFieldName, bigDecimalZERO);
                        }
                        if (meta.containsKey(this.minPriceFieldName)) {
                            PropertyUtils.setProperty(target, this.minPriceFieldName, bigDecimalZERO);
                        }
                        if (meta.containsKey(this.pbCodeFieldName)) {
                            PropertyUtils.setProperty(target, this.pbCodeFieldName, null);
                        }
                        if (meta.containsKey(this.pbPriceFieldName)) {
                            PropertyUtils.setProperty(target, this.pbPriceFieldName, bigDecimalZERO);
                        }
                    }

                } else {
                    if (meta.containsKey(this.listPriceFieldName)) {
                        PropertyUtils.setProperty(target, this.listPriceFieldName, bigDecimalZERO);
                    }
                    if (meta.containsKey(this.discChrFieldName)) {
                        PropertyUtils.setProperty(target, this.discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                    }
                    if (meta.containsKey(this.discNumFieldName)) {
                        PropertyUtils.setProperty(target, this.discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                    }
                    if (meta.containsKey(this.netPriceFieldName)) {
                        PropertyUtils.setProperty(target, this.netPriceFieldName, bigDecimalZERO);
                    }
                    if (meta.containsKey(this.minPriceFieldName)) {
                        PropertyUtils.setProperty(target, this.minPriceFieldName, bigDecimalZERO);
                    }
                    if (meta.containsKey(this.pbCodeFieldName)) {
                        PropertyUtils.setProperty(target, this.pbCodeFieldName, null);
                    }
                    if (meta.containsKey(this.pbPriceFieldName)) {
                        PropertyUtils.setProperty(target, this.pbPriceFieldName, bigDecimalZERO);
                    }
                }
            }


        } catch (Exception ex) {
            LOG.error("error in action", ex);
        } finally {
            LocalPersistence.closeResultSet(rSet);
            LocalPersistence.closeStatement(preparedStmt);
            LocalPersistence.closeConnection(con);
        }

    }

    /**
     * Nothing is held between calls apart from the header fields, which this method leaves as they
     * are.
     */
    @Override
    public void cleanup() {
    }
}
