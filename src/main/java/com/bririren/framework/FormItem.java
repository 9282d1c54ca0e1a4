package com.bririren.framework;

import java.beans.PropertyDescriptor;

/**
 * One field of the form view: the property it shows, its title and the bean holding the values.
 */
public class FormItem {

    private final PropertyDescriptor propertyDescriptor;
    private final String displayName;
    private final Object valuesBean;

    /**
     * All three values are set once here and never change.
     */
    FormItem(final PropertyDescriptor propertyDescriptor, final String displayName, final Object valuesBean) {
        this.propertyDescriptor = propertyDescriptor;
        this.displayName = displayName;
        this.valuesBean = valuesBean;
    }

    public PropertyDescriptor getPropertyDescriptor() {
        return propertyDescriptor;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Object getValuesBean() {
        return valuesBean;
    }

    @Override
    public String toString() {
        return displayName;
    }
}
