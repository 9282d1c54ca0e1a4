/*
 * Opens one JDBC connection on first use and keeps it in a static field, creating the schema and
 * seed rows when the current schema has no tables. The connection is wrapped in a dynamic proxy
 * that gives any negative-scale BigDecimal scale zero, and it wraps the statements and result sets
 * it returns in the same way. getResultList takes the shared connection, binds parameters through
 * setParameters and runs the query. It then builds a BeanReader from the result metadata once and
 * reads one bean per row. The close helpers log and swallow errors, and closeConnection leaves the
 * shared connection open.
 */
package com.bririren.persistence;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.Column;
import javax.persistence.Table;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The one database connection of the program, opened from the System properties db.url, db.user
 * and db.password, and the reading of rows into beans (columns to properties by name).
 */
public final class LocalPersistence {

    private static final Log LOG = LogFactory.getLog(LocalPersistence.class);
    /**
     * Used when db.url is unset: an in-memory H2 database in Oracle mode. DB_CLOSE_DELAY=-1 keeps
     * its contents after the last connection closes, and NON_KEYWORDS lets VALUE and INTERVAL
     * serve as identifiers.
     */
    private static final String DEFAULT_URL = "jdbc:h2:mem:solrolin;MODE=Oracle;DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE,INTERVAL";
    private static final String SCHEMA_RESOURCE = "/com/bririren/persistence/schema.sql";
    private static final String SEED_RESOURCE = "/com/bririren/persistence/seed.sql";

    /**
     * Holds the proxy, not the raw connection, and is assigned only inside the synchronized
     * getSharedConnection; closeConnection compares against it by identity.
     */
    private static Connection sharedConnection;

    /**
     * Opens the connection on first use (creating the schema and seed rows when the database has
     * no tables yet) and hands out the same connection afterwards.
     */
    public static synchronized Connection getSharedConnection() throws java.sql.SQLException {
        // A closed connection is not reused; a new one is opened and replaces it.
        if (sharedConnection != null && !sharedConnection.isClosed()) {
            return sharedConnection;
        }
        final String url = System.getProperty("db.url", DEFAULT_URL);
        final String user = System.getProperty("db.user", "sa");
        final String password = System.getProperty("db.password", "");
        final Connection connection = DriverManager.getConnection(url, user, password);
        // Setup runs only when the current schema has zero tables, so a database with any table is
        // left untouched; the schema script runs before the seed script, which fills its tables.
        if (!hasTables(connection)) {
            runResource(connection, SCHEMA_RESOURCE);
            runResource(connection, SEED_RESOURCE);
        }
        // The setup above uses the raw connection; only what callers get is wrapped.
        sharedConnection = (Connection) scaled(connection, Connection.class);
        return sharedConnection;
    }

    /**
     * H2 gives an unsized NUMBER as DECFLOAT (10 as 1E+1); Oracle keeps the scale at zero or more.
     * The connection, its statements and their result sets hand out such a number with scale zero,
     * and read as text (getString) in plain figures (10).
     */
    private static Object scaled(final Object target, Class type) {
        // The proxy implements only the one interface passed in and forwards every call to the
        // target.
        return Proxy.newProxyInstance(LocalPersistence.class.getClassLoader(), new Class[]{type}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                final Object result;
                try {
                    result = method.invoke(target, args);
                } catch (final InvocationTargetException ex) {
                    // Rethrows the target's own exception. Throwing the reflective wrapper, which
                    // the interface methods do not declare, would reach callers as an
                    // UndeclaredThrowableException instead of the SQLException.
                    throw ex.getCause();
                }
                final Class returnType = method.getReturnType();
                // Applies to any method's return value, such as getBigDecimal or getObject. For
                // example, 1E+1 has scale -1 and becomes 10 with scale 0; raising the scale never
                // rounds, so this cannot throw.
                if (result instanceof BigDecimal && ((BigDecimal) result).scale() < 0) return ((BigDecimal) result).setScale(0);
                if (result instanceof String && target instanceof ResultSet && method.getName().equals("getString")) {
                    // Reads the same column again through getObject with the same argument types,
                    // by index or by label. Only a negative-scale decimal gets plain text, so 1E+1
                    // comes back as "10" instead of "1E+1"; any other value keeps the driver's
                    // string.
                    final Object value = ResultSet.class.getMethod("getObject", method.getParameterTypes()).invoke(target, args);
                    if (value instanceof BigDecimal && ((BigDecimal) value).scale() < 0) return ((BigDecimal) value).toPlainString();
                }
                // The declared return type is the interface used for the new proxy, so
                // prepareStatement yields a proxied PreparedStatement and executeQuery a proxied
                // ResultSet; metadata objects are not wrapped.
                if (result != null && (Statement.class.isAssignableFrom(returnType) || returnType == ResultSet.class)) return scaled(result, returnType);
                return result;
            }
        });
    }

    /**
     * Runs the query with the parameters bound in order and returns one bean of the given class a
     * row; null when the query fails.
     */
    public static List getResultList(Class beanClass, String sql, Object[] parameters) {
        // These start as null so the finally block closes only what was actually opened.
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            connection = getSharedConnection();
            preparedStatement = connection.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            setParameters(preparedStatement, parameters);
            resultSet = preparedStatement.executeQuery();
            // Column-to-property matching is worked out once from the metadata and reused for
            // every row.
            final BeanReader beanReader = new BeanReader(beanClass, resultSet.getMetaData());
            final List<Object> resultList = new ArrayList<Object>();
            while (resultSet.next()) {
                resultList.add(beanReader.read(resultSet));
            }
            return resultList;
        } catch (final Throwable th) {
            LOG.error("error getting result list: " + sql, th);
            return null;
        } finally {
            closeResultSet(resultSet);
            closeStatement(preparedStatement);
            // Because the connection here is the shared one, this call leaves it open.
            closeConnection(connection);
        }
    }

    public static void closeResultSet(ResultSet resultSet) {
        // Errors are logged, not thrown, so getResultList's cleanup still goes on to the statement
        // and the connection.
        try {
            if (resultSet != null) resultSet.close();
        } catch (final Throwable th) {
            LOG.error("error closing result set", th);
        }
    }

    public static void closeStatement(Statement statement) {
        try {
            if (statement != null) statement.close();
        } catch (final Throwable th) {
            LOG.error("error closing statement", th);
        }
    }

    /**
     * The shared connection stays open for the next caller; any other connection is closed.
     */
    public static void closeConnection(Connection connection) {
        try {
            if (connection != null && connection != sharedConnection) connection.close();
        } catch (final Throwable th) {
            LOG.error("error closing connection", th);
        }
    }

    /**
     * Binds the parameters in order. A Character goes in as a one-letter string and a
     * java.util.Date as a timestamp.
     */
    public static void setParameters(PreparedStatement preparedStatement, Object[] parameters) throws java.sql.SQLException {
        // A null array binds nothing.
        if (parameters == null) return;
        for (int i = 0; i < parameters.length; i++) {
            Object parameter = parameters[i];
            if (parameter instanceof Character) {
                parameter = parameter.toString();
            } else if (parameter instanceof java.util.Date && !(parameter instanceof java.sql.Date) && !(parameter instanceof Timestamp)) {
                parameter = new Timestamp(((java.util.Date) parameter).getTime());
            }
            // JDBC parameter positions start at 1.
            preparedStatement.setObject(i + 1, parameter);
        }
    }

    /**
     * Table of a bean: its @Table name, else its simple name in database style.
     */
    public static String getTableName(Class beanClass) {
        final Table table = (Table) beanClass.getAnnotation(Table.class);
        // An empty @Table name counts as absent, since that is the annotation's default.
        if (table != null && table.name().length() != 0) return table.name();
        return StyleConvertor.toDatabaseStyle(beanClass.getSimpleName());
    }

    /**
     * Column of a property: the @Column name on its field, else the property name in database style.
     */
    public static String getColumnName(Class beanClass, String propertyName) {
        // Walks up from the class and stops at the first class that declares a field with the
        // property's name, even when that field has no @Column. A property with no such field
        // falls through to the naming conversion.
        for (Class c = beanClass; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                final Field field = c.getDeclaredField(propertyName);
                final Column column = field.getAnnotation(Column.class);
                if (column != null && column.name().length() != 0) return column.name();
                break;
            } catch (final NoSuchFieldException ex) {
                // look in the super class
            }
        }
        return StyleConvertor.toDatabaseStyle(propertyName);
    }

    /**
     * Turns the rows of one result set into beans: each column goes to the writable property whose
     * column name it is, converted to the property type.
     */
    static final class BeanReader {

        /**
         * The two arrays are indexed by column position minus one; a null name marks a column that
         * fills no property.
         */
        private final Class beanClass;
        private final String[] propertyNames;
        private final Class[] propertyTypes;

        BeanReader(Class beanClass, ResultSetMetaData metaData) throws java.sql.SQLException {
            this.beanClass = beanClass;
            final Map<String, PropertyDescriptor> byColumn = new HashMap<String, PropertyDescriptor>();
            for (final PropertyDescriptor descriptor : PropertyUtils.getPropertyDescriptors(beanClass)) {
                // Read-only properties are skipped, since they could not be set.
                if (descriptor.getWriteMethod() == null) continue;
                // Keys are upper-cased so matching ignores case; if two properties give the same
                // column, the later one wins.
                byColumn.put(getColumnName(beanClass, descriptor.getName()).toUpperCase(), descriptor);
            }
            final int count = metaData.getColumnCount();
            propertyNames = new String[count];
            propertyTypes = new Class[count];
            for (int i = 0; i < count; i++) {
                // Uses the column label, so an alias in the select list decides which property a
                // column fills.
                final PropertyDescriptor descriptor = byColumn.get(metaData.getColumnLabel(i + 1).toUpperCase());
                if (descriptor != null) {
                    propertyNames[i] = descriptor.getName();
                    propertyTypes[i] = descriptor.getPropertyType();
                }
            }
        }

        Object read(ResultSet resultSet) throws Exception {
            // Needs an accessible no-argument constructor; a failure here propagates to
            // getResultList, which then returns null.
            final Object bean = beanClass.newInstance();
            for (int i = 0; i < propertyNames.length; i++) {
                if (propertyNames[i] == null) continue;
                final Object value = getValue(resultSet, i + 1, propertyTypes[i]);
                // A null value is skipped, so the property keeps its initial value; this also
                // keeps nulls away from primitive setters.
                if (value != null) PropertyUtils.setSimpleProperty(bean, propertyNames[i], value);
            }
            return bean;
        }

        /**
         * Types with dedicated getters are checked first; every other type goes through getObject
         * and is converted below.
         */
        private static Object getValue(ResultSet resultSet, int index, Class type) throws java.sql.SQLException {
            if (type == String.class) {
                return resultSet.getString(index);
            } else if (type == Character.class || type == char.class) {
                final String string = resultSet.getString(index);
                // An empty or null string gives null, not a character.
                return string == null || string.length() == 0 ? null : Character.valueOf(string.charAt(0));
            } else if (type == BigDecimal.class) {
                return resultSet.getBigDecimal(index);
            } else if (type == BigInteger.class) {
                final BigDecimal decimal = resultSet.getBigDecimal(index);
                // toBigInteger drops the fraction, so 12.7 becomes 12.
                return decimal == null ? null : decimal.toBigInteger();
            } else if (java.util.Date.class.isAssignableFrom(type)) {
                // Every date type is read as a timestamp so the time of day survives, then
                // converted to the property's own class.
                final Timestamp timestamp = resultSet.getTimestamp(index);
                if (timestamp == null) return null;
                if (type == Timestamp.class) return timestamp;
                if (type == java.sql.Date.class) return new java.sql.Date(timestamp.getTime());
                return new java.util.Date(timestamp.getTime());
            }
            final Object value = resultSet.getObject(index);
            if (value == null || type.isInstance(value)) return value;
            // Narrowing uses Number's conversions, which can truncate or wrap: 300 read into a
            // byte property gives 44.
            if (value instanceof Number) {
                final Number number = (Number) value;
                if (type == Integer.class || type == int.class) return Integer.valueOf(number.intValue());
                if (type == Short.class || type == short.class) return Short.valueOf(number.shortValue());
                if (type == Long.class || type == long.class) return Long.valueOf(number.longValue());
                if (type == Double.class || type == double.class) return Double.valueOf(number.doubleValue());
                if (type == Float.class || type == float.class) return Float.valueOf(number.floatValue());
                if (type == Byte.class || type == byte.class) return Byte.valueOf(number.byteValue());
            }
            // Reached when getObject returned something other than a Boolean, for example a
            // number, and the driver's own boolean conversion is used.
            if (type == Boolean.class || type == boolean.class) return Boolean.valueOf(resultSet.getBoolean(index));
            if (type == byte[].class) return resultSet.getBytes(index);
            // Any other type gives null, which leaves the property unset.
            return null;
        }
    }

    private static boolean hasTables(Connection connection) throws java.sql.SQLException {
        Statement statement = null;
        ResultSet resultSet = null;
        try {
            statement = connection.createStatement();
            // SCHEMA() is H2's function for the current schema, so only tables in that schema are
            // counted.
            resultSet = statement.executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = SCHEMA()");
            return resultSet.next() && resultSet.getInt(1) > 0;
        } finally {
            closeResultSet(resultSet);
            closeStatement(statement);
        }
    }

    private static void runResource(Connection connection, String resource) {
        // A missing script is only warned about, and setup continues without it.
        if (LocalPersistence.class.getResource(resource) == null) {
            LOG.warn("missing resource " + resource);
            return;
        }
        Statement statement = null;
        try {
            statement = connection.createStatement();
            // RUNSCRIPT is H2's command for executing a SQL script, read here from the classpath.
            statement.execute("RUNSCRIPT FROM 'classpath:" + resource + "' CHARSET 'UTF-8'");
        } catch (final Throwable th) {
            // Script errors are logged, not thrown, so getSharedConnection still returns a
            // connection after a failed setup.
            LOG.error("error running " + resource, th);
        } finally {
            closeStatement(statement);
        }
    }

    /**
     * Prevents instances; every member is static.
     */
    private LocalPersistence() {
    }
}
