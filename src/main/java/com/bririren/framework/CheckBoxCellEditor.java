/*
 * Edits a Boolean cell with a centred check box loaded from the cell value. Each click fires the
 * action listener, which ends editing, so the table takes the new Boolean from getCellEditorValue
 * at once without waiting for a focus change.
 */
package com.bririren.framework;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;

/**
 * Editor of the selection column: a centred check box that commits as soon as it is clicked.
 */
class CheckBoxCellEditor extends AbstractCellEditor implements TableCellEditor, ActionListener {

    private final JCheckBox checkBox = new JCheckBox();

    CheckBoxCellEditor() {
        checkBox.setHorizontalAlignment(SwingConstants.CENTER);
        checkBox.setBorderPainted(false);
        checkBox.addActionListener(this);
    }

    @Override
    public Object getCellEditorValue() {
        return checkBox.isSelected();
    }

    @Override
    public Component getTableCellEditorComponent(final JTable table, final Object value, final boolean isSelected,
            final int row, final int column) {
        // Anything but Boolean.TRUE, including null, starts unticked.
        checkBox.setSelected(Boolean.TRUE.equals(value));
        // The editor always paints with the selection colour, whatever the row's selection state.
        checkBox.setBackground(table.getSelectionBackground());
        return checkBox;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        // Ending the edit here makes the table read getCellEditorValue and store it through
        // setValueAt.
        stopCellEditing();
    }
}
