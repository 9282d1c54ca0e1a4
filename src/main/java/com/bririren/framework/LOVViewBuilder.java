/*
 * A static utility that runs a modal pick list in one call. showLOVDialog builds a new block from
 * the LOVBean's classes, feeds it the caller's value contexts and the bean's transforms, and
 * orders its columns by the bean's fields. It wraps the block in criteria and table presentation
 * models shown inside a modal dialog. The OK action, or a double click for a single choice, reads
 * the key field of the chosen rows through readKeyValues; the models and views are cleaned up once
 * the dialog closes. A cancelled dialog gives null, while a confirmed multiple choice may give an
 * empty array.
 */
package com.bririren.framework;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.text.BadLocationException;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Shows the list of values of a field: a generic search over the rows of the list's block, shown
 * in the list's fields; the key values of the chosen rows come back.
 */
public final class LOVViewBuilder {

    private static final Log LOG = LogFactory.getLog(LOVViewBuilder.class);
    /**
     * Fixed size of the dialog in pixels; the width is also the preferred width of the criteria
     * view.
     */
    private static final int DIALOG_WIDTH = 700;
    private static final int DIALOG_HEIGHT = 450;
    /**
     * Number of rows whose height the criteria view is sized to.
     */
    private static final int CRITERIA_VIEW_ROW_COUNT = 4;

    private LOVViewBuilder() {
    }

    /**
     * @param suggestedTitle title of the dialog
     * @param lovBean the list of values
     * @param valueContexts value contexts its block reads
     * @param multiple whether several rows may be checked
     * @param initialFilterString text searched for when the dialog opens, or null
     * @param recoveringValues key values checked when the dialog opens, for a multiple choice
     * @return the key values chosen, or null when the dialog is cancelled
     */
    public static Object[] showLOVDialog(final String suggestedTitle, final LOVBean lovBean,
            final ValueContext[] valueContexts, final boolean multiple, final String initialFilterString,
            final Object[] recoveringValues) {
        final ResourceBundle bundle = BundleGetter.getBundle();
        final Block block = new Block(lovBean.getTemplateClass(), lovBean.getBufferingThreadClass());
        // A null array and null entries are skipped.
        if (valueContexts != null) {
            for (final ValueContext valueContext : valueContexts) {
                if (valueContext != null) {
                    block.addValueContext(valueContext);
                }
            }
        }
        if (lovBean.getTransformSupports() != null) {
            for (final TransformSupport transformSupport : lovBean.getTransformSupports()) {
                block.addTransformSupport(transformSupport);
            }
        }
        // The explicit key field, else the first shown field; with no fields it is null, so
        // readKeyValues returns nothing: a single choice can then never be confirmed and a
        // multiple choice confirms with an empty array.
        final String keyFieldName = getKeyFieldName(lovBean);
        final Properties config = new Properties();
        if (lovBean.getFieldNames() != null && lovBean.getFieldNames().length != 0) {
            // A fresh config, so the columns follow the list's field order rather than any saved
            // layout.
            PropertyUtility.updateColumnSequence(config, block.getEffectiveName(), lovBean.getFieldNames());
        }
        final CriteriaPM criteriaPM = new CriteriaPM(block.getCriteria(), config);
        final BlockFullPM blockFullPM = new BlockFullPM(block, config, false);
        // The list is only picked from, never edited.
        blockFullPM.setStandardModificationEnabled(false);
        final BlockTablePM blockTablePM = blockFullPM.getBlockTablePM();
        if (multiple) {
            // Rows are matched to the preselection by the string of their key value; a recovering
            // value Integer 42 checks the row whose key reads "42".
            blockTablePM.setRecordIdentificationKey(keyFieldName);
            final Set<String> preselection = new HashSet<String>();
            if (recoveringValues != null) {
                for (final Object recoveringValue : recoveringValues) {
                    if (recoveringValue != null) {
                        preselection.add(recoveringValue.toString());
                    }
                }
            }
            blockTablePM.setupPreselection(preselection);
            // Turns on the multi selection mode, so rows can be checked.
            blockTablePM.getToggleMultiSelectionAction().actionPerformed(null);
        }
        final CriteriaView criteriaView = new CriteriaView(criteriaPM) {

            // Generic searches run automatically.
            @Override
            protected boolean genericAutoSearch() {
                return true;
            }
        };
        final BlockFullView blockFullView = new BlockFullView(blockFullPM);
        blockFullView.setStandardModificationVisible(false);
        blockFullView.setMultiSelectionVisible(multiple);

        final JDialog dialog = new JDialog((Frame) null, suggestedTitle, true);
        final List<Object> results = new ArrayList<Object>();
        // A one-element array, so the anonymous OK action can set the flag read after the dialog
        // closes.
        final boolean[] confirmed = {false};
        final Action okAction = new AbstractAction(bundle.getString("ACTION_OK")) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                // Cleared on each press so that a repeated OK does not pile up values.
                results.clear();
                results.addAll(readKeyValues(blockTablePM, block, keyFieldName, multiple));
                // A single choice with no selected row keeps the dialog open; a multiple choice
                // closes even with no checked rows.
                if (!multiple && results.isEmpty()) {
                    return;
                }
                confirmed[0] = true;
                dialog.dispose();
            }
        };
        final Action cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                dialog.dispose();
            }
        };
        final Action searchAction = new AbstractAction(bundle.getString("ACTION_SEARCH")) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                // Editing stops and criteria are rebuilt first, so the load uses what was typed
                // last.
                blockTablePM.cancelEditing();
                criteriaPM.stopEditingAndBuildCriteriaItems();
                block.loadData();
            }
        };
        criteriaView.setSearchAction(searchAction);
        criteriaView.setSwitchingSearchStyleVisible(true);
        if (!multiple) {
            blockFullView.getBlockTableView().addBlockTableMouseListener(new MouseAdapter() {

                @Override
                public void mouseClicked(final MouseEvent e) {
                    // Two or more clicks confirm like OK; popup-trigger clicks are ignored.
                    if (!e.isPopupTrigger() && e.getClickCount() >= 2) {
                        okAction.actionPerformed(null);
                    }
                }
            });
        }
        final JToolBar buttonBar = new JToolBar();
        buttonBar.setFloatable(false);
        buttonBar.add(okAction);
        buttonBar.add(cancelAction);
        // the criteria take the height of a few rows (their advanced tables would take it all), the
        // list the rest
        criteriaView.setPreferredSize(new Dimension(DIALOG_WIDTH, criteriaView.getPreferredHeight(CRITERIA_VIEW_ROW_COUNT)));
        final JPanel contentPanel = new JPanel(new BorderLayout());
        contentPanel.add(criteriaView, BorderLayout.NORTH);
        contentPanel.add(blockFullView, BorderLayout.CENTER);
        contentPanel.add(buttonBar, BorderLayout.SOUTH);
        // Escape anywhere in the window cancels; like the close button it disposes without setting
        // confirmed, so null is returned.
        contentPanel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(View.KEY_STROKE_ESCAPE, "escape");
        contentPanel.getActionMap().put("escape", cancelAction);
        dialog.setContentPane(contentPanel);
        dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        dialog.setSize(DIALOG_WIDTH, DIALOG_HEIGHT);
        dialog.setLocationRelativeTo(null);
        try {
            final javax.swing.text.Document searchTextModel = criteriaPM.getSearchTextModel();
            // The filter is trimmed and a blank one ignored; it goes into the still empty search
            // text at offset 0.
            if (initialFilterString != null && !initialFilterString.trim().isEmpty()) {
                searchTextModel.insertString(0, initialFilterString.trim(), null);
            }
        } catch (BadLocationException ex) {
            LOG.error("error setting filter", ex);
        }
        // The first search runs before the dialog shows, so the list opens loaded and already
        // filtered.
        searchAction.actionPerformed(null);
        // The dialog is modal, so this call returns only after OK, cancel, Escape or closing has
        // disposed it.
        dialog.setVisible(true);

        // Cleanup runs after every close, confirmed or not.
        criteriaView.cleanup();
        blockFullView.cleanup();
        criteriaPM.cleanup();
        blockFullPM.cleanup();
        // null tells a cancel apart from a confirmed but empty choice.
        if (!confirmed[0]) {
            return null;
        }
        final Object[] values = results.toArray();
        results.clear();
        return values;
    }

    /**
     * Same rule as the LOVBean's default key: a null key falls back to the first field.
     */
    private static String getKeyFieldName(final LOVBean lovBean) {
        if (lovBean.getKeyFieldName() != null) {
            return lovBean.getKeyFieldName();
        }
        return lovBean.getFieldNames() == null || lovBean.getFieldNames().length == 0 ? null
                : lovBean.getFieldNames()[0];
    }

    /**
     * Key values of the checked rows for a multiple choice, else of the selected row.
     */
    private static List<Object> readKeyValues(final BlockTablePM blockTablePM, final Block block,
            final String keyFieldName, final boolean multiple) {
        final List<Object> keyValues = new ArrayList<Object>();
        try {
            final List<Object> beans;
            if (multiple) {
                beans = blockTablePM.getMultiSelectedObjects(null);
            } else {
                beans = new ArrayList<Object>();
                final ListSelectionModel listSelectionModel = blockTablePM.getListSelectionModel();
                if (!listSelectionModel.isSelectionEmpty()) {
                    // Only the first selected row counts, even if several are selected.
                    final int index = listSelectionModel.getMinSelectionIndex();
                    // Guards against a selection past the rows loaded in the block.
                    if (index < block.getBlockSize()) {
                        beans.add(block.readObjectNow(index, null));
                    }
                }
            }
            for (final Object bean : beans) {
                // Null rows and a null key field add nothing.
                if (bean == null || keyFieldName == null) {
                    continue;
                }
                keyValues.add(PropertyUtils.getProperty(bean, keyFieldName));
            }
        } catch (Exception ex) {
            LOG.error("error reading key values", ex);
        }
        return keyValues;
    }
}
