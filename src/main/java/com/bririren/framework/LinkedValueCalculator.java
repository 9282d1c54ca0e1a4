/*
 * Supplies a calculated value for a bound field by copying one Number from another value context
 * rather than computing it from beans. On each delta it finds the context whose name equals the
 * linked class's name and reads linkedFieldName from it as a value id. It keeps the first non-null
 * result until initialize or cleanup sets it back to null, and bean differences never change it.
 */
package com.bririren.framework;

public final class LinkedValueCalculator implements Calculator {

    /**
     * The calculator's name is its bound field name.
     */
    public String getCalculatorName() {
        return getBoundFieldName();
    }

    public String getBoundFieldName() {
        return boundFieldName;
    }

    public String getDisplayName() {
        return suggestedDisplayName;
    }

    public void initialize(final ValueContext[] valueContexts) {
        this.value = null;
    }

    public void calculateDelta(final Object[] deltaBeans, final ValueContext[] valueContexts) {
        // Once a value is held, later deltas skip the lookup; while it is still null, each delta
        // tries again.
        if (null != this.value) {
            return;
        }
        final ValueContext valueContext = ValueContextUtility.findValueContext(valueContexts, linkedTemplateClass.getName());
        if (null == valueContext) {
            return;
        }
        // A context value that is not a Number throws ClassCastException here.
        this.value = (Number) valueContext.getContextValue(linkedFieldName);
    }

    public void calculateDifference(final Object oldBean, final Object newBean, final ValueContext[] valueContexts) {
    }

    public void cleanup() {
        this.value = null;
    }

    public Object getCurrentValue() {
        return this.value;
    }

    public LinkedValueCalculator(final String boundFieldName, final Class linkedTemplateClass, final String linkedFieldName) {
        // Leaves the display name null.
        this(boundFieldName, linkedTemplateClass, linkedFieldName, null);
    }

    public LinkedValueCalculator(final String boundFieldName, final Class linkedTemplateClass, final String linkedFieldName, final String suggestedDisplayName) {
        super();
        this.boundFieldName = boundFieldName;
        this.linkedTemplateClass = linkedTemplateClass;
        this.linkedFieldName = linkedFieldName;
        this.suggestedDisplayName = suggestedDisplayName;
    }
    private final String boundFieldName;
    private final Class linkedTemplateClass;
    private final String linkedFieldName;
    private final String suggestedDisplayName;
    private Number value;
}
