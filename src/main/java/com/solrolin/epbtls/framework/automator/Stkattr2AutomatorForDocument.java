/*
 * Works as an Automator on one document line bean, read and written by property name through
 * commons-beanutils. initialize caches header values from the value contexts in instance fields.
 * action builds the PLU id from stkId and the five stock attributes, sorts the app code into
 * sales, purchase, inventory or other, and copies the fields of the resulting price bean onto each
 * target property the line bean exposes. action reads the cached fields and may overwrite them
 * with values from the bean or with defaults, so those fields carry state from one call to the
 * next. cleanup does nothing.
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
 * Fills a document line's PLU id and, when the PLUPRICE setting is on, its pricing fields whenever
 * the second stock attribute changes. The price source is chosen by the application code. Header
 * values are taken in initialize, which runs before each action, and kept in instance fields.
 */
class Stkattr2AutomatorForDocument implements Automator {

    /**
     * Receives every exception caught in action, which otherwise fails silently.
     */
    private static final Log LOG = LogFactory.getLog(Stkattr2AutomatorForDocument.class);
    
    /**
     * Declares only stkattr2 as the source property; stkId and the other four attributes are read
     * in action but are not declared here.
     */
    @Override
    public String getSourceFieldName() {
        return stkattr2FieldName;
    }

    /**
     * Lists the ten properties action may write. A new array is built on each call. action checks
     * each one against the bean's described properties before setting it, so a bean does not need
     * all ten. Not every branch writes every name; only the sales branch writes pbRemark.
     */
    @Override
    public String[] getTargetFieldNames() {
        return new String[]{pluIdFieldName, listPriceFieldName, discChrFieldName, discNumFieldName, netPriceFieldName, minPriceFieldName, pbCodeFieldName, pbPriceFieldName, pbRemarkFieldName, retailNetPriceFieldName};
    }

    /**
     * Looks up ten header values by property name and casts each one to the type action expects. A
     * value of another type makes its cast throw here, outside the try block in action. storeId1,
     * storeId2 and refLocId are read only by the inventory transfer branch of action.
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
        docDate = (Date) ValueContextUtility.findValue(valueContexts, docDateFieldName);
        empId = (String) ValueContextUtility.findValue(valueContexts, empIdFieldName);
        saletypeId = (String) ValueContextUtility.findValue(valueContexts, saletypeIdFieldName);
    }

    /**
     * Updates the bean in place. Any Throwable, including the exception getProperty raises for a
     * property the bean does not have, is caught and logged at the end. Properties set before the
     * failure keep their new values, and the rest stay as they were.
     */
    @Override
    public void action(Object bean, ValueContext[] valueContexts) {
        try {
            // Only the key set of this map is used, as a guard for properties that are optional.
            // Its values are a snapshot taken before any write, so they are never read back.
            Map beanDesc = PropertyUtils.describe(bean);
            // The home supplies the org id, location id and app code that select both the PLU and
            // the price source.
            ApplicationHome home = ValueContextUtility.findApplicationHome(valueContexts);
            // A null or empty stock id returns before any write, so the PLU and price fields keep
            // their previous values.
            String stkId = (String) PropertyUtils.getProperty(bean, stkIdFieldName);
            if (stkId == null || stkId.length() == 0) {
                return;
            }
            String orgId = home.getOrgId();
            String locId = home.getLocId();
            // Without a pluId property nothing is written at all, not even prices, because the
            // whole pricing block is nested inside this check.
            if (beanDesc.containsKey(pluIdFieldName)) {
                // A null attribute becomes an empty string, so the PLU lookup and the price
                // utilities never receive null attributes. Each property is read twice, once for
                // the null test and once for the value.
                String stkattr1 = PropertyUtils.getProperty(bean, stkattr1FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(bean, stkattr1FieldName).toString();
                String stkattr2 = PropertyUtils.getProperty(bean, stkattr2FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(bean, stkattr2FieldName).toString();
                String stkattr3 = PropertyUtils.getProperty(bean, stkattr3FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(bean, stkattr3FieldName).toString();
                String stkattr4 = PropertyUtils.getProperty(bean, stkattr4FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(bean, stkattr4FieldName).toString();
                String stkattr5 = PropertyUtils.getProperty(bean, stkattr5FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(bean, stkattr5FieldName).toString();
                // The PLU id is computed from the org, the stock id and all five attributes, with
                // a null last argument. It is written before the pricing check, so it is refreshed
                // even when pricing is off.
                String pluId = BusinessUtility.getPluId(orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null);
                PropertyUtils.setProperty(bean, pluIdFieldName, pluId);

                // Only the exact value "Y" enables pricing. A null or any other setting leaves the
                // price fields untouched.
                String plupriceSetting = BusinessUtility.getAppSetting("STKMAS", home.getLocId(), home.getOrgId(), "PLUPRICE");
                if (stringY.equals(plupriceSetting)) {
                    String appCode = home.getAppCode();
                    String operationType;
                    // Both the plain code and its N-suffixed form count as sales. For example,
                    // "INV" and "INVN" both take the SALES branch.
                    if ("QUOT".equals(appCode) || "QUOTN".equals(appCode) || "SO".equals(appCode) || "SON".equals(appCode) || "DP".equals(appCode) || "DPN".equals(appCode) || "DN".equals(appCode) || "DNN".equals(appCode) || "RNCR".equals(appCode) || "RNCRN".equals(appCode) || "RNC".equals(appCode) || "RNCN".equals(appCode) || "INV".equals(appCode) || "INVN".equals(appCode) || "SAMPLER".equals(appCode) || "SAMPLERN".equals(appCode) || "SAMPLEI".equals(appCode) || "SAMPLEIN".equals(appCode) || "SAMPLETR".equals(appCode) || "SAMPLETRN".equals(appCode) || "SAMPLET".equals(appCode) || "SAMPLETN".equals(appCode) || "CINV".equals(appCode) || "CINVN".equals(appCode) || "CRN".equals(appCode) || "CRNN".equals(appCode) || "CRNR".equals(appCode) || "CRNRN".equals(appCode) || "DRN".equals(appCode) || "DRNN".equals(appCode) || "REPLACER".equals(appCode) || "REPLACERN".equals(appCode) || "REPLACEI".equals(appCode) || "REPLACEIN".equals(appCode) || "REPLACETR".equals(appCode) || "REPLACETRN".equals(appCode) || "REPLACET".equals(appCode) || "REPLACETN".equals(appCode) || "OJOB".equals(appCode) || "OJOBN".equals(appCode)) {
                        operationType = SALES;
                    } else if ("PR".equals(appCode) || "PRNN".equals(appCode) || "RFQ".equals(appCode) || "RFQN".equals(appCode) || "PO".equals(appCode) || "PON".equals(appCode) || "SP".equals(appCode) || "SPN".equals(appCode) || "SS".equals(appCode) || "SSN".equals(appCode) || "GR".equals(appCode) || "GRN".equals(appCode) || "RNSR".equals(appCode) || "RNSRN".equals(appCode) || "RNS".equals(appCode) || "RNSN".equals(appCode) || "SINV".equals(appCode) || "SINVN".equals(appCode) || "SCRN".equals(appCode) || "SCRNN".equals(appCode) || "SCRNR".equals(appCode) || "SCRNRN".equals(appCode) || "SDRN".equals(appCode) || "SDRNN".equals(appCode)|| "POIMP".equals(appCode)|| "RNSIMP".equals(appCode)) {
                        operationType = PURCHASE;
                    } else if ("INVINR".equals(appCode) || "INVINRN".equals(appCode) || "INVIN".equals(appCode) || "INVINN".equals(appCode) || "INVOUT".equals(appCode) || "INVOUTN".equals(appCode) || "INVOUTR".equals(appCode) || "INVOUTRN".equals(appCode) || "INVOUTP".equals(appCode) || "INVOUTPN".equals(appCode) || "INVTRNR".equals(appCode) || "INVTRNRN".equals(appCode) || "INVTRNI".equals(appCode) || "INVTRNIN".equals(appCode) || "INVTRNP".equals(appCode) || "INVTRNPN".equals(appCode) || "INVTRN".equals(appCode) || "INVTRNN".equals(appCode)) {
                        operationType = INVENTORY;
                    } else {
                        operationType = OTHERS;
                    }

                    // A non-empty header value always wins. The bean value is used only when the
                    // header value is null or empty. The result is stored in the instance field
                    // until initialize runs again for the next line.
                    custId = custId == null || custId.length() == 0 ? (beanDesc.containsKey(custIdFieldName) ? (String) PropertyUtils.getProperty(bean, custIdFieldName) : null) : custId;
                    suppId = suppId == null || suppId.length() == 0 ? (beanDesc.containsKey(suppIdFieldName) ? (String) PropertyUtils.getProperty(bean, suppIdFieldName) : null) : suppId;
                    currId = currId == null || currId.length() == 0 ? (beanDesc.containsKey(currIdFieldName) ? (String) PropertyUtils.getProperty(bean, currIdFieldName) : null) : currId;
                    empId = empId == null || empId.length() == 0 ? (beanDesc.containsKey(empIdFieldName) ? (String) PropertyUtils.getProperty(bean, empIdFieldName) : null) : empId;
                    saletypeId = saletypeId == null || saletypeId.length() == 0 ? (beanDesc.containsKey(saletypeIdFieldName) ? (String) PropertyUtils.getProperty(bean, saletypeIdFieldName) : null) : saletypeId;
                    // A date and a rate have no empty form, so only null triggers the bean
                    // fallback. If the bean lacks the property, the field stays null.
                    docDate = docDate == null ? (beanDesc.containsKey(docDateFieldName) ? (Date) PropertyUtils.getProperty(bean, docDateFieldName) : null) : docDate;
                    currRate = currRate == null ? (beanDesc.containsKey(currRateFieldName) ? (BigDecimal) PropertyUtils.getProperty(bean, currRateFieldName) : null) : currRate;
                    // lineType is read for every branch. It is joined with an empty string to pass
                    // it as text to each price utility.
                    Character lineType = (Character) PropertyUtils.getProperty(bean, lineTypeFieldName);
                    if (SALES.equals(operationType)) {
                        // The quantity, unit, unit ratio and stock quantity are read without a
                        // containsKey guard, so a bean without any one of them throws and skips
                        // pricing.
                        BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(bean, uomQtyFieldName);
                        String uom = (String) PropertyUtils.getProperty(bean, uomFieldName);
                        BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(bean, uomRatioFieldName);
                        BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(bean, stkQtyFieldName);
                        // The sales lookup is the only call that receives the employee and sale
                        // type ids as well as the customer, currency and rate.
                        SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(orgId, locId, empId, custId, docDate, saletypeId, currId, currRate, lineType + "", stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, true);
                        // Each copy is guarded by containsKey, so the bean gets only the price
                        // fields it declares.
                        if (beanDesc.containsKey(listPriceFieldName)) {
                            PropertyUtils.setProperty(bean, listPriceFieldName, sellingPriceBean.getListPrice());
                        }
                        if (beanDesc.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(bean, discChrFieldName, sellingPriceBean.getDiscChr());
                        }
                        if (beanDesc.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(bean, discNumFieldName, sellingPriceBean.getDiscNum());
                        }
                        if (beanDesc.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(bean, netPriceFieldName, sellingPriceBean.getNetPrice());
                        }
                        if (beanDesc.containsKey(minPriceFieldName)) {
                            PropertyUtils.setProperty(bean, minPriceFieldName, sellingPriceBean.getMinPrice());
                        }
                        if (beanDesc.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(bean, pbCodeFieldName, sellingPriceBean.getPbCode());
                        }
                        if (beanDesc.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(bean, pbPriceFieldName, sellingPriceBean.getPbPrice());
                        }
                        // pbRemark is filled from the item remark only in this branch; the other
                        // branches leave it as it was.
                        if (beanDesc.containsKey(pbRemarkFieldName)) {
                            PropertyUtils.setProperty(bean, pbRemarkFieldName, sellingPriceBean.getPbItemRemark());
                        }
                    } else if (PURCHASE.equals(operationType)) {
                        // For "PR" and "PRNN" the supplier and currency come straight from the
                        // bean and replace the header values, with null turned into an empty
                        // string.
                        if ("PR".equals(appCode) || "PRNN".equals(appCode)) {
                            suppId = PropertyUtils.getProperty(bean, suppIdFieldName) == null ? stringEMPTY : PropertyUtils.getProperty(bean, suppIdFieldName).toString();
                            currId = PropertyUtils.getProperty(bean, currIdFieldName) == null ? stringEMPTY : PropertyUtils.getProperty(bean, currIdFieldName).toString();
                        }
                        BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(bean, uomQtyFieldName);
                        String uom = (String) PropertyUtils.getProperty(bean, uomFieldName);
                        BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(bean, uomRatioFieldName);
                        BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(bean, stkQtyFieldName);
                        // The purchase lookup takes the supplier and currency but no customer,
                        // employee, sale type or rate.
                        PurchasePriceBean purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId, suppId, docDate, currId, lineType + "", stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, true);
                        // These copies follow the sales pattern but leave pbRemark unwritten.
                        if (beanDesc.containsKey(listPriceFieldName)) {
                            PropertyUtils.setProperty(bean, listPriceFieldName, purchasePriceBean.getListPrice());
                        }
                        if (beanDesc.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(bean, discChrFieldName, purchasePriceBean.getDiscChr());
                        }
                        if (beanDesc.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(bean, discNumFieldName, purchasePriceBean.getDiscNum());
                        }
                        if (beanDesc.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(bean, netPriceFieldName, purchasePriceBean.getNetPrice());
                        }
                        if (beanDesc.containsKey(minPriceFieldName)) {
                            PropertyUtils.setProperty(bean, minPriceFieldName, purchasePriceBean.getMinPrice());
                        }
                        if (beanDesc.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(bean, pbCodeFieldName, purchasePriceBean.getPbCode());
                        }
                        if (beanDesc.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(bean, pbPriceFieldName, purchasePriceBean.getPbPrice());
                        }
                    } else if (INVENTORY.equals(operationType)) {
                        // Only these five N-suffixed movement codes get a price here, and the four
                        // N-suffixed transfer codes get one below. Other inventory codes such as
                        // "INVIN" or "INVOUT" fall to the zero defaults.
                        if ("INVINN".equals(appCode) || "INVINRN".equals(appCode) || "INVOUTN".equals(appCode) || "INVOUTRN".equals(appCode) || "INVOUTPN".equals(appCode)) {
                            // A home variable is built from home and given the current app code.
                            // It is then used both for the CHGCUSTPRICE lookup and for the
                            // inventory selling price below.
                            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(home);
                            modifiedApplicationHomeVariable.setHomeAppCode(appCode);

                            // Becomes true only for an outbound code with a customer id, a
                            // CHGCUSTPRICE setting of "Y" and a customer that exists. In that case
                            // the selling price list replaces the inventory price.
                            boolean isGetSalePb = false;
                            if (("INVOUTN".equals(appCode) || "INVOUTRN".equals(appCode) || "INVOUTPN".equals(appCode)) && custId != null && custId.length() != 0) {
                                String selSettingValue = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "CHGCUSTPRICE");
                                // A missing setting is read as "N", so customer pricing stays off
                                // by default.
                                selSettingValue = selSettingValue == null ? "N" : selSettingValue;
                                if (stringY.equals(selSettingValue)) {
                                    // The customer is looked up by id within the org using bound
                                    // parameters. Only whether a row is found matters, not its
                                    // contents.
                                    Customer customer = EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{custId, orgId}));
                                    if (customer != null) {
                                        isGetSalePb = true;
                                    }
                                }
                            }
                            // This branch needs an inbound code and isGetSalePb needs an outbound
                            // one, so the two never compete. For example, "INVINN" with supplier
                            // "S1" takes the purchase price here and skips the customer check.
                            if (("INVINN".equals(appCode) || "INVINRN".equals(appCode)) && suppId != null && suppId.length() != 0) {
                                // An empty or null currency falls back to the org's home currency.
                                // The result is stored in the field, so later calls see it too.
                                currId = currId == null || currId.length() == 0 ? EpbCommonQueryUtility.getHomeCurrId(orgId) : currId;
                                BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(bean, uomQtyFieldName);
                                String uom = (String) PropertyUtils.getProperty(bean, uomFieldName);
                                BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(bean, uomRatioFieldName);
                                BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(bean, stkQtyFieldName);
                                PurchasePriceBean purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId, suppId, docDate, currId, lineType + "", stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, true);
                                if (beanDesc.containsKey(listPriceFieldName)) {
                                    PropertyUtils.setProperty(bean, listPriceFieldName, purchasePriceBean.getListPrice());
                                }
                                if (beanDesc.containsKey(discChrFieldName)) {
                                    PropertyUtils.setProperty(bean, discChrFieldName, purchasePriceBean.getDiscChr());
                                }
                                if (beanDesc.containsKey(discNumFieldName)) {
                                    PropertyUtils.setProperty(bean, discNumFieldName, purchasePriceBean.getDiscNum());
                                }
                                if (beanDesc.containsKey(netPriceFieldName)) {
                                    PropertyUtils.setProperty(bean, netPriceFieldName, purchasePriceBean.getNetPrice());
                                }
                                if (beanDesc.containsKey(minPriceFieldName)) {
                                    PropertyUtils.setProperty(bean, minPriceFieldName, purchasePriceBean.getMinPrice());
                                }
                                if (beanDesc.containsKey(pbCodeFieldName)) {
                                    PropertyUtils.setProperty(bean, pbCodeFieldName, purchasePriceBean.getPbCode());
                                }
                                if (beanDesc.containsKey(pbPriceFieldName)) {
                                    PropertyUtils.setProperty(bean, pbPriceFieldName, purchasePriceBean.getPbPrice());
                                }
                            } else if (isGetSalePb) {
                                // Here only a null currency is replaced by the home currency, and
                                // a null rate becomes one before the selling price lookup.
                                currId = currId == null ? EpbCommonQueryUtility.getHomeCurrId(orgId) : currId;
                                currRate = currRate == null ? bigDecimalONE : currRate;
                                BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(bean, uomQtyFieldName);
                                String uom = (String) PropertyUtils.getProperty(bean, uomFieldName);
                                BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(bean, uomRatioFieldName);
                                BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(bean, stkQtyFieldName);

                                // Unlike the sales branch, this call passes null for the employee
                                // and the sale type, so only the customer, currency and rate drive
                                // the price.
                                SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(orgId, locId, null, custId, docDate, null, currId, currRate, lineType + "", stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, true);
                                if (beanDesc.containsKey(listPriceFieldName)) {
                                    PropertyUtils.setProperty(bean, listPriceFieldName, sellingPriceBean.getListPrice());
                                }
                                if (beanDesc.containsKey(discChrFieldName)) {
                                    PropertyUtils.setProperty(bean, discChrFieldName, sellingPriceBean.getDiscChr());
                                }
                                if (beanDesc.containsKey(discNumFieldName)) {
                                    PropertyUtils.setProperty(bean, discNumFieldName, sellingPriceBean.getDiscNum());
                                }
                                if (beanDesc.containsKey(netPriceFieldName)) {
                                    PropertyUtils.setProperty(bean, netPriceFieldName, sellingPriceBean.getNetPrice());
                                }
                                if (beanDesc.containsKey(minPriceFieldName)) {
                                    PropertyUtils.setProperty(bean, minPriceFieldName, sellingPriceBean.getMinPrice());
                                }
                                if (beanDesc.containsKey(pbCodeFieldName)) {
                                    PropertyUtils.setProperty(bean, pbCodeFieldName, sellingPriceBean.getPbCode());
                                }
                                if (beanDesc.containsKey(pbPriceFieldName)) {
                                    PropertyUtils.setProperty(bean, pbPriceFieldName, sellingPriceBean.getPbPrice());
                                }
                            } else {
                                // Reached by "INVINN" or "INVINRN" without a supplier, and by the
                                // outbound codes when isGetSalePb stayed false. Pricing then
                                // depends on the home variable and the date, with a null third
                                // argument.
                                BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(bean, uomQtyFieldName);
                                String uom = (String) PropertyUtils.getProperty(bean, uomFieldName);
                                BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(bean, uomRatioFieldName);
                                BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(bean, stkQtyFieldName);
                                SellingPriceBean sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate, null, lineType + "", stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, true);
                                if (beanDesc.containsKey(listPriceFieldName)) {
                                    PropertyUtils.setProperty(bean, listPriceFieldName, sellingPriceBean.getListPrice());
                                }
                                if (beanDesc.containsKey(discChrFieldName)) {
                                    PropertyUtils.setProperty(bean, discChrFieldName, sellingPriceBean.getDiscChr());
                                }
                                if (beanDesc.containsKey(discNumFieldName)) {
                                    PropertyUtils.setProperty(bean, discNumFieldName, sellingPriceBean.getDiscNum());
                                }
                                if (beanDesc.containsKey(netPriceFieldName)) {
                                    PropertyUtils.setProperty(bean, netPriceFieldName, sellingPriceBean.getNetPrice());
                                }
                                if (beanDesc.containsKey(minPriceFieldName)) {
                                    PropertyUtils.setProperty(bean, minPriceFieldName, sellingPriceBean.getMinPrice());
                                }
                                if (beanDesc.containsKey(pbCodeFieldName)) {
                                    PropertyUtils.setProperty(bean, pbCodeFieldName, sellingPriceBean.getPbCode());
                                }
                                if (beanDesc.containsKey(pbPriceFieldName)) {
                                    PropertyUtils.setProperty(bean, pbPriceFieldName, sellingPriceBean.getPbPrice());
                                }
                            }
                        } else if ("INVTRNRN".equals(appCode) || "INVTRNIN".equals(appCode) || "INVTRNPN".equals(appCode) || "INVTRNN".equals(appCode)) {
                            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(bean, uomQtyFieldName);
                            String uom = (String) PropertyUtils.getProperty(bean, uomFieldName);
                            BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(bean, uomRatioFieldName);
                            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(bean, stkQtyFieldName);
                            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(home);
                            modifiedApplicationHomeVariable.setHomeAppCode(appCode);
                            // "INVTRNN" passes null where the other three transfer codes pass the
                            // cached refLocId.
                            SellingPriceBean sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate, "INVTRNN".equals(appCode) ? null : refLocId, lineType + "", stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, storeId1, storeId2, true);
                            if (beanDesc.containsKey(listPriceFieldName)) {
                                PropertyUtils.setProperty(bean, listPriceFieldName, sellingPriceBean.getListPrice());
                            }
                            if (beanDesc.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(bean, discChrFieldName, sellingPriceBean.getDiscChr());
                            }
                            if (beanDesc.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(bean, discNumFieldName, sellingPriceBean.getDiscNum());
                            }
                            if (beanDesc.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(bean, netPriceFieldName, sellingPriceBean.getNetPrice());
                            }
                            if (beanDesc.containsKey(minPriceFieldName)) {
                                PropertyUtils.setProperty(bean, minPriceFieldName, sellingPriceBean.getMinPrice());
                            }
                            if (beanDesc.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(bean, pbCodeFieldName, sellingPriceBean.getPbCode());
                            }
                            if (beanDesc.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(bean, pbPriceFieldName, sellingPriceBean.getPbPrice());
                            }
                        } else {
                            // Inventory codes without a price source get zero prices, the system
                            // default discount, and a null price book code.
                            if (beanDesc.containsKey(listPriceFieldName)) {
                                PropertyUtils.setProperty(bean, listPriceFieldName, bigDecimalZERO);
                            }
                            if (beanDesc.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(bean, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                            }
                            if (beanDesc.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(bean, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                            }
                            if (beanDesc.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(bean, netPriceFieldName, bigDecimalZERO);
                            }
                            if (beanDesc.containsKey(minPriceFieldName)) {
                                PropertyUtils.setProperty(bean, minPriceFieldName, bigDecimalZERO);
                            }
                            if (beanDesc.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(bean, pbCodeFieldName, null);
                            }
                            if (beanDesc.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(bean, pbPriceFieldName, bigDecimalZERO);
                            }
                        }
                    } else {
                        // OTHERS gets the same defaults as an unpriced inventory code, so
                        // switching a code from one list to another changes only where its price
                        // comes from.
                        if (beanDesc.containsKey(listPriceFieldName)) {
                            PropertyUtils.setProperty(bean, listPriceFieldName, bigDecimalZERO);
                        }
                        if (beanDesc.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(bean, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                        }
                        if (beanDesc.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(bean, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                        }
                        if (beanDesc.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(bean, netPriceFieldName, bigDecimalZERO);
                        }
                        if (beanDesc.containsKey(minPriceFieldName)) {
                            PropertyUtils.setProperty(bean, minPriceFieldName, bigDecimalZERO);
                        }
                        if (beanDesc.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(bean, pbCodeFieldName, null);
                        }
                        if (beanDesc.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(bean, pbPriceFieldName, bigDecimalZERO);
                        }
                    }
                    // The retail net price is refreshed after every branch, OTHERS included,
                    // whenever pricing is on and the bean has the property.
                    if (beanDesc.containsKey(retailNetPriceFieldName)) {
                        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(home);
                        // The lookup passes the PLU id computed above, a quantity of one and the
                        // document date, which action may already have replaced from the bean.
                        SellingPriceBean retailSellingPriceBean = EpbCommonQueryUtility.getStkRetailSelliingPrice(applicationHomeVariable, null, null, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, BigDecimal.ONE, docDate);
                        // A null result is stored as zero rather than null.
                        PropertyUtils.setProperty(bean, retailNetPriceFieldName, retailSellingPriceBean == null ? bigDecimalZERO : retailSellingPriceBean.getNetPrice());
                    }
                }
            }
        } catch (Throwable t) {
            // The error is logged with its stack trace and not rethrown, so the caller cannot tell
            // that the line was only partly updated.
            LOG.error("error in action", t);
        }
    }

    /**
     * The cached header fields are not cleared here; they keep their values until initialize
     * assigns them again.
     */
    @Override
    public void cleanup() {

    }

    /**
     * Each name must match a JavaBean property of the line bean, because PropertyUtils resolves
     * getters and setters from it. A mismatch either throws or is skipped by a containsKey guard.
     */
    private final String stkIdFieldName = "stkId";
    private final String stkattr1FieldName = "stkattr1";
    private final String stkattr2FieldName = "stkattr2";
    private final String stkattr3FieldName = "stkattr3";
    private final String stkattr4FieldName = "stkattr4";
    private final String stkattr5FieldName = "stkattr5";
    private final String pluIdFieldName = "pluId";
    private final String lineTypeFieldName = "lineType";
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
    private final String pbCodeFieldName = "pbCode";
    private final String pbPriceFieldName = "pbPrice";
    private final String pbRemarkFieldName = "pbRemark";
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
     * These constants let the equals checks in action run on a possibly null value without a null
     * test.
     */
    private static final String stringEMPTY = "";
    private static final String stringY = "Y";
    private static final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private static final BigDecimal bigDecimalONE = BigDecimal.ONE;
    /**
     * Labels for the operation types chosen in action; they are compared with equals and not used
     * outside this class.
     */
    private static final String SALES = "SALES";
    private static final String PURCHASE = "PURCHASE";
    private static final String INVENTORY = "INVENTORY";
    private static final String OTHERS = "OTHERS";
    /**
     * These header values are set by initialize, then read and sometimes overwritten by action. An
     * instance therefore holds per-document state between calls.
     */
    private String custId;
    private String suppId;
    /**
     * These three values are read only by the inventory transfer lookup.
     */
    private String storeId1;
    private String storeId2;
    private String refLocId;
    /**
     * Besides initialize, this field can be set from the bean, from the requisition branch, or
     * from the org's home currency.
     */
    private String currId;
    /**
     * Defaults to one in the outbound customer pricing branch when it is still null.
     */
    private BigDecimal currRate;
    private Date docDate;
    private String empId;
    private String saletypeId;

}
