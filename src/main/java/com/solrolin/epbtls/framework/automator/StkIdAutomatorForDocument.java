/*
 * Fills a document line bean with item master data and prices, choosing the status filter, unit of
 * measure and price source from the application code. initialize copies header values such as
 * customer, supplier, currency and document date into instance fields. action then reads stkId
 * from the bean, loads the STKMAS row, and writes descriptive, UOM, account, price, supplier cost,
 * reference code, remark, PLU and retail price fields in a fixed order, because later steps read
 * back values that earlier steps wrote. Every write is guarded by the bean's property set. When no
 * usable item is found, item-derived fields are cleared instead, and any exception is logged
 * rather than thrown.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.EpPluUtility;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.bean.StkAccInfoBean;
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
 * Fills a document line from the stock master when its stkId changes. The document type, and with
 * it the status filter, UOM and price source, is chosen from the application code. Each target is
 * written only when the line bean has that property, so one automator can serve lines that lack
 * some fields.
 */
class StkIdAutomatorForDocument implements Automator {

    /**
     * Names stkId as the source property. action reads the item id from the bean under this same
     * constant, so renaming one without the other would make action read a different property from
     * the one reported here.
     */
    @Override
    public String getSourceFieldName() {
        return stkIdFieldName;
    }

    /**
     * Builds a new array on each call, so a caller that edits the returned array cannot change
     * what later calls return. suppId, currId and currRate appear both here and among the header
     * inputs read in initialize, because the purchase requisition branch in action can overwrite
     * them on the line itself.
     */
    @Override
    public String[] getTargetFieldNames() {
        return new String[]{pluIdFieldName,
            nameFieldName,
            modelFieldName,
            lineTypeFieldName,
            listPriceFieldName,
            discChrFieldName,
            discNumFieldName,
            netPriceFieldName,
            minPriceFieldName,
            retailNetPriceFieldName,
            uomQtyFieldName,
            uomFieldName,
            uomRatioFieldName,
            stkQtyFieldName,
            uomIdFieldName,
            stkattr1FieldName,
            stkattr1IdFieldName,
            stkattr2FieldName,
            stkattr2IdFieldName,
            stkattr3FieldName,
            stkattr3IdFieldName,
            stkattr4FieldName,
            stkattr4IdFieldName,
            stkattr5FieldName,
            stkattr5IdFieldName,
            unitWeightFieldName,
            unitWeightUomFieldName,
            volumnFieldName,
            refStkIdFieldName,
            accIdFieldName,
            taxIdFieldName,
            taxRateFieldName,
            remarkFieldName,
            pbCodeFieldName,
            pbPriceFieldName,
            pbRemarkFieldName,
            purUomFieldName,
            purUomIdFieldName,
            purAccIdFieldName,
            purCurrIdFieldName,
            purCurrRateFieldName,
            purPriceFieldName,
            purNetPriceFieldName,
            purDiscChrFieldName,
            purDiscNumFieldName,
            hsIdFieldName,
            hsNameFieldName,
            suppIdFieldName,
            suppNameFieldName,
            currIdFieldName,
            currRateFieldName,
            b2bFlgFieldName};
    }

    /**
     * Reads header values from the value contexts. Any of them may be null; action then falls back
     * to the line's own properties.
     */
    public void initialize(ValueContext[] valueContext) {
        // Every call assigns all ten header fields, null included. A value that action filled in
        // from a line during an earlier document is therefore replaced here rather than carried
        // over to the next one.
        custId = (String) ValueContextUtility.findValue(valueContext, custIdFieldName);
        suppId = (String) ValueContextUtility.findValue(valueContext, suppIdFieldName);
        storeId1 = (String) ValueContextUtility.findValue(valueContext, storeId1FieldName);
        storeId2 = (String) ValueContextUtility.findValue(valueContext, storeId2FieldName);
        refLocId = (String) ValueContextUtility.findValue(valueContext, refLocIdFieldName);
        currId = (String) ValueContextUtility.findValue(valueContext, currIdFieldName);
        // The casts fix the expected types: currRate must be a BigDecimal and docDate a
        // java.util.Date, and a java.sql.Date also passes because it is a subclass. Any other type
        // throws ClassCastException, which initialize does not catch.
        currRate = (BigDecimal) ValueContextUtility.findValue(valueContext, currRateFieldName);
        docDate = (Date) ValueContextUtility.findValue(valueContext, docDateFieldName);
        empId = (String) ValueContextUtility.findValue(valueContext, empIdFieldName);
        saletypeId = (String) ValueContextUtility.findValue(valueContext, saletypeIdFieldName);
    }

    /**
     * value is the line bean, and it is changed in place through PropertyUtils. The whole method
     * runs inside one try block, so an exception at any step is logged by the catch below and
     * every later step is skipped. Properties already set before the failure keep their new
     * values, which can leave a line partly filled.
     */
    public void action(Object value, ValueContext[] valueContext) {
        Connection con = null;
        PreparedStatement pstmt = null;
        ResultSet rset = null;
        try {
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContext);
            // The stkId property must hold a String. Any other type makes the cast fail, and the
            // catch then ends the call before anything has been written to the line.
            String stkId = (String) PropertyUtils.getProperty(value, stkIdFieldName);
            // describe runs once, before any writes, and only its key set is used afterwards, to
            // test whether the bean has a property. Its values are a snapshot that goes stale as
            // soon as the first setProperty runs, so current values are re-read with getProperty
            // wherever they are needed.
            Map propertyMap = PropertyUtils.describe(value);
            
            // orgId and locId are passed to most of the lookups below. appCode decides the
            // document type here and also selects several code-specific branches further down.
            String orgId = applicationHome.getOrgId();
            String locId = applicationHome.getLocId();
            String appCode = applicationHome.getAppCode();

            // This one ApplicationHomeVariable serves the default store, account info and retail
            // price lookups. The inventory branches build their own copies and set the app code on
            // them.
            ApplicationHomeVariable appHomeVar = new ApplicationHomeVariable(applicationHome);

            // Codes are matched exactly and case-sensitively. Any code that is in none of the
            // three lists, null included, ends up as OTHERS, which turns off the status filter,
            // keeps the stock UOM and resets the prices. For example, GR gives PURCHASE and INVTRN
            // gives INVENTORY.
            String docType;
            if ("SA".equals(appCode)
                    || "SAN".equals(appCode)
                    || "QUOT".equals(appCode)
                    || "QUOTN".equals(appCode)
                    || "QUOTCHG".equals(appCode)
                    || "QUOTCHGN".equals(appCode)
                    || "SO".equals(appCode)
                    || "SON".equals(appCode)
                    || "SOCHG".equals(appCode)
                    || "SOCHGN".equals(appCode)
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
                // SALES selects the sales item status list, the sales UOM, the customer-aware
                // default store, selling price book pricing and the customer reference code lookup
                // further down.
                docType = SALES;
            } else if ("PR".equals(appCode)
                    || "PRNN".equals(appCode)
                    || "RFQ".equals(appCode)
                    || "RFQN".equals(appCode)
                    || "PO".equals(appCode)
                    || "PON".equals(appCode)
                    || "POCHG".equals(appCode)
                    || "POCHGN".equals(appCode)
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
                    || "SDRNR".equals(appCode)
                    || "SDRNRN".equals(appCode)
                    || "POIMP".equals(appCode)
                    || "RNSIMP".equals(appCode)) {
                // PURCHASE selects the purchase item status list, the purchase UOM, purchase price
                // book or supplier search pricing, and the supplier reference code lookup further
                // down.
                docType = PURCHASE;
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
                // INVENTORY selects the inventory status list and keeps the stock UOM with a ratio
                // of 1. Pricing then depends on the exact code, as the inventory branch further
                // down shows.
                docType = INVENTORY;
            } else {
                docType = OTHERS;
            }

            Stkmas stkmas;
            // An empty or null stkId skips the lookup and is treated like an unknown item, which
            // falls through to the clearing branch below.
            if (stkId != null && stkId.length() != 0) {
                // Every variant keeps STK_ID as the only bound parameter, so the lookup below
                // always passes a one-element list whatever filter was chosen.
                String sql;
                // For sales, purchase and inventory documents, the item must have a status in the
                // configured list. An empty list means any status is accepted. The list is spliced
                // into the SQL text as given, so it must already be a valid quoted,
                // comma-separated list.
                if (SALES.equals(docType)) {
                    // The status list is fetched from the business settings on every call rather
                    // than being stored in the automator.
                    String itemStatus = BusinessUtility.getSaleItemStatus(applicationHome);
                    if (itemStatus == null || itemStatus.isEmpty()) {
                        sql = "SELECT * FROM STKMAS WHERE STK_ID = ? ";
                    } else {
                        sql = "SELECT * FROM STKMAS WHERE STK_ID = ? "
                                + " AND STATUS_FLG IN (" + itemStatus + ") ";
                    }
                } else if (PURCHASE.equals(docType)) {
                    // The purchase status list is read even when the bypass branch below ignores
                    // it.
                    String itemStatus = BusinessUtility.getPurItemStatus(applicationHome);
                    // Some purchase app codes bypass the configured status list and accept any
                    // item whose status is not I.
                    if(BusinessUtility.isByPassPurStockStatusControl(appCode)){
                        sql = "SELECT * FROM STKMAS WHERE STK_ID = ? "
                                + " AND STATUS_FLG != 'I' ";
                    } else if (itemStatus == null || itemStatus.isEmpty()) {
                        sql = "SELECT * FROM STKMAS WHERE STK_ID = ? ";
                    } else {
                        sql = "SELECT * FROM STKMAS WHERE STK_ID = ? "
                                + " AND STATUS_FLG IN (" + itemStatus + ") ";
                    }
                } else if (INVENTORY.equals(docType)) {
                    String itemStatus = BusinessUtility.getInvItemStatus(applicationHome);
                    if (itemStatus == null || itemStatus.isEmpty()) {
                        sql = "SELECT * FROM STKMAS WHERE STK_ID = ? ";
                    } else {
                        sql = "SELECT * FROM STKMAS WHERE STK_ID = ? "
                                + " AND STATUS_FLG IN (" + itemStatus + ") ";
                    }
                } else {
                    sql = "SELECT * FROM STKMAS WHERE STK_ID = ? ";
                }

                // The query result is mapped onto a Stkmas entity. stkId is bound as a parameter,
                // and only the status list is concatenated into the statement text.
                stkmas = EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                        sql,
                        Arrays.asList(new Object[]{stkId}));
            } else {
                stkmas = null;
            }
            // An item counts as found only if it has a non-empty STK_ID, so a row that fails the
            // status filter is handled the same as a missing item.
            if (stkmas != null && stkmas.getStkId() != null && stkmas.getStkId().length() != 0) {
                // From here on, each field is written only if the bean exposes it. A missing
                // property is skipped quietly instead of raising an error from setProperty.
                if (propertyMap.containsKey(lineTypeFieldName)) {
                    PropertyUtils.setProperty(value, lineTypeFieldName, stkmas.getLineType());
                }
                if (propertyMap.containsKey(modelFieldName)) {
                    PropertyUtils.setProperty(value, modelFieldName, stkmas.getModel());
                }
                // Attribute ids come straight from the item, so a null id on the item becomes null
                // on the line.
                if (propertyMap.containsKey(stkattr1IdFieldName)) {
                    PropertyUtils.setProperty(value, stkattr1IdFieldName, stkmas.getStkattr1Id());
                }
                if (propertyMap.containsKey(stkattr2IdFieldName)) {
                    PropertyUtils.setProperty(value, stkattr2IdFieldName, stkmas.getStkattr2Id());
                }
                if (propertyMap.containsKey(stkattr3IdFieldName)) {
                    PropertyUtils.setProperty(value, stkattr3IdFieldName, stkmas.getStkattr3Id());
                }
                if (propertyMap.containsKey(stkattr4IdFieldName)) {
                    PropertyUtils.setProperty(value, stkattr4IdFieldName, stkmas.getStkattr4Id());
                }
                if (propertyMap.containsKey(stkattr5IdFieldName)) {
                    PropertyUtils.setProperty(value, stkattr5IdFieldName, stkmas.getStkattr5Id());
                }
                // Attribute names are cleared while their ids are copied from the item, so the
                // display text for the new ids has to be filled elsewhere.
                if (propertyMap.containsKey(stkattr1FieldName)) {
                    PropertyUtils.setProperty(value, stkattr1FieldName, stringEMPTY);
                }
                if (propertyMap.containsKey(stkattr2FieldName)) {
                    PropertyUtils.setProperty(value, stkattr2FieldName, stringEMPTY);
                }
                if (propertyMap.containsKey(stkattr3FieldName)) {
                    PropertyUtils.setProperty(value, stkattr3FieldName, stringEMPTY);
                }
                if (propertyMap.containsKey(stkattr4FieldName)) {
                    PropertyUtils.setProperty(value, stkattr4FieldName, stringEMPTY);
                }
                if (propertyMap.containsKey(stkattr5FieldName)) {
                    PropertyUtils.setProperty(value, stkattr5FieldName, stringEMPTY);
                }
                // The item name replaces whatever name the line held before, null included, and
                // model is handled the same way.
                if (propertyMap.containsKey(nameFieldName)) {
                    PropertyUtils.setProperty(value, nameFieldName, stkmas.getName());
                }
                // uomId always holds the stock UOM. uom may end up as the sales or purchase UOM
                // below, and uomRatio relates the two.
                if (propertyMap.containsKey(uomIdFieldName)) {
                    PropertyUtils.setProperty(value, uomIdFieldName, stkmas.getUomId());
                }
                // uom is first set to the stock UOM here; the block below may replace it with the
                // sales or purchase UOM, so this order must be kept.
                if (propertyMap.containsKey(uomFieldName)) {
                    PropertyUtils.setProperty(value, uomFieldName, stkmas.getUomId());
                }
                // Sales documents choose the default store with the customer taken into account;
                // other documents use the item alone. A null or empty result leaves the existing
                // store unchanged.
                if (propertyMap.containsKey(storeIdFieldName)) {
                    String defaultStoreId;
                    if (SALES.equals(docType)) {
                        // custId here is still the header value from initialize, or a value kept
                        // from an earlier call, because the fallback to the line's own custId
                        // happens further down. A customer entered only on the line is therefore
                        // not used for this store lookup.
                        defaultStoreId = EpbCommonQueryUtility.getDefaultStoreId(appHomeVar, stkmas.getStkId(), custId);
                    } else {
                        defaultStoreId = EpbCommonQueryUtility.getDefaultStoreId(appHomeVar, stkmas.getStkId());
                    }
                    if (defaultStoreId != null && defaultStoreId.length() != 0) {
                        PropertyUtils.setProperty(value, storeIdFieldName, defaultStoreId);
                    }

                }
                if (propertyMap.containsKey(unitWeightFieldName)) {
                    // A null weight and a null volume become zero, and a null b2bFlg becomes N, so
                    // these three fields are never left null when the bean has them.
                    PropertyUtils.setProperty(value, unitWeightFieldName, stkmas.getUnitWeight() == null ? bigDecimalZERO : stkmas.getUnitWeight());
                }
                if (propertyMap.containsKey(unitWeightUomFieldName)) {
                    PropertyUtils.setProperty(value, unitWeightUomFieldName, stkmas.getUnitWeightUom());
                }
                if (propertyMap.containsKey(volumnFieldName)) {
                    PropertyUtils.setProperty(value, volumnFieldName, stkmas.getVolumn() == null ? bigDecimalZERO : stkmas.getVolumn());
                }
                if (propertyMap.containsKey(b2bFlgFieldName)) {
                    PropertyUtils.setProperty(value, b2bFlgFieldName, stkmas.getB2bFlg() == null ? characterN : stkmas.getB2bFlg());
                }
                if (propertyMap.containsKey(hsIdFieldName)) {
                    PropertyUtils.setProperty(value, hsIdFieldName, stkmas.getHsId());
                }
                if (propertyMap.containsKey(hsNameFieldName)) {
                    PropertyUtils.setProperty(value, hsNameFieldName, stkmas.getHsName());
                }
                if (propertyMap.containsKey(uomFieldName)) {
                    // Sales use the item's sales UOM and purchases its purchase UOM, deriving
                    // stkQty as uomQty converted by the ratio. With a ratio of 12 and a uomQty of
                    // 2, Calculator.getStkQty yields the stock quantity for 24 stock units.
                    // Without an alternate UOM, the ratio is 1 and stkQty equals uomQty.
                    if (docType.equals(SALES)) {
                        // A sales UOM that is an empty string is treated the same as a missing
                        // one.
                        if (stkmas.getSuomId() != null && !"".equals(stkmas.getSuomId())) {
                            PropertyUtils.setProperty(value, uomFieldName, stkmas.getSuomId());
                            // The ratio lookup takes the organisation and the item id along with
                            // both UOM codes, so the conversion is looked up per item.
                            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkmas.getStkId(), stkmas.getUomId(), stkmas.getSuomId());
                            PropertyUtils.setProperty(value, uomRatioFieldName, uomRatio);
                            // uomQty is the quantity already on the line and is not reset when the
                            // item changes. The new item's stkQty is therefore computed from
                            // whatever quantity was entered before.
                            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(value, uomQtyFieldName);
                            BigDecimal stkQty = Calculator.getStkQty(uomQty, uomRatio, stkmas.getStkId());
                            PropertyUtils.setProperty(value, stkQtyFieldName, stkQty);
                        } else {
                            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(value, uomQtyFieldName);
                            PropertyUtils.setProperty(value, uomFieldName, stkmas.getUomId());
                            PropertyUtils.setProperty(value, uomRatioFieldName, bigDecimalONE);
                            // stkQty receives the very same BigDecimal object as uomQty.
                            // BigDecimal is immutable, so sharing the object has no side effect.
                            PropertyUtils.setProperty(value, stkQtyFieldName, uomQty);
                        }
                    } else if (docType.equals(PURCHASE)) {
                        // The purchase side mirrors the sales branch using the item's purchase
                        // UOM. For a purchase UOM with ratio 6 and a line quantity of 3, getStkQty
                        // receives 3, 6 and the item id.
                        if (stkmas.getPuomId() != null && !"".equals(stkmas.getPuomId())) {
                            PropertyUtils.setProperty(value, uomFieldName, stkmas.getPuomId());
                            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkmas.getStkId(), stkmas.getUomId(), stkmas.getPuomId());
                            PropertyUtils.setProperty(value, uomRatioFieldName, uomRatio);
                            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(value, uomQtyFieldName);
                            BigDecimal stkQty = Calculator.getStkQty(uomQty, uomRatio, stkmas.getStkId());
                            PropertyUtils.setProperty(value, stkQtyFieldName, stkQty);
                        } else {
                            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(value, uomQtyFieldName);
                            PropertyUtils.setProperty(value, uomFieldName, stkmas.getUomId());
                            PropertyUtils.setProperty(value, uomRatioFieldName, bigDecimalONE);
                            PropertyUtils.setProperty(value, stkQtyFieldName, uomQty);
                        }
                    } else {
                        // For inventory and other documents, uom stays the stock UOM written
                        // above, so the ratio is forced to 1 and stkQty copies uomQty. A line with
                        // uomQty 5 gets stkQty 5.
                        PropertyUtils.setProperty(value, uomRatioFieldName, bigDecimalONE);
                        BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(value, uomQtyFieldName);
                        PropertyUtils.setProperty(value, stkQtyFieldName, uomQty);
                    }
                }
                // Tax id and rate are filled only when accId is also a property of the line, since
                // they come from the same account lookup.
                if (propertyMap.containsKey(accIdFieldName)) {
                    // docDate here is still the header value, or one kept from an earlier call,
                    // because the line fallback for docDate is applied only after this step. With
                    // neither of these, the lookup receives null.
                    StkAccInfoBean info = EpbCommonSysUtility.getStkAccInfoBean(appHomeVar, stkmas.getStkId(), docDate);
                    // When no account info comes back, accId is set to null, and so are taxId and
                    // taxRate if present, rather than being left with the previous item's values.
                    PropertyUtils.setProperty(value, accIdFieldName, info == null ? null : info.getAccId());
                    if (propertyMap.containsKey(taxIdFieldName)) {
                        PropertyUtils.setProperty(value, taxIdFieldName, info == null ? null : info.getTaxId());
                    }
                    if (propertyMap.containsKey(taxRateFieldName)) {
                        PropertyUtils.setProperty(value, taxRateFieldName, info == null ? null : info.getTaxRate());
                    }
                }
                // Header values captured in initialize win; only a null or empty header value
                // falls back to the line's own property. Because these are instance fields, a
                // value filled here is kept for later calls on the same automator until initialize
                // runs again.
                custId = custId != null && custId.length() != 0 ? custId : (propertyMap.containsKey(custIdFieldName) ? (String) PropertyUtils.getProperty(value, custIdFieldName) : null);
                suppId = suppId != null && suppId.length() != 0 ? suppId : (propertyMap.containsKey(suppIdFieldName) ? (String) PropertyUtils.getProperty(value, suppIdFieldName) : null);
                currId = currId != null && currId.length() != 0 ? currId : (propertyMap.containsKey(currIdFieldName) ? (String) PropertyUtils.getProperty(value, currIdFieldName) : null);
                empId = empId != null && empId.length() != 0 ? empId : (propertyMap.containsKey(empIdFieldName) ? (String) PropertyUtils.getProperty(value, empIdFieldName) : null);
                saletypeId = saletypeId != null && saletypeId.length() != 0 ? saletypeId : (propertyMap.containsKey(saletypeIdFieldName) ? (String) PropertyUtils.getProperty(value, saletypeIdFieldName) : null);
                // docDate and currRate are tested only for null, not emptiness, since they are not
                // strings.
                docDate = docDate == null ? (propertyMap.containsKey(docDateFieldName) ? (Date) PropertyUtils.getProperty(value, docDateFieldName) : null) : docDate;
                currRate = currRate == null ? (propertyMap.containsKey(currRateFieldName) ? (BigDecimal) PropertyUtils.getProperty(value, currRateFieldName) : null) : currRate;

                // Pricing reads uom, quantities and ratio back from the bean, so it must run after
                // the UOM block has written them.
                if (SALES.equals(docType)) {
                    // These four values are read back from the bean after the UOM block has run.
                    // They therefore reflect the sales UOM and the recomputed stkQty, not the
                    // values the line had before this call.
                    String uom = (String) PropertyUtils.getProperty(value, uomFieldName);
                    BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(value, uomQtyFieldName);
                    BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(value, uomRatioFieldName);
                    BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(value, stkQtyFieldName);

                    // The call combines header and line values: empId, custId, saletypeId, currId,
                    // currRate and docDate after the fallbacks above. The item's line type is
                    // turned into text by concatenating it with an empty string.
                    SellingPriceBean bean = EpSalespbutl.getSellingPrice(applicationHome.getOrgId(),
                            applicationHome.getLocId(),
                            empId,
                            custId,
                            docDate,
                            saletypeId,
                            currId,
                            currRate,
                            stkmas.getLineType() + "",
                            stkmas.getStkId(),
                            uomQty,
                            uom,
                            uomRatio,
                            stkQty,
                            true);

                    // Sales pricing is the only path that fills pbRemark. The purchase and
                    // inventory price branches leave it untouched when an item is found.
                    if (propertyMap.containsKey(listPriceFieldName)) {
                        PropertyUtils.setProperty(value, listPriceFieldName, bean.getListPrice());
                    }
                    if (propertyMap.containsKey(discChrFieldName)) {
                        PropertyUtils.setProperty(value, discChrFieldName, bean.getDiscChr());
                    }
                    if (propertyMap.containsKey(discNumFieldName)) {
                        PropertyUtils.setProperty(value, discNumFieldName, bean.getDiscNum());
                    }
                    if (propertyMap.containsKey(netPriceFieldName)) {
                        PropertyUtils.setProperty(value, netPriceFieldName, bean.getNetPrice());
                    }
                    if (propertyMap.containsKey(minPriceFieldName)) {
                        PropertyUtils.setProperty(value, minPriceFieldName, bean.getMinPrice());
                    }
                    if (propertyMap.containsKey(pbCodeFieldName)) {
                        PropertyUtils.setProperty(value, pbCodeFieldName, bean.getPbCode());
                    }
                    if (propertyMap.containsKey(pbPriceFieldName)) {
                        PropertyUtils.setProperty(value, pbPriceFieldName, bean.getPbPrice());
                    }
                    if (propertyMap.containsKey(pbRemarkFieldName)) {
                        PropertyUtils.setProperty(value, pbRemarkFieldName, bean.getPbItemRemark());
                    }
                } else if (PURCHASE.equals(docType)) {
                    // As in sales, the pricing inputs are read from the bean after the UOM block
                    // has switched the line to the purchase UOM.
                    String uom = (String) PropertyUtils.getProperty(value, uomFieldName);
                    BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(value, uomQtyFieldName);
                    BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(value, uomRatioFieldName);
                    BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(value, stkQtyFieldName);
                    // On purchase requisitions, a supplier is found per line only when PBSUPPID or
                    // SUPPID is Y. With both settings off, this branch writes no price fields at
                    // all and the purchase price book below is not consulted either.
                    if("PR".equals(appCode) || "PRNN".equals(appCode)){
                        // This overload takes the application home directly. The supplier cost
                        // block further down reads the same two keys through an overload that
                        // takes an explicit app code, location and organisation.
                        String pbSuppIdSetting = BusinessUtility.getAppSetting(applicationHome, "PBSUPPID");
                        String suppIdSetting = BusinessUtility.getAppSetting(applicationHome, "SUPPID");
                        if(stringY.equals(pbSuppIdSetting) || stringY.equals(suppIdSetting)){
                            // The search receives the line's raw stkId, the document date after
                            // fallback, five null arguments and the quantities read back from the
                            // bean.
                            SuppInfoBean info = GetSuppInfo.getSuppInfo(appCode, orgId, locId, docDate, stkId, null, null, null, null, null, uomQty, uom, uomRatio, stkQty, true);
                            // When no supplier qualifies, the supplier is cleared and the currency
                            // is reset to home at rate 1, so stale supplier values from an earlier
                            // item do not remain on the line.
                            if (info == null) {
                                if (propertyMap.containsKey(listPriceFieldName)) {
                                    PropertyUtils.setProperty(value, listPriceFieldName, bigDecimalZERO);
                                }
                                if (propertyMap.containsKey(discChrFieldName)) {
                                    PropertyUtils.setProperty(value, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                                }
                                if (propertyMap.containsKey(discNumFieldName)) {
                                    PropertyUtils.setProperty(value, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                                }
                                if (propertyMap.containsKey(netPriceFieldName)) {
                                    PropertyUtils.setProperty(value, netPriceFieldName, bigDecimalZERO);
                                }
                                if (propertyMap.containsKey(pbCodeFieldName)) {
                                    PropertyUtils.setProperty(value, pbCodeFieldName, null);
                                }
                                if (propertyMap.containsKey(pbPriceFieldName)) {
                                    PropertyUtils.setProperty(value, pbPriceFieldName, bigDecimalZERO);
                                }
                                if (propertyMap.containsKey(suppIdFieldName)) {
                                    PropertyUtils.setProperty(value, suppIdFieldName, null);
                                }
                                if (propertyMap.containsKey(suppNameFieldName)) {
                                    PropertyUtils.setProperty(value, suppNameFieldName, null);
                                }
                                if (propertyMap.containsKey(currIdFieldName)) {
                                    PropertyUtils.setProperty(value, currIdFieldName, EpbCommonQueryUtility.getHomeCurrId(orgId));
                                    PropertyUtils.setProperty(value, currRateFieldName, bigDecimalONE);
                                }
                            } else {
                                // A qualifying supplier provides the list price, discount, net
                                // price and price book fields. minPrice is not written on this
                                // path, so it keeps its previous value.
                                if (propertyMap.containsKey(listPriceFieldName)) {
                                    PropertyUtils.setProperty(value, listPriceFieldName, info.getListPrice());
                                }
                                if (propertyMap.containsKey(discChrFieldName)) {
                                    PropertyUtils.setProperty(value, discChrFieldName, info.getDiscChr());
                                }
                                if (propertyMap.containsKey(discNumFieldName)) {
                                    PropertyUtils.setProperty(value, discNumFieldName, info.getDiscNum());
                                }
                                if (propertyMap.containsKey(netPriceFieldName)) {
                                    PropertyUtils.setProperty(value, netPriceFieldName, info.getNetPrice());
                                }
                                if (propertyMap.containsKey(pbCodeFieldName)) {
                                    PropertyUtils.setProperty(value, pbCodeFieldName, info.getPbCode());
                                }
                                if (propertyMap.containsKey(pbPriceFieldName)) {
                                    PropertyUtils.setProperty(value, pbPriceFieldName, info.getPbPrice());
                                }
                                if (propertyMap.containsKey(suppIdFieldName)) {
                                    // The supplier id written to the line comes from the search
                                    // result and replaces any supplier the line already had. The
                                    // automator's own suppId field is not changed by this write.
                                    String lineSuppId = info.getSuppId();
                                    PropertyUtils.setProperty(value, suppIdFieldName, lineSuppId);
                                    if (propertyMap.containsKey(suppNameFieldName)) {
                                        // An empty supplier name is written when the supplier row
                                        // is not found, but null is written when there is no
                                        // supplier id.
                                        if (lineSuppId == null || lineSuppId.length() == 0) {
                                            PropertyUtils.setProperty(value, suppNameFieldName, null);
                                        } else {
                                            // The shared connection is reused, and any earlier
                                            // statement and result set are closed first, because
                                            // the same pstmt and rset variables are reused by
                                            // several queries and only the last pair is closed in
                                            // finally.
                                            con = LocalPersistence.getSharedConnection();

                                            LocalPersistence.closeResultSet(rset);
                                            LocalPersistence.closeStatement(pstmt);

                                            // The two numeric arguments are the JDBC result set
                                            // type and concurrency constants TYPE_FORWARD_ONLY and
                                            // CONCUR_READ_ONLY.
                                            pstmt = con.prepareStatement("SELECT NAME FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", Integer.valueOf(1003), Integer.valueOf(1007));
                                            pstmt.setObject(1, lineSuppId);
                                            pstmt.setObject(2, orgId);
                                            rset = pstmt.executeQuery();
                                            // Only the first row of the result is read, and
                                            // SUPP_ID and ORG_ID together select it.
                                            String name = "";
                                            if (rset.next()) {
                                                name = rset.getString(1);
                                            }
                                            PropertyUtils.setProperty(value, suppNameFieldName, name);
                                        }
                                    }
                                }
                                if (propertyMap.containsKey(currIdFieldName)) {
                                    String lineCurrId = info.getCurrId();
                                    PropertyUtils.setProperty(value, currIdFieldName, lineCurrId);
                                    // The currency is first set to the supplier's value and then
                                    // overwritten in both branches; an empty supplier currency
                                    // becomes the home currency at rate 1. A non-empty one gets
                                    // the purchase-side rate for the document date.
                                    if (lineCurrId == null || lineCurrId.length() == 0) {
                                        PropertyUtils.setProperty(value, currIdFieldName, EpbCommonQueryUtility.getHomeCurrId(orgId));
                                        PropertyUtils.setProperty(value, currRateFieldName, bigDecimalONE);
                                    } else {
                                        PropertyUtils.setProperty(value, currIdFieldName, lineCurrId);
                                        BigDecimal rate = BusinessUtility.getCurrRate(orgId, lineCurrId, docDate, characterP);
                                        PropertyUtils.setProperty(value, currRateFieldName, rate);
                                    }
                                }
                            }
                        }
                    }else{
                        // Outside requisitions, the supplier price book is used with the supplier
                        // and currency after the fallbacks above. Unlike the sales call, currRate
                        // is not one of the arguments.
                        PurchasePriceBean bean = EpPurpbutl.getPurchasePrice(orgId,
                                locId,
                                suppId,
                                docDate,
                                currId,
                                stkmas.getLineType() + "",
                                stkmas.getStkId(),
                                uomQty,
                                uom,
                                uomRatio,
                                stkQty,
                                true);

                        if (propertyMap.containsKey(listPriceFieldName)) {
                            PropertyUtils.setProperty(value, listPriceFieldName, bean.getListPrice());
                        }
                        if (propertyMap.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(value, discChrFieldName, bean.getDiscChr());
                        }
                        if (propertyMap.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(value, discNumFieldName, bean.getDiscNum());
                        }
                        if (propertyMap.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(value, netPriceFieldName, bean.getNetPrice());
                        }
                        if (propertyMap.containsKey(minPriceFieldName)) {
                            PropertyUtils.setProperty(value, minPriceFieldName, bean.getMinPrice());
                        }
                        if (propertyMap.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(value, pbCodeFieldName, bean.getPbCode());
                        }
                        if (propertyMap.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(value, pbPriceFieldName, bean.getPbPrice());
                        }
                    }
                } else if (INVENTORY.equals(docType)) {
                    // Only these five codes get priced for stock-in and stock-out. The other nine
                    // inventory codes that are neither here nor in the transfer list, such as
                    // INVIN or INVTRN, reach the last else branch and get zero prices.
                    if ("INVINN".equals(appCode)
                            || "INVINRN".equals(appCode)
                            || "INVOUTN".equals(appCode)
                            || "INVOUTRN".equals(appCode)
                            || "INVOUTPN".equals(appCode)) {
                        // invHome is built from the application home and given the current app
                        // code. It is used for the CHGCUSTPRICE setting and for the inventory
                        // price book.
                        ApplicationHomeVariable invHome = new ApplicationHomeVariable(applicationHome);
                        invHome.setHomeAppCode(appCode);

                        boolean getSalePb = false;
                        // The customer price book is used on stock-out codes only when a customer
                        // is given, the CHGCUSTPRICE setting is Y (a missing setting counts as N),
                        // and the customer exists in this organisation.
                        if (("INVOUTN".equals(appCode)
                                || "INVOUTRN".equals(appCode)
                                || "INVOUTPN".equals(appCode))
                                && custId != null && custId.length() != 0) {
                            // The setting is read through EpbCommonQueryUtility with invHome,
                            // which is a different lookup from the BusinessUtility calls used for
                            // the purchase settings.
                            String chgCustPrice = EpbCommonQueryUtility.getAppSetting(invHome, "CHGCUSTPRICE");
                            chgCustPrice = chgCustPrice == null ? "N" : chgCustPrice;
                            if (stringY.equals(chgCustPrice)) {
                                // The customer must exist under the current organisation. Only a
                                // non-null result sets getSalePb, so an unknown customer leads to
                                // the inventory price book.
                                Customer customer = EpbApplicationUtility.getSingleEntityBeanResult(Customer.class,
                                        "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?",
                                        Arrays.asList(new Object[]{custId, orgId}));
                                if (customer != null) {
                                    getSalePb = true;
                                }
                            }
                        }
                        // A supplier takes precedence over a customer: for INVINN and INVINRN with
                        // a supplier the purchase price book is used, and getSalePb is never set
                        // for these codes, so the customer path cannot apply to them.
                        if (("INVINN".equals(appCode) || "INVINRN".equals(appCode))
                                && suppId != null && suppId.length() != 0) {
                            // purchase price
                            currId = currId != null && currId.length() != 0 ? currId : EpbCommonQueryUtility.getHomeCurrId(orgId);
                            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(value, uomQtyFieldName);
                            String uom = (String) PropertyUtils.getProperty(value, uomFieldName);
                            BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(value, uomRatioFieldName);
                            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(value, stkQtyFieldName);

                            // This is the same purchase price book call used for ordinary purchase
                            // documents, fed with the header or line supplier and the inventory
                            // line's quantities read back above.
                            PurchasePriceBean bean = EpPurpbutl.getPurchasePrice(orgId,
                                    locId,
                                    suppId,
                                    docDate,
                                    currId,
                                    stkmas.getLineType() + "",
                                    stkmas.getStkId(),
                                    uomQty,
                                    uom,
                                    uomRatio,
                                    stkQty,
                                    true);

                            if (propertyMap.containsKey(listPriceFieldName)) {
                                PropertyUtils.setProperty(value, listPriceFieldName, bean.getListPrice());
                            }
                            if (propertyMap.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(value, discChrFieldName, bean.getDiscChr());
                            }
                            if (propertyMap.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(value, discNumFieldName, bean.getDiscNum());
                            }
                            if (propertyMap.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(value, netPriceFieldName, bean.getNetPrice());
                            }
                            if (propertyMap.containsKey(minPriceFieldName)) {
                                PropertyUtils.setProperty(value, minPriceFieldName, bean.getMinPrice());
                            }
                            if (propertyMap.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(value, pbCodeFieldName, bean.getPbCode());
                            }
                            if (propertyMap.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(value, pbPriceFieldName, bean.getPbPrice());
                            }
                        } else if (getSalePb) {
                            // Only a null currId falls back to the home currency here, so an empty
                            // currId from the header or line is passed on as is, unlike the
                            // purchase branch above, which also treats an empty string as missing.
                            currId = currId == null ? EpbCommonQueryUtility.getHomeCurrId(orgId) : currId;
                            // currRate defaults to 1 only when it is null. No rate lookup is done
                            // here for the currency.
                            currRate = currRate == null ? bigDecimalONE : currRate;
                            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(value, uomQtyFieldName);
                            String uom = (String) PropertyUtils.getProperty(value, uomFieldName);
                            BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(value, uomRatioFieldName);
                            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(value, stkQtyFieldName);

                            SellingPriceBean bean = EpSalespbutl.getSellingPrice(orgId,
                                    locId,
                                    null,
                                    custId,
                                    docDate,
                                    null,
                                    currId,
                                    currRate,
                                    stkmas.getLineType() + "",
                                    stkmas.getStkId(),
                                    uomQty,
                                    uom,
                                    uomRatio,
                                    stkQty,
                                    true);

                            if (propertyMap.containsKey(listPriceFieldName)) {
                                PropertyUtils.setProperty(value, listPriceFieldName, bean.getListPrice());
                            }
                            if (propertyMap.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(value, discChrFieldName, bean.getDiscChr());
                            }
                            if (propertyMap.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(value, discNumFieldName, bean.getDiscNum());
                            }
                            if (propertyMap.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(value, netPriceFieldName, bean.getNetPrice());
                            }
                            if (propertyMap.containsKey(minPriceFieldName)) {
                                PropertyUtils.setProperty(value, minPriceFieldName, bean.getMinPrice());
                            }
                            if (propertyMap.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(value, pbCodeFieldName, bean.getPbCode());
                            }
                            if (propertyMap.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(value, pbPriceFieldName, bean.getPbPrice());
                            }
                        } else {
                            // This path is reached with no supplier for the stock-in codes and no
                            // qualifying customer for the stock-out codes. The cast gives the null
                            // argument the String type expected by this ten-argument form of
                            // getSellingPrice.
                            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(value, uomQtyFieldName);
                            String uom = (String) PropertyUtils.getProperty(value, uomFieldName);
                            BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(value, uomRatioFieldName);
                            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(value, stkQtyFieldName);
                            SellingPriceBean bean = EpInvSalespbutl.getSellingPrice(invHome,
                                    docDate,
                                    (String) null,
                                    stkmas.getLineType() + "",
                                    stkmas.getStkId(),
                                    uomQty,
                                    uom,
                                    uomRatio,
                                    stkQty,
                                    true);

                            if (propertyMap.containsKey(listPriceFieldName)) {
                                PropertyUtils.setProperty(value, listPriceFieldName, bean.getListPrice());
                            }
                            if (propertyMap.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(value, discChrFieldName, bean.getDiscChr());
                            }
                            if (propertyMap.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(value, discNumFieldName, bean.getDiscNum());
                            }
                            if (propertyMap.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(value, netPriceFieldName, bean.getNetPrice());
                            }
                            if (propertyMap.containsKey(minPriceFieldName)) {
                                PropertyUtils.setProperty(value, minPriceFieldName, bean.getMinPrice());
                            }
                            if (propertyMap.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(value, pbCodeFieldName, bean.getPbCode());
                            }
                            if (propertyMap.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(value, pbPriceFieldName, bean.getPbPrice());
                            }
                        }
                    } else if (("INVTRNRN").equals(appCode)
                            || ("INVTRNIN").equals(appCode)
                            || ("INVTRNPN").equals(appCode)
                            || ("INVTRNN").equals(appCode)) {
                        BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(value, uomQtyFieldName);
                        String uom = (String) PropertyUtils.getProperty(value, uomFieldName);
                        BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(value, uomRatioFieldName);
                        BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(value, stkQtyFieldName);
                        ApplicationHomeVariable invHome = new ApplicationHomeVariable(applicationHome);
                        invHome.setHomeAppCode(appCode);

                        // These defaults are applied before the customer check, so the customer
                        // price book call below always sees a non-null currId and currRate, and
                        // the defaults stay in the instance fields afterwards.
                        currId = currId == null ? EpbCommonQueryUtility.getHomeCurrId(orgId) : currId;
                        currRate = currRate == null ? bigDecimalONE : currRate;
                        boolean getSalePb = false;
                        // Transfers switch to the customer price book whenever a customer id is
                        // set and found in this organisation, with no setting check, unlike the
                        // stock-out codes.
                        if (custId != null && custId.length() != 0) {
                            Customer customer = EpbApplicationUtility.getSingleEntityBeanResult(Customer.class,
                                    "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?",
                                    Arrays.asList(new Object[]{custId, orgId}));
                            if (customer != null) {
                                getSalePb = true;
                            }
                        }
                        // bean is always assigned by one of the two calls below before its fields
                        // are copied.
                        SellingPriceBean bean = null;
                        if (getSalePb) {
                            bean = EpSalespbutl.getSellingPrice(orgId,
                                    locId,
                                    null,
                                    custId,
                                    docDate,
                                    null,
                                    currId,
                                    currRate,
                                    stkmas.getLineType() + "",
                                    stkmas.getStkId(),
                                    uomQty,
                                    uom,
                                    uomRatio,
                                    stkQty,
                                    true);
                        } else {
                            bean = EpInvSalespbutl.getSellingPrice(invHome,
                                    docDate,
                                    "INVTRNN".equals(appCode) ? null : refLocId,
                                    stkmas.getLineType() + "",
                                    stkmas.getStkId(),
                                    uomQty,
                                    uom,
                                    uomRatio,
                                    stkQty,
                                    storeId1,
                                    storeId2,
                                    true);
                        }

                        if (propertyMap.containsKey(listPriceFieldName)) {
                            PropertyUtils.setProperty(value, listPriceFieldName, bean.getListPrice());
                        }
                        if (propertyMap.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(value, discChrFieldName, bean.getDiscChr());
                        }
                        if (propertyMap.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(value, discNumFieldName, bean.getDiscNum());
                        }
                        if (propertyMap.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(value, netPriceFieldName, bean.getNetPrice());
                        }
                        if (propertyMap.containsKey(minPriceFieldName)) {
                            PropertyUtils.setProperty(value, minPriceFieldName, bean.getMinPrice());
                        }
                        if (propertyMap.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(value, pbCodeFieldName, bean.getPbCode());
                        }
                        if (propertyMap.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(value, pbPriceFieldName, bean.getPbPrice());
                        }
                    } else {
                        // The remaining inventory codes get a zero list, net, minimum and price
                        // book price, the default discount and a null price book code, so the
                        // previous item's prices do not linger on the line.
                        if (propertyMap.containsKey(listPriceFieldName)) {
                            PropertyUtils.setProperty(value, listPriceFieldName, bigDecimalZERO);
                        }
                        if (propertyMap.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(value, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                        }
                        if (propertyMap.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(value, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                        }
                        if (propertyMap.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(value, netPriceFieldName, bigDecimalZERO);
                        }
                        if (propertyMap.containsKey(minPriceFieldName)) {
                            PropertyUtils.setProperty(value, minPriceFieldName, bigDecimalZERO);
                        }
                        if (propertyMap.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(value, pbCodeFieldName, null);
                        }
                        if (propertyMap.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(value, pbPriceFieldName, bigDecimalZERO);
                        }
                    }
                } else {
                    // OTHERS documents get the same reset as the unpriced inventory codes.
                    // pbRemark is not cleared here.
                    if (propertyMap.containsKey(listPriceFieldName)) {
                        PropertyUtils.setProperty(value, listPriceFieldName, bigDecimalZERO);
                    }
                    if (propertyMap.containsKey(discChrFieldName)) {
                        PropertyUtils.setProperty(value, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                    }
                    if (propertyMap.containsKey(discNumFieldName)) {
                        PropertyUtils.setProperty(value, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                    }
                    if (propertyMap.containsKey(netPriceFieldName)) {
                        PropertyUtils.setProperty(value, netPriceFieldName, bigDecimalZERO);
                    }
                    if (propertyMap.containsKey(minPriceFieldName)) {
                        PropertyUtils.setProperty(value, minPriceFieldName, bigDecimalZERO);
                    }
                    if (propertyMap.containsKey(pbCodeFieldName)) {
                        PropertyUtils.setProperty(value, pbCodeFieldName, null);
                    }
                    if (propertyMap.containsKey(pbPriceFieldName)) {
                        PropertyUtils.setProperty(value, pbPriceFieldName, bigDecimalZERO);
                    }
                }
                // This list also includes SACHG and SACHGN, which are not in the SALES list above,
                // so supplier cost fields are filled for them even though their docType is OTHERS.
                if (appCode.equals("QUOT")
                        || appCode.equals("QUOTN")
                        || appCode.equals("QUOTCHG")
                        || appCode.equals("QUOTCHGN")
                        || appCode.equals("SO")
                        || appCode.equals("SON")
                        || appCode.equals("SOCHG")
                        || appCode.equals("SOCHGN")
                        || appCode.equals("SA")
                        || appCode.equals("SAN")
                        || appCode.equals("SACHG")
                        || appCode.equals("SACHGN")) {
                    // Change documents read their settings under the matching new-document code,
                    // for example QUOTCHG uses the QUOTN settings, so both share one
                    // configuration.
                    String appCodeTemp;
                    if(appCode.equals("QUOTCHG") || appCode.equals("QUOTCHGN")){
                        appCodeTemp = "QUOTN";
                    }else if(appCode.equals("SOCHG") || appCode.equals("SOCHGN")){
                        appCodeTemp = "SON";
                    }else if(appCode.equals("SACHG") || appCode.equals("SACHGN")){
                        appCodeTemp = "SAN";
                    }else{
                        // QUOT, QUOTN, SO, SON, SA and SAN read their settings under their own
                        // code.
                        appCodeTemp = appCode;
                    }                    
                    // AUTOPURPRICE is read here but consulted only when no supplier is found for
                    // the line.
                    String pbSuppIdSetting = BusinessUtility.getAppSetting(appCodeTemp, applicationHome.getLocId(), applicationHome.getOrgId(), "PBSUPPID");
                    String suppIdSetting = BusinessUtility.getAppSetting(appCodeTemp, applicationHome.getLocId(), applicationHome.getOrgId(), "SUPPID");
                    String autoPurPriceSetting = BusinessUtility.getAppSetting(appCodeTemp, applicationHome.getLocId(), applicationHome.getOrgId(), "AUTOPURPRICE");
                    // When neither PBSUPPID nor SUPPID is Y, none of the pur fields is touched for
                    // these codes.
                    if (stringY.equals(pbSuppIdSetting) || stringY.equals(suppIdSetting)) {
                        // The purchase UOM falls back to the stock UOM when the item has no
                        // purchase UOM, which makes the ratio from getUomRatio the stock-to-stock
                        // ratio in that case.
                        String purUom = stkmas.getPuomId() == null || stkmas.getPuomId().length() == 0 ? stkmas.getUomId() : stkmas.getPuomId();
                        BigDecimal purUomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkmas.getStkId(), stkmas.getUomId(), purUom);
                        // purUomQty is the line's current purchase quantity and is written back
                        // unchanged below. Only purStkQty is recomputed from it.
                        BigDecimal purUomQty = (BigDecimal) PropertyUtils.getProperty(value, purUomQtyFieldName);
                        // purStkQty is computed whether or not the bean has purAccId, but it is
                        // stored only inside the purAccId block.
                        BigDecimal purStkQty = Calculator.getStkQty(purUomQty, purUomRatio, stkmas.getStkId());
                        if (propertyMap.containsKey(purUomFieldName)) {
                            PropertyUtils.setProperty(value, purUomFieldName, purUom);
                        }
                        if (propertyMap.containsKey(purUomIdFieldName)) {
                            // purUomId receives the stock UOM, not purUom, so for an item with a
                            // purchase UOM the two properties hold different units.
                            PropertyUtils.setProperty(value, purUomIdFieldName, stkmas.getUomId());
                        }
                        // The supplier cost fill depends on the bean having purAccId. Without it,
                        // no pur field other than purUom and purUomId is written.
                        if (propertyMap.containsKey(purAccIdFieldName)) {
                            // The supplier is looked up for a quantity of one purchase unit, so
                            // stkQty is passed as the ratio itself. For a ratio of 12 the call
                            // gets uomQty 1 and stkQty 12.
                            SuppInfoBean info = GetSuppInfo.getSuppInfo(appCodeTemp, orgId, locId, docDate, stkmas.getStkId(), null, null, null, null, null, bigDecimalONE, purUom, purUomRatio, purUomRatio, true);
                            if (info != null) {
                                // purAccId receives the supplier id from SuppInfoBean, not an
                                // account id.
                                PropertyUtils.setProperty(value, purAccIdFieldName, info.getSuppId());
                                if (propertyMap.containsKey(purCurrIdFieldName)) {
                                    PropertyUtils.setProperty(value, purCurrIdFieldName, info.getCurrId());
                                }
                                if (propertyMap.containsKey(purCurrRateFieldName)) {
                                    // The purchase rate is looked up for the supplier's currency
                                    // and the document date after fallback. The requisition branch
                                    // uses BusinessUtility.getCurrRate instead.
                                    BigDecimal purCurrRate = EpbCommonQueryUtility.getPurchaseCurrRate(orgId, info.getCurrId(), docDate);
                                    PropertyUtils.setProperty(value, purCurrRateFieldName, purCurrRate);
                                }
                                if (propertyMap.containsKey(purPriceFieldName)) {
                                    PropertyUtils.setProperty(value, purPriceFieldName, info.getListPrice());
                                }
                                if (propertyMap.containsKey(purDiscChrFieldName)) {
                                    PropertyUtils.setProperty(value, purDiscChrFieldName, info.getDiscChr());
                                }
                                if (propertyMap.containsKey(purDiscNumFieldName)) {
                                    PropertyUtils.setProperty(value, purDiscNumFieldName, info.getDiscNum());
                                }
                                if (propertyMap.containsKey(purNetPriceFieldName)) {
                                    PropertyUtils.setProperty(value, purNetPriceFieldName, info.getNetPrice());
                                }
                                if (propertyMap.containsKey(purUomQtyFieldName)) {
                                    PropertyUtils.setProperty(value, purUomQtyFieldName, purUomQty);
                                }
                                if (propertyMap.containsKey(purUomRatioFieldName)) {
                                    PropertyUtils.setProperty(value, purUomRatioFieldName, purUomRatio);
                                }
                                if (propertyMap.containsKey(purStkQtyFieldName)) {
                                    PropertyUtils.setProperty(value, purStkQtyFieldName, purStkQty);
                                }
                            } else {
                                // purAccId becomes an empty string, not null, when no supplier
                                // qualifies, and the cost currency falls back to the home currency
                                // at rate 1.
                                PropertyUtils.setProperty(value, purAccIdFieldName, stringEMPTY);
                                if (propertyMap.containsKey(purCurrIdFieldName)) {
                                    PropertyUtils.setProperty(value, purCurrIdFieldName, EpbCommonQueryUtility.getHomeCurrId(orgId));
                                }
                                if (propertyMap.containsKey(purCurrRateFieldName)) {
                                    PropertyUtils.setProperty(value, purCurrRateFieldName, bigDecimalONE);
                                }
                                // Only an explicit N for AUTOPURPRICE zeroes the cost; a missing
                                // setting or any other value falls back to the standard cost.
                                if ("N".equals(autoPurPriceSetting)) {
                                    if (propertyMap.containsKey(purPriceFieldName)) {
                                        PropertyUtils.setProperty(value, purPriceFieldName, bigDecimalZERO);
                                    }
                                    if (propertyMap.containsKey(purNetPriceFieldName)) {
                                        PropertyUtils.setProperty(value, purNetPriceFieldName, bigDecimalZERO);
                                    }
                                } else {
                                    // The standard cost is fetched by organisation, location and
                                    // item and written to both purPrice and purNetPrice alongside
                                    // the default discount, so the two prices are equal on this
                                    // path.
                                    BigDecimal stdCost = EpbCommonQueryUtility.getStdCost(orgId, locId, stkmas.getStkId());
                                    if (propertyMap.containsKey(purPriceFieldName)) {
                                        PropertyUtils.setProperty(value, purPriceFieldName, stdCost);
                                    }
                                    if (propertyMap.containsKey(purNetPriceFieldName)) {
                                        PropertyUtils.setProperty(value, purNetPriceFieldName, stdCost);
                                    }
                                }
                                if (propertyMap.containsKey(purDiscChrFieldName)) {
                                    PropertyUtils.setProperty(value, purDiscChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                                }
                                if (propertyMap.containsKey(purDiscNumFieldName)) {
                                    PropertyUtils.setProperty(value, purDiscNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                                }
                                if (propertyMap.containsKey(purUomQtyFieldName)) {
                                    PropertyUtils.setProperty(value, purUomQtyFieldName, purUomQty);
                                }
                                if (propertyMap.containsKey(purUomRatioFieldName)) {
                                    PropertyUtils.setProperty(value, purUomRatioFieldName, purUomRatio);
                                }
                                if (propertyMap.containsKey(purStkQtyFieldName)) {
                                    PropertyUtils.setProperty(value, purStkQtyFieldName, purStkQty);
                                }
                            }
                        }
                    }
                }
                // The reference item code is looked up only for SALES and PURCHASE. For inventory
                // and other documents, refStkId keeps its value when an item is found.
                if (docType.equals(SALES)) {
                    // The customer's or supplier's own item code is written only when a matching
                    // row exists; otherwise refStkId keeps its previous value.
                    if (propertyMap.containsKey(refStkIdFieldName) && custId != null && custId.length() != 0) {
                        con = LocalPersistence.getSharedConnection();

                        LocalPersistence.closeResultSet(rset);
                        LocalPersistence.closeStatement(pstmt);

                        // Rows are matched by item, organisation and customer, and only the first
                        // returned row's code is used.
                        pstmt = con.prepareStatement("SELECT STK_ID_CUST FROM STKMAS_CUST WHERE STK_ID = ? AND ORG_ID = ? AND CUST_ID = ?",
                                Integer.valueOf(1003),
                                Integer.valueOf(1007));
                        pstmt.setObject(1, stkmas.getStkId());
                        pstmt.setObject(2, orgId);
                        pstmt.setObject(3, custId);
                        rset = pstmt.executeQuery();

                        if (rset.next()) {
                            PropertyUtils.setProperty(value, refStkIdFieldName, rset.getString(1));
                        }
                    }
                } else if (docType.equals(PURCHASE)) {
                    // suppId also includes the line fallback. On purchase requisitions, it is the
                    // header or line supplier as it was before this call, not the supplier the
                    // search may have just written to the line.
                    if (propertyMap.containsKey(refStkIdFieldName) && suppId != null && suppId.length() != 0) {
                        con = LocalPersistence.getSharedConnection();

                        LocalPersistence.closeResultSet(rset);
                        LocalPersistence.closeStatement(pstmt);

                        pstmt = con.prepareStatement("SELECT STK_ID_SUPP FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? AND SUPP_ID = ?",
                                Integer.valueOf(1003),
                                Integer.valueOf(1007));
                        pstmt.setObject(1, stkmas.getStkId());
                        pstmt.setObject(2, orgId);
                        pstmt.setObject(3, suppId);
                        rset = pstmt.executeQuery();

                        if (rset.next()) {
                            PropertyUtils.setProperty(value, refStkIdFieldName, rset.getString(1));
                        }
                    }
                }
                // A quotation takes its remark from the item's SBOM record for this organisation,
                // its master organisation, or a record with no organisation. Only a non-empty
                // remark overwrites the line's remark, and the remark property is not checked for
                // existence first.
                if("QUOT".equals(appCode) || "QUOTN".equals(appCode)){
                    con = LocalPersistence.getSharedConnection();

                    LocalPersistence.closeResultSet(rset);
                    LocalPersistence.closeStatement(pstmt);
                    
                    // orgId is bound twice: once for a direct match and once for the master
                    // organisation subquery on EP_ORG.
                    pstmt = con.prepareStatement("SELECT REMARK FROM SBOMMAS WHERE STK_ID = ?"
                            + " AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))",
                            Integer.valueOf(1003),
                            Integer.valueOf(1007));
                    pstmt.setObject(1, stkmas.getStkId());
                    pstmt.setObject(2, orgId);
                    pstmt.setObject(3, orgId);
                    rset = pstmt.executeQuery();
                    // Only the first row returned is read, so when several SBOMMAS rows match, the
                    // database's row order decides which remark is used.
                    String sbomRemark = "";
                    if(rset.next()){
                        sbomRemark = rset.getString(1);
                    }
                    // A null or empty remark leaves the line's remark as it was.
                    if(sbomRemark != null && sbomRemark.length() > 0){
                        PropertyUtils.setProperty(value, remarkFieldName, sbomRemark);
                    }
                    
                }
                if (propertyMap.containsKey(pluIdFieldName)) {
                    // The lookup uses the organisation and the line's stkId with six empty strings
                    // for the remaining arguments. The result is written without a null check.
                    String pluId = EpPluUtility.getPluId(orgId, stkId, stringEMPTY, stringEMPTY, stringEMPTY, stringEMPTY, stringEMPTY, stringEMPTY);

                    PropertyUtils.setProperty(value, pluIdFieldName, pluId);
                }
                if (propertyMap.containsKey(retailNetPriceFieldName)) {
                    // This reads pluId from the line, so it depends on the pluId step above having
                    // run when that property exists.
                    String pluId = (String) PropertyUtils.getProperty(value, pluIdFieldName);
                    // The retail price is requested for a quantity of 1 at the document date after
                    // fallback. The two arguments after appHomeVar are null, and the five
                    // arguments after stkId are empty strings.
                    SellingPriceBean bean = EpbCommonQueryUtility.getStkRetailSelliingPrice(appHomeVar, null, null, pluId, stkId, stringEMPTY, stringEMPTY, stringEMPTY, stringEMPTY, stringEMPTY, bigDecimalONE, docDate);
                    // A missing retail price gives zero rather than null.
                    PropertyUtils.setProperty(value, retailNetPriceFieldName, bean == null ? bigDecimalZERO : bean.getNetPrice());
                }
            } else {
                // With no valid item, the line becomes type M unless it is already T, and
                // item-derived fields are cleared. Prices, names and UOM fields are left as they
                // were.
                Character lineType = (Character) PropertyUtils.getProperty(value, lineTypeFieldName);
                // equals is called on the constant, so a null lineType does not throw and is
                // turned into M. Only a line that is already T keeps its type.
                if(!characterT.equals(lineType)){
                    PropertyUtils.setProperty(value, lineTypeFieldName, characterM);
                }
                // pluId and the attribute names and ids are cleared to empty strings here, whereas
                // the found branch copies the ids from the item.
                if (propertyMap.containsKey(pluIdFieldName)) {
                    PropertyUtils.setProperty(value, pluIdFieldName, stringEMPTY);
                }
                if (propertyMap.containsKey(stkattr1FieldName)) {
                    PropertyUtils.setProperty(value, stkattr1FieldName, stringEMPTY);
                }
                if (propertyMap.containsKey(stkattr2FieldName)) {
                    PropertyUtils.setProperty(value, stkattr2FieldName, stringEMPTY);
                }
                if (propertyMap.containsKey(stkattr3FieldName)) {
                    PropertyUtils.setProperty(value, stkattr3FieldName, stringEMPTY);
                }
                if (propertyMap.containsKey(stkattr4FieldName)) {
                    PropertyUtils.setProperty(value, stkattr4FieldName, stringEMPTY);
                }
                if (propertyMap.containsKey(stkattr5FieldName)) {
                    PropertyUtils.setProperty(value, stkattr5FieldName, stringEMPTY);
                }
                if (propertyMap.containsKey(stkattr1IdFieldName)) {
                    PropertyUtils.setProperty(value, stkattr1IdFieldName, stringEMPTY);
                }
                if (propertyMap.containsKey(stkattr2IdFieldName)) {
                    PropertyUtils.setProperty(value, stkattr2IdFieldName, stringEMPTY);
                }
                if (propertyMap.containsKey(stkattr3IdFieldName)) {
                    PropertyUtils.setProperty(value, stkattr3IdFieldName, stringEMPTY);
                }
                if (propertyMap.containsKey(stkattr4IdFieldName)) {
                    PropertyUtils.setProperty(value, stkattr4IdFieldName, stringEMPTY);
                }
                if (propertyMap.containsKey(stkattr5IdFieldName)) {
                    PropertyUtils.setProperty(value, stkattr5IdFieldName, stringEMPTY);
                }
                // refStkId, accId, taxId, pbCode and pbRemark become empty strings, while taxRate,
                // pbPrice, hsId and hsName become null and retailNetPrice becomes zero, so the
                // cleared fields do not share one empty form.
                if (propertyMap.containsKey(refStkIdFieldName)) {
                    PropertyUtils.setProperty(value, refStkIdFieldName, stringEMPTY);
                }
                if (propertyMap.containsKey(accIdFieldName)) {
                    PropertyUtils.setProperty(value, accIdFieldName, stringEMPTY);
                }
                if (propertyMap.containsKey(taxIdFieldName)) {
                    PropertyUtils.setProperty(value, taxIdFieldName, stringEMPTY);
                }
                if (propertyMap.containsKey(taxRateFieldName)) {
                    PropertyUtils.setProperty(value, taxRateFieldName, null);
                }
                if (propertyMap.containsKey(pbCodeFieldName)) {
                    PropertyUtils.setProperty(value, pbCodeFieldName, stringEMPTY);
                }
                if (propertyMap.containsKey(pbRemarkFieldName)) {
                    PropertyUtils.setProperty(value, pbRemarkFieldName, stringEMPTY);
                }
                if (propertyMap.containsKey(pbPriceFieldName)) {
                    PropertyUtils.setProperty(value, pbPriceFieldName, null);
                }
                if (propertyMap.containsKey(retailNetPriceFieldName)) {
                    PropertyUtils.setProperty(value, retailNetPriceFieldName, bigDecimalZERO);
                }
                if (propertyMap.containsKey(hsIdFieldName)) {
                    PropertyUtils.setProperty(value, hsIdFieldName, null);
                }
                if (propertyMap.containsKey(hsNameFieldName)) {
                    PropertyUtils.setProperty(value, hsNameFieldName, null);
                }
            }
        } catch (Exception ex) {
            // The exception is only logged. The caller sees a normal return and cannot tell a
            // failed fill from a successful one.
            LOG.error("error in action", ex);
        } finally {
            // Closing the connection in finally matters because con is taken from
            // LocalPersistence.getSharedConnection only in some branches and stays null otherwise.
            LocalPersistence.closeResultSet(rset);
            LocalPersistence.closeStatement(pstmt);
            LocalPersistence.closeConnection(con);
        }
    }

    /**
     * Nothing is released here. Connections and statements are closed inside action, and the
     * header fields are overwritten by the next initialize.
     */
    public void cleanup() {
    }
    /**
     * The logger is used only by the catch in action.
     */
    private final static Log LOG = LogFactory.getLog(StkIdAutomatorForDocument.class);
    /**
     * Each constant must match a bean property name exactly, because PropertyUtils and describe
     * look properties up by these strings. The header names also serve as the keys passed to
     * ValueContextUtility.findValue.
     */
    private static final String stkIdFieldName = "stkId",
            nameFieldName = "name",
            uomIdFieldName = "uomId",
            uomFieldName = "uom",
            uomRatioFieldName = "uomRatio",
            uomQtyFieldName = "uomQty",
            stkQtyFieldName = "stkQty",
            modelFieldName = "model",
            lineTypeFieldName = "lineType",
            stkattr1IdFieldName = "stkattr1Id",
            stkattr2IdFieldName = "stkattr2Id",
            stkattr3IdFieldName = "stkattr3Id",
            stkattr4IdFieldName = "stkattr4Id",
            stkattr5IdFieldName = "stkattr5Id",
            pluIdFieldName = "pluId",
            stkattr1FieldName = "stkattr1",
            stkattr2FieldName = "stkattr2",
            stkattr3FieldName = "stkattr3",
            stkattr4FieldName = "stkattr4",
            stkattr5FieldName = "stkattr5",
            listPriceFieldName = "listPrice",
            discChrFieldName = "discChr",
            discNumFieldName = "discNum",
            netPriceFieldName = "netPrice",
            minPriceFieldName = "minPrice",
            retailNetPriceFieldName = "retailNetPrice",
            refStkIdFieldName = "refStkId",
            accIdFieldName = "accId",
            taxIdFieldName = "taxId",
            taxRateFieldName = "taxRate",
            remarkFieldName = "remark",
            pbCodeFieldName = "pbCode",
            pbPriceFieldName = "pbPrice",
            pbRemarkFieldName = "pbRemark",
            storeIdFieldName = "storeId",
            unitWeightFieldName = "unitWeight",
            unitWeightUomFieldName = "unitWeightUom",
            volumnFieldName = "volumn",
            purUomFieldName = "purUom",
            purUomQtyFieldName = "purUomQty",
            purUomRatioFieldName = "purUomRatio",
            purStkQtyFieldName = "purStkQty",
            purUomIdFieldName = "purUomId",
            purAccIdFieldName = "purAccId",
            purCurrIdFieldName = "purCurrId",
            purCurrRateFieldName = "purCurrRate",
            purPriceFieldName = "purPrice",
            purNetPriceFieldName = "purNetPrice",
            purDiscChrFieldName = "purDiscChr",
            purDiscNumFieldName = "purDiscNum",
            custIdFieldName = "custId",
            suppIdFieldName = "suppId",
            suppNameFieldName = "suppName",
            storeId1FieldName = "storeId1",
            storeId2FieldName = "storeId2",
            refLocIdFieldName = "refLocId",
            b2bFlgFieldName = "b2bFlg",
            hsIdFieldName = "hsId",
            hsNameFieldName = "hsName",
            currIdFieldName = "currId",
            currRateFieldName = "currRate",
            docDateFieldName = "docDate",
            empIdFieldName = "empId",
            saletypeIdFieldName = "saletypeId";
    /**
     * stringEMPTY is written when clearing text fields and is passed as the blank arguments to the
     * PLU and retail price lookups. Settings are tested with stringY.equals, so a null setting
     * counts as not Y.
     */
    private static final String stringEMPTY = "",
            stringCOMMA = ",",
            stringY = "Y";
    /**
     * These Character constants are compared with equals and written as property values, for
     * example M for a line without a valid item and N as the default b2bFlg.
     */
    private static final Character characterM = new Character('M'),
            characterP = new Character('P'),
            characterS = new Character('S'),
            characterT = new Character('T'),
            characterN = new Character('N');
    /**
     * ZERO and ONE serve as the defaults for prices, weights, volumes, ratios and currency rates.
     */
    private static final BigDecimal bigDecimalZERO = BigDecimal.ZERO,
            bigDecimalONE = BigDecimal.ONE;
    /**
     * docType is always assigned exactly one of these labels and is compared against them with
     * equals.
     */
    private final static String SALES = "SALES",
            PURCHASE = "PURCHASE",
            INVENTORY = "INVENTORY",
            OTHERS = "OTHERS";
    /**
     * This header state is shared by all calls on one instance until initialize runs again.
     * storeId1, storeId2 and refLocId are only read, while custId, suppId and currId may be filled
     * in or defaulted by action.
     */
    private String custId,
            suppId,
            storeId1,
            storeId2,
            refLocId,
            currId;
    /**
     * currRate is passed only to the selling price calls. Purchase and supplier paths look up
     * their own rates.
     */
    private BigDecimal currRate;
    /**
     * docDate feeds the account, price, rate and supplier lookups. Before the line fallback in
     * action, only the header value or a value kept from an earlier call is available.
     */
    private Date docDate;
    /**
     * empId and saletypeId are used only by the sales selling price call, after the line fallback.
     */
    private String empId,
            saletypeId;
}
