/*
 * Resolves the PLU typed on a document line to a stock item and copies that item's stock, UOM,
 * account, tax, price and reference data into the line bean through Commons BeanUtils
 * PropertyUtils. initialize caches header values such as customer, supplier, stores, currency,
 * rate, date, employee and sale type from the value contexts. action then sorts the app code into
 * a sales, purchase, inventory or other family, resolves the PLU with the matching EpPluUtility
 * call, and writes fields in a fixed order: identity, UOM and quantities, account and tax, line
 * prices, purchase-side prices, the reference stock id, remark and retail price. Later steps read
 * values written by earlier ones, so the order of the steps matters. The cached header values are
 * instance state that action may replace from the target, and database handles opened for direct
 * queries are closed in one finally block.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.beans.PluBean;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.EpPluUtility;
import com.bririren.pst.entity.Customer;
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
import com.solrolin.epbfrw.EpbSharedObjects;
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
 * Fills a document line from its PLU. appCode chooses the sales, purchase or inventory lookups,
 * and each target field is written only if the bean has that property.
 */
class PluIdAutomatorForDocument implements Automator {

    /**
     * Reports pluId as the source field; action reads this same property from the target to decide
     * between clearing the line and running the lookups.
     */
    @Override
    public String getSourceFieldName() {
        return pluIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // Builds a new array on each call, so a caller that changes the returned array does not
        // affect later calls. Whether action actually writes a listed field depends on the target
        // bean having that property and on which app-code branch and lookup results apply.
        return new String[]{pluIdFieldName, stkIdFieldName, nameFieldName, modelFieldName,
                    lineTypeFieldName, listPriceFieldName, discChrFieldName,
                    discNumFieldName, netPriceFieldName, minPriceFieldName, retailNetPriceFieldName, uomQtyFieldName, uomFieldName, uomRatioFieldName,
                    stkQtyFieldName, uomIdFieldName, stkattr1FieldName,
                    stkattr1IdFieldName, stkattr2FieldName, stkattr2IdFieldName,
                    stkattr3FieldName, stkattr3IdFieldName, stkattr4FieldName,
                    stkattr4IdFieldName, stkattr5FieldName, stkattr5IdFieldName, unitWeightFieldName, unitWeightUomFieldName, volumnFieldName, refStkIdFieldName, accIdFieldName, taxIdFieldName, taxRateFieldName, remarkFieldName,
                    pbCodeFieldName, pbPriceFieldName, pbRemarkFieldName, purUomFieldName, purUomIdFieldName, purAccIdFieldName, purCurrIdFieldName, purCurrRateFieldName, purPriceFieldName, purNetPriceFieldName, purDiscChrFieldName, purDiscNumFieldName, hsIdFieldName, hsNameFieldName, suppIdFieldName, suppNameFieldName, currIdFieldName, currRateFieldName, b2bFlgFieldName};
    }

    /**
     * Caches the header values that action uses, so initialize must run before action. Each value
     * is cast to its declared type, and a context value of another type raises ClassCastException
     * here, outside action's catch. A value the contexts do not hold leaves its field null, and
     * action then tries the target's own property. Calling initialize again overwrites any value
     * that action filled in on an earlier call.
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
        custId = (String) ValueContextUtility.findValue(valueContexts, custIdFieldName);
        suppId = (String) ValueContextUtility.findValue(valueContexts, suppIdFieldName);
        storeId1 = (String) ValueContextUtility.findValue(valueContexts, storeId1FieldName);
        storeId2 = (String) ValueContextUtility.findValue(valueContexts, storeId2FieldName);
        refLocId = (String) ValueContextUtility.findValue(valueContexts, refLocIdFieldName);
        currId = (String) ValueContextUtility.findValue(valueContexts, currIdFieldName);
        currRate = (BigDecimal) ValueContextUtility.findValue(valueContexts, currRateFieldName);
        // docDate is cached here and is the date passed to the account, price, currency-rate and
        // retail lookups in action.
        docDate = (Date) ValueContextUtility.findValue(valueContexts, docDateFieldName);
        empId = (String) ValueContextUtility.findValue(valueContexts, empIdFieldName);
        saletypeId = (String) ValueContextUtility.findValue(valueContexts, saletypeIdFieldName);
    }

    /**
     * Fills the target bean in place and returns nothing. Any Exception raised inside is caught
     * and logged, so the caller gets no signal that a lookup failed. The three JDBC handles are
     * declared outside the try so that the finally block can close whatever the last direct query
     * left open.
     */
    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            // The application home supplies the org, location and app code, and is also the source
            // of the settings read later with BusinessUtility.
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            // The PLU comes from the target bean, not from the value contexts. A null or empty
            // value selects the clearing branch; a non-String property raises ClassCastException,
            // which the catch logs.
            String pluId = (String) PropertyUtils.getProperty(target, pluIdFieldName);
            // Only the key set of this map is used: each write is guarded by map.containsKey so
            // that a bean without a given property is skipped. The map is taken once, before any
            // write, so its values are never read back as current data.
            Map map = PropertyUtils.describe(target);
            String orgId = applicationHome.getOrgId();
            String locId = applicationHome.getLocId();
            String appCode = applicationHome.getAppCode();
            // This wrapper is passed to the default-store, account-info and retail-price lookups;
            // the inventory branches build their own wrapper with the app code set.
            ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
            // entryFrom is assigned in every branch of the chain below, so it is never null
            // afterwards. Matching uses "CODE".equals(appCode), which is exact and case-sensitive.
            // Example: SO and SON give SALES, GR gives PURCHASE, INVOUT gives INVENTORY, and a
            // code absent from all three lists gives OTHERS.
            String entryFrom;
            if ("SA".equals(appCode)//FOR DOCUMENT
                    || "SAN".equals(appCode)//FOR DOCUMENT
                    || "QUOT".equals(appCode)//FOR DOCUMENT
                    || "QUOTN".equals(appCode)//FOR DOCUMENT
                    || "QUOTCHG".equals(appCode)//FOR DOCUMENT
                    || "QUOTCHGN".equals(appCode)//FOR DOCUMENT
                    || "SOCHG".equals(appCode)//FOR DOCUMENT
                    || "SOCHGN".equals(appCode)//FOR DOCUMENT
                    || "SO".equals(appCode)//FOR DOCUMENT
                    || "SON".equals(appCode)//FOR DOCUMENT
                    || "DP".equals(appCode)//FOR DOCUMENT
                    || "DPN".equals(appCode)//FOR DOCUMENT
                    || "DN".equals(appCode)//FOR DOCUMENT
                    || "DNN".equals(appCode)//FOR DOCUMENT
                    || "RNCR".equals(appCode)//FOR DOCUMENT
                    || "RNCRN".equals(appCode)//FOR DOCUMENT
                    || "RNC".equals(appCode)//FOR DOCUMENT
                    || "RNCN".equals(appCode)//FOR DOCUMENT
                    || "INV".equals(appCode)//FOR DOCUMENT
                    || "INVN".equals(appCode)//FOR DOCUMENT
                    || "SAMPLER".equals(appCode)//FOR DOCUMENT
                    || "SAMPLERN".equals(appCode)//FOR DOCUMENT
                    || "SAMPLEI".equals(appCode)//FOR DOCUMENT
                    || "SAMPLEIN".equals(appCode)//FOR DOCUMENT
                    || "SAMPLETR".equals(appCode)//FOR DOCUMENT
                    || "SAMPLETRN".equals(appCode)//FOR DOCUMENT
                    || "SAMPLET".equals(appCode)//FOR DOCUMENT
                    || "SAMPLETN".equals(appCode)//FOR DOCUMENT
                    || "CINV".equals(appCode)//FOR DOCUMENT
                    || "CINVN".equals(appCode)//FOR DOCUMENT
                    || "CRN".equals(appCode)//FOR DOCUMENT
                    || "CRNN".equals(appCode)//FOR DOCUMENT
                    || "CRNR".equals(appCode)//FOR DOCUMENT
                    || "CRNRN".equals(appCode)//DOCUMENT
                    || "DRN".equals(appCode)//DOCUMENT
                    || "DRNN".equals(appCode)//DOCUMENT
                    || "REPLACER".equals(appCode)//DOCUMENT
                    || "REPLACERN".equals(appCode)//DOCUMENT
                    || "REPLACEI".equals(appCode)//DOCUMENT
                    || "REPLACEIN".equals(appCode)//DOCUMENT
                    || "REPLACETR".equals(appCode)//DOCUMENT
                    || "REPLACETRN".equals(appCode)//DOCUMENT
                    || "REPLACET".equals(appCode)//DOCUMENT
                    || "REPLACETN".equals(appCode)//DOCUMENT
                    || "OJOB".equals(appCode)//DOCUMENT
                    || "OJOBN".equals(appCode)//DOCUMENT
                    ) {
                // The app code picks the lookup family: each document code and its N variant are
                // listed together.
                entryFrom = SALES;
            } else if ("PR".equals(appCode) //FOR DOCUMENT
                    || "PRNN".equals(appCode)//FOR DOCUMENT
                    || "RFQ".equals(appCode)//FOR DOCUMENT
                    || "RFQN".equals(appCode)//FOR DOCUMENT
                    || "PO".equals(appCode)//FOR DOCUMENT
                    || "PON".equals(appCode)//FOR DOCUMENT
                    || "POCHG".equals(appCode)//FOR DOCUMENT
                    || "POCHGN".equals(appCode)//FOR DOCUMENT
                    || "SP".equals(appCode)//FOR DOCUMENT
                    || "SPN".equals(appCode)//FOR DOCUMENT
                    || "SS".equals(appCode)//FOR DOCUMENT
                    || "SSN".equals(appCode)//FOR DOCUMENT
                    || "GR".equals(appCode)//FOR DOCUMENT
                    || "GRN".equals(appCode)//FOR DOCUMENT
                    || "RNSR".equals(appCode)//FOR DOCUMENT
                    || "RNSRN".equals(appCode)//FOR DOCUMENT
                    || "RNS".equals(appCode)//FOR DOCUMENT
                    || "RNSN".equals(appCode)//FOR DOCUMENT
                    || "SINV".equals(appCode)//DOCUMENT
                    || "SINVN".equals(appCode)//DOCUMENT
                    || "SCRN".equals(appCode)//DOCUMENT
                    || "SCRNN".equals(appCode)//DOCUMENT
                    || "SCRNR".equals(appCode)//DOCUMENT
                    || "SCRNRN".equals(appCode)//DOCUMENT
                    || "SDRN".equals(appCode)//DOCUMENT
                    || "SDRNN".equals(appCode)//DOCUMENT
                    || "SDRNR".equals(appCode)//DOCUMENT
                    || "SDRNRN".equals(appCode)//DOCUMENT
                    || "POIMP".equals(appCode)
                    || "RNSIMP".equals(appCode)
                    ) {
                // Example: appCode PO gives PURCHASE, so the PLU is later resolved with
                // getPlupursupputl and the line price comes from the purchase price book for the
                // header supplier.
                entryFrom = PURCHASE;
            } else if ("INVINR".equals(appCode) //FOR DOCUMENT
                    || "INVINRN".equals(appCode)//FOR DOCUMENT
                    || "INVIN".equals(appCode)//FOR DOCUMENT
                    || "INVINN".equals(appCode)//FOR DOCUMENT
                    || "INVOUT".equals(appCode)//FOR DOCUMENT
                    || "INVOUTN".equals(appCode)//FOR DOCUMENT
                    || "INVOUTR".equals(appCode)//FOR DOCUMENT
                    || "INVOUTRN".equals(appCode)//FOR DOCUMENT
                    || "INVOUTP".equals(appCode)//FOR DOCUMENT
                    || "INVOUTPN".equals(appCode)//FOR DOCUMENT
                    || "INVTRNR".equals(appCode)//FOR DOCUMENT
                    || "INVTRNRN".equals(appCode)//FOR DOCUMENT
                    || "INVTRNI".equals(appCode)//FOR DOCUMENT
                    || "INVTRNIN".equals(appCode)//FOR DOCUMENT
                    || "INVTRNP".equals(appCode)//FOR DOCUMENT
                    || "INVTRNPN".equals(appCode)//FOR DOCUMENT
                    || "INVTRN".equals(appCode)//FOR DOCUMENT
                    || "INVTRNN".equals(appCode)//FOR DOCUMENT
                    ) {
                // Within this family only some codes look up a price later; the UOM step treats
                // all of them alike, keeping the stock UOM with ratio 1.
                entryFrom = INVENTORY;
            } else {
                // Any app code not listed above lands here. Such codes resolve the PLU through the
                // inventory lookup and receive zero or default prices later.
                entryFrom = OTHERS;
            }
            // A blank PLU turns the line back into a manual line, unless it is a T line, and
            // clears the stock fields the target has. Price fields other than the price book and
            // retail price are left as they are.
            if (pluId == null || pluId.length() == 0) {
                // lineType is read without a containsKey check, so the target must expose that
                // property in this branch. A T line keeps T; any other value, null included, is
                // replaced by M because characterT.equals(null) is false.
                Character originalLineType = (Character) PropertyUtils.getProperty(target, lineTypeFieldName);
                if (!characterT.equals(originalLineType)) {
                    PropertyUtils.setProperty(target, lineTypeFieldName, characterM);
                }
                //reset stkId
                if (map.containsKey(stkIdFieldName)) {
                    // String stock fields are reset to the empty string rather than to null. The
                    // name, model, UOM, quantity and line price fields are not touched in this
                    // branch, and pluId itself is left blank as typed.
                    PropertyUtils.setProperty(target, stkIdFieldName, stringEMPTY);
                }
                //reset stkattr1
                if (map.containsKey(stkattr1FieldName)) {
                    PropertyUtils.setProperty(target, stkattr1FieldName, stringEMPTY);
                }
                //reset stkattr2
                if (map.containsKey(stkattr2FieldName)) {
                    PropertyUtils.setProperty(target, stkattr2FieldName, stringEMPTY);
                }
                //reset stkattr3
                if (map.containsKey(stkattr3FieldName)) {
                    PropertyUtils.setProperty(target, stkattr3FieldName, stringEMPTY);
                }
                //reset stkattr4
                if (map.containsKey(stkattr4FieldName)) {
                    PropertyUtils.setProperty(target, stkattr4FieldName, stringEMPTY);
                }
                //reset stkattr5
                if (map.containsKey(stkattr5FieldName)) {
                    PropertyUtils.setProperty(target, stkattr5FieldName, stringEMPTY);
                }
                //reset stkattr1Id
                if (map.containsKey(stkattr1IdFieldName)) {
                    // The attribute ids are cleared alongside the attribute values above, so after
                    // a blank PLU both the value and id fields of every stock attribute the target
                    // has are empty strings.
                    PropertyUtils.setProperty(target, stkattr1IdFieldName, stringEMPTY);
                }
                //reset stkattr2Id
                if (map.containsKey(stkattr2IdFieldName)) {
                    PropertyUtils.setProperty(target, stkattr2IdFieldName, stringEMPTY);
                }
                //reset stkattr3Id
                if (map.containsKey(stkattr3IdFieldName)) {
                    PropertyUtils.setProperty(target, stkattr3IdFieldName, stringEMPTY);
                }
                //reset stkattr4Id
                if (map.containsKey(stkattr4IdFieldName)) {
                    PropertyUtils.setProperty(target, stkattr4IdFieldName, stringEMPTY);
                }
                //reset stkattr5Id
                if (map.containsKey(stkattr5IdFieldName)) {
                    PropertyUtils.setProperty(target, stkattr5IdFieldName, stringEMPTY);
                }
                //reset refStkId
                if (map.containsKey(refStkIdFieldName)) {
                    PropertyUtils.setProperty(target, refStkIdFieldName, stringEMPTY);
                }
                //reset accId
                if (map.containsKey(accIdFieldName)) {
                    // Account and tax id follow the same empty-string rule as the stock fields,
                    // while the tax rate below is a number and is set to null instead.
                    PropertyUtils.setProperty(target, accIdFieldName, stringEMPTY);
                }
                //reset taxId
                if (map.containsKey(taxIdFieldName)) {
                    PropertyUtils.setProperty(target, taxIdFieldName, stringEMPTY);
                }
                //reset taxRate
                if (map.containsKey(taxRateFieldName)) {
                    // The tax rate and price-book price are cleared to null, but the retail net
                    // price is cleared to zero.
                    PropertyUtils.setProperty(target, taxRateFieldName, null);
                }
                //reset pbCode
                if (map.containsKey(pbCodeFieldName)) {
                    // The price-book code and remark become empty strings, while the price-book
                    // price becomes null, so the three price-book fields do not share one empty
                    // value.
                    PropertyUtils.setProperty(target,pbCodeFieldName,stringEMPTY);
                }
                //reset pbRemark
                if (map.containsKey(pbRemarkFieldName)) {
                    PropertyUtils.setProperty(target,pbRemarkFieldName,stringEMPTY);
                }
                //reset pb Price
                if (map.containsKey(pbPriceFieldName)) {
                    PropertyUtils.setProperty(target, pbPriceFieldName, null);
                }
                //reset retailNetPrice
                if (map.containsKey(retailNetPriceFieldName)) {
                    PropertyUtils.setProperty(target, retailNetPriceFieldName, bigDecimalZERO);
                }
                // hsId and hsName are set to null, unlike the string stock fields above, which
                // become empty strings.
                if (map.containsKey(hsIdFieldName)) {
                    PropertyUtils.setProperty(target, hsIdFieldName, null);
                }
                if (map.containsKey(hsNameFieldName)) {
                    PropertyUtils.setProperty(target, hsNameFieldName, null);
                }
            } else {
                // The PLU lookup is scoped to the current user as well as to org and location.
                String employeeId = EpbSharedObjects.getUserId();
                // Each family has its own PLU lookup. Only the purchase lookup receives appCode,
                // and INVENTORY and OTHERS share the inventory lookup.
                PluBean pluBean = null;
                if (entryFrom.equals(SALES)) {
                    pluBean = EpPluUtility.getPlusalecustutl(orgId, locId, employeeId, pluId);
                } else if (entryFrom.equals(PURCHASE)) {
                    pluBean = EpPluUtility.getPlupursupputl(orgId, locId, employeeId, appCode, pluId);
                } else {
                    // Example: appCode INVTRN and any unlisted code both reach this call, so they
                    // resolve the PLU the same way.
                    pluBean = EpPluUtility.getPluinvutl(orgId, locId, employeeId, pluId);
                }
                // When the PLU cannot be resolved to a stock id, the method returns at once and
                // every target field keeps its current value, including pluId.
                if (pluBean == null || pluBean.getStkId() == null || pluBean.getStkId().length() == 0) {
                    return;
                }
                //lineType
                if (map.containsKey(lineTypeFieldName)) {
                    // This takes the first character of the line type, so an empty lineType from
                    // the bean raises an exception, which is logged by the catch.
                    PropertyUtils.setProperty(target, lineTypeFieldName, pluBean.getLineType().charAt(0));
                }
                //model
                if (map.containsKey(modelFieldName)) {
                    // From here the bean values are copied as they come, so a null in the PluBean
                    // clears the matching target field. The exceptions are unit weight, volume and
                    // b2bFlg, which get defaults below.
                    PropertyUtils.setProperty(target, modelFieldName, pluBean.getModel());
                }
                //pluId
                if (map.containsKey(pluIdFieldName)) {
                    // A non-empty new PLU id from the bean replaces the id that was typed;
                    // otherwise the bean's own id is used, with null turned into an empty string.
                    PropertyUtils.setProperty(target, pluIdFieldName,
                            pluBean.getNewPluId() != null && !"".equals(pluBean.getNewPluId())?
                            pluBean.getNewPluId() : pluBean.getPluId() == null ? "" : pluBean.getPluId());
                }
                //stkattr1Id
                if (map.containsKey(stkattr1IdFieldName)) {
                    PropertyUtils.setProperty(target, stkattr1IdFieldName, pluBean.getStkattr1Id());
                }
                //stkattr2Id
                if (map.containsKey(stkattr2IdFieldName)) {
                    PropertyUtils.setProperty(target, stkattr2IdFieldName, pluBean.getStkattr2Id());
                }
                //stkattr3Id
                if (map.containsKey(stkattr3IdFieldName)) {
                    PropertyUtils.setProperty(target, stkattr3IdFieldName, pluBean.getStkattr3Id());
                }
                //stkattr4Id
                if (map.containsKey(stkattr4IdFieldName)) {
                    PropertyUtils.setProperty(target, stkattr4IdFieldName, pluBean.getStkattr4Id());
                }
                //stkattr5Id
                if (map.containsKey(stkattr5IdFieldName)) {
                    PropertyUtils.setProperty(target, stkattr5IdFieldName, pluBean.getStkattr5Id());
                }
                //stkattr1
                if (map.containsKey(stkattr1FieldName)) {
                    PropertyUtils.setProperty(target, stkattr1FieldName, pluBean.getStkattr1());
                }
                //stkattr2
                if (map.containsKey(stkattr2FieldName)) {
                    PropertyUtils.setProperty(target, stkattr2FieldName, pluBean.getStkattr2());
                }
                //stkattr3
                if (map.containsKey(stkattr3FieldName)) {
                    PropertyUtils.setProperty(target, stkattr3FieldName, pluBean.getStkattr3());
                }
                //stkattr4
                if (map.containsKey(stkattr4FieldName)) {
                    PropertyUtils.setProperty(target, stkattr4FieldName, pluBean.getStkattr4());
                }
                //stkattr5
                if (map.containsKey(stkattr5FieldName)) {
                    PropertyUtils.setProperty(target, stkattr5FieldName, pluBean.getStkattr5());
                }
                //stkId
                if (map.containsKey(stkIdFieldName)) {
                    // stkId is non-empty at this point because of the early return above, and
                    // every later lookup uses it as the stock key.
                    PropertyUtils.setProperty(target, stkIdFieldName, pluBean.getStkId());
                }
                //name
                if (map.containsKey(nameFieldName)) {
                    PropertyUtils.setProperty(target, nameFieldName, pluBean.getName());
                }
                //uomId
                if (map.containsKey(uomIdFieldName)) {
                    // uomId always receives the stock UOM; only the uom property may later change
                    // to a sales or purchase UOM.
                    PropertyUtils.setProperty(target, uomIdFieldName, pluBean.getUomId());
                }
                //uom
                if (map.containsKey(uomFieldName)) {
                    // uom is first set to the stock UOM. The block below may then replace it with
                    // the sales or purchase UOM.
                    PropertyUtils.setProperty(target, uomFieldName, pluBean.getUomId());
                }
                //storeId
                if (map.containsKey(storeIdFieldName)) {
                    // The store is replaced only when a default store id comes back; a null or
                    // empty result leaves the current store unchanged.
                    String mainStoreId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, pluBean.getStkId(), custId);
                    if (mainStoreId != null && mainStoreId.length() != 0) {
                        PropertyUtils.setProperty(target, storeIdFieldName, mainStoreId);
                    }
                }
                //unit weight
                if (map.containsKey(unitWeightFieldName)) {
                    // A null unit weight becomes zero, as does a null volume below, so these two
                    // numeric fields are never left null after a successful lookup.
                    PropertyUtils.setProperty(target, unitWeightFieldName, pluBean.getUnitWeight() == null ? bigDecimalZERO : pluBean.getUnitWeight());
                }
                //unit weight UOM
                if (map.containsKey(unitWeightUomFieldName)) {
                    PropertyUtils.setProperty(target, unitWeightUomFieldName, pluBean.getUnitWeightUom());
                }
                //volume
                if (map.containsKey(volumnFieldName)) {
                    PropertyUtils.setProperty(target, volumnFieldName, pluBean.getVolumn() == null ? bigDecimalZERO : pluBean.getVolumn());
                }
                //b2bFlg
                if (map.containsKey(b2bFlgFieldName)) {
                    // A null b2bFlg becomes the character N; otherwise the bean's flag is copied.
                    PropertyUtils.setProperty(target, b2bFlgFieldName, pluBean.getB2bFlg() == null ? characterN : pluBean.getB2bFlg());
                }
                //hsId
                if (map.containsKey(hsIdFieldName)) {
                    // The HS code fields take whatever the bean holds, null included, with no
                    // default.
                    PropertyUtils.setProperty(target, hsIdFieldName, pluBean.getHsId());
                }
                //hsName
                if (map.containsKey(hsNameFieldName)) {
                    PropertyUtils.setProperty(target, hsNameFieldName, pluBean.getHsName());
                }
                //uomQty, uomRatio, stkQty (check which UOM is default)
                if (map.containsKey(uomFieldName)) {
                    // The whole UOM and quantity step depends only on the uom property. uomQty,
                    // uomRatio and stkQty are read and written without their own checks, so a
                    // target with uom must also have those three properties.
                    if (entryFrom.equals(SALES)) {
                        //check Sales UOM
                        if (pluBean.getSuomId() != null && !"".equals(pluBean.getSuomId())) {
                            // uom is overwritten with the sales UOM that the PluBean names,
                            // replacing the stock UOM written earlier.
                            PropertyUtils.setProperty(target, uomFieldName, pluBean.getSuomId());
                            // Example: if the stock UOM is PCS and the sales UOM is a box with
                            // ratio 12, then a uomQty of 2 gives stkQty from Calculator.getStkQty,
                            // presumably 24.
                            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, pluBean.getStkId(), pluBean.getUomId(), pluBean.getSuomId());
                            // The ratio is looked up by org and stock for the pair stock UOM to
                            // sales UOM, in that argument order, and is written before stkQty is
                            // derived from it.
                            PropertyUtils.setProperty(target, uomRatioFieldName, uomRatio);
                            // The quantity already on the line is kept as entered; only stkQty is
                            // recomputed from it, so changing the PLU does not reset the quantity
                            // the user typed.
                            BigDecimal sellQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                            BigDecimal currentStkQty = Calculator.getStkQty(sellQty, uomRatio, pluBean.getStkId());
                            PropertyUtils.setProperty(target, stkQtyFieldName, currentStkQty);
                        } else {
                            // With no sales UOM the line uses the stock UOM, so the ratio is 1 and
                            // stkQty equals uomQty.
                            BigDecimal sellQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                            PropertyUtils.setProperty(target, uomFieldName, pluBean.getUomId());
                            PropertyUtils.setProperty(target, uomRatioFieldName, bigDecimalONE);
                            PropertyUtils.setProperty(target, stkQtyFieldName, sellQty);
                        }
                    } else if (entryFrom.equals(PURCHASE)) {
                        //check Purchase UOM
                        if (pluBean.getPuomId() != null && !"".equals(pluBean.getPuomId())) {
                            // The purchase branch mirrors the sales one with the purchase UOM:
                            // when puomId is set, uom becomes it and stkQty is derived through its
                            // ratio; otherwise the stock UOM is used with ratio 1.
                            PropertyUtils.setProperty(target, uomFieldName, pluBean.getPuomId());
                            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, pluBean.getStkId(), pluBean.getUomId(), pluBean.getPuomId());
                            PropertyUtils.setProperty(target, uomRatioFieldName, uomRatio);
                            BigDecimal sellQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                            BigDecimal currentStkQty = Calculator.getStkQty(sellQty, uomRatio, pluBean.getStkId());
                            PropertyUtils.setProperty(target, stkQtyFieldName, currentStkQty);
                        } else {
                            // With no purchase UOM, stkQty is a copy of uomQty. Example: uomQty 5
                            // gives uom equal to the stock UOM, uomRatio 1 and stkQty 5.
                            BigDecimal sellQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                            PropertyUtils.setProperty(target, uomFieldName, pluBean.getUomId());
                            PropertyUtils.setProperty(target, uomRatioFieldName, bigDecimalONE);
                            PropertyUtils.setProperty(target, stkQtyFieldName, sellQty);
                        }
                    } else {
                        // For inventory and other documents uom keeps the stock UOM set above;
                        // only the ratio is set to 1 and stkQty is copied from uomQty.
                        PropertyUtils.setProperty(target, uomRatioFieldName, bigDecimalONE);
                        BigDecimal sellQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                        PropertyUtils.setProperty(target, stkQtyFieldName, sellQty);
                    }
                }
                if (map.containsKey(accIdFieldName)) {
                    // The account, tax id and tax rate are all taken from one StkAccInfoBean for
                    // docDate. This runs before the fallbacks below, so docDate may still be null
                    // here if it was not set in initialize.
                    StkAccInfoBean stkAccInfoBean = EpbCommonSysUtility.getStkAccInfoBean(applicationHomeVariable, pluBean.getStkId(), docDate);
                    // With no StkAccInfoBean the account, and the tax id and rate below, are set
                    // to null rather than kept.
                    PropertyUtils.setProperty(target, accIdFieldName, stkAccInfoBean == null?null:stkAccInfoBean.getAccId());
                    // taxId and taxRate are refreshed only inside the accId check, so a target
                    // with tax fields but no accId property keeps its old tax values.
                    if(map.containsKey(taxIdFieldName)){
                        PropertyUtils.setProperty(target,taxIdFieldName,stkAccInfoBean == null?null:stkAccInfoBean.getTaxId());
                    }
                    if(map.containsKey(taxRateFieldName)){
                        PropertyUtils.setProperty(target, taxRateFieldName, stkAccInfoBean == null?null:stkAccInfoBean.getTaxRate());
                    }
                }

                //get selling / purchase price
                //custId
                custId = (custId == null || custId.length() == 0) ? (map.containsKey(custIdFieldName) ? (String) PropertyUtils.getProperty(target, custIdFieldName) : null) : custId;
                //suppId
                suppId = (suppId == null || suppId.length() == 0) ? (map.containsKey(suppIdFieldName) ? (String) PropertyUtils.getProperty(target, suppIdFieldName) : null) : suppId;
                //currId
                currId = (currId == null || currId.length() == 0) ? (map.containsKey(currIdFieldName) ? (String) PropertyUtils.getProperty(target, currIdFieldName) : null) : currId;
                //empId
                empId = (empId == null || empId.length() == 0) ? (map.containsKey(empIdFieldName) ? (String) PropertyUtils.getProperty(target, empIdFieldName) : null) : empId;
                //saletypeId
                saletypeId = (saletypeId == null || saletypeId.length() == 0) ? (map.containsKey(saletypeIdFieldName) ? (String) PropertyUtils.getProperty(target, saletypeIdFieldName) : null) : saletypeId;
                //docDate
                docDate = (docDate == null) ? (map.containsKey(docDateFieldName) ? (Date) PropertyUtils.getProperty(target, docDateFieldName) : null) : docDate;
                //currRate
                currRate = (currRate == null) ? (map.containsKey(currRateFieldName) ? (BigDecimal) PropertyUtils.getProperty(target, currRateFieldName) : null) : currRate;
                // PLUPRICE at STKMAS level decides whether the price lookups also receive the five
                // stock attributes, so that prices can differ by variant.
                String plupriceSetting = BusinessUtility.getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "PLUPRICE");
                // entryFrom holds one of the SALES, PURCHASE, INVENTORY or OTHERS constants, so
                // comparing it to the same literal text picks the same branch as comparing it to
                // the constants.
                if ("SALES".equals(entryFrom)) {
                    //uomQty
                    BigDecimal uomQtyObject = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                    //uom
                    String uomIdObject = (String) PropertyUtils.getProperty(target, uomFieldName);
                    //uomRatio
                    BigDecimal uomRatioObject = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                    //stkQty
                    BigDecimal stkQtyObject = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                    // The header values used from here on have already been filled from the target
                    // where the cached value was blank. uomQty, uom, uomRatio and stkQty were read
                    // just above without containsKey checks. The line type is passed as text by
                    // concatenating it with an empty string.
                    SellingPriceBean sellingPriceBean = null;
                    // The sales price uses the quantities and UOM written above, so the UOM step
                    // must run before this one.
                    if (plupriceSetting != null && "Y".equals(plupriceSetting)) {
                        // Only the exact value Y selects the overload with the five stock
                        // attributes; any other setting, or none, uses the overload without them.
                        // Both calls pass the employee and sale type, which the other branches do
                        // not.
                        sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), empId, custId, docDate, saletypeId, currId, currRate, pluBean.getLineType() + "", pluBean.getStkId(), pluBean.getStkattr1(), pluBean.getStkattr2(), pluBean.getStkattr3(), pluBean.getStkattr4(), pluBean.getStkattr5(), uomQtyObject, uomIdObject, uomRatioObject, stkQtyObject, true);
                    } else {
                        sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), empId, custId, docDate, saletypeId, currId, currRate, pluBean.getLineType() + "", pluBean.getStkId(), uomQtyObject, uomIdObject, uomRatioObject, stkQtyObject, true);
                    }
                    //listPrice
                    if (map.containsKey(listPriceFieldName)) {
                        // The result of getSellingPrice is used without a null check.
                        PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean.getListPrice());
                    }
                    //discChr
                    if (map.containsKey(discChrFieldName)) {
                        PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean.getDiscChr());
                    }
                    //discNum
                    if (map.containsKey(discNumFieldName)) {
                        PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean.getDiscNum());
                    }
                    //netPrice
                    if (map.containsKey(netPriceFieldName)) {
                        PropertyUtils.setProperty(target, netPriceFieldName, sellingPriceBean.getNetPrice());
                    }
                    //minPrice
                    if (map.containsKey(minPriceFieldName)) {
                        PropertyUtils.setProperty(target, minPriceFieldName, sellingPriceBean.getMinPrice());
                    }
                    //pbCode
                    if (map.containsKey(pbCodeFieldName)) {
                        // The price-book code and price come from the same SellingPriceBean as the
                        // list and net prices, so all of them describe one price-book match.
                        PropertyUtils.setProperty(target, pbCodeFieldName, sellingPriceBean.getPbCode());
                    }
                    //pbPrice
                    if (map.containsKey(pbPriceFieldName)) {
                        PropertyUtils.setProperty(target, pbPriceFieldName, sellingPriceBean.getPbPrice());
                    }
                    if(map.containsKey(pbRemarkFieldName)){
                        // Only this sales branch fills pbRemark; the purchase and inventory
                        // branches leave it as it was.
                        PropertyUtils.setProperty(target, pbRemarkFieldName, sellingPriceBean.getPbItemRemark());
                    }
                } else if ("PURCHASE".equals(entryFrom)) {
                    //uomQty
                    BigDecimal purchaseUomQtyObject = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                    //uom
                    String purchaseUomIdObject = (String) PropertyUtils.getProperty(target, uomFieldName);
                    //uomRatio
                    BigDecimal purchaseUomRatioObject = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                    //stkQty
                    BigDecimal purchaseStkQtyObject = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                    // For a purchase requisition the supplier, its price and its currency come
                    // from GetSuppInfo, and only when PBSUPPID or SUPPID is Y. If neither is Y, no
                    // price field is touched for PR and PRNN.
                    if (appCode.equals("PR") || appCode.equals("PRNN")) {
                        // These two settings are read for the current application home, while the
                        // purchase-side block further down reads the same names for a mapped app
                        // code.
                        String autoSelectPbSuppId = BusinessUtility.getAppSetting(applicationHome, "PBSUPPID");
                        String useSuppIdToRef = BusinessUtility.getAppSetting(applicationHome, "SUPPID");
                        // Either flag set to Y enables the supplier lookup. Example: PBSUPPID N
                        // with SUPPID Y still runs it, and both N leaves every price and supplier
                        // field unchanged.
                        if ("Y".equals(autoSelectPbSuppId) || "Y".equals(useSuppIdToRef)) {
                            SuppInfoBean suppInfoBean = null;
                            // Both branches make the same call, so PLUPRICE has no effect on this
                            // lookup.
                            if("Y".equals(plupriceSetting)){
                                suppInfoBean = GetSuppInfo.getSuppInfo(appCode,orgId, locId, docDate, pluBean.getStkId(), pluBean.getStkattr1(), pluBean.getStkattr2(), pluBean.getStkattr3(), pluBean.getStkattr4(), pluBean.getStkattr5(), purchaseUomQtyObject, purchaseUomIdObject, purchaseUomRatioObject, purchaseStkQtyObject,true);
                            }else{
                                suppInfoBean = GetSuppInfo.getSuppInfo(appCode,orgId, locId, docDate, pluBean.getStkId(), pluBean.getStkattr1(), pluBean.getStkattr2(), pluBean.getStkattr3(), pluBean.getStkattr4(), pluBean.getStkattr5(), purchaseUomQtyObject, purchaseUomIdObject, purchaseUomRatioObject, purchaseStkQtyObject,true);
                            }
                            // When no supplier is found, the line falls back to zero prices, the
                            // default discount, no supplier, and the home currency at rate 1.
                            if (suppInfoBean == null) {
                                //listPrice
                                if (map.containsKey(listPriceFieldName)) {
                                    // This fallback writes zero list and net price and the default
                                    // discount, but writes no minPrice, so that field keeps its
                                    // earlier value for PR and PRNN.
                                    PropertyUtils.setProperty(target, listPriceFieldName, bigDecimalZERO);
                                }
                                //discChr
                                if (map.containsKey(discChrFieldName)) {
                                    PropertyUtils.setProperty(target, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                                }
                                //discNum
                                if (map.containsKey(discNumFieldName)) {
                                    PropertyUtils.setProperty(target, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                                }
                                //netPrice
                                if (map.containsKey(netPriceFieldName)) {
                                    PropertyUtils.setProperty(target, netPriceFieldName, bigDecimalZERO);
                                }
                                //pbCode
                                if (map.containsKey(pbCodeFieldName)) {
                                    // pbCode becomes null while pbPrice becomes zero, the same
                                    // pairing used by the inventory and other fallbacks below.
                                    PropertyUtils.setProperty(target, pbCodeFieldName, null);
                                }
                                //pbPrice
                                if (map.containsKey(pbPriceFieldName)) {
                                    PropertyUtils.setProperty(target, pbPriceFieldName, bigDecimalZERO);
                                }
                                if (map.containsKey(suppIdFieldName)) {
                                    // This clears the supplier on the line only; the cached suppId
                                    // field keeps its header value and is still used by the
                                    // refStkId lookup later.
                                    PropertyUtils.setProperty(target, suppIdFieldName, null);
                                }
                                if (map.containsKey(suppNameFieldName)) {
                                    PropertyUtils.setProperty(target, suppNameFieldName, null);
                                }
                                if (map.containsKey(currIdFieldName)) {
                                    // currRate is written without its own containsKey check, so a
                                    // target with currId must also have currRate.
                                    PropertyUtils.setProperty(target, currIdFieldName, EpbCommonQueryUtility.getHomeCurrId(orgId));
                                    PropertyUtils.setProperty(target, currRateFieldName, bigDecimalONE);
                                }
                            } else {
                                //listPrice
                                if (map.containsKey(listPriceFieldName)) {
                                    // The supplier result supplies list price, discount, net price
                                    // and price-book fields, and no minPrice.
                                    PropertyUtils.setProperty(target, listPriceFieldName, suppInfoBean.getListPrice());
                                }
                                //discChr
                                if (map.containsKey(discChrFieldName)) {
                                    PropertyUtils.setProperty(target, discChrFieldName, suppInfoBean.getDiscChr());
                                }
                                //discNum
                                if (map.containsKey(discNumFieldName)) {
                                    PropertyUtils.setProperty(target, discNumFieldName, suppInfoBean.getDiscNum());
                                }
                                //netPrice
                                if (map.containsKey(netPriceFieldName)) {
                                    PropertyUtils.setProperty(target, netPriceFieldName, suppInfoBean.getNetPrice());
                                }
                                //pbCode
                                if (map.containsKey(pbCodeFieldName)) {
                                    PropertyUtils.setProperty(target, pbCodeFieldName, suppInfoBean.getPbCode());
                                }
                                //pbPrice
                                if (map.containsKey(pbPriceFieldName)) {
                                    PropertyUtils.setProperty(target, pbPriceFieldName, suppInfoBean.getPbPrice());
                                }
                                //suppId
                                if (map.containsKey(suppIdFieldName)) {
                                    // The supplier id is written first, even when it is null or
                                    // empty, and the name below then follows it.
                                    String newSuppId = suppInfoBean.getSuppId();
                                    PropertyUtils.setProperty(target, suppIdFieldName, newSuppId);
                                    if (map.containsKey(suppNameFieldName)) {
                                        if (newSuppId == null || newSuppId.length() == 0) {
                                            // An empty supplier id clears the name to null without
                                            // a query.
                                            PropertyUtils.setProperty(target, suppNameFieldName, null);
                                        } else {
                                            // Earlier statements and result sets are closed before
                                            // they are reassigned so that none is left open. The
                                            // same pattern is repeated before each later query.
                                            connection = LocalPersistence.getSharedConnection();
                                            LocalPersistence.closeResultSet(resultSet);
                                            LocalPersistence.closeStatement(preparedStatement);
                                            // Supplier id and org id are bound as parameters, and
                                            // only the first row's NAME is used.
                                            preparedStatement = connection.prepareStatement("SELECT NAME FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                                            preparedStatement.setObject(1, newSuppId);
                                            preparedStatement.setObject(2, orgId);
                                            resultSet = preparedStatement.executeQuery();
                                            // If the supplier row is missing, the name is set to
                                            // an empty string and not to null.
                                            String newSuppName = "";
                                            if (resultSet.next()) {
                                                // A row whose NAME column is null writes null, so
                                                // the name can be null here even though a missing
                                                // row gives an empty string.
                                                newSuppName = resultSet.getString(1);
                                            }
                                            PropertyUtils.setProperty(target, suppNameFieldName, newSuppName);
                                        }
                                    }
                                }
                                //currId and currRate
                                if (map.containsKey(currIdFieldName)) {
                                    String newCurrId = suppInfoBean.getCurrId();
                                    PropertyUtils.setProperty(target, currIdFieldName, newCurrId);
                                    // Example: an empty supplier currency gives the home currency
                                    // at rate 1; a currency such as USD keeps that id and takes
                                    // the rate from getCurrRate for docDate with the P flag.
                                    // currRate is again written without its own containsKey check.
                                    if (newCurrId == null || newCurrId.length() == 0) {
                                        PropertyUtils.setProperty(target, currIdFieldName, EpbCommonQueryUtility.getHomeCurrId(orgId));
                                        PropertyUtils.setProperty(target, currRateFieldName, bigDecimalONE);
                                    } else {
                                        PropertyUtils.setProperty(target, currIdFieldName, newCurrId);
                                        BigDecimal newCurrRate = BusinessUtility.getCurrRate(orgId, newCurrId, docDate, characterP);
                                        PropertyUtils.setProperty(target, currRateFieldName, newCurrRate);
                                    }
                                }
                            }
                        }
                    } else {
                        // Other purchase documents get their price from the purchase price book
                        // for the header supplier and currency.
                        PurchasePriceBean purchasePriceBean = null;
                        // The purchase price is looked up for the header supplier and currency
                        // after fallback; no rate is passed. Only Y in PLUPRICE adds the five
                        // stock attributes. This branch writes no supplier or currency fields.
                        if("Y".equals(plupriceSetting)){
                            purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId, suppId, docDate, currId, pluBean.getLineType() + "", pluBean.getStkId(), pluBean.getStkattr1(), pluBean.getStkattr2(), pluBean.getStkattr3(), pluBean.getStkattr4(), pluBean.getStkattr5(), purchaseUomQtyObject, purchaseUomIdObject, purchaseUomRatioObject, purchaseStkQtyObject, true);
                        }else{
                            purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId, suppId, docDate, currId, pluBean.getLineType() + "", pluBean.getStkId(), purchaseUomQtyObject, purchaseUomIdObject, purchaseUomRatioObject, purchaseStkQtyObject, true);
                        }
                        //listPrice
                        if (map.containsKey(listPriceFieldName)) {
                            PropertyUtils.setProperty(target, listPriceFieldName, purchasePriceBean.getListPrice());
                        }
                        //discChr
                        if (map.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(target, discChrFieldName, purchasePriceBean.getDiscChr());
                        }
                        //discNum
                        if (map.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(target, discNumFieldName, purchasePriceBean.getDiscNum());
                        }
                        //netPrice
                        if (map.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(target, netPriceFieldName, purchasePriceBean.getNetPrice());
                        }
                        //minPrice
                        if (map.containsKey(minPriceFieldName)) {
                            PropertyUtils.setProperty(target, minPriceFieldName, purchasePriceBean.getMinPrice());
                        }
                        //pbCode
                        if (map.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(target, pbCodeFieldName, purchasePriceBean.getPbCode());
                        }
                        //pbPrice
                        if (map.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(target, pbPriceFieldName, purchasePriceBean.getPbPrice());
                        }
                    }
                } else if ("INVENTORY".equals(entryFrom)) {
                    // Only these inventory app codes look up a price. Any other inventory code
                    // gets zero or default prices in the last branch.
                    if (appCode.equals("INVINN")
                            || appCode.equals("INVINRN")
                            || appCode.equals("INVOUTN")
                            || appCode.equals("INVOUTRN")
                            || appCode.equals("INVOUTPN")
                            ) {
                        // A separate ApplicationHomeVariable is built with its home app code set
                        // to appCode, so the CHGCUSTPRICE setting and the inventory price lookups
                        // read values for this document's code.
                        ApplicationHomeVariable h = new ApplicationHomeVariable(applicationHome);
                        h.setHomeAppCode(appCode);
                        // isCalByCustPrice becomes true only for the three stock-out codes, and
                        // only when custId is set, CHGCUSTPRICE is Y and the customer exists in
                        // this org.
                        boolean isCalByCustPrice = false;
                        //check CHGCUSTPRICE
                        if ((appCode.equals("INVOUTN") || appCode.equals("INVOUTRN") || appCode.equals("INVOUTPN")) && custId != null && custId.length() != 0) {
                            String chgCustPriceSetting = EpbCommonQueryUtility.getAppSetting(h, "CHGCUSTPRICE");
                            // A missing CHGCUSTPRICE setting counts as N, so the customer price is
                            // not used.
                            chgCustPriceSetting = chgCustPriceSetting == null ? stringN : chgCustPriceSetting;
                            if ("Y".equals(chgCustPriceSetting)) {
                                // The customer must exist under this org; any row found is enough,
                                // and its contents are not used.
                                Customer customer = EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{custId, orgId}));
                                if (customer != null) {
                                    isCalByCustPrice = true;
                                }
                            }
                        }
                        // Stock-in with a supplier takes priority over the customer price, and a
                        // blank currency falls back to the home currency.
                        if ((appCode.equals("INVINN") || appCode.equals("INVINRN")) && suppId != null && suppId.length() != 0) {
                            currId = (currId == null || currId.length() == 0) ? EpbCommonQueryUtility.getHomeCurrId(orgId) : currId;
                            // Stock-in reads the line quantities and UOM that the UOM step wrote;
                            // for inventory codes that UOM is always the stock UOM with ratio 1.
                            BigDecimal purchaseUomQtyObject = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                            //uom
                            String purchaseUomIdObject = (String) PropertyUtils.getProperty(target, uomFieldName);
                            //uomRatio
                            BigDecimal purchaseUomRatioObject = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                            //stkQty
                            BigDecimal purchaseStkQtyObject = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                            PurchasePriceBean purchasePriceBean = null;
                            if("Y".equals(plupriceSetting)){
                                // This reuses the purchase price book with the header supplier, so
                                // a stock-in with a supplier is priced like a purchase document.
                                purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId, suppId, docDate, currId, pluBean.getLineType() + "", pluBean.getStkId(), pluBean.getStkattr1(), pluBean.getStkattr2(), pluBean.getStkattr3(), pluBean.getStkattr4(), pluBean.getStkattr5(), purchaseUomQtyObject, purchaseUomIdObject, purchaseUomRatioObject, purchaseStkQtyObject, true);
                            }else{
                                purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId, suppId, docDate, currId, pluBean.getLineType() + "", pluBean.getStkId(), purchaseUomQtyObject, purchaseUomIdObject, purchaseUomRatioObject, purchaseStkQtyObject, true);
                            }
                            //listPrice
                            if (map.containsKey(listPriceFieldName)) {
                                PropertyUtils.setProperty(target, listPriceFieldName, purchasePriceBean.getListPrice());
                            }
                            //discChr
                            if (map.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(target, discChrFieldName, purchasePriceBean.getDiscChr());
                            }
                            //discNum
                            if (map.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(target, discNumFieldName, purchasePriceBean.getDiscNum());
                            }
                            //netPrice
                            if (map.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(target, netPriceFieldName, purchasePriceBean.getNetPrice());
                            }
                            //minPrice
                            if (map.containsKey(minPriceFieldName)) {
                                PropertyUtils.setProperty(target, minPriceFieldName, purchasePriceBean.getMinPrice());
                            }
                            //pbCode
                            if (map.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(target, pbCodeFieldName, purchasePriceBean.getPbCode());
                            }
                            //pbPrice
                            if (map.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(target, pbPriceFieldName, purchasePriceBean.getPbPrice());
                            }
                        } else if (isCalByCustPrice) {
                            // Here only a null currency falls back to home; an empty string is
                            // passed on as it is, unlike the stock-in branch above.
                            currId = currId == null ? EpbCommonQueryUtility.getHomeCurrId(orgId) : currId;
                            // A null rate falls back to 1, so the customer price is always looked
                            // up with some rate. The new currency and rate are stored back in the
                            // instance fields.
                            currRate = currRate == null ? bigDecimalONE : currRate;
                            SellingPriceBean sellingPriceBean = null;
                            BigDecimal uomQtyObject = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                            //uom
                            String uomIdObject = (String) PropertyUtils.getProperty(target, uomFieldName);
                            //uomRatio
                            BigDecimal uomRatioObject = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                            //stkQty
                            BigDecimal stkQtyObject = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                            if("Y".equals(plupriceSetting)){
                                // The employee and sale type arguments are null here, unlike the
                                // sales branch, so the customer price does not depend on them.
                                sellingPriceBean = EpSalespbutl.getSellingPrice(orgId, locId, null, custId, docDate, null, currId, currRate, pluBean.getLineType() + "", pluBean.getStkId(), pluBean.getStkattr1(), pluBean.getStkattr2(), pluBean.getStkattr3(), pluBean.getStkattr4(), pluBean.getStkattr5(),uomQtyObject,uomIdObject,uomRatioObject,stkQtyObject,true);
                            }else{
                                sellingPriceBean = EpSalespbutl.getSellingPrice(orgId, locId, null, custId, docDate, null, currId, currRate, pluBean.getLineType() + "", pluBean.getStkId(), uomQtyObject,uomIdObject,uomRatioObject,stkQtyObject,true);
                            }
                            //listPrice
                            if (map.containsKey(listPriceFieldName)) {
                                PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean.getListPrice());
                            }
                            //discChr
                            if (map.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean.getDiscChr());
                            }
                            //discNum
                            if (map.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean.getDiscNum());
                            }
                            //netPrice
                            if (map.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(target, netPriceFieldName, sellingPriceBean.getNetPrice());
                            }
                            //minPrice
                            if (map.containsKey(minPriceFieldName)) {
                                PropertyUtils.setProperty(target, minPriceFieldName, sellingPriceBean.getMinPrice());
                            }
                            //pbCode
                            if (map.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(target, pbCodeFieldName, sellingPriceBean.getPbCode());
                            }
                            //pbPrice
                            if (map.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(target, pbPriceFieldName, sellingPriceBean.getPbPrice());
                            }
                        } else {
                            // This is reached by stock-in codes without a supplier and by
                            // stock-out codes without a usable customer price. Example: INVINN
                            // with a blank suppId skips the first two branches and is priced here.
                            SellingPriceBean sellingPriceBean = null;
                            if("Y".equals(plupriceSetting)){
                                BigDecimal uomQtyObject = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                                //uom
                                String uomIdObject = (String) PropertyUtils.getProperty(target, uomFieldName);
                                //uomRatio
                                BigDecimal uomRatioObject = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                                //stkQty
                                BigDecimal stkQtyObject = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                                // The inventory selling price gets the app-code wrapper, docDate
                                // and a null third argument. Unlike the transfer branch, it
                                // receives no reference location or store ids.
                                sellingPriceBean = EpInvSalespbutl.getSellingPrice(h, docDate, null, pluBean.getLineType() + "", pluBean.getStkId(), pluBean.getStkattr1(), pluBean.getStkattr2(), pluBean.getStkattr3(), pluBean.getStkattr4(), pluBean.getStkattr5(),uomQtyObject,uomIdObject,uomRatioObject,stkQtyObject,true);
                            }else{
                                BigDecimal uomQtyObject = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                                //uom
                                String uomIdObject = (String) PropertyUtils.getProperty(target, uomFieldName);
                                //uomRatio
                                BigDecimal uomRatioObject = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                                //stkQty
                                BigDecimal stkQtyObject = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                                sellingPriceBean = EpInvSalespbutl.getSellingPrice(h, docDate, null, pluBean.getLineType() + "", pluBean.getStkId(),uomQtyObject,uomIdObject,uomRatioObject,stkQtyObject,true);
                            }
                            //listPrice
                            if (map.containsKey(listPriceFieldName)) {
                                PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean.getListPrice());
                            }
                            //discChr
                            if (map.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean.getDiscChr());
                            }
                            //discNum
                            if (map.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean.getDiscNum());
                            }
                            //netPrice
                            if (map.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(target, netPriceFieldName, sellingPriceBean.getNetPrice());
                            }
                            //minPrice
                            if (map.containsKey(minPriceFieldName)) {
                                PropertyUtils.setProperty(target, minPriceFieldName, sellingPriceBean.getMinPrice());
                            }
                            //pbCode
                            if (map.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(target, pbCodeFieldName, sellingPriceBean.getPbCode());
                            }
                            //pbPrice
                            if (map.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(target, pbPriceFieldName, sellingPriceBean.getPbPrice());
                            }
                        }
                    } else if (appCode.equals("INVTRNRN")
                            || appCode.equals("INVTRNIN")
                            || appCode.equals("INVTRNPN")
                            || appCode.equals("INVTRNN")) {
                        // Transfer codes read the line quantities written by the UOM step, again
                        // the stock UOM with ratio 1.
                        BigDecimal uomQtyObject = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                        String uomIdObject = (String) PropertyUtils.getProperty(target, uomFieldName);
                        BigDecimal uomRatioObject = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                        BigDecimal stkQtyObject = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                        ApplicationHomeVariable h = new ApplicationHomeVariable(applicationHome);
                        h.setHomeAppCode(appCode);
                        // Only a null currency falls back to the home currency, and a null rate to
                        // 1; both results are stored back in the instance fields.
                        currId = (currId == null) ? EpbCommonQueryUtility.getHomeCurrId(orgId) : currId;
                        currRate = currRate == null ? bigDecimalONE : currRate;
                        SellingPriceBean sellingPriceBean = null;
                        boolean isFindByCustomerPrice = false;
                        // A transfer uses the customer price book only when custId names a
                        // customer in this org. Otherwise it uses the inventory selling price.
                        if (custId != null && custId.length() != 0) {
                            // Unlike stock-out, this customer check does not read CHGCUSTPRICE:
                            // any existing customer for custId in this org selects the customer
                            // price.
                            Customer customer = EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{custId, orgId}));
                            if (customer != null) {
                                //yes,use customer
                                isFindByCustomerPrice = true;
                            }
                        }
                        if("Y".equals(plupriceSetting)){
                            if (isFindByCustomerPrice) {
                                // The customer price here takes the same arguments as in the
                                // stock-out branch, with null employee and sale type.
                                sellingPriceBean = EpSalespbutl.getSellingPrice(orgId, locId, null, custId, docDate, null, currId, currRate, pluBean.getLineType() + "", pluBean.getStkId(), pluBean.getStkattr1(), pluBean.getStkattr2(), pluBean.getStkattr3(), pluBean.getStkattr4(), pluBean.getStkattr5(),uomQtyObject,uomIdObject,uomRatioObject,stkQtyObject,true);
                            } else {
                                // INVTRNN passes no reference location; the other transfer codes
                                // pass refLocId together with both store ids.
                                sellingPriceBean = EpInvSalespbutl.getSellingPrice(h, docDate, ("INVTRNN".equals(appCode)) ? null : refLocId, pluBean.getLineType() + "", pluBean.getStkId(), pluBean.getStkattr1(), pluBean.getStkattr2(), pluBean.getStkattr3(), pluBean.getStkattr4(), pluBean.getStkattr5(),uomQtyObject,uomIdObject,uomRatioObject,stkQtyObject,storeId1,storeId2,true);
                            }
                        }else{
                            if (isFindByCustomerPrice) {
                                sellingPriceBean = EpSalespbutl.getSellingPrice(orgId, locId, null, custId, docDate, null, currId, currRate, pluBean.getLineType() + "", pluBean.getStkId(), uomQtyObject,uomIdObject,uomRatioObject,stkQtyObject,true);
                            } else {
                                // The store ids passed here come only from initialize; they have
                                // no fallback to the target.
                                sellingPriceBean = EpInvSalespbutl.getSellingPrice(h, docDate, ("INVTRNN".equals(appCode)) ? null : refLocId, pluBean.getLineType() + "", pluBean.getStkId(),uomQtyObject,uomIdObject,uomRatioObject,stkQtyObject,storeId1,storeId2,true);
                            }
                        }
                        //listPrice
                        if (map.containsKey(listPriceFieldName)) {
                            PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean.getListPrice());
                        }
                        //discChr
                        if (map.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean.getDiscChr());
                        }
                        //discNum
                        if (map.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean.getDiscNum());
                        }
                        //netPrice
                        if (map.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(target, netPriceFieldName, sellingPriceBean.getNetPrice());
                        }
                        //minPrice
                        if (map.containsKey(minPriceFieldName)) {
                            PropertyUtils.setProperty(target, minPriceFieldName, sellingPriceBean.getMinPrice());
                        }
                        //pbCode
                        if (map.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(target, pbCodeFieldName, sellingPriceBean.getPbCode());
                        }
                        //pbPrice
                        if (map.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(target, pbPriceFieldName, sellingPriceBean.getPbPrice());
                        }
                    } else {
                        //listPrice
                        if (map.containsKey(listPriceFieldName)) {
                            // This fallback also zeroes minPrice, unlike the PR fallback, and
                            // pairs a null pbCode with a zero pbPrice.
                            PropertyUtils.setProperty(target, listPriceFieldName, bigDecimalZERO);
                        }
                        //discChr
                        if (map.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(target, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                        }
                        //discNum
                        if (map.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(target, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                        }
                        //netPrice
                        if (map.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(target, netPriceFieldName, bigDecimalZERO);
                        }
                        //minPrice
                        if (map.containsKey(minPriceFieldName)) {
                            PropertyUtils.setProperty(target, minPriceFieldName, bigDecimalZERO);
                        }
                        //pbCode
                        if (map.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(target, pbCodeFieldName, null);
                        }
                        //pbPrice
                        if (map.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(target, pbPriceFieldName, bigDecimalZERO);
                        }
                    }
                } else {
                    //listPrice
                    if (map.containsKey(listPriceFieldName)) {
                        // Codes outside all three families get the same zero and default prices as
                        // the inventory fallback, with no price lookup.
                        PropertyUtils.setProperty(target, listPriceFieldName, bigDecimalZERO);
                    }
                    //discChr
                    if (map.containsKey(discChrFieldName)) {
                        PropertyUtils.setProperty(target, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                    }
                    //discNum
                    if (map.containsKey(discNumFieldName)) {
                        PropertyUtils.setProperty(target, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                    }
                    //netPrice
                    if (map.containsKey(netPriceFieldName)) {
                        PropertyUtils.setProperty(target, netPriceFieldName, bigDecimalZERO);
                    }
                    //minPrice
                    if (map.containsKey(minPriceFieldName)) {
                        PropertyUtils.setProperty(target, minPriceFieldName, bigDecimalZERO);
                    }
                    //pbCode
                    if (map.containsKey(pbCodeFieldName)) {
                        PropertyUtils.setProperty(target, pbCodeFieldName, null);
                    }
                    //pbPrice
                    if (map.containsKey(pbPriceFieldName)) {
                        PropertyUtils.setProperty(target, pbPriceFieldName, bigDecimalZERO);
                    }
                }
                //purchase price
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
                    // The change versions of quotation, sales order and SA documents read their
                    // settings under the matching N app code.
                    String checkAppCode = appCode;
                    // Example: SOCHG reads PBSUPPID, SUPPID and AUTOPURPRICE under SON, while SO
                    // reads them under SO itself.
                    if (appCode.equals("QUOTCHG") || appCode.equals("QUOTCHGN")) {
                        checkAppCode = "QUOTN";
                    } else if (appCode.equals("SOCHG") || appCode.equals("SOCHGN")) {
                        checkAppCode = "SON";
                    } else if (appCode.equals("SACHG") || appCode.equals("SACHGN")) {
                        checkAppCode = "SAN";
                    }
                    //get parameter
                    String autoSelectPbSuppId = BusinessUtility.getAppSetting(checkAppCode, applicationHome.getLocId(), applicationHome.getOrgId(), "PBSUPPID");
                    // All three settings are read by the mapped app code together with the current
                    // location and org.
                    String useSuppIdToRef = BusinessUtility.getAppSetting(checkAppCode, applicationHome.getLocId(), applicationHome.getOrgId(), "SUPPID");
                    // AUTOPURPRICE matters only when no supplier is found below; it then chooses
                    // between a zero price and the standard cost.
                    String autoGetPurchaseSetting = BusinessUtility.getAppSetting(checkAppCode, applicationHome.getLocId(), applicationHome.getOrgId(), "AUTOPURPRICE");
                    // Either flag set to Y runs the purchase-side fill. With both flags off, no
                    // pur* field is touched.
                    if ("Y".equals(autoSelectPbSuppId) || "Y".equals(useSuppIdToRef)) {
                        // With no purchase UOM, the stock UOM is used, so the ratio then comes
                        // from UOM to itself.
                        String supplierDefUom = pluBean.getPuomId() == null || pluBean.getPuomId().length() == 0 ? pluBean.getUomId() : pluBean.getPuomId();
                        //get purchase uom ratio and qty
                        BigDecimal supplierDefUomRatio = EpbCommonQueryUtility.getUomRatio(orgId, pluBean.getStkId(), pluBean.getUomId(), supplierDefUom);
                        // purUomQty is read without checking whether the property exists, so the
                        // target must have a purUomQty property.
                        BigDecimal purchaseUomQty = (BigDecimal) PropertyUtils.getProperty(target, "purUomQty");
                        // purchaseStkQty is the line's purUomQty converted through the supplier
                        // UOM ratio by Calculator.getStkQty for this stock.
                        BigDecimal purchaseStkQty = Calculator.getStkQty(purchaseUomQty, supplierDefUomRatio, pluBean.getStkId());
                        //purUom
                        if (map.containsKey("purUom")) {
                            // purUom takes the purchase UOM, or the stock UOM when the item has
                            // none.
                            PropertyUtils.setProperty(target, "purUom", supplierDefUom);
                        }
                        //purUomId
                        if (map.containsKey("purUomId")) {
                            // purUomId is set to the stock UOM, not the purchase UOM, mirroring
                            // how uomId holds the stock UOM on the selling side.
                            PropertyUtils.setProperty(target, "purUomId", pluBean.getUomId());
                        }
                        //purAccId
                        if (map.containsKey("purAccId")) {
                            //get from GetSuppInfo
                            SuppInfoBean suppInfoBean = GetSuppInfo.getSuppInfo(checkAppCode, orgId, locId, docDate, pluBean.getStkId(), pluBean.getStkattr1(), pluBean.getStkattr2(), pluBean.getStkattr3(), pluBean.getStkattr4(), pluBean.getStkattr5(), bigDecimalONE, supplierDefUom, supplierDefUomRatio, supplierDefUomRatio,true);
                            // The supplier lookup above uses a quantity of one in the supplier UOM
                            // and passes the ratio as both ratio and stock quantity, so the line's
                            // purUomQty does not affect it. This step runs only when the target
                            // has purAccId.
                            if (suppInfoBean == null) {
                                //no supplier found, use defaults
                                PropertyUtils.setProperty(target, "purAccId", "");
                                if (map.containsKey("purCurrId")) {
                                    PropertyUtils.setProperty(target, "purCurrId", EpbCommonQueryUtility.getHomeCurrId(orgId));
                                }
                                if (map.containsKey("purCurrRate")) {
                                    PropertyUtils.setProperty(target, "purCurrRate", bigDecimalONE);
                                }
                                // With AUTOPURPRICE set to N the purchase price is 0; any other
                                // value, or none, uses the standard cost.
                                if ("N".equals(autoGetPurchaseSetting)) {
                                    if (map.containsKey("purPrice")) {
                                        PropertyUtils.setProperty(target, "purPrice", bigDecimalZERO);
                                    }
                                    if (map.containsKey("purNetPrice")) {
                                        PropertyUtils.setProperty(target, "purNetPrice", bigDecimalZERO);
                                    }
                                } else {
                                    // Any AUTOPURPRICE value other than N, including no setting,
                                    // takes the standard cost for this org, location and stock as
                                    // both list and net purchase price.
                                    BigDecimal purchaseCost = EpbCommonQueryUtility.getStdCost(orgId, locId, pluBean.getStkId());
                                    if (map.containsKey("purPrice")) {
                                        PropertyUtils.setProperty(target, "purPrice", purchaseCost);
                                    }
                                    if (map.containsKey("purNetPrice")) {
                                        PropertyUtils.setProperty(target, "purNetPrice", purchaseCost);
                                    }
                                }
                                if (map.containsKey("purDiscChr")) {
                                    PropertyUtils.setProperty(target, "purDiscChr", EpbCommonSysUtility.getDefDiscChr());
                                }
                                if (map.containsKey("purDiscNum")) {
                                    PropertyUtils.setProperty(target, "purDiscNum", EpbCommonSysUtility.getDefDiscNum());
                                }
                                if (map.containsKey("purUomQty")) {
                                    // purUomQty is written back with the value it was read with,
                                    // while ratio and stock quantity are refreshed alongside it.
                                    PropertyUtils.setProperty(target, "purUomQty", purchaseUomQty);
                                }
                                if (map.containsKey("purUomRatio")) {
                                    PropertyUtils.setProperty(target, "purUomRatio", supplierDefUomRatio);
                                }
                                if (map.containsKey("purStkQty")) {
                                    PropertyUtils.setProperty(target, "purStkQty", purchaseStkQty);
                                }
                            } else {
                                //get result
                                PropertyUtils.setProperty(target, "purAccId", suppInfoBean.getSuppId());
                                if (map.containsKey("purCurrId")) {
                                    PropertyUtils.setProperty(target, "purCurrId", suppInfoBean.getCurrId());
                                }
                                //purCurrRate
                                if (map.containsKey("purCurrRate")) {
                                    // The purchase rate is looked up for the supplier currency
                                    // even when that currency is null.
                                    BigDecimal currentCurrRate = EpbCommonQueryUtility.getPurchaseCurrRate(orgId, suppInfoBean.getCurrId(), docDate);
                                    PropertyUtils.setProperty(target, "purCurrRate", currentCurrRate);
                                }
                                if (map.containsKey("purPrice")) {
                                    // purPrice takes the supplier list price and purNetPrice the
                                    // supplier net price, with the discount fields copied
                                    // alongside.
                                    PropertyUtils.setProperty(target, "purPrice", suppInfoBean.getListPrice());
                                }
                                if (map.containsKey("purDiscChr")) {
                                    PropertyUtils.setProperty(target, "purDiscChr", suppInfoBean.getDiscChr());
                                }
                                if (map.containsKey("purDiscNum")) {
                                    PropertyUtils.setProperty(target, "purDiscNum", suppInfoBean.getDiscNum());
                                }
                                if (map.containsKey("purNetPrice")) {
                                    PropertyUtils.setProperty(target, "purNetPrice", suppInfoBean.getNetPrice());
                                }
                                if (map.containsKey("purUomQty")) {
                                    PropertyUtils.setProperty(target, "purUomQty", purchaseUomQty);
                                }
                                if (map.containsKey("purUomRatio")) {
                                    PropertyUtils.setProperty(target, "purUomRatio", supplierDefUomRatio);
                                }
                                if (map.containsKey("purStkQty")) {
                                    PropertyUtils.setProperty(target, "purStkQty", purchaseStkQty);
                                }
                            }
                        }
                    }
                }
                //referenceStkId
                if (entryFrom.equals(SALES) && map.containsKey("refStkId")) {
                    // The customer's own stock code is looked up by stock, org and the header
                    // custId after fallback. When no row is found refStkId is left as it was, not
                    // cleared.
                    String sql = "SELECT STK_ID_CUST FROM STKMAS_CUST WHERE STK_ID = ? AND ORG_ID = ? AND CUST_ID = ?";
                    connection = LocalPersistence.getSharedConnection();
                    LocalPersistence.closeResultSet(resultSet);
                    LocalPersistence.closeStatement(preparedStatement);
                    preparedStatement = connection.prepareStatement(sql, 1003, 1007);
                    preparedStatement.setObject(1, pluBean.getStkId());
                    preparedStatement.setObject(2, orgId);
                    preparedStatement.setObject(3, custId);
                    resultSet = preparedStatement.executeQuery();
                    if (resultSet.next()) {
                        PropertyUtils.setProperty(target, "refStkId", resultSet.getString(1));
                    }
                } else if (entryFrom.equals(PURCHASE) && map.containsKey("refStkId") && suppId != null && suppId.length() != 0) {
                    // The supplier reference lookup runs only when a header supplier is set,
                    // whereas the sales lookup above runs even when custId is blank.
                    String sql = "SELECT STK_ID_SUPP FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? AND SUPP_ID = ?";
                    connection = LocalPersistence.getSharedConnection();
                    LocalPersistence.closeResultSet(resultSet);
                    LocalPersistence.closeStatement(preparedStatement);
                    preparedStatement = connection.prepareStatement(sql, 1003, 1007);
                    preparedStatement.setObject(1, pluBean.getStkId());
                    preparedStatement.setObject(2, orgId);
                    preparedStatement.setObject(3, suppId);
                    resultSet = preparedStatement.executeQuery();
                    if (resultSet.next()) {
                        PropertyUtils.setProperty(target, "refStkId", resultSet.getString(1));
                    }
                }
                if ("QUOT".equals(appCode)//FOR DOCUMENT
                     || "QUOTN".equals(appCode)//FOR DOCUMENT
                        ) {
                    //sbommas
                    String sql = "SELECT REMARK FROM SBOMMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))";
                    // The SBOMMAS query accepts rows with no org, an empty org, the current org,
                    // or the master org of the current org from EP_ORG, which is why orgId is
                    // bound twice.
                    connection = LocalPersistence.getSharedConnection();
                    LocalPersistence.closeResultSet(resultSet);
                    LocalPersistence.closeStatement(preparedStatement);
                    preparedStatement = connection.prepareStatement(sql, 1003, 1007);
                    preparedStatement.setObject(1, pluBean.getStkId());
                    preparedStatement.setObject(2, orgId);
                    preparedStatement.setObject(3, orgId);
                    resultSet = preparedStatement.executeQuery();
                    // Only the first row's remark is read; a missing row leaves the empty string.
                    String remark = stringEMPTY;
                    if (resultSet.next()) {
                        remark = resultSet.getString(1);
                    }
                    // An empty or null remark leaves the line's remark unchanged. The remark
                    // property is written without a containsKey check, so QUOT and QUOTN targets
                    // must have it.
                    if (remark != null && remark.length() > 0) {
                        PropertyUtils.setProperty(target, "remark", remark);
                    }
                }
                //retailNetPrice
                if (map.containsKey(retailNetPriceFieldName)) {
                    // The retail price is for a quantity of one at docDate, and it falls back to 0
                    // when no price bean is found.
                    SellingPriceBean sellingPriceBean = EpbCommonQueryUtility.getStkRetailSelliingPrice(applicationHomeVariable, null, null, pluBean.getPluId(), pluBean.getStkId(), pluBean.getStkattr1(), pluBean.getStkattr2(), pluBean.getStkattr3(), pluBean.getStkattr4(), pluBean.getStkattr5(), BigDecimal.ONE, docDate);
                    // The retail lookup passes the PluBean's own PLU id, not the new PLU id that
                    // may have been written to pluId above.
                    PropertyUtils.setProperty(target, retailNetPriceFieldName, sellingPriceBean == null ? bigDecimalZERO : sellingPriceBean.getNetPrice());
                }
            }
        } catch (Exception ex) {
            // Every failure inside action is logged and swallowed, so the target may be left half
            // filled: fields set before the failing call keep their new values and the rest keep
            // their old ones.
            LOG.error("error in action", ex);
        } finally {
            // The result set and statement are closed before the connection; they hold the last
            // direct query, since each earlier one was closed before the next was prepared.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            // The connection closed here is the one returned by getSharedConnection; it stays null
            // unless one of the supplier-name, refStkId or SBOMMAS lookups ran.
            LocalPersistence.closeConnection(connection);
        }
    }

    /**
     * Nothing is reset here, so the cached header values stay in the fields until initialize runs
     * again.
     */
    @Override
    public void cleanup() {
    }
    /**
     * Failures caught in action are logged here with their stack trace.
     */
    private static final Log LOG = LogFactory.getLog(PluIdAutomatorForDocument.class);
    private static final String stkIdFieldName = "stkId";
    private static final String nameFieldName = "name";
    private static final String uomIdFieldName = "uomId";
    private static final String uomFieldName = "uom";
    private static final String uomRatioFieldName = "uomRatio";
    private static final String uomQtyFieldName = "uomQty";
    private static final String stkQtyFieldName = "stkQty";
    private static final String modelFieldName = "model";
    private static final String lineTypeFieldName = "lineType";
    private static final String stkattr1IdFieldName = "stkattr1Id";
    private static final String stkattr2IdFieldName = "stkattr2Id";
    private static final String stkattr3IdFieldName = "stkattr3Id";
    private static final String stkattr4IdFieldName = "stkattr4Id";
    private static final String stkattr5IdFieldName = "stkattr5Id";
    /**
     * pluId is both the source field and one of the target fields, since action may replace the
     * typed PLU with the new PLU id.
     */
    private static final String pluIdFieldName = "pluId";
    private final String locIdFieldName = "locId";
    private static final String stkattr1FieldName = "stkattr1";
    private static final String stkattr2FieldName = "stkattr2";
    private static final String stkattr3FieldName = "stkattr3";
    private static final String stkattr4FieldName = "stkattr4";
    private static final String stkattr5FieldName = "stkattr5";
    private static final String listPriceFieldName = "listPrice";
    private static final String discChrFieldName = "discChr";
    private static final String discNumFieldName = "discNum";
    private static final String netPriceFieldName = "netPrice";
    private static final String minPriceFieldName = "minPrice";
    private static final String retailNetPriceFieldName = "retailNetPrice";
    private static final String refStkIdFieldName = "refStkId";
    private static final String accIdFieldName = "accId";
    private static final String taxIdFieldName = "taxId";
    private static final String taxRateFieldName = "taxRate";
    private static final String remarkFieldName = "remark";
    private static final String pbCodeFieldName = "pbCode";
    private static final String pbPriceFieldName = "pbPrice";
    private static final String pbRemarkFieldName = "pbRemark";
    private static final String storeIdFieldName = "storeId";
    private static final String unitWeightFieldName = "unitWeight";
    private static final String unitWeightUomFieldName = "unitWeightUom";
    private static final String volumnFieldName = "volumn";
    /**
     * action writes these purchase-side properties through string literals with the same text as
     * these constants, so renaming one here alone does not change what action writes.
     */
    private static final String purUomFieldName = "purUom";
    private static final String purUomQtyFieldName = "purUomQty";
    private static final String purUomRatioFieldName = "purUomRatio";
    private static final String purStkQtyFieldName = "purStkQty";
    private static final String purUomIdFieldName = "purUomId";
    private static final String purAccIdFieldName = "purAccId";
    private static final String purCurrIdFieldName = "purCurrId";
    private static final String purCurrRateFieldName = "purCurrRate";
    private static final String purPriceFieldName = "purPrice";
    private static final String purNetPriceFieldName = "purNetPrice";
    private static final String purDiscChrFieldName = "purDiscChr";
    private static final String purDiscNumFieldName = "purDiscNum";
    private static final String custIdFieldName = "custId";
    private static final String suppIdFieldName = "suppId";
    private static final String suppNameFieldName = "suppName";
    private static final String storeId1FieldName = "storeId1";
    private static final String storeId2FieldName = "storeId2";
    private static final String refLocIdFieldName = "refLocId";
    private static final String b2bFlgFieldName = "b2bFlg";
    private static final String hsIdFieldName = "hsId";
    private static final String hsNameFieldName = "hsName";
    private static final String currIdFieldName = "currId";
    private static final String currRateFieldName = "currRate";
    private static final String docDateFieldName = "docDate";
    private static final String empIdFieldName = "empId";
    private static final String saletypeIdFieldName = "saletypeId";
    /**
     * The blank PLU branch uses this value for string fields, and the SBOMMAS lookup uses it as
     * the starting remark.
     */
    private static final String stringEMPTY = "";
    private static final String stringCOMMA = ",";
    private static final String stringY = "Y";
    /**
     * stringN is the value assumed when the CHGCUSTPRICE setting is missing.
     */
    private static final String stringN = "N";
    /**
     * These Character objects are compared with equals, so using separate instances does not
     * affect the T check on line types.
     */
    private static final Character characterM = new Character('M');
    /**
     * characterP is passed as the last argument of getCurrRate when a PR supplier currency is set.
     */
    private static final Character characterP = new Character('P');
    private static final Character characterT = new Character('T');
    private static final Character characterN = new Character('N');
    /**
     * These are the library BigDecimal constants, so zero and one here have scale 0.
     */
    private static final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private static final BigDecimal bigDecimalONE = BigDecimal.ONE;
    /**
     * entryFrom always holds one of these four values; later tests compare it both with these
     * constants and with the same literal text.
     */
    private static final String SALES = "SALES";
    private static final String PURCHASE = "PURCHASE";
    private static final String INVENTORY = "INVENTORY";
    private static final String OTHERS = "OTHERS";
    /**
     * These fields hold the header values from initialize. action replaces a null or empty one
     * with the target's property of the same name and stores the result here, so it carries over
     * to later calls until initialize runs again.
     */
    private String custId;
    /**
     * suppId feeds the purchase price lookups, the stock-in price and the supplier reference stock
     * lookup.
     */
    private String suppId;
    /**
     * The store ids and refLocId are used only by the transfer price lookup and have no fallback
     * to the target.
     */
    private String storeId1;
    private String storeId2;
    private String refLocId;
    /**
     * currId and currRate may also be set to the home currency and 1 by the inventory branches,
     * and those values stay here for later calls.
     */
    private String currId;
    private BigDecimal currRate;
    /**
     * Only a null docDate falls back to the target, and the account lookup runs before that
     * fallback.
     */
    private Date docDate;
    /**
     * empId and saletypeId are passed only to the sales price lookup; the inventory customer price
     * passes null for both.
     */
    private String empId;
    private String saletypeId;
}
