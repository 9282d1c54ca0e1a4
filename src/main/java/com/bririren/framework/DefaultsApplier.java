package com.bririren.framework;

/**
 * Fills the default values of a newly inserted row.
 */
public interface DefaultsApplier {

    void initialize(ValueContext[] valueContexts);

    /**
     * The bean is the newly inserted row whose fields get the defaults.
     */
    void applyDefaults(Object bean, ValueContext[] valueContexts);

    void cleanup();
}
