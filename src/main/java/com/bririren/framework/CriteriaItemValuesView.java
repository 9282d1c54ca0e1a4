/*
 * Shows a modal dialog that edits the value list of one criteria item and writes the result back
 * into that item. BETWEEN items get a two-row from/to form, using date choosers for date types and
 * text fields for all other types. Every other key word gets a text area with one value per line.
 * Text is turned into typed values with CriteriaViewEditor.toTypedValue, and cancelling leaves the
 * item's values unchanged.
 */
package com.bririren.framework;

import com.toedter.calendar.JDateChooser;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Edits the values of a BETWEEN item (a from and a to value) or of an IN or NOT IN item (one value
 * a line).
 */
final class CriteriaItemValuesView {

    private CriteriaItemValuesView() {
    }

    static void showCriteriaItemValuesDialog(final Criteria criteria, final CriteriaPM criteriaPM,
            final CriteriaItem criteriaItem) {
        final ResourceBundle bundle = BundleGetter.getBundle();
        final Class type = criteriaItem.getType();
        // Subclasses of Date count too, so a java.sql.Date or Timestamp property also gets date
        // choosers; a composed item has no type and gets text fields.
        final boolean dateType = type != null && Date.class.isAssignableFrom(type);
        // The old values are read from a fresh array, and the item's own list is cleared only
        // after OK.
        final Object[] currentValues = criteriaItem.getValuesCopy();
        final String title = criteriaItem.getDisplayName() == null ? criteriaItem.getFieldName()
                : criteriaItem.getDisplayName();
        final List<Object> values = new ArrayList<Object>();
        // The key word is compared with its surrounding spaces, matching the entries of
        // CriteriaViewEditor.KEY_WORDS.
        if (" BETWEEN ".equals(criteriaItem.getKeyWord())) {
            // Missing values leave a component empty: with a single stored value only the from
            // field is filled, and with none both start blank.
            final JComponent fromComponent = createValueComponent(dateType,
                    currentValues.length > 0 ? currentValues[0] : null);
            final JComponent toComponent = createValueComponent(dateType,
                    currentValues.length > 1 ? currentValues[1] : null);
            final JPanel panel = new JPanel(new GridLayout(2, 2, 5, 5));
            panel.add(new JLabel(bundle.getString("STRING_FROM")));
            panel.add(fromComponent);
            panel.add(new JLabel(bundle.getString("STRING_TO")));
            panel.add(toComponent);
            if (JOptionPane.showConfirmDialog(null, panel, title, JOptionPane.OK_CANCEL_OPTION,
                    JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION) {
                return;
            }
            final Object fromValue = readValue(fromComponent, type);
            final Object toValue = readValue(toComponent, type);
            // A range with only one end is dropped whole, so after OK the item holds either two
            // values or none.
            if (fromValue != null && toValue != null) {
                values.add(fromValue);
                values.add(toValue);
            }
        } else {
            final StringBuilder stringBuilder = new StringBuilder();
            for (final Object currentValue : currentValues) {
                if (stringBuilder.length() != 0) {
                    stringBuilder.append('\n');
                }
                // Dates are written in the shared date format so that toTypedValue can parse them
                // back on OK; other values use String.valueOf.
                stringBuilder.append(currentValue instanceof Date
                        ? Formatting.getDateFormatInstance().format(currentValue) : String.valueOf(currentValue));
            }
            final JTextArea textArea = new JTextArea(stringBuilder.toString());
            final JScrollPane scrollPane = new JScrollPane(textArea);
            scrollPane.setPreferredSize(new Dimension(300, 200));
            final JPanel panel = new JPanel(new BorderLayout(0, 5));
            panel.add(new JLabel(bundle.getString("MESSAGE_ONE_VALUE_A_LINE")), BorderLayout.NORTH);
            panel.add(scrollPane, BorderLayout.CENTER);
            if (JOptionPane.showConfirmDialog(null, panel, title, JOptionPane.OK_CANCEL_OPTION,
                    JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION) {
                return;
            }
            // Blank lines and lines that do not convert to the item's type give null and are
            // skipped; for example, "a", "" and "3" for an Integer item keep only 3.
            for (final String line : textArea.getText().split("\n")) {
                final Object value = CriteriaViewEditor.toTypedValue(type, line);
                if (value != null) {
                    values.add(value);
                }
            }
        }
        // The values are replaced as a whole only after OK, and both cancel paths return before
        // this point.
        criteriaItem.clearValues();
        criteriaItem.addValues(values);
        // The local list is emptied after its contents have been added to the item.
        values.clear();
    }

    private static JComponent createValueComponent(final boolean dateType, final Object value) {
        if (dateType) {
            final JDateChooser dateChooser = new JDateChooser();
            // The chooser takes its pattern from the shared date format, so chosen dates look like
            // typed ones.
            dateChooser.setDateFormatString(((SimpleDateFormat) Formatting.getDateFormatInstance()).toPattern());
            dateChooser.setDate(value instanceof Date ? (Date) value : null);
            return dateChooser;
        }
        // Non-date values are shown with toString and read back through toTypedValue.
        return new JTextField(value == null ? "" : value.toString());
    }

    private static Object readValue(final JComponent component, final Class type) {
        if (component instanceof JDateChooser) {
            final Date date = ((JDateChooser) component).getDate();
            if (date == null) {
                return null;
            }
            // The time of day is cut to midnight in the default time zone, so an afternoon pick
            // becomes 00:00 of that day and a range bound stands for a whole day.
            final Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            return calendar.getTime();
        }
        // An empty field, or text that does not fit the type, gives null, and a null from either
        // end drops the whole range above.
        return CriteriaViewEditor.toTypedValue(type, ((JTextField) component).getText());
    }
}
