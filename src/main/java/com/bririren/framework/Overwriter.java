package com.bririren.framework;

/**
 * Sets values of a row after every insert and edit (values that always follow from others).
 */
public interface Overwriter {

    void initialize(ValueContext[] valueContexts);

    /**
     * Writes into the bean given; nothing is returned.
     */
    void overwrite(Object bean, ValueContext[] valueContexts);

    void cleanup();
}
