/*
 * Builds and shows a modal dialog for a block's table columns. The rows are every bean property of
 * the block's effective template class except "class", plus each transformed field name. Each
 * row's shown, required and sorting choices live in lists parallel to fieldNames, which an
 * anonymous table model reads and writes and the move buttons reorder together. OK writes the
 * shown columns, required fields and sortings to the presentation model. Restore asks it to
 * restore its layout, and Cancel or closing the dialog changes nothing.
 */
package com.bririren.framework;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.TreeSet;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.DefaultCellEditor;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * Lets the user choose the columns of a block table, their order, the required fields and the
 * sorting; it can also go back to the application's own layout.
 */
final class ColumnConfigView {

    /**
     * Column indexes of the dialog table.
     */
    private static final int COLUMN_SHOWN = 0;
    private static final int COLUMN_TITLE = 1;
    private static final int COLUMN_REQUIRED = 2;
    private static final int COLUMN_SORTING = 3;
    /**
     * Skipped because every bean exposes getClass as a property named "class".
     */
    private static final String SKIPPING_PROPERTY = "class";
    /**
     * Sorting is held as the combo-box text; the empty string means unsorted.
     */
    private static final String SORTING_NONE = "";
    private static final String SORTING_ASCENDING = "ASC";
    private static final String SORTING_DESCENDING = "DESC";

    private ColumnConfigView() {
    }

    static void showColumnConfigDialog(final Block block, final Properties blockConfig,
            final BlockTablePM blockTablePM) {
        final ResourceBundle bundle = BundleGetter.getBundle();
        final String blockName = block.getEffectiveName();
        final Map<String, String> titles = PropertyUtility.getColumnTitles(blockConfig, blockName);
        final TreeSet<String> requiredFields = PropertyUtility.getRequiredFields(blockConfig, blockName);
        final LinkedHashMap<String, Boolean> sortings = PropertyUtility.getColumnSortings(blockConfig, blockName);
        final List<String> fieldNames = new ArrayList<String>();
        final List<Boolean> shown = new ArrayList<Boolean>();
        final List<Boolean> required = new ArrayList<Boolean>();
        final List<String> sorting = new ArrayList<String>();
        // The saved column order if the configuration has one, else an empty list.
        final List<String> sequence = PropertyUtility.containsColumnSequence(blockConfig, blockName)
                ? Arrays.asList(PropertyUtility.getColumnSequence(blockConfig, blockName)) : new ArrayList<String>();
        // A TreeSet keeps the remaining field names unique and in alphabetical order.
        final TreeSet<String> allFieldNames = new TreeSet<String>();
        for (final PropertyDescriptor propertyDescriptor
                : PropertyUtils.getPropertyDescriptors(block.getEffectiveTemplateClass())) {
            if (!SKIPPING_PROPERTY.equals(propertyDescriptor.getName())) {
                allFieldNames.add(propertyDescriptor.getName());
            }
        }
        for (final TransformSupport transformSupport : block.getTransformSupports()) {
            allFieldNames.add(transformSupport.getTransformedFieldName());
        }
        // Saved columns come first, in saved order, and are all shown; a name repeated in the
        // sequence is listed once.
        for (final String fieldName : sequence) {
            if (!fieldNames.contains(fieldName)) {
                fieldNames.add(fieldName);
                shown.add(Boolean.TRUE);
            }
        }
        // Other fields follow alphabetically and are shown only when no sequence is saved.
        // Sequence [b, a] over fields a, b, c gives b and a shown, c hidden; with no sequence, a,
        // b and c are all shown.
        for (final String fieldName : allFieldNames) {
            if (!fieldNames.contains(fieldName)) {
                fieldNames.add(fieldName);
                shown.add(sequence.isEmpty());
            }
        }
        for (final String fieldName : fieldNames) {
            required.add(requiredFields.contains(fieldName));
            final Boolean ascending = sortings.get(fieldName);
            // A saved true becomes ASC, a saved false becomes DESC, and a field with no entry
            // becomes the empty string.
            sorting.add(ascending == null ? SORTING_NONE : ascending ? SORTING_ASCENDING : SORTING_DESCENDING);
        }
        // Decides whether the Required column can be edited.
        final boolean requiredAllowed = block.isConfigRequiredFieldAllowed();
        final AbstractTableModel tableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return fieldNames.size();
            }

            @Override
            public int getColumnCount() {
                return 4;
            }

            @Override
            public String getColumnName(final int column) {
                switch (column) {
                    case COLUMN_SHOWN:
                        return bundle.getString("STRING_SHOWN");
                    case COLUMN_TITLE:
                        return bundle.getString("STRING_FIELD");
                    case COLUMN_REQUIRED:
                        return bundle.getString("STRING_REQUIRED");
                    default:
                        return bundle.getString("STRING_SORTING");
                }
            }

            @Override
            public Class<?> getColumnClass(final int columnIndex) {
                return columnIndex == COLUMN_SHOWN || columnIndex == COLUMN_REQUIRED ? Boolean.class : String.class;
            }

            @Override
            public Object getValueAt(final int rowIndex, final int columnIndex) {
                switch (columnIndex) {
                    case COLUMN_SHOWN:
                        return shown.get(rowIndex);
                    case COLUMN_TITLE:
                        final String fieldName = fieldNames.get(rowIndex);
                        // A titled field reads as its title followed by its name in brackets, for
                        // example "Amount (amount)".
                        return titles.containsKey(fieldName) ? titles.get(fieldName) + " (" + fieldName + ")"
                                : fieldName;
                    case COLUMN_REQUIRED:
                        return required.get(rowIndex);
                    default:
                        return sorting.get(rowIndex);
                }
            }

            @Override
            public boolean isCellEditable(final int rowIndex, final int columnIndex) {
                // The field column can never be edited; Required is editable only when the block
                // allows it.
                return columnIndex == COLUMN_SHOWN || columnIndex == COLUMN_SORTING
                        || (columnIndex == COLUMN_REQUIRED && requiredAllowed);
            }

            @Override
            public void setValueAt(final Object aValue, final int rowIndex, final int columnIndex) {
                if (columnIndex == COLUMN_SHOWN) {
                    shown.set(rowIndex, Boolean.TRUE.equals(aValue));
                } else if (columnIndex == COLUMN_REQUIRED) {
                    required.set(rowIndex, Boolean.TRUE.equals(aValue));
                } else if (columnIndex == COLUMN_SORTING) {
                    // A null from the combo box is stored as unsorted.
                    sorting.set(rowIndex, aValue == null ? SORTING_NONE : aValue.toString());
                }
                fireTableRowsUpdated(rowIndex, rowIndex);
            }
        };
        final JTable table = new JTable(tableModel);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Sorting is edited through a combo box offering exactly the three sorting strings.
        table.getColumnModel().getColumn(COLUMN_SORTING).setCellEditor(new DefaultCellEditor(
                new JComboBox(new String[]{SORTING_NONE, SORTING_ASCENDING, SORTING_DESCENDING})));
        final JButton upButton = new JButton(bundle.getString("ACTION_MOVE_UP"));
        final JButton downButton = new JButton(bundle.getString("ACTION_MOVE_DOWN"));
        upButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(final ActionEvent e) {
                move(table, tableModel, -1, fieldNames, shown, required, sorting);
            }
        });
        downButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(final ActionEvent e) {
                move(table, tableModel, 1, fieldNames, shown, required, sorting);
            }
        });
        final JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttonPanel.add(upButton);
        buttonPanel.add(downButton);
        final JPanel panel = new JPanel(new BorderLayout());
        final JScrollPane scrollPane = new JScrollPane(table);
        scrollPane.setPreferredSize(new Dimension(480, 360));
        panel.add(scrollPane, BorderLayout.CENTER);
        panel.add(buttonPanel, BorderLayout.SOUTH);
        final String title = (String) blockTablePM.getConfigTableAction().getValue(Action.NAME);
        final Object[] options = {bundle.getString("ACTION_OK"), bundle.getString("ACTION_RESTORE"),
            bundle.getString("ACTION_CANCEL")};
        // The result is the option index: 0 for OK, 1 for Restore, 2 for Cancel, and -1 when the
        // dialog is closed.
        final int decision = JOptionPane.showOptionDialog(null, panel, title, JOptionPane.DEFAULT_OPTION,
                JOptionPane.PLAIN_MESSAGE, null, options, options[0]);
        // A cell still being edited is committed first, so its last change is in the lists before
        // they are read.
        if (table.isEditing()) {
            table.getCellEditor().stopCellEditing();
        }
        if (decision == 1) {
            blockTablePM.restoreColumnSequenceAndRequiredFields();
            return;
        }
        if (decision != 0) {
            return;
        }
        final List<String> columnNames = new ArrayList<String>();
        final TreeSet<String> newRequiredFields = new TreeSet<String>();
        final LinkedHashMap<String, Boolean> newSortings = new LinkedHashMap<String, Boolean>();
        // Rows are gathered in displayed order, so the column order and the order of entries in
        // the sortings map follow the rows.
        for (int i = 0; i < fieldNames.size(); i++) {
            if (shown.get(i)) {
                columnNames.add(fieldNames.get(i));
            }
            if (required.get(i)) {
                newRequiredFields.add(fieldNames.get(i));
            }
            if (SORTING_ASCENDING.equals(sorting.get(i))) {
                newSortings.put(fieldNames.get(i), Boolean.TRUE);
            } else if (SORTING_DESCENDING.equals(sorting.get(i))) {
                newSortings.put(fieldNames.get(i), Boolean.FALSE);
            }
        }
        // With no column shown, nothing is saved, so required fields and sortings are dropped too.
        if (columnNames.isEmpty()) {
            return;
        }
        // Columns and required fields are set before the sortings.
        blockTablePM.setColumnSequenceAndRequiredFields(columnNames.toArray(new String[0]), newRequiredFields);
        blockTablePM.setColumnSortings(newSortings);
    }

    private static void move(final JTable table, final AbstractTableModel tableModel, final int offset,
            final List<String> fieldNames, final List<Boolean> shown, final List<Boolean> required,
            final List<String> sorting) {
        final int row = table.getSelectedRow();
        final int target = row + offset;
        // Nothing happens without a selection or past either end; moving the top row up gives a
        // target of -1.
        if (row < 0 || target < 0 || target >= fieldNames.size()) {
            return;
        }
        // The open edit is committed before reordering, so its value lands in the row it was typed
        // into rather than in the row that takes that index.
        if (table.isEditing()) {
            table.getCellEditor().stopCellEditing();
        }
        // Removing and then inserting at row + offset swaps neighbours. Moving row 2 down puts it
        // at index 3, and the old row 3 becomes row 2.
        fieldNames.add(target, fieldNames.remove(row));
        shown.add(target, shown.remove(row));
        required.add(target, required.remove(row));
        sorting.add(target, sorting.remove(row));
        tableModel.fireTableDataChanged();
        // The selection follows the moved row, so repeated clicks keep moving the same field.
        table.getSelectionModel().setSelectionInterval(target, target);
    }
}
