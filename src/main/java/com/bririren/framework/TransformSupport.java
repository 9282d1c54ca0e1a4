package com.bririren.framework;

import java.util.Map;

/**
 * Turns the stored value of a bound field into the value shown (a code into its name, for
 * example) and back. When the transformed field name equals the bound field name the field itself
 * is shown transformed; otherwise the transform fills an extra, post-query column.
 */
public abstract class TransformSupport {

    /**
     * Both names are kept as given; when they are equal the bound field itself is shown
     * transformed, otherwise transformedFieldName names an extra post-query column.
     */
    protected TransformSupport(String boundFieldName, String transformedFieldName) {
        this.boundFieldName = boundFieldName;
        this.transformedFieldName = transformedFieldName;
    }

    public String getBoundFieldName() {
        return boundFieldName;
    }

    /**
     * Equals getBoundFieldName exactly when the transform replaces the bound field's shown value
     * rather than filling its own column.
     */
    public String getTransformedFieldName() {
        return transformedFieldName;
    }

    /**
     * Prepares the transform (loads what it needs) for the given contexts.
     */
    public abstract void initialize(ValueContext[] valueContexts);

    /**
     * The shown value of the stored value of the bean's bound field.
     */
    public abstract Object transform(Object value, Object bean, ValueContext[] valueContexts);

    /**
     * The stored value of a shown value.
     */
    public abstract Object reverseTransform(Object transformedValue, Object bean, ValueContext[] valueContexts);

    /**
     * A copy of the stored-to-shown mapping known to the transform; callers may clear it.
     */
    public abstract Map<String, String> peekMapping(ValueContext[] valueContexts);

    public abstract void cleanup();

    private final String boundFieldName;
    private final String transformedFieldName;
}
