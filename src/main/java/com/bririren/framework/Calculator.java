package com.bririren.framework;

/**
 * Keeps a running figure over the rows of a block (a total, for example): fed every batch of
 * loaded rows, then every edit as the old and the new row (null old for an insert, null new for
 * a removal).
 */
public interface Calculator {

    String getCalculatorName();

    /**
     * The field the figure belongs to (where it is shown).
     */
    String getBoundFieldName();

    String getDisplayName();

    /**
     * Starts over from nothing.
     */
    void initialize(ValueContext[] valueContexts);

    /**
     * Adds a batch of loaded rows to the figure.
     */
    void calculateDelta(Object[] deltaBeans, ValueContext[] valueContexts);

    void calculateDifference(Object oldBean, Object newBean, ValueContext[] valueContexts);

    void cleanup();

    /**
     * The figure as it stands after the last call.
     */
    Object getCurrentValue();
}
