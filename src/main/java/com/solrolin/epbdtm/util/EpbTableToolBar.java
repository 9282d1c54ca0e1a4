/*
 * Shows a non-floating tool bar with two labels: the row count of the registered EpbTableModel
 * and, after a separator, a one-line summary of the query conditions. registerEpbTableModel hooks
 * two listeners. A table model change refreshes only the count, while the data model's work-done
 * event refreshes the count and the conditions together on the Swing event thread. The condition
 * text is rebuilt from the map given to resetConditionComponents, reading each component's current
 * value at that moment. Until a model is registered the count reads 0.
 */
package com.solrolin.epbdtm.util;

import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;

import java.awt.Component;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.text.JTextComponent;

/**
 * A tool bar over a table: the number of rows of its EpbTableModel, and the conditions the rows
 * were selected by (each label with the values of its components), shown after each query.
 */
public class EpbTableToolBar extends JToolBar {

    private final JLabel rowCountLabel = new JLabel();
    private final JLabel conditionLabel = new JLabel();
    /**
     * Iteration order of this linked map is the order the conditions appear in the label. The
     * field is never null, because resetConditionComponents swaps a null argument for an empty
     * map, so showConditions can always iterate it.
     */
    private LinkedHashMap<JComponent, JComponent[]> conditionComponents = new LinkedHashMap<JComponent, JComponent[]>();
    /**
     * Null until registerEpbTableModel is called; showRowCount reports 0 rows while it is null.
     */
    private EpbTableModel epbTableModel;

    public EpbTableToolBar() {
        setFloatable(false);
        add(rowCountLabel);
        addSeparator();
        add(conditionLabel);
        // No model is registered yet, so this shows "0 row(s)" instead of leaving the label blank.
        showRowCount();
    }

    /**
     * Follows the model's row count.
     */
    public void registerEpbTableModel(EpbTableModel epbTableModel) {
        this.epbTableModel = epbTableModel;
        epbTableModel.addTableModelListener(new TableModelListener() {
            public void tableChanged(TableModelEvent e) {
                showRowCount();
            }
        });
        epbTableModel.getDataModel().addDataModelListener(new DataModelAdapter() {
            @Override
            public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                // The label updates are posted to the event dispatch thread instead of running on
                // whatever thread delivers the work-done event. The conditions are refreshed only
                // here, after a query finishes, not on every table change.
                SwingUtilities.invokeLater(() -> {
                    showRowCount();
                    showConditions();
                });
            }
        });
        // Counts rows the model may already hold at once, instead of waiting for its first event.
        showRowCount();
    }

    /**
     * The components whose values the rows were selected by, each label with its value components.
     */
    public void resetConditionComponents(LinkedHashMap<JComponent, JComponent[]> conditionComponents) {
        // Passing null clears the conditions: the label becomes empty on the next line.
        this.conditionComponents = conditionComponents == null ? new LinkedHashMap<JComponent, JComponent[]>() : conditionComponents;
        showConditions();
    }

    private void showRowCount() {
        rowCountLabel.setText((epbTableModel == null ? 0 : epbTableModel.getRowCount()) + " row(s)");
    }

    /**
     * Each entry gives "key text" followed by its non-empty values joined by spaces, and entries
     * are joined by ", ". Example: Customer→[text "C01", empty combo] and Type→["A","B"] gives
     * "Customer C01, Type A B". A key whose value components are all empty or null is left out
     * entirely.
     */
    private void showConditions() {
        final StringBuilder text = new StringBuilder();
        for (Map.Entry<JComponent, JComponent[]> entry : conditionComponents.entrySet()) {
            final StringBuilder values = new StringBuilder();
            for (JComponent valueComponent : entry.getValue()) {
                final String value = valueOf(valueComponent);
                if (value != null && value.length() != 0) {
                    values.append(values.length() == 0 ? "" : " ").append(value);
                }
            }
            if (values.length() != 0) {
                text.append(text.length() == 0 ? "" : ", ").append(valueOf(entry.getKey())).append(" ").append(values);
            }
        }
        conditionLabel.setText(text.toString());
    }

    /**
     * Reads a display value from a component: the text of a label or text component, or the
     * toString of a combo's selected item. Any other component is read through its bean property
     * "date". Null means nothing to show, and showConditions treats it like an empty string.
     */
    private static String valueOf(Component component) {
        if (component instanceof JLabel) {
            return ((JLabel) component).getText();
        } else if (component instanceof JTextComponent) {
            return ((JTextComponent) component).getText();
        } else if (component instanceof JComboBox) {
            final Object selectedItem = ((JComboBox) component).getSelectedItem();
            return selectedItem == null ? null : selectedItem.toString();
        }
        try {
            // Date pickers and the like expose their value as "date".
            final Object value = org.apache.commons.beanutils.PropertyUtils.getProperty(component, "date");
            return value == null ? null : value.toString();
        } catch (Throwable throwable) {
            return null;
        }
    }
}
