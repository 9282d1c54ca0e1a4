/*
 * Builds the scrolling table of a block from the table presentation model and passes clicks and
 * property events between them. Two JTables share the model's row selection model: the frozen one
 * sits in the scroll pane's row header, and the scroll bars use the model's range models. Header
 * clicks become sort toggles and pop-up triggers show the shared pop-up menu. Model properties for
 * frozen columns, problem cells and edit requests resize the header, scroll to a cell or start
 * editing. cleanup removes every listener the constructor added.
 */
package com.bririren.framework;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;

/**
 * Table of a block: the frozen columns (row number, selection and frozen fields) sit in the row
 * header, the other columns scroll; both share the row selection and the vertical scroll model of
 * the presentation model, so scrolling realizes the visible rows.
 */
class BlockTableView extends View implements PropertyChangeListener {

    /**
     * Row height applied to both tables; it is also the row step used by getPreferredHeight.
     */
    private static final int DEFAULT_ROW_HEIGHT = 18;

    private final BlockTablePM blockTablePM;
    private final JTable rowHeaderTable;
    private final JTable blockTable;
    private final JScrollPane scrollPane;
    private final JPopupMenu popupMenu = new JPopupMenu();
    private final MouseListener headerMouseListener;
    private final MouseListener popupMouseListener;

    BlockTableView(final BlockTablePM blockTablePM) {
        this.blockTablePM = blockTablePM;
        // Both tables take the same ListSelectionModel, so selecting a row in either table selects
        // it in both.
        rowHeaderTable = new JTable(blockTablePM.getRowHeaderTableModel(), blockTablePM.getRowHeaderTableColumnModel(),
                blockTablePM.getListSelectionModel());
        blockTable = new JTable(blockTablePM.getBlockTableModel(), blockTablePM.getBlockTableColumnModel(),
                blockTablePM.getListSelectionModel());
        for (final JTable table : new JTable[]{rowHeaderTable, blockTable}) {
            // Columns come only from the model's column models; the tables never rebuild them from
            // the data model.
            table.setAutoCreateColumnsFromModel(false);
            // Columns keep their own widths, and the block table scrolls sideways instead of
            // squeezing them.
            table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            table.setColumnSelectionAllowed(true);
            table.setRowHeight(DEFAULT_ROW_HEIGHT);
            table.setDefaultRenderer(Object.class, blockTablePM.getBlockTableViewRenderer());
            table.getTableHeader().setReorderingAllowed(true);
            // Any cell edit ends when focus leaves the table.
            table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        }
        rowHeaderTable.setDefaultEditor(Object.class, blockTablePM.getRowHeaderTableEditor());
        blockTable.setDefaultEditor(Object.class, blockTablePM.getBlockTableEditor());
        // The lock-record listener is on the block table only, and cleanup removes it from there.
        blockTable.addMouseListener(blockTablePM.getLockRecordMouseListener());

        scrollPane = new JScrollPane(blockTable);
        // The vertical bar is always present, so the viewport width does not change as rows
        // arrive.
        scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        // Scroll positions live in the model's range models, so the model sees every scroll.
        scrollPane.getVerticalScrollBar().setModel(blockTablePM.getVerticalBoundedRangeModel());
        scrollPane.getHorizontalScrollBar().setModel(blockTablePM.getHorizontalBoundedRangeModel());
        final JViewport rowHeaderViewport = new JViewport();
        rowHeaderViewport.setView(rowHeaderTable);
        // As the row header, the frozen table scrolls vertically with the main table, and its
        // header fills the upper-left corner.
        scrollPane.setRowHeader(rowHeaderViewport);
        scrollPane.setCorner(ScrollPaneConstants.UPPER_LEFT_CORNER, rowHeaderTable.getTableHeader());
        // The row header width comes from the model's frozen width and is set again whenever the
        // frozen column count changes.
        adjustRowHeaderWidth();

        headerMouseListener = new MouseAdapter() {

            @Override
            public void mouseClicked(final MouseEvent e) {
                doHeaderClicked(e);
            }
        };
        rowHeaderTable.getTableHeader().addMouseListener(headerMouseListener);
        blockTable.getTableHeader().addMouseListener(headerMouseListener);
        popupMouseListener = new MouseAdapter() {

            @Override
            public void mousePressed(final MouseEvent e) {
                maybeShowPopup(e);
            }

            @Override
            public void mouseReleased(final MouseEvent e) {
                maybeShowPopup(e);
            }
        };
        blockTable.addMouseListener(popupMouseListener);
        rowHeaderTable.addMouseListener(popupMouseListener);

        setLayout(new BorderLayout());
        add(scrollPane, BorderLayout.CENTER);
        blockTablePM.addPropertyChangeListener(this);
    }

    @Override
    public void propertyChange(final PropertyChangeEvent evt) {
        final String propertyName = evt.getPropertyName();
        if (BlockTablePM.PROP_FREEZEDCOLUMNCOUNT.equals(propertyName)) {
            adjustRowHeaderWidth();
        } else if (BlockTablePM.PROP_ROWHEADERTABLEPROBLEMCELL.equals(propertyName)) {
            scrollToCell(rowHeaderTable, (Point) evt.getNewValue());
        } else if (BlockTablePM.PROP_BLOCKTABLEPROBLEMCELL.equals(propertyName)) {
            scrollToCell(blockTable, (Point) evt.getNewValue());
        } else if (BlockTablePM.PROP_EDITING_REQUESTED.equals(propertyName)) {
            // A TRUE new value picks the frozen table and anything else the main table; editing
            // starts at the selected row and the lowest selected column.
            final JTable table = Boolean.TRUE.equals(evt.getNewValue()) ? rowHeaderTable : blockTable;
            final int row = table.getSelectedRow();
            final int column = table.getColumnModel().getSelectionModel().getMinSelectionIndex();
            // Nothing happens without both a row and a column selection, and focus moves to the
            // editor only when editCellAt actually started editing.
            if (row >= 0 && column >= 0 && table.editCellAt(row, column)) {
                table.getEditorComponent().requestFocusInWindow();
            }
        }
    }

    @Override
    public void cleanup() {
        blockTablePM.removePropertyChangeListener(this);
        rowHeaderTable.getTableHeader().removeMouseListener(headerMouseListener);
        blockTable.getTableHeader().removeMouseListener(headerMouseListener);
        blockTable.removeMouseListener(popupMouseListener);
        rowHeaderTable.removeMouseListener(popupMouseListener);
        blockTable.removeMouseListener(blockTablePM.getLockRecordMouseListener());
        popupMenu.removeAll();
    }

    public JTable getBlockTable() {
        return blockTable;
    }

    public JTable getRowHeaderTable() {
        return rowHeaderTable;
    }

    public JPopupMenu getPopupMenu() {
        return popupMenu;
    }

    public void addBlockTableMouseListener(final MouseListener mouseListener) {
        blockTable.addMouseListener(mouseListener);
        rowHeaderTable.addMouseListener(mouseListener);
    }

    public void removeBlockTableMouseListener(final MouseListener mouseListener) {
        blockTable.removeMouseListener(mouseListener);
        rowHeaderTable.removeMouseListener(mouseListener);
    }

    public void setAutoResizeMode(final int mode) {
        blockTable.setAutoResizeMode(mode);
    }

    /**
     * @return height that shows the header and the given number of rows
     */
    public int getPreferredHeight(final int rowCount) {
        // Header, rows and horizontal scroll bar plus 4 pixels; for example, a 20-pixel header,
        // 18-pixel rows, 10 rows and a 17-pixel bar give 20 + 180 + 17 + 4 = 221.
        return blockTable.getTableHeader().getPreferredSize().height + blockTable.getRowHeight() * rowCount
                + scrollPane.getHorizontalScrollBar().getPreferredSize().height + 4;
    }

    private void adjustRowHeaderWidth() {
        final int width = blockTablePM.getFreezedWidth();
        // Only the width is used here; the row header's height follows the scroll pane.
        rowHeaderTable.setPreferredScrollableViewportSize(new Dimension(width, 0));
        rowHeaderTable.revalidate();
        scrollPane.revalidate();
    }

    private void scrollToCell(final JTable table, final Point cell) {
        // The point's x is the row and its y the column; a missing point or a row outside the
        // table does nothing.
        if (cell == null || cell.x < 0 || cell.x >= table.getRowCount()) {
            return;
        }
        final ListSelectionModel listSelectionModel = blockTablePM.getListSelectionModel();
        // Selecting through the shared model selects the row in both tables.
        listSelectionModel.setSelectionInterval(cell.x, cell.x);
        // A column out of range leaves the column selection as it was.
        if (cell.y >= 0 && cell.y < table.getColumnCount()) {
            table.getColumnModel().getSelectionModel().setSelectionInterval(cell.y, cell.y);
        }
        // The column is clamped for scrolling: with 5 columns, y = 9 scrolls to column 4 and y =
        // -1 to column 0.
        final Rectangle rectangle = table.getCellRect(cell.x, Math.max(0, Math.min(cell.y, table.getColumnCount() - 1)),
                true);
        table.scrollRectToVisible(rectangle);
        table.requestFocusInWindow();
    }

    private void doHeaderClicked(final MouseEvent e) {
        // Only single clicks that are not pop-up triggers toggle ordering, so the second click of
        // a double click is ignored.
        if (e.isPopupTrigger() || e.getClickCount() != 1) {
            return;
        }
        if (e.getSource() == rowHeaderTable.getTableHeader()) {
            // The view column index under the pointer is passed to the model; -1, past the last
            // column, is skipped.
            final int columnIndex = rowHeaderTable.getColumnModel().getColumnIndexAtX(e.getX());
            if (columnIndex >= 0) {
                blockTablePM.toggleRowHeaderTableOrderBy(columnIndex);
            }
        } else {
            final int columnIndex = blockTable.getColumnModel().getColumnIndexAtX(e.getX());
            if (columnIndex >= 0) {
                blockTablePM.toggleBlockTableOrderBy(columnIndex);
            }
        }
    }

    private void maybeShowPopup(final MouseEvent e) {
        // Checked on both press and release because platforms raise the pop-up trigger on
        // different ones; an empty menu is never shown.
        if (!e.isPopupTrigger() || popupMenu.getComponentCount() == 0) {
            return;
        }
        final JTable table = (JTable) e.getSource();
        final int row = table.rowAtPoint(e.getPoint());
        // A right click on an unselected row selects just that row, while one on a selected row
        // keeps a multi-row selection; a click below the last row leaves the selection alone.
        if (row >= 0 && !blockTablePM.getListSelectionModel().isSelectedIndex(row)) {
            blockTablePM.getListSelectionModel().setSelectionInterval(row, row);
        }
        popupMenu.show(table, e.getX(), e.getY());
    }
}
