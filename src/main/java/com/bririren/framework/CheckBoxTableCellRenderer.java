/*
 * Renders Boolean cells by reusing this one check box for every cell. It is ticked only for
 * Boolean.TRUE, takes the table's selection or normal colours, and is greyed out when the value is
 * null.
 */
package com.bririren.framework;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Renderer of the selection column: a centred check box, ticked for a true value.
 */
class CheckBoxTableCellRenderer extends JCheckBox implements TableCellRenderer {

    CheckBoxTableCellRenderer() {
        setHorizontalAlignment(SwingConstants.CENTER);
        setBorderPainted(false);
        // Opaque so that the background set per cell is actually painted.
        setOpaque(true);
    }

    @Override
    public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected,
            final boolean hasFocus, final int row, final int column) {
        setSelected(Boolean.TRUE.equals(value));
        setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
        setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
        // A null value shows a disabled box, while false shows an enabled, unticked one.
        setEnabled(value != null);
        return this;
    }
}
