/*
 * Supplies Swing components that show one amount in table and form views. Both views format
 * through toText and colour through isNegative. One DefaultTableCellRenderer and one JLabel are
 * created per delegate and reconfigured on every call, so each returned component is overwritten
 * by the next call. Values that are not Numbers are shown through toString and never coloured red.
 */
package com.solrolin.epbtls.framework.delegate;

import com.bririren.framework.FormItem;
import com.bririren.framework.RendererDelegate;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.Format;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Renders an amount in accounting style: a negative amount is shown in red within brackets, for
 * example -12.5 as (12.50).
 */
public final class AccountingSignRendererDelegate implements RendererDelegate {

    /**
     * Records failures while reading the form value.
     */
    private static final Log LOG = LogFactory.getLog(AccountingSignRendererDelegate.class);
    /**
     * Grouped thousands with two decimals; the table view always uses it because it passes no
     * Format.
     */
    private static final String DEFAULT_PATTERN = "#,##0.00"; // NOI18N
    private static final Color NEGATIVE_COLOR = Color.RED;

    private final String fieldName;
    /**
     * Created once and reused for every table cell.
     */
    private final DefaultTableCellRenderer tableCellRenderer = new DefaultTableCellRenderer();
    private final JLabel formLabel = new JLabel();

    public AccountingSignRendererDelegate(String fieldName) {
        this.fieldName = fieldName;
        tableCellRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
        formLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        // Opaque so that the label paints its own background in the form.
        formLabel.setOpaque(true);
    }

    public String getFieldName() {
        return fieldName;
    }

    @Override
    public Component getTableViewRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // The formatted text is passed instead of the raw value, so the cell shows the bracketed
        // form.
        Component component = tableCellRenderer.getTableCellRendererComponent(table, toText(value, null), isSelected, hasFocus, row, column);
        tableCellRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
        // Red for a negative amount takes precedence over the selection foreground.
        component.setForeground(isNegative(value) ? NEGATIVE_COLOR : (isSelected ? table.getSelectionForeground() : table.getForeground()));
        return component;
    }

    @Override
    public Component getFormViewRendererComponent(FormItem formItem, Format format, boolean isSelected) {
        Object value = null;
        try {
            if (formItem != null && formItem.getValuesBean() != null) {
                // Reads the property named by the form item's descriptor from its values bean; any
                // failure leaves the value null, which shows as empty text.
                value = PropertyUtils.getProperty(formItem.getValuesBean(), formItem.getPropertyDescriptor().getName());
            }
        } catch (Throwable throwable) {
            LOG.error("error getting form value", throwable); // NOI18N
        }
        formLabel.setText(toText(value, format));
        // Non-negative amounts are set explicitly to black rather than left at the label's default
        // colour.
        formLabel.setForeground(isNegative(value) ? NEGATIVE_COLOR : Color.BLACK);
        return formLabel;
    }

    @Override
    public void cleanup() {
    }

    private static boolean isNegative(Object value) {
        // Converts through toString, so a Double −0.0 becomes a BigDecimal with signum 0 and is
        // not coloured red.
        return value instanceof Number && new BigDecimal(value.toString()).signum() < 0;
    }

    private static String toText(Object value, Format format) {
        if (value == null) {
            return ""; // NOI18N
        }
        if (!(value instanceof Number)) {
            return value.toString();
        }
        BigDecimal amount = new BigDecimal(value.toString());
        // A new DecimalFormat is built on each call when no format is supplied.
        Format usedFormat = format == null ? new DecimalFormat(DEFAULT_PATTERN) : format;
        // The absolute value is formatted so that the sign shows only as brackets, for example
        // −1234.5 gives (1,234.50).
        String text = usedFormat.format(amount.abs());
        return amount.signum() < 0 ? "(" + text + ")" : text; // NOI18N
    }
}
