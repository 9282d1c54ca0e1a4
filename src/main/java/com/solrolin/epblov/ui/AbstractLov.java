package com.solrolin.epblov.ui;

import java.util.List;

/**
 * A list of values: its rows (each an array of the shown fields, the picked value first), and
 * look-ups of one value in them.
 */
public abstract class AbstractLov {

    /**
     * The rows of the list, read anew.
     */
    public abstract List<Object[]> getResultList();

    /**
     * The row whose value (first field) is the value given, or null.
     */
    public Object getSingleRecordFromResultList(Object value) {
        if (value == null) {
            return null;
        }
        // The list is read anew for every look-up.
        for (Object[] row : getResultList()) {
            // Values are compared as text, so the number 5 matches "5". Rows that are empty or
            // have no value are skipped, and the first match wins.
            if (row.length != 0 && row[0] != null && row[0].toString().equals(value.toString())) {
                return row;
            }
        }
        return null;
    }

    /**
     * Whether the value is in the list.
     */
    public boolean validateFromResultList(String value) {
        return getSingleRecordFromResultList(value) != null;
    }
}
