package com.bririren.framework;

import java.awt.Component;
import java.text.Format;

import javax.swing.JTable;

/**
 * Editor delegate of an importer's conversion block: edits through the delegate of the block
 * imported into, whose owner cleans it up.
 */
class ImporterEditorDelegate implements EditorDelegate {

    /**
     * This field is not final, so cleanup can drop it; any call after cleanup throws
     * NullPointerException.
     */
    private EditorDelegate editorDelegate;

    ImporterEditorDelegate(final EditorDelegate editorDelegate) {
        this.editorDelegate = editorDelegate;
    }

    @Override
    public Component getTableViewEditorComponent(final JTable table, final Object value, final boolean isSelected,
            final int row, final int column) {
        // Every call is forwarded unchanged to the wrapped delegate.
        return editorDelegate.getTableViewEditorComponent(table, value, isSelected, row, column);
    }

    @Override
    public Object getTableViewEditorValue() {
        return editorDelegate.getTableViewEditorValue();
    }

    @Override
    public Component getFormViewEditorComponent(final FormItem formItem, final Format format, final boolean editing) {
        return editorDelegate.getFormViewEditorComponent(formItem, format, editing);
    }

    @Override
    public Object getFormViewEditorValue() {
        return editorDelegate.getFormViewEditorValue();
    }

    /**
     * Drops the reference only; the wrapped delegate belongs to the block imported into.
     */
    @Override
    public void cleanup() {
        editorDelegate = null;
    }
}
