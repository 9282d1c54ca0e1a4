/*
 * Builds a modal dialog with three parts: a table of the caller's picking rows, a search panel
 * over a fresh sample block, and a table of generation pairs. The sample block is made from the
 * sample list-of-values bean's template and buffering thread and fed the given value contexts and
 * transforms; its columns follow the order of the sample column mapping. Insert pairs each
 * selected picking row's key with each selected sample bean, and Remove drops the selected pairs.
 * showGenerationDialog blocks in setVisible until the dialog closes, then cleans up the sample
 * views and models and returns the list only if OK was pressed.
 */
package com.bririren.framework;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.table.AbstractTableModel;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Lets the user pair picking rows with sample rows: the picking rows are listed, the sample rows
 * come from a search over the sample list of values, and each added pair is a generation entry.
 */
final class GenerationView {

    private static final Log LOG = LogFactory.getLog(GenerationView.class);
    /**
     * Number of rows of height the criteria panel is sized for, which leaves the rest of the
     * sample panel to the sample rows.
     */
    private static final int CRITERIA_VIEW_ROW_COUNT = 4;

    private GenerationView() {
    }

    /**
     * @return the confirmed generation entries, or null when cancelled
     */
    static List<GenerationBean> showGenerationDialog(final String title, final ValueContext[] valueContexts,
            final LOVBean sampleLOVBean, final LinkedHashMap<String, String> sampleTableColumnMapping,
            final Set<TransformSupport> sampleTableTransformSupports, final String pickingKeyFieldName,
            final LinkedHashMap<String, String> pickingTableColumnMapping,
            final Set<TransformSupport> pickingTableTransformSupports, final List<Object> initialPickingList,
            final List<GenerationBean> recoveringGenerationList) {
        final ResourceBundle bundle = BundleGetter.getBundle();
        // The mappings' keys in their insertion order fix the column order, and their values are
        // the column titles.
        final List<String> sampleFieldNames = new ArrayList<String>(sampleTableColumnMapping.keySet());
        final List<String> pickingFieldNames = new ArrayList<String>(pickingTableColumnMapping.keySet());
        final List<GenerationBean> generationList = new ArrayList<GenerationBean>();
        // The recovering entries are copied into a new list, so adding and removing pairs in the
        // dialog never changes the caller's list.
        if (recoveringGenerationList != null) {
            generationList.addAll(recoveringGenerationList);
        }

        // A read-only table over the caller's picking list; each cell's text comes from toText, so
        // dates and transforms are shown the same way as in the pair table.
        final AbstractTableModel pickingTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return initialPickingList.size();
            }

            @Override
            public int getColumnCount() {
                return pickingFieldNames.size();
            }

            @Override
            public String getColumnName(final int column) {
                return pickingTableColumnMapping.get(pickingFieldNames.get(column));
            }

            @Override
            public Object getValueAt(final int rowIndex, final int columnIndex) {
                return toText(initialPickingList.get(rowIndex), pickingFieldNames.get(columnIndex),
                        pickingTableTransformSupports, valueContexts);
            }
        };
        final JTable pickingTable = new JTable(pickingTableModel);
        // Several picking rows can be selected at once, and each of them gets paired with every
        // selected sample row.
        pickingTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        // The sample rows live in a block of their own, so searching here loads only that block.
        final Block sampleBlock = new Block(sampleLOVBean.getTemplateClass(), sampleLOVBean.getBufferingThreadClass());
        // A null array or null entries among the value contexts are skipped rather than added.
        if (valueContexts != null) {
            for (final ValueContext valueContext : valueContexts) {
                if (valueContext != null) {
                    sampleBlock.addValueContext(valueContext);
                }
            }
        }
        if (sampleTableTransformSupports != null) {
            for (final TransformSupport transformSupport : sampleTableTransformSupports) {
                sampleBlock.addTransformSupport(transformSupport);
            }
        }
        // A config held only in memory gives the sample table the mapping's columns, in order and
        // with their titles.
        final Properties sampleConfig = new Properties();
        PropertyUtility.updateColumnSequence(sampleConfig, sampleBlock.getEffectiveName(),
                sampleFieldNames.toArray(new String[0]));
        PropertyUtility.updateColumnTitles(sampleConfig, sampleBlock.getEffectiveName(), sampleTableColumnMapping);
        final CriteriaPM sampleCriteriaPM = new CriteriaPM(sampleBlock.getCriteria(), sampleConfig);
        final CriteriaView sampleCriteriaView = new CriteriaView(sampleCriteriaPM) {

            @Override
            protected boolean genericAutoSearch() {
                return true;
            }
        };
        final BlockFullPM sampleBlockFullPM = new BlockFullPM(sampleBlock, sampleConfig, false);
        sampleBlockFullPM.setStandardModificationEnabled(false);
        final BlockTablePM sampleBlockTablePM = sampleBlockFullPM.getBlockTablePM();
        // The sample table's interval-selection toggle action is fired once, with a null event,
        // before its view is built.
        sampleBlockTablePM.getToggleIntervalSelectionAction().actionPerformed(null);
        final BlockFullView sampleBlockFullView = new BlockFullView(sampleBlockFullPM);
        // Standard modification is both disabled and hidden, so the sample rows are offered only
        // for picking.
        sampleBlockFullView.setStandardModificationVisible(false);
        final Action searchAction = new AbstractAction(bundle.getString("ACTION_SEARCH")) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                // Editing in the criteria is stopped and its items are built before loading, so a
                // value still being typed takes part in the search.
                sampleCriteriaPM.stopEditingAndBuildCriteriaItems();
                sampleBlock.loadData();
            }
        };
        sampleCriteriaView.setSearchAction(searchAction);

        final AbstractTableModel generationTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return generationList.size();
            }

            @Override
            public int getColumnCount() {
                // One more column than there are sample fields, because column 0 holds the picking
                // key.
                return sampleFieldNames.size() + 1;
            }

            @Override
            public String getColumnName(final int column) {
                // Column 0's header is the key field name as given, while the other headers are
                // the sample mapping's titles.
                return column == 0 ? pickingKeyFieldName : sampleTableColumnMapping.get(sampleFieldNames.get(column - 1));
            }

            @Override
            public Object getValueAt(final int rowIndex, final int columnIndex) {
                final GenerationBean generationBean = generationList.get(rowIndex);
                if (columnIndex == 0) {
                    return generationBean.getPickingKey();
                }
                return toText(generationBean.getSampleBean(), sampleFieldNames.get(columnIndex - 1),
                        sampleTableTransformSupports, valueContexts);
            }
        };
        final JTable generationTable = new JTable(generationTableModel);

        // Modal with no owner, so setVisible below does not return until the dialog is disposed.
        final JDialog dialog = new JDialog((Frame) null, title, true);
        // A one-element array lets the OK action, an anonymous class, record the choice in a final
        // local.
        final boolean[] confirmed = {false};
        final Action addAction = new AbstractAction(bundle.getString("ACTION_INSERT")) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                doAdd(pickingTable, initialPickingList, pickingKeyFieldName, sampleBlockTablePM, sampleBlock,
                        generationList);
                // The pair table is told to refresh after every insert, including one that added
                // nothing.
                generationTableModel.fireTableDataChanged();
            }
        };
        final Action removeAction = new AbstractAction(bundle.getString("ACTION_REMOVE")) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                final int[] selectedRows = generationTable.getSelectedRows();
                // Rows are removed from the highest index down, so a removal never shifts a row
                // still to be removed; for selected rows {1, 3}, row 3 goes first, then row 1.
                Arrays.sort(selectedRows);
                for (int i = selectedRows.length - 1; i >= 0; i--) {
                    generationList.remove(selectedRows[i]);
                }
                generationTableModel.fireTableDataChanged();
            }
        };
        final Action okAction = new AbstractAction(bundle.getString("ACTION_OK")) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                confirmed[0] = true;
                // Disposing ends the modal wait in setVisible, with confirmed now set.
                dialog.dispose();
            }
        };
        final Action cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                // Cancel, like closing the window, disposes the dialog with confirmed left false.
                dialog.dispose();
            }
        };
        // the criteria take a few rows' height, as in the list of values, and leave the rest to the
        // sample rows
        sampleCriteriaView.setPreferredSize(new Dimension(sampleCriteriaView.getPreferredSize().width,
                sampleCriteriaView.getPreferredHeight(CRITERIA_VIEW_ROW_COUNT)));
        final JPanel samplePanel = new JPanel(new BorderLayout());
        samplePanel.add(sampleCriteriaView, BorderLayout.NORTH);
        samplePanel.add(sampleBlockFullView, BorderLayout.CENTER);
        final JScrollPane pickingScrollPane = new JScrollPane(pickingTable);
        pickingScrollPane.setBorder(BorderFactory.createTitledBorder(bundle.getString("STRING_PICKED_ITEMS")));
        final JPanel upperPanel = new JPanel(new GridLayout(1, 2, 4, 0));
        upperPanel.add(pickingScrollPane);
        upperPanel.add(samplePanel);
        final JPanel lowerPanel = new JPanel(new BorderLayout());
        final JToolBar toolBar = new JToolBar();
        toolBar.setFloatable(false);
        toolBar.add(addAction);
        toolBar.add(removeAction);
        toolBar.addSeparator();
        toolBar.add(okAction);
        toolBar.add(cancelAction);
        lowerPanel.add(toolBar, BorderLayout.NORTH);
        lowerPanel.add(new JScrollPane(generationTable), BorderLayout.CENTER);
        final JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, upperPanel, lowerPanel);
        // Sixty percent of any extra height goes to the upper panel with the picking and sample
        // tables.
        splitPane.setResizeWeight(0.6);
        splitPane.setPreferredSize(new Dimension(900, 600));
        dialog.setContentPane(splitPane);
        dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);

        // Cleanup runs once the modal wait ends, whichever way the dialog closed.
        sampleCriteriaView.cleanup();
        sampleBlockFullView.cleanup();
        sampleCriteriaPM.cleanup();
        sampleBlockFullPM.cleanup();
        if (!confirmed[0]) {
            // When the dialog is not confirmed, the working list is emptied and null is returned.
            generationList.clear();
            return null;
        }
        return generationList;
    }

    /**
     * Pairs every selected picking row with every selected sample row.
     */
    private static void doAdd(final JTable pickingTable, final List<Object> pickingList,
            final String pickingKeyFieldName, final BlockTablePM sampleBlockTablePM, final Block sampleBlock,
            final List<GenerationBean> generationList) {
        // Does nothing when no sample row is selected.
        try {
            final ListSelectionModel sampleSelectionModel = sampleBlockTablePM.getListSelectionModel();
            if (sampleSelectionModel.isSelectionEmpty()) {
                return;
            }
            final List<Object> sampleBeans = new ArrayList<Object>();
            // Walks from the lowest to the highest selected index, testing each one, and stops at
            // the block size, so selected indices past the held rows are skipped.
            for (int i = sampleSelectionModel.getMinSelectionIndex(); i <= sampleSelectionModel.getMaxSelectionIndex()
                    && i < sampleBlock.getBlockSize(); i++) {
                if (sampleSelectionModel.isSelectedIndex(i)) {
                    sampleBeans.add(sampleBlock.readObjectNow(i, null));
                }
            }
            // Builds the cross product, ordered by picking row and then by sample: two picking
            // rows and three sample rows give six pairs.
            for (final int pickingRow : pickingTable.getSelectedRows()) {
                // The key is read by reflection from the picking bean at the selected row index.
                final Object pickingKey = PropertyUtils.getProperty(pickingList.get(pickingRow), pickingKeyFieldName);
                for (final Object sampleBean : sampleBeans) {
                    // Null sample beans are skipped, so a null read adds no pair.
                    if (sampleBean != null) {
                        generationList.add(new GenerationBean(pickingKey, sampleBean));
                    }
                }
            }
            sampleBeans.clear();
        } catch (Exception ex) {
            LOG.error("error adding generation", ex);
        }
    }

    /**
     * Text of a field; a transform whose transformed field is the field gives the text, also when
     * its bound field is the same field.
     */
    private static String toText(final Object bean, final String fieldName,
            final Set<TransformSupport> transformSupports, final ValueContext[] valueContexts) {
        try {
            if (bean == null) {
                return null;
            }
            if (transformSupports != null) {
                // The first transform found whose transformed field is this field gives the text;
                // a null bound value gives null without calling transform.
                for (final TransformSupport transformSupport : transformSupports) {
                    if (fieldName.equals(transformSupport.getTransformedFieldName())) {
                        final Object boundValue = PropertyUtils.getProperty(bean, transformSupport.getBoundFieldName());
                        final Object transformedValue = boundValue == null ? null
                                : transformSupport.transform(boundValue, bean, valueContexts);
                        return transformedValue == null ? null : transformedValue.toString();
                    }
                }
            }
            // A field the bean cannot read gives null instead of an exception.
            if (!PropertyUtils.isReadable(bean, fieldName)) {
                return null;
            }
            final Object value = PropertyUtils.getProperty(bean, fieldName);
            if (value == null) {
                return null;
            }
            // Dates are shown with a fresh date format, other values through toString.
            return value instanceof Date ? Formatting.getDateFormatInstance().format(value) : value.toString();
        } catch (Exception ex) {
            // Any failure shows as an empty cell, that is null.
            LOG.error("error getting text", ex);
            return null;
        }
    }
}
