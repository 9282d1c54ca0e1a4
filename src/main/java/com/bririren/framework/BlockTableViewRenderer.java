/*
 * Paints each data cell of a block table with a single reused label. For each cell it takes the
 * column's field name. If the block has a renderer delegate for that field and the field may be
 * viewed, the delegate paints the cell. Otherwise the renderer sets the text (masked, formatted or
 * plain), the alignment, the background and the tool tip itself. The background follows the
 * block's edit state before the colour switch, and formats built from registered patterns are
 * cached per field name.
 */
package com.bririren.framework;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Renders the data cells of a block table: dates and numbers through the registered or default
 * formats, hidden fields masked, a renderer delegate where the block registers one, the colour
 * switch for the row background and the tool tip switches for the tool tip.
 */
class BlockTableViewRenderer extends DefaultTableCellRenderer {

    private static final Log LOG = LogFactory.getLog(BlockTableViewRenderer.class);
    /**
     * Text shown in place of any value of a field the block does not allow to be viewed.
     */
    private static final String HIDDEN_VALUE = "******";
    private static final Color BGC_INSERTED = new Color(0xE0, 0xFF, 0xE0);
    private static final Color BGC_UPDATED = new Color(0xFF, 0xFF, 0xD0);
    private static final Color BGC_REMOVED = new Color(0xE0, 0xE0, 0xE0);

    private final Block block;
    /**
     * Shared calendar, used only to test whether a date falls at midnight.
     */
    private final Calendar calendar = Calendar.getInstance();
    private final Map<String, Format> fieldNameToFormat = new HashMap<String, Format>();

    BlockTableViewRenderer(final Block block) {
        this.block = block;
    }

    @Override
    public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected,
            final boolean hasFocus, final int row, final int column) {
        // The column name serves as the field name for every block lookup below.
        final String fieldName = table.getColumnName(column);
        final RendererDelegate rendererDelegate = fieldName == null ? null : block.getRendererDelegate(fieldName);
        // A hidden field that has a delegate skips the delegate and is masked below.
        if (rendererDelegate != null && block.isViewFieldAllowed(fieldName)) {
            return rendererDelegate.getTableViewRendererComponent(table, value, isSelected, hasFocus, row, column);
        }
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Numbers are right-aligned and everything else left-aligned; this is set on every call
        // because the label is reused for all cells.
        setHorizontalAlignment(value instanceof Number ? SwingConstants.RIGHT : SwingConstants.LEFT);
        if (fieldName != null && !block.isViewFieldAllowed(fieldName)) {
            setText(HIDDEN_VALUE);
        } else if (value instanceof Date || value instanceof Number) {
            final Format format = getFormat(fieldName, value);
            setText(format == null ? value.toString() : format.format(value));
        } else if (value instanceof Boolean) {
            setText(value.toString());
        }
        // Column -1 is passed through to the table model, and what comes back is used as the row
        // object for the colour and tool tip switches.
        final Object rowObject = table.getValueAt(row, -1);
        // Selected cells keep the selection background set by the superclass call.
        if (!isSelected) {
            Color background = table.getBackground();
            // Order decides: removed beats inserted, which beats an updated field, and the colour
            // switch applies only to unedited cells; for example, an inserted row that is later
            // removed shows grey.
            if (block.isRemovedRow(row)) {
                background = BGC_REMOVED;
            } else if (block.isInsertedRow(row)) {
                background = BGC_INSERTED;
            } else if (fieldName != null && block.isUpdatedField(row, fieldName)) {
                background = BGC_UPDATED;
            } else if (block.getColorSwitch() != null && rowObject != null) {
                final ValueContext[] valueContexts = block.getValueContexts();
                final Color suggestedColor = block.getColorSwitch().getSuggestedColor(rowObject, valueContexts);
                // The shared context array is emptied after each use.
                Arrays.fill(valueContexts, null);
                if (suggestedColor != null) {
                    background = suggestedColor;
                }
            }
            setBackground(background);
        }
        // Set on every call, null included, so a tool tip from an earlier cell never carries over.
        setToolTipText(getToolTip(rowObject, fieldName));
        return this;
    }

    private String getToolTip(final Object rowObject, final String fieldName) {
        final List<ToolTipSwitch> toolTipSwitches = block.getToolTipSwitches();
        // No switches, no row object or no field name means no tool tip.
        if (rowObject == null || fieldName == null || toolTipSwitches.isEmpty()) {
            return null;
        }
        final ValueContext[] valueContexts = block.getValueContexts();
        try {
            for (final ToolTipSwitch toolTipSwitch : toolTipSwitches) {
                // The first switch that returns text wins, and later switches are not asked.
                final String toolTipText = toolTipSwitch.getToolTipText(rowObject, fieldName, valueContexts);
                if (toolTipText != null) {
                    return toolTipText;
                }
            }
            return null;
        } finally {
            // Cleared in finally, so the array is emptied even when a switch throws.
            Arrays.fill(valueContexts, null);
        }
    }

    /**
     * A registered pattern wins; otherwise a midnight date shows as a date, any other as a
     * timestamp, and integers and decimals take their default formats. Rec keys are shown as
     * they are.
     */
    private Format getFormat(final String fieldName, final Object value) {
        try {
            // Names ending in RECKEY in any letter case, such as orderRecKey, get no format and
            // show through toString.
            if (fieldName == null || fieldName.toUpperCase().endsWith("RECKEY")) {
                return null;
            }
            if (value instanceof Date) {
                final String pattern = Formatting.getRegisteredFormat(fieldName);
                if (pattern != null && !pattern.isEmpty()) {
                    return cachedFormat(fieldName, pattern, true);
                }
                calendar.setTime((Date) value);
                // A time of 00:00:00.000 gives the date format; 00:00:00.001 already gives the
                // timestamp format.
                final boolean midnight = calendar.get(Calendar.HOUR_OF_DAY) == 0
                        && calendar.get(Calendar.MINUTE) == 0 && calendar.get(Calendar.SECOND) == 0
                        && calendar.get(Calendar.MILLISECOND) == 0;
                return midnight ? Formatting.getDateFormatInstance() : Formatting.getTimestampFormatInstance();
            }
            final String pattern = Formatting.getRegisteredFormat(fieldName);
            if (pattern != null && !pattern.isEmpty()) {
                return cachedFormat(fieldName, pattern, false);
            }
            // Other Number types, such as AtomicLong, get no format and fall back to toString.
            if (value instanceof BigInteger || value instanceof Integer || value instanceof Long
                    || value instanceof Short) {
                return Formatting.getIntegerFormatInstance();
            }
            if (value instanceof BigDecimal || value instanceof Double || value instanceof Float) {
                return Formatting.getDecimalFormatInstance();
            }
            return null;
        } catch (Throwable throwable) {
            LOG.error("error getting format", throwable);
            return null;
        }
    }

    private Format cachedFormat(final String fieldName, final String pattern, final boolean date) {
        // Cached by field name alone, so the first pattern seen for a field is the one kept.
        Format format = fieldNameToFormat.get(fieldName);
        if (format == null) {
            // Date patterns build a SimpleDateFormat and number patterns a DecimalFormat.
            format = date ? new SimpleDateFormat(pattern) : new DecimalFormat(pattern);
            fieldNameToFormat.put(fieldName, format);
        }
        return format;
    }
}
