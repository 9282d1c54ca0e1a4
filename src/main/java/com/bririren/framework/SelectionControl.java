package com.bririren.framework;

/**
 * Decides on checking and unchecking rows of a multi-selection and updates a row when it is
 * checked or unchecked.
 */
public interface SelectionControl {

    /**
     * Asked before a row is checked; false leaves it unchecked.
     */
    boolean isSelectAllowed(Object bean, ValueContext[] valueContexts);

    /**
     * Asked before a row is unchecked; false leaves it checked.
     */
    boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts);

    /**
     * Updates the row just checked; false when the row is not to be checked after all.
     */
    boolean postUpdateSelectedBean(Object selectedBean, ValueContext[] valueContexts);

    /**
     * Updates the row just unchecked; false when the row is not to be unchecked after all.
     */
    boolean postUpdateDeselectedBean(Object deselectedBean, ValueContext[] valueContexts);

    /**
     * Forgets the earlier selection before a reload.
     */
    void reset(ValueContext[] valueContexts);

    /**
     * True when a reloaded row is to be checked again (updating it as when it was checked).
     */
    boolean recoverSelectionAndUpdateBean(Object bean, ValueContext[] valueContexts);

    /**
     * Releases what the control holds.
     */
    void cleanup();
}
