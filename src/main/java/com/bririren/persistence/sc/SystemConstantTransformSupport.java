package com.bririren.persistence.sc;

import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Shows a stored code of a field as its name from the system constant table (EP_SYS_CONSTANT,
 * by table and column), in the field itself.
 */
class SystemConstantTransformSupport extends TransformSupport {

    private static final Log LOG = LogFactory.getLog(SystemConstantTransformSupport.class);

    private final String tableName;
    private final String columnName;
    private final Map<String, String> mapping = new HashMap<String, String>();

    SystemConstantTransformSupport(String fieldName, String tableName, String columnName) {
        // The code is read from and its name written back to the same field, so the name takes the
        // code's place.
        super(fieldName, fieldName);
        this.tableName = tableName;
        this.columnName = columnName;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // Emptied first so a repeated initialize drops codes no longer in the table instead of
        // keeping them.
        mapping.clear();
        final Map<String, String> constants = BusinessUtility.getConstants(tableName, columnName);
        if (constants != null) {
            mapping.putAll(constants);
            constants.clear();
        }
    }

    /**
     * The name of the code, or the code itself when it has none.
     */
    @Override
    public Object transform(Object value, Object bean, ValueContext[] valueContexts) {
        if (value == null) return null;
        // Looked up by text, so a Character code 'A' finds the key "A".
        final String name = mapping.get(value.toString());
        return name == null ? value : name;
    }

    /**
     * The code whose name is given, typed as the bean's field (a Character field gets its first
     * letter); a value that is no known name is given back unchanged.
     */
    @Override
    public Object reverseTransform(Object transformedValue, Object bean, ValueContext[] valueContexts) {
        if (transformedValue == null) return null;
        // A linear scan over the names; when two codes share a name, the first one met in HashMap
        // order is returned.
        for (final Map.Entry<String, String> entry : mapping.entrySet()) {
            if (!transformedValue.equals(entry.getValue())) continue;
            final String code = entry.getKey();
            try {
                // If the type cannot be read, the error is logged and the code is returned as a
                // String.
                final Class type = bean == null ? null : PropertyUtils.getPropertyType(bean, getBoundFieldName());
                if (type == Character.class && code != null && code.length() != 0) return Character.valueOf(code.charAt(0));
            } catch (final Throwable th) {
                LOG.error("error getting property type", th);
            }
            return code;
        }
        return transformedValue;
    }

    @Override
    public Map<String, String> peekMapping(ValueContext[] valueContexts) {
        // A copy, so callers cannot change the mapping used by transform.
        return new HashMap<String, String>(mapping);
    }

    @Override
    public void cleanup() {
        mapping.clear();
    }
}
