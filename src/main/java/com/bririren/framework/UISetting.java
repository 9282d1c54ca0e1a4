package com.bririren.framework;

/**
 * Settings of the table views.
 */
final class UISetting {

    /**
     * System property overriding the most rows a table may have checked at once.
     */
    static final String MAX_TABLE_SELECTION_COUNT_PROPERTY = "maxTableSelectionCount";

    private static final int DEFAULT_MAX_TABLE_SELECTION_COUNT = 1000;

    private UISetting() {
    }

    /**
     * @return the most rows a table may have checked at once
     */
    static int getMaxTableSelectionCount() {
        // Integer.getInteger gives 1000 when the property is unset or cannot be parsed as an
        // integer.
        return Integer.getInteger(MAX_TABLE_SELECTION_COUNT_PROPERTY, DEFAULT_MAX_TABLE_SELECTION_COUNT);
    }
}
