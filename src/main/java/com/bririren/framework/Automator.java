package com.bririren.framework;

/**
 * Fills fields of a row when its source field is edited (for example the name and unit of an
 * item when its code is entered).
 */
public interface Automator {

    /**
     * Editing this field of the row triggers action.
     */
    String getSourceFieldName();

    /**
     * The fields action may set.
     */
    String[] getTargetFieldNames();

    void initialize(ValueContext[] valueContexts);

    /**
     * Sets the target fields of the row from its source field.
     */
    void action(Object bean, ValueContext[] valueContexts);

    void cleanup();
}
