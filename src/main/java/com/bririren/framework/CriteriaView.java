/*
 * Swing panel for entering search criteria, driven by a CriteriaPM presentation model whose
 * property changes it listens to. A card layout switches between a single text field bound to the
 * model's search document and two side-by-side criteria tables. The models, selection models and
 * editors of those tables come from the presentation model. The tool bar carries a button for the
 * search action, which is supplied later through setSearchAction, along with the model's toggle
 * and configuration actions and a panel for components the application installs. Enter, the
 * optional auto-search timer and the search button all reach the same search action, and cleanup
 * detaches the listeners that tie this view to the model.
 */
package com.bririren.framework;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.DropMode;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.Timer;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Criteria panel of a search: in generic mode one text field searched in every text field of the
 * block, in advanced mode two tables of criteria items with key word and value; a tool bar holds
 * the search action, the mode switch and the components installed by the application.
 */
class CriteriaView extends View implements PropertyChangeListener {

    /**
     * Card names used both when the center panel is filled and when showSearchStyle picks a card.
     */
    private static final String CARD_GENERIC = "generic";
    private static final String CARD_ADVANCED = "advanced";
    /**
     * Shared by the tables' row height and by getPreferredHeight, so the height estimate follows
     * the real rows.
     */
    private static final int ROW_HEIGHT = 20;
    /**
     * Milliseconds of pause in typing before the generic search runs by itself, when auto search
     * is on.
     */
    private static final int AUTO_SEARCH_DELAY = 600;
    private static final int WIDTH_DISPLAY_NAME = 130;
    private static final int WIDTH_KEY_WORD = 70;
    private static final int WIDTH_VALUE = 150;

    private final ResourceBundle bundle = BundleGetter.getBundle();
    private final CriteriaPM criteriaPM;
    private final JToolBar toolBar = new JToolBar();
    private final JPanel criteriaComponentsPanel = new JPanel();
    private final JPanel centerPanel = new JPanel(new CardLayout());
    private final JTextField searchTextField = new JTextField();
    private final JTable criteriaTable1;
    private final JTable criteriaTable2;
    /**
     * The key-word column of each table, kept so it can be removed and added back when key-word
     * visibility changes; slot 0 belongs to table 1 and slot 1 to table 2.
     */
    private final TableColumn[] keyWordColumns = new TableColumn[2];
    private final JButton searchButton;
    private final JButton toggleGenericSearchButton;
    private final Timer autoSearchTimer;
    private final DocumentListener searchTextListener;
    /**
     * Null until setSearchAction is called and again after cleanup; doSearch checks for null
     * before running it.
     */
    private Action searchAction;

    CriteriaView(final CriteriaPM criteriaPM) {
        this.criteriaPM = criteriaPM;
        // The last argument tells createCriteriaTable which slot of keyWordColumns to fill.
        criteriaTable1 = createCriteriaTable(criteriaPM.getCriteriaItemsTableModel1(),
                criteriaPM.getCriteriaItemsTableSelectionModel1(), criteriaPM.getCriteriaViewEditor1(), 0);
        criteriaTable2 = createCriteriaTable(criteriaPM.getCriteriaItemsTableModel2(),
                criteriaPM.getCriteriaItemsTableSelectionModel2(), criteriaPM.getCriteriaViewEditor2(), 1);

        toolBar.setFloatable(false);
        toolBar.setRollover(true);
        // The button starts with no action, and setSearchAction gives it one.
        searchButton = new JButton();
        searchButton.setFocusable(false);
        toolBar.add(searchButton);
        toolBar.addSeparator();
        toggleGenericSearchButton = toolBar.add(criteriaPM.getToggleGenericSearchAction());
        // These toggle buttons show no text.
        toolBar.add(criteriaPM.getToggleKeywordVisibleAction()).setHideActionText(true);
        toolBar.add(criteriaPM.getToggleDragEnabledAction()).setHideActionText(true);
        toolBar.add(criteriaPM.getToggleSingleEntryAction()).setHideActionText(true);
        toolBar.add(criteriaPM.getConfigAction()).setHideActionText(true);
        toolBar.addSeparator();
        criteriaComponentsPanel.setOpaque(false);
        criteriaComponentsPanel.setLayout(new javax.swing.BoxLayout(criteriaComponentsPanel,
                javax.swing.BoxLayout.X_AXIS));
        toolBar.add(criteriaComponentsPanel);

        // The field shares the model's document, so text typed here is the text the presentation
        // model reads.
        searchTextField.setDocument(criteriaPM.getSearchTextModel());
        final JPanel genericPanel = new JPanel(new BorderLayout(5, 0));
        genericPanel.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        genericPanel.add(new JLabel(bundle.getString("STRING_SEARCH")), BorderLayout.WEST);
        genericPanel.add(searchTextField, BorderLayout.CENTER);
        final JPanel genericContainer = new JPanel(new BorderLayout());
        genericContainer.add(genericPanel, BorderLayout.NORTH);
        final JPanel advancedPanel = new JPanel(new GridLayout(1, 2, 2, 0));
        advancedPanel.add(new JScrollPane(criteriaTable1));
        advancedPanel.add(new JScrollPane(criteriaTable2));
        centerPanel.add(genericContainer, CARD_GENERIC);
        centerPanel.add(advancedPanel, CARD_ADVANCED);

        searchTextField.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(final ActionEvent e) {
                doSearch(e);
            }
        });
        // A one-shot timer: each edit restarts it, so the search runs only after typing has paused
        // for AUTO_SEARCH_DELAY ms.
        autoSearchTimer = new Timer(AUTO_SEARCH_DELAY, new ActionListener() {

            @Override
            public void actionPerformed(final ActionEvent e) {
                // The event carries the text field as its source, like Enter pressed there, so the
                // action sees the same source either way.
                doSearch(new ActionEvent(searchTextField, ActionEvent.ACTION_PERFORMED, null));
            }
        });
        autoSearchTimer.setRepeats(false);
        searchTextListener = new DocumentListener() {

            @Override
            public void insertUpdate(final DocumentEvent e) {
                restartAutoSearch();
            }

            @Override
            public void removeUpdate(final DocumentEvent e) {
                restartAutoSearch();
            }

            // Attribute changes do not alter the text, so they do not restart the timer.
            @Override
            public void changedUpdate(final DocumentEvent e) {
            }
        };
        criteriaPM.getSearchTextModel().addDocumentListener(searchTextListener);

        setLayout(new BorderLayout());
        add(toolBar, BorderLayout.NORTH);
        add(centerPanel, BorderLayout.CENTER);
        // The calls below apply the model's current state, because property events only report
        // later changes.
        criteriaPM.addPropertyChangeListener(this);
        showSearchStyle();
        showKeyWordColumns();
        setDragEnabled(criteriaPM.isDragEnabled());
    }

    @Override
    public void propertyChange(final PropertyChangeEvent evt) {
        final String propertyName = evt.getPropertyName();
        if (CriteriaPM.PROP_GENERICSEARCH.equals(propertyName)) {
            showSearchStyle();
        } else if (CriteriaPM.PROP_KEYWORDVISIBLE.equals(propertyName)) {
            showKeyWordColumns();
        } else if (CriteriaPM.PROP_DRAGENABLED.equals(propertyName)) {
            setDragEnabled(criteriaPM.isDragEnabled());
        }
    }

    @Override
    public void cleanup() {
        // Stopping the timer first keeps a pending auto search from firing after the view has been
        // torn down.
        autoSearchTimer.stop();
        criteriaPM.removePropertyChangeListener(this);
        criteriaPM.getSearchTextModel().removeDocumentListener(searchTextListener);
        // Installed components are removed so this panel no longer holds them.
        criteriaComponentsPanel.removeAll();
        searchAction = null;
    }

    /**
     * The search action is run by the search button and by Enter in the generic search field.
     */
    public void setSearchAction(final Action searchAction) {
        this.searchAction = searchAction;
        searchButton.setAction(searchAction);
    }

    public Action getSearchAction() {
        return searchAction;
    }

    public void setSwitchingSearchStyleVisible(final boolean visible) {
        toggleGenericSearchButton.setVisible(visible);
    }

    public void installCriteriaComponent(final Component component) {
        criteriaComponentsPanel.add(component);
        criteriaComponentsPanel.revalidate();
    }

    /**
     * @return height of the tool bar and the given number of criteria rows
     */
    public int getPreferredHeight(final int rowCount) {
        // Eight pixels are added beyond the rows; for example, a 30-pixel tool bar and 3 rows give
        // 30 + 60 + 8 = 98.
        return toolBar.getPreferredSize().height + ROW_HEIGHT * rowCount + 8;
    }

    /**
     * Whether typing in the generic search field searches by itself after a short pause.
     */
    protected boolean genericAutoSearch() {
        // Returns false in this class; being protected, it can be overridden to turn auto search
        // on.
        return false;
    }

    private void restartAutoSearch() {
        // Edits made in advanced mode, or while auto search is off, never start the timer.
        if (genericAutoSearch() && criteriaPM.isGenericSearch()) {
            autoSearchTimer.restart();
        }
    }

    private void doSearch(final ActionEvent e) {
        // A missing or disabled action makes Enter and the timer do nothing.
        if (searchAction != null && searchAction.isEnabled()) {
            searchAction.actionPerformed(e);
        }
    }

    private JTable createCriteriaTable(final AbstractTableModel tableModel,
            final javax.swing.ListSelectionModel selectionModel, final CriteriaViewEditor editor, final int index) {
        // Columns are built by hand with model indices from CriteriaPM, so the key-word column can
        // be removed while the model stays the same. setAutoCreateColumnsFromModel(false) below
        // stops JTable from rebuilding these columns when the model's structure changes.
        final TableColumnModel columnModel = new DefaultTableColumnModel();
        final TableColumn displayNameColumn = new TableColumn(CriteriaPM.COLUMN_DISPLAY_NAME, WIDTH_DISPLAY_NAME);
        displayNameColumn.setHeaderValue(bundle.getString("STRING_FIELD"));
        final TableColumn keyWordColumn = new TableColumn(CriteriaPM.COLUMN_KEY_WORD, WIDTH_KEY_WORD);
        keyWordColumn.setHeaderValue(bundle.getString("STRING_KEY_WORD"));
        final TableColumn valueColumn = new TableColumn(CriteriaPM.COLUMN_VALUE, WIDTH_VALUE);
        valueColumn.setHeaderValue(bundle.getString("STRING_VALUE"));
        columnModel.addColumn(displayNameColumn);
        columnModel.addColumn(keyWordColumn);
        columnModel.addColumn(valueColumn);
        keyWordColumns[index] = keyWordColumn;
        final JTable table = new JTable(tableModel, columnModel, selectionModel);
        table.setAutoCreateColumnsFromModel(false);
        table.setRowHeight(ROW_HEIGHT);
        table.setDefaultRenderer(Object.class, criteriaPM.getCriteriaViewRenderer());
        table.setDefaultEditor(Object.class, editor);
        // This JTable client property ends a cell edit when the table loses focus, so clicking the
        // search button works on committed values.
        table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        // Drag and drop go through the presentation model as transfer handler, and drops insert
        // rows between existing ones.
        table.setTransferHandler(criteriaPM);
        table.setDropMode(DropMode.INSERT_ROWS);
        table.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(final MouseEvent e) {
                // Only double clicks open the multi-value dialog; single clicks and popup triggers
                // are ignored.
                if (e.getClickCount() < 2 || e.isPopupTrigger()) {
                    return;
                }
                final int row = table.rowAtPoint(e.getPoint());
                final int column = table.columnAtPoint(e.getPoint());
                // The view column is mapped to the model column, so the check holds whether or not
                // the key-word column is shown. A click outside any row or column gives -1 and is
                // ignored.
                if (row >= 0 && column >= 0
                        && table.convertColumnIndexToModel(column) == CriteriaPM.COLUMN_VALUE) {
                    criteriaPM.editMultipleValuesAt(tableModel, row);
                    // The row is repainted because the dialog may have changed its values.
                    tableModel.fireTableRowsUpdated(row, row);
                }
            }
        });
        return table;
    }

    private void showSearchStyle() {
        ((CardLayout) centerPanel.getLayout()).show(centerPanel,
                criteriaPM.isGenericSearch() ? CARD_GENERIC : CARD_ADVANCED);
    }

    /**
     * The key-word column is found by identity rather than by index, because its position changes
     * as it is removed and added back.
     */
    private void showKeyWordColumns() {
        final JTable[] tables = {criteriaTable1, criteriaTable2};
        for (int i = 0; i < tables.length; i++) {
            final TableColumnModel columnModel = tables[i].getColumnModel();
            boolean present = false;
            for (int j = 0; j < columnModel.getColumnCount(); j++) {
                if (columnModel.getColumn(j) == keyWordColumns[i]) {
                    present = true;
                    break;
                }
            }
            if (criteriaPM.isKeywordVisible() && !present) {
                columnModel.addColumn(keyWordColumns[i]);
                // addColumn appends at the end, and moving the column to index 1 puts it back
                // between the field and value columns.
                columnModel.moveColumn(columnModel.getColumnCount() - 1, 1);
            } else if (!criteriaPM.isKeywordVisible() && present) {
                columnModel.removeColumn(keyWordColumns[i]);
            }
        }
    }

    private void setDragEnabled(final boolean dragEnabled) {
        criteriaTable1.setDragEnabled(dragEnabled);
        criteriaTable2.setDragEnabled(dragEnabled);
    }
}
