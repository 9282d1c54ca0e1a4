/*
 * Builds and drives a pick-and-input screen made of three kinds of block. A filter block is
 * searched through a criteria editor, an input block collects picked or matrix-entered rows, and
 * optional info blocks reload from whichever filter or input row is singly selected. Selection
 * events from the filter and input tables reach valueChanged, which clears and reloads the info
 * blocks and the matrix beside the filter table. Picks, overwrites, custom inserts and matrix
 * confirmations all write into the input block, recording changes through markUpdates.
 * Construction goes through createInputView, which runs the constructor, initComponents and
 * postInit in that order; cleanup saves layout and table settings before releasing every block,
 * model and view.
 */
package com.bririren.framework;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.ArrayList;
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
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The view registers itself for criteria property changes, table selection events, tab activation
 * in the shared info section and matrix events, so all four callbacks below are driven by its own
 * components.
 */
class InputView
        extends View
        implements PropertyChangeListener,
        ListSelectionListener,
        CascadingViewListener,
        MatrixView.MatrixViewListener {

    private static final Log LOG = LogFactory.getLog(InputView.class);
    /**
     * Info blocks at indexes 0 and 1 each get their own nested cascading section. From index 2 on
     * they share the last section, where only the active tab is loaded, unless there are exactly
     * three info blocks, in which case index 2 loads like the first two.
     */
    private static final int INFO_SECTION_COUNT = 3;
    /**
     * Row counts passed to getPreferredHeight: the criteria editor is sized for 4 rows, the filter
     * table for 15 and each info table for 10.
     */
    private static final int CRITERIA_VIEW_ROW_COUNT = 4;
    private static final int TABLE_VIEW_ROW_COUNT_BIG = 15;
    private static final int TABLE_VIEW_ROW_COUNT_SMALL = 10;
    /**
     * Joins the search label and the filter block description in the title of the left main
     * section.
     */
    private static final String SPACE = " - ";
    /**
     * Section key that loadMatrix accepts like a null key when the matrix has no sections in that
     * direction, placing the row at index 0.
     */
    private static final String STAR = "*";
    /*
     * property to be skipped when turning a bean into criteria items.
     */
    private static final String SKIPPING_PROPERTY = "class";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_STK_ID = "stkId";
    private final ResourceBundle bundle = BundleGetter.getBundle();
    /**
     * The caller's configuration, which may be null. It is layered over the block configs at
     * construction and receives all of selfMaintainedConfig when the view is cleaned up.
     */
    private final Properties clientConfig;
    /**
     * Working configuration handed to every BlockFullPM and the CriteriaPM here; it is read at
     * construction and written back by persisteCurrentConfigsToClient.
     */
    private final Properties selfMaintainedConfig;
    /**
     * When false, the input block refuses modification and resetEnablements keeps pick, overwrite,
     * confirm, custom update and the table insert action disabled.
     */
    private final boolean forEditing;
    private final Block filterBlock,  inputBlock;
    private final List<Block> infoBlocks = new ArrayList<Block>();
    /**
     * Maps a master info block to the detail info block loaded from its cell selection; loadInfos
     * skips every block that appears as a value here.
     */
    private final Map<Block, Block> cellTriggeredBlocks = new HashMap<Block, Block>();
    private final MatrixAdapter matrixAdapter;
    private final InputAdapter inputAdapter;
    private final CriteriaPM filterCriteriaPM;
    private final BlockFullPM filterBlockFullPM,  inputBlockFullPM;
    private final List<BlockFullPM> infoBlockFullPMs = new ArrayList<BlockFullPM>();
    private final CriteriaView filterCriteriaView;
    private final BlockFullView filterBlockFullView;
    private final MatrixView filterMatrixView;
    private final HorizontalSplitView filterHorizontalSplitView;
    private final InputViewInputBlockContainingView inputBlockContainingView;
    private final BlockFullView inputBlockFullView;
    private final List<BlockFullView> infoBlockFullViews = new ArrayList<BlockFullView>();
    private final Set<ImageView> imageViews = new HashSet<ImageView>();
    private final CascadingView leftMainCascadingView,  rightMainCascadingView;
    private final MouseListener sharedMouseListener;
    private final BlockListener inputBlockListener;
    private final Action searchAction,  pickAction,  confirmInputAction,  exitInputAction,  customInsertAction,  customUpdateAction;
    /**
     * Keyed by info block index. An entry exists only for info blocks whose pick action (or, in
     * the map below, overwrite action) has been installed, and resetEnablements walks these keys.
     */
    private final Map<Integer, Action> pickFromInfoActions = new HashMap<Integer, Action>();
    private final Map<Integer, Action> overwriteFromInfoActions = new HashMap<Integer, Action>();
    /**
     * Info indexes already loaded for the current triggering row, so that activating a tab again
     * does not reload it. It is cleared whenever the triggering row changes or reloadInfos is
     * called.
     */
    private final Set<Integer> loadedInfoIndexes = new HashSet<Integer>();
    /**
     * Filled by doConfirmInput: inserted or updated rows go to the positive list and removed rows
     * to the negative list. The getters return these same instances, so callers can read them
     * after the dialog closes.
     */
    private final List<Object> positiveObjects = new ArrayList<Object>();
    private final List<Object> negativeObjects = new ArrayList<Object>();
    /**
     * Index of the info block shown as the active tab in the shared last section. It stays -1 when
     * there are fewer than three info blocks; otherwise the constructor starts it at 2.
     */
    private int activatedTabbedInfoBlockIndex = -1;
    private Object lastSelectedBean = null;
    /**
     * Selection model of the filter or input table whose change last reloaded the info blocks and
     * the matrix; null until the first such change.
     */
    private ListSelectionModel triggeringListSelectionModel = null;
    /**
     * True only while doPick inserts a row or matrixViewConfirmed rewrites the input block;
     * exposed through isPicking.
     */
    private boolean picking = false;

    /**
     * The constructor is private, so this is the only way to build the view; like showInputDialog
     * it is synchronized on the class.
     */
    static synchronized View createInputView(final boolean forEditing,
            final Properties clientConfig,
            final Set<CriteriaItem> preloadedCriteriaItems,
            final Block clientRecoveringSampleBlock,
            final Block filterBlock,
            final Block inputBlock,
            final LinkedHashMap<Block, Boolean> infoBlocks,
            final MatrixAdapter matrixAdapter,
            final InputAdapter inputAdapter) {
        final InputView inputView = new InputView(forEditing, clientConfig, preloadedCriteriaItems, clientRecoveringSampleBlock, filterBlock, inputBlock, infoBlocks, matrixAdapter, inputAdapter);
        return inputView;
    }

    @SuppressWarnings("unchecked")
    static synchronized void showInputDialog(final String suggestedTitle,
            final InputView inputView) {
        // Modal dialog with no owner, so setVisible below blocks until the dialog is disposed.
        final JDialog dialog = new JDialog((Frame) null, true);
        // The close button does nothing by itself; the listener routes it through doExitInput so
        // the user must confirm before leaving.
        dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(final WindowEvent e) {
                inputView.doExitInput();
            }
        });
        dialog.getContentPane().add(inputView);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        dialog.setTitle(suggestedTitle);
        // Applied after pack and setLocationRelativeTo, these bounds stretch the dialog over the
        // usable screen area and replace the packed size and centred position.
        dialog.setBounds(GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds());
        dialog.setVisible(true);
    }

    @Override
    public void cleanup() {
        // Must run first: it reads the split-pane divider and each BlockFullPM's current settings,
        // which the cleanup calls below release.
        persisteCurrentConfigsToClient();
        selfMaintainedConfig.clear();
        loadedInfoIndexes.clear();
        pickFromInfoActions.clear();
        overwriteFromInfoActions.clear();
        filterBlock.cleanup();
        inputBlock.cleanup();
        // Removing from the front while cleaning empties the list, so later lookups such as
        // findBlockFullPM no longer find any info block.
        while (!infoBlocks.isEmpty()) {
            infoBlocks.remove(0).cleanup();
        }
        cellTriggeredBlocks.clear();
        filterCriteriaPM.cleanup();
        filterBlockFullPM.cleanup();
        inputBlockFullPM.cleanup();
        while (!infoBlockFullPMs.isEmpty()) {
            infoBlockFullPMs.remove(0).cleanup();
        }
        filterCriteriaView.cleanup();
        filterBlockFullView.cleanup();
        filterMatrixView.cleanup();
        filterHorizontalSplitView.cleanup();
        inputBlockFullView.cleanup();
        inputBlockContainingView.cleanup();
        while (!infoBlockFullViews.isEmpty()) {
            infoBlockFullViews.remove(0).cleanup();
        }
        for (final ImageView imageView : imageViews) {
            imageView.cleanup();
        }
        imageViews.clear();
        leftMainCascadingView.cleanup();
        // Null when the view was built without info blocks.
        if (rightMainCascadingView != null) {
            rightMainCascadingView.cleanup();
        }
    }

    @Override
    public void propertyChange(final PropertyChangeEvent evt) {
        // Switching between generic and detailed search changes the editor's height for four rows,
        // so the search section is resized to match.
        if ("genericSearch".equals(evt.getPropertyName())) {
            leftMainCascadingView.setMainViewPreferredHeight(filterCriteriaView.getPreferredHeight(CRITERIA_VIEW_ROW_COUNT));
        }
    }

    @Override
    public void valueChanged(final ListSelectionEvent e) {
        // Intermediate events during a drag are ignored; work happens only once the selection
        // settles.
        if (e.getValueIsAdjusting()) {
            return;
        }
        // Any selection change, including one in an info table, can change which actions are
        // enabled and which bean getSelectedBean returns.
        resetEnablements();
        updateLastSelectedBean((ListSelectionModel) e.getSource());
        // Only the filter and input tables drive the info blocks and the matrix; a selection in an
        // info table stops after the two calls above.
        if (e.getSource() == filterBlockFullPM.getBlockTablePM().getListSelectionModel() || e.getSource() == inputBlockFullPM.getBlockTablePM().getListSelectionModel()) {

            for (final Block infoBlock : infoBlocks) {
                infoBlock.clear();
            }
            // Clearing the blocks and their loaded marks first means loadInfos queries every
            // eligible block for the new row, while tabbed blocks stay empty until their tab is
            // activated.
            loadedInfoIndexes.clear();
            triggeringListSelectionModel = (ListSelectionModel) e.getSource();
            loadInfos();
            loadMatrix();
            //
            // retain single-selection in the other block
            //
            final ListSelectionModel theOtherListSelectionModel = triggeringListSelectionModel == filterBlockFullPM.getBlockTablePM().getListSelectionModel() ? inputBlockFullPM.getBlockTablePM().getListSelectionModel() : filterBlockFullPM.getBlockTablePM().getListSelectionModel();
            theOtherListSelectionModel.removeListSelectionListener(this);
            theOtherListSelectionModel.clearSelection();
            theOtherListSelectionModel.addListSelectionListener(this);
        }
    }

    @Override
    public void cascadedViewActivated(final View mainView,
            final View cascadedView,
            final int indexOfCascadedView) {
        // Tabs in the shared section hold info blocks from index 2 onward, in the order the
        // constructor added them, so cascaded view 0 is info block 2 and view 1 is info block 3.
        activateTabbedInfoBlock(indexOfCascadedView + 2);
    }

    /**
     * Applies a confirmed matrix to the input block in three passes: changed cells update existing
     * rows, new cells insert rows, and cells absent from the new map remove their rows. Each Point
     * is (row section index, column section index).
     */
    @Override
    public void matrixViewConfirmed(final String stkId,
            final List<MatrixSection> rowSections,
            final List<MatrixSection> columnSections,
            final Map<Point, BigDecimal> oldMatrixValues,
            final Map<Point, BigDecimal> newMatrixValues) {
        try {
            picking = true;
            // Both listeners are detached for the whole pass so that each insert or remove does
            // not call loadMatrix and rebuild the matrix mid-update; finally reattaches them even
            // after an error.
            inputBlockFullPM.getBlockTablePM().getListSelectionModel().removeListSelectionListener(this);
            inputBlock.removeBlockListener(inputBlockListener);
            //
            // sync updates to existing rows 
            //
            for (final Point newPoint : newMatrixValues.keySet()) {
                // x indexes rowSections and y indexes columnSections; an empty list in either
                // direction makes that key null.
                final String rowSectionKey = rowSections.isEmpty() ? null : rowSections.get(newPoint.x).getSectionKey();
                final String columnSectionKey = columnSections.isEmpty() ? null : columnSections.get(newPoint.y).getSectionKey();
                final BigDecimal newValue = newMatrixValues.get(newPoint);
                //
                // existing rows
                //
                if (oldMatrixValues.containsKey(newPoint)) {
                    final BigDecimal oldValue = oldMatrixValues.get(newPoint);
                    // Unchanged cells are skipped, so only differing values touch the input block.
                    if (!oldValue.equals(newValue)) {
                        final List<Integer> matchingIndexList = findMatchingIndexList(stkId, rowSectionKey, columnSectionKey);
                        // Several rows can share the same stkId and section keys; every match
                        // except the last is removed, and the last one takes the new value.
                        if (matchingIndexList.size() > 1) {
                            //
                            // keep only one, remove the rest
                            //
                            for (int i = 0; i < matchingIndexList.size() - 1; i++) {
                                final int index = matchingIndexList.get(i);
                                inputBlock.removeAt(index);
                            }
                        }
                        if (!matchingIndexList.isEmpty()) {
                            final int index = matchingIndexList.get(matchingIndexList.size() - 1);
                            final Object rowObject = inputBlock.readObjectNow(index, null);
                            // The adapter edits a clone so that markUpdates can diff it against
                            // the stored row and write only the changed properties back through
                            // the block.
                            final Object beanCopy = BeanUtils.cloneBean(rowObject);
                            matrixAdapter.updateBean(beanCopy, rowSectionKey, columnSectionKey, newValue);
                            markUpdates(index, rowObject, beanCopy);
                        }
                        matchingIndexList.clear();
                    }
                }
            }
            //
            // add additions
            //
            if (!rowSections.isEmpty() && !columnSections.isEmpty()) {
                for (final MatrixSection rowSection : rowSections) {
                    for (final MatrixSection columnSection : columnSections) {
                        for (final Point newPoint : newMatrixValues.keySet()) {
                            final String rowSectionKey = rowSections.isEmpty() ? null : rowSections.get(newPoint.x).getSectionKey();
                            final String columnSectionKey = columnSections.isEmpty() ? null : columnSections.get(newPoint.y).getSectionKey();
                            final BigDecimal newValue = newMatrixValues.get(newPoint);
                            if (!oldMatrixValues.containsKey(newPoint) && rowSection.equals(rowSections.get(newPoint.x)) && columnSection.equals(columnSections.get(newPoint.y))) {
                                // Appends after the last row, or at index 0 when the block is
                                // empty; the new row then sits at getBlockSize() - 1, the index
                                // passed to markUpdates.
                                final Object insertedObject = inputBlock.insertAfter(Math.max(0, inputBlock.getBlockSize() - 1), false);
                                final Object beanCopy = BeanUtils.cloneBean(insertedObject);
                                matrixAdapter.updateBean(beanCopy, rowSectionKey, columnSectionKey, newValue);
                                markUpdates(inputBlock.getBlockSize() - 1, insertedObject, beanCopy);
                            }
                        }
                    }
                }
            } else {
                // Single-dimension matrix: the key of the missing dimension is passed to
                // updateBean as null.
                final boolean isRowSection = !rowSections.isEmpty();
                for (final MatrixSection section : isRowSection ? rowSections : columnSections) {
                    for (final Point newPoint : newMatrixValues.keySet()) {
                        final String sectionKey = isRowSection ? rowSections.get(newPoint.x).getSectionKey() : columnSections.get(newPoint.y).getSectionKey();
                        final BigDecimal newValue = newMatrixValues.get(newPoint);
                        if (!oldMatrixValues.containsKey(newPoint) && (isRowSection ? section.equals(rowSections.get(newPoint.x)) : section.equals(columnSections.get(newPoint.y)))) {
                            final Object insertedObject = inputBlock.insertAfter(Math.max(0, inputBlock.getBlockSize() - 1), false);
                            final Object beanCopy = BeanUtils.cloneBean(insertedObject);
                            matrixAdapter.updateBean(beanCopy, isRowSection ? sectionKey : null, isRowSection ? null : sectionKey, newValue);
                            markUpdates(inputBlock.getBlockSize() - 1, insertedObject, beanCopy);
                        }
                    }
                }
            }
            //
            // remove removals
            //
            for (final Point oldPoint : oldMatrixValues.keySet()) {
                if (!newMatrixValues.containsKey(oldPoint)) {
                    final String rowSectionKey = rowSections.isEmpty() ? null : rowSections.get(oldPoint.x).getSectionKey();
                    final String columnSectionKey = columnSections.isEmpty() ? null : columnSections.get(oldPoint.y).getSectionKey();
                    final List<Integer> matchingIndexList = findMatchingIndexList(stkId, rowSectionKey, columnSectionKey);
                    for (final int index : matchingIndexList) {
                        inputBlock.removeAt(index);
                    }
                    matchingIndexList.clear();
                }
            }
            resetEnablements();
        } catch (Throwable throwable) {
            LOG.error("error confirming matrix", throwable);
        } finally {
            picking = false;
            inputBlockFullPM.getBlockTablePM().getListSelectionModel().addListSelectionListener(this);
            inputBlock.addBlockListener(inputBlockListener);
        }
    }

    @Override
    public void matrixCellSelected(final MatrixSection rowSection,
            final MatrixSection columnSection) {
        // Without an adapter there is no matrix to drive the info blocks, so cell selection is
        // ignored.
        if (matrixAdapter == null) {
            return;
        }
        for (final Block infoBlock : infoBlocks) {
            matrixAdapter.reloadInfoBlockBasedOnMatrix(infoBlock, rowSection, columnSection);
        }
    }

    public boolean isGenericMode() {
        return filterCriteriaPM.isGenericSearch();
    }

    /**
     * Returns the filter row only when exactly one row is selected, and null otherwise.
     */
    public Object getSelectedFilterBean() {
        final ListSelectionModel filterListSelectionModel = filterBlockFullPM.getBlockTablePM().getListSelectionModel();
        final int filterSelectedIndex = getSelectedIndex(filterListSelectionModel);
        if (filterSelectedIndex < 0) {
            return null;
        }
        return filterBlock.readObjectNow(filterSelectedIndex, null);
    }

    /**
     * The row last singly selected in the filter table, the input table or a registered info
     * table; null after an empty or multi-row selection there.
     */
    public Object getSelectedBean() {
        return lastSelectedBean;
    }

    public void installCustomView(final View customView) {
        inputBlockContainingView.installCustomView(customView);
    }

    /**
     * The block must be the filter block, the input block or one of the info blocks; for any other
     * block findBlockFullView returns null and these calls throw NullPointerException.
     */
    public void installComponent(final Block block,
            final Action action,
            final boolean shared) {
        if (shared) {
            findBlockFullView(block).installToSharedFunctionMenu(action);
        } else {
            findBlockFullView(block).installComponent(action);
        }
    }

    public void installMenuItem(final Block block,
            final Action... actions) {
        findBlockFullView(block).installMenuItem(actions);
    }

    public void expandAggregations(final Block block) {
        findBlockFullView(block).expandAggregations();
    }

    /*
     * master block and detail block must both be info blocks
     * this method is designed only for info blocks
     */
    public void setupCellTrigger(final Block masterBlock,
            final Block detailBlock) {
        // Loads the detail block whenever the master has one row and at least one column selected.
        // The criteria are the master row's properties, each with keyword "=", plus a virtual
        // selectedColumnName item holding the effective name of the leftmost selected column.
        // Pairs that are not both info blocks are ignored, and registering the detail here removes
        // it from loadInfos.
        if (!infoBlocks.contains(masterBlock) || !infoBlocks.contains(detailBlock)) {
            return;
        }
        cellTriggeredBlocks.put(masterBlock, detailBlock);
        final BlockFullPM masterBlockFullPM = findBlockFullPM(masterBlock);
        final BlockTablePM masterBlockTablePM = masterBlockFullPM.getBlockTablePM();
        final TableColumnModel masterTableColumnModel = masterBlockTablePM.getBlockTableColumnModel();
        final ListSelectionModel horizontalMasterListSelectionModel = masterBlockTablePM.getListSelectionModel();
        final ListSelectionModel verticalMasterListSelectionModel = masterTableColumnModel.getSelectionModel();
        // One listener serves both the row model and the column model, so changing either the row
        // or the column reloads the detail.
        final ListSelectionListener listSelectionListener = new ListSelectionListener() {

            @Override
            public void valueChanged(final ListSelectionEvent e) {
                try {
                    if (e.getValueIsAdjusting()) {
                        return;
                    }
                    // Losing either selection empties the detail block instead of leaving rows
                    // from the previous cell.
                    if (horizontalMasterListSelectionModel.isSelectionEmpty() || verticalMasterListSelectionModel.isSelectionEmpty()) {
                        detailBlock.clear();
                        return;
                    }
                    // The column model's selection is in view order; converting through
                    // getModelIndex keeps the name lookup correct after columns are reordered.
                    final int viewIndex = verticalMasterListSelectionModel.getMinSelectionIndex();
                    final TableColumn tableColumn = masterTableColumnModel.getColumn(viewIndex);
                    final int modelIndex = tableColumn.getModelIndex();
                    final String selectedColumnName = masterBlockTablePM.getEffectiveColumnName(modelIndex);
                    LOG.debug(selectedColumnName);
                    // A multi-row selection yields -1 and leaves the detail block as it was.
                    final int selectedIndex = getSelectedIndex(horizontalMasterListSelectionModel);
                    if (selectedIndex < 0) {
                        return;
                    }
                    final Object object = masterBlock.readObjectNow(selectedIndex, null);
                    if (object != null) {
                        final Map map = PropertyUtils.describe(object);
                        final Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
                        for (final Object key : map.keySet()) {
                            if ("class".equals(key)) {
                                continue;
                            }
                            final String fieldName = (String) key;
                            final Class type = PropertyUtils.getPropertyType(object, fieldName);
                            final CriteriaItem criteriaItem = new CriteriaItem(fieldName, type);
                            criteriaItem.setKeyWord("=");
                            criteriaItem.setValue(map.get(key));
                            criteriaItems.add(criteriaItem);
                        }
                        final CriteriaItem virtualCriteriaItem = new CriteriaItem("selectedColumnName", String.class);
                        virtualCriteriaItem.setKeyWord("=");
                        virtualCriteriaItem.setValue(selectedColumnName);
                        criteriaItems.add(virtualCriteriaItem);
                        detailBlock.getCriteria().clearCriteriaItems();
                        detailBlock.getCriteria().addCriteriaItems(criteriaItems.toArray(new CriteriaItem[0]));
                        detailBlock.loadData();
                    }
                } catch (Throwable throwable) {
                    LOG.error("error", throwable);
                }
            }
        };
        horizontalMasterListSelectionModel.addListSelectionListener(listSelectionListener);
        verticalMasterListSelectionModel.addListSelectionListener(listSelectionListener);
    }

    public void setDoubleClickTriggeredAction(final Block block,
            final Action action) {
        // Only info blocks qualify. A block that already has a pick action is skipped, since the
        // shared mouse listener already picks on its double-click.
        if (!infoBlocks.contains(block)) {
            return;
        }
        final int infoIndex = infoBlocks.indexOf(block);
        if (pickFromInfoActions.containsKey(infoIndex)) {
            return;
        }
        findBlockFullView(block).getBlockTableView().addBlockTableMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(final MouseEvent e) {
                // Fires on a double click that is not a popup trigger, and only while the action
                // is enabled; the action receives a null event.
                if (!e.isPopupTrigger() && e.getClickCount() >= 2 && action.isEnabled()) {
                    action.actionPerformed(null);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    public void reloadInfos() {
        // Forgets which info blocks are loaded so every eligible one is queried again for the
        // current triggering row.
        loadedInfoIndexes.clear();
        loadInfos();
    }

    /**
     * Empties the input area and makes the filter split view the only child of its parent split
     * pane, with a zero-width divider. The parent must be a JSplitPane, or the cast throws.
     */
    @SuppressWarnings("unchecked")
    public void hideInputArea() {
        inputBlockContainingView.removeAll();
        final JSplitPane splitPane = (JSplitPane) filterHorizontalSplitView.getParent();
        splitPane.removeAll();
        splitPane.setDividerSize(0);
        splitPane.setDividerLocation(0);
        splitPane.setBottomComponent(filterHorizontalSplitView);
    }

    /**
     * Null or empty sets do nothing. Unlike the constructor, which switches the editor to generic
     * search after preloading, this switches it to detailed search.
     */
    public void setPreloadedCriteriaItems(final Set<CriteriaItem> criteriaItems) {
        if (criteriaItems != null && !criteriaItems.isEmpty()) {
            filterCriteriaPM.requestPreloadCriteriaItems(criteriaItems);
            filterCriteriaPM.requestGenericSearch(false);
        }
    }

    /**
     * Replaces the filter block's criteria directly and loads, without going through the criteria
     * editor.
     */
    public void queryWithPreloaded(final Set<CriteriaItem> criteriaItems) {
        filterBlock.getCriteria().clearCriteriaItems();
        for (final CriteriaItem criteriaItem : criteriaItems) {
            filterBlock.getCriteria().addCriteriaItem(criteriaItem);
        }
        filterBlock.loadData();
    }

    public void setSwitchingSearchStyleVisible(final boolean visible) {
        filterCriteriaView.setSwitchingSearchStyleVisible(visible);
    }

    public void requestGenericSearch(final boolean generic) {
        filterCriteriaPM.requestGenericSearch(generic);
    }

    public void addKeyWordLimit(final String fieldName,
            final String... keyWords) {
        filterCriteriaPM.addKeyWordLimit(fieldName, keyWords);
    }

    public void setKeyWordVisible(final boolean visible) {
        filterCriteriaPM.setKeyWordVisible(visible);
    }

    ListSelectionModel getSelectionModel(final Block block) {
        return findBlockFullPM(block).getBlockTablePM().getListSelectionModel();
    }

    BlockFullPM getBlockFullPM(Block block) {
        return findBlockFullPM(block);
    }

    ValueContext[] getValueContexts() {
        return filterBlock.getValueContexts();
    }

    /**
     * Runs after initComponents, whose panels and placeholders it uses. It installs toolbar
     * actions, wires listeners, swaps the cascading views into the layout and places the divider.
     */
    private void postInit() {
        filterBlock.getCriteria().setContentMaintained(true);
        // Editing-only toolbar items; the exit action below is installed in both modes, and the
        // custom actions depend only on the adapter.
        if (forEditing) {
            filterBlockFullView.installComponent(pickAction);
            filterBlockFullView.installComponent(new JToolBar.Separator());
            inputBlockFullView.installComponent(inputBlockFullPM.getBlockTablePM().getDuplicateAction());
            inputBlockFullView.installComponent(new JToolBar.Separator());
            inputBlockFullView.installComponent(inputBlockFullPM.getBlockTablePM().getInsertAction());
            inputBlockFullView.installComponent(inputBlockFullPM.getBlockTablePM().getRemoveAction());
            inputBlockFullView.installComponent(inputBlockFullPM.getBlockTablePM().getRevertAction());
            inputBlockFullView.installComponent(new JToolBar.Separator());
            inputBlockFullView.installComponent(confirmInputAction);
            inputBlockFullView.installComponent(new JToolBar.Separator());
        }
        inputBlockFullView.installComponent(exitInputAction);
        if (inputAdapter != null) {
            if (inputAdapter.isCustomInsertSupported()) {
                inputBlockFullView.installComponent(new JToolBar.Separator());
                inputBlockFullView.installComponent(customInsertAction);
            }
            if (inputAdapter.isCustomUpdateSupported()) {
                inputBlockFullView.installComponent(new JToolBar.Separator());
                inputBlockFullView.installComponent(customUpdateAction);
            }
        }

        filterCriteriaView.setSearchAction(searchAction);
        // The view listens to the filter and input selection models from the start; info models
        // are added only by enablePickFromInfoAction and enableOverwriteFromInfoAction.
        filterBlockFullPM.getBlockTablePM().getListSelectionModel().addListSelectionListener(this);
        filterBlockFullView.getBlockTableView().addBlockTableMouseListener(sharedMouseListener);
        filterMatrixView.addMatrixViewListener(this);
        inputBlockFullPM.getBlockTablePM().getListSelectionModel().addListSelectionListener(this);
        inputBlock.addBlockListener(inputBlockListener);

        // With info blocks, each side's placeholder label is replaced by its cascading view.
        // Without them, the split pane is emptied and the left cascading view takes its place at
        // the split pane's preferred size.
        if (rightMainCascadingView != null) {
            ((GroupLayout) leftPanel.getLayout()).replace(leftMainCascadingViewPlaceHolder, leftMainCascadingView);
            ((GroupLayout) rightPanel.getLayout()).replace(rightMainCascadingViewPlaceHolder, rightMainCascadingView);
        } else {
            final Dimension preferredSize = rootSplitPane.getPreferredSize();
            rootSplitPane.removeAll();
            leftMainCascadingView.setPreferredSize(preferredSize);
            ((GroupLayout) InputView.this.getLayout()).replace(rootSplitPane, leftMainCascadingView);
        }

        // Escape anywhere inside the view triggers the exit action and its confirmation prompt.
        getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", exitInputAction);

        resetEnablements();

        // A negative stored location means none was saved. The divider then goes at two thirds of
        // the preferred width (900 gives 600), and the filter table and matrix split half of that
        // (300).
        final int persistedRootSplitPaneDividerLocation = PropertyUtility.getDividerLocation(selfMaintainedConfig, inputBlock.getEffectiveName());
        final int rootSplitPaneDividerLocation = persistedRootSplitPaneDividerLocation < 0 ? getPreferredSize().width * 2 / 3 : persistedRootSplitPaneDividerLocation;
        rootSplitPane.setDividerLocation(rootSplitPaneDividerLocation);
        final int horizontalSplitViewPreferredDividerLocation = rootSplitPaneDividerLocation / 2;
        filterHorizontalSplitView.setPreferredDividerLocation(horizontalSplitViewPreferredDividerLocation);
    }

    /**
     * Recomputes enablement from the current single selections. Pick needs one filter row, and
     * each info pick needs one row in its info table. Overwrite needs one non-removed input row
     * plus one info row, custom update needs one non-removed input row, and confirm needs
     * uncommitted changes. Every one of these also requires forEditing.
     */
    private void resetEnablements() {
        final ListSelectionModel filterListSelectionModel = filterBlockFullPM.getBlockTablePM().getListSelectionModel();
        final int filterSelectedIndex = getSelectedIndex(filterListSelectionModel);
        pickAction.setEnabled(filterSelectedIndex >= 0 && forEditing);
        for (final int infoIndex : pickFromInfoActions.keySet()) {
            final ListSelectionModel infoListSelectionModel = infoBlockFullPMs.get(infoIndex).getBlockTablePM().getListSelectionModel();
            final int infoSelectedIndex = getSelectedIndex(infoListSelectionModel);
            final Action pickFromInfoAction = pickFromInfoActions.get(infoIndex);
            pickFromInfoAction.setEnabled(infoSelectedIndex >= 0 && forEditing);
        }
        final ListSelectionModel inputListSelectionModel = inputBlockFullPM.getBlockTablePM().getListSelectionModel();
        final int inputSelectedIndex = getSelectedIndex(inputListSelectionModel);
        for (final int infoIndex : overwriteFromInfoActions.keySet()) {
            final ListSelectionModel infoListSelectionModel = infoBlockFullPMs.get(infoIndex).getBlockTablePM().getListSelectionModel();
            final int infoSelectedIndex = getSelectedIndex(infoListSelectionModel);
            final Action overwriteFromInfoAction = overwriteFromInfoActions.get(infoIndex);
            overwriteFromInfoAction.setEnabled(inputSelectedIndex >= 0 && !inputBlock.isRemovedRow(inputSelectedIndex) && infoSelectedIndex >= 0 && forEditing);
        }
        customUpdateAction.setEnabled(inputSelectedIndex >= 0 && !inputBlock.isRemovedRow(inputSelectedIndex) && forEditing);
        confirmInputAction.setEnabled(inputBlock.hasUncommittedChanges() && forEditing);

        // The table insert action follows forEditing alone.
        inputBlockFullPM.getBlockTablePM().getInsertAction().setEnabled(forEditing);
    }

    /**
     * Does nothing if the index already has a pick action. The new action picks from that info
     * table's selection and starts disabled until resetEnablements sees a row. The view also
     * registers for that table's selection events, to keep enablement current, and for its
     * double-clicks through the shared mouse listener.
     */
    private void enablePickFromInfoAction(final int infoIndex) {
        if (pickFromInfoActions.containsKey(infoIndex)) {
            return;
        }
        final Action pickFromInfoAction = new AbstractAction(bundle.getString("ACTION_PICK"),
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/pick16_2.png"))) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                doPick(infoBlockFullPMs.get(infoIndex).getBlockTablePM().getListSelectionModel());
            }
        };
        pickFromInfoAction.setEnabled(false);
        pickFromInfoActions.put(infoIndex, pickFromInfoAction);
        infoBlockFullViews.get(infoIndex).installComponent(pickFromInfoAction);
        infoBlockFullViews.get(infoIndex).installComponent(new JToolBar.Separator());
        infoBlockFullViews.get(infoIndex).installMenuItem(pickFromInfoAction);
        infoBlockFullPMs.get(infoIndex).getBlockTablePM().getListSelectionModel().addListSelectionListener(this);
        infoBlockFullViews.get(infoIndex).getBlockTableView().addBlockTableMouseListener(sharedMouseListener);
    }

    /**
     * Follows the same pattern as enablePickFromInfoAction but adds no separator or double-click
     * pick; the action calls doOverwrite on that info table's selection.
     */
    private void enableOverwriteFromInfoAction(final int infoIndex) {
        if (overwriteFromInfoActions.containsKey(infoIndex)) {
            return;
        }
        final Action overwriteFromInfoAction = new AbstractAction(bundle.getString("ACTION_OVERWRITE"),
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/replace16_3.png"))) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                doOverwrite(infoBlockFullPMs.get(infoIndex).getBlockTablePM().getListSelectionModel());
            }
        };
        overwriteFromInfoAction.setEnabled(false);
        overwriteFromInfoActions.put(infoIndex, overwriteFromInfoAction);
        infoBlockFullViews.get(infoIndex).installComponent(overwriteFromInfoAction);
        infoBlockFullViews.get(infoIndex).installMenuItem(overwriteFromInfoAction);
        infoBlockFullPMs.get(infoIndex).getBlockTablePM().getListSelectionModel().addListSelectionListener(this);
    }

    /**
     * Returns the single selected row, or -1 when the model is null, nothing is selected or the
     * selection spans rows. Selecting rows 3 to 5 gives min 3 and max 5, so the result is -1.
     */
    private int getSelectedIndex(final ListSelectionModel listSelectionModel) {
        return (listSelectionModel == null || listSelectionModel.isSelectionEmpty() || listSelectionModel.getMinSelectionIndex() != listSelectionModel.getMaxSelectionIndex()) ? -1 : listSelectionModel.getMinSelectionIndex();
    }

    /**
     * Finds the block behind the model by identity, checking the filter table, then the input
     * table, then each info table in order; a model matching none leaves lastSelectedBean null.
     */
    private void updateLastSelectedBean(final ListSelectionModel listSelectionModel) {
        final int selectedIndex = getSelectedIndex(listSelectionModel);
        if (selectedIndex < 0) {
            lastSelectedBean = null;
        } else {
            Block block = null;
            if (listSelectionModel == filterBlockFullPM.getBlockTablePM().getListSelectionModel()) {
                block = filterBlock;
            } else if (listSelectionModel == inputBlockFullPM.getBlockTablePM().getListSelectionModel()) {
                block = inputBlock;
            } else {
                for (int i = 0; i < infoBlockFullPMs.size(); i++) {
                    if (listSelectionModel == infoBlockFullPMs.get(i).getBlockTablePM().getListSelectionModel()) {
                        block = infoBlocks.get(i);
                        break;
                    }
                }
            }
            lastSelectedBean = (block == null) ? null : block.readObjectNow(selectedIndex, null);
        }
    }

    /**
     * Out-of-range indexes and the tab already active are ignored. Otherwise the tab is marked
     * active, and loadInfos loads it if it has not yet been loaded for the current row.
     */
    private void activateTabbedInfoBlock(final int tabbedInfoBlockIndex) {
        if (tabbedInfoBlockIndex < 0 || tabbedInfoBlockIndex >= infoBlocks.size() || tabbedInfoBlockIndex == activatedTabbedInfoBlockIndex) {
            return;
        }
        activatedTabbedInfoBlockIndex = tabbedInfoBlockIndex;
        loadInfos();
    }

    /**
     * Builds one "=" criterion from each bean property of the triggering row, skipping class, and
     * loads each eligible info block with them. Detail blocks of cell triggers and blocks already
     * loaded are skipped, and errors are logged.
     */
    @SuppressWarnings("unchecked")
    private void loadInfos() {
        try {
            if (infoBlocks.isEmpty() || triggeringListSelectionModel == null) {
                return;
            }
            final Block block = triggeringListSelectionModel == filterBlockFullPM.getBlockTablePM().getListSelectionModel() ? filterBlock : triggeringListSelectionModel == inputBlockFullPM.getBlockTablePM().getListSelectionModel() ? inputBlock : null;
            if (block == null) {
                return;
            }
            final int selectedIndex = getSelectedIndex(triggeringListSelectionModel);
            if (selectedIndex < 0) {
                return;
            }
            final Object object = block.readObjectNow(selectedIndex, null);
            if (object == null) {
                return;
            }
            final Map map = PropertyUtils.describe(object);
            final Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
            for (final Object key : map.keySet()) {
                if ("class".equals(key)) {
                    continue;
                }
                final String fieldName = (String) key;
                final Class type = PropertyUtils.getPropertyType(object, fieldName);
                final CriteriaItem criteriaItem = new CriteriaItem(fieldName, type);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(map.get(key));
                criteriaItems.add(criteriaItem);
            }
            for (int i = 0; i < infoBlocks.size(); i++) {
                final Block infoBlock = infoBlocks.get(i);
                if (cellTriggeredBlocks.containsValue(infoBlock)) {
                    continue;
                }
                if (loadedInfoIndexes.contains(i)) {
                    continue;
                }
                // Blocks 0 and 1 always load, block 2 loads when there are exactly three info
                // blocks, and any other block loads only as the active tab. With five info blocks
                // and tab 2 active at start, blocks 0, 1 and 2 load, while 3 and 4 wait for their
                // tab.
                if (i < INFO_SECTION_COUNT - 1 || (i == INFO_SECTION_COUNT - 1 && infoBlocks.size() == INFO_SECTION_COUNT) || i == activatedTabbedInfoBlockIndex) {
                    infoBlock.getCriteria().clearCriteriaItems();
                    infoBlock.getCriteria().addCriteriaItems(criteriaItems.toArray(new CriteriaItem[0]));
                    infoBlock.loadData();
                    loadedInfoIndexes.add(i);
                }
            }
            // The blocks were given an array copy of the items, so emptying the local map and set
            // here does not affect them.
            map.clear();
            criteriaItems.clear();

        } catch (Exception ex) {
            LOG.error("error loading infos", ex);
        }
    }

    /**
     * Shows the matrix beside the filter table for the triggering row. It hides the matrix when
     * there is no adapter, no single selected row or no row object, when the adapter rejects the
     * row, or when there are no sections. Input rows with the same stkId are mapped back onto
     * cells so the matrix opens with the values already entered.
     */
    @SuppressWarnings("unchecked")
    private void loadMatrix() {
        try {
            if (matrixAdapter == null || triggeringListSelectionModel == null) {
                filterHorizontalSplitView.hideRightView();
                return;
            }
            final Block block = triggeringListSelectionModel == filterBlockFullPM.getBlockTablePM().getListSelectionModel() ? filterBlock : triggeringListSelectionModel == inputBlockFullPM.getBlockTablePM().getListSelectionModel() ? inputBlock : null;
            if (block == null) {
                filterHorizontalSplitView.hideRightView();
                return;
            }
            final int selectedIndex = getSelectedIndex(triggeringListSelectionModel);
            if (selectedIndex < 0) {
                filterHorizontalSplitView.hideRightView();
                return;
            }
            final Object rowObject = block.readObjectNow(selectedIndex, null);
            if (rowObject == null) {
                filterHorizontalSplitView.hideRightView();
                return;
            }
            // The adapter only ever receives this clone of the stored row.
            final Object beanCopy = BeanUtils.cloneBean(rowObject);
            if (!matrixAdapter.isMatrixApplicable(beanCopy)) {
                filterHorizontalSplitView.hideRightView();
                return;
            }
            final List<MatrixSection> rowSections = matrixAdapter.setupRowSections(beanCopy);
            final List<MatrixSection> columnSections = matrixAdapter.setupColumnSections(beanCopy);
            if (rowSections.isEmpty() && columnSections.isEmpty()) {
                filterHorizontalSplitView.hideRightView();
                return;
            }
            final List<String> rowSectionKeys = new ArrayList<String>();
            for (final MatrixSection rowSection : rowSections) {
                rowSectionKeys.add(rowSection.getSectionKey());
            }
            final List<String> columnSectionKeys = new ArrayList<String>();
            for (final MatrixSection columnSection : columnSections) {
                columnSectionKeys.add(columnSection.getSectionKey());
            }
            final String selectedStkId = BeanUtils.getProperty(beanCopy, "stkId");
            final Map<Point, BigDecimal> recoveringMatrixValues = new HashMap<Point, BigDecimal>();
            final List<Object> inputBlockRows = getInputBlockRowObjects();
            // Rows marked removed are skipped, as are rows without a matrix value or with neither
            // section key.
            for (int i = 0; i < inputBlockRows.size(); i++) {
                if (inputBlock.isRemovedRow(i)) {
                    continue;
                }
                final Object inputBlockRow = inputBlockRows.get(i);
                final String inputBlockRowStkId = BeanUtils.getProperty(inputBlockRow, "stkId");
                if (!selectedStkId.equals(inputBlockRowStkId)) {
                    continue;
                }
                final BigDecimal matrixValue = matrixAdapter.toMatrixValue(inputBlockRow);
                if (matrixValue == null) {
                    continue;
                }
                final String rowSectionKey = matrixAdapter.toRowSectionKey(inputBlockRow);
                final String columnSectionKey = matrixAdapter.toColumnSectionKey(inputBlockRow);
                if (rowSectionKey == null && columnSectionKey == null) {
                    continue;
                }
                // An empty key list accepts only a null or STAR key, at index 0; otherwise the
                // key's position in the list is used. Example: row keys [S, M, L] and no column
                // sections; a row with row key M and a null column key lands at (1, 0).
                final int rowIndex = rowSectionKeys.isEmpty() ? (rowSectionKey == null || rowSectionKey.equals(STAR)) ? 0 : -1 : (rowSectionKey == null) ? -1 : rowSectionKeys.indexOf(rowSectionKey);
                final int columnIndex = columnSectionKeys.isEmpty() ? (columnSectionKey == null || columnSectionKey.equals(STAR)) ? 0 : -1 : (columnSectionKey == null) ? -1 : columnSectionKeys.indexOf(columnSectionKey);
                // Rows whose keys are not among the sections stay out of the matrix; two rows
                // mapping to the same point keep the later row's value.
                if (rowIndex >= 0 && columnIndex >= 0) {
                    recoveringMatrixValues.put(new Point(rowIndex, columnIndex), matrixValue);
                }
            }
            filterMatrixView.setup(selectedStkId, rowSections, columnSections, recoveringMatrixValues);
            rowSections.clear();
            columnSections.clear();
            rowSectionKeys.clear();
            columnSectionKeys.clear();
            recoveringMatrixValues.clear();
            inputBlockRows.clear();
            filterHorizontalSplitView.showRightView();

        } catch (Throwable throwable) {
            LOG.error("error loading matrix", throwable);
        }
    }

    /**
     * Reads every row, removed ones included, by asking for indexes 0 to size - 1 in ascending
     * order, so each list index equals the block index.
     */
    private List<Object> getInputBlockRowObjects() {
        final int blockSize = inputBlock.getBlockSize();
        final TreeSet<Integer> indexSet = new TreeSet<Integer>();
        for (int i = 0; i < blockSize; i++) {
            indexSet.add(i);
        }
        final List<Object> rowObjects = inputBlock.readObjectsNow(indexSet, null);
        indexSet.clear();
        return rowObjects;
    }

    /**
     * Returns, in ascending order, the indexes of input rows whose stkId equals the given one and
     * whose section keys match one of three shapes. Either both row keys are null and the column
     * keys are equal, or both column keys are null and the row keys are equal, or both keys are
     * given and equal. Example: a null row key with column Red matches only rows without a row key
     * in column Red. An error is logged and yields an empty list.
     */
    private List<Integer> findMatchingIndexList(final String stkId,
            final String rowSectionKey,
            final String columnSectionKey) {
        try {
            final List<Integer> indexList = new ArrayList<Integer>();
            final List<Object> inputBlockRows = getInputBlockRowObjects();
            for (int i = 0; i < inputBlockRows.size(); i++) {
                final Object inputBlockRow = inputBlockRows.get(i);
                final String aStkId = BeanUtils.getProperty(inputBlockRow, PROPERTY_STK_ID);
                if (!stkId.equals(aStkId)) {
                    continue;
                }
                final String aRowSectionKey = matrixAdapter.toRowSectionKey(inputBlockRow);
                final String aColumnSectionKey = matrixAdapter.toColumnSectionKey(inputBlockRow);
                if ((rowSectionKey == null && aRowSectionKey == null && columnSectionKey != null && columnSectionKey.equals(aColumnSectionKey)) || (columnSectionKey == null && aColumnSectionKey == null && rowSectionKey != null && rowSectionKey.equals(aRowSectionKey)) || (rowSectionKey != null && columnSectionKey != null && rowSectionKey.equals(aRowSectionKey) && columnSectionKey.equals(aColumnSectionKey))) {
                    indexList.add(i);
                }
            }
            inputBlockRows.clear();
            return indexList;
        } catch (Throwable throwable) {
            LOG.error("error finding matching index list", throwable);
            return new ArrayList<Integer>();
        }
    }

    /**
     * Diffs the two beans through BeanUtils.describe, which renders each property as a string, and
     * writes each differing property to the row at index from newBean through updateAt. Equal
     * descriptions return at once, and only keys present in the old description are compared.
     */
    private void markUpdates(final int index,
            final Object oldBean,
            final Object newBean) {
        try {
            final Map oldBeanDescription = BeanUtils.describe(oldBean);
            final Map newBeanDescription = BeanUtils.describe(newBean);
            if (oldBeanDescription.equals(newBeanDescription)) {
                return;
            }
            for (final Object key : oldBeanDescription.keySet()) {
                final Object oldValue = oldBeanDescription.get(key);
                final Object newValue = newBeanDescription.get(key);
                if ((oldValue == null && newValue != null) || (oldValue != null && newValue == null) || (oldValue != null && newValue != null && !oldValue.equals(newValue))) {
                    inputBlock.updateAt(index, (String) key, newBean, true);
                }
            }
        } catch (Throwable throwable) {
            LOG.error("error marking updates", throwable);
        }
    }

    /**
     * Stores the divider position under the input block's effective name and lets each BlockFullPM
     * persist its settings into the shared config. It then copies the whole config into the
     * caller's Properties, if one was given.
     */
    private void persisteCurrentConfigsToClient() {
        PropertyUtility.updateDividerLocation(selfMaintainedConfig, inputBlock.getEffectiveName(), rootSplitPane.getDividerLocation());
        filterBlockFullPM.persistCurrentConfig();
        inputBlockFullPM.persistCurrentConfig();
        for (final BlockFullPM infoBlockFullPM : infoBlockFullPMs) {
            infoBlockFullPM.persistCurrentConfig();
        }
        if (clientConfig != null) {
            clientConfig.putAll(selfMaintainedConfig);
        }
    }

    private void doMouseClicked(final MouseEvent e) {
        // Only a non-popup double click on the filter table, or on an info table carrying the
        // shared listener, leads to a pick.
        if (e.isPopupTrigger() || e.getClickCount() < 2) {
            return;
        }
        ListSelectionModel listSelectionModel = null;
        if (filterBlockFullView.getBlockTableView().getBlockTable() == e.getSource()) {
            listSelectionModel = filterBlockFullPM.getBlockTablePM().getListSelectionModel();
        } else {
            for (int i = 0; i < infoBlockFullViews.size(); i++) {
                final BlockFullView infoBlockFullView = infoBlockFullViews.get(i);
                if (infoBlockFullView.getBlockTableView().getBlockTable() == e.getSource()) {
                    listSelectionModel = infoBlockFullPMs.get(i).getBlockTablePM().getListSelectionModel();
                    break;
                }
            }
        }
        if (listSelectionModel == null) {
            return;
        }
        doPick(listSelectionModel);

        return;
    }

    private void doInputBlockModified(final Block source,
            final int index,
            final int modifiedType,
            final Object modifiedObject) {
        // Modification type 1 reloads the matrix and the enablements, and type 2 only the
        // enablements; other types, and events from other blocks, are ignored.
        if (inputBlock == source && 1 == modifiedType) {
            loadMatrix();
            resetEnablements();
        } else if (inputBlock == source && 2 == modifiedType) {
            resetEnablements();
        }
    }

    private void doSearch() {
        filterCriteriaPM.stopEditingAndBuildCriteriaItems();
        filterBlock.loadData();
    }

    /**
     * Appends a row to the input block for the singly selected row of the given table. Filter rows
     * are refused with a message while the matrix is visible. lastSelectedBean and picking are set
     * before the insert, so anything reacting to it sees the picked bean through getSelectedBean
     * and sees isPicking as true.
     */
    private void doPick(final ListSelectionModel listSelectionModel) {
        try {
            if (!forEditing) {
                return;
            }
            final int selectedIndex = getSelectedIndex(listSelectionModel);
            if (selectedIndex < 0) {
                return;
            }
            if (filterBlockFullPM.getBlockTablePM().getListSelectionModel() == listSelectionModel && filterHorizontalSplitView.isRightViewVisible()) {
                JOptionPane.showMessageDialog(InputView.this, bundle.getString("MESSAGE_USE_MATRIX"), (String) pickAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            updateLastSelectedBean(listSelectionModel);
            // Detaching the input selection listener keeps the insert from reaching valueChanged
            // and reloading the info blocks and matrix; the listener is reattached right after,
            // and picking is cleared in finally.
            inputBlockFullPM.getBlockTablePM().getListSelectionModel().removeListSelectionListener(InputView.this);
            picking = true;
            inputBlock.insertAfter(Math.max(0, inputBlock.getBlockSize() - 1), false);
            inputBlockFullPM.getBlockTablePM().getListSelectionModel().addListSelectionListener(InputView.this);
            resetEnablements();
        } catch (Throwable throwable) {
            LOG.error("error picking", throwable);
        } finally {
            picking = false;
        }
    }

    /**
     * Lets the adapter copy values from the selected info row onto a clone of the selected input
     * row, then records the differences. Editing in the input table is cancelled first. The filter
     * and input tables are rejected as sources, as are removed input rows, and the selection
     * listener is reattached in finally on every path, including the early returns.
     */
    private void doOverwrite(final ListSelectionModel listSelectionModel) {
        try {
            inputBlockFullPM.getBlockTablePM().getListSelectionModel().removeListSelectionListener(InputView.this);
            inputBlockFullPM.getBlockTablePM().cancelEditing(); //force cancel editing
            if (!forEditing) {
                return;
            }
            if (inputAdapter == null || listSelectionModel == filterBlockFullPM.getBlockTablePM().getListSelectionModel() || listSelectionModel == inputBlockFullPM.getBlockTablePM().getListSelectionModel()) {
                return;
            }
            final int inputBlockSelectedIndex = getSelectedIndex(inputBlockFullPM.getBlockTablePM().getListSelectionModel());
            final int infoBlockSelectedIndex = getSelectedIndex(listSelectionModel);
            if (inputBlockSelectedIndex < 0 || infoBlockSelectedIndex < 0 || inputBlock.isRemovedRow(inputBlockSelectedIndex)) {
                return;
            }
            updateLastSelectedBean(listSelectionModel);
            final Object inputBlockBean = inputBlock.readObjectNow(inputBlockSelectedIndex, null);
            final Object infoBlockBean = lastSelectedBean;
            final Object inputBlockBeanCopy = BeanUtils.cloneBean(inputBlockBean);
            final Object infoBlockBeanCopy = BeanUtils.cloneBean(infoBlockBean);
            inputAdapter.overwriteValues(inputBlockBeanCopy, infoBlockBeanCopy);
            markUpdates(inputBlockSelectedIndex, inputBlockBean, inputBlockBeanCopy);
            resetEnablements();
        } catch (Throwable throwable) {
            LOG.error("error overwriting", throwable);
        } finally {
            inputBlockFullPM.getBlockTablePM().getListSelectionModel().addListSelectionListener(InputView.this);
        }
    }

    /**
     * Asks for confirmation, then sorts the rows into negativeObjects and positiveObjects. With a
     * custom confirm, a false result changes nothing, while true merges the modifications and
     * keeps the dialog open. Without one, the container is cleaned up and disposed, and the lists
     * remain for the caller.
     */
    private void doConfirmInput() {
        if (!inputBlock.hasUncommittedChanges()) {
            JOptionPane.showMessageDialog(InputView.this, bundle.getString("MESSAGE_NOTHING_TO_CONFIRM"), (String) confirmInputAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        final int decision = JOptionPane.showConfirmDialog(InputView.this, bundle.getString("MESSAGE_CONFIRM_SUBMIT_INPUT"), (String) confirmInputAction.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (JOptionPane.YES_OPTION != decision) {
            return;
        }
        // The lists are rebuilt on each confirm. Rows marked removed go to the negative list, and
        // inserted or updated rows go to the positive list; unchanged rows go to neither.
        negativeObjects.clear();
        positiveObjects.clear();
        final int blockSize = inputBlock.getBlockSize();
        for (int i = 0; i < blockSize; i++) {
            if (inputBlock.isRemovedRow(i)) {
                negativeObjects.add(inputBlock.readObjectNow(i, null));
            } else if (inputBlock.isInsertedRow(i) || inputBlock.isUpdatedRow(i)) {
                positiveObjects.add(inputBlock.readObjectNow(i, null));
            }
        }
        if (inputAdapter != null && inputAdapter.isCustomConfirm()) {
            if (!inputAdapter.customConfirm(negativeObjects, positiveObjects)) {
                return;
            }
            inputBlock.mergeModificationToFile();
            resetEnablements();
        } else {
            super.cleanUpAndDisposeContainer();
        }
    }

    /**
     * Declining keeps the view open; the dialog's close button and the Escape key both end up
     * here.
     */
    private void doExitInput() {
        final int decision = JOptionPane.showConfirmDialog(InputView.this, bundle.getString("MESSAGE_CONFIRM_EXIT_INPUT"), (String) exitInputAction.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (JOptionPane.YES_OPTION != decision) {
            return;
        }
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Appends one input row for each object the adapter creates. Each row is a clone of the
     * freshly inserted row with the object's properties copied over and the row's own recKey put
     * back, so the key assigned by the block survives. Both listeners are detached throughout so
     * the inserts do not reload the matrix.
     */
    private void doCustomInsert() {
        try {
            inputBlockFullPM.getBlockTablePM().getListSelectionModel().removeListSelectionListener(InputView.this);
            inputBlock.removeBlockListener(inputBlockListener);

            if (inputAdapter == null || !inputAdapter.isCustomInsertSupported()) {
                return;
            }
            final List<Object> customInsertObjects = inputAdapter.createCustomInsertObjects();
            if (customInsertObjects == null || customInsertObjects.isEmpty()) {
                return;
            }
            for (final Object customInsertObject : customInsertObjects) {
                final Object insertedObject = inputBlock.insertAfter(Math.max(0, inputBlock.getBlockSize() - 1), false);
                final Object beanCopy = BeanUtils.cloneBean(insertedObject);
                final String recKeyString = BeanUtils.getProperty(beanCopy, PROPERTY_REC_KEY);
                BeanUtils.copyProperties(beanCopy, customInsertObject);
                BeanUtils.setProperty(beanCopy, PROPERTY_REC_KEY, recKeyString);
                markUpdates(inputBlock.getBlockSize() - 1, insertedObject, beanCopy);
            }
            customInsertObjects.clear();
            resetEnablements();
        } catch (final Throwable throwable) {
            LOG.error("error in custom insert", throwable);
        } finally {
            inputBlockFullPM.getBlockTablePM().getListSelectionModel().addListSelectionListener(InputView.this);
            inputBlock.addBlockListener(inputBlockListener);
        }
    }

    private void doCustomUpdate() {
        try {
            inputBlockFullPM.getBlockTablePM().getListSelectionModel().removeListSelectionListener(InputView.this);
            inputBlock.removeBlockListener(inputBlockListener);

            if (inputAdapter == null || !inputAdapter.isCustomUpdateSupported()) {
                return;
            }
            final int inputBlockSize = inputBlock.getBlockSize();
            final int inputBlockSelectedIndex = getSelectedIndex(inputBlockFullPM.getBlockTablePM().getListSelectionModel());
            // Besides requiring a single selection, the index is checked against the current block
            // size.
            if (inputBlockSelectedIndex < 0 || inputBlockSelectedIndex >= inputBlockSize) {
                return;
            }
            final Object inputBlockBean = inputBlock.readObjectNow(inputBlockSelectedIndex, null);
            final Object inputBlockBeanCopy = BeanUtils.cloneBean(inputBlockBean);
            // The adapter may decline the row; a message is shown and the row is left unchanged.
            if (!inputAdapter.isCustomUpdateApplicable(inputBlockBeanCopy)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_CUSTOM_UPDATE_NOT_APPLICABLE"), (String) customUpdateAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            inputAdapter.customUpdate(inputBlockBeanCopy);
            markUpdates(inputBlockSelectedIndex, inputBlockBean, inputBlockBeanCopy);
            resetEnablements();
        } catch (final Throwable throwable) {
            LOG.error("error in custom update", throwable);
        } finally {
            inputBlockFullPM.getBlockTablePM().getListSelectionModel().addListSelectionListener(InputView.this);
            inputBlock.addBlockListener(inputBlockListener);
        }
    }

    /**
     * Identity lookup over the filter block, the input block and the info blocks; returns null for
     * any other block, as does findBlockFullPM below.
     */
    private BlockFullView findBlockFullView(final Block block) {
        if (block == filterBlock) {
            return filterBlockFullView;
        } else if (block == inputBlock) {
            return inputBlockFullView;
        } else {
            for (int i = 0; i < infoBlocks.size(); i++) {
                if (block == infoBlocks.get(i)) {
                    return infoBlockFullViews.get(i);
                }
            }
        }
        return null;
    }

    private BlockFullPM findBlockFullPM(final Block block) {
        if (block == filterBlock) {
            return filterBlockFullPM;
        } else if (block == inputBlock) {
            return inputBlockFullPM;
        } else {
            for (int i = 0; i < infoBlocks.size(); i++) {
                if (block == infoBlocks.get(i)) {
                    return infoBlockFullPMs.get(i);
                }
            }
        }
        return null;
    }

    private InputView(final boolean forEditing,
            final Properties clientConfig,
            final Set<CriteriaItem> preloadedCriteriaItems,
            final Block clientRecoveringSampleBlock,
            final Block filterBlock,
            final Block inputBlock,
            final LinkedHashMap<Block, Boolean> infoBlocks,
            final MatrixAdapter matrixAdapter,
            final InputAdapter inputAdapter) {

        // The LinkedHashMap's iteration order fixes each info block's index, and its Boolean value
        // says whether that block gets a pick action.
        this.forEditing = forEditing;
        this.clientConfig = clientConfig;
        this.filterBlock = filterBlock;
        this.inputBlock = inputBlock;
        this.infoBlocks.addAll(infoBlocks.keySet());
        this.matrixAdapter = matrixAdapter;
        this.inputAdapter = inputAdapter;

        // Later putAll calls overwrite earlier keys, so the caller's config wins over the block
        // configs, and later info blocks win over earlier ones.
        selfMaintainedConfig = new Properties();
        selfMaintainedConfig.putAll(ConfigUtility.loadBlockConfig(this.filterBlock));
        selfMaintainedConfig.putAll(ConfigUtility.loadBlockConfig(this.inputBlock));
        for (final Block infoBlock : this.infoBlocks) {
            selfMaintainedConfig.putAll(ConfigUtility.loadBlockConfig(infoBlock));
        }
        if (this.clientConfig != null) {
            selfMaintainedConfig.putAll(this.clientConfig);
        }

        // The input block is put in document mode and accepts edits only when forEditing is true.
        this.inputBlock.setDocumentMode(true);
        this.inputBlock.enableModification(this.forEditing);

        filterCriteriaPM = new CriteriaPM(this.filterBlock.getCriteria(), selfMaintainedConfig);
        filterCriteriaPM.addPropertyChangeListener(this);
        filterBlockFullPM = new BlockFullPM(this.filterBlock, selfMaintainedConfig, false);
        filterBlockFullPM.setStandardModificationEnabled(false);
        inputBlockFullPM = new BlockFullPM(this.inputBlock, selfMaintainedConfig, false);
        inputBlockFullPM.getBlockTablePM().setDocumentModificationEnabled(true);
        inputBlockFullPM.getBlockTablePM().setOrderByEnabled(false);
        inputBlockFullPM.setInsertActionAvailable(false);
        inputBlockFullPM.setCommitActionAvailable(false);

        filterBlockFullView = new BlockFullView(filterBlockFullPM);
        filterMatrixView = new MatrixView(this.forEditing, this.matrixAdapter == null ? 1 : this.matrixAdapter.getSectionDisplayMode());
        filterHorizontalSplitView = new HorizontalSplitView(filterBlockFullView, filterMatrixView, true);
        // The left side nests three sections: the search editor, then the filter table beside the
        // matrix, then the picked-items input area, each cascaded under the one before.
        final CascadingView leftInnerCascadingView = new CascadingView(filterHorizontalSplitView, filterBlockFullView.getDescription(), filterBlockFullView.getPreferredHeight(TABLE_VIEW_ROW_COUNT_BIG), false);

        inputBlockFullView = new BlockFullView(inputBlockFullPM);
        inputBlockFullView.setStandardModificationVisible(false);
        inputBlockContainingView = new InputViewInputBlockContainingView(inputBlockFullView);
        leftInnerCascadingView.addCascadedView(inputBlockContainingView, bundle.getString("STRING_PICKED_ITEMS"));

        filterCriteriaView = new CriteriaView(filterCriteriaPM) {

            @Override
            protected boolean genericAutoSearch() {
                return true;
            }
        };
        leftMainCascadingView = new CascadingView(filterCriteriaView, bundle.getString("STRING_SEARCH") + SPACE + filterBlockFullView.getDescription(), filterCriteriaView.getPreferredHeight(CRITERIA_VIEW_ROW_COUNT), true);
        leftMainCascadingView.addCascadedView(leftInnerCascadingView, filterBlockFullView.getDescription());

        // Info block 0 heads the right cascading view and block 1 gets its own nested section.
        // From block 2 on, every block is added to block 1's section, which reports tab activation
        // to this view. Image virtual blocks show an ImageView in place of their table.
        if (!this.infoBlocks.isEmpty()) {
            final Block firstInfoBlock = this.infoBlocks.get(0);
            final BlockFullPM firstInfoBlockFullPM = new BlockFullPM(firstInfoBlock, selfMaintainedConfig, false);
            final BlockFullView firstInfoBlockFullView = new BlockFullView(firstInfoBlockFullPM);
            infoBlockFullPMs.add(firstInfoBlockFullPM);
            infoBlockFullViews.add(firstInfoBlockFullView);
            firstInfoBlockFullPM.setStandardModificationEnabled(false);

            final ImageView firstImageView = ImageVirtualBlock.isImageVirtualBlock(firstInfoBlock) ? new ImageView(firstInfoBlock) : null;
            if (firstImageView != null) {
                imageViews.add(firstImageView);
            }

            rightMainCascadingView = new CascadingView(firstImageView != null ? firstImageView : firstInfoBlockFullView, firstInfoBlockFullView.getDescription(), firstInfoBlockFullView.getPreferredHeight(TABLE_VIEW_ROW_COUNT_SMALL), true);
            CascadingView parentCascadingView = rightMainCascadingView;
            for (int i = 1; i < this.infoBlocks.size(); i++) {
                final Block infoBlock = this.infoBlocks.get(i);
                final BlockFullPM infoBlockFullPM = new BlockFullPM(infoBlock, selfMaintainedConfig, false);
                final BlockFullView infoBlockFullView = new BlockFullView(infoBlockFullPM);
                infoBlockFullPMs.add(infoBlockFullPM);
                infoBlockFullViews.add(infoBlockFullView);
                infoBlockFullPM.setStandardModificationEnabled(false);

                final ImageView imageView = ImageVirtualBlock.isImageVirtualBlock(infoBlock) ? new ImageView(infoBlock) : null;
                if (imageView != null) {
                    imageViews.add(imageView);
                }

                if (i < INFO_SECTION_COUNT - 1) {
                    final CascadingView wrappingCascadingView = new CascadingView(imageView != null ? imageView : infoBlockFullView, infoBlockFullView.getDescription(), infoBlockFullView.getPreferredHeight(TABLE_VIEW_ROW_COUNT_SMALL), false);
                    parentCascadingView.addCascadedView(wrappingCascadingView, infoBlockFullView.getDescription());
                    parentCascadingView = wrappingCascadingView;
                } else {
                    parentCascadingView.addCascadedView(imageView != null ? imageView : infoBlockFullView, infoBlockFullView.getDescription());
                    // Only the first block placed in the shared section registers the listener and
                    // becomes the active tab, index 2.
                    if (i == INFO_SECTION_COUNT - 1) {
                        parentCascadingView.addCascadingViewListener(this);
                        activatedTabbedInfoBlockIndex = i;
                    }
                }
            }
        } else {
            rightMainCascadingView = null;
        }

        this.inputBlock.cloneBlock(clientRecoveringSampleBlock);

        // Listeners and actions delegate to the private do-methods. They must exist before
        // enablePickFromInfoAction installs them and before postInit wires them.
        sharedMouseListener = new MouseAdapter() {

            @Override
            public void mouseClicked(final MouseEvent e) {
                doMouseClicked(e);
            }
        };
        inputBlockListener = new BlockAdapter() {

            @Override
            public void blockModified(final Block source,
                    final int index,
                    final int modifiedType,
                    final Object modifiedObject) {
                doInputBlockModified(source, index, modifiedType, modifiedObject);
            }
        };

        searchAction = new AbstractAction(bundle.getString("ACTION_SEARCH"), new ImageIcon(getClass().getResource("/com/bririren/framework/resource/find16.png"))) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                doSearch();
            }
        };
        pickAction = new AbstractAction(bundle.getString("ACTION_PICK"), new ImageIcon(getClass().getResource("/com/bririren/framework/resource/pick16_2.png"))) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                doPick(filterBlockFullPM.getBlockTablePM().getListSelectionModel());
            }
        };
        confirmInputAction = new AbstractAction(bundle.getString("ACTION_CONFIRM_INPUT"), new ImageIcon(getClass().getResource("/com/bririren/framework/resource/confirm16.png"))) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                doConfirmInput();
            }
        };
        exitInputAction = new AbstractAction(bundle.getString("ACTION_EXIT_INPUT"), new ImageIcon(getClass().getResource("/com/bririren/framework/resource/exit16.png"))) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                doExitInput();
            }
        };
        customInsertAction = new AbstractAction(bundle.getString("ACTION_CUSTOM_INSERT"), new ImageIcon(getClass().getResource("/com/bririren/framework/resource/source16.png"))) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                doCustomInsert();
            }
        };
        customUpdateAction = new AbstractAction(bundle.getString("ACTION_CUSTOM_UPDATE"), new ImageIcon(getClass().getResource("/com/bririren/framework/resource/source16.png"))) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                doCustomUpdate();
            }
        };

        // The index follows the map's iteration order, matching this.infoBlocks and the PM and
        // view lists built above.
        int infoIndex = 0;
        for (final Block infoBlock : infoBlocks.keySet()) {
            final boolean enablingPickFromInfoAction = infoBlocks.get(infoBlock);
            if (enablingPickFromInfoAction) {
                enablePickFromInfoAction(infoIndex);
            }
            infoIndex++;
        }

        if (this.inputAdapter != null) {
            for (int i = 0; i < this.infoBlocks.size(); i++) {
                final Block infoBlock = this.infoBlocks.get(i);
                if (this.inputAdapter.isOverwriteValuesSupported(infoBlock)) {
                    enableOverwriteFromInfoAction(i);
                }
            }
        }

        // Preloaded criteria switch the editor to generic search here, the opposite of what
        // setPreloadedCriteriaItems does.
        if (preloadedCriteriaItems != null && !preloadedCriteriaItems.isEmpty()) {
            filterCriteriaPM.requestPreloadCriteriaItems(preloadedCriteriaItems);
            filterCriteriaPM.requestGenericSearch(true);
        }

        // initComponents builds the split pane and the placeholder panels that postInit then
        // fills.
        initComponents();

        postInit();
    }

    /**
     * True only during doPick's insert and matrixViewConfirmed's rewrite of the input block.
     */
    public boolean isPicking() {
        return picking;
    }

    /**
     * The same list instance on every call, refilled by each confirm.
     */
    public List<Object> getPositiveObjects() {
        return positiveObjects;
    }

    public List<Object> getNegativeObjects() {
        return negativeObjects;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JLabel leftMainCascadingViewPlaceHolder,  rightMainCascadingViewPlaceHolder;
    private JPanel leftPanel,  rightPanel;
    private JSplitPane rootSplitPane;

    /**
     * Lays out a root split pane holding a panel with a placeholder label on each side. postInit
     * replaces the labels with the cascading views, or swaps out the whole split pane when there
     * are no info blocks, and also replaces the 600 divider set here.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // <editor-fold defaultstate="collapsed" desc=" Generated Code ">
        rootSplitPane = new JSplitPane();
        leftPanel = new JPanel();
        leftMainCascadingViewPlaceHolder = new JLabel();
        rightPanel = new JPanel();
        rightMainCascadingViewPlaceHolder = new JLabel();

        rootSplitPane.setBorder(null);
        rootSplitPane.setDividerLocation(600);
        rootSplitPane.setDividerSize(6);
        rootSplitPane.setOneTouchExpandable(true);
        rootSplitPane.setOpaque(false);
        rootSplitPane.setPreferredSize(new java.awt.Dimension(900, 650));

        leftPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 1, 1, 0));
        leftPanel.setOpaque(false);

        GroupLayout leftPanelLayout = new GroupLayout(leftPanel);
        leftPanel.setLayout(leftPanelLayout);
        leftPanelLayout.setHorizontalGroup(
            leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(leftMainCascadingViewPlaceHolder, GroupLayout.DEFAULT_SIZE, 599, Short.MAX_VALUE)
        );
        leftPanelLayout.setVerticalGroup(
            leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(leftMainCascadingViewPlaceHolder, GroupLayout.DEFAULT_SIZE, 649, Short.MAX_VALUE)
        );

        rootSplitPane.setLeftComponent(leftPanel);

        rightPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 1, 1, 0));
        rightPanel.setOpaque(false);

        GroupLayout rightPanelLayout = new GroupLayout(rightPanel);
        rightPanel.setLayout(rightPanelLayout);
        rightPanelLayout.setHorizontalGroup(
            rightPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(rightMainCascadingViewPlaceHolder, GroupLayout.DEFAULT_SIZE, 293, Short.MAX_VALUE)
        );
        rightPanelLayout.setVerticalGroup(
            rightPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(rightMainCascadingViewPlaceHolder, GroupLayout.DEFAULT_SIZE, 649, Short.MAX_VALUE)
        );

        rootSplitPane.setRightComponent(rightPanel);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(rootSplitPane, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(rootSplitPane, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // </editor-fold>//GEN-END:initComponents
    }
}
