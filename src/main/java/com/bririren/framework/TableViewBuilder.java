package com.bririren.framework;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * Builds a plain table view over a table model, column model and selection model given by the
 * caller.
 */
public final class TableViewBuilder {

    private TableViewBuilder() {
    }

    /**
     * @param tableModel model of the rows
     * @param tableColumnModel columns, filled by the caller
     * @param listSelectionModel row selection
     * @param defaultRenderer renderer of every cell, or null for the table's own
     * @return the view
     */
    public static View buildTableView(final TableModel tableModel, final TableColumnModel tableColumnModel,
            final ListSelectionModel listSelectionModel, final TableCellRenderer defaultRenderer) {
        return new TableView(tableModel, tableColumnModel, listSelectionModel, defaultRenderer);
    }

    public static void setAutoResizeMode(final View tableView, final int mode) {
        // A view not built here is left as it is.
        if (tableView instanceof TableView) {
            ((TableView) tableView).table.setAutoResizeMode(mode);
        }
    }

    /**
     * A table in a scroll pane.
     */
    private static final class TableView extends View {

        private final JTable table;

        TableView(final TableModel tableModel, final TableColumnModel tableColumnModel,
                final ListSelectionModel listSelectionModel, final TableCellRenderer defaultRenderer) {
            table = new JTable(tableModel, tableColumnModel, listSelectionModel);
            // The columns stay as the caller built them; a structure change in the model does not
            // rebuild them.
            table.setAutoCreateColumnsFromModel(false);
            if (defaultRenderer != null) {
                // Registered for Object.class, so a column whose class has its own default
                // renderer (Number, Boolean and the like) keeps that renderer.
                table.setDefaultRenderer(Object.class, defaultRenderer);
            }
            setLayout(new BorderLayout());
            add(new JScrollPane(table), BorderLayout.CENTER);
        }

        @Override
        public void cleanup() {
        }
    }
}
