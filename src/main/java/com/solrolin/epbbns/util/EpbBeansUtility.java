package com.solrolin.epbbns.util;

import com.bririren.persistence.LocalPersistence;

import java.beans.PropertyDescriptor;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.ResultSetMetaData;
import java.util.Date;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Reads and writes bean properties by name (through PropertyUtils), with the value converted to
 * the property's type, and maps beans to their table and columns.
 */
public class EpbBeansUtility {

    private static final Log LOG = LogFactory.getLog(EpbBeansUtility.class);

    /**
     * Sets a property, converting the value to the property's type. Nulls are set too.
     */
    public static void inject(Object bean, String propertyName, Object value) {
        inject(bean, propertyName, value, false);
    }

    /**
     * Sets a property, converting the value to the property's type. With nullIgnored a null value
     * leaves the property as it is.
     */
    public static void inject(Object bean, String propertyName, Object value, boolean nullIgnored) {
        try {
            // This check runs before the type lookup, so a null with nullIgnored passes even for a
            // property the bean does not have.
            if (value == null && nullIgnored) {
                return;
            }
            final Class<?> propertyType = PropertyUtils.getPropertyType(bean, propertyName);
            PropertyUtils.setProperty(bean, propertyName, convert(value, propertyType));
        } catch (RuntimeException ex) {
            // Runtime exceptions pass through unchanged; checked ones are wrapped in
            // IllegalStateException.
            throw ex;
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Sets the record key ("recKey") of an entity from its text.
     */
    public static void injectRecKey(Object entity, String recKey) {
        // Surrounding spaces are trimmed, so " 1005 " becomes 1005. Blank or non-numeric text
        // throws NumberFormatException.
        inject(entity, "recKey", recKey == null ? null : new BigDecimal(recKey.trim()), false);
    }

    /**
     * The value of a property.
     */
    public static Object parse(Object bean, String propertyName) {
        try {
            return PropertyUtils.getProperty(bean, propertyName);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Whether the bean has a readable property of the name.
     */
    public static boolean hasField(Object bean, String propertyName) {
        // A null bean gives false instead of throwing.
        return bean != null && PropertyUtils.isReadable(bean, propertyName);
    }

    /**
     * The type of a property of a class, or null when there is no such property.
     */
    public static Class getFieldType(Class beanClass, String propertyName) {
        for (PropertyDescriptor propertyDescriptor : PropertyUtils.getPropertyDescriptors(beanClass)) {
            if (propertyDescriptor.getName().equals(propertyName)) {
                return propertyDescriptor.getPropertyType();
            }
        }
        return null;
    }

    /**
     * Copies every property the source can read and the target can write. A property that cannot
     * be copied fails the copy.
     */
    public static void copyContent(Object source, Object target) {
        try {
            for (PropertyDescriptor propertyDescriptor : PropertyUtils.getPropertyDescriptors(source)) {
                final String name = propertyDescriptor.getName();
                if (PropertyUtils.isReadable(source, name) && PropertyUtils.isWriteable(target, name)) {
                    // There is no conversion here, so the types must match. If one property fails,
                    // the properties set before it stay in the target.
                    PropertyUtils.setProperty(target, name, PropertyUtils.getProperty(source, name));
                }
            }
        } catch (RuntimeException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Copies what can be copied from source to target; a property that cannot be copied is
     * skipped.
     */
    public static void tryToCopyContent(Object source, Object target) {
        for (PropertyDescriptor propertyDescriptor : PropertyUtils.getPropertyDescriptors(source)) {
            final String name = propertyDescriptor.getName();
            try {
                if (PropertyUtils.isReadable(source, name) && PropertyUtils.isWriteable(target, name)) {
                    // Unlike copyContent, the value is converted to the target property's type.
                    PropertyUtils.setProperty(target, name, convert(PropertyUtils.getProperty(source, name), PropertyUtils.getPropertyType(target, name)));
                }
            } catch (Throwable throwable) {
                // Failures are visible only at debug level.
                LOG.debug("property not copied: " + name, throwable);
            }
        }
    }

    /**
     * Sets every writable property of an object type to null (primitive properties stay).
     */
    public static void eraseContent(Object bean) {
        if (bean == null) {
            return;
        }
        for (PropertyDescriptor propertyDescriptor : PropertyUtils.getPropertyDescriptors(bean)) {
            final String name = propertyDescriptor.getName();
            // Primitives are skipped because they cannot take null. Properties with no type or no
            // setter are skipped too.
            if (propertyDescriptor.getPropertyType() == null || propertyDescriptor.getPropertyType().isPrimitive() || !PropertyUtils.isWriteable(bean, name)) {
                continue;
            }
            try {
                PropertyUtils.setProperty(bean, name, null);
            } catch (Throwable throwable) {
                LOG.debug("property not erased: " + name, throwable);
            }
        }
    }

    /**
     * The table of an entity class: its @Table name, else the class name in database style.
     */
    public static String parseTableAnnotation(Class entityClass) {
        return LocalPersistence.getTableName(entityClass);
    }

    /**
     * The column of a property: the @Column name on its field, else the property name in database
     * style.
     */
    public static String parseColumnAnnotation(Class entityClass, String propertyName) {
        return LocalPersistence.getColumnName(entityClass, propertyName);
    }

    /**
     * A new entity filled from one row: the value of each column goes to the property whose column
     * it is.
     */
    public static Object buildEntityInstance(Class entityClass, ResultSetMetaData resultSetMetaData, List row) {
        try {
            // The class needs a no-argument constructor that this code can reach.
            final Object entity = entityClass.getDeclaredConstructor().newInstance();
            for (PropertyDescriptor propertyDescriptor : PropertyUtils.getPropertyDescriptors(entityClass)) {
                final String name = propertyDescriptor.getName();
                if (propertyDescriptor.getWriteMethod() == null) {
                    continue;
                }
                final String columnName = parseColumnAnnotation(entityClass, name);
                // Column names match case-insensitively, and the first match wins. The metadata is
                // 1-based and the row is 0-based, hence i - 1. A row shorter than the metadata
                // leaves its later columns unread.
                for (int i = 1; i <= resultSetMetaData.getColumnCount() && i <= row.size(); i++) {
                    if (columnName.equalsIgnoreCase(resultSetMetaData.getColumnName(i))) {
                        PropertyUtils.setProperty(entity, name, convert(row.get(i - 1), propertyDescriptor.getPropertyType()));
                        break;
                    }
                }
            }
            return entity;
        } catch (RuntimeException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * The value as the type given, for the types beans use: text, characters, numbers, dates.
     */
    static Object convert(Object value, Class<?> type) {
        if (value == null || type == null || type.isInstance(value)) {
            // A java.sql.Date passes isInstance for Date, so it is copied into a plain Date here.
            // Any other matching value is returned as it is.
            if (value instanceof java.sql.Date && type == Date.class) {
                return new Date(((java.sql.Date) value).getTime());
            }
            return value;
        }
        if (type == String.class) {
            return value.toString();
        }
        if (type == Character.class || type == char.class) {
            final String string = value.toString();
            // Only the first character is kept: "AB" gives 'A', and "" gives null.
            return string.length() == 0 ? null : Character.valueOf(string.charAt(0));
        }
        if (value instanceof Date) {
            if (type == Date.class) {
                return new Date(((Date) value).getTime());
            } else if (type == java.sql.Date.class) {
                return new java.sql.Date(((Date) value).getTime());
            } else if (type == java.sql.Timestamp.class) {
                return new java.sql.Timestamp(((Date) value).getTime());
            }
            // A date requested as any other type comes back unchanged.
            return value;
        }
        final String string = value.toString().trim();
        if (string.length() == 0) {
            // Blank text becomes null for every type below.
            return null;
        }
        if (type == BigDecimal.class) {
            return new BigDecimal(string);
        } else if (type == BigInteger.class) {
            return new BigDecimal(string).toBigInteger();
        } else if (type == Integer.class || type == int.class) {
            // Fractions are cut off and overflow wraps: "12.7" gives 12, and "3000000000" gives
            // -1294967296.
            return new BigDecimal(string).intValue();
        } else if (type == Long.class || type == long.class) {
            return new BigDecimal(string).longValue();
        } else if (type == Short.class || type == short.class) {
            return new BigDecimal(string).shortValue();
        } else if (type == Double.class || type == double.class) {
            return new BigDecimal(string).doubleValue();
        } else if (type == Float.class || type == float.class) {
            return new BigDecimal(string).floatValue();
        } else if (type == Boolean.class || type == boolean.class) {
            // True only for "Y" or "true" in any case. "N", "1" and anything else give false.
            return Boolean.valueOf("Y".equalsIgnoreCase(string) || "true".equalsIgnoreCase(string));
        }
        // Any other target type gets the value unconverted.
        return value;
    }
}
