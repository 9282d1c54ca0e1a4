/*
 * Recomputes a document line's stock quantity, purchase-unit quantity and, when enabled, its
 * prices after the line's unit ratio changes. It reads and writes the line only through JavaBeans
 * reflection. initialize copies document header values from the value contexts into instance
 * fields. action then reads the line and takes one of two paths. It either derives the ratio from
 * the two quantities and stops, or it recomputes the quantities and, if QTYPRICE is "Y", chooses a
 * pricing family from the app code and copies one lookup's result onto whichever price properties
 * the bean has. action can overwrite the header fields from the line, and those values stay for
 * later action calls on the same instance until initialize runs again.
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
 * Automator run when a document line's uomRatio changes. It recomputes the stock quantity, the
 * purchase-unit quantity and, when the app enables quantity pricing, the line prices. Each target
 * field is written only when the line bean exposes that property.
 */
class UomRatioAutomatorForDocument implements Automator {
    /**
     * CONSTANTS
     */
    private static final Log LOG = LogFactory.getLog(UomRatioAutomatorForDocument.class);
    /**
     * Bean property names passed to PropertyUtils. stkId and lineType are read without a
     * containsKey guard, so every line bean must expose them, or action fails before anything is
     * written.
     */
    private final String stkIdFieldName = "stkId";
    private final String lineTypeFieldName = "lineType";
    /**
     * uom, uomRatio, uomQty and stkQty are also read unguarded. The three purchase names are used
     * only inside the purStkQty guard, so a bean exposing purStkQty must also expose purUomRatio
     * and purUomQty.
     */
    protected final String uomFieldName = "uom";
    protected final String uomRatioFieldName = "uomRatio";
    protected final String stkQtyFieldName = "stkQty";
    protected final String uomQtyFieldName = "uomQty";
    protected final String purStkQtyFieldName = "purStkQty";
    protected final String purUomQtyFieldName = "purUomQty";
    protected final String purUomRatioFieldName = "purUomRatio";

    /**
     * The five stock attributes are read unguarded for every line that reaches pricing. They
     * affect the price lookups only when the STKMAS PLUPRICE setting is "Y".
     */
    private final String stkattr1FieldName = "stkattr1";
    private final String stkattr2FieldName = "stkattr2";
    private final String stkattr3FieldName = "stkattr3";
    private final String stkattr4FieldName = "stkattr4";
    private final String stkattr5FieldName = "stkattr5";

    /**
     * Price property names. Every write to these is guarded by containsKey, so a bean may expose
     * any subset of them.
     */
    private final String listPriceFieldName = "listPrice";
    private final String discChrFieldName = "discChr";
    private final String discNumFieldName = "discNum";
    private final String netPriceFieldName = "netPrice";
    private final String minPriceFieldName = "minPrice";
    private final String pbCodeFieldName = "pbCode";
    private final String pbPriceFieldName = "pbPrice";
    private final String pbRemarkFieldName = "pbRemark";
    /**
     * Header value names. They are used both as keys into the value contexts in initialize and as
     * fallback property names on the line inside action.
     */
    private final String custIdFieldName = "custId";
    private final String suppIdFieldName = "suppId";
    /**
     * suppName is written only on the supplier-info path for PR and PRNN, where it is either
     * looked up, cleared to null or set to an empty string.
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
     * stringCOMMA is also passed to replaceAll as a regular expression. A comma has no special
     * meaning in a regex, so it matches only literal commas.
     */
    private static final String stringEMPTY = "";
    private static final String stringCOMMA = ",";
    private static final String stringY = "Y";
    /**
     * Rate type passed to BusinessUtility.getCurrRate when a supplier currency is applied on the
     * PR and PRNN path.
     */
    private static final Character characterP = new Character('P');
    private static final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private static final BigDecimal bigDecimalONE = BigDecimal.ONE;
    /**
     * Labels for the pricing family. They are only assigned and compared inside action, never
     * exposed.
     */
    private static final String SALES = "SALES";
    private static final String PURCHASE = "PURCHASE";
    private static final String INVENTORY = "INVENTORY";
    private static final String OTHERS = "OTHERS";

    /**
     * DOCUMENT VALUES
     */
    private String custId;
    /**
     * Header values set by initialize. action may replace a null or empty one with the line's
     * value, or with a home currency or a rate of 1. storeId1, storeId2 and refLocId are never
     * replaced, so the transfer lookups always use the header values for them.
     */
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
     * IMPLEMENTATION
     */
    @Override
    public String getSourceFieldName() {
        // The automator is triggered by changes to uomRatio.
        return uomRatioFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // These are the fields this automator may change. It also writes purStkQty, purUomQty,
        // suppId, suppName, currId and currRate, which are not listed here.
        return new String[]{uomRatioFieldName
                    , stkQtyFieldName
                    , listPriceFieldName
                    , discChrFieldName
                    , discNumFieldName
                    , netPriceFieldName
                    , minPriceFieldName
                    , pbCodeFieldName
                    , pbPriceFieldName
                    , pbRemarkFieldName
                };
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // Document header values are cached here once. action may later fill them from the line
        // when they are empty.
        custId = (String) ValueContextUtility.findValue(valueContexts, custIdFieldName);
        // The casts assume each context value has the named type. A value of another type throws
        // ClassCastException here, and initialize has no catch, so the exception reaches the
        // caller.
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
     * Called once per changed line, with the line bean as target. A failure in any step is logged
     * by the catch, and the remaining steps are skipped.
     */
    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        // The JDBC handles are declared outside the try so the finally block can close them. They
        // are assigned only on the supplier-name lookup and stay null on every other path.
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rsst = null;
        try {
            // The property map is used only to test which properties the bean has before each read
            // or write.
            Map describe = PropertyUtils.describe(target);
            // applicationHome supplies the app code, organisation and location used by every
            // setting and price lookup below.
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            //read property
            String uom = (String) PropertyUtils.getProperty(target, uomFieldName);
            BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
            // oriStkQty is the line's stock quantity before any recomputation. It is used only on
            // the derive-ratio path.
            BigDecimal oriStkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
            String stkId = (String) PropertyUtils.getProperty(target, stkIdFieldName);
            // DISABLEUOMRATIO is read as a global setting, unlike QTYPRICE below, which is read
            // per application. For example, a value of "Y" sends the line to the derive-ratio
            // branch.
            String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");

            // When DISABLEUOMRATIO is set to anything other than "N", the ratio is derived from
            // the two quantities instead. The method then returns at once: stkQty and the prices
            // are not touched on that path. A missing setting (null) counts as enabled, the same
            // as "N".
            if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
                //get uomratio based on uomQty, stkQty and stkId
                if (describe.containsKey(uomQtyFieldName) && describe.containsKey(stkQtyFieldName)
                        && uomQty != null && oriStkQty != null) {
                    // This branch runs only when the bean has both quantity properties and both
                    // values are non-null. Otherwise it falls through to the normal path, which
                    // uses the ratio already on the line.
                    uomRatio = Calculator.getUomRatio(uomQty, oriStkQty, stkId);
                    // The derived ratio replaces the one just read from the line. No stock
                    // quantity or price is computed from it in this call.
                    PropertyUtils.setProperty(target, uomRatioFieldName, uomRatio);
                    // The finally block still runs on this return. No JDBC handle has been opened
                    // at this point.
                    return;
                }
            }

            //READ OTHER VALUES
            String stkattr1 = PropertyUtils.getProperty(target, stkattr1FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(target, stkattr1FieldName).toString();
            String stkattr2 = PropertyUtils.getProperty(target, stkattr2FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(target, stkattr2FieldName).toString();
            String stkattr3 = PropertyUtils.getProperty(target, stkattr3FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(target, stkattr3FieldName).toString();
            String stkattr4 = PropertyUtils.getProperty(target, stkattr4FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(target, stkattr4FieldName).toString();
            String stkattr5 = PropertyUtils.getProperty(target, stkattr5FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(target, stkattr5FieldName).toString();
            // lineType is later passed as lineType + "", so a value 'S' reaches the lookups as the
            // string "S".
            Character lineType = (Character) PropertyUtils.getProperty(target, lineTypeFieldName);

            //SET STKQTY
            BigDecimal stkQty;
            // stkQty is written only when both uomQty and uomRatio are present. Otherwise the
            // existing stkQty stays as it is.
            if (uomQty != null && uomRatio != null) {
                // The new stock quantity comes from Calculator using the line quantity, the ratio
                // and the item id. It is written before any pricing, and each price lookup below
                // recomputes the same value inline instead of reading this one.
                stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
                PropertyUtils.setProperty(target, stkQtyFieldName, stkQty);
                // Lines that carry a purchase quantity get the same stock quantity. The
                // purchase-unit quantity is then re-derived from it.
                if (describe.containsKey(purStkQtyFieldName)) {
                    // The purchase stock quantity mirrors the stock quantity exactly, with no
                    // conversion between units.
                    PropertyUtils.setProperty(target, purStkQtyFieldName, stkQty);
                    // Read without its own guard. It relies on the purStkQty guard above to ensure
                    // the bean has this property.
                    BigDecimal purUomRatio = (BigDecimal) PropertyUtils.getProperty(target, purUomRatioFieldName);
                    // The purchase-unit quantity is the stock quantity divided by the purchase
                    // ratio, truncated to 9 decimals. For example, stkQty 10 and purUomRatio 3
                    // give 3.333333333 before formatting. If either value is null it falls back to
                    // 1. A zero purUomRatio throws ArithmeticException, which the catch below
                    // logs, and no later step runs.
                    BigDecimal tmpPurUomQty = stkQty != null && purUomRatio != null ? stkQty.divide(purUomRatio, 9, BigDecimal.ROUND_DOWN) : bigDecimalONE;
                    DecimalFormat qtyFormat = EpbSharedObjects.getQuantityFormat();
                    // The value is passed through the shared quantity format so purUomQty keeps
                    // the same precision and rounding as quantities shown elsewhere.
                    String tmpPurUomQtyString = qtyFormat.format(tmpPurUomQty);
                    // Grouping separators are stripped because the BigDecimal string constructor
                    // rejects text such as "1,234.5".
                    tmpPurUomQtyString = tmpPurUomQtyString.replaceAll(stringCOMMA, stringEMPTY);
                    // The cleaned text is parsed back into a BigDecimal, so purUomQty carries the
                    // format's scale, not the nine decimals of the division.
                    BigDecimal purUomQty = new BigDecimal(tmpPurUomQtyString);
                    PropertyUtils.setProperty(target, purUomQtyFieldName, purUomQty);
                }
            }

            //SETTING FOR QUANTITY BASED PRICING
            String qtyPriceSetting = BusinessUtility.getAppSetting(applicationHome, "QTYPRICE");
            // Prices are recalculated only when the app setting QTYPRICE is exactly "Y". With any
            // other value, only the quantities above are updated.
            if (stringY.equals(qtyPriceSetting)) {
                //CHECK FOR DOCUMENT TYPE
                String appCode = applicationHome.getAppCode();
                String documentType;
                // The app code decides the pricing family. Each document code and its "N"-suffixed
                // variant are listed together. Any code not listed falls into OTHERS and gets the
                // default zero pricing at the end.
                if ("QUOT".equals(appCode)
                        || "QUOTN".equals(appCode)
                        || "SO".equals(appCode)
                        || "SON".equals(appCode)
                        || "DP".equals(appCode)
                        || "DPN".equals(appCode)
                        || "DN".equals(appCode)
                        || "DNN".equals(appCode)
                        || "RNCR".equals(appCode)
                        || "RNCRN".equals(appCode)
                        || "RNC".equals(appCode)
                        || "RNCN".equals(appCode)
                        || "INV".equals(appCode)
                        || "INVN".equals(appCode)
                        || "SAMPLER".equals(appCode)
                        || "SAMPLERN".equals(appCode)
                        || "SAMPLEI".equals(appCode)
                        || "SAMPLEIN".equals(appCode)
                        || "SAMPLETR".equals(appCode)
                        || "SAMPLETRN".equals(appCode)
                        || "SAMPLET".equals(appCode)
                        || "SAMPLETN".equals(appCode)
                        || "CINV".equals(appCode)
                        || "CINVN".equals(appCode)
                        || "CRN".equals(appCode)
                        || "CRNN".equals(appCode)
                        || "CRNR".equals(appCode)
                        || "CRNRN".equals(appCode)
                        || "DRN".equals(appCode)
                        || "DRNN".equals(appCode)
                        || "REPLACER".equals(appCode)
                        || "REPLACERN".equals(appCode)
                        || "REPLACEI".equals(appCode)
                        || "REPLACEIN".equals(appCode)
                        || "REPLACETR".equals(appCode)
                        || "REPLACETRN".equals(appCode)
                        || "REPLACET".equals(appCode)
                        || "REPLACETN".equals(appCode)
                        || "OJOB".equals(appCode)
                        || "OJOBN".equals(appCode)) {
                    // SALES lines are priced from the selling price book, using the customer,
                    // employee, sale type, currency and rate.
                    documentType = SALES;
                } else if ("PR".equals(appCode)
                        || "PRNN".equals(appCode)
                        || "RFQ".equals(appCode)
                        || "RFQN".equals(appCode)
                        || "PO".equals(appCode)
                        || "PON".equals(appCode)
                        || "SP".equals(appCode)
                        || "SPN".equals(appCode)
                        || "SS".equals(appCode)
                        || "SSN".equals(appCode)
                        || "GR".equals(appCode)
                        || "GRN".equals(appCode)
                        || "RNSR".equals(appCode)
                        || "RNSRN".equals(appCode)
                        || "RNS".equals(appCode)
                        || "RNSN".equals(appCode)
                        || "SINV".equals(appCode)
                        || "SINVN".equals(appCode)
                        || "SCRN".equals(appCode)
                        || "SCRNN".equals(appCode)
                        || "SCRNR".equals(appCode)
                        || "SCRNRN".equals(appCode)
                        || "SDRN".equals(appCode)
                        || "SDRNN".equals(appCode)
                        || "POIMP".equals(appCode)
                        || "RNSIMP".equals(appCode)) {
                    // PURCHASE lines use the purchase price book with the supplier and currency,
                    // or, for PR and PRNN, supplier info when PBSUPPID is "Y".
                    documentType = PURCHASE;
                } else if ("INVINR".equals(appCode)
                        || "INVINRN".equals(appCode)
                        || "INVIN".equals(appCode)
                        || "INVINN".equals(appCode)
                        || "INVOUT".equals(appCode)
                        || "INVOUTN".equals(appCode)
                        || "INVOUTR".equals(appCode)
                        || "INVOUTRN".equals(appCode)
                        || "INVOUTP".equals(appCode)
                        || "INVOUTPN".equals(appCode)
                        || "INVTRNR".equals(appCode)
                        || "INVTRNRN".equals(appCode)
                        || "INVTRNI".equals(appCode)
                        || "INVTRNIN".equals(appCode)
                        || "INVTRNP".equals(appCode)
                        || "INVTRNPN".equals(appCode)
                        || "INVTRN".equals(appCode)
                        || "INVTRNN".equals(appCode)) {
                    // INVENTORY codes are split further below. Only the "N"-suffixed codes get a
                    // price lookup, and all others get default zero pricing.
                    documentType = INVENTORY;
                } else {
                    // OTHERS covers every unlisted code and goes straight to the default pricing
                    // branch at the end.
                    documentType = OTHERS;
                }
                //GET SOME VALUES FROM FIELD IF THEY ARE NULL
                custId = ((custId != null && custId.length() != 0)?custId : (describe.containsKey(custIdFieldName)) ? (String) PropertyUtils.getProperty(target, custIdFieldName) : null);
                suppId = ((suppId != null && suppId.length() != 0)?suppId : (describe.containsKey(suppIdFieldName)) ? (String) PropertyUtils.getProperty(target, suppIdFieldName) : null);
                currId = ((currId != null && currId.length() != 0)?currId : (describe.containsKey(currIdFieldName)) ? (String) PropertyUtils.getProperty(target, currIdFieldName) : null);
                empId = ((empId != null && empId.length() != 0)?empId : (describe.containsKey(empIdFieldName)) ? (String) PropertyUtils.getProperty(target, empIdFieldName) : null);
                saletypeId = ((saletypeId != null && saletypeId.length() != 0)?saletypeId: (describe.containsKey(saletypeIdFieldName)) ? (String) PropertyUtils.getProperty(target, saletypeIdFieldName)    : null);
                // docDate and currRate are replaced only when null. An empty string has no meaning
                // for these types, so there is no emptiness check.
                docDate = (docDate == null) ? ((describe.containsKey(docDateFieldName)) ? (Date) PropertyUtils.getProperty(target, docDateFieldName) : null) : docDate;
                currRate = (currRate == null) ? ((describe.containsKey(currRateFieldName)) ? (BigDecimal) PropertyUtils.getProperty(target, currRateFieldName) : null)   : currRate;
                //PRICING BY STOCK ATTRIBUTES
                String stkmasPriceSetting = BusinessUtility.getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "PLUPRICE");
                //SET PRICE
                if (SALES.equals(documentType)) {
                    // Only the sales path passes both the employee id and the sale type id to the
                    // selling price lookup.
                    SellingPriceBean sellingPriceBean;
                    // The test is true for null and for any value other than "Y". It picks the
                    // overload without stock attributes, the reverse of how the purchase branch
                    // orders its test.
                    if (stkmasPriceSetting==null || !"Y".equals(stkmasPriceSetting)){
                        // The stock quantity is recomputed inline rather than reusing stkQty
                        // above. It becomes 1 when uomQty or uomRatio is null, so the lookup
                        // always gets a quantity. Concatenating lineType with "" turns a null
                        // lineType into the text "null".
                        sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), empId, custId, docDate, saletypeId, currId, currRate, lineType + stringEMPTY, stkId, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, true);
                    } else {
                        // Same lookup as above, with the five stock attributes added between stkId
                        // and uomQty.
                        sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), empId, custId, docDate, saletypeId, currId, currRate, lineType + stringEMPTY, stkId,stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, true);
                    }
                    // Every price field is guarded by containsKey, because line beans differ in
                    // which price properties they expose. Setting an absent property would throw
                    // and abort the rest of the line.
                    if (describe.containsKey(listPriceFieldName)) {
                        // Each property receives the bean's value as returned, including null, so
                        // a lookup with no match can clear an existing price.
                        PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean.getListPrice());
                    }
                    if (describe.containsKey(discChrFieldName)) {
                        PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean.getDiscChr());
                    }
                    if (describe.containsKey(discNumFieldName)) {
                        PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean.getDiscNum());
                    }
                    if (describe.containsKey(netPriceFieldName)) {
                        PropertyUtils.setProperty(target, netPriceFieldName , sellingPriceBean.getNetPrice());
                    }
                    if (describe.containsKey(minPriceFieldName)) {
                        PropertyUtils.setProperty(target, minPriceFieldName, sellingPriceBean.getMinPrice());
                    }
                    if (describe.containsKey(pbCodeFieldName)) {
                        PropertyUtils.setProperty(target, pbCodeFieldName, sellingPriceBean.getPbCode());
                    }
                    if (describe.containsKey(pbPriceFieldName)) {
                        PropertyUtils.setProperty(target, pbPriceFieldName, sellingPriceBean.getPbPrice());
                    }
                    // pbRemark is written only on this sales path, from getPbItemRemark. Every
                    // other path leaves it unchanged.
                    if (describe.containsKey(pbRemarkFieldName)) {
                        PropertyUtils.setProperty(target, pbRemarkFieldName, sellingPriceBean.getPbItemRemark());
                    }
                } else if (PURCHASE.equals(documentType)) {
                    // PR and PRNN do not use the purchase price book. They are priced from
                    // supplier info, and only when PBSUPPID is "Y". If it is not "Y", their prices
                    // are left unchanged.
                    if (!"PR".equals(appCode) && !"PRNN".equals(appCode)) {
                        // The purchase price lookup takes the supplier and currency but no
                        // exchange rate, employee or sale type.
                        PurchasePriceBean purchasePriceBean;
                        if (stkmasPriceSetting != null && "Y".equals(stkmasPriceSetting)) {
                            // Attribute variant, chosen only when PLUPRICE is exactly "Y".
                            purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(), applicationHome.getLocId(), suppId, docDate, currId, lineType + stringEMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : BigDecimal.ONE, true);
                        } else {
                            purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(), applicationHome.getLocId(), suppId, docDate, currId, lineType + stringEMPTY, stkId, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : BigDecimal.ONE, true);
                        }
                        if (describe.containsKey(listPriceFieldName)) {
                            // Unlike the supplier-info path, this purchase path also writes
                            // minPrice. It never changes supplier or currency fields.
                            PropertyUtils.setProperty(target, listPriceFieldName, purchasePriceBean.getListPrice());
                        }
                        if (describe.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(target, discChrFieldName, purchasePriceBean.getDiscChr());
                        }
                        if (describe.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(target, discNumFieldName, purchasePriceBean.getDiscNum());
                        }
                        if (describe.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(target, netPriceFieldName, purchasePriceBean.getNetPrice());
                        }
                        if (describe.containsKey(minPriceFieldName)) {
                            PropertyUtils.setProperty(target, minPriceFieldName, purchasePriceBean.getMinPrice());
                        }
                        if (describe.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(target, pbCodeFieldName, purchasePriceBean.getPbCode());
                        }
                        if (describe.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(target, pbPriceFieldName ,purchasePriceBean.getPbPrice());
                        }
                    } else if ("Y".equals(BusinessUtility.getAppSetting(applicationHome, "PBSUPPID"))) {
                        // The supplier-info lookup is passed no supplier id and null attributes.
                        // It chooses the supplier itself, and that supplier is written back onto
                        // the line below.
                        SuppInfoBean supplyInfoBean = GetSuppInfo.getSuppInfo(appCode, applicationHome.getOrgId(), applicationHome.getLocId(), docDate, stkId, null, null, null, null, null, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : BigDecimal.ONE, true);
                        // When no supplier info is found, the line is reset. Prices go to zero,
                        // the discount goes to the system default, and supplier id and name are
                        // cleared. The currency becomes the organisation's home currency at rate
                        // 1. minPrice is not written on this path.
                        if (supplyInfoBean == null) {
                            //SETTING DEFAULT PRICING
                            if (describe.containsKey(listPriceFieldName)) {
                                // These defaults apply only when no supplier info is found.
                                // Properties the bean lacks are skipped, as elsewhere.
                                PropertyUtils.setProperty(target, listPriceFieldName, BigDecimal.ZERO);
                            }
                            if (describe.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(target, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                            }
                            if (describe.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(target, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                            }
                            if (describe.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(target, netPriceFieldName, BigDecimal.ZERO);
                            }
                            if (describe.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(target, pbCodeFieldName, null);
                            }
                            if (describe.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(target, pbPriceFieldName, BigDecimal.ZERO);
                            }
                            if (describe.containsKey(suppIdFieldName)) {
                                PropertyUtils.setProperty(target, suppIdFieldName, null);
                            }
                            if (describe.containsKey(suppNameFieldName)) {
                                PropertyUtils.setProperty(target, suppNameFieldName, null);
                            }
                            if (describe.containsKey(currIdFieldName)) {
                                // The home currency is looked up per organisation on every reset.
                                // It is not cached.
                                PropertyUtils.setProperty(target, currIdFieldName, EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()));
                                // currRate is written only together with currId, on the assumption
                                // that a bean exposing currId also exposes currRate.
                                PropertyUtils.setProperty(target, currRateFieldName, BigDecimal.ONE);
                            }
                        } else {
                            if (describe.containsKey(listPriceFieldName)) {
                                PropertyUtils.setProperty(target, listPriceFieldName, supplyInfoBean.getListPrice());
                            }
                            if (describe.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(target, discChrFieldName, supplyInfoBean.getDiscChr());
                            }
                            if (describe.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(target, discNumFieldName, supplyInfoBean.getDiscNum());
                            }
                            if (describe.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(target, netPriceFieldName, supplyInfoBean.getNetPrice());
                            }
                            if (describe.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(target, pbCodeFieldName, supplyInfoBean.getPbCode());
                            }
                            if (describe.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(target, pbPriceFieldName, supplyInfoBean.getPbPrice());
                            }
                            //SET SUPPID AND SUPPNAME
                            if (describe.containsKey(suppIdFieldName)) {
                                // The supplier chosen by the lookup is written even when it is
                                // null or empty. The name step below then clears suppName.
                                String lineSuppId = supplyInfoBean.getSuppId();
                                PropertyUtils.setProperty(target, suppIdFieldName, lineSuppId);
                                if (describe.containsKey(suppNameFieldName)) {
                                    // The name is looked up only for a non-empty supplier id. With
                                    // no id the name is cleared to null. With an id but no
                                    // SUPPLIER row, the name becomes an empty string.
                                    if (lineSuppId != null && lineSuppId.length() != 0) {
                                        // The shared connection, statement and result set are
                                        // closed in the finally block, including when a later step
                                        // throws.
                                        conn = LocalPersistence.getSharedConnection();
                                        // Parameters are bound by position: supplier id first,
                                        // then organisation, so the name comes from the
                                        // organisation's own supplier row. The cursor is
                                        // forward-only and read-only, and only the first row is
                                        // used.
                                        pstmt = conn.prepareStatement("SELECT NAME FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? "
                                                , ResultSet.TYPE_FORWARD_ONLY
                                                , ResultSet.CONCUR_READ_ONLY);
                                        pstmt.setObject(1, lineSuppId);
                                        pstmt.setObject(2, applicationHome.getOrgId());
                                        rsst = pstmt.executeQuery();
                                        // Defaults to "" so that a missing supplier row still
                                        // writes a value. A row whose NAME is NULL makes getString
                                        // return null instead.
                                        String suppName = "";
                                        if (rsst.next()) {
                                            suppName = rsst.getString(1);
                                        }
                                        PropertyUtils.setProperty(target, suppNameFieldName, suppName);
                                    } else {
                                        PropertyUtils.setProperty(target,suppNameFieldName, null);
                                    }
                                }
                            }
                            if (describe.containsKey(currIdFieldName)) {
                                String purCurrId = supplyInfoBean.getCurrId();
                                PropertyUtils.setProperty(target, currIdFieldName, purCurrId);
                                // A supplier currency replaces the line currency, and its rate for
                                // the document date is fetched with rate type 'P'. Without a
                                // supplier currency, the home currency at rate 1 is used.
                                if (purCurrId != null && purCurrId.length() != 0) {
                                    PropertyUtils.setProperty(target, currIdFieldName, purCurrId);
                                    // The rate is taken for the document date with rate type 'P'.
                                    // A null docDate is passed on as is to
                                    // BusinessUtility.getCurrRate.
                                    BigDecimal purCurrRate = BusinessUtility.getCurrRate(applicationHome.getOrgId(), purCurrId, docDate, characterP);
                                    PropertyUtils.setProperty(target, currRateFieldName, purCurrRate);
                                } else {
                                    PropertyUtils.setProperty(target, currIdFieldName, EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()));
                                    PropertyUtils.setProperty(target, currRateFieldName, BigDecimal.ONE);
                                }
                            }
                        }
                    }
                } else if (INVENTORY.equals(documentType)) {
                    // Among the inventory codes, only the "N"-suffixed in/out variants are priced
                    // here. The transfer "N" variants are handled in the else branch. All
                    // remaining inventory codes get default zero pricing.
                    if ("INVINN".equals(appCode)
                            || "INVINRN".equals(appCode)
                            || "INVOUTN".equals(appCode)
                            || "INVOUTRN".equals(appCode)
                            || "INVOUTPN".equals(appCode)) {
                        // A copy of the application context whose home app code is set to this
                        // document's code. It is used for the CHGCUSTPRICE setting and for the
                        // inventory selling price lookups.
                        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                        applicationHomeVariable.setHomeAppCode(appCode);
                        // Stays false for INVINN and INVINRN. For the out codes it becomes true
                        // only when all three checks below pass.
                        boolean getSalePb = false;
                        // Outgoing inventory documents switch to customer selling prices only when
                        // all of these hold: the line has a customer, CHGCUSTPRICE is "Y" for this
                        // app code, and the customer row exists for the organisation.
                        if ("INVOUTN".equals(appCode)
                                || "INVOUTRN".equals(appCode)
                                || "INVOUTPN".equals(appCode)) {
                            if (custId != null && custId.length() != 0) {
                                String chgCustPrice = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "CHGCUSTPRICE");
                                // A missing CHGCUSTPRICE setting is treated as "N".
                                chgCustPrice = (chgCustPrice == null) ? "N" : chgCustPrice;
                                if ("Y".equals(chgCustPrice)) {
                                    // The customer row is used only as an existence check. None of
                                    // its fields is read here.
                                    Customer customer = EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{custId, applicationHome.getOrgId()}));
                                    if (customer != null) {
                                        getSalePb = true;
                                    }
                                }
                            }
                        }
                        //INVINN, INVINRN WITH A SUPPLIER USE PURCHASE PRICE
                        if (("INVINN".equals(appCode) || "INVINRN".equals(appCode)) && (suppId != null && suppId.length() != 0)) {
                            // The purchase lookup needs a currency, so an empty or null currency
                            // falls back to the organisation's home currency. This also updates
                            // the instance field.
                            currId = (currId != null && currId.length() != 0) ? currId : EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId());
                            PurchasePriceBean purchasePriceBean;
                            if (stkmasPriceSetting!=null && "Y".equals(stkmasPriceSetting)){
                                // Like the purchase branch, this lookup gets the supplier and
                                // currency but no exchange rate.
                                purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(), applicationHome.getLocId(), suppId, docDate, currId, lineType + stringEMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : BigDecimal.ONE, true);
                            } else {
                                purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(), applicationHome.getLocId(), suppId, docDate, currId, lineType + stringEMPTY, stkId, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : BigDecimal.ONE, true);
                            }
                            //SET PROPERTY
                            if (describe.containsKey(listPriceFieldName)) {
                                PropertyUtils.setProperty(target, listPriceFieldName, purchasePriceBean.getListPrice());
                            }
                            if (describe.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(target, discChrFieldName, purchasePriceBean.getDiscChr());
                            }
                            if (describe.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(target, discNumFieldName, purchasePriceBean.getDiscNum());
                            }
                            if (describe.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(target, netPriceFieldName, purchasePriceBean.getNetPrice());
                            }
                            if (describe.containsKey(minPriceFieldName)) {
                                PropertyUtils.setProperty(target, minPriceFieldName, purchasePriceBean.getMinPrice());
                            }
                            if (describe.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(target, pbCodeFieldName, purchasePriceBean.getPbCode());
                            }
                            if (describe.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(target, pbPriceFieldName ,purchasePriceBean.getPbPrice());
                            }
                        } else {
                            // Reached by the INVOUT "N" codes and by INVINN or INVINRN without a
                            // supplier.
                            SellingPriceBean sellingPriceBean;
                            if (getSalePb) {
                                //INVOUTN, INVOUTRN, INVOUTPN WITH CUSTOMER PRICING USE SALE PRICE
                                currId = (currId == null) ? EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()) : currId;
                                // A missing rate becomes 1, so the selling price lookup always
                                // receives a rate. The field keeps this value for later calls.
                                currRate = (currRate == null) ? bigDecimalONE : currRate;
                                if (stkmasPriceSetting!=null && "Y".equals(stkmasPriceSetting)){
                                    // Employee and sale type are passed as null, so customer
                                    // pricing for inventory documents does not depend on them.
                                    sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), null, custId, docDate, null, currId, currRate, lineType + stringEMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, true);
                                } else {
                                    sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), null, custId, docDate, null, currId, currRate, lineType + stringEMPTY, stkId, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, true);
                                }
                                if (describe.containsKey(listPriceFieldName)) {
                                    PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean.getListPrice());
                                }
                                if (describe.containsKey(discChrFieldName)) {
                                    PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean.getDiscChr());
                                }
                                if (describe.containsKey(discNumFieldName)) {
                                    PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean.getDiscNum());
                                }
                                if (describe.containsKey(netPriceFieldName)) {
                                    PropertyUtils.setProperty(target, netPriceFieldName, sellingPriceBean.getNetPrice());
                                }
                                if (describe.containsKey(minPriceFieldName)) {
                                    PropertyUtils.setProperty(target, minPriceFieldName, sellingPriceBean.getMinPrice());
                                }
                                if (describe.containsKey(pbCodeFieldName)) {
                                    PropertyUtils.setProperty(target, pbCodeFieldName, sellingPriceBean.getPbCode());
                                }
                                if (describe.containsKey(pbPriceFieldName)) {
                                    PropertyUtils.setProperty(target, pbPriceFieldName ,sellingPriceBean.getPbPrice());
                                }
                            } else {
                                //OTHERWISE USE INV SALE PRICE
                                if (stkmasPriceSetting!=null && "Y".equals(stkmasPriceSetting)){
                                    // The inventory selling price is looked up through an
                                    // ApplicationHomeVariable whose home app code is this
                                    // document's code. Its ref location is null on this path.
                                    sellingPriceBean = EpInvSalespbutl.getSellingPrice(applicationHomeVariable, docDate, null, lineType + stringEMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, true);
                                } else {
                                    // Inventory selling price without stock attributes, again with
                                    // a null ref location.
                                    sellingPriceBean = EpInvSalespbutl.getSellingPrice(applicationHomeVariable, docDate, null, lineType + stringEMPTY, stkId, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, true);
                                }
                                if (describe.containsKey(listPriceFieldName)) {
                                    PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean.getListPrice());
                                }
                                if (describe.containsKey(discChrFieldName)) {
                                    PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean.getDiscChr());
                                }
                                if (describe.containsKey(discNumFieldName)) {
                                    PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean.getDiscNum());
                                }
                                if (describe.containsKey(netPriceFieldName)) {
                                    PropertyUtils.setProperty(target, netPriceFieldName, sellingPriceBean.getNetPrice());
                                }
                                if (describe.containsKey(minPriceFieldName)) {
                                    PropertyUtils.setProperty(target, minPriceFieldName, sellingPriceBean.getMinPrice());
                                }
                                if (describe.containsKey(pbCodeFieldName)) {
                                    PropertyUtils.setProperty(target, pbCodeFieldName, sellingPriceBean.getPbCode());
                                }
                                if (describe.containsKey(pbPriceFieldName)) {
                                    PropertyUtils.setProperty(target, pbPriceFieldName ,sellingPriceBean.getPbPrice());
                                }
                            }
                        }
                    } else {
                        // Transfer "N" variants use the inventory selling price together with both
                        // store ids. INVTRNN passes no ref location. The other transfer codes pass
                        // refLocId.
                        if ("INVTRNRN".equals(appCode) || "INVTRNIN".equals(appCode) || "INVTRNPN".equals(appCode) || "INVTRNN".equals(appCode)) {
                            // Built the same way as for the in/out codes, so the inventory lookup
                            // sees this transfer's own app code as the home code.
                            ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                            applicationHomeVariable.setHomeAppCode(appCode);
                            SellingPriceBean sellingPriceBean;
                            if (stkmasPriceSetting!=null && "Y".equals(stkmasPriceSetting)){
                                // storeId1 and storeId2 come only from the header cached in
                                // initialize. A null store id is passed through unchanged.
                                sellingPriceBean = EpInvSalespbutl.getSellingPrice(applicationHomeVariable, docDate, ("INVTRNN".equals(appCode)) ? null : refLocId, lineType + stringEMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, storeId1, storeId2, true);
                            } else {
                                sellingPriceBean = EpInvSalespbutl.getSellingPrice(applicationHomeVariable, docDate, ("INVTRNN".equals(appCode)) ? null : refLocId, lineType + stringEMPTY, stkId, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, storeId1, storeId2, true);
                            }
                            //SET PROPERTY
                            if (describe.containsKey(listPriceFieldName)) {
                                PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean.getListPrice());
                            }
                            if (describe.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean.getDiscChr());
                            }
                            if (describe.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean.getDiscNum());
                            }
                            if (describe.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(target, netPriceFieldName, sellingPriceBean.getNetPrice());
                            }
                            if (describe.containsKey(minPriceFieldName)) {
                                PropertyUtils.setProperty(target, minPriceFieldName, sellingPriceBean.getMinPrice());
                            }
                            if (describe.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(target, pbCodeFieldName, sellingPriceBean.getPbCode());
                            }
                            if (describe.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(target, pbPriceFieldName ,sellingPriceBean.getPbPrice());
                            }
                        } else {
                            //SETTING DEFAULT PRICING
                            if (describe.containsKey(listPriceFieldName)) {
                                // Reached by inventory codes without an "N" suffix, for example
                                // INVIN or INVTRN. Unlike the PR reset, this default also zeroes
                                // minPrice.
                                PropertyUtils.setProperty(target, listPriceFieldName, bigDecimalZERO);
                            }
                            if (describe.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(target, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                            }
                            if (describe.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(target, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                            }
                            if (describe.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(target, netPriceFieldName, bigDecimalZERO);
                            }
                            if (describe.containsKey(minPriceFieldName)) {
                                PropertyUtils.setProperty(target, minPriceFieldName, bigDecimalZERO);
                            }
                            if (describe.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(target, pbCodeFieldName, null);
                            }
                            if (describe.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(target, pbPriceFieldName, bigDecimalZERO);
                            }
                        }
                    }
                } else {
                    //SETTING DEFAULT PRICING
                    if (describe.containsKey(listPriceFieldName)) {
                        // Reached for OTHERS, including a null or unlisted app code. The same zero
                        // and default-discount values as the inventory default are written.
                        PropertyUtils.setProperty(target, listPriceFieldName , bigDecimalZERO );
                    }
                    if (describe.containsKey(discChrFieldName)) {
                        PropertyUtils.setProperty(target, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                    }
                    if (describe.containsKey(discNumFieldName)) {
                        PropertyUtils.setProperty(target, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                    }
                    if (describe.containsKey(netPriceFieldName)) {
                        PropertyUtils.setProperty(target, netPriceFieldName, bigDecimalZERO);
                    }
                    if (describe.containsKey(minPriceFieldName)) {
                        PropertyUtils.setProperty(target, minPriceFieldName, bigDecimalZERO);
                    }
                    if (describe.containsKey(pbCodeFieldName)) {
                        PropertyUtils.setProperty(target, pbCodeFieldName, null);
                    }
                    if (describe.containsKey(pbPriceFieldName)) {
                        PropertyUtils.setProperty(target, pbPriceFieldName, BigDecimal.ZERO);
                    }
                }
            }
        } catch (Exception ex) {
            // Writes made before the failure remain on the bean. For example, with purUomRatio
            // zero, stkQty and purStkQty are already set, but purUomQty and the prices are not.
            LOG.error("error in action", ex);
        } finally {
            // Runs on every exit, including the early return on the derive-ratio path and after a
            // caught exception. It closes the result set, the statement and then the connection.
            LocalPersistence.closeResultSet(rsst);
            LocalPersistence.closeStatement(pstmt);
            LocalPersistence.closeConnection(conn);
        }
    }

    /**
     * Nothing to release: action opens and closes its own JDBC handles, and the cached header
     * fields are simply overwritten by the next initialize.
     */
    @Override
    public void cleanup() {
    }
}
