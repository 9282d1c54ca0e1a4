/*
 * Provides an abstract base for automators that keep one source field name and a set of target
 * field names, and route each action call through act while logging anything act throws.
 * Subclasses implement act and use the static helpers to work on beans through commons-beanutils.
 * Reads return null and writes are skipped when a property is absent. findOrgId resolves an org id
 * from the bean or from the application home in the value contexts. queryFirstRow runs a
 * parameterised query on the shared persistence connection and returns only its first row.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Base of the small automators made by AutomatorMarks: one source field, the target fields it
 * may change, and helpers that read and write a property only when the bean has it.
 */
abstract class FieldAutomator implements Automator {

    /**
     * Used only by action to record failures from act.
     */
    private static final Log LOG = LogFactory.getLog(FieldAutomator.class);
    /**
     * Bean property that findOrgId reads before it falls back to the application home.
     */
    private static final String PROPERTY_ORG_ID = "orgId"; // NOI18N

    private final String sourceFieldName;
    private final String[] targetFieldNames;

    /**
     * The varargs array is stored as given, so a caller that keeps a reference to an explicit
     * array shares it with this object.
     */
    FieldAutomator(String sourceFieldName, String... targetFieldNames) {
        this.sourceFieldName = sourceFieldName;
        this.targetFieldNames = targetFieldNames;
    }

    /**
     * Does the work of the automator; errors are logged by action.
     */
    abstract void act(Object target, ValueContext[] valueContexts) throws Exception;

    @Override
    public String getSourceFieldName() {
        return sourceFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // Returns a clone so that callers cannot change the stored target list through the
        // returned array.
        return targetFieldNames.clone();
    }

    /**
     * There is nothing to prepare; a subclass that needs setup can override this.
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        // Catches Throwable, Errors included, so no failure in act reaches the caller; it is only
        // logged.
        try {
            act(target, valueContexts);
        } catch (Throwable throwable) {
            LOG.error("error in action", throwable); // NOI18N
        }
    }

    @Override
    public void cleanup() {
    }

    /**
     * Returns null both for a missing or unreadable property and for a null value; use has to tell
     * these apart.
     */
    static Object get(Object bean, String propertyName) throws Exception {
        if (propertyName == null || !PropertyUtils.isReadable(bean, propertyName)) {
            return null;
        }
        return PropertyUtils.getProperty(bean, propertyName);
    }

    static String getString(Object bean, String propertyName) throws Exception {
        Object value = get(bean, propertyName);
        return value == null ? null : value.toString();
    }

    static BigDecimal getDecimal(Object bean, String propertyName) throws Exception {
        Object value = get(bean, propertyName);
        // Converts through toString, so an Integer 5 becomes 5 and a Double 0.1 becomes 0.1; a
        // non-numeric value throws NumberFormatException to the caller.
        return value == null ? null : new BigDecimal(value.toString());
    }

    /**
     * Writes the value when the bean has a writable property of that name.
     */
    static void set(Object bean, String propertyName, Object value) throws Exception {
        // Does nothing when the property is absent or read-only, so subclasses can target beans
        // that lack some fields.
        if (propertyName != null && PropertyUtils.isWriteable(bean, propertyName)) {
            PropertyUtils.setProperty(bean, propertyName, value);
        }
    }

    static boolean has(Object bean, String propertyName) {
        return propertyName != null && PropertyUtils.isReadable(bean, propertyName);
    }

    /**
     * The bean's orgId, else the org of the application home.
     */
    static String findOrgId(Object bean, ValueContext[] valueContexts) throws Exception {
        // An empty orgId is treated as absent, so the lookup falls back to the application home.
        String orgId = getString(bean, PROPERTY_ORG_ID);
        if (orgId != null && !orgId.isEmpty()) {
            return orgId;
        }
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        // Yields null when no application home is found in the contexts.
        return applicationHome == null ? null : applicationHome.getOrgId();
    }

    /**
     * The first row of a parameterised query as column label -> value, or null when there is
     * none.
     */
    static Map<String, Object> queryFirstRow(String sql, Object... parameters) throws Exception {
        // Declared outside the try block so that the finally block can close whatever was opened.
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            // Only the result set and the statement are closed below; the shared connection is
            // left open.
            Connection connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement(sql);
            // JDBC indexes are 1-based, so parameters[0] binds to the first placeholder.
            for (int i = 0; i < parameters.length; i++) {
                preparedStatement.setObject(i + 1, parameters[i]);
            }
            resultSet = preparedStatement.executeQuery();
            // Only the first row is read, and any later rows are ignored.
            if (!resultSet.next()) {
                return null;
            }
            Map<String, Object> row = new HashMap<String, Object>();
            ResultSetMetaData metaData = resultSet.getMetaData();
            for (int i = 1; i <= metaData.getColumnCount(); i++) {
                // Keys are upper-cased labels, so a column aliased orgId is found under ORGID; two
                // labels that differ only in case collide, and the later column wins.
                row.put(metaData.getColumnLabel(i).toUpperCase(), resultSet.getObject(i));
            }
            return row;
        } finally {
            // Runs on return and on exception alike, closing the result set before its statement.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
        }
    }
}
