/*
 * Builds the full view of one block and keeps it in step with its presentation model. The
 * constructor fills the tool bar from the actions of the table and form models. It stacks the
 * table, the optional form and, later, the charts as cards in the centre panel. It registers the
 * view on the presentation model and an aggregation listener on the block; cleanup removes both
 * registrations. The visible card follows the visual style property and the chart toggle, which
 * share the chartShown flag, and callers add their own controls afterwards through the install
 * methods.
 */
package com.bririren.framework;

import com.bririren.framework.chart.Chart;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;

/**
 * View of a block: a tool bar with the block's actions and those installed by the application,
 * the block table and, when the block has a form, the form in its place; an aggregation bar
 * shows the block's calculators when expanded.
 */
class BlockFullView extends View implements PropertyChangeListener {

    /**
     * Card names of the centre panel; the chart card is added only on the first chart toggle.
     */
    private static final String CARD_TABLE = "table";
    private static final String CARD_FORM = "form";
    private static final String CARD_CHART = "chart";

    private final ResourceBundle bundle = BundleGetter.getBundle();
    private final BlockFullPM blockFullPM;
    private final BlockTableView blockTableView;
    private final BlockFormView blockFormView;
    private final JToolBar toolBar = new JToolBar();
    /**
     * CardLayout shows one card at a time: the table, the form or the chart tabs; all stay added,
     * so switching only changes which one is shown.
     */
    private final JPanel centerPanel = new JPanel(new CardLayout());
    private final JPanel aggregationPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    private final JPopupMenu sharedFunctionMenu = new JPopupMenu();
    private final Action sharedFunctionAction;
    /**
     * Buttons and the separator that setStandardModificationVisible hides or shows together;
     * export, find, freeze, table configuration and the chart button are not in it and stay
     * visible.
     */
    private final List<Component> standardModificationComponents = new ArrayList<Component>();
    /**
     * Multi-selection buttons, hidden after construction until setMultiSelectionVisible(true) is
     * called.
     */
    private final List<Component> multiSelectionComponents = new ArrayList<Component>();
    private final BlockListener aggregationListener;
    private final Action chartAction;
    private JTabbedPane chartTabbedPane;
    /**
     * True while the chart card is shown; it is reset to false whenever the visual style changes.
     */
    private boolean chartShown = false;
    /**
     * Set on the first installToSharedFunctionMenu call, so the drop-down button is added only
     * once.
     */
    private boolean sharedFunctionButtonInstalled = false;

    BlockFullView(final BlockFullPM blockFullPM) {
        this.blockFullPM = blockFullPM;
        this.blockTableView = new BlockTableView(blockFullPM.getBlockTablePM());
        // There is no form view when the presentation model has no form model, and every later use
        // checks for null.
        this.blockFormView = blockFullPM.getBlockFormPM() == null ? null : new BlockFormView(blockFullPM.getBlockFormPM());
        final BlockTablePM blockTablePM = blockFullPM.getBlockTablePM();
        this.sharedFunctionAction = new AbstractAction(bundle.getString("ACTION_FUNCTIONS"),
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/function16.png"))) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                // Opens the function menu just under the button that fired it, with y equal to the
                // button height; a null event or a source that is not a component does nothing.
                final Object source = e == null ? null : e.getSource();
                if (source instanceof Component) {
                    final Component component = (Component) source;
                    sharedFunctionMenu.show(component, 0, component.getHeight());
                }
            }
        };
        // The tool tip repeats the name because addToolBarButton hides the text of any action that
        // has an icon.
        sharedFunctionAction.putValue(Action.SHORT_DESCRIPTION, sharedFunctionAction.getValue(Action.NAME));
        this.chartAction = new AbstractAction(bundle.getString("ACTION_CHART"),
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/chart16.png"))) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                doToggleChart();
            }
        };
        chartAction.putValue(Action.SHORT_DESCRIPTION, chartAction.getValue(Action.NAME));

        toolBar.setFloatable(false);
        toolBar.setRollover(true);
        // The table/form switch and the record navigation buttons exist only when there is a form
        // to switch to.
        if (blockFormView != null) {
            addToolBarButton(blockFullPM.getTableStyleAction());
            addToolBarButton(blockFullPM.getFormStyleAction());
            addToolBarButton(blockFullPM.getBlockFormPM().getPreviousAction());
            addToolBarButton(blockFullPM.getBlockFormPM().getNextAction());
            toolBar.addSeparator();
        }
        standardModificationComponents.add(addToolBarButton(blockTablePM.getLockAction()));
        standardModificationComponents.add(addToolBarButton(blockTablePM.getDuplicateAction()));
        standardModificationComponents.add(addToolBarButton(blockTablePM.getInsertAction()));
        standardModificationComponents.add(addToolBarButton(blockTablePM.getRemoveAction()));
        standardModificationComponents.add(addToolBarButton(blockTablePM.getCommitAction()));
        standardModificationComponents.add(addToolBarButton(blockTablePM.getRevertAction()));
        // The separator is tracked with the modification buttons, so hiding them hides the divider
        // as well.
        final JToolBar.Separator separator = new JToolBar.Separator();
        toolBar.add(separator);
        standardModificationComponents.add(separator);
        addToolBarButton(blockTablePM.getExportAction());
        // Import belongs to the modification group, while export just before it stays visible when
        // modification is hidden.
        standardModificationComponents.add(addToolBarButton(blockTablePM.getImportAction()));
        addToolBarButton(blockTablePM.getToggleFindAction());
        addToolBarButton(blockTablePM.getFreezeAction());
        addToolBarButton(blockTablePM.getConfigTableAction());
        // The chart button is added only for blocks with at least one chart.
        if (blockFullPM.getBlock().getCharts().length != 0) {
            addToolBarButton(chartAction);
        }
        multiSelectionComponents.add(addToolBarButton(blockTablePM.getToggleMultiSelectionAction()));
        multiSelectionComponents.add(addToolBarButton(blockTablePM.getCheckAllAction()));
        multiSelectionComponents.add(addToolBarButton(blockTablePM.getUncheckAllAction()));
        // Hidden right after creation; they keep their place in the tool bar for when they are
        // shown.
        for (final Component component : multiSelectionComponents) {
            component.setVisible(false);
        }
        // Closing separator; anything installed later is appended after it.
        toolBar.addSeparator();

        centerPanel.add(blockTableView, CARD_TABLE);
        if (blockFormView != null) {
            centerPanel.add(blockFormView, CARD_FORM);
        }
        // Hidden until expandAggregations is called, so the listener below does no work before
        // then.
        aggregationPanel.setVisible(false);
        // The end of a load, a truncation, an edit or a clear of the block rebuilds the
        // aggregation labels; the adapter handles the other block events.
        aggregationListener = new BlockAdapter() {

            @Override
            public void blockDataExhausted(final Block source) {
                refreshAggregations();
            }

            @Override
            public void blockDataTruncated(final Block source) {
                refreshAggregations();
            }

            @Override
            public void blockModified(final Block source, final int index, final int modifiedType,
                    final Object modifiedObject) {
                refreshAggregations();
            }

            @Override
            public void blockCleared(final Block source) {
                refreshAggregations();
            }
        };
        // Registered on the block itself rather than on the view, so cleanup has to remove it.
        blockFullPM.getBlock().addBlockListener(aggregationListener);

        setLayout(new BorderLayout());
        add(toolBar, BorderLayout.NORTH);
        add(centerPanel, BorderLayout.CENTER);
        add(aggregationPanel, BorderLayout.SOUTH);
        blockFullPM.addPropertyChangeListener(this);
    }

    @Override
    public void propertyChange(final PropertyChangeEvent evt) {
        // A style change leaves chart mode: the flag is cleared and the form or table card is
        // shown, so the next chart toggle shows the charts again.
        if (BlockFullPM.PROP_VISUALSTYLE.equals(evt.getPropertyName())) {
            chartShown = false;
            ((CardLayout) centerPanel.getLayout()).show(centerPanel,
                    blockFullPM.getVisualStyle() == BlockFullPM.VISUAL_STYLE_FORM ? CARD_FORM : CARD_TABLE);
        }
    }

    @Override
    public void cleanup() {
        // Removes the two listeners the constructor added, then cleans the child views and empties
        // the tool bar, the function menu and both component lists.
        blockFullPM.removePropertyChangeListener(this);
        blockFullPM.getBlock().removeBlockListener(aggregationListener);
        blockTableView.cleanup();
        if (blockFormView != null) {
            blockFormView.cleanup();
        }
        sharedFunctionMenu.removeAll();
        toolBar.removeAll();
        standardModificationComponents.clear();
        multiSelectionComponents.clear();
    }

    public BlockFullPM getBlockFullPM() {
        return blockFullPM;
    }

    public BlockTableView getBlockTableView() {
        return blockTableView;
    }

    public BlockFormView getBlockFormView() {
        return blockFormView;
    }

    public String getDescription() {
        return blockFullPM.getDescription();
    }

    public int getPreferredHeight(final int rowCount) {
        // The tool bar height is added on top of the table's header, rows and scroll bar; for
        // example, a 25-pixel tool bar and a table height of 221 for 10 rows give 246.
        return toolBar.getPreferredSize().height + blockTableView.getPreferredHeight(rowCount);
    }

    /**
     * Adds an action as a tool bar button, or any component as it is; null adds a separator.
     */
    public void installComponent(final Object component) {
        // Any object that is neither null nor an Action must be a Component, or the cast throws
        // ClassCastException.
        if (component == null) {
            toolBar.addSeparator();
        } else if (component instanceof Action) {
            addToolBarButton((Action) component);
        } else {
            toolBar.add((Component) component);
        }
        // Revalidates so that a tool bar already on screen lays out the new entry.
        toolBar.revalidate();
    }

    /**
     * Adds an action to the drop-down function menu of the tool bar; null adds a separator.
     */
    public void installToSharedFunctionMenu(final Action action) {
        // The drop-down button goes at the end of the tool bar as it stands at the first call,
        // after anything installed before it.
        if (!sharedFunctionButtonInstalled) {
            addToolBarButton(sharedFunctionAction);
            sharedFunctionButtonInstalled = true;
        }
        if (action == null) {
            sharedFunctionMenu.addSeparator();
        } else {
            sharedFunctionMenu.add(action);
        }
    }

    /**
     * Adds actions to the pop-up menu of the table; a null action adds a separator.
     */
    public void installMenuItem(final Action... actions) {
        // A null array adds nothing, while null elements become separators.
        if (actions == null) {
            return;
        }
        final JPopupMenu popupMenu = blockTableView.getPopupMenu();
        for (final Action action : actions) {
            if (action == null) {
                popupMenu.addSeparator();
            } else {
                popupMenu.add(action);
            }
        }
    }

    public void setStandardModificationVisible(final boolean visible) {
        for (final Component component : standardModificationComponents) {
            component.setVisible(visible);
        }
    }

    public void setMultiSelectionVisible(final boolean visible) {
        for (final Component component : multiSelectionComponents) {
            component.setVisible(visible);
        }
    }

    /**
     * Shows the aggregation bar with the current value of every calculator of the block.
     */
    public void expandAggregations() {
        aggregationPanel.setVisible(true);
        refreshAggregations();
    }

    private void refreshAggregations() {
        // Skipped while the bar is hidden; expandAggregations makes the bar visible and then calls
        // this.
        if (!aggregationPanel.isVisible()) {
            return;
        }
        // The labels are rebuilt from scratch on every refresh rather than updated in place.
        aggregationPanel.removeAll();
        for (final Calculator calculator : blockFullPM.getBlock().getCalculators()) {
            // Falls back to the calculator name when no display name is set; a null current value
            // shows as "Name: " with nothing after it.
            final String displayName = calculator.getDisplayName() == null ? calculator.getCalculatorName()
                    : calculator.getDisplayName();
            final Object value = calculator.getCurrentValue();
            aggregationPanel.add(new JLabel(displayName + ": " + (value == null ? "" : value.toString())));
        }
        aggregationPanel.revalidate();
        aggregationPanel.repaint();
    }

    /**
     * Switches between the table and the charts of the block; the chart components are made the
     * first time they are shown.
     */
    private void doToggleChart() {
        // The chart components are built on the first toggle only and then kept as the chart card.
        if (chartTabbedPane == null) {
            chartTabbedPane = new JTabbedPane();
            for (final Chart chart : blockFullPM.getBlock().getCharts()) {
                chartTabbedPane.addTab(chart.getDisplayName() == null ? chart.getChartName() : chart.getDisplayName(),
                        chart.getChartComponent());
            }
            centerPanel.add(chartTabbedPane, CARD_CHART);
        }
        // Flips the flag and shows the matching card: starting from the table, the first call
        // shows the charts and the second returns to the form or table, as the current visual
        // style decides.
        chartShown = !chartShown;
        ((CardLayout) centerPanel.getLayout()).show(centerPanel, chartShown ? CARD_CHART
                : blockFullPM.getVisualStyle() == BlockFullPM.VISUAL_STYLE_FORM ? CARD_FORM : CARD_TABLE);
    }

    private JComponent addToolBarButton(final Action action) {
        final JButton button = toolBar.add(action);
        // Text is hidden only when the action has a small icon, so actions without an icon still
        // show their name.
        button.setHideActionText(action.getValue(Action.SMALL_ICON) != null);
        // The button cannot take focus, so clicking it does not take keyboard focus from the table
        // or the form.
        button.setFocusable(false);
        return button;
    }
}
