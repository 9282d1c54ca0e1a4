/*
 * Shows one row of a block as an editable form grid, with label and value cells in alternating
 * columns. The table takes its data and its cell editor from the form presentation model, while
 * the single renderer below draws every cell. The renderer gives even columns a right-aligned
 * field label. Odd columns get a component from the block's per-field renderer delegate, or from
 * the shared dispatcher when the field has none. cleanup only releases that dispatcher.
 */
package com.bririren.framework;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * Form of the linked row of a block: a table of label and value cells, two fields per row.
 */
class BlockFormView extends View {

    private static final int FORM_ROW_HEIGHT = 22;

    private final BlockFormPM blockFormPM;
    private final JTable formTable;
    private final FormComponentDispatcher rendererDispatcher;

    BlockFormView(final BlockFormPM blockFormPM) {
        this.blockFormPM = blockFormPM;
        this.rendererDispatcher = new FormComponentDispatcher(blockFormPM.getBlock(), null);
        this.formTable = new JTable(blockFormPM.getFormTableModel()) {

            @Override
            public TableCellRenderer getCellRenderer(final int row, final int column) {
                // Each cell, whatever its column class, goes through the same renderer, which
                // tells labels from values by column parity.
                return formRenderer;
            }
        };
        formTable.setTableHeader(null);
        formTable.setRowHeight(FORM_ROW_HEIGHT);
        formTable.setCellSelectionEnabled(true);
        formTable.setDefaultEditor(Object.class, blockFormPM.getBlockFormViewEditor());
        // This client property makes the table end any cell edit when focus leaves it.
        formTable.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        setLayout(new BorderLayout());
        add(new JScrollPane(formTable), BorderLayout.CENTER);
    }

    /**
     * Instance field initializers run before the constructor body, so this renderer already exists
     * when the table above first asks for it.
     */
    private final TableCellRenderer formRenderer = new DefaultTableCellRenderer() {

        @Override
        public Component getTableCellRendererComponent(final JTable table, final Object value,
                final boolean isSelected, final boolean hasFocus, final int row, final int column) {
            // A value that is not a FormItem, null included, renders as an empty cell with no
            // selection or focus styling.
            if (!(value instanceof FormItem)) {
                return super.getTableCellRendererComponent(table, null, false, false, row, column);
            }
            final FormItem formItem = (FormItem) value;
            // Columns 0 and 2 hold labels and columns 1 and 3 hold values. Labels ignore selection
            // and always take the table background.
            if (column % 2 == 0) {
                super.getTableCellRendererComponent(table, formItem.getDisplayName(), false, false, row, column);
                setHorizontalAlignment(JLabel.RIGHT);
                setBackground(table.getBackground());
                return this;
            }
            final String fieldName = formItem.getPropertyDescriptor().getName();
            final RendererDelegate rendererDelegate = blockFormPM.getBlock().getRendererDelegate(fieldName);
            // A delegate the block registers for this field name takes precedence over the generic
            // dispatcher.
            if (rendererDelegate != null) {
                return rendererDelegate.getFormViewRendererComponent(formItem, null, isSelected);
            }
            return rendererDispatcher.getFormComponent(formItem, null, false, isSelected);
        }
    };

    @Override
    public void cleanup() {
        rendererDispatcher.cleanup();
    }

    public JTable getFormTable() {
        return formTable;
    }
}
