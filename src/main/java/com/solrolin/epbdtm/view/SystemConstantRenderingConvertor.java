/*
 * Turns a stored value into its constant name, using the map BusinessUtility.getConstants returns
 * for the table and column fixed at construction. The map is loaded on the first non-null value
 * and kept for the convertor's lifetime. The columnName argument of the four-argument overload is
 * ignored in favour of the constructor's column.
 */
package com.solrolin.epbdtm.view;

import com.bririren.persistence.utl.BusinessUtility;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows a system constant (EP_SYS_CONSTANT of a table and column) by its name; a value without a
 * name shows as it is. The names are read once.
 */
public class SystemConstantRenderingConvertor implements RenderingConvertor {

    private final String tableName;
    private final String columnName;
    /**
     * Null until the first non-null value is converted; after that it is never reassigned.
     */
    private Map<String, String> valueToValueNameMapping;

    public SystemConstantRenderingConvertor(String tableName, String columnName) {
        this.tableName = tableName;
        this.columnName = columnName;
    }

    @Override
    public String getConvertedValueString(Object value, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap) {
        if (value == null) {
            return "";
        }
        // Synchronized so that concurrent first calls load the map only once. A null result is
        // stored as an empty map, so a missing lookup is not repeated on every cell.
        synchronized (this) {
            if (valueToValueNameMapping == null) {
                final Map<String, String> constants = BusinessUtility.getConstants(tableName, columnName);
                valueToValueNameMapping = constants == null ? new HashMap<String, String>() : constants;
            }
        }
        // Keys are strings, so values match by toString: an Integer 1 looks up "1", and an
        // unmatched value is shown unchanged.
        final String valueName = valueToValueNameMapping.get(value.toString());
        return valueName == null ? value.toString() : valueName;
    }

    @Override
    public String getConvertedValueString(String columnName, Object value, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap) {
        return getConvertedValueString(value, columnToValueMapping, parameterMap);
    }
}
