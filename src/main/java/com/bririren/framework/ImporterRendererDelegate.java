package com.bririren.framework;

import java.awt.Component;
import java.text.Format;

import javax.swing.JTable;

/**
 * Renderer delegate of an importer's conversion block: renders through the delegate of the block
 * imported into, whose owner cleans it up.
 */
class ImporterRendererDelegate implements RendererDelegate {

    /**
     * This field is not final, so cleanup can drop it; any call after cleanup throws
     * NullPointerException.
     */
    private RendererDelegate rendererDelegate;

    ImporterRendererDelegate(final RendererDelegate rendererDelegate) {
        this.rendererDelegate = rendererDelegate;
    }

    @Override
    public Component getTableViewRendererComponent(final JTable table, final Object value, final boolean isSelected,
            final boolean hasFocus, final int row, final int column) {
        // Every call is forwarded unchanged to the wrapped delegate.
        return rendererDelegate.getTableViewRendererComponent(table, value, isSelected, hasFocus, row, column);
    }

    @Override
    public Component getFormViewRendererComponent(final FormItem formItem, final Format format,
            final boolean isSelected) {
        return rendererDelegate.getFormViewRendererComponent(formItem, format, isSelected);
    }

    /**
     * Drops the reference only; the wrapped delegate belongs to the block imported into.
     */
    @Override
    public void cleanup() {
        rendererDelegate = null;
    }
}
