/*
 * One cell editor per criteria table, choosing its component anew for each edited cell. The
 * key-word column gets a key-word combo. The value column gets a date chooser, a combo built from
 * a transform's mapping, or a text field. The row's item is fetched from the table with column -1,
 * and getCellEditorValue reads whichever component was chosen then to produce a typed value. Enter
 * in the text field or a pick in a combo stops editing through actionPerformed, and
 * stopCellEditing refuses text that does not convert. The static toTypedValue is also used by
 * CriteriaItemValuesView to turn text into values.
 */
package com.bririren.framework;

import com.toedter.calendar.JDateChooser;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeMap;

import javax.swing.AbstractAction;
import javax.swing.AbstractCellEditor;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.table.TableCellEditor;

/**
 * Editor of the criteria tables: a combo of the allowed key words, and for values a date chooser,
 * a combo of a transform's mapping or a text field whose text is turned into the item's type; F9
 * opens the list of values of the field.
 */
class CriteriaViewEditor extends AbstractCellEditor implements TableCellEditor, ActionListener {

    /**
     * This order is the order of the key-word combo; the spaces around words are part of the
     * values compared elsewhere, such as " BETWEEN ".
     */
    static final String[] KEY_WORDS = {"=", "<>", ">", ">=", "<", "<=", " LIKE ", " BETWEEN ", " IN ",
        " NOT IN ", " IS NULL ", " IS NOT NULL "};

    /**
     * F9 in the value text field opens the field's list of values.
     */
    private static final KeyStroke KEY_STROKE_SHOW_LOV = KeyStroke.getKeyStroke(KeyEvent.VK_F9, 0);
    private static final String ACTION_MAP_KEY_SHOW_LOV = "showLOV";

    private final ResourceBundle bundle = BundleGetter.getBundle();
    private final Criteria criteria;
    private final CriteriaPM criteriaPM;
    private final JComboBox keyWordComboBox = new JComboBox();
    private final JComboBox valueComboBox = new JComboBox();
    private final JTextField textField = new JTextField();
    private final JDateChooser dateChooser = new JDateChooser();
    /**
     * Mapping keys in combo order: combo index i, counted from 1, matches entry i - 1 here,
     * because index 0 is the blank first entry.
     */
    private final List<String> valueComboBoxKeys = new ArrayList<String>();
    /**
     * The item of the row being edited, set on each call of getTableCellEditorComponent.
     */
    private CriteriaItem editingCriteriaItem;
    /**
     * The component handed out for the current edit; getCellEditorValue and stopCellEditing decide
     * what to read by comparing against it.
     */
    private Component editorComponent;

    CriteriaViewEditor(final Criteria criteria, final CriteriaPM criteriaPM) {
        this.criteria = criteria;
        this.criteriaPM = criteriaPM;
        textField.setBorder(null);
        // Enter in the field stops editing through actionPerformed.
        textField.addActionListener(this);
        // This client property tells Swing's combo UI that the combo serves as a table cell
        // editor.
        keyWordComboBox.putClientProperty("JComboBox.isTableCellEditor", Boolean.TRUE);
        valueComboBox.putClientProperty("JComboBox.isTableCellEditor", Boolean.TRUE);
        dateChooser.setDateFormatString(((SimpleDateFormat) Formatting.getDateFormatInstance()).toPattern());
        textField.getInputMap(JComponent.WHEN_FOCUSED).put(KEY_STROKE_SHOW_LOV, ACTION_MAP_KEY_SHOW_LOV);
        textField.getActionMap().put(ACTION_MAP_KEY_SHOW_LOV, new AbstractAction() {

            @Override
            public void actionPerformed(final ActionEvent e) {
                doShowLOV();
            }
        });
    }

    @Override
    public Component getTableCellEditorComponent(final JTable table, final Object value, final boolean isSelected,
            final int row, final int column) {
        // convertColumnIndexToModel passes -1 through unchanged, so the table model receives
        // column -1 and must return the row's CriteriaItem for this cast to hold.
        editingCriteriaItem = (CriteriaItem) table.getValueAt(row, -1);
        final int modelColumn = table.convertColumnIndexToModel(column);
        if (modelColumn == CriteriaPM.COLUMN_KEY_WORD) {
            setupKeyWordComboBox(editingCriteriaItem);
            editorComponent = keyWordComboBox;
            return editorComponent;
        }
        final Class type = editingCriteriaItem.getType();
        final TransformSupport transformSupport = criteriaPM.getTransformSupport(editingCriteriaItem.getFieldName());
        // A date type takes priority over a transform, and the cell value is then cast to Date, so
        // it must be a Date or null.
        if (type != null && Date.class.isAssignableFrom(type)) {
            dateChooser.setDate((Date) value);
            editorComponent = dateChooser;
        } else if (transformSupport != null
                && transformSupport.getBoundFieldName().equals(transformSupport.getTransformedFieldName())
                && "=".equals(editingCriteriaItem.getKeyWord())) {
            // The mapping combo is used only when the transform maps the field onto itself and the
            // key word is "="; any other key word gets free text.
            setupValueComboBox(transformSupport, value);
            editorComponent = valueComboBox;
        } else {
            // The text is selected so that typing replaces it.
            textField.setText(value == null ? "" : value.toString());
            textField.selectAll();
            editorComponent = textField;
        }
        return editorComponent;
    }

    @Override
    public Object getCellEditorValue() {
        if (editorComponent == keyWordComboBox) {
            return keyWordComboBox.getSelectedItem();
        }
        if (editorComponent == dateChooser) {
            final Date date = dateChooser.getDate();
            if (date == null) {
                return null;
            }
            final Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            return calendar.getTime();
        }
        if (editorComponent == valueComboBox) {
            final int index = valueComboBox.getSelectedIndex();
            // Index 0 is the blank entry and -1 means no selection, and both give null; for
            // example, index 2 reads key valueComboBoxKeys.get(1).
            if (index <= 0 || index > valueComboBoxKeys.size()) {
                return null;
            }
            // The stored key, not the displayed mapping value, is converted to the item's type.
            return toTypedValue(editingCriteriaItem.getType(), valueComboBoxKeys.get(index - 1));
        }
        return toTypedValue(editingCriteriaItem == null ? String.class : editingCriteriaItem.getType(),
                textField.getText());
    }

    /**
     * Text that does not make a value of the item's type is refused with a message.
     */
    @Override
    public boolean stopCellEditing() {
        if (editorComponent == textField && editingCriteriaItem != null) {
            final String text = textField.getText().trim();
            // Only non-empty text is checked, so a cleared cell is accepted as null; returning
            // false keeps the editor open with the text selected.
            if (!text.isEmpty() && toTypedValue(editingCriteriaItem.getType(), text) == null) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_INVALID_NUMBER"),
                        bundle.getString("STRING_VALIDATION"), JOptionPane.INFORMATION_MESSAGE);
                textField.selectAll();
                return false;
            }
        }
        return super.stopCellEditing();
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        // Both Enter in the text field and a combo pick end up here, and a refused value leaves
        // editing open.
        stopCellEditing();
    }

    void cleanup() {
        dateChooser.cleanup();
        valueComboBoxKeys.clear();
    }

    /**
     * Key words allowed for the item: the limit set for its field when there is one, otherwise
     * all, without LIKE for non-text fields.
     */
    private void setupKeyWordComboBox(final CriteriaItem criteriaItem) {
        // The listener is detached while items are rebuilt, so filling and selecting do not stop
        // the edit.
        keyWordComboBox.removeActionListener(this);
        keyWordComboBox.removeAllItems();
        final Set<String> limitedKeyWords = criteriaPM.getLimitedKeyWords(criteriaItem.getFieldName());
        final boolean escaped = criteriaPM.getEscapedCriteriaItems().containsKey(criteriaItem.getFieldName());
        for (final String keyWord : KEY_WORDS) {
            if (limitedKeyWords != null && !limitedKeyWords.contains(keyWord)) {
                continue;
            }
            // LIKE is offered for escaped items of any type; for all other items it is offered
            // only when the type is String.
            if (" LIKE ".equals(keyWord) && !escaped && criteriaItem.getType() != String.class) {
                continue;
            }
            keyWordComboBox.addItem(keyWord);
        }
        keyWordComboBox.setSelectedItem(criteriaItem.getKeyWord());
        keyWordComboBox.addActionListener(this);
    }

    private void setupValueComboBox(final TransformSupport transformSupport, final Object value) {
        valueComboBox.removeActionListener(this);
        valueComboBox.removeAllItems();
        valueComboBoxKeys.clear();
        valueComboBox.addItem("");
        // After peekMapping has read the block's value contexts, every slot of that array is set
        // to null.
        final ValueContext[] valueContexts = criteria.getBlock().getValueContexts();
        final Map<String, String> mapping = transformSupport.peekMapping(valueContexts);
        Arrays.fill(valueContexts, null);
        // Sorting by key gives a stable combo order; for example, keys B and A appear as A then B,
        // so A takes combo index 1.
        final TreeMap<String, String> sortedMapping = new TreeMap<String, String>(mapping);
        int selectedIndex = 0;
        for (final String key : sortedMapping.keySet()) {
            valueComboBoxKeys.add(key);
            final String mappingValue = sortedMapping.get(key);
            valueComboBox.addItem(mappingValue == null ? key : mappingValue);
            // The current value is matched against keys by its string form, and no match leaves
            // index 0, the blank entry.
            if (value != null && key.equals(value.toString())) {
                selectedIndex = valueComboBoxKeys.size();
            }
        }
        sortedMapping.clear();
        // The selection is set before the listener is added back, so it does not stop editing.
        valueComboBox.setSelectedIndex(selectedIndex);
        valueComboBox.addActionListener(this);
    }

    /**
     * @return the text as a value of the type, null for empty text or text that does not fit
     */
    static Object toTypedValue(final Class type, final String text) {
        // Null text, blank text or a failed conversion gives null; surrounding spaces are trimmed
        // first.
        if (text == null) {
            return null;
        }
        final String trimmedText = text.trim();
        if (trimmedText.isEmpty()) {
            return null;
        }
        try {
            // A null type is treated as text, which covers composed items because they have no
            // type.
            if (type == null || String.class == type || Object.class == type) {
                return trimmedText;
            }
            if (Character.class == type) {
                // Only the first character is kept; for example, "xyz" gives 'x'.
                return Character.valueOf(trimmedText.charAt(0));
            }
            if (BigDecimal.class == type) {
                return new BigDecimal(trimmedText);
            }
            if (BigInteger.class == type) {
                return new BigInteger(trimmedText);
            }
            if (Number.class.isAssignableFrom(type)) {
                // Other Number classes such as Integer or Long are built through their String
                // constructor. Primitive classes like int.class are not Number subclasses, so they
                // fall through and return the text.
                return type.getConstructor(String.class).newInstance(trimmedText);
            }
            if (Date.class.isAssignableFrom(type)) {
                // Text is parsed in the shared date format, and text that does not match throws
                // ParseException, which gives null below.
                return Formatting.getDateFormatInstance().parseObject(trimmedText);
            }
            if (Boolean.class == type) {
                // Boolean.valueOf gives true only for "true" in any case; any other text gives
                // false, never null.
                return Boolean.valueOf(trimmedText);
            }
            return trimmedText;
        } catch (Throwable throwable) {
            return null;
        }
    }

    private void doShowLOV() {
        if (editingCriteriaItem == null) {
            return;
        }
        // Fields that have no list of values ignore F9.
        final LOVBean lovBean = criteria.getBlock().getLOVBean(editingCriteriaItem.getFieldName());
        if (lovBean == null) {
            return;
        }
        final ValueContext[] valueContexts = criteria.getBlock().getValueContexts();
        final List<ValueContext> customizedValueContexts = new ArrayList<ValueContext>(Arrays.asList(valueContexts));
        // The presentation model is added as one more value context after the block's own
        // contexts.
        customizedValueContexts.add(criteriaPM);
        final Object[] values = LOVViewBuilder.showLOVDialog(
                editingCriteriaItem.getDisplayName() == null ? editingCriteriaItem.getFieldName()
                : editingCriteriaItem.getDisplayName(), lovBean,
                customizedValueContexts.toArray(new ValueContext[0]), false, textField.getText(), null);
        // The block's context array is emptied after the dialog, as in setupValueComboBox.
        Arrays.fill(valueContexts, null);
        customizedValueContexts.clear();
        // Only a single non-null pick replaces the text; cancelling or picking several values
        // keeps what was typed.
        if (values == null || values.length != 1 || values[0] == null) {
            textField.selectAll();
            return;
        }
        textField.setText(values[0].toString());
        textField.selectAll();
    }
}
