/*
 * Refreshes a document line after its stkattr1 property changes: it rebuilds the line's PLU id
 * from the stock id and five attributes and, when the STKMAS setting PLUPRICE is "Y", reprices the
 * line. The app code of the application home puts the document in a sales, purchase, inventory or
 * other group, and each group calls a different price lookup or writes a zero reset. initialize
 * caches header values from the value contexts into instance fields, and action fills any that are
 * missing from the line bean itself before pricing. Every write goes through bean properties and
 * only to properties the line declares, and any failure is logged instead of thrown.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Customer;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpInvSalespbutl;
import com.solrolin.epbett.util.EpPurpbutl;
import com.solrolin.epbett.util.EpSalespbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Fires when stkattr1 changes on a document line and refreshes the PLU id and line prices from
 * price books chosen by document type.
 */
class Stkattr1AutomatorForDocument implements Automator {

    /**
     * Used only by the catch in action, which logs every failure at error level instead of passing
     * it back to the caller.
     */
    private static final Log LOG = LogFactory.getLog(Stkattr1AutomatorForDocument.class);
    /**
     * Bean property names read or written through PropertyUtils; each must match a JavaBeans
     * getter or setter on the line object, so "stkId" resolves to getStkId and setStkId.
     */
    private final String stkIdFieldName = "stkId";
    private final String stkattr1FieldName = "stkattr1";
    private final String stkattr2FieldName = "stkattr2";
    private final String stkattr3FieldName = "stkattr3";
    private final String stkattr4FieldName = "stkattr4";
    private final String stkattr5FieldName = "stkattr5";
    private final String pluIdFieldName = "pluId";
    private final String lineTypeFieldName = "lineType";
    /**
     * These four quantity and unit names are protected while the other names are private; action
     * reads all four together just before each price lookup.
     */
    protected final String uomFieldName = "uom";
    protected final String uomRatioFieldName = "uomRatio";
    protected final String stkQtyFieldName = "stkQty";
    protected final String uomQtyFieldName = "uomQty";
    private final String listPriceFieldName = "listPrice";
    private final String discChrFieldName = "discChr";
    private final String discNumFieldName = "discNum";
    private final String netPriceFieldName = "netPrice";
    private final String minPriceFieldName = "minPrice";
    private final String retailNetPriceFieldName = "retailNetPrice";
    /**
     * These three properties take the pbCode, pbPrice and item remark values from the lookup
     * result beans; pbRemark is set only on the sales branch.
     */
    private final String pbCodeFieldName = "pbCode";
    private final String pbPriceFieldName = "pbPrice";
    private final String pbRemarkFieldName = "pbRemark";
    /**
     * Header names looked up in the value contexts by initialize and, when that gives null or
     * empty, read from the line bean in action.
     */
    private final String custIdFieldName = "custId";
    private final String suppIdFieldName = "suppId";
    private final String storeId1FieldName = "storeId1";
    private final String storeId2FieldName = "storeId2";
    private final String refLocIdFieldName = "refLocId";
    private final String currIdFieldName = "currId";
    private final String currRateFieldName = "currRate";
    private final String docDateFieldName = "docDate";
    private final String empIdFieldName = "empId";
    private final String saletypeIdFieldName = "saletypeId";
    /**
     * stringY is compared against the PLUPRICE setting; calling equals on the constant keeps a
     * null setting from throwing.
     */
    private static final String stringEMPTY = "";
    private static final String stringY = "Y";

    /**
     * Zero is written to the list, net, minimum and pbPrice values in the reset branches and to
     * retailNetPrice when no retail result is found; ONE is the fallback currency rate for
     * customer pricing on stock-out lines.
     */
    private static final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private static final BigDecimal bigDecimalONE = BigDecimal.ONE;

    /**
     * Labels for the document group chosen from the app code; saleType starts as OTHERS and is
     * compared with equals to pick the pricing branch.
     */
    private static final String SALES = "SALES";
    private static final String PURCHASE = "PURCHASE";
    private static final String INVENTORY = "INVENTORY";
    private static final String OTHERS = "OTHERS";

    /**
     * Holds no state at construction; all per-document values arrive through initialize and the
     * line bean.
     */
    public Stkattr1AutomatorForDocument() {
    }

    /**
     * Reports stkattr1 as the source property; the other four attributes are not reported here,
     * although action reads all five for the PLU id and the prices.
     */
    @Override
    public String getSourceFieldName() {
        return stkattr1FieldName;
    }

    /**
     * Lists the ten properties action may write; a line bean lacking some of them is still
     * handled, because action checks each property before setting it.
     */
    @Override
    public String[] getTargetFieldNames() {
        return new String[]{pluIdFieldName, listPriceFieldName, discChrFieldName, discNumFieldName, netPriceFieldName, minPriceFieldName, pbCodeFieldName, pbPriceFieldName, pbRemarkFieldName, retailNetPriceFieldName};
    }

    /**
     * Header values cached by initialize; action replaces the ones that are null or empty with
     * line values, and in some inventory cases with the home currency or a rate of 1, so these
     * fields can change between calls.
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
     * Fills every cached field by name from the value contexts; a value of another type fails its
     * cast and, with no catch in this method, the exception leaves initialize.
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
        custId = (String) ValueContextUtility.findValue(valueContexts, custIdFieldName);
        suppId = (String) ValueContextUtility.findValue(valueContexts, suppIdFieldName);
        // storeId1, storeId2 and refLocId are used only by the transfer pricing branch; the other
        // branches never pass them on.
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
     * Reprices one line bean in place; obj is read and written by property name, and valueContexts
     * must supply the application home.
     */
    @Override
    public void action(Object obj, ValueContext[] valueContexts) {
        // Everything below runs inside one try, so a missing property, a failed cast or a failed
        // lookup stops the remaining steps while earlier writes stay on the line.
        try {
            // The property map is taken once and used only to test which properties this line bean
            // has, so each target is written only when the bean declares it.
            Map param = PropertyUtils.describe(obj);
            // The home supplies organisation, location and app code; a null home fails at
            // getOrgId, after the stock id check, and is only logged.
            ApplicationHome home = ValueContextUtility.findApplicationHome(valueContexts);
            // stkId must be a readable String property; a missing getter makes PropertyUtils
            // throw, which ends the call in the catch.
            String lineStkId = (String) PropertyUtils.getProperty(obj, stkIdFieldName);

            // A line with no stock id is left untouched: not even pluId is recomputed or cleared.
            if (lineStkId == null || lineStkId.length() == 0) {
                return;
            }

            // orgId and locId are taken once and passed to the PLU lookup, the customer check and
            // the supplier and customer price lookups.
            String orgId = home.getOrgId();
            String locId = home.getLocId();

            // All later work sits inside this test, so a line bean with no pluId property gets
            // neither a PLU id nor any price, retail price included.
            if (param.containsKey(pluIdFieldName)) {
                // Null attributes become empty strings before the PLU lookup and every price
                // lookup below, so null and blank attributes are treated alike.
                String stkattr1 = PropertyUtils.getProperty(obj, stkattr1FieldName) == null ? "" : PropertyUtils.getProperty(obj, stkattr1FieldName).toString();
                String stkattr2 = PropertyUtils.getProperty(obj, stkattr2FieldName) == null ? "" : PropertyUtils.getProperty(obj, stkattr2FieldName).toString();
                String stkattr3 = PropertyUtils.getProperty(obj, stkattr3FieldName) == null ? "" : PropertyUtils.getProperty(obj, stkattr3FieldName).toString();
                String stkattr4 = PropertyUtils.getProperty(obj, stkattr4FieldName) == null ? "" : PropertyUtils.getProperty(obj, stkattr4FieldName).toString();
                String stkattr5 = PropertyUtils.getProperty(obj, stkattr5FieldName) == null ? "" : PropertyUtils.getProperty(obj, stkattr5FieldName).toString();
                // The PLU id is built from organisation, stock id and the five attribute strings;
                // the same value feeds the retail price lookup at the end.
                String pluId = BusinessUtility.getPluId(orgId, lineStkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null);
                // pluId is written before the PLUPRICE check, so it is refreshed on every
                // attribute change even when price refreshing is turned off.
                PropertyUtils.setProperty(obj, pluIdFieldName, pluId);

                // Prices, discounts and the retail net price are refreshed only when the STKMAS
                // setting PLUPRICE is exactly "Y"; any other value, including null, stops here.
                String plupriceSetting = BusinessUtility.getAppSetting("STKMAS", home.getLocId(), home.getOrgId(), "PLUPRICE");
                if (!stringY.equals(plupriceSetting)) {
                    // Returning here leaves the new pluId on the line and every price property as
                    // it was.
                    return;
                }

                // classify the document by its application code
                String saleType = OTHERS;
                // appCode drives the group choice here and the inventory sub-branches later; a
                // null app code matches none of the lists and stays OTHERS.
                String appCode = home.getAppCode();
                // Codes are listed in pairs with and without a trailing N, so both forms of a
                // sales document, for example "SO" and "SON", take the same customer selling price
                // lookup.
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
                    // SALES leads to the customer selling price lookup with employee, sale type,
                    // currency and rate.
                    saleType = SALES;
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
                    // PURCHASE leads to the supplier purchase price lookup; "POIMP" and "RNSIMP"
                    // join this group with no N-suffixed partner.
                    saleType = PURCHASE;
                } else if ("INVINR".equals(appCode) || "INVINRN".equals(appCode)
                        || "INVIN".equals(appCode) || "INVINN".equals(appCode)
                        || "INVOUT".equals(appCode) || "INVOUTN".equals(appCode)
                        || "INVOUTR".equals(appCode) || "INVOUTRN".equals(appCode)
                        || "INVOUTP".equals(appCode) || "INVOUTPN".equals(appCode)
                        || "INVTRNR".equals(appCode) || "INVTRNRN".equals(appCode)
                        || "INVTRNI".equals(appCode) || "INVTRNIN".equals(appCode)
                        || "INVTRNP".equals(appCode) || "INVTRNPN".equals(appCode)
                        || "INVTRN".equals(appCode) || "INVTRNN".equals(appCode)
                        ) {
                    // INVENTORY is split again below and only N-suffixed codes are priced:
                    // "INVTRNIN" gets a transfer price while "INVTRNI" ends in the zero reset.
                    saleType = INVENTORY;
                }

                // These fallbacks write back into the fields filled by initialize, which runs again
                // before each line, so a value read from one line is not reused for the next.
                // Strings count as missing when null or empty; docDate and currRate only when null.
                custId = custId == null || custId.length() == 0 ? (param.containsKey(custIdFieldName) ? (String) PropertyUtils.getProperty(obj, custIdFieldName) : null) : custId;
                suppId = suppId == null || suppId.length() == 0 ? (param.containsKey(suppIdFieldName) ? (String) PropertyUtils.getProperty(obj, suppIdFieldName) : null) : suppId;
                currId = currId == null || currId.length() == 0 ? (param.containsKey(currIdFieldName) ? (String) PropertyUtils.getProperty(obj, currIdFieldName) : null) : currId;
                empId = empId == null || empId.length() == 0 ? (param.containsKey(empIdFieldName) ? (String) PropertyUtils.getProperty(obj, empIdFieldName) : null) : empId;
                saletypeId = saletypeId == null || saletypeId.length() == 0 ? (param.containsKey(saletypeIdFieldName) ? (String) PropertyUtils.getProperty(obj, saletypeIdFieldName) : null) : saletypeId;
                // docDate and currRate read from the line must already be Date and BigDecimal;
                // another type fails the cast and is logged by the catch.
                docDate = docDate == null ? (param.containsKey(docDateFieldName) ? (Date) PropertyUtils.getProperty(obj, docDateFieldName) : null) : docDate;
                currRate = currRate == null ? (param.containsKey(currRateFieldName) ? (BigDecimal) PropertyUtils.getProperty(obj, currRateFieldName) : null) : currRate;
                // lineType is passed on as lineType + "", so a null lineType reaches the lookups
                // as the text "null".
                Character lineType = (Character) PropertyUtils.getProperty(obj, lineTypeFieldName);

                // Exactly one of the four branches runs, since the chain ends in a plain else.
                if (SALES.equals(saleType)) {
                    // Quantities and unit are read only inside branches that call a lookup, so the
                    // zero-reset branches do not need these properties on the bean.
                    BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(obj, uomQtyFieldName);
                    String uom = (String) PropertyUtils.getProperty(obj, uomFieldName);
                    BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(obj, uomRatioFieldName);
                    BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(obj, stkQtyFieldName);
                    // Sales pricing uses the header or line customer, employee, sale type,
                    // currency and rate; it is the only branch that also fills pbRemark.
                    SellingPriceBean sellPriceBean = EpSalespbutl.getSellingPrice(orgId, locId, empId, custId, docDate, saletypeId,
                            currId, currRate, lineType + "", lineStkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, true);

                    // Each result value is copied only when the bean declares the property, so a
                    // line bean without, say, minPrice still receives the other prices.
                    if (param.containsKey(listPriceFieldName)) {
                        PropertyUtils.setProperty(obj, listPriceFieldName, sellPriceBean.getListPrice());
                    }

                    if (param.containsKey(discChrFieldName)) {
                        PropertyUtils.setProperty(obj, discChrFieldName, sellPriceBean.getDiscChr());
                    }

                    if (param.containsKey(discNumFieldName)) {
                        PropertyUtils.setProperty(obj, discNumFieldName, sellPriceBean.getDiscNum());
                    }

                    if (param.containsKey(netPriceFieldName)) {
                        PropertyUtils.setProperty(obj, netPriceFieldName, sellPriceBean.getNetPrice());
                    }

                    if (param.containsKey(minPriceFieldName)) {
                        PropertyUtils.setProperty(obj, minPriceFieldName, sellPriceBean.getMinPrice());
                    }

                    if (param.containsKey(pbCodeFieldName)) {
                        PropertyUtils.setProperty(obj, pbCodeFieldName, sellPriceBean.getPbCode());
                    }

                    if (param.containsKey(pbPriceFieldName)) {
                        PropertyUtils.setProperty(obj, pbPriceFieldName, sellPriceBean.getPbPrice());
                    }

                    // The property name differs from the getter: pbRemark is filled from
                    // getPbItemRemark of the selling price result.
                    if (param.containsKey(pbRemarkFieldName)) {
                        PropertyUtils.setProperty(obj, pbRemarkFieldName, sellPriceBean.getPbItemRemark());
                    }

                } else if (PURCHASE.equals(saleType)) {

                    // For PR and PRNN the supplier and currency always come from the line itself,
                    // replacing any header value, with null turned into an empty string.
                    if ("PR".equals(appCode) || "PRNN".equals(appCode)) {
                        // The overwritten supplier and currency stay in the fields until
                        // initialize runs again.
                        suppId = PropertyUtils.getProperty(obj, suppIdFieldName) == null ? "" : PropertyUtils.getProperty(obj, suppIdFieldName).toString();
                        currId = PropertyUtils.getProperty(obj, currIdFieldName) == null ? "" : PropertyUtils.getProperty(obj, currIdFieldName).toString();
                    }

                    // For PR and PRNN the lookup therefore gets the line's supplier and currency;
                    // every other purchase code uses the header value or the line fallback from
                    // above.
                    BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(obj, uomQtyFieldName);
                    String uom = (String) PropertyUtils.getProperty(obj, uomFieldName);
                    BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(obj, uomRatioFieldName);
                    BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(obj, stkQtyFieldName);
                    // The purchase result has no remark, so pbRemark is never written on purchase
                    // documents.
                    PurchasePriceBean purchaseBean = EpPurpbutl.getPurchasePrice(orgId, locId, suppId, docDate,
                            currId, lineType + "", lineStkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, true);

                    // Same guarded copy as the sales branch, without pbRemark.
                    if (param.containsKey(listPriceFieldName)) {
                        PropertyUtils.setProperty(obj, listPriceFieldName, purchaseBean.getListPrice());
                    }

                    if (param.containsKey(discChrFieldName)) {
                        PropertyUtils.setProperty(obj, discChrFieldName, purchaseBean.getDiscChr());
                    }

                    if (param.containsKey(discNumFieldName)) {
                        PropertyUtils.setProperty(obj, discNumFieldName, purchaseBean.getDiscNum());
                    }

                    if (param.containsKey(netPriceFieldName)) {
                        PropertyUtils.setProperty(obj, netPriceFieldName, purchaseBean.getNetPrice());
                    }

                    if (param.containsKey(minPriceFieldName)) {
                        PropertyUtils.setProperty(obj, minPriceFieldName, purchaseBean.getMinPrice());
                    }

                    if (param.containsKey(pbCodeFieldName)) {
                        PropertyUtils.setProperty(obj, pbCodeFieldName, purchaseBean.getPbCode());
                    }

                    if (param.containsKey(pbPriceFieldName)) {
                        PropertyUtils.setProperty(obj, pbPriceFieldName, purchaseBean.getPbPrice());
                    }

                } else if (INVENTORY.equals(saleType)) {
                    // Only these N-suffixed stock-in and stock-out codes are priced here; the
                    // plain codes fall through to the zero reset at the end of the INVENTORY
                    // branch.
                    if ("INVINN".equals(appCode) || "INVINRN".equals(appCode)
                            || "INVOUTN".equals(appCode) || "INVOUTRN".equals(appCode)
                            || "INVOUTPN".equals(appCode)) 
                    {
                        // The copied home carries the current app code so app settings and
                        // inventory price lookups are resolved for this document type.
                        ApplicationHomeVariable varHome = new ApplicationHomeVariable(home);
                        varHome.setHomeAppCode(appCode);
                        // isGetSalePb starts false and becomes true only after every customer
                        // check passes; the stock-in codes never set it.
                        boolean isGetSalePb = false;
                        // Customer selling prices are used only for the stock-out codes, only with
                        // a non-empty customer, only when CHGCUSTPRICE is "Y" (null counts as
                        // "N"), and only when that customer exists in this organisation.
                        if (("INVOUTN".equals(appCode) || "INVOUTRN".equals(appCode) || "INVOUTPN".equals(appCode)) && custId != null && custId.length() != 0) {
                            String chgCustPriceAppSetting = EpbCommonQueryUtility.getAppSetting(varHome, "CHGCUSTPRICE");
                            chgCustPriceAppSetting = chgCustPriceAppSetting == null ? "N" : chgCustPriceAppSetting;

                            if ("Y".equals(chgCustPriceAppSetting)) {
                                // The customer must exist under the same organisation; custId and
                                // orgId bind in that order to the two placeholders, and a null
                                // result leaves isGetSalePb false.
                                Customer customer = EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{custId, orgId}));

                                // Only existence is tested; the loaded customer is not used for
                                // anything else.
                                if (customer != null) {
                                    isGetSalePb = true;
                                }
                            }
                        }

                        // A stock-in line with a supplier takes the supplier purchase price; this
                        // is checked before isGetSalePb, though isGetSalePb can only be true for
                        // stock-out codes anyway.
                        if (("INVINN".equals(appCode) || "INVINRN".equals(appCode)) && suppId != null && suppId.length() != 0) {
                            // An empty or null currency falls back to the home currency of the
                            // organisation and is kept in the field for later lines.
                            currId = currId == null || currId.length() == 0 ? EpbCommonQueryUtility.getHomeCurrId(orgId) : currId;

                            // The supplier case reuses the purchase lookup with the same argument
                            // order as purchase documents, including the currency just defaulted.
                            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(obj, uomQtyFieldName);
                            String uom = (String) PropertyUtils.getProperty(obj, uomFieldName);
                            BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(obj, uomRatioFieldName);
                            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(obj, stkQtyFieldName);
                            // No currency rate is passed to the purchase lookup, so the rate
                            // fallback used for customer pricing does not apply to stock-in lines.
                            PurchasePriceBean purchaseBean = EpPurpbutl.getPurchasePrice(orgId, locId, suppId, docDate,
                                    currId, lineType + "", lineStkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, true);

                            // As on purchase documents, pbRemark is left as it was.
                            if (param.containsKey(listPriceFieldName)) {
                                PropertyUtils.setProperty(obj, listPriceFieldName, purchaseBean.getListPrice());
                            }

                            if (param.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(obj, discChrFieldName, purchaseBean.getDiscChr());
                            }

                            if (param.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(obj, discNumFieldName, purchaseBean.getDiscNum());
                            }

                            if (param.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(obj, netPriceFieldName, purchaseBean.getNetPrice());
                            }

                            if (param.containsKey(minPriceFieldName)) {
                                PropertyUtils.setProperty(obj, minPriceFieldName, purchaseBean.getMinPrice());
                            }

                            if (param.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(obj, pbCodeFieldName, purchaseBean.getPbCode());
                            }

                            if (param.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(obj, pbPriceFieldName, purchaseBean.getPbPrice());
                            }
                        } else if (isGetSalePb) {
                            // Here only a null currency is replaced; an empty string is passed on
                            // as it is. With no rate the customer price is taken at a rate of 1.
                            currId = currId == null ? EpbCommonQueryUtility.getHomeCurrId(orgId) : currId;
                            currRate = currRate == null ? bigDecimalONE : currRate;
                            // Both defaults are stored in the fields, so they remain for later
                            // calls until initialize runs again.
                            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(obj, uomQtyFieldName);
                            String uom = (String) PropertyUtils.getProperty(obj, uomFieldName);
                            BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(obj, uomRatioFieldName);
                            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(obj, stkQtyFieldName);
                            // Employee and sale type are passed as null, so customer pricing on
                            // stock-out ignores them.
                            SellingPriceBean sellPriceBean = EpSalespbutl.getSellingPrice(orgId, locId, null , custId, docDate, null,
                            currId, currRate, lineType + "", lineStkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, true);

                            // Same seven-property copy as above, taken from the customer selling
                            // price result.
                            if (param.containsKey(listPriceFieldName)) {
                                PropertyUtils.setProperty(obj, listPriceFieldName, sellPriceBean.getListPrice());
                            }

                            if (param.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(obj, discChrFieldName, sellPriceBean.getDiscChr());
                            }

                            if (param.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(obj, discNumFieldName, sellPriceBean.getDiscNum());
                            }

                            if (param.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(obj, netPriceFieldName, sellPriceBean.getNetPrice());
                            }

                            if (param.containsKey(minPriceFieldName)) {
                                PropertyUtils.setProperty(obj, minPriceFieldName, sellPriceBean.getMinPrice());
                            }

                            if (param.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(obj, pbCodeFieldName, sellPriceBean.getPbCode());
                            }

                            if (param.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(obj, pbPriceFieldName, sellPriceBean.getPbPrice());
                            }
                            
                        } else {
                            
                            // Reached by stock-in lines without a supplier and by stock-out lines
                            // whose customer is empty, not enabled by CHGCUSTPRICE, or not found.
                            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(obj, uomQtyFieldName);
                            String uom = (String) PropertyUtils.getProperty(obj, uomFieldName);
                            BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(obj, uomRatioFieldName);
                            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(obj, stkQtyFieldName);
                            // With neither supplier nor qualifying customer the inventory selling
                            // price is used, with no reference location and no store ids.
                            SellingPriceBean sellPriceBean = EpInvSalespbutl.getSellingPrice(varHome, docDate, null,
                                    lineType + "", lineStkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, true);

                            // No supplier, customer or currency is passed to this lookup, so its
                            // result depends only on the copied home, the date and the line's
                            // stock, attributes and quantities.
                            if (param.containsKey(listPriceFieldName)) {
                                PropertyUtils.setProperty(obj, listPriceFieldName, sellPriceBean.getListPrice());
                            }

                            if (param.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(obj, discChrFieldName, sellPriceBean.getDiscChr());
                            }

                            if (param.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(obj, discNumFieldName, sellPriceBean.getDiscNum());
                            }

                            if (param.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(obj, netPriceFieldName, sellPriceBean.getNetPrice());
                            }

                            if (param.containsKey(minPriceFieldName)) {
                                PropertyUtils.setProperty(obj, minPriceFieldName, sellPriceBean.getMinPrice());
                            }

                            if (param.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(obj, pbCodeFieldName, sellPriceBean.getPbCode());
                            }

                            if (param.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(obj, pbPriceFieldName, sellPriceBean.getPbPrice());
                            }
                        }
                    } else if ("INVTRNRN".equals(appCode) || "INVTRNIN".equals(appCode) || "INVTRNPN".equals(appCode) || "INVTRNN".equals(appCode)) {
                        // Transfers use the inventory selling price and, unlike the stock-in and
                        // stock-out codes, also pass both store ids from the header.
                        BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(obj, uomQtyFieldName);
                        String uom = (String) PropertyUtils.getProperty(obj, uomFieldName);
                        BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(obj, uomRatioFieldName);
                        BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(obj, stkQtyFieldName);
                        // As for stock-in and stock-out, the copied home carries this transfer's
                        // own app code.
                        ApplicationHomeVariable varHome = new ApplicationHomeVariable(home);
                        varHome.setHomeAppCode(appCode);
                        // INVTRNN alone is priced without the reference location; the other
                        // transfer codes pass refLocId.
                        SellingPriceBean sellPriceBean = EpInvSalespbutl.getSellingPrice(varHome, docDate, "INVTRNN".equals(appCode) ? null : refLocId,
                                lineType + "", lineStkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, storeId1, storeId2, true);

                        // Same seven-property copy; pbRemark is not touched.
                        if (param.containsKey(listPriceFieldName)) {
                            PropertyUtils.setProperty(obj, listPriceFieldName, sellPriceBean.getListPrice());
                        }

                        if (param.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(obj, discChrFieldName, sellPriceBean.getDiscChr());
                        }

                        if (param.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(obj, discNumFieldName, sellPriceBean.getDiscNum());
                        }

                        if (param.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(obj, netPriceFieldName, sellPriceBean.getNetPrice());
                        }

                        if (param.containsKey(minPriceFieldName)) {
                            PropertyUtils.setProperty(obj, minPriceFieldName, sellPriceBean.getMinPrice());
                        }

                        if (param.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(obj, pbCodeFieldName, sellPriceBean.getPbCode());
                        }

                        if (param.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(obj, pbPriceFieldName, sellPriceBean.getPbPrice());
                        }
                    } else {
                        // Inventory codes outside the lists above get zero prices, the system
                        // default discount and no price book code; pbRemark is kept.
                        if (param.containsKey(listPriceFieldName)) {
                            // Example: appCode "INVTRNI" reaches here, so listPrice, netPrice,
                            // minPrice and pbPrice become 0 and pbCode becomes null.
                            PropertyUtils.setProperty(obj, listPriceFieldName, bigDecimalZERO);
                        }

                        if (param.containsKey(discChrFieldName)) {
                            // Discount character and number come from the system defaults instead
                            // of being cleared.
                            PropertyUtils.setProperty(obj, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                        }

                        if (param.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(obj, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                        }

                        if (param.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(obj, netPriceFieldName, bigDecimalZERO);
                        }

                        if (param.containsKey(minPriceFieldName)) {
                            PropertyUtils.setProperty(obj, minPriceFieldName, bigDecimalZERO);
                        }

                        if (param.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(obj, pbCodeFieldName, null);
                        }

                        if (param.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(obj, pbPriceFieldName, bigDecimalZERO);
                        }
                    }
                } else //OTHERS
                {
                    // Documents outside all three groups get the same reset as inventory codes
                    // that are not priced.
                    if (param.containsKey(listPriceFieldName)) {
                        PropertyUtils.setProperty(obj, listPriceFieldName, bigDecimalZERO);
                    }

                    if (param.containsKey(discChrFieldName)) {
                        PropertyUtils.setProperty(obj, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                    }

                    if (param.containsKey(discNumFieldName)) {
                        PropertyUtils.setProperty(obj, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                    }

                    if (param.containsKey(netPriceFieldName)) {
                        PropertyUtils.setProperty(obj, netPriceFieldName, bigDecimalZERO);
                    }

                    if (param.containsKey(minPriceFieldName)) {
                        PropertyUtils.setProperty(obj, minPriceFieldName, bigDecimalZERO);
                    }

                    if (param.containsKey(pbCodeFieldName)) {
                        // pbCode is set to null here, not to an empty string.
                        PropertyUtils.setProperty(obj, pbCodeFieldName, null);
                    }

                    if (param.containsKey(pbPriceFieldName)) {
                        PropertyUtils.setProperty(obj, pbPriceFieldName, bigDecimalZERO);
                    }
                }

                // The retail net price is computed for every group once PLUPRICE is "Y", always
                // for a quantity of 1 and without location or customer, and becomes zero when no
                // retail price is found.
                if (param.containsKey(retailNetPriceFieldName)) {
                    // This copy keeps the home's app code as it is, unlike the inventory branches,
                    // which set it explicitly.
                    ApplicationHomeVariable varHome = new ApplicationHomeVariable(home);
                    // Uses the pluId computed above and the docDate resolved above, so the retail
                    // price belongs to the same PLU as the line.
                    SellingPriceBean sellPriceBean = EpbCommonQueryUtility.getStkRetailSelliingPrice(varHome, null, null, pluId, lineStkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, BigDecimal.ONE, docDate);
                    // Example: a null result writes 0; otherwise the result's net price is written
                    // as returned, even if it is itself null.
                    PropertyUtils.setProperty(obj, retailNetPriceFieldName, sellPriceBean == null ? bigDecimalZERO : sellPriceBean.getNetPrice());
                }
            }

        } catch (Throwable ex) {
            // Failures are logged with their stack trace and swallowed, so the caller cannot tell
            // that prices were not refreshed, and writes made before the failure, such as pluId,
            // stay on the line.
            LOG.error("error in action", ex);
        }
    }

    /**
     * Nothing to release; the cached header fields keep their last values until initialize is
     * called again.
     */
    @Override
    public void cleanup() {
    }
}
