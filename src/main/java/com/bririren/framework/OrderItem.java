package com.bririren.framework;

import java.io.Serializable;

/**
 * One sort key of a search: a bean property and its direction.
 */
public class OrderItem implements Serializable {

    /**
     * The field name is a bean property. When ascending is false, the sort is descending.
     */
    public OrderItem(String fieldName, boolean ascending) {
        this.fieldName = fieldName;
        this.ascending = ascending;
    }

    public String getFieldName() {
        return fieldName;
    }

    public boolean isAscending() {
        return ascending;
    }

    private final String fieldName;
    private final boolean ascending;
}
