/*
 * Looks up a display name for a stored key with a parameterized SELECT built on each call, and
 * remembers each answer in a map keyed by the bound values. initialize must run first so the
 * application home can supply the charset condition and the fallback organization; when it is
 * absent those inputs are left out. transform builds the WHERE clause and an optional ORDER BY,
 * then answers from the map or calls readName. getTableColumns reads the table's column set once
 * per instance. cleanup empties the map and drops the application home but keeps the column set.
 */
package com.bririren.persistence.pq;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Fills an extra (post-query) column with a value looked up in another table: the name column of
 * the row whose key column holds the bound field's value. Further conditions come from other
 * fields of the same row ("column=field"), fixed values ("column='value'") or the application's
 * charset ("column=#charset"). When the table has an ORG_ID column, the row of the bean's (else the
 * application's) organization is preferred. Results are kept per value.
 */
class PostQueryTransformSupport extends TransformSupport {

    private static final Log LOG = LogFactory.getLog(PostQueryTransformSupport.class);
    /**
     * Compared against labels that getTableColumns has upper-cased, so it must be spelled in
     * capitals.
     */
    private static final String ORG_ID = "ORG_ID";
    /**
     * A condition whose right side equals this marker uses the application's charset instead of a
     * bean property.
     */
    private static final String CHARSET = "#charset";

    private final String tableName;
    private final String keyColumn;
    private final String nameColumn;
    /**
     * Each entry has the form column=source and is split at its first '=' in transform, so every
     * entry must contain one.
     */
    private final String[] conditions;
    /**
     * Results keyed by parameter list; null results are stored too, so a key that found no row is
     * not queried again until cleanup.
     */
    private final Map<String, String> mapping = new HashMap<String, String>();
    /**
     * Stays null until the first organization check, then is filled once; if the probe fails it
     * stays empty.
     */
    private Set<String> tableColumns;
    /**
     * Set by initialize and cleared by cleanup; while null, charset conditions and the fallback
     * org id are skipped.
     */
    private ApplicationHome applicationHome;

    PostQueryTransformSupport(String boundFieldName, String transformedFieldName, String tableName, String keyColumn, String nameColumn, String... conditions) {
        super(boundFieldName, transformedFieldName);
        this.tableName = tableName;
        this.keyColumn = keyColumn;
        this.nameColumn = nameColumn;
        this.conditions = conditions;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    @Override
    public Object transform(Object value, Object bean, ValueContext[] valueContexts) {
        // Null or empty text returns null at once, without touching the cache or the database.
        if (value == null || value.toString().length() == 0) return null;
        final List<Object> parameters = new ArrayList<Object>();
        final StringBuilder sql = new StringBuilder("SELECT ").append(nameColumn).append(" FROM ").append(tableName)
                .append(" WHERE ").append(keyColumn).append(" = ?");
        // The key value is always the first parameter, matching the first placeholder.
        parameters.add(value);
        for (final String condition : conditions) {
            // Example: LANG='EN' gives column LANG and source 'EN', quotes included.
            final int index = condition.indexOf('=');
            final String column = condition.substring(0, index);
            final String source = condition.substring(index + 1);
            final Object conditionValue;
            if (source.startsWith("'")) {
                // Drops the first and last characters, so 'EN' becomes EN.
                conditionValue = source.substring(1, source.length() - 1);
            } else if (CHARSET.equals(source)) {
                conditionValue = applicationHome == null ? null : applicationHome.getCharset();
            } else {
                conditionValue = readProperty(bean, source);
            }
            // A missing value drops the whole condition instead of comparing with NULL, so the
            // query matches more rows.
            if (conditionValue == null) continue;
            sql.append(" AND ").append(column).append(" = ?");
            parameters.add(conditionValue);
        }
        // The bean's own orgId wins, and the application's org id is used only when the bean gives
        // none.
        Object orgId = readProperty(bean, "orgId");
        if (orgId == null && applicationHome != null) orgId = applicationHome.getOrgId();
        // Skipped when the key column is ORG_ID itself; the column probe runs only once an org id
        // is known.
        if (orgId != null && !ORG_ID.equals(keyColumn) && getTableColumns().contains(ORG_ID)) {
            // Rows of the wanted organization sort first, and readName takes only the first row,
            // so another organization's name is used only when none matches.
            sql.append(" ORDER BY CASE WHEN ORG_ID = ? THEN 0 ELSE 1 END");
            parameters.add(orgId);
        }
        // Example: key A01, condition value EN and org 100 give the key [A01, EN, 100].
        final String cacheKey = parameters.toString();
        // Uses containsKey rather than a null check on get, so a cached null also ends the lookup.
        if (mapping.containsKey(cacheKey)) return mapping.get(cacheKey);
        final String name = readName(sql.toString(), parameters.toArray());
        mapping.put(cacheKey, name);
        return name;
    }

    /**
     * A post-query column is not edited, so its value maps back to itself.
     */
    @Override
    public Object reverseTransform(Object transformedValue, Object bean, ValueContext[] valueContexts) {
        return transformedValue;
    }

    @Override
    public Map<String, String> peekMapping(ValueContext[] valueContexts) {
        // Returns a copy, so callers cannot change the cache through it.
        return new HashMap<String, String>(mapping);
    }

    @Override
    public void cleanup() {
        // tableColumns is kept, so a later use skips the column probe.
        mapping.clear();
        applicationHome = null;
    }

    private static Object readProperty(Object bean, String propertyName) {
        try {
            // isReadable is checked first, so a bean without the property gives null instead of
            // throwing.
            if (bean == null || !PropertyUtils.isReadable(bean, propertyName)) return null;
            final Object value = PropertyUtils.getProperty(bean, propertyName);
            // Empty text counts as absent, the same test transform applies to its input value.
            return value == null || value.toString().length() == 0 ? null : value;
        } catch (final Throwable th) {
            return null;
        }
    }

    private String readName(String sql, Object[] parameters) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement(sql);
            for (int i = 0; i < parameters.length; i++) {
                // JDBC indices start at 1; Character values are bound as one-character strings.
                preparedStatement.setObject(i + 1, parameters[i] instanceof Character ? parameters[i].toString() : parameters[i]);
            }
            resultSet = preparedStatement.executeQuery();
            // Only the first column of the first row is read; with no row the result is null.
            return resultSet.next() ? resultSet.getString(1) : null;
        } catch (final Throwable th) {
            // The error is logged and null returned, and transform then caches that null.
            LOG.error("error reading " + sql, th);
            return null;
        } finally {
            // Closed in the reverse order of opening.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    private Set<String> getTableColumns() {
        // The set is assigned before the query runs, so a failed probe leaves it empty and is not
        // retried.
        if (tableColumns != null) return tableColumns;
        tableColumns = new HashSet<String>();
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            // The condition 1 = 0 matches no row, so only the result set's metadata is read.
            preparedStatement = connection.prepareStatement("SELECT * FROM " + tableName + " WHERE 1 = 0");
            resultSet = preparedStatement.executeQuery();
            for (int i = 1; i <= resultSet.getMetaData().getColumnCount(); i++) {
                // Upper-cased so the ORG_ID check does not depend on how the driver cases its
                // labels.
                tableColumns.add(resultSet.getMetaData().getColumnLabel(i).toUpperCase());
            }
        } catch (final Throwable th) {
            LOG.error("error reading columns of " + tableName, th);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
        return tableColumns;
    }
}
