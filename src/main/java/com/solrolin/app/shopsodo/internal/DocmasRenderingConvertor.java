/*
 * Turns ID columns of a rendered row into display names by querying Engine's shared database
 * connection, with one cache per column. The constructor prepares five name queries (user,
 * customer, location, terminal, organisation) and records them for close(). For each cell,
 * getConvertedValueString picks a query and a cache by column name and builds a key from the row's
 * ID values. It then answers from the cache, or runs the query once and stores the result.
 * close(), also reached through finalize, releases the statements; the caches are only ever added
 * to.
 */
package com.solrolin.app.shopsodo.internal;

import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.view.RenderingConvertor;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class DocmasRenderingConvertor implements RenderingConvertor {

    /**
     * Each statement serves one of the name columns and is reused for every lookup of that column,
     * so its parameters are overwritten on each call.
     */
    private PreparedStatement userNameStatement = null;
    private PreparedStatement custNameStatement = null;
    private PreparedStatement locNameStatement = null;
    private PreparedStatement termNameStatement = null;
    private PreparedStatement orgNameStatement = null;
    /**
     * Holds the same five statements so close() can walk them without naming each one.
     */
    private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();
    /**
     * Keyed by ID, plus ORG_ID for customer and terminal; entries stay for the life of this
     * instance and also record the fallback value when no row was found.
     */
    private final Map<String, String> userIdToUserNameMapping = new HashMap<String, String>();
    private final Map<String, String> custIdToCustNameMapping = new HashMap<String, String>();
    private final Map<String, String> locIdToLocNameMapping = new HashMap<String, String>();
    private final Map<String, String> termIdToTermNameMapping = new HashMap<String, String>();
    private final Map<String, String> orgIdToOrgNameMapping = new HashMap<String, String>();

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        this.close();
    }

    @Override
    public String getConvertedValueString(Object value, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap) {
        // Only the overload taking a column name is supported, since the column decides which
        // lookup runs.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String getConvertedValueString(String columnName, Object value, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap) {

        ResultSet resultSet;
        String returnValue;

        resultSet = null;
        returnValue = null;

        try {
            Map<String, String> cacheMapping;
            PreparedStatement statement;
            String identity;
            String subIdentity;
            String mappingKey;

            // An empty cell stays empty without a query; the lookup below uses the row's ID
            // columns, and this value only serves as the fallback text.
            if (value == null || value.toString().length() == 0) {
                return "";
            }

            // Each ID column is cast to String, so a non-string value throws here and the catch
            // below returns null.
            final String orgId = (String) columnToValueMapping.get("ORG_ID");
            final String userId = (String) columnToValueMapping.get("USER_ID");
            final String custId = (String) columnToValueMapping.get("CUST_ID");
            final String locId = (String) columnToValueMapping.get("LOC_ID");
            final String termId = (String) columnToValueMapping.get("TERM_ID");

            if ("USER_NAME".equals(columnName)) {
                cacheMapping = userIdToUserNameMapping;
                statement = userNameStatement;
                identity = userId == null ? "" : userId;
                subIdentity = null;
            } else if ("CUST_NAME".equals(columnName)) {
                cacheMapping = custIdToCustNameMapping;
                statement = custNameStatement;
                identity = custId == null ? "" : custId;
                subIdentity = orgId;
            } else if ("LOC_NAME".equals(columnName)) {
                cacheMapping = locIdToLocNameMapping;
                statement = locNameStatement;
                identity = locId == null ? "" : locId;
                subIdentity = null;
            } else if ("TERM_NAME".equals(columnName)) {
                cacheMapping = termIdToTermNameMapping;
                statement = termNameStatement;
                identity = termId == null ? "" : termId;
                subIdentity = orgId;
            } else if ("ORG_NAME".equals(columnName)) {
                cacheMapping = orgIdToOrgNameMapping;
                statement = orgNameStatement;
                identity = orgId == null ? "" : orgId;
                subIdentity = null;

            } else {
                // Columns other than the five name columns are not converted here, and null is
                // returned for them.
                return null;
            }

            // Example: CUST_NAME with CUST_ID C1 and ORG_ID 01 gives C1, a char 8 separator, then
            // 01, so the same customer in two organisations is cached separately; USER_NAME with
            // USER_ID U1 gives just U1.
            mappingKey = identity + (subIdentity == null ? "" : ("" + (char) 8) + subIdentity);

            if (cacheMapping.containsKey(mappingKey)) {
                //
                // Take from cache
                //
                returnValue = cacheMapping.get(mappingKey);

            } else {
                //
                // Set statement parameter(s) for query
                //
                statement.setString(1, identity);

                if (subIdentity != null) {
                    statement.setString(2, subIdentity);
                }

                System.out.println(statement.toString());

                //
                // Look up the name, falling back to the original value when no row is found
                //
                if (statement.execute()) {

                    resultSet = statement.getResultSet();

                    if (resultSet != null && (resultSet.next())) {
                        returnValue = resultSet.getString(1);

                        // A row whose NAME is NULL renders as an empty string rather than null.
                        if (returnValue == null) {
                            returnValue = "";
                        }

                        cacheMapping.put(mappingKey, returnValue);
                    } else {
                        // With no matching row the cell shows its own value, and that value is
                        // cached so the query is not repeated for this key.
                        returnValue = value == null ? "" : value.toString();
                        cacheMapping.put(mappingKey, returnValue);
                    }
                } else {
                    returnValue = value == null ? "" : value.toString();
                    cacheMapping.put(mappingKey, returnValue);
                }

            }

            return returnValue;

        } catch (Throwable th) {
            // On any failure the message is logged and shown, nothing is cached, and null is
            // returned.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            return null;
        } finally {

            // Only the result set is closed here; the statement stays open for reuse.
            try {
                if (resultSet != null) {
                    resultSet.close();
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }

        }

    }

    /**
     * Closes each registered statement; after this, any lookup that misses the cache fails in JDBC
     * and returns null through the catch.
     */
    public void close() {

        try {
            for (PreparedStatement ps : preparedStatements) {
                ps.close();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }

    }

    public DocmasRenderingConvertor() {

        try {

            // All statements share one connection; if preparing one fails, the error is printed
            // and it and the later statements stay null and unregistered.
            final Connection CONNECTION = Engine.getSharedConnection();

            userNameStatement = CONNECTION.prepareStatement("SELECT NAME FROM EP_USER WHERE USER_ID = ?");
            custNameStatement = CONNECTION.prepareStatement("SELECT NAME FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?");
            locNameStatement = CONNECTION.prepareStatement("SELECT NAME FROM EP_LOC WHERE LOC_ID = ?");
            termNameStatement = CONNECTION.prepareStatement("SELECT NAME FROM EP_TERM WHERE TERM_ID = ? AND ORG_ID = ?");
            orgNameStatement = CONNECTION.prepareStatement("SELECT NAME FROM EP_ORG WHERE  ORG_ID = ?");

            preparedStatements.add(userNameStatement);
            preparedStatements.add(custNameStatement);
            preparedStatements.add(locNameStatement);
            preparedStatements.add(termNameStatement);
            preparedStatements.add(orgNameStatement);

        } catch (Throwable th) {
            th.printStackTrace();
        }

    }

}
