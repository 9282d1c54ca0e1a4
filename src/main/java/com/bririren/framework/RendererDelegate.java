package com.bririren.framework;

import java.awt.Component;
import java.text.Format;

import javax.swing.JTable;

/**
 * Supplies the rendering component of one field in the table view and in the form view.
 */
public interface RendererDelegate {

    /**
     * Takes the same arguments as a JTable cell renderer, for one cell of this field.
     */
    Component getTableViewRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column);

    /**
     * The component of this field in the form view, with the format of the field.
     */
    Component getFormViewRendererComponent(FormItem formItem, Format format, boolean isSelected);

    /**
     * Releases what the delegate holds.
     */
    void cleanup();
}
