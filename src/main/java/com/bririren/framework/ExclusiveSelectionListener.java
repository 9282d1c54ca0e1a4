/*
 * Keeps at most one of the given list selection models holding a selection: as listener of these
 * models, it reacts when one of them gains a non-empty, settled selection by clearing every other
 * model that still holds one.
 */
package com.bririren.framework;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Keeps a selection in only one of several selection models: selecting in one clears the others.
 */
class ExclusiveSelectionListener implements ListSelectionListener {

    private final ListSelectionModel[] listSelectionModels;

    ExclusiveSelectionListener(final ListSelectionModel... listSelectionModels) {
        this.listSelectionModels = listSelectionModels;
    }

    @Override
    public void valueChanged(final ListSelectionEvent e) {
        // Intermediate events of a drag are skipped, so the other models are cleared once, when
        // the selection settles.
        if (e.getValueIsAdjusting()) {
            return;
        }
        final ListSelectionModel source = (ListSelectionModel) e.getSource();
        // A model cleared here fires its own event with an empty selection and stops at this
        // check, so clearing does not cascade back to the source.
        if (source.isSelectionEmpty()) {
            return;
        }
        for (final ListSelectionModel listSelectionModel : listSelectionModels) {
            // The source is matched by identity, and models that are already empty are left alone.
            if (listSelectionModel != source && !listSelectionModel.isSelectionEmpty()) {
                listSelectionModel.clearSelection();
            }
        }
    }
}
