/*
 * Renders each cell of a criteria table from the whole criteria item of its row, not from the cell
 * value alone. The model column picks what is shown: the display name (or the field name), the
 * trimmed key word, or the value text. For BETWEEN, IN and NOT IN the item's values are joined
 * into one line. toText turns each value into text, using the block's value contexts to transform
 * it or a shared date or decimal format.
 */
package com.bririren.framework;

import java.awt.Component;
import java.math.BigInteger;
import java.text.Format;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders the criteria tables: the title, the key word and the value of each criteria item;
 * BETWEEN and IN items show their list of values, and a transformed field shows the transformed
 * value.
 */
class CriteriaViewRenderer extends DefaultTableCellRenderer {

    private static final String VALUES_SEPARATOR = ", ";
    private static final String BETWEEN_SEPARATOR = " ~ ";

    private final Criteria criteria;
    private final CriteriaPM criteriaPM;

    CriteriaViewRenderer(final Criteria criteria, final CriteriaPM criteriaPM) {
        this.criteria = criteria;
        this.criteriaPM = criteriaPM;
    }

    @Override
    public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected,
            final boolean hasFocus, final int row, final int column) {
        // The superclass sets the selection colours and border; alignment and tooltip are then
        // reset because one renderer instance paints every cell, so a right alignment or tooltip
        // left by the previous cell would otherwise carry over.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        setHorizontalAlignment(SwingConstants.LEFT);
        setToolTipText(null);
        // The model is asked for column -1 and the result is cast to CriteriaItem, so that column
        // yields the row's whole item; a null item renders as an empty cell.
        final CriteriaItem criteriaItem = (CriteriaItem) table.getValueAt(row, -1);
        if (criteriaItem == null) {
            setText("");
            return this;
        }
        // The view index is converted so that a column the user has dragged elsewhere still shows
        // the right content.
        final int modelColumn = table.convertColumnIndexToModel(column);
        if (modelColumn == CriteriaPM.COLUMN_DISPLAY_NAME) {
            final String displayName = criteriaItem.getDisplayName() == null ? criteriaItem.getFieldName()
                    : criteriaItem.getDisplayName();
            setText(displayName);
            setToolTipText(displayName);
        } else if (modelColumn == CriteriaPM.COLUMN_KEY_WORD) {
            setText(criteriaItem.getKeyWord() == null ? "" : criteriaItem.getKeyWord().trim());
        } else if (modelColumn == CriteriaPM.COLUMN_VALUE) {
            final String keyWord = criteriaItem.getKeyWord();
            // Key words are compared with their surrounding spaces, as they are held in the item;
            // only the key word column trims them for display.
            if (" BETWEEN ".equals(keyWord) || " IN ".equals(keyWord) || " NOT IN ".equals(keyWord)) {
                final StringBuilder stringBuilder = new StringBuilder();
                for (final Object aValue : criteriaItem.getValuesCopy()) {
                    if (stringBuilder.length() != 0) {
                        // BETWEEN joins with " ~ " and the list key words with ", ": values 1 and
                        // 10 show as "1 ~ 10", and a, b, c show as "a, b, c"; no separator goes
                        // before the first value.
                        stringBuilder.append(" BETWEEN ".equals(keyWord) ? BETWEEN_SEPARATOR : VALUES_SEPARATOR);
                    }
                    stringBuilder.append(toText(criteriaItem, aValue));
                }
                setText(stringBuilder.toString());
                // A tooltip is set only when there is text, so an empty value list shows none.
                setToolTipText(stringBuilder.length() == 0 ? null : stringBuilder.toString());
            } else if (" IS NULL ".equals(keyWord) || " IS NOT NULL ".equals(keyWord)) {
                // Null tests carry no value, so the value cell stays blank.
                setText("");
            } else {
                setText(toText(criteriaItem, criteriaItem.getValue()));
                // Only single values that are numbers are right aligned; list values stay left
                // aligned.
                if (criteriaItem.getValue() instanceof Number) {
                    setHorizontalAlignment(SwingConstants.RIGHT);
                }
            }
        }
        return this;
    }

    void cleanup() {
    }

    private String toText(final CriteriaItem criteriaItem, final Object value) {
        if (value == null) {
            return "";
        }
        final TransformSupport transformSupport = criteriaPM.getTransformSupport(criteriaItem.getFieldName());
        // The transform is used only when the field's bound and transformed names are equal; a
        // null result falls through to plain formatting of the raw value.
        if (transformSupport != null
                && transformSupport.getBoundFieldName().equals(transformSupport.getTransformedFieldName())) {
            final ValueContext[] valueContexts = criteria.getBlock().getValueContexts();
            final Object transformedValue = transformSupport.transform(value, null, valueContexts);
            if (transformedValue != null) {
                return transformedValue.toString();
            }
        }
        final Format format;
        // Dates use the shared date format; Integer, Long and BigInteger use toString; any other
        // Number, such as a Double, uses the shared decimal format; everything else uses toString.
        if (value instanceof Date) {
            format = Formatting.getDateFormatInstance();
        } else if (value instanceof BigInteger || value instanceof Integer || value instanceof Long) {
            format = null;
        } else if (value instanceof Number) {
            format = Formatting.getDecimalFormatInstance();
        } else {
            format = null;
        }
        return format == null ? value.toString() : format.format(value);
    }
}
