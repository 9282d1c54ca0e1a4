/*
 * Fills a document bean with customer defaults once its custId is set. It reads the bean's
 * properties reflectively, loads the CUSTOMER row for custId and orgId, and copies names, sales
 * classification ids, discount, currency and rate, tax and rate, manager employee and department,
 * attention, terms due date, and billing and delivery addresses onto whichever of those properties
 * the bean has. Properties the bean lacks are skipped, so one automator serves beans with
 * different field sets. initialize must run before action, because action reads the application
 * code, location and user from the cached application home. Steps build on each other: the
 * department found through the employee picks the department discount that overrides the customer
 * discount at the end.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.CustomerAddr;
import com.bririren.pst.entity.CustomerMgr;
import com.bririren.pst.entity.EpTax;
import com.solrolin.epbett.bean.TermsInfoBean;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Stateless apart from the application home cached by initialize; the many name constants are the
 * bean property names that action looks up through PropertyUtils.
 */
@SuppressWarnings("deprecation")
class CustIdAutomatorForDocument implements Automator {
    
    /**
     * Used only by the catch-all in action, which logs failures instead of rethrowing them.
     */
    private static final Log LOG = LogFactory.getLog(CustIdAutomatorForDocument.class);

    /**
     * Each constant must match a bean property name exactly, because every read and write goes
     * through PropertyUtils by name. orgId, locId, custId and docDate are read as inputs; the rest
     * are outputs.
     */
    private final String orgIdFieldName = "orgId";
    private final String locIdFieldName = "locId";
    private final String custIdFieldName = "custId";
    private final String docDateFieldName = "docDate";
    private final String nameFieldName = "name";
    private final String custNameFieldName = "custName";
    private final String custNameLangFieldName = "custNameLang";
    private final String campaignIdFieldName = "campaignId";
    private final String tradeIdFieldName = "tradeId";
    private final String transportIdFieldName = "transportId";
    private final String saletypeIdFieldName = "saletypeId";
    private final String salescat1IdFieldName = "salescat1Id";
    private final String salescat2IdFieldName = "salescat2Id";
    private final String salescat3IdFieldName = "salescat3Id";
    private final String discChrFieldName = "discChr";
    private final String discNumFieldName = "discNum";
    private final String currIdFieldName = "currId";
    private final String currRateFieldName = "currRate";
    private final String taxIdFieldName = "taxId";
    private final String taxRateFieldName = "taxRate";
    private final String taxFlgFieldName = "taxFlg";
    private final String empIdFieldName = "empId";
    private final String deptIdFieldName = "deptId";
    private final String attnToFieldName = "attnTo";
    private final String termIdFieldName = "termId";
    private final String dlyDateFieldName = "dlyDate";
    private final String industryIdFieldName = "industryId";
    private final String customergroupIdFieldName = "customergroupId";
    private final String billAddrKeyFieldName = "billAddrKey";
    private final String addrNameFieldName = "addrName";
    private final String address1FieldName = "address1";
    private final String address2FieldName = "address2";
    private final String address3FieldName = "address3";
    private final String address4FieldName = "address4";
    private final String cityIdFieldName = "cityId";
    private final String stateIdFieldName = "stateId";
    private final String countryIdFieldName = "countryId";
    private final String zoneIdFieldName = "zoneId";
    private final String postalcodeFieldName = "postalcode";
    private final String phoneFieldName = "phone";
    private final String faxTextFieldName = "fax";
    private final String dlyAddrKeyFieldName = "dlyAddrKey";
    private final String daddrNameFieldName = "daddrName";
    private final String daddress1FieldName = "daddress1";
    private final String daddress2FieldName = "daddress2";
    private final String daddress3FieldName = "daddress3";
    private final String daddress4FieldName = "daddress4";
    private final String dcityIdFieldName = "dcityId";
    private final String dstateIdFieldName = "dstateId";
    private final String dcountryIdFieldName = "dcountryId";
    private final String dzoneIdFieldName = "dzoneId";
    private final String dpostalcodeFieldName = "dpostalcode";
    private final String dphoneFieldName = "dphone";
    private final String dfaxFieldName = "dfax";
    private final String dattnToFieldName = "dattnTo";
    private final String consignmentFlgFieldName = "consignmentFlg";

    /**
     * Set by initialize and read throughout action for the app code, location and user id. If
     * action runs first, the call on it throws, and the catch block only logs the failure.
     */
    private ApplicationHome applicationHome;
    
    /**
     * custId is the key that action reads to find the customer; a blank value makes action clear
     * only the name property.
     */
    @Override
    public String getSourceFieldName() {
        return custIdFieldName;
    }

    /**
     * Names the properties action fills from the customer lookup. Each one is written only when
     * the bean actually exposes that property.
     */
    @Override
    public String[] getTargetFieldNames() {
        return new String[]{nameFieldName, 
                            custNameFieldName, 
                            custNameLangFieldName, 
                            campaignIdFieldName, 
                            tradeIdFieldName, 
                            transportIdFieldName, 
                            saletypeIdFieldName, 
                            salescat1IdFieldName, 
                            salescat2IdFieldName, 
                            salescat3IdFieldName, 
                            discChrFieldName, 
                            discNumFieldName, 
                            currIdFieldName, 
                            currRateFieldName, 
                            taxIdFieldName, 
                            taxRateFieldName, 
                            taxFlgFieldName, 
                            empIdFieldName, 
                            deptIdFieldName, 
                            attnToFieldName, 
                            termIdFieldName,
                            dlyDateFieldName,
                            billAddrKeyFieldName, 
                            addrNameFieldName, 
                            address1FieldName, 
                            address2FieldName, 
                            address3FieldName, 
                            address4FieldName, 
                            cityIdFieldName, 
                            stateIdFieldName, 
                            countryIdFieldName, 
                            zoneIdFieldName, 
                            postalcodeFieldName, 
                            phoneFieldName, 
                            faxTextFieldName, 
                            dlyAddrKeyFieldName, 
                            daddrNameFieldName, 
                            daddress1FieldName, 
                            daddress2FieldName, 
                            daddress3FieldName, 
                            daddress4FieldName, 
                            dcityIdFieldName, 
                            dstateIdFieldName, 
                            dcountryIdFieldName, 
                            dzoneIdFieldName, 
                            dpostalcodeFieldName, 
                            dphoneFieldName, 
                            dfaxFieldName, 
                            dattnToFieldName,
                            consignmentFlgFieldName,
               };
    }

    /**
     * Finds the ApplicationHome among the given contexts and keeps it for every later action call.
     */
    @Override
    public void initialize(ValueContext[] contextArray) {
        applicationHome = ValueContextUtility.findApplicationHome(contextArray);
    }

    /**
     * Loads the customer and writes defaults onto obj. Failures are logged and never thrown, so
     * callers cannot tell a missing customer from an error. Properties set before a failure stay
     * set, so the bean can end up partly filled.
     */
    @Override
    public void action(Object obj, ValueContext[] contextArray) {
        // Declared outside the try so finally can close whatever is open. The single ps/rs pair is
        // reused for the later EP_EMP and CUSTOMER_DEPT queries, and each reuse closes the
        // previous pair first, so finally only has the last pair to close.
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            //Resolve parameter
            Map propDesc = PropertyUtils.describe(obj);
            // appId later decides whether dlyDate is taken from the payment terms.
            String appId = applicationHome.getAppCode();
            String orgId = (String)PropertyUtils.getProperty(obj, orgIdFieldName);
            // describe returns the readable property names, so a bean without locId falls back to
            // the application home's location. locId is used only for the CURRRATE setting lookup.
            String locId = propDesc.containsKey(locIdFieldName) ? (String)PropertyUtils.getProperty(obj, locIdFieldName) : applicationHome.getLocId();
            String custId = (String)PropertyUtils.getProperty(obj, custIdFieldName);
            // docDate may be null. The currency rate then uses the current date, while the tax,
            // manager and terms lookups receive the null as it is.
            Date docDate = (Date)PropertyUtils.getProperty(obj, docDateFieldName);
            // Blank orgId or custId clears only the name property and returns before a connection
            // is taken, so the other targets keep their old values. Example: custId "" sets name
            // to null and leaves currId untouched.
            if (orgId == null || orgId.length() == 0 || custId == null || custId.length() == 0) {
                if (propDesc.containsKey(nameFieldName)) {
                    PropertyUtils.setProperty(obj, nameFieldName, null);
                }
                return;
            }
            //Find connection
            con = LocalPersistence.getSharedConnection();
            //Customer set
            ps = con.prepareStatement("SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?",
                                      ResultSet.TYPE_SCROLL_INSENSITIVE,
                                      ResultSet.CONCUR_READ_ONLY
                                     );
            // The bind order, custId then orgId, follows the placeholder order in the SQL.
            ps.setObject(1, custId);
            ps.setObject(2, orgId);
            rs = ps.executeQuery();
            //Handle result set
            if (rs.next()) {
                // The customer NAME column feeds both the name and the custName properties.
                String name = rs.getString("NAME");
                if (propDesc.containsKey(nameFieldName)) {
                    PropertyUtils.setProperty(obj, nameFieldName, name);
                }
                if (propDesc.containsKey(custNameFieldName)) {
                    PropertyUtils.setProperty(obj, custNameFieldName, name);
                }
                String nameLang = rs.getString("NAME_LANG");
                if (propDesc.containsKey(custNameLangFieldName)) {
                    PropertyUtils.setProperty(obj, custNameLangFieldName, nameLang);
                }
                String campaignId = rs.getString("CAMPAIGN_ID");
                if (propDesc.containsKey(campaignIdFieldName)) {
                    PropertyUtils.setProperty(obj, campaignIdFieldName, campaignId);
                }
                String tradeId = rs.getString("TRADE_ID");
                if (propDesc.containsKey(tradeIdFieldName)) {
                    PropertyUtils.setProperty(obj, tradeIdFieldName, tradeId);
                }
                String transportId = rs.getString("TRANSPORT_ID");
                if (propDesc.containsKey(transportIdFieldName)) {
                    PropertyUtils.setProperty(obj, transportIdFieldName, transportId);
                }
                // Sale type is written only when the customer has a non-empty one, so the bean's
                // current sale type survives. Most neighbouring fields are overwritten even with
                // null.
                String saletypeId = rs.getString("SALETYPE_ID");
                if (saletypeId != null && saletypeId.length() != 0 && propDesc.containsKey(saletypeIdFieldName)) {
                    PropertyUtils.setProperty(obj, saletypeIdFieldName, saletypeId);
                }
                String salescat1Id = rs.getString("SALESCAT1_ID");
                if (propDesc.containsKey(salescat1IdFieldName)) {
                    PropertyUtils.setProperty(obj, salescat1IdFieldName, salescat1Id);
                }
                String salescat2Id = rs.getString("SALESCAT2_ID");
                if (propDesc.containsKey(salescat2IdFieldName)) {
                    PropertyUtils.setProperty(obj, salescat2IdFieldName, salescat2Id);
                }
                String salescat3Id = rs.getString("SALESCAT3_ID");
                if (propDesc.containsKey(salescat3IdFieldName)) {
                    PropertyUtils.setProperty(obj, salescat3IdFieldName, salescat3Id);
                }
                // These customer defaults can be replaced later by the department-level discount
                // at the end of action.
                String discChr = rs.getString("DEF_DISC_CHR");
                if (propDesc.containsKey(discChrFieldName)) {
                    PropertyUtils.setProperty(obj, discChrFieldName, discChr);
                }
                BigDecimal discNum = rs.getBigDecimal("DEF_DISC_NUM");
                if (propDesc.containsKey(discNumFieldName)) {
                    PropertyUtils.setProperty(obj, discNumFieldName, discNum);
                }
                // The column is read only when the bean has the property. Its first character is
                // stored as a Character, and a null column stays null.
                if (propDesc.containsKey(consignmentFlgFieldName)) {
                    String consignmentFlg = rs.getString("CONSIGNMENT_FLG");
                    PropertyUtils.setProperty(obj, consignmentFlgFieldName, consignmentFlg == null ? null : consignmentFlg.charAt(0));
                }
                String industryId = rs.getString("INDUSTRY_ID");
                if (propDesc.containsKey(industryIdFieldName)) {
                    PropertyUtils.setProperty(obj, industryIdFieldName, industryId);
                }
                String customergroupId = rs.getString("CUSTOMERGROUP_ID");
                if (propDesc.containsKey(customergroupIdFieldName)) {
                    PropertyUtils.setProperty(obj, customergroupIdFieldName, customergroupId);
                }
                // A blank customer currency falls back to the organisation's home currency.
                // currRate is computed only inside this branch, so a bean with currRate but no
                // currId gets no rate.
                if (propDesc.containsKey(currIdFieldName)) {
                    String currId = rs.getString("CURR_ID");
                    if (currId == null || currId.length() == 0) {
                        currId = EpbCommonQueryUtility.getHomeCurrId(orgId);
                    }
                    PropertyUtils.setProperty(obj, currIdFieldName, currId);
                    if (propDesc.containsKey(currRateFieldName)) {
                        BigDecimal currRate;
                        // When the CURRRATE app setting is "Y", the rate comes from the undated
                        // lookup. Otherwise it comes from the dated lookup, using docDate or the
                        // current time and the character 'S'.
                        String currRateApply = BusinessUtility.getAppSetting(applicationHome.getAppCode(), locId, orgId, "CURRRATE");
                        if (currRateApply != null && "Y".equals(currRateApply)) {
                            currRate = BusinessUtility.getCurrRate(orgId, currId);
                        } else {
                            currRate = BusinessUtility.getCurrRate(orgId, currId, docDate == null ? new Date() : docDate, new Character('S'));
                        }
                        PropertyUtils.setProperty(obj, currRateFieldName, currRate);
                    }
                }
                // A blank customer tax falls back to the organisation's default output tax. If
                // neither exists, taxId is written as null. taxRate is looked up only here, using
                // that taxId and the docDate as given.
                if (propDesc.containsKey(taxIdFieldName)) {
                    String taxId = rs.getString("TAX_ID");
                    if (taxId == null || taxId.length() == 0) {
                        EpTax tax = EpbCommonQueryUtility.getDefaultOutTax(orgId);
                        if (tax != null) {
                            taxId = tax.getTaxId();
                        }
                    }
                    PropertyUtils.setProperty(obj, taxIdFieldName, taxId);
                    if (propDesc.containsKey(taxRateFieldName)) {
                        BigDecimal taxRate = EpbCommonQueryUtility.getTaxRate(orgId, taxId, docDate);
                        PropertyUtils.setProperty(obj, taxRateFieldName, taxRate);
                    }
                }
                String taxFlg = rs.getString("TAX_FLG");
                if (propDesc.containsKey(taxFlgFieldName)) {
                    // A missing TAX_FLG defaults to 'N'; otherwise the flag keeps only its first
                    // character.
                    PropertyUtils.setProperty(obj, taxFlgFieldName, taxFlg == null ? 'N' : taxFlg.charAt(0));
                }
                // The manager lookup runs even when the bean has no empId property. Its result
                // matters only inside the empId branch below.
                CustomerMgr customerMgr = EpbCommonQueryUtility.getDefaultCustomerMgr(orgId, custId, docDate);
                // With a manager, empId comes from the manager, and deptId comes from that
                // employee's EP_EMP row. Without a manager, both come from the EP_EMP row of the
                // logged-in user, and only if the bean has deptId.
                if (propDesc.containsKey(empIdFieldName)) {
                    if (customerMgr != null) {
                        String empId = customerMgr.getEmpId();
                        PropertyUtils.setProperty(obj, empIdFieldName, customerMgr.getEmpId());
                        if (empId != null && empId.length() != 0) {
                            if (propDesc.containsKey(deptIdFieldName)) {
                                // Every CUSTOMER column is read before this point, so the first
                                // result set can be closed and the variables reused. Nothing after
                                // this reads the customer row again.
                                LocalPersistence.closeResultSet(rs);
                                LocalPersistence.closeStatement(ps);
                                ps = con.prepareStatement("SELECT * FROM EP_EMP WHERE ORG_ID = ? AND EMP_ID = ?",
                                                          ResultSet.TYPE_SCROLL_INSENSITIVE,
                                                          ResultSet.CONCUR_READ_ONLY
                                                         );
                                ps.setObject(1, orgId);
                                ps.setObject(2, customerMgr.getEmpId());
                                rs = ps.executeQuery();
                                // No EP_EMP row for the manager leaves deptId as it was.
                                if (rs.next()) {
                                    String deptId = rs.getString("DEPT_ID");
                                    PropertyUtils.setProperty(obj, deptIdFieldName, deptId);
                                }
                            }
                        }
                    } else {
                        if (propDesc.containsKey(deptIdFieldName)) {
                            LocalPersistence.closeResultSet(rs);
                            LocalPersistence.closeStatement(ps);
                            ps = con.prepareStatement("SELECT * FROM EP_EMP WHERE ORG_ID = ? AND USER_ID = ?",
                                                      ResultSet.TYPE_SCROLL_INSENSITIVE,
                                                      ResultSet.CONCUR_READ_ONLY
                                                     );
                            ps.setObject(1, orgId);
                            // The fallback uses the current user's id from the application home,
                            // not anything from the customer.
                            ps.setObject(2, applicationHome.getUserId());
                            rs = ps.executeQuery();
                            if (rs.next()) {
                                String empId = rs.getString("EMP_ID");
                                PropertyUtils.setProperty(obj, empIdFieldName, empId);
                                String deptId = rs.getString("DEPT_ID");
                                PropertyUtils.setProperty(obj, deptIdFieldName, deptId);
                            }
                        }
                    }
                }
                // The customer lookups below take custId before orgId, which is the reverse of the
                // SQL binds above.
                String attnTo = EpbCommonQueryUtility.getCustomerAttnTo(custId, orgId);
                if (propDesc.containsKey(attnToFieldName)) {
                    PropertyUtils.setProperty(obj, attnToFieldName, attnTo);
                }
                String termId = EpbCommonQueryUtility.getCustomerTermId(custId, orgId, docDate);
                if (propDesc.containsKey(termIdFieldName)) {
                    PropertyUtils.setProperty(obj, termIdFieldName, termId);
                }
                // Only these application codes derive dlyDate from the terms due date. For any
                // other code, dlyDate is left alone.
                if ("DN".equals(appId) ||
                    "DNN".equals(appId) ||
                    "RNCR".equals(appId) ||
                    "RNCRN".equals(appId) ||
                    "RNC".equals(appId) ||
                    "RNCN".equals(appId) ||
                    "INV".equals(appId) ||
                    "INVN".equals(appId) ||
                    "CINV".equals(appId) ||
                    "CINVN".equals(appId) ||
                    "CRNR".equals(appId) ||
                    "CRNRN".equals(appId) ||
                    "CRN".equals(appId) ||
                    "CRNN".equals(appId) ||
                    "DRN".equals(appId) ||
                    "DRNN".equals(appId)) {
                    if (propDesc.containsKey(dlyDateFieldName)) {
                        // The due date is derived only when the bean also has a termId property
                        // and the customer's terms id is non-empty. A bean with dlyDate but no
                        // termId gets no date.
                        if (propDesc.containsKey(termIdFieldName) && termId != null && termId.length() != 0) {
                            // The due date is computed from the organisation, the literal "C", the
                            // customer, the terms id and the document date.
                            TermsInfoBean termsInfoBean = EpbCommonSysUtility.getTermsDueDate(orgId, "C", custId, termId, docDate);
                            PropertyUtils.setProperty(obj, dlyDateFieldName, termsInfoBean.getDueDate());
                        }
                    }
                }
                // Every billing property below is read from this one address object. Each is
                // copied only when the bean has the matching property.
                CustomerAddr customerAddress = EpbCommonQueryUtility.getCustomerBillingAddresses(custId, orgId);
                if (propDesc.containsKey(billAddrKeyFieldName)) {
                    // A BigDecimal record key becomes the BigInteger the document beans hold, for
                    // example 1234 becomes 1234. Other key types pass through unchanged.
                    PropertyUtils.setProperty(obj, billAddrKeyFieldName, customerAddress.getRecKey() == null ? null : customerAddress.getRecKey() instanceof BigDecimal ? customerAddress.getRecKey().toBigInteger() : customerAddress.getRecKey());
                }
                if (propDesc.containsKey(addrNameFieldName)) {
                    PropertyUtils.setProperty(obj, addrNameFieldName, customerAddress.getName());
                }
                if (propDesc.containsKey(address1FieldName)) {
                    PropertyUtils.setProperty(obj, address1FieldName, customerAddress.getAddress1());
                }
                if (propDesc.containsKey(address2FieldName)) {
                    PropertyUtils.setProperty(obj, address2FieldName, customerAddress.getAddress2());
                }
                if (propDesc.containsKey(address3FieldName)) {
                    PropertyUtils.setProperty(obj, address3FieldName, customerAddress.getAddress3());
                }
                if (propDesc.containsKey(address4FieldName)) {
                    PropertyUtils.setProperty(obj, address4FieldName, customerAddress.getAddress4());
                }
                if (propDesc.containsKey(cityIdFieldName)) {
                    PropertyUtils.setProperty(obj, cityIdFieldName, customerAddress.getCityId());
                }
                if (propDesc.containsKey(stateIdFieldName)) {
                    PropertyUtils.setProperty(obj, stateIdFieldName, customerAddress.getStateId());
                }
                if (propDesc.containsKey(countryIdFieldName)) {
                    PropertyUtils.setProperty(obj, countryIdFieldName, customerAddress.getCountryId());
                }
                if (propDesc.containsKey(zoneIdFieldName)) {
                    PropertyUtils.setProperty(obj, zoneIdFieldName, customerAddress.getZoneId());
                }
                if (propDesc.containsKey(postalcodeFieldName)) {
                    PropertyUtils.setProperty(obj, postalcodeFieldName, customerAddress.getPostalcode());
                }
                if (propDesc.containsKey(phoneFieldName)) {
                    PropertyUtils.setProperty(obj, phoneFieldName, customerAddress.getPhone());
                }
                if (propDesc.containsKey(faxTextFieldName)) {
                    PropertyUtils.setProperty(obj, faxTextFieldName, customerAddress.getFax());
                }
                // The delivery address fills the d-prefixed properties the same way. It also
                // supplies dattnTo, which the billing block has no counterpart for.
                CustomerAddr customerDeliveryAddress = EpbCommonQueryUtility.getCustomerDeliveryAddresses(custId, orgId);
                if (propDesc.containsKey(dlyAddrKeyFieldName)) {
                    // Same key conversion as billAddrKey: a BigDecimal becomes a BigInteger, and
                    // anything else passes through unchanged.
                    PropertyUtils.setProperty(obj, dlyAddrKeyFieldName, customerDeliveryAddress.getRecKey() == null ? null : customerDeliveryAddress.getRecKey() instanceof BigDecimal ? customerDeliveryAddress.getRecKey().toBigInteger() : customerDeliveryAddress.getRecKey());
                }
                if (propDesc.containsKey(daddrNameFieldName)) {
                    PropertyUtils.setProperty(obj, daddrNameFieldName, customerDeliveryAddress.getName());
                }
                if (propDesc.containsKey(daddress1FieldName)) {
                    PropertyUtils.setProperty(obj, daddress1FieldName, customerDeliveryAddress.getAddress1());
                }
                if (propDesc.containsKey(daddress2FieldName)) {
                    PropertyUtils.setProperty(obj, daddress2FieldName, customerDeliveryAddress.getAddress2());
                }
                if (propDesc.containsKey(daddress3FieldName)) {
                    PropertyUtils.setProperty(obj, daddress3FieldName, customerDeliveryAddress.getAddress3());
                }
                if (propDesc.containsKey(daddress4FieldName)) {
                    PropertyUtils.setProperty(obj, daddress4FieldName, customerDeliveryAddress.getAddress4());
                }
                if (propDesc.containsKey(dcityIdFieldName)) {
                    PropertyUtils.setProperty(obj, dcityIdFieldName, customerDeliveryAddress.getCityId());
                }
                if (propDesc.containsKey(dstateIdFieldName)) {
                    PropertyUtils.setProperty(obj, dstateIdFieldName, customerDeliveryAddress.getStateId());
                }
                if (propDesc.containsKey(dcountryIdFieldName)) {
                    PropertyUtils.setProperty(obj, dcountryIdFieldName, customerDeliveryAddress.getCountryId());
                }
                if (propDesc.containsKey(dzoneIdFieldName)) {
                    PropertyUtils.setProperty(obj, dzoneIdFieldName, customerDeliveryAddress.getZoneId());
                }
                if (propDesc.containsKey(dpostalcodeFieldName)) {
                    PropertyUtils.setProperty(obj, dpostalcodeFieldName, customerDeliveryAddress.getPostalcode());
                }
                if (propDesc.containsKey(dphoneFieldName)) {
                    PropertyUtils.setProperty(obj, dphoneFieldName, customerDeliveryAddress.getPhone());
                }
                if (propDesc.containsKey(dfaxFieldName)) {
                    PropertyUtils.setProperty(obj, dfaxFieldName, customerDeliveryAddress.getFax());
                }
                if (propDesc.containsKey(dattnToFieldName)) {
                    PropertyUtils.setProperty(obj, dattnToFieldName, customerDeliveryAddress.getAttnTo());
                }
                //Dept level
                if (propDesc.containsKey(discChrFieldName) && propDesc.containsKey(discNumFieldName) && propDesc.containsKey(deptIdFieldName)) {
                    String deptId = (String)PropertyUtils.getProperty(obj, deptIdFieldName);
                    if (custId != null && custId.length() != 0 && deptId != null && deptId.length() != 0) {
                        LocalPersistence.closeResultSet(rs);
                        LocalPersistence.closeStatement(ps);
                        ps = con.prepareStatement("SELECT DISC_CHR, DISC_NUM FROM CUSTOMER_DEPT WHERE CUST_ID = ? AND ORG_ID = ? AND DEPT_ID = ?",
                                                  ResultSet.TYPE_SCROLL_INSENSITIVE,
                                                  ResultSet.CONCUR_READ_ONLY
                                                 );
                        ps.setObject(1, custId);
                        ps.setObject(2, orgId);
                        ps.setObject(3, deptId);
                        rs = ps.executeQuery();
                        // Both discount values are overwritten together, even when a department
                        // column is null.
                        if (rs.next()) {
                            String defDiscChr = rs.getString("DISC_CHR");
                            PropertyUtils.setProperty(obj, discChrFieldName, defDiscChr);
                            BigDecimal defDiscNum = rs.getBigDecimal("DISC_NUM");
                            PropertyUtils.setProperty(obj, discNumFieldName, defDiscNum);
                        }
                    }
                }
            }
        } catch (Throwable ex) {
            // Catching Throwable covers SQL failures and reflection errors alike. Either way the
            // bean keeps whatever was written before the failure.
            LOG.error("error in action", ex);
        } finally {
            // Closes the last statement and result set in use and the connection taken from
            // getSharedConnection. This also runs on the early return, when all three are still
            // null.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        }
    }

    /**
     * Holds nothing to release; the cached application home is left in place.
     */
    @Override
    public void cleanup() {
    }
    
}
