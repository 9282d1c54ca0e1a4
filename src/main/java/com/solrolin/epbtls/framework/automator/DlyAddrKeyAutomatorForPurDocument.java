/*
 * Fills in the delivery address fields of an entity from the record that its dlyAddrKey value
 * points to. action reads orgId, locId and the key from the entity, then uses the CUSTOMER and
 * SUPPLIER ADDRTOPO settings to choose which table to query. It copies the columns of the first
 * matching row into those target properties the entity actually has. A missing key or no matching
 * row leaves the entity unchanged. Errors are logged and swallowed, and the finally block closes
 * the JDBC objects on every path. No state is kept between calls, so initialize and cleanup do
 * nothing.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;

import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class DlyAddrKeyAutomatorForPurDocument implements Automator {

    private static final Log LOG = LogFactory.getLog(DlyAddrKeyAutomatorForPurDocument.class);
    /**
     * Bean property names read or written through PropertyUtils; the entity class must use these
     * exact names.
     */
    private final String orgIdFieldName = "orgId";
    private final String locIdFieldName = "locId";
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

    /**
     * The property whose value drives the lookup.
     */
    public String getSourceFieldName() {
        return dlyAddrKeyFieldName;
    }

    /**
     * Built fresh on each call, and listed in the same order that action copies the columns.
     */
    public String[] getTargetFieldNames() {
        return new String[]{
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
                    dfaxFieldName
                };
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void action(Object entity, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try {
            // The map is used only to test which properties the entity has, so entities without
            // some address fields still work.
            final Map entityProperties = PropertyUtils.describe(entity);
            final ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            final String orgId = (String) PropertyUtils.getProperty(entity, orgIdFieldName);
            // An entity without a locId property falls back to the location from the application
            // home for the settings lookup.
            final String locId = entityProperties.containsKey(locIdFieldName) ? (String) PropertyUtils.getProperty(entity, locIdFieldName) : applicationHome.getLocId();
            // A non-BigInteger key throws a ClassCastException, which the catch below logs, and
            // the entity is left untouched.
            final BigInteger dirDlyAddrKeyVal = (BigInteger) PropertyUtils.getProperty(entity, dlyAddrKeyFieldName);
            final String addrToPo = BusinessUtility.getAppSetting("CUSTOMER", locId, orgId, "ADDRTOPO");
            final String suppAddrToPo = BusinessUtility.getAppSetting("SUPPLIER", locId, orgId, "ADDRTOPO");
            
            // With no key there is nothing to look up, so the address fields keep their current
            // values.
            if (dirDlyAddrKeyVal == null) {
                return;
            }
            connection = LocalPersistence.getSharedConnection();
            // The customer setting takes precedence: if both settings are "Y", PUR_DLY_ADDR is
            // queried and the supplier table is not.
            if ("Y".equals(addrToPo)) {
                // Only the first row is read, so if several rows share REC_KEY and ORG_ID, the
                // alphabetically first NAME is used.
                statement = connection.prepareStatement("SELECT NAME, ADDRESS1, ADDRESS2, ADDRESS3, ADDRESS4, CITY_ID, STATE_ID, COUNTRY_ID, ZONE_ID, POSTALCODE, PHONE, FAX FROM PUR_DLY_ADDR WHERE REC_KEY = ? AND ORG_ID = ? ORDER BY NAME ASC", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                statement.setObject(1, dirDlyAddrKeyVal);
                statement.setObject(2, orgId);    
            } else if ("Y".equals(suppAddrToPo)) {
                statement = connection.prepareStatement("SELECT NAME, ADDRESS1, ADDRESS2, ADDRESS3, ADDRESS4, CITY_ID, STATE_ID, COUNTRY_ID, ZONE_ID, POSTALCODE, PHONE, FAX FROM PUR_DLY_ADDR_SUPP WHERE REC_KEY = ? AND ORG_ID = ? ORDER BY NAME ASC", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                statement.setObject(1, dirDlyAddrKeyVal);
                statement.setObject(2, orgId);               
            } else {        
                // Used when neither setting is exactly "Y", including when a setting is null.
                statement = connection.prepareStatement("SELECT NAME, ADDRESS1, ADDRESS2, ADDRESS3, ADDRESS4, CITY_ID, STATE_ID, COUNTRY_ID, ZONE_ID, POSTALCODE, PHONE, FAX FROM EP_LOC WHERE REC_KEY = ? AND ORG_ID = ? ORDER BY NAME ASC", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                statement.setObject(1, dirDlyAddrKeyVal);
                statement.setObject(2, orgId);
               
            }
            resultSet = statement.executeQuery();
            // An unknown key leaves every target property unchanged.
            if (!resultSet.next()) {
                return;
            }
            final String daddrName = resultSet.getString("NAME");
            // Column values are written even when null, so a null column clears an earlier value
            // in the entity.
            if (entityProperties.containsKey(daddrNameFieldName)) {
                PropertyUtils.setProperty(entity, daddrNameFieldName, daddrName);
            }
            final String daddress1 = resultSet.getString("ADDRESS1");
            if (entityProperties.containsKey(daddress1FieldName)) {
                PropertyUtils.setProperty(entity, daddress1FieldName, daddress1);
            }
            final String daddress2 = resultSet.getString("ADDRESS2");
            if (entityProperties.containsKey(daddress2FieldName)) {
                PropertyUtils.setProperty(entity, daddress2FieldName, daddress2);
            }
            final String daddress3 = resultSet.getString("ADDRESS3");
            if (entityProperties.containsKey(daddress3FieldName)) {
                PropertyUtils.setProperty(entity, daddress3FieldName, daddress3);
            }
            final String daddress4 = resultSet.getString("ADDRESS4");
            if (entityProperties.containsKey(daddress4FieldName)) {
                PropertyUtils.setProperty(entity, daddress4FieldName, daddress4);
            }
            final String dcityId = resultSet.getString("CITY_ID");
            if (entityProperties.containsKey(dcityIdFieldName)) {
                PropertyUtils.setProperty(entity, dcityIdFieldName, dcityId);
            }
            final String dstateId = resultSet.getString("STATE_ID");
            if (entityProperties.containsKey(dstateIdFieldName)) {
                PropertyUtils.setProperty(entity, dstateIdFieldName, dstateId);
            }
            final String dcountryId = resultSet.getString("COUNTRY_ID");
            if (entityProperties.containsKey(dcountryIdFieldName)) {
                PropertyUtils.setProperty(entity, dcountryIdFieldName, dcountryId);
            }            
            final String dzoneId = resultSet.getString("ZONE_ID");
            if (entityProperties.containsKey(dzoneIdFieldName)) {
                PropertyUtils.setProperty(entity, dzoneIdFieldName, dzoneId);
            }
            final String dpostalcode = resultSet.getString("POSTALCODE");
            if (entityProperties.containsKey(dpostalcodeFieldName)) {
                PropertyUtils.setProperty(entity, dpostalcodeFieldName, dpostalcode);
            }
            final String dphone = resultSet.getString("PHONE");
            if (entityProperties.containsKey(dphoneFieldName)) {
                PropertyUtils.setProperty(entity, dphoneFieldName, dphone);
            }
            final String dfax = resultSet.getString("FAX");
            if (entityProperties.containsKey(dfaxFieldName)) {
                PropertyUtils.setProperty(entity, dfaxFieldName, dfax);
            }            
        } catch (Throwable ex) {
            LOG.error("error in action", ex);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(statement);
            LocalPersistence.closeConnection(connection);
        }
    }

    /**
     * Nothing to release, since the connection objects are closed inside action.
     */
    public void cleanup() {
    }

}
