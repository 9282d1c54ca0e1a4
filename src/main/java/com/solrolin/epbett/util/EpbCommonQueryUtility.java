package com.solrolin.epbett.util;

import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.CustomerAddr;
import com.bririren.pst.entity.CustomerMgr;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.EpTax;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.math.MathContext;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Reads settings, messages, names, rates, prices and other reference values from the database.
 * Every query takes its values as parameters. A failed query is logged and answered as "not found".
 */
public class EpbCommonQueryUtility {

    /**
     * Failed queries are logged here with their SQL and are otherwise answered as "not found".
     */
    private static final Log LOG = LogFactory.getLog(EpbCommonQueryUtility.class);

    private static final String YES = "Y";

    /**
     * The setting of the home application: location level, then organisation level, then the
     * application default.
     */
    public static String getAppSetting(ApplicationHomeVariable applicationHomeVariable, String setId) {
        return BusinessUtility.getAppSetting(applicationHomeVariable.getHomeAppCode(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), setId);
    }

    /**
     * A system-wide setting (EP_SYS_SETTING), or null.
     */
    public static String getSetting(String setId) {
        return BusinessUtility.getSetting(setId);
    }

    /**
     * The message of an application's class in the given charset. When the message is not stored,
     * the default text and title are returned, so the result is never null.
     */
    public static EpMsg getMessage(String charset, String appCode, String className, String msgId, String defaultMsg, String defaultMsgTitle) {
        // Both stay null when no row matches or the query fails; either way the defaults below are
        // used.
        String msg = null;
        String msgTitle = null;
        final List<Object[]> rows = queryRows("SELECT MSG, MSG_TITLE FROM EP_MSG WHERE CHARSET = ? AND APP_CODE = ? AND CLASS_NAME = ? AND MSG_ID = ?", charset, appCode, className, msgId);
        if (!rows.isEmpty()) {
            msg = (String) rows.get(0)[0];
            msgTitle = (String) rows.get(0)[1];
        }
        final EpMsg epMsg = new EpMsg();
        // An empty stored text counts as not stored, so the default text is used for it as well.
        epMsg.setMsg(msg == null || msg.length() == 0 ? defaultMsg : msg);
        epMsg.setMsgTitle(msgTitle == null || msgTitle.length() == 0 ? defaultMsgTitle : msgTitle);
        return epMsg;
    }

    /**
     * The text of the message, or the default text when it is not stored.
     */
    public static String getMessage(String charset, String appCode, String className, String msgId, String defaultMsg) {
        // The title default is null, so only the text of the result is used.
        return getMessage(charset, appCode, className, msgId, defaultMsg, null).getMsg();
    }

    public static boolean isAdmin(String userId) {
        return BusinessUtility.isAdmin(userId);
    }

    public static String getUserName(String userId) {
        return BusinessUtility.getUserName(userId);
    }

    public static String getOrgName(String orgId) {
        return BusinessUtility.getOrgName(orgId);
    }

    /**
     * The name of the location, or the id when there is no such location.
     */
    public static String getLocName(String locId) {
        // A missing location or a failed query falls back to the id, so the caller always has
        // something to show.
        final Object name = queryValue("SELECT NAME FROM EP_LOC WHERE LOC_ID = ?", locId);
        return name == null ? locId : name.toString();
    }

    /**
     * The home currency of the organisation (EP_ORG.CURR_ID).
     */
    public static String getHomeCurrId(String orgId) {
        return (String) queryValue("SELECT CURR_ID FROM EP_ORG WHERE ORG_ID = ?", orgId);
    }

    /**
     * The default store of the location (EP_LOC.STORE_ID).
     */
    public static String getDefaultStoreId(String locId) {
        return (String) queryValue("SELECT STORE_ID FROM EP_LOC WHERE LOC_ID = ?", locId);
    }

    /**
     * The store a line of the stock item takes by default: the default store of the home location.
     */
    public static String getDefaultStoreId(ApplicationHomeVariable applicationHomeVariable, String stkId) {
        return getDefaultStoreId(applicationHomeVariable.getHomeLocId());
    }

    /**
     * The store a sales line of the stock item for the customer takes by default: the default
     * store of the home location.
     */
    public static String getDefaultStoreId(ApplicationHomeVariable applicationHomeVariable, String stkId, String custId) {
        return getDefaultStoreId(applicationHomeVariable.getHomeLocId());
    }

    /**
     * The rate of a currency on a date, from the rates of any type ('%').
     */
    public static BigDecimal getCurrRate(String orgId, String currId, Date date) {
        return BusinessUtility.getCurrRate(orgId, currId, date, null);
    }

    public static BigDecimal getPurchaseCurrRate(String orgId, String currId, Date date) {
        return BusinessUtility.getCurrRate(orgId, currId, date, 'P');
    }

    public static BigDecimal getRetailPosCurrRate(String orgId, String currId, Date date) {
        return BusinessUtility.getCurrRate(orgId, currId, date, 'R');
    }

    /**
     * The rate of a tax of the organisation; zero when the tax is unknown.
     */
    public static BigDecimal getTaxRate(String orgId, String taxId, Date date) {
        // A blank tax id gives zero without querying.
        if (taxId == null || taxId.length() == 0) {
            return BigDecimal.ZERO;
        }
        final Object taxRate = queryValue("SELECT TAX_RATE FROM EP_TAX WHERE ORG_ID = ? AND TAX_ID = ?", orgId, taxId);
        return taxRate == null ? BigDecimal.ZERO : toBigDecimal(taxRate);
    }

    /**
     * The organisation's default output tax (EP_ORG.OUT_TAX_ID), or null.
     */
    public static EpTax getDefaultOutTax(String orgId) {
        final Object outTaxId = queryValue("SELECT OUT_TAX_ID FROM EP_ORG WHERE ORG_ID = ?", orgId);
        // An empty OUT_TAX_ID counts as no default tax.
        if (outTaxId == null || outTaxId.toString().length() == 0) {
            return null;
        }
        return (EpTax) getSingleEntity(EpTax.class, "SELECT * FROM EP_TAX WHERE TAX_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[] {outTaxId, orgId}));
    }

    /**
     * The number of stock units in one unit of uom, for a stock whose unit is uomId. The same unit,
     * or a unit without a ratio, gives one.
     */
    public static BigDecimal getUomRatio(String orgId, String stkId, String uomId, String uom) {
        // A null uom is read as the stock's own unit, so it gives one.
        if (uom == null || uom.equals(uomId)) {
            return BigDecimal.ONE;
        }
        // A unit with no STKUOM row counts as one.
        final BigDecimal uomRatio = getStkuomRatio(stkId, uom);
        final BigDecimal baseRatio = uomId == null ? BigDecimal.ONE : getStkuomRatio(stkId, uomId);
        // A base ratio of zero would make the division throw, so the unit's own ratio is returned
        // unchanged.
        if (baseRatio.signum() == 0) {
            return uomRatio;
        }
        // Example: BOX has ratio 12 and the stock unit has ratio 6, so one BOX is 12 / 6 = 2 stock
        // units. DECIMAL64 keeps 16 digits, so quotients such as 1 / 3 are rounded instead of
        // throwing.
        return uomRatio.divide(baseRatio, MathContext.DECIMAL64).stripTrailingZeros();
    }

    private static BigDecimal getStkuomRatio(String stkId, String uomId) {
        final Object ratio = queryValue("SELECT UOM_RATIO FROM STKUOM WHERE STK_ID = ? AND UOM_ID = ?", stkId, uomId);
        return ratio == null ? BigDecimal.ONE : toBigDecimal(ratio);
    }

    /**
     * The standard cost of a stock item (STKMAS.STD_COST); zero when not set.
     */
    public static BigDecimal getStdCost(String orgId, String locId, String stkId) {
        final Object stdCost = queryValue("SELECT STD_COST FROM STKMAS WHERE STK_ID = ?", stkId);
        return stdCost == null ? BigDecimal.ZERO : toBigDecimal(stdCost);
    }

    /**
     * The selling price of a stock item for one quantity, as the sales documents price it for the
     * home organisation and location.
     */
    public static SellingPriceBean getStkSelliingPrice(ApplicationHomeVariable applicationHomeVariable, String custId, String currId, String pluId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal stkQty, Date date) {
        final String orgId = applicationHomeVariable.getHomeOrgId();
        // A blank currency means the organisation's home currency. The rate is then read for that
        // currency on the price date.
        final String priceCurrId = currId == null || currId.length() == 0 ? getHomeCurrId(orgId) : currId;
        // Without a stock id, the item is found by its PLU. An unknown or blank PLU leaves the
        // stock id null.
        final String actualStkId = stkId == null || stkId.length() == 0 ? getPluStkId(pluId) : stkId;
        return EpSalespbutl.getSellingPrice(orgId, applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeEmpId(), custId, date, null, priceCurrId, getCurrRate(orgId, priceCurrId, date), "S", actualStkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, stkQty, null, BigDecimal.ONE, stkQty, true);
    }

    /**
     * The retail (shop) selling price: as getStkSelliingPrice, at the retail rate of the currency.
     */
    public static SellingPriceBean getStkRetailSelliingPrice(ApplicationHomeVariable applicationHomeVariable, String custId, String currId, String pluId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal stkQty, Date date) {
        final String orgId = applicationHomeVariable.getHomeOrgId();
        final String priceCurrId = currId == null || currId.length() == 0 ? getHomeCurrId(orgId) : currId;
        final String actualStkId = stkId == null || stkId.length() == 0 ? getPluStkId(pluId) : stkId;
        // This differs from getStkSelliingPrice only in using the retail ('R') rate of the
        // currency.
        return EpSalespbutl.getSellingPrice(orgId, applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeEmpId(), custId, date, null, priceCurrId, getRetailPosCurrRate(orgId, priceCurrId, date), "S", actualStkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, stkQty, null, BigDecimal.ONE, stkQty, true);
    }

    private static String getPluStkId(String pluId) {
        if (pluId == null || pluId.length() == 0) {
            return null;
        }
        return (String) queryValue("SELECT STK_ID FROM PLUMAS WHERE PLU_ID = ?", pluId);
    }

    /**
     * The customer's manager on a date (CUSTOMER_MGR), or null.
     */
    public static CustomerMgr getDefaultCustomerMgr(String orgId, String custId, Date docDate) {
        return (CustomerMgr) getSingleEntity(CustomerMgr.class, "SELECT * FROM CUSTOMER_MGR WHERE CUST_ID = ? AND ORG_ID = ? ORDER BY REC_KEY ASC", Arrays.asList(new Object[] {custId, orgId}));
    }

    /**
     * The customer's payment terms (CUSTOMER.TERM_ID), or null.
     */
    public static String getCustomerTermId(String custId, String orgId, Date docDate) {
        // Rows with no organisation are shared by all organisations. When several rows match, the
        // first row returned is used.
        return (String) queryValue("SELECT TERM_ID FROM CUSTOMER WHERE CUST_ID = ? AND (ORG_ID IS NULL OR ORG_ID = ?)", custId, orgId);
    }

    /**
     * The contact person of the customer (CUSTOMER.ATTN_TO), or null.
     */
    public static String getCustomerAttnTo(String custId, String orgId) {
        return (String) queryValue("SELECT ATTN_TO FROM CUSTOMER WHERE CUST_ID = ? AND (ORG_ID IS NULL OR ORG_ID = ?)", custId, orgId);
    }

    /**
     * The customer's billing address: the first address of the customer; an empty address when
     * the customer has none.
     */
    public static CustomerAddr getCustomerBillingAddresses(String custId, String orgId) {
        final CustomerAddr customerAddr = (CustomerAddr) getSingleEntity(CustomerAddr.class, "SELECT * FROM CUSTOMER_ADDR WHERE CUST_ID = ? ORDER BY REC_KEY", Arrays.asList(new Object[] {custId}));
        return customerAddr == null ? new CustomerAddr() : customerAddr;
    }

    /**
     * The customer's delivery address: the first address of the customer; an empty address when
     * the customer has none.
     */
    public static CustomerAddr getCustomerDeliveryAddresses(String custId, String orgId) {
        final CustomerAddr customerAddr = (CustomerAddr) getSingleEntity(CustomerAddr.class, "SELECT * FROM CUSTOMER_ADDR WHERE CUST_ID = ? ORDER BY REC_KEY", Arrays.asList(new Object[] {custId}));
        return customerAddr == null ? new CustomerAddr() : customerAddr;
    }

    /**
     * The access restriction of the home application's documents for the home user: when the
     * application controls by user (setting USERCONT = Y) and the user is neither an admin nor
     * holds VIEWOTHER, only the user's own documents. Null means no restriction.
     */
    public static String getUserAccessControlClause(ApplicationHomeVariable applicationHomeVariable) {
        final String userId = applicationHomeVariable.getHomeUserId();
        // Admins, and calls without a user, are never restricted. This check comes first, so no
        // setting is read for them.
        if (userId == null || isAdmin(userId)) {
            return null;
        }
        // Only the exact value "Y" turns user control on; a missing setting leaves documents
        // unrestricted.
        if (!YES.equals(getAppSetting(applicationHomeVariable, "USERCONT"))) {
            return null;
        }
        if (BusinessUtility.checkPrivilege(userId, applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeAppCode(), "VIEWOTHER")) {
            return null;
        }
        // The fragment is plain SQL text, not a bound parameter. A quote in the id is doubled so
        // the id stays one string literal, e.g. O'NEIL becomes 'O''NEIL'.
        return "USER_ID = '" + userId.replace("'", "''") + "'";
    }

    /**
     * The restriction of customers by the categories the user may see. No table here records such
     * categories for a user, so there is no restriction (null).
     */
    public static String getUserControlCustomerCatRefCustomerClause(ApplicationHomeVariable applicationHomeVariable, String tableName) {
        return null;
    }

    /**
     * The restriction of suppliers by the categories the user may see. No table here records such
     * categories for a user, so there is no restriction (null).
     */
    public static String getUserControlSupplierCatRefSupplierClause(ApplicationHomeVariable applicationHomeVariable, String tableName) {
        return null;
    }

    // ------------------------------------------------------------------ helpers for this package

    /**
     * One bean of the class read by the query, or null when there is none or the query fails.
     */
    static Object getSingleEntity(Class<?> entityClass, String sql, List<Object> parameters) {
        // Throwable is caught, so even errors raised by the bean mapping come back as null.
        try {
            return EpbApplicationUtility.getSingleEntityBeanResult(entityClass, sql, parameters);
        } catch (final Throwable th) {
            LOG.error("error querying: " + sql, th);
            return null;
        }
    }

    /**
     * The first column of the first row, or null when there is no row or the query fails.
     */
    static Object queryValue(String sql, Object... parameters) {
        final List<Object[]> rows = queryRows(sql, parameters);
        // A row whose first column is NULL also gives null, the same as no row.
        return rows.isEmpty() ? null : rows.get(0)[0];
    }

    /**
     * All rows as arrays of column values; empty when the query fails.
     */
    static List<Object[]> queryRows(String sql, Object... parameters) {
        // Rows already read before a failure stay in the list and are returned.
        final List<Object[]> rows = new ArrayList<Object[]>();
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            for (int i = 0; i < parameters.length; i++) {
                // A java.util.Date is sent as a Timestamp, so the time of day is kept. A value
                // that is already a Timestamp is passed through as it is.
                preparedStatement.setObject(i + 1, parameters[i] instanceof Date && !(parameters[i] instanceof java.sql.Timestamp) ? new java.sql.Timestamp(((Date) parameters[i]).getTime()) : parameters[i]);
            }
            resultSet = preparedStatement.executeQuery();
            // The column count is read once and used for every row.
            final int columnCount = resultSet.getMetaData().getColumnCount();
            while (resultSet.next()) {
                final Object[] row = new Object[columnCount];
                for (int i = 0; i < columnCount; i++) {
                    row[i] = resultSet.getObject(i + 1);
                }
                rows.add(row);
            }
        } catch (final Throwable th) {
            LOG.error("error querying: " + sql, th);
        } finally {
            // All three are released here even when the query failed. The order is the reverse of
            // opening.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
        return rows;
    }

    /**
     * All rows as maps from upper-case column name to value; empty when the query fails.
     */
    static List<Map<String, Object>> queryMaps(String sql, Object... parameters) {
        final List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            for (int i = 0; i < parameters.length; i++) {
                preparedStatement.setObject(i + 1, parameters[i] instanceof Date && !(parameters[i] instanceof java.sql.Timestamp) ? new java.sql.Timestamp(((Date) parameters[i]).getTime()) : parameters[i]);
            }
            resultSet = preparedStatement.executeQuery();
            final ResultSetMetaData metaData = resultSet.getMetaData();
            while (resultSet.next()) {
                final Map<String, Object> row = new HashMap<String, Object>();
                for (int i = 1; i <= metaData.getColumnCount(); i++) {
                    // Column labels are upper-cased so callers can look up "CURR_ID" whatever case
                    // the driver reports.
                    final String label = metaData.getColumnLabel(i).toUpperCase();
                    // The first column of a name wins, so "M.X, I.*" keeps M.X.
                    if (!row.containsKey(label)) {
                        row.put(label, resultSet.getObject(i));
                    }
                }
                rows.add(row);
            }
        } catch (final Throwable th) {
            LOG.error("error querying: " + sql, th);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
        return rows;
    }

    /**
     * Turns a column value into BigDecimal. Null and blank text give null; text that is not a
     * number throws NumberFormatException.
     */
    static BigDecimal toBigDecimal(Object value) {
        if (value == null) {
            return null;
        } else if (value instanceof BigDecimal) {
            return (BigDecimal) value;
        } else if (value instanceof Number) {
            // Going through toString keeps a double's decimal form: 0.1 becomes 0.1, not its exact
            // binary expansion.
            return new BigDecimal(value.toString());
        } else {
            final String string = value.toString().trim();
            return string.length() == 0 ? null : new BigDecimal(string);
        }
    }
}
