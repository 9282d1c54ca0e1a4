/*
 * Coordinates the table model and the optional form model of one block, and tracks which of the
 * two views is shown. When the form is enabled, the two models stay in step in both directions. A
 * settled single-row table selection relinks the form, and a new linked index on the form
 * reselects that row in the table. Each direction checks for an existing match first, so an update
 * does not echo back. Two actions switch the style and a visualStyle property change announces it.
 * Most availability setters reach only the table model.
 */
package com.bririren.framework;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Presentation model of a block shown as a table and, when the form is enabled, also as a form
 * of its selected row; visualStyle tells which one is shown.
 */
class BlockFullPM implements PropertyChangeListener, ListSelectionListener {

    public static final String PROP_VISUALSTYLE = "visualStyle";

    public static final int VISUAL_STYLE_TABLE = 0;
    public static final int VISUAL_STYLE_FORM = 1;

    private final ResourceBundle bundle = BundleGetter.getBundle();
    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    private final Block block;
    private final BlockTablePM blockTablePM;
    private final BlockFormPM blockFormPM;
    private final Action tableStyleAction;
    private final Action formStyleAction;
    /**
     * The view starts as a table, which is why the table action is disabled right after
     * construction.
     */
    private int visualStyle = VISUAL_STYLE_TABLE;

    BlockFullPM(final Block block, final Properties blockConfig, final boolean formEnabled) {
        this.block = block;
        this.blockTablePM = new BlockTablePM(block, blockConfig);
        // Null when the form is disabled, so every later use checks for it first.
        this.blockFormPM = formEnabled ? new BlockFormPM(block, blockConfig) : null;
        this.tableStyleAction = new AbstractAction(bundle.getString("ACTION_TABLE_STYLE"),
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/table16.png"))) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                setVisualStyle(VISUAL_STYLE_TABLE);
            }
        };
        this.formStyleAction = new AbstractAction(bundle.getString("ACTION_FORM_STYLE"),
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/form16.png"))) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                setVisualStyle(VISUAL_STYLE_FORM);
            }
        };
        // The tooltip repeats the localized action name.
        tableStyleAction.putValue(Action.SHORT_DESCRIPTION, tableStyleAction.getValue(Action.NAME));
        formStyleAction.putValue(Action.SHORT_DESCRIPTION, formStyleAction.getValue(Action.NAME));
        tableStyleAction.setEnabled(false);
        formStyleAction.setEnabled(formEnabled);
        // Selection syncing is wired only when a form exists, and cleanup removes the same two
        // listeners under the same check.
        if (blockFormPM != null) {
            blockFormPM.addPropertyChangeListener(this);
            blockTablePM.getListSelectionModel().addListSelectionListener(this);
        }
    }

    /**
     * The form follows a single selected row of the table.
     */
    @Override
    public void valueChanged(final ListSelectionEvent e) {
        // Events fired while the selection is still being dragged or adjusted are skipped until it
        // settles.
        if (e.getValueIsAdjusting() || blockFormPM == null) {
            return;
        }
        final ListSelectionModel listSelectionModel = blockTablePM.getListSelectionModel();
        // An empty selection, or one spanning several rows such as rows 2 to 5, leaves the form on
        // its current row.
        if (listSelectionModel.isSelectionEmpty()
                || listSelectionModel.getMinSelectionIndex() != listSelectionModel.getMaxSelectionIndex()) {
            return;
        }
        final int selectedIndex = listSelectionModel.getMinSelectionIndex();
        // The table never moves the form to another row while the form is editing. Relinking only
        // happens when the row actually differs.
        if (selectedIndex != blockFormPM.getLinkedIndex() && !blockFormPM.isEditing()) {
            blockFormPM.link(selectedIndex);
        }
    }

    /**
     * Keeps the table selection on the row the form shows.
     */
    @Override
    public void propertyChange(final PropertyChangeEvent evt) {
        // Only linked-index changes from this block's own form model matter here.
        if (evt.getSource() == blockFormPM && BlockFormPM.PROP_LINKEDINDEX.equals(evt.getPropertyName())) {
            final int linkedIndex = blockFormPM.getLinkedIndex();
            final ListSelectionModel listSelectionModel = blockTablePM.getListSelectionModel();
            // A negative index means no linked row, so the table selection is left as it is.
            if (linkedIndex < 0) {
                return;
            }
            // The selection is reset only when it is not exactly the linked row. The selection
            // event this fires then finds the form already on that row and does not relink it.
            if (listSelectionModel.isSelectionEmpty() || listSelectionModel.getMinSelectionIndex() != linkedIndex
                    || listSelectionModel.getMaxSelectionIndex() != linkedIndex) {
                listSelectionModel.setSelectionInterval(linkedIndex, linkedIndex);
            }
        }
    }

    public void addPropertyChangeListener(final PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(final PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }

    public Block getBlock() {
        return block;
    }

    public BlockTablePM getBlockTablePM() {
        return blockTablePM;
    }

    /**
     * @return the form model, or null when the form is not enabled
     */
    public BlockFormPM getBlockFormPM() {
        return blockFormPM;
    }

    public int getVisualStyle() {
        return visualStyle;
    }

    public Action getTableStyleAction() {
        return tableStyleAction;
    }

    public Action getFormStyleAction() {
        return formStyleAction;
    }

    public String getDescription() {
        return blockTablePM.getDescription();
    }

    /**
     * Switching to the form links it to the single selected row, or to the first row when none is
     * selected.
     */
    public void setVisualStyle(final int visualStyle) {
        // Asking for the form when there is no form model is ignored, with no state change and no
        // event.
        if (visualStyle == VISUAL_STYLE_FORM && blockFormPM == null) {
            return;
        }
        if (visualStyle == VISUAL_STYLE_FORM) {
            // Any table edit in progress is cancelled before the form takes over.
            blockTablePM.cancelEditing();
            final ListSelectionModel listSelectionModel = blockTablePM.getListSelectionModel();
            // An empty selection links row 0, and a multi-row selection such as rows 3 to 6 links
            // its lowest row, 3.
            final int selectedIndex = listSelectionModel.isSelectionEmpty() ? 0
                    : listSelectionModel.getMinSelectionIndex();
            if (blockFormPM.getLinkedIndex() != selectedIndex || blockFormPM.getLinkedIndex() < 0) {
                blockFormPM.link(selectedIndex);
            }
        } else if (blockFormPM != null) {
            // Any style other than the form asks the form's editor to stop editing before the
            // table is shown.
            blockFormPM.getBlockFormViewEditor().stopCellEditing();
        }
        final int oldVisualStyle = this.visualStyle;
        this.visualStyle = visualStyle;
        // The action for the style now shown is disabled, and the other one is enabled, if a form
        // exists.
        tableStyleAction.setEnabled(visualStyle != VISUAL_STYLE_TABLE);
        formStyleAction.setEnabled(blockFormPM != null && visualStyle != VISUAL_STYLE_FORM);
        // PropertyChangeSupport fires nothing when the old and new styles are equal.
        propertyChangeSupport.firePropertyChange(PROP_VISUALSTYLE, oldVisualStyle, visualStyle);
    }

    /**
     * The only setter that reaches both models. The other availability setters below affect the
     * table actions alone.
     */
    public void setStandardModificationEnabled(final boolean standardModificationEnabled) {
        blockTablePM.setStandardModificationEnabled(standardModificationEnabled);
        if (blockFormPM != null) {
            blockFormPM.setStandardModificationEnabled(standardModificationEnabled);
        }
    }

    public void setDuplicateActionAvailable(final boolean available) {
        blockTablePM.setDuplicateActionAvailable(available);
    }

    public void setInsertActionAvailable(final boolean available) {
        blockTablePM.setInsertActionAvailable(available);
    }

    public void setRemoveActionAvailable(final boolean available) {
        blockTablePM.setRemoveActionAvailable(available);
    }

    public void setCommitActionAvailable(final boolean available) {
        blockTablePM.setCommitActionAvailable(available);
    }

    public void setRevertActionAvailable(final boolean available) {
        blockTablePM.setRevertActionAvailable(available);
    }

    public void activateSub(final int index) {
        blockTablePM.activateSub(index);
    }

    public void persistCurrentConfig() {
        blockTablePM.persistCurrentConfig();
    }

    public void cleanup() {
        // Listeners are detached before the form model is cleaned up, so its shutdown cannot call
        // back into this object.
        if (blockFormPM != null) {
            blockTablePM.getListSelectionModel().removeListSelectionListener(this);
            blockFormPM.removePropertyChangeListener(this);
            blockFormPM.cleanup();
        }
        blockTablePM.cleanup();
    }
}
