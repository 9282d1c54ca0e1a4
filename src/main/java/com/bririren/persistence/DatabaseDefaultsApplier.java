/*
 * Reads the column defaults that the database metadata reports for the bean's table, then sets
 * each writable bean property whose column has a default that can be converted. readColumnDefaults
 * collects the defaults, trimmed, keyed by column name. toValue turns a quoted default into text
 * (a String, or the first character for a Character) with doubled quotes undone, and any other
 * default into a BigDecimal narrowed to the property's numeric type. Properties with no default,
 * or with a default that cannot be converted, stay as they are; a failure is logged, and
 * properties already set keep their values.
 */
package com.bririren.persistence;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;

import java.beans.PropertyDescriptor;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Gives a new bean the default values its table declares for its columns (a quoted text or a
 * number; other defaults are left to the database).
 */
public class DatabaseDefaultsApplier implements DefaultsApplier {

    private static final Log LOG = LogFactory.getLog(DatabaseDefaultsApplier.class);

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        if (applicant == null) return;
        try {
            final Map<String, String> defaults = readColumnDefaults(LocalPersistence.getTableName(applicant.getClass()));
            for (final PropertyDescriptor descriptor : PropertyUtils.getPropertyDescriptors(applicant)) {
                if (descriptor.getWriteMethod() == null) continue;
                // The lookup is an exact match against COLUMN_NAME as the metadata spells it, so a
                // mapped name that differs in case finds no default.
                final String columnDefault = defaults.get(LocalPersistence.getColumnName(applicant.getClass(), descriptor.getName()));
                final Object value = toValue(columnDefault, descriptor.getPropertyType());
                if (value != null) PropertyUtils.setSimpleProperty(applicant, descriptor.getName(), value);
            }
        } catch (final Throwable th) {
            LOG.error("error applying database defaults", th);
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // nothing to prepare
    }

    @Override
    public void cleanup() {
        // nothing to release
    }

    private static Map<String, String> readColumnDefaults(String tableName) throws java.sql.SQLException {
        final Map<String, String> defaults = new HashMap<String, String>();
        final Connection connection = LocalPersistence.getSharedConnection();
        ResultSet resultSet = null;
        try {
            resultSet = connection.getMetaData().getColumns(null, null, tableName, null);
            while (resultSet.next()) {
                final String columnDefault = resultSet.getString("COLUMN_DEF");
                if (columnDefault != null) defaults.put(resultSet.getString("COLUMN_NAME"), columnDefault.trim());
            }
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeConnection(connection);
        }
        return defaults;
    }

    private static Object toValue(String columnDefault, Class type) {
        if (columnDefault == null || columnDefault.length() == 0) return null;
        try {
            // A text default must be single-quoted: for example, 'it''s' becomes it's. A lone
            // quote, of length 1, falls through to the number branch, fails to parse and gives
            // null.
            if (columnDefault.length() >= 2 && columnDefault.startsWith("'") && columnDefault.endsWith("'")) {
                final String text = columnDefault.substring(1, columnDefault.length() - 1).replace("''", "'");
                if (type == String.class) return text;
                // An empty quoted default, '', gives no Character.
                if (type == Character.class) return text.length() == 0 ? null : Character.valueOf(text.charAt(0));
                return null;
            }
            // Any other default, such as 0 or 12.50, must parse as a BigDecimal; expressions such
            // as function calls throw NumberFormatException and give null. Narrowing truncates:
            // 12.50 gives Integer 12.
            final BigDecimal number = new BigDecimal(columnDefault);
            if (type == BigDecimal.class) return number;
            if (type == BigInteger.class) return number.toBigInteger();
            if (type == Integer.class) return Integer.valueOf(number.intValue());
            if (type == Short.class) return Short.valueOf(number.shortValue());
            if (type == Long.class) return Long.valueOf(number.longValue());
            if (type == Double.class) return Double.valueOf(number.doubleValue());
            // Only boxed types are matched, so a primitive property such as int gets no default
            // here.
            return null;
        } catch (final NumberFormatException ex) {
            return null;
        }
    }
}
