package com.bririren.framework;

import java.awt.Component;
import java.text.Format;

import javax.swing.JTable;

/**
 * Supplies the editing component of one field in the table view and in the form view, and reads
 * the edited value back.
 */
public interface EditorDelegate {

    Component getTableViewEditorComponent(JTable table, Object value, boolean isSelected, int row, int column);

    /**
     * Read back after table editing, for the component returned above.
     */
    Object getTableViewEditorValue();

    Component getFormViewEditorComponent(FormItem formItem, Format format, boolean editing);

    /**
     * Same as above, for the form view's component.
     */
    Object getFormViewEditorValue();

    void cleanup();
}
