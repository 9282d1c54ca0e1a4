/*
 * Presents one data Block as two Swing tables that share one row selection. The frozen row-header
 * table holds a row-number column, an optional check-box column and the first freezedColumnCount
 * fields; the scrollable block table holds the rest. Block events reach the listener methods,
 * which keep ramList, a lazily filled row cache, index-aligned with the block while both table
 * models fire matching events; realizeData fills null slots around the settled vertical scroll
 * window. Column order, widths, required fields and sortings are read from blockConfig properties
 * and written back to them. The constructor builds models, actions and editors, and its last step,
 * postInit, wires the listeners only after the columns exist.
 */
package com.bririren.framework;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyDescriptor;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BoundedRangeModel;
import javax.swing.DefaultBoundedRangeModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Implements each listener it needs itself, so one instance receives block changes, transform pool
 * readiness, scrollbar changes and selection changes, and acts as a ValueContext that exposes
 * properties of the single selected row.
 */
class BlockTablePM implements BlockListener, TransformSupportPoolListener, ChangeListener, ListSelectionListener,
        ValueContext {

    /**
     * Property names fired through propertyChangeSupport to views bound to this model; each setter
     * or toggle fires its own name with the old and the new value.
     */
    public static final String PROP_STANDARDMODIFICATIONENABLED = "standardModificationEnabled";
    public static final String PROP_INTERVALSELECTIONENABLED = "intervalSelectionEnabled";
    public static final String PROP_MULTISELECTIONENABLED = "multiSelectionEnabled";
    public static final String PROP_FINDENABLED = "findEnabled";
    /**
     * Fired by freezeColumn with the real old count and by adjustRowNumberColumn with -1 as old
     * value, so the latter event fires even when the count did not change.
     */
    public static final String PROP_FREEZEDCOLUMNCOUNT = "freezingIndex";
    /**
     * Both problem-cell events carry a Point whose x is the row and y the column, with a null old
     * value so they fire every time.
     */
    public static final String PROP_ROWHEADERTABLEPROBLEMCELL = "rowHeaderTableProblemCell";
    public static final String PROP_BLOCKTABLEPROBLEMCELL = "blockTableProblemCell";
    /**
     * Carries a Boolean telling whether the row header (true) or the block table (false) should
     * start editing its selected cell.
     */
    public static final String PROP_EDITING_REQUESTED = "editingRequested";

    /**
     * A new load starts here, and every action is disabled until blockDataExhausted or
     * blockDataTruncated enables them again.
     */
    @Override
    public void blockInitiated(Block source) {
        resetEnablements(false);
        // Dynamic titles depend on the current criteria, so they are rebuilt for each load;
        // structure events fire only when some title was applied.
        if (applyDynamicTitles()) {
            blockTableModel.fireTableStructureChanged();
            rowHeaderTableModel.fireTableStructureChanged();
        }
        // The full copy that doFind searches for paginatable blocks is discarded on each load, so
        // the next find builds a fresh one from the new data.
        if (block.isPaginatable() && tempBlock != null) {
            tempBlock.cleanup();
            tempBlock = null;
        }
    }

    /**
     * Adds one null placeholder per new row. Rows are realized lazily later through
     * blockDataRealized.
     */
    @Override
    public void blockSizeIncreased(Block source, Object[] increasedObjects) {
        // oldSize is also the index of the first appended row, which the insert events below start
        // from.
        int oldSize = ramList.size();
        int increment = increasedObjects.length;
        l1:
        for (int i = 0; i < increment; i++) {
            ramList.add(null);
            // A preselected identification also marks the new row index as checked. The labelled
            // continue stops after the first match, so each row is added once.
            String identificationValue = getIdentificationValue(increasedObjects[i]);
            if (identificationValue != null) {
                for (String identification : multiSelectionIdentifications) {
                    if (identificationValue.equals(identification)) {
                        multiSelectionIndexes.add(ramList.size() - 1);
                        continue l1;
                    }
                }
            }
        }
        // With increment 0 this fires an insert of (oldSize, oldSize - 1).
        blockTableModel.fireTableRowsInserted(oldSize, oldSize + increment - 1);
        rowHeaderTableModel.fireTableRowsInserted(oldSize, oldSize + increment - 1);
        // Row-number width depends on the new total, for example 150 rows widens the column by one
        // step.
        adjustRowNumberColumn(oldSize + increment);
    }

    /**
     * Selection recovery reads and rewrites all rows first, the visible window is then loaded into
     * ramList, and only after both are the actions enabled against the final state.
     */
    @Override
    public void blockDataExhausted(Block source) {
        recoverSelectionAndUpdate();
        realizeData();
        resetEnablements(true);
    }

    /**
     * Truncation ends a load without selection recovery or realization; it only enables the
     * actions again.
     */
    @Override
    public void blockDataTruncated(Block source) {
        resetEnablements(true);
    }

    @Override
    public void blockCleared(Block source) {
        // Nothing fires for an empty cache, because a delete event from row 0 to row -1 would be
        // an invalid range.
        int oldSize = ramList.size();
        if (oldSize == 0) {
            return;
        }
        ramList.clear();
        multiSelectionIndexes.clear();
        // Open editors are cancelled before the rows disappear, so no pending value is written
        // into an index that no longer exists.
        rowHeaderTableEditor.cancelCellEditing();
        blockTableEditor.cancelCellEditing();
        blockTableModel.fireTableRowsDeleted(0, oldSize - 1);
        rowHeaderTableModel.fireTableRowsDeleted(0, oldSize - 1);
        // Zero rows brings the row-number column back to its base width of 35 px.
        adjustRowNumberColumn(0);
    }

    /**
     * Fills placeholders with loaded beans and keeps null entries as they are. Only paginatable
     * blocks re-mark preselected rows here, because only they hold selection by ramList index.
     */
    @Override
    public void blockDataRealized(Block source, int sIndex, int eIndex, Object[] realizedObjects) {
        l1:
        for (int i = 0; i < realizedObjects.length; i++) {
            // realizedObjects[i] belongs at ramList index sIndex + i; eIndex is inclusive and is
            // used only for the update events.
            Object realizedObject = realizedObjects[i];
            int ramIndex = sIndex + i;
            // A null entry keeps the placeholder, so that row stays unloaded and a later
            // realizeData call can request it again.
            if (realizedObject != null) {
                ramList.set(ramIndex, realizedObject);
                if (block.isPaginatable()) {
                    String identificationValue = getIdentificationValue(realizedObject);
                    if (identificationValue != null) {
                        for (String identification : multiSelectionIdentifications) {
                            if (identificationValue.equals(identification)) {
                                multiSelectionIndexes.add(ramIndex);
                                continue l1;
                            }
                        }
                    }
                }
            }
        }
        // Both models repaint the whole reported range, rows that stayed null included.
        blockTableModel.fireTableRowsUpdated(sIndex, eIndex);
        rowHeaderTableModel.fireTableRowsUpdated(sIndex, eIndex);
        // Re-applies a single selection that falls inside the refreshed range. Listeners then see
        // a change and reload sub blocks with the realized bean.
        if (!listSelectionModel.isSelectionEmpty() && listSelectionModel.getMinSelectionIndex()
                == listSelectionModel.getMaxSelectionIndex()) {
            int selectedIndex = listSelectionModel.getMinSelectionIndex();
            if (selectedIndex >= sIndex && selectedIndex <= eIndex) {
                listSelectionModel.clearSelection();
                listSelectionModel.addSelectionInterval(selectedIndex, selectedIndex);
            }
        }
    }

    /**
     * modifiedType codes: 0 is an inserted row, 1 and 4 replace the row object, 2 only repaints, 3
     * resizes ramList to the block size and clears it so rows are re-read.
     */
    @Override
    public void blockModified(Block source, int index, int modifiedType, Object modifiedObject) {
        // Row states such as locked or inserted may have changed, so enablements are recomputed
        // with the flag last passed to resetEnablements.
        resetEnablements(enablement);
        // 0: a row was inserted
        if (0 == modifiedType) {
            // Inserting into an empty list must use index 0 whatever index the block reports, or
            // ArrayList.add would throw.
            int adjustedIndex = ramList.isEmpty() ? 0 : index;
            // ArrayList.add shifts the following cached rows down by one, keeping ramList aligned
            // with the block after its insert.
            ramList.add(adjustedIndex, modifiedObject);
            blockTableModel.fireTableRowsInserted(adjustedIndex, adjustedIndex);
            rowHeaderTableModel.fireTableRowsInserted(adjustedIndex, adjustedIndex);
            int columnIndex = 0;
            // Finds the view position of the first pluId or stkId column so editing starts there.
            // It falls back to view column 0.
            for (PropertyDescriptor propertyDescriptor : blockTablePropertyDescriptors) {
                String fieldName = propertyDescriptor.getName();
                if (PROPERTY_PLU_ID.equals(fieldName) || PROPERTY_STK_ID.equals(fieldName)) {
                    // In the block table a descriptor's list index equals its model index, so
                    // indexOf gives the model column that the inner loop then finds in view order.
                    // Example: pluId at descriptor 3 shown at view column 1 gives columnIndex 1.
                    final int columnMoldelIndex = blockTablePropertyDescriptors.indexOf(propertyDescriptor);
                    for (int i = 0; i < blockTableColumnModel.getColumnCount(); i++) {
                        TableColumn tableColumn = blockTableColumnModel.getColumn(i);
                        if (tableColumn.getModelIndex() == columnMoldelIndex) {
                            columnIndex = i;
                            break;
                        }
                    }
                    break;
                }
            }
            // The problem-cell event moves focus to the new row, and only after that is editing
            // requested.
            scrollToProblemCell(false, adjustedIndex, columnIndex);
            // false targets the block table, matching the block-table problem-cell event fired
            // just before.
            requestEditingSelectedCell(false);
            return;
        }
        if (1 == modifiedType || 4 == modifiedType) {
            // The reported object replaces the cached bean; the index must already exist in
            // ramList, since set does not grow the list.
            ramList.set(index, modifiedObject);
            blockTableModel.fireTableRowsUpdated(index, index);
            rowHeaderTableModel.fireTableRowsUpdated(index, index);
            // A row locked or focused (a document opened on it) while no row is selected, as
            // after a refresh refilled the table, becomes the selected row, as a user's click.
            if (4 == modifiedType && listSelectionModel.isSelectionEmpty()) {
                listSelectionModel.setSelectionInterval(index, index);
            }
        } else if (2 == modifiedType) {
            // Type 2 only repaints: the cached bean is kept and getValueAt reads it again.
            blockTableModel.fireTableRowsUpdated(index, index);
            rowHeaderTableModel.fireTableRowsUpdated(index, index);
        } else if (3 == modifiedType) {
            // Pads with nulls or trims from the tail so ramList.size() equals the block size
            // before everything is nulled and reloaded.
            int blockSize = block.getBlockSize();
            if (ramList.size() > blockSize) {
                while (ramList.size() > blockSize) {
                    ramList.remove(ramList.size() - 1);
                }
            } else if (ramList.size() < blockSize) {
                while (ramList.size() < blockSize) {
                    ramList.add(null);
                }
            }
            // After resizing, every slot is nulled so all cached beans are dropped and realizeData
            // reloads just the current window. Example: 40 cached rows and a block size of 25
            // trims 15, nulls the remaining 25 and reads the visible part.
            Collections.fill(ramList, null);
            blockTableModel.fireTableDataChanged();
            rowHeaderTableModel.fireTableDataChanged();
            realizeData();
        }
    }

    /**
     * Transform supports are ready now, so cells are redrawn with transformed values while the
     * column structure and the cache stay as they are.
     */
    @Override
    public void poolPrepared() {
        blockTableModel.fireTableDataChanged();
        rowHeaderTableModel.fireTableDataChanged();
    }

    /**
     * Reacts only when a scroll settles. The cached (value, extent) pair stops repeated
     * realizeData calls for the same viewport.
     */
    @Override
    public void stateChanged(ChangeEvent e) {
        // Only the vertical model is watched, and nothing happens while the thumb is still being
        // dragged.
        if (e.getSource() == verticalBoundedRangeModel && !verticalBoundedRangeModel.getValueIsAdjusting()) {
            int value = verticalBoundedRangeModel.getValue();
            int extent = verticalBoundedRangeModel.getExtent();
            if (verticalBoundedRangeExpansionCache.x == value && verticalBoundedRangeExpansionCache.y == extent) {
                return;
            }
            // Example: settling at value 200 and extent 100 stores (200, 100); a later event with
            // the same pair returns above without reading anything.
            verticalBoundedRangeExpansionCache.setLocation(value, extent);
            realizeData();
            return;
        }
    }

    /**
     * Adjusting events are ignored so sub blocks reload once per final selection.
     */
    @Override
    public void valueChanged(ListSelectionEvent e) {
        if (e.getValueIsAdjusting()) {
            return;
        }
        if (e.getSource() == listSelectionModel) {
            resetEnablements(enablement);
            // Any row selection change clears every sub block and the loaded-index record, then
            // reloads only the active sub block.
            for (Block subBlock : block.getSubBlocks()) {
                subBlock.clear();
            }
            // Loading sub blocks needs at least one sub block and exactly one selected row.
            loadSubsAction.setEnabled(block.getSubBlockCount()
                    != 0 && !listSelectionModel.isSelectionEmpty() && listSelectionModel.getMinSelectionIndex()
                    == listSelectionModel.getMaxSelectionIndex());
            // Forgetting which subs were loaded lets doLoadSubs load the active sub again for the
            // newly selected row.
            loadedSubIndexes.clear();
            doLoadSubs();
        } else if (e.getSource() == rowHeaderTableColumnModel.getSelectionModel()) {
            // Selecting a row-header column moves the focus there; the other table's column
            // selection is cleared with listeners removed, so that clear does not come back as an
            // event that would reset the focus.
            focusOnRowHeader = !rowHeaderTableColumnModel.getSelectionModel().isSelectionEmpty();
            uninstallSelectionListeners();
            blockTableColumnModel.getSelectionModel().clearSelection();
            installSelectionListeners();
        } else if (e.getSource() == blockTableColumnModel.getSelectionModel()) {
            // Mirror case: focus stays on the row header only while the block table has no
            // selected column.
            focusOnRowHeader = blockTableColumnModel.getSelectionModel().isSelectionEmpty();
            uninstallSelectionListeners();
            rowHeaderTableColumnModel.getSelectionModel().clearSelection();
            installSelectionListeners();
        }
    }

    @Override
    public String getConextName() {
        return block.getEffectiveTemplateClass().getName();
    }

    /**
     * Exposes a property of the single selected row. It returns null for no selection, several
     * rows, an unloaded row or an unknown property.
     */
    @Override
    public Object getContextValue(String valueId) {
        if (listSelectionModel.isSelectionEmpty() || listSelectionModel.getMinSelectionIndex()
                != listSelectionModel.getMaxSelectionIndex()) {
            return null;
        }
        int selectedIndex = listSelectionModel.getMinSelectionIndex();
        if (selectedIndex < 0 || selectedIndex >= ramList.size()) {
            return null;
        }
        Object bean = ramList.get(selectedIndex);
        if (bean == null) {
            return null;
        }
        try {
            // Checking the descriptor first turns an unknown property into a plain null instead of
            // a logged exception.
            if (PropertyUtils.getPropertyDescriptor(bean, valueId) == null) {
                return null;
            }
            return PropertyUtils.getProperty(bean, valueId);
        } catch (Exception ex) {
            LOG.error("error getting context value", ex);
            return null;
        }
    }

    /**
     * Listeners receive every PROP_ event, including the problem-cell and editing-request events
     * fired by this model.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }

    /**
     * Releases the cached data, the block, the column models and the listeners. This instance is
     * not usable afterwards.
     */
    public void cleanup() {
        // Caches and configuration are emptied first, then the block itself, then transform
        // supports and both column models, and finally the listeners, the find copy and the
        // editors.
        loadedSubIndexes.clear();
        ramList.clear();
        multiSelectionIndexes.clear();
        multiSelectionIdentifications.clear();
        requiredFields.clear();
        rowHeaderTablePropertyDescriptors.clear();
        blockTableTransformSupports.clear();
        blockConfig.clear();
        block.cleanup();
        cleanupTransformSupports();
        uninstallTableColumnModels();
        uninstallSelectionListeners();
        // The full copy used for finding in paginatable blocks is released too, when one was
        // built.
        if (tempBlock != null) {
            tempBlock.cleanup();
        }
        rowHeaderTableEditor.cleanup();
        blockTableEditor.cleanup();
    }

    /**
     * Used as the dialog title suffix in validation messages and as the base of the export file
     * name.
     */
    public String getDescription() {
        // Falls back to the effective block name when blockConfig holds no description for it.
        String effectiveName = block.getEffectiveName();
        String description = PropertyUtility.getBlockDescription(blockConfig, effectiveName);
        return null == description ? effectiveName : description;
    }

    /**
     * Saves the on-screen column layout as user configuration for this block.
     */
    public void persistCurrentConfig() {
        // The current layout is merged into blockConfig first, so the saved user config holds the
        // order and widths shown now.
        updateCurrentConfig();
        ConfigUtility.updateUserConfig(block, blockConfig);
    }

    /**
     * Works on a copy of blockConfig with the current column order and widths, taken from both
     * tables in view order. The row number and selection columns are left out.
     */
    public Properties getCurrentConfig() {
        Properties currentConfig = new Properties();
        currentConfig.putAll(blockConfig);
        // With no data columns there is no layout to record, so the plain copy is returned.
        if (rowHeaderTablePropertyDescriptors.isEmpty() && blockTablePropertyDescriptors.isEmpty()) {
            return currentConfig;
        }
        final List<String> columnSequence = new ArrayList<>();
        final Map<String, Integer> columnWidths = new HashMap<>();
        // The row header is walked first, so the sequence lists frozen columns first in view
        // order; setupColumns puts the first freezedColumnCount names back into the row header
        // from that same order.
        for (int i = 0; i <= 1; i++) {
            TableColumnModel tableColumnModel = i == 0 ? rowHeaderTableColumnModel : blockTableColumnModel;
            List<PropertyDescriptor> propertyDescriptors
                    = i == 0 ? rowHeaderTablePropertyDescriptors : blockTablePropertyDescriptors;
            Map<Integer, TransformSupport> transformSupports
                    = i == 0 ? rowHeaderTableTransformSupports : blockTableTransformSupports;
            for (int j = 0; j < tableColumnModel.getColumnCount(); j++) {
                TableColumn tableColumn = tableColumnModel.getColumn(j);
                int columnModelIndex = tableColumn.getModelIndex();
                if (tableColumnModel == rowHeaderTableColumnModel && (columnModelIndex == ROW_NUMBER_COLUMN_INDEX
                        || multiSelectionMode && columnModelIndex == SELECTION_COLUMN_INDEX)) {
                    continue;
                }
                // Descriptor lists and transform maps are keyed by model index, so the view
                // position j is translated through getModelIndex before the lookup.
                PropertyDescriptor propertyDescriptor = propertyDescriptors.get(columnModelIndex);
                TransformSupport transformSupport = transformSupports.get(columnModelIndex);
                // A transformed column is saved under its transformed name, so setupColumns can
                // rebuild it from the sequence.
                String columnName = null == transformSupport ? propertyDescriptor.getName()
                        : transformSupport.getTransformedFieldName();
                columnSequence.add(columnName);
                // The current width is stored, not the preferred one, so a column resized by
                // dragging keeps that size. Example: a column shown at 120 px is saved as 120.
                int width = tableColumn.getWidth();
                columnWidths.put(columnName, width);
            }
        }
        final String[] columnSequenceArray = columnSequence.toArray(EMPTY_STRING_ARRAY);
        PropertyUtility.updateColumnSequence(currentConfig, block.getEffectiveName(), columnSequenceArray);
        PropertyUtility.updateColumnWidths(currentConfig, block.getEffectiveName(), columnWidths);
        // The temporary array and collections are emptied once the config holds their values, as
        // this class does with most of its temporary collections.
        Arrays.fill(columnSequenceArray, null);
        columnSequence.clear();
        columnWidths.clear();
        return currentConfig;
    }

    /**
     * Clears the block before rebuilding columns and sortings, so no stale rows are shown against
     * the new structure.
     */
    public void reConfig() {
        block.clear();
        setupColumns();
        setupSortings();
        // Actions are enabled again right away, because the cleared block is not loading anything
        // that would later enable them.
        resetEnablements(true);
        // Views are told only after both column models are rebuilt, so they never see half-built
        // models.
        rowHeaderTableModel.fireTableStructureChanged();
        blockTableModel.fireTableStructureChanged();
    }

    /**
     * Rebuilds columns and reloads all visible rows, then scrolls to the given record.
     */
    public void link(int recordIndex, int activatingSubBlockIndex) {
        // Columns are rebuilt first, so the reload and the scroll both work on the current layout.
        setupColumns();
        activatedSubBlockIndex = activatingSubBlockIndex;
        // Every cached row is dropped, so realizeData reads the visible window again from the
        // block.
        Collections.fill(ramList, null);
        realizeData();
        // The row header is the target, and column 0 there is the row-number column.
        scrollToProblemCell(true, recordIndex, 0);
        adjustRowNumberColumn(ramList.size());
    }

    /**
     * Gives the pixel width the frozen part needs, used to size the row-header area.
     */
    public int getFreezedWidth() {
        // Sums preferred widths of every row-header column, the row-number and selection columns
        // included. Example: 35 + 32 + 100 gives 167 px.
        int totalWidth = 0;
        for (int i = 0; i < rowHeaderTableColumnModel.getColumnCount(); i++) {
            totalWidth += rowHeaderTableColumnModel.getColumn(i).getPreferredWidth();
        }
        return totalWidth;
    }

    /**
     * Effective columns exclude the row number column, and the selection column too in
     * multi-selection mode. Example: 3 row-header descriptors in multi mode plus 5 block ones
     * gives 6.
     */
    public int getEffectiveColumnCount() {
        return rowHeaderTablePropertyDescriptors.size() + blockTablePropertyDescriptors.size()
                - (multiSelectionMode ? 2 : 1);
    }

    /**
     * An effective index below freezedColumnCount maps into the row header after the 1 or 2 fixed
     * columns. Other indexes map into the block table with the freeze count subtracted.
     */
    public String getEffectiveColumnName(int effectiveColumnIndex) {
        // Example: freezedColumnCount 2 in multi mode maps effective index 1 to row-header column
        // 3 and effective index 4 to block column 2.
        if (effectiveColumnIndex < freezedColumnCount) {
            return getRowHeaderTableColumnName(effectiveColumnIndex + (multiSelectionMode ? 2 : 1));
        }
        return getBlockTableColumnName(effectiveColumnIndex - freezedColumnCount);
    }

    /**
     * Same index mapping as getEffectiveColumnName, but the index is used as a position in the
     * column model, so a reordered view is followed.
     */
    public TableColumn getEffectiveColumn(int effectiveColumnIndex) {
        if (effectiveColumnIndex < freezedColumnCount) {
            return rowHeaderTableColumnModel.getColumn(effectiveColumnIndex + (multiSelectionMode ? 2 : 1));
        }
        return blockTableColumnModel.getColumn(effectiveColumnIndex - freezedColumnCount);
    }

    /**
     * Transform supports are keyed by model index; the offset arithmetic is the same as for the
     * column names.
     */
    public TransformSupport getEffectiveTransformSupport(int effectiveColumnIndex) {
        if (effectiveColumnIndex < freezedColumnCount) {
            return rowHeaderTableTransformSupports.get(effectiveColumnIndex + (multiSelectionMode ? 2 : 1));
        }
        return blockTableTransformSupports.get(effectiveColumnIndex - freezedColumnCount);
    }

    /**
     * The row number and selection columns cannot be sorted.
     */
    public void toggleRowHeaderTableOrderBy(int columnIndex) {
        // The view index is translated to a model index, because the fixed columns are recognized
        // by their model index.
        final int modelIndex = rowHeaderTableColumnModel.getColumn(columnIndex).getModelIndex();
        if (modelIndex == ROW_NUMBER_COLUMN_INDEX
                || multiSelectionMode && modelIndex == SELECTION_COLUMN_INDEX) {
            return;
        }
        toggleTableOrderBy(columnIndex, rowHeaderTableColumnModel, rowHeaderTableModel);
    }

    /**
     * Every block-table column is sortable, so there is no guard here.
     */
    public void toggleBlockTableOrderBy(int columnIndex) {
        toggleTableOrderBy(columnIndex, blockTableColumnModel, blockTableModel);
    }

    /**
     * Paginatable blocks return the cached beans, which may be null if a row is not realized.
     * Other blocks read the checked rows from the block directly.
     */
    public List<Object> getMultiSelectedObjects(String fieldName) {
        if (block.isPaginatable()) {
            final List<Object> selectedObjects = new ArrayList<>();
            for (Integer selectionIndex : multiSelectionIndexes) {
                // Each checked index is looked up in the cache; the index set is sorted, so the
                // list follows ramList order.
                selectedObjects.add(ramList.get(selectionIndex));
            }
            return selectedObjects;
        }
        // Non-paginatable blocks receive the whole sorted index set and read those rows now, with
        // fieldName passed on to the block.
        return block.readObjectsNow(multiSelectionIndexes, fieldName);
    }

    public Set<String> getMultiSelectionIdentificationsCopy() {
        // A new set is returned, so changes made by the caller do not reach the stored
        // identifications.
        return new HashSet<>(multiSelectionIdentifications);
    }

    public void setStandardModificationEnabled(boolean standardModificationEnabled) {
        boolean oldStandardModificationEnabled = this.standardModificationEnabled;
        this.standardModificationEnabled = standardModificationEnabled;
        // The event fires before enablements change; they are then recomputed with the flag last
        // passed to resetEnablements.
        propertyChangeSupport.firePropertyChange(
                PROP_STANDARDMODIFICATIONENABLED, oldStandardModificationEnabled, standardModificationEnabled);
        resetEnablements(enablement);
    }

    public void setOrderByEnabled(boolean orderByEnabled) {
        // Only toggleTableOrderBy reads this flag, so sortings already in the criteria stay in
        // effect.
        this.orderByEnabled = orderByEnabled;
    }

    /**
     * This flag can only switch the action off at once. Switching it back on takes effect at the
     * next resetEnablements.
     */
    public void setDuplicateActionAvailable(boolean duplicateActionAvailable) {
        this.duplicateActionAvailable = duplicateActionAvailable;
        duplicateAction.setEnabled(duplicateAction.isEnabled() && this.duplicateActionAvailable);
    }

    public void setInsertActionAvailable(boolean insertActionAvailable) {
        // Unlike the other availability setters, this one recomputes the full insert condition, so
        // the action can be switched back on at once.
        this.insertActionAvailable = insertActionAvailable;
        insertAction.setEnabled(this.insertActionAvailable && enablement && standardModificationEnabled
                && block.isInsertAllowed());
    }

    /**
     * Resuming recomputes enablement instead of restoring the previous state.
     */
    public void setInsertActionSuspended(boolean insertActionSuspended) {
        if (insertActionSuspended) {
            insertAction.setEnabled(false);
        } else {
            insertAction.setEnabled(insertActionAvailable && enablement && standardModificationEnabled
                    && block.isInsertAllowed());
        }
    }

    /**
     * Like setDuplicateActionAvailable, this can only switch the action off at once; switching it
     * on waits for resetEnablements.
     */
    public void setRemoveActionAvailable(boolean removeActionAvailable) {
        this.removeActionAvailable = removeActionAvailable;
        removeAction.setEnabled(removeAction.isEnabled() && this.removeActionAvailable);
    }

    /**
     * Same one-way rule; resetEnablements also requires one selected row that is neither locked,
     * inserted nor removed, and standard mode.
     */
    public void setLockActionAvailable(boolean lockActionAvailable) {
        this.lockActionAvailable = lockActionAvailable;
        lockAction.setEnabled(lockAction.isEnabled() && this.lockActionAvailable);
    }

    /**
     * Same one-way rule; commit is enabled later only while the block has pending modifications.
     */
    public void setCommitActionAvailable(boolean commitActionAvailable) {
        this.commitActionAvailable = commitActionAvailable;
        commitAction.setEnabled(commitAction.isEnabled() && this.commitActionAvailable);
    }

    /**
     * Same one-way rule and the same modification condition as commit.
     */
    public void setRevertActionAvailable(boolean revertActionAvailable) {
        this.revertActionAvailable = revertActionAvailable;
        revertAction.setEnabled(revertAction.isEnabled() && this.revertActionAvailable);
    }

    /**
     * Persists the new sequence and required fields before rebuilding. If no data column would
     * stay in the block table, the freeze is reset to 0.
     */
    public void setColumnSequenceAndRequiredFields(String[] columnNames, TreeSet<String> requiredFieldNames) {
        PropertyUtility.updateColumnSequence(blockConfig, block.getEffectiveName(), columnNames);
        PropertyUtility.updateRequiredFields(blockConfig, block.getEffectiveName(), requiredFieldNames);
        // The new layout is written to the user config at once, before the columns are rebuilt
        // from it.
        ConfigUtility.updateUserConfig(block, blockConfig);
        setupColumns();
        rowHeaderTableModel.fireTableStructureChanged();
        blockTableModel.fireTableStructureChanged();
        // Example: freezedColumnCount 3 with a new sequence of 3 names would leave the block table
        // empty, so the freeze falls back to 0.
        if (columnNames.length <= freezedColumnCount) {
            freezeColumn(0);
        }
    }

    /**
     * Saves sortings for this block and puts them into its criteria.
     */
    public void setColumnSortings(LinkedHashMap<String, Boolean> columnSortings) {
        // Sortings are saved and placed in the block criteria, but nothing is reloaded here; the
        // next load applies them.
        PropertyUtility.updateColumnSortings(blockConfig, block.getEffectiveName(), columnSortings);
        ConfigUtility.updateUserConfig(block, blockConfig);
        setupSortings();
    }

    /**
     * Resets the order and required fields to the application-only config, or removes the user
     * overrides when the application config has none. The freeze is always reset.
     */
    public void restoreColumnSequenceAndRequiredFields() {
        ValueContext[] valueContexts = block.getValueContexts();
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        // The contexts array is cleared after use here and everywhere below. Callers are expected
        // to release the array they got.
        Arrays.fill(valueContexts, null);
        // Without an application home nothing is restored and blockConfig stays as it was.
        if (applicationHome == null) {
            return;
        }
        // The application-only config is loaded by application code and only read here.
        Properties appOnlyConfig = ConfigUtility.loadAppOnlyConfig(applicationHome.getAppCode());
        String blockName = block.getEffectiveName();
        if (PropertyUtility.containsColumnSequence(appOnlyConfig, blockName)) {
            PropertyUtility.updateColumnSequence(blockConfig, blockName,
                    PropertyUtility.getColumnSequence(appOnlyConfig, blockName));
        } else {
            PropertyUtility.removeColumnSequence(blockConfig, blockName);
        }
        if (PropertyUtility.containsRequiredFields(appOnlyConfig, blockName)) {
            PropertyUtility.updateRequiredFields(blockConfig, blockName,
                    PropertyUtility.getRequiredFields(appOnlyConfig, blockName));
        } else {
            PropertyUtility.removeRequiredFields(blockConfig, blockName);
        }
        // Unlike setColumnSequenceAndRequiredFields, the restored state is not written to the user
        // config by this method.
        setupColumns();
        rowHeaderTableModel.fireTableStructureChanged();
        blockTableModel.fireTableStructureChanged();
        freezeColumn(0);
    }

    /**
     * Freezing every effective column is refused, because at least one column must stay in the
     * scrollable block table.
     */
    public boolean freezeColumn(int numberOfColumns) {
        // Requesting the current count does nothing and counts as success.
        if (numberOfColumns == freezedColumnCount) {
            return true;
        }
        // Example: with 5 effective columns, freezing 5 shows the message and returns false, while
        // 4 is accepted.
        if (numberOfColumns >= getEffectiveColumnCount()) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_TOO_MANY_COLUMNS_FREEZE"),
                    (String) freezeAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return false;
        }
        int oldFreezedColumnCount = freezedColumnCount;
        freezedColumnCount = numberOfColumns;
        // The current layout is saved first, so setupColumns rebuilds with the new split but keeps
        // the user's order and widths.
        updateCurrentConfig();
        setupColumns();
        // The event fires after the rebuild, so listeners see the new split.
        propertyChangeSupport.firePropertyChange(PROP_FREEZEDCOLUMNCOUNT, oldFreezedColumnCount, freezedColumnCount);
        return true;
    }

    /**
     * Switches which sub block follows the selected row.
     */
    public void activateSub(int index) {
        // Negative, too large or already active indexes are ignored.
        if (index < 0 || index >= block.getSubBlockCount() || index == activatedSubBlockIndex) {
            return;
        }
        activatedSubBlockIndex = index;
        // doLoadSubs skips a sub already loaded for the current selection, so switching back to
        // such a sub reads nothing.
        doLoadSubs();
    }

    /**
     * Open editors are cancelled so a stale editor value cannot be written into the replaced row.
     */
    public void replaceRow(int rowIndex, Object newRowObject, boolean byPassRecordControl) {
        rowHeaderTableEditor.cancelCellEditing();
        blockTableEditor.cancelCellEditing();
        // byPassRecordControl is passed to the block unchanged.
        block.replaceAt(rowIndex, newRowObject, byPassRecordControl);
        // Scrolls to column 0 of the row header, the row-number cell of the replaced row.
        scrollToProblemCell(true, rowIndex, 0);
    }

    /**
     * Only stores identifications. Rows are marked as they are realized or appended.
     */
    public void setupPreselection(Set<String> selectionIdentificationSet) {
        multiSelectionIdentifications.clear();
        // Existing marks in multiSelectionIndexes are kept; only rows that arrive later are
        // matched against this set.
        multiSelectionIdentifications.addAll(selectionIdentificationSet);
    }

    /**
     * Maps the scrollbar window onto ramList indexes and asks the block to load only missing rows
     * near it. Example: value 200, extent 100, max 1000, 500 rows gives start 100 and end 149, so
     * range is 50.
     */
    public synchronized void realizeData() {
        // The values are taken as doubles so the ratio to max survives until it is scaled by the
        // row count.
        final double value = verticalBoundedRangeModel.getValue();
        final double extent = verticalBoundedRangeModel.getExtent();
        final double max = verticalBoundedRangeModel.getMaximum();
        // A max of zero makes both indexes NaN or infinite, and the int casts then fall through
        // the bounds checks below.
        int startIndex = (int) (value * ramList.size() / max);
        // Ceiling minus one makes endIndex the last row touched by the window. Example: (200 +
        // 100) * 500 / 1000 = 150, so end is 149.
        int endIndex = (int) Math.ceil((value + extent) * ramList.size() / max) - 1;
        // An empty ramList gives end -1, below start, and returns here.
        if (startIndex < 0 || startIndex > endIndex) {
            return;
        }
        // Clamping keeps the window inside ramList when the scrollbar range and the row count
        // disagree.
        startIndex = Math.max(0, startIndex);
        endIndex = Math.min(ramList.size() - 1, endIndex);
        if (startIndex > endIndex) {
            return;
        }
        // The necessity window is the visible range widened by 3 ranges each side. Loading starts
        // only when it still holds a null row, so small scrolls inside loaded data fetch nothing.
        int range = endIndex - startIndex + 1;
        // Continuing the example, range 50 widens by 150 rows each side, so the necessity window
        // runs from max(0, 100 - 150) = 0 to 149 + 150 = 299.
        int necessityStartIndex = startIndex - (int) (range * NECESSITY_RANGE_MULTIPLIER);
        necessityStartIndex = Math.max(0, necessityStartIndex);
        int necessityEndIndex = endIndex + (int) (range * NECESSITY_RANGE_MULTIPLIER);
        necessityEndIndex = Math.min(ramList.size() - 1, necessityEndIndex);
        // Trims loaded rows off both ends. If the whole necessity window is already loaded,
        // nothing is read.
        for (int i = necessityStartIndex; i <= necessityEndIndex; i++) {
            if (ramList.get(i) != null) {
                necessityStartIndex++;
            } else {
                break;
            }
        }
        // Example: if rows 0 to 299 are all loaded, the start index moves past 299 and nothing is
        // read.
        if (necessityStartIndex > necessityEndIndex) {
            return;
        }
        for (int i = necessityEndIndex; i >= necessityStartIndex; i--) {
            if (ramList.get(i) != null) {
                necessityEndIndex--;
            } else {
                break;
            }
        }
        if (necessityStartIndex > necessityEndIndex) {
            return;
        }
        // Once a read is needed, the realization window is wider, 6 ranges each side. That
        // prefetches ahead and keeps later scrolls from triggering a read again.
        int realizationStartIndex = startIndex - (int) (range * REALIZATION_RANGE_MULTIPLIER);
        // Continuing, 300 rows each side give 0 to min(499, 449) = 449 before loaded rows at both
        // ends are trimmed.
        realizationStartIndex = Math.max(0, realizationStartIndex);
        int realizationEndIndex = endIndex + (int) (range * REALIZATION_RANGE_MULTIPLIER);
        realizationEndIndex = Math.min(ramList.size() - 1, realizationEndIndex);
        for (int i = realizationStartIndex; i <= realizationEndIndex; i++) {
            if (ramList.get(i) != null) {
                realizationStartIndex++;
            } else {
                break;
            }
        }
        if (realizationStartIndex > realizationEndIndex) {
            return;
        }
        for (int i = realizationEndIndex; i >= realizationStartIndex; i--) {
            if (ramList.get(i) != null) {
                realizationEndIndex--;
            } else {
                break;
            }
        }
        if (realizationStartIndex > realizationEndIndex) {
            return;
        }
        // Only the trimmed range is requested, both ends inclusive; loaded rows inside it are
        // requested again along with the nulls, and the beans come back through blockDataRealized.
        block.readToMemory(realizationStartIndex, realizationEndIndex);
    }

    /**
     * Returns true without checks when nothing can have changed. Open edits must commit first.
     * Then every remaining non-removed row is checked for blank required fields, and then the
     * block validator runs. The first problem shows a dialog, scrolls to the cell and returns
     * false.
     */
    public boolean performValidationCheck() {
        try {
            // In document mode documentModificationEnabled decides whether changes are possible at
            // all; in standard mode the block's modified flag does.
            if (block.isDocumentMode()) {
                if (!documentModificationEnabled) {
                    return true;
                }
            } else {
                if (!block.isModified()) {
                    return true;
                }
            }
            // A false from stopCellEditing means the open editor rejected its value; the check
            // fails without a dialog and the editor stays open.
            if (!rowHeaderTableEditor.stopCellEditing()) {
                return false;
            }
            if (!blockTableEditor.stopCellEditing()) {
                return false;
            }
            if (!requiredFields.isEmpty()) {
                // Every row up to the block size is checked, not only cached ones; non-paginatable
                // blocks read each row from the block here.
                int blockSize = block.getBlockSize();
                for (int i = 0; i < blockSize; i++) {
                    if (block.isRemovedRow(i)) {
                        continue;
                    }
                    Object rowObject = getRowObject(i);
                    if (rowObject == null) {
                        // Paginatable rows not yet realized come back null and are skipped, so
                        // only cached rows are checked for them.
                        continue;
                    }
                    for (int j = 0; j <= 1; j++) {
                        TableModel tableModel = j == 0 ? rowHeaderTableModel : blockTableModel;
                        TableColumnModel tableColumnModel = j == 0 ? rowHeaderTableColumnModel : blockTableColumnModel;
                        // Column 0 of the row header is the row number column, and in multi mode
                        // column 1 the selection column, so they are skipped.
                        for (int k = j == 0 ? (multiSelectionMode ? 2 : 1) : 0; k < tableModel.getColumnCount(); k++) {
                            String fieldName = tableModel.getColumnName(k);
                            if (!requiredFields.contains(fieldName)) {
                                continue;
                            }
                            // The lookup goes by model column, while the header comes from the
                            // column model at the same index k.
                            Object value = PropertyUtils.getProperty(rowObject, fieldName);
                            if (value == null || value.toString().trim().isEmpty()) {
                                String displayName = (String) tableColumnModel.getColumn(k).getHeaderValue();
                                JOptionPane.showMessageDialog(
                                        null,
                                        bundle.getString("MESSAGE_FILL_IN_REQUIRED_FIELD") + '\n' + displayName,
                                        bundle.getString("STRING_REQUIRED"),
                                        JOptionPane.INFORMATION_MESSAGE);
                                scrollToProblemCell(j == 0, i, k);
                                return false;
                            }
                        }
                    }
                }
            }
            // A null result from the block validator means the modification passed.
            Validation validation = block.validateModification();
            if (validation == null) {
                return true;
            }
            JOptionPane.showMessageDialog(
                    null,
                    validation.getResultDescription() + '\n' + validation.getValidatorDescription(),
                    bundle.getString("STRING_VALIDATION") + DASH + getDescription(),
                    JOptionPane.INFORMATION_MESSAGE);
            int row = validation.getRow();
            // The validator's row is shown in the row header at column 0.
            scrollToProblemCell(true, row, 0);
            return false;
        } catch (Throwable throwable) {
            // Any failure, a missing property included, is logged and reported as a failed check.
            LOG.error("error validating", throwable);
            return false;
        }
    }

    /**
     * Drops values typed into either table but not yet committed.
     */
    public void cancelEditing() {
        rowHeaderTableEditor.cancelCellEditing();
        blockTableEditor.cancelCellEditing();
    }

    /**
     * The block listeners are attached only after the columns exist, so early events find valid
     * models.
     */
    private void postInit() {
        setupColumns();
        setupSortings();
        // Selection modes follow intervalSelectionEnabled, which starts false, so rows and columns
        // begin in single selection.
        setupSelectionModes();
        block.addBlockListener(this);
        block.addTransformSupportPoolListener(this);
        // Settled scrolls trigger realizeData from this point on.
        verticalBoundedRangeModel.addChangeListener(this);
        installSelectionListeners();
        putActionValues(copySelectedValuesAction);
        putActionValues(toggleIntervalSelectionAction);
        putActionValues(toggleMultiSelectionAction);
        putActionValues(checkAllAction);
        putActionValues(uncheckAllAction);
        putActionValues(toggleFindAction);
        putActionValues(findPreviousAction);
        putActionValues(findNextAction);
        putActionValues(toggleMatchCaseAction);
        putActionValues(toggleWholeWordsAction);
        putActionValues(loadSubsAction);
        putActionValues(exportAction);
        putActionValues(importAction);
        putActionValues(freezeAction);
        putActionValues(configTableAction);
        putActionValues(duplicateAction);
        putActionValues(insertAction);
        putActionValues(removeAction);
        putActionValues(commitAction);
        putActionValues(revertAction);
        // Same condition as in valueChanged plus a non-empty block; setupSelectionModes has just
        // cleared the selection, so the action starts disabled.
        loadSubsAction.setEnabled(block.getSubBlockCount()
                != 0 && !listSelectionModel.isSelectionEmpty() && listSelectionModel.getMinSelectionIndex()
                == listSelectionModel.getMaxSelectionIndex() && block.getBlockSize() > 0);
        // The first enablement pass turns actions on before any load has started.
        resetEnablements(true);
    }

    /**
     * Copies each action's name into its short and long descriptions.
     */
    private void putActionValues(Action action) {
        // Must be repeated after an action's name changes, as doToggleIntervalSelection does, or
        // the descriptions keep the old text.
        action.putValue(Action.SHORT_DESCRIPTION, action.getValue(Action.NAME));
        action.putValue(Action.LONG_DESCRIPTION, action.getValue(Action.NAME));
    }

    /**
     * Rebuilds both column models. The configured sequence is used when present, with missing
     * required fields appended. Otherwise all bean properties and transform names are sorted
     * alphabetically. The first freezedColumnCount fields go to the row header.
     */
    private void setupColumns() {
        requiredFields.clear();
        rowHeaderTablePropertyDescriptors.clear();
        blockTablePropertyDescriptors.clear();
        // Old transform supports are cleaned up and both column models emptied, so each rebuild
        // starts from no columns.
        cleanupTransformSupports();
        uninstallTableColumnModels();
        final Map<String, PropertyDescriptor> fieldNameToPropertyDescriptor = new HashMap<>();
        // Every bean property of the template class becomes a candidate column, keyed by its name.
        for (PropertyDescriptor propertyDescriptor : PropertyUtils.getPropertyDescriptors(
                block.getEffectiveTemplateClass())) {
            // The "class" property of every bean is never a column.
            if (SKIPPING_PROPERTY.equals(propertyDescriptor.getName())) {
                continue;
            }
            fieldNameToPropertyDescriptor.put(propertyDescriptor.getName(), propertyDescriptor);
        }
        TransformSupport[] transformSupportArray = block.getTransformSupports();
        final Map<String, TransformSupport> transformedNameToTransformSupport = new HashMap<>();
        final Map<String, String> transformedNameToBoundName = new HashMap<>();
        for (TransformSupport transformSupport : transformSupportArray) {
            // A transform is keyed by its transformed name; its bound name is the property it
            // reads.
            transformedNameToTransformSupport.put(transformSupport.getTransformedFieldName(), transformSupport);
            transformedNameToBoundName.put(transformSupport.getTransformedFieldName(), transformSupport.
                    getBoundFieldName());
        }
        // The block's array is emptied after use, as this class does with other arrays it receives
        // from the block.
        Arrays.fill(transformSupportArray, null);
        requiredFields.addAll(PropertyUtility.getRequiredFields(blockConfig, block.getEffectiveName()));
        final String[] fieldNames;
        if (PropertyUtility.containsColumnSequence(blockConfig, block.getEffectiveName())) {
            String[] columnSequence = PropertyUtility.getColumnSequence(blockConfig, block.getEffectiveName());
            List<String> fieldNameList = new ArrayList<>(Arrays.asList(columnSequence));
            // Example: a saved sequence [code, name] with required {qty} becomes [code, name,
            // qty].
            for (final String fieldName : requiredFields) {
                if (!fieldNameList.contains(fieldName)) {
                    fieldNameList.add(fieldName);
                }
            }
            fieldNames = fieldNameList.toArray(EMPTY_STRING_ARRAY);
            // Appended required fields are written back, so a saved sequence always includes them.
            if (!requiredFields.isEmpty()) {
                PropertyUtility.updateColumnSequence(blockConfig, block.getEffectiveName(), fieldNames);
            }
            fieldNameList.clear();
            // Hints list only real property names from the sequence, so transform-only names are
            // not hinted.
            if (block.isHintsEnabled()) {
                Set<String> hints = new HashSet<>();
                for (String fieldName : fieldNames) {
                    if (fieldNameToPropertyDescriptor.containsKey(fieldName)) {
                        hints.add(fieldName);
                    }
                }
                block.updateHints(hints);
                hints.clear();
            }
        } else {
            block.clearHints();
            // Without a saved sequence every property and transform name is shown once, sorted; a
            // transform whose transformed name equals a property name yields a single column.
            TreeSet<String> combined = new TreeSet<>();
            combined.addAll(fieldNameToPropertyDescriptor.keySet());
            combined.addAll(transformedNameToBoundName.keySet());
            fieldNames = combined.toArray(EMPTY_STRING_ARRAY);
            combined.clear();
        }
        // The row number column always takes model index 0, and in multi mode the selection column
        // takes 1. Their descriptor slots hold null to keep indexes aligned.
        rowHeaderTableColumnModel.addColumn(createRowNumberColumn());
        rowHeaderTablePropertyDescriptors.add(null);
        if (multiSelectionMode) {
            rowHeaderTableColumnModel.addColumn(createSelectionColumn());
            rowHeaderTablePropertyDescriptors.add(null);
        }
        final Map<String, String> columnTitles = PropertyUtility.getColumnTitles(blockConfig, block.getEffectiveName());
        final Map<String, Integer> columnWidths = PropertyUtility.getColumnWidths(blockConfig, block.getEffectiveName());
        final ValueContext[] valueContexts = block.getValueContexts();
        // The freeze split counts positions in fieldNames. A name matching neither a property nor
        // a usable transform adds no column but still takes up a position.
        for (int i = 0; i < fieldNames.length; i++) {
            final List<PropertyDescriptor> propertyDescriptors
                    = i < freezedColumnCount ? rowHeaderTablePropertyDescriptors : blockTablePropertyDescriptors;
            final TableColumnModel tableColumnModel
                    = i < freezedColumnCount ? rowHeaderTableColumnModel : blockTableColumnModel;
            final Map<Integer, TransformSupport> transformSupports
                    = i < freezedColumnCount ? rowHeaderTableTransformSupports : blockTableTransformSupports;
            final String fieldName = fieldNames[i];
            if (fieldNameToPropertyDescriptor.containsKey(fieldName)) {
                PropertyDescriptor propertyDescriptor = fieldNameToPropertyDescriptor.get(fieldName);
                propertyDescriptors.add(propertyDescriptor);
                // The model index is the column count before adding, which also equals the
                // descriptor's list index since both grow together. Example: in multi mode the
                // first frozen field gets model index 2.
                TableColumn tableColumn = new TableColumn(tableColumnModel.getColumnCount());
                final String title = columnTitles.containsKey(fieldName) ? columnTitles.get(fieldName) : fieldName;
                // Example: a required field titled Quantity shows the header "* Quantity".
                final String headerValue = (requiredFields.contains(fieldName) ? REQUIRED_MARK : EMPTY_STRING) + title;
                tableColumn.setHeaderValue(headerValue);
                final Integer width = columnWidths.get(fieldName);
                // Without a saved width the column keeps the default preferred width of
                // TableColumn.
                if (width != null) {
                    tableColumn.setPreferredWidth(width);
                }
                tableColumnModel.addColumn(tableColumn);
                // A property column counts as transformed only when some transform has it as both
                // its bound name and its transformed name.
                if (transformedNameToBoundName.containsValue(fieldName)
                        && transformedNameToBoundName.containsKey(fieldName)) {
                    final TransformSupport transformSupport = transformedNameToTransformSupport.get(fieldName);
                    transformSupport.initialize(valueContexts);
                    transformSupports.put(tableColumn.getModelIndex(), transformSupport);
                }
            } else if (transformedNameToBoundName.containsKey(fieldName)
                    && fieldNameToPropertyDescriptor.containsKey(transformedNameToBoundName.get(fieldName))) {
                PropertyDescriptor propertyDescriptor
                        = fieldNameToPropertyDescriptor.get(transformedNameToBoundName.get(fieldName));
                propertyDescriptors.add(propertyDescriptor);
                TableColumn tableColumn = new TableColumn(tableColumnModel.getColumnCount());
                final String title = columnTitles.containsKey(fieldName) ? columnTitles.get(fieldName) : fieldName;
                final String headerValue = (requiredFields.contains(fieldName) ? REQUIRED_MARK : EMPTY_STRING) + title;
                tableColumn.setHeaderValue(headerValue);
                final Integer width = columnWidths.get(fieldName);
                if (width != null) {
                    tableColumn.setPreferredWidth(width);
                }
                tableColumnModel.addColumn(tableColumn);
                final TransformSupport transformSupport = transformedNameToTransformSupport.get(fieldName);
                transformSupport.initialize(valueContexts);
                // Transform-only columns always register their transform; property columns only
                // under the condition above.
                transformSupports.put(tableColumn.getModelIndex(), transformSupport);
            }
        }
        fieldNameToPropertyDescriptor.clear();
        transformedNameToTransformSupport.clear();
        transformedNameToBoundName.clear();
        Arrays.fill(fieldNames, null);
        columnTitles.clear();
        columnWidths.clear();
        // Dynamic titles, when a builder is present, override the headers just set, required mark
        // included; the result is not needed here.
        applyDynamicTitles();
    }

    /**
     * Builds the fixed row-number column rendered by the row-number renderer.
     */
    private TableColumn createRowNumberColumn() {
        // Fixed at model index 0 and 35 px; adjustRowNumberColumn later widens it with the row
        // count.
        final TableColumn rowNumberColumn = new TableColumn(ROW_NUMBER_COLUMN_INDEX);
        rowNumberColumn.setHeaderValue(ROW_NUMBER_COLUMN_NAME);
        rowNumberColumn.setMaxWidth(ROW_NUMBER_COLUMN_WIDTH);
        rowNumberColumn.setMinWidth(ROW_NUMBER_COLUMN_WIDTH);
        rowNumberColumn.setPreferredWidth(ROW_NUMBER_COLUMN_WIDTH);
        rowNumberColumn.setCellRenderer(blockTableViewRowNumberRenderer);
        return rowNumberColumn;
    }

    /**
     * Builds the check-box column shown only in multi-selection mode.
     */
    private TableColumn createSelectionColumn() {
        // Fixed at model index 1 and 32 px; its check-box editor writes through
        // setRowHeaderTableValueAt into makeSelection.
        final TableColumn selectionColumn = new TableColumn(SELECTION_COLUMN_INDEX);
        selectionColumn.setHeaderValue(SELECTION_COLUMN_NAME);
        selectionColumn.setMaxWidth(SELECTION_COLUMN_WIDTH);
        selectionColumn.setMinWidth(SELECTION_COLUMN_WIDTH);
        selectionColumn.setPreferredWidth(SELECTION_COLUMN_WIDTH);
        selectionColumn.setCellRenderer(checkBoxTableCellRenderer);
        selectionColumn.setCellEditor(checkBoxCellEditor);
        return selectionColumn;
    }

    /**
     * Replaces the block's order items with the saved sortings.
     */
    private void setupSortings() {
        // Existing order items are dropped and the saved ones added in map order, so the first
        // entry sorts first.
        block.getCriteria().clearOrderItems();
        final LinkedHashMap<String, Boolean> columnSortings
                = PropertyUtility.getColumnSortings(blockConfig, block.getEffectiveName());
        for (String fieldName : columnSortings.keySet()) {
            block.getCriteria().addOrderItem(new OrderItem(fieldName, columnSortings.get(fieldName)));
        }
    }

    /**
     * Applies intervalSelectionEnabled to the row selection and to both column selections.
     */
    private void setupSelectionModes() {
        // Selections are cleared before the mode changes, so nothing survives that the new mode
        // would not allow.
        listSelectionModel.clearSelection();
        rowHeaderTableColumnModel.getSelectionModel().clearSelection();
        blockTableColumnModel.getSelectionModel().clearSelection();
        // Rows allow several intervals in interval mode while columns allow one interval;
        // otherwise both are single selection.
        listSelectionModel.setSelectionMode(intervalSelectionEnabled
                ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION : ListSelectionModel.SINGLE_SELECTION);
        rowHeaderTableColumnModel.getSelectionModel().setSelectionMode(intervalSelectionEnabled
                ? ListSelectionModel.SINGLE_INTERVAL_SELECTION : ListSelectionModel.SINGLE_SELECTION);
        blockTableColumnModel.getSelectionModel().setSelectionMode(intervalSelectionEnabled
                ? ListSelectionModel.SINGLE_INTERVAL_SELECTION : ListSelectionModel.SINGLE_SELECTION);
    }

    /**
     * Folds the current column order and widths into blockConfig without saving it anywhere.
     */
    private void updateCurrentConfig() {
        Properties currentConfig = getCurrentConfig();
        // putAll only adds or overwrites keys, so entries already in blockConfig but absent from
        // the copy are kept.
        blockConfig.putAll(currentConfig);
        currentConfig.clear();
    }

    private int getRowHeaderTableColumnCount() {
        // The count includes the row-number column and, in multi mode, the selection column.
        return rowHeaderTablePropertyDescriptors.size();
    }

    private Object getRowHeaderTableValueAt(int rowIndex, int columnIndex) {
        if (columnIndex == ROW_NUMBER_COLUMN_INDEX) {
            // Row numbers are 1-based strings. Example: row index 0 shows "1".
            return Integer.toString(rowIndex + 1);
        }
        if (columnIndex == SELECTION_COLUMN_INDEX && multiSelectionMode) {
            // The check-box value comes from multiSelectionIndexes, not from the bean.
            return multiSelectionIndexes.contains(rowIndex);
        }
        return getTableValueAt(rowIndex, columnIndex,
                rowHeaderTablePropertyDescriptors, rowHeaderTableTransformSupports);
    }

    private String getRowHeaderTableColumnName(int column) {
        if (column == ROW_NUMBER_COLUMN_INDEX) {
            return ROW_NUMBER_COLUMN_NAME;
        }
        if (column == SELECTION_COLUMN_INDEX && multiSelectionMode) {
            // The selection column has no name; code in this class skips that column or checks for
            // null before using a name.
            return null;
        }
        return getTableColumnName(column, rowHeaderTablePropertyDescriptors);
    }

    private boolean isRowHeaderTableCellEditable(int rowIndex, int columnIndex) {
        if (columnIndex == ROW_NUMBER_COLUMN_INDEX) {
            return false;
        }
        if (columnIndex == SELECTION_COLUMN_INDEX && multiSelectionMode) {
            // Only loaded rows can be ticked, because makeSelection needs the bean.
            if (ramList.get(rowIndex) == null) {
                return false;
            }
            return true;
        }
        // Editing a row-header cell first commits any open block-table edit; if that value is
        // rejected, this cell stays read-only.
        if (!blockTableEditor.stopCellEditing()) {
            return false;
        }
        return isTableCellEditable(rowIndex, columnIndex,
                rowHeaderTablePropertyDescriptors, rowHeaderTableTransformSupports);
    }

    /**
     * Ticking the selection box changes multi-selection, not the bean.
     */
    private void setRowHeaderTableValueAt(Object aValue, int rowIndex, int columnIndex) {
        if (columnIndex == ROW_NUMBER_COLUMN_INDEX) {
            return;
        }
        if (multiSelectionMode && columnIndex == SELECTION_COLUMN_INDEX && aValue instanceof Boolean) {
            makeSelection(rowIndex, (Boolean) aValue, false);
        } else {
            setTableValueAt(aValue, rowIndex, columnIndex, rowHeaderTablePropertyDescriptors);
        }
    }

    /**
     * Both table models report this count, so the two tables always have the same rows.
     */
    private int getBlockTableRowCount() {
        return ramList.size();
    }

    private int getBlockTableColumnCount() {
        return blockTablePropertyDescriptors.size();
    }

    /**
     * The block table has no fixed columns, so every index goes straight to the shared reader.
     */
    private Object getBlockTableValueAt(int rowIndex, int columnIndex) {
        return getTableValueAt(rowIndex, columnIndex, blockTablePropertyDescriptors, blockTableTransformSupports);
    }

    private String getBlockTableColumnName(int column) {
        return getTableColumnName(column, blockTablePropertyDescriptors);
    }

    private boolean isBlockTableCellEditable(int rowIndex, int columnIndex) {
        // Mirror of the row header: an open row-header edit must commit first.
        if (!rowHeaderTableEditor.stopCellEditing()) {
            return false;
        }
        return isTableCellEditable(rowIndex, columnIndex, blockTablePropertyDescriptors, blockTableTransformSupports);
    }

    /**
     * When a selection control exists, a checked row is deselected before the edit and selected
     * again after it. This way the control's post-update hooks run against the edited bean.
     */
    private void setBlockTableValueAt(Object aValue, int rowIndex, int columnIndex) {
        boolean reselectionNeeded = multiSelectionMode && multiSelectionIndexes.contains(rowIndex)
                && block.getSelectionControl() != null;
        // reselectionNeeded is computed once before the edit, so the checked state is restored
        // even though makeSelection changed the index set in between.
        if (reselectionNeeded) {
            makeSelection(rowIndex, false, true);
        }
        setTableValueAt(aValue, rowIndex, columnIndex, blockTablePropertyDescriptors);
        if (reselectionNeeded) {
            makeSelection(rowIndex, true, true);
        }
    }

    /**
     * A column index out of range returns the row bean itself. Unloaded rows give null.
     */
    private Object getTableValueAt(int rowIndex, int columnIndex,
            List<PropertyDescriptor> propertyDescriptors, Map<Integer, TransformSupport> transformSupports) {
        if (rowIndex < 0 || rowIndex >= ramList.size() || ramList.get(rowIndex) == null) {
            return null;
        }
        // Example: 3 row-header and 5 block columns give 8, so index 8 or -1 returns the row bean.
        int totalColumnCount = getBlockTableColumnCount() + getRowHeaderTableColumnCount();
        if (columnIndex < 0 || columnIndex >= totalColumnCount) {
            return ramList.get(rowIndex);
        }
        try {
            Object bean = ramList.get(rowIndex);
            // Row-header slots 0 and 1 hold null descriptors, so those indexes are answered
            // earlier in getRowHeaderTableValueAt.
            PropertyDescriptor propertyDescriptor = propertyDescriptors.get(columnIndex);
            String fieldName = propertyDescriptor.getName();
            Object value = PropertyUtils.getProperty(bean, fieldName);
            // Null values and columns without a transform are returned raw; only non-null values
            // are transformed.
            if (value == null || !transformSupports.containsKey(columnIndex)) {
                return value;
            }
            ValueContext[] valueContexts = block.getValueContexts();
            Object transformedValue = transformSupports.get(columnIndex).transform(value, bean, valueContexts);
            // The context array is fetched for each cell and emptied after use.
            Arrays.fill(valueContexts, null);
            return transformedValue;
        } catch (Exception ex) {
            LOG.error("error getting property", ex);
            return null;
        }
    }

    /**
     * The column name is the property name, or the bound name for transform-only columns.
     */
    private String getTableColumnName(int column, List<PropertyDescriptor> propertyDescriptors) {
        return propertyDescriptors.get(column).getName();
    }

    /**
     * An unloaded row is read-only. Otherwise the row must pass the mode flag, then its row state:
     * in standard mode it must be locked or inserted, and in post-append document mode it must be
     * inserted. Audit fields, rec-key fields, hidden fields and pure transform columns are never
     * editable.
     */
    private boolean isTableCellEditable(int rowIndex, int columnIndex,
            List<PropertyDescriptor> propertyDescriptors, Map<Integer, TransformSupport> transformSupports) {
        if (ramList.get(rowIndex) == null) {
            return false;
        }
        // First gate: the enable flag of the current mode.
        if (block.isDocumentMode()) {
            if (!documentModificationEnabled) {
                return false;
            }
        } else {
            if (!standardModificationEnabled) {
                return false;
            }
        }
        // Second gate: row state. In document mode without post-append every loaded row passes.
        if (block.isDocumentMode()) {
            if (documentPostAppendMode && !block.isInsertedRow(rowIndex)) {
                return false;
            }
        } else {
            if (!block.isLockedRow(rowIndex) && !block.isInsertedRow(rowIndex)) {
                return false;
            }
        }
        final String fieldName = getTableColumnName(columnIndex, propertyDescriptors);
        // Audit fields are excluded by exact name and record keys by suffix. Example: orderRecKey
        // ends with recKey and is read-only.
        if (PROPERTY_CREATE_DATE.equals(fieldName)
                || PROPERTY_CREATE_USER_ID.equals(fieldName)
                || PROPERTY_LASTUPDATE.equals(fieldName)
                || PROPERTY_LASTUPDATE_USER_ID.equals(fieldName)
                || PROPERTY_TIME_STAMP.equals(fieldName)
                || (fieldName != null && fieldName.endsWith(PROPERTY_REC_KEY))) {
            return false;
        }
        // The block can hide a field entirely or refuse updates to it on a given row.
        if (!block.isViewFieldAllowed(fieldName) || !block.isUpdateFieldAllowed(rowIndex, fieldName)) {
            return false;
        }
        final TransformSupport transformSupport = transformSupports.get(columnIndex);
        // A transform shown in place of its own property stays editable; one shown under another
        // name is display-only.
        if (transformSupport != null && !transformSupport.getBoundFieldName().
                equals(transformSupport.getTransformedFieldName())) {
            return false;
        }
        return true;
    }

    /**
     * Edits a clone, so the cached bean stays unchanged when the value is equal. Null and empty
     * string count as equal in both directions, so no modification is recorded for them.
     */
    private void setTableValueAt(Object aValue, int rowIndex, int columnIndex,
            List<PropertyDescriptor> propertyDescriptors) {
        try {
            String fieldName = getTableColumnName(columnIndex, propertyDescriptors);
            Object bean = ramList.get(rowIndex);
            Object beanCopy = BeanUtils.cloneBean(bean);
            // The old value is read from the clone before setting and the new one after, so the
            // conversion done by BeanUtils.setProperty is compared. Example: a String field that
            // was null and receives "" counts as unchanged.
            Object oldValue = PropertyUtils.getProperty(beanCopy, fieldName);
            BeanUtils.setProperty(beanCopy, fieldName, aValue);
            Object newValue = PropertyUtils.getProperty(beanCopy, fieldName);
            if ((oldValue == null && newValue == null) || (oldValue != null && newValue != null
                    && oldValue.equals(newValue)) || (oldValue == null && newValue != null
                    && EMPTY_STRING.equals(newValue.toString())) || (newValue == null && oldValue != null
                    && EMPTY_STRING.equals(oldValue.toString()))) {
                return;
            }
            // The clone replaces the cached bean and is handed to the block with false as last
            // flag, where makeSelection passes true.
            ramList.set(rowIndex, beanCopy);
            block.updateAt(rowIndex, fieldName, beanCopy, false);
        } catch (Exception ex) {
            LOG.error("error setting table value", ex);
        }
    }

    /**
     * Sorting is refused while changes are pending, because a reload would drop them. Clicking the
     * current single sort column flips its direction. Any other column starts ascending.
     */
    private void toggleTableOrderBy(int columnIndex, TableColumnModel tableColumnModel, TableModel tableModel) {
        if (!orderByEnabled || block.isModified()) {
            return;
        }
        int modelIndex = tableColumnModel.getColumn(columnIndex).getModelIndex();
        String columnName = tableModel.getColumnName(modelIndex);
        List<OrderItem> currentOrderItems = block.getCriteria().getOrderItems();
        // Example: a single ascending sort on qty clicked again becomes descending; clicking price
        // then replaces it with price ascending.
        if (currentOrderItems.size() == 1 && columnName.equals(currentOrderItems.get(0).getFieldName())) {
            boolean asc = currentOrderItems.get(0).isAscending();
            block.getCriteria().clearOrderItems();
            block.getCriteria().addOrderItem(new OrderItem(columnName, !asc));
        } else {
            block.getCriteria().clearOrderItems();
            block.getCriteria().addOrderItem(new OrderItem(columnName, true));
        }
        // This clears the list returned by the criteria.
        currentOrderItems.clear();
        // An empty table only updates the criteria; the next load applies the order.
        if (getBlockTableRowCount() == 0) {
            return;
        }
        block.loadData();
    }

    /**
     * The enablement value is stored so later single-action updates can reuse it.
     */
    private void resetEnablements(boolean enablement) {
        this.enablement = enablement;
        // Read once so every condition below sees the same size.
        int blockSize = block.getBlockSize();
        copySelectedValuesAction.setEnabled(this.enablement);
        toggleIntervalSelectionAction.setEnabled(this.enablement);
        toggleMultiSelectionAction.setEnabled(this.enablement);
        checkAllAction.setEnabled(this.enablement && multiSelectionMode);
        uncheckAllAction.setEnabled(this.enablement && multiSelectionMode);
        toggleFindAction.setEnabled(this.enablement);
        findPreviousAction.setEnabled(this.enablement && findEnabled);
        findNextAction.setEnabled(this.enablement && findEnabled);
        toggleMatchCaseAction.setEnabled(this.enablement && findEnabled);
        toggleWholeWordsAction.setEnabled(this.enablement && findEnabled);
        exportAction.setEnabled(this.enablement && block.isExportAllowed());
        importAction.setEnabled(!block.isDocumentMode() && this.enablement && standardModificationEnabled
                && block.isImportAllowed());
        freezeAction.setEnabled(this.enablement);
        configTableAction.setEnabled(ConfigUtility.isConfigAllowed() && this.enablement);
        // Duplicate needs exactly one selected row, while remove accepts any non-empty selection.
        duplicateAction.setEnabled(duplicateActionAvailable && this.enablement && standardModificationEnabled
                && block.isInsertAllowed()
                && !listSelectionModel.isSelectionEmpty()
                && listSelectionModel.getMinSelectionIndex() == listSelectionModel.getMaxSelectionIndex()
                && blockSize > 0);
        insertAction.setEnabled(insertActionAvailable && this.enablement && standardModificationEnabled
                && block.isInsertAllowed());
        removeAction.setEnabled(removeActionAvailable && this.enablement && standardModificationEnabled
                && block.isRemoveAllowed() && !listSelectionModel.isSelectionEmpty() && blockSize > 0);
        // Commit and revert need pending modifications, so both are off after a fresh load.
        commitAction.setEnabled(commitActionAvailable && this.enablement && standardModificationEnabled
                && block.isModified());
        revertAction.setEnabled(revertActionAvailable && this.enablement && standardModificationEnabled
                && block.isModified());
        // Lock is never available in document mode, and only for one row that is not already
        // locked, inserted or removed.
        lockAction.setEnabled(lockActionAvailable && !block.isDocumentMode() && this.enablement
                && standardModificationEnabled && !listSelectionModel.isSelectionEmpty()
                && listSelectionModel.getMinSelectionIndex() == listSelectionModel.getMaxSelectionIndex()
                && blockSize > 0
                && !block.isLockedRow(listSelectionModel.getMinSelectionIndex())
                && !block.isInsertedRow(listSelectionModel.getMinSelectionIndex())
                && !block.isRemovedRow(listSelectionModel.getMinSelectionIndex()));
    }

    /**
     * Used with uninstallSelectionListeners around the programmatic clears in valueChanged, so
     * those clears raise no events here.
     */
    private void installSelectionListeners() {
        listSelectionModel.addListSelectionListener(this);
        rowHeaderTableColumnModel.getSelectionModel().addListSelectionListener(this);
        blockTableColumnModel.getSelectionModel().addListSelectionListener(this);
    }

    private void uninstallSelectionListeners() {
        // Also called by cleanup, so a released instance stops reacting to selection.
        listSelectionModel.removeListSelectionListener(this);
        rowHeaderTableColumnModel.getSelectionModel().removeListSelectionListener(this);
        blockTableColumnModel.getSelectionModel().removeListSelectionListener(this);
    }

    private void uninstallTableColumnModels() {
        for (int i = 0; i <= 1; i++) {
            TableColumnModel tableColumnModel = i == 0 ? rowHeaderTableColumnModel : blockTableColumnModel;
            // Columns are removed from the last one down until none remain.
            while (tableColumnModel.getColumnCount() != 0) {
                tableColumnModel.removeColumn(tableColumnModel.getColumn(tableColumnModel.getColumnCount() - 1));
            }
        }
    }

    private void cleanupTransformSupports() {
        for (int i = 0; i <= 1; i++) {
            final Map<Integer, TransformSupport> transformSupports
                    = i == 0 ? rowHeaderTableTransformSupports : blockTableTransformSupports;
            for (TransformSupport transformSupport : transformSupports.values()) {
                // Each support is cleaned up before the maps are emptied; setupColumns initializes
                // supports again when it adds their columns.
                transformSupport.cleanup();
            }
            transformSupports.clear();
        }
    }

    /**
     * Builds one tab-separated string per selected row from one table, in view order.
     */
    private List<String> getCellValuesStrings(boolean fromRowHeader, boolean allColumns) {
        // No selection gives an empty list, which doCopySelectedValues treats as nothing to copy.
        if (listSelectionModel.isSelectionEmpty()) {
            return new ArrayList<>();
        }
        List<String> strings = new ArrayList<>();
        TableColumnModel tableColumnModel = fromRowHeader ? rowHeaderTableColumnModel : blockTableColumnModel;
        TableModel tableModel = fromRowHeader ? rowHeaderTableModel : blockTableModel;
        int min = listSelectionModel.getMinSelectionIndex();
        int max = listSelectionModel.getMaxSelectionIndex();
        // The loop scans min to max and skips gaps, so in multi-interval mode only the selected
        // rows contribute.
        for (int i = min; i <= max; i++) {
            if (listSelectionModel.isSelectedIndex(i)) {
                final StringBuilder stringBuilder = new StringBuilder();
                for (int j = 0; j < tableColumnModel.getColumnCount(); j++) {
                    TableColumn tableColumn = tableColumnModel.getColumn(j);
                    int modelIndex = tableColumn.getModelIndex();
                    // The fixed columns are never copied.
                    if (fromRowHeader && (modelIndex == ROW_NUMBER_COLUMN_INDEX || multiSelectionMode
                            && modelIndex == SELECTION_COLUMN_INDEX)) {
                        continue;
                    }
                    // j is a view position, so cells come out in view order and column selection
                    // is tested by view index.
                    if (allColumns || tableColumnModel.getSelectionModel().isSelectedIndex(j)) {
                        if (stringBuilder.length() != 0) {
                            stringBuilder.append(TAB);
                        }
                        String fieldName = tableModel.getColumnName(modelIndex);
                        final String string;
                        // Hidden fields are masked, dates use the shared date format and nulls
                        // become empty. Example: cells A, null and a hidden field give
                        // "A\t\t******".
                        if (block.isViewFieldAllowed(fieldName)) {
                            final Object value = tableModel.getValueAt(i, modelIndex);
                            if (value == null) {
                                string = EMPTY_STRING;
                            } else if (value instanceof Date) {
                                string = Formatting.getDateFormatInstance().format(value);
                            } else {
                                string = value.toString();
                            }
                        } else {
                            string = "******";
                        }
                        stringBuilder.append(string);
                    }
                }
                strings.add(stringBuilder.toString());
            }
        }
        return strings;
    }

    /**
     * Lists field names in view order, row header first and fixed columns left out; doFind passes
     * positions in this array as its field index.
     */
    private String[] getFieldNamesAccordingToUI() {
        final List<String> fieldNames = new ArrayList<>();
        for (int i = 0; i < rowHeaderTableColumnModel.getColumnCount(); i++) {
            TableColumn tableColumn = rowHeaderTableColumnModel.getColumn(i);
            int modelIndex = tableColumn.getModelIndex();
            if (modelIndex == ROW_NUMBER_COLUMN_INDEX
                    || multiSelectionMode && modelIndex == SELECTION_COLUMN_INDEX) {
                continue;
            }
            String fieldName = rowHeaderTableModel.getColumnName(modelIndex);
            fieldNames.add(fieldName);
        }
        for (int i = 0; i < blockTableColumnModel.getColumnCount(); i++) {
            TableColumn tableColumn = blockTableColumnModel.getColumn(i);
            int modelIndex = tableColumn.getModelIndex();
            String fieldName = blockTableModel.getColumnName(modelIndex);
            fieldNames.add(fieldName);
        }
        final String[] fieldNamesArray = fieldNames.toArray(EMPTY_STRING_ARRAY);
        fieldNames.clear();
        return fieldNamesArray;
    }

    private Map<Integer, TransformSupport> getEffectiveColumnIndexToTransformSupport() {
        // Only columns with a transform appear; keys are effective indexes as resolved by
        // getEffectiveTransformSupport.
        final Map<Integer, TransformSupport> mapping = new HashMap<>();
        final int effectiveColumnCount = getEffectiveColumnCount();
        for (int i = 0; i < effectiveColumnCount; i++) {
            final TransformSupport transformSupport = getEffectiveTransformSupport(i);
            if (transformSupport != null) {
                mapping.put(i, transformSupport);
            }
        }
        return mapping;
    }

    private String getIdentificationValue(Object rowObject) {
        try {
            // Without a key or a bean there is no identification, so preselection and re-marking
            // by identification do nothing.
            if (rowObject == null || recordIdentificationKey == null) {
                return null;
            }
            // getSimpleProperty returns the value converted to a String. Example: a Long id of 42
            // gives "42".
            return BeanUtils.getSimpleProperty(rowObject, recordIdentificationKey);
        } catch (Throwable throwable) {
            LOG.error("error getting identification value", throwable);
            return null;
        }
    }

    /**
     * Widens the row number column by 10 px for each factor of 100 rows. Example: 150 rows gives
     * 45 px and 12000 rows gives 55 px. The event with old value -1 always fires, so views
     * re-layout.
     */
    private void adjustRowNumberColumn(int numberOfRows) {
        int numberOfMagnitude = 0;
        // 0 rows gives 35 px, and so does 99, because 99 / 100 is already 0.
        int result = numberOfRows;
        while ((result /= ROW_NUMBER_COLUMN_WIDTH_INCREMENT_MAGNITUDE) != 0) {
            numberOfMagnitude++;
        }
        final int columnWidth = ROW_NUMBER_COLUMN_WIDTH + numberOfMagnitude * ROW_NUMBER_COLUMN_WIDTH_INCREMENT;
        TableColumn rowNumberColumn = null;
        for (int i = 0; i < rowHeaderTableColumnModel.getColumnCount(); i++) {
            TableColumn tableColumn = rowHeaderTableColumnModel.getColumn(i);
            if (tableColumn.getModelIndex() == ROW_NUMBER_COLUMN_INDEX) {
                rowNumberColumn = tableColumn;
            }
        }
        // When the column models are empty there is no row-number column and nothing changes.
        if (rowNumberColumn == null) {
            return;
        }
        rowNumberColumn.setMaxWidth(columnWidth);
        rowNumberColumn.setMinWidth(columnWidth);
        rowNumberColumn.setPreferredWidth(columnWidth);
        propertyChangeSupport.firePropertyChange(PROP_FREEZEDCOLUMNCOUNT, -1, freezedColumnCount);
    }

    /**
     * Returns true when the row already has the requested state. Otherwise it returns false when
     * it cannot act, and doCheckAll then stops. A selection control may veto, and any fields it
     * changes on a clone are pushed to the block field by field. The row-header repaint in finally
     * runs on every path.
     */
    private boolean makeSelection(int rowIndex, boolean select, boolean fireRowHeaderTableModelEvent) {
        try {
            // Outside multi-selection nothing is checked, so doCheckAll stops at the first row.
            if (!multiSelectionMode) {
                return false;
            }
            if ((select && multiSelectionIndexes.contains(rowIndex)) || (!select && !multiSelectionIndexes.contains(
                    rowIndex))) {
                return true;
            }
            // The bean is needed to ask the selection control and to read the identification;
            // unloaded paginatable rows cannot be checked.
            final Object rowObject = getRowObject(rowIndex);
            if (rowObject == null) {
                return false;
            }
            final SelectionControl selectionControl = block.getSelectionControl();
            if (select) {
                // The selection cap is an exact-equality check, so it assumes the count only grows
                // one at a time.
                if (UISetting.getMaxTableSelectionCount() == multiSelectionIndexes.size()) {
                    JOptionPane.showMessageDialog(
                            null,
                            bundle.getString("MESSAGE_TOO_MANY_RECORDS_TO_SELECT")
                            + UISetting.getMaxTableSelectionCount());
                    return false;
                }
                if (selectionControl != null) {
                    final ValueContext[] contexts = block.getValueContexts();
                    if (!selectionControl.isSelectAllowed(rowObject, contexts)) {
                        Arrays.fill(contexts, null);
                        return false;
                    }
                    final Object selectedBean = BeanUtils.cloneBean(rowObject);
                    final boolean selectedBeanPostUpdated = selectionControl.postUpdateSelectedBean(selectedBean,
                            contexts);
                    if (selectedBeanPostUpdated) {
                        // The clone is compared with the original field by field, and each
                        // differing field is pushed with updateAt. Example: a control that changes
                        // qty from 0 to 1 on the clone causes one update for qty.
                        final Map rowObjectDescription = PropertyUtils.describe(rowObject);
                        final Map selectedBeanDescription = PropertyUtils.describe(selectedBean);
                        for (final Object fieldName : rowObjectDescription.keySet()) {
                            Object oldValue = rowObjectDescription.get(fieldName);
                            Object newValue = selectedBeanDescription.get(fieldName);
                            if ((oldValue == null && newValue != null) || (oldValue != null && newValue == null)
                                    || (oldValue != null && newValue != null && !oldValue.equals(newValue))) {
                                block.updateAt(rowIndex, (String) fieldName, selectedBean, true);
                            }
                        }
                    }
                    Arrays.fill(contexts, null);
                }
                // The index is recorded only after the control has accepted and its changes were
                // pushed.
                multiSelectionIndexes.add(rowIndex);
                String identificationValue = getIdentificationValue(rowObject);
                if (identificationValue != null) {
                    // Storing the identification lets the row be re-marked when it is loaded
                    // again.
                    multiSelectionIdentifications.add(identificationValue);
                }
                return true;
            }
            if (selectionControl != null) {
                final ValueContext[] contexts = block.getValueContexts();
                if (!selectionControl.isDeselectAllowed(rowObject, contexts)) {
                    Arrays.fill(contexts, null);
                    return false;
                }
                final Object deselectedBean = BeanUtils.cloneBean(rowObject);
                final boolean deselectedBeanPostUpdated
                        = selectionControl.postUpdateDeselectedBean(deselectedBean, contexts);
                if (deselectedBeanPostUpdated) {
                    final Map rowObjectDescription = PropertyUtils.describe(rowObject);
                    final Map deselectedBeanDescription = PropertyUtils.describe(deselectedBean);
                    for (final Object fieldName : rowObjectDescription.keySet()) {
                        Object oldValue = rowObjectDescription.get(fieldName);
                        Object newValue = deselectedBeanDescription.get(fieldName);
                        if ((oldValue == null && newValue != null) || (oldValue != null && newValue == null)
                                || (oldValue != null && newValue != null && !oldValue.equals(newValue))) {
                            block.updateAt(rowIndex, (String) fieldName, deselectedBean, true);
                        }
                    }
                }
                Arrays.fill(contexts, null);
            }
            // Deselection mirrors selection: the control may veto, changed fields are pushed, then
            // index and identification are removed.
            multiSelectionIndexes.remove(rowIndex);
            String identificationValue = getIdentificationValue(rowObject);
            if (identificationValue != null) {
                multiSelectionIdentifications.remove(identificationValue);
            }
            return true;
        } catch (Throwable throwable) {
            LOG.error("error making selection", throwable);
            return false;
        } finally {
            // false comes from the check-box path and from doCheckAll, which repaints everything
            // itself; setBlockTableValueAt passes true.
            if (fireRowHeaderTableModelEvent) {
                rowHeaderTableModel.fireTableRowsUpdated(rowIndex, rowIndex);
            }
        }
    }

    /**
     * Asks the bound views to scroll to and select a cell in one of the two tables.
     */
    private void scrollToProblemCell(boolean onRowHeader, int row, int column) {
        // The null old value makes PropertyChangeSupport fire every time, even for the same cell
        // twice.
        propertyChangeSupport.firePropertyChange(onRowHeader ? PROP_ROWHEADERTABLEPROBLEMCELL
                : PROP_BLOCKTABLEPROBLEMCELL, null, new Point(row, column));
    }

    /**
     * Asks the bound views to start editing the selected cell of one table.
     */
    private void requestEditingSelectedCell(boolean onRowHeader) {
        propertyChangeSupport.firePropertyChange(PROP_EDITING_REQUESTED, null, onRowHeader);
    }

    /**
     * When a selection control exists, it re-reads every row after load and lets the control
     * decide the checkmarks. It also rewrites each bean through replaceAt.
     */
    private void recoverSelectionAndUpdate() {
        try {
            if (!multiSelectionMode) {
                return;
            }
            // Without a selection control there is nothing to recover.
            final SelectionControl selectionControl = block.getSelectionControl();
            if (selectionControl == null) {
                return;
            }
            final int blockSize = block.getBlockSize();
            if (blockSize == 0) {
                return;
            }
            final TreeSet<Integer> indexes = new TreeSet<>();
            for (int i = 0; i < blockSize; i++) {
                indexes.add(i);
            }
            // All rows are read at once with no field restriction, so rows not cached yet are
            // covered too.
            final List<Object> objects = block.readObjectsNow(indexes, null);
            indexes.clear();
            final ValueContext[] valueContexts = block.getValueContexts();
            // The control is reset once, then asked row by row in block order.
            selectionControl.reset(valueContexts);
            for (int i = 0; i < objects.size(); i++) {
                Object bean = objects.get(i);
                boolean recoverSelection = selectionControl.recoverSelectionAndUpdateBean(bean, valueContexts);
                if (recoverSelection) {
                    // Indexes are only added here, so existing checks stay; each newly checked
                    // cell is repainted on its own.
                    multiSelectionIndexes.add(i);
                    rowHeaderTableModel.fireTableCellUpdated(i, SELECTION_COLUMN_INDEX);
                }
                // Every row is written back with replaceAt, checked or not, so bean changes made
                // by the control reach the block.
                block.replaceAt(i, bean, false);
            }
            Arrays.fill(valueContexts, null);
            LOG.debug("recovered selection and updated");
        } catch (Throwable throwable) {
            LOG.error("error recovering selection and updating", throwable);
        }
    }

    private boolean applyDynamicTitles() {
        // Without a builder, or when it yields no titles, headers stay as setupColumns left them
        // and false is returned.
        if (block.getDynamicTitleBuilder() == null) {
            return false;
        }
        Map<String, String> dynamicTitles
                = block.getDynamicTitleBuilder().buildTitles(block.getCriteria().getCriteriaItems());
        if (dynamicTitles == null || dynamicTitles.isEmpty()) {
            return false;
        }
        for (int i = 0; i <= 1; i++) {
            TableColumnModel tableColumnModel = i == 0 ? rowHeaderTableColumnModel : blockTableColumnModel;
            TableModel tableModel = i == 0 ? rowHeaderTableModel : blockTableModel;
            // A model column's name is its property name, and a match replaces the whole header
            // text, required mark included.
            for (int j = 0; j < tableModel.getColumnCount(); j++) {
                String columnName = tableModel.getColumnName(j);
                if (columnName != null && dynamicTitles.containsKey(columnName)) {
                    String dynamicTitle = dynamicTitles.get(columnName);
                    tableColumnModel.getColumn(j).setHeaderValue(dynamicTitle);
                }
            }
        }
        dynamicTitles.clear();
        return true;
    }

    private JProgressBar createProgressBar() {
        // Determinate bar from 0 to 100, sized for a small dialog, without percentage text.
        final JProgressBar progressBar = new JProgressBar();
        progressBar.setPreferredSize(new Dimension(DIALOG_WIDTH, DIALOG_HEIGHT));
        progressBar.setIndeterminate(false);
        progressBar.setStringPainted(false);
        progressBar.setMinimum(MIN);
        progressBar.setMaximum(MAX);
        return progressBar;
    }

    private JDialog createProgressDialog(final JProgressBar progressBar, String title) {
        // Modal and ownerless, centered on screen; the close button does nothing, so the dialog
        // ends only through dispose, and setVisible(true) blocks until then.
        final JDialog progressDialog = new JDialog((Frame) null, title, true);
        progressDialog.getContentPane().add(progressBar);
        progressDialog.pack();
        progressDialog.setLocationRelativeTo(null);
        progressDialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        return progressDialog;
    }

    private JDialog createIndeterminateProgressDialog(String title) {
        final JProgressBar progressBar = new JProgressBar();
        progressBar.setPreferredSize(new Dimension(DIALOG_WIDTH, DIALOG_HEIGHT));
        // Same kind of dialog with an indeterminate bar, used while doCheckAll waits for rows.
        progressBar.setIndeterminate(true);
        final JDialog progressDialog = new JDialog((Frame) null, title, true);
        progressDialog.getContentPane().add(progressBar);
        progressDialog.pack();
        progressDialog.setLocationRelativeTo(null);
        progressDialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        return progressDialog;
    }

    private Object getRowObject(int rowIndex) {
        if (block.isPaginatable()) {
            // Paginatable rows come from the cache and may be null; other blocks read the row from
            // the block at once.
            return rowIndex >= 0 && rowIndex < ramList.size() ? ramList.get(rowIndex) : null;
        }
        return block.readObjectNow(rowIndex, null);
    }

    /**
     * Copies the selected cells to the system clipboard as tab-separated text.
     */
    private void doCopySelectedValues() {
        final List<String> strings;
        // With single selection on the first row-header column, copying takes whole rows from both
        // tables, joined by a tab. Otherwise only the selected columns of the focused table are
        // copied.
        if (focusOnRowHeader && rowHeaderTableColumnModel.getSelectionModel().getSelectionMode()
                == ListSelectionModel.SINGLE_SELECTION
                && rowHeaderTableColumnModel.getSelectionModel().getMinSelectionIndex() == 0) {
            strings = new ArrayList<>();
            final List<String> rowHeaderTableStrings = getCellValuesStrings(true, true);
            final List<String> blockTableStrings = getCellValuesStrings(false, true);
            // Example: a row-header part "A\tB" and a block part "C" give "A\tB\tC", while an
            // empty row-header part gives just "C".
            for (int i = 0; i < rowHeaderTableStrings.size(); i++) {
                if (!rowHeaderTableStrings.get(i).isEmpty()) {
                    strings.add(rowHeaderTableStrings.get(i) + TAB + blockTableStrings.get(i));
                } else {
                    strings.add(rowHeaderTableStrings.get(i) + blockTableStrings.get(i));
                }
            }
            rowHeaderTableStrings.clear();
            blockTableStrings.clear();
        } else {
            strings = getCellValuesStrings(focusOnRowHeader, false);
        }
        if (strings.isEmpty()) {
            return;
        }
        final StringBuilder stringBuilder = new StringBuilder();
        for (String string : strings) {
            if (stringBuilder.length() != 0) {
                stringBuilder.append(LINE_FEED);
            }
            stringBuilder.append(string);
        }
        strings.clear();
        final StringSelection stringSelection = new StringSelection(stringBuilder.toString());
        final Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        // The same StringSelection is both the contents and the owner of the clipboard.
        clipboard.setContents(stringSelection, stringSelection);
    }

    /**
     * Flips interval selection and relabels its action.
     */
    private void doToggleIntervalSelection() {
        boolean oldIntervalSelectionEnabled = intervalSelectionEnabled;
        intervalSelectionEnabled = !intervalSelectionEnabled;
        // The action name carries an on or off suffix, and putActionValues then copies it into the
        // descriptions.
        toggleIntervalSelectionAction.putValue(Action.NAME,
                bundle.getString("ACTION_TOGGLE_INTERVAL_SELECTION") + " "
                + (intervalSelectionEnabled ? bundle.getString("STRING_INDICATING_ON") : bundle.getString(
                                "STRING_INDICATING_OFF")));
        putActionValues(toggleIntervalSelectionAction);
        // Changing modes also clears every row and column selection.
        setupSelectionModes();
        propertyChangeSupport.firePropertyChange(
                PROP_INTERVALSELECTIONENABLED, oldIntervalSelectionEnabled, intervalSelectionEnabled);
    }

    /**
     * Flips multi-selection mode, which adds or removes the check-box column.
     */
    private void doToggleMultiSelection() {
        boolean oldMultiSelectionEnabled = multiSelectionMode;
        multiSelectionMode = !multiSelectionMode;
        checkAllAction.setEnabled(enablement && multiSelectionMode);
        uncheckAllAction.setEnabled(enablement && multiSelectionMode);
        // The rebuild shifts row-header model indexes of data columns by one; checked indexes are
        // kept as they were.
        setupColumns();
        rowHeaderTableModel.fireTableStructureChanged();
        blockTableModel.fireTableStructureChanged();
        propertyChangeSupport.firePropertyChange(
                PROP_MULTISELECTIONENABLED, oldMultiSelectionEnabled, multiSelectionMode);
    }

    /**
     * Paginatable blocks first load the unrealized rows up to the selection cap. The modal dialog
     * blocks until the update event for exactly that range arrives. The loop stops at the first
     * refused row. Unchecking a paginatable block also drops every stored identification.
     */
    private void doCheckAll(boolean check) {
        checkBoxCellEditor.stopCellEditing();
        // The check-box editor is stopped first, so a half-finished tick is not applied after the
        // loop.
        final int rowCount = getBlockTableRowCount();
        if (block.isPaginatable()) {
            final int maxTableSelectionCount = UISetting.getMaxTableSelectionCount();
            int startIndexCandidate = 0;
            // Example: a cap of 500 over 2000 rows gives candidates 0 to 499, then loaded rows are
            // trimmed from both ends.
            int endIndexCandidate = Math.min(maxTableSelectionCount, rowCount) - 1;
            for (int i = startIndexCandidate; i <= endIndexCandidate; i++) {
                if (ramList.get(i) != null) {
                    startIndexCandidate++;
                } else {
                    break;
                }
            }
            for (int i = endIndexCandidate; i >= startIndexCandidate; i--) {
                if (ramList.get(i) != null) {
                    endIndexCandidate--;
                } else {
                    break;
                }
            }
            if (startIndexCandidate <= endIndexCandidate) {
                final JDialog progressDialog
                        = createIndeterminateProgressDialog(bundle.getString("STRING_READING_DATA"));
                final int startIndex = startIndexCandidate;
                final int endIndex = endIndexCandidate;
                final TableModelListener tableModelListener;
                tableModelListener = new TableModelListener() {
                    @Override
                    public void tableChanged(TableModelEvent e) {
                        // An update event for exactly this range, as blockDataRealized fires for
                        // its realized range, closes the dialog.
                        if (e.getType() == TableModelEvent.UPDATE && e.getFirstRow() == startIndex && e.getLastRow()
                                == endIndex) {
                            progressDialog.dispose();
                        }
                    }
                };
                progressDialog.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowOpened(WindowEvent e) {
                        // The listener is added and the read started only once the dialog is open,
                        // so the closing event cannot arrive before the dialog shows.
                        blockTableModel.addTableModelListener(tableModelListener);
                        block.readToMemory(startIndex, endIndex);
                    }

                    @Override
                    public void windowClosed(WindowEvent e) {
                        blockTableModel.removeTableModelListener(tableModelListener);
                    }
                });
                // The dialog is modal, so this call returns only after it is disposed.
                progressDialog.setVisible(true);
            }
        }
        for (int i = 0; i < rowCount; i++) {
            // Rows are checked in order, and the loop stops at the first refusal, such as the cap
            // or an unloaded row.
            boolean selectionMade = makeSelection(i, check, false);
            if (!selectionMade) {
                break;
            }
        }
        if (block.isPaginatable() && !check) {
            // Unchecking a paginatable block also drops identifications of rows never loaded.
            multiSelectionIndexes.clear();
            multiSelectionIdentifications.clear();
        }
        // One data-changed event repaints every check box, since the loop fired no per-row events.
        rowHeaderTableModel.fireTableDataChanged();
    }

    /**
     * Flips the find bar and the find-related actions.
     */
    private void doToggleFind() {
        boolean oldFindEnabled = findEnabled;
        // The find actions follow the toggle, combined with the last enablement flag.
        findEnabled = !findEnabled;
        findPreviousAction.setEnabled(enablement && findEnabled);
        findNextAction.setEnabled(enablement && findEnabled);
        toggleMatchCaseAction.setEnabled(enablement && findEnabled);
        toggleWholeWordsAction.setEnabled(enablement && findEnabled);
        propertyChangeSupport.firePropertyChange(PROP_FINDENABLED, oldFindEnabled, findEnabled);
    }

    /**
     * Read only when doFind passes it to the find dialog.
     */
    private void doToggleMatchCase() {
        matchCaseFinding = !matchCaseFinding;
    }

    private void doToggleWholeWords() {
        wholeWordsFinding = !wholeWordsFinding;
    }

    /**
     * Searches from the selected cell and selects the hit.
     */
    private void doFind(boolean next) {
        final String findingText;
        try {
            // The text is trimmed, and a document read error ends the search.
            findingText = findModel.getText(0, findModel.getLength()).trim();
        } catch (BadLocationException ex) {
            LOG.error("error getting text", ex);
            return;
        }
        if (findingText == null || findingText.trim().isEmpty()) {
            return;
        }
        if (getBlockTableRowCount() <= 0) {
            return;
        }
        // Open edits must commit first, so the search sees current values.
        if (!rowHeaderTableEditor.stopCellEditing()) {
            return;
        }
        if (!blockTableEditor.stopCellEditing()) {
            return;
        }
        final String[] fieldNames = getFieldNamesAccordingToUI();
        final Map<Integer, TransformSupport> effectiveColumnIndexToTransformSupport
                = getEffectiveColumnIndexToTransformSupport();
        // With no selection, the search starts at row 0.
        final int row = Math.max(0, listSelectionModel.getMinSelectionIndex());
        final int columnAddUps = multiSelectionMode ? 2 : 1;
        final int fieldNameIndex;
        if (focusOnRowHeader) {
            int selectedIndex = rowHeaderTableColumnModel.getSelectionModel().getMinSelectionIndex();
            // Example: in multi mode (2 fixed columns), row-header column 3 gives field index 1,
            // while columns 0 and 1 or no selection give 0.
            fieldNameIndex = selectedIndex < columnAddUps ? 0 : selectedIndex - columnAddUps;
        } else {
            int selectedIndex = blockTableColumnModel.getSelectionModel().getMinSelectionIndex();
            // Converts the focused column into an index over getFieldNamesAccordingToUI, which
            // skips the 1 or 2 fixed columns.
            fieldNameIndex = selectedIndex < 0 ? 0 : selectedIndex + getRowHeaderTableColumnCount() - columnAddUps;
        }
        final Block findingBlock;
        // Paginatable blocks search a separately loaded full copy. It is kept until the next
        // blockInitiated.
        if (block.isPaginatable()) {
            // The copy is built once and reused by later finds until blockInitiated discards it.
            if (tempBlock == null) {
                tempBlock = block.createAndLoadExportBlock();
            }
            findingBlock = tempBlock;
        } else {
            findingBlock = block;
        }
        String title = next ? (String) findNextAction.getValue(Action.NAME)
                : (String) findPreviousAction.getValue(Action.NAME);
        // result.x is the row and result.y the field index; null or a negative value means nothing
        // was found.
        final Point result = FindView.showFindDialog(
                title,
                findingText,
                fieldNames,
                effectiveColumnIndexToTransformSupport,
                row,
                fieldNameIndex,
                next,
                matchCaseFinding,
                wholeWordsFinding,
                findingBlock);
        Arrays.fill(fieldNames, null);
        effectiveColumnIndexToTransformSupport.clear();
        if (result == null || result.x < 0 || result.y < 0) {
            return;
        }
        // A hit selects a single cell, which needs interval selection. It is switched on when off.
        if (!intervalSelectionEnabled) {
            doToggleIntervalSelection();
        }
        // result.y counts effective columns. It is mapped back to a row-header column index past
        // the fixed columns, or to a block-table index.
        if (result.y + columnAddUps < getRowHeaderTableColumnCount()) {
            int selectionIndex = result.y + columnAddUps;
            scrollToProblemCell(true, result.x, selectionIndex);
        } else {
            int selectionIndex = result.y - (getRowHeaderTableColumnCount() - columnAddUps);
            scrollToProblemCell(false, result.x, selectionIndex);
        }
    }

    /**
     * Uses every property of the selected bean as an equality criterion. It loads only the active
     * sub block, and only once per selection.
     */
    private void doLoadSubs() {
        try {
            if (listSelectionModel.isSelectionEmpty() || listSelectionModel.getMinSelectionIndex()
                    != listSelectionModel.getMaxSelectionIndex()) {
                return;
            }
            int selectionIndex = listSelectionModel.getMinSelectionIndex();
            if (selectionIndex < 0 || selectionIndex >= ramList.size()) {
                return;
            }
            Object object = getRowObject(selectionIndex);
            if (object == null) {
                return;
            }
            Block[] subBlocks = block.getSubBlocks();
            if (subBlocks.length == 0) {
                return;
            }
            // describe returns every readable property with its value; the "class" entry is
            // skipped below.
            final Map map = PropertyUtils.describe(object);
            Set<CriteriaItem> criteriaItems = new HashSet<>();
            for (Object key : map.keySet()) {
                if (SKIPPING_PROPERTY.equals(key)) {
                    continue;
                }
                String fieldName = (String) key;
                final Class type = PropertyUtils.getPropertyType(object, fieldName);
                final CriteriaItem criteriaItem = new CriteriaItem(fieldName, type);
                // Each property becomes an equality criterion with its value, null values
                // included.
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(map.get(key));
                criteriaItems.add(criteriaItem);
            }
            for (int i = 0; i < subBlocks.length; i++) {
                Block subBlock = subBlocks[i];
                // An activatedSubBlockIndex of -1 matches no sub, so nothing loads until a sub is
                // activated.
                if (i != activatedSubBlockIndex || loadedSubIndexes.contains(activatedSubBlockIndex)) {
                    continue;
                }
                // The sub's criteria are replaced, not merged, so an earlier selection leaves
                // nothing behind.
                subBlock.getCriteria().clearCriteriaItems();
                subBlock.getCriteria().addCriteriaItems(criteriaItems.toArray(new CriteriaItem[0]));
                subBlock.loadData();
                loadedSubIndexes.add(activatedSubBlockIndex);
            }
            map.clear();
            criteriaItems.clear();
            Arrays.fill(subBlocks, null);
        } catch (Exception ex) {
            LOG.error("error loading sub blocks", ex);
        }
    }

    /**
     * Exports the whole block to a file chosen by the user.
     */
    private void doExport() {
        if (block.getBlockSize() == 0) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_RECORDS_TO_EXPORT"),
                    (String) exportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        // The current layout is saved and columns rebuilt, so the export sees the on-screen order
        // and widths.
        updateCurrentConfig();
        setupColumns();
        final String description = getDescription();
        final String timestamp = Formatting.getTimestampFormatInstance().format(new Date());
        // Example: description Orders gives a suggested name of "Orders (" plus the timestamp plus
        // ")".
        final String suggestedName = description + LEFT_P + timestamp + RIGHT_P;
        File exportFile = FileUtility.chooseFileForCreation(suggestedName, ".xls");
        // A cancelled chooser returns null and nothing is exported.
        if (exportFile == null) {
            return;
        }
        ExportUtility.export(block, this, blockConfig, exportFile);
    }

    /**
     * The importer receives blockConfig holding the current layout.
     */
    private void doImport() {
        updateCurrentConfig();
        ImporterViewBuilder.showImporterDialog(block, blockConfig);
    }

    /**
     * The freeze dialog receives this model to act on.
     */
    private void doFreeze() {
        FreezeOptionView.showFreezeOptionDialog(this);
    }

    /**
     * The dialog edits the config holding the current layout and receives this model.
     */
    private void doConfigTable() {
        updateCurrentConfig();
        ColumnConfigView.showColumnConfigDialog(block, blockConfig, this);
    }

    private void doDuplicate() {
        // In standard mode the whole block must validate first; document mode skips that step.
        if (!block.isDocumentMode() && !performValidationCheck()) {
            return;
        }
        if (!checkSelectionRecordBeforeInsert()) {
            return;
        }
        int selectedIndex = listSelectionModel.getMinSelectionIndex();
        if (selectedIndex < 0) {
            return;
        }
        // true requests a duplicate of the selected row, while doInsert passes false.
        block.insertAfter(selectedIndex, true);
    }

    private void doInsert() {
        if (!block.isDocumentMode() && !performValidationCheck()) {
            return;
        }
        if (!checkSelectionRecordBeforeInsert()) {
            return;
        }
        int selectedIndex = listSelectionModel.getMinSelectionIndex();
        if (selectedIndex >= 0) {
            block.insertAfter(selectedIndex, false);
        } else {
            // Without a selection the new row goes after the last one; an empty block uses index
            // 0, since max(0, -1) is 0.
            block.insertAfter(Math.max(0, block.getBlockSize() - 1), false);
        }
    }

    private void doRemove() {
        if (listSelectionModel.isSelectionEmpty()) {
            return;
        }
        // The permission is checked again here and refused with a message.
        if (!block.isRemoveAllowed()) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_REMOVE_NOT_ALLOWED"),
                    (String) removeAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        rowHeaderTableEditor.cancelCellEditing();
        blockTableEditor.cancelCellEditing();
        int min = listSelectionModel.getMinSelectionIndex();
        int max = listSelectionModel.getMaxSelectionIndex();
        final TreeSet<Integer> indexSet = new TreeSet<>();
        // Gaps in the selection and rows already marked removed are skipped.
        for (int i = min; i <= max; i++) {
            if (!listSelectionModel.isSelectedIndex(i) || block.isRemovedRow(i)) {
                continue;
            }
            indexSet.add(i);
        }
        if (indexSet.isEmpty()) {
            return;
        }
        // The cap counts rows already waiting in the block's removal buffer. Example: 900 buffered
        // plus 200 selected is refused.
        int removeCount = indexSet.size() + block.getRemovalBufferSize();
        if (removeCount > MAX_REMOVE_COUNT) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_TOO_MANY_RECORDS_TO_REMOVE")
                    + MAX_REMOVE_COUNT, (String) removeAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            indexSet.clear();
            return;
        }
        // In post-append mode a selection with any existing row removes nothing.
        if (documentPostAppendMode) {
            for (int index : indexSet) {
                if (block.isInsertedRow(index)) {
                    continue;
                }
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_CAN_NOT_REMOVE_EXISTING_LINE"),
                        (String) removeAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                indexSet.clear();
                return;
            }
        }
        // The TreeSet makes removal go in ascending index order.
        for (int index : indexSet) {
            block.removeAt(index);
        }
        indexSet.clear();
    }

    private void doCommit() {
        if (!performValidationCheck()) {
            return;
        }
        int decision = JOptionPane.showConfirmDialog(
                null,
                bundle.getString("MESSAGE_CONFIRM_COMMIT_CHANGES"),
                (String) commitAction.getValue(Action.NAME),
                JOptionPane.OK_CANCEL_OPTION,
                JOptionPane.QUESTION_MESSAGE);
        // Any answer other than OK (index 0), closing the dialog included, cancels.
        if (0 != decision) {
            return;
        }
        block.commitModification();
    }

    private void doRevert() {
        int decision = JOptionPane.showConfirmDialog(
                null,
                bundle.getString("MESSAGE_CONFIRM_REVERT_CHANGES"),
                (String) revertAction.getValue(Action.NAME),
                JOptionPane.OK_CANCEL_OPTION,
                JOptionPane.WARNING_MESSAGE);
        if (0 != decision) {
            return;
        }
        // Editors are cancelled only after confirmation, so declining keeps the open edit.
        rowHeaderTableEditor.cancelCellEditing();
        blockTableEditor.cancelCellEditing();
        block.revertModification();
    }

    private void doLock() {
        if (block.isDocumentMode()) {
            return;
        }
        int row = listSelectionModel.getMinSelectionIndex();
        if (row < 0) {
            return;
        }
        // Only plain rows can be locked, the same test lockAction's enablement uses.
        if (block.isLockedRow(row) || block.isInsertedRow(row) || block.isRemovedRow(row)) {
            return;
        }
        // A refused lock is only logged at debug level.
        if (!block.lockAt(row)) {
            LOG.debug("can not lock at row: " + row);
        }
    }

    private void doRectify(int columnIndex) {
        try {
            if (!block.isDocumentMode()) {
                return;
            }
            int row = listSelectionModel.getMinSelectionIndex();
            if (row < 0) {
                return;
            }
            // Rectifying needs exactly one selected row in document mode.
            if (listSelectionModel.isSelectionEmpty() || listSelectionModel.getMinSelectionIndex()
                    != listSelectionModel.getMaxSelectionIndex()) {
                return;
            }
            int selectionIndex = listSelectionModel.getMinSelectionIndex();
            if (selectionIndex < 0 || selectionIndex >= ramList.size()) {
                return;
            }
            String fieldName = blockTableModel.getColumnName(columnIndex);
            // The block is asked to rectify that field of the selected row.
            block.rectifyAt(selectionIndex, fieldName);
        } catch (Throwable throwable) {
            LOG.error("error rectifying", throwable);
        }
    }

    /**
     * A double click locks the selected row and then rectifies the clicked column. Rectifying
     * applies only in document mode.
     */
    private void doMouseClicked(MouseEvent e) {
        if (e == null || e.isPopupTrigger() || e.getClickCount() < CHECK_OUT_CLICK_COUNT) {
            return;
        }
        // Only in standard-modification mode; doLock itself returns at once in document mode,
        // leaving only the rectify step there.
        if (standardModificationEnabled) {
            doLock();
            int columnIndex = getBlockTableColumnModel().getColumnIndexAtX(e.getX());
            // getColumnIndexAtX returns -1 when the click lies past the last column.
            if (columnIndex < 0) {
                return;
            }
            doRectify(columnIndex);
        }
    }

    /**
     * Same as performValidationCheck without the block validator. Only selected rows are checked,
     * and with no selection the method passes.
     */
    private boolean checkSelectionRecordBeforeInsert() {
        try {
            if (block.isDocumentMode()) {
                if (!documentModificationEnabled) {
                    return true;
                }
            } else {
                if (!block.isModified()) {
                    return true;
                }
            }
            if (!rowHeaderTableEditor.stopCellEditing()) {
                return false;
            }
            if (!blockTableEditor.stopCellEditing()) {
                return false;
            }
            // No selected row means nothing to check, so the insert may go ahead.
            if (listSelectionModel.isSelectionEmpty()) {
                return true;
            }
            if (!requiredFields.isEmpty()) {
                int blockSize = block.getBlockSize();
                for (int i = 0; i < blockSize; i++) {
                    if (block.isRemovedRow(i)) {
                        continue;
                    }
                    Object rowObject = getRowObject(i);
                    // Unselected rows and unloaded paginatable rows are skipped.
                    if (rowObject == null || !listSelectionModel.isSelectedIndex(i)) {
                        continue;
                    }
                    for (int j = 0; j <= 1; j++) {
                        TableModel tableModel = j == 0 ? rowHeaderTableModel : blockTableModel;
                        TableColumnModel tableColumnModel = j == 0 ? rowHeaderTableColumnModel : blockTableColumnModel;
                        for (int k = j == 0 ? (multiSelectionMode ? 2 : 1) : 0; k < tableModel.getColumnCount(); k++) {
                            String fieldName = tableModel.getColumnName(k);
                            if (!requiredFields.contains(fieldName)) {
                                continue;
                            }
                            Object value = PropertyUtils.getProperty(rowObject, fieldName);
                            if (value == null || value.toString().trim().isEmpty()) {
                                String displayName = (String) tableColumnModel.getColumn(k).getHeaderValue();
                                JOptionPane.showMessageDialog(
                                        null,
                                        bundle.getString("MESSAGE_FILL_IN_REQUIRED_FIELD") + '\n' + displayName,
                                        bundle.getString("STRING_REQUIRED"),
                                        JOptionPane.INFORMATION_MESSAGE);
                                scrollToProblemCell(j == 0, i, k);
                                return false;
                            }
                        }
                    }
                }
            }
            return true;
        } catch (Throwable throwable) {
            LOG.error("error validating", throwable);
            return false;
        }
    }

    private static final Log LOG = LogFactory.getLog(BlockTablePM.class);
    /**
     * Click count that triggers lock and rectify; single clicks are ignored.
     */
    private static final int CHECK_OUT_CLICK_COUNT = 2;
    /**
     * Matched with endsWith, so any field ending in recKey is read-only.
     */
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_TIME_STAMP = "timeStamp";
    private static final String PROPERTY_CREATE_DATE = "createDate";
    private static final String PROPERTY_CREATE_USER_ID = "createUserId";
    private static final String PROPERTY_LASTUPDATE = "lastupdate";
    private static final String PROPERTY_LASTUPDATE_USER_ID = "lastupdateUserId";
    private static final String PROPERTY_PLU_ID = "pluId";
    private static final String PROPERTY_STK_ID = "stkId";
    /**
     * Typed empty array passed to toArray calls.
     */
    private static final String[] EMPTY_STRING_ARRAY = new String[0];
    private static final String EMPTY_STRING = "";
    private static final String LEFT_P = " (";
    private static final String RIGHT_P = ")";
    /**
     * Prefix of headers of required columns.
     */
    private static final String REQUIRED_MARK = "* ";
    private static final String DASH = " - ";
    private static final char TAB = '\t';
    private static final char LINE_FEED = '\n';
    /**
     * Model index of the row-number column in the row header.
     */
    private static final int ROW_NUMBER_COLUMN_INDEX = 0;
    private static final int ROW_NUMBER_COLUMN_WIDTH = 35;
    /**
     * Row-number width grows by this many pixels per factor of
     * ROW_NUMBER_COLUMN_WIDTH_INCREMENT_MAGNITUDE rows.
     */
    private static final int ROW_NUMBER_COLUMN_WIDTH_INCREMENT = 10;
    private static final int ROW_NUMBER_COLUMN_WIDTH_INCREMENT_MAGNITUDE = 100;
    private static final String ROW_NUMBER_COLUMN_NAME = "#";
    /**
     * Model index of the check-box column, present only in multi-selection mode.
     */
    private static final int SELECTION_COLUMN_INDEX = 1;
    private static final int SELECTION_COLUMN_WIDTH = 32;
    private static final String SELECTION_COLUMN_NAME = "";
    /**
     * Bean property excluded from columns and from sub-block criteria.
     */
    private static final String SKIPPING_PROPERTY = "class";
    /**
     * Multiples of the visible range: the smaller decides whether to read, the larger how much.
     */
    private static final double NECESSITY_RANGE_MULTIPLIER = 3;
    private static final double REALIZATION_RANGE_MULTIPLIER = 6;
    /**
     * Cap on rows pending removal, rows already buffered in the block included.
     */
    private static final int MAX_REMOVE_COUNT = 1000;
    /**
     * Preferred size of both progress bars.
     */
    private static final int DIALOG_WIDTH = 200;
    private static final int DIALOG_HEIGHT = 25;
    /**
     * Range of the determinate progress bar.
     */
    private static final int MIN = 0;
    private static final int MAX = 100;
    private final ResourceBundle bundle = BundleGetter.getBundle();
    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    private final Block block;
    /**
     * Shared with the caller when passed to the constructor; layout and field changes are written
     * into it.
     */
    private final Properties blockConfig;
    /**
     * Sorted names of fields that must not be blank; rebuilt by setupColumns.
     */
    private final TreeSet<String> requiredFields = new TreeSet<>();
    /**
     * Indexed by model column of the block table.
     */
    private final List<PropertyDescriptor> blockTablePropertyDescriptors = new ArrayList<>();
    /**
     * Indexed by model column of the row header; slots of fixed columns hold null.
     */
    private final List<PropertyDescriptor> rowHeaderTablePropertyDescriptors = new ArrayList<>();
    /**
     * Transform per model column; a missing key means raw values.
     */
    private final Map<Integer, TransformSupport> blockTableTransformSupports = new HashMap<>();
    private final Map<Integer, TransformSupport> rowHeaderTableTransformSupports = new HashMap<>();
    /**
     * Checked row indexes in ramList order. They are used only while multiSelectionMode is on.
     */
    private final TreeSet<Integer> multiSelectionIndexes = new TreeSet<>();
    /**
     * Identification values of checked rows. They survive reloads and re-mark rows as they arrive.
     */
    private final Set<String> multiSelectionIdentifications = new HashSet<>();
    /**
     * Index-aligned with block rows, one entry per row. A null entry means the row is not loaded
     * yet.
     */
    private final List ramList = new ArrayList<>();
    /**
     * Sub indexes loaded for the current selection; cleared on every selection change.
     */
    private final Set<Integer> loadedSubIndexes = new HashSet<>();
    private final AbstractTableModel blockTableModel;
    private final TableColumnModel blockTableColumnModel = new DefaultTableColumnModel();
    private final AbstractTableModel rowHeaderTableModel;
    private final TableColumnModel rowHeaderTableColumnModel = new DefaultTableColumnModel();
    /**
     * Row selection shared by both tables.
     */
    private final ListSelectionModel listSelectionModel = new DefaultListSelectionModel();
    /**
     * Drives realizeData through stateChanged.
     */
    private final BoundedRangeModel verticalBoundedRangeModel = new DefaultBoundedRangeModel();
    private final BoundedRangeModel horizontalBoundedRangeModel = new DefaultBoundedRangeModel();
    /**
     * Last settled (value, extent) pair of the vertical scrollbar.
     */
    private final Point verticalBoundedRangeExpansionCache = new Point(0, 0);
    /**
     * Text searched by doFind.
     */
    private final Document findModel = new PlainDocument();
    private final Action copySelectedValuesAction;
    private final Action toggleIntervalSelectionAction;
    private final Action toggleMultiSelectionAction;
    private final Action checkAllAction;
    private final Action uncheckAllAction;
    private final Action toggleFindAction;
    private final Action toggleMatchCaseAction;
    private final Action toggleWholeWordsAction;
    private final Action findPreviousAction;
    private final Action findNextAction;
    private final Action loadSubsAction;
    private final Action exportAction;
    private final Action importAction;
    private final Action freezeAction;
    private final Action configTableAction;
    private final Action duplicateAction;
    private final Action insertAction;
    private final Action removeAction;
    private final Action commitAction;
    private final Action revertAction;
    private final Action lockAction;
    /**
     * Exposed by getLockRecordMouseListener; clicks reach doMouseClicked only where it is
     * attached.
     */
    private final MouseListener lockRecordMouseListener;
    /**
     * Two editors, each committing the other before a cell of its own table starts editing.
     */
    private final BlockTableViewEditor rowHeaderTableEditor;
    private final BlockTableViewEditor blockTableEditor;
    private final TableCellRenderer blockTableViewRenderer;
    private final TableCellRenderer blockTableViewRowNumberRenderer;
    private final CheckBoxCellEditor checkBoxCellEditor = new CheckBoxCellEditor();
    private final CheckBoxTableCellRenderer checkBoxTableCellRenderer = new CheckBoxTableCellRenderer();
    /**
     * True while the row header holds the column selection; decides the source of copy and find.
     */
    private boolean focusOnRowHeader = false;
    private boolean standardModificationEnabled = true;
    private boolean intervalSelectionEnabled = false;
    private boolean multiSelectionMode = false;
    private boolean findEnabled = false;
    private boolean matchCaseFinding = false;
    private boolean wholeWordsFinding = false;
    private boolean orderByEnabled = true;
    private boolean duplicateActionAvailable = true;
    private boolean insertActionAvailable = true;
    private boolean removeActionAvailable = true;
    private boolean lockActionAvailable = true;
    private boolean commitActionAvailable = true;
    private boolean revertActionAvailable = true;
    /**
     * Number of data fields in the row header, not counting the fixed columns.
     */
    private int freezedColumnCount = 0;
    /**
     * -1 means no sub block is active.
     */
    private int activatedSubBlockIndex = -1;
    /**
     * Last flag passed to resetEnablements, reused by single-action updates.
     */
    private boolean enablement = false;
    /**
     * Null disables identification tracking.
     */
    private String recordIdentificationKey = null;
    private boolean documentModificationEnabled = false;
    /**
     * Restricts editing and removal to inserted rows in document mode.
     */
    private boolean documentPostAppendMode = false;
    /**
     * Full copy searched by find for paginatable blocks; null until the first find.
     */
    private Block tempBlock = null;

    public BlockTablePM(Block block) {
        this(block, null);
    }

    public BlockTablePM(Block block, Properties blockConfig) {
        this.block = block;
        // A null config is loaded for the block; otherwise the given object is used and later
        // written to.
        if (blockConfig == null) {
            this.blockConfig = ConfigUtility.loadBlockConfig(this.block);
        } else {
            this.blockConfig = blockConfig;
        }
        // Each model delegates to private methods of this class, and both report
        // getBlockTableRowCount as row count.
        this.blockTableModel
                = new AbstractTableModel() {
            @Override
            public int getRowCount() {
                return getBlockTableRowCount();
            }

            @Override
            public int getColumnCount() {
                return getBlockTableColumnCount();
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return getBlockTableValueAt(rowIndex, columnIndex);
            }

            @Override
            public String getColumnName(int column) {
                return getBlockTableColumnName(column);
            }

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return isBlockTableCellEditable(rowIndex, columnIndex);
            }

            @Override
            public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
                setBlockTableValueAt(aValue, rowIndex, columnIndex);
            }
        };
        this.rowHeaderTableModel
                = new AbstractTableModel() {
            @Override
            public int getRowCount() {
                return getBlockTableRowCount();
            }

            @Override
            public int getColumnCount() {
                return getRowHeaderTableColumnCount();
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return getRowHeaderTableValueAt(rowIndex, columnIndex);
            }

            @Override
            public String getColumnName(int column) {
                return getRowHeaderTableColumnName(column);
            }

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return isRowHeaderTableCellEditable(rowIndex, columnIndex);
            }

            @Override
            public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
                setRowHeaderTableValueAt(aValue, rowIndex, columnIndex);
            }
        };
        this.copySelectedValuesAction
                = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                doCopySelectedValues();
            }
        };
        // Built while intervalSelectionEnabled still has its initial false, so the name starts
        // with the off suffix.
        this.toggleIntervalSelectionAction
                = new AbstractAction(
                        bundle.getString("ACTION_TOGGLE_INTERVAL_SELECTION") + " " + (intervalSelectionEnabled
                                ? bundle.getString("STRING_INDICATING_ON") : bundle.getString(
                                                "STRING_INDICATING_OFF")),
                        new ImageIcon(getClass().getResource("/com/bririren/framework/resource/selection16.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doToggleIntervalSelection();
            }
        };
        this.toggleMultiSelectionAction
                = new AbstractAction(
                        bundle.getString("ACTION_TOGGLE_MULTI_SELECTION"),
                        new ImageIcon(getClass().getResource("/com/bririren/framework/resource/multi16.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doToggleMultiSelection();
            }
        };
        this.checkAllAction
                = new AbstractAction(
                        bundle.getString("ACTION_CHECK_ALL"),
                        new ImageIcon(getClass().getResource("/com/bririren/framework/resource/checkall16_3.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doCheckAll(true);
            }
        };
        this.uncheckAllAction
                = new AbstractAction(
                        bundle.getString("ACTION_UNCHECK_ALL"),
                        new ImageIcon(getClass().getResource("/com/bririren/framework/resource/uncheckall16_2.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doCheckAll(false);
            }
        };
        this.toggleFindAction
                = new AbstractAction(
                        bundle.getString("ACTION_TOGGLE_FIND"),
                        new ImageIcon(getClass().getResource("/com/bririren/framework/resource/find16_6.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doToggleFind();
            }
        };
        this.toggleMatchCaseAction
                = new AbstractAction(
                        bundle.getString("ACTION_TOGGLE_MATCH_CASE")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doToggleMatchCase();
            }
        };
        this.toggleWholeWordsAction
                = new AbstractAction(
                        bundle.getString("ACTION_TOGGLE_WHOLE_WORDS")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doToggleWholeWords();
            }
        };
        this.findNextAction
                = new AbstractAction(
                        bundle.getString("ACTION_FIND_NEXT"),
                        new ImageIcon(getClass().getResource("/com/bririren/framework/resource/right16.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doFind(true);
            }
        };
        this.findPreviousAction
                = new AbstractAction(
                        bundle.getString("ACTION_FIND_PREVIOUS"),
                        new ImageIcon(getClass().getResource("/com/bririren/framework/resource/left16.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doFind(false);
            }
        };
        this.loadSubsAction
                = new AbstractAction(
                        bundle.getString("ACTION_LOAD_SUBS"),
                        new ImageIcon(
                                getClass().getResource("/com/bririren/framework/resource/loadsubs16.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doLoadSubs();
            }
        };
        this.exportAction
                = new AbstractAction(
                        bundle.getString("ACTION_EXPORT"),
                        new ImageIcon(getClass().getResource("/com/bririren/framework/resource/export16.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doExport();
            }
        };
        this.importAction
                = new AbstractAction(
                        bundle.getString("ACTION_IMPORT"),
                        new ImageIcon(getClass().getResource("/com/bririren/framework/resource/import16.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doImport();
            }
        };
        this.freezeAction
                = new AbstractAction(
                        bundle.getString("ACTION_FREEZE"),
                        new ImageIcon(getClass().getResource("/com/bririren/framework/resource/freeze16.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doFreeze();
            }
        };
        this.configTableAction
                = new AbstractAction(
                        bundle.getString("ACTION_CONFIG_TABLE"),
                        new ImageIcon(getClass().getResource("/com/bririren/framework/resource/config16_2.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doConfigTable();
            }
        };
        this.duplicateAction
                = new AbstractAction(
                        bundle.getString("ACTION_DUPLICATE"),
                        new ImageIcon(getClass().getResource("/com/bririren/framework/resource/duplicate16.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doDuplicate();
            }
        };
        this.insertAction
                = new AbstractAction(
                        bundle.getString("ACTION_INSERT"),
                        new ImageIcon(getClass().getResource("/com/bririren/framework/resource/add16.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doInsert();
            }
        };
        this.removeAction
                = new AbstractAction(
                        bundle.getString("ACTION_REMOVE"),
                        new ImageIcon(getClass().getResource("/com/bririren/framework/resource/remove16_2.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doRemove();
            }
        };
        this.commitAction
                = new AbstractAction(
                        bundle.getString("ACTION_COMMIT"),
                        new ImageIcon(getClass().getResource("/com/bririren/framework/resource/all16.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doCommit();
            }
        };
        this.revertAction
                = new AbstractAction(
                        bundle.getString("ACTION_REVERT"),
                        new ImageIcon(getClass().getResource("/com/bririren/framework/resource/revert16_4.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doRevert();
            }
        };
        this.lockAction
                = new AbstractAction(
                        bundle.getString("ACTION_LOCK"),
                        new ImageIcon(getClass().getResource("/com/bririren/framework/resource/edit16_2.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doLock();
            }
        };
        this.lockRecordMouseListener
                = new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                doMouseClicked(e);
            }
        };
        // Separate editor instances let each table commit or cancel on its own.
        this.rowHeaderTableEditor
                = new BlockTableViewEditor(this.block);
        this.blockTableEditor
                = new BlockTableViewEditor(this.block);
        this.blockTableViewRenderer
                = new BlockTableViewRenderer(this.block);
        this.blockTableViewRowNumberRenderer
                = new BlockTableViewRowNumberRenderer(this.block);
        // Runs last, when every action, model, editor and renderer exists.
        postInit();
    }

    public boolean isStandardModificationEnabled() {
        return standardModificationEnabled;
    }

    public boolean isIntervalSelectionEnabled() {
        return intervalSelectionEnabled;
    }

    public boolean isMultiSelectionMode() {
        return multiSelectionMode;
    }

    public boolean isFindEnabled() {
        return findEnabled;
    }

    public boolean isOrderByEnabled() {
        return orderByEnabled;
    }

    public int getFreezedColumnCount() {
        return freezedColumnCount;
    }

    public BoundedRangeModel getVerticalBoundedRangeModel() {
        return verticalBoundedRangeModel;
    }

    public BoundedRangeModel getHorizontalBoundedRangeModel() {
        return horizontalBoundedRangeModel;
    }

    public ListSelectionModel getListSelectionModel() {
        return listSelectionModel;
    }

    public AbstractTableModel getBlockTableModel() {
        return blockTableModel;
    }

    public TableColumnModel getBlockTableColumnModel() {
        return blockTableColumnModel;
    }

    public AbstractTableModel getRowHeaderTableModel() {
        return rowHeaderTableModel;
    }

    public TableColumnModel getRowHeaderTableColumnModel() {
        return rowHeaderTableColumnModel;
    }

    public Document getFindModel() {
        return findModel;
    }

    public Action getCopySelectedValuesAction() {
        return copySelectedValuesAction;
    }

    public Action getToggleIntervalSelectionAction() {
        return toggleIntervalSelectionAction;
    }

    public Action getToggleMultiSelectionAction() {
        return toggleMultiSelectionAction;
    }

    public Action getCheckAllAction() {
        return checkAllAction;
    }

    public Action getUncheckAllAction() {
        return uncheckAllAction;
    }

    public Action getToggleFindAction() {
        return toggleFindAction;
    }

    public Action getToggleMatchCaseAction() {
        return toggleMatchCaseAction;
    }

    public Action getToggleWholeWordsAction() {
        return toggleWholeWordsAction;
    }

    public Action getFindPreviousAction() {
        return findPreviousAction;
    }

    public Action getFindNextAction() {
        return findNextAction;
    }

    @Deprecated
    public Action getLoadSubsAction() {
        return loadSubsAction;
    }

    public Action getExportAction() {
        return exportAction;
    }

    public Action getImportAction() {
        return importAction;
    }

    public Action getFreezeAction() {
        return freezeAction;
    }

    public Action getConfigTableAction() {
        return configTableAction;
    }

    public Action getDuplicateAction() {
        return duplicateAction;
    }

    public Action getInsertAction() {
        return insertAction;
    }

    public Action getRemoveAction() {
        return removeAction;
    }

    public Action getCommitAction() {
        return commitAction;
    }

    public Action getRevertAction() {
        return revertAction;
    }

    public Action getLockAction() {
        return lockAction;
    }

    public MouseListener getLockRecordMouseListener() {
        return lockRecordMouseListener;
    }

    public TableCellRenderer getBlockTableViewRenderer() {
        return blockTableViewRenderer;
    }

    public TableCellEditor getBlockTableEditor() {
        return blockTableEditor;
    }

    public TableCellEditor getRowHeaderTableEditor() {
        return rowHeaderTableEditor;
    }

    /**
     * Rows appended or realized while this is null get no identification and are not re-marked
     * later.
     */
    public void setRecordIdentificationKey(String recordIdentificationKey) {
        this.recordIdentificationKey = recordIdentificationKey;
    }

    public void setDocumentModificationEnabled(boolean documentModificationEnabled) {
        // Read by validation and editability checks; enablements are not recomputed here.
        this.documentModificationEnabled = documentModificationEnabled;
    }

    public void setDocumentPostAppendMode(boolean documentPostAppendMode) {
        // Read by isTableCellEditable and doRemove; enablements are not recomputed here.
        this.documentPostAppendMode = documentPostAppendMode;
    }

    public int getActivatedSubBlockIndex() {
        // Stays -1 until activateSub or link sets a sub.
        return activatedSubBlockIndex;
    }

}
