package com.bririren.framework;

/**
 * Resets the values of a row copied from another row that must not be copied.
 */
public interface DuplicateResetter {

    void initialize(ValueContext[] valueContexts);

    /**
     * bean is the copied row, whose non-copyable values this resets.
     */
    void resetDuplicate(Object bean, ValueContext[] valueContexts);

    void cleanup();
}
