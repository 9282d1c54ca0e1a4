package com.solrolin.epbdtm.controller;

import com.solrolin.epbdtm.util.NumberTextField;

import java.awt.Component;
import java.math.BigDecimal;

import javax.swing.AbstractCellEditor;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;
import javax.swing.text.JTextComponent;

/**
 * Edits a cell of an EpbTableModel with the editor component registered for its column (a text
 * field otherwise). It remembers the row (model index), the column name and the value before the
 * edit, for the listeners told when the edit stops.
 */
public class EpbCellEditor extends AbstractCellEditor implements TableCellEditor {

    private final EpbTableModel epbTableModel;
    private final JTextField defaultTextField = new JTextField();
    private JComponent editorComponent;
    private int editingRow = -1;
    private String editingColumnName;
    private Object originalValue;

    public EpbCellEditor(EpbTableModel epbTableModel) {
        this.epbTableModel = epbTableModel;
    }

    public EpbTableModel getEpbTableModel() {
        return epbTableModel;
    }

    /**
     * The model row being edited.
     */
    public int getEditingRow() {
        return editingRow;
    }

    public String getEditingColumnName() {
        return editingColumnName;
    }

    public Object getOriginalValue() {
        return originalValue;
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        // The row is kept as a model index because the view order changes when the table is
        // sorted; listeners index the model with getEditingRow.
        editingRow = table.convertRowIndexToModel(row);
        final int modelColumn = table.convertColumnIndexToModel(column);
        editingColumnName = epbTableModel.getColumnName(modelColumn);
        originalValue = value;
        // Editors are looked up by upper-case name, as registerEditorComponent stores them. A null
        // column name (metadata unreadable) falls back to the text field.
        final JComponent registered = editingColumnName == null ? null : epbTableModel.getRegisteredEditorComponents().get(editingColumnName.toUpperCase());
        editorComponent = registered != null ? registered : defaultTextField;
        if (editorComponent instanceof JTextComponent) {
            ((JTextComponent) editorComponent).setText(value == null ? "" : value instanceof BigDecimal ? ((BigDecimal) value).stripTrailingZeros().toPlainString() : value.toString());
        } else if (editorComponent instanceof JComboBox) {
            ((JComboBox) editorComponent).setSelectedItem(value);
        }
        return editorComponent;
    }

    /**
     * The edited value: a number for a number column, else the text (or the selected item).
     */
    @Override
    public Object getCellEditorValue() {
        if (editorComponent instanceof JComboBox) {
            return ((JComboBox) editorComponent).getSelectedItem();
        }
        // A component that is neither text nor combo gives back the value from before the edit.
        if (!(editorComponent instanceof JTextComponent)) {
            return originalValue;
        }
        final String text = ((JTextComponent) editorComponent).getText();
        if (originalValue instanceof Number || editorComponent instanceof NumberTextField) {
            // Blank text in a number column clears the cell. Text that does not parse is returned
            // as a String, not rejected.
            if (text == null || text.trim().length() == 0) {
                return null;
            }
            try {
                return new BigDecimal(text.trim());
            } catch (NumberFormatException ex) {
                return text;
            }
        }
        return text;
    }

    /**
     * A number field that does not validate keeps the edit open.
     */
    @Override
    public boolean stopCellEditing() {
        // Returning false keeps the editor open, and no edit-stopped listener is told.
        if (editorComponent instanceof NumberTextField && !((NumberTextField) editorComponent).selfValidate()) {
            return false;
        }
        return super.stopCellEditing();
    }
}
