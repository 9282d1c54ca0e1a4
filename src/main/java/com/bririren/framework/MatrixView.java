/*
 * Shows a stock item's quantities as an editable grid and reports the edits as a pair of before
 * and after maps. setup loads the sections and starting values into the lists and maps that the
 * anonymous table model reads. Cell edits change only matrixValues, while oldMatrixValues keeps
 * the values from setup or from the last confirm. The confirm action calls doConfirm, which hands
 * snapshots of both maps to every listener and then makes the current values the new baseline.
 * Selecting a value cell tells the listeners which row and column sections it belongs to.
 */
package com.bririren.framework;

import java.awt.BorderLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

/**
 * Quantity matrix of one stock item: row sections down, column sections across; a missing axis
 * is a single unnamed section. Confirming hands the old and new cell values to the listeners.
 */
class MatrixView extends View implements ListSelectionListener {

    /**
     * Told when the matrix is confirmed or a cell is selected.
     */
    interface MatrixViewListener {

        void matrixViewConfirmed(String stkId, List<MatrixSection> rowSections, List<MatrixSection> columnSections,
                Map<Point, BigDecimal> oldMatrixValues, Map<Point, BigDecimal> newMatrixValues);

        void matrixCellSelected(MatrixSection rowSection, MatrixSection columnSection);
    }

    /**
     * Header text of the single row or column shown when that axis has no sections.
     */
    private static final String STAR = "*";

    private final ResourceBundle bundle = BundleGetter.getBundle();
    private final boolean forEditing;
    private final int sectionDisplayMode;
    private final List<MatrixViewListener> listeners = new ArrayList<MatrixViewListener>();
    private final List<MatrixSection> rowSections = new ArrayList<MatrixSection>();
    private final List<MatrixSection> columnSections = new ArrayList<MatrixSection>();
    /**
     * Values as of setup or the last confirm, keyed like matrixValues; listeners compare them with
     * the current values on confirm.
     */
    private final Map<Point, BigDecimal> oldMatrixValues = new HashMap<Point, BigDecimal>();
    /**
     * Current cell values, keyed by Point(row section index, column section index), both 0-based;
     * a missing key is an empty cell.
     */
    private final Map<Point, BigDecimal> matrixValues = new HashMap<Point, BigDecimal>();
    private final AbstractTableModel matrixTableModel;
    private final JTable matrixTable;
    private final JLabel stkIdLabel = new JLabel();
    private final Action confirmAction;
    private String stkId;

    MatrixView(final boolean forEditing, final int sectionDisplayMode) {
        this.forEditing = forEditing;
        this.sectionDisplayMode = sectionDisplayMode;
        matrixTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                // Always at least one row, so an item without row sections still shows one row
                // labelled STAR.
                return Math.max(1, rowSections.size());
            }

            @Override
            public int getColumnCount() {
                // Column 0 holds the row headers, so the value columns are shifted right by one;
                // with no column sections there is exactly one value column.
                return Math.max(1, columnSections.size()) + 1;
            }

            @Override
            public String getColumnName(final int column) {
                if (column == 0) {
                    return "";
                }
                return columnSections.isEmpty() ? STAR
                        : columnSections.get(column - 1).getDisplayText(MatrixView.this.sectionDisplayMode);
            }

            @Override
            public Object getValueAt(final int rowIndex, final int columnIndex) {
                if (columnIndex == 0) {
                    return rowSections.isEmpty() ? STAR
                            : rowSections.get(rowIndex).getDisplayText(MatrixView.this.sectionDisplayMode);
                }
                // The header column is skipped in the key, so table row 2, column 3 reads Point(2,
                // 2).
                return matrixValues.get(new Point(rowIndex, columnIndex - 1));
            }

            @Override
            public Class<?> getColumnClass(final int columnIndex) {
                return columnIndex == 0 ? String.class : BigDecimal.class;
            }

            @Override
            public boolean isCellEditable(final int rowIndex, final int columnIndex) {
                // Only value columns are editable, and only in a view built for editing.
                return MatrixView.this.forEditing && columnIndex > 0;
            }

            @Override
            public void setValueAt(final Object aValue, final int rowIndex, final int columnIndex) {
                final Point point = new Point(rowIndex, columnIndex - 1);
                // A value that is not already a BigDecimal is converted from its text through
                // CriteriaViewEditor.
                final BigDecimal value = aValue instanceof BigDecimal ? (BigDecimal) aValue
                        : (BigDecimal) CriteriaViewEditor.toTypedValue(BigDecimal.class,
                                aValue == null ? null : aValue.toString());
                // An entered zero is stored as an empty cell rather than as 0; for example,
                // entering 0 in table row 1, column 2 removes Point(1, 1).
                if (value == null || value.signum() == 0) {
                    matrixValues.remove(point);
                } else {
                    matrixValues.put(point, value);
                }
                fireTableCellUpdated(rowIndex, columnIndex);
            }
        };
        matrixTable = new JTable(matrixTableModel);
        matrixTable.setCellSelectionEnabled(true);
        matrixTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Both selection models are watched, because moving within one row changes only the column
        // selection, and moving within one column changes only the row selection.
        matrixTable.getSelectionModel().addListSelectionListener(this);
        matrixTable.getColumnModel().getSelectionModel().addListSelectionListener(this);
        // Makes the JTable stop its editor when focus leaves the table, so a typed value is
        // committed before, for example, the confirm button is pressed.
        matrixTable.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        confirmAction = new AbstractAction(bundle.getString("ACTION_CONFIRM_MATRIX"),
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/confirm16.png"))) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                doConfirm();
            }
        };
        // A read-only view still shows the confirm button, but disabled.
        confirmAction.setEnabled(forEditing);
        final JToolBar toolBar = new JToolBar();
        toolBar.setFloatable(false);
        toolBar.add(stkIdLabel);
        toolBar.addSeparator();
        toolBar.add(confirmAction);
        setLayout(new BorderLayout());
        add(toolBar, BorderLayout.NORTH);
        add(new JScrollPane(matrixTable), BorderLayout.CENTER);
    }

    @Override
    public void valueChanged(final ListSelectionEvent e) {
        // Skips intermediate events while the selection is still changing, so listeners get one
        // call per settled selection.
        if (e.getValueIsAdjusting()) {
            return;
        }
        final int row = matrixTable.getSelectedRow();
        final int column = matrixTable.getSelectedColumn();
        // When nothing is selected or only the row header column is selected, no listener is told.
        if (row < 0 || column <= 0) {
            return;
        }
        // A missing axis is passed as a null section, matching the single STAR row or column.
        final MatrixSection rowSection = rowSections.isEmpty() ? null : rowSections.get(row);
        final MatrixSection columnSection = columnSections.isEmpty() ? null : columnSections.get(column - 1);
        // Iterates over a copy, so a listener may add or remove listeners during the callback.
        for (final MatrixViewListener listener : new ArrayList<MatrixViewListener>(listeners)) {
            listener.matrixCellSelected(rowSection, columnSection);
        }
    }

    @Override
    public void cleanup() {
        listeners.clear();
        rowSections.clear();
        columnSections.clear();
        oldMatrixValues.clear();
        matrixValues.clear();
    }

    public void addMatrixViewListener(final MatrixViewListener listener) {
        listeners.add(listener);
    }

    public void removeMatrixViewListener(final MatrixViewListener listener) {
        listeners.remove(listener);
    }

    /**
     * Shows the sections of the stock item with the values it starts from.
     */
    public void setup(final String stkId, final List<MatrixSection> rowSections,
            final List<MatrixSection> columnSections, final Map<Point, BigDecimal> recoveringMatrixValues) {
        // A cell still being edited is cancelled, not committed, so its value does not land in the
        // maps of the next item after they are replaced.
        if (matrixTable.isEditing()) {
            matrixTable.getCellEditor().cancelCellEditing();
        }
        this.stkId = stkId;
        this.rowSections.clear();
        this.rowSections.addAll(rowSections);
        this.columnSections.clear();
        this.columnSections.addAll(columnSections);
        oldMatrixValues.clear();
        oldMatrixValues.putAll(recoveringMatrixValues);
        matrixValues.clear();
        matrixValues.putAll(recoveringMatrixValues);
        stkIdLabel.setText(stkId);
        // The structure changes, not just the data, because the number of columns and their
        // headers can differ between items.
        matrixTableModel.fireTableStructureChanged();
    }

    private void doConfirm() {
        // A pending edit is committed first; if the editor refuses its value, nothing is
        // confirmed.
        if (matrixTable.isEditing() && !matrixTable.getCellEditor().stopCellEditing()) {
            return;
        }
        // Listeners receive copies, so later edits in the view leave the maps they hold unchanged;
        // all listeners share the same two copies.
        final Map<Point, BigDecimal> oldValues = new HashMap<Point, BigDecimal>(oldMatrixValues);
        final Map<Point, BigDecimal> newValues = new HashMap<Point, BigDecimal>(matrixValues);
        for (final MatrixViewListener listener : new ArrayList<MatrixViewListener>(listeners)) {
            listener.matrixViewConfirmed(stkId, new ArrayList<MatrixSection>(rowSections),
                    new ArrayList<MatrixSection>(columnSections), oldValues, newValues);
        }
        // The confirmed values become the new baseline, so confirming again without edits hands
        // over two equal maps.
        oldMatrixValues.clear();
        oldMatrixValues.putAll(matrixValues);
    }
}
