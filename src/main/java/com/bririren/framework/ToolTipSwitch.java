package com.bririren.framework;

/**
 * Gives the tool tip of a table cell; null leaves the cell without a tool tip from this switch.
 */
public interface ToolTipSwitch {

    /**
     * @param rowObject bean of the row under the mouse
     * @param fieldName field name of the column under the mouse
     * @param valueContexts value contexts of the block
     * @return tool tip text, or null
     */
    String getToolTipText(Object rowObject, String fieldName, ValueContext[] valueContexts);

    /**
     * Releases what the switch holds.
     */
    void cleanup();
}
