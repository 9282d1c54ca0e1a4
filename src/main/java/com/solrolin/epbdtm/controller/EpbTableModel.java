package com.solrolin.epbdtm.controller;

import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import com.solrolin.epbdtm.view.RenderingConvertor;

import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A table model over a DataModel: column 0 is the row number, the columns after it are those of
 * the data model, by name. Values are shown through the rendering convertors registered for their
 * columns, which also get the registered parameters (CHARSET, ORG_ID ...). Cells can be edited only
 * where allowed, with the editor component registered for the column.
 */
public class EpbTableModel extends AbstractTableModel {

    private static final Log LOG = LogFactory.getLog(EpbTableModel.class);

    private static final String ROW_NUMBER_COLUMN_NAME = "#";

    private final DataModel dataModel;
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final Map<String, RenderingConvertor> renderingConvertors = new HashMap<String, RenderingConvertor>();
    private final Map<String, JComponent> editorComponents = new HashMap<String, JComponent>();
    private final Map<String, Boolean> columnEditables = new HashMap<String, Boolean>();
    private boolean cellEditable = true;
    /**
     * Set only by intrude; setSortable does nothing while it is null.
     */
    private JTable table;

    private EpbTableModel(DataModel dataModel) {
        this.dataModel = dataModel;
    }

    /**
     * Gives the table a model whose queries run on the database in the background.
     */
    public static void intrudeTableWithOnlineDataModel(JTable table) {
        intrude(table, new EpbTableModel(new DataModel(true)));
    }

    /**
     * Gives the table a model whose queries run at once, for rows restored from elsewhere too.
     */
    public static void intrudeTableWithOfflineDataModel(JTable table) {
        intrude(table, new EpbTableModel(new DataModel(false)));
    }

    private static void intrude(JTable table, EpbTableModel epbTableModel) {
        epbTableModel.table = table;
        table.setModel(epbTableModel);
        // With a row sorter, view rows differ from model rows. Indexes from the table must be
        // converted before they reach this model.
        table.setAutoCreateRowSorter(true);
        // Columns keep their width (the columns a query creates too) and the table scrolls sideways.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        final EpbTableCellRenderer epbTableCellRenderer = new EpbTableCellRenderer(epbTableModel);
        table.setDefaultRenderer(Object.class, epbTableCellRenderer);
        table.setDefaultRenderer(Number.class, epbTableCellRenderer);
        table.setDefaultRenderer(java.util.Date.class, epbTableCellRenderer);
        // One editor for every column class, so a listener added to the Object editor hears all.
        final EpbCellEditor epbCellEditor = new EpbCellEditor(epbTableModel);
        table.setDefaultEditor(Object.class, epbCellEditor);
        table.setDefaultEditor(Number.class, epbCellEditor);
    }

    public DataModel getDataModel() {
        return dataModel;
    }

    /**
     * A value handed to the rendering convertors (for example CHARSET or ORG_ID).
     */
    public void registerParameter(String name, Object value) {
        parameterMap.put(name, value);
    }

    public Map<String, Object> getParameterMap() {
        return parameterMap;
    }

    public void registerRenderingConvertor(String columnName, RenderingConvertor renderingConvertor) {
        renderingConvertors.put(columnName.toUpperCase(), renderingConvertor);
    }

    public RenderingConvertor getRenderingConvertor(String columnName) {
        return columnName == null ? null : renderingConvertors.get(columnName.toUpperCase());
    }

    public void registerEditorComponent(String columnName, JComponent editorComponent) {
        editorComponents.put(columnName.toUpperCase(), editorComponent);
    }

    /**
     * The editor components by upper-case column name.
     */
    public Map<String, JComponent> getRegisteredEditorComponents() {
        return editorComponents;
    }

    /**
     * The data columns (without the row number column) in the order shown.
     */
    public List<String> getRegisteredColumnSequence() {
        final List<String> columnNames = new ArrayList<String>();
        for (int i = 1; i < getColumnCount(); i++) {
            columnNames.add(getColumnName(i));
        }
        return columnNames;
    }

    /**
     * Whether cells may be edited at all; a column can be allowed apart (setColumnEditable).
     */
    public void setCellEditable(boolean cellEditable) {
        this.cellEditable = cellEditable;
    }

    public void setColumnEditable(String columnName, boolean editable) {
        columnEditables.put(columnName.toUpperCase(), editable);
    }

    /**
     * Whether the user can sort the rows by clicking a column header.
     */
    public void setSortable(boolean sortable) {
        if (table != null) {
            table.setAutoCreateRowSorter(sortable);
            if (!sortable) {
                table.setRowSorter(null);
            }
        }
    }

    /**
     * Runs the query (SQL as given) and shows its rows.
     */
    public void query(String sql) {
        dataModel.query(sql, new Runnable() {
            public void run() {
                // For an online model this runs on the event dispatch thread after the rows are
                // loaded; for an offline one it runs on the caller's thread.
                fireTableStructureChanged();
            }
        });
    }

    /**
     * Shows the columns and rows given (no rows when null).
     */
    public void restore(ResultSetMetaData metaData, Vector<? extends Vector> rows) {
        dataModel.restore(metaData, rows);
        // Fired at once on the caller's thread.
        fireTableStructureChanged();
    }

    /**
     * Drops all rows.
     */
    public void cleanUp() {
        dataModel.cleanUp();
        // The columns stay, so only the data changed, not the structure.
        fireTableDataChanged();
    }

    @Override
    public int getRowCount() {
        return dataModel.getDataVector().size();
    }

    @Override
    public int getColumnCount() {
        try {
            // One extra column for the row numbers. Before any query, or when the metadata cannot
            // be read, only the row number column is shown.
            return dataModel.getMetaData() == null ? 1 : dataModel.getMetaData().getColumnCount() + 1;
        } catch (Throwable throwable) {
            LOG.error("error reading columns", throwable);
            return 1;
        }
    }

    @Override
    public String getColumnName(int column) {
        if (column == 0) {
            return ROW_NUMBER_COLUMN_NAME;
        }
        try {
            // JDBC columns count from 1, so model column n is metadata column n. The label (alias)
            // is used, and it is null when it cannot be read.
            return dataModel.getMetaData().getColumnLabel(column);
        } catch (Throwable throwable) {
            LOG.error("error reading columns", throwable);
            return null;
        }
    }

    @Override
    public Class<?> getColumnClass(int column) {
        if (column == 0) {
            return Integer.class;
        }
        try {
            // An unknown or unloadable class gives Object, so the Object renderer and editor
            // apply.
            return Class.forName(dataModel.getMetaData().getColumnClassName(column));
        } catch (Throwable throwable) {
            return Object.class;
        }
    }

    @Override
    public Object getValueAt(int row, int column) {
        final Vector<Vector<Object>> dataVector = dataModel.getDataVector();
        // A row index outside the current rows gives null, not an exception.
        if (row < 0 || row >= dataVector.size()) {
            return null;
        }
        if (column == 0) {
            // Numbers the model row from 1, so after sorting the numbers move with their rows.
            return row + 1;
        }
        final Vector<Object> rowVector = dataVector.get(row);
        // A row shorter than the column count reads null for its missing cells.
        return column - 1 < rowVector.size() ? rowVector.get(column - 1) : null;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        if (column == 0) {
            return false;
        }
        // A per-column setting wins over cellEditable. String.valueOf turns a null column name
        // into "null".
        final Boolean columnEditable = columnEditables.get(String.valueOf(getColumnName(column)).toUpperCase());
        return columnEditable != null ? columnEditable : cellEditable;
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
        // The row number column and rows out of range are ignored without notice.
        if (column == 0 || row < 0 || row >= getRowCount()) {
            return;
        }
        final Vector<Object> rowVector = dataModel.getDataVector().get(row);
        // Pads a short row so that set(column - 1) is in range. For example, column 3 needs size
        // 3.
        while (rowVector.size() < column) {
            rowVector.add(null);
        }
        rowVector.set(column - 1, toColumnType(value, column));
        fireTableCellUpdated(row, column);
    }

    /**
     * The values of a row by column name, in column order.
     */
    public Map<String, Object> getColumnToValueMapping(int row) {
        final Map<String, Object> columnToValueMapping = new LinkedHashMap<String, Object>();
        for (int column = 1; column < getColumnCount(); column++) {
            columnToValueMapping.put(getColumnName(column), getValueAt(row, column));
        }
        return columnToValueMapping;
    }

    /**
     * Sets the values of a row for the columns named in the map.
     */
    public void setRow(int row, Map<String, Object> columnToValueMapping) {
        if (row < 0 || row >= getRowCount()) {
            return;
        }
        final Vector<Object> rowVector = dataModel.getDataVector().get(row);
        for (int column = 1; column < getColumnCount(); column++) {
            final String columnName = getColumnName(column);
            // Keys must match the column label exactly, case included, unlike the registration
            // maps, which are upper-cased.
            if (columnToValueMapping.containsKey(columnName)) {
                while (rowVector.size() < column) {
                    rowVector.add(null);
                }
                // Values are stored as given, without the conversion that setValueAt applies.
                rowVector.set(column - 1, columnToValueMapping.get(columnName));
            }
        }
        fireTableRowsUpdated(row, row);
    }

    /**
     * Adds a row with the values of the columns named in the map (others empty).
     */
    public void addRow(Map<String, Object> columnToValueMapping) {
        // One null per data column; with no metadata the row is empty.
        final Vector<Object> rowVector = new Vector<Object>(Collections.nCopies(Math.max(0, getColumnCount() - 1), null));
        for (int column = 1; column < getColumnCount(); column++) {
            rowVector.set(column - 1, columnToValueMapping.get(getColumnName(column)));
        }
        dataModel.getDataVector().add(rowVector);
        final int row = getRowCount() - 1;
        fireTableRowsInserted(row, row);
    }

    public void removeRow(int row) {
        if (row < 0 || row >= getRowCount()) {
            return;
        }
        // A model index: a caller working from a sorted view must convert it first.
        dataModel.getDataVector().remove(row);
        fireTableRowsDeleted(row, row);
    }

    /**
     * An edited value as the column holds it: text typed into a number column becomes a number.
     */
    private Object toColumnType(Object value, int column) {
        if (!(value instanceof String)) {
            // Numbers from the editor and items from combo boxes are kept as they are.
            return value;
        }
        final Class<?> columnClass = getColumnClass(column);
        final String text = ((String) value).trim();
        if (Number.class.isAssignableFrom(columnClass)) {
            // Blank text becomes null. Text that does not parse stays a String, so a number column
            // can hold text.
            if (text.length() == 0) {
                return null;
            }
            try {
                return new BigDecimal(text);
            } catch (NumberFormatException ex) {
                return value;
            }
        }
        return value;
    }
}
