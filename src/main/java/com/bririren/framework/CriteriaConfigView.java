/*
 * Builds and runs a modal dialog where the user ticks which properties of the block's template
 * class, plus the escaped criteria items, appear as advanced-search criteria. The dialog then
 * hands the result to the criteria presentation model. The names shown at first come from the
 * client configuration's criteria sequence for the block. The table model edits a list of tick
 * flags that runs parallel to a sorted list of field names. After the dialog closes, the chosen
 * button decides the outcome: OK builds and sets the items, restore lets the presentation model go
 * back to its own choice, and anything else does nothing.
 */
package com.bririren.framework;

import java.awt.Dimension;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeMap;

import javax.swing.Action;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * Lets the user choose which criteria items the advanced search shows, or go back to the
 * application's own choice.
 */
final class CriteriaConfigView {

    /**
     * The "class" property that every bean gets from Object.getClass is left out of the field
     * list.
     */
    private static final String SKIPPING_PROPERTY = "class";

    private CriteriaConfigView() {
    }

    static void showCriteriaConfigDialog(final Criteria criteria, final Properties clientConfig,
            final CriteriaPM criteriaPM) {
        final ResourceBundle bundle = BundleGetter.getBundle();
        final Block block = criteria.getBlock();
        final Map<String, String> titles = criteriaPM.getTitles();
        final Set<String> visibleFieldNames = new HashSet<String>();
        final String[][] criteriaSequence = PropertyUtility.getCriteriaSequence(clientConfig, block.getEffectiveName());
        for (final String[] group : criteriaSequence) {
            for (final String fieldName : group) {
                visibleFieldNames.add(fieldName);
            }
        }
        // An empty sequence is read as "all visible", so every row starts ticked; otherwise a row
        // is ticked only when its name appears in some group of the sequence.
        final boolean allVisible = criteriaSequence.length == 0;
        // A TreeMap keeps the names sorted, so rows appear in alphabetical order and the keys can
        // be copied into a list that the table indexes.
        final TreeMap<String, Class> fieldNameToType = new TreeMap<String, Class>();
        for (final PropertyDescriptor propertyDescriptor
                : PropertyUtils.getPropertyDescriptors(block.getEffectiveTemplateClass())) {
            if (!SKIPPING_PROPERTY.equals(propertyDescriptor.getName())) {
                fieldNameToType.put(propertyDescriptor.getName(), propertyDescriptor.getPropertyType());
            }
        }
        // Escaped items are added with type String; a name that is also a bean property has its
        // property type replaced by String.
        for (final String fieldName : criteriaPM.getEscapedCriteriaItems().keySet()) {
            fieldNameToType.put(fieldName, String.class);
        }
        final List<String> fieldNames = new ArrayList<String>(fieldNameToType.keySet());
        // Parallel to fieldNames: shown.get(i) is the tick of row i, and both lists keep their
        // size while the dialog is open.
        final List<Boolean> shown = new ArrayList<Boolean>();
        for (final String fieldName : fieldNames) {
            shown.add(allVisible || visibleFieldNames.contains(fieldName));
        }
        final AbstractTableModel tableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return fieldNames.size();
            }

            @Override
            public int getColumnCount() {
                return 2;
            }

            @Override
            public String getColumnName(final int column) {
                return column == 0 ? bundle.getString("STRING_SHOWN") : bundle.getString("STRING_FIELD");
            }

            @Override
            public Class<?> getColumnClass(final int columnIndex) {
                return columnIndex == 0 ? Boolean.class : String.class;
            }

            @Override
            public Object getValueAt(final int rowIndex, final int columnIndex) {
                if (columnIndex == 0) {
                    return shown.get(rowIndex);
                }
                final String fieldName = fieldNames.get(rowIndex);
                // A titled field shows as "title (name)"; for example, the title Customer on
                // customerName gives "Customer (customerName)", and an untitled field shows only
                // its name.
                return titles.containsKey(fieldName) ? titles.get(fieldName) + " (" + fieldName + ")" : fieldName;
            }

            @Override
            public boolean isCellEditable(final int rowIndex, final int columnIndex) {
                return columnIndex == 0;
            }

            @Override
            public void setValueAt(final Object aValue, final int rowIndex, final int columnIndex) {
                // Only column 0 is editable, so columnIndex is not checked here; any value other
                // than Boolean.TRUE counts as unticked.
                shown.set(rowIndex, Boolean.TRUE.equals(aValue));
                fireTableRowsUpdated(rowIndex, rowIndex);
            }
        };
        final JTable table = new JTable(tableModel);
        final JScrollPane scrollPane = new JScrollPane(table);
        scrollPane.setPreferredSize(new Dimension(400, 360));
        final Object[] options = {bundle.getString("ACTION_OK"), bundle.getString("ACTION_RESTORE"),
            bundle.getString("ACTION_CANCEL")};
        // Options map to return values by position: 0 is OK, 1 is restore and 2 is cancel. Closing
        // the window returns CLOSED_OPTION (-1), which takes the same path as cancel.
        final int decision = JOptionPane.showOptionDialog(null, scrollPane,
                (String) criteriaPM.getConfigAction().getValue(Action.NAME), JOptionPane.DEFAULT_OPTION,
                JOptionPane.PLAIN_MESSAGE, null, options, options[0]);
        // A checkbox still being edited when the dialog closes has not written to shown yet;
        // stopping the editor commits it, so OK sees the last click.
        if (table.isEditing()) {
            table.getCellEditor().stopCellEditing();
        }
        if (decision == 1) {
            criteriaPM.restoreVisibleCriteriaItems();
            return;
        }
        if (decision != 0) {
            return;
        }
        final Set<CriteriaItem> visibleCriteriaItems = new HashSet<CriteriaItem>();
        for (int i = 0; i < fieldNames.size(); i++) {
            if (!shown.get(i)) {
                continue;
            }
            final String fieldName = fieldNames.get(i);
            // Escaped items are reused as the same objects, so their display name and key word
            // change in place; any other field gets a fresh plain item with its property type.
            final CriteriaItem criteriaItem = criteriaPM.getEscapedCriteriaItems().containsKey(fieldName)
                    ? criteriaPM.getEscapedCriteriaItems().get(fieldName)
                    : new CriteriaItem(fieldName, fieldNameToType.get(fieldName));
            criteriaItem.setDisplayName(titles.containsKey(fieldName) ? titles.get(fieldName) : fieldName);
            // A new item gets "=" as its key word, while a key word that is already set is kept.
            if (criteriaItem.getKeyWord() == null) {
                criteriaItem.setKeyWord("=");
            }
            visibleCriteriaItems.add(criteriaItem);
        }
        // Unticked fields are simply absent from the set that replaces the visible items.
        criteriaPM.setVisibleCriteriaItems(visibleCriteriaItems);
    }
}
