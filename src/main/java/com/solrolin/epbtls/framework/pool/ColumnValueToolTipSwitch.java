/*
 * Supplies a cell tool tip from a property of the row bean. The framework passes the row object
 * and a column's field name, and only when that name matches the one given to the constructor is
 * the property read through PropertyUtils and returned as text. Blank values and read errors give
 * null.
 */
package com.solrolin.epbtls.framework.pool;

import com.bririren.framework.ToolTipSwitch;
import com.bririren.framework.ValueContext;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Shows the full value of one column (for example a long name or remark) as the tool tip of its
 * cells.
 */
public final class ColumnValueToolTipSwitch implements ToolTipSwitch {

    private static final Log LOG = LogFactory.getLog(ColumnValueToolTipSwitch.class);

    private final String fieldName;

    public ColumnValueToolTipSwitch(String fieldName) {
        this.fieldName = fieldName;
    }

    @Override
    public String getToolTipText(Object rowObject, String fieldName, ValueContext[] valueContexts) {
        // Only the configured column gets a tip; a null row or any other field name returns null
        // at once.
        if (rowObject == null || !this.fieldName.equals(fieldName)) {
            return null;
        }
        try {
            Object value = PropertyUtils.getProperty(rowObject, this.fieldName);
            // A value whose text is blank after trimming, such as "  ", gives null; otherwise the
            // untrimmed text is returned.
            if (value == null || value.toString().trim().isEmpty()) {
                return null;
            }
            return value.toString();
        } catch (Throwable throwable) {
            // Any failure reading the property, even an Error, is logged and turned into null
            // instead of being thrown to the caller.
            LOG.error("error getting tool tip text", throwable); // NOI18N
            return null;
        }
    }

    @Override
    public void cleanup() {
    }
}
