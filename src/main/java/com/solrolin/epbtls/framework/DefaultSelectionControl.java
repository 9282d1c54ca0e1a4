/*
 * Allows every select and deselect. Its post-update and recovery hooks return false without
 * touching the bean, and reset and cleanup do nothing.
 */
package com.solrolin.epbtls.framework;

import com.bririren.framework.SelectionControl;
import com.bririren.framework.ValueContext;

/**
 * Selection control that allows every selection and leaves the beans as they are. Subclasses
 * override the hooks they need.
 */
public class DefaultSelectionControl implements SelectionControl {

    @Override
    public boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
        return true;
    }

    @Override
    public boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
        return true;
    }

    @Override
    public boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
        // The bean passed in is left unchanged; a subclass that updates the selected bean
        // overrides this hook.
        return false;
    }

    @Override
    public boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
        return false;
    }

    @Override
    public void reset(ValueContext[] valueContexts) {
    }

    @Override
    public boolean recoverSelectionAndUpdateBean(Object bean, ValueContext[] valueContexts) {
        return false;
    }

    @Override
    public void cleanup() {
    }
}
