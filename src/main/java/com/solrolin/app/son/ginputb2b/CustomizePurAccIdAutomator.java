/*
 * Fills supplier details into a target bean from its purAccId field. action looks up the
 * supplier's name and currency in SUPPLIER for the home organisation and writes them with the
 * currency rate. When the AUTOPRICE setting allows it and no discount was typed, it also reads the
 * purchase price book for the line's stock and quantity and writes price, discount and net price.
 * Each write happens only for properties the target bean exposes, and every failure is logged
 * instead of thrown.
 */
package com.solrolin.app.son.ginputb2b;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.util.EpPurpbutl;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizePurAccIdAutomator implements Automator {

    /**
     * purAccId is the field this automator works from; action reads it from the target bean.
     */
    public String getSourceFieldName() {
        return purAccIdFieldName;
    }

    /**
     * These are the fields action may write. Each is written only if the target bean has it as a
     * readable property, and purCurrRate only when purCurrId is there as well.
     */
    public String[] getTargetFieldNames() {
        return new String[]{
                    purAccNameFieldName,
                    purCurrIdFieldName,
                    purCurrRateFieldName,
                    purPriceFieldName,
                    purDiscChrFieldName,
                    purDiscNumFieldName,
                    purNetPriceFieldName
                };
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void action(Object target, ValueContext[] valueContexts) {
        Connection _conn = null;
        PreparedStatement _pstmt = null;
        ResultSet _rset = null;
        try {
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            String orgId = applicationHome.getOrgId();
            // locId comes from the target bean, while the AUTOPRICE lookup below uses the
            // application home's location. A non-String value here throws ClassCastException and
            // ends in the catch.
            String locId = (String) PropertyUtils.getProperty(target, locIdFieldName);
            // docDate may be null. The currency rate then uses the current date, and the price
            // book lookup receives the null as it is.
            Date docDate = (Date) ValueContextUtility.findValue(valueContexts, docDateFieldName);
            String appCode = applicationHome.getAppCode();
            // SON and SOCHGN read the AUTOPRICE setting stored under SON, and QUOTN and QUOTCHGN
            // read the one under QUOTN. Every other code, including SO, SOCHG, QUOT and QUOTCHG,
            // gets "N" and so never reads the price book below.
            if ("SON".equals(appCode) || "SOCHGN".equals(appCode)) {
                autoPriceSetting = BusinessUtility.getAppSetting("SON", applicationHome.getLocId(), applicationHome.getOrgId(), "AUTOPRICE");
            } else if ("QUOTN".equals(appCode) || "QUOTCHGN".equals(appCode)) {
                autoPriceSetting = BusinessUtility.getAppSetting("QUOTN", applicationHome.getLocId(), applicationHome.getOrgId(), "AUTOPRICE");
            } else {
                autoPriceSetting = "N";
            }
            // describe gives a map keyed by the bean's readable property names. The containsKey
            // checks below use it so that no write targets a property the bean lacks.
            Map _m = org.apache.commons.beanutils.PropertyUtils.describe(target);
            String _purAccId = (String) org.apache.commons.beanutils.PropertyUtils.getProperty(target, purAccIdFieldName);
            String _purDiscChr = (String) org.apache.commons.beanutils.PropertyUtils.getProperty(target, purDiscChrFieldName);
            BigDecimal _purDiscNum = (BigDecimal) org.apache.commons.beanutils.PropertyUtils.getProperty(target, purDiscNumFieldName);
            // Starts true and is turned off by a typed discount or by an AUTOPRICE setting that
            // does not allow the price book.
            boolean _priceBook = true;
            // A typed discount wins over the price book. For example, purDiscChr "10" with
            // purDiscNum null sets purDiscNum from Calculator.getNetDiscount("10") and skips the
            // price book, so neither the typed text nor its number is overwritten.
            if(_purDiscNum == null && _purDiscChr != null && _purDiscChr.length() != 0) {
                org.apache.commons.beanutils.PropertyUtils.setProperty(target, purDiscNumFieldName, Calculator.getNetDiscount(_purDiscChr));
                _priceBook = false;
            }
            // The price book is read only when the AUTOPRICE setting is "Y". Supplier name,
            // currency and rate are filled either way.
            if(!(("SO".equals(appCode) || "SON".equals(appCode) || "SOCHG".equals(appCode) || "SOCHGN".equals(appCode))&& "Y".equals(autoPriceSetting)) &&
           !(("QUOT".equals(appCode) || "QUOTN".equals(appCode) || "QUOTCHG".equals(appCode) || "QUOTCHGN".equals(appCode)) && "Y".equals(autoPriceSetting))){
                _priceBook = false;
            }
            // These empty defaults stay when no supplier row matches, so name and currency are
            // then written as empty strings.
            String _name = stringEMPTY;
            String _currId = stringEMPTY;
            // No query runs and nothing is written when the organisation or purAccId is null or
            // empty.
            if (orgId != null && orgId.length() != 0 && _purAccId != null && _purAccId.length() != 0) {
                _conn = LocalPersistence.getSharedConnection();
                LocalPersistence.closeResultSet(_rset);
                LocalPersistence.closeStatement(_pstmt);
                // SUPP_ID and ORG_ID are bound as parameters, and only the first matching row is
                // read.
                _pstmt = _conn.prepareStatement("SELECT NAME, CURR_ID FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                _pstmt.setObject(1, _purAccId);
                _pstmt.setObject(2, orgId);
                _rset = _pstmt.executeQuery();
                if (_rset.next()) {
                    _name = _rset.getString(1);
                    _currId = _rset.getString(2);
                }
                if (_m.containsKey(purAccNameFieldName)) {
                    org.apache.commons.beanutils.PropertyUtils.setProperty(target, purAccNameFieldName, _name);
                }

                // The rate is written only inside this branch, so a bean with purCurrRate but no
                // purCurrId keeps its rate.
                if (_m.containsKey(purCurrIdFieldName)) {
                    org.apache.commons.beanutils.PropertyUtils.setProperty(target, purCurrIdFieldName, _currId);
                    if (_m.containsKey(purCurrRateFieldName)) {
                        BigDecimal _currRate;
                        // An empty currency gives a rate of one. Otherwise BusinessUtility
                        // supplies the rate for the document date, or for today when docDate is
                        // null.
                        if (orgId != null && orgId.length() != 0 && _currId != null && _currId.length() != 0) {
                            _currRate = BusinessUtility.getCurrRate(orgId, _currId, docDate != null ? docDate : new Date(), new Character('P'));
                        } else {
                            _currRate = BigDecimal.ONE;
                        }
                        PropertyUtils.setProperty(target, purCurrRateFieldName, _currRate);
                    }
                }
                
                if(_priceBook){
                    // PLUPRICE is read under the actual appCode and the bean's locId, unlike
                    // AUTOPRICE above.
                    String pluPriceSetting = BusinessUtility.getAppSetting(appCode,locId,orgId,"PLUPRICE") ;
                    // A missing stock id or attribute value is passed as an empty string rather
                    // than null.
                    String _stkId = PropertyUtils.getProperty(target, stkIdFieldName) == null? stringEMPTY:(org.apache.commons.beanutils.PropertyUtils.getProperty(target, stkIdFieldName)).toString();
                    String _stkattr1 = PropertyUtils.getProperty(target, stkattr1FieldName) == null? stringEMPTY:(org.apache.commons.beanutils.PropertyUtils.getProperty(target, stkattr1FieldName)).toString();
                    String _stkattr2 = PropertyUtils.getProperty(target, stkattr2FieldName) == null? stringEMPTY:(org.apache.commons.beanutils.PropertyUtils.getProperty(target, stkattr2FieldName)).toString();
                    String _stkattr3 = PropertyUtils.getProperty(target, stkattr3FieldName) == null? stringEMPTY:(org.apache.commons.beanutils.PropertyUtils.getProperty(target, stkattr3FieldName)).toString();
                    String _stkattr4 = PropertyUtils.getProperty(target, stkattr4FieldName) == null? stringEMPTY:(org.apache.commons.beanutils.PropertyUtils.getProperty(target, stkattr4FieldName)).toString();
                    String _stkattr5 = PropertyUtils.getProperty(target, stkattr5FieldName) == null? stringEMPTY:(org.apache.commons.beanutils.PropertyUtils.getProperty(target, stkattr5FieldName)).toString();
                    Character _lineType = (Character) PropertyUtils.getProperty(target, lineTypeFieldName);
                    BigDecimal _uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                    String _uom = (String) PropertyUtils.getProperty(target, uomFieldName);
                    BigDecimal _uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                    BigDecimal _stkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                    PurchasePriceBean pricebean;
                    // With PLUPRICE "Y", the five stock attributes take part in the price lookup;
                    // otherwise only the stock id, line type, quantities and unit do.
                    if("Y".equals(pluPriceSetting)){
                        pricebean = EpPurpbutl.getPurchasePrice(orgId, locId, _purAccId, docDate, _currId,_lineType+"", _stkId, 
                                                     _stkattr1, _stkattr2, _stkattr3, _stkattr4, _stkattr5, _uomQty, _uom, _uomRatio, _stkQty, true);
                    }else{
                        pricebean = EpPurpbutl.getPurchasePrice(orgId, locId, _purAccId, docDate, _currId,_lineType+"", _stkId, _uomQty, _uom, _uomRatio, _stkQty, true);
                    }
                    // All four price fields come from the one returned bean, and each is written
                    // only if the target has it.
                    if (_m.containsKey(purPriceFieldName)) {
                        org.apache.commons.beanutils.PropertyUtils.setProperty(target, purPriceFieldName, pricebean.getListPrice());
                    }
                   
                    if (_m.containsKey(purDiscChrFieldName)) {
                        org.apache.commons.beanutils.PropertyUtils.setProperty(target, purDiscChrFieldName, pricebean.getDiscChr());
                    }

                    if (_m.containsKey(purDiscNumFieldName)) {
                        org.apache.commons.beanutils.PropertyUtils.setProperty(target, purDiscNumFieldName, pricebean.getDiscNum());
                    }

                    if (_m.containsKey(purNetPriceFieldName)) {
                        org.apache.commons.beanutils.PropertyUtils.setProperty(target, purNetPriceFieldName, pricebean.getNetPrice());
                    }
                    
                }
            }
        } catch (Throwable _th) {
            // Any Throwable, including a missing property or a wrong cast, is logged here. Writes
            // already made to the target stay in place.
            LOG.error("error in action", _th);
        } finally {
            // Runs on every path, including an error, and closes in reverse order of opening.
            LocalPersistence.closeResultSet(_rset);
            LocalPersistence.closeStatement(_pstmt);
            LocalPersistence.closeConnection(_conn);
        }
    }

    public void cleanup() {
    }
    private final static Log LOG = LogFactory.getLog(CustomizePurAccIdAutomator.class);
    private final String orgIdFieldName = "orgId";
    private final String locIdFieldName = "locId";
    private final String docDateFieldName = "docDate";
    private final String stkIdFieldName = "stkId";
    private final String lineTypeFieldName = "lineType";
    private final String stkattr1FieldName = "stkattr1";
    private final String stkattr2FieldName = "stkattr2";
    private final String stkattr3FieldName = "stkattr3";
    private final String stkattr4FieldName = "stkattr4";
    private final String stkattr5FieldName = "stkattr5";
    protected final String uomFieldName = "uom";
    protected final String uomRatioFieldName = "uomRatio";
    protected final String stkQtyFieldName = "stkQty";
    protected final String uomQtyFieldName = "uomQty";
    private final String purPriceFieldName = "purPrice";
    private final String purDiscChrFieldName = "purDiscChr";
    private final String purNetPriceFieldName = "purNetPrice";
    private final String purDiscNumFieldName = "purDiscNum";
    private static final String stringEMPTY = "";
    private static final String stringY = "Y";
    private final String purAccIdFieldName = "purAccId";
    private final String purAccNameFieldName = "purAccName";
    private final String purCurrIdFieldName = "purCurrId";
    private final String purCurrRateFieldName = "purCurrRate";
    /**
     * This is instance state rather than a local. Each action call sets it in every branch before
     * the price book gate reads it, so a value from an earlier call is not used.
     */
    private String autoPriceSetting="N";
}
